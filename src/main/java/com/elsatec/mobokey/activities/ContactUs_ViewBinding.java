/*
 * Binds the ContactUs toolbar, its title and two buttons to the activity's fields, and sends
 * clicks on the email, call and report-a-bug views to setBtnEmail, setBtnCall and setReportABug.
 * Each clicked view is also kept in a field of this binding so unbind can remove its listener. The
 * report-a-bug view has a click handler but no activity field.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  private View btnEmailView;

  private View btnCallView;

  private View reportABugView;

  public ContactUs_ViewBinding(ContactUs target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    View view;
    // findRequiredView followed by castView is used here, not findRequiredViewAsType, because the
    // same view also gets a listener; the description names both field and method for the error
    // text.
    view = Utils.findRequiredView(source, R.id.btn_email_us, "field 'btnEmail' and method 'setBtnEmail'");
    target.btnEmail = Utils.castView(view, R.id.btn_email_us, "field 'btnEmail'", Button.class);
    btnEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_us, "field 'btnCall' and method 'setBtnCall'");
    target.btnCall = Utils.castView(view, R.id.btn_call_us, "field 'btnCall'", Button.class);
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnCall();
      }
    });
    // Only a method is bound for this id, so the view is kept solely in reportABugView for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_report_a_bug, "method 'setReportABug'");
    reportABugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setReportABug();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUs target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.btnEmail = null;
    target.btnCall = null;

    // Listeners are removed because each anonymous handler holds the activity, which would
    // otherwise stay reachable from the views.
    btnEmailView.setOnClickListener(null);
    btnEmailView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    reportABugView.setOnClickListener(null);
    reportABugView = null;
  }
}
