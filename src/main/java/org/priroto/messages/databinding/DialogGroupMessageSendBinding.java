/*
 * Binds the dialog_group_message_send layout, whose root is the only view it exposes: a MyTextView
 * stored as both rootView and dialogGroupMessageSendDesc. inflate builds the layout unattached,
 * adds it to the parent if asked, and then passes it to bind, which only checks it for null and
 * casts it.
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

public final class DialogGroupMessageSendBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView dialogGroupMessageSendDesc;

  private DialogGroupMessageSendBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView dialogGroupMessageSendDesc) {
    this.rootView = rootView;
    this.dialogGroupMessageSendDesc = dialogGroupMessageSendDesc;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the text view itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_group_message_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupMessageSendBinding bind(@NonNull View rootView) {
    // No child lookup runs that could fail first, so a null root is caught by this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and description are the same view; a root of any other type throws ClassCastException.
    MyTextView dialogGroupMessageSendDesc = (MyTextView) rootView;

    return new DialogGroupMessageSendBinding((MyTextView) rootView, dialogGroupMessageSendDesc);
  }
}
