/*
 * Binds the views of the conversation details layout into one object with typed fields, so callers
 * do not look up each child by id. The two static inflate overloads inflate the layout without
 * attaching it, optionally add it to the given parent, and then pass the root to bind. bind looks
 * up each required child by id in a fixed order and wraps the two divider views in their own
 * DividerBinding. It then builds the instance through the private constructor. If a child is
 * absent, bind stops at the first missing one and throws a NullPointerException naming that
 * resource id.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.priroto.commons.databinding.DividerBinding;
import org.priroto.commons.views.MyAppBarLayout;
import org.priroto.commons.views.MyMaterialSwitch;
import org.priroto.commons.views.MyRecyclerView;
import org.priroto.commons.views.MyTextView;
import org.priroto.messages.R;

/**
 * Implementing ViewBinding lets code that only needs the top-level view, such as setting an
 * activity's content view, call getRoot without knowing the concrete fields.
 */
public final class ActivityConversationDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MyAppBarLayout conversationDetailsAppbar;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final CoordinatorLayout conversationDetailsCoordinator;

  @NonNull
  public final LinearLayout conversationDetailsHolder;

  @NonNull
  public final NestedScrollView conversationDetailsNestedScrollview;

  @NonNull
  public final MaterialToolbar conversationDetailsToolbar;

  @NonNull
  public final MyTextView conversationName;

  @NonNull
  public final TextView conversationNameHeading;

  @NonNull
  public final MyMaterialSwitch customNotifications;

  @NonNull
  public final MyTextView customNotificationsButton;

  @NonNull
  public final RelativeLayout customNotificationsHolder;

  @NonNull
  public final TextView membersHeading;

  @NonNull
  public final TextView notificationsHeading;

  @NonNull
  public final MyRecyclerView participantsRecyclerview;

  /**
   * Kept as a nested binding rather than a raw View, so callers reach the included divider's own
   * typed fields.
   */
  @NonNull
  public final DividerBinding settingsConversationNameDivider;

  @NonNull
  public final DividerBinding settingsConversationNotificationsDivider;

  /**
   * Private so instances come only from bind, which checks every view argument for null before
   * calling it.
   */
  private ActivityConversationDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyAppBarLayout conversationDetailsAppbar,
      @NonNull CoordinatorLayout conversationDetailsCoordinator,
      @NonNull LinearLayout conversationDetailsHolder,
      @NonNull NestedScrollView conversationDetailsNestedScrollview,
      @NonNull MaterialToolbar conversationDetailsToolbar, @NonNull MyTextView conversationName,
      @NonNull TextView conversationNameHeading, @NonNull MyMaterialSwitch customNotifications,
      @NonNull MyTextView customNotificationsButton,
      @NonNull RelativeLayout customNotificationsHolder, @NonNull TextView membersHeading,
      @NonNull TextView notificationsHeading, @NonNull MyRecyclerView participantsRecyclerview,
      @NonNull DividerBinding settingsConversationNameDivider,
      @NonNull DividerBinding settingsConversationNotificationsDivider) {
    this.rootView = rootView;
    this.conversationDetailsAppbar = conversationDetailsAppbar;
    this.conversationDetailsCoordinator = conversationDetailsCoordinator;
    this.conversationDetailsHolder = conversationDetailsHolder;
    this.conversationDetailsNestedScrollview = conversationDetailsNestedScrollview;
    this.conversationDetailsToolbar = conversationDetailsToolbar;
    this.conversationName = conversationName;
    this.conversationNameHeading = conversationNameHeading;
    this.customNotifications = customNotifications;
    this.customNotificationsButton = customNotificationsButton;
    this.customNotificationsHolder = customNotificationsHolder;
    this.membersHeading = membersHeading;
    this.notificationsHeading = notificationsHeading;
    this.participantsRecyclerview = participantsRecyclerview;
    this.settingsConversationNameDivider = settingsConversationNameDivider;
    this.settingsConversationNotificationsDivider = settingsConversationNotificationsDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the coordinator passed in as rootView, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityConversationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects. Passing true would make LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.activity_conversation_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; with a null parent this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // Each lookup updates id before searching. For example, if the appbar is found but the
      // holder is missing, the break happens with id equal to R.id.conversation_details_holder,
      // and the error names that view.
      id = R.id.conversation_details_appbar;
      // findChildViewById searches the root's child views and their descendants, and its generic
      // result is cast to the variable's type. A view with this id but of another class would fail
      // the cast instead of returning null.
      MyAppBarLayout conversationDetailsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (conversationDetailsAppbar == null) {
        break missingId;
      }

      // Assumes the layout root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, before the remaining ids are checked.
      CoordinatorLayout conversationDetailsCoordinator = (CoordinatorLayout) rootView;

      id = R.id.conversation_details_holder;
      LinearLayout conversationDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (conversationDetailsHolder == null) {
        break missingId;
      }

      id = R.id.conversation_details_nested_scrollview;
      NestedScrollView conversationDetailsNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (conversationDetailsNestedScrollview == null) {
        break missingId;
      }

      id = R.id.conversation_details_toolbar;
      MaterialToolbar conversationDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conversationDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      MyTextView conversationName = ViewBindings.findChildViewById(rootView, id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.conversation_name_heading;
      TextView conversationNameHeading = ViewBindings.findChildViewById(rootView, id);
      if (conversationNameHeading == null) {
        break missingId;
      }

      id = R.id.custom_notifications;
      MyMaterialSwitch customNotifications = ViewBindings.findChildViewById(rootView, id);
      if (customNotifications == null) {
        break missingId;
      }

      id = R.id.custom_notifications_button;
      MyTextView customNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationsButton == null) {
        break missingId;
      }

      id = R.id.custom_notifications_holder;
      RelativeLayout customNotificationsHolder = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationsHolder == null) {
        break missingId;
      }

      id = R.id.members_heading;
      TextView membersHeading = ViewBindings.findChildViewById(rootView, id);
      if (membersHeading == null) {
        break missingId;
      }

      id = R.id.notifications_heading;
      TextView notificationsHeading = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHeading == null) {
        break missingId;
      }

      id = R.id.participants_recyclerview;
      MyRecyclerView participantsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (participantsRecyclerview == null) {
        break missingId;
      }

      id = R.id.settings_conversation_name_divider;
      View settingsConversationNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsConversationNameDivider == null) {
        break missingId;
      }
      // The divider is wrapped as soon as it is found, so the constructor receives bindings rather
      // than bare views for both dividers.
      DividerBinding settingsConversationNameDividerBinding = DividerBinding.bind(settingsConversationNameDivider);

      id = R.id.settings_conversation_notifications_divider;
      View settingsConversationNotificationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsConversationNotificationsDivider == null) {
        break missingId;
      }
      DividerBinding settingsConversationNotificationsDividerBinding = DividerBinding.bind(settingsConversationNotificationsDivider);

      // Reached only when every lookup above returned a view. The root is cast again because the
      // constructor takes it as both rootView and the coordinator field.
      return new ActivityConversationDetailsBinding((CoordinatorLayout) rootView,
          conversationDetailsAppbar, conversationDetailsCoordinator, conversationDetailsHolder,
          conversationDetailsNestedScrollview, conversationDetailsToolbar, conversationName,
          conversationNameHeading, customNotifications, customNotificationsButton,
          customNotificationsHolder, membersHeading, notificationsHeading, participantsRecyclerview,
          settingsConversationNameDividerBinding, settingsConversationNotificationsDividerBinding);
    }
    // Converts the numeric id into its resource name, so the exception message shows which view
    // the layout lacks instead of an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
