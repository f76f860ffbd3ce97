/*
 * Gives typed access to the views of the main_tool_bar layout, whose root is a Toolbar holding a
 * notification icon and a counter label. The inflate methods build the layout and delegate to
 * bind. bind looks up the two children and uses the root itself for the toolbar field, throwing
 * with the missing id if a child is absent.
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

public final class MainToolBarBinding implements ViewBinding {
  /**
   * Same object as mainToolbar, because bind fills both from rootView.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgNotify;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView tvNotifyItemCounter;

  private MainToolBarBinding(@NonNull Toolbar rootView, @NonNull ImageView imgNotify,
      @NonNull Toolbar mainToolbar, @NonNull TextView tvNotifyItemCounter) {
    this.rootView = rootView;
    this.imgNotify = imgNotify;
    this.mainToolbar = mainToolbar;
    this.tvNotifyItemCounter = tvNotifyItemCounter;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Of the two children, the icon is checked first, so if both are missing the exception names
      // img_notify.
      id = R.id.img_notify;
      ImageView imgNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNotify == null) {
        break missingId;
      }

      // No id lookup: a root that is not a Toolbar throws ClassCastException here instead of the
      // missing-view exception.
      Toolbar mainToolbar = (Toolbar) rootView;

      id = R.id.tv_notify_item_counter;
      TextView tvNotifyItemCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyItemCounter == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so getRoot() and mainToolbar refer to one
      // Toolbar.
      return new MainToolBarBinding((Toolbar) rootView, imgNotify, mainToolbar, tvNotifyItemCounter);
    }
    // id holds the last attempted lookup, and that lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
