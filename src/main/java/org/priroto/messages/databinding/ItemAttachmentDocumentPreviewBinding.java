/*
 * Wraps the document-attachment preview layout: a root ConstraintLayout, a nested
 * ItemAttachmentDocumentBinding built from the document_attachment_holder child, and a nested
 * binding for the remove-attachment button. Inflate and bind work as in the other bindings here:
 * inflate creates the view and, if asked, adds it to parent, and bind resolves every part or
 * throws. threadAttachmentWrapper is the root itself.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.messages.R;

public final class ItemAttachmentDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemAttachmentDocumentBinding documentAttachmentHolder;

  @NonNull
  public final ItemRemoveAttachmentButtonBinding removeAttachmentButtonHolder;

  @NonNull
  public final ConstraintLayout threadAttachmentWrapper;

  private ItemAttachmentDocumentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAttachmentDocumentBinding documentAttachmentHolder,
      @NonNull ItemRemoveAttachmentButtonBinding removeAttachmentButtonHolder,
      @NonNull ConstraintLayout threadAttachmentWrapper) {
    this.rootView = rootView;
    this.documentAttachmentHolder = documentAttachmentHolder;
    this.removeAttachmentButtonHolder = removeAttachmentButtonHolder;
    this.threadAttachmentWrapper = threadAttachmentWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Adding to parent is a separate step, so a null parent is
    // accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_attachment_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentDocumentPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The nested bind can throw its own NullPointerException, which names a missing child of the
      // document holder, such as filename, before remove_attachment_button_holder is ever checked.
      id = R.id.document_attachment_holder;
      View documentAttachmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (documentAttachmentHolder == null) {
        break missingId;
      }
      ItemAttachmentDocumentBinding binding_documentAttachmentHolder = ItemAttachmentDocumentBinding.bind(documentAttachmentHolder);

      id = R.id.remove_attachment_button_holder;
      View removeAttachmentButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentButtonHolder == null) {
        break missingId;
      }
      ItemRemoveAttachmentButtonBinding binding_removeAttachmentButtonHolder = ItemRemoveAttachmentButtonBinding.bind(removeAttachmentButtonHolder);

      // No lookup is needed because the wrapper is the root view; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout threadAttachmentWrapper = (ConstraintLayout) rootView;

      return new ItemAttachmentDocumentPreviewBinding((ConstraintLayout) rootView,
          binding_documentAttachmentHolder, binding_removeAttachmentButtonHolder,
          threadAttachmentWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
