/*
 * Ties the add-blocked-keyword dialog layout to typed fields. inflate builds the layout and hands
 * its root to bind, which finds the text field and its input layout by id. The root must be a
 * RelativeLayout, and it is kept both as the root and as dialogHolder. A missing view ends binding
 * with a NullPointerException naming it.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.priroto.commons.views.MyTextInputLayout;
import org.priroto.messages.R;

public final class DialogAddBlockedKeywordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText addBlockedKeywordEdittext;

  @NonNull
  public final MyTextInputLayout addBlockedKeywordHint;

  /**
   * The same object as the root, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout dialogHolder;

  private DialogAddBlockedKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText addBlockedKeywordEdittext,
      @NonNull MyTextInputLayout addBlockedKeywordHint, @NonNull RelativeLayout dialogHolder) {
    this.rootView = rootView;
    this.addBlockedKeywordEdittext = addBlockedKeywordEdittext;
    this.addBlockedKeywordHint = addBlockedKeywordHint;
    this.dialogHolder = dialogHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBlockedKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBlockedKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind needs; attachToParent set
    // to true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_add_blocked_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBlockedKeywordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The edit text is looked up before its hint layout, so if both were missing, only
      // add_blocked_keyword_edittext would be named.
      id = R.id.add_blocked_keyword_edittext;
      TextInputEditText addBlockedKeywordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (addBlockedKeywordEdittext == null) {
        break missingId;
      }

      id = R.id.add_blocked_keyword_hint;
      MyTextInputLayout addBlockedKeywordHint = ViewBindings.findChildViewById(rootView, id);
      if (addBlockedKeywordHint == null) {
        break missingId;
      }

      // Taken from the root itself, with no id check; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout dialogHolder = (RelativeLayout) rootView;

      return new DialogAddBlockedKeywordBinding((RelativeLayout) rootView,
          addBlockedKeywordEdittext, addBlockedKeywordHint, dialogHolder);
    }
    // id holds the value whose lookup failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
