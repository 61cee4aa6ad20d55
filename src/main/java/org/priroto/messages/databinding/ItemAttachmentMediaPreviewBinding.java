/*
 * Wraps the media-attachment preview layout and exposes its root ConstraintLayout with five
 * required parts: a compression progress bar, a CoordinatorLayout media holder, play icon and
 * thumbnail images, and a nested remove-button binding. Both inflate overloads end in bind. bind
 * resolves each part in alphabetical field order and throws NullPointerException naming the first
 * id it cannot find. threadAttachmentWrapper refers to the same object as the root.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.messages.R;

public final class ItemAttachmentMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar compressionProgress;

  @NonNull
  public final CoordinatorLayout mediaAttachmentHolder;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final ItemRemoveAttachmentButtonBinding removeAttachmentButtonHolder;

  /**
   * Identical to rootView; bind takes it by casting the root instead of searching for an id.
   */
  @NonNull
  public final ConstraintLayout threadAttachmentWrapper;

  @NonNull
  public final AppCompatImageView thumbnail;

  private ItemAttachmentMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar compressionProgress,
      @NonNull CoordinatorLayout mediaAttachmentHolder, @NonNull AppCompatImageView playIcon,
      @NonNull ItemRemoveAttachmentButtonBinding removeAttachmentButtonHolder,
      @NonNull ConstraintLayout threadAttachmentWrapper, @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.compressionProgress = compressionProgress;
    this.mediaAttachmentHolder = mediaAttachmentHolder;
    this.playIcon = playIcon;
    this.removeAttachmentButtonHolder = removeAttachmentButtonHolder;
    this.threadAttachmentWrapper = threadAttachmentWrapper;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the inflated root. parent is added to
    // only when attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.item_attachment_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentMediaPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that a break reports the right view. The order is
    // compression_progress, media_attachment_holder, play_icon, remove_attachment_button_holder,
    // then thumbnail, so if play_icon and thumbnail are both missing, play_icon is named.
    missingId: {
      id = R.id.compression_progress;
      ProgressBar compressionProgress = ViewBindings.findChildViewById(rootView, id);
      if (compressionProgress == null) {
        break missingId;
      }

      id = R.id.media_attachment_holder;
      CoordinatorLayout mediaAttachmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (mediaAttachmentHolder == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.remove_attachment_button_holder;
      View removeAttachmentButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentButtonHolder == null) {
        break missingId;
      }
      // Only the remove button is wrapped in a nested binding; the other children are stored as
      // the views found.
      ItemRemoveAttachmentButtonBinding binding_removeAttachmentButtonHolder = ItemRemoveAttachmentButtonBinding.bind(removeAttachmentButtonHolder);

      // The wrapper comes from the root before thumbnail is checked, so a non-ConstraintLayout
      // root fails with ClassCastException before a missing thumbnail is reported.
      ConstraintLayout threadAttachmentWrapper = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ItemAttachmentMediaPreviewBinding((ConstraintLayout) rootView, compressionProgress,
          mediaAttachmentHolder, playIcon, binding_removeAttachmentButtonHolder,
          threadAttachmentWrapper, thumbnail);
    }
    // The id left by the last assignment is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
