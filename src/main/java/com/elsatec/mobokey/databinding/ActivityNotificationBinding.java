/*
 * Binds the activity_notification layout, whose root is a LinearLayout, to typed fields for its
 * list, toolbar, view flipper and two text views. Both inflate overloads reach bind, which looks
 * up each id in order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. All fields are final and set once.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

/**
 * Instances come only from bind, so each public field is non-null once a binding exists.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView notificationListView;

  @NonNull
  public final Toolbar notificationToolbar;

  @NonNull
  public final ViewFlipper notificationViewFlipper;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final TextView tvClearNotifications;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ListView notificationListView, @NonNull Toolbar notificationToolbar,
      @NonNull ViewFlipper notificationViewFlipper, @NonNull TextView notifyTv,
      @NonNull TextView tvClearNotifications) {
    this.rootView = rootView;
    this.notificationListView = notificationListView;
    this.notificationToolbar = notificationToolbar;
    this.notificationViewFlipper = notificationViewFlipper;
    this.notifyTv = notifyTv;
    this.tvClearNotifications = tvClearNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the layout params from parent while returning the
    // layout root. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If several views are missing, only the first in this order reaches the error message.
      id = R.id.notificationListView;
      ListView notificationListView = ViewBindings.findChildViewById(rootView, id);
      if (notificationListView == null) {
        break missingId;
      }

      id = R.id.notificationToolbar;
      Toolbar notificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationToolbar == null) {
        break missingId;
      }

      // The ids notification_viewFlipper, notify_tv and tv_clearNotifications map to camel-case
      // field names, so search the layout by the id, not by the field.
      id = R.id.notification_viewFlipper;
      ViewFlipper notificationViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (notificationViewFlipper == null) {
        break missingId;
      }

      id = R.id.notify_tv;
      TextView notifyTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.tv_clearNotifications;
      TextView tvClearNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvClearNotifications == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups succeed.
      return new ActivityNotificationBinding((LinearLayout) rootView, notificationListView,
          notificationToolbar, notificationViewFlipper, notifyTv, tvClearNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Both steps are reached only through a break, so id always names the view whose lookup came
    // back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
