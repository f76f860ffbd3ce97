/*
 * Attaches the back image, security-key input and entered-key text views from a ChangeMasterKey
 * screen to its fields, and detaches them again. The one-argument constructor searches the
 * activity's window decor view. unbind nulls the three fields and works only once, because it
 * clears target first and a second call throws.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class ChangeMasterKey_ViewBinding implements Unbinder {
  private ChangeMasterKey target;

  public ChangeMasterKey_ViewBinding(ChangeMasterKey target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMasterKey_ViewBinding(ChangeMasterKey target, View source) {
    this.target = target;

    // The ids differ from the field names; findRequiredViewAsType fails with the quoted field
    // description if an id is absent or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.backToSettingMaster, "field 'back'", ImageView.class);
    target.getSecurityKey = Utils.findRequiredViewAsType(source, R.id.securityKeyField, "field 'getSecurityKey'", EditText.class);
    target.getEnteredKey = Utils.findRequiredViewAsType(source, R.id.getValueFromFiled, "field 'getEnteredKey'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeMasterKey target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.getSecurityKey = null;
    target.getEnteredKey = null;
  }
}
