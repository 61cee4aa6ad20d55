package org.priroto.messages.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_remove_attachment_button: the remove button of an attachment preview, an ImageView root. Only included layouts use it, so it is bound from the included view.
 */
public final class ItemRemoveAttachmentButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemRemoveAttachmentButtonBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoveAttachmentButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRemoveAttachmentButtonBinding((ImageView) rootView);
  }
}
