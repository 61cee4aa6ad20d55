/*
 * Binds the dialog_select_text layout, whose single MyTextView is the root and is also exposed as
 * dialogSelectTextValue. inflate creates it unattached and adds it to a parent only when asked,
 * and bind then null-checks and casts that root.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.commons.views.MyTextView;
import org.priroto.messages.R;

public final class DialogSelectTextBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView dialogSelectTextValue;

  private DialogSelectTextBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView dialogSelectTextValue) {
    this.rootView = rootView;
    this.dialogSelectTextValue = dialogSelectTextValue;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the text view itself comes back for bind.
    View root = inflater.inflate(R.layout.dialog_select_text, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTextBinding bind(@NonNull View rootView) {
    // bind performs no child lookups, so this explicit check is what catches a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and value are one view; a root of another type throws ClassCastException.
    MyTextView dialogSelectTextValue = (MyTextView) rootView;

    return new DialogSelectTextBinding((MyTextView) rootView, dialogSelectTextValue);
  }
}
