/*
 * Gives typed access to the views of the main_home_fragment layout, so callers can use its
 * buttons, labels and sections without their own id lookups. Both inflate methods create the
 * layout and pass its root to bind, and a caller may also pass an already inflated root to bind
 * directly. bind looks up each required child by id in a fixed order. It then either builds the
 * object or throws, naming the first view it could not find. Once built, the fields never change,
 * and each one points at a view inside the tree returned by getRoot.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class MainHomeFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object as mainHomeFragment, because bind fills both
   * from the rootView it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null after construction, because bind reaches the constructor
   * only after every lookup has returned a view.
   */
  @NonNull
  public final ImageView Signals;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final Button btnParkLoc;

  @NonNull
  public final Button btnProxLockUnlock;

  @NonNull
  public final Button btnProxStartStop;

  @NonNull
  public final Button btnSecure;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnTrunk;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutAutoSecurity;

  @NonNull
  public final LinearLayout layoutProxLu;

  @NonNull
  public final LinearLayout layoutProxSs;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line3;

  /**
   * Not found by id: bind casts the root itself into this field, so this and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainHomeFragment;

  @NonNull
  public final TextView tvAutoSecurity;

  @NonNull
  public final TextView tvAutoStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout viewLockUnlock;

  @NonNull
  public final LinearLayout viewTrunk;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private MainHomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Signals,
      @NonNull Button btnLock, @NonNull Button btnParkLoc, @NonNull Button btnProxLockUnlock,
      @NonNull Button btnProxStartStop, @NonNull Button btnSecure, @NonNull Button btnStart,
      @NonNull Button btnTrunk, @NonNull Button btnUnlock, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutAutoSecurity, @NonNull LinearLayout layoutProxLu,
      @NonNull LinearLayout layoutProxSs, @NonNull View line3,
      @NonNull RelativeLayout mainHomeFragment, @NonNull TextView tvAutoSecurity,
      @NonNull TextView tvAutoStart, @NonNull TextView tvStatus, @NonNull LinearLayout view1,
      @NonNull LinearLayout view2, @NonNull LinearLayout viewLockUnlock,
      @NonNull LinearLayout viewTrunk) {
    this.rootView = rootView;
    this.Signals = Signals;
    this.btnLock = btnLock;
    this.btnParkLoc = btnParkLoc;
    this.btnProxLockUnlock = btnProxLockUnlock;
    this.btnProxStartStop = btnProxStartStop;
    this.btnSecure = btnSecure;
    this.btnStart = btnStart;
    this.btnTrunk = btnTrunk;
    this.btnUnlock = btnUnlock;
    this.container = container;
    this.layoutAutoSecurity = layoutAutoSecurity;
    this.layoutProxLu = layoutProxLu;
    this.layoutProxSs = layoutProxSs;
    this.line3 = line3;
    this.mainHomeFragment = mainHomeFragment;
    this.tvAutoSecurity = tvAutoSecurity;
    this.tvAutoStart = tvAutoStart;
    this.tvStatus = tvStatus;
    this.view1 = view1;
    this.view2 = view2;
    this.viewLockUnlock = viewLockUnlock;
    this.viewTrunk = viewTrunk;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use the
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below. A non-null parent still supplies layout
    // params for the root here.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to views that are already
    // inside parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when a required child is absent. It
   * throws ClassCastException if rootView is not a RelativeLayout, because the root is cast into
   * two fields.
   */
  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the error
    // path while id still holds the failing value.
    missingId: {
      // Lookups run in field order and stop at the first miss. If both btn_Lock and view2 were
      // absent, the break happens at btn_Lock, so only that id is reported.
      id = R.id.Signals;
      ImageView Signals = ViewBindings.findChildViewById(rootView, id);
      if (Signals == null) {
        break missingId;
      }

      id = R.id.btn_Lock;
      Button btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_ParkLoc;
      Button btnParkLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnParkLoc == null) {
        break missingId;
      }

      id = R.id.btnProxLockUnlock;
      Button btnProxLockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnProxLockUnlock == null) {
        break missingId;
      }

      id = R.id.btnProxStartStop;
      Button btnProxStartStop = ViewBindings.findChildViewById(rootView, id);
      if (btnProxStartStop == null) {
        break missingId;
      }

      id = R.id.btn_Secure;
      Button btnSecure = ViewBindings.findChildViewById(rootView, id);
      if (btnSecure == null) {
        break missingId;
      }

      id = R.id.btn_Start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_Trunk;
      Button btnTrunk = ViewBindings.findChildViewById(rootView, id);
      if (btnTrunk == null) {
        break missingId;
      }

      id = R.id.btn_Unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_auto_security;
      LinearLayout layoutAutoSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoSecurity == null) {
        break missingId;
      }

      id = R.id.layout_prox_lu;
      LinearLayout layoutProxLu = ViewBindings.findChildViewById(rootView, id);
      if (layoutProxLu == null) {
        break missingId;
      }

      id = R.id.layout_prox_ss;
      LinearLayout layoutProxSs = ViewBindings.findChildViewById(rootView, id);
      if (layoutProxSs == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // No lookup and no id update here: a wrong root type shows up as a ClassCastException, not
      // as the missing-view message.
      RelativeLayout mainHomeFragment = (RelativeLayout) rootView;

      id = R.id.tv_auto_security;
      TextView tvAutoSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSecurity == null) {
        break missingId;
      }

      id = R.id.tvAutoStart;
      TextView tvAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStart == null) {
        break missingId;
      }

      id = R.id.tv_Status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewLockUnlock;
      LinearLayout viewLockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (viewLockUnlock == null) {
        break missingId;
      }

      id = R.id.view_trunk;
      LinearLayout viewTrunk = ViewBindings.findChildViewById(rootView, id);
      if (viewTrunk == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view.
      return new MainHomeFragmentBinding((RelativeLayout) rootView, Signals, btnLock, btnParkLoc,
          btnProxLockUnlock, btnProxStartStop, btnSecure, btnStart, btnTrunk, btnUnlock, container,
          layoutAutoSecurity, layoutProxLu, layoutProxSs, line3, mainHomeFragment, tvAutoSecurity,
          tvAutoStart, tvStatus, view1, view2, viewLockUnlock, viewTrunk);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into a readable
    // name in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a layout that lacks a required view from producing null
    // fields that would fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
