/*
 * Binds R.layout.keys_management_fragment, exposing three LinearLayout children and the
 * LinearLayout root. inflate builds the tree and calls bind. bind looks up
 * key_btn_change_masterkey, key_btn_change_regularkey and key_btn_enter_regularkey in that order.
 * It then returns a binding holding all of them, or throws, naming the first that is absent.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class KeysManagementFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three child fields are typed LinearLayout, so the layout must declare each of these ids on
   * a LinearLayout, or its subclass, for bind to succeed.
   */
  @NonNull
  public final LinearLayout keyBtnChangeMasterkey;

  @NonNull
  public final LinearLayout keyBtnChangeRegularkey;

  @NonNull
  public final LinearLayout keyBtnEnterRegularkey;

  private KeysManagementFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keyBtnChangeMasterkey, @NonNull LinearLayout keyBtnChangeRegularkey,
      @NonNull LinearLayout keyBtnEnterRegularkey) {
    this.rootView = rootView;
    this.keyBtnChangeMasterkey = keyBtnChangeMasterkey;
    this.keyBtnChangeRegularkey = keyBtnChangeRegularkey;
    this.keyBtnEnterRegularkey = keyBtnEnterRegularkey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeysManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeysManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; a true attachToParent then adds it to parent,
    // which must not be null.
    View root = inflater.inflate(R.layout.keys_management_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeysManagementFragmentBinding bind(@NonNull View rootView) {
    // Set before every lookup, so it always names the id being searched when a break happens.
    int id;
    missingId: {
      id = R.id.key_btn_change_masterkey;
      // The generic result is cast to LinearLayout here; a widget of another class under this id
      // throws ClassCastException instead of the missing-view error.
      LinearLayout keyBtnChangeMasterkey = ViewBindings.findChildViewById(rootView, id);
      if (keyBtnChangeMasterkey == null) {
        break missingId;
      }

      id = R.id.key_btn_change_regularkey;
      LinearLayout keyBtnChangeRegularkey = ViewBindings.findChildViewById(rootView, id);
      if (keyBtnChangeRegularkey == null) {
        break missingId;
      }

      // Last lookup; if the two change views exist but this one does not, the message names
      // key_btn_enter_regularkey.
      id = R.id.key_btn_enter_regularkey;
      LinearLayout keyBtnEnterRegularkey = ViewBindings.findChildViewById(rootView, id);
      if (keyBtnEnterRegularkey == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must also be a LinearLayout for
      // this cast.
      return new KeysManagementFragmentBinding((LinearLayout) rootView, keyBtnChangeMasterkey,
          keyBtnChangeRegularkey, keyBtnEnterRegularkey);
    }
    // Reached only after a break, so id is the first of the three ids not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
