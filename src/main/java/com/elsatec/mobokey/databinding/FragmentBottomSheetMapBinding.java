/*
 * Binds the fragment_bottom_sheet_map layout, whose only bound view is its LinearLayout root. The
 * inflate methods inflate without attaching, add the root to the parent when asked, and pass it to
 * bind. bind does no child lookups.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsatec.mobokey.R;

public final class FragmentBottomSheetMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout mainScreenBottomSheet;

  private FragmentBottomSheetMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainScreenBottomSheet) {
    this.rootView = rootView;
    this.mainScreenBottomSheet = mainScreenBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetMapBinding bind(@NonNull View rootView) {
    // Explicit runtime null check, because the @NonNull annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bottom sheet view; the cast throws ClassCastException if it is not a
    // LinearLayout.
    LinearLayout mainScreenBottomSheet = (LinearLayout) rootView;

    return new FragmentBottomSheetMapBinding((LinearLayout) rootView, mainScreenBottomSheet);
  }
}
