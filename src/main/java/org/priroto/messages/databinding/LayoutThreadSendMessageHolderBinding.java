package org.priroto.messages.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout_thread_send_message_holder: the composer row of a thread. Only included layouts use it, so it is bound from the included view.
 */
public final class LayoutThreadSendMessageHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutThreadSendMessageHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreadSendMessageHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutThreadSendMessageHolderBinding((LinearLayout) rootView);
  }
}
