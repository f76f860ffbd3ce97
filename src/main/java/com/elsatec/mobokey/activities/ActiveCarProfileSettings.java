/*
 * Shows and edits the connected car's settings through a shared MKDevice: car type (push or key
 * start), self-start timer, locking wire mode and trunk preference, plus a device info sheet and
 * buttons that open the Security and Proximity fragments. onCreate binds the views and calls
 * initViews, which reads the car's access level, its mode and the device model from Main to choose
 * which cards are visible, then sets the radios from the device and shared preferences. onResume
 * attaches the listeners. A change passes through one or two confirmation dialogs before an MK
 * command is sent, and a declined change re-reads the device state into the radios. The activity
 * registers itself as the device's connection, RSSI and operations listener, and operations
 * responses 25 and 26 update Main.deviceStatus and the self-start layout.
 */
package com.elsatec.mobokey.activities;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.fragments.Proximity;
import com.elsatec.mobokey.fragments.Security;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;
import com.xw.repo.BubbleSeekBar;

public class ActiveCarProfileSettings extends AppCompatActivity implements ConnectionResponseListener,RssiResponseListner,OperationsResponseListener {


    private FragmentTransaction fragmentTransaction;

    @BindView(R.id.carType_item)
    CardView carTypeLayout;


    @BindView(R.id.pushStart)
    RadioButton pushStartBtn;
    @BindView(R.id.keyStart)
    RadioButton keyStartBtn;

    @BindView(R.id.displaySelfTimer)
    TextView displaySelfTimer;
    @BindView(R.id.seekbar_self_stater_timer)
    BubbleSeekBar seekbarSelfTImer;
    @BindView(R.id.SelfStartLayout)
    LinearLayout SelfStartLayout;

    @BindView(R.id.trunkOpen)
    RadioButton trunkOpen;
    @BindView(R.id.trunkClose)
    RadioButton trunkClose;

    @BindView(R.id.singleWire)
    RadioButton singleWireBtn;
    @BindView(R.id.doubleWire)
    RadioButton doubleWireBtn;
    @BindView(R.id.wireResponse)
    RadioGroup wireResponseBtn;

    @BindView(R.id.layout_locking_mode)
    CardView layoutLockingMode;
    @BindView(R.id.layout_trunk)
    CardView layoutTrunk;
    @BindView(R.id.backArrow)
    ImageView closeActivity;

    @BindView(R.id.keyPushStart)
    RadioGroup keyPushStart;

    @BindView(R.id.avt_Cs_DeviceInfo)
    Button deviceInfo;
    private Button security,proximity;

    private BottomSheetDialog deviceInfoDialog;
    /**
     * Taken from DeviceInstance.getInstance, and fetched again in onStart.
     */
    private MKDevice mobokey;

    /**
     * Holds the converted timer value from progressConverter, set on action-up and again in
     * getProgressOnFinally.
     */
    private int seekBarProgress;
    /**
     * isSelfStart holds the car type picked for the pending confirmation: true for key start,
     * false for push start; the Sure button of code 1 reads it. isSetSelfStatManual is set when a
     * fragment is opened and makes the next getProgressOnFinally skip sending the timer once, then
     * clears itself.
     */
    private boolean isSelfStart,isSetSelfStatManual;

    /**
     * accessLvl is copied from Main.connectedCar in initViews and compared with 1, 2 and 3 there
     * and in CarTypeSelf.
     */
    private int accessLvl,islockingValue;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_car_profile_settings);


        // setContentView must come before these lookups and before ButterKnife.bind, and both must
        // come before initViews, which touches the bound views.
        security = findViewById(R.id.avt_Cs_Security);
        proximity = findViewById(R.id.avt_Cs_Proximity);
        ButterKnife.bind(ActiveCarProfileSettings.this);
        fragmentTransaction = getFragmentManager().beginTransaction();
        initViews();



        security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raising the flag means the seek bar's next getProgressOnFinally does not call
                // MKSelfStartTimer.
                isSetSelfStatManual = true;
                try {
                    // The fragment replaces the whole android.R.id.content area; any exception
                    // from the commit is only logged, so the screen stays as it was.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(android.R.id.content, new Security())
                            .commit();
                }catch (Exception e){
                    Log.d("TAG", "onClick: "+e.getMessage());
                }
            }
        });

        proximity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSetSelfStatManual = true;
                try {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(android.R.id.content, new Proximity())
                            .commit();
                }catch (Exception e){
                    Log.d("TAG", "onClick: "+e.getMessage());
                }
            }
        });

    }

    private void initViews() {
        // Main.connectedCar must be set before this activity is created; getMode() is compared
        // with equals, so a null mode throws NullPointerException.
        accessLvl =  Main.connectedCar.getAccessLevel();
        String carMode = Main.connectedCar.getMode();
        mobokey = DeviceInstance.getInstance(ActiveCarProfileSettings.this);
        // This activity is passed as all four listener arguments, so connection, RSSI and
        // operations callbacks arrive here.
        mobokey.initListner(ActiveCarProfileSettings.this,ActiveCarProfileSettings.this,ActiveCarProfileSettings.this,ActiveCarProfileSettings.this);

        // Mode "App" enables the security and proximity buttons; any other mode disables them.
        if (carMode.equals("App"))
        {
            updateUI(1);
        }
        else
        {
            updateUI(0);
        }

        // Model 1 hides proximity here; the model 3 branch below may show it again, but the two
        // models are exclusive.
        if (Main.deviceModel.equals(Constants.deviceModel_1)) {
            proximity.setVisibility(View.GONE);
        }

//********************************For enabling and disabling layouts on bases of device type and access level*************************************************

        if (Main.deviceModel.equals(Constants.deviceModel_3)) {
            // For model 3 only access levels 1, 2 and 3 change visibility; any other level keeps
            // the layout's defaults. Level 3 shows every card and passes true so the self-start
            // timer layout can appear.
            if(accessLvl == 3)
            {
                carTypeLayout.setVisibility(View.VISIBLE);
                layoutLockingMode.setVisibility(View.VISIBLE);
                isShowSelfSeekbar(true);
                layoutTrunk.setVisibility(View.VISIBLE);
                proximity.setVisibility(View.VISIBLE);
            }
            if(accessLvl == 2)
            {
                carTypeLayout.setVisibility(View.GONE);
                layoutLockingMode.setVisibility(View.GONE);
                isShowSelfSeekbar(false);
                security.setVisibility(View.VISIBLE);
                layoutTrunk.setVisibility(View.VISIBLE);
                proximity.setVisibility(View.VISIBLE);
            }
            if(accessLvl == 1)
            {
                carTypeLayout.setVisibility(View.GONE);
                layoutLockingMode.setVisibility(View.GONE);
                isShowSelfSeekbar(false);
                security.setVisibility(View.VISIBLE);
                layoutTrunk.setVisibility(View.VISIBLE);
                proximity.setVisibility(View.VISIBLE);
            }
        } else if (Main.deviceModel.equals(Constants.deviceModel_2)) {
            // Model 2 always hides the trunk card and never lets isShowSelfSeekbar show the timer;
            // level 1 also hides car type, locking mode and proximity, while other levels show car
            // type and locking mode only when the car's owner id equals
            // MobokeyApplication.userUId.
            layoutTrunk.setVisibility(View.GONE);
            isShowSelfSeekbar(false);
            if(accessLvl == 1)
            {
                carTypeLayout.setVisibility(View.GONE);
                layoutLockingMode.setVisibility(View.GONE);
                proximity.setVisibility(View.GONE);
            }
            else
            {
                if(Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                    carTypeLayout.setVisibility(View.VISIBLE);
                    layoutLockingMode.setVisibility(View.VISIBLE);
                    proximity.setVisibility(View.VISIBLE);
                }
                else
                {
                    carTypeLayout.setVisibility(View.GONE);
                    layoutLockingMode.setVisibility(View.GONE);
                    proximity.setVisibility(View.VISIBLE);
                }
            }

        } else if (Main.deviceModel.equals(Constants.deviceModel_1)) {
            // Model 1 changes visibility only for levels 1 and 2: the owner sees car type and
            // locking mode, other users do not, and a non-owner at level 1 also gets the security
            // button shown.
            if(accessLvl == 1 || accessLvl == 2) {
                isShowSelfSeekbar(false);
                layoutTrunk.setVisibility(View.GONE);
                proximity.setVisibility(View.GONE);
                if(Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                    carTypeLayout.setVisibility(View.VISIBLE);
                    layoutLockingMode.setVisibility(View.VISIBLE);
                }
                else
                {
                    if(accessLvl==2)
                    {
                        carTypeLayout.setVisibility(View.GONE);
                        layoutLockingMode.setVisibility(View.GONE);
                    }
                    else if(accessLvl==1)
                    {
                        security.setVisibility(View.VISIBLE);
                        carTypeLayout.setVisibility(View.GONE);
                        layoutLockingMode.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Runs after the visibility rules so the trunk and wire radios reflect stored and device
        // state.
        RestoreState();

        MobokeyApplication.userUId.equals(Main.connectedCar.getOwnerId());

    }



    private void setActivityView(){


        accessLvl =  Main.connectedCar.getAccessLevel();
        String carMode = Main.connectedCar.getMode();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate and again whenever the activity returns to the foreground, so the
        // device's listeners point back at this instance each time.
        mobokey = DeviceInstance.getInstance(ActiveCarProfileSettings.this);
        mobokey.initListner(ActiveCarProfileSettings.this,ActiveCarProfileSettings.this,ActiveCarProfileSettings.this,ActiveCarProfileSettings.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume; setOnClickListener keeps one listener per view, so repeated resumes
        // replace rather than add listeners.
        closeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        seekbarSelfTImer.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(final BubbleSeekBar bubbleSeekBar, final int progress, final float progressFloat) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                // Action-up only records the converted value; nothing is sent to the device here.
                seekBarProgress =  progressConverter(""+progressFloat);

            }

            @Override
            public void getProgressOnFinally(final BubbleSeekBar bubbleSeekBar, final int progress, final float progressFloat) {

                // Shows the raw float, e.g. "1.5seconds".
                displaySelfTimer.setText(progressFloat+"seconds");

                  // Example: progressFloat 1.5 becomes "1.5", progressConverter returns 6 and
                  // MKSelfStartTimer(5) is called. If the flag was raised by opening a fragment,
                  // nothing is sent and the flag is cleared so the next change goes through.
                  if(!isSetSelfStatManual) {
                     seekBarProgress = progressConverter(""+progressFloat);
                      mobokey.MKSelfStartTimer(seekBarProgress-1);
                  }
                  else isSetSelfStatManual = false;
            }

        });


      // Key start records isSelfStart true before asking for confirmation; Sure then calls
      // MKCarTypeSelf, while push start below leads to MKCarTypePush.
      keyStartBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v)
          {
              isSelfStart = true;
              confirmTypeDialoge(1,"Are you sure, you want to change Car Type?");
          }
      });

        pushStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelfStart = false;
                confirmTypeDialoge(1,"Are you sure, you want to change Car Type?");
            }
        });

        // Double wire goes straight to confirmation with code 2; single wire first asks which
        // feedback wire to use through setFeedbackWire.
        doubleWireBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                islockingValue = 2;
                confirmTypeDialoge(2,"Are you sure, you want to change Locking Mode?");
            }
        });

        singleWireBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                islockingValue = 1;
                setFeedbackWire();
            }
        });

        // A new bottom sheet is built on each click; firmware and serial number come from mobokey,
        // the MAC from Main.connectedCar.
        deviceInfo.setOnClickListener((View view)->{
            deviceInfoDialog = new BottomSheetDialog(this, R.style.BottomSheetStyle);
            View deviceInfoView = LayoutInflater.from(this).inflate(R.layout.car_settings_device_info_bottom_sheet, findViewById(R.id.deviceInfoBottomSheet));
            TextView device_model_name = deviceInfoView.findViewById(R.id.device_model_name);
            TextView device_firmware = deviceInfoView.findViewById(R.id.device_firmware);
            TextView device_deviceCode = deviceInfoView.findViewById(R.id.device_deviceCode);
            TextView device_DeviceMac = deviceInfoView.findViewById(R.id.device_DeviceMac);
            device_model_name.setText(getResources().getString(R.string.DeviceName));
            device_firmware.setText(mobokey.getFirmware());
            device_deviceCode.setText(mobokey.getSerialNumber());
            device_DeviceMac.setText(Main.connectedCar.getMac());
            deviceInfoDialog.setContentView(deviceInfoView);
            deviceInfoDialog.show();
        });

        // The trunk choice is only stored in shared preferences as "1" or "0", which RestoreState
        // reads back; no device command is sent.
        trunkOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_TRUNK,"1");
            }
        });

        trunkClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_TRUNK,"0");
            }
        });
    }


    /**
     * Two-button chooser: for code 1 left picks push start and right picks key start, both then
     * confirmed with code 1; for code 2 left picks single wire and opens the feedback dialog,
     * right picks double wire and confirms with code 2.
     */
    private void chnageTypeDailoge (final int code,final String title,final String btn1,final String btn2)
    {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                final AlertDialog.Builder builder = new AlertDialog.Builder(ActiveCarProfileSettings.this);

                LayoutInflater inflater = getLayoutInflater();
                final View dialoagLayout = inflater.inflate(R.layout.car_type_dialoge, null);

                TextView titleTv=dialoagLayout.findViewById(R.id.tv_d_CT);
                titleTv.setText(title);

                Button btnL=dialoagLayout.findViewById(R.id.btn_d_CTL);
                Button btnR=dialoagLayout.findViewById(R.id.btn_d_CTR);
                btnL.setText(btn1);
                btnR.setText(btn2);


                builder.setView(dialoagLayout);
                final AlertDialog b = builder.create();
                // A transparent window background lets the inflated layout's own background show
                // as the dialog's shape.
                b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                b.show();


                btnL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(code==1)
                        {
                            isSelfStart = false;
                            confirmTypeDialoge(code,"Are you sure, you want to change Car Type?");
                        }
                        else if(code==2)
                        {
                            islockingValue = 1;
                            setFeedbackWire();
                        }
                        b.dismiss();
                    }
                });


                btnR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(code==1) {
                            isSelfStart = true;
                            confirmTypeDialoge(code,"Are you sure, you want to change Car Type?");
                        }
                        else if(code==2)
                        {
                            islockingValue = 2;
                            confirmTypeDialoge(code,"Are you sure, you want to change Locking Mode?");
                        }

                        b.dismiss();
                    }
                });
            }
        });


    }


    /**
     * Asks for the feedback wire: Lock leads to confirmation code 3 and Unlock to code 4, and on
     * Sure either code is passed unchanged to MKLockingMode.
     */
    private void setFeedbackWire()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(ActiveCarProfileSettings.this);
                // Cancelable is turned off on the builder and the dialog, so back or an outside
                // touch cannot dismiss it and one of the two buttons must be chosen.
                builder.setCancelable(false);
                LayoutInflater inflater = getLayoutInflater();
                View dialoagLayout = inflater.inflate(R.layout.car_type_dialoge, null);

                TextView titleTv=dialoagLayout.findViewById(R.id.tv_d_CT);
                titleTv.setText("Select feedback wire.");

                Button btnL=dialoagLayout.findViewById(R.id.btn_d_CTL);
                Button btnR=dialoagLayout.findViewById(R.id.btn_d_CTR);
                btnL.setText("Lock");
                btnR.setText("Unlock");


                builder.setView(dialoagLayout);
                final AlertDialog b = builder.create();
                b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                b.setCancelable(false);
                b.show();


                btnL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmTypeDialoge(3,"Are you sure, you want to change Locking Mode?");

                        b.dismiss();
                    }
                });


                btnR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      confirmTypeDialoge(4,"Are you sure, you want to change Locking Mode?");

                        b.dismiss();
                    }
                });
            }
        });


    }


    /**
     * Final confirmation: code 1 changes car type, codes 2 to 4 change locking mode; Not Sure
     * restores the radios from the device through checkBtnLastState.
     */
    private void confirmTypeDialoge(final int code,final String title)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(ActiveCarProfileSettings.this);
                builder.setCancelable(false);
                LayoutInflater inflater = getLayoutInflater();
                View dialoagLayout = inflater.inflate(R.layout.car_type_dialoge, null);

                TextView titleTv=dialoagLayout.findViewById(R.id.tv_d_CT);
                titleTv.setText(title);

                Button btnL=dialoagLayout.findViewById(R.id.btn_d_CTL);
                Button btnR=dialoagLayout.findViewById(R.id.btn_d_CTR);
                btnL.setText("Sure");
                btnR.setText("Not Sure");


                builder.setView(dialoagLayout);
                final AlertDialog b = builder.create();
                b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                b.setCancelable(false);
                b.show();


                btnL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                       // Picks push or self start from isSelfStart, which the button or chooser
                       // that opened this dialog set.
                       if(code==1)
                        {
                            if(!isSelfStart)
                            mobokey.MKCarTypePush();
                            else if(isSelfStart)
                            mobokey.MKCarTypeSelf();
                        }
                        else
                        {
                            mobokey.MKLockingMode(code);
                            // The Handler is made on the UI thread inside onClick; after 1500 ms
                            // it reads isLockingMode and checks the matching radio, so the UI
                            // follows what the device reports whatever the command's outcome.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                   if(mobokey.isLockingMode())
                                       doubleWireBtn.setChecked(true);
                                   else
                                       singleWireBtn.setChecked(true);
                                }
                            },1500);
                        }
                        b.dismiss();
                    }
                });


                btnR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                       // Every code restores a radio from the device. Codes 3 and 4 from the
                       // feedback dialog restore the wire mode like code 2.
                       checkBtnLastState(code);

                        b.dismiss();
                    }
                });
            }
        });


    }
    /**
     * Posted to the UI thread because it changes radio checks. Code 1 restores the car type and
     * codes 2 to 4 restore the wire mode.
     */
    private void checkBtnLastState(int code)
    {
    runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // Any code other than 1 to 4 matches no case and leaves the radios unchanged.
            switch (code)
            {

                case 1:
                    if(mobokey.isSelfStart())
                        keyStartBtn.setChecked(true);
                    else
                        pushStartBtn.setChecked(true);
                    break;
                case 2:
                case 3:
                case 4:

                    if(mobokey.isLockingMode())
                        doubleWireBtn.setChecked(true);
                    else
                        singleWireBtn.setChecked(true);
                    break;



            }
        }
    });

    }

    /**
     * Trunk state comes from shared preferences with default "0": "1" checks open and any other
     * integer checks close, while a non-integer value makes parseInt throw NumberFormatException.
     * Wire mode comes from the device; the car type radios are set earlier by isShowSelfSeekbar.
     */
    private void RestoreState()
    {
        if(Integer.parseInt(MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK,"0"))==1)
        {trunkOpen.setChecked(true);}
        else
        {trunkClose.setChecked(true);}

        if(mobokey.isLockingMode())
            doubleWireBtn.setChecked(true);
        else
            singleWireBtn.setChecked(true);


    }
    /**
     * Matches the exact string form of the float, e.g. 2.2f gives "2.2" and returns 9; any other
     * text, such as "0.7" or "3.0", falls to the default 3.
     */
    private int progressConverter(String progress)
    {

        switch (progress)
        {
            case "0.2":
                return 1;

            case "0.5":
                return 2;

            case "1.0":
                return 4;

            case "1.2":
                return 5;

            case "1.5":
                return 6;

            case "1.7":
                return 7;

            case "2.0":
                return 8;

            case "2.2":
                return 9;

            case "2.5":
                return 10;

                default:
                    return 3;
        }
    }


    /**
     * Only response 0 is handled: Main.backToMain is set before leaving this screen through
     * onBackPressed.
     */
    @Override
    public void ConnectionResponse(int response, final String deviceMac) {

        if(response == 0)  {
            Main.backToMain = true;
            onBackPressed();
        }
    }

    /**
     * RSSI updates are accepted but not used here.
     */
    @Override
    public void RssiResponse(int response) {
    }

    @Override
    public void OperationsResponse(int response) {

        // Only 25 and 26 are handled, and both run on the UI thread because they touch views. 25
        // clears the four status flags, calls MKAutoEngineDeadOff and hides the timer layout; 26
        // sets self start, clears the other three flags and updates the timer through CarTypeSelf.
        switch (response)
        {
            case 25:
                runOnUiThread(new Runnable() {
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
                runOnUiThread(new Runnable() {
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
    /**
     * Posted to the UI thread because OperationsResponse may call it from a device callback.
     */
    public void CarTypePush() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                SelfStartLayout.setVisibility(View.GONE);

            }
        });
    }
    public void CarTypeSelf() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The timer layout is visible only when the model is neither 1 nor 2 and the
                // access level is neither 1 nor 2, e.g. model 3 at level 3.
                if(Main.deviceModel.equals(Constants.deviceModel_1) || accessLvl == 1 || Main.deviceModel.equals(Constants.deviceModel_2) || accessLvl == 2)
                {
                    SelfStartLayout.setVisibility(View.GONE);
                }
                else
                SelfStartLayout.setVisibility(View.VISIBLE);

                // The timer text from MKGetTimer(2) is parsed as a float; non-numeric text throws
                // NumberFormatException.
                seekbarSelfTImer.setProgress(Float.parseFloat(mobokey.MKGetTimer(2)));

            }
        });
    }

    /**
     * Called from initViews after mobokey is set. If the device does not report self start, the
     * timer layout is hidden and push start is checked. Otherwise isAccess decides only whether
     * the layout is made visible, and with false its visibility is left as it was; key start is
     * checked and the timer text and progress are set in either case.
     */
    public void isShowSelfSeekbar(boolean isAccess) {

        if (!mobokey.isSelfStart()) {
            SelfStartLayout.setVisibility(View.GONE);
            pushStartBtn.setChecked(true);
        }
        else {
            if (isAccess)
                SelfStartLayout.setVisibility(View.VISIBLE);
                keyStartBtn.setChecked(true);

                displaySelfTimer.setText(Float.parseFloat(mobokey.MKGetTimer(2)) + " secounds");
                seekbarSelfTImer.setProgress(Float.parseFloat(mobokey.MKGetTimer(2)));
        }
    }
    /**
     * Code 1 enables and makes clickable the security and proximity buttons, code 0 disables them,
     * and any other code changes nothing.
     */
    private void updateUI(int code) {

        if(code==0)
        {
            proximity.setClickable(false);
            proximity.setEnabled(false);
            security.setClickable(false);
            security.setEnabled(false);
        }
        else if(code==1)
        {
            proximity.setClickable(true);
            proximity.setEnabled(true);
            security.setClickable(true);
            security.setEnabled(true);
        }

    }
}
