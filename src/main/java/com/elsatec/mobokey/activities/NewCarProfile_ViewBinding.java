/*
 * Fills twenty-three view fields of NewCarProfile from its layout, each by id and checked type,
 * and clears all of them on unbind. The fields cover the car card, image and texts, a back icon,
 * six library action buttons, two radio groups with four radio buttons, and two card sections. The
 * constructor taking only the activity searches from the window's decor view; unbind nulls target
 * first, so calling it twice throws.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public class NewCarProfile_ViewBinding implements Unbinder {
  private NewCarProfile target;

  public NewCarProfile_ViewBinding(NewCarProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCarProfile_ViewBinding(NewCarProfile target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view is not of the
    // stated class, naming the quoted field in its message; choseCarImage holds a CardView, not an
    // image view.
    target.choseCarImage = Utils.findRequiredViewAsType(source, R.id.carProfileCardView, "field 'choseCarImage'", CardView.class);
    target.ChooseCarImageIcon = Utils.findRequiredViewAsType(source, R.id.editCarImageIcon, "field 'ChooseCarImageIcon'", ImageView.class);
    target.carImageView = Utils.findRequiredViewAsType(source, R.id.carProfileImage, "field 'carImageView'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carProfileName, "field 'carName'", TextView.class);
    target.editCarName = Utils.findRequiredViewAsType(source, R.id.editCarName, "field 'editCarName'", ImageView.class);
    // Several fields do not share their id's name, for example carStatusDot from disconnect_car,
    // KeyModes from haptic_btn_response1 and appModeRadio from app, so a layout id rename has to
    // be carried over here.
    target.carStatusDot = Utils.findRequiredViewAsType(source, R.id.disconnect_car, "field 'carStatusDot'", ImageView.class);
    target.carStatusText = Utils.findRequiredViewAsType(source, R.id.myCarProfileStatus, "field 'carStatusText'", TextView.class);
    target.carDeviceName = Utils.findRequiredViewAsType(source, R.id.carDeviceName, "field 'carDeviceName'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.carSettingsBack, "field 'goBack'", ImageView.class);
    // These buttons use a class from an outside library, so the layout must declare these ids with
    // that same widget type or the type check fails.
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.carLocation, "field 'btnLocation'", OmegaCenterIconButton.class);
    target.shareCarData = Utils.findRequiredViewAsType(source, R.id.shareCarData, "field 'shareCarData'", OmegaCenterIconButton.class);
    target.carHistory = Utils.findRequiredViewAsType(source, R.id.carHistory, "field 'carHistory'", OmegaCenterIconButton.class);
    target.disconnectMyCar = Utils.findRequiredViewAsType(source, R.id.disconnectMyCar, "field 'disconnectMyCar'", OmegaCenterIconButton.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.main_activity_car_profile_settings, "field 'settingsBtn'", OmegaCenterIconButton.class);
    target.KeyModes = Utils.findRequiredViewAsType(source, R.id.haptic_btn_response1, "field 'KeyModes'", RadioGroup.class);
    target.engineActivateAndDeActivate = Utils.findRequiredViewAsType(source, R.id.engineActiveAndDeactiveGroup, "field 'engineActivateAndDeActivate'", RadioGroup.class);
    target.layoutEngineDeactivate = Utils.findRequiredViewAsType(source, R.id.layout_engineDeactivate, "field 'layoutEngineDeactivate'", CardView.class);
    // The radio buttons are bound on their own as well as through their groups, so the activity
    // holds a direct handle to each choice.
    target.engineOn = Utils.findRequiredViewAsType(source, R.id.engineOn, "field 'engineOn'", RadioButton.class);
    target.engineOff = Utils.findRequiredViewAsType(source, R.id.engineOff, "field 'engineOff'", RadioButton.class);
    target.operationalMode = Utils.findRequiredViewAsType(source, R.id.operationalMode, "field 'operationalMode'", CardView.class);
    target.appModeRadio = Utils.findRequiredViewAsType(source, R.id.app, "field 'appModeRadio'", RadioButton.class);
    target.keyModeRadio = Utils.findRequiredViewAsType(source, R.id.key, "field 'keyModeRadio'", RadioButton.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteMyCar, "field 'deleteButton'", OmegaCenterIconButton.class);
  }

  @Override
  public void unbind() {
    NewCarProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; a field added above
    // needs a matching line here.
    target.choseCarImage = null;
    target.ChooseCarImageIcon = null;
    target.carImageView = null;
    target.carName = null;
    target.editCarName = null;
    target.carStatusDot = null;
    target.carStatusText = null;
    target.carDeviceName = null;
    target.goBack = null;
    target.btnLocation = null;
    target.shareCarData = null;
    target.carHistory = null;
    target.disconnectMyCar = null;
    target.settingsBtn = null;
    target.KeyModes = null;
    target.engineActivateAndDeActivate = null;
    target.layoutEngineDeactivate = null;
    target.engineOn = null;
    target.engineOff = null;
    target.operationalMode = null;
    target.appModeRadio = null;
    target.keyModeRadio = null;
    target.deleteButton = null;
  }
}
