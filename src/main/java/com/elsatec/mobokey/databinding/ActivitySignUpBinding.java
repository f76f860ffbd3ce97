/*
 * Gives typed access to the sign-up screen's views: name, email, number, password and
 * confirm-password inputs with their surrounding layouts, the terms checkbox and texts, and the
 * sign-up button. inflate creates the layout and passes its root to bind, and bind can also be
 * called directly on an inflated view. bind looks up every required view in a fixed order and
 * throws on the first missing one. When all are found, it constructs an object whose only state is
 * these final references.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

/**
 * The fields only reference views inside the inflated hierarchy, so text, checked state and errors
 * live in those views, not in this object. The constructor is private, so bind is the only way to
 * get an instance.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OmegaCenterIconButton SignUpBtn;

  @NonNull
  public final TextView SigninTv;

  @NonNull
  public final TextView aboveText;

  @NonNull
  public final TextView and;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final EditText etDisplayName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final LinearLayout linearLayoutLogin;

  @NonNull
  public final NestedScrollView scrollViewSignup;

  @NonNull
  public final ImageView signupIvLogo;

  @NonNull
  public final TextView termAndCondition;

  @NonNull
  public final CheckBox termCheckService;

  @NonNull
  public final TextInputLayout tilConfrmPasswordLayout;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextInputLayout tilPasswordLayout;

  @NonNull
  public final TextView tvTermAndConditions;

  /**
   * Assigns the arguments unchanged; their order must match the call at the end of bind. Many
   * parameters share a type, such as five TextInputEditText or TextInputLayout each, so swapping
   * two would compile without error.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull OmegaCenterIconButton SignUpBtn, @NonNull TextView SigninTv,
      @NonNull TextView aboveText, @NonNull TextView and,
      @NonNull TextInputEditText etConfirmPassword, @NonNull EditText etDisplayName,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etNumber,
      @NonNull TextInputEditText etPassword, @NonNull LinearLayout linearLayoutLogin,
      @NonNull NestedScrollView scrollViewSignup, @NonNull ImageView signupIvLogo,
      @NonNull TextView termAndCondition, @NonNull CheckBox termCheckService,
      @NonNull TextInputLayout tilConfrmPasswordLayout, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilNumber, @NonNull TextInputLayout tilPasswordLayout,
      @NonNull TextView tvTermAndConditions) {
    this.rootView = rootView;
    this.SignUpBtn = SignUpBtn;
    this.SigninTv = SigninTv;
    this.aboveText = aboveText;
    this.and = and;
    this.etConfirmPassword = etConfirmPassword;
    this.etDisplayName = etDisplayName;
    this.etEmail = etEmail;
    this.etNumber = etNumber;
    this.etPassword = etPassword;
    this.linearLayoutLogin = linearLayoutLogin;
    this.scrollViewSignup = scrollViewSignup;
    this.signupIvLogo = signupIvLogo;
    this.termAndCondition = termAndCondition;
    this.termCheckService = termCheckService;
    this.tilConfrmPasswordLayout = tilConfrmPasswordLayout;
    this.tilEmail = tilEmail;
    this.tilNumber = tilNumber;
    this.tilPasswordLayout = tilPasswordLayout;
    this.tvTermAndConditions = tvTermAndConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, is returned and bound. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor call to the error path. id is reassigned before each
    // lookup, so it names the view that stopped the sequence.
    missingId: {
      id = R.id.SignUpBtn;
      OmegaCenterIconButton SignUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (SignUpBtn == null) {
        break missingId;
      }

      id = R.id.Signin_tv;
      TextView SigninTv = ViewBindings.findChildViewById(rootView, id);
      if (SigninTv == null) {
        break missingId;
      }

      id = R.id.aboveText;
      TextView aboveText = ViewBindings.findChildViewById(rootView, id);
      if (aboveText == null) {
        break missingId;
      }

      id = R.id.and;
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_DisplayName;
      // Declared as a plain EditText while the other inputs are TextInputEditText; the declared
      // local type decides the cast, so the layout must supply a compatible class under this ID.
      EditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayName == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_number;
      TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.linear_layout_login;
      LinearLayout linearLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLogin == null) {
        break missingId;
      }

      id = R.id.scrollView_signup;
      // The scroll container is found like any other view. The inputs inside it are also found,
      // because findChildViewById searches the whole subtree below rootView, not just its direct
      // children.
      NestedScrollView scrollViewSignup = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSignup == null) {
        break missingId;
      }

      id = R.id.signup_iv_logo;
      ImageView signupIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (signupIvLogo == null) {
        break missingId;
      }

      id = R.id.termAndCondition;
      TextView termAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termAndCondition == null) {
        break missingId;
      }

      id = R.id.termCheckService;
      CheckBox termCheckService = ViewBindings.findChildViewById(rootView, id);
      if (termCheckService == null) {
        break missingId;
      }

      id = R.id.til_ConfrmPasswordLayout;
      TextInputLayout tilConfrmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilConfrmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_number;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      id = R.id.til_PasswordLayout;
      TextInputLayout tilPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means every earlier ID resolved to a non-null
      // view of the expected type.
      id = R.id.tv_term_and_conditions;
      TextView tvTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndConditions == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose top element is another class
      // throws ClassCastException even when every lookup succeeded.
      return new ActivitySignUpBinding((RelativeLayout) rootView, SignUpBtn, SigninTv, aboveText,
          and, etConfirmPassword, etDisplayName, etEmail, etNumber, etPassword, linearLayoutLogin,
          scrollViewSignup, signupIvLogo, termAndCondition, termCheckService, tilConfrmPasswordLayout,
          tilEmail, tilNumber, tilPasswordLayout, tvTermAndConditions);
    }
    // Example: if termCheckService is missing, the lookups up to termAndCondition succeed and id
    // is R.id.termCheckService at the break. The message then ends with id/termCheckService, and
    // the remaining views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
