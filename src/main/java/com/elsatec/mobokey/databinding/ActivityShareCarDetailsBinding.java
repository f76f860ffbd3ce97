/*
 * Gives typed access to every view of the share-car-details screen, from its date pickers and
 * access-level spinner to the online/offline radio buttons and the confirm button. A caller either
 * calls inflate, which builds the layout and passes its root to bind, or calls bind on a view that
 * is already inflated. bind looks up each required view by ID in a fixed order. It stops at the
 * first one that is missing and throws an exception naming it; otherwise it passes all of them to
 * the private constructor. The resulting object only holds final references and keeps no other
 * state.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.elsatec.mobokey.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is assigned
 * once with a non-null view, so callers can use the fields without null checks.
 */
public final class ActivityShareCarDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind casts it to RelativeLayout, so a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout EndDateLayout;

  @NonNull
  public final CardView baseCardEndDate;

  @NonNull
  public final CardView baseCardStartDate;

  @NonNull
  public final CardView baseCardViewParkLocation;

  @NonNull
  public final Button btnConfirmShare;

  @NonNull
  public final Button btnEndlessEndTime;

  @NonNull
  public final CheckBox cbUnlimitedAccess;

  @NonNull
  public final RadioGroup hapticBtnResponse;

  @NonNull
  public final TextView headingEndDate;

  @NonNull
  public final TextView headingStartDate;

  @NonNull
  public final LinearLayout layoutStartEndTime;

  @NonNull
  public final RadioButton offline;

  @NonNull
  public final RelativeLayout offlineLayout;

  @NonNull
  public final TextView offlineTxtLayout;

  @NonNull
  public final RadioButton online;

  @NonNull
  public final LinearLayout parkLocationLayout;

  @NonNull
  public final SingleDateAndTimePicker pickerEndDate;

  @NonNull
  public final SingleDateAndTimePicker pickerStartDate;

  @NonNull
  public final TextView setEndDateAndTime;

  @NonNull
  public final TextView setStartDateAndTime;

  @NonNull
  public final TextView shareCarDetailParkLocationHeading;

  @NonNull
  public final AppCompatSpinner spinnerAccessLevel;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Only stores references, because all lookups and null checks happen in bind before this runs.
   * The argument order must match the call at the end of bind: many parameters share a type, such
   * as several TextView and LinearLayout, so a swap would compile silently.
   */
  private ActivityShareCarDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout EndDateLayout, @NonNull CardView baseCardEndDate,
      @NonNull CardView baseCardStartDate, @NonNull CardView baseCardViewParkLocation,
      @NonNull Button btnConfirmShare, @NonNull Button btnEndlessEndTime,
      @NonNull CheckBox cbUnlimitedAccess, @NonNull RadioGroup hapticBtnResponse,
      @NonNull TextView headingEndDate, @NonNull TextView headingStartDate,
      @NonNull LinearLayout layoutStartEndTime, @NonNull RadioButton offline,
      @NonNull RelativeLayout offlineLayout, @NonNull TextView offlineTxtLayout,
      @NonNull RadioButton online, @NonNull LinearLayout parkLocationLayout,
      @NonNull SingleDateAndTimePicker pickerEndDate,
      @NonNull SingleDateAndTimePicker pickerStartDate, @NonNull TextView setEndDateAndTime,
      @NonNull TextView setStartDateAndTime, @NonNull TextView shareCarDetailParkLocationHeading,
      @NonNull AppCompatSpinner spinnerAccessLevel, @NonNull LinearLayout startDateLayout,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.EndDateLayout = EndDateLayout;
    this.baseCardEndDate = baseCardEndDate;
    this.baseCardStartDate = baseCardStartDate;
    this.baseCardViewParkLocation = baseCardViewParkLocation;
    this.btnConfirmShare = btnConfirmShare;
    this.btnEndlessEndTime = btnEndlessEndTime;
    this.cbUnlimitedAccess = cbUnlimitedAccess;
    this.hapticBtnResponse = hapticBtnResponse;
    this.headingEndDate = headingEndDate;
    this.headingStartDate = headingStartDate;
    this.layoutStartEndTime = layoutStartEndTime;
    this.offline = offline;
    this.offlineLayout = offlineLayout;
    this.offlineTxtLayout = offlineTxtLayout;
    this.online = online;
    this.parkLocationLayout = parkLocationLayout;
    this.pickerEndDate = pickerEndDate;
    this.pickerStartDate = pickerStartDate;
    this.setEndDateAndTime = setEndDateAndTime;
    this.setStartDateAndTime = setStartDateAndTime;
    this.shareCarDetailParkLocationHeading = shareCarDetailParkLocationHeading;
    this.spinnerAccessLevel = spinnerAccessLevel;
    this.startDateLayout = startDateLayout;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same object bind received, ready for setContentView or for adding to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot into the view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the new view when it attaches. Passing parent still lets layout parameters for that
    // container be applied to the root.
    View root = inflater.inflate(R.layout.activity_share_car_details, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCarDetailsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the first view that was
    // not found.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // after the block, so the lookups form an all-or-nothing check.
    missingId: {
      id = R.id.EndDateLayout;
      // findChildViewById searches the subtree below rootView, and its generic result is cast to
      // the declared local type. A view with the right ID but an incompatible class therefore
      // throws ClassCastException instead of taking the break.
      LinearLayout EndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (EndDateLayout == null) {
        break missingId;
      }

      id = R.id.baseCardEndDate;
      CardView baseCardEndDate = ViewBindings.findChildViewById(rootView, id);
      if (baseCardEndDate == null) {
        break missingId;
      }

      id = R.id.baseCardStartDate;
      CardView baseCardStartDate = ViewBindings.findChildViewById(rootView, id);
      if (baseCardStartDate == null) {
        break missingId;
      }

      id = R.id.baseCardViewParkLocation;
      CardView baseCardViewParkLocation = ViewBindings.findChildViewById(rootView, id);
      if (baseCardViewParkLocation == null) {
        break missingId;
      }

      id = R.id.btn_confirm_share;
      Button btnConfirmShare = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmShare == null) {
        break missingId;
      }

      id = R.id.btnEndlessEndTime;
      Button btnEndlessEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndlessEndTime == null) {
        break missingId;
      }

      id = R.id.cb_unlimited_access;
      CheckBox cbUnlimitedAccess = ViewBindings.findChildViewById(rootView, id);
      if (cbUnlimitedAccess == null) {
        break missingId;
      }

      id = R.id.haptic_btn_response;
      RadioGroup hapticBtnResponse = ViewBindings.findChildViewById(rootView, id);
      if (hapticBtnResponse == null) {
        break missingId;
      }

      id = R.id.headingEndDate;
      TextView headingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (headingEndDate == null) {
        break missingId;
      }

      id = R.id.headingStartDate;
      TextView headingStartDate = ViewBindings.findChildViewById(rootView, id);
      if (headingStartDate == null) {
        break missingId;
      }

      id = R.id.layout_start_end_time;
      LinearLayout layoutStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartEndTime == null) {
        break missingId;
      }

      id = R.id.offline;
      RadioButton offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      RelativeLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.offlineTxtLayout;
      TextView offlineTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineTxtLayout == null) {
        break missingId;
      }

      id = R.id.online;
      RadioButton online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.parkLocationLayout;
      LinearLayout parkLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkLocationLayout == null) {
        break missingId;
      }

      // The pickers are SingleDateAndTimePicker views from a library; the same cast applies, so
      // the layout must declare that class or a subclass under these IDs.
      id = R.id.picker_endDate;
      SingleDateAndTimePicker pickerEndDate = ViewBindings.findChildViewById(rootView, id);
      if (pickerEndDate == null) {
        break missingId;
      }

      id = R.id.picker_startDate;
      SingleDateAndTimePicker pickerStartDate = ViewBindings.findChildViewById(rootView, id);
      if (pickerStartDate == null) {
        break missingId;
      }

      id = R.id.setEndDateAndTime;
      TextView setEndDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (setEndDateAndTime == null) {
        break missingId;
      }

      id = R.id.setStartDateAndTime;
      TextView setStartDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (setStartDateAndTime == null) {
        break missingId;
      }

      id = R.id.shareCarDetailParkLocationHeading;
      TextView shareCarDetailParkLocationHeading = ViewBindings.findChildViewById(rootView, id);
      if (shareCarDetailParkLocationHeading == null) {
        break missingId;
      }

      id = R.id.spinner_AccessLevel;
      AppCompatSpinner spinnerAccessLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccessLevel == null) {
        break missingId;
      }

      id = R.id.startDateLayout;
      LinearLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast repeats the assumption that the
      // layout's top element is a RelativeLayout.
      return new ActivityShareCarDetailsBinding((RelativeLayout) rootView, EndDateLayout,
          baseCardEndDate, baseCardStartDate, baseCardViewParkLocation, btnConfirmShare,
          btnEndlessEndTime, cbUnlimitedAccess, hapticBtnResponse, headingEndDate, headingStartDate,
          layoutStartEndTime, offline, offlineLayout, offlineTxtLayout, online, parkLocationLayout,
          pickerEndDate, pickerStartDate, setEndDateAndTime, setStartDateAndTime,
          shareCarDetailParkLocationHeading, spinnerAccessLevel, startDateLayout, topLayout);
    }
    // Example: if btnEndlessEndTime is absent, the five lookups before it succeed and id still
    // holds R.id.btnEndlessEndTime at the break. getResourceName then yields a full name ending in
    // id/btnEndlessEndTime for the message, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that disagrees with this binding fail at bind time rather than
    // at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
