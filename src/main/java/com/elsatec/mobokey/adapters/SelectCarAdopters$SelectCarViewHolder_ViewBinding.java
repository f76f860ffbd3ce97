/*
 * Wires the car-name and paired TextViews of a select-car row into its holder by id; a missing id
 * fails with the field's name. unbind nulls both fields, and a second call throws because the
 * target is cleared first.
 */
package com.elsatec.mobokey.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class SelectCarAdopters$SelectCarViewHolder_ViewBinding implements Unbinder {
  private SelectCarAdopters.SelectCarViewHolder target;

  public SelectCarAdopters$SelectCarViewHolder_ViewBinding(SelectCarAdopters.SelectCarViewHolder target,
      View source) {
    this.target = target;

    target.carName = Utils.findRequiredViewAsType(source, R.id.tv_list_item, "field 'carName'", TextView.class);
    target.carPaired = Utils.findRequiredViewAsType(source, R.id.tv_list_item_paired, "field 'carPaired'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCarAdopters.SelectCarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carName = null;
    target.carPaired = null;
  }
}
