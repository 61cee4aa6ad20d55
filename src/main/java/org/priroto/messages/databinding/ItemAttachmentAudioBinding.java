/*
 * Binds the item_attachment_audio layout, a ConstraintLayout holding a duration label, a play
 * button and a SeekBar. inflate creates the row unattached, optionally adds it to a parent and
 * passes it to bind. bind finds the three children by ID in order, throws a NullPointerException
 * naming the first missing ID, and stores the root both as rootView and as
 * threadAttachmentWrapper.
 */
package org.priroto.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.commons.views.MyTextView;
import org.priroto.messages.R;

public final class ItemAttachmentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView duration;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final SeekBar progressBar;

  /**
   * Same instance as rootView; bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout threadAttachmentWrapper;

  private ItemAttachmentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView duration, @NonNull ImageButton playButton, @NonNull SeekBar progressBar,
      @NonNull ConstraintLayout threadAttachmentWrapper) {
    this.rootView = rootView;
    this.duration = duration;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.threadAttachmentWrapper = threadAttachmentWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_attachment_audio, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentAudioBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block with id set to the ID that failed; for
    // example, if the play button is missing, the block is left with id equal to R.id.play_button,
    // and the progress bar is never searched.
    missingId: {
      id = R.id.duration;
      MyTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child has been found.
      ConstraintLayout threadAttachmentWrapper = (ConstraintLayout) rootView;

      return new ItemAttachmentAudioBinding((ConstraintLayout) rootView, duration, playButton,
          progressBar, threadAttachmentWrapper);
    }
    // The resource name of the ID that failed goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
