/*
 * Binds the views of the dialog_endtime_update layout to typed fields so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind finds every child id in a fixed order and then builds
 * the single immutable instance. If any child is absent it throws instead of returning a partly
 * filled binding, so every public field is non-null once an instance exists.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.elsatec.mobokey.R;

public final class DialogEndtimeUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSbmEditTimeCancle;

  @NonNull
  public final Button btnSbmEditTimeOk;

  @NonNull
  public final SingleDateAndTimePicker editEndTime;

  @NonNull
  public final TextView titleSingleKeyInput;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DialogEndtimeUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSbmEditTimeCancle, @NonNull Button btnSbmEditTimeOk,
      @NonNull SingleDateAndTimePicker editEndTime, @NonNull TextView titleSingleKeyInput) {
    this.rootView = rootView;
    this.btnSbmEditTimeCancle = btnSbmEditTimeCancle;
    this.btnSbmEditTimeOk = btnSbmEditTimeOk;
    this.editEndTime = editEndTime;
    this.titleSingleKeyInput = titleSingleKeyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndtimeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndtimeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent; the
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_endtime_update, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndtimeUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id of the view that
      // failed.
      id = R.id.btnSbmEditTimeCancle;
      Button btnSbmEditTimeCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnSbmEditTimeCancle == null) {
        break missingId;
      }

      id = R.id.btnSbmEditTimeOk;
      Button btnSbmEditTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSbmEditTimeOk == null) {
        break missingId;
      }

      id = R.id.edit_endTime;
      SingleDateAndTimePicker editEndTime = ViewBindings.findChildViewById(rootView, id);
      if (editEndTime == null) {
        break missingId;
      }

      id = R.id.title_singleKeyInput;
      TextView titleSingleKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (titleSingleKeyInput == null) {
        break missingId;
      }

      return new DialogEndtimeUpdateBinding((LinearLayout) rootView, btnSbmEditTimeCancle,
          btnSbmEditTimeOk, editEndTime, titleSingleKeyInput);
    }
    // getResourceName turns the int id into its package:type/entry name; for example, if the
    // cancel button is found but the OK lookup returns null, id is R.id.btnSbmEditTimeOk and the
    // message ends in id/btnSbmEditTimeOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
