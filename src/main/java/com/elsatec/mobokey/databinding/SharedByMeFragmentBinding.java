/*
 * Binds the shared_by_me_fragment layout, rooted in a RelativeLayout, to eleven typed child views.
 * These include two RecyclerViews, a Lottie animation view, a NestedScrollView, two LinearLayouts
 * and five text views. Both inflate methods delegate to bind, which resolves the ids in field
 * order. bind passes the views to the private constructor only when none is missing and throws at
 * the first gap. The binding keeps final references and offers no behaviour of its own beyond
 * getRoot.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elsatec.mobokey.R;

public final class SharedByMeFragmentBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; the NestedScrollView in this layout sits beneath it as a child,
   * so scrolling does not cover the whole screen root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activeHeading;

  /**
   * This field's type is the Lottie library's view class, so the library must be on the classpath
   * for the layout and this binding to load.
   */
  @NonNull
  public final LottieAnimationView animCarLoadingSBM;

  @NonNull
  public final TextView inActiveCarsList;

  @NonNull
  public final TextView mcStatus;

  @NonNull
  public final NestedScrollView nestedScrollViewSBM;

  @NonNull
  public final TextView sbmStatus;

  @NonNull
  public final TextView sbmStatusExpire;

  @NonNull
  public final LinearLayout shareByMeLayout;

  /**
   * Two separate RecyclerViews are bound, each with its own adapter slot, so data for one list
   * never reaches the other through this class.
   */
  @NonNull
  public final RecyclerView shareByMeList;

  @NonNull
  public final RecyclerView shareByMeListExpire;

  @NonNull
  public final LinearLayout txtNoInternetSBM;

  /**
   * Called once from bind; because five arguments are TextViews and two are RecyclerViews, keeping
   * the positional order aligned with the fields is what stops views from landing in the wrong
   * field.
   */
  private SharedByMeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activeHeading, @NonNull LottieAnimationView animCarLoadingSBM,
      @NonNull TextView inActiveCarsList, @NonNull TextView mcStatus,
      @NonNull NestedScrollView nestedScrollViewSBM, @NonNull TextView sbmStatus,
      @NonNull TextView sbmStatusExpire, @NonNull LinearLayout shareByMeLayout,
      @NonNull RecyclerView shareByMeList, @NonNull RecyclerView shareByMeListExpire,
      @NonNull LinearLayout txtNoInternetSBM) {
    this.rootView = rootView;
    this.activeHeading = activeHeading;
    this.animCarLoadingSBM = animCarLoadingSBM;
    this.inActiveCarsList = inActiveCarsList;
    this.mcStatus = mcStatus;
    this.nestedScrollViewSBM = nestedScrollViewSBM;
    this.sbmStatus = sbmStatus;
    this.sbmStatusExpire = sbmStatusExpire;
    this.shareByMeLayout = shareByMeLayout;
    this.shareByMeList = shareByMeList;
    this.shareByMeListExpire = shareByMeListExpire;
    this.txtNoInternetSBM = txtNoInternetSBM;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that leaves the view detached and without parent-derived layout parameters.
   */
  @NonNull
  public static SharedByMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then adding the view manually means the return value is
   * always the layout root, never the parent; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static SharedByMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_by_me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the root RelativeLayout of this layout; any other view either fails a lookup, raising
   * the NullPointerException below, or fails the cast at the end.
   */
  @NonNull
  public static SharedByMeFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.activeHeading;
      TextView activeHeading = ViewBindings.findChildViewById(rootView, id);
      if (activeHeading == null) {
        break missingId;
      }

      // The declared type is LottieAnimationView, so a view with this id that is of a different
      // class causes a ClassCastException at this assignment.
      id = R.id.anim_CarLoading_SBM;
      LottieAnimationView animCarLoadingSBM = ViewBindings.findChildViewById(rootView, id);
      if (animCarLoadingSBM == null) {
        break missingId;
      }

      id = R.id.inActiveCarsList;
      TextView inActiveCarsList = ViewBindings.findChildViewById(rootView, id);
      if (inActiveCarsList == null) {
        break missingId;
      }

      id = R.id.mc_status;
      TextView mcStatus = ViewBindings.findChildViewById(rootView, id);
      if (mcStatus == null) {
        break missingId;
      }

      // Looked up as a child like any other view, unlike the root, which is cast directly at the
      // end.
      id = R.id.nestedScrollViewSBM;
      NestedScrollView nestedScrollViewSBM = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSBM == null) {
        break missingId;
      }

      id = R.id.sbm_status;
      TextView sbmStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbmStatus == null) {
        break missingId;
      }

      id = R.id.sbm_statusExpire;
      TextView sbmStatusExpire = ViewBindings.findChildViewById(rootView, id);
      if (sbmStatusExpire == null) {
        break missingId;
      }

      id = R.id.shareByMeLayout;
      LinearLayout shareByMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareByMeLayout == null) {
        break missingId;
      }

      id = R.id.shareByMeList;
      RecyclerView shareByMeList = ViewBindings.findChildViewById(rootView, id);
      if (shareByMeList == null) {
        break missingId;
      }

      id = R.id.shareByMeListExpire;
      RecyclerView shareByMeListExpire = ViewBindings.findChildViewById(rootView, id);
      if (shareByMeListExpire == null) {
        break missingId;
      }

      // The last check: when only this view is missing, the other ten are already found, id holds
      // R.id.txt_NoInternet_SBM, and the thrown message names it.
      id = R.id.txt_NoInternet_SBM;
      LinearLayout txtNoInternetSBM = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInternetSBM == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, so every @NonNull field is
      // satisfied.
      return new SharedByMeFragmentBinding((RelativeLayout) rootView, activeHeading,
          animCarLoadingSBM, inActiveCarsList, mcStatus, nestedScrollViewSBM, sbmStatus,
          sbmStatusExpire, shareByMeLayout, shareByMeList, shareByMeListExpire, txtNoInternetSBM);
    }
    // Converts the failed id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
