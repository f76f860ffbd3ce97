/*
 * Gives typed access to the sign-in screen's views: the email and password inputs, the sign-in
 * button, and the sign-up and forgotten-password texts. A caller calls inflate, which creates the
 * layout and hands its root to bind, or calls bind directly on an inflated view. bind finds each
 * view by ID in a fixed order and throws on the first one missing. Otherwise it builds an object
 * holding only final references.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Holds the same object as the signInActivity field, since bind uses the root itself for that
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SignUpTv;

  @NonNull
  public final EditText emailL;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutLogin;

  @NonNull
  public final TextInputEditText passwordL;

  @NonNull
  public final RelativeLayout signInActivity;

  @NonNull
  public final OmegaCenterIconButton signinBtn;

  @NonNull
  public final TextView tvForegetPass;

  private ActivitySignInBinding(@NonNull RelativeLayout rootView, @NonNull TextView SignUpTv,
      @NonNull EditText emailL, @NonNull TextInputLayout etPasswordLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayoutLogin,
      @NonNull TextInputEditText passwordL, @NonNull RelativeLayout signInActivity,
      @NonNull OmegaCenterIconButton signinBtn, @NonNull TextView tvForegetPass) {
    this.rootView = rootView;
    this.SignUpTv = SignUpTv;
    this.emailL = emailL;
    this.etPasswordLayout = etPasswordLayout;
    this.imageView = imageView;
    this.linearLayoutLogin = linearLayoutLogin;
    this.passwordL = passwordL;
    this.signInActivity = signInActivity;
    this.signinBtn = signinBtn;
    this.tvForegetPass = tvForegetPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent, and
    // adds it by hand only when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view that was not found, and the code after the block turns that
    // ID into a resource name.
    missingId: {
      id = R.id.SignUp_tv;
      TextView SignUpTv = ViewBindings.findChildViewById(rootView, id);
      if (SignUpTv == null) {
        break missingId;
      }

      id = R.id.email_l;
      EditText emailL = ViewBindings.findChildViewById(rootView, id);
      if (emailL == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_layout_login;
      LinearLayout linearLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLogin == null) {
        break missingId;
      }

      id = R.id.password_l;
      TextInputEditText passwordL = ViewBindings.findChildViewById(rootView, id);
      if (passwordL == null) {
        break missingId;
      }

      // There is no lookup here, because the sign-in container is the root view itself. This
      // cannot yield null, and signInActivity ends up the same object that getRoot returns.
      RelativeLayout signInActivity = (RelativeLayout) rootView;

      id = R.id.signin_btn;
      OmegaCenterIconButton signinBtn = ViewBindings.findChildViewById(rootView, id);
      if (signinBtn == null) {
        break missingId;
      }

      id = R.id.tv_foreget_pass;
      TextView tvForegetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForegetPass == null) {
        break missingId;
      }

      return new ActivitySignInBinding((RelativeLayout) rootView, SignUpTv, emailL,
          etPasswordLayout, imageView, linearLayoutLogin, passwordL, signInActivity, signinBtn,
          tvForegetPass);
    }
    // Example: without tv_foreget_pass, all earlier lookups succeed and id equals
    // R.id.tv_foreget_pass at the break, so the message ends with id/tv_foreget_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
