/*
 * Binds the location_prominent_disclosure layout, a LinearLayout root with one Button. Both
 * inflate overloads end in bind, which fetches the button by ID and builds the binding, or throws
 * naming the absent ID.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class LocationProminentDisclosureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button turnOnBtn;

  private LocationProminentDisclosureBinding(LinearLayout rootView, Button turnOnBtn) {
    this.rootView = rootView;
    this.turnOnBtn = turnOnBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LocationProminentDisclosureBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive the root's layout parameters
    // from, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  public static LocationProminentDisclosureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_prominent_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LocationProminentDisclosureBinding bind(View rootView) {
    // On a missing view, leaves the block with its ID and reports it below.
    int id;
    missingId: {
      id = R.id.turnOn_btn;
      Button turnOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOnBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout. It runs
      // only after the button has been found.
      return new LocationProminentDisclosureBinding((LinearLayout) rootView, turnOnBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
