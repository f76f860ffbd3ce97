/*
 * Holds the activity_landing_splash layout's LinearLayout root and its one Button. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the button by id and
 * either wraps both views or throws a NullPointerException naming turnOn_btn, so a binding never
 * has a null turnOnBtn.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ActivityLandingSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button turnOnBtn;

  private ActivityLandingSplashBinding(@NonNull LinearLayout rootView,
      @NonNull Button turnOnBtn) {
    this.rootView = rootView;
    this.turnOnBtn = turnOnBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_landing_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.turnOn_btn;
      Button turnOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOnBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLandingSplashBinding((LinearLayout) rootView, turnOnBtn);
    }
    // Only one view is looked up, so id here is always R.id.turnOn_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
