/*
 * Binds the CarSettingsHome view fields to views found by id in a given root view, and clears them
 * again in unbind. The constructor looks up each view with Utils.findRequiredViewAsType and
 * assigns it directly into the target's fields, so those fields must be reachable from this class.
 * unbind drops the target reference first and then nulls every bound field, so it can succeed only
 * once per binding.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;
import com.xw.repo.BubbleSeekBar;

public class CarSettingsHome_ViewBinding implements Unbinder {
  /**
   * Holds the target only between construction and unbind; a null here marks the binding as
   * already cleared.
   */
  private CarSettingsHome target;

  /**
   * Every lookup is required: a missing id or a view of another type fails at once, and the quoted
   * string names the field in that error.
   */
  public CarSettingsHome_ViewBinding(CarSettingsHome target, View source) {
    this.target = target;

    // Both seek bars are BubbleSeekBar views, and they are bound to two separate ids.
    target.seekbarSelfTImer = Utils.findRequiredViewAsType(source, R.id.seekbar_self_stater_timer, "field 'seekbarSelfTImer'", BubbleSeekBar.class);
    target.seekbarSelfTImer2 = Utils.findRequiredViewAsType(source, R.id.seekbar_self_stater_timer_2, "field 'seekbarSelfTImer2'", BubbleSeekBar.class);
    target.displaySelfTimer = Utils.findRequiredViewAsType(source, R.id.displaySelfTimer, "field 'displaySelfTimer'", TextView.class);
    target.keyPushStart = Utils.findRequiredViewAsType(source, R.id.keyPushStart, "field 'keyPushStart'", RadioGroup.class);
    target.keyStartBtn = Utils.findRequiredViewAsType(source, R.id.keyStart, "field 'keyStartBtn'", RadioButton.class);
    target.pushStartBtn = Utils.findRequiredViewAsType(source, R.id.pushStart, "field 'pushStartBtn'", RadioButton.class);
    target.deviceInfo = Utils.findRequiredViewAsType(source, R.id.avt_Cs_DeviceInfo, "field 'deviceInfo'", Button.class);
    target.closeActivity = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'closeActivity'", ImageView.class);
    target.wireResponseBtn = Utils.findRequiredViewAsType(source, R.id.wireResponse, "field 'wireResponseBtn'", RadioGroup.class);
    target.carTypeLayout = Utils.findRequiredViewAsType(source, R.id.carType_item, "field 'carTypeLayout'", CardView.class);
    target.layoutLockingMode = Utils.findRequiredViewAsType(source, R.id.layout_locking_mode, "field 'layoutLockingMode'", CardView.class);
    target.singleWireBtn = Utils.findRequiredViewAsType(source, R.id.singleWire, "field 'singleWireBtn'", RadioButton.class);
    target.doubleWireBtn = Utils.findRequiredViewAsType(source, R.id.doubleWire, "field 'doubleWireBtn'", RadioButton.class);
    target.layoutTrunk = Utils.findRequiredViewAsType(source, R.id.layout_trunk, "field 'layoutTrunk'", CardView.class);
    target.trunkOpen = Utils.findRequiredViewAsType(source, R.id.trunkOpen, "field 'trunkOpen'", RadioButton.class);
    target.trunkClose = Utils.findRequiredViewAsType(source, R.id.trunkClose, "field 'trunkClose'", RadioButton.class);
    target.SelfStartLayout = Utils.findRequiredViewAsType(source, R.id.SelfStartLayout, "field 'SelfStartLayout'", LinearLayout.class);
    target.llCarSettingsHome = Utils.findRequiredViewAsType(source, R.id.car_settings_home_click_listener, "field 'llCarSettingsHome'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets this.target be marked cleared before the fields are
    // released, and a second call throws instead of doing nothing.
    CarSettingsHome target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each field bound in the constructor has a matching null here, so the fragment keeps no view
    // references after unbind; a new binding needs a matching line in both places.
    target.seekbarSelfTImer = null;
    target.seekbarSelfTImer2 = null;
    target.displaySelfTimer = null;
    target.keyPushStart = null;
    target.keyStartBtn = null;
    target.pushStartBtn = null;
    target.deviceInfo = null;
    target.closeActivity = null;
    target.wireResponseBtn = null;
    target.carTypeLayout = null;
    target.layoutLockingMode = null;
    target.singleWireBtn = null;
    target.doubleWireBtn = null;
    target.layoutTrunk = null;
    target.trunkOpen = null;
    target.trunkClose = null;
    target.SelfStartLayout = null;
    target.llCarSettingsHome = null;
  }
}
