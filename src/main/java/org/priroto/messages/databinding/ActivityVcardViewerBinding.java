/*
 * Ties the vCard viewer layout to typed fields. inflate builds the layout and hands its root to
 * bind, which finds the contact list, app bar and toolbar by id. The root must be a
 * CoordinatorLayout and also fills vcardViewerCoordinator. A missing view ends binding with a
 * NullPointerException naming it.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.priroto.commons.views.MyAppBarLayout;
import org.priroto.commons.views.MyRecyclerView;
import org.priroto.messages.R;

public final class ActivityVcardViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MyRecyclerView contactsList;

  @NonNull
  public final MyAppBarLayout vcardAppbar;

  @NonNull
  public final MaterialToolbar vcardToolbar;

  @NonNull
  public final CoordinatorLayout vcardViewerCoordinator;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ActivityVcardViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyRecyclerView contactsList, @NonNull MyAppBarLayout vcardAppbar,
      @NonNull MaterialToolbar vcardToolbar, @NonNull CoordinatorLayout vcardViewerCoordinator) {
    this.rootView = rootView;
    this.contactsList = contactsList;
    this.vcardAppbar = vcardAppbar;
    this.vcardToolbar = vcardToolbar;
    this.vcardViewerCoordinator = vcardViewerCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVcardViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVcardViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; parent, which
    // must be non-null when attachToParent is true, only gets the view through addView.
    View root = inflater.inflate(R.layout.activity_vcard_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVcardViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checked in the order contacts_list, vcard_appbar, vcard_toolbar; for example, if both of
      // the last two were absent, only vcard_appbar would be reported.
      id = R.id.contacts_list;
      MyRecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.vcard_appbar;
      MyAppBarLayout vcardAppbar = ViewBindings.findChildViewById(rootView, id);
      if (vcardAppbar == null) {
        break missingId;
      }

      id = R.id.vcard_toolbar;
      MaterialToolbar vcardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vcardToolbar == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it needs no id; a root of another type throws
      // ClassCastException here.
      CoordinatorLayout vcardViewerCoordinator = (CoordinatorLayout) rootView;

      return new ActivityVcardViewerBinding((CoordinatorLayout) rootView, contactsList, vcardAppbar,
          vcardToolbar, vcardViewerCoordinator);
    }
    // id names the view whose lookup failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
