/*
 * Holds direct references to the main car-control screen's views: car name, device name, status
 * and signal widgets, the lock, unlock, trunk and start controls, and several feature rows.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up every view
 * in a fixed order and fails fast on the first one it cannot find, so a built instance always has
 * all fields non-null. The root RelativeLayout is exposed twice, once as getRoot() and once as
 * mainHomeFragment, because bind passes the same cast root for both.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;

public final class ActivityUiTestingLayoutBinding implements ViewBinding {
    public final TextView actCarDeviceName;
    public final ImageView actCarDisconnectCar;
    public final TextView actCarName;
    public final ImageView actCarSignals;
    public final TextView actCarStatus;
    public final CardView activeCarWidget;
    public final LinearLayout findTheLocation;
    public final LinearLayout layoutAutoSecurity;
    public final LinearLayout layoutProxLu;
    public final RelativeLayout lockBtnLayout;
    public final ImageView lockBtnLogo;
    public final RelativeLayout mainActivityBtnWidget;
    public final RelativeLayout mainHomeFragment;
    public final LinearLayout mainScreenCarItem;
    public final ImageView myMainCarScreenImage;
    public final ImageView proximityLogo;
    /**
     * Same object as mainHomeFragment. bind casts the inflated root once and passes that reference
     * into both constructor slots, so changing one field's view changes the other's.
     */
    private final RelativeLayout rootView;
    public final CardView scanItemImage;
    public final ImageView securityItemLogo;
    public final ImageView startButton;
    public final ImageButton trunkBtn;
    public final RelativeLayout unlockBtnLayout;
    public final ImageView unlockBtnLogo;
    public final LinearLayout view1;

    /**
     * Private, so instances come only through bind. bind calls this only after every lookup has
     * returned non-null, which lets callers use any public field without null checks.
     */
    private ActivityUiTestingLayoutBinding(RelativeLayout rootView, TextView actCarDeviceName, ImageView actCarDisconnectCar, TextView actCarName, ImageView actCarSignals, TextView actCarStatus, CardView activeCarWidget, LinearLayout findTheLocation, LinearLayout layoutAutoSecurity, LinearLayout layoutProxLu, RelativeLayout lockBtnLayout, ImageView lockBtnLogo, RelativeLayout mainActivityBtnWidget, RelativeLayout mainHomeFragment, LinearLayout mainScreenCarItem, ImageView myMainCarScreenImage, ImageView proximityLogo, CardView scanItemImage, ImageView securityItemLogo, ImageView startButton, ImageButton trunkBtn, RelativeLayout unlockBtnLayout, ImageView unlockBtnLogo, LinearLayout view1) {
        this.rootView = rootView;
        this.actCarDeviceName = actCarDeviceName;
        this.actCarDisconnectCar = actCarDisconnectCar;
        this.actCarName = actCarName;
        this.actCarSignals = actCarSignals;
        this.actCarStatus = actCarStatus;
        this.activeCarWidget = activeCarWidget;
        this.findTheLocation = findTheLocation;
        this.layoutAutoSecurity = layoutAutoSecurity;
        this.layoutProxLu = layoutProxLu;
        this.lockBtnLayout = lockBtnLayout;
        this.lockBtnLogo = lockBtnLogo;
        this.mainActivityBtnWidget = mainActivityBtnWidget;
        this.mainHomeFragment = mainHomeFragment;
        this.mainScreenCarItem = mainScreenCarItem;
        this.myMainCarScreenImage = myMainCarScreenImage;
        this.proximityLogo = proximityLogo;
        this.scanItemImage = scanItemImage;
        this.securityItemLogo = securityItemLogo;
        this.startButton = startButton;
        this.trunkBtn = trunkBtn;
        this.unlockBtnLayout = unlockBtnLayout;
        this.unlockBtnLogo = unlockBtnLogo;
        this.view1 = view1;
    }

    /**
     * Returns the top of the inflated tree, the same RelativeLayout that is held in
     * mainHomeFragment.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent and no attach, so the root gets no parent-derived layout params and stays
     * detached until the caller places it.
     */
    public static ActivityUiTestingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attach so that bind runs on the bare root; the root is
     * attached here only when attachToParent is true. A true flag with a null parent throws at
     * addView.
     */
    public static ActivityUiTestingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ui_testing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs 22 child lookups plus one cast of the root, each guarded by a nested null check.
     * Only the innermost branch constructs the binding; any null makes control fall out of the
     * nesting to the error at the bottom.
     */
    public static ActivityUiTestingLayoutBinding bind(View rootView) {
        // id is reassigned just before each lookup and never after a failed one. When the checks
        // fall through, it still holds the id of the first view that was missing, and the error
        // message is built from it.
        int id = R.id.act_Car_DeviceName;
        // Child lookups search below rootView, and the result is cast to the declared widget type.
        // A view with the right id but a different class throws ClassCastException here rather
        // than the NullPointerException below.
        TextView actCarDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (actCarDeviceName != null) {
            id = R.id.act_Car_disconnect_car;
            ImageView actCarDisconnectCar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (actCarDisconnectCar != null) {
                id = R.id.act_Car_Name;
                TextView actCarName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (actCarName != null) {
                    id = R.id.act_Car_Signals;
                    ImageView actCarSignals = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (actCarSignals != null) {
                        id = R.id.act_Car_status;
                        TextView actCarStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (actCarStatus != null) {
                            // activeCarWidget and scanItemImage are typed as CardView, so the
                            // layout must use that class for these ids or the cast fails.
                            id = R.id.activeCarWidget;
                            CardView activeCarWidget = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (activeCarWidget != null) {
                                id = R.id.findTheLocation;
                                LinearLayout findTheLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (findTheLocation != null) {
                                    id = R.id.layout_auto_security;
                                    LinearLayout layoutAutoSecurity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutAutoSecurity != null) {
                                        id = R.id.layout_prox_lu;
                                        LinearLayout layoutProxLu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (layoutProxLu != null) {
                                            id = R.id.lockBtnLayout;
                                            RelativeLayout lockBtnLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (lockBtnLayout != null) {
                                                id = R.id.lock_btn_logo;
                                                ImageView lockBtnLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (lockBtnLogo != null) {
                                                    id = R.id.main_activity_btn_widget;
                                                    RelativeLayout mainActivityBtnWidget = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (mainActivityBtnWidget != null) {
                                                        // Not a lookup: the root itself is used as
                                                        // mainHomeFragment. If the inflated root is not a
                                                        // RelativeLayout, bind stops here with
                                                        // ClassCastException even though the earlier views
                                                        // were found.
                                                        RelativeLayout mainHomeFragment = (RelativeLayout) rootView;
                                                        id = R.id.mainScreenCarItem;
                                                        LinearLayout mainScreenCarItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (mainScreenCarItem != null) {
                                                            id = R.id.myMainCarScreenImage;
                                                            ImageView myMainCarScreenImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (myMainCarScreenImage != null) {
                                                                id = R.id.proximityLogo;
                                                                ImageView proximityLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (proximityLogo != null) {
                                                                    id = R.id.scanItemImage;
                                                                    CardView scanItemImage = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (scanItemImage != null) {
                                                                        id = R.id.securityItemLogo;
                                                                        ImageView securityItemLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (securityItemLogo != null) {
                                                                            id = R.id.start_button;
                                                                            ImageView startButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (startButton != null) {
                                                                                id = R.id.trunkBtn;
                                                                                // trunkBtn is cast to ImageButton, while
                                                                                // start_button is only cast to ImageView a few lines
                                                                                // above. Swapping the widget classes in the layout
                                                                                // would break one of these casts.
                                                                                ImageButton trunkBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                if (trunkBtn != null) {
                                                                                    id = R.id.unlockBtnLayout;
                                                                                    RelativeLayout unlockBtnLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (unlockBtnLayout != null) {
                                                                                        id = R.id.unlock_btn_logo;
                                                                                        ImageView unlockBtnLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (unlockBtnLogo != null) {
                                                                                            id = R.id.view1;
                                                                                            // view1 is the last lookup. For example, if only
                                                                                            // view1 were missing, every earlier check would pass
                                                                                            // and id would be left at R.id.view1 for the
                                                                                            // message.
                                                                                            LinearLayout view1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (view1 != null) {
                                                                                                // mainHomeFragment is passed twice: first as the
                                                                                                // private root and then as the public field of the
                                                                                                // same name.
                                                                                                return new ActivityUiTestingLayoutBinding(mainHomeFragment, actCarDeviceName, actCarDisconnectCar, actCarName, actCarSignals, actCarStatus, activeCarWidget, findTheLocation, layoutAutoSecurity, layoutProxLu, lockBtnLayout, lockBtnLogo, mainActivityBtnWidget, mainHomeFragment, mainScreenCarItem, myMainCarScreenImage, proximityLogo, scanItemImage, securityItemLogo, startButton, trunkBtn, unlockBtnLayout, unlockBtnLogo, view1);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the numeric id into its
        // package:type/entry name; if lock_btn_logo were absent, the message would end with
        // id/lock_btn_logo.
        String resourceName = rootView.getResources().getResourceName(id);
        // A NullPointerException at bind time stops a caller from ever holding a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
