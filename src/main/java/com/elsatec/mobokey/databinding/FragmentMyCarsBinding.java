/*
 * Holds typed references to the views of the fragment_my_cars layout: a LinearLayoutCompat root
 * containing three TabItem entries, a TabLayout and a ViewPager. Both inflate overloads end in
 * bind, which looks up each required child by id and passes them to the private constructor, so an
 * instance exists only when all five children were found. Instances share no state; each call
 * returns a new binding over the view tree it was given.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.elsatec.mobokey.R;

public final class FragmentMyCarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root view, because bind casts the root itself rather than looking up an id.
   */
  @NonNull
  public final LinearLayoutCompat myCarsFragmentLinearLayout;

  @NonNull
  public final TabItem myCarsOwnCars;

  @NonNull
  public final TabItem myCarsReceivedCars;

  @NonNull
  public final TabItem myCarsSharedCars;

  @NonNull
  public final TabLayout myCarsTabLayout;

  @NonNull
  public final ViewPager myCarsTabViewPager;

  /**
   * Private, so bind is the only way to build an instance, and every field ends up non-null.
   */
  private FragmentMyCarsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat myCarsFragmentLinearLayout, @NonNull TabItem myCarsOwnCars,
      @NonNull TabItem myCarsReceivedCars, @NonNull TabItem myCarsSharedCars,
      @NonNull TabLayout myCarsTabLayout, @NonNull ViewPager myCarsTabViewPager) {
    this.rootView = rootView;
    this.myCarsFragmentLinearLayout = myCarsFragmentLinearLayout;
    this.myCarsOwnCars = myCarsOwnCars;
    this.myCarsReceivedCars = myCarsReceivedCars;
    this.myCarsSharedCars = myCarsSharedCars;
    this.myCarsTabLayout = myCarsTabLayout;
    this.myCarsTabViewPager = myCarsTabViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCarsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is checked, so a root that is not a LinearLayoutCompat fails
      // at once with ClassCastException.
      LinearLayoutCompat myCarsFragmentLinearLayout = (LinearLayoutCompat) rootView;

      id = R.id.myCarsOwnCars;
      TabItem myCarsOwnCars = ViewBindings.findChildViewById(rootView, id);
      if (myCarsOwnCars == null) {
        break missingId;
      }

      id = R.id.myCarsReceivedCars;
      TabItem myCarsReceivedCars = ViewBindings.findChildViewById(rootView, id);
      if (myCarsReceivedCars == null) {
        break missingId;
      }

      id = R.id.myCarsSharedCars;
      TabItem myCarsSharedCars = ViewBindings.findChildViewById(rootView, id);
      if (myCarsSharedCars == null) {
        break missingId;
      }

      id = R.id.myCarsTabLayout;
      TabLayout myCarsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCarsTabLayout == null) {
        break missingId;
      }

      id = R.id.myCarsTabViewPager;
      ViewPager myCarsTabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myCarsTabViewPager == null) {
        break missingId;
      }

      return new FragmentMyCarsBinding((LinearLayoutCompat) rootView, myCarsFragmentLinearLayout,
          myCarsOwnCars, myCarsReceivedCars, myCarsSharedCars, myCarsTabLayout, myCarsTabViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
