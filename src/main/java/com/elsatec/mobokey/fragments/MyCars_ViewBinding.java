/*
 * Connects eight view fields of MyCars to views found by id in a root layout and sets them back to
 * null in unbind. Construction fails as soon as one id is missing or has the wrong view type.
 * unbind can run once; a second call throws because target is already null.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsatec.mobokey.R;

public class MyCars_ViewBinding implements Unbinder {
    private MyCars target;

    public MyCars_ViewBinding(MyCars target, View source) {
        this.target = target;

        // Each lookup carries the field name for its error message, so a failure reports which
        // binding broke; the class argument is the type the view must have.
        target.rvOwnedCar = Utils.findRequiredViewAsType(source, R.id.myCarsListview, "field 'rvOwnedCar'", RecyclerView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.mc_status, "field 'tv_status'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.mc_message, "field 'tv_message'", TextView.class);
        target.flipper = Utils.findRequiredViewAsType(source, R.id.ownedCarFlip, "field 'flipper'", ViewFlipper.class);
        target.btnAddNewCar = Utils.findRequiredViewAsType(source, R.id.add_new_car, "field 'btnAddNewCar'", FloatingActionButton.class);
        target.anim_CarLoading = Utils.findRequiredViewAsType(source, R.id.anim_CarLoading, "field 'anim_CarLoading'", LottieAnimationView.class);
        target.img_NoInternet = Utils.findRequiredViewAsType(source, R.id.txt_NoInternet_MC, "field 'img_NoInternet'", LinearLayout.class);
        target.ll_Welcome_txt_Block = Utils.findRequiredViewAsType(source, R.id.ll_Welcome_txt, "field 'll_Welcome_txt_Block'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCars target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw instead of running twice.
        this.target = null;

        // Once the fields are nulled, MyCars no longer holds these views and must not use them
        // after unbind.
        target.rvOwnedCar = null;
        target.tv_status = null;
        target.tv_message = null;
        target.flipper = null;
        target.btnAddNewCar = null;
        target.anim_CarLoading = null;
        target.img_NoInternet = null;
        target.ll_Welcome_txt_Block = null;
    }
}
