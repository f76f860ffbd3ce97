/*
 * Wires the four views of an expired received-car row into the view holder's fields, then clears
 * them again on unbind. The constructor finds each view in the row by id and casts it to the
 * field's type. ButterKnife's required lookup fails with an exception that names the field if an
 * id is missing from the layout. unbind nulls the same four fields so the holder no longer holds
 * the views.
 */
package com.elsatec.mobokey.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class ReceivedCarAdopterExpire$ReceivedCarAdopterExpireViewHolder_ViewBinding implements Unbinder {
  private ReceivedCarAdopterExpire.ReceivedCarAdopterExpireViewHolder target;

  public ReceivedCarAdopterExpire$ReceivedCarAdopterExpireViewHolder_ViewBinding(
      ReceivedCarAdopterExpire.ReceivedCarAdopterExpireViewHolder target, View source) {
    this.target = target;

    target.receivedCarImage_inactive = Utils.findRequiredViewAsType(source, R.id.iv_share_car_list_item_inactive, "field 'receivedCarImage_inactive'", ImageView.class);
    target.receivedCarName_inactive = Utils.findRequiredViewAsType(source, R.id.tv_shared_CarName_inactive, "field 'receivedCarName_inactive'", TextView.class);
    target.receivedWith_inactive = Utils.findRequiredViewAsType(source, R.id.tv_shared_with_inactive, "field 'receivedWith_inactive'", TextView.class);
    target.receivedCarAccessLevel_inactive = Utils.findRequiredViewAsType(source, R.id.tv_shared_accesslevel_inactive, "field 'receivedCarAccessLevel_inactive'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivedCarAdopterExpire.ReceivedCarAdopterExpireViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind finds it gone and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receivedCarImage_inactive = null;
    target.receivedCarName_inactive = null;
    target.receivedWith_inactive = null;
    target.receivedCarAccessLevel_inactive = null;
  }
}
