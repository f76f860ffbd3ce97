/*
 * Wraps a bottom-sheet layout whose root is a LinearLayout holding a WebView, and gives typed
 * access to both. Callers either inflate the layout through one of the inflate overloads, which
 * end in bind, or pass an already inflated root straight to bind. bind resolves the child and
 * throws if the WebView is absent.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class BottomsheetPartnerAddonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView partnerAddons;

  @NonNull
  public final LinearLayout webview;

  private BottomsheetPartnerAddonsBinding(@NonNull LinearLayout rootView,
      @NonNull WebView partnerAddons, @NonNull LinearLayout webview) {
    this.rootView = rootView;
    this.partnerAddons = partnerAddons;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPartnerAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPartnerAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without attaching the view, so the optional attach below is the only one.
    View root = inflater.inflate(R.layout.bottomsheet_partner_addons, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPartnerAddonsBinding bind(@NonNull View rootView) {
    // Leaves the block early with the name of the first missing child view.
    String missingId;
    missingId: {
      WebView partnerAddons = ViewBindings.findChildViewById(rootView, R.id.partnerAddons);
      if (partnerAddons == null) {
        missingId = rootView.getResources().getResourceName(R.id.partnerAddons);
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout webview = (LinearLayout) rootView;

      return new BottomsheetPartnerAddonsBinding((LinearLayout) rootView, partnerAddons, webview);
    }
    // For example: "Missing required view with ID: com.elsatec.mobokey:id/partnerAddons".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
