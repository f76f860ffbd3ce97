/*
 * Gives typed references to the views of the my_cars_fragment layout, so callers do not repeat id
 * lookups. Both inflate methods build the view tree and pass its root to bind. bind is also the
 * entry point when the tree already exists: it finds each required child by id in a fixed order
 * and hands them all to the private constructor. If any child is absent, bind throws before an
 * object is built, so a returned instance never holds a null field.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsatec.mobokey.R;

public final class MyCarsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addNewCar;

  @NonNull
  public final LottieAnimationView animCarLoading;

  @NonNull
  public final LinearLayout llWelcomeTxt;

  @NonNull
  public final TextView mcMessage;

  @NonNull
  public final TextView mcStatus;

  @NonNull
  public final RecyclerView myCarsListview;

  @NonNull
  public final RelativeLayout myOwnCarsPageId;

  @NonNull
  public final ViewFlipper ownedCarFlip;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout txtNoInternetMC;

  /**
   * Private, so instances come only from bind after all ten lookups have succeeded; it only stores
   * its arguments.
   */
  private MyCarsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addNewCar, @NonNull LottieAnimationView animCarLoading,
      @NonNull LinearLayout llWelcomeTxt, @NonNull TextView mcMessage, @NonNull TextView mcStatus,
      @NonNull RecyclerView myCarsListview, @NonNull RelativeLayout myOwnCarsPageId,
      @NonNull ViewFlipper ownedCarFlip, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout txtNoInternetMC) {
    this.rootView = rootView;
    this.addNewCar = addNewCar;
    this.animCarLoading = animCarLoading;
    this.llWelcomeTxt = llWelcomeTxt;
    this.mcMessage = mcMessage;
    this.mcStatus = mcStatus;
    this.myCarsListview = myCarsListview;
    this.myOwnCarsPageId = myOwnCarsPageId;
    this.ownedCarFlip = ownedCarFlip;
    this.relativeLayout = relativeLayout;
    this.txtNoInternetMC = txtNoInternetMC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCarsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCarsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a non-null parent is still used to give the
    // root fitting layout parameters, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.my_cars_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCarsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id not found. For
    // example, if mc_message is absent after the first three lookups succeed, the block is left
    // with id equal to R.id.mc_message.
    missingId: {
      id = R.id.add_new_car;
      FloatingActionButton addNewCar = ViewBindings.findChildViewById(rootView, id);
      if (addNewCar == null) {
        break missingId;
      }

      id = R.id.anim_CarLoading;
      LottieAnimationView animCarLoading = ViewBindings.findChildViewById(rootView, id);
      if (animCarLoading == null) {
        break missingId;
      }

      id = R.id.ll_Welcome_txt;
      LinearLayout llWelcomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (llWelcomeTxt == null) {
        break missingId;
      }

      id = R.id.mc_message;
      TextView mcMessage = ViewBindings.findChildViewById(rootView, id);
      if (mcMessage == null) {
        break missingId;
      }

      id = R.id.mc_status;
      TextView mcStatus = ViewBindings.findChildViewById(rootView, id);
      if (mcStatus == null) {
        break missingId;
      }

      id = R.id.myCarsListview;
      RecyclerView myCarsListview = ViewBindings.findChildViewById(rootView, id);
      if (myCarsListview == null) {
        break missingId;
      }

      id = R.id.myOwnCarsPageId;
      RelativeLayout myOwnCarsPageId = ViewBindings.findChildViewById(rootView, id);
      if (myOwnCarsPageId == null) {
        break missingId;
      }

      id = R.id.ownedCarFlip;
      ViewFlipper ownedCarFlip = ViewBindings.findChildViewById(rootView, id);
      if (ownedCarFlip == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txt_NoInternet_MC;
      LinearLayout txtNoInternetMC = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInternetMC == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new MyCarsFragmentBinding((RelativeLayout) rootView, addNewCar, animCarLoading,
          llWelcomeTxt, mcMessage, mcStatus, myCarsListview, myOwnCarsPageId, ownedCarFlip,
          relativeLayout, txtNoInternetMC);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
