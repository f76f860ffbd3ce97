/*
 * Wires SignUp's views and click handlers to one root view. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the target. It keeps the three
 * clickable views so that unbind can detach their listeners later. unbind clears everything it set
 * and works once per binding.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;

public class SignUp_ViewBinding implements Unbinder {
  private SignUp target;

  private View signUpBtnView;

  private View signinTvView;

  private View tvTermAndConditionsView;

  /**
   * Uses the activity's window decor view as the root, so SignUp must have set its content view
   * before this runs, or the lookups below throw.
   */
  public SignUp_ViewBinding(SignUp target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUp_ViewBinding(final SignUp target, View source) {
    this.target = target;

    View view;
    // The description string becomes the message of the exception thrown when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.SignUpBtn, "field 'btn_Signup' and method 'onClickSignUp'");
    target.btn_Signup = Utils.castView(view, R.id.SignUpBtn, "field 'btn_Signup'", Button.class);
    // Kept only so unbind can remove this listener after the target field has been nulled.
    signUpBtnView = view;
    // A debouncing listener drops a tap that follows another click too closely, so a double tap
    // calls onClickSignUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Signin_tv, "field 'tv_Signin' and method 'onClickSignIn'");
    target.tv_Signin = Utils.castView(view, R.id.Signin_tv, "field 'tv_Signin'", TextView.class);
    signinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike onClickSignUp, the sign-in handler takes no view argument.
        target.onClickSignIn();
      }
    });
    // These fields have no click handler, so a typed lookup is enough and no separate view
    // reference is kept.
    target.DisplayNameET = Utils.findRequiredViewAsType(source, R.id.et_DisplayName, "field 'DisplayNameET'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_term_and_conditions, "field 'tv_termNConditions' and method 'setTv_termNConditions'");
    target.tv_termNConditions = Utils.castView(view, R.id.tv_term_and_conditions, "field 'tv_termNConditions'", TextView.class);
    tvTermAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTv_termNConditions();
      }
    });
    target.til_email = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'til_email'", TextInputLayout.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    SignUp target = this.target;
    // The target is cleared just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.btn_Signup = null;
    target.tv_Signin = null;
    target.DisplayNameET = null;
    target.et_email = null;
    target.et_password = null;
    target.etConfirmPassword = null;
    target.tv_termNConditions = null;
    target.til_email = null;
    target.etNumber = null;

    // Removing the listeners also drops the anonymous listeners' references to the old target.
    signUpBtnView.setOnClickListener(null);
    signUpBtnView = null;
    signinTvView.setOnClickListener(null);
    signinTvView = null;
    tvTermAndConditionsView.setOnClickListener(null);
    tvTermAndConditionsView = null;
  }
}
