/*
 * Binds the pop_up_upload_firmware_progress layout to typed fields: four ImageViews, one TextView
 * and a LinearLayout root. inflate builds the view tree and passes its root to bind, which can
 * also be called on a tree inflated elsewhere. bind looks up each child by id in a fixed order. It
 * either returns a binding holding all five or throws, naming the first id it could not find.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class PopUpUploadFirmwareProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCompleted;

  @NonNull
  public final ImageView imgDfuInitialization;

  @NonNull
  public final ImageView imgEnableBootloader;

  @NonNull
  public final ImageView imgFirmwareUpload;

  @NonNull
  public final TextView txtFirmwareUpload;

  private PopUpUploadFirmwareProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCompleted, @NonNull ImageView imgDfuInitialization,
      @NonNull ImageView imgEnableBootloader, @NonNull ImageView imgFirmwareUpload,
      @NonNull TextView txtFirmwareUpload) {
    this.rootView = rootView;
    this.imgCompleted = imgCompleted;
    this.imgDfuInitialization = imgDfuInitialization;
    this.imgEnableBootloader = imgEnableBootloader;
    this.imgFirmwareUpload = imgFirmwareUpload;
    this.txtFirmwareUpload = txtFirmwareUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpUploadFirmwareProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpUploadFirmwareProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can turn the root's layout_ attributes into
    // matching LayoutParams. Attaching happens below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_up_upload_firmware_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpUploadFirmwareProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup searches the descendants of rootView, not rootView itself. Its generic result
      // is cast to ImageView on assignment, so a view of another class under this id throws
      // ClassCastException instead of being reported missing.
      ImageView imgCompleted = ViewBindings.findChildViewById(rootView, R.id.img_completed);
      if (imgCompleted == null) {
        id = R.id.img_completed;
        break missingId;
      }

      ImageView imgDfuInitialization = ViewBindings.findChildViewById(rootView, R.id.img_dfu_initialization);
      if (imgDfuInitialization == null) {
        id = R.id.img_dfu_initialization;
        break missingId;
      }

      ImageView imgEnableBootloader = ViewBindings.findChildViewById(rootView, R.id.img_enable_bootloader);
      if (imgEnableBootloader == null) {
        id = R.id.img_enable_bootloader;
        break missingId;
      }

      ImageView imgFirmwareUpload = ViewBindings.findChildViewById(rootView, R.id.img_firmware_upload);
      if (imgFirmwareUpload == null) {
        id = R.id.img_firmware_upload;
        break missingId;
      }

      TextView txtFirmwareUpload = ViewBindings.findChildViewById(rootView, R.id.txt_firmware_upload);
      if (txtFirmwareUpload == null) {
        id = R.id.txt_firmware_upload;
        break missingId;
      }

      return new PopUpUploadFirmwareProgressBinding((LinearLayout) rootView, imgCompleted,
          imgDfuInitialization, imgEnableBootloader, imgFirmwareUpload, txtFirmwareUpload);
    }
    // Turns the numeric id into its resource name, for example
    // com.elsatec.mobokey:id/img_completed when that view is absent, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
