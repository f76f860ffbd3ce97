/*
 * Wraps the view tree of the dialog_app_rating layout and exposes its two buttons. The inflate
 * methods inflate the layout and pass the tree to bind. bind finds each button by id, reports the
 * first one missing by name, and builds the object only when both are present.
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

public final class DialogAppRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRateLater;

  @NonNull
  public final Button btnRateNow;

  private DialogAppRatingBinding(@NonNull LinearLayout rootView, @NonNull Button btnRateLater,
      @NonNull Button btnRateNow) {
    this.rootView = rootView;
    this.btnRateLater = btnRateLater;
    this.btnRateNow = btnRateNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root and
    // must add it to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnRateLater;
      Button btnRateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRateLater == null) {
        break missingId;
      }

      id = R.id.btnRateNow;
      Button btnRateNow = ViewBindings.findChildViewById(rootView, id);
      // Reached only after btnRateLater was found; if both are absent, the exception names
      // btnRateLater alone.
      if (btnRateNow == null) {
        break missingId;
      }

      // Casts the root only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogAppRatingBinding((LinearLayout) rootView, btnRateLater, btnRateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
