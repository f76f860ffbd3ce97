/*
 * Binds the car profile layout whose LinearLayout root holds five OmegaCenterIconButton children,
 * exposing each as a final field. Inflation through either inflate overload ends in bind. bind
 * resolves the buttons by id and either returns a complete binding or throws, naming the first id
 * it could not find.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public final class CarProfileMyCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OmegaCenterIconButton btnDeleteCar;

  @NonNull
  public final OmegaCenterIconButton carShareHistory;

  @NonNull
  public final OmegaCenterIconButton layoutCarLocation;

  @NonNull
  public final OmegaCenterIconButton layoutCarShare;

  @NonNull
  public final OmegaCenterIconButton layoutConnectionStatus;

  private CarProfileMyCarBinding(@NonNull LinearLayout rootView,
      @NonNull OmegaCenterIconButton btnDeleteCar,
      @NonNull OmegaCenterIconButton carShareHistory,
      @NonNull OmegaCenterIconButton layoutCarLocation,
      @NonNull OmegaCenterIconButton layoutCarShare,
      @NonNull OmegaCenterIconButton layoutConnectionStatus) {
    this.rootView = rootView;
    this.btnDeleteCar = btnDeleteCar;
    this.carShareHistory = carShareHistory;
    this.layoutCarLocation = layoutCarLocation;
    this.layoutCarShare = layoutCarShare;
    this.layoutConnectionStatus = layoutConnectionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarProfileMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarProfileMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; parent is still passed so the root gets layout
    // parameters from it, and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.car_profile_my_car, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarProfileMyCarBinding bind(@NonNull View rootView) {
    // Leaves the block early with the id of the first missing child view.
    int id;
    missingId: {
      // id is stored before each lookup and read by the error message after a break, so a lookup
      // that did not update id first would report the wrong view.
      id = R.id.btn_delete_car;
      OmegaCenterIconButton btnDeleteCar = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCar == null) {
        break missingId;
      }

      id = R.id.carShareHistory;
      OmegaCenterIconButton carShareHistory = ViewBindings.findChildViewById(rootView, id);
      if (carShareHistory == null) {
        break missingId;
      }

      id = R.id.layout_carLocation;
      OmegaCenterIconButton layoutCarLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarLocation == null) {
        break missingId;
      }

      id = R.id.layout_carShare;
      OmegaCenterIconButton layoutCarShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarShare == null) {
        break missingId;
      }

      id = R.id.layout_connection_status;
      OmegaCenterIconButton layoutConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionStatus == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is not also exposed as a named field and is
      // reachable only through getRoot. The cast fails with ClassCastException for a root that is
      // not a LinearLayout.
      return new CarProfileMyCarBinding((LinearLayout) rootView, btnDeleteCar, carShareHistory,
          layoutCarLocation, layoutCarShare, layoutConnectionStatus);
    }
    // Example: with btn_delete_car present but carShareHistory absent, id still holds
    // R.id.carShareHistory, and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
