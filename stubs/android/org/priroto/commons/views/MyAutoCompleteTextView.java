package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Stand-in for the commons library's MyAutoCompleteTextView (not served here): a plain AppCompatAutoCompleteTextView with the constructor that
 * layout inflation calls.
 */
public class MyAutoCompleteTextView extends AppCompatAutoCompleteTextView {
  public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
