/*
 * Gives typed access to the mode_switch layout, a RadioGroup holding two radio buttons. The
 * inflate methods build the layout and delegate to bind. bind finds both buttons by id and reuses
 * the root as the group field, throwing with the missing id if either button is absent.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ModeSwitchBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbApp;

  @NonNull
  public final RadioButton rbRemote;

  /**
   * Same object as the root, so rbg and getRoot() return one RadioGroup.
   */
  @NonNull
  public final RadioGroup rbg;

  private ModeSwitchBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbApp,
      @NonNull RadioButton rbRemote, @NonNull RadioGroup rbg) {
    this.rootView = rootView;
    this.rbApp = rbApp;
    this.rbRemote = rbRemote;
    this.rbg = rbg;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mode_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The rb_app lookup runs first, so when both buttons are missing the exception names rb_app.
      id = R.id.rb_app;
      RadioButton rbApp = ViewBindings.findChildViewById(rootView, id);
      if (rbApp == null) {
        break missingId;
      }

      id = R.id.rb_remote;
      RadioButton rbRemote = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote == null) {
        break missingId;
      }

      // The group is not found by id; the root itself is cast, so a non-RadioGroup root fails here
      // with ClassCastException.
      RadioGroup rbg = (RadioGroup) rootView;

      // Reached only when both buttons were found. The root is passed twice, once as rootView and
      // once as rbg.
      return new ModeSwitchBinding((RadioGroup) rootView, rbApp, rbRemote, rbg);
    }
    // Turns the id of the lookup that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
