/*
 * Binds the activity_car_settings layout, whose only required child is the FrameLayout under id
 * fragment_container; inflate builds the tree, and bind checks that child and casts the root to
 * LinearLayout.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ActivityCarSettingsBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The container view found by id fragment_container; bind fails with NullPointerException if
     * it is absent.
     */
    public final FrameLayout fragmentContainer;

    private ActivityCarSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is returned; attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_car_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarSettingsBinding bind(@NonNull View rootView) {
        // A missing required child view breaks out to the error below.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityCarSettingsBinding((LinearLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
