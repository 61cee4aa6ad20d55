package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Stand-in for the commons library's MyAppBarLayout (not served here): a plain AppBarLayout with the constructor that
 * layout inflation calls.
 */
public class MyAppBarLayout extends AppBarLayout {
  public MyAppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
