package org.priroto.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Stand-in for the commons library's MyMaterialSwitch (not served here): a plain SwitchMaterial with the constructor that
 * layout inflation calls.
 */
public class MyMaterialSwitch extends SwitchMaterial {
  public MyMaterialSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
