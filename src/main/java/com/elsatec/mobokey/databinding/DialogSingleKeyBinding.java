/*
 * Binds the dialog_single_key layout, which has two buttons, one text field inside a
 * TextInputLayout and two TextViews, to typed fields. Both inflate routes create the view tree
 * without attaching it, optionally add it to the parent, and then call bind. bind resolves the six
 * child ids one after another; it returns a new immutable binding only when all six are found.
 * Otherwise it throws at the first gap.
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

public final class DialogSingleKeyBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancleSingleKeyInput;

  @NonNull
  public final Button btnDoneSingleKeyInput;

  @NonNull
  public final EditText etSingleKey;

  @NonNull
  public final TextView forgetEmailHeading;

  @NonNull
  public final TextInputLayout tilSingleKey;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * Private so that the only way to obtain an instance is through bind's full set of lookups.
   */
  private DialogSingleKeyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancleSingleKeyInput, @NonNull Button btnDoneSingleKeyInput,
      @NonNull EditText etSingleKey, @NonNull TextView forgetEmailHeading,
      @NonNull TextInputLayout tilSingleKey, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.btnCancleSingleKeyInput = btnCancleSingleKeyInput;
    this.btnDoneSingleKeyInput = btnDoneSingleKeyInput;
    this.etSingleKey = etSingleKey;
    this.forgetEmailHeading = forgetEmailHeading;
    this.tilSingleKey = tilSingleKey;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view rather than
    // the parent passed in.
    View root = inflater.inflate(R.layout.dialog_single_key, parent, false);
    // parent must be non-null on this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleKeyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failing id available once the break jumps to the
      // error code.
      id = R.id.btnCancle_singleKeyInput;
      Button btnCancleSingleKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (btnCancleSingleKeyInput == null) {
        break missingId;
      }

      id = R.id.btnDone_singleKeyInput;
      Button btnDoneSingleKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneSingleKeyInput == null) {
        break missingId;
      }

      // et_singleKey and til_single_key are also looked up by ForgetPasswordDialogBoxBinding; each
      // lookup only searches below its own rootView, so the two layouts do not interfere.
      id = R.id.et_singleKey;
      EditText etSingleKey = ViewBindings.findChildViewById(rootView, id);
      if (etSingleKey == null) {
        break missingId;
      }

      id = R.id.forgetEmailHeading;
      TextView forgetEmailHeading = ViewBindings.findChildViewById(rootView, id);
      if (forgetEmailHeading == null) {
        break missingId;
      }

      id = R.id.til_single_key;
      TextInputLayout tilSingleKey = ViewBindings.findChildViewById(rootView, id);
      if (tilSingleKey == null) {
        break missingId;
      }

      id = R.id.tv_ForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast throws
      // ClassCastException if it is not a LinearLayout.
      return new DialogSingleKeyBinding((LinearLayout) rootView, btnCancleSingleKeyInput,
          btnDoneSingleKeyInput, etSingleKey, forgetEmailHeading, tilSingleKey, tvForgetPassword);
    }
    // Example: if both buttons and the text field are found but forgetEmailHeading is not, id is
    // R.id.forgetEmailHeading and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
