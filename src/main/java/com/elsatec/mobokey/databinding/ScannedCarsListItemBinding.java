/*
 * Binds the scanned_cars_list_item layout to twelve typed child views inside a CardView root:
 * eight TextViews, two ImageViews, a RelativeLayout and a LinearLayout. inflate produces the item
 * tree and passes its root to bind, which can also wrap a tree inflated by the caller. bind
 * resolves the children by id in declaration order and returns a binding only when all twelve
 * exist; otherwise it throws naming the first missing id.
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

public final class ScannedCarsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView macValue;

  @NonNull
  public final RelativeLayout modelLayout;

  @NonNull
  public final ImageView scanItemImage;

  @NonNull
  public final TextView scanItemMac;

  @NonNull
  public final TextView scanItemMacValue;

  @NonNull
  public final TextView scannedCarPaired;

  @NonNull
  public final LinearLayout sharedItem;

  @NonNull
  public final ImageView signalStrength;

  @NonNull
  public final TextView signalStrengthItem;

  @NonNull
  public final TextView tvListItem;

  @NonNull
  public final TextView tvListItemMAC;

  @NonNull
  public final TextView tvListItemPaired;

  private ScannedCarsListItemBinding(@NonNull CardView rootView, @NonNull TextView macValue,
      @NonNull RelativeLayout modelLayout, @NonNull ImageView scanItemImage,
      @NonNull TextView scanItemMac, @NonNull TextView scanItemMacValue,
      @NonNull TextView scannedCarPaired, @NonNull LinearLayout sharedItem,
      @NonNull ImageView signalStrength, @NonNull TextView signalStrengthItem,
      @NonNull TextView tvListItem, @NonNull TextView tvListItemMAC,
      @NonNull TextView tvListItemPaired) {
    this.rootView = rootView;
    this.macValue = macValue;
    this.modelLayout = modelLayout;
    this.scanItemImage = scanItemImage;
    this.scanItemMac = scanItemMac;
    this.scanItemMacValue = scanItemMacValue;
    this.scannedCarPaired = scannedCarPaired;
    this.sharedItem = sharedItem;
    this.signalStrength = signalStrength;
    this.signalStrengthItem = signalStrengthItem;
    this.tvListItem = tvListItem;
    this.tvListItemMAC = tvListItemMAC;
    this.tvListItemPaired = tvListItemPaired;
  }

  /**
   * Typed as CardView because bind casts the root to that class, so getRoot hands callers the card
   * without another cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannedCarsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a container is given with attachToParent false, the inflater still uses it to build
   * LayoutParams for the card. The item keeps its declared size and margins without being added
   * yet.
   */
  @NonNull
  public static ScannedCarsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scanned_cars_list_item, parent, false);
    // Attaching is a separate addView so that bind always receives the card itself; with
    // attachToParent true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannedCarsListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup skips rootView and searches only beneath it. Its generic result is cast to
      // TextView on assignment, so a view of another class with this id throws ClassCastException
      // rather than the missing-id exception.
      TextView macValue = ViewBindings.findChildViewById(rootView, R.id.macValue);
      if (macValue == null) {
        id = R.id.macValue;
        break missingId;
      }

      RelativeLayout modelLayout = ViewBindings.findChildViewById(rootView, R.id.modelLayout);
      if (modelLayout == null) {
        id = R.id.modelLayout;
        break missingId;
      }

      ImageView scanItemImage = ViewBindings.findChildViewById(rootView, R.id.scanItemImage);
      if (scanItemImage == null) {
        id = R.id.scanItemImage;
        break missingId;
      }

      TextView scanItemMac = ViewBindings.findChildViewById(rootView, R.id.scanItemMac);
      if (scanItemMac == null) {
        id = R.id.scanItemMac;
        break missingId;
      }

      TextView scanItemMacValue = ViewBindings.findChildViewById(rootView, R.id.scanItemMacValue);
      if (scanItemMacValue == null) {
        id = R.id.scanItemMacValue;
        break missingId;
      }

      TextView scannedCarPaired = ViewBindings.findChildViewById(rootView, R.id.scannedCarPaired);
      if (scannedCarPaired == null) {
        id = R.id.scannedCarPaired;
        break missingId;
      }

      LinearLayout sharedItem = ViewBindings.findChildViewById(rootView, R.id.sharedItem);
      if (sharedItem == null) {
        id = R.id.sharedItem;
        break missingId;
      }

      // Field names drop underscores and capitalise the next letter, so signal_strength gives
      // signalStrength and tv_list_item_MAC gives tvListItemMAC. Ids already in camel case, such
      // as signalStrengthItem, keep their name.
      ImageView signalStrength = ViewBindings.findChildViewById(rootView, R.id.signal_strength);
      if (signalStrength == null) {
        id = R.id.signal_strength;
        break missingId;
      }

      TextView signalStrengthItem = ViewBindings.findChildViewById(rootView, R.id.signalStrengthItem);
      if (signalStrengthItem == null) {
        id = R.id.signalStrengthItem;
        break missingId;
      }

      TextView tvListItem = ViewBindings.findChildViewById(rootView, R.id.tv_list_item);
      if (tvListItem == null) {
        id = R.id.tv_list_item;
        break missingId;
      }

      TextView tvListItemMAC = ViewBindings.findChildViewById(rootView, R.id.tv_list_item_MAC);
      if (tvListItemMAC == null) {
        id = R.id.tv_list_item_MAC;
        break missingId;
      }

      TextView tvListItemPaired = ViewBindings.findChildViewById(rootView, R.id.tv_list_item_paired);
      if (tvListItemPaired == null) {
        id = R.id.tv_list_item_paired;
        break missingId;
      }

      // Argument order must match the constructor. Eight TextView parameters sit among them, so
      // swapping two would compile and silently bind the wrong text views. The CardView cast
      // throws ClassCastException if bind gets a root of another class.
      return new ScannedCarsListItemBinding((CardView) rootView, macValue, modelLayout, scanItemImage,
          scanItemMac, scanItemMacValue, scannedCarPaired, sharedItem, signalStrength,
          signalStrengthItem, tvListItem, tvListItemMAC, tvListItemPaired);
    }
    // If both macValue and scanItemImage are absent, macValue is checked first, so the message
    // ends with com.elsatec.mobokey:id/macValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
