/*
 * Wraps the tool_bar_sharing layout, whose RelativeLayout root is the only view exposed. With no
 * child IDs to check, bind just casts the root, so the only failures are a null view or a root of
 * another type.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsatec.mobokey.R;

import java.util.Objects;

/**
 * A view binding class for the views in tool_bar_sharing.
 */
public final class ToolBarSharingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ToolBarSharingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_bar_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarSharingBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave getRoot() returning null, so a null view is rejected
    // here with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    return new ToolBarSharingBinding((RelativeLayout) rootView);
  }
}
