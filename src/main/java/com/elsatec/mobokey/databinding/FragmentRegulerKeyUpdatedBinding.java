/*
 * Holds typed references to the fragment_reguler_key_updated layout: a LinearLayout root with an
 * ImageView, a TextView and an EditText. inflate builds the tree and bind resolves the three ids
 * in order, building the binding only when all exist and otherwise throwing a NullPointerException
 * that names the first missing id.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class FragmentRegulerKeyUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToSetting;

  @NonNull
  public final TextView getValueFromFiled;

  @NonNull
  public final EditText securityKeyField;

  /**
   * Private, so bind is the only caller and every field is set non-null.
   */
  private FragmentRegulerKeyUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backToSetting, @NonNull TextView getValueFromFiled,
      @NonNull EditText securityKeyField) {
    this.rootView = rootView;
    this.backToSetting = backToSetting;
    this.getValueFromFiled = getValueFromFiled;
    this.securityKeyField = securityKeyField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegulerKeyUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegulerKeyUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; the inflater is always told not to attach.
    View root = inflater.inflate(R.layout.fragment_reguler_key_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegulerKeyUpdatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With backToSetting present but getValueFromFiled absent, the block exits at the second
      // lookup, and the error names getValueFromFiled even if securityKeyField is also absent.
      id = R.id.backToSetting;
      ImageView backToSetting = ViewBindings.findChildViewById(rootView, id);
      if (backToSetting == null) {
        break missingId;
      }

      id = R.id.getValueFromFiled;
      TextView getValueFromFiled = ViewBindings.findChildViewById(rootView, id);
      if (getValueFromFiled == null) {
        break missingId;
      }

      id = R.id.securityKeyField;
      EditText securityKeyField = ViewBindings.findChildViewById(rootView, id);
      if (securityKeyField == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a LinearLayout passes all three
      // lookups and then fails with ClassCastException.
      return new FragmentRegulerKeyUpdatedBinding((LinearLayout) rootView, backToSetting,
          getValueFromFiled, securityKeyField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
