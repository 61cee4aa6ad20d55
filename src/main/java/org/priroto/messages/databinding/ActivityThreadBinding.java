/*
 * Ties the thread screen layout to typed fields. inflate builds the layout and passes its root to
 * bind. bind looks up each required view by id, in a fixed order, and hands them all to the
 * private constructor, so a finished object holds a non-null reference to every listed view. Two
 * included areas are wrapped in their own binding objects rather than kept as raw views. The root
 * must be a CoordinatorLayout and is stored twice. The first lookup that comes back empty stops
 * binding with a NullPointerException that names that view.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import org.priroto.commons.views.MyAppBarLayout;
import org.priroto.commons.views.MyAutoCompleteTextView;
import org.priroto.commons.views.MyFloatingActionButton;
import org.priroto.commons.views.MyRecyclerView;
import org.priroto.messages.R;

public final class ActivityThreadBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for threadCoordinator, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MyAutoCompleteTextView addContactOrNumber;

  @NonNull
  public final ImageView confirmInsertedNumber;

  @NonNull
  public final ImageView confirmManageContacts;

  @NonNull
  public final View messageDividerOne;

  @NonNull
  public final View messageDividerTwo;

  /**
   * A nested binding for the included send area, built from the view found under message_holder;
   * its inner views are reached through this object, not through fields here.
   */
  @NonNull
  public final LayoutThreadSendMessageHolderBinding messageHolder;

  @NonNull
  public final MyFloatingActionButton scrollToBottomFab;

  @NonNull
  public final LinearLayout selectedContacts;

  /**
   * A nested binding for the included short-code area, built the same way from the view found
   * under short_code_holder.
   */
  @NonNull
  public final LayoutInvalidShortCodeInfoBinding shortCodeHolder;

  @NonNull
  public final RelativeLayout threadAddContacts;

  @NonNull
  public final MyAppBarLayout threadAppbar;

  @NonNull
  public final CoordinatorLayout threadCoordinator;

  @NonNull
  public final ConstraintLayout threadHolder;

  @NonNull
  public final RecyclerViewFastScroller threadMessagesFastscroller;

  @NonNull
  public final MyRecyclerView threadMessagesList;

  @NonNull
  public final MaterialToolbar threadToolbar;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded; the arguments are stored as given, with no further checks.
   */
  private ActivityThreadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyAutoCompleteTextView addContactOrNumber,
      @NonNull ImageView confirmInsertedNumber, @NonNull ImageView confirmManageContacts,
      @NonNull View messageDividerOne, @NonNull View messageDividerTwo,
      @NonNull LayoutThreadSendMessageHolderBinding messageHolder,
      @NonNull MyFloatingActionButton scrollToBottomFab, @NonNull LinearLayout selectedContacts,
      @NonNull LayoutInvalidShortCodeInfoBinding shortCodeHolder,
      @NonNull RelativeLayout threadAddContacts, @NonNull MyAppBarLayout threadAppbar,
      @NonNull CoordinatorLayout threadCoordinator, @NonNull ConstraintLayout threadHolder,
      @NonNull RecyclerViewFastScroller threadMessagesFastscroller,
      @NonNull MyRecyclerView threadMessagesList, @NonNull MaterialToolbar threadToolbar) {
    this.rootView = rootView;
    this.addContactOrNumber = addContactOrNumber;
    this.confirmInsertedNumber = confirmInsertedNumber;
    this.confirmManageContacts = confirmManageContacts;
    this.messageDividerOne = messageDividerOne;
    this.messageDividerTwo = messageDividerTwo;
    this.messageHolder = messageHolder;
    this.scrollToBottomFab = scrollToBottomFab;
    this.selectedContacts = selectedContacts;
    this.shortCodeHolder = shortCodeHolder;
    this.threadAddContacts = threadAddContacts;
    this.threadAppbar = threadAppbar;
    this.threadCoordinator = threadCoordinator;
    this.threadHolder = threadHolder;
    this.threadMessagesFastscroller = threadMessagesFastscroller;
    this.threadMessagesList = threadMessagesList;
    this.threadToolbar = threadToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; this is the same as calling
   * the three-argument form with null and false.
   */
  @NonNull
  public static ActivityThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; parent still supplies the root's layout params. Attaching, when asked for, is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_thread, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The first view found absent is the one reported. For example, if only thread_toolbar were
      // missing, every earlier lookup passes, id ends as R.id.thread_toolbar, and the error names
      // that view.
      id = R.id.add_contact_or_number;
      MyAutoCompleteTextView addContactOrNumber = ViewBindings.findChildViewById(rootView, id);
      if (addContactOrNumber == null) {
        break missingId;
      }

      id = R.id.confirm_inserted_number;
      ImageView confirmInsertedNumber = ViewBindings.findChildViewById(rootView, id);
      if (confirmInsertedNumber == null) {
        break missingId;
      }

      id = R.id.confirm_manage_contacts;
      ImageView confirmManageContacts = ViewBindings.findChildViewById(rootView, id);
      if (confirmManageContacts == null) {
        break missingId;
      }

      id = R.id.message_divider_one;
      View messageDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (messageDividerOne == null) {
        break missingId;
      }

      id = R.id.message_divider_two;
      View messageDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (messageDividerTwo == null) {
        break missingId;
      }

      id = R.id.message_holder;
      View messageHolder = ViewBindings.findChildViewById(rootView, id);
      if (messageHolder == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included view and can throw its own
      // missing-view error before the remaining views here are checked.
      LayoutThreadSendMessageHolderBinding binding_messageHolder = LayoutThreadSendMessageHolderBinding.bind(messageHolder);

      id = R.id.scroll_to_bottom_fab;
      MyFloatingActionButton scrollToBottomFab = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottomFab == null) {
        break missingId;
      }

      id = R.id.selected_contacts;
      LinearLayout selectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (selectedContacts == null) {
        break missingId;
      }

      id = R.id.short_code_holder;
      View shortCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (shortCodeHolder == null) {
        break missingId;
      }
      LayoutInvalidShortCodeInfoBinding binding_shortCodeHolder = LayoutInvalidShortCodeInfoBinding.bind(shortCodeHolder);

      id = R.id.thread_add_contacts;
      RelativeLayout threadAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (threadAddContacts == null) {
        break missingId;
      }

      id = R.id.thread_appbar;
      MyAppBarLayout threadAppbar = ViewBindings.findChildViewById(rootView, id);
      if (threadAppbar == null) {
        break missingId;
      }

      // This field is filled from the root itself rather than from a child lookup, so it has no id
      // check; a root of any other type fails here with ClassCastException.
      CoordinatorLayout threadCoordinator = (CoordinatorLayout) rootView;

      id = R.id.thread_holder;
      ConstraintLayout threadHolder = ViewBindings.findChildViewById(rootView, id);
      if (threadHolder == null) {
        break missingId;
      }

      id = R.id.thread_messages_fastscroller;
      RecyclerViewFastScroller threadMessagesFastscroller = ViewBindings.findChildViewById(rootView, id);
      if (threadMessagesFastscroller == null) {
        break missingId;
      }

      id = R.id.thread_messages_list;
      MyRecyclerView threadMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (threadMessagesList == null) {
        break missingId;
      }

      id = R.id.thread_toolbar;
      MaterialToolbar threadToolbar = ViewBindings.findChildViewById(rootView, id);
      if (threadToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityThreadBinding((CoordinatorLayout) rootView, addContactOrNumber,
          confirmInsertedNumber, confirmManageContacts, messageDividerOne, messageDividerTwo,
          binding_messageHolder, scrollToBottomFab, selectedContacts, binding_shortCodeHolder,
          threadAddContacts, threadAppbar, threadCoordinator, threadHolder,
          threadMessagesFastscroller, threadMessagesList, threadToolbar);
    }
    // id still holds the value whose lookup failed, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
