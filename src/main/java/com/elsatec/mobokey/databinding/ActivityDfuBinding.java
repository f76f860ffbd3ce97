/*
 * Holds the views of the activity_dfu layout, whose root is a NestedScrollView: an ImageView, a
 * CardView, two TextViews and an OmegaCenterIconButton. The inflate overloads produce the root and
 * pass it to bind. bind resolves the five children by id and either constructs the binding or
 * throws a NullPointerException naming the first id it could not find. No instance exists with a
 * null field, since only bind calls the private constructor.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public final class ActivityDfuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final CardView operationalMode;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtFileSize;

  @NonNull
  public final OmegaCenterIconButton uploadFirmwareReadyToUpload;

  private ActivityDfuBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgBackArrow,
      @NonNull CardView operationalMode, @NonNull TextView txtFileName,
      @NonNull TextView txtFileSize,
      @NonNull OmegaCenterIconButton uploadFirmwareReadyToUpload) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.operationalMode = operationalMode;
    this.txtFileName = txtFileName;
    this.txtFileSize = txtFileSize;
    this.uploadFirmwareReadyToUpload = uploadFirmwareReadyToUpload;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDfuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from the parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDfuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even though attachToRoot
    // is false. The view is added to parent by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dfu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDfuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this order. The first null breaks out, so later views are not looked
      // up at all.
      id = R.id.img_BackArrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.operationalMode;
      CardView operationalMode = ViewBindings.findChildViewById(rootView, id);
      if (operationalMode == null) {
        break missingId;
      }

      id = R.id.txt_FileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txt_FileSize;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      id = R.id.upload_FirmwareReadyToUpload;
      // Example: if only upload_FirmwareReadyToUpload is absent, the four earlier lookups pass, id
      // ends as R.id.upload_FirmwareReadyToUpload and the exception names that id.
      OmegaCenterIconButton uploadFirmwareReadyToUpload = ViewBindings.findChildViewById(rootView, id);
      if (uploadFirmwareReadyToUpload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityDfuBinding((NestedScrollView) rootView, imgBackArrow, operationalMode,
          txtFileName, txtFileSize, uploadFirmwareReadyToUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
