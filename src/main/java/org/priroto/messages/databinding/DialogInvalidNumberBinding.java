/*
 * Binds the dialog_invalid_number layout, whose root is the single MyTextView it exposes, stored
 * as both rootView and dialogInvalidNumberDesc. The inflate overloads create the view unattached,
 * add it to a parent only on request, and hand it to bind, which null-checks and casts the root.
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

public final class DialogInvalidNumberBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView dialogInvalidNumberDesc;

  private DialogInvalidNumberBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView dialogInvalidNumberDesc) {
    this.rootView = rootView;
    this.dialogInvalidNumberDesc = dialogInvalidNumberDesc;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvalidNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvalidNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated text view is returned, not the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_invalid_number, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvalidNumberBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so this check is what rejects a null root, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Description and root share one view; any root that is not a MyTextView throws
    // ClassCastException.
    MyTextView dialogInvalidNumberDesc = (MyTextView) rootView;

    return new DialogInvalidNumberBinding((MyTextView) rootView, dialogInvalidNumberDesc);
  }
}
