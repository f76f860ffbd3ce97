/*
 * Holds the three QMUIRoundButton views of the contact-us layout together with its LinearLayout
 * root. Both inflate overloads inflate the layout and hand the root to bind. bind finds each
 * button by id in a fixed order and either builds the binding or throws, naming the first missing
 * id. Instances come only from bind, so all three buttons are non-null.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elsatec.mobokey.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCallUs;

  @NonNull
  public final QMUIRoundButton btnEmailUs;

  @NonNull
  public final QMUIRoundButton btnReportABug;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnCallUs, @NonNull QMUIRoundButton btnEmailUs,
      @NonNull QMUIRoundButton btnReportABug) {
    this.rootView = rootView;
    this.btnCallUs = btnCallUs;
    this.btnEmailUs = btnEmailUs;
    this.btnReportABug = btnReportABug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent.
    // Attaching, if asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The buttons are checked in the order call, email, report. If email and report are both
      // missing, the exception names only btn_email_us.
      id = R.id.btn_call_us;
      QMUIRoundButton btnCallUs = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUs == null) {
        break missingId;
      }

      id = R.id.btn_email_us;
      QMUIRoundButton btnEmailUs = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailUs == null) {
        break missingId;
      }

      id = R.id.btn_report_a_bug;
      QMUIRoundButton btnReportABug = ViewBindings.findChildViewById(rootView, id);
      if (btnReportABug == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((LinearLayout) rootView, btnCallUs, btnEmailUs,
          btnReportABug);
    }
    // getResourceName gives the full package:id/name form of the missing id, so the message is
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
