/*
 * Binds the pop_up_for_sure_dfu layout, a LinearLayout root with two buttons and two text views,
 * to typed fields. inflate creates the tree and delegates to bind. bind looks up the four children
 * by id in order and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the binding through the private constructor.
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

public final class PopUpForSureDfuBinding implements ViewBinding {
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

  private PopUpForSureDfuBinding(@NonNull LinearLayout rootView, @NonNull Button btnDCTL,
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
  public static PopUpForSureDfuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpForSureDfuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout parameters, and a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_up_for_sure_dfu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpForSureDfuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id; if
    // carTypeHeading is missing after both buttons are found, id is R.id.carTypeHeading.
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

      // Reached only when all four views exist; the root must be a LinearLayout or the cast
      // throws.
      return new PopUpForSureDfuBinding((LinearLayout) rootView, btnDCTL, btnDCTR, carTypeHeading,
          tvDCT);
    }
    // The exception carries the view's resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
