/*
 * Ties the delete confirmation dialog layout to typed fields. inflate builds the layout and hands
 * its root to bind, which finds the title text and the checkbox by id. The root must be a
 * RelativeLayout, and it serves both as the root and as deleteRememberHolder. A missing view ends
 * binding with a NullPointerException naming it.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.commons.views.MyAppCompatCheckbox;
import org.priroto.commons.views.MyTextView;
import org.priroto.messages.R;

public final class DialogDeleteConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, since bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout deleteRememberHolder;

  @NonNull
  public final MyTextView deleteRememberTitle;

  @NonNull
  public final MyAppCompatCheckbox skipTheRecycleBinCheckbox;

  private DialogDeleteConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deleteRememberHolder, @NonNull MyTextView deleteRememberTitle,
      @NonNull MyAppCompatCheckbox skipTheRecycleBinCheckbox) {
    this.rootView = rootView;
    this.deleteRememberHolder = deleteRememberHolder;
    this.deleteRememberTitle = deleteRememberTitle;
    this.skipTheRecycleBinCheckbox = skipTheRecycleBinCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any view is checked.
      RelativeLayout deleteRememberHolder = (RelativeLayout) rootView;

      // The title is looked up before the checkbox, so if both were missing, only
      // delete_remember_title would be named.
      id = R.id.delete_remember_title;
      MyTextView deleteRememberTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteRememberTitle == null) {
        break missingId;
      }

      id = R.id.skip_the_recycle_bin_checkbox;
      MyAppCompatCheckbox skipTheRecycleBinCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (skipTheRecycleBinCheckbox == null) {
        break missingId;
      }

      return new DialogDeleteConfirmationBinding((RelativeLayout) rootView, deleteRememberHolder,
          deleteRememberTitle, skipTheRecycleBinCheckbox);
    }
    // id holds the value whose lookup failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
