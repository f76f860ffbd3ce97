/*
 * Gives typed access to the car_settings_device_info_bottom_sheet layout: four text views, an
 * OmegaCenterIconButton and the LinearLayout root. inflate builds the view tree and passes it to
 * bind; bind looks up the five child ids in order and throws at the first that is missing, so a
 * returned binding has no null field.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public final class CarSettingsDeviceInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceDeviceCode;

  @NonNull
  public final TextView deviceDeviceMac;

  @NonNull
  public final TextView deviceFirmware;

  /**
   * Not found by id: bind stores the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout deviceInfoBottomSheet;

  @NonNull
  public final TextView deviceModelName;

  @NonNull
  public final OmegaCenterIconButton uploadFirmware;

  private CarSettingsDeviceInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceDeviceCode, @NonNull TextView deviceDeviceMac,
      @NonNull TextView deviceFirmware, @NonNull LinearLayout deviceInfoBottomSheet,
      @NonNull TextView deviceModelName, @NonNull OmegaCenterIconButton uploadFirmware) {
    this.rootView = rootView;
    this.deviceDeviceCode = deviceDeviceCode;
    this.deviceDeviceMac = deviceDeviceMac;
    this.deviceFirmware = deviceFirmware;
    this.deviceInfoBottomSheet = deviceInfoBottomSheet;
    this.deviceModelName = deviceModelName;
    this.uploadFirmware = uploadFirmware;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSettingsDeviceInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSettingsDeviceInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below when attachToParent
    // is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.car_settings_device_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSettingsDeviceInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.device_deviceCode;
      TextView deviceDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceDeviceCode == null) {
        break missingId;
      }

      // The id keeps the layout's mixed case, device_DeviceMac, while the field becomes
      // deviceDeviceMac.
      id = R.id.device_DeviceMac;
      TextView deviceDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (deviceDeviceMac == null) {
        break missingId;
      }

      id = R.id.device_firmware;
      TextView deviceFirmware = ViewBindings.findChildViewById(rootView, id);
      if (deviceFirmware == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; a different type throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout deviceInfoBottomSheet = (LinearLayout) rootView;

      id = R.id.device_model_name;
      TextView deviceModelName = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelName == null) {
        break missingId;
      }

      id = R.id.upload_firmware;
      OmegaCenterIconButton uploadFirmware = ViewBindings.findChildViewById(rootView, id);
      if (uploadFirmware == null) {
        break missingId;
      }

      return new CarSettingsDeviceInfoBottomSheetBinding((LinearLayout) rootView, deviceDeviceCode,
          deviceDeviceMac, deviceFirmware, deviceInfoBottomSheet, deviceModelName, uploadFirmware);
    }
    // After a break, id holds the first id not found; with only upload_firmware absent, the four
    // earlier lookups succeed and the message names upload_firmware.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
