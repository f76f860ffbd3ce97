/*
 * Binds six text views to the same-named fields of a ShareWithMeAdopter, finding each by ID under
 * the source view and casting it to TextView, and clears them again in unbind. The lookups are
 * required, so a missing ID stops construction rather than leaving a field null.
 */
package com.elsatec.mobokey.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class ShareWithMeAdopter_ViewBinding implements Unbinder {
  private ShareWithMeAdopter target;

  public ShareWithMeAdopter_ViewBinding(ShareWithMeAdopter target, View source) {
    this.target = target;

    // Fields are filled in the order listed. The first missing ID throws, and no later field is
    // set after that.
    target.shareCarStartDate = Utils.findRequiredViewAsType(source, R.id.shareCarStartDate, "field 'shareCarStartDate'", TextView.class);
    target.shareCarStartTime = Utils.findRequiredViewAsType(source, R.id.shareCarStartTime, "field 'shareCarStartTime'", TextView.class);
    target.shareCarEndDate = Utils.findRequiredViewAsType(source, R.id.shareCarEndDate, "field 'shareCarEndDate'", TextView.class);
    target.shareCarEndTime = Utils.findRequiredViewAsType(source, R.id.shareCarEndTime, "field 'shareCarEndTime'", TextView.class);
    target.shareCarAccessStatusLevel = Utils.findRequiredViewAsType(source, R.id.shareCarAccessStatusLevel, "field 'shareCarAccessStatusLevel'", TextView.class);
    target.shareCarSharedWith = Utils.findRequiredViewAsType(source, R.id.shareCarSharedWith, "field 'shareCarSharedWith'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareWithMeAdopter target = this.target;
    // Clearing the stored target before the fields makes a second unbind throw, so each binding is
    // released only once.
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
