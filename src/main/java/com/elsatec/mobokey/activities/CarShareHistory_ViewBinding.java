/*
 * Binds CarShareHistory's four annotated view fields to their layout views by ID, and unbind()
 * clears them again.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class CarShareHistory_ViewBinding implements Unbinder {
  private CarShareHistory target;

  public CarShareHistory_ViewBinding(CarShareHistory target) {
    // With no source view given, the lookup runs against the activity window's decor view, so
    // setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public CarShareHistory_ViewBinding(CarShareHistory target, View source) {
    this.target = target;

    // Each lookup is "required": a missing ID or a view of the wrong type fails with the quoted
    // field name in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.singleShareList, "field 'listView'", ListView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.csh_viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.csh_status, "field 'textViewStatus'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarShareHistory target = this.target;
    // unbind() can run only once; a second call throws because target was set to null on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.viewFlipper = null;
    target.textViewStatus = null;
    target.arrow = null;
  }
}
