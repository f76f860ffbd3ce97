/*
 * Wraps the single_popup_item layout, a LinearLayout root with a SwitchButton and a TextView that
 * bind finds by ID. Both inflate overloads end in bind, so every construction path checks that
 * both views exist before an instance is made.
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

public final class SinglePopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton OSwitch1;

  @NonNull
  public final TextView OTv1;

  private SinglePopupItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton OSwitch1,
      @NonNull TextView OTv1) {
    this.rootView = rootView;
    this.OSwitch1 = OSwitch1;
    this.OTv1 = OTv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePopupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The switch is looked up before the text view; if only O_tv1 is missing, id has moved on to
      // R.id.O_tv1 and that name appears in the exception.
      id = R.id.O_switch1;
      SwitchButton OSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (OSwitch1 == null) {
        break missingId;
      }

      id = R.id.O_tv1;
      TextView OTv1 = ViewBindings.findChildViewById(rootView, id);
      if (OTv1 == null) {
        break missingId;
      }

      // Both references are non-null here because each lookup breaks out on null.
      return new SinglePopupItemBinding((LinearLayout) rootView, OSwitch1, OTv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
