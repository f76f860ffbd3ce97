/*
 * Binds the toolbar_title layout, whose root is a Toolbar, to typed fields. The root is exposed
 * twice, privately through getRoot() and publicly as ToolbarTop, along with an ImageView and a
 * TextView found by ID. The inflate overloads create the tree and hand its root to bind, which
 * throws if either child is missing.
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
 * A view binding class for the views in toolbar_title.
 */
public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar ToolbarTop;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull Toolbar ToolbarTop,
      @NonNull ImageView backArrow, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ToolbarTop = ToolbarTop;
    this.backArrow = backArrow;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // at once, before id is set; every later break happens only after id has been assigned.
      Toolbar ToolbarTop = (Toolbar) rootView;

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.toolbar_title_;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root and ToolbarTop arguments are the same Toolbar, so changes made through either
      // field affect one view.
      return new ToolbarTitleBinding((Toolbar) rootView, ToolbarTop, backArrow, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
