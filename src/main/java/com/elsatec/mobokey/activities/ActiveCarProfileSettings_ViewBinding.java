/*
 * Binds the car-profile settings activity's view fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root.
 * The two-argument constructor finds each id under that root and casts it to the widget type its
 * field expects. unbind works once per binding: it nulls its own target first, so a second call
 * hits the state check and throws.
 */
package com.elsatec.mobokey.activities;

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

public class ActiveCarProfileSettings_ViewBinding implements Unbinder {
  private ActiveCarProfileSettings target;

  public ActiveCarProfileSettings_ViewBinding(ActiveCarProfileSettings target) {
    // The decor view holds the whole window, so the activity's layout must already be set for the
    // lookups below to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveCarProfileSettings_ViewBinding(ActiveCarProfileSettings target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view cannot be cast to
    // the given class; the quoted text names the field in that error. Field names such as
    // seekbarSelfTImer and SelfStartLayout must match the activity's declarations exactly.
    target.seekbarSelfTImer = Utils.findRequiredViewAsType(source, R.id.seekbar_self_stater_timer, "field 'seekbarSelfTImer'", BubbleSeekBar.class);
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
  }

  @Override
  public void unbind() {
    ActiveCarProfileSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check above
    // instead of nulling the fields twice.
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind must not use them.
    target.seekbarSelfTImer = null;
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
  }
}
