/*
 * Wraps the list_item_tv layout, whose root is itself a TextView, so callers get typed access
 * without lookups. Both inflate overloads end in bind, which checks for null and casts the root
 * once.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elsatec.mobokey.R;

public final class ListItemTvBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  public final TextView tvNotification;

  private ListItemTvBinding(TextView rootView, TextView tvNotification) {
    this.rootView = rootView;
    this.tvNotification = tvNotification;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ListItemTvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemTvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemTvBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the notification text view.
    TextView tvNotification = (TextView) rootView;

    // Throws ClassCastException if the root is not a TextView, for example when bind is handed a
    // view from another layout.
    return new ListItemTvBinding((TextView) rootView, tvNotification);
  }
}
