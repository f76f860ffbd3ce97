/*
 * Wraps the view tree of the dialog_aggrement layout and exposes an agree button and a text view.
 * Both inflate methods inflate the layout without attaching it and then call bind. bind throws,
 * naming the view, unless both children are found, and only then builds the object.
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

import com.elsatec.mobokey.R;

public final class DialogAggrementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView tvAggrementText;

  /**
   * Private, so instances come only from bind, which passes the root already cast to LinearLayout.
   */
  private DialogAggrementBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull TextView tvAggrementText) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvAggrementText = tvAggrementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAggrementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAggrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflating, so the same bind call handles the attached and the
    // unattached case alike.
    View root = inflater.inflate(R.layout.dialog_aggrement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAggrementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tv_aggrementText;
      TextView tvAggrementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAggrementText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new DialogAggrementBinding((LinearLayout) rootView, btnAgree, tvAggrementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
