/*
 * Exposes a Button and two QMUIRoundButton views of the user_profile_content layout, whose root is
 * a ScrollView. Each inflate overload builds the tree and passes its root to bind. bind looks up
 * the three buttons in turn and fails on the first one missing, so a returned binding always has
 * all three set.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elsatec.mobokey.R;

public final class UserProfileContentBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a ScrollView, so callers can use scroll methods on the root without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final QMUIRoundButton changeUsername;

  @NonNull
  public final QMUIRoundButton userProfilePasswordChange;

  private UserProfileContentBinding(@NonNull ScrollView rootView, @NonNull Button btnLogout,
      @NonNull QMUIRoundButton changeUsername,
      @NonNull QMUIRoundButton userProfilePasswordChange) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.changeUsername = changeUsername;
    this.userProfilePasswordChange = userProfilePasswordChange;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile_content, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order is btn_logout, changeUsername, userProfile_passwordChange; if the last two
      // are both missing, id stops at R.id.changeUsername and only that name is reported.
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.changeUsername;
      QMUIRoundButton changeUsername = ViewBindings.findChildViewById(rootView, id);
      if (changeUsername == null) {
        break missingId;
      }

      id = R.id.userProfile_passwordChange;
      QMUIRoundButton userProfilePasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePasswordChange == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast to ScrollView throws
      // ClassCastException for any other root type.
      return new UserProfileContentBinding((ScrollView) rootView, btnLogout, changeUsername,
          userProfilePasswordChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
