/*
 * Binds the six bottom-sheet text views annotated on ShareWithMeAdopterExpire to the adapter's
 * fields, looking each one up by ID under the source view and casting it to TextView. Each lookup
 * is required, so a layout missing one of these IDs fails at construction. unbind clears the same
 * six fields and the stored target; calling it a second time throws.
 */
package com.elsatec.mobokey.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class ShareWithMeAdopterExpire_ViewBinding implements Unbinder {
  private ShareWithMeAdopterExpire target;

  public ShareWithMeAdopterExpire_ViewBinding(ShareWithMeAdopterExpire target, View source) {
    this.target = target;

    // The source must contain all six IDs. shareCarProfileName is not bound here and is assigned
    // only when a bottom sheet opens.
    target.shareCarStartDate = Utils.findRequiredViewAsType(source, R.id.shareCarStartDate, "field 'shareCarStartDate'", TextView.class);
    target.shareCarStartTime = Utils.findRequiredViewAsType(source, R.id.shareCarStartTime, "field 'shareCarStartTime'", TextView.class);
    target.shareCarEndDate = Utils.findRequiredViewAsType(source, R.id.shareCarEndDate, "field 'shareCarEndDate'", TextView.class);
    target.shareCarEndTime = Utils.findRequiredViewAsType(source, R.id.shareCarEndTime, "field 'shareCarEndTime'", TextView.class);
    target.shareCarAccessStatusLevel = Utils.findRequiredViewAsType(source, R.id.shareCarAccessStatusLevel, "field 'shareCarAccessStatusLevel'", TextView.class);
    target.shareCarSharedWith = Utils.findRequiredViewAsType(source, R.id.shareCarSharedWith, "field 'shareCarSharedWith'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareWithMeAdopterExpire target = this.target;
    // Clearing the target first makes any later unbind call throw, so each binding is released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCarStartDate = null;
    target.shareCarStartTime = null;
    target.shareCarEndDate = null;
    target.shareCarEndTime = null;
    target.shareCarAccessStatusLevel = null;
    target.shareCarSharedWith = null;
  }
}
