/*
 * Binds the Security fragment's key-change rows, back arrow, auto-lock and engine-kill radio
 * groups and buttons, timer label, slider row and auto-lock card to its annotated fields, and
 * later releases them. The constructor finds each view by id in the inflated root and assigns it.
 * unbind() nulls the same fields once, so the fragment no longer holds the views.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class Security_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); null marks the binding as released.
   */
  private Security target;

  /**
   * Every id has to exist in source with the stated type. Otherwise findRequiredViewAsType throws
   * an exception naming the field, so Security's onCreateView fails at bind time, before any
   * listener is attached.
   */
  public Security_ViewBinding(Security target, View source) {
    this.target = target;

    target.changeRagularKey = Utils.findRequiredViewAsType(source, R.id.changeRegularKey, "field 'changeRagularKey'", LinearLayout.class);
    target.changeMasterKey = Utils.findRequiredViewAsType(source, R.id.changeMasterKey, "field 'changeMasterKey'", LinearLayout.class);
    target.backPress = Utils.findRequiredViewAsType(source, R.id.backArrowSecurity, "field 'backPress'", ImageView.class);
    target.autoLockDoorGroup = Utils.findRequiredViewAsType(source, R.id.switchLockOnDisconnect, "field 'autoLockDoorGroup'", RadioGroup.class);
    target.switchLockOnDisconnectOff = Utils.findRequiredViewAsType(source, R.id.switchLockOnDisconnectOff, "field 'switchLockOnDisconnectOff'", RadioButton.class);
    target.switchLockOnDisconnectOn = Utils.findRequiredViewAsType(source, R.id.switchLockOnDisconnectOn, "field 'switchLockOnDisconnectOn'", RadioButton.class);
    target.switchEngineKillGroupOff = Utils.findRequiredViewAsType(source, R.id.switchEngineKillGroupOff, "field 'switchEngineKillGroupOff'", RadioButton.class);
    target.switchEngineKillGroupOn = Utils.findRequiredViewAsType(source, R.id.switchEngineKillGroupOn, "field 'switchEngineKillGroupOn'", RadioButton.class);
    target.switchEngineKillGroup = Utils.findRequiredViewAsType(source, R.id.switchEngineKillGroup, "field 'switchEngineKillGroup'", RadioGroup.class);
    target.seekBarValues = Utils.findRequiredViewAsType(source, R.id.seekbar_values, "field 'seekBarValues'", TextView.class);
    target.secSeekBarLayoutSecurity = Utils.findRequiredViewAsType(source, R.id.sec_SeekBar_Layout_Security, "field 'secSeekBarLayoutSecurity'", LinearLayout.class);
    target.autoLockLayout = Utils.findRequiredViewAsType(source, R.id.autoLockLayout, "field 'autoLockLayout'", CardView.class);
  }

  @Override
  public void unbind() {
    Security target = this.target;
    // this.target is cleared before the fields, so a repeated unbind() throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the twelve fields set in the constructor. Fields that Security fills itself
    // in init(), such as layoutAutoSecurityMain, are not touched here.
    target.changeRagularKey = null;
    target.changeMasterKey = null;
    target.backPress = null;
    target.autoLockDoorGroup = null;
    target.switchLockOnDisconnectOff = null;
    target.switchLockOnDisconnectOn = null;
    target.switchEngineKillGroupOff = null;
    target.switchEngineKillGroupOn = null;
    target.switchEngineKillGroup = null;
    target.seekBarValues = null;
    target.secSeekBarLayoutSecurity = null;
    target.autoLockLayout = null;
  }
}
