/*
 * Connects a NotificationHandler's layout views to its fields and routes clicks on the
 * clear-notifications text to its setTvClearNotifications method. The constructor looks up each
 * required view by id and fails if one is absent or of the wrong type. It also keeps the clickable
 * view so that unbind can detach its listener later. unbind works once: it nulls the target's view
 * fields and the listener.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class NotificationHandler_ViewBinding implements Unbinder {
  private NotificationHandler target;

  private View view7f0a04e9;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the whole
   * activity window.
   */
  public NotificationHandler_ViewBinding(NotificationHandler target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationHandler_ViewBinding(final NotificationHandler target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.notificationToolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_clearNotifications, "field 'tvClearNotifications' and method 'setTvClearNotifications'");
    target.tvClearNotifications = Utils.castView(view, R.id.tv_clearNotifications, "field 'tvClearNotifications'", TextView.class);
    view7f0a04e9 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a rapid double tap
    // triggers the clear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvClearNotifications();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.notificationListView, "field 'listView'", ListView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.notification_viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.textViewNotify = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'textViewNotify'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationHandler target = this.target;
    // A second unbind finds target already null and throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvClearNotifications = null;
    target.listView = null;
    target.viewFlipper = null;
    target.textViewNotify = null;

    // Removing the listener drops the anonymous class's captured reference to the target.
    view7f0a04e9.setOnClickListener(null);
    view7f0a04e9 = null;
  }
}
