/*
 * Binds the dialog_new_keys layout, which holds two buttons, two text fields and their two
 * TextInputLayout wrappers, to typed fields. Both inflate overloads inflate without attaching,
 * attach by hand if asked, and pass the root to bind. bind looks up the six children in field
 * order and either returns a fully populated, immutable binding or throws naming the first id it
 * could not find.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;

public final class DialogNewKeysBinding implements ViewBinding {
  /**
   * The layout root exposed by getRoot; bind requires it to be a LinearLayout and casts it without
   * checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDCancle;

  @NonNull
  public final Button btnDDone;

  @NonNull
  public final EditText confirnKeyEt;

  @NonNull
  public final EditText newKeyEt;

  @NonNull
  public final TextInputLayout tilNewKey1;

  @NonNull
  public final TextInputLayout tilNewKey2;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private DialogNewKeysBinding(@NonNull LinearLayout rootView, @NonNull Button btnDCancle,
      @NonNull Button btnDDone, @NonNull EditText confirnKeyEt, @NonNull EditText newKeyEt,
      @NonNull TextInputLayout tilNewKey1, @NonNull TextInputLayout tilNewKey2) {
    this.rootView = rootView;
    this.btnDCancle = btnDCancle;
    this.btnDDone = btnDDone;
    this.confirnKeyEt = confirnKeyEt;
    this.newKeyEt = newKeyEt;
    this.tilNewKey1 = tilNewKey1;
    this.tilNewKey2 = tilNewKey2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewKeysBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root itself, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.dialog_new_keys, parent, false);
    // Attaching here needs a non-null parent; with attachToParent true and a null parent, addView
    // is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewKeysBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are missing, only the first one found
      // missing is reported; for example, with both buttons absent the message names btn_d_cancle.
      id = R.id.btn_d_cancle;
      Button btnDCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnDCancle == null) {
        break missingId;
      }

      id = R.id.btn_d_done;
      Button btnDDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDDone == null) {
        break missingId;
      }

      id = R.id.confirnKeyEt;
      EditText confirnKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (confirnKeyEt == null) {
        break missingId;
      }

      id = R.id.newKeyEt;
      EditText newKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (newKeyEt == null) {
        break missingId;
      }

      id = R.id.til_new_key_1;
      TextInputLayout tilNewKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tilNewKey1 == null) {
        break missingId;
      }

      id = R.id.til_new_key_2;
      TextInputLayout tilNewKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tilNewKey2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogNewKeysBinding((LinearLayout) rootView, btnDCancle, btnDDone, confirnKeyEt,
          newKeyEt, tilNewKey1, tilNewKey2);
    }
    // Converts the numeric id kept from the failed lookup into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
