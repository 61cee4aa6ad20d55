package org.priroto.messages.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout_invalid_short_code_info: the notice shown instead of the composer for a short code. Only included layouts use it, so it is bound from the included view.
 */
public final class LayoutInvalidShortCodeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutInvalidShortCodeInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvalidShortCodeInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutInvalidShortCodeInfoBinding((LinearLayout) rootView);
  }
}
