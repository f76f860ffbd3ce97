/*
 * Binds a dialog layout with two buttons and a heading text under a LinearLayout root. inflate
 * creates the tree from app_mode_dialogue and passes it to bind. bind requires all three views
 * before building the object. The same three ids are used by AppModeDialoguePushBinding, so the
 * lookup logic matches even though the layout files differ.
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

public final class AppModeDialogueBinding implements ViewBinding {
    public final Button btnDCTLK;
    public final Button btnDCTRK;
    public final TextView carTypeHeadingK;
    private final LinearLayout rootView;

    private AppModeDialogueBinding(LinearLayout rootView, Button btnDCTLK, Button btnDCTRK, TextView carTypeHeadingK) {
        this.rootView = rootView;
        this.btnDCTLK = btnDCTLK;
        this.btnDCTRK = btnDCTRK;
        this.carTypeHeadingK = carTypeHeadingK;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppModeDialogueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true. A
     * true flag with a null parent throws at addView.
     */
    public static AppModeDialogueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_mode_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The button ids are checked first and the heading last. The first null exits the nested
     * checks with id still set to that view's resource, and that resource is named in the error.
     */
    public static AppModeDialogueBinding bind(View rootView) {
        int id = R.id.btn_d_CTL_K;
        Button btnDCTLK = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnDCTLK != null) {
            id = R.id.btn_d_CTR_K;
            Button btnDCTRK = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDCTRK != null) {
                id = R.id.carTypeHeading_K;
                TextView carTypeHeadingK = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (carTypeHeadingK != null) {
                    // The root cast to LinearLayout only happens after all children are found; a
                    // different root class throws ClassCastException.
                    return new AppModeDialogueBinding((LinearLayout) rootView, btnDCTLK, btnDCTRK, carTypeHeadingK);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
