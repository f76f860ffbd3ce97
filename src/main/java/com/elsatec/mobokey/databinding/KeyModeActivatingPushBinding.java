/*
 * Binds R.layout.key_mode_activating_push: two buttons and a heading text under a LinearLayout
 * root. inflate produces the tree and passes it to bind. bind looks the three ids up in order and
 * builds the binding, or throws on the first id it cannot find. KeyModeDialogueBinding and
 * KeyModeDialogueLevelTwoBinding bind the same three ids against their own layouts.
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

public final class KeyModeActivatingPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDCTLK;

  @NonNull
  public final Button btnDCTRK;

  @NonNull
  public final TextView carTypeHeadingK;

  private KeyModeActivatingPushBinding(@NonNull LinearLayout rootView, @NonNull Button btnDCTLK,
      @NonNull Button btnDCTRK, @NonNull TextView carTypeHeadingK) {
    this.rootView = rootView;
    this.btnDCTLK = btnDCTLK;
    this.btnDCTRK = btnDCTRK;
    this.carTypeHeadingK = carTypeHeadingK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyModeActivatingPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyModeActivatingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_mode_activating_push, parent, false);
    // A true attachToParent requires a non-null parent; the root is added only after inflation,
    // which itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyModeActivatingPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order btn_d_CTL_K, btn_d_CTR_K, carTypeHeading_K. If both buttons are
      // missing, only btn_d_CTL_K is reported, since the first null breaks out of the block.
      id = R.id.btn_d_CTL_K;
      Button btnDCTLK = ViewBindings.findChildViewById(rootView, id);
      if (btnDCTLK == null) {
        break missingId;
      }

      id = R.id.btn_d_CTR_K;
      Button btnDCTRK = ViewBindings.findChildViewById(rootView, id);
      if (btnDCTRK == null) {
        break missingId;
      }

      id = R.id.carTypeHeading_K;
      TextView carTypeHeadingK = ViewBindings.findChildViewById(rootView, id);
      if (carTypeHeadingK == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new KeyModeActivatingPushBinding((LinearLayout) rootView, btnDCTLK, btnDCTRK,
          carTypeHeadingK);
    }
    // id still holds whichever of the three ids failed last, which is the only one that was
    // searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
