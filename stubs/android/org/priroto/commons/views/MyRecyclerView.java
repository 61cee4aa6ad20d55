package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the commons library's MyRecyclerView (not served here): a plain RecyclerView with the constructor that
 * layout inflation calls.
 */
public class MyRecyclerView extends RecyclerView {
  public MyRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
