/*
 * Shows and changes a connected unit's security settings: auto-lock on disconnect, automatic
 * engine kill with a seconds timer, and rows that open the regular and master key change screens.
 * onCreateView inflates and binds the views, then init() takes the shared MKDevice, registers this
 * fragment as its listener, reads mode and access level, and fills or hides sections. Switch taps
 * send MK commands only in "App" mode, otherwise showing a one-second message. Device replies
 * update the shared Main.deviceStatus or leave the screen, and onResume() attaches key-change taps
 * that need mobile or Wi-Fi.
 */
package com.elsatec.mobokey.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;
import com.xw.repo.BubbleSeekBar;

public class Security extends Fragment implements ConnectionResponseListener, RssiResponseListner, OperationsResponseListener{
    private View rootView;
    private MKDevice mkDevice;
    private SmartDialogBuilder smartDialogBuilder;
    /**
     * Read once from Main.connectedCar in init(). funCheckMode compares it with "App", so a mode
     * change after the view is built is not seen until the view is rebuilt.
     */
    private String mode;
    private CardView layoutAutoSecurityMain;
    private LinearLayout SecurityTimmer, layout_security, keyManagment;
    private FragmentTransaction fragmentTransaction;
    private BubbleSeekBar seekBarEngineKillTimer;
    /**
     * Seconds value last passed to MKEngineKillTimer: the slider progress divided by ten, reset to
     * 0 in init().
     */
    private int EngineKillTimer = 0;
    /**
     * Stays 0 when Main.connectedCar is null at init(). restoreState and setSecurityLevel treat 1
     * (and on one model 2) as a reduced level that hides sections.
     */
    private int accessLvl;
    private String key_mode = "You are in key mode";

    @BindView(R.id.changeRegularKey)
    LinearLayout changeRagularKey;
    @BindView(R.id.changeMasterKey)
    LinearLayout changeMasterKey;
    @BindView(R.id.backArrowSecurity)
    ImageView backPress;
    @BindView(R.id.switchLockOnDisconnect)
    RadioGroup autoLockDoorGroup;
    @BindView(R.id.switchLockOnDisconnectOff)
    RadioButton switchLockOnDisconnectOff;
    @BindView(R.id.switchLockOnDisconnectOn)
    RadioButton switchLockOnDisconnectOn;
    @BindView(R.id.switchEngineKillGroupOff)
    RadioButton switchEngineKillGroupOff;
    @BindView(R.id.switchEngineKillGroupOn)
    RadioButton switchEngineKillGroupOn;
    @BindView(R.id.switchEngineKillGroup)
    RadioGroup switchEngineKillGroup;
    @BindView(R.id.seekbar_values)
    TextView seekBarValues;
    @BindView(R.id.sec_SeekBar_Layout_Security)
    LinearLayout secSeekBarLayoutSecurity;
    @BindView(R.id.autoLockLayout)
    CardView autoLockLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.security_fragment, container, false);

        // Binding has to come before init(): restoreState() and setSecurityLevel() use bound views
        // such as the radio buttons and seekBarValues. init() also needs rootView, set above, for
        // its findViewById calls.
        ButterKnife.bind(this, rootView);
        init();
        backPress.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        // Outside "App" mode the radio buttons are disabled and also made non-clickable. A
        // disabled view that is still clickable swallows touches, so turning clickable off lets a
        // tap reach the card listeners below, which show the key-mode message.
        if (funCheckMode(mode)) {
            switchLockOnDisconnectOn.setClickable(true);
            switchLockOnDisconnectOff.setClickable(true);
            switchLockOnDisconnectOn.setEnabled(true);
            switchLockOnDisconnectOff.setEnabled(true);
            switchEngineKillGroupOn.setEnabled(true);
            switchEngineKillGroupOff.setEnabled(true);
            switchEngineKillGroupOn.setClickable(true);
            switchEngineKillGroupOff.setClickable(true);

        } else {
            switchLockOnDisconnectOn.setClickable(false);
            switchLockOnDisconnectOff.setClickable(false);
            switchLockOnDisconnectOn.setEnabled(false);
            switchLockOnDisconnectOff.setEnabled(false);
            switchEngineKillGroupOn.setEnabled(false);
            switchEngineKillGroupOff.setEnabled(false);
            switchEngineKillGroupOn.setClickable(false);
            switchEngineKillGroupOff.setClickable(false);
        }

        // Only shows the key-mode message. In "App" mode a tap on the card itself does nothing,
        // and the radio buttons handle their own taps.
        autoLockLayout.setOnClickListener( v->{
            if (!funCheckMode(mode)) {
                funYouAreInKeyMode(key_mode);
            }
        });

        layoutAutoSecurityMain.setOnClickListener( v->{
            if (!funCheckMode(mode)) {
                funYouAreInKeyMode(key_mode);
            }
        });

        // Each switch rechecks the mode at tap time and only then sends its MK command. The
        // checked button follows the tap, while the device's reply arrives later through
        // OperationsResponse.
        switchLockOnDisconnectOn.setOnClickListener(v -> {
            if (funCheckMode(mode)) {
                mkDevice.MKAutoLockOn();
            } else {
                funYouAreInKeyMode(key_mode);
            }
        });
        switchLockOnDisconnectOff.setOnClickListener(v -> {
            if (funCheckMode(mode)) {
                mkDevice.MKAutoLockOff();
            } else {
                funYouAreInKeyMode(key_mode);
            }
        });
        // Turning engine kill on also reveals the timer slider row, and turning it off hides it.
        // This matches restoreState(), which shows the row only while engine kill is on.
        switchEngineKillGroupOn.setOnClickListener(v -> {
            if (funCheckMode(mode)) {
                mkDevice.MKAutoEngineDeadOn();
                secSeekBarLayoutSecurity.setVisibility(View.VISIBLE);
            } else {
                funYouAreInKeyMode(key_mode);
            }
        });
        switchEngineKillGroupOff.setOnClickListener(v -> {
            if (funCheckMode(mode)) {
                mkDevice.MKAutoEngineDeadOff();
                secSeekBarLayoutSecurity.setVisibility(View.GONE);
            } else {
                funYouAreInKeyMode(key_mode);
            }
        });
        seekBarEngineKillTimer.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            // Called during dragging: only the label changes, and no command is sent.
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {
                seekBarValues.setText(i + " seconds");
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                // Integer division: a release at 35 stores 3 and one at 9 stores 0, while the
                // label still shows the raw progress.
                EngineKillTimer = i / 10;
                seekBarValues.setText(i + " seconds");

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {
                // Only this final callback sends the timer to the device, using the same division
                // (progress 60 sends 6). The device therefore gets one command per adjustment, not
                // one per drag step.
                EngineKillTimer = i / 10;
                mkDevice.MKEngineKillTimer(EngineKillTimer);
            }
        });


        return rootView;
    }

    private void init() {

        // The device object comes from DeviceInstance.getInstance. initListner receives this
        // fragment for all three listener arguments, which is how ConnectionResponse, RssiResponse
        // and OperationsResponse below are reached.
        mkDevice = DeviceInstance.getInstance(getActivity());
        mkDevice.initListner(getActivity(), this, this, this);

        mode = Main.connectedCar.getMode();

        layoutAutoSecurityMain = rootView.findViewById(R.id.layout_auto_engine_security_main);
        seekBarEngineKillTimer = rootView.findViewById(R.id.seekbar_EngineKillTimer);
        keyManagment = rootView.findViewById(R.id.keyManagment);

        EngineKillTimer = 0;

        smartDialogBuilder = new SmartDialogBuilder(getActivity());

        // accessLvl has to be set before restoreState and setSecurityLevel below, because both
        // branch on it.
        if (Main.connectedCar != null)
            accessLvl = Main.connectedCar.getAccessLevel();

        // Neither method ever sets layoutAutoSecurityMain or keyManagment back to visible, so a
        // section hidden by either one stays hidden.
        restoreState();
        setSecurityLevel();

        // Each key-change tap begins a transaction of its own, as a FragmentTransaction allows
        // only one commit.
        fragmentTransaction = getFragmentManager().beginTransaction();
    }

    /**
     * Shows keyMode in an info dialog and posts its dismissal one second later. The Handler is
     * bound to the calling thread's looper, which is the main thread here because the callers are
     * click listeners.
     */
    private void funYouAreInKeyMode(String keyMode) {
        smartDialogBuilder.infoDialog(keyMode);
        Handler handler = new Handler();
        Runnable runnable = () -> { smartDialogBuilder.dismissDialog(); };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * True only for the exact, case-sensitive string "App"; every other mode counts as key mode.
     */
    private boolean funCheckMode(String m) {
        if (m.equals("App")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hides layoutAutoSecurityMain for access level 1 on models 3, 2 and 5, and on model 1 only
     * for a non-owner. On model 1, a non-owner at level 2 loses key management. The final check
     * then hides key management for every non-owner on any model, so only a user whose
     * MobokeyApplication.userUId equals the car's owner id sees the key-change rows.
     */
    private void setSecurityLevel() {

        if (Main.deviceModel.equals(Constants.deviceModel_3)) {
            if (accessLvl == 1) {
                layoutAutoSecurityMain.setVisibility(View.GONE);
            }
        } else if (Main.deviceModel.equals(Constants.deviceModel_2)) {

            if (accessLvl == 1) {
                layoutAutoSecurityMain.setVisibility(View.GONE);

            } else if (Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {


            }
        } else if (Main.deviceModel.equals(Constants.deviceModel_1)) {

            if (accessLvl == 1 || accessLvl == 2) {

                if (Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {

                } else {
                    if (accessLvl == 2) {
                        keyManagment.setVisibility(View.GONE);
                    }
                    if (accessLvl == 1) {
                        layoutAutoSecurityMain.setVisibility(View.GONE);
                    }
                }

            }

        } else if (Main.deviceModel.equals(Constants.deviceModel_5)) {
            if (accessLvl == 1) {
                layoutAutoSecurityMain.setVisibility(View.GONE);
            } else {
                if (Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {

                } else {

                }
            }
        }
        if (!MobokeyApplication.userUId.equals(Main.connectedCar.getOwnerId())) {
            keyManagment.setVisibility(View.GONE);
        }
    }

    private void restoreState() {

        autoLockDoorGroup.setEnabled(true);
        switchEngineKillGroup.setEnabled(true);

        // Exactly one auto-lock button ends up checked, chosen from the device's stored auto-lock
        // flag.
        if (mkDevice.MKGetAutoLock()) {
            switchLockOnDisconnectOn.setChecked(true);
        } else {
            switchLockOnDisconnectOff.setChecked(true);
        }

        // Level-1 users and model 1 never see the engine-kill card. Otherwise the card stays only
        // when a car is connected and Main.deviceStatus reports self start.
        if (accessLvl == 1 || Main.deviceModel.equals(Constants.deviceModel_1)) {
            layoutAutoSecurityMain.setVisibility(View.GONE);
        } else {

            if (Main.connectedCar != null && Main.deviceStatus.isSelfStart()) {
                // Both branches load the slider and label from MKGetTimer(1), so the stored timer
                // shows even when engine kill is off; only the slider row's visibility differs.
                // Integer.parseInt throws NumberFormatException if that string is not a whole
                // number.
                if (mkDevice.MKGetSecurity()) {
                    switchEngineKillGroupOn.setChecked(true);
                    seekBarEngineKillTimer.setProgress(Integer.parseInt(mkDevice.MKGetTimer(1)));
                    seekBarValues.setText(Integer.parseInt(mkDevice.MKGetTimer(1)) + " seconds");

                    secSeekBarLayoutSecurity.setVisibility(View.VISIBLE);
                } else {
                    switchEngineKillGroupOff.setChecked(true);
                    secSeekBarLayoutSecurity.setVisibility(View.GONE);
                    seekBarEngineKillTimer.setProgress(Integer.parseInt(mkDevice.MKGetTimer(1)));
                    seekBarValues.setText(Integer.parseInt(mkDevice.MKGetTimer(1)) + " seconds");
                }
            } else {

                layoutAutoSecurityMain.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void RssiResponse(int Rssi) {

    }

    public void autoLockFeedback(int lockFeedback) {

    }

    /**
     * A confirmed switch-on (any nonzero value) reloads the slider from the device timer. A
     * switch-off leaves the slider as it was.
     */
    public void autoEngineKillFeedback(int feedBackEngineOn) {
        if (feedBackEngineOn != 0) {
            seekBarEngineKillTimer.setProgress(Integer.parseInt(mkDevice.MKGetTimer(1)));
        }
    }

    public void engineKillTimmerFeedback() {

    }

    @Override
    public void ConnectionResponse(int connectionStatus, String disConnectedDevice) {
        switch (connectionStatus) {
            // Status 0 sets Main.backToMain before leaving through onBackPressed; every other
            // status is ignored.
            case 0:
                Main.backToMain = true;
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void OperationsResponse(int miscalleneous) {
        // Codes 21/22 record auto-lock as on/off and codes 23/24 record engine deactivation as
        // on/off in the shared Main.deviceStatus before calling the feedback hooks. Code 19
        // reaches the timer hook, and any other code is ignored.
        switch (miscalleneous) {
            case 21:
                Main.deviceStatus.setAutoLock(true);
                autoLockFeedback(1);
                break;
            case 22:
                Main.deviceStatus.setAutoLock(false);
                autoLockFeedback(0);
                break;
            case 23:
                Main.deviceStatus.setAutoEngineDeacive(true);
                autoEngineKillFeedback(1);
                break;
            case 24:
                Main.deviceStatus.setAutoEngineDeacive(false);
                autoEngineKillFeedback(0);
                break;
            case 19:
                engineKillTimmerFeedback();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Main.backToMain){
            Log.i("CRASHED_REPORT", "onCreateView:  362 ");
        }


        // Listeners are set again on every resume. setOnClickListener replaces the earlier
        // listener, so they do not pile up. Each tap starts a new transaction that replaces
        // fragment_container and is added to the back stack, so Back returns here. Any exception
        // is shown with its text in a Snackbar that stays until dismissed.
        changeRagularKey.setOnClickListener(view -> {
            if (isInternetConnectionAvailable()) {
                try {
                    RegulerKeyUpdated regulerKeyUpdated = new RegulerKeyUpdated();
                    fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, regulerKeyUpdated, "rkUpdate").addToBackStack(null).commit();
                } catch (Exception e) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content),"" + e, Snackbar.LENGTH_INDEFINITE)
                            .show();
                }
            } else {

                noInternetPopup();
            }

        });

        changeMasterKey.setOnClickListener(view -> {
            if (isInternetConnectionAvailable()) {
                try {
                    MasterKeyUpdated masterKeyUpdated = new MasterKeyUpdated();
                    fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, masterKeyUpdated, "mkUpdate").addToBackStack(null).commit();
                } catch (Exception e) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content)," Disable " + e, Snackbar.LENGTH_INDEFINITE)
                            .show();
                }
            }else{
                noInternetPopup();
            }

        });

    }

    /**
     * Only mobile and Wi-Fi are checked, returning true when either reports CONNECTED. A device
     * that is online only through another network type counts as offline.
     */
    public boolean isInternetConnectionAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A network type the device lacks (e.g. mobile on a Wi-Fi-only tablet) yields null
        return (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Same self-dismissing one-second dialog as funYouAreInKeyMode, with a fixed message.
     */
    private void noInternetPopup() {
        smartDialogBuilder.infoDialog("Not connected to Internet");
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                smartDialogBuilder.dismissDialog();
            }
        };
        handler.postDelayed(runnable, 1000);
    }

}
