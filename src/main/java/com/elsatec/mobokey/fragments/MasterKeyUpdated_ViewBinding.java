/*
 * Looks up the fragment's three bound views in the inflated layout and assigns them to its fields,
 * failing if an id is missing or has the wrong type. unbind sets those fields back to null.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class MasterKeyUpdated_ViewBinding implements Unbinder {
  private MasterKeyUpdated target;

  public MasterKeyUpdated_ViewBinding(MasterKeyUpdated target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.backToSettingMaster, "field 'back'", ImageView.class);
    target.getSecurityKey = Utils.findRequiredViewAsType(source, R.id.securityKeyFieldMaster, "field 'getSecurityKey'", EditText.class);
    target.getEnteredKey = Utils.findRequiredViewAsType(source, R.id.getValueFromFiledMaster, "field 'getEnteredKey'", TextView.class);
  }

  @Override
  public void unbind() {
    MasterKeyUpdated target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.getSecurityKey = null;
    target.getEnteredKey = null;
  }
}
