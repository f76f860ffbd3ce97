/*
 * Binds R.layout.key_mode_dialogue_level_two, using the same three ids, in the same order, as
 * KeyModeDialogueBinding. inflate builds the tree and hands it to bind. bind resolves btn_d_CTL_K,
 * btn_d_CTR_K and carTypeHeading_K, returning the binding only if all three exist. Otherwise it
 * throws for the first one missing.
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

public final class KeyModeDialogueLevelTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDCTLK;

  @NonNull
  public final Button btnDCTRK;

  @NonNull
  public final TextView carTypeHeadingK;

  private KeyModeDialogueLevelTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btnDCTLK,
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
  public static KeyModeDialogueLevelTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_* attributes are not turned into
    // LayoutParams; callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyModeDialogueLevelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for LayoutParams; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.key_mode_dialogue_level_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyModeDialogueLevelTwoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks to the throw after the block, while full success
    // returns from within it.
    missingId: {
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
      // If the two buttons are found but the heading is not, id stays R.id.carTypeHeading_K and
      // the break below reports that name.
      TextView carTypeHeadingK = ViewBindings.findChildViewById(rootView, id);
      if (carTypeHeadingK == null) {
        break missingId;
      }

      // All three views are known non-null here, which is what lets the fields carry @NonNull.
      return new KeyModeDialogueLevelTwoBinding((LinearLayout) rootView, btnDCTLK, btnDCTRK,
          carTypeHeadingK);
    }
    // Converts the id to its resource name for the message, such as
    // "com.elsatec.mobokey:id/carTypeHeading_K".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
