/*
 * Holds 25 public final view fields plus the LinearLayout root of the activity_main layout. The
 * views are ImageViews, TextViews, CardViews, nested Linear and Relative layouts, an ImageButton,
 * a FrameLayout and a BottomNavigationView. The inflate overloads produce the root view and hand
 * it to bind. bind resolves 24 children by id in a fixed order and stores the root itself as
 * offLineMainHomeFragment. The private constructor only receives views that bind has already
 * found, so every field is non-null on any existing instance. A layout missing any listed id
 * yields an exception rather than a partial binding.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elsatec.mobokey.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as offLineMainHomeFragment, because bind passes the
   * root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actCarDisconnectCar;

  @NonNull
  public final ImageView actCarSignals;

  @NonNull
  public final TextView actCarStatus;

  @NonNull
  public final CardView activeCarWidget;

  @NonNull
  public final LinearLayout layoutAutoSecurity;

  @NonNull
  public final LinearLayout layoutProxLu;

  @NonNull
  public final RelativeLayout lockBtnLayout;

  @NonNull
  public final ImageView lockBtnLogo;

  @NonNull
  public final RelativeLayout mainActivityBtnWidget;

  @NonNull
  public final TextView mainCarDeviceName;

  @NonNull
  public final TextView mainCarName;

  @NonNull
  public final ImageView mainCarScreenImage;

  @NonNull
  public final LinearLayout mainFindTheLocation;

  @NonNull
  public final LinearLayout mainScreenCarItem;

  @NonNull
  public final BottomNavigationView navigationMain;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout offLineMainHomeFragment;

  @NonNull
  public final ImageView proximityLogo;

  @NonNull
  public final CardView scanItemImage;

  @NonNull
  public final ImageView securityItemLogo;

  @NonNull
  public final FrameLayout shareFragmentContainerMain;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final ImageButton trunkBtn;

  @NonNull
  public final RelativeLayout unlockBtnLayout;

  @NonNull
  public final ImageView unlockBtnLogo;

  @NonNull
  public final LinearLayout view1;

  /**
   * Parameter order must match the argument order in bind's return statement. Eight parameters are
   * ImageView and six are LinearLayout, so two same-typed arguments swapped there would still
   * compile and silently fill the wrong fields.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actCarDisconnectCar, @NonNull ImageView actCarSignals,
      @NonNull TextView actCarStatus, @NonNull CardView activeCarWidget,
      @NonNull LinearLayout layoutAutoSecurity, @NonNull LinearLayout layoutProxLu,
      @NonNull RelativeLayout lockBtnLayout, @NonNull ImageView lockBtnLogo,
      @NonNull RelativeLayout mainActivityBtnWidget, @NonNull TextView mainCarDeviceName,
      @NonNull TextView mainCarName, @NonNull ImageView mainCarScreenImage,
      @NonNull LinearLayout mainFindTheLocation, @NonNull LinearLayout mainScreenCarItem,
      @NonNull BottomNavigationView navigationMain, @NonNull LinearLayout offLineMainHomeFragment,
      @NonNull ImageView proximityLogo, @NonNull CardView scanItemImage,
      @NonNull ImageView securityItemLogo, @NonNull FrameLayout shareFragmentContainerMain,
      @NonNull ImageView startButton, @NonNull ImageButton trunkBtn,
      @NonNull RelativeLayout unlockBtnLayout, @NonNull ImageView unlockBtnLogo,
      @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actCarDisconnectCar = actCarDisconnectCar;
    this.actCarSignals = actCarSignals;
    this.actCarStatus = actCarStatus;
    this.activeCarWidget = activeCarWidget;
    this.layoutAutoSecurity = layoutAutoSecurity;
    this.layoutProxLu = layoutProxLu;
    this.lockBtnLayout = lockBtnLayout;
    this.lockBtnLogo = lockBtnLogo;
    this.mainActivityBtnWidget = mainActivityBtnWidget;
    this.mainCarDeviceName = mainCarDeviceName;
    this.mainCarName = mainCarName;
    this.mainCarScreenImage = mainCarScreenImage;
    this.mainFindTheLocation = mainFindTheLocation;
    this.mainScreenCarItem = mainScreenCarItem;
    this.navigationMain = navigationMain;
    this.offLineMainHomeFragment = offLineMainHomeFragment;
    this.proximityLogo = proximityLogo;
    this.scanItemImage = scanItemImage;
    this.securityItemLogo = securityItemLogo;
    this.shareFragmentContainerMain = shareFragmentContainerMain;
    this.startButton = startButton;
    this.trunkBtn = trunkBtn;
    this.unlockBtnLayout = unlockBtnLayout;
    this.unlockBtnLogo = unlockBtnLogo;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, not the parent. The
    // parent, when given, only supplies layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the fixed order below and the first null breaks out. For example, with both
      // act_Car_Signals and view1 missing, only act_Car_Signals is reported.
      id = R.id.act_Car_disconnect_car;
      ImageView actCarDisconnectCar = ViewBindings.findChildViewById(rootView, id);
      if (actCarDisconnectCar == null) {
        break missingId;
      }

      id = R.id.act_Car_Signals;
      ImageView actCarSignals = ViewBindings.findChildViewById(rootView, id);
      if (actCarSignals == null) {
        break missingId;
      }

      id = R.id.act_Car_status;
      TextView actCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (actCarStatus == null) {
        break missingId;
      }

      // findChildViewById searches everything beneath the root, so each view may sit at any depth
      // inside nested layouts, not only as a direct child.
      id = R.id.activeCarWidget;
      CardView activeCarWidget = ViewBindings.findChildViewById(rootView, id);
      if (activeCarWidget == null) {
        break missingId;
      }

      id = R.id.layout_auto_security;
      LinearLayout layoutAutoSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoSecurity == null) {
        break missingId;
      }

      id = R.id.layout_prox_lu;
      LinearLayout layoutProxLu = ViewBindings.findChildViewById(rootView, id);
      if (layoutProxLu == null) {
        break missingId;
      }

      id = R.id.lockBtnLayout;
      RelativeLayout lockBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockBtnLayout == null) {
        break missingId;
      }

      id = R.id.lock_btn_logo;
      ImageView lockBtnLogo = ViewBindings.findChildViewById(rootView, id);
      if (lockBtnLogo == null) {
        break missingId;
      }

      id = R.id.main_activity_btn_widget;
      RelativeLayout mainActivityBtnWidget = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityBtnWidget == null) {
        break missingId;
      }

      id = R.id.main_Car_DeviceName;
      TextView mainCarDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mainCarDeviceName == null) {
        break missingId;
      }

      id = R.id.main_car_name;
      TextView mainCarName = ViewBindings.findChildViewById(rootView, id);
      if (mainCarName == null) {
        break missingId;
      }

      id = R.id.mainCarScreenImage;
      ImageView mainCarScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (mainCarScreenImage == null) {
        break missingId;
      }

      id = R.id.main_FindTheLocation;
      LinearLayout mainFindTheLocation = ViewBindings.findChildViewById(rootView, id);
      if (mainFindTheLocation == null) {
        break missingId;
      }

      id = R.id.mainScreenCarItem;
      LinearLayout mainScreenCarItem = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenCarItem == null) {
        break missingId;
      }

      id = R.id.navigation_main;
      BottomNavigationView navigationMain = ViewBindings.findChildViewById(rootView, id);
      if (navigationMain == null) {
        break missingId;
      }

      // This field takes the root view itself instead of a looked-up child, because
      // findChildViewById only searches beneath the root and could not return it. There is no null
      // check, and id is not changed. If the root is a ViewGroup other than LinearLayout, this
      // cast throws ClassCastException once the first fifteen lookups have passed, before any
      // later missing view can be reported.
      LinearLayout offLineMainHomeFragment = (LinearLayout) rootView;

      id = R.id.proximityLogo;
      ImageView proximityLogo = ViewBindings.findChildViewById(rootView, id);
      if (proximityLogo == null) {
        break missingId;
      }

      id = R.id.scanItemImage;
      CardView scanItemImage = ViewBindings.findChildViewById(rootView, id);
      if (scanItemImage == null) {
        break missingId;
      }

      id = R.id.securityItemLogo;
      ImageView securityItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (securityItemLogo == null) {
        break missingId;
      }

      id = R.id.share_fragment_container_main;
      FrameLayout shareFragmentContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (shareFragmentContainerMain == null) {
        break missingId;
      }

      id = R.id.start_button;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the declared type. If the view with this id
      // is an ImageView but not an ImageButton, the assignment throws ClassCastException rather
      // than reaching the break. The same holds for every lookup here.
      id = R.id.trunkBtn;
      ImageButton trunkBtn = ViewBindings.findChildViewById(rootView, id);
      if (trunkBtn == null) {
        break missingId;
      }

      id = R.id.unlockBtnLayout;
      RelativeLayout unlockBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtnLayout == null) {
        break missingId;
      }

      id = R.id.unlock_btn_logo;
      ImageView unlockBtnLogo = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtnLogo == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The root is passed twice, once as rootView and
      // once as offLineMainHomeFragment, and its type was already checked by the earlier cast.
      return new ActivityMainBinding((LinearLayout) rootView, actCarDisconnectCar, actCarSignals,
          actCarStatus, activeCarWidget, layoutAutoSecurity, layoutProxLu, lockBtnLayout,
          lockBtnLogo, mainActivityBtnWidget, mainCarDeviceName, mainCarName, mainCarScreenImage,
          mainFindTheLocation, mainScreenCarItem, navigationMain, offLineMainHomeFragment,
          proximityLogo, scanItemImage, securityItemLogo, shareFragmentContainerMain, startButton,
          trunkBtn, unlockBtnLayout, unlockBtnLogo, view1);
    }
    // Reached only through a break, so id holds the id for which findChildViewById returned null.
    // For example, when only trunkBtn is missing, getResourceName yields its full
    // package:id/trunkBtn name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
