/*
 * Binds the two buttons of the double_button_dailog layout to typed fields. The inflate methods
 * create the view tree and hand its root to bind, which finds both buttons. bind then returns an
 * immutable binding, or throws naming the first button it could not find.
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

public final class DoubleButtonDailogBinding implements ViewBinding {
  /**
   * Layout root for getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dbdBtn1;

  @NonNull
  public final Button dbdBtn2;

  private DoubleButtonDailogBinding(@NonNull LinearLayout rootView, @NonNull Button dbdBtn1,
      @NonNull Button dbdBtn2) {
    this.rootView = rootView;
    this.dbdBtn1 = dbdBtn1;
    this.dbdBtn2 = dbdBtn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleButtonDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleButtonDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's own top view; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.double_button_dailog, parent, false);
    // With attachToParent true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleButtonDailogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // dbd_btn_1 is checked first, so if both buttons are missing the error names dbd_btn_1.
      id = R.id.dbd_btn_1;
      Button dbdBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (dbdBtn1 == null) {
        break missingId;
      }

      id = R.id.dbd_btn_2;
      Button dbdBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (dbdBtn2 == null) {
        break missingId;
      }

      // Both buttons exist at this point; the cast fails if the root is not a LinearLayout.
      return new DoubleButtonDailogBinding((LinearLayout) rootView, dbdBtn1, dbdBtn2);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
