/*
 * Gives typed access to the car_settings_home_fragment layout, whose root is a NestedScrollView:
 * three buttons, an image, three cards, a text view, three radio groups with six radio buttons,
 * two BubbleSeekBar sliders and two LinearLayouts. inflate builds the view tree and passes it to
 * bind; bind looks up all twenty-one ids in a fixed order and throws at the first missing one, so
 * a returned binding has every field non-null. Every public field comes from an id lookup; the
 * root is kept only in rootView. The private constructor sets each final field once.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;
import com.xw.repo.BubbleSeekBar;

public final class CarSettingsHomeFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot gives callers the scrolling container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout SelfStartLayout;

  @NonNull
  public final Button avtCsDeviceInfo;

  @NonNull
  public final Button avtCsProximity;

  @NonNull
  public final Button avtCsSecurity;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout carSettingsHomeClickListener;

  @NonNull
  public final CardView carTypeItem;

  @NonNull
  public final TextView displaySelfTimer;

  /**
   * Radio buttons are bound one by one alongside their groups; which group holds which button is
   * decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton doubleWire;

  @NonNull
  public final RadioGroup keyPushStart;

  @NonNull
  public final RadioButton keyStart;

  @NonNull
  public final CardView layoutLockingMode;

  @NonNull
  public final CardView layoutTrunk;

  @NonNull
  public final RadioButton pushStart;

  /**
   * The two sliders use the separate ids seekbar_self_stater_timer and
   * seekbar_self_stater_timer_2; both are required.
   */
  @NonNull
  public final BubbleSeekBar seekbarSelfStaterTimer;

  @NonNull
  public final BubbleSeekBar seekbarSelfStaterTimer2;

  @NonNull
  public final RadioGroup showTrunkBtn;

  @NonNull
  public final RadioButton singleWire;

  @NonNull
  public final RadioButton trunkClose;

  @NonNull
  public final RadioButton trunkOpen;

  @NonNull
  public final RadioGroup wireResponse;

  /**
   * Private, so bindings come only from bind once all twenty-one views are found.
   */
  private CarSettingsHomeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout SelfStartLayout, @NonNull Button avtCsDeviceInfo,
      @NonNull Button avtCsProximity, @NonNull Button avtCsSecurity, @NonNull ImageView backArrow,
      @NonNull LinearLayout carSettingsHomeClickListener, @NonNull CardView carTypeItem,
      @NonNull TextView displaySelfTimer, @NonNull RadioButton doubleWire,
      @NonNull RadioGroup keyPushStart, @NonNull RadioButton keyStart,
      @NonNull CardView layoutLockingMode, @NonNull CardView layoutTrunk,
      @NonNull RadioButton pushStart, @NonNull BubbleSeekBar seekbarSelfStaterTimer,
      @NonNull BubbleSeekBar seekbarSelfStaterTimer2, @NonNull RadioGroup showTrunkBtn,
      @NonNull RadioButton singleWire, @NonNull RadioButton trunkClose,
      @NonNull RadioButton trunkOpen, @NonNull RadioGroup wireResponse) {
    this.rootView = rootView;
    this.SelfStartLayout = SelfStartLayout;
    this.avtCsDeviceInfo = avtCsDeviceInfo;
    this.avtCsProximity = avtCsProximity;
    this.avtCsSecurity = avtCsSecurity;
    this.backArrow = backArrow;
    this.carSettingsHomeClickListener = carSettingsHomeClickListener;
    this.carTypeItem = carTypeItem;
    this.displaySelfTimer = displaySelfTimer;
    this.doubleWire = doubleWire;
    this.keyPushStart = keyPushStart;
    this.keyStart = keyStart;
    this.layoutLockingMode = layoutLockingMode;
    this.layoutTrunk = layoutTrunk;
    this.pushStart = pushStart;
    this.seekbarSelfStaterTimer = seekbarSelfStaterTimer;
    this.seekbarSelfStaterTimer2 = seekbarSelfStaterTimer2;
    this.showTrunkBtn = showTrunkBtn;
    this.singleWire = singleWire;
    this.trunkClose = trunkClose;
    this.trunkOpen = trunkOpen;
    this.wireResponse = wireResponse;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSettingsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a container's layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSettingsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; adding happens below, and only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.car_settings_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static CarSettingsHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only wireResponse absent, the twenty earlier lookups succeed, id still holds
    // R.id.wireResponse when the break fires, and the message names it.
    missingId: {
      id = R.id.SelfStartLayout;
      LinearLayout SelfStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelfStartLayout == null) {
        break missingId;
      }

      // The field name drops underscores from the id, so avt_Cs_DeviceInfo becomes
      // avtCsDeviceInfo; search the layout by the id spelling.
      id = R.id.avt_Cs_DeviceInfo;
      Button avtCsDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (avtCsDeviceInfo == null) {
        break missingId;
      }

      id = R.id.avt_Cs_Proximity;
      Button avtCsProximity = ViewBindings.findChildViewById(rootView, id);
      if (avtCsProximity == null) {
        break missingId;
      }

      id = R.id.avt_Cs_Security;
      Button avtCsSecurity = ViewBindings.findChildViewById(rootView, id);
      if (avtCsSecurity == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // A plain LinearLayout found by id like any other; this class attaches no listener to it or
      // to any other view.
      id = R.id.car_settings_home_click_listener;
      LinearLayout carSettingsHomeClickListener = ViewBindings.findChildViewById(rootView, id);
      if (carSettingsHomeClickListener == null) {
        break missingId;
      }

      id = R.id.carType_item;
      CardView carTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (carTypeItem == null) {
        break missingId;
      }

      id = R.id.displaySelfTimer;
      TextView displaySelfTimer = ViewBindings.findChildViewById(rootView, id);
      if (displaySelfTimer == null) {
        break missingId;
      }

      id = R.id.doubleWire;
      RadioButton doubleWire = ViewBindings.findChildViewById(rootView, id);
      if (doubleWire == null) {
        break missingId;
      }

      id = R.id.keyPushStart;
      // The view type comes from the variable, so a view with this id that is not a RadioGroup
      // fails with ClassCastException rather than the missing-view exception.
      RadioGroup keyPushStart = ViewBindings.findChildViewById(rootView, id);
      if (keyPushStart == null) {
        break missingId;
      }

      id = R.id.keyStart;
      RadioButton keyStart = ViewBindings.findChildViewById(rootView, id);
      if (keyStart == null) {
        break missingId;
      }

      id = R.id.layout_locking_mode;
      CardView layoutLockingMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockingMode == null) {
        break missingId;
      }

      id = R.id.layout_trunk;
      CardView layoutTrunk = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrunk == null) {
        break missingId;
      }

      id = R.id.pushStart;
      RadioButton pushStart = ViewBindings.findChildViewById(rootView, id);
      if (pushStart == null) {
        break missingId;
      }

      id = R.id.seekbar_self_stater_timer;
      BubbleSeekBar seekbarSelfStaterTimer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSelfStaterTimer == null) {
        break missingId;
      }

      id = R.id.seekbar_self_stater_timer_2;
      BubbleSeekBar seekbarSelfStaterTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSelfStaterTimer2 == null) {
        break missingId;
      }

      id = R.id.showTrunkBtn;
      RadioGroup showTrunkBtn = ViewBindings.findChildViewById(rootView, id);
      if (showTrunkBtn == null) {
        break missingId;
      }

      id = R.id.singleWire;
      RadioButton singleWire = ViewBindings.findChildViewById(rootView, id);
      if (singleWire == null) {
        break missingId;
      }

      id = R.id.trunkClose;
      RadioButton trunkClose = ViewBindings.findChildViewById(rootView, id);
      if (trunkClose == null) {
        break missingId;
      }

      id = R.id.trunkOpen;
      RadioButton trunkOpen = ViewBindings.findChildViewById(rootView, id);
      if (trunkOpen == null) {
        break missingId;
      }

      id = R.id.wireResponse;
      RadioGroup wireResponse = ViewBindings.findChildViewById(rootView, id);
      if (wireResponse == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose top element is not a
      // NestedScrollView throws ClassCastException here, after all lookups passed.
      return new CarSettingsHomeFragmentBinding((NestedScrollView) rootView, SelfStartLayout,
          avtCsDeviceInfo, avtCsProximity, avtCsSecurity, backArrow, carSettingsHomeClickListener,
          carTypeItem, displaySelfTimer, doubleWire, keyPushStart, keyStart, layoutLockingMode,
          layoutTrunk, pushStart, seekbarSelfStaterTimer, seekbarSelfStaterTimer2, showTrunkBtn,
          singleWire, trunkClose, trunkOpen, wireResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause to
    // receive it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
