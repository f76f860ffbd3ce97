/*
 * Binds the four view fields of a ReceivedCarAdopter.ReceivedCarAdopterViewHolder, the image and
 * three text views of a shared-car row, by looking each one up by id in the item view as its
 * declared type, and clears them in unbind. The holder constructor reaches this through
 * ButterKnife.bind.
 */
package com.elsatec.mobokey.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class ReceivedCarAdopter$ReceivedCarAdopterViewHolder_ViewBinding implements Unbinder {
  private ReceivedCarAdopter.ReceivedCarAdopterViewHolder target;

  public ReceivedCarAdopter$ReceivedCarAdopterViewHolder_ViewBinding(ReceivedCarAdopter.ReceivedCarAdopterViewHolder target,
      View source) {
    this.target = target;

    target.shareCarImage = Utils.findRequiredViewAsType(source, R.id.iv_share_car_list_item, "field 'shareCarImage'", ImageView.class);
    target.receivedCarName = Utils.findRequiredViewAsType(source, R.id.tv_shared_CarName, "field 'receivedCarName'", TextView.class);
    target.receivedWith = Utils.findRequiredViewAsType(source, R.id.tv_shared_with, "field 'receivedWith'", TextView.class);
    target.receivedCarAccessLevel = Utils.findRequiredViewAsType(source, R.id.tv_shared_accesslevel, "field 'receivedCarAccessLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivedCarAdopter.ReceivedCarAdopterViewHolder target = this.target;
    // The target reference is dropped before the fields are nulled, so a repeated unbind throws
    // here rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCarImage = null;
    target.receivedCarName = null;
    target.receivedWith = null;
    target.receivedCarAccessLevel = null;
  }
}
