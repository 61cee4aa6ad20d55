/*
 * Wraps the contact-card attachment layout: a root LinearLayout, also exposed as
 * vcardAttachmentHolder, holding a photo image and three text views for the title, the subtitle
 * and a view-details label. Both inflate overloads end in bind, which casts the root, requires
 * each child id in turn and throws NullPointerException naming the first one missing.
 * ItemAttachmentVcardPreviewBinding reuses this bind on one of its own children.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.commons.views.MyTextView;
import org.priroto.messages.R;

public final class ItemAttachmentVcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained in bind by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout vcardAttachmentHolder;

  @NonNull
  public final AppCompatImageView vcardPhoto;

  @NonNull
  public final MyTextView vcardSubtitle;

  @NonNull
  public final MyTextView vcardTitle;

  @NonNull
  public final MyTextView viewContactDetails;

  private ItemAttachmentVcardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vcardAttachmentHolder, @NonNull AppCompatImageView vcardPhoto,
      @NonNull MyTextView vcardSubtitle, @NonNull MyTextView vcardTitle,
      @NonNull MyTextView viewContactDetails) {
    this.rootView = rootView;
    this.vcardAttachmentHolder = vcardAttachmentHolder;
    this.vcardPhoto = vcardPhoto;
    this.vcardSubtitle = vcardSubtitle;
    this.vcardTitle = vcardTitle;
    this.viewContactDetails = viewContactDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentVcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentVcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that parent without adding it. The addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_attachment_vcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentVcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
    // even when all children exist.
    missingId: {
      LinearLayout vcardAttachmentHolder = (LinearLayout) rootView;

      // Checks run in the order vcard_photo, vcard_subtitle, vcard_title, view_contact_details.
      // The id variable is updated before each lookup, so with the title and the details both
      // absent, vcard_title is reported.
      id = R.id.vcard_photo;
      AppCompatImageView vcardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vcardPhoto == null) {
        break missingId;
      }

      id = R.id.vcard_subtitle;
      MyTextView vcardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vcardSubtitle == null) {
        break missingId;
      }

      id = R.id.vcard_title;
      MyTextView vcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (vcardTitle == null) {
        break missingId;
      }

      id = R.id.view_contact_details;
      MyTextView viewContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewContactDetails == null) {
        break missingId;
      }

      return new ItemAttachmentVcardBinding((LinearLayout) rootView, vcardAttachmentHolder,
          vcardPhoto, vcardSubtitle, vcardTitle, viewContactDetails);
    }
    // After a break, id holds the failed lookup's value, and its resource name is placed in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
