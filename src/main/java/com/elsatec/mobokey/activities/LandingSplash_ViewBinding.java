/*
 * Binds the turn-on button from the activity's view tree into LandingSplash.turnOn_btn and clears
 * it again on unbind. The one-argument constructor searches from the window's decor view; unbind
 * nulls target on its first call, so a second call throws.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class LandingSplash_ViewBinding implements Unbinder {
  private LandingSplash target;

  public LandingSplash_ViewBinding(LandingSplash target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandingSplash_ViewBinding(LandingSplash target, View source) {
    this.target = target;

    target.turnOn_btn = Utils.findRequiredViewAsType(source, R.id.turnOn_btn, "field 'turnOn_btn'", Button.class);
  }

  @Override
  public void unbind() {
    LandingSplash target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnOn_btn = null;
  }
}
