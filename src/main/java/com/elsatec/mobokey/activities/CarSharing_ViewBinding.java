/*
 * Binds a CarSharing screen's counter text and notification image to its fields, and sends
 * debounced taps on the image to notificationClick. The constructor fails if either view is
 * missing; unbind clears the fields and the listener, and only works once.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class CarSharing_ViewBinding implements Unbinder {
  private CarSharing target;

  private View notifyView;

  public CarSharing_ViewBinding(CarSharing target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarSharing_ViewBinding(final CarSharing target, View source) {
    this.target = target;

    View view;
    target.tvNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_item_counter, "field 'tvNotifyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_notify, "field 'notify_Iv' and method 'notificationClick'");
    target.notify_Iv = Utils.castView(view, R.id.img_notify, "field 'notify_Iv'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.notificationClick();
      }
    });
  }

  @Override
  public void unbind() {
    CarSharing target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotifyCount = null;
    target.notify_Iv = null;

    notifyView.setOnClickListener(null);
    notifyView = null;
  }
}
