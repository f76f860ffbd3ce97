/*
 * Binds the share_car_list_item_inactive layout, a CardView with one image and three text views,
 * to typed fields. It has the same shape and call path as the active item binding, but every id
 * carries an _inactive suffix. inflate builds the view and delegates to bind, which checks each id
 * in turn before constructing the object. So a root from the active item layout fails at the very
 * first lookup here, unless that layout also contains iv_share_car_list_item_inactive.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ShareCarListItemInactiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivShareCarListItemInactive;

  @NonNull
  public final TextView tvSharedAccesslevelInactive;

  @NonNull
  public final TextView tvSharedCarNameInactive;

  @NonNull
  public final TextView tvSharedWithInactive;

  /**
   * Receives the four views in the order bind found them; three are TextViews, so their positions
   * must match the fields they are assigned to.
   */
  private ShareCarListItemInactiveBinding(@NonNull CardView rootView,
      @NonNull ImageView ivShareCarListItemInactive,
      @NonNull TextView tvSharedAccesslevelInactive, @NonNull TextView tvSharedCarNameInactive,
      @NonNull TextView tvSharedWithInactive) {
    this.rootView = rootView;
    this.ivShareCarListItemInactive = ivShareCarListItemInactive;
    this.tvSharedAccesslevelInactive = tvSharedAccesslevelInactive;
    this.tvSharedCarNameInactive = tvSharedCarNameInactive;
    this.tvSharedWithInactive = tvSharedWithInactive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCarListItemInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCarListItemInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; with attachToRoot false the
    // CardView root is returned, and it is attached by hand only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.share_car_list_item_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCarListItemInactiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The first id checked, so a missing image view is reported even if the text views are also
      // missing.
      id = R.id.iv_share_car_list_item_inactive;
      ImageView ivShareCarListItemInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCarListItemInactive == null) {
        break missingId;
      }

      id = R.id.tv_shared_accesslevel_inactive;
      TextView tvSharedAccesslevelInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedAccesslevelInactive == null) {
        break missingId;
      }

      // This id mixes letter cases as written, tv_shared_CarName_inactive, and must match the
      // layout exactly or the lookup returns null.
      id = R.id.tv_shared_CarName_inactive;
      TextView tvSharedCarNameInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedCarNameInactive == null) {
        break missingId;
      }

      id = R.id.tv_shared_with_inactive;
      TextView tvSharedWithInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedWithInactive == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast fails with a ClassCastException if
      // the bound view is not a CardView.
      return new ShareCarListItemInactiveBinding((CardView) rootView, ivShareCarListItemInactive,
          tvSharedAccesslevelInactive, tvSharedCarNameInactive, tvSharedWithInactive);
    }
    // For a missing tv_shared_with_inactive the message ends in id/tv_shared_with_inactive, since
    // id still holds the last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
