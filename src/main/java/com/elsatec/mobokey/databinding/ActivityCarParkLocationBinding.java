/*
 * Binds the activity_car_park_location layout: bind finds the navigate button, the view flipper
 * and the status text by id, and takes the root LinearLayout itself as carParkLocationView. The
 * constructor receives the root twice, so getRoot and carParkLocationView return the same view.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public final class ActivityCarParkLocationBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * OmegaCenterIconButton comes from an external library; the view under id btnNavigate must be
     * of that class or the assignment in bind throws ClassCastException.
     */
    public final OmegaCenterIconButton btnNavigate;

    public final LinearLayout carParkLocationView;

    public final ViewFlipper parkLocationViewFlipper;

    public final TextView tvLocationStatus;

    private ActivityCarParkLocationBinding(@NonNull LinearLayout rootView,
            @NonNull OmegaCenterIconButton btnNavigate, @NonNull LinearLayout carParkLocationView,
            @NonNull ViewFlipper parkLocationViewFlipper, @NonNull TextView tvLocationStatus) {
        this.rootView = rootView;
        this.btnNavigate = btnNavigate;
        this.carParkLocationView = carParkLocationView;
        this.parkLocationViewFlipper = parkLocationViewFlipper;
        this.tvLocationStatus = tvLocationStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarParkLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarParkLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root comes back; attaching, when asked, is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_car_park_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarParkLocationBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.btnNavigate;
            OmegaCenterIconButton btnNavigate = ViewBindings.findChildViewById(rootView, id);
            if (btnNavigate == null) {
                break missingId;
            }

            // This cast runs after the btnNavigate lookup, so with a root of the wrong class and
            // btnNavigate missing, the missing-view error is thrown instead of ClassCastException.
            LinearLayout carParkLocationView = (LinearLayout) rootView;

            id = R.id.parkLocation_viewFlipper;
            ViewFlipper parkLocationViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (parkLocationViewFlipper == null) {
                break missingId;
            }

            id = R.id.tvLocationStatus;
            TextView tvLocationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationStatus == null) {
                break missingId;
            }

            return new ActivityCarParkLocationBinding((LinearLayout) rootView, btnNavigate,
                    carParkLocationView, parkLocationViewFlipper, tvLocationStatus);
        }
        // Example: if tvLocationStatus is absent but the others exist, id is R.id.tvLocationStatus
        // here and the message ends with id/tvLocationStatus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
