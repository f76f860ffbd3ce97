/*
 * Binds the wrong_password_layout layout, a CardView root with a Button and a TextView, to typed
 * fields. The inflate overloads inflate it and call bind, which checks both children by ID before
 * constructing the binding and throws if either is absent.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class WrongPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView textMessage;

  private WrongPasswordLayoutBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the card gets no layout parameters from a container and is not
    // attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wrong_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongPasswordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // btnOk is checked before textMessage, so id names btnOk whenever both are missing, and
      // names textMessage when only it is missing.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new WrongPasswordLayoutBinding((CardView) rootView, btnOk, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break from the labelled block, so id always names a view that was
    // searched for and not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
