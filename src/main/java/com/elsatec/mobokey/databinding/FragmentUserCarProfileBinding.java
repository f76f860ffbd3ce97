/*
 * Binds the user car profile layout's views to typed public fields so callers use them directly
 * instead of searching by id. Both inflate overloads inflate the layout detached from any parent,
 * optionally add it to one, and pass the root to bind. bind looks up each id beneath the root in a
 * fixed order, leaves the labelled block at the first one that is missing and throws naming it,
 * and otherwise builds the binding through the private constructor. The root is cast to
 * NestedScrollView without a check, so the layout's root must be of that type. All fields are
 * final and are set only in the constructor.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

@SuppressWarnings("NullableProblems")
public final class FragmentUserCarProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtnUCP;

  @NonNull
  public final OmegaCenterIconButton btnCarLocation;

  @NonNull
  public final OmegaCenterIconButton btnCurrentCarHistory;

  @NonNull
  public final OmegaCenterIconButton btnCurrentCarSettings;

  @NonNull
  public final OmegaCenterIconButton btnDeleteCurrentCar;

  @NonNull
  public final OmegaCenterIconButton btnDisconnectCar;

  @NonNull
  public final OmegaCenterIconButton btnShareCurrentCar;

  @NonNull
  public final CardView carProfileCardView;

  @NonNull
  public final CardView cvEngineDeactivateLayout;

  @NonNull
  public final CardView cvOperationalModeLayout;

  @NonNull
  public final ImageView imgCarProfile;

  @NonNull
  public final ImageView imgDisconnectDot;

  @NonNull
  public final ImageView imgEditBtn;

  @NonNull
  public final ImageView imgEditCarName;

  @NonNull
  public final LinearLayout llUserCarProfile;

  /**
   * The four radio buttons and the two RadioGroup fields are bound independently. The binding
   * records no link between a button and a group.
   */
  @NonNull
  public final RadioButton radBtnApp;

  @NonNull
  public final RadioButton radBtnEngineOff;

  @NonNull
  public final RadioButton radBtnEngineOn;

  @NonNull
  public final RadioButton radBtnkey;

  @NonNull
  public final RadioGroup radGroupEngineOnOff;

  @NonNull
  public final RadioGroup radGroupOperationMode;

  @NonNull
  public final RelativeLayout rlUCP;

  @NonNull
  public final TextView txtCarName;

  @NonNull
  public final TextView txtCarStatus;

  @NonNull
  public final TextView txtDeviceName;

  private FragmentUserCarProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backBtnUCP, @NonNull OmegaCenterIconButton btnCarLocation,
      @NonNull OmegaCenterIconButton btnCurrentCarHistory,
      @NonNull OmegaCenterIconButton btnCurrentCarSettings,
      @NonNull OmegaCenterIconButton btnDeleteCurrentCar,
      @NonNull OmegaCenterIconButton btnDisconnectCar,
      @NonNull OmegaCenterIconButton btnShareCurrentCar, @NonNull CardView carProfileCardView,
      @NonNull CardView cvEngineDeactivateLayout, @NonNull CardView cvOperationalModeLayout,
      @NonNull ImageView imgCarProfile, @NonNull ImageView imgDisconnectDot,
      @NonNull ImageView imgEditBtn, @NonNull ImageView imgEditCarName,
      @NonNull LinearLayout llUserCarProfile, @NonNull RadioButton radBtnApp,
      @NonNull RadioButton radBtnEngineOff, @NonNull RadioButton radBtnEngineOn,
      @NonNull RadioButton radBtnkey, @NonNull RadioGroup radGroupEngineOnOff,
      @NonNull RadioGroup radGroupOperationMode, @NonNull RelativeLayout rlUCP,
      @NonNull TextView txtCarName, @NonNull TextView txtCarStatus,
      @NonNull TextView txtDeviceName) {
    this.rootView = rootView;
    this.backBtnUCP = backBtnUCP;
    this.btnCarLocation = btnCarLocation;
    this.btnCurrentCarHistory = btnCurrentCarHistory;
    this.btnCurrentCarSettings = btnCurrentCarSettings;
    this.btnDeleteCurrentCar = btnDeleteCurrentCar;
    this.btnDisconnectCar = btnDisconnectCar;
    this.btnShareCurrentCar = btnShareCurrentCar;
    this.carProfileCardView = carProfileCardView;
    this.cvEngineDeactivateLayout = cvEngineDeactivateLayout;
    this.cvOperationalModeLayout = cvOperationalModeLayout;
    this.imgCarProfile = imgCarProfile;
    this.imgDisconnectDot = imgDisconnectDot;
    this.imgEditBtn = imgEditBtn;
    this.imgEditCarName = imgEditCarName;
    this.llUserCarProfile = llUserCarProfile;
    this.radBtnApp = radBtnApp;
    this.radBtnEngineOff = radBtnEngineOff;
    this.radBtnEngineOn = radBtnEngineOn;
    this.radBtnkey = radBtnkey;
    this.radGroupEngineOnOff = radGroupEngineOnOff;
    this.radGroupOperationMode = radGroupOperationMode;
    this.rlUCP = rlUCP;
    this.txtCarName = txtCarName;
    this.txtCarStatus = txtCarStatus;
    this.txtDeviceName = txtDeviceName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static FragmentUserCarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() into a hierarchy itself, and the
    // root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root while parent still supplies layout
    // parameters. With true, LayoutInflater would return parent, and bind would then search under
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_user_car_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCarProfileBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backBtnUCP;
      ImageView backBtnUCP = ViewBindings.findChildViewById(rootView, id);
      if (backBtnUCP == null) {
        break missingId;
      }

      id = R.id.btnCarLocation;
      // findChildViewById returns whatever view type the variable asks for without checking it. A
      // view of another class under this id therefore fails with ClassCastException at this
      // assignment rather than with the missing-view message.
      OmegaCenterIconButton btnCarLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCarLocation == null) {
        break missingId;
      }

      id = R.id.btnCurrentCarHistory;
      OmegaCenterIconButton btnCurrentCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentCarHistory == null) {
        break missingId;
      }

      id = R.id.btnCurrentCarSettings;
      OmegaCenterIconButton btnCurrentCarSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentCarSettings == null) {
        break missingId;
      }

      id = R.id.btnDeleteCurrentCar;
      OmegaCenterIconButton btnDeleteCurrentCar = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCurrentCar == null) {
        break missingId;
      }

      id = R.id.btnDisconnectCar;
      OmegaCenterIconButton btnDisconnectCar = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnectCar == null) {
        break missingId;
      }

      id = R.id.btnShareCurrentCar;
      OmegaCenterIconButton btnShareCurrentCar = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCurrentCar == null) {
        break missingId;
      }

      id = R.id.carProfileCardView;
      CardView carProfileCardView = ViewBindings.findChildViewById(rootView, id);
      if (carProfileCardView == null) {
        break missingId;
      }

      id = R.id.cvEngineDeactivateLayout;
      CardView cvEngineDeactivateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvEngineDeactivateLayout == null) {
        break missingId;
      }

      id = R.id.cvOperationalModeLayout;
      CardView cvOperationalModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvOperationalModeLayout == null) {
        break missingId;
      }

      id = R.id.imgCarProfile;
      ImageView imgCarProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgCarProfile == null) {
        break missingId;
      }

      id = R.id.imgDisconnectDot;
      ImageView imgDisconnectDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDisconnectDot == null) {
        break missingId;
      }

      id = R.id.imgEditBtn;
      ImageView imgEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgEditBtn == null) {
        break missingId;
      }

      id = R.id.imgEditCarName;
      ImageView imgEditCarName = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCarName == null) {
        break missingId;
      }

      id = R.id.llUserCarProfile;
      LinearLayout llUserCarProfile = ViewBindings.findChildViewById(rootView, id);
      if (llUserCarProfile == null) {
        break missingId;
      }

      id = R.id.radBtnApp;
      RadioButton radBtnApp = ViewBindings.findChildViewById(rootView, id);
      if (radBtnApp == null) {
        break missingId;
      }

      id = R.id.radBtnEngineOff;
      RadioButton radBtnEngineOff = ViewBindings.findChildViewById(rootView, id);
      if (radBtnEngineOff == null) {
        break missingId;
      }

      id = R.id.radBtnEngineOn;
      RadioButton radBtnEngineOn = ViewBindings.findChildViewById(rootView, id);
      if (radBtnEngineOn == null) {
        break missingId;
      }

      id = R.id.radBtnkey;
      RadioButton radBtnkey = ViewBindings.findChildViewById(rootView, id);
      if (radBtnkey == null) {
        break missingId;
      }

      id = R.id.radGroupEngineOnOff;
      RadioGroup radGroupEngineOnOff = ViewBindings.findChildViewById(rootView, id);
      if (radGroupEngineOnOff == null) {
        break missingId;
      }

      id = R.id.radGroupOperationMode;
      RadioGroup radGroupOperationMode = ViewBindings.findChildViewById(rootView, id);
      if (radGroupOperationMode == null) {
        break missingId;
      }

      id = R.id.rlUCP;
      RelativeLayout rlUCP = ViewBindings.findChildViewById(rootView, id);
      if (rlUCP == null) {
        break missingId;
      }

      id = R.id.txtCarName;
      TextView txtCarName = ViewBindings.findChildViewById(rootView, id);
      if (txtCarName == null) {
        break missingId;
      }

      id = R.id.txtCarStatus;
      TextView txtCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCarStatus == null) {
        break missingId;
      }

      id = R.id.txtDeviceName;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      // The only cast of the root happens here. A root that is not a NestedScrollView throws
      // ClassCastException even though every child lookup succeeded.
      return new FragmentUserCarProfileBinding((NestedScrollView) rootView, backBtnUCP,
          btnCarLocation, btnCurrentCarHistory, btnCurrentCarSettings, btnDeleteCurrentCar,
          btnDisconnectCar, btnShareCurrentCar, carProfileCardView, cvEngineDeactivateLayout,
          cvOperationalModeLayout, imgCarProfile, imgDisconnectDot, imgEditBtn, imgEditCarName,
          llUserCarProfile, radBtnApp, radBtnEngineOff, radBtnEngineOn, radBtnkey,
          radGroupEngineOnOff, radGroupOperationMode, rlUCP, txtCarName, txtCarStatus,
          txtDeviceName);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.elsatec.mobokey:id/txtDeviceName, so the message names the id exactly as written in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id reaches this line, since the labelled break skips all later
    // lookups. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
