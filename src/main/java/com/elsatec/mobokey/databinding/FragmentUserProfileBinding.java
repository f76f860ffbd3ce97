/*
 * Holds typed references to the views of the user profile layout, so callers need no view lookups
 * of their own. Both inflate methods build the tree from R.layout.fragment_user_profile and pass
 * it to bind. bind looks up each required id in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. Once built,
 * every field is final and points into the single view tree that getRoot returns.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; bind casts it to LinearLayout, so a layout
   * with a root of another type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeNameFrag;

  @NonNull
  public final Button changePasswordFrag;

  @NonNull
  public final ImageView faceBookLogo;

  @NonNull
  public final Button getDevices;

  @NonNull
  public final RadioButton hapticBtnOff;

  @NonNull
  public final RadioButton hapticBtnOn;

  @NonNull
  public final RadioGroup hapticBtnResponse;

  @NonNull
  public final ImageView instaClick;

  @NonNull
  public final ImageView linkedinLogo;

  @NonNull
  public final Button partnersAndAddons;

  @NonNull
  public final ImageView pinterestLogo;

  @NonNull
  public final ImageView profileUsernameFrag;

  @NonNull
  public final RelativeLayout rlAllPermissionsSettings;

  @NonNull
  public final ScrollView scrollViewFrag;

  @NonNull
  public final ImageView twitterLogo;

  @NonNull
  public final Button userCall;

  @NonNull
  public final Button userEmail;

  @NonNull
  public final Button userHelp;

  @NonNull
  public final TextView userLogoutFrag;

  @NonNull
  public final TextView userMailFrag;

  @NonNull
  public final TextView userNameFrag;

  @NonNull
  public final RelativeLayout userProfile;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching the tree for
   * it.
   */
  @NonNull
  public final LinearLayout userProfileFragment;

  @NonNull
  public final CardView userProfileLayoutFrag;

  @NonNull
  public final Button viewBlog;

  @NonNull
  public final Button viewWebsite;

  @NonNull
  public final Button watchVideos;

  @NonNull
  public final ImageView youTubeLogo;

  /**
   * Private, so bind is the only way to get an instance; it copies its arguments into the fields
   * without checks of its own and relies on bind having rejected nulls.
   */
  private FragmentUserProfileBinding(@NonNull LinearLayout rootView, @NonNull Button changeNameFrag,
      @NonNull Button changePasswordFrag, @NonNull ImageView faceBookLogo,
      @NonNull Button getDevices, @NonNull RadioButton hapticBtnOff,
      @NonNull RadioButton hapticBtnOn, @NonNull RadioGroup hapticBtnResponse,
      @NonNull ImageView instaClick, @NonNull ImageView linkedinLogo,
      @NonNull Button partnersAndAddons, @NonNull ImageView pinterestLogo,
      @NonNull ImageView profileUsernameFrag, @NonNull RelativeLayout rlAllPermissionsSettings,
      @NonNull ScrollView scrollViewFrag, @NonNull ImageView twitterLogo, @NonNull Button userCall,
      @NonNull Button userEmail, @NonNull Button userHelp, @NonNull TextView userLogoutFrag,
      @NonNull TextView userMailFrag, @NonNull TextView userNameFrag,
      @NonNull RelativeLayout userProfile, @NonNull LinearLayout userProfileFragment,
      @NonNull CardView userProfileLayoutFrag,
      @NonNull Button viewBlog, @NonNull Button viewWebsite, @NonNull Button watchVideos,
      @NonNull ImageView youTubeLogo) {
    this.rootView = rootView;
    this.changeNameFrag = changeNameFrag;
    this.changePasswordFrag = changePasswordFrag;
    this.faceBookLogo = faceBookLogo;
    this.getDevices = getDevices;
    this.hapticBtnOff = hapticBtnOff;
    this.hapticBtnOn = hapticBtnOn;
    this.hapticBtnResponse = hapticBtnResponse;
    this.instaClick = instaClick;
    this.linkedinLogo = linkedinLogo;
    this.partnersAndAddons = partnersAndAddons;
    this.pinterestLogo = pinterestLogo;
    this.profileUsernameFrag = profileUsernameFrag;
    this.rlAllPermissionsSettings = rlAllPermissionsSettings;
    this.scrollViewFrag = scrollViewFrag;
    this.twitterLogo = twitterLogo;
    this.userCall = userCall;
    this.userEmail = userEmail;
    this.userHelp = userHelp;
    this.userLogoutFrag = userLogoutFrag;
    this.userMailFrag = userMailFrag;
    this.userNameFrag = userNameFrag;
    this.userProfile = userProfile;
    this.userProfileFragment = userProfileFragment;
    this.userProfileLayoutFrag = userProfileLayoutFrag;
    this.viewBlog = viewBlog;
    this.viewWebsite = viewWebsite;
    this.watchVideos = watchVideos;
    this.youTubeLogo = youTubeLogo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to build
   * LayoutParams from, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is refused here, so the inflater can build the
    // root's LayoutParams for that parent type; attaching, when wanted, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the fresh tree, so a layout that lacks a required id throws here instead of
    // returning a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Holds the id being searched; each step assigns it before its lookup, so after a break it
    // names exactly the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, while success returns
    // from inside the block, so the code after the block runs only on failure.
    missingId: {
      // Ids are checked in the same order as the constructor's parameters.
      id = R.id.change_name_frag;
      // findChildViewById is generic, so its result is cast to Button at this assignment; a view
      // of another class under this id throws ClassCastException instead of being reported as
      // missing.
      Button changeNameFrag = ViewBindings.findChildViewById(rootView, id);
      if (changeNameFrag == null) {
        break missingId;
      }

      id = R.id.change_password_frag;
      Button changePasswordFrag = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordFrag == null) {
        break missingId;
      }

      id = R.id.faceBookLogo;
      ImageView faceBookLogo = ViewBindings.findChildViewById(rootView, id);
      if (faceBookLogo == null) {
        break missingId;
      }

      // The lookups stop at the first null. If change_name_frag, change_password_frag and
      // faceBookLogo are found but getDevices is not, the block breaks here with id equal to
      // R.id.getDevices, and no later view is checked.
      id = R.id.getDevices;
      Button getDevices = ViewBindings.findChildViewById(rootView, id);
      if (getDevices == null) {
        break missingId;
      }

      id = R.id.haptic_btn_off;
      RadioButton hapticBtnOff = ViewBindings.findChildViewById(rootView, id);
      if (hapticBtnOff == null) {
        break missingId;
      }

      id = R.id.haptic_btn_on;
      RadioButton hapticBtnOn = ViewBindings.findChildViewById(rootView, id);
      if (hapticBtnOn == null) {
        break missingId;
      }

      // The group and its two radio buttons are found as three separate ids, each with its own
      // null check.
      id = R.id.haptic_btn_response;
      RadioGroup hapticBtnResponse = ViewBindings.findChildViewById(rootView, id);
      if (hapticBtnResponse == null) {
        break missingId;
      }

      id = R.id.instaClick;
      ImageView instaClick = ViewBindings.findChildViewById(rootView, id);
      if (instaClick == null) {
        break missingId;
      }

      id = R.id.linkedinLogo;
      ImageView linkedinLogo = ViewBindings.findChildViewById(rootView, id);
      if (linkedinLogo == null) {
        break missingId;
      }

      id = R.id.partnersAndAddons;
      Button partnersAndAddons = ViewBindings.findChildViewById(rootView, id);
      if (partnersAndAddons == null) {
        break missingId;
      }

      id = R.id.pinterestLogo;
      ImageView pinterestLogo = ViewBindings.findChildViewById(rootView, id);
      if (pinterestLogo == null) {
        break missingId;
      }

      id = R.id.profile_username_frag;
      ImageView profileUsernameFrag = ViewBindings.findChildViewById(rootView, id);
      if (profileUsernameFrag == null) {
        break missingId;
      }

      id = R.id.rlAllPermissionsSettings;
      RelativeLayout rlAllPermissionsSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlAllPermissionsSettings == null) {
        break missingId;
      }

      id = R.id.scroll_view_frag;
      ScrollView scrollViewFrag = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewFrag == null) {
        break missingId;
      }

      id = R.id.twitterLogo;
      ImageView twitterLogo = ViewBindings.findChildViewById(rootView, id);
      if (twitterLogo == null) {
        break missingId;
      }

      id = R.id.userCall;
      Button userCall = ViewBindings.findChildViewById(rootView, id);
      if (userCall == null) {
        break missingId;
      }

      id = R.id.userEmail;
      Button userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userHelp;
      Button userHelp = ViewBindings.findChildViewById(rootView, id);
      if (userHelp == null) {
        break missingId;
      }

      id = R.id.user_logout_frag;
      TextView userLogoutFrag = ViewBindings.findChildViewById(rootView, id);
      if (userLogoutFrag == null) {
        break missingId;
      }

      id = R.id.user_mail_frag;
      TextView userMailFrag = ViewBindings.findChildViewById(rootView, id);
      if (userMailFrag == null) {
        break missingId;
      }

      id = R.id.user_name_frag;
      TextView userNameFrag = ViewBindings.findChildViewById(rootView, id);
      if (userNameFrag == null) {
        break missingId;
      }

      id = R.id.user_profile;
      RelativeLayout userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // The root layout itself is exposed as userProfileFragment.
      LinearLayout userProfileFragment = (LinearLayout) rootView;

      // Lookups resume after the root assignment and keep the constructor's parameter order
      // through youTubeLogo.
      id = R.id.user_profile_layout_frag;
      CardView userProfileLayoutFrag = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLayoutFrag == null) {
        break missingId;
      }

      id = R.id.viewBlog;
      Button viewBlog = ViewBindings.findChildViewById(rootView, id);
      if (viewBlog == null) {
        break missingId;
      }

      id = R.id.viewWebsite;
      Button viewWebsite = ViewBindings.findChildViewById(rootView, id);
      if (viewWebsite == null) {
        break missingId;
      }

      id = R.id.watchVideos;
      Button watchVideos = ViewBindings.findChildViewById(rootView, id);
      if (watchVideos == null) {
        break missingId;
      }

      // Last lookup; passing this check is the only way to reach the constructor call below.
      id = R.id.youTubeLogo;
      ImageView youTubeLogo = ViewBindings.findChildViewById(rootView, id);
      if (youTubeLogo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, giving the same
      // object already held in userProfileFragment.
      return new FragmentUserProfileBinding((LinearLayout) rootView, changeNameFrag,
          changePasswordFrag, faceBookLogo, getDevices, hapticBtnOff, hapticBtnOn,
          hapticBtnResponse, instaClick, linkedinLogo, partnersAndAddons, pinterestLogo,
          profileUsernameFrag, rlAllPermissionsSettings, scrollViewFrag, twitterLogo, userCall,
          userEmail, userHelp, userLogoutFrag, userMailFrag, userNameFrag, userProfile,
          userProfileFragment, userProfileLayoutFrag, viewBlog, viewWebsite, watchVideos,
          youTubeLogo);
    }
    // Turns the numeric id into its resource name, such as "com.elsatec.mobokey:id/user_profile",
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended, for example "Missing required view
    // with ID: com.elsatec.mobokey:id/getDevices" in the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
