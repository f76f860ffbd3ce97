/*
 * Wraps the view tree of the delete_car_bottom_sheet layout, whose root is a LinearLayoutCompat,
 * and exposes its two OmegaCenterIconButton children. The inflate methods inflate without
 * attaching and hand the tree to bind. bind finds both buttons by id and throws, naming the first
 * one missing, if either is absent.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public final class DeleteCarBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OmegaCenterIconButton deleteDismissDialog;

  @NonNull
  public final OmegaCenterIconButton deleteMyCarFromBottomSheet;

  private DeleteCarBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OmegaCenterIconButton deleteDismissDialog,
      @NonNull OmegaCenterIconButton deleteMyCarFromBottomSheet) {
    this.rootView = rootView;
    this.deleteDismissDialog = deleteDismissDialog;
    this.deleteMyCarFromBottomSheet = deleteMyCarFromBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteCarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_car_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteCarBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete_DismissDialog;
      // The result type comes from the assignment, so a view with this id that is not an
      // OmegaCenterIconButton fails with ClassCastException here rather than producing null.
      OmegaCenterIconButton deleteDismissDialog = ViewBindings.findChildViewById(rootView, id);
      if (deleteDismissDialog == null) {
        break missingId;
      }

      id = R.id.delete_MyCarFromBottomSheet;
      OmegaCenterIconButton deleteMyCarFromBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (deleteMyCarFromBottomSheet == null) {
        break missingId;
      }

      // Reached only when both buttons were found; a root of any other type than
      // LinearLayoutCompat fails at this cast.
      return new DeleteCarBottomSheetBinding((LinearLayoutCompat) rootView, deleteDismissDialog,
          deleteMyCarFromBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
