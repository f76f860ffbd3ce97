/*
 * Binds the views of the share-my-car screen to fields of the ShareMyCar activity. It routes
 * clicks on the search, share, cancel and emergency-share buttons to that activity's handlers.
 * Each button's view is kept in its own field so unbind can remove the listeners after nulling the
 * activity's view fields. unbind can run only once per binding.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class ShareMyCar_ViewBinding implements Unbinder {
  private ShareMyCar target;

  /**
   * Each of these four fields keeps a clicked view so unbind can detach its listener. The
   * emergency button has no activity field, so this is its only reference.
   */
  private View btnSearchView;

  private View btnShareCarView;

  private View btnShareCarCancleView;

  private View btnEmergencyShareView;

  @UiThread
  public ShareMyCar_ViewBinding(ShareMyCar target) {
    // Looks views up under the window's decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMyCar_ViewBinding(final ShareMyCar target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.backPress = Utils.findRequiredViewAsType(source, R.id.backToSearch, "field 'backPress'", ImageView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.share_car_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.seacrh_user_email, "field 'email'", EditText.class);
    // A missing ID or a view that is not a Button throws here, naming both the field and the
    // method in the message.
    View view = Utils.findRequiredView(source, R.id.btn_search_user, "field 'btn_search' and method 'btnSearchClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search_user, "field 'btn_search'", Button.class);
    btnSearchView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one double tap starts a single
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so btnSearchClick can use its window token to hide the
        // keyboard.
        target.btnSearchClick(p0);
      }
    });
    target.userPic = Utils.findRequiredViewAsType(source, R.id.searched_user_pic, "field 'userPic'", ImageView.class);
    target.searchedUserEmail = Utils.findRequiredViewAsType(source, R.id.searched_user_email, "field 'searchedUserEmail'", TextView.class);
    target.searchedUserName = Utils.findRequiredViewAsType(source, R.id.searched_user_name, "field 'searchedUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_car_share, "field 'btnShareCar' and method 'btnShareCarClick'");
    target.btnShareCar = Utils.castView(view, R.id.btn_share_car_share, "field 'btnShareCar'", Button.class);
    btnShareCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShareCarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_car_cancle, "field 'btnShareCarCancle' and method 'setBtnShareCarCancle'");
    target.btnShareCarCancle = Utils.castView(view, R.id.btn_share_car_cancle, "field 'btnShareCarCancle'", Button.class);
    btnShareCarCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnShareCarCancle();
      }
    });
    target.listViewContacts = Utils.findRequiredViewAsType(source, R.id.contactsListView, "field 'listViewContacts'", ListView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.shareMyCarErrorTv, "field 'tv_error'", TextView.class);
    target.srchLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_user, "field 'srchLinearLayout'", LinearLayout.class);
    // Bound for its click only: no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_emergency_share, "method 'setEmergencyShare'");
    btnEmergencyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEmergencyShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMyCar target = this.target;
    // A second unbind fails here, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backPress = null;
    target.viewFlipper = null;
    target.email = null;
    target.btn_search = null;
    target.userPic = null;
    target.searchedUserEmail = null;
    target.searchedUserName = null;
    target.btnShareCar = null;
    target.btnShareCarCancle = null;
    target.listViewContacts = null;
    target.tv_error = null;
    target.srchLinearLayout = null;

    // Removing each listener drops its reference to the activity; each held view is then released.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnShareCarView.setOnClickListener(null);
    btnShareCarView = null;
    btnShareCarCancleView.setOnClickListener(null);
    btnShareCarCancleView = null;
    btnEmergencyShareView.setOnClickListener(null);
    btnEmergencyShareView = null;
  }
}
