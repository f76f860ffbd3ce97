/*
 * ButterKnife binding for RegulerKeyUpdated: the constructor looks up the back image, the key
 * field and the submit text by id in the inflated view and assigns them to the fragment's fields,
 * and unbind clears them again.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class RegulerKeyUpdated_ViewBinding implements Unbinder {
  private RegulerKeyUpdated target;

  public RegulerKeyUpdated_ViewBinding(RegulerKeyUpdated target, View source) {
    this.target = target;

    target.backPressKey = Utils.findRequiredViewAsType(source, R.id.backToSetting, "field 'backPressKey'", ImageView.class);
    target.getSecurityKey = Utils.findRequiredViewAsType(source, R.id.securityKeyField, "field 'getSecurityKey'", EditText.class);
    target.getEnteredKey = Utils.findRequiredViewAsType(source, R.id.getValueFromFiled, "field 'getEnteredKey'", TextView.class);
  }

  @Override
  public void unbind() {
    RegulerKeyUpdated target = this.target;
    // A second unbind call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPressKey = null;
    target.getSecurityKey = null;
    target.getEnteredKey = null;
  }
}
