/*
 * Binds the share_my_car_activity layout, whose root is a RelativeLayout, to ten typed child
 * views. These are buttons, an email EditText, a ListView, a ViewFlipper, text views, an image
 * view and two container layouts. inflate creates the hierarchy and hands it to bind, and bind
 * walks the ids in field order. bind builds the object only when every lookup succeeds and throws
 * on the first one that is missing. The finished binding does no further work: callers read its
 * final fields, and the root comes from getRoot.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ShareMyCarActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; note that serchToolBar below is also a
   * RelativeLayout, but it is a child looked up by id, not the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backToSearch;

  @NonNull
  public final Button btnEmergencyShare;

  @NonNull
  public final Button btnSearchUser;

  @NonNull
  public final ListView contactsListView;

  @NonNull
  public final LinearLayout layoutSearchUser;

  @NonNull
  public final EditText seacrhUserEmail;

  @NonNull
  public final RelativeLayout serchToolBar;

  /**
   * Found as an ordinary child; which of its children is showing is left entirely to the code
   * using this binding.
   */
  @NonNull
  public final ViewFlipper shareCarFlipper;

  @NonNull
  public final TextView shareMyCarErrorTv;

  @NonNull
  public final TextView shareScreenHeading;

  /**
   * bind calls this only after all ten lookups succeed. The two Buttons and the two TextViews are
   * passed by position, so their order here must follow the field order.
   */
  private ShareMyCarActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backToSearch, @NonNull Button btnEmergencyShare,
      @NonNull Button btnSearchUser, @NonNull ListView contactsListView,
      @NonNull LinearLayout layoutSearchUser, @NonNull EditText seacrhUserEmail,
      @NonNull RelativeLayout serchToolBar, @NonNull ViewFlipper shareCarFlipper,
      @NonNull TextView shareMyCarErrorTv, @NonNull TextView shareScreenHeading) {
    this.rootView = rootView;
    this.backToSearch = backToSearch;
    this.btnEmergencyShare = btnEmergencyShare;
    this.btnSearchUser = btnSearchUser;
    this.contactsListView = contactsListView;
    this.layoutSearchUser = layoutSearchUser;
    this.seacrhUserEmail = seacrhUserEmail;
    this.serchToolBar = serchToolBar;
    this.shareCarFlipper = shareCarFlipper;
    this.shareMyCarErrorTv = shareMyCarErrorTv;
    this.shareScreenHeading = shareScreenHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned layout is detached and its root layout
   * parameters are not built by the inflater.
   */
  @NonNull
  public static ShareMyCarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the method returns the RelativeLayout
   * itself; a true attachToParent then adds it to the parent, which must not be null in that case.
   */
  @NonNull
  public static ShareMyCarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_my_car_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the layout's root RelativeLayout, not any ancestor or descendant, or the
   * cast at the end fails after all lookups pass.
   */
  @NonNull
  public static ShareMyCarActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backToSearch;
      ImageView backToSearch = ViewBindings.findChildViewById(rootView, id);
      if (backToSearch == null) {
        break missingId;
      }

      // The Button type is fixed by the declaration: if the view under this id is some other
      // class, the assignment fails with a ClassCastException rather than returning null.
      id = R.id.btn_emergency_share;
      Button btnEmergencyShare = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyShare == null) {
        break missingId;
      }

      id = R.id.btn_search_user;
      Button btnSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchUser == null) {
        break missingId;
      }

      id = R.id.contactsListView;
      ListView contactsListView = ViewBindings.findChildViewById(rootView, id);
      if (contactsListView == null) {
        break missingId;
      }

      id = R.id.layout_search_user;
      LinearLayout layoutSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchUser == null) {
        break missingId;
      }

      // The id is spelled seacrh_user_email in the layout, and the field keeps that spelling.
      id = R.id.seacrh_user_email;
      EditText seacrhUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (seacrhUserEmail == null) {
        break missingId;
      }

      id = R.id.serchToolBar;
      RelativeLayout serchToolBar = ViewBindings.findChildViewById(rootView, id);
      if (serchToolBar == null) {
        break missingId;
      }

      id = R.id.share_car_flipper;
      ViewFlipper shareCarFlipper = ViewBindings.findChildViewById(rootView, id);
      if (shareCarFlipper == null) {
        break missingId;
      }

      id = R.id.shareMyCarErrorTv;
      TextView shareMyCarErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (shareMyCarErrorTv == null) {
        break missingId;
      }

      id = R.id.shareScreenHeading;
      TextView shareScreenHeading = ViewBindings.findChildViewById(rootView, id);
      if (shareScreenHeading == null) {
        break missingId;
      }

      // Only reachable once every lookup above has found its view, so the constructor never sees
      // null.
      return new ShareMyCarActivityBinding((RelativeLayout) rootView, backToSearch,
          btnEmergencyShare, btnSearchUser, contactsListView, layoutSearchUser, seacrhUserEmail,
          serchToolBar, shareCarFlipper, shareMyCarErrorTv, shareScreenHeading);
    }
    // Example: if btn_search_user is absent, the two earlier lookups succeed, id holds
    // R.id.btn_search_user, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
