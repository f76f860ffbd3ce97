/*
 * Wraps the view tree of the dialog_device_info layout: four text views for firmware,
 * manufacturer, name and serial, a QMUIRoundButton and a title text view. Both inflate methods
 * inflate the layout and call bind. bind finds all six children by id in a fixed order and builds
 * the object only when every one exists, otherwise it throws and names the first one missing.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elsatec.mobokey.R;

public final class DialogDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dFirmware;

  @NonNull
  public final TextView dManufacturer;

  @NonNull
  public final TextView dName;

  @NonNull
  public final TextView dSerial;

  /**
   * Typed as QMUIRoundButton rather than Button, so a view with this id in the layout must be of
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton infoBtnOk;

  @NonNull
  public final TextView titleSingleKeyInput;

  /**
   * Private, so the six fields are set once, only by bind, and always to views that were found.
   */
  private DialogDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView dFirmware,
      @NonNull TextView dManufacturer, @NonNull TextView dName, @NonNull TextView dSerial,
      @NonNull QMUIRoundButton infoBtnOk, @NonNull TextView titleSingleKeyInput) {
    this.rootView = rootView;
    this.dFirmware = dFirmware;
    this.dManufacturer = dManufacturer;
    this.dName = dName;
    this.dSerial = dSerial;
    this.infoBtnOk = infoBtnOk;
    this.titleSingleKeyInput = titleSingleKeyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each later lookup runs only if the earlier ones succeeded. If d_firmware and d_serial are both
   * absent, only d_firmware is reported.
   */
  @NonNull
  public static DialogDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.d_firmware;
      TextView dFirmware = ViewBindings.findChildViewById(rootView, id);
      if (dFirmware == null) {
        break missingId;
      }

      id = R.id.d_manufacturer;
      TextView dManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (dManufacturer == null) {
        break missingId;
      }

      id = R.id.d_name;
      TextView dName = ViewBindings.findChildViewById(rootView, id);
      if (dName == null) {
        break missingId;
      }

      id = R.id.d_serial;
      TextView dSerial = ViewBindings.findChildViewById(rootView, id);
      if (dSerial == null) {
        break missingId;
      }

      id = R.id.infoBtnOk;
      QMUIRoundButton infoBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (infoBtnOk == null) {
        break missingId;
      }

      // This id is also used by DialogAccesslevelUpdateBinding; the search covers only the given
      // rootView, so the two bindings never share the view.
      id = R.id.title_singleKeyInput;
      TextView titleSingleKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (titleSingleKeyInput == null) {
        break missingId;
      }

      return new DialogDeviceInfoBinding((LinearLayout) rootView, dFirmware, dManufacturer, dName,
          dSerial, infoBtnOk, titleSingleKeyInput);
    }
    // id holds the last id tried, so it is always the one whose lookup returned null.
    // getResourceName turns it into a readable "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
