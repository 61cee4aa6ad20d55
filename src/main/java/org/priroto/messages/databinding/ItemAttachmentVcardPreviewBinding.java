/*
 * Wraps the contact-card preview layout: a root ConstraintLayout that is also
 * threadAttachmentWrapper, a nested remove-button binding, a nested ItemAttachmentVcardBinding and
 * a required progress bar. Both inflate overloads end in bind, which builds the nested bindings
 * from their holder views and then looks up the progress bar. The first missing part stops
 * construction with an exception, so a returned instance has every field set.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.messages.R;

public final class ItemAttachmentVcardPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemRemoveAttachmentButtonBinding removeAttachmentButtonHolder;

  @NonNull
  public final ConstraintLayout threadAttachmentWrapper;

  /**
   * Produced by ItemAttachmentVcardBinding.bind, so its holder view must be a LinearLayout
   * containing the photo, title, subtitle and view-details children.
   */
  @NonNull
  public final ItemAttachmentVcardBinding vcardAttachmentHolder;

  @NonNull
  public final ProgressBar vcardProgress;

  private ItemAttachmentVcardPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRemoveAttachmentButtonBinding removeAttachmentButtonHolder,
      @NonNull ConstraintLayout threadAttachmentWrapper,
      @NonNull ItemAttachmentVcardBinding vcardAttachmentHolder,
      @NonNull ProgressBar vcardProgress) {
    this.rootView = rootView;
    this.removeAttachmentButtonHolder = removeAttachmentButtonHolder;
    this.threadAttachmentWrapper = threadAttachmentWrapper;
    this.vcardAttachmentHolder = vcardAttachmentHolder;
    this.vcardProgress = vcardProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentVcardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentVcardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the root is added to parent only when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_attachment_vcard_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentVcardPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order: remove_attachment_button_holder, then the root cast, then vcard_attachment_holder,
    // then vcard_progress. If the remove holder is missing, the root type is never checked.
    missingId: {
      id = R.id.remove_attachment_button_holder;
      View removeAttachmentButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentButtonHolder == null) {
        break missingId;
      }
      ItemRemoveAttachmentButtonBinding binding_removeAttachmentButtonHolder = ItemRemoveAttachmentButtonBinding.bind(removeAttachmentButtonHolder);

      ConstraintLayout threadAttachmentWrapper = (ConstraintLayout) rootView;

      id = R.id.vcard_attachment_holder;
      View vcardAttachmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (vcardAttachmentHolder == null) {
        break missingId;
      }
      // This nested bind may throw its own NullPointerException for a missing child such as
      // vcard_title, and in that case vcard_progress is not checked at all.
      ItemAttachmentVcardBinding binding_vcardAttachmentHolder = ItemAttachmentVcardBinding.bind(vcardAttachmentHolder);

      id = R.id.vcard_progress;
      ProgressBar vcardProgress = ViewBindings.findChildViewById(rootView, id);
      if (vcardProgress == null) {
        break missingId;
      }

      return new ItemAttachmentVcardPreviewBinding((ConstraintLayout) rootView,
          binding_removeAttachmentButtonHolder, threadAttachmentWrapper,
          binding_vcardAttachmentHolder, vcardProgress);
    }
    // Reached only by a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
