/*
 * Gives typed, non-null access to the views of the car history details layout. Its LinearLayout
 * root holds text views for access level, sharer, and start and end date and time, plus a card, an
 * image and a relative layout for the car picture and name. The inflate overloads create the
 * layout and hand its root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all of them are found. Fields are final and set once by the private
 * constructor, so a binding keeps referring to one inflated tree.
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

import com.elsatec.mobokey.R;

public final class CarHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carHistoryAccessLevel;

  @NonNull
  public final LinearLayout carHistoryBottomSheet;

  @NonNull
  public final TextView carHistoryEndDate;

  @NonNull
  public final TextView carHistoryEndTime;

  @NonNull
  public final TextView carHistorySharedBy;

  @NonNull
  public final TextView carHistoryStartDate;

  @NonNull
  public final TextView carHistoryStartTime;

  @NonNull
  public final CardView carProfileBottomSheetImage;

  @NonNull
  public final TextView carProfileName;

  @NonNull
  public final ImageView carProfilePic;

  @NonNull
  public final RelativeLayout layoutCarPicName;

  private CarHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carHistoryAccessLevel, @NonNull LinearLayout carHistoryBottomSheet,
      @NonNull TextView carHistoryEndDate, @NonNull TextView carHistoryEndTime,
      @NonNull TextView carHistorySharedBy, @NonNull TextView carHistoryStartDate,
      @NonNull TextView carHistoryStartTime, @NonNull CardView carProfileBottomSheetImage,
      @NonNull TextView carProfileName, @NonNull ImageView carProfilePic,
      @NonNull RelativeLayout layoutCarPicName) {
    this.rootView = rootView;
    this.carHistoryAccessLevel = carHistoryAccessLevel;
    this.carHistoryBottomSheet = carHistoryBottomSheet;
    this.carHistoryEndDate = carHistoryEndDate;
    this.carHistoryEndTime = carHistoryEndTime;
    this.carHistorySharedBy = carHistorySharedBy;
    this.carHistoryStartDate = carHistoryStartDate;
    this.carHistoryStartTime = carHistoryStartTime;
    this.carProfileBottomSheetImage = carProfileBottomSheetImage;
    this.carProfileName = carProfileName;
    this.carProfilePic = carProfilePic;
    this.layoutCarPicName = layoutCarPicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout parameters to the root,
    // and bind always receives the root whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.car_history_details, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarHistoryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block early with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.carHistoryAccessLevel;
      TextView carHistoryAccessLevel = ViewBindings.findChildViewById(rootView, id);
      if (carHistoryAccessLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs after the
      // first lookup, so it is reached only once carHistoryAccessLevel has been found.
      LinearLayout carHistoryBottomSheet = (LinearLayout) rootView;
      id = R.id.carHistoryEndDate;
      TextView carHistoryEndDate = ViewBindings.findChildViewById(rootView, id);
      if (carHistoryEndDate == null) {
        break missingId;
      }

      id = R.id.carHistoryEndTime;
      TextView carHistoryEndTime = ViewBindings.findChildViewById(rootView, id);
      if (carHistoryEndTime == null) {
        break missingId;
      }

      id = R.id.carHistorySharedBy;
      TextView carHistorySharedBy = ViewBindings.findChildViewById(rootView, id);
      if (carHistorySharedBy == null) {
        break missingId;
      }

      id = R.id.carHistoryStartDate;
      TextView carHistoryStartDate = ViewBindings.findChildViewById(rootView, id);
      if (carHistoryStartDate == null) {
        break missingId;
      }

      id = R.id.carHistoryStartTime;
      TextView carHistoryStartTime = ViewBindings.findChildViewById(rootView, id);
      if (carHistoryStartTime == null) {
        break missingId;
      }

      id = R.id.carProfileBottomSheetImage;
      CardView carProfileBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (carProfileBottomSheetImage == null) {
        break missingId;
      }

      id = R.id.carProfileName;
      TextView carProfileName = ViewBindings.findChildViewById(rootView, id);
      if (carProfileName == null) {
        break missingId;
      }

      id = R.id.carProfilePic;
      ImageView carProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (carProfilePic == null) {
        break missingId;
      }

      // The resource id layout_carPic_name maps to the field layoutCarPicName. The lookup order
      // decides which id is reported when several are missing: if both carProfileName and
      // carProfilePic are absent, the message names carProfileName.
      id = R.id.layout_carPic_name;
      RelativeLayout layoutCarPicName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarPicName == null) {
        break missingId;
      }

      // Reached only when all ten looked-up views are non-null.
      return new CarHistoryDetailsBinding((LinearLayout) rootView, carHistoryAccessLevel,
          carHistoryBottomSheet, carHistoryEndDate, carHistoryEndTime, carHistorySharedBy,
          carHistoryStartDate, carHistoryStartTime, carProfileBottomSheetImage, carProfileName,
          carProfilePic, layoutCarPicName);
    }
    // getResourceName returns package:type/entry, for example
    // com.elsatec.mobokey:id/carProfilePic.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the failure points at the layout entry
    // instead of the Java field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
