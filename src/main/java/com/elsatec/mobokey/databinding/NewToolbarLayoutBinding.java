/*
 * Binds the new_toolbar_layout tree, whose root is a Toolbar, to typed fields. inflate creates the
 * tree and passes its root to bind. bind finds the two children by id and uses the root itself as
 * mainActivityToolBar. If a child is missing it throws with that child's resource name.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class NewToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgNotify;

  /**
   * Refers to the root Toolbar itself, the same object as getRoot returns.
   */
  @NonNull
  public final Toolbar mainActivityToolBar;

  @NonNull
  public final TextView titleToolbarNotify;

  private NewToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull ImageView imgNotify,
      @NonNull Toolbar mainActivityToolBar, @NonNull TextView titleToolbarNotify) {
    this.rootView = rootView;
    this.imgNotify = imgNotify;
    this.mainActivityToolBar = mainActivityToolBar;
    this.titleToolbarNotify = titleToolbarNotify;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NewToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows layout parameters from a non-null
    // parent; the attach below needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.new_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If img_notify is missing, the block is left with id equal to R.id.img_notify, and the
    // message below names it.
    missingId: {
      id = R.id.img_notify;
      ImageView imgNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNotify == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left unchanged; a root that is not a
      // Toolbar throws ClassCastException.
      Toolbar mainActivityToolBar = (Toolbar) rootView;

      id = R.id.title_toolbar_notify;
      TextView titleToolbarNotify = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbarNotify == null) {
        break missingId;
      }

      return new NewToolbarLayoutBinding((Toolbar) rootView, imgNotify, mainActivityToolBar,
          titleToolbarNotify);
    }
    // Maps the id of the missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
