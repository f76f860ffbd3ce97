/*
 * Wraps the view tree of the car_type_dialoge layout and exposes its two buttons and two text
 * views as typed fields. Both inflate methods end in bind, and a tree that was inflated elsewhere
 * can also be passed to bind directly. bind finds each child by id and builds the object only
 * after every lookup has succeeded, so each field of a built object refers to a view that was
 * found.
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

public final class CarTypeDialogeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDCTL;

  @NonNull
  public final Button btnDCTR;

  @NonNull
  public final TextView carTypeHeading;

  @NonNull
  public final TextView tvDCT;

  /**
   * Private, so the only way to get an instance is through bind, after all four lookups have
   * succeeded.
   */
  private CarTypeDialogeBinding(@NonNull LinearLayout rootView, @NonNull Button btnDCTL,
      @NonNull Button btnDCTR, @NonNull TextView carTypeHeading, @NonNull TextView tvDCT) {
    this.rootView = rootView;
    this.btnDCTL = btnDCTL;
    this.btnDCTR = btnDCTR;
    this.carTypeHeading = carTypeHeading;
    this.tvDCT = tvDCT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarTypeDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarTypeDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case, so parent only supplies layout parameters
    // and attaching is done separately below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.car_type_dialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarTypeDialogeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_d_CTL;
      Button btnDCTL = ViewBindings.findChildViewById(rootView, id);
      if (btnDCTL == null) {
        break missingId;
      }

      id = R.id.btn_d_CTR;
      Button btnDCTR = ViewBindings.findChildViewById(rootView, id);
      if (btnDCTR == null) {
        break missingId;
      }

      id = R.id.carTypeHeading;
      TextView carTypeHeading = ViewBindings.findChildViewById(rootView, id);
      if (carTypeHeading == null) {
        break missingId;
      }

      id = R.id.tv_d_CT;
      TextView tvDCT = ViewBindings.findChildViewById(rootView, id);
      if (tvDCT == null) {
        break missingId;
      }

      return new CarTypeDialogeBinding((LinearLayout) rootView, btnDCTL, btnDCTR, carTypeHeading,
          tvDCT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
