/*
 * Binds the permission-settings screen's back arrow and its on/off radio-button pairs (location,
 * notification, camera, external storage, Bluetooth, GPS, battery saver, battery optimization) to
 * fields of a RequiredPermissionsSettings, and clears them again. The constructor looks up each
 * view by id in the given root and assigns it straight to the target's field. unbind() then nulls
 * the same fields so the target stops holding the views. The constructor runs once per inflated
 * view tree, and unbind() may be called only once per binding.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class RequiredPermissionsSettings_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null marks the binding as already released.
   */
  private RequiredPermissionsSettings target;

  /**
   * source must be the inflated root that holds every listed id. findRequiredViewAsType fails with
   * an exception naming the field (the quoted text) when an id is missing or its view has another
   * type, so a layout that drops one of these views breaks binding at once rather than leaving a
   * null field.
   */
  public RequiredPermissionsSettings_ViewBinding(RequiredPermissionsSettings target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.check_permission_back_btn, "field 'iv_back'", ImageView.class);
    target.btnLocationOn = Utils.findRequiredViewAsType(source, R.id.location_permission_on, "field 'btnLocationOn'", RadioButton.class);
    target.btnLocationOff = Utils.findRequiredViewAsType(source, R.id.location_permission_off, "field 'btnLocationOff'", RadioButton.class);
    target.btnNotificationOn = Utils.findRequiredViewAsType(source, R.id.notification_permission_on, "field 'btnNotificationOn'", RadioButton.class);
    target.btnNotificationOff = Utils.findRequiredViewAsType(source, R.id.notification_permission_off, "field 'btnNotificationOff'", RadioButton.class);
    target.btnCameraOn = Utils.findRequiredViewAsType(source, R.id.camera_permission_on, "field 'btnCameraOn'", RadioButton.class);
    target.btnCameraOff = Utils.findRequiredViewAsType(source, R.id.camera_permission_off, "field 'btnCameraOff'", RadioButton.class);
    target.btnExternalStorageOn = Utils.findRequiredViewAsType(source, R.id.external_storage_permission_on, "field 'btnExternalStorageOn'", RadioButton.class);
    target.btnExternalStorageOff = Utils.findRequiredViewAsType(source, R.id.external_storage_permission_off, "field 'btnExternalStorageOff'", RadioButton.class);
    target.btnBluetoothOn = Utils.findRequiredViewAsType(source, R.id.bluetooth_permission_on, "field 'btnBluetoothOn'", RadioButton.class);
    target.btnBluetoothOff = Utils.findRequiredViewAsType(source, R.id.bluetooth_permission_off, "field 'btnBluetoothOff'", RadioButton.class);
    target.btnGpsOn = Utils.findRequiredViewAsType(source, R.id.gps_permission_on, "field 'btnGpsOn'", RadioButton.class);
    target.btnGpsOff = Utils.findRequiredViewAsType(source, R.id.gps_permission_off, "field 'btnGpsOff'", RadioButton.class);
    target.btnBatterySaverOn = Utils.findRequiredViewAsType(source, R.id.battery_permission_on, "field 'btnBatterySaverOn'", RadioButton.class);
    target.btnBatterySaverOff = Utils.findRequiredViewAsType(source, R.id.battery_permission_off, "field 'btnBatterySaverOff'", RadioButton.class);
    target.btnBatteryOptimizationOn = Utils.findRequiredViewAsType(source, R.id.battery_optimization_permission_on, "field 'btnBatteryOptimizationOn'", RadioButton.class);
    target.btnBatteryOptimizationOff = Utils.findRequiredViewAsType(source, R.id.battery_optimization_permission_off, "field 'btnBatteryOptimizationOff'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Copies the target and clears this.target before touching any field, so a second unbind()
    // hits the null check and throws IllegalStateException instead of running again.
    RequiredPermissionsSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the sixteen fields set in the constructor; a field added there has to be
    // cleared here too.
    target.iv_back = null;
    target.btnLocationOn = null;
    target.btnLocationOff = null;
    target.btnNotificationOn = null;
    target.btnNotificationOff = null;
    target.btnCameraOn = null;
    target.btnCameraOff = null;
    target.btnExternalStorageOn = null;
    target.btnExternalStorageOff = null;
    target.btnBluetoothOn = null;
    target.btnBluetoothOff = null;
    target.btnGpsOn = null;
    target.btnGpsOff = null;
    target.btnBatterySaverOn = null;
    target.btnBatterySaverOff = null;
    target.btnBatteryOptimizationOn = null;
    target.btnBatteryOptimizationOff = null;
  }
}
