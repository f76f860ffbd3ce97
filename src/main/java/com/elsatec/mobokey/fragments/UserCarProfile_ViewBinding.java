/*
 * Connects the views of the UserCarProfile layout to that class's fields and clears them again.
 * The constructor resolves 25 ids in the source view, including buttons, image and text views,
 * cards and two radio groups with their buttons, and assigns each to the target. unbind reverses
 * every assignment and refuses to run twice. The constructor must therefore run first, with a
 * source view inflated from a layout that holds all of these ids.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public class UserCarProfile_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; this field is the sole record of whether the
   * bindings are still live.
   */
  private UserCarProfile target;

  /**
   * The lookups all run inside the constructor, so a layout lacking any one of these ids fails
   * here, before the target can touch any field. The quoted strings are used only to name the
   * field in that failure.
   */
  public UserCarProfile_ViewBinding(UserCarProfile target, View source) {
    this.target = target;

    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.backBtnUCP, "field 'imgBtnBack'", ImageView.class);
    target.rlCarProfileView = Utils.findRequiredViewAsType(source, R.id.rlUCP, "field 'rlCarProfileView'", RelativeLayout.class);
    target.cvCarImage = Utils.findRequiredViewAsType(source, R.id.carProfileCardView, "field 'cvCarImage'", CardView.class);
    target.imgEditCarImage = Utils.findRequiredViewAsType(source, R.id.imgEditBtn, "field 'imgEditCarImage'", ImageView.class);
    target.imgCarProfileImage = Utils.findRequiredViewAsType(source, R.id.imgCarProfile, "field 'imgCarProfileImage'", ImageView.class);
    target.txtCarName = Utils.findRequiredViewAsType(source, R.id.txtCarName, "field 'txtCarName'", TextView.class);
    target.imgEditCarName = Utils.findRequiredViewAsType(source, R.id.imgEditCarName, "field 'imgEditCarName'", ImageView.class);
    target.imgDisconnectDot = Utils.findRequiredViewAsType(source, R.id.imgDisconnectDot, "field 'imgDisconnectDot'", ImageView.class);
    target.txtCarStatus = Utils.findRequiredViewAsType(source, R.id.txtCarStatus, "field 'txtCarStatus'", TextView.class);
    target.txtDeviceName = Utils.findRequiredViewAsType(source, R.id.txtDeviceName, "field 'txtDeviceName'", TextView.class);
    // The five action buttons and the delete button are bound as OmegaCenterIconButton, so the
    // layout must declare that class for these ids or the typed lookup fails.
    target.btnDisconnectCar = Utils.findRequiredViewAsType(source, R.id.btnDisconnectCar, "field 'btnDisconnectCar'", OmegaCenterIconButton.class);
    target.btnCarLocation = Utils.findRequiredViewAsType(source, R.id.btnCarLocation, "field 'btnCarLocation'", OmegaCenterIconButton.class);
    target.btnShareCurrentCar = Utils.findRequiredViewAsType(source, R.id.btnShareCurrentCar, "field 'btnShareCurrentCar'", OmegaCenterIconButton.class);
    target.btnCurrentCarHistory = Utils.findRequiredViewAsType(source, R.id.btnCurrentCarHistory, "field 'btnCurrentCarHistory'", OmegaCenterIconButton.class);
    target.btnCurrentCarSettings = Utils.findRequiredViewAsType(source, R.id.btnCurrentCarSettings, "field 'btnCurrentCarSettings'", OmegaCenterIconButton.class);
    target.cvOperationalModeLayout = Utils.findRequiredViewAsType(source, R.id.cvOperationalModeLayout, "field 'cvOperationalModeLayout'", CardView.class);
    // Each radio group is bound together with its two buttons, so the target can read the checked
    // state either through the group or through a single button.
    target.radGroupOperationMode = Utils.findRequiredViewAsType(source, R.id.radGroupOperationMode, "field 'radGroupOperationMode'", RadioGroup.class);
    target.radBtnApp = Utils.findRequiredViewAsType(source, R.id.radBtnApp, "field 'radBtnApp'", RadioButton.class);
    target.radBtnkey = Utils.findRequiredViewAsType(source, R.id.radBtnkey, "field 'radBtnkey'", RadioButton.class);
    target.cvEngineDeactivateLayout = Utils.findRequiredViewAsType(source, R.id.cvEngineDeactivateLayout, "field 'cvEngineDeactivateLayout'", CardView.class);
    target.radGroupEngineOnOff = Utils.findRequiredViewAsType(source, R.id.radGroupEngineOnOff, "field 'radGroupEngineOnOff'", RadioGroup.class);
    target.radBtnEngineOn = Utils.findRequiredViewAsType(source, R.id.radBtnEngineOn, "field 'radBtnEngineOn'", RadioButton.class);
    target.radBtnEngineOff = Utils.findRequiredViewAsType(source, R.id.radBtnEngineOff, "field 'radBtnEngineOff'", RadioButton.class);
    target.btnDeleteCurrentCar = Utils.findRequiredViewAsType(source, R.id.btnDeleteCurrentCar, "field 'btnDeleteCurrentCar'", OmegaCenterIconButton.class);
    // llUserCarProfile is the last field bound here. A field added to the target needs a line here
    // and a matching null line in unbind.
    target.llUserCarProfile = Utils.findRequiredViewAsType(source, R.id.llUserCarProfile, "field 'llUserCarProfile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserCarProfile target = this.target;
    // Throws on a repeated call. Clearing this.target before the fields means no state is left
    // that would let a second call go through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the views. Any later use of one of
    // these fields by the target meets null.
    target.imgBtnBack = null;
    target.rlCarProfileView = null;
    target.cvCarImage = null;
    target.imgEditCarImage = null;
    target.imgCarProfileImage = null;
    target.txtCarName = null;
    target.imgEditCarName = null;
    target.imgDisconnectDot = null;
    target.txtCarStatus = null;
    target.txtDeviceName = null;
    target.btnDisconnectCar = null;
    target.btnCarLocation = null;
    target.btnShareCurrentCar = null;
    target.btnCurrentCarHistory = null;
    target.btnCurrentCarSettings = null;
    target.cvOperationalModeLayout = null;
    target.radGroupOperationMode = null;
    target.radBtnApp = null;
    target.radBtnkey = null;
    target.cvEngineDeactivateLayout = null;
    target.radGroupEngineOnOff = null;
    target.radBtnEngineOn = null;
    target.radBtnEngineOff = null;
    target.btnDeleteCurrentCar = null;
    target.llUserCarProfile = null;
  }
}
