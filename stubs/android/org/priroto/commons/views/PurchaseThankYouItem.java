package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Stand-in for the commons library's PurchaseThankYouItem (not served here): a plain LinearLayout with the constructor that
 * layout inflation calls.
 */
public class PurchaseThankYouItem extends LinearLayout {
  public PurchaseThankYouItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
