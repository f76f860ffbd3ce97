/*
 * Holds typed references to the views of the fragment_new_main_active_car_profile layout: a
 * RelativeLayout root with text, image, card, button and layout children, plus an included toolbar
 * that is wrapped in its own NewToolbarLayoutBinding. The inflate overloads build the view tree
 * and delegate to bind, which resolves 23 children in a fixed order and calls the private
 * constructor only when every one was found. The first missing id stops the lookup and is reported
 * by resource name in a NullPointerException, so a layout that drops or renames an id fails at
 * bind time rather than later.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.elsatec.mobokey.R;

public final class FragmentNewMainActiveCarProfileBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout, returned by getRoot; mainHomeFragment refers to the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actCarDeviceName;

  @NonNull
  public final ImageView actCarDisconnectCar;

  @NonNull
  public final TextView actCarName;

  @NonNull
  public final ImageView actCarSignals;

  @NonNull
  public final TextView actCarStatus;

  @NonNull
  public final CardView activeCarWidget;

  /**
   * Holds the result of NewToolbarLayoutBinding.bind applied to the view with id
   * connected_car_top_bar, not that view itself.
   */
  @NonNull
  public final NewToolbarLayoutBinding connectedCarTopBar;

  @NonNull
  public final LinearLayout findTheLocation;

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

  /**
   * Not looked up by id: bind assigns the root cast to RelativeLayout, so this field and rootView
   * are one object.
   */
  @NonNull
  public final RelativeLayout mainHomeFragment;

  @NonNull
  public final LinearLayout mainScreenCarItem;

  @NonNull
  public final ImageView myMainCarScreenImage;

  @NonNull
  public final ImageView proximityLogo;

  @NonNull
  public final CardView scanItemImage;

  @NonNull
  public final ImageView securityItemLogo;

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
   * Arguments are positional and many share a type, so reordering these parameters without
   * changing the call at the end of bind would silently assign the wrong views.
   */
  private FragmentNewMainActiveCarProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actCarDeviceName, @NonNull ImageView actCarDisconnectCar,
      @NonNull TextView actCarName, @NonNull ImageView actCarSignals,
      @NonNull TextView actCarStatus, @NonNull CardView activeCarWidget,
      @NonNull NewToolbarLayoutBinding connectedCarTopBar, @NonNull LinearLayout findTheLocation,
      @NonNull LinearLayout layoutAutoSecurity, @NonNull LinearLayout layoutProxLu,
      @NonNull RelativeLayout lockBtnLayout, @NonNull ImageView lockBtnLogo,
      @NonNull RelativeLayout mainActivityBtnWidget, @NonNull RelativeLayout mainHomeFragment,
      @NonNull LinearLayout mainScreenCarItem, @NonNull ImageView myMainCarScreenImage,
      @NonNull ImageView proximityLogo, @NonNull CardView scanItemImage,
      @NonNull ImageView securityItemLogo, @NonNull ImageView startButton,
      @NonNull ImageButton trunkBtn, @NonNull RelativeLayout unlockBtnLayout,
      @NonNull ImageView unlockBtnLogo, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actCarDeviceName = actCarDeviceName;
    this.actCarDisconnectCar = actCarDisconnectCar;
    this.actCarName = actCarName;
    this.actCarSignals = actCarSignals;
    this.actCarStatus = actCarStatus;
    this.activeCarWidget = activeCarWidget;
    this.connectedCarTopBar = connectedCarTopBar;
    this.findTheLocation = findTheLocation;
    this.layoutAutoSecurity = layoutAutoSecurity;
    this.layoutProxLu = layoutProxLu;
    this.lockBtnLayout = lockBtnLayout;
    this.lockBtnLogo = lockBtnLogo;
    this.mainActivityBtnWidget = mainActivityBtnWidget;
    this.mainHomeFragment = mainHomeFragment;
    this.mainScreenCarItem = mainScreenCarItem;
    this.myMainCarScreenImage = myMainCarScreenImage;
    this.proximityLogo = proximityLogo;
    this.scanItemImage = scanItemImage;
    this.securityItemLogo = securityItemLogo;
    this.startButton = startButton;
    this.trunkBtn = trunkBtn;
    this.unlockBtnLayout = unlockBtnLayout;
    this.unlockBtnLogo = unlockBtnLogo;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMainActiveCarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, which gives a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMainActiveCarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand below, so with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_main_active_car_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, including one inflated elsewhere; it inflates and attaches nothing and
   * only finds and checks children under rootView.
   */
  @NonNull
  public static FragmentNewMainActiveCarProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so if act_Car_Name and
      // view1 are both missing, only act_Car_Name is reported.
      id = R.id.act_Car_DeviceName;
      TextView actCarDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (actCarDeviceName == null) {
        break missingId;
      }

      id = R.id.act_Car_disconnect_car;
      ImageView actCarDisconnectCar = ViewBindings.findChildViewById(rootView, id);
      if (actCarDisconnectCar == null) {
        break missingId;
      }

      id = R.id.act_Car_Name;
      TextView actCarName = ViewBindings.findChildViewById(rootView, id);
      if (actCarName == null) {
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

      id = R.id.activeCarWidget;
      CardView activeCarWidget = ViewBindings.findChildViewById(rootView, id);
      if (activeCarWidget == null) {
        break missingId;
      }

      id = R.id.connected_car_top_bar;
      // Typed as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View connectedCarTopBar = ViewBindings.findChildViewById(rootView, id);
      if (connectedCarTopBar == null) {
        break missingId;
      }
      // Runs only after the null check, so NewToolbarLayoutBinding.bind never receives null; any
      // exception it throws leaves this method directly instead of going through the missing-id
      // report.
      NewToolbarLayoutBinding binding_connectedCarTopBar = NewToolbarLayoutBinding.bind(connectedCarTopBar);

      id = R.id.findTheLocation;
      LinearLayout findTheLocation = ViewBindings.findChildViewById(rootView, id);
      if (findTheLocation == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout, but only after the thirteen
      // earlier lookups have succeeded; if one of those fails first, the missing-id error is
      // thrown instead.
      RelativeLayout mainHomeFragment = (RelativeLayout) rootView;

      id = R.id.mainScreenCarItem;
      LinearLayout mainScreenCarItem = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenCarItem == null) {
        break missingId;
      }

      id = R.id.myMainCarScreenImage;
      ImageView myMainCarScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (myMainCarScreenImage == null) {
        break missingId;
      }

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

      id = R.id.start_button;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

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

      // Reached only when all 23 lookups returned non-null, which is what makes every @NonNull
      // field hold for the new instance.
      return new FragmentNewMainActiveCarProfileBinding((RelativeLayout) rootView, actCarDeviceName,
          actCarDisconnectCar, actCarName, actCarSignals, actCarStatus, activeCarWidget,
          binding_connectedCarTopBar, findTheLocation, layoutAutoSecurity, layoutProxLu, lockBtnLayout,
          lockBtnLogo, mainActivityBtnWidget, mainHomeFragment, mainScreenCarItem,
          myMainCarScreenImage, proximityLogo, scanItemImage, securityItemLogo, startButton, trunkBtn,
          unlockBtnLayout, unlockBtnLogo, view1);
    }
    // The message carries the full resource name, for example com.elsatec.mobokey:id/trunkBtn when
    // only the trunk button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Resolving the name needs the view's Resources, so it happens after the block; the label and
    // this local can share the name missingId because Java keeps labels in a separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
