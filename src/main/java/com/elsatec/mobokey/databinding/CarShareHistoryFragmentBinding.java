/*
 * Gives typed access to the car_share_history_fragment layout: a status text, a ViewFlipper and a
 * ListView under a LinearLayout root. inflate builds the tree and passes it to bind, which looks
 * up the three ids in order and throws at the first missing one, so no field of a returned binding
 * is null.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class CarShareHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cshStatus;

  /**
   * The binding only holds the flipper; which child it shows and when it switches is left to
   * callers.
   */
  @NonNull
  public final ViewFlipper cshViewFlipper;

  @NonNull
  public final ListView singleShareList;

  private CarShareHistoryFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView cshStatus,
      @NonNull ViewFlipper cshViewFlipper, @NonNull ListView singleShareList) {
    this.rootView = rootView;
    this.cshStatus = cshStatus;
    this.cshViewFlipper = cshViewFlipper;
    this.singleShareList = singleShareList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarShareHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarShareHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params; the root is added below only if attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.car_share_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarShareHistoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is csh_status, csh_viewFlipper, singleShareList: with the last two both absent, the
    // message names csh_viewFlipper.
    missingId: {
      id = R.id.csh_status;
      TextView cshStatus = ViewBindings.findChildViewById(rootView, id);
      if (cshStatus == null) {
        break missingId;
      }

      id = R.id.csh_viewFlipper;
      ViewFlipper cshViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (cshViewFlipper == null) {
        break missingId;
      }

      id = R.id.singleShareList;
      ListView singleShareList = ViewBindings.findChildViewById(rootView, id);
      if (singleShareList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a top element other than LinearLayout throws
      // ClassCastException here.
      return new CarShareHistoryFragmentBinding((LinearLayout) rootView, cshStatus, cshViewFlipper,
          singleShareList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
