/*
 * Binds the four views of one share row to the holder's fields and releases them again. The
 * constructor looks up each view by ID under the row view and casts it to the expected type. A
 * missing ID makes that required lookup throw, so construction fails. unbind clears the same four
 * fields and the stored holder.
 */
package com.elsatec.mobokey.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class ShareWithMeAdopterExpire$ShareWithMeViewHolderExpire_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It stays set until unbind clears it, which marks this binding
   * as released.
   */
  private ShareWithMeAdopterExpire.ShareWithMeViewHolderExpire target;

  public ShareWithMeAdopterExpire$ShareWithMeViewHolderExpire_ViewBinding(ShareWithMeAdopterExpire.ShareWithMeViewHolderExpire target,
      View source) {
    this.target = target;

    target.shareCarImage_inactive = Utils.findRequiredViewAsType(source, R.id.iv_share_car_list_item_inactive, "field 'shareCarImage_inactive'", ImageView.class);
    target.sharedCarName_inactive = Utils.findRequiredViewAsType(source, R.id.tv_shared_CarName_inactive, "field 'sharedCarName_inactive'", TextView.class);
    target.shareWith_inactive = Utils.findRequiredViewAsType(source, R.id.tv_shared_with_inactive, "field 'shareWith_inactive'", TextView.class);
    target.shareCarAccessLevel_inactive = Utils.findRequiredViewAsType(source, R.id.tv_shared_accesslevel_inactive, "field 'shareCarAccessLevel_inactive'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareWithMeAdopterExpire.ShareWithMeViewHolderExpire target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding releases its
    // holder exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCarImage_inactive = null;
    target.sharedCarName_inactive = null;
    target.shareWith_inactive = null;
    target.shareCarAccessLevel_inactive = null;
  }
}
