/*
 * Binds sixteen view fields of NewMainActiveCarProfile to views found by id in a root and sets
 * them all back to null in unbind. The fields cover the car card, the start, lock, unlock and
 * trunk controls, the security and proximity items, the location button and the home layout. Any
 * missing id or wrong view type makes the constructor throw, and unbind works once per instance.
 */
package com.elsatec.mobokey.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatec.mobokey.R;

public class NewMainActiveCarProfile_ViewBinding implements Unbinder {
    private NewMainActiveCarProfile target;

    public NewMainActiveCarProfile_ViewBinding(NewMainActiveCarProfile target, View source) {
        this.target = target;

        // The CardView is found by the scanItemImage id. Field names and ids differ in several
        // bindings, so layout changes must follow the ids here, not the field names.
        target.mainPageItemCardSize = Utils.findRequiredViewAsType(source, R.id.scanItemImage, "field 'mainPageItemCardSize'", CardView.class);
        target.carItemLayout = Utils.findRequiredViewAsType(source, R.id.mainScreenCarItem, "field 'carItemLayout'", LinearLayout.class);
        target.startButton = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'startButton'", ImageView.class);

        // Each control is bound as its container layout plus its logo image, giving the container
        // and its icon separate fields.
        target.lockBtn = Utils.findRequiredViewAsType(source, R.id.lockBtnLayout, "field 'lockBtn'", RelativeLayout.class);
        target.lockBtnLogo = Utils.findRequiredViewAsType(source, R.id.lock_btn_logo, "field 'lockBtnLogo'", ImageView.class);

        target.unlockBtn = Utils.findRequiredViewAsType(source, R.id.unlockBtnLayout, "field 'unlockBtn'", RelativeLayout.class);
        target.unLockBtnLogo = Utils.findRequiredViewAsType(source, R.id.unlock_btn_logo, "field 'unLockBtnLogo'", ImageView.class);
        target.btnTrunk = Utils.findRequiredViewAsType(source, R.id.trunkBtn, "field 'btnTrunk'", ImageButton.class);
        target.myMainScreenCarImage = Utils.findRequiredViewAsType(source, R.id.myMainCarScreenImage, "field 'myMainScreenCarImage'", ImageView.class);

        target.layoutAutoSecurity = Utils.findRequiredViewAsType(source, R.id.layout_auto_security, "field 'layoutAutoSecurity'", LinearLayout.class);

        target.layoutProxLU = Utils.findRequiredViewAsType(source, R.id.layout_prox_lu, "field 'layoutProxLU'", LinearLayout.class);
        target.securityLULogo = Utils.findRequiredViewAsType(source, R.id.securityItemLogo, "field 'securityLULogo'", ImageView.class);

        target.findLocationBtn = Utils.findRequiredViewAsType(source, R.id.findTheLocation, "field 'findLocationBtn'", LinearLayout.class);
        target.proximityLogo = Utils.findRequiredViewAsType(source, R.id.proximityLogo, "field 'proximityLogo'", ImageView.class);

        target.mainhomefragmentLayout = Utils.findRequiredViewAsType(source, R.id.main_home_fragment, "field 'mainhomefragmentLayout'", RelativeLayout.class);
        // Bound by the view1 id as a LinearLayout, so view1 in the layout must be that type.
        target.startBtnLL = Utils.findRequiredViewAsType(source,R.id.view1,"field 'startBtnLL'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMainActiveCarProfile target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeated unbind throw instead of
        // running twice.
        this.target = null;

        // Clears the same sixteen fields the constructor sets; any field added there needs a
        // matching line here.
        target.mainPageItemCardSize = null;
        target.carItemLayout = null;
        target.startButton = null;

        target.lockBtn = null;
        target.lockBtnLogo = null;

        target.unlockBtn = null;
        target.unLockBtnLogo = null;
        target.btnTrunk = null;
        target.myMainScreenCarImage = null;

        target.layoutAutoSecurity = null;

        target.layoutProxLU = null;
        target.securityLULogo = null;

        target.findLocationBtn = null;
        target.proximityLogo = null;

        target.mainhomefragmentLayout = null;
        target.startBtnLL = null;

    }
}
