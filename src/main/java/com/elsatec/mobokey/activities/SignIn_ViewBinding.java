/*
 * Connects SignIn's four view fields to the views with matching ids and routes sign-in button
 * clicks to setBtn_Signin. The button view is kept so that unbind can detach its listener. unbind
 * clears every field and may be called only once.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;

public class SignIn_ViewBinding implements Unbinder {
  private SignIn target;

  private View signinBtnView;

  public SignIn_ViewBinding(SignIn target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SignIn_ViewBinding(final SignIn target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or has the wrong type, so a layout change fails
    // at bind time.
    target.EmailET = Utils.findRequiredViewAsType(source, R.id.email_l, "field 'EmailET'", EditText.class);
    target.PasswordET = Utils.findRequiredViewAsType(source, R.id.password_l, "field 'PasswordET'", EditText.class);
    target.textInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.etPasswordLayout, "field 'textInputLayoutPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.signin_btn, "field 'btn_Signin' and method 'setBtn_Signin'");
    target.btn_Signin = Utils.castView(view, R.id.signin_btn, "field 'btn_Signin'", Button.class);
    signinBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap starts one
    // login attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtn_Signin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignIn target = this.target;
    // A second call throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.EmailET = null;
    target.PasswordET = null;
    target.textInputLayoutPassword = null;
    target.btn_Signin = null;

    signinBtnView.setOnClickListener(null);
    signinBtnView = null;
  }
}
