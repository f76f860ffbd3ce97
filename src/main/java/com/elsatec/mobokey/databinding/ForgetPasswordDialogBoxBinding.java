/*
 * Binds the forget_password_dialog_box layout, whose root is a CardView holding two buttons and a
 * text field inside a TextInputLayout, to typed fields. Both inflate paths inflate without
 * attaching, optionally add the root to the parent, and then call bind. bind looks up the four
 * children in order and builds an immutable binding only when all are present. Otherwise it throws
 * naming the first missing id.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;

public final class ForgetPasswordDialogBoxBinding implements ViewBinding {
  /**
   * CardView root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etSingleKey;

  @NonNull
  public final TextInputLayout tilSingleKey;

  /**
   * Only reachable from bind, after all four lookups succeeded.
   */
  private ForgetPasswordDialogBoxBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText etSingleKey,
      @NonNull TextInputLayout tilSingleKey) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etSingleKey = etSingleKey;
    this.tilSingleKey = tilSingleKey;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is always the CardView itself, not the parent, so bind receives the
    // view it casts.
    View root = inflater.inflate(R.layout.forget_password_dialog_box, parent, false);
    // On this branch parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordDialogBoxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // These two ids also appear in DialogSingleKeyBinding, but each lookup only searches below
      // this rootView, so the layouts stay separate.
      id = R.id.et_singleKey;
      EditText etSingleKey = ViewBindings.findChildViewById(rootView, id);
      if (etSingleKey == null) {
        break missingId;
      }

      id = R.id.til_single_key;
      TextInputLayout tilSingleKey = ViewBindings.findChildViewById(rootView, id);
      if (tilSingleKey == null) {
        break missingId;
      }

      // All four views are non-null here; the cast throws ClassCastException if the root is not a
      // CardView.
      return new ForgetPasswordDialogBoxBinding((CardView) rootView, btnCancel, btnOk, etSingleKey,
          tilSingleKey);
    }
    // Turns the id held at the break into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
