/*
 * Binds the four view fields of a MyCarsListAdapter.MyCarsListViewHolder by looking each one up by
 * id in the item view as its declared widget type, and sets them all back to null in unbind.
 * ButterKnife.bind in the holder constructor uses this binding, and a binding can be cleared only
 * once.
 */
package com.elsatec.mobokey.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class MyCarsListAdapter$MyCarsListViewHolder_ViewBinding implements Unbinder {
  private MyCarsListAdapter.MyCarsListViewHolder target;

  public MyCarsListAdapter$MyCarsListViewHolder_ViewBinding(MyCarsListAdapter.MyCarsListViewHolder target,
      View source) {
    this.target = target;

    target.myCarName = Utils.findRequiredViewAsType(source, R.id.myCarListName, "field 'myCarName'", TextView.class);
    target.myCarDeviceName = Utils.findRequiredViewAsType(source, R.id.myCarListVersion, "field 'myCarDeviceName'", TextView.class);
    target.imageCarView = Utils.findRequiredViewAsType(source, R.id.myCarsListImage, "field 'imageCarView'", ImageView.class);
    target.llMyCarsListItemStatus = Utils.findRequiredViewAsType(source, R.id.llMyCarsListItemStatus, "field 'llMyCarsListItemStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCarsListAdapter.MyCarsListViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCarName = null;
    target.myCarDeviceName = null;
    target.imageCarView = null;
    target.llMyCarsListItemStatus = null;
  }
}
