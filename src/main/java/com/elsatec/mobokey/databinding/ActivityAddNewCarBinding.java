/*
 * Binds the activity_add_new_car layout: inflate creates the view tree, bind finds the three
 * buttons by id, and the constructor stores them with the root. The root must be a LinearLayout
 * and is exposed twice, through getRoot and as addNewCarAuthentication.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ActivityAddNewCarBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind takes it from the root rather than by a child lookup.
     */
    public final LinearLayout addNewCarAuthentication;

    public final Button addNewCarBtnGetADevice;

    public final Button addNewCarBtnNo;

    public final Button addNewCarBtnYes;

    private ActivityAddNewCarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addNewCarAuthentication,
            @NonNull Button addNewCarBtnGetADevice, @NonNull Button addNewCarBtnNo,
            @NonNull Button addNewCarBtnYes) {
        this.rootView = rootView;
        this.addNewCarAuthentication = addNewCarAuthentication;
        this.addNewCarBtnGetADevice = addNewCarBtnGetADevice;
        this.addNewCarBtnNo = addNewCarBtnNo;
        this.addNewCarBtnYes = addNewCarBtnYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddNewCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddNewCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; attachToParent true with
        // a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_add_new_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddNewCarBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another class throws ClassCastException before
            // a missing button could be reported.
            LinearLayout addNewCarAuthentication = (LinearLayout) rootView;

            id = R.id.add_new_car_btn_get_a_device;
            Button addNewCarBtnGetADevice = ViewBindings.findChildViewById(rootView, id);
            if (addNewCarBtnGetADevice == null) {
                break missingId;
            }

            id = R.id.add_new_car_btn_no;
            Button addNewCarBtnNo = ViewBindings.findChildViewById(rootView, id);
            if (addNewCarBtnNo == null) {
                break missingId;
            }

            id = R.id.add_new_car_btn_yes;
            Button addNewCarBtnYes = ViewBindings.findChildViewById(rootView, id);
            if (addNewCarBtnYes == null) {
                break missingId;
            }

            return new ActivityAddNewCarBinding((LinearLayout) rootView, addNewCarAuthentication,
                    addNewCarBtnGetADevice, addNewCarBtnNo, addNewCarBtnYes);
        }
        // id holds whichever of the three button ids failed first, in the order get_a_device, no,
        // yes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
