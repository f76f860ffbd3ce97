/*
 * Holds the views of the change-master-key layout as final fields: a LinearLayout root, an
 * ImageView, a TextView and an EditText. Both inflate overloads create the root view and pass it
 * to bind. bind looks up the three children by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Because the constructor is private
 * and only bind calls it, every field of an existing instance is non-null.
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

public final class ActivityChangeMasterKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToSettingMaster;

  @NonNull
  public final TextView getValueFromFiled;

  @NonNull
  public final EditText securityKeyField;

  private ActivityChangeMasterKeyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backToSettingMaster, @NonNull TextView getValueFromFiled,
      @NonNull EditText securityKeyField) {
    this.rootView = rootView;
    this.backToSettingMaster = backToSettingMaster;
    this.getValueFromFiled = getValueFromFiled;
    this.securityKeyField = securityKeyField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMasterKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMasterKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params. Attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_master_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMasterKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backToSettingMaster;
      ImageView backToSettingMaster = ViewBindings.findChildViewById(rootView, id);
      if (backToSettingMaster == null) {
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

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityChangeMasterKeyBinding((LinearLayout) rootView, backToSettingMaster,
          getValueFromFiled, securityKeyField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
