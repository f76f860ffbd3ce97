/*
 * Gives typed access to the child views of the activity_new_car_profile layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up each required view by id in a
 * fixed order and stops at the first one that is absent. If every lookup succeeds, bind casts the
 * root to LinearLayout and passes it, with every view it found, to the private constructor. That
 * constructor fills final fields once, so a binding never changes after it is built and holds no
 * other state. A missing view ends in a NullPointerException that names its id, so no binding with
 * a null field is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every inflate call
 * goes through bind.
 */
public final class ActivityNewCarProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
   * root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public field below, this is set once by the constructor from bind's lookup, and it
   * is never null because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final RadioButton app;

  @NonNull
  public final TextView carDeviceName;

  @NonNull
  public final OmegaCenterIconButton carHistory;

  @NonNull
  public final OmegaCenterIconButton carLocation;

  @NonNull
  public final CardView carProfileCardView;

  @NonNull
  public final ImageView carProfileImage;

  @NonNull
  public final RelativeLayout carProfileLayout;

  @NonNull
  public final TextView carProfileName;

  @NonNull
  public final ImageView carSettingsBack;

  @NonNull
  public final OmegaCenterIconButton deleteMyCar;

  /**
   * Found under the id disconnect_car. It is a plain ImageView, unlike disconnectMyCar, which is
   * an OmegaCenterIconButton under its own id.
   */
  @NonNull
  public final ImageView disconnectCar;

  @NonNull
  public final OmegaCenterIconButton disconnectMyCar;

  @NonNull
  public final ImageView editCarImageIcon;

  @NonNull
  public final ImageView editCarName;

  @NonNull
  public final RadioGroup engineActiveAndDeactiveGroup;

  @NonNull
  public final RadioButton engineOff;

  @NonNull
  public final RadioButton engineOn;

  /**
   * Underscored ids become camel-case field names, so this field maps to haptic_btn_response1 in
   * the layout.
   */
  @NonNull
  public final RadioGroup hapticBtnResponse1;

  @NonNull
  public final RadioButton key;

  /**
   * Maps to the id layout_engineDeactivate. Search the layout by that name, not by the field name.
   */
  @NonNull
  public final CardView layoutEngineDeactivate;

  @NonNull
  public final OmegaCenterIconButton mainActivityCarProfileSettings;

  @NonNull
  public final TextView myCarProfileStatus;

  @NonNull
  public final CardView operationalMode;

  @NonNull
  public final OmegaCenterIconButton shareCarData;

  /**
   * Stores the arguments without checking them and relies on bind having tested each one for null
   * first.
   */
  private ActivityNewCarProfileBinding(@NonNull LinearLayout rootView, @NonNull RadioButton app,
      @NonNull TextView carDeviceName, @NonNull OmegaCenterIconButton carHistory,
      @NonNull OmegaCenterIconButton carLocation, @NonNull CardView carProfileCardView,
      @NonNull ImageView carProfileImage, @NonNull RelativeLayout carProfileLayout,
      @NonNull TextView carProfileName, @NonNull ImageView carSettingsBack,
      @NonNull OmegaCenterIconButton deleteMyCar, @NonNull ImageView disconnectCar,
      @NonNull OmegaCenterIconButton disconnectMyCar, @NonNull ImageView editCarImageIcon,
      @NonNull ImageView editCarName, @NonNull RadioGroup engineActiveAndDeactiveGroup,
      @NonNull RadioButton engineOff, @NonNull RadioButton engineOn,
      @NonNull RadioGroup hapticBtnResponse1, @NonNull RadioButton key,
      @NonNull CardView layoutEngineDeactivate,
      @NonNull OmegaCenterIconButton mainActivityCarProfileSettings,
      @NonNull TextView myCarProfileStatus, @NonNull CardView operationalMode,
      @NonNull OmegaCenterIconButton shareCarData) {
    this.rootView = rootView;
    this.app = app;
    this.carDeviceName = carDeviceName;
    this.carHistory = carHistory;
    this.carLocation = carLocation;
    this.carProfileCardView = carProfileCardView;
    this.carProfileImage = carProfileImage;
    this.carProfileLayout = carProfileLayout;
    this.carProfileName = carProfileName;
    this.carSettingsBack = carSettingsBack;
    this.deleteMyCar = deleteMyCar;
    this.disconnectCar = disconnectCar;
    this.disconnectMyCar = disconnectMyCar;
    this.editCarImageIcon = editCarImageIcon;
    this.editCarName = editCarName;
    this.engineActiveAndDeactiveGroup = engineActiveAndDeactiveGroup;
    this.engineOff = engineOff;
    this.engineOn = engineOn;
    this.hapticBtnResponse1 = hapticBtnResponse1;
    this.key = key;
    this.layoutEngineDeactivate = layoutEngineDeactivate;
    this.mainActivityCarProfileSettings = mainActivityCarProfileSettings;
    this.myCarProfileStatus = myCarProfileStatus;
    this.operationalMode = operationalMode;
    this.shareCarData = shareCarData;
  }

  /**
   * The LinearLayout return type narrows ViewBinding's View, so callers get the layout root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until some caller adds the view to a parent.
   */
  @NonNull
  public static ActivityNewCarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params. Passing false makes the
    // call return the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_new_car_profile, parent, false);
    // If attachToParent is true, parent must not be null. The view is attached before bind runs,
    // so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout and builds a new binding on each call.
   * Nothing is cached between calls.
   */
  @NonNull
  public static ActivityNewCarProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and only the first failure is reported. If both carHistory and
      // deleteMyCar are absent, the break happens while id still holds R.id.carHistory, so only
      // carHistory is named.
      id = R.id.app;
      RadioButton app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.carDeviceName;
      TextView carDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (carDeviceName == null) {
        break missingId;
      }

      id = R.id.carHistory;
      OmegaCenterIconButton carHistory = ViewBindings.findChildViewById(rootView, id);
      if (carHistory == null) {
        break missingId;
      }

      id = R.id.carLocation;
      OmegaCenterIconButton carLocation = ViewBindings.findChildViewById(rootView, id);
      if (carLocation == null) {
        break missingId;
      }

      id = R.id.carProfileCardView;
      CardView carProfileCardView = ViewBindings.findChildViewById(rootView, id);
      if (carProfileCardView == null) {
        break missingId;
      }

      id = R.id.carProfileImage;
      ImageView carProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (carProfileImage == null) {
        break missingId;
      }

      id = R.id.carProfileLayout;
      RelativeLayout carProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (carProfileLayout == null) {
        break missingId;
      }

      id = R.id.carProfileName;
      TextView carProfileName = ViewBindings.findChildViewById(rootView, id);
      if (carProfileName == null) {
        break missingId;
      }

      id = R.id.carSettingsBack;
      ImageView carSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (carSettingsBack == null) {
        break missingId;
      }

      id = R.id.deleteMyCar;
      OmegaCenterIconButton deleteMyCar = ViewBindings.findChildViewById(rootView, id);
      if (deleteMyCar == null) {
        break missingId;
      }

      id = R.id.disconnect_car;
      ImageView disconnectCar = ViewBindings.findChildViewById(rootView, id);
      if (disconnectCar == null) {
        break missingId;
      }

      id = R.id.disconnectMyCar;
      OmegaCenterIconButton disconnectMyCar = ViewBindings.findChildViewById(rootView, id);
      if (disconnectMyCar == null) {
        break missingId;
      }

      id = R.id.editCarImageIcon;
      ImageView editCarImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (editCarImageIcon == null) {
        break missingId;
      }

      id = R.id.editCarName;
      ImageView editCarName = ViewBindings.findChildViewById(rootView, id);
      if (editCarName == null) {
        break missingId;
      }

      id = R.id.engineActiveAndDeactiveGroup;
      RadioGroup engineActiveAndDeactiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (engineActiveAndDeactiveGroup == null) {
        break missingId;
      }

      id = R.id.engineOff;
      RadioButton engineOff = ViewBindings.findChildViewById(rootView, id);
      if (engineOff == null) {
        break missingId;
      }

      id = R.id.engineOn;
      RadioButton engineOn = ViewBindings.findChildViewById(rootView, id);
      if (engineOn == null) {
        break missingId;
      }

      id = R.id.haptic_btn_response1;
      RadioGroup hapticBtnResponse1 = ViewBindings.findChildViewById(rootView, id);
      if (hapticBtnResponse1 == null) {
        break missingId;
      }

      id = R.id.key;
      RadioButton key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.layout_engineDeactivate;
      CardView layoutEngineDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEngineDeactivate == null) {
        break missingId;
      }

      id = R.id.main_activity_car_profile_settings;
      OmegaCenterIconButton mainActivityCarProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityCarProfileSettings == null) {
        break missingId;
      }

      id = R.id.myCarProfileStatus;
      TextView myCarProfileStatus = ViewBindings.findChildViewById(rootView, id);
      if (myCarProfileStatus == null) {
        break missingId;
      }

      id = R.id.operationalMode;
      CardView operationalMode = ViewBindings.findChildViewById(rootView, id);
      if (operationalMode == null) {
        break missingId;
      }

      id = R.id.shareCarData;
      OmegaCenterIconButton shareCarData = ViewBindings.findChildViewById(rootView, id);
      if (shareCarData == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a LinearLayout
      // then fails with a ClassCastException rather than the missing-view message.
      return new ActivityNewCarProfileBinding((LinearLayout) rootView, app, carDeviceName,
          carHistory, carLocation, carProfileCardView, carProfileImage, carProfileLayout,
          carProfileName, carSettingsBack, deleteMyCar, disconnectCar, disconnectMyCar,
          editCarImageIcon, editCarName, engineActiveAndDeactiveGroup, engineOff, engineOn,
          hapticBtnResponse1, key, layoutEngineDeactivate, mainActivityCarProfileSettings,
          myCarProfileStatus, operationalMode, shareCarData);
    }
    // Turns the numeric id into its full resource name, such as com.elsatec.mobokey:id/carHistory,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps the non-null promise
    // on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
