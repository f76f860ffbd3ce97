/*
 * Binds the views of the nav_header layout, rooted in a LinearLayout, to typed public fields. The
 * inflate methods create the tree and delegate to bind. bind resolves nine children by id, one
 * after another, and gives up at the first missing one by throwing a NullPointerException that
 * carries that view's resource name. Once the object has been built, its fields are final and
 * non-null, and getRoot returns the LinearLayout that bind was handed.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Declared as CircleImageView, so the layout's view with this id must be of that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCarPic;

  @NonNull
  public final ImageView ivConnectionStatusDot;

  @NonNull
  public final LinearLayout layoutCarPic;

  @NonNull
  public final TextView textViewCarProfile;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvConnectionString;

  @NonNull
  public final TextView tvLastConnectedStatus;

  @NonNull
  public final LinearLayout tvLayoutCarSetting;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after each lookup
   * has succeeded.
   */
  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewLogo,
      @NonNull CircleImageView ivCarPic, @NonNull ImageView ivConnectionStatusDot,
      @NonNull LinearLayout layoutCarPic, @NonNull TextView textViewCarProfile,
      @NonNull TextView tvCarName, @NonNull TextView tvConnectionString,
      @NonNull TextView tvLastConnectedStatus, @NonNull LinearLayout tvLayoutCarSetting) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.ivCarPic = ivCarPic;
    this.ivConnectionStatusDot = ivConnectionStatusDot;
    this.layoutCarPic = layoutCarPic;
    this.textViewCarProfile = textViewCarProfile;
    this.tvCarName = tvCarName;
    this.tvConnectionString = tvConnectionString;
    this.tvLastConnectedStatus = tvLastConnectedStatus;
    this.tvLayoutCarSetting = tvLayoutCarSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout parameters here, because attachToRoot is
    // false; the attach below is separate.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws, since parent is
      // dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it on the first
    // view that was not found; e.g. a missing tv_CarName exits after five successful lookups with
    // id equal to R.id.tv_CarName.
    missingId: {
      id = R.id.imageView_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.iv_carPic;
      CircleImageView ivCarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPic == null) {
        break missingId;
      }

      id = R.id.iv_connectionStatusDot;
      ImageView ivConnectionStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionStatusDot == null) {
        break missingId;
      }

      id = R.id.layout_car_pic;
      LinearLayout layoutCarPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarPic == null) {
        break missingId;
      }

      id = R.id.textView_Car_Profile;
      TextView textViewCarProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarProfile == null) {
        break missingId;
      }

      id = R.id.tv_CarName;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_ConnectionString;
      TextView tvConnectionString = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionString == null) {
        break missingId;
      }

      id = R.id.tv_lastConnectedStatus;
      TextView tvLastConnectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLastConnectedStatus == null) {
        break missingId;
      }

      id = R.id.tv_layoutCarSetting;
      LinearLayout tvLayoutCarSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutCarSetting == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NavHeaderBinding((LinearLayout) rootView, imageViewLogo, ivCarPic,
          ivConnectionStatusDot, layoutCarPic, textViewCarProfile, tvCarName, tvConnectionString,
          tvLastConnectedStatus, tvLayoutCarSetting);
    }
    // Converts the numeric id into its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
