package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/**
 * Stand-in for the commons library's MyTextView (not served here): a plain TextView with the constructor that
 * layout inflation calls.
 */
public class MyTextView extends TextView {
  public MyTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
