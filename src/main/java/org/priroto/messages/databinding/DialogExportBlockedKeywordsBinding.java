/*
 * Holds typed references to the views of the dialog_export_blocked_keywords layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through an inflate
 * overload, which passes the new root on to bind, or hands an already inflated root straight to
 * bind. bind looks up five child views by ID and throws a NullPointerException naming the first ID
 * it cannot find. The root must be a ScrollView and is kept twice, as rootView and as
 * exportBlockedKeywordsWrapper; the private constructor sets every field once.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.priroto.commons.views.MyTextInputLayout;
import org.priroto.commons.views.MyTextView;
import org.priroto.messages.R;

public final class DialogExportBlockedKeywordsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText exportBlockedKeywordsFilename;

  @NonNull
  public final MyTextView exportBlockedKeywordsFolder;

  @NonNull
  public final MyTextView exportBlockedKeywordsFolderLabel;

  @NonNull
  public final MyTextInputLayout exportBlockedKeywordsHint;

  @NonNull
  public final LinearLayout exportBlockedKeywordsHolder;

  /**
   * Same object as rootView, because bind stores the cast root here instead of looking up a child.
   */
  @NonNull
  public final ScrollView exportBlockedKeywordsWrapper;

  private DialogExportBlockedKeywordsBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText exportBlockedKeywordsFilename,
      @NonNull MyTextView exportBlockedKeywordsFolder,
      @NonNull MyTextView exportBlockedKeywordsFolderLabel,
      @NonNull MyTextInputLayout exportBlockedKeywordsHint,
      @NonNull LinearLayout exportBlockedKeywordsHolder,
      @NonNull ScrollView exportBlockedKeywordsWrapper) {
    this.rootView = rootView;
    this.exportBlockedKeywordsFilename = exportBlockedKeywordsFilename;
    this.exportBlockedKeywordsFolder = exportBlockedKeywordsFolder;
    this.exportBlockedKeywordsFolderLabel = exportBlockedKeywordsFolderLabel;
    this.exportBlockedKeywordsHint = exportBlockedKeywordsHint;
    this.exportBlockedKeywordsHolder = exportBlockedKeywordsHolder;
    this.exportBlockedKeywordsWrapper = exportBlockedKeywordsWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that also backs exportBlockedKeywordsWrapper.
    return rootView;
  }

  @NonNull
  public static DialogExportBlockedKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportBlockedKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the inflated root rather than
    // the parent, which bind needs; the parent still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_export_blocked_keywords, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportBlockedKeywordsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor and drop to the error path
    // with id still holding the ID that failed; for example, if the folder label is absent, the
    // block is left with id equal to R.id.export_blocked_keywords_folder_label.
    missingId: {
      id = R.id.export_blocked_keywords_filename;
      TextInputEditText exportBlockedKeywordsFilename = ViewBindings.findChildViewById(rootView, id);
      if (exportBlockedKeywordsFilename == null) {
        break missingId;
      }

      id = R.id.export_blocked_keywords_folder;
      MyTextView exportBlockedKeywordsFolder = ViewBindings.findChildViewById(rootView, id);
      if (exportBlockedKeywordsFolder == null) {
        break missingId;
      }

      id = R.id.export_blocked_keywords_folder_label;
      MyTextView exportBlockedKeywordsFolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (exportBlockedKeywordsFolderLabel == null) {
        break missingId;
      }

      id = R.id.export_blocked_keywords_hint;
      MyTextInputLayout exportBlockedKeywordsHint = ViewBindings.findChildViewById(rootView, id);
      if (exportBlockedKeywordsHint == null) {
        break missingId;
      }

      id = R.id.export_blocked_keywords_holder;
      LinearLayout exportBlockedKeywordsHolder = ViewBindings.findChildViewById(rootView, id);
      if (exportBlockedKeywordsHolder == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ScrollView throws ClassCastException
      // here, after all five lookups have succeeded.
      ScrollView exportBlockedKeywordsWrapper = (ScrollView) rootView;

      return new DialogExportBlockedKeywordsBinding((ScrollView) rootView,
          exportBlockedKeywordsFilename, exportBlockedKeywordsFolder,
          exportBlockedKeywordsFolderLabel, exportBlockedKeywordsHint, exportBlockedKeywordsHolder,
          exportBlockedKeywordsWrapper);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
