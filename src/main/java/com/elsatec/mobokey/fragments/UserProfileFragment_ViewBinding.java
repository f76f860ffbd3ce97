/*
 * Binds the views of an inflated layout to the fields of a UserProfileFragment and later releases
 * them. The constructor looks up each view by id in source, casts it to the declared widget type
 * and stores it in the matching fragment field. unbind clears every one of those fields and
 * forgets the target. The constructor must run before the fragment reads any of these fields, and
 * unbind works once per binding, because a second call throws.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private UserProfileFragment target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from source
   * or the view is not of the given class. The quoted field description goes into the message. A
   * layout edit that removes or retypes one of these ids therefore fails here at bind time, not
   * later as a null field inside the fragment.
   */
  @UiThread
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    target.funSignOut = Utils.findRequiredViewAsType(source, R.id.user_logout_frag, "field 'funSignOut'", TextView.class);
    target.BtnChangeName = Utils.findRequiredViewAsType(source, R.id.change_name_frag, "field 'BtnChangeName'", Button.class);
    target.BtnChangePassword = Utils.findRequiredViewAsType(source, R.id.change_password_frag, "field 'BtnChangePassword'", Button.class);
    target.BtnViewWebsite = Utils.findRequiredViewAsType(source, R.id.viewWebsite, "field 'BtnViewWebsite'", Button.class);
    target.BtnViewBlogs = Utils.findRequiredViewAsType(source, R.id.viewBlog, "field 'BtnViewBlogs'", Button.class);
    target.BtnWatchVideos = Utils.findRequiredViewAsType(source, R.id.watchVideos, "field 'BtnWatchVideos'", Button.class);
    target.BtnGetDevices = Utils.findRequiredViewAsType(source, R.id.getDevices, "field 'BtnGetDevices'", Button.class);
    target.PartnersAndAddons = Utils.findRequiredViewAsType(source, R.id.partnersAndAddons, "field 'PartnersAndAddons'", Button.class);
    target.BtnUserEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'BtnUserEmail'", Button.class);
    target.BtnUserCall = Utils.findRequiredViewAsType(source, R.id.userCall, "field 'BtnUserCall'", Button.class);
    target.BtnUserHelp = Utils.findRequiredViewAsType(source, R.id.userHelp, "field 'BtnUserHelp'", Button.class);
    target.ImgOpenInstagram = Utils.findRequiredViewAsType(source, R.id.instaClick, "field 'ImgOpenInstagram'", ImageView.class);
    target.ImgOpenFaceBook = Utils.findRequiredViewAsType(source, R.id.faceBookLogo, "field 'ImgOpenFaceBook'", ImageView.class);
    target.ImgTwitterApp = Utils.findRequiredViewAsType(source, R.id.twitterLogo, "field 'ImgTwitterApp'", ImageView.class);
    target.ImgOpenLinkedinApp = Utils.findRequiredViewAsType(source, R.id.linkedinLogo, "field 'ImgOpenLinkedinApp'", ImageView.class);
    target.ImgOpenPinterestApp = Utils.findRequiredViewAsType(source, R.id.pinterestLogo, "field 'ImgOpenPinterestApp'", ImageView.class);
    target.ImgOpenYoutubeApp = Utils.findRequiredViewAsType(source, R.id.youTubeLogo, "field 'ImgOpenYoutubeApp'", ImageView.class);
    // The view is stored as the androidx Toolbar, so the layout must use that class at this id,
    // not the platform Toolbar, or the cast check fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mainActivityToolBar, "field 'toolbar'", Toolbar.class);
    target.btn_UserChangeImageProfile = Utils.findRequiredViewAsType(source, R.id.profile_username_frag, "field 'btn_UserChangeImageProfile'", ImageView.class);
    target.userProfileName = Utils.findRequiredViewAsType(source, R.id.user_name_frag, "field 'userProfileName'", TextView.class);
    target.userMail = Utils.findRequiredViewAsType(source, R.id.user_mail_frag, "field 'userMail'", TextView.class);
    target.userProfileCardViewClicked = Utils.findRequiredViewAsType(source, R.id.user_profile, "field 'userProfileCardViewClicked'", RelativeLayout.class);
    // Both haptic radio buttons are bound separately, and the fragment can only tell their state
    // apart through these two fields.
    target.radio_btn_off = Utils.findRequiredViewAsType(source, R.id.haptic_btn_off, "field 'radio_btn_off'", RadioButton.class);
    target.radio_btn_on = Utils.findRequiredViewAsType(source, R.id.haptic_btn_on, "field 'radio_btn_on'", RadioButton.class);
    target.btnAllPermissionsSettings = Utils.findRequiredViewAsType(source, R.id.rlAllPermissionsSettings, "field 'btnAllPermissionsSettings'", RelativeLayout.class);
  }

  /**
   * The target is copied into a local before this.target is cleared, so the resets below still
   * reach the fragment. Afterwards the fragment no longer holds any of these views, and touching
   * one through these fields gives null.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing, which exposes
    // double-release paths in the fragment lifecycle.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funSignOut = null;
    target.BtnChangeName = null;
    target.BtnChangePassword = null;
    target.BtnViewWebsite = null;
    target.BtnViewBlogs = null;
    target.BtnWatchVideos = null;
    target.BtnGetDevices = null;
    target.PartnersAndAddons = null;
    target.BtnUserEmail = null;
    target.BtnUserCall = null;
    target.BtnUserHelp = null;
    target.ImgOpenInstagram = null;
    target.ImgOpenFaceBook = null;
    target.ImgTwitterApp = null;
    target.ImgOpenLinkedinApp = null;
    target.ImgOpenPinterestApp = null;
    target.ImgOpenYoutubeApp = null;
    target.toolbar = null;
    target.btn_UserChangeImageProfile = null;
    target.userProfileName = null;
    target.userMail = null;
    target.userProfileCardViewClicked = null;
    target.radio_btn_off = null;
    target.radio_btn_on = null;
    target.btnAllPermissionsSettings = null;
  }
}
