/*
 * Wraps the audio-attachment preview layout in an object holding typed references to its parts:
 * the root ConstraintLayout, a nested binding for the audio attachment view and a nested binding
 * for the remove-attachment button. Both inflate overloads end in bind, which looks up each
 * required child under the root and stops with an exception as soon as one is absent.
 * threadAttachmentWrapper and getRoot return the same object.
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

public final class ItemAttachmentAudioPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemAttachmentAudioBinding audioAttachmentHolder;

  @NonNull
  public final ItemRemoveAttachmentButtonBinding removeAttachmentButtonHolder;

  @NonNull
  public final ConstraintLayout threadAttachmentWrapper;

  private ItemAttachmentAudioPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAttachmentAudioBinding audioAttachmentHolder,
      @NonNull ItemRemoveAttachmentButtonBinding removeAttachmentButtonHolder,
      @NonNull ConstraintLayout threadAttachmentWrapper) {
    this.rootView = rootView;
    this.audioAttachmentHolder = audioAttachmentHolder;
    this.removeAttachmentButtonHolder = removeAttachmentButtonHolder;
    this.threadAttachmentWrapper = threadAttachmentWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is the inflated root itself, while
    // parent, when given, still supplies its layout params. Attaching is done separately below, so
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_attachment_audio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentAudioPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. If both children are missing, audio_attachment_holder is the one reported because it
    // is checked first.
    missingId: {
      id = R.id.audio_attachment_holder;
      View audioAttachmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (audioAttachmentHolder == null) {
        break missingId;
      }
      ItemAttachmentAudioBinding binding_audioAttachmentHolder = ItemAttachmentAudioBinding.bind(audioAttachmentHolder);

      id = R.id.remove_attachment_button_holder;
      View removeAttachmentButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentButtonHolder == null) {
        break missingId;
      }
      ItemRemoveAttachmentButtonBinding binding_removeAttachmentButtonHolder = ItemRemoveAttachmentButtonBinding.bind(removeAttachmentButtonHolder);

      ConstraintLayout threadAttachmentWrapper = (ConstraintLayout) rootView;

      return new ItemAttachmentAudioPreviewBinding((ConstraintLayout) rootView,
          binding_audioAttachmentHolder, binding_removeAttachmentButtonHolder,
          threadAttachmentWrapper);
    }
    // getResourceName yields a form like "<package>:id/remove_attachment_button_holder", which
    // makes the message name the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
