/*
 * Wraps the inflated required-permissions layout so callers reach its views through typed fields
 * instead of repeated id lookups. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up each listed id beneath that root, stops at the first id it cannot find
 * and throws with that id's resource name, and otherwise passes all the views to the private
 * constructor. The root must be a NestedScrollView, because bind casts it without checking. Every
 * field is assigned once at construction, and a binding is returned only after every lookup has
 * succeeded.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

@SuppressWarnings("NullableProblems")
public final class FragmentRequiredPermissionsSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioButton batteryOptimizationPermissionOff;

  @NonNull
  public final RadioButton batteryOptimizationPermissionOn;

  @NonNull
  public final RadioButton batteryPermissionOff;

  @NonNull
  public final RadioButton batteryPermissionOn;

  @NonNull
  public final RadioButton bluetoothPermissionOff;

  @NonNull
  public final RadioButton bluetoothPermissionOn;

  @NonNull
  public final RadioButton cameraPermissionOff;

  @NonNull
  public final RadioButton cameraPermissionOn;

  @NonNull
  public final NestedScrollView checkPermScrollView;

  @NonNull
  public final ImageView checkPermissionBackBtn;

  @NonNull
  public final RadioButton externalStoragePermissionOff;

  @NonNull
  public final RadioButton externalStoragePermissionOn;

  @NonNull
  public final RadioButton gpsPermissionOff;

  @NonNull
  public final RadioButton gpsPermissionOn;

  @NonNull
  public final RadioButton locationPermissionOff;

  @NonNull
  public final RadioButton locationPermissionOn;

  @NonNull
  public final ImageView needHelpLogo;

  @NonNull
  public final RadioButton notificationPermissionOff;

  @NonNull
  public final RadioButton notificationPermissionOn;

  /**
   * Private, so instances come only from bind, whose null checks ensure that every argument is
   * non-null. The constructor itself checks nothing and only stores each reference.
   */
  private FragmentRequiredPermissionsSettingsBinding(@NonNull NestedScrollView rootView,
                                                     @NonNull RadioButton batteryOptimizationPermissionOff,
                                                     @NonNull RadioButton batteryOptimizationPermissionOn,
                                                     @NonNull RadioButton batteryPermissionOff,
                                                     @NonNull RadioButton batteryPermissionOn,
                                                     @NonNull RadioButton bluetoothPermissionOff,
                                                     @NonNull RadioButton bluetoothPermissionOn,
                                                     @NonNull RadioButton cameraPermissionOff,
                                                     @NonNull RadioButton cameraPermissionOn,
                                                     @NonNull NestedScrollView checkPermScrollView,
                                                     @NonNull ImageView checkPermissionBackBtn,
                                                     @NonNull RadioButton externalStoragePermissionOff,
                                                     @NonNull RadioButton externalStoragePermissionOn,
                                                     @NonNull RadioButton gpsPermissionOff,
                                                     @NonNull RadioButton gpsPermissionOn,
                                                     @NonNull RadioButton locationPermissionOff,
                                                     @NonNull RadioButton locationPermissionOn,
                                                     @NonNull ImageView needHelpLogo,
                                                     @NonNull RadioButton notificationPermissionOff,
                                                     @NonNull RadioButton notificationPermissionOn) {
    this.rootView = rootView;
    this.batteryOptimizationPermissionOff = batteryOptimizationPermissionOff;
    this.batteryOptimizationPermissionOn = batteryOptimizationPermissionOn;
    this.batteryPermissionOff = batteryPermissionOff;
    this.batteryPermissionOn = batteryPermissionOn;
    this.bluetoothPermissionOff = bluetoothPermissionOff;
    this.bluetoothPermissionOn = bluetoothPermissionOn;
    this.cameraPermissionOff = cameraPermissionOff;
    this.cameraPermissionOn = cameraPermissionOn;
    this.checkPermScrollView = checkPermScrollView;
    this.checkPermissionBackBtn = checkPermissionBackBtn;
    this.externalStoragePermissionOff = externalStoragePermissionOff;
    this.externalStoragePermissionOn = externalStoragePermissionOn;
    this.gpsPermissionOff = gpsPermissionOff;
    this.gpsPermissionOn = gpsPermissionOn;
    this.locationPermissionOff = locationPermissionOff;
    this.locationPermissionOn = locationPermissionOn;
    this.needHelpLogo = needHelpLogo;
    this.notificationPermissionOff = notificationPermissionOff;
    this.notificationPermissionOn = notificationPermissionOn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind received as the inflated root, which is also the view
    // held in checkPermScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentRequiredPermissionsSettingsBinding inflate(@NonNull
                                                                   LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container. The caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequiredPermissionsSettingsBinding inflate(@NonNull
                                                                   LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply layout parameters while the call still
    // returns the inflated root. With true, LayoutInflater would return parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_required_permissions_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly. The single-argument overload never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequiredPermissionsSettingsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.battery_optimization_permission_off;
      RadioButton batteryOptimizationPermissionOff = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationPermissionOff == null) {
        break missingId;
      }

      id = R.id.battery_optimization_permission_on;
      RadioButton batteryOptimizationPermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationPermissionOn == null) {
        break missingId;
      }

      id = R.id.battery_permission_off;
      RadioButton batteryPermissionOff = ViewBindings.findChildViewById(rootView, id);
      if (batteryPermissionOff == null) {
        break missingId;
      }

      id = R.id.battery_permission_on;
      RadioButton batteryPermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (batteryPermissionOn == null) {
        break missingId;
      }

      id = R.id.bluetooth_permission_off;
      RadioButton bluetoothPermissionOff = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPermissionOff == null) {
        break missingId;
      }

      id = R.id.bluetooth_permission_on;
      RadioButton bluetoothPermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPermissionOn == null) {
        break missingId;
      }

      id = R.id.camera_permission_off;
      RadioButton cameraPermissionOff = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionOff == null) {
        break missingId;
      }

      id = R.id.camera_permission_on;
      RadioButton cameraPermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionOn == null) {
        break missingId;
      }

      // No lookup happens here: the scroll view field is the root itself. The cast throws
      // ClassCastException when the root is of another type, and it does so after the camera
      // lookups but before the remaining ones.
      NestedScrollView checkPermScrollView = (NestedScrollView) rootView;

      id = R.id.check_permission_back_btn;
      ImageView checkPermissionBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkPermissionBackBtn == null) {
        break missingId;
      }

      id = R.id.external_storage_permission_off;
      RadioButton externalStoragePermissionOff = ViewBindings.findChildViewById(rootView, id);
      if (externalStoragePermissionOff == null) {
        break missingId;
      }

      id = R.id.external_storage_permission_on;
      RadioButton externalStoragePermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (externalStoragePermissionOn == null) {
        break missingId;
      }

      id = R.id.gps_permission_off;
      RadioButton gpsPermissionOff = ViewBindings.findChildViewById(rootView, id);
      if (gpsPermissionOff == null) {
        break missingId;
      }

      id = R.id.gps_permission_on;
      RadioButton gpsPermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (gpsPermissionOn == null) {
        break missingId;
      }

      id = R.id.location_permission_off;
      RadioButton locationPermissionOff = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionOff == null) {
        break missingId;
      }

      id = R.id.location_permission_on;
      RadioButton locationPermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionOn == null) {
        break missingId;
      }

      id = R.id.need_help_logo;
      ImageView needHelpLogo = ViewBindings.findChildViewById(rootView, id);
      if (needHelpLogo == null) {
        break missingId;
      }

      id = R.id.notification_permission_off;
      RadioButton notificationPermissionOff = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionOff == null) {
        break missingId;
      }

      id = R.id.notification_permission_on;
      RadioButton notificationPermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionOn == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast again for the rootView
      // parameter, so rootView and checkPermScrollView end up as one object.
      return new FragmentRequiredPermissionsSettingsBinding((NestedScrollView) rootView,
          batteryOptimizationPermissionOff, batteryOptimizationPermissionOn, batteryPermissionOff,
          batteryPermissionOn, bluetoothPermissionOff, bluetoothPermissionOn, cameraPermissionOff,
          cameraPermissionOn, checkPermScrollView, checkPermissionBackBtn,
          externalStoragePermissionOff, externalStoragePermissionOn, gpsPermissionOff,
          gpsPermissionOn, locationPermissionOff, locationPermissionOn, needHelpLogo,
          notificationPermissionOff, notificationPermissionOn);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.elsatec.mobokey:id/need_help_logo, so the message names the exact layout id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of producing a partial binding,
    // so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
