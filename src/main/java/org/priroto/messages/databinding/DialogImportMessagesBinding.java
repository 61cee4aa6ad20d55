/*
 * Gives typed access to the dialog_import_messages layout: a holder layout, two checkboxes and a
 * linear progress indicator under a ScrollView root. Callers go through inflate, which defers to
 * bind, or pass an existing root to bind. bind looks up the four child views by ID in a fixed
 * order, stops at the first missing one and throws a NullPointerException carrying that ID's
 * resource name. The root is stored both as rootView and as importMessagesScrollview.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.priroto.commons.views.MyAppCompatCheckbox;
import org.priroto.messages.R;

public final class DialogImportMessagesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout importMessagesHolder;

  /**
   * Same instance as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ScrollView importMessagesScrollview;

  @NonNull
  public final MyAppCompatCheckbox importMmsCheckbox;

  @NonNull
  public final LinearProgressIndicator importProgress;

  @NonNull
  public final MyAppCompatCheckbox importSmsCheckbox;

  private DialogImportMessagesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout importMessagesHolder, @NonNull ScrollView importMessagesScrollview,
      @NonNull MyAppCompatCheckbox importMmsCheckbox,
      @NonNull LinearProgressIndicator importProgress,
      @NonNull MyAppCompatCheckbox importSmsCheckbox) {
    this.rootView = rootView;
    this.importMessagesHolder = importMessagesHolder;
    this.importMessagesScrollview = importMessagesScrollview;
    this.importMmsCheckbox = importMmsCheckbox;
    this.importProgress = importProgress;
    this.importSmsCheckbox = importSmsCheckbox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so the returned view is
    // the ScrollView root.
    View root = inflater.inflate(R.layout.dialog_import_messages, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportMessagesBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set; for example, if import_progress
    // is missing, the holder and MMS checkbox are found, id becomes R.id.import_progress, and the
    // code below reports that name.
    missingId: {
      id = R.id.import_messages_holder;
      LinearLayout importMessagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (importMessagesHolder == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ScrollView throws
      // ClassCastException after the holder is found but before the checkboxes are searched.
      ScrollView importMessagesScrollview = (ScrollView) rootView;

      id = R.id.import_mms_checkbox;
      MyAppCompatCheckbox importMmsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (importMmsCheckbox == null) {
        break missingId;
      }

      id = R.id.import_progress;
      LinearProgressIndicator importProgress = ViewBindings.findChildViewById(rootView, id);
      if (importProgress == null) {
        break missingId;
      }

      id = R.id.import_sms_checkbox;
      MyAppCompatCheckbox importSmsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (importSmsCheckbox == null) {
        break missingId;
      }

      return new DialogImportMessagesBinding((ScrollView) rootView, importMessagesHolder,
          importMessagesScrollview, importMmsCheckbox, importProgress, importSmsCheckbox);
    }
    // getResourceName gives the readable name of whichever ID stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
