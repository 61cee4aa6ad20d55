package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Stand-in for the commons library's MyFloatingActionButton (not served here): a plain FloatingActionButton with the constructor that
 * layout inflation calls.
 */
public class MyFloatingActionButton extends FloatingActionButton {
  public MyFloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
