/*
 * Wraps the R.layout.layout_foreground_notification tree, whose binding exposes only its
 * LinearLayout root. inflate builds the tree and bind wraps it. With no child ids to look up, bind
 * has no missing-view path; it only checks and casts the root.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsatec.mobokey.R;

public final class LayoutForegroundNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutForegroundNotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForegroundNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForegroundNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_foreground_notification, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForegroundNotificationBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only guard; a null root fails
    // here with the message "rootView" instead of producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    return new LayoutForegroundNotificationBinding((LinearLayout) rootView);
  }
}
