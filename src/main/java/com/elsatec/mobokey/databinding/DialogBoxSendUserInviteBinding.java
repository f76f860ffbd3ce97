/*
 * Wraps the view tree of the dialog_box_send_user_invite layout, whose root is a CardView, and
 * exposes its two buttons. Both inflate methods inflate the layout and hand the tree to bind. bind
 * finds both buttons by id and builds the object only when both are present.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class DialogBoxSendUserInviteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSendInvite;

  private DialogBoxSendUserInviteBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull Button btnSendInvite) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSendInvite = btnSendInvite;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The return type is narrowed to CardView, so callers can use CardView methods on the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static DialogBoxSendUserInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxSendUserInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box_send_user_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxSendUserInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSendInvite;
      Button btnSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnSendInvite == null) {
        break missingId;
      }

      // Casts to CardView here rather than LinearLayout; a tree whose root is not a CardView
      // throws ClassCastException at this point.
      return new DialogBoxSendUserInviteBinding((CardView) rootView, btnOk, btnSendInvite);
    }
    // Trace: if btnSendInvite is absent, id still holds R.id.btnSendInvite from the last
    // assignment, so the message ends with a name in the form "package:id/btnSendInvite".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
