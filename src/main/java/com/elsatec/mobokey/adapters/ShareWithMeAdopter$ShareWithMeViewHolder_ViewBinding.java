/*
 * Connects the four row views of a ShareWithMeViewHolder to its fields and clears them again. The
 * constructor looks up each id in the inflated row and stores the typed view on the holder. unbind
 * nulls those fields and the stored target, so it can run only once per binding.
 */
package com.elsatec.mobokey.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class ShareWithMeAdopter$ShareWithMeViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShareWithMeAdopter.ShareWithMeViewHolder target;

  public ShareWithMeAdopter$ShareWithMeViewHolder_ViewBinding(
      ShareWithMeAdopter.ShareWithMeViewHolder target, View source) {
    this.target = target;

    target.shareCarImage = Utils.findRequiredViewAsType(source, R.id.iv_share_car_list_item, "field 'shareCarImage'", ImageView.class);
    target.sharedCarName = Utils.findRequiredViewAsType(source, R.id.tv_shared_CarName, "field 'sharedCarName'", TextView.class);
    target.shareWith = Utils.findRequiredViewAsType(source, R.id.tv_shared_with, "field 'shareWith'", TextView.class);
    target.shareCarAccessLevel = Utils.findRequiredViewAsType(source, R.id.tv_shared_accesslevel, "field 'shareCarAccessLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareWithMeAdopter.ShareWithMeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCarImage = null;
    target.sharedCarName = null;
    target.shareWith = null;
    target.shareCarAccessLevel = null;
  }
}
