/*
 * Binds the searched_user layout to seven typed child views inside a CardView root: two Buttons,
 * name and email TextViews, an ImageView, a second CardView and a LinearLayout. inflate creates
 * the tree and passes its root to bind, which can also wrap a tree the caller inflated. bind
 * returns a binding only when every id is found and otherwise throws naming the first missing one.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class SearchedUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnShareCarCancle;

  @NonNull
  public final Button btnShareCarShare;

  @NonNull
  public final TextView searchedUserEmail;

  @NonNull
  public final TextView searchedUserName;

  @NonNull
  public final ImageView searchedUserPic;

  /**
   * A second CardView below the root. It is a separate view from the card returned by getRoot,
   * since the lookups never match rootView itself.
   */
  @NonNull
  public final CardView searchedUserPicCard;

  @NonNull
  public final LinearLayout searchedUserPicCardLayout;

  private SearchedUserBinding(@NonNull CardView rootView, @NonNull Button btnShareCarCancle,
      @NonNull Button btnShareCarShare, @NonNull TextView searchedUserEmail,
      @NonNull TextView searchedUserName, @NonNull ImageView searchedUserPic,
      @NonNull CardView searchedUserPicCard, @NonNull LinearLayout searchedUserPicCardLayout) {
    this.rootView = rootView;
    this.btnShareCarCancle = btnShareCarCancle;
    this.btnShareCarShare = btnShareCarShare;
    this.searchedUserEmail = searchedUserEmail;
    this.searchedUserName = searchedUserName;
    this.searchedUserPic = searchedUserPic;
    this.searchedUserPicCard = searchedUserPicCard;
    this.searchedUserPicCardLayout = searchedUserPicCardLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the card here. Attaching is done with addView so
    // bind receives the card, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.searched_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchedUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each generic lookup is cast to the declared type on assignment, so a view under this id
      // that is not a Button throws ClassCastException instead of the missing-id exception.
      Button btnShareCarCancle = ViewBindings.findChildViewById(rootView, R.id.btn_share_car_cancle);
      if (btnShareCarCancle == null) {
        id = R.id.btn_share_car_cancle;
        break missingId;
      }

      Button btnShareCarShare = ViewBindings.findChildViewById(rootView, R.id.btn_share_car_share);
      if (btnShareCarShare == null) {
        id = R.id.btn_share_car_share;
        break missingId;
      }

      TextView searchedUserEmail = ViewBindings.findChildViewById(rootView, R.id.searched_user_email);
      if (searchedUserEmail == null) {
        id = R.id.searched_user_email;
        break missingId;
      }

      TextView searchedUserName = ViewBindings.findChildViewById(rootView, R.id.searched_user_name);
      if (searchedUserName == null) {
        id = R.id.searched_user_name;
        break missingId;
      }

      ImageView searchedUserPic = ViewBindings.findChildViewById(rootView, R.id.searched_user_pic);
      if (searchedUserPic == null) {
        id = R.id.searched_user_pic;
        break missingId;
      }

      CardView searchedUserPicCard = ViewBindings.findChildViewById(rootView, R.id.searched_user_pic_card);
      if (searchedUserPicCard == null) {
        id = R.id.searched_user_pic_card;
        break missingId;
      }

      LinearLayout searchedUserPicCardLayout = ViewBindings.findChildViewById(rootView, R.id.searched_user_pic_card_layout);
      if (searchedUserPicCardLayout == null) {
        id = R.id.searched_user_pic_card_layout;
        break missingId;
      }

      // Two Buttons, two TextViews and two CardViews share types, so an argument swapped with its
      // neighbour would compile yet bind the wrong view. The root cast throws ClassCastException
      // if rootView is not a CardView.
      return new SearchedUserBinding((CardView) rootView, btnShareCarCancle, btnShareCarShare,
          searchedUserEmail, searchedUserName, searchedUserPic, searchedUserPicCard,
          searchedUserPicCardLayout);
    }
    // If only searched_user_pic_card_layout is missing, the six earlier lookups succeed and the
    // message ends with com.elsatec.mobokey:id/searched_user_pic_card_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
