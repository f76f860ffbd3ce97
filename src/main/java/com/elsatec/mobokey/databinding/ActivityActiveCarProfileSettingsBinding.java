/*
 * Binds the activity_active_car_profile_settings layout to typed fields: inflate builds the view
 * tree and hands it to bind, which finds each required child by id, and the private constructor
 * stores the results. The root must be a NestedScrollView and all nineteen child views must exist,
 * or bind throws before any binding object is made.
 */
package com.elsatec.mobokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsatec.mobokey.R;
import com.xw.repo.BubbleSeekBar;

public final class ActivityActiveCarProfileSettingsBinding implements ViewBinding {

    /**
     * The inflated root itself, returned by getRoot; it is the view bind was called with, cast to
     * NestedScrollView.
     */
    private final NestedScrollView rootView;

    /**
     * Looked up by R.id.SelfStartLayout; unlike the other fields its name keeps the id's leading
     * capital.
     */
    public final LinearLayout SelfStartLayout;

    /**
     * The three buttons here map to ids avt_Cs_DeviceInfo, avt_Cs_Proximity and avt_Cs_Security,
     * with underscores dropped to form the field names.
     */
    public final Button avtCsDeviceInfo;

    public final Button avtCsProximity;

    public final Button avtCsSecurity;

    public final ImageView backArrow;

    public final CardView carTypeItem;

    public final TextView displaySelfTimer;

    public final RadioButton doubleWire;

    public final RadioGroup keyPushStart;

    public final RadioButton keyStart;

    public final CardView layoutLockingMode;

    public final CardView layoutTrunk;

    public final RadioButton pushStart;

    /**
     * Found by id seekbar_self_stater_timer; a view of another class under that id would make the
     * assignment in bind throw ClassCastException.
     */
    public final BubbleSeekBar seekbarSelfStaterTimer;

    public final RadioGroup showTrunkBtn;

    public final RadioButton singleWire;

    public final RadioButton trunkClose;

    public final RadioButton trunkOpen;

    public final RadioGroup wireResponse;

    /**
     * Only bind calls this, after every lookup succeeded, so no field is null.
     */
    private ActivityActiveCarProfileSettingsBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout SelfStartLayout, @NonNull Button avtCsDeviceInfo,
            @NonNull Button avtCsProximity, @NonNull Button avtCsSecurity,
            @NonNull ImageView backArrow, @NonNull CardView carTypeItem,
            @NonNull TextView displaySelfTimer, @NonNull RadioButton doubleWire,
            @NonNull RadioGroup keyPushStart, @NonNull RadioButton keyStart,
            @NonNull CardView layoutLockingMode, @NonNull CardView layoutTrunk,
            @NonNull RadioButton pushStart, @NonNull BubbleSeekBar seekbarSelfStaterTimer,
            @NonNull RadioGroup showTrunkBtn, @NonNull RadioButton singleWire,
            @NonNull RadioButton trunkClose, @NonNull RadioButton trunkOpen,
            @NonNull RadioGroup wireResponse) {
        this.rootView = rootView;
        this.SelfStartLayout = SelfStartLayout;
        this.avtCsDeviceInfo = avtCsDeviceInfo;
        this.avtCsProximity = avtCsProximity;
        this.avtCsSecurity = avtCsSecurity;
        this.backArrow = backArrow;
        this.carTypeItem = carTypeItem;
        this.displaySelfTimer = displaySelfTimer;
        this.doubleWire = doubleWire;
        this.keyPushStart = keyPushStart;
        this.keyStart = keyStart;
        this.layoutLockingMode = layoutLockingMode;
        this.layoutTrunk = layoutTrunk;
        this.pushStart = pushStart;
        this.seekbarSelfStaterTimer = seekbarSelfStaterTimer;
        this.showTrunkBtn = showTrunkBtn;
        this.singleWire = singleWire;
        this.trunkClose = trunkClose;
        this.trunkOpen = trunkOpen;
        this.wireResponse = wireResponse;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActiveCarProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActiveCarProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so inflate returns the layout's own root rather than
        // parent; attaching is then done by hand. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_active_car_profile_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActiveCarProfileSettingsBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // The labeled block lets a failed lookup skip the return with id still holding the id that
        // failed, so the error names the first missing view in this order.
        missingId: {
            id = R.id.SelfStartLayout;
            LinearLayout SelfStartLayout = ViewBindings.findChildViewById(rootView, id);
            if (SelfStartLayout == null) {
                break missingId;
            }

            id = R.id.avt_Cs_DeviceInfo;
            Button avtCsDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (avtCsDeviceInfo == null) {
                break missingId;
            }

            id = R.id.avt_Cs_Proximity;
            Button avtCsProximity = ViewBindings.findChildViewById(rootView, id);
            if (avtCsProximity == null) {
                break missingId;
            }

            id = R.id.avt_Cs_Security;
            Button avtCsSecurity = ViewBindings.findChildViewById(rootView, id);
            if (avtCsSecurity == null) {
                break missingId;
            }

            id = R.id.backArrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.carType_item;
            CardView carTypeItem = ViewBindings.findChildViewById(rootView, id);
            if (carTypeItem == null) {
                break missingId;
            }

            id = R.id.displaySelfTimer;
            TextView displaySelfTimer = ViewBindings.findChildViewById(rootView, id);
            if (displaySelfTimer == null) {
                break missingId;
            }

            id = R.id.doubleWire;
            RadioButton doubleWire = ViewBindings.findChildViewById(rootView, id);
            if (doubleWire == null) {
                break missingId;
            }

            id = R.id.keyPushStart;
            RadioGroup keyPushStart = ViewBindings.findChildViewById(rootView, id);
            if (keyPushStart == null) {
                break missingId;
            }

            id = R.id.keyStart;
            RadioButton keyStart = ViewBindings.findChildViewById(rootView, id);
            if (keyStart == null) {
                break missingId;
            }

            id = R.id.layout_locking_mode;
            CardView layoutLockingMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutLockingMode == null) {
                break missingId;
            }

            id = R.id.layout_trunk;
            CardView layoutTrunk = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrunk == null) {
                break missingId;
            }

            id = R.id.pushStart;
            RadioButton pushStart = ViewBindings.findChildViewById(rootView, id);
            if (pushStart == null) {
                break missingId;
            }

            id = R.id.seekbar_self_stater_timer;
            BubbleSeekBar seekbarSelfStaterTimer = ViewBindings.findChildViewById(rootView, id);
            if (seekbarSelfStaterTimer == null) {
                break missingId;
            }

            id = R.id.showTrunkBtn;
            RadioGroup showTrunkBtn = ViewBindings.findChildViewById(rootView, id);
            if (showTrunkBtn == null) {
                break missingId;
            }

            id = R.id.singleWire;
            RadioButton singleWire = ViewBindings.findChildViewById(rootView, id);
            if (singleWire == null) {
                break missingId;
            }

            id = R.id.trunkClose;
            RadioButton trunkClose = ViewBindings.findChildViewById(rootView, id);
            if (trunkClose == null) {
                break missingId;
            }

            id = R.id.trunkOpen;
            RadioButton trunkOpen = ViewBindings.findChildViewById(rootView, id);
            if (trunkOpen == null) {
                break missingId;
            }

            id = R.id.wireResponse;
            RadioGroup wireResponse = ViewBindings.findChildViewById(rootView, id);
            if (wireResponse == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView, even when
            // every child was found.
            return new ActivityActiveCarProfileSettingsBinding((NestedScrollView) rootView,
                    SelfStartLayout, avtCsDeviceInfo, avtCsProximity, avtCsSecurity, backArrow,
                    carTypeItem, displaySelfTimer, doubleWire, keyPushStart, keyStart,
                    layoutLockingMode, layoutTrunk, pushStart, seekbarSelfStaterTimer,
                    showTrunkBtn, singleWire, trunkClose, trunkOpen, wireResponse);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
