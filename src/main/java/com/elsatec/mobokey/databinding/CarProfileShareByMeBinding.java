/*
 * Gives typed access to the views of the layout for a car shared by the user: three buttons, a
 * card and image for the car picture, text views for the shared-with name, access level and start
 * and end date and time, and the layouts around them. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up sixteen children by id, takes the root itself as
 * shareByMeBottomSheet, and either builds the binding through the private constructor or throws on
 * the first missing id. The binding holds only final references, set once.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class CarProfileShareByMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSBMLocation;

  @NonNull
  public final Button btnSbmAccessLevelEdit;

  @NonNull
  public final Button btnSbmEndTimeEdit;

  @NonNull
  public final CardView carProfileBottomSheetImage;

  @NonNull
  public final RelativeLayout designCenter2;

  @NonNull
  public final RelativeLayout layoutCarPicName;

  @NonNull
  public final LinearLayout llOwnerName;

  @NonNull
  public final LinearLayout llSharingInfo;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout shareByMeBottomSheet;

  @NonNull
  public final TextView shareCarAccessStatusLevel;

  @NonNull
  public final TextView shareCarEndDate;

  @NonNull
  public final TextView shareCarEndTime;

  @NonNull
  public final TextView shareCarSharedWith;

  @NonNull
  public final TextView shareCarStartDate;

  @NonNull
  public final TextView shareCarStartTime;

  @NonNull
  public final TextView sharedCarProfileName;

  @NonNull
  public final ImageView sharedCarProfilePic;

  /**
   * Takes seventeen views plus the root. Argument order must match the field list, since many
   * arguments share a type and a swap would compile but bind the wrong view.
   */
  private CarProfileShareByMeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSBMLocation, @NonNull Button btnSbmAccessLevelEdit,
      @NonNull Button btnSbmEndTimeEdit, @NonNull CardView carProfileBottomSheetImage,
      @NonNull RelativeLayout designCenter2, @NonNull RelativeLayout layoutCarPicName,
      @NonNull LinearLayout llOwnerName, @NonNull LinearLayout llSharingInfo,
      @NonNull LinearLayout shareByMeBottomSheet, @NonNull TextView shareCarAccessStatusLevel,
      @NonNull TextView shareCarEndDate, @NonNull TextView shareCarEndTime,
      @NonNull TextView shareCarSharedWith, @NonNull TextView shareCarStartDate,
      @NonNull TextView shareCarStartTime, @NonNull TextView sharedCarProfileName,
      @NonNull ImageView sharedCarProfilePic) {
    this.rootView = rootView;
    this.btnSBMLocation = btnSBMLocation;
    this.btnSbmAccessLevelEdit = btnSbmAccessLevelEdit;
    this.btnSbmEndTimeEdit = btnSbmEndTimeEdit;
    this.carProfileBottomSheetImage = carProfileBottomSheetImage;
    this.designCenter2 = designCenter2;
    this.layoutCarPicName = layoutCarPicName;
    this.llOwnerName = llOwnerName;
    this.llSharingInfo = llSharingInfo;
    this.shareByMeBottomSheet = shareByMeBottomSheet;
    this.shareCarAccessStatusLevel = shareCarAccessStatusLevel;
    this.shareCarEndDate = shareCarEndDate;
    this.shareCarEndTime = shareCarEndTime;
    this.shareCarSharedWith = shareCarSharedWith;
    this.shareCarStartDate = shareCarStartDate;
    this.shareCarStartTime = shareCarStartTime;
    this.sharedCarProfileName = sharedCarProfileName;
    this.sharedCarProfilePic = sharedCarProfilePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarProfileShareByMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarProfileShareByMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the false argument keeps the inflater from
    // attaching, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.car_profile_share_by_me, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarProfileShareByMeBinding bind(@NonNull View rootView) {
    // Leaves the block early with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order of the field declarations. The first null ends the block with id
      // still set to that view's id, and later views are not searched.
      id = R.id.btnSBMLocation;
      Button btnSBMLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSBMLocation == null) {
        break missingId;
      }

      // Resource ids with underscores, such as btn_sbm_accessLevelEdit, map to camel-case field
      // names such as btnSbmAccessLevelEdit; the error message uses the resource form.
      id = R.id.btn_sbm_accessLevelEdit;
      Button btnSbmAccessLevelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnSbmAccessLevelEdit == null) {
        break missingId;
      }

      id = R.id.btn_sbm_endTimeEdit;
      Button btnSbmEndTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnSbmEndTimeEdit == null) {
        break missingId;
      }

      id = R.id.carProfileBottomSheetImage;
      CardView carProfileBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (carProfileBottomSheetImage == null) {
        break missingId;
      }

      id = R.id.design_center2;
      RelativeLayout designCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (designCenter2 == null) {
        break missingId;
      }

      id = R.id.layout_carPic_name;
      RelativeLayout layoutCarPicName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarPicName == null) {
        break missingId;
      }

      id = R.id.ll_owner_name;
      LinearLayout llOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerName == null) {
        break missingId;
      }

      id = R.id.ll_sharingInfo;
      LinearLayout llSharingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSharingInfo == null) {
        break missingId;
      }

      // Casting the root sits between the ll_sharingInfo lookup and the text view lookups. If the
      // root is not a LinearLayout, ClassCastException is thrown here, before any later missing id
      // could be reported.
      LinearLayout shareByMeBottomSheet = (LinearLayout) rootView;
      id = R.id.shareCarAccessStatusLevel;
      TextView shareCarAccessStatusLevel = ViewBindings.findChildViewById(rootView, id);
      if (shareCarAccessStatusLevel == null) {
        break missingId;
      }

      id = R.id.shareCarEndDate;
      TextView shareCarEndDate = ViewBindings.findChildViewById(rootView, id);
      if (shareCarEndDate == null) {
        break missingId;
      }

      id = R.id.shareCarEndTime;
      TextView shareCarEndTime = ViewBindings.findChildViewById(rootView, id);
      if (shareCarEndTime == null) {
        break missingId;
      }

      id = R.id.shareCarSharedWith;
      TextView shareCarSharedWith = ViewBindings.findChildViewById(rootView, id);
      if (shareCarSharedWith == null) {
        break missingId;
      }

      id = R.id.shareCarStartDate;
      TextView shareCarStartDate = ViewBindings.findChildViewById(rootView, id);
      if (shareCarStartDate == null) {
        break missingId;
      }

      id = R.id.shareCarStartTime;
      TextView shareCarStartTime = ViewBindings.findChildViewById(rootView, id);
      if (shareCarStartTime == null) {
        break missingId;
      }

      id = R.id.sharedCarProfileName;
      TextView sharedCarProfileName = ViewBindings.findChildViewById(rootView, id);
      if (sharedCarProfileName == null) {
        break missingId;
      }

      id = R.id.sharedCarProfilePic;
      ImageView sharedCarProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (sharedCarProfilePic == null) {
        break missingId;
      }

      // Reached only when all sixteen id lookups returned non-null views; the first argument and
      // shareByMeBottomSheet are the same root object.
      return new CarProfileShareByMeBinding((LinearLayout) rootView, btnSBMLocation,
          btnSbmAccessLevelEdit, btnSbmEndTimeEdit, carProfileBottomSheetImage, designCenter2,
          layoutCarPicName, llOwnerName, llSharingInfo, shareByMeBottomSheet,
          shareCarAccessStatusLevel, shareCarEndDate, shareCarEndTime, shareCarSharedWith,
          shareCarStartDate, shareCarStartTime, sharedCarProfileName, sharedCarProfilePic);
    }
    // The name has the form package:type/entry, for example com.elsatec.mobokey:id/ll_sharingInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported: if shareCarEndDate and sharedCarProfilePic are both
    // absent, the message names shareCarEndDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
