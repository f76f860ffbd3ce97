/*
 * Connects the Proximity fragment's @BindView fields to views in its inflated layout and clears
 * them again. ButterKnife.bind in Proximity.onCreateView creates it. The constructor looks up each
 * annotated view by id and type, and unbind clears the same nine fields.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class Proximity_ViewBinding implements Unbinder {
  private Proximity target;

  public Proximity_ViewBinding(Proximity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.backPress = Utils.findRequiredViewAsType(source, R.id.backArrowProximity, "field 'backPress'", ImageView.class);
    target.switch_auto_lock_unlock_Group = Utils.findRequiredViewAsType(source, R.id.switch_auto_lock_unlock_Group, "field 'switch_auto_lock_unlock_Group'", RadioGroup.class);
    target.switch_auto_lock_unlock_btn_Off = Utils.findRequiredViewAsType(source, R.id.switch_auto_lock_unlock_btn_Off, "field 'switch_auto_lock_unlock_btn_Off'", RadioButton.class);
    target.switch_auto_lock_unlock_btn_On = Utils.findRequiredViewAsType(source, R.id.switch_auto_lock_unlock_btn_On, "field 'switch_auto_lock_unlock_btn_On'", RadioButton.class);
    target.sw_StartStop_Group = Utils.findRequiredViewAsType(source, R.id.sw_StartStop_Group, "field 'sw_StartStop_Group'", RadioGroup.class);
    target.sw_StartStop_btn_Off = Utils.findRequiredViewAsType(source, R.id.sw_StartStop_btn_Off, "field 'sw_StartStop_btn_Off'", RadioButton.class);
    target.sw_StartStop_btn_On = Utils.findRequiredViewAsType(source, R.id.sw_StartStop_btn_On, "field 'sw_StartStop_btn_On'", RadioButton.class);
    target.cautionText = Utils.findRequiredViewAsType(source, R.id.note_auto_start_caution, "field 'cautionText'", TextView.class);
    target.tvProxLockUnlock = Utils.findRequiredViewAsType(source, R.id.tvProxLockUnlock, "field 'tvProxLockUnlock'", TextView.class);
  }

  @Override
  public void unbind() {
    Proximity target = this.target;
    // The first call clears target, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPress = null;
    target.switch_auto_lock_unlock_Group = null;
    target.switch_auto_lock_unlock_btn_Off = null;
    target.switch_auto_lock_unlock_btn_On = null;
    target.sw_StartStop_Group = null;
    target.sw_StartStop_btn_Off = null;
    target.sw_StartStop_btn_On = null;
    target.cautionText = null;
    target.tvProxLockUnlock = null;
  }
}
