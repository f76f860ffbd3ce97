/*
 * Binds the share_car_list_item layout, a CardView holding one image and three text views, to
 * typed fields. The inflate methods build the view and delegate to bind, which finds the four
 * children by id in field order and throws on the first one that is missing. The shape matches the
 * inactive variant, but the ids differ, so each class only binds its own layout.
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

public final class ShareCarListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivShareCarListItem;

  @NonNull
  public final TextView tvSharedAccesslevel;

  @NonNull
  public final TextView tvSharedCarName;

  @NonNull
  public final TextView tvSharedWith;

  /**
   * Called only from bind with four views that were all found, so every field is non-null from
   * construction on.
   */
  private ShareCarListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivShareCarListItem,
      @NonNull TextView tvSharedAccesslevel, @NonNull TextView tvSharedCarName,
      @NonNull TextView tvSharedWith) {
    this.rootView = rootView;
    this.ivShareCarListItem = ivShareCarListItem;
    this.tvSharedAccesslevel = tvSharedAccesslevel;
    this.tvSharedCarName = tvSharedCarName;
    this.tvSharedWith = tvSharedWith;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout parameters; attaching
    // is left to addView below, so the returned root is the CardView and not the parent.
    View root = inflater.inflate(R.layout.share_car_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCarListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If the image view is missing, id stays at R.id.iv_share_car_list_item and the later text
      // views are never looked up.
      id = R.id.iv_share_car_list_item;
      ImageView ivShareCarListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCarListItem == null) {
        break missingId;
      }

      id = R.id.tv_shared_accesslevel;
      TextView tvSharedAccesslevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedAccesslevel == null) {
        break missingId;
      }

      id = R.id.tv_shared_CarName;
      TextView tvSharedCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedCarName == null) {
        break missingId;
      }

      id = R.id.tv_shared_with;
      TextView tvSharedWith = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedWith == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a CardView, which is the type getRoot
      // promises.
      return new ShareCarListItemBinding((CardView) rootView, ivShareCarListItem,
          tvSharedAccesslevel, tvSharedCarName, tvSharedWith);
    }
    // Resolves the id of the failed lookup into its resource name, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
