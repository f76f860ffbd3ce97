/*
 * Wraps the view tree of the dialog_delete_car layout: cancel and ok buttons, an EditText, a
 * TextInputLayout and a title text view. The inflate methods inflate the layout and pass it to
 * bind. bind checks all five children in order and builds the object only if every one is found,
 * so callers can use the fields without null checks.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;

public final class DialogDeleteCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteCarCancel;

  @NonNull
  public final Button btnDeleteCarOk;

  @NonNull
  public final EditText etDeleteCar;

  @NonNull
  public final TextInputLayout tilDeleteCar;

  @NonNull
  public final TextView titleDeleteCar;

  /**
   * Takes the five views in the same order bind looks them up; only bind calls it.
   */
  private DialogDeleteCarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteCarCancel, @NonNull Button btnDeleteCarOk,
      @NonNull EditText etDeleteCar, @NonNull TextInputLayout tilDeleteCar,
      @NonNull TextView titleDeleteCar) {
    this.rootView = rootView;
    this.btnDeleteCarCancel = btnDeleteCarCancel;
    this.btnDeleteCarOk = btnDeleteCarOk;
    this.etDeleteCar = etDeleteCar;
    this.tilDeleteCar = tilDeleteCar;
    this.titleDeleteCar = titleDeleteCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete_car_cancel;
      Button btnDeleteCarCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCarCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete_car_ok;
      Button btnDeleteCarOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCarOk == null) {
        break missingId;
      }

      id = R.id.et_delete_car;
      // The EditText and the TextInputLayout are found by separate ids, so each must exist under
      // the root in its own right for bind to succeed.
      EditText etDeleteCar = ViewBindings.findChildViewById(rootView, id);
      if (etDeleteCar == null) {
        break missingId;
      }

      id = R.id.til_delete_car;
      // The lookup result is cast to TextInputLayout through the assignment; a view with this id
      // of another class throws ClassCastException here.
      TextInputLayout tilDeleteCar = ViewBindings.findChildViewById(rootView, id);
      if (tilDeleteCar == null) {
        break missingId;
      }

      id = R.id.title_delete_car;
      TextView titleDeleteCar = ViewBindings.findChildViewById(rootView, id);
      if (titleDeleteCar == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned views; a root that is not a LinearLayout
      // fails at this cast.
      return new DialogDeleteCarBinding((LinearLayout) rootView, btnDeleteCarCancel,
          btnDeleteCarOk, etDeleteCar, tilDeleteCar, titleDeleteCar);
    }
    // Trace: if et_delete_car is absent, both buttons are found, id becomes R.id.et_delete_car,
    // and the break lands here. The message then ends with a name in the form
    // "package:id/et_delete_car", and til_delete_car and title_delete_car are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
