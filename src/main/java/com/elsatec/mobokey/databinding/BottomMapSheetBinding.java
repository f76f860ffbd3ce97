/*
 * Binds the bottom map sheet layout. Its LinearLayout root doubles as carParkLocationViewMain, and
 * mapMain is a FrameLayout inside it. bind needs only one child lookup; the root is cast and
 * reused, so getRoot() and carParkLocationViewMain return the same view.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class BottomMapSheetBinding implements ViewBinding {
    public final LinearLayout carParkLocationViewMain;
    public final FrameLayout mapMain;
    private final LinearLayout rootView;

    private BottomMapSheetBinding(LinearLayout rootView, LinearLayout carParkLocationViewMain, FrameLayout mapMain) {
        this.rootView = rootView;
        this.carParkLocationViewMain = carParkLocationViewMain;
        this.mapMain = mapMain;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomMapSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then attaches to parent only when attachToParent is true, which requires
     * parent to be non-null.
     */
    public static BottomMapSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_map_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomMapSheetBinding bind(View rootView) {
        // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
        // before mapMain is checked.
        LinearLayout carParkLocationViewMain = (LinearLayout) rootView;
        int id = R.id.mapMain;
        FrameLayout mapMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (mapMain != null) {
            // rootView is cast a second time here; both constructor arguments end up as the same
            // object.
            return new BottomMapSheetBinding((LinearLayout) rootView, carParkLocationViewMain, mapMain);
        }
        // Reached only when mapMain is absent, so the message always names R.id.mapMain.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
