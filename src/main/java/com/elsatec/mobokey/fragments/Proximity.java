/*
 * Shows and edits two proximity features of the connected car, automatic lock/unlock and
 * start/stop, each as an on/off radio pair plus a slider. onCreateView binds views and calls init,
 * which gets the shared device object and shows or hides the start/stop block by device model,
 * access level and ownership. init then calls RestoreState, which sets the switches and sliders
 * from the device flags and from the threshold pairs stored on Main.connectedCar. Slider levels
 * become threshold pairs through the Set*Rages methods and turn back into levels through the
 * getProximity*Level methods, so both tables must stay in step. Device callbacks update
 * Main.deviceStatus or leave the screen.
 */
package com.elsatec.mobokey.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;
import com.xw.repo.BubbleSeekBar;

public class Proximity extends Fragment implements ConnectionResponseListener, RssiResponseListner,
        OperationsResponseListener {

    /**
     * Shared device handle from DeviceInstance; init must set it before RestoreState or any click
     * handler runs, since both call into it.
     */
    private MKDevice mkDevice;
    private View rootView;
    /**
     * Levels 1 to 4 map to threshold pairs in the Set*Rages methods; any other value falls to
     * their default case.
     */
    private BubbleSeekBar seekBarLockUnlock, seekBarStartStop;
    private TextView tvStartStopNote, tv_switchText,tvStartStopRangeNote;

    /**
     * prox_3 holds the lock/unlock range area and prox_2 the start/stop one; each is shown only
     * while its switch is on.
     */
    private RelativeLayout layout_ss, prox_2, prox_3;
    private LinearLayout layoutProxSS;
    /**
     * lockUnlockLevel and startStopLevel hold the last levels set. Unlock, Lock, Start and Stop
     * hold the latest pairs from the Set*Rages methods.
     */
    private int lockUnlockLevel, startStopLevel, Unlock, Lock, Start, Stop;
    private String TAG = "PROXIMITY_";
    private TextView toolbarTitle;
    /**
     * Result of MKGetCarType, read once in init; false switches the start/stop texts to the
     * smart-key wording in RestoreState.
     */
    private boolean isSelfStart;
    @BindView(R.id.tvProxLockUnlock)
    TextView tvProxLockUnlock;

    @BindView(R.id.backArrowProximity)
    ImageView backPress;
    @BindView(R.id.switch_auto_lock_unlock_Group)
    RadioGroup switch_auto_lock_unlock_Group;
    @BindView(R.id.switch_auto_lock_unlock_btn_Off)
    RadioButton switch_auto_lock_unlock_btn_Off;
    @BindView(R.id.switch_auto_lock_unlock_btn_On)
    RadioButton switch_auto_lock_unlock_btn_On;
    @BindView(R.id.sw_StartStop_Group)
    RadioGroup sw_StartStop_Group;
    @BindView(R.id.sw_StartStop_btn_Off)
    RadioButton sw_StartStop_btn_Off;
    @BindView(R.id.sw_StartStop_btn_On)
    RadioButton sw_StartStop_btn_On;
    @BindView(R.id.note_auto_start_caution)
    TextView cautionText;

    /**
     * Access level of the connected car, read in init; 1 hides the start/stop block on some
     * models, and only 2 or 3 restore the start/stop switch.
     */
    private int accessLvl;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.proximity_fragment, container, false);
        // Binding must come before init, because RestoreState (called from init) checks the bound
        // radio buttons and the caution text.
        ButterKnife.bind(this, rootView);
        init();


        switch_auto_lock_unlock_btn_On.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored pair is mapped back to a slider level first, e.g. Lock "8" with
                // Unlock "5" gives "2", so the slider shows the saved range before the device is
                // told to enable the feature.
                String value = getProximityLockUnlockLevel(Main.connectedCar.getProxLock(),
                        Main.connectedCar.getProxUnlock());
                seekBarLockUnlock.setProgress(Integer.parseInt(value));
                seekBarLockUnlock.setVisibility(View.VISIBLE);
                prox_3.setVisibility(View.VISIBLE);
                mkDevice.MKProximitySecurity(1, -1,1,-1);
            }
        });

        switch_auto_lock_unlock_btn_Off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the slider and its range area are hidden; the stored pair is kept, so
                // switching on again restores the same level.
                seekBarLockUnlock.setVisibility(View.GONE);
                prox_3.setVisibility(View.GONE);
                mkDevice.MKProximitySecurity(0, -1, -1, -1);
            }
        });

        sw_StartStop_btn_On.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as lock/unlock: the stored pair gives the level, e.g. Start "4" with Stop
                // "8" gives "3".
                String value = getProximityStartStopLevel(Main.connectedCar.getProxStart(),
                        Main.connectedCar.getProxStop());

                seekBarStartStop.setProgress(Integer.parseInt(value));
                seekBarStartStop.setVisibility(View.VISIBLE);
                prox_2.setVisibility(View.VISIBLE);
                mkDevice.MKProximitySecurity(-1, 1, -1,1);
            }
        });

        sw_StartStop_btn_Off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBarStartStop.setVisibility(View.GONE);
                prox_2.setVisibility(View.GONE);
                mkDevice.MKProximitySecurity(-1, 0, -1, -1);
            }
        });

        seekBarLockUnlock.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            // Only this callback derives and saves a pair. For example, level 3 gives Unlock 6 and
            // Lock 8, which are written to connectedCar as "8" and "6" and stored under the car's
            // MAC. Each field is set on connectedCar before its database update because the update
            // reads the value back from it.
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                lockUnlockLevel = progress;
                SetLockUnlockRages(lockUnlockLevel);
                Main.connectedCar.setProxLock(Lock + "");
                MobokeyApplication.localDbOperations.updateProximityLockValues(Main.connectedCar.getMac(),
                        Main.connectedCar.getProxLock());
                Main.connectedCar.setProxUnlock(Unlock + "");
                MobokeyApplication.localDbOperations.updateProximityUnlockValues(Main.connectedCar.getMac(),
                        Main.connectedCar.getProxUnlock());
            }

            // Records the level only; nothing is saved here.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                lockUnlockLevel = progress;
            }
        });

        seekBarStartStop.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            // Same flow for start/stop: level 4 gives Start 5 and Stop 9, saved as "5" and "9"
            // under the car's MAC.
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                startStopLevel = progress;
                SetStartStopRages(startStopLevel);
                Main.connectedCar.setProxStart(Start + "");
                MobokeyApplication.localDbOperations.updateProximityStartValues(Main.connectedCar.getMac(), Main.connectedCar.getProxStart());
                Main.connectedCar.setProxStop(Stop + "");
                MobokeyApplication.localDbOperations.updateProximityStopValues(Main.connectedCar.getMac(), Main.connectedCar.getProxStop());
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                startStopLevel = progress;
            }
        });

        backPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        return rootView;
    }

    private void init() {
        mkDevice = DeviceInstance.getInstance(getContext());
        // Registers this fragment for connection, RSSI and operation callbacks, so
        // ConnectionResponse and OperationsResponse below receive the device's replies.
        mkDevice.initListner(getContext(), this, this,
                this);
        seekBarLockUnlock = rootView.findViewById(R.id.seekbar_lock_unlock);
        seekBarStartStop = rootView.findViewById(R.id.seekbar_start_stop);

        layoutProxSS = rootView.findViewById(R.id.proximityStartStopLinearLayoutP);
        prox_2 = rootView.findViewById(R.id.prox_2);
        prox_3 = rootView.findViewById(R.id.LockUnlockRange);
        layout_ss = rootView.findViewById(R.id.layout_SS);
        tvStartStopNote = rootView.findViewById(R.id.proxStartStopNote);
        tvStartStopRangeNote = rootView.findViewById(R.id.note_auto_start);
        tv_switchText = rootView.findViewById(R.id.tv_sw_StartStop);

        // Needs mkDevice, so it must follow getInstance.
        isSelfStart= mkDevice.MKGetCarType();
        accessLvl = Main.connectedCar.getAccessLevel();

        // Sets the start/stop block's visibility by device model and access level; models not
        // listed keep the visibility from inflation. RestoreState runs afterwards and may override
        // this for owners and level-2 users.
        if (Main.deviceModel.equals(Constants.deviceModel_3)) {

            if (accessLvl == 2) {
                layoutProxSS.setVisibility(View.VISIBLE);
            }
            if (accessLvl == 1) {
                layoutProxSS.setVisibility(View.GONE);
            }

        } else if (Main.deviceModel.equals(Constants.deviceModel_2)) {
            if (accessLvl == 1) {
                layoutProxSS.setVisibility(View.GONE);
            } else {
                Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId);
            }
        } else if (Main.deviceModel.equals(Constants.deviceModel_1)) {

            if (accessLvl == 1 || accessLvl == 2) {
                layoutProxSS.setVisibility(View.VISIBLE);

                if (!Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                    if (accessLvl == 1) {
                        layoutProxSS.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (Main.deviceModel.equals(Constants.deviceModel_5)) {

            if (accessLvl == 1) {
                layoutProxSS.setVisibility(View.GONE);
            } else {
                Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId);
            }
        }

        // Runs last, so every view looked up above is ready before it reads them.
        RestoreState();

    }

    /**
     * Sets the screen from the device's current flags. For owners the start/stop block is shown on
     * every model except deviceModel_1, replacing what init chose; an exception there is only
     * logged.
     */
    private void RestoreState() {
        switch_auto_lock_unlock_Group.setEnabled(true);
        sw_StartStop_Group.setEnabled(true);
        /// it is for Owner ///
        if (Main.connectionCredentials.getIsOwner()) {
            try {
                if(Main.deviceModel.equals(Constants.deviceModel_1)){
                    layoutProxSS.setVisibility(View.GONE);
                }else if(Main.deviceModel.equals(Constants.deviceModel_2)){
                    layoutProxSS.setVisibility(View.VISIBLE);
                }else if(Main.deviceModel.equals(Constants.deviceModel_5)){
                    layoutProxSS.setVisibility(View.VISIBLE);
                }else{
                    layoutProxSS.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.d("TAG", "RestoreState: " + e);
            }
        }

        /// RestoreState  Prox Lock Unlock ////
        boolean proxLockUnlockOn = mkDevice.MKGetProximityLU();
        // setChecked does not fire the buttons' click listeners, so restoring state sends no
        // MKProximitySecurity command.
        if (proxLockUnlockOn) {
            prox_3.setVisibility(View.VISIBLE);
            switch_auto_lock_unlock_btn_On.setChecked(true);
            String value = getProximityLockUnlockLevel(Main.connectedCar.getProxLock(),
                    Main.connectedCar.getProxUnlock());
            seekBarLockUnlock.setProgress(Integer.parseInt(value));
        } else {
            prox_3.setVisibility(View.GONE);
            switch_auto_lock_unlock_btn_Off.setChecked(true);
        }
        /// RestoreState  Prox Start Stop ////
        if (accessLvl == 3 || accessLvl == 2) {
            // Only access levels 3 and 2 get the start/stop section restored; for other levels,
            // layout_ss and its note keep their visibility from inflation.
            boolean proxStartStopOn = mkDevice.MKGetProximitySS();
            layout_ss.setVisibility(View.VISIBLE);
            tvStartStopNote.setVisibility(View.VISIBLE);
            // Not self-start: smart-key title and notes are used and the caution is hidden.
            if (!isSelfStart) {
                tv_switchText.setText("Proximity Smart Key");
                tvStartStopNote.setText(R.string.prox_smartkey_note);
                tvStartStopRangeNote.setText(R.string.prox_push_start_range_note);
                cautionText.setVisibility(View.GONE);
            } else {
                tv_switchText.setText("Proximity Start/Stop");
                cautionText.setVisibility(View.VISIBLE);
            }
            if (proxStartStopOn) {
                prox_2.setVisibility(View.VISIBLE);
                sw_StartStop_btn_On.setChecked(true);
                String value = getProximityStartStopLevel(Main.connectedCar.getProxStart(),
                        Main.connectedCar.getProxStop());

                seekBarStartStop.setProgress(Integer.parseInt(value));
            } else {
                prox_2.setVisibility(View.GONE);
                sw_StartStop_btn_Off.setChecked(true);
            }


            // The null check guards getAccessLevel. For a level-2 login, the title becomes smart
            // key when the device is not self-start, and the whole start/stop block is hidden when
            // it is.
            if(Main.connectionCredentials.getCarDataModel() != null && Main.connectionCredentials.getCarDataModel().getAccessLevel()==2) {
                if (!Main.deviceStatus.isSelfStart()) {
                    // when access level 2 is logged in and device key is smart key.
                    tv_switchText.setText("Proximity Smart Key");
                }
                else if(Main.deviceStatus.isSelfStart()){
                    layoutProxSS.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps a start/stop slider level to Start and Stop: level 1 gives 2 and 7, level 2 gives 3 and
     * 8, level 3 gives 4 and 8, and level 4 gives 5 and 9. Any other level, including 0, falls
     * back to level 1's pair. getProximityStartStopLevel is the inverse and must change with it.
     */
    private void SetStartStopRages(int seekbarValue) {
        switch (seekbarValue) {
            case 1:
                Start = 2;
                Stop = 7;
                break;
            case 2:
                Start = 3;
                Stop = 8;
                break;
            case 3:
                Start = 4;
                Stop = 8;
                break;
            case 4:
                Start = 5;
                Stop = 9;
                break;
            default:
                Start = 2;
                Stop = 7;
                break;
        }
    }

    /**
     * Maps a lock/unlock slider level to Unlock and Lock: level 1 gives 4 and 8, level 2 gives 5
     * and 8, level 3 gives 6 and 8, and level 4 gives 6 and 9. Other levels fall back to level 1's
     * pair.
     */
    private void SetLockUnlockRages(int seekbarValue) {
        switch (seekbarValue) {
            case 1:
                Unlock = 4;
                Lock = 8;
                break;
            case 2:
                Unlock = 5;
                Lock = 8;
                break;
            case 3:
                Unlock = 6;
                Lock = 8;
                break;
            case 4:
                Unlock = 6;
                Lock = 9;
                break;
            default:
                Unlock = 4;
                Lock = 8;
                break;
        }
    }

    /**
     * Inverse of SetStartStopRages over the stored strings. An unmatched pair yields "3", while an
     * unknown slider level maps to level 1's pair, so the two defaults differ. Both arguments must
     * be non-null since equals is called on them. The result is always "1" to "4", so the callers'
     * Integer.parseInt cannot fail.
     */
    private String getProximityStartStopLevel(String proxStart, String proxStop) {

        if (proxStart.equals("2") && proxStop.equals("7")) {
            return "1";
        } else if (proxStart.equals("3") && proxStop.equals("8")) {
            return "2";
        } else if (proxStart.equals("4") && proxStop.equals("8")) {
            return "3";
        } else if (proxStart.equals("5") && proxStop.equals("9")) {
            return "4";
        }
        return "3";
    }

    /**
     * Inverse of SetLockUnlockRages, e.g. Lock "9" with Unlock "6" gives "4". An unmatched pair
     * yields "2", unlike the level-1 fallback of the forward table; arguments must be non-null.
     */
    private String getProximityLockUnlockLevel(String proxLock, String proxUnlock) {
        if (proxLock.equals("8") && proxUnlock.equals("4")) {
            return "1";
        } else if (proxLock.equals("8") && proxUnlock.equals("5")) {
            return "2";
        } else if (proxLock.equals("8") && proxUnlock.equals("6")) {
            return "3";
        } else if (proxLock.equals("9") && proxUnlock.equals("6")) {
            return "4";
        }
        return "2";
    }

    @Override
    public void ConnectionResponse(int responseCode, String device) {
        // Response code 0 leaves this screen and then raises Main.backToMain; any other code is
        // ignored.
        if (responseCode == 0) {
            getActivity().onBackPressed();
            Main.backToMain = true;
        }
    }

    @Override
    public void RssiResponse(int rssi) {
    }

    @Override
    public void OperationsResponse(int response) {
        // Codes 27 and 28 set the lock/unlock flag in Main.deviceStatus to true and false, and 29
        // and 30 do the same for start/stop. Each is followed by the matching feedback call with 1
        // or 0; other codes are ignored.
        switch (response) {
            case 27:
                Main.deviceStatus.setProximityLockUnlock(true);
                proxLockUnlockFeedback(1);
                break;
            case 28:
                Main.deviceStatus.setProximityLockUnlock(false);
                proxLockUnlockFeedback(0);
                break;
            case 29:
                Main.deviceStatus.setProximityStartStop(true);
                proxStartStopFeedback(1);
                break;
            case 30:
                Main.deviceStatus.setProximityStartStop(false);
                proxStartStopFeedback(0);
                break;
        }
    }

    /**
     * Called from OperationsResponse with 1 after an enable code and 0 after a disable code.
     */
    public void proxLockUnlockFeedback(int value) {
    }

    public void proxStartStopFeedback(int value) {
    }
}
