/*
 * Binds the dialog_message_details layout, which consists of one MyTextView acting as both root
 * and dialogMessageDetailsTextValue. Inflation goes through inflate, which never lets the inflater
 * attach, optionally adds the view to a parent, and then calls bind, which null-checks and casts
 * the root.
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

public final class DialogMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView dialogMessageDetailsTextValue;

  private DialogMessageDetailsBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView dialogMessageDetailsTextValue) {
    this.rootView = rootView;
    this.dialogMessageDetailsTextValue = dialogMessageDetailsTextValue;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the text view, which bind requires instead of
    // the parent.
    View root = inflater.inflate(R.layout.dialog_message_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageDetailsBinding bind(@NonNull View rootView) {
    // With no child lookups in bind, a null root is rejected only by this check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The value field is the root itself; casting a different view type throws ClassCastException.
    MyTextView dialogMessageDetailsTextValue = (MyTextView) rootView;

    return new DialogMessageDetailsBinding((MyTextView) rootView, dialogMessageDetailsTextValue);
  }
}
