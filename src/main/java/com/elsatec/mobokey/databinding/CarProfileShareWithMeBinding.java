/*
 * Gives typed access to the views of the car_profile_share_with_me layout: seven text fields, a
 * card, an image, two buttons from com.garmevex.libs and six layout containers, one of which is
 * the root itself. Callers either use inflate, which builds the view tree from the layout and
 * hands it to bind, or call bind on a tree that already exists. bind looks up each required id in
 * a fixed order and throws at the first one it cannot find, so a returned binding has every field
 * non-null. All fields are final and set once by the private constructor.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public final class CarProfileShareWithMeBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, handed out by getRoot; bind stores the same object in
   * carProfileShareWithMe.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SharedWithMeAccessStatusLevel;

  @NonNull
  public final TextView SharedWithMeEndDate;

  @NonNull
  public final TextView SharedWithMeEndTime;

  @NonNull
  public final TextView SharedWithMeProfileName;

  @NonNull
  public final TextView SharedWithMeSharedWith;

  @NonNull
  public final TextView SharedWithMeStartDate;

  @NonNull
  public final TextView SharedWithMeStartTime;

  @NonNull
  public final CardView carProfileBottomSheetImage;

  /**
   * Filled without an id lookup: bind casts the root view to LinearLayout and stores it here, so
   * this field and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout carProfileShareWithMe;

  @NonNull
  public final RelativeLayout designCenter2;

  @NonNull
  public final RelativeLayout layoutCarPicName;

  @NonNull
  public final LinearLayout llOwnerName;

  @NonNull
  public final LinearLayout llSharingInfo;

  /**
   * Both OmegaCenterIconButton fields are required like the rest; if either id is absent from the
   * layout, bind throws instead of leaving the field null.
   */
  @NonNull
  public final OmegaCenterIconButton rcvCarConnectBtn;

  @NonNull
  public final OmegaCenterIconButton rcvCarGetLocation;

  @NonNull
  public final LinearLayout receivedCarBtnLinear;

  @NonNull
  public final ImageView sharedCarProfilePic;

  /**
   * Private, so bindings come only from bind, which passes a view it has already found for every
   * argument.
   */
  private CarProfileShareWithMeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView SharedWithMeAccessStatusLevel, @NonNull TextView SharedWithMeEndDate,
      @NonNull TextView SharedWithMeEndTime, @NonNull TextView SharedWithMeProfileName,
      @NonNull TextView SharedWithMeSharedWith, @NonNull TextView SharedWithMeStartDate,
      @NonNull TextView SharedWithMeStartTime, @NonNull CardView carProfileBottomSheetImage,
      @NonNull LinearLayout carProfileShareWithMe, @NonNull RelativeLayout designCenter2,
      @NonNull RelativeLayout layoutCarPicName, @NonNull LinearLayout llOwnerName,
      @NonNull LinearLayout llSharingInfo, @NonNull OmegaCenterIconButton rcvCarConnectBtn,
      @NonNull OmegaCenterIconButton rcvCarGetLocation, @NonNull LinearLayout receivedCarBtnLinear,
      @NonNull ImageView sharedCarProfilePic) {
    this.rootView = rootView;
    this.SharedWithMeAccessStatusLevel = SharedWithMeAccessStatusLevel;
    this.SharedWithMeEndDate = SharedWithMeEndDate;
    this.SharedWithMeEndTime = SharedWithMeEndTime;
    this.SharedWithMeProfileName = SharedWithMeProfileName;
    this.SharedWithMeSharedWith = SharedWithMeSharedWith;
    this.SharedWithMeStartDate = SharedWithMeStartDate;
    this.SharedWithMeStartTime = SharedWithMeStartTime;
    this.carProfileBottomSheetImage = carProfileBottomSheetImage;
    this.carProfileShareWithMe = carProfileShareWithMe;
    this.designCenter2 = designCenter2;
    this.layoutCarPicName = layoutCarPicName;
    this.llOwnerName = llOwnerName;
    this.llSharingInfo = llSharingInfo;
    this.rcvCarConnectBtn = rcvCarConnectBtn;
    this.rcvCarGetLocation = rcvCarGetLocation;
    this.receivedCarBtnLinear = receivedCarBtnLinear;
    this.sharedCarProfilePic = sharedCarProfilePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top view, the one a caller adds to the screen or to a parent.
    return rootView;
  }

  @NonNull
  public static CarProfileShareWithMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarProfileShareWithMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build the root's layout
    // params from it without adding the view; adding happens below, at most once.
    View root = inflater.inflate(R.layout.car_profile_share_with_me, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since it is used here directly.
      parent.addView(root);
    }
    // Binding happens after the attach, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CarProfileShareWithMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order and stop at the first failure, so with both SharedWithMeEndDate
    // and sharedCarProfilePic missing the message names SharedWithMeEndDate; views after the
    // failing one are never searched.
    missingId: {
      id = R.id.SharedWithMeAccessStatusLevel;
      // findChildViewById returns null when no view below rootView carries the id; the result type
      // is inferred from the variable, so a view of a different class would fail with
      // ClassCastException rather than null.
      TextView SharedWithMeAccessStatusLevel = ViewBindings.findChildViewById(rootView, id);
      if (SharedWithMeAccessStatusLevel == null) {
        break missingId;
      }

      id = R.id.SharedWithMeEndDate;
      TextView SharedWithMeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (SharedWithMeEndDate == null) {
        break missingId;
      }

      id = R.id.SharedWithMeEndTime;
      TextView SharedWithMeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (SharedWithMeEndTime == null) {
        break missingId;
      }

      id = R.id.SharedWithMeProfileName;
      TextView SharedWithMeProfileName = ViewBindings.findChildViewById(rootView, id);
      if (SharedWithMeProfileName == null) {
        break missingId;
      }

      id = R.id.SharedWithMeSharedWith;
      TextView SharedWithMeSharedWith = ViewBindings.findChildViewById(rootView, id);
      if (SharedWithMeSharedWith == null) {
        break missingId;
      }

      id = R.id.SharedWithMeStartDate;
      TextView SharedWithMeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (SharedWithMeStartDate == null) {
        break missingId;
      }

      id = R.id.SharedWithMeStartTime;
      TextView SharedWithMeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (SharedWithMeStartTime == null) {
        break missingId;
      }

      id = R.id.carProfileBottomSheetImage;
      CardView carProfileBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (carProfileBottomSheetImage == null) {
        break missingId;
      }

      // The root itself stands for this view, so nothing is looked up and nothing can be missing;
      // the cast requires the layout's top element to be a LinearLayout.
      LinearLayout carProfileShareWithMe = (LinearLayout) rootView;

      id = R.id.design_center2;
      RelativeLayout designCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (designCenter2 == null) {
        break missingId;
      }

      // Resource ids keep the layout's spelling while fields drop underscores, e.g.
      // layout_carPic_name becomes layoutCarPicName.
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

      id = R.id.rcvCarConnectBtn;
      OmegaCenterIconButton rcvCarConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcvCarConnectBtn == null) {
        break missingId;
      }

      id = R.id.rcvCarGetLocation;
      OmegaCenterIconButton rcvCarGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (rcvCarGetLocation == null) {
        break missingId;
      }

      id = R.id.receivedCarBtnLinear;
      LinearLayout receivedCarBtnLinear = ViewBindings.findChildViewById(rootView, id);
      if (receivedCarBtnLinear == null) {
        break missingId;
      }

      id = R.id.sharedCarProfilePic;
      ImageView sharedCarProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (sharedCarProfilePic == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; rootView is cast again, so rootView
      // and carProfileShareWithMe hold the same LinearLayout.
      return new CarProfileShareWithMeBinding((LinearLayout) rootView,
          SharedWithMeAccessStatusLevel, SharedWithMeEndDate, SharedWithMeEndTime,
          SharedWithMeProfileName, SharedWithMeSharedWith, SharedWithMeStartDate,
          SharedWithMeStartTime, carProfileBottomSheetImage, carProfileShareWithMe, designCenter2,
          layoutCarPicName, llOwnerName, llSharingInfo, rcvCarConnectBtn, rcvCarGetLocation,
          receivedCarBtnLinear, sharedCarProfilePic);
    }
    // This is reached only through a break. The id still held is turned into its full resource
    // name for the message, for example "com.elsatec.mobokey:id/design_center2".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
