/*
 * Gives typed access to the views of the main_layout_extra_refrence layout: a drawer, a navigation
 * view, a connection-status area and a row of footer buttons. The inflate methods build the layout
 * and delegate to bind. bind resolves fourteen children by id in a fixed order and either returns
 * a fully populated object or throws, naming the first missing id. Unlike the other bindings here,
 * no public field refers to the root; it is reachable only through getRoot.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elsatec.mobokey.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class MainLayoutExtraRefrenceBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind received. The drawer and the navigation view are found beneath
   * it rather than being the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper animationFlipper;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout homeFooter;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ImageView mobokeyLogo;

  @NonNull
  public final NavigationView navView;

  /**
   * Typed as a third-party widget class. If the layout declares a different view type under this
   * id, bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final SmoothProgressBar statusProgressBar;

  @NonNull
  public final QMUIRoundButton tryConnectionAgain;

  @NonNull
  public final TextView tvConnectionStatus;

  /**
   * Declared as Button despite the tv prefix, so the layout must supply a Button, or a subclass of
   * it, under this id.
   */
  @NonNull
  public final Button tvHomeBlog;

  @NonNull
  public final Button tvHomeContactUs;

  @NonNull
  public final Button tvHomeGetDevice;

  @NonNull
  public final Button tvHomeVisitWebsite;

  @NonNull
  public final Button tvHomeWatchVideo;

  /**
   * Reachable only through bind, which guarantees that every argument is a view it actually found.
   */
  private MainLayoutExtraRefrenceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper animationFlipper, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout homeFooter, @NonNull LinearLayout layoutInfo,
      @NonNull ImageView mobokeyLogo, @NonNull NavigationView navView,
      @NonNull SmoothProgressBar statusProgressBar, @NonNull QMUIRoundButton tryConnectionAgain,
      @NonNull TextView tvConnectionStatus, @NonNull Button tvHomeBlog,
      @NonNull Button tvHomeContactUs, @NonNull Button tvHomeGetDevice,
      @NonNull Button tvHomeVisitWebsite, @NonNull Button tvHomeWatchVideo) {
    this.rootView = rootView;
    this.animationFlipper = animationFlipper;
    this.drawerLayout = drawerLayout;
    this.homeFooter = homeFooter;
    this.layoutInfo = layoutInfo;
    this.mobokeyLogo = mobokeyLogo;
    this.navView = navView;
    this.statusProgressBar = statusProgressBar;
    this.tryConnectionAgain = tryConnectionAgain;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvHomeBlog = tvHomeBlog;
    this.tvHomeContactUs = tvHomeContactUs;
    this.tvHomeGetDevice = tvHomeGetDevice;
    this.tvHomeVisitWebsite = tvHomeVisitWebsite;
    this.tvHomeWatchVideo = tvHomeWatchVideo;
  }

  /**
   * Returns the LinearLayout root, typed narrowly so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller decides where the returned root goes.
   */
  @NonNull
  public static MainLayoutExtraRefrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutExtraRefrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching the root. Attachment happens only in the
    // explicit step below.
    View root = inflater.inflate(R.layout.main_layout_extra_refrence, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths yield the same object.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing view, and ClassCastException if rootView is not
   * a LinearLayout or a child has an unexpected type.
   */
  @NonNull
  public static MainLayoutExtraRefrenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break leaves the block with id set to the lookup that failed, which the code after the
    // block relies on.
    missingId: {
      // Order matters only for the error message. For example, if drawer_layout and nav_view were
      // both missing, the exception names drawer_layout, because it is checked first.
      id = R.id.animationFlipper;
      ViewFlipper animationFlipper = ViewBindings.findChildViewById(rootView, id);
      if (animationFlipper == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.home_footer;
      LinearLayout homeFooter = ViewBindings.findChildViewById(rootView, id);
      if (homeFooter == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.mobokey_logo;
      ImageView mobokeyLogo = ViewBindings.findChildViewById(rootView, id);
      if (mobokeyLogo == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.status_progressBar;
      SmoothProgressBar statusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressBar == null) {
        break missingId;
      }

      id = R.id.tryConnectionAgain;
      QMUIRoundButton tryConnectionAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryConnectionAgain == null) {
        break missingId;
      }

      id = R.id.tv_connectionStatus;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_home_blog;
      Button tvHomeBlog = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBlog == null) {
        break missingId;
      }

      id = R.id.tv_home_contact_us;
      Button tvHomeContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeContactUs == null) {
        break missingId;
      }

      id = R.id.tv_home_get_device;
      Button tvHomeGetDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGetDevice == null) {
        break missingId;
      }

      id = R.id.tv_home_visit_website;
      Button tvHomeVisitWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeVisitWebsite == null) {
        break missingId;
      }

      id = R.id.tv_home_watch_video;
      Button tvHomeWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWatchVideo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded. The root cast here is the only
      // place a wrong root type is detected.
      return new MainLayoutExtraRefrenceBinding((LinearLayout) rootView, animationFlipper,
          drawerLayout, homeFooter, layoutInfo, mobokeyLogo, navView, statusProgressBar,
          tryConnectionAgain, tvConnectionStatus, tvHomeBlog, tvHomeContactUs, tvHomeGetDevice,
          tvHomeVisitWebsite, tvHomeWatchVideo);
    }
    // Turns the numeric id of the failed lookup into its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so a crash log shows exactly which view is absent
    // from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
