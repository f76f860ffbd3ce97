/*
 * Binds the proximity_fragment layout to 22 typed child views plus its LinearLayout root. The
 * children are relative and linear containers, text views, two BubbleSeekBar sliders, and two
 * RadioGroups, each with an On and an Off RadioButton. inflate creates the tree and hands its root
 * to bind, and bind can also wrap a tree the caller inflated. bind resolves every child by id in
 * declaration order and constructs the binding only once all 22 are found; otherwise it throws
 * with the name of the first missing id. Every field is final and set once, from what bind found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;
import com.xw.repo.BubbleSeekBar;

public final class ProximityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their ids with underscores removed and the next letter capitalised, as
   * bar_values_1 gives barValues1 and sw_StartStop_btn_Off gives swStartStopBtnOff. This id is
   * already LockUnlockRange, so the field keeps its capital first letter.
   */
  @NonNull
  public final RelativeLayout LockUnlockRange;

  @NonNull
  public final ImageView backArrowProximity;

  @NonNull
  public final RelativeLayout barValues;

  @NonNull
  public final RelativeLayout barValues1;

  @NonNull
  public final RelativeLayout layoutSS;

  @NonNull
  public final TextView noteAutoStart;

  @NonNull
  public final TextView noteAutoStartCaution;

  @NonNull
  public final RelativeLayout prox2;

  @NonNull
  public final TextView proxStartStopNote;

  @NonNull
  public final LinearLayout proximityStartStopLinearLayoutP;

  @NonNull
  public final LinearLayout seekbarLU;

  /**
   * Typed as the com.xw.repo BubbleSeekBar, so the layout must declare that class or a subclass
   * under seekbar_lock_unlock, or bind fails with ClassCastException.
   */
  @NonNull
  public final BubbleSeekBar seekbarLockUnlock;

  @NonNull
  public final LinearLayout seekbarSS;

  @NonNull
  public final BubbleSeekBar seekbarStartStop;

  @NonNull
  public final RadioButton swStartStopBtnOff;

  @NonNull
  public final RadioButton swStartStopBtnOn;

  @NonNull
  public final RadioGroup swStartStopGroup;

  @NonNull
  public final RadioButton switchAutoLockUnlockBtnOff;

  @NonNull
  public final RadioButton switchAutoLockUnlockBtnOn;

  @NonNull
  public final RadioGroup switchAutoLockUnlockGroup;

  @NonNull
  public final TextView tvProxLockUnlock;

  @NonNull
  public final TextView tvSwStartStop;

  private ProximityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout LockUnlockRange, @NonNull ImageView backArrowProximity,
      @NonNull RelativeLayout barValues, @NonNull RelativeLayout barValues1,
      @NonNull RelativeLayout layoutSS, @NonNull TextView noteAutoStart,
      @NonNull TextView noteAutoStartCaution, @NonNull RelativeLayout prox2,
      @NonNull TextView proxStartStopNote, @NonNull LinearLayout proximityStartStopLinearLayoutP,
      @NonNull LinearLayout seekbarLU, @NonNull BubbleSeekBar seekbarLockUnlock,
      @NonNull LinearLayout seekbarSS, @NonNull BubbleSeekBar seekbarStartStop,
      @NonNull RadioButton swStartStopBtnOff, @NonNull RadioButton swStartStopBtnOn,
      @NonNull RadioGroup swStartStopGroup, @NonNull RadioButton switchAutoLockUnlockBtnOff,
      @NonNull RadioButton switchAutoLockUnlockBtnOn, @NonNull RadioGroup switchAutoLockUnlockGroup,
      @NonNull TextView tvProxLockUnlock, @NonNull TextView tvSwStartStop) {
    this.rootView = rootView;
    this.LockUnlockRange = LockUnlockRange;
    this.backArrowProximity = backArrowProximity;
    this.barValues = barValues;
    this.barValues1 = barValues1;
    this.layoutSS = layoutSS;
    this.noteAutoStart = noteAutoStart;
    this.noteAutoStartCaution = noteAutoStartCaution;
    this.prox2 = prox2;
    this.proxStartStopNote = proxStartStopNote;
    this.proximityStartStopLinearLayoutP = proximityStartStopLinearLayoutP;
    this.seekbarLU = seekbarLU;
    this.seekbarLockUnlock = seekbarLockUnlock;
    this.seekbarSS = seekbarSS;
    this.seekbarStartStop = seekbarStartStop;
    this.swStartStopBtnOff = swStartStopBtnOff;
    this.swStartStopBtnOn = swStartStopBtnOn;
    this.swStartStopGroup = swStartStopGroup;
    this.switchAutoLockUnlockBtnOff = switchAutoLockUnlockBtnOff;
    this.switchAutoLockUnlockBtnOn = switchAutoLockUnlockBtnOn;
    this.switchAutoLockUnlockGroup = switchAutoLockUnlockGroup;
    this.tvProxLockUnlock = tvProxLockUnlock;
    this.tvSwStartStop = tvSwStartStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returning LinearLayout narrows ViewBinding's View return type, so callers get the root's
    // concrete class without casting.
    return rootView;
  }

  @NonNull
  public static ProximityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view is
    // attached nowhere; the caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProximityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means bind always receives the
    // layout's own root rather than the parent the inflater would return when attaching.
    // attachToParent true therefore requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.proximity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProximityFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and its generic result is cast on assignment. A view with this id but another
      // class throws ClassCastException here rather than reaching the missing-id message.
      RelativeLayout LockUnlockRange = ViewBindings.findChildViewById(rootView, R.id.LockUnlockRange);
      if (LockUnlockRange == null) {
        id = R.id.LockUnlockRange;
        break missingId;
      }

      ImageView backArrowProximity = ViewBindings.findChildViewById(rootView, R.id.backArrowProximity);
      if (backArrowProximity == null) {
        id = R.id.backArrowProximity;
        break missingId;
      }

      RelativeLayout barValues = ViewBindings.findChildViewById(rootView, R.id.bar_values);
      if (barValues == null) {
        id = R.id.bar_values;
        break missingId;
      }

      RelativeLayout barValues1 = ViewBindings.findChildViewById(rootView, R.id.bar_values_1);
      if (barValues1 == null) {
        id = R.id.bar_values_1;
        break missingId;
      }

      RelativeLayout layoutSS = ViewBindings.findChildViewById(rootView, R.id.layout_SS);
      if (layoutSS == null) {
        id = R.id.layout_SS;
        break missingId;
      }

      TextView noteAutoStart = ViewBindings.findChildViewById(rootView, R.id.note_auto_start);
      if (noteAutoStart == null) {
        id = R.id.note_auto_start;
        break missingId;
      }

      TextView noteAutoStartCaution = ViewBindings.findChildViewById(rootView, R.id.note_auto_start_caution);
      if (noteAutoStartCaution == null) {
        id = R.id.note_auto_start_caution;
        break missingId;
      }

      RelativeLayout prox2 = ViewBindings.findChildViewById(rootView, R.id.prox_2);
      if (prox2 == null) {
        id = R.id.prox_2;
        break missingId;
      }

      TextView proxStartStopNote = ViewBindings.findChildViewById(rootView, R.id.proxStartStopNote);
      if (proxStartStopNote == null) {
        id = R.id.proxStartStopNote;
        break missingId;
      }

      LinearLayout proximityStartStopLinearLayoutP = ViewBindings.findChildViewById(rootView, R.id.proximityStartStopLinearLayoutP);
      if (proximityStartStopLinearLayoutP == null) {
        id = R.id.proximityStartStopLinearLayoutP;
        break missingId;
      }

      LinearLayout seekbarLU = ViewBindings.findChildViewById(rootView, R.id.seekbarLU);
      if (seekbarLU == null) {
        id = R.id.seekbarLU;
        break missingId;
      }

      BubbleSeekBar seekbarLockUnlock = ViewBindings.findChildViewById(rootView, R.id.seekbar_lock_unlock);
      if (seekbarLockUnlock == null) {
        id = R.id.seekbar_lock_unlock;
        break missingId;
      }

      LinearLayout seekbarSS = ViewBindings.findChildViewById(rootView, R.id.seekbarSS);
      if (seekbarSS == null) {
        id = R.id.seekbarSS;
        break missingId;
      }

      BubbleSeekBar seekbarStartStop = ViewBindings.findChildViewById(rootView, R.id.seekbar_start_stop);
      if (seekbarStartStop == null) {
        id = R.id.seekbar_start_stop;
        break missingId;
      }

      // Each RadioButton is found anywhere under the root. bind checks only that both buttons and
      // sw_StartStop_Group exist, not that the buttons sit inside that group.
      RadioButton swStartStopBtnOff = ViewBindings.findChildViewById(rootView, R.id.sw_StartStop_btn_Off);
      if (swStartStopBtnOff == null) {
        id = R.id.sw_StartStop_btn_Off;
        break missingId;
      }

      RadioButton swStartStopBtnOn = ViewBindings.findChildViewById(rootView, R.id.sw_StartStop_btn_On);
      if (swStartStopBtnOn == null) {
        id = R.id.sw_StartStop_btn_On;
        break missingId;
      }

      RadioGroup swStartStopGroup = ViewBindings.findChildViewById(rootView, R.id.sw_StartStop_Group);
      if (swStartStopGroup == null) {
        id = R.id.sw_StartStop_Group;
        break missingId;
      }

      // As with the start/stop pair, these buttons and switch_auto_lock_unlock_Group are required
      // separately. If the Off button is missing, its id is reported even when the On button and
      // group are missing too.
      RadioButton switchAutoLockUnlockBtnOff = ViewBindings.findChildViewById(rootView, R.id.switch_auto_lock_unlock_btn_Off);
      if (switchAutoLockUnlockBtnOff == null) {
        id = R.id.switch_auto_lock_unlock_btn_Off;
        break missingId;
      }

      RadioButton switchAutoLockUnlockBtnOn = ViewBindings.findChildViewById(rootView, R.id.switch_auto_lock_unlock_btn_On);
      if (switchAutoLockUnlockBtnOn == null) {
        id = R.id.switch_auto_lock_unlock_btn_On;
        break missingId;
      }

      RadioGroup switchAutoLockUnlockGroup = ViewBindings.findChildViewById(rootView, R.id.switch_auto_lock_unlock_Group);
      if (switchAutoLockUnlockGroup == null) {
        id = R.id.switch_auto_lock_unlock_Group;
        break missingId;
      }

      TextView tvProxLockUnlock = ViewBindings.findChildViewById(rootView, R.id.tvProxLockUnlock);
      if (tvProxLockUnlock == null) {
        id = R.id.tvProxLockUnlock;
        break missingId;
      }

      TextView tvSwStartStop = ViewBindings.findChildViewById(rootView, R.id.tv_sw_StartStop);
      if (tvSwStartStop == null) {
        id = R.id.tv_sw_StartStop;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as five RelativeLayouts and the two RadioButton pairs, so swapping two would compile
      // yet bind the wrong views.
      return new ProximityFragmentBinding((LinearLayout) rootView, LockUnlockRange, backArrowProximity,
          barValues, barValues1, layoutSS, noteAutoStart, noteAutoStartCaution, prox2,
          proxStartStopNote, proximityStartStopLinearLayoutP, seekbarLU, seekbarLockUnlock, seekbarSS,
          seekbarStartStop, swStartStopBtnOff, swStartStopBtnOn, swStartStopGroup,
          switchAutoLockUnlockBtnOff, switchAutoLockUnlockBtnOn, switchAutoLockUnlockGroup,
          tvProxLockUnlock, tvSwStartStop);
    }
    // With only tv_sw_StartStop absent, all 21 earlier lookups succeed, id holds
    // R.id.tv_sw_StartStop, and the message ends with com.elsatec.mobokey:id/tv_sw_StartStop.
    // getResourceName itself throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
