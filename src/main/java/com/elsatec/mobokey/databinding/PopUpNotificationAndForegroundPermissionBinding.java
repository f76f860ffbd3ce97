/*
 * Binds the pop_up_notification_and_foreground_permission layout to typed fields for two buttons
 * and two text views under a LinearLayout root. It uses the same ids, lookup order and field names
 * as the pop_up_for_sure_dfu binding, but inflates and searches its own layout. inflate builds the
 * tree and calls bind. bind resolves the four children in order and throws naming the first
 * missing one.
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

public final class PopUpNotificationAndForegroundPermissionBinding implements ViewBinding {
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

  private PopUpNotificationAndForegroundPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDCTL, @NonNull Button btnDCTR, @NonNull TextView carTypeHeading,
      @NonNull TextView tvDCT) {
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
  public static PopUpNotificationAndForegroundPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpNotificationAndForegroundPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only shapes the root's layout parameters, and
    // attaching with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.pop_up_notification_and_foreground_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpNotificationAndForegroundPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The ids are resolved against this layout's tree, so the same names as in the other pop-up
    // binding find different views. A break leaves id on the first one absent: for example,
    // R.id.tv_d_CT if only the last lookup fails.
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

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new PopUpNotificationAndForegroundPermissionBinding((LinearLayout) rootView, btnDCTL,
          btnDCTR, carTypeHeading, tvDCT);
    }
    // Turns the integer id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
