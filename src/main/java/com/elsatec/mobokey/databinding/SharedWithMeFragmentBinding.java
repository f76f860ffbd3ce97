/*
 * Holds typed references to the views of the shared_with_me_fragment layout, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind finds each required child by ID and passes them all to the
 * private constructor, and it can also be called directly on a tree inflated elsewhere. Every
 * field is final and set once, so an instance always points at one view tree, and a missing child
 * makes bind throw rather than return a partial object.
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

public final class SharedWithMeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activeHeading;

  @NonNull
  public final LottieAnimationView animCarLoadingSWM;

  @NonNull
  public final TextView inActiveCarsList;

  @NonNull
  public final RecyclerView listviewShareWithMExpire;

  @NonNull
  public final RecyclerView listviewShareWithMe;

  @NonNull
  public final TextView mcStatus;

  @NonNull
  public final NestedScrollView nestedScrollViewSWM;

  @NonNull
  public final TextView swmStatus;

  @NonNull
  public final TextView swmStatusExpire;

  @NonNull
  public final LinearLayout txtNoInternetSWM;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private SharedWithMeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activeHeading, @NonNull LottieAnimationView animCarLoadingSWM,
      @NonNull TextView inActiveCarsList, @NonNull RecyclerView listviewShareWithMExpire,
      @NonNull RecyclerView listviewShareWithMe, @NonNull TextView mcStatus,
      @NonNull NestedScrollView nestedScrollViewSWM, @NonNull TextView swmStatus,
      @NonNull TextView swmStatusExpire, @NonNull LinearLayout txtNoInternetSWM) {
    this.rootView = rootView;
    this.activeHeading = activeHeading;
    this.animCarLoadingSWM = animCarLoadingSWM;
    this.inActiveCarsList = inActiveCarsList;
    this.listviewShareWithMExpire = listviewShareWithMExpire;
    this.listviewShareWithMe = listviewShareWithMe;
    this.mcStatus = mcStatus;
    this.nestedScrollViewSWM = nestedScrollViewSWM;
    this.swmStatus = swmStatus;
    this.swmStatusExpire = swmStatusExpire;
    this.txtNoInternetSWM = txtNoInternetSWM;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedWithMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout parameters from
    // a container, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedWithMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters for that
    // container; attaching is left to the check below.
    View root = inflater.inflate(R.layout.shared_with_me_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedWithMeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so after a break id names the missing view. Lookups
    // stop at the first absent view: if activeHeading is found but anim_CarLoading_SWM is not, id
    // holds R.id.anim_CarLoading_SWM and the later eight views are never searched.
    missingId: {
      id = R.id.activeHeading;
      TextView activeHeading = ViewBindings.findChildViewById(rootView, id);
      if (activeHeading == null) {
        break missingId;
      }

      id = R.id.anim_CarLoading_SWM;
      LottieAnimationView animCarLoadingSWM = ViewBindings.findChildViewById(rootView, id);
      if (animCarLoadingSWM == null) {
        break missingId;
      }

      id = R.id.inActiveCarsList;
      TextView inActiveCarsList = ViewBindings.findChildViewById(rootView, id);
      if (inActiveCarsList == null) {
        break missingId;
      }

      id = R.id.listviewShareWithMExpire;
      RecyclerView listviewShareWithMExpire = ViewBindings.findChildViewById(rootView, id);
      if (listviewShareWithMExpire == null) {
        break missingId;
      }

      id = R.id.listviewShareWithMe;
      RecyclerView listviewShareWithMe = ViewBindings.findChildViewById(rootView, id);
      if (listviewShareWithMe == null) {
        break missingId;
      }

      id = R.id.mc_status;
      TextView mcStatus = ViewBindings.findChildViewById(rootView, id);
      if (mcStatus == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewSWM;
      NestedScrollView nestedScrollViewSWM = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSWM == null) {
        break missingId;
      }

      id = R.id.swm_status;
      TextView swmStatus = ViewBindings.findChildViewById(rootView, id);
      if (swmStatus == null) {
        break missingId;
      }

      id = R.id.swm_statusExpire;
      TextView swmStatusExpire = ViewBindings.findChildViewById(rootView, id);
      if (swmStatusExpire == null) {
        break missingId;
      }

      id = R.id.txt_NoInternet_SWM;
      LinearLayout txtNoInternetSWM = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInternetSWM == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field of the new binding is
      // non-null.
      return new SharedWithMeFragmentBinding((RelativeLayout) rootView, activeHeading,
          animCarLoadingSWM, inActiveCarsList, listviewShareWithMExpire, listviewShareWithMe,
          mcStatus, nestedScrollViewSWM, swmStatus, swmStatusExpire, txtNoInternetSWM);
    }
    // The message carries the full resource name, for example "com.elsatec.mobokey:id/mc_status",
    // rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate therefore get either a fully populated binding or this exception,
    // never null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
