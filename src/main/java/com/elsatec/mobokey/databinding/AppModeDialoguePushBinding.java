/*
 * Binds the push variant of the mode dialog: two buttons and a heading under a LinearLayout root,
 * inflated from app_mode_dialogue_push. The fields and id lookups mirror AppModeDialogueBinding,
 * so each layout must define btn_d_CTL_K, btn_d_CTR_K and carTypeHeading_K. bind builds the object
 * only when all three are found and otherwise throws, naming the first missing one.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class AppModeDialoguePushBinding implements ViewBinding {
    public final Button btnDCTLK;
    public final Button btnDCTRK;
    public final TextView carTypeHeadingK;
    private final LinearLayout rootView;

    private AppModeDialoguePushBinding(LinearLayout rootView, Button btnDCTLK, Button btnDCTRK, TextView carTypeHeadingK) {
        this.rootView = rootView;
        this.btnDCTLK = btnDCTLK;
        this.btnDCTRK = btnDCTRK;
        this.carTypeHeadingK = carTypeHeadingK;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppModeDialoguePushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated detached and then attached here if requested, so bind sees the
     * same root either way.
     */
    public static AppModeDialoguePushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_mode_dialogue_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because id is overwritten before each lookup, a dialog missing only carTypeHeading_K would
     * pass both button checks and report R.id.carTypeHeading_K.
     */
    public static AppModeDialoguePushBinding bind(View rootView) {
        int id = R.id.btn_d_CTL_K;
        Button btnDCTLK = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnDCTLK != null) {
            id = R.id.btn_d_CTR_K;
            Button btnDCTRK = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDCTRK != null) {
                id = R.id.carTypeHeading_K;
                TextView carTypeHeadingK = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (carTypeHeadingK != null) {
                    return new AppModeDialoguePushBinding((LinearLayout) rootView, btnDCTLK, btnDCTRK, carTypeHeadingK);
                }
            }
        }
        // Only reached when a lookup returned null; the resource name is read from the root's own
        // Resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
