/*
 * Wraps the view tree of the dailog_pairing_guide layout and gives typed access to its two
 * buttons, an info text and a title text. Both inflate methods inflate the layout without
 * attaching it and then pass the tree to bind. bind finds the four children by id in a fixed order
 * and constructs the object only when all of them exist; otherwise it throws.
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

public final class DailogPairingGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDpCTL;

  @NonNull
  public final Button btnDpCTR;

  @NonNull
  public final TextView tvDpInfo;

  @NonNull
  public final TextView tvDpTitle;

  private DailogPairingGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnDpCTL,
      @NonNull Button btnDpCTR, @NonNull TextView tvDpInfo, @NonNull TextView tvDpTitle) {
    this.rootView = rootView;
    this.btnDpCTL = btnDpCTL;
    this.btnDpCTR = btnDpCTR;
    this.tvDpInfo = tvDpInfo;
    this.tvDpTitle = tvDpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPairingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPairingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attaching separately lets the root take its layout parameters from
    // parent even when attachToParent is false.
    View root = inflater.inflate(R.layout.dailog_pairing_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPairingGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_dp_CTL;
      Button btnDpCTL = ViewBindings.findChildViewById(rootView, id);
      if (btnDpCTL == null) {
        break missingId;
      }

      id = R.id.btn_dp_CTR;
      Button btnDpCTR = ViewBindings.findChildViewById(rootView, id);
      if (btnDpCTR == null) {
        break missingId;
      }

      id = R.id.tv_dp_info;
      TextView tvDpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDpInfo == null) {
        break missingId;
      }

      id = R.id.tv_dp_title;
      TextView tvDpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDpTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups have succeeded, so a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view exception.
      return new DailogPairingGuideBinding((LinearLayout) rootView, btnDpCTL, btnDpCTR, tvDpInfo,
          tvDpTitle);
    }
    // Trace: if tv_dp_info is absent, both buttons are found, id is set to R.id.tv_dp_info, the
    // break jumps here, and the message ends with that view's name in the form
    // "package:id/tv_dp_info". tv_dp_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
