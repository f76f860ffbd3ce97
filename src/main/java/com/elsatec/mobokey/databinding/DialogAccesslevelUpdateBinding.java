/*
 * Wraps the view tree of the dialog_accesslevel_update layout: an AppCompatSpinner, ok and cancel
 * buttons, and a title text view. The inflate methods inflate the layout and pass it to bind,
 * which finds the four children by id before building the object. Because the constructor is
 * private, every instance holds four found views.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class DialogAccesslevelUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSbmEditAccessCancle;

  @NonNull
  public final Button btnSbmEditAccessOk;

  @NonNull
  public final AppCompatSpinner spinnerEditAccessLevel;

  @NonNull
  public final TextView titleSingleKeyInput;

  /**
   * Only bind calls this, and it does so after every lookup has returned a view, so none of the
   * public fields is ever null.
   */
  private DialogAccesslevelUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSbmEditAccessCancle, @NonNull Button btnSbmEditAccessOk,
      @NonNull AppCompatSpinner spinnerEditAccessLevel, @NonNull TextView titleSingleKeyInput) {
    this.rootView = rootView;
    this.btnSbmEditAccessCancle = btnSbmEditAccessCancle;
    this.btnSbmEditAccessOk = btnSbmEditAccessOk;
    this.spinnerEditAccessLevel = spinnerEditAccessLevel;
    this.titleSingleKeyInput = titleSingleKeyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccesslevelUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccesslevelUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_accesslevel_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one missing, so only that one is
   * reported. If both buttons are absent, only btnSbmEditAccessCancle is named, because it is
   * checked first.
   */
  @NonNull
  public static DialogAccesslevelUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSbmEditAccessCancle;
      Button btnSbmEditAccessCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnSbmEditAccessCancle == null) {
        break missingId;
      }

      id = R.id.btnSbmEditAccessOk;
      Button btnSbmEditAccessOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSbmEditAccessOk == null) {
        break missingId;
      }

      id = R.id.spinner_edit_accessLevel;
      AppCompatSpinner spinnerEditAccessLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEditAccessLevel == null) {
        break missingId;
      }

      // title_singleKeyInput is also looked up by DialogDeviceInfoBinding; the search runs only
      // under the given rootView, so each binding gets the view from its own tree.
      id = R.id.title_singleKeyInput;
      TextView titleSingleKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (titleSingleKeyInput == null) {
        break missingId;
      }

      return new DialogAccesslevelUpdateBinding((LinearLayout) rootView, btnSbmEditAccessCancle,
          btnSbmEditAccessOk, spinnerEditAccessLevel, titleSingleKeyInput);
    }
    // getResourceName turns the int id back into a "package:type/entry" string, so the exception
    // text names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
