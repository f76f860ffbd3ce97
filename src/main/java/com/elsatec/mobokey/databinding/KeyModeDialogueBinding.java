/*
 * Binds R.layout.key_mode_dialogue, looking up the same three ids as KeyModeActivatingPushBinding:
 * left and right buttons and a heading text under a LinearLayout root. inflate creates the tree
 * and calls bind. bind either returns a binding with all three views set or throws, naming the
 * first id absent from this layout.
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

public final class KeyModeDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDCTLK;

  @NonNull
  public final Button btnDCTRK;

  @NonNull
  public final TextView carTypeHeadingK;

  private KeyModeDialogueBinding(@NonNull LinearLayout rootView, @NonNull Button btnDCTLK,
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
  public static KeyModeDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyModeDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.key_mode_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyModeDialogueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the view that was missing.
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
      // The generic lookup is cast to TextView at this assignment, so a different widget class
      // under carTypeHeading_K throws ClassCastException rather than reaching the missing-id
      // message.
      TextView carTypeHeadingK = ViewBindings.findChildViewById(rootView, id);
      if (carTypeHeadingK == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null; the root cast requires the layout's top
      // view to be a LinearLayout.
      return new KeyModeDialogueBinding((LinearLayout) rootView, btnDCTLK, btnDCTRK,
          carTypeHeadingK);
    }
    // The numeric id becomes its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
