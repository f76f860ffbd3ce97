/*
 * Shows and edits the settings of the connected car device, using the access level, mode, owner
 * and device model held in static state on Main to decide which setting cards and buttons are
 * visible. Setup runs in onCreateView through initViews, which registers this fragment as the
 * device's connection, RSSI and operations listener and restores the radio buttons from device
 * state and shared preferences. Click listeners are attached in onResume, and most choices pass
 * through a non-cancelable confirmation dialog before a command is sent to the MKDevice from
 * DeviceInstance. Declining a dialog re-reads the device state, so the radio buttons fall back to
 * what the device reports. Device replies arrive in OperationsResponse and ConnectionResponse,
 * which update Main.deviceStatus, toggle the self-start timer layout, or leave the screen when the
 * connection drops.
 */
package com.elsatec.mobokey.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.DfuActivity;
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

import no.nordicsemi.android.dfu.DfuProgressListener;

/**
 * Implements all three device listener interfaces so that one fragment instance receives
 * connection, RSSI and operation callbacks once it is registered through initListner.
 */
public class CarSettingsHome extends Fragment implements ConnectionResponseListener, RssiResponseListner, OperationsResponseListener {

    //Butter Knife Binding
    @BindView(R.id.SelfStartLayout)
    LinearLayout SelfStartLayout;
    @BindView(R.id.layout_trunk)CardView layoutTrunk;

    @BindView(R.id.carType_item)CardView carTypeLayout;
    @BindView(R.id.layout_locking_mode)CardView layoutLockingMode;
    @BindView(R.id.backArrow) ImageView closeActivity;
    @BindView(R.id.avt_Cs_DeviceInfo) Button deviceInfo;
    @BindView(R.id.car_settings_home_click_listener)
    LinearLayout llCarSettingsHome;

    @BindView(R.id.trunkOpen)
    RadioButton trunkOpen;
    @BindView(R.id.trunkClose)
    RadioButton trunkClose;
    @BindView(R.id.keyPushStart) RadioGroup keyPushStart;
    @BindView(R.id.keyStart)RadioButton keyStartBtn;
    @BindView(R.id.pushStart)RadioButton pushStartBtn;
    @BindView(R.id.wireResponse)RadioGroup wireResponseBtn;
    @BindView(R.id.doubleWire)RadioButton doubleWireBtn;
    @BindView(R.id.singleWire)RadioButton singleWireBtn;
    @BindView(R.id.displaySelfTimer) TextView displaySelfTimer;
    @BindView(R.id.seekbar_self_stater_timer) BubbleSeekBar seekbarSelfTImer;
    @BindView(R.id.seekbar_self_stater_timer_2) BubbleSeekBar seekbarSelfTImer2;

    /**
     * mode is compared with "App" before most changes are allowed, isSelfStart records which
     * start-type radio was tapped for the code 1 confirmation, and isSetSelfStatManual is shared
     * between the Security and Proximity clicks and the seek bar callback.
     */
    private View rootView;private Button security;private Button proximity;private BottomSheetDialog deviceInfoDialog;private Animation anim_ScaleUp;private Animation anim_ScaleDown;
    private DfuProgressListener dfuProgressListener;private int seekBarProgress;private MKDevice mobokey;private String mode;private boolean isSelfStart;
    private SmartDialogBuilder smartDialogBuilder; private boolean isSetSelfStatManual;private FragmentTransaction fragmentTransaction;private int accessLvl;private int islockingValue;

    /**
     * key_mode is the notice shown when a change is attempted outside App mode, and TAG labels
     * every log line.
     */
    private String key_mode = "You are in key mode",TAG = "CAR_SETTING_HOME_FRAGMENT";

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.car_settings_home_fragment, container, false);
        // Binding must happen before initViews, because initViews reads and changes the bound
        // views.
        ButterKnife.bind(this,rootView);

        // Security and Proximity are looked up by hand before initViews runs, because initViews
        // sets their visibility.
        security = rootView.findViewById(R.id.avt_Cs_Security);
        proximity = rootView.findViewById(R.id.avt_Cs_Proximity);
        // The Security and Proximity clicks each begin a new transaction of their own, since a
        // FragmentTransaction can be committed only once.
        fragmentTransaction = getFragmentManager().beginTransaction();
        initViews();
        // The rebuilt bar was set before its listener, so no callback is left to consume.
        isSetSelfStatManual = false;
        anim_ScaleUp = AnimationUtils.loadAnimation(getActivity(), R.anim.all_btn_anim_up);
        anim_ScaleDown = AnimationUtils.loadAnimation(getActivity(), R.anim.all_btn_anim_down);
        seekbarSelfTImer2.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                Log.i(TAG, "onProgressChanged: Line 141 "+v);
                seekBarProgress = progressConverter(""+v);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {
                // The label shows the float as Java prints it, so 1.5 reads "1.5 seconds".
                displaySelfTimer.setText(v+" seconds");
                Log.i(TAG, "onProgressChanged: Line 149: "+v);
                // When the flag is set, one finishing callback is consumed without sending a timer
                // to the device, and the flag is cleared. The Security and Proximity clicks set it
                // before replacing this fragment; rebuilding the view clears it.
                if(!isSetSelfStatManual) {
                    // Worked example: v = 1.5 becomes the string "1.5", progressConverter returns
                    // 6, and MKSelfStartTimer receives 5. A value missing from the table, such as
                    // 0.7, falls back to step 3 and sends 2.
                    seekBarProgress = progressConverter("" + v);
                    mobokey.MKSelfStartTimer(seekBarProgress-1);
                } else { isSetSelfStatManual = false; }
            }
        });
        llCarSettingsHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the container only writes a log line.
                Log.i(TAG, "onClick: Worked");
            }
        });
        return rootView;
    }

    /**
     * True only for the exact string "App". A null mode throws, because equals is called on it.
     */
    private boolean funCheckMode(String mode){
        if (mode.equals("App")) return true;
        else return false;
    }

    private void initViews() {
        // Access level and mode are read from the connected car once per view build. The
        // access-level and mode checks below all use these copies.
        accessLvl = Main.connectedCar.getAccessLevel();
        mode = Main.connectedCar.getMode();
        // The device must be fetched before updateUI and isShowSelfSeekbar run, because both query
        // mobokey.isSelfStart().
        mobokey = DeviceInstance.getInstance(getActivity());
        mobokey.initListner(getActivity(), this,this,this);
        smartDialogBuilder = new SmartDialogBuilder(getActivity());

        // When called on the UI thread, runOnUiThread runs its block at once, so the start-type
        // radios are set before the model branches and RestoreState below.
        if (funCheckMode(mode))updateUI(1);
        else updateUI(0);

        // Model 1 hides Proximity for every access level before the per-model rules run.
        if (Main.deviceModel.equals(Constants.deviceModel_1))proximity.setVisibility(View.GONE);
        // Model 3: level 3 shows car type, locking mode, trunk, Proximity and the timer (the timer
        // only if the device reports self start). Levels 1 and 2 hide car type, locking mode and
        // the timer and show Security. Any other level keeps the layout defaults.
        if(Main.deviceModel.equals(Constants.deviceModel_3)){
            if (accessLvl==3) {
                carTypeLayout.setVisibility(View.VISIBLE);
                layoutLockingMode.setVisibility(View.VISIBLE);
                isShowSelfSeekbar(true);
                layoutTrunk.setVisibility(View.VISIBLE);
                proximity.setVisibility(View.VISIBLE);
            }
            if (accessLvl==2){
                carTypeLayout.setVisibility(View.GONE);
                layoutLockingMode.setVisibility(View.GONE);
                isShowSelfSeekbar(false);
                security.setVisibility(View.VISIBLE);
                layoutTrunk.setVisibility(View.VISIBLE);
                proximity.setVisibility(View.VISIBLE);
            }
            if (accessLvl==1){
                carTypeLayout.setVisibility(View.GONE);
                layoutLockingMode.setVisibility(View.GONE);
                isShowSelfSeekbar(false);
                security.setVisibility(View.VISIBLE);
                layoutTrunk.setVisibility(View.VISIBLE);
                proximity.setVisibility(View.VISIBLE);
            }
        } else if(Main.deviceModel.equals(Constants.deviceModel_2)){
            layoutTrunk.setVisibility(View.GONE);
            isShowSelfSeekbar(false);
            if (accessLvl==1) {
                carTypeLayout.setVisibility(View.GONE);
                layoutLockingMode.setVisibility(View.GONE);
                proximity.setVisibility(View.VISIBLE);
            }
            else if(!Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                carTypeLayout.setVisibility(View.GONE);
                layoutLockingMode.setVisibility(View.GONE);
                proximity.setVisibility(View.VISIBLE);
            }
        }else if(Main.deviceModel.equals(Constants.deviceModel_1)){
            if (accessLvl == 1 || accessLvl == 2) {
                isShowSelfSeekbar(false);
                layoutTrunk.setVisibility(View.GONE);
                proximity.setVisibility(View.GONE);
                if (!Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                    if (accessLvl == 2) {
                        security.setVisibility(View.VISIBLE);
                        carTypeLayout.setVisibility(View.GONE);
                        layoutLockingMode.setVisibility(View.GONE);
                    } else if (accessLvl == 1) {
                        security.setVisibility(View.VISIBLE);
                        carTypeLayout.setVisibility(View.GONE);
                        layoutLockingMode.setVisibility(View.GONE);
                    }
                }
            }
        }else if(Main.deviceModel.equals(Constants.deviceModel_5)){
            layoutTrunk.setVisibility(View.VISIBLE);
            isShowSelfSeekbar(false);
            if (accessLvl==1) {
                carTypeLayout.setVisibility(View.GONE);
                layoutLockingMode.setVisibility(View.GONE);
                proximity.setVisibility(View.VISIBLE);
            }
            else if(!Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                carTypeLayout.setVisibility(View.GONE);
                layoutLockingMode.setVisibility(View.GONE);
                proximity.setVisibility(View.VISIBLE);
            }
        }
        // RestoreState runs last, so its owner check hides car type and locking mode for every
        // non-owner, whatever the branches above set.
        RestoreState();
    }

    /**
     * Re-reads only the access level. The mode returned here is not stored, so mode keeps the
     * value from initViews.
     */
    private void setActivityView() {
        accessLvl = Main.connectedCar.getAccessLevel();
        Main.connectedCar.getMode();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-registering on every start sends device callbacks back to this fragment, including
        // when it returns from the back stack after Security or Proximity.
        mobokey = DeviceInstance.getInstance(getActivity());
        mobokey.initListner(getActivity(), this, this, this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are set on every resume. Each call replaces the previous listener on that
        // view, so repeated resumes do not stack handlers.
        closeActivity.setOnClickListener(view -> getActivity().onBackPressed());

        carTypeLayout.setOnClickListener(view -> {
            // In App mode a tap on the car type card does nothing. Otherwise it only shows the
            // key-mode notice.
            if (!funCheckMode(mode)) funYouAreInKeyMode(key_mode);
        });

        keyStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (funCheckMode(mode)) {
                    // The tapped radio is already checked at this point. If the dialog is
                    // declined, checkBtnLastState(1) moves the check back to what the device
                    // reports.
                    isSelfStart = true;
                    funDialogBox(1,"Make sure you have chosen right type for your car.");
                }else funYouAreInKeyMode(key_mode);
            }
        });

        pushStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (funCheckMode(mode)) {
                    // isSelfStart = false makes confirmation code 1 send the push-start command
                    // rather than the self-start one.
                    isSelfStart = false;
                    funDialogBox(1,"Make sure you have chosen right type for your car.");
                }else funYouAreInKeyMode(key_mode);
            }
        });

        doubleWireBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 leads straight to MKLockingMode(2) once confirmed.
                islockingValue = 2;
                funDialogBox(2,"Are you sure, you want to change Locking Mode?");
            }
        });

        singleWireBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 3 does not send a command itself. On confirmation it opens the Lock/Unlock
                // feedback wire chooser.
                islockingValue = 1;
                funDialogBox(3,"Make sure you have chosen the right mode for your car.");
            }
        });

        deviceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_DeviceInfoBottomSheet();
            }
        });

        security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the replace, so the seek bar's next finishing callback on
                // this instance sends no timer.
                isSetSelfStatManual = true;
                Security security = new Security();
                fragmentTransaction = getFragmentManager().beginTransaction();
                // The replacement is added to the back stack, so Back returns to this fragment and
                // rebuilds its view.
                fragmentTransaction.replace(R.id.fragment_container, security,"security").addToBackStack(null).commit();
            }
        });

        proximity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proximity opens only in App mode. In key mode only the notice is shown.
                if (funCheckMode(mode)){
                    isSetSelfStatManual = true;
                    Proximity proximity = new Proximity();
                    fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, proximity, "proximity").addToBackStack(null).commit();
                }else funYouAreInKeyMode(key_mode);
            }
        });

        trunkOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_TRUNK,"1"); }
        });

        trunkClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_TRUNK,"0"); }
        });
    }

    /**
     * Builds a new bottom sheet on each tap, showing the model name string, firmware and serial
     * number from the device and the car's MAC address.
     */
    private void fun_DeviceInfoBottomSheet() {

        deviceInfoDialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetStyle);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.car_settings_device_info_bottom_sheet, rootView.findViewById(R.id.deviceInfoBottomSheet));

        OmegaCenterIconButton upload_firmware = dialogView.findViewById(R.id.upload_firmware);
        TextView device_model_name = dialogView.findViewById(R.id.device_model_name);
        TextView device_firmware = dialogView.findViewById(R.id.device_firmware);
        TextView device_deviceCode = dialogView.findViewById(R.id.device_deviceCode);
        TextView device_DeviceMac = dialogView.findViewById(R.id.device_DeviceMac);

        // The upload button is hidden for a signed-in non-owner. For anyone else it is hidden
        // unless the car's model is model 5, so only an owner of a model 5 device, or a case with
        // no connected car, keeps the layout's default visibility.
        if (MobokeyApplication.userUId != null && Main.connectedCar!=null && !MobokeyApplication.userUId.equals(Main.connectedCar.getOwnerId()))upload_firmware.setVisibility(View.GONE);
        else if (Main.connectedCar!=null && !Main.connectedCar.getDeviceModel().equals(Constants.deviceModel_5)) {upload_firmware.setVisibility(View.GONE);}
        device_model_name.setText(getResources().getString(R.string.DeviceName));
        device_firmware.setText(mobokey.getFirmware());
        device_deviceCode.setText(mobokey.getSerialNumber());
        device_DeviceMac.setText(Main.connectedCar.getMac());

        // The sheet is dismissed first, and the firmware confirmation opens 100 ms later through
        // the main-thread Handler.
        upload_firmware.setOnClickListener(view -> {
            deviceInfoDialog.dismiss();
            new Handler().postDelayed(() -> {
                dialogBoxConfirmation();
            },100);
        });
        deviceInfoDialog.setContentView(dialogView);
        deviceInfoDialog.show();
    }

    /**
     * Plays the scale-up animation on press and the scale-down animation on release. Other motion
     * events are ignored.
     */
    private void fun_BtnAnimation(MotionEvent motionEvent, Button btn_anim){
        if (motionEvent.getAction()==MotionEvent.ACTION_UP) btn_anim.startAnimation(anim_ScaleDown);
        else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) btn_anim.startAnimation(anim_ScaleUp);
    }

    /**
     * One dialog serves four flows. Codes 1 to 3 show "Are you sure?" with the given message and
     * Sure/Not Sure buttons, and code 4 is the firmware prompt. Any other code shows the layout as
     * inflated.
     */
    private void funDialogBox(int code,String title){
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.car_type_dialoge);
        TextView tv_d_CT = dialog.findViewById(R.id.tv_d_CT);
        TextView carTypeHeading = dialog.findViewById(R.id.carTypeHeading);
        Button btn_d_CTL = dialog.findViewById(R.id.btn_d_CTL);
        Button btn_d_CTR = dialog.findViewById(R.id.btn_d_CTR);

        switch (code){
            case 1: carTypeHeading.setText("Are you sure?"); tv_d_CT.setText(title); btn_d_CTL.setText("Sure");btn_d_CTR.setText("Not Sure"); break;
            case 2: carTypeHeading.setText("Are you sure?"); tv_d_CT.setText(title); btn_d_CTL.setText("Sure"); btn_d_CTR.setText("Not Sure");break;
            case 3: carTypeHeading.setText("Are you sure?"); tv_d_CT.setText(title); btn_d_CTL.setText("Sure");btn_d_CTR.setText("Not Sure"); break;
            case 4:
                dialog.setContentView(R.layout.pop_up_for_sure_dfu);
                carTypeHeading.setText("Alert!");tv_d_CT.setText("Do you want to change the firmware of the device?");btn_d_CTL.setText("Proceed");btn_d_CTR.setText("Return");
                break;
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Being non-cancelable, the dialog can only be closed by one of its two buttons, so the
        // decline path always runs checkBtnLastState.
        dialog.setCancelable(false);dialog.show();

        btn_d_CTL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (code){
                    case 1:
                        // Push start sends MKCarTypePush and, 1000 ms later, MKEngineDeadOff. Self
                        // start sends only MKCarTypeSelf. Both show a loading dialog that closes
                        // after 2000 ms.
                        if (!isSelfStart){
                            mobokey.MKCarTypePush();
                            new Handler().postDelayed(() -> {
                                mobokey.MKEngineDeadOff();
                            },1000);
                            loadDialogue("Car type changing...");
                            dialog.dismiss();
                        }else if (isSelfStart) {
                            mobokey.MKCarTypeSelf();
                            loadDialogue("Car type changing...");
                            dialog.dismiss();
                        }break;
                    case 2: mobokey.MKLockingMode(2);dialog.dismiss(); break;

                    case 3:
                        // The feedback wire chooser appears 500 ms after this dialog is dismissed.
                        // setFeedbackWire posts to the UI thread itself.
                        new Handler().postDelayed(() -> {
                            setFeedbackWire();
                        },500);

                        dialog.dismiss();break;
                    case 4:
                        dialog.dismiss();
                        // DfuActivity starts 500 ms after the dialog is dismissed.
                        new Handler().postDelayed(() -> {
                            startActivity(new Intent(getActivity(), DfuActivity.class));
                        },500);
                    break;
                }
            }
        });

        btn_d_CTR.setOnClickListener(view -> {
            // Declining the firmware prompt only closes it. Declining codes 1 to 3 also resets the
            // radios from the device.
            if (code==4){
                dialog.dismiss();
            }
            else{
                funDialogueLastStage(code, dialog);
            }
        });
    }

    /**
     * The radios are reset before the dialog closes, so a declined change leaves the radio the
     * device reports checked.
     */
    private void funDialogueLastStage(int code, Dialog dialog) {
        checkBtnLastState(code);
        dialog.dismiss();
    }

    /**
     * Two-choice dialog that leads into confirmTypeDialoge. For code 1, the left button picks push
     * start and the right picks self start. For code 2, both buttons continue to a code 2
     * confirmation, and the right one also stores locking value 2.
     */
    private void chnageTypeDailoge(final int code, final String title, final String btn1, final String btn2){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                View dialogView = getLayoutInflater().inflate(R.layout.car_type_dialoge, null);
                TextView tv_d_CT = dialogView.findViewById(R.id.tv_d_CT);
                tv_d_CT.setText(title);

                Button btn_d_CTL = dialogView.findViewById(R.id.btn_d_CTL);
                Button btn_d_CTR = dialogView.findViewById(R.id.btn_d_CTR);
                btn_d_CTL.setText(btn1);
                btn_d_CTR.setText(btn2);

                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.show();

                btn_d_CTL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (code==1) {
                            isSelfStart = false;
                            confirmTypeDialoge(code, "Are you sure, you want to change Car Type?");
                        }
                        else if (code==2) confirmTypeDialoge(2,"Make sure you have chosen the right mode for your car.");
                        alertDialog.dismiss();
                    }
                });

                btn_d_CTR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (code==1) {
                            isSelfStart = true;
                            confirmTypeDialoge(code, "Are you sure, you want to change Car Type?");
                        }
                        else if (code==2) {
                            islockingValue = 2;
                            confirmTypeDialoge(code, "Make sure you have chosen the right mode for your car.");
                        }

                        alertDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Posted to the UI thread because it is reached from Handler callbacks. Lock sends
     * MKLockingMode(3) and Unlock sends MKLockingMode(4).
     */
    private void setFeedbackWire(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.car_type_dialoge);
                TextView tv_d_CT = dialog.findViewById(R.id.tv_d_CT);
                TextView carTypeHeading = dialog.findViewById(R.id.carTypeHeading);
                carTypeHeading.setVisibility(View.GONE);
                tv_d_CT.setText("Choose feedback wire");
                Button btn_d_CTL = dialog.findViewById(R.id.btn_d_CTL);
                Button btn_d_CTR = dialog.findViewById(R.id.btn_d_CTR);
                btn_d_CTL.setText("Lock");
                btn_d_CTR.setText("Unlock");
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);
                dialog.show();
                btn_d_CTL.setOnClickListener(view -> {
                    mobokey.MKLockingMode(3);
                    new Handler().postDelayed(() -> {
                        // The locking radios are re-read from the device 1500 ms after the
                        // command. If the fragment has detached by then, checkBtnLastState skips
                        // the update.
                        checkBtnLastState(3);
                    },1500);
                    dialog.dismiss();
                });
                btn_d_CTR.setOnClickListener(view -> {
                    mobokey.MKLockingMode(4);
                    new Handler().postDelayed(() -> {
                        checkBtnLastState(4);
                    },1500);
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * Firmware update prompt: Proceed dismisses the dialog and starts DfuActivity 500 ms later,
     * and Return only dismisses it.
     */
    private void dialogBoxConfirmation(){
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.pop_up_for_sure_dfu);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tv_d_CT = dialog.findViewById(R.id.tv_d_CT);
        TextView carTypeHeading = dialog.findViewById(R.id.carTypeHeading);
        carTypeHeading.setText("Alert!");
        tv_d_CT.setText("Do you want to change the firmware of the device?");
        Button btn_d_CTL = dialog.findViewById(R.id.btn_d_CTL);
        Button btn_d_CTR = dialog.findViewById(R.id.btn_d_CTR);
        btn_d_CTL.setText("Proceed");
        btn_d_CTR.setText("Return");
        dialog.setCancelable(false);
        dialog.show();

        btn_d_CTL.setOnClickListener(view -> {
           dialog.dismiss();
           new Handler().postDelayed(() -> {
               startActivity(new Intent(getActivity(), DfuActivity.class));
           },500);
        });

        btn_d_CTR.setOnClickListener(view -> { dialog.dismiss(); });
    }

    /**
     * AlertDialog version of the confirmation. Code 1 sends the start type chosen through
     * isSelfStart, code 2 sends locking mode 2, and any other code opens the feedback wire chooser
     * after 500 ms. Declining resets the radios for that code.
     */
    private void confirmTypeDialoge(final int code, final String title){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setCancelable(false);
                View dialogView = getLayoutInflater().inflate(R.layout.car_type_dialoge, null);
                TextView tv_d_CT = dialogView.findViewById(R.id.tv_d_CT);
                TextView tvDheading = dialogView.findViewById(R.id.carTypeHeading);

                if (code==1)tvDheading.setText("Are you sure?");
                else if (code==3)tvDheading.setText("Are you sure?");
                else if (code==2) tvDheading.setText("Are you sure?");
                tv_d_CT.setText(title);
                Button btn_d_CTL = dialogView.findViewById(R.id.btn_d_CTL);
                Button btn_d_CTR = dialogView.findViewById(R.id.btn_d_CTR);
                btn_d_CTL.setText("Sure");
                btn_d_CTR.setText("Not Sure");

                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.setCancelable(false);
                alertDialog.show();

                btn_d_CTL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (code==1) {
                            if (!isSelfStart) {
                                mobokey.MKCarTypePush();
                                new Handler().postDelayed(() -> {
                                    mobokey.MKEngineDeadOff();
                                },1000);
                                loadDialogue("Car type changing...");
                            } else if (isSelfStart) {
                                mobokey.MKCarTypeSelf();
                                loadDialogue("Car type changing...");
                            }
                        }
                        else if (code==2){
                            mobokey.MKLockingMode(2);
                        }
                        else{
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    setFeedbackWire();
                                }
                            },500);
                        }

                        alertDialog.dismiss();
                    }
                });

                btn_d_CTR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBtnLastState(code);
                        alertDialog.dismiss();
                    }
                });

            }
        });
    }

    private void checkBtnLastState(int code){
        // Calls can arrive from delayed Handler tasks, so the update is skipped when the fragment
        // is no longer attached to an activity.
        if (getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Code 1 syncs the start-type radios with mobokey.isSelfStart(). Codes 2, 3
                    // and 4 sync the locking radios with mobokey.isLockingMode(). Any other code
                    // changes nothing.
                    switch (code){
                        case 1:
                            if (mobokey.isSelfStart())keyStartBtn.setChecked(true);
                            else pushStartBtn.setChecked(true);
                            break;
                        case 2: case 3: case 4 :
                            if (mobokey.isLockingMode())doubleWireBtn.setChecked(true);
                            else singleWireBtn.setChecked(true);
                            break;
                    }
                }
            });
        }
    }

    private void RestoreState() {
        // The preference defaults to "0", so with nothing stored the trunk reads as closed. Only 1
        // checks open, and a stored value that is not a number makes parseInt throw.
        if (Integer.parseInt(MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK,"0")) == 1)trunkOpen.setChecked(true);
        else trunkClose.setChecked(true);
        if (mobokey.isLockingMode())doubleWireBtn.setChecked(true);
        else singleWireBtn.setChecked(true);
        // userUId must be non-null here, because equals is called on it.
        if (!MobokeyApplication.userUId.equals(Main.connectedCar.getOwnerId())){
            carTypeLayout.setVisibility(View.GONE);
            layoutLockingMode.setVisibility(View.GONE);
        }
    }
    /**
     * Maps the seek bar value, as text, to a step from 1 to 10, for example "0.2" to 1, "1.0" to 4
     * and "2.5" to 10. Matching is by exact string, so any value not listed returns 3.
     */
    private int progressConverter(String val){
        int step=3;
        switch (val){
            case "0.5":step=2; break;
            case "0.2": step=1;break;
            case "1.0": step=4;break;
            case "1.2": step=5;break;
            case "1.5": step=6;break;
            case "1.7": step=7;break;
            case "2.0": step=8;break;
            case "2.2": step=9;break;
            case "2.5": step=10;break;
        }
        return step;
    }

    @Override
    public void ConnectionResponse(int code, String mac) {
        // Code 0 sets Main.backToMain and triggers Back to leave the screen. Other connection
        // codes are ignored.
        if (code==0){
            Main.backToMain = true;
            getActivity().onBackPressed();
        }
    }

    @Override
    public void RssiResponse(int rssi) {
    }

    @Override
    public void OperationsResponse(int code) {
        // Code 11 clears the engine-deactivated flag on the calling thread. Codes 25 and 26 update
        // Main.deviceStatus on the UI thread. Any other code is ignored.
        switch (code){
            case 11:
                Main.deviceStatus.setEngineDeactive(false);
                break;
            case 25:
                // Code 25 clears self start, accessory, power and start, sends
                // MKAutoEngineDeadOff, and hides the timer layout.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setSelfStart(false);
                        Main.deviceStatus.setAcc(false);
                        Main.deviceStatus.setPower(false);
                        Main.deviceStatus.setStart(false);
                        mobokey.MKAutoEngineDeadOff();
                        CarTypePush();
                    }
                });
                break;
            case 26:
                // Code 26 sets self start, clears accessory, power and start, and lets CarTypeSelf
                // decide whether the timer layout shows.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setSelfStart(true);
                        Main.deviceStatus.setAcc(false);
                        Main.deviceStatus.setPower(false);
                        Main.deviceStatus.setStart(false);
                        CarTypeSelf();
                    }
                });
                break;
        }
    }

    public void CarTypePush(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SelfStartLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The loading dialog closes after a fixed 2000 ms, whether or not the device has replied by
     * then.
     */
    private void loadDialogue(String title) {
        smartDialogBuilder.loadingDialog(title,false);
        new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(),2000);
    }

    public void CarTypeSelf(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The layout is visible only when the model is neither model 1 nor model 2 and the
                // access level is neither 1 nor 2. For example, model 3 at level 3 shows it, and
                // model 5 at level 2 hides it.
                if (!Main.deviceModel.equals(Constants.deviceModel_1) && accessLvl!=1 && !Main.deviceModel.equals(Constants.deviceModel_2) && accessLvl != 2) { SelfStartLayout.setVisibility(View.VISIBLE); }
                else SelfStartLayout.setVisibility(View.GONE);
                // The timer text returned for index 2 must parse as a float, or parseFloat throws.
                seekbarSelfTImer2.setProgress(Float.parseFloat(mobokey.MKGetTimer(2)));
            }
        });
    }

    /**
     * Called from initViews before the seek bar listener is attached. If the device is not in self
     * start, the timer is hidden and push start is checked. Otherwise key start is checked, the
     * timer is loaded from MKGetTimer(2), and it is shown only when isEnable is true.
     */
    public void isShowSelfSeekbar(boolean isEnable){
        if (!mobokey.isSelfStart()) {
            SelfStartLayout.setVisibility(View.GONE);
            pushStartBtn.setChecked(true);
        }
        else {
            if (isEnable) SelfStartLayout.setVisibility(View.VISIBLE);
            else SelfStartLayout.setVisibility(View.GONE);
            keyStartBtn.setChecked(true);
            Log.i(TAG, "isShowSelfSeekbar: "+Float.parseFloat(mobokey.MKGetTimer(2))+" seconds");
            displaySelfTimer.setText(Float.parseFloat(mobokey.MKGetTimer(2))+" seconds");
            seekbarSelfTImer2.setProgress(Float.parseFloat(mobokey.MKGetTimer(2)));
        }
    }

    private void updateUI(int code) {
        // Posting through runOnUiThread lets the call come from any thread. Code 1 checks the start
        // type the device reports and enables the controls, and code 0 unchecks and disables them.
        // Any other code changes nothing.
        getActivity().runOnUiThread(() -> {
            switch (code){
                case 0: 
                    // Only keyStartBtn is unchecked in key mode. pushStartBtn keeps its current
                    // check state but can no longer be used.
                    keyStartBtn.setChecked(false); 
                    keyStartBtn.setEnabled(false); 
                    pushStartBtn.setEnabled(false);
                    pushStartBtn.setClickable(false);
                    seekbarSelfTImer.setEnabled(false);
                    seekbarSelfTImer2.setEnabled(false);
                    seekbarSelfTImer.setClickable(false); break; 
                case 1: 
                    if (mobokey.isSelfStart()) keyStartBtn.setChecked(true);
                    else pushStartBtn.setChecked(true);
                    keyStartBtn.setEnabled(true); 
                    pushStartBtn.setEnabled(true); 
                    pushStartBtn.setClickable(true); 
                    seekbarSelfTImer.setEnabled(true); 
                    seekbarSelfTImer2.setEnabled(true);
                    seekbarSelfTImer.setClickable(true);
                    break;
            }
        });
    }

    /**
     * Shows the given notice and dismisses it 1000 ms later through the main-thread Handler.
     */
    private void funYouAreInKeyMode(String title) {
        smartDialogBuilder.infoDialog(title);
        new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(),1000);
    }

    /**
     * Concatenating with "" makes a null message appear as the text "null" rather than throwing.
     */
    private void createToast(String message){Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();}
    private void createLogStatement(String message){Log.i(TAG,message);}
}
