/*
 * Binds the car profile activity's annotated view fields to the views with matching ids and clears
 * them on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches the given root and casts each view to its field's type. The binding holds its
 * target until unbind, which may run only once.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public class CarProfile_ViewBinding implements Unbinder {
  private CarProfile target;

  public CarProfile_ViewBinding(CarProfile target) {
    // The decor view contains the whole window, so setContentView must already have run for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public CarProfile_ViewBinding(CarProfile target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the given type; the quoted
    // name appears in that error.
    target.carName = Utils.findRequiredViewAsType(source, R.id.carProfileName, "field 'carName'", TextView.class);
    target.connectionStatusLayout = Utils.findRequiredViewAsType(source, R.id.layout_connection_status, "field 'connectionStatusLayout'", OmegaCenterIconButton.class);
    target.carShareHistory = Utils.findRequiredViewAsType(source, R.id.carShareHistory, "field 'carShareHistory'", OmegaCenterIconButton.class);
    target.btn_delete_car = Utils.findRequiredViewAsType(source, R.id.btn_delete_car, "field 'btn_delete_car'", OmegaCenterIconButton.class);
    target.carBottomSheetPic = Utils.findRequiredViewAsType(source, R.id.carProfilePic, "field 'carBottomSheetPic'", ImageView.class);
    target.btnEditTime = Utils.findRequiredViewAsType(source, R.id.btn_sbm_endTimeEdit, "field 'btnEditTime'", Button.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.profile_flipper, "field 'viewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    CarProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw at the check above.
    this.target = null;

    target.carName = null;
    target.connectionStatusLayout = null;
    target.carShareHistory = null;
    target.btn_delete_car = null;
    target.carBottomSheetPic = null;
    target.btnEditTime = null;
    target.viewFlipper = null;
  }
}
