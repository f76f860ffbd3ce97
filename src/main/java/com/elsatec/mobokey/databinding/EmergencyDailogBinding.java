/*
 * Binds the emergency_dailog layout, whose root is a RelativeLayout holding a button, a text
 * field, a close image and an inner LinearLayout, to typed fields. The inflate methods create the
 * view tree without attaching it, add it to the parent when asked and pass it to bind. bind checks
 * the four child ids in order and returns an immutable binding only if every one is found.
 * Otherwise it throws naming the first missing id.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class EmergencyDailogBinding implements ViewBinding {
  /**
   * Unlike most of the other bindings, this root is a RelativeLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnValidateEmergencyConnect;

  @NonNull
  public final EditText etEmergencyConnect;

  @NonNull
  public final ImageView ivEmgClose;

  /**
   * A child LinearLayout found by id, distinct from the root view.
   */
  @NonNull
  public final LinearLayout layoutEmg;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private EmergencyDailogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnValidateEmergencyConnect, @NonNull EditText etEmergencyConnect,
      @NonNull ImageView ivEmgClose, @NonNull LinearLayout layoutEmg) {
    this.rootView = rootView;
    this.btnValidateEmergencyConnect = btnValidateEmergencyConnect;
    this.etEmergencyConnect = etEmergencyConnect;
    this.ivEmgClose = ivEmgClose;
    this.layoutEmg = layoutEmg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the RelativeLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.emergency_dailog, parent, false);
    // Requires a non-null parent on this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyDailogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // id tracks the current lookup so the error path can report exactly which view was missing.
      id = R.id.btn_validate_emergency_connect;
      Button btnValidateEmergencyConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateEmergencyConnect == null) {
        break missingId;
      }

      id = R.id.et_emergency_connect;
      EditText etEmergencyConnect = ViewBindings.findChildViewById(rootView, id);
      if (etEmergencyConnect == null) {
        break missingId;
      }

      id = R.id.iv_emg_close;
      ImageView ivEmgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEmgClose == null) {
        break missingId;
      }

      // layout_emg is checked last, so it is named in an error only when the button, text field
      // and close image were all found.
      id = R.id.layout_emg;
      LinearLayout layoutEmg = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new EmergencyDailogBinding((RelativeLayout) rootView, btnValidateEmergencyConnect,
          etEmergencyConnect, ivEmgClose, layoutEmg);
    }
    // Example: a missing close image leaves id as R.id.iv_emg_close, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
