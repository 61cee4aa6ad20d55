/*
 * Wraps the document-attachment layout, whose root LinearLayout is also exposed as
 * documentAttachmentHolder, together with required file size, file name and icon children. Both
 * inflate overloads end in bind, which casts the root and then requires each child id in turn. A
 * missing child raises NullPointerException with that id's resource name. The preview binding in
 * this package reuses this bind on a child view.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.commons.views.MyTextView;
import org.priroto.messages.R;

public final class ItemAttachmentDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout documentAttachmentHolder;

  @NonNull
  public final MyTextView fileSize;

  @NonNull
  public final MyTextView filename;

  @NonNull
  public final AppCompatImageView icon;

  private ItemAttachmentDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout documentAttachmentHolder, @NonNull MyTextView fileSize,
      @NonNull MyTextView filename, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.documentAttachmentHolder = documentAttachmentHolder;
    this.fileSize = fileSize;
    this.filename = filename;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached by addView only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_attachment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order file_size, filename, icon. With filename and icon both absent, the
    // message names filename.
    missingId: {
      LinearLayout documentAttachmentHolder = (LinearLayout) rootView;

      id = R.id.file_size;
      MyTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.filename;
      MyTextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemAttachmentDocumentBinding((LinearLayout) rootView, documentAttachmentHolder,
          fileSize, filename, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
