package com.qtalk.recyclerviewfastscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the RecyclerViewFastScroller library (not served here): a plain FrameLayout that
 * holds the list, with the constructor that layout inflation calls; it draws no scroll handle.
 */
public class RecyclerViewFastScroller extends FrameLayout {
  public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
