/*
 * Binds the double_popup_items layout, two SwitchButton toggles and two TextViews, to typed
 * fields. The inflate overloads inflate without attaching, add the root to the parent on request
 * and pass it to bind. bind finds the four children in a fixed order and returns an immutable
 * binding only when all are present. Otherwise it throws naming the first missing id.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.elsatec.mobokey.R;

public final class DoublePopupItemsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton dSwitch1;

  @NonNull
  public final SwitchButton dSwitch2;

  @NonNull
  public final TextView dTv1;

  @NonNull
  public final TextView dTv2;

  /**
   * Only bind calls this, after all four views were found.
   */
  private DoublePopupItemsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton dSwitch1, @NonNull SwitchButton dSwitch2, @NonNull TextView dTv1,
      @NonNull TextView dTv2) {
    this.rootView = rootView;
    this.dSwitch1 = dSwitch1;
    this.dSwitch2 = dSwitch2;
    this.dTv1 = dTv1;
    this.dTv2 = dTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoublePopupItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoublePopupItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root equal to the layout's top view, which bind expects; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.double_popup_items, parent, false);
    // parent has to be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoublePopupItemsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Switches are looked up before the text views; with d_switch2 and d_tv1 both missing, the
      // loop stops at d_switch2 and that is the id reported.
      id = R.id.d_switch1;
      SwitchButton dSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (dSwitch1 == null) {
        break missingId;
      }

      id = R.id.d_switch2;
      SwitchButton dSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (dSwitch2 == null) {
        break missingId;
      }

      id = R.id.d_tv1;
      TextView dTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dTv1 == null) {
        break missingId;
      }

      id = R.id.d_tv2;
      TextView dTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dTv2 == null) {
        break missingId;
      }

      // All four views are non-null here; the root cast fails with ClassCastException on a
      // non-LinearLayout root.
      return new DoublePopupItemsBinding((LinearLayout) rootView, dSwitch1, dSwitch2, dTv1, dTv2);
    }
    // Maps the numeric id kept from the failing lookup to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
