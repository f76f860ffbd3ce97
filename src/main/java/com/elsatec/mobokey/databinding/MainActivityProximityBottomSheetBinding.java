/*
 * Gives typed access to the views of the main_activity_proximity_bottom_sheet layout: two radio
 * groups, four radio buttons, two BubbleSeekBar sliders, and the layouts and labels around them.
 * inflate builds the tree from the layout and passes its root to bind. bind looks up nineteen
 * child views by ID in a fixed order and stops at the first one that is absent. Once all are
 * found, the private constructor stores them with the root in public final fields, so a
 * constructed binding holds no null view.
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

public final class MainActivityProximityBottomSheetBinding implements ViewBinding {
  /**
   * The LinearLayout root. getRoot returns it typed, narrowing ViewBinding's View return type.
   */
  private final LinearLayout rootView;

  public final RelativeLayout LockUnlockRange;

  public final RelativeLayout barValues1;

  public final RadioButton mainProximityLockOff;

  public final RadioButton mainProximityLockOn;

  public final TextView noteAutoStart;

  public final TextView noteAutoStartCaution;

  public final RelativeLayout prox2;

  public final TextView proxStartStopNote;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, because
   * findChildViewById only looks below the root.
   */
  public final LinearLayout proximityBottomSheetLayout;

  public final LinearLayout proximityLockUnlockLinearLayout;

  public final RadioGroup proximityLockUnlockMain;

  public final RadioButton proximitySSOff;

  public final RadioButton proximitySSOn;

  /**
   * proximityStartStop and proximityLockUnlockMain are RadioGroups. The four RadioButton fields
   * are separate lookups, not read out of the groups.
   */
  public final RadioGroup proximityStartStop;

  public final LinearLayout proximityStartStopLinearLayout;

  public final LinearLayout seekbarLU;

  public final BubbleSeekBar seekbarLockUnlock;

  public final LinearLayout seekbarSS;

  public final BubbleSeekBar seekbarStartStop;

  public final TextView tvAutoStart;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The parameter
   * order must match the argument list at bind's return.
   */
  private MainActivityProximityBottomSheetBinding(LinearLayout rootView,
      RelativeLayout LockUnlockRange, RelativeLayout barValues1,
      RadioButton mainProximityLockOff, RadioButton mainProximityLockOn, TextView noteAutoStart,
      TextView noteAutoStartCaution, RelativeLayout prox2, TextView proxStartStopNote,
      LinearLayout proximityBottomSheetLayout, LinearLayout proximityLockUnlockLinearLayout,
      RadioGroup proximityLockUnlockMain, RadioButton proximitySSOff, RadioButton proximitySSOn,
      RadioGroup proximityStartStop, LinearLayout proximityStartStopLinearLayout,
      LinearLayout seekbarLU, BubbleSeekBar seekbarLockUnlock, LinearLayout seekbarSS,
      BubbleSeekBar seekbarStartStop, TextView tvAutoStart) {
    // Plain reference copies. The binding keeps no other state and never reassigns these fields
    // after construction.
    this.rootView = rootView;
    this.LockUnlockRange = LockUnlockRange;
    this.barValues1 = barValues1;
    this.mainProximityLockOff = mainProximityLockOff;
    this.mainProximityLockOn = mainProximityLockOn;
    this.noteAutoStart = noteAutoStart;
    this.noteAutoStartCaution = noteAutoStartCaution;
    this.prox2 = prox2;
    this.proxStartStopNote = proxStartStopNote;
    this.proximityBottomSheetLayout = proximityBottomSheetLayout;
    this.proximityLockUnlockLinearLayout = proximityLockUnlockLinearLayout;
    this.proximityLockUnlockMain = proximityLockUnlockMain;
    this.proximitySSOff = proximitySSOff;
    this.proximitySSOn = proximitySSOn;
    this.proximityStartStop = proximityStartStop;
    this.proximityStartStopLinearLayout = proximityStartStopLinearLayout;
    this.seekbarLU = seekbarLU;
    this.seekbarLockUnlock = seekbarLockUnlock;
    this.seekbarSS = seekbarSS;
    this.seekbarStartStop = seekbarStartStop;
    this.tvAutoStart = tvAutoStart;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The result is unattached, and its root gets no
   * layout parameters from a container.
   */
  public static MainActivityProximityBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityProximityBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters. The addView below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_proximity_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityProximityBottomSheetBinding bind(View rootView) {
    // On a missing view, leaves the block with its ID and reports it below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the view that failed. For example, if
      // bar_values_1 is absent, id stays R.id.bar_values_1 and no later view is checked.
      id = R.id.LockUnlockRange;
      // findChildViewById returns null when the root is not a ViewGroup or no descendant has the
      // ID. A view of a different class under the ID makes this assignment throw
      // ClassCastException instead.
      RelativeLayout LockUnlockRange = ViewBindings.findChildViewById(rootView, id);
      if (LockUnlockRange == null) {
        break missingId;
      }

      id = R.id.bar_values_1;
      RelativeLayout barValues1 = ViewBindings.findChildViewById(rootView, id);
      if (barValues1 == null) {
        break missingId;
      }

      id = R.id.mainProximityLockOff;
      RadioButton mainProximityLockOff = ViewBindings.findChildViewById(rootView, id);
      if (mainProximityLockOff == null) {
        break missingId;
      }

      id = R.id.mainProximityLockOn;
      RadioButton mainProximityLockOn = ViewBindings.findChildViewById(rootView, id);
      if (mainProximityLockOn == null) {
        break missingId;
      }

      id = R.id.note_auto_start;
      TextView noteAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (noteAutoStart == null) {
        break missingId;
      }

      id = R.id.note_auto_start_caution;
      TextView noteAutoStartCaution = ViewBindings.findChildViewById(rootView, id);
      if (noteAutoStartCaution == null) {
        break missingId;
      }

      id = R.id.prox_2;
      RelativeLayout prox2 = ViewBindings.findChildViewById(rootView, id);
      if (prox2 == null) {
        break missingId;
      }

      id = R.id.proxStartStopNote;
      TextView proxStartStopNote = ViewBindings.findChildViewById(rootView, id);
      if (proxStartStopNote == null) {
        break missingId;
      }

      // This step neither looks anything up nor changes id, so a failure on a later view still
      // reports that view's ID. A root that is not a LinearLayout throws ClassCastException here,
      // before the remaining lookups run.
      LinearLayout proximityBottomSheetLayout = (LinearLayout) rootView;

      id = R.id.proximityLockUnlockLinearLayout;
      LinearLayout proximityLockUnlockLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (proximityLockUnlockLinearLayout == null) {
        break missingId;
      }

      id = R.id.proximityLockUnlockMain;
      RadioGroup proximityLockUnlockMain = ViewBindings.findChildViewById(rootView, id);
      if (proximityLockUnlockMain == null) {
        break missingId;
      }

      id = R.id.proximitySSOff;
      RadioButton proximitySSOff = ViewBindings.findChildViewById(rootView, id);
      if (proximitySSOff == null) {
        break missingId;
      }

      id = R.id.proximitySSOn;
      RadioButton proximitySSOn = ViewBindings.findChildViewById(rootView, id);
      if (proximitySSOn == null) {
        break missingId;
      }

      id = R.id.proximityStartStop;
      RadioGroup proximityStartStop = ViewBindings.findChildViewById(rootView, id);
      if (proximityStartStop == null) {
        break missingId;
      }

      id = R.id.proximityStartStopLinearLayout;
      LinearLayout proximityStartStopLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (proximityStartStopLinearLayout == null) {
        break missingId;
      }

      // R.id.seekbarLU and R.id.LockUnlockRange are also looked up by the security sheet binding.
      // Each search stays within the root passed in, so one sheet's binding never picks up the
      // other's views.
      id = R.id.seekbarLU;
      LinearLayout seekbarLU = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLU == null) {
        break missingId;
      }

      id = R.id.seekbar_lock_unlock;
      BubbleSeekBar seekbarLockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLockUnlock == null) {
        break missingId;
      }

      id = R.id.seekbarSS;
      LinearLayout seekbarSS = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSS == null) {
        break missingId;
      }

      id = R.id.seekbar_start_stop;
      BubbleSeekBar seekbarStartStop = ViewBindings.findChildViewById(rootView, id);
      if (seekbarStartStop == null) {
        break missingId;
      }

      id = R.id.tvAutoStart;
      TextView tvAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStart == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root has already passed the
      // LinearLayout cast above, so this cast cannot fail.
      return new MainActivityProximityBottomSheetBinding((LinearLayout) rootView, LockUnlockRange,
          barValues1, mainProximityLockOff, mainProximityLockOn, noteAutoStart,
          noteAutoStartCaution, prox2, proxStartStopNote, proximityBottomSheetLayout,
          proximityLockUnlockLinearLayout, proximityLockUnlockMain, proximitySSOff, proximitySSOn,
          proximityStartStop, proximityStartStopLinearLayout, seekbarLU, seekbarLockUnlock,
          seekbarSS, seekbarStartStop, tvAutoStart);
    }
    // Runs only on the failure path. getResourceName gives "package:type/entry", e.g.
    // "com.elsatec.mobokey:id/prox_2" when prox_2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
