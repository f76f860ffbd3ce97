/*
 * Binds the tool_bar layout, whose root is itself a Toolbar, to typed fields. bind searches for
 * the ImageView and TextView by ID and then reuses the root as the toolbar field, so getRoot() and
 * toolbar return the same object. Both inflate overloads finish in bind.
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

/**
 * A view binding class for the views in tool_bar.
 */
public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgNotify;

  @NonNull
  public final TextView titleToolbarNotify;

  /**
   * Same object as rootView, but exposed publicly while rootView stays private behind getRoot().
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolBarBinding(@NonNull Toolbar rootView, @NonNull ImageView imgNotify,
      @NonNull TextView titleToolbarNotify, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgNotify = imgNotify;
    this.titleToolbarNotify = titleToolbarNotify;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout parameters; adding it to the parent is left to the
    // attachToParent check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_notify;
      ImageView imgNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNotify == null) {
        break missingId;
      }

      id = R.id.title_toolbar_notify;
      TextView titleToolbarNotify = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbarNotify == null) {
        break missingId;
      }

      // No lookup is needed for the toolbar because the layout's root is the toolbar. The cast
      // throws ClassCastException if a tree with another root type is passed in, and it runs only
      // after both child lookups have succeeded.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolBarBinding((Toolbar) rootView, imgNotify, titleToolbarNotify, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
