/*
 * Binds the activity_car_profile layout to typed fields for its image card, name and status texts,
 * picture and disconnect images, picture-and-name layout and view flipper. inflate produces the
 * tree and passes it to bind, which looks up seven children by id and uses the root LinearLayout
 * itself as carProfileLayoutId. Any missing child stops binding with a NullPointerException that
 * names it.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ActivityCarProfileBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same object is stored in carProfileLayoutId.
     */
    private final LinearLayout rootView;

    public final CardView carProfileBottomSheetImage;

    public final LinearLayout carProfileLayoutId;

    public final TextView carProfileName;

    public final ImageView carProfilePic;

    /**
     * Found by id disconnect_car; likewise layoutCarPicName comes from layout_carPic_name and
     * profileFlipper from profile_flipper, with underscores removed in the field names.
     */
    public final ImageView disconnectCar;

    public final RelativeLayout layoutCarPicName;

    public final TextView myCarProfileStatus;

    public final ViewFlipper profileFlipper;

    /**
     * Called only from bind with every argument already checked non-null.
     */
    private ActivityCarProfileBinding(@NonNull LinearLayout rootView,
            @NonNull CardView carProfileBottomSheetImage,
            @NonNull LinearLayout carProfileLayoutId, @NonNull TextView carProfileName,
            @NonNull ImageView carProfilePic, @NonNull ImageView disconnectCar,
            @NonNull RelativeLayout layoutCarPicName, @NonNull TextView myCarProfileStatus,
            @NonNull ViewFlipper profileFlipper) {
        this.rootView = rootView;
        this.carProfileBottomSheetImage = carProfileBottomSheetImage;
        this.carProfileLayoutId = carProfileLayoutId;
        this.carProfileName = carProfileName;
        this.carProfilePic = carProfilePic;
        this.disconnectCar = disconnectCar;
        this.layoutCarPicName = layoutCarPicName;
        this.myCarProfileStatus = myCarProfileStatus;
        this.profileFlipper = profileFlipper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the return value; the optional addView needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_car_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarProfileBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.carProfileBottomSheetImage;
            CardView carProfileBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
            if (carProfileBottomSheetImage == null) {
                break missingId;
            }

            // Taken from the root, not looked up, and cast only after carProfileBottomSheetImage
            // is found, so a root of the wrong class with that card missing reports the missing
            // card instead.
            LinearLayout carProfileLayoutId = (LinearLayout) rootView;

            id = R.id.carProfileName;
            TextView carProfileName = ViewBindings.findChildViewById(rootView, id);
            if (carProfileName == null) {
                break missingId;
            }

            id = R.id.carProfilePic;
            ImageView carProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (carProfilePic == null) {
                break missingId;
            }

            id = R.id.disconnect_car;
            ImageView disconnectCar = ViewBindings.findChildViewById(rootView, id);
            if (disconnectCar == null) {
                break missingId;
            }

            id = R.id.layout_carPic_name;
            RelativeLayout layoutCarPicName = ViewBindings.findChildViewById(rootView, id);
            if (layoutCarPicName == null) {
                break missingId;
            }

            id = R.id.myCarProfileStatus;
            TextView myCarProfileStatus = ViewBindings.findChildViewById(rootView, id);
            if (myCarProfileStatus == null) {
                break missingId;
            }

            id = R.id.profile_flipper;
            ViewFlipper profileFlipper = ViewBindings.findChildViewById(rootView, id);
            if (profileFlipper == null) {
                break missingId;
            }

            return new ActivityCarProfileBinding((LinearLayout) rootView,
                    carProfileBottomSheetImage, carProfileLayoutId, carProfileName, carProfilePic,
                    disconnectCar, layoutCarPicName, myCarProfileStatus, profileFlipper);
        }
        // Example: if carProfilePic and disconnect_car are both missing, only carProfilePic is
        // reported, because lookup stops at the first failure in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
