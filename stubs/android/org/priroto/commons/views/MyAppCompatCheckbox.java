package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Stand-in for the commons library's MyAppCompatCheckbox (not served here): a plain AppCompatCheckBox with the constructor that
 * layout inflation calls.
 */
public class MyAppCompatCheckbox extends AppCompatCheckBox {
  public MyAppCompatCheckbox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
