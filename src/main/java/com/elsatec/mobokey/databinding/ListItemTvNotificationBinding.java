/*
 * Binds the list_item_tv_notification layout, a CardView root holding one TextView found by ID.
 * inflate builds the view tree and hands its root to bind. bind looks up the child and either
 * builds the binding or throws with the missing ID's resource name.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ListItemTvNotificationBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView tvNotification;

  private ListItemTvNotificationBinding(CardView rootView, TextView tvNotification) {
    this.rootView = rootView;
    this.tvNotification = tvNotification;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ListItemTvNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemTvNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false means parent only supplies layout parameters. The
    // explicit addView then does the attaching, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.list_item_tv_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemTvNotificationBinding bind(View rootView) {
    // On a missing view, leaves the block with its ID and reports it below.
    int id;
    missingId: {
      id = R.id.tv_notification;
      // Searches the root's descendants, not the root itself. A view of another type under this ID
      // makes the assignment throw ClassCastException instead of reaching the null check.
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      return new ListItemTvNotificationBinding((CardView) rootView, tvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
