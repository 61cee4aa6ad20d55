package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for the commons library's MyTextInputLayout (not served here): a plain TextInputLayout with the constructor that
 * layout inflation calls.
 */
public class MyTextInputLayout extends TextInputLayout {
  public MyTextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
