/*
 * Binds the views of the share-details screen to fields of the ShareCarDetails activity and
 * connects the confirm-share button to its shareCarClick handler. The constructor looks up each
 * view by ID under a source view and fails if a view is absent or has the wrong type. unbind later
 * nulls the same fields and removes the click listener. unbind can run only once per binding.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.elsatec.mobokey.R;

public class ShareCarDetails_ViewBinding implements Unbinder {
  private ShareCarDetails target;

  /**
   * Holds the button so unbind can remove its listener. unbind nulls the target's btnShare field
   * before this step, so a separate reference is needed.
   */
  private View btnShareView;

  @UiThread
  public ShareCarDetails_ViewBinding(ShareCarDetails target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCarDetails_ViewBinding(final ShareCarDetails target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_, "field 'toolbarTitle'", TextView.class);
    target.startDatePicker = Utils.findRequiredViewAsType(source, R.id.picker_startDate, "field 'startDatePicker'", SingleDateAndTimePicker.class);
    target.endDatePicker = Utils.findRequiredViewAsType(source, R.id.picker_endDate, "field 'endDatePicker'", SingleDateAndTimePicker.class);
    target.accessLevel = Utils.findRequiredViewAsType(source, R.id.spinner_AccessLevel, "field 'accessLevel'", Spinner.class);
    // The view is found once and serves as both the btnShare field and the click source. The
    // quoted description is what the failure message names if the ID is missing or has the wrong
    // type.
    View view = Utils.findRequiredView(source, R.id.btn_confirm_share, "field 'btnShare' and method 'shareCarClick'");
    target.btnShare = Utils.castView(view, R.id.btn_confirm_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // shareCarClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCarClick();
      }
    });
    target.cbUnlimitedTime = Utils.findRequiredViewAsType(source, R.id.cb_unlimited_access, "field 'cbUnlimitedTime'", CheckBox.class);
    target.layoutStartEndTime = Utils.findRequiredViewAsType(source, R.id.layout_start_end_time, "field 'layoutStartEndTime'", LinearLayout.class);
    target.backPress = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backPress'", ImageView.class);
    target.btnOnLineAccess = Utils.findRequiredViewAsType(source, R.id.online, "field 'btnOnLineAccess'", RadioButton.class);
    target.btnOffLineAccess = Utils.findRequiredViewAsType(source, R.id.offline, "field 'btnOffLineAccess'", RadioButton.class);
    target.btnEndlessEndTime = Utils.findRequiredViewAsType(source, R.id.btnEndlessEndTime, "field 'btnEndlessEndTime'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCarDetails target = this.target;
    // A second unbind fails here instead of passing silently, because target is cleared on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.startDatePicker = null;
    target.endDatePicker = null;
    target.accessLevel = null;
    target.btnShare = null;
    target.cbUnlimitedTime = null;
    target.layoutStartEndTime = null;
    target.backPress = null;
    target.btnOnLineAccess = null;
    target.btnOffLineAccess = null;
    target.btnEndlessEndTime = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, which it
    // captured as target.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
