/*
 * Gives typed access to the two required views of the simple_list_item layout, a LinearLayout root
 * holding another LinearLayout and a TextView. The inflate overloads create the tree and pass its
 * root to bind, which looks up both children and builds the binding only when both exist.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class SimpleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeCarName;

  @NonNull
  public final TextView contactsListEmail;

  private SimpleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeCarName, @NonNull TextView contactsListEmail) {
    this.rootView = rootView;
    this.changeCarName = changeCarName;
    this.contactsListEmail = contactsListEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // changeCarName is searched first, so when both children are absent the exception names
      // changeCarName.
      id = R.id.changeCarName;
      LinearLayout changeCarName = ViewBindings.findChildViewById(rootView, id);
      if (changeCarName == null) {
        break missingId;
      }

      id = R.id.contactsListEmail;
      TextView contactsListEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactsListEmail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another type fails here with
      // ClassCastException after both lookups succeed.
      return new SimpleListItemBinding((LinearLayout) rootView, changeCarName, contactsListEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
