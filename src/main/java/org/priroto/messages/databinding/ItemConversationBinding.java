/*
 * Wraps one conversation-list item layout and exposes its root ConstraintLayout along with seven
 * required children: address, short body, date, draft indicator and unread-count text views, plus
 * the conversation image and pin indicator images. The root is exposed a second time as
 * conversationFrame. Both inflate overloads end in bind, which checks the children in alphabetical
 * field order and throws NullPointerException naming the first id it cannot find. A returned
 * instance therefore has all nine references non-null.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.commons.views.MyTextView;
import org.priroto.messages.R;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView conversationAddress;

  @NonNull
  public final MyTextView conversationBodyShort;

  @NonNull
  public final MyTextView conversationDate;

  /**
   * Refers to the same view as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final ConstraintLayout conversationFrame;

  @NonNull
  public final ImageView conversationImage;

  @NonNull
  public final MyTextView draftIndicator;

  @NonNull
  public final ImageView pinIndicator;

  @NonNull
  public final MyTextView unreadCountBadge;

  private ItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView conversationAddress, @NonNull MyTextView conversationBodyShort,
      @NonNull MyTextView conversationDate, @NonNull ConstraintLayout conversationFrame,
      @NonNull ImageView conversationImage, @NonNull MyTextView draftIndicator,
      @NonNull ImageView pinIndicator, @NonNull MyTextView unreadCountBadge) {
    this.rootView = rootView;
    this.conversationAddress = conversationAddress;
    this.conversationBodyShort = conversationBodyShort;
    this.conversationDate = conversationDate;
    this.conversationFrame = conversationFrame;
    this.conversationImage = conversationImage;
    this.draftIndicator = draftIndicator;
    this.pinIndicator = pinIndicator;
    this.unreadCountBadge = unreadCountBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root view itself is returned; parent, if given, only
    // shapes its layout params. The root is added to parent afterwards only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is stored before each lookup so a break can report it. The order is
    // conversation_address, conversation_body_short, conversation_date, then the frame cast,
    // conversation_image, draft_indicator, pin_indicator and unread_count_badge. With
    // draft_indicator and unread_count_badge both missing, the message names draft_indicator.
    missingId: {
      id = R.id.conversation_address;
      MyTextView conversationAddress = ViewBindings.findChildViewById(rootView, id);
      if (conversationAddress == null) {
        break missingId;
      }

      id = R.id.conversation_body_short;
      MyTextView conversationBodyShort = ViewBindings.findChildViewById(rootView, id);
      if (conversationBodyShort == null) {
        break missingId;
      }

      id = R.id.conversation_date;
      MyTextView conversationDate = ViewBindings.findChildViewById(rootView, id);
      if (conversationDate == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a ConstraintLayout is caught
      // only once those three children are found, and it fails with ClassCastException rather than
      // the missing-view message.
      ConstraintLayout conversationFrame = (ConstraintLayout) rootView;

      id = R.id.conversation_image;
      ImageView conversationImage = ViewBindings.findChildViewById(rootView, id);
      if (conversationImage == null) {
        break missingId;
      }

      id = R.id.draft_indicator;
      MyTextView draftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draftIndicator == null) {
        break missingId;
      }

      id = R.id.pin_indicator;
      ImageView pinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pinIndicator == null) {
        break missingId;
      }

      id = R.id.unread_count_badge;
      MyTextView unreadCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountBadge == null) {
        break missingId;
      }

      return new ItemConversationBinding((ConstraintLayout) rootView, conversationAddress,
          conversationBodyShort, conversationDate, conversationFrame, conversationImage,
          draftIndicator, pinIndicator, unreadCountBadge);
    }
    // getResourceName turns the stored id into a readable name for the message, for example
    // "<package>:id/pin_indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
