/*
 * Wraps the views of the my_cars_list_item layout, whose root is a CardView, in one object with
 * typed fields. inflate builds the tree and calls bind. bind looks up eight children by id in
 * order; it stops at the first missing one and throws a NullPointerException naming it, or else
 * passes them all to the private constructor. myCarRvListItem is not looked up: it is the root
 * itself, so it and getRoot refer to the same view.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class MyCarsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView actCarDisconnectCar;

  @NonNull
  public final TextView actCarStatus;

  @NonNull
  public final RelativeLayout changeCarName;

  @NonNull
  public final LinearLayout llMyCarsListItemStatus;

  @NonNull
  public final LinearLayout myCarListLinearLayout;

  @NonNull
  public final TextView myCarListName;

  @NonNull
  public final TextView myCarListVersion;

  /**
   * The same CardView object as rootView, not a child of it.
   */
  @NonNull
  public final CardView myCarRvListItem;

  @NonNull
  public final ImageView myCarsListImage;

  private MyCarsListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView actCarDisconnectCar, @NonNull TextView actCarStatus,
      @NonNull RelativeLayout changeCarName, @NonNull LinearLayout llMyCarsListItemStatus,
      @NonNull LinearLayout myCarListLinearLayout, @NonNull TextView myCarListName,
      @NonNull TextView myCarListVersion, @NonNull CardView myCarRvListItem,
      @NonNull ImageView myCarsListImage) {
    this.rootView = rootView;
    this.actCarDisconnectCar = actCarDisconnectCar;
    this.actCarStatus = actCarStatus;
    this.changeCarName = changeCarName;
    this.llMyCarsListItemStatus = llMyCarsListItemStatus;
    this.myCarListLinearLayout = myCarListLinearLayout;
    this.myCarListName = myCarListName;
    this.myCarListVersion = myCarListVersion;
    this.myCarRvListItem = myCarRvListItem;
    this.myCarsListImage = myCarsListImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCarsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCarsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the same binding is built whether or not the caller
    // asks for attaching in the next step.
    View root = inflater.inflate(R.layout.my_cars_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCarsListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each assignment to id comes just before its lookup, so a break leaves id naming the view
    // that failed. For example, if myCarListName is missing after the first five lookups succeed,
    // the block exits with id equal to R.id.myCarListName.
    missingId: {
      id = R.id.act_Car_disconnect_car;
      ImageView actCarDisconnectCar = ViewBindings.findChildViewById(rootView, id);
      if (actCarDisconnectCar == null) {
        break missingId;
      }

      id = R.id.act_Car_status;
      TextView actCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (actCarStatus == null) {
        break missingId;
      }

      id = R.id.changeCarName;
      RelativeLayout changeCarName = ViewBindings.findChildViewById(rootView, id);
      if (changeCarName == null) {
        break missingId;
      }

      id = R.id.llMyCarsListItemStatus;
      LinearLayout llMyCarsListItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (llMyCarsListItemStatus == null) {
        break missingId;
      }

      id = R.id.myCarListLinearLayout;
      LinearLayout myCarListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCarListLinearLayout == null) {
        break missingId;
      }

      id = R.id.myCarListName;
      TextView myCarListName = ViewBindings.findChildViewById(rootView, id);
      if (myCarListName == null) {
        break missingId;
      }

      id = R.id.myCarListVersion;
      TextView myCarListVersion = ViewBindings.findChildViewById(rootView, id);
      if (myCarListVersion == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for by id, and id is not changed here,
      // so this step never leads to the missing-view branch; a root that is not a CardView throws
      // ClassCastException.
      CardView myCarRvListItem = (CardView) rootView;

      id = R.id.myCarsListImage;
      ImageView myCarsListImage = ViewBindings.findChildViewById(rootView, id);
      if (myCarsListImage == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed, so no constructor argument is null.
      return new MyCarsListItemBinding((CardView) rootView, actCarDisconnectCar, actCarStatus,
          changeCarName, llMyCarsListItemStatus, myCarListLinearLayout, myCarListName,
          myCarListVersion, myCarRvListItem, myCarsListImage);
    }
    // The integer id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
