/*
 * Gives typed access to the views of the main_activity_security_bottom_sheet layout: two radio
 * groups, four radio buttons, one BubbleSeekBar, and the layouts and labels around them. inflate
 * turns the layout into a view tree and passes its root to bind. bind resolves fifteen children by
 * ID in a fixed order and gives up at the first absent one, throwing with its resource name. A
 * completed binding holds the root twice, as rootView and securityBottomSheetLayout, along with
 * the fifteen found views.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;
import com.xw.repo.BubbleSeekBar;

public final class MainActivitySecurityBottomSheetBinding implements ViewBinding {
  /**
   * The typed root returned by getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final RelativeLayout LockUnlockRange;

  public final RadioGroup autoEngineDeactivate;

  public final TextView autoEngineIDHeading;

  public final LinearLayout bottomSheetAL;

  public final TextView getTimeSecurityEngineDeactivate;

  public final LinearLayout layoutAutoEngineSecurityMain;

  public final LinearLayout secSeekBarLayout;

  public final RadioButton securityALOff;

  public final RadioButton securityALOn;

  public final RadioGroup securityAutoLock;

  /**
   * Same object as rootView. bind casts the root rather than searching for it, since
   * findChildViewById looks only at descendants.
   */
  public final LinearLayout securityBottomSheetLayout;

  public final RadioButton securityEDOff;

  public final RadioButton securityEDOn;

  public final LinearLayout seekbarLU;

  public final BubbleSeekBar seekbarLockUnlockMainBottomScreen;

  public final TextView tvAutoSecurity;

  /**
   * Private, and bind is the only caller. It is reached only after all fifteen lookups succeed, so
   * no field is null.
   */
  private MainActivitySecurityBottomSheetBinding(LinearLayout rootView,
      RelativeLayout LockUnlockRange, RadioGroup autoEngineDeactivate, TextView autoEngineIDHeading,
      LinearLayout bottomSheetAL, TextView getTimeSecurityEngineDeactivate,
      LinearLayout layoutAutoEngineSecurityMain, LinearLayout secSeekBarLayout,
      RadioButton securityALOff, RadioButton securityALOn, RadioGroup securityAutoLock,
      LinearLayout securityBottomSheetLayout, RadioButton securityEDOff, RadioButton securityEDOn,
      LinearLayout seekbarLU, BubbleSeekBar seekbarLockUnlockMainBottomScreen,
      TextView tvAutoSecurity) {
    this.rootView = rootView;
    this.LockUnlockRange = LockUnlockRange;
    this.autoEngineDeactivate = autoEngineDeactivate;
    this.autoEngineIDHeading = autoEngineIDHeading;
    this.bottomSheetAL = bottomSheetAL;
    this.getTimeSecurityEngineDeactivate = getTimeSecurityEngineDeactivate;
    this.layoutAutoEngineSecurityMain = layoutAutoEngineSecurityMain;
    this.secSeekBarLayout = secSeekBarLayout;
    this.securityALOff = securityALOff;
    this.securityALOn = securityALOn;
    this.securityAutoLock = securityAutoLock;
    this.securityBottomSheetLayout = securityBottomSheetLayout;
    this.securityEDOff = securityEDOff;
    this.securityEDOn = securityEDOn;
    this.seekbarLU = seekbarLU;
    this.seekbarLockUnlockMainBottomScreen = seekbarLockUnlockMainBottomScreen;
    this.tvAutoSecurity = tvAutoSecurity;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root is left unattached and without layout
   * parameters from a parent.
   */
  public static MainActivitySecurityBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivitySecurityBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below, so a true attachToParent with a null
    // parent throws there. During inflation the parent only informs the layout parameters.
    View root = inflater.inflate(R.layout.main_activity_security_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivitySecurityBottomSheetBinding bind(View rootView) {
    // On a missing view, leaves the block with its ID and reports it below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the failing view.
      // For example, a missing securityALOn leaves id at R.id.securityALOn, and the views from
      // securityAutoLock onward are never searched.
      id = R.id.LockUnlockRange;
      // Returns null when no descendant carries the ID or the root is not a ViewGroup. A match of
      // another class throws ClassCastException on assignment instead of being reported as
      // missing.
      RelativeLayout LockUnlockRange = ViewBindings.findChildViewById(rootView, id);
      if (LockUnlockRange == null) {
        break missingId;
      }

      id = R.id.autoEngineDeactivate;
      RadioGroup autoEngineDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (autoEngineDeactivate == null) {
        break missingId;
      }

      id = R.id.autoEngineIDHeading;
      TextView autoEngineIDHeading = ViewBindings.findChildViewById(rootView, id);
      if (autoEngineIDHeading == null) {
        break missingId;
      }

      id = R.id.bottomSheetAL;
      LinearLayout bottomSheetAL = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAL == null) {
        break missingId;
      }

      id = R.id.getTimeSecurityEngineDeactivate;
      TextView getTimeSecurityEngineDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (getTimeSecurityEngineDeactivate == null) {
        break missingId;
      }

      id = R.id.layout_auto_engine_security_main;
      LinearLayout layoutAutoEngineSecurityMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoEngineSecurityMain == null) {
        break missingId;
      }

      id = R.id.sec_SeekBar_Layout;
      LinearLayout secSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (secSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.securityALOff;
      RadioButton securityALOff = ViewBindings.findChildViewById(rootView, id);
      if (securityALOff == null) {
        break missingId;
      }

      id = R.id.securityALOn;
      RadioButton securityALOn = ViewBindings.findChildViewById(rootView, id);
      if (securityALOn == null) {
        break missingId;
      }

      id = R.id.securityAutoLock;
      RadioGroup securityAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (securityAutoLock == null) {
        break missingId;
      }

      // Because this cast sits mid-sequence, a root that is not a LinearLayout throws
      // ClassCastException before securityEDOff and the later views are searched. The id variable
      // is left untouched.
      LinearLayout securityBottomSheetLayout = (LinearLayout) rootView;

      id = R.id.securityEDOff;
      RadioButton securityEDOff = ViewBindings.findChildViewById(rootView, id);
      if (securityEDOff == null) {
        break missingId;
      }

      id = R.id.securityEDOn;
      RadioButton securityEDOn = ViewBindings.findChildViewById(rootView, id);
      if (securityEDOn == null) {
        break missingId;
      }

      id = R.id.seekbarLU;
      LinearLayout seekbarLU = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLU == null) {
        break missingId;
      }

      // This BubbleSeekBar has its own ID, separate from the proximity sheet's two sliders.
      // LockUnlockRange and seekbarLU, however, share IDs with that sheet.
      id = R.id.seekbar_lock_unlock_main_bottom_screen;
      BubbleSeekBar seekbarLockUnlockMainBottomScreen = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLockUnlockMainBottomScreen == null) {
        break missingId;
      }

      id = R.id.tv_auto_security;
      TextView tvAutoSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSecurity == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share a
      // type, so a swap would still compile but bind the wrong view.
      return new MainActivitySecurityBottomSheetBinding((LinearLayout) rootView, LockUnlockRange,
          autoEngineDeactivate, autoEngineIDHeading, bottomSheetAL, getTimeSecurityEngineDeactivate,
          layoutAutoEngineSecurityMain, secSeekBarLayout, securityALOff, securityALOn,
          securityAutoLock, securityBottomSheetLayout, securityEDOff, securityEDOn, seekbarLU,
          seekbarLockUnlockMainBottomScreen, tvAutoSecurity);
    }
    // Runs only on the failure path. The message ends in "package:id/name", e.g.
    // "com.elsatec.mobokey:id/tv_auto_security".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares nothing, and the failure surfaces at
    // whichever inflate or bind call the caller made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
