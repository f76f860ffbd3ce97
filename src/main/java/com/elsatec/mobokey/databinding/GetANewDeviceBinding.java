/*
 * Binds R.layout.get_a_new_device, which holds one required WebView under a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind finds loadUrl, reuses the root itself as
 * webview, and either returns the binding or throws, naming the missing id.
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

public final class GetANewDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView loadUrl;

  @NonNull
  public final LinearLayout webview;

  private GetANewDeviceBinding(@NonNull LinearLayout rootView, @NonNull WebView loadUrl,
      @NonNull LinearLayout webview) {
    this.rootView = rootView;
    this.loadUrl = loadUrl;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetANewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetANewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_a_new_device, parent, false);
    // A true attachToParent needs a non-null parent; the view is added by hand because the inflate
    // call above always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetANewDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadUrl;
      // The result is cast to WebView at this assignment, so a view of another class under this id
      // throws ClassCastException.
      WebView loadUrl = ViewBindings.findChildViewById(rootView, id);
      if (loadUrl == null) {
        break missingId;
      }

      // webview and getRoot return the same LinearLayout, so it needs no lookup or null check.
      LinearLayout webview = (LinearLayout) rootView;

      return new GetANewDeviceBinding((LinearLayout) rootView, loadUrl, webview);
    }
    // Reached only when loadUrl was not found, so id here is always R.id.loadUrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
