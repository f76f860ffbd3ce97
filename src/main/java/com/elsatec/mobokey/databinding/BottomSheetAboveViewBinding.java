/*
 * Binds a layout whose only referenced view is its LinearLayout root, so there are no child fields
 * to resolve. inflate builds the tree and bind wraps the root directly. getRoot is the only way to
 * reach the view.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elsatec.mobokey.R;

import java.util.Objects;

public final class BottomSheetAboveViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    private BottomSheetAboveViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetAboveViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetAboveViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_above_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no children to check, the only failures are a null rootView, which requireNonNull
     * reports with the message rootView, and a root that is not a LinearLayout, which fails the
     * cast.
     */
    public static BottomSheetAboveViewBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new BottomSheetAboveViewBinding((LinearLayout) rootView);
    }
}
