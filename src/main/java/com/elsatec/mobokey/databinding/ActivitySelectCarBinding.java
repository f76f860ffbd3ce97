/*
 * Binds the activity_select_car layout, whose root is a LinearLayout, to typed fields. The fields
 * cover two list views, their relative layouts, the buttons and image views around a scan, the
 * status and count text views, and a GifImageView. Both inflate overloads route to bind, which
 * checks each id in a fixed order. It either passes every found view to the private constructor or
 * throws a NullPointerException naming the first id that is absent. Fields are final and set once,
 * so the binding holds no changing state.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Only bind creates instances, so code holding a binding can use any public field without a null
 * check.
 */
public final class ActivitySelectCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgCompleteCarScan;

  @NonNull
  public final Button btnScanAgainNoDeviceFound;

  @NonNull
  public final ImageView cancelNoDeviceFound;

  @NonNull
  public final ImageView cancelScanComplete;

  @NonNull
  public final RelativeLayout carNotFound;

  @NonNull
  public final RelativeLayout layoutMyCars;

  @NonNull
  public final RelativeLayout layoutNew;

  @NonNull
  public final ListView myCarsList;

  @NonNull
  public final ListView newCarsList;

  @NonNull
  public final ImageView noDeviceBackground;

  @NonNull
  public final Button scanAgain;

  @NonNull
  public final TextView scanCarCount;

  @NonNull
  public final TextView selectCarStatus;

  /**
   * A GifImageView from the pl.droidsonroids.gif library rather than a platform ImageView. The
   * layout must declare that class under this id, or bind's lookup returns a view the field type
   * does not match.
   */
  @NonNull
  public final GifImageView selectYourCarBackground;

  /**
   * Stores each argument as given. The null checks happen in bind before this constructor is
   * called.
   */
  private ActivitySelectCarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgCompleteCarScan, @NonNull Button btnScanAgainNoDeviceFound,
      @NonNull ImageView cancelNoDeviceFound, @NonNull ImageView cancelScanComplete,
      @NonNull RelativeLayout carNotFound, @NonNull RelativeLayout layoutMyCars,
      @NonNull RelativeLayout layoutNew, @NonNull ListView myCarsList,
      @NonNull ListView newCarsList, @NonNull ImageView noDeviceBackground,
      @NonNull Button scanAgain, @NonNull TextView scanCarCount, @NonNull TextView selectCarStatus,
      @NonNull GifImageView selectYourCarBackground) {
    this.rootView = rootView;
    this.bgCompleteCarScan = bgCompleteCarScan;
    this.btnScanAgainNoDeviceFound = btnScanAgainNoDeviceFound;
    this.cancelNoDeviceFound = cancelNoDeviceFound;
    this.cancelScanComplete = cancelScanComplete;
    this.carNotFound = carNotFound;
    this.layoutMyCars = layoutMyCars;
    this.layoutNew = layoutNew;
    this.myCarsList = myCarsList;
    this.newCarsList = newCarsList;
    this.noDeviceBackground = noDeviceBackground;
    this.scanAgain = scanAgain;
    this.scanCarCount = scanCarCount;
    this.selectCarStatus = selectCarStatus;
    this.selectYourCarBackground = selectYourCarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root's layout_ attributes then have no container to
    // resolve against until some caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because attachToParent is handled on the next
    // line. A true flag with a null parent fails at addView, before bind runs.
    View root = inflater.inflate(R.layout.activity_select_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported. If bgCompleteCarScan and scanAgain
      // are both absent, id still holds R.id.bgCompleteCarScan at the break, and only that id
      // reaches the message.
      id = R.id.bgCompleteCarScan;
      ImageView bgCompleteCarScan = ViewBindings.findChildViewById(rootView, id);
      if (bgCompleteCarScan == null) {
        break missingId;
      }

      id = R.id.btnScanAgainNoDeviceFound;
      Button btnScanAgainNoDeviceFound = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgainNoDeviceFound == null) {
        break missingId;
      }

      id = R.id.cancelNoDeviceFound;
      ImageView cancelNoDeviceFound = ViewBindings.findChildViewById(rootView, id);
      if (cancelNoDeviceFound == null) {
        break missingId;
      }

      id = R.id.cancelScanComplete;
      ImageView cancelScanComplete = ViewBindings.findChildViewById(rootView, id);
      if (cancelScanComplete == null) {
        break missingId;
      }

      id = R.id.carNotFound;
      RelativeLayout carNotFound = ViewBindings.findChildViewById(rootView, id);
      if (carNotFound == null) {
        break missingId;
      }

      id = R.id.layoutMyCars;
      RelativeLayout layoutMyCars = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCars == null) {
        break missingId;
      }

      id = R.id.layoutNew;
      RelativeLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.myCarsList;
      ListView myCarsList = ViewBindings.findChildViewById(rootView, id);
      if (myCarsList == null) {
        break missingId;
      }

      id = R.id.newCarsList;
      ListView newCarsList = ViewBindings.findChildViewById(rootView, id);
      if (newCarsList == null) {
        break missingId;
      }

      id = R.id.noDeviceBackground;
      ImageView noDeviceBackground = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceBackground == null) {
        break missingId;
      }

      id = R.id.scanAgain;
      Button scanAgain = ViewBindings.findChildViewById(rootView, id);
      if (scanAgain == null) {
        break missingId;
      }

      id = R.id.scanCarCount;
      TextView scanCarCount = ViewBindings.findChildViewById(rootView, id);
      if (scanCarCount == null) {
        break missingId;
      }

      // The id selectCar_status becomes the field selectCarStatus. Look in the layout for the id
      // form.
      id = R.id.selectCar_status;
      TextView selectCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectCarStatus == null) {
        break missingId;
      }

      id = R.id.selectYourCarBackground;
      GifImageView selectYourCarBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectYourCarBackground == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A different root type fails
      // with a ClassCastException, not the missing-view message.
      return new ActivitySelectCarBinding((LinearLayout) rootView, bgCompleteCarScan,
          btnScanAgainNoDeviceFound, cancelNoDeviceFound, cancelScanComplete, carNotFound,
          layoutMyCars, layoutNew, myCarsList, newCarsList, noDeviceBackground, scanAgain,
          scanCarCount, selectCarStatus, selectYourCarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here, rather than a binding with a null field, means a layout that
    // lacks a required view fails at bind time, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
