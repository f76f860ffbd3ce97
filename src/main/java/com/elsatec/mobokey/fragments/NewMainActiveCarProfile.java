package com.elsatec.mobokey.fragments;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.CarParkLocation;
import com.elsatec.mobokey.activities.CarSharing;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.activities.NewCarProfile;
import com.elsatec.mobokey.activities.NotificationHandler;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.BluetoothDistance;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ConnectionCredentials;
import com.elsatec.mobokey.models.DeviceStatus;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.networkCalls.notification.GetNotificationData;
import com.elsatec.mobokey.repository.ConnectionResponseNotificationText;
import com.elsatec.mobokey.repository.FinishResponse;
import com.elsatec.mobokey.repository.NotificationAlertListener;
import com.elsatec.mobokey.repository.UiResponseListener;
import com.elsatec.mobokey.services.ForegroundService;
import com.elsatec.mobokey.util.BatteryLevelbroadcast;
import com.elsatec.mobokey.util.ConnectionHelper;
import com.elsatec.mobokey.util.ConnectionHelperListener;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.NotificationModel;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.util.TimeUtil;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;
import com.xw.repo.BubbleSeekBar;

/**
 * Implements the listener interfaces so the fragment can be handed to Main, NewCarProfile and the
 * MKDevice instance as their callback target. Device callbacks can arrive off the main thread,
 * which is why the handlers below post their view work through getActivity().runOnUiThread and why
 * a detached fragment (null activity) is checked in several places.
 */
public class NewMainActiveCarProfile extends Fragment implements RssiResponseListner,
        NotificationAlertListener, UiResponseListener,
        ConnectionResponseListener, ConnectionResponseNotificationText,
        OperationsResponseListener, OnMapReadyCallback, ConnectionHelperListener, FinishResponse{
    private String TAG = "NEW_MAIN_ACTIVE_CAR_PROFILE";

    private boolean bound;
    private ForegroundService foregroundService;
    private TimeUtil timeUtil;

    /**
     * Sample buffer for the proximity average; proximityOperation fills slots 0 to 169 and
     * averages once the count reaches 170. onResume allocates a fresh array, which drops any
     * partly filled block.
     */
    private int[] rssiValues;
    /**
     * Number of samples in the current block and also the next write index; proximityOperation
     * resets it to 0 after averaging and immediately stores one sample, so a new block starts at
     * 1.
     */
    private int rssi_count;
    /**
     * Last block average in RSSI units, starting at 0; the proximity checks treat 0 as "no average
     * yet" and refuse to send commands while it is 0.
     */
    private int average_rssi;
    /**
     * Latest raw reading written by RssiResponse and read by proximityOperation when it runs on
     * the UI thread.
     */
    private int Rssi;
    /**
     * Signal thresholds from BluetoothDistance.getMaxRanges, indexed 0 to 10 by setRssi and
     * getRange; getRange reads index 10 for its default case, so the array must hold at least 11
     * entries.
     */
    private int[] ranges;
    /**
     * Seek bar positions from the proximity sheet; SetLockUnlockRages and SetStartStopRages turn
     * them into the distance steps stored on the car.
     */
    private int lockUnlockLevel;
    private int startStopLevel;
    private String lastDateTime;
    private String isVibrationOn;
    private BluetoothAdapter bluetoothAdapter;

    private BatteryLevelbroadcast batteryReceiver;
    private ConnectionHelper connectionHelper;
    private UpdateCarDetails updateCarDetails;

    private Animation scaleDown;
    private Animation scaleUp;
    private Animation btn_ScaleDown;
    private Animation btn_ScaleUp;

    /**
     * Read when a shared (non-owner) car is being connected: while false, setMyCarViewAtStart
     * validates the access time over the network before connecting.
     */
    private boolean makeConnectionAsOwner;
    private RadioButton proximityLO;
    private RadioButton proximityLOff;
    private RadioButton proximitySSOn;
    private RadioButton proximitySSOff;
    private RadioButton securityEDOn;
    private RadioButton securityEDOff;
    private RadioButton securityALOn;
    private RadioButton securityALOff;
    private LinearLayout layoutProxSS;
    private LinearLayout layoutProxLUL;
    private TextView tvAutoStart;
    /**
     * Distance steps produced by SetLockUnlockRages and SetStartStopRages and written to the car
     * as strings; proximityOperation declares locals with the same names, so these fields are not
     * the thresholds it compares against.
     */
    private int Lock;
    private int Unlock;
    private int Start;
    private int Stop;
    /**
     * Distance steps (1 to 10) loaded from the connected car by UpdateRanges; getRange converts
     * them to RSSI thresholds in proximityOperation.
     */
    private int ProxLockRange;
    private int ProxUnlockRange;
    private int ProxStartRange;
    private int ProxStopRange;
    /**
     * Value sent with MKEngineKillTimer: the security slider's seconds divided by ten.
     */
    private int EngineKillTimer;
    /**
     * Set by manual lock, unlock and start-button actions; while true, the averaging step does not
     * re-arm the Main.fromProx flags, and a proximity command clears it again.
     */
    private boolean isManualPressed;
    /**
     * Which proximity action is armed next for lock and unlock; proximityOperation flips them
     * after sending a command, and OperationsResponse 8 and 9 and ProxLU_OnOff set them from the
     * confirmed lock state.
     */
    private boolean isLockProx;
    private boolean timerAlertC1;
    private boolean timerAlertC2;
    private boolean timerAlertC3;
    private boolean isUnlockProx;
    /**
     * Which proximity action is armed next for start and stop; set by proximityOperation,
     * ProxSS_OnOff and OperationsResponse 12, 13, 15 and 16.
     */
    private boolean isStartProx;
    private boolean isStopProx;

    private boolean fromProxPushStartOff;
    /**
     * Gate for proximity commands: the lock/unlock and start/stop blocks in proximityOperation
     * only act while it is true. Sending a lock or unlock clears it, and it is reopened by a
     * device confirmation (8, 9, 12, 13, 15, 16), by ProxLU_OnOff or ProxSS_OnOff, or when the
     * average drops below -80.
     */
    private boolean OneOperation;

    /**
     * Car type: filled from mkDevice.MKGetCarType when the proximity sheet opens and set by the
     * car-type dialogs; other checks read Main.deviceStatus.isSelfStart instead.
     */
    private boolean isSelfStart;
    private boolean isNewDevice;
    private boolean isPushPowerOn;
    /**
     * Set when proximity stop is sent on a self-start car; once the average later rises more than
     * 5 above the stop threshold, proximityOperation sends MKProxStopDisable and clears it.
     */
    private boolean isProxStopDisable;
    private boolean disableProx;
    private boolean isFirstConReq;
    private GoogleMap mMap;

    private String connectionKeys;

    /**
     * Master key candidate being checked; OperationsResponse 3 stores it under "newMasterKey" in
     * MasterKeyPref so the next master-key failure can retry it without prompting.
     */
    private String newMasterKey;
    private boolean isActivityStoped;

    private  SharedPreferences checkingprefforownerstatus;
    private  String newRegCar;
    private  String getFbAccessLevel;
    private SharedPreferences masterKeyPref;
    private SharedPreferences carTypePref;

    private String mapString;

    private ImageView notifyIcon;
    private TextView notificationText;
    @BindView(R.id.layout_prox_lu)
    LinearLayout layoutProxLU;
    @BindView(R.id.lockBtnLayout)
    RelativeLayout lockBtn;
    @BindView(R.id.findTheLocation)
    LinearLayout findLocationBtn;
    @BindView(R.id.unlockBtnLayout)
    RelativeLayout unlockBtn;

    @BindView(R.id.view1)
    LinearLayout startBtnLL;
    @BindView(R.id.scanItemImage)
    CardView mainPageItemCardSize;

    @BindView(R.id.mainScreenCarItem)
    LinearLayout carItemLayout;
    @BindView(R.id.layout_auto_security)
    LinearLayout layoutAutoSecurity;
    @BindView(R.id.trunkBtn)
    ImageButton btnTrunk;
    @BindView(R.id.proximityLogo)
    ImageView proximityLogo;
    @BindView(R.id.unlock_btn_logo)
    ImageView unLockBtnLogo;
    @BindView(R.id.lock_btn_logo)
    ImageView lockBtnLogo;
    @BindView(R.id.securityItemLogo)
    ImageView securityLULogo;
    @BindView(R.id.start_button)
    ImageView startButton;
    @BindView(R.id.myMainCarScreenImage)
    ImageView myMainScreenCarImage;
    @BindView(R.id.main_home_fragment)
    RelativeLayout mainhomefragmentLayout;

    private View rootView;
    private FragmentTransaction fragmentTransaction;
    BottomSheetDialog proximityBottomSheet;
    BottomSheetDialog securityBottomSheet;

    Toolbar toolbar;
    TextView act_Car_Name;
    TextView act_Car_DeviceName;
    TextView act_Car_status;
    TextView tvAutoSecurity;
    TextView autoEngineIDHeading;
    ImageView act_Car_disconnect_car;
    ImageView act_Car_Signals;
    CardView activeCarWidget;

    private MKDevice mkDevice;
    private GetNotificationData notificationCarData;
    private NotificationModel notificationModel;
    private SmartDialogBuilder smartDialogBuilder;

    private FusedLocationProviderClient mFusedLocationClient;
    private SupportMapFragment mapFragment;


    /**
     * Inflates the layout, binds views and registers the fragment with Main as the receiver of
     * connection status text. Most other listeners and state are set up in onResume, because that
     * method rebuilds them on every resume and on refreshUI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_new_main_active_car_profile, container, false);

        // Must run before any @BindView field is touched; onResume and the status callbacks rely
        // on these views being bound.
        ButterKnife.bind(this, rootView);

        toolbar = rootView.findViewById(R.id.mainActivityToolBar);
        notificationText = rootView.findViewById(R.id.title_toolbar_notify);
        notifyIcon = rootView.findViewById(R.id.img_notify);
        // The toolbar status label starts hidden; setToolNotificationText makes it visible again
        // when a status code arrives.
        notificationText.setVisibility(View.GONE);

        // Registers the activity for auto-reconnection and this fragment as the
        // ConnectionResponseNotificationText receiver, so integer status codes are routed to
        // getConnectionResponseText.
        Main.setAutoReconnectionCall(getActivity());
        Main.setConnectionResponseNotificationTextNewMain(this);

        // The bell opens the notification screen only while a car is connected; otherwise a toast
        // explains why nothing opened.
        notifyIcon.setOnClickListener(view -> {
            if (Main.connectedCar != null) {
                Intent intent = new Intent(getActivity(), NotificationHandler.class);
                startActivity(intent);
            } else {
                funCarNotConnectedToast("No car found");
            }
        });

        updateCarDetails = new UpdateCarDetails();


        return rootView;
    }

    /**
     * Also makes the label visible, so a code that wants the label hidden must set GONE after
     * calling it, as code 6 does.
     */
    private void setToolNotificationText(String title) {
        notificationText.setVisibility(View.VISIBLE);
        notificationText.setText(title);
    }

    /**
     * Maps integer codes 0 to 18 to a toolbar message and sometimes a colour; codes outside that
     * range leave the label unchanged. Cases that set no colour keep the previous one, so for
     * example code 3 after code 2 shows "Scanning..." in red.
     */
    @Override
    public void getConnectionResponseText(int text) {
        // A detached fragment has no activity; skipping the update avoids touching views with no
        // window.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                switch (text) {
                    case 0:
                        setToolNotificationText("Turn On Bluetooth");
                        notificationText.setTextColor(getActivity().getResources().getColor(R.color.md_green_600));
                        break;

                    case 1:
                        setToolNotificationText("Connecting...");
                        notificationText.setTextColor(getActivity().getResources().getColor(R.color.md_green_600));
                        break;
                    case 2:
                        setToolNotificationText("Disconnected");
                        notificationText.setTextColor(getActivity().getResources().getColor(R.color.themeRed));
                        break;

                    case 3:
                        setToolNotificationText("Scanning...");
                        break;

                    case 4:
                        setToolNotificationText("Validating Keys...");
                        break;

                    case 5:
                        setToolNotificationText("Car not found");
                        break;

                    case 6:
                        setToolNotificationText("");
                        notificationText.setVisibility(View.GONE);
                        break;

                    case 7:
                        // Code 7 distinguishes offline access from no internet by the value stored
                        // in Main.isOfflineAccess.
                        if (Main.isOfflineAccess != null && Main.isOfflineAccess.equals(Constants.Offline_Access_Yes)) {
                            setToolNotificationText("Offline Mode Enable");
                        } else {
                            setToolNotificationText("Not connected to internet");
                        }
                        // The code 7 message is shown for half a second and then hidden.
                        new Handler().postDelayed(() -> notificationText.setVisibility(View.GONE), 500);
                        break;

                    case 8:
                        setToolNotificationText("Car access time expired!");
                        break;

                    case 9:
                        setToolNotificationText("Proximity Stop is temporarily Off");
                        break;

                    case 10:
                        setToolNotificationText("Connected");
                        break;

                    case 11:
                        setToolNotificationText("Try Again ...");
                        break;

                    case 12:
                        setToolNotificationText("MasterKey isn't valid!");
                        break;

                    case 13:
                        setToolNotificationText("RegularKey isn't valid!");
                        break;

                    case 14:
                        notificationText.setTextColor(getActivity().getResources().getColor(R.color.md_green_600));
                        setToolNotificationText("Collecting Car Data ...");
                        break;

                    case 15:
                        notificationText.setTextColor(getActivity().getResources().getColor(R.color.md_green_600));
                        setToolNotificationText("Validating Time ...");
                        break;

                    case 16:
                        notificationText.setTextColor(getActivity().getResources().getColor(R.color.themeRed));
                        setToolNotificationText("Connection Timeout.");
                        break;

                    case 17:
                        notificationText.setTextColor(getActivity().getResources().getColor(R.color.themeRed));
                        setToolNotificationText("Disconnect From Car");
                        break;

                    case 18:
                        notificationText.setTextColor(getActivity().getResources().getColor(R.color.themeRed));
                        setToolNotificationText("Range is low, Unable to communicate with device.");
                        break;
                }
            });
        }
    }

    /**
     * Treats the device as online when the mobile or Wi-Fi network reports CONNECTED; other
     * network types count as offline. It calls getActivity(), so it must run while the fragment is
     * attached.
     */
    public boolean isInternetConnectionAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return ((mobileNetwork != null && mobileNetwork.getState() == NetworkInfo.State.CONNECTED)
                || (wifiNetwork != null && wifiNetwork.getState() == NetworkInfo.State.CONNECTED));
    }

    /**
     * Shown when a control is used in key mode. A second tap while the dialog is showing does
     * nothing, and the dialog closes itself after one second.
     */
    private void funKeyModePopUp() {
        if (!smartDialogBuilder.isShowing()) {
            smartDialogBuilder.infoDialog("You are in key mode");
            if (smartDialogBuilder.isShowing()) {
                new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 1000);
            }
        }
    }

    private void funCarNotConnectedToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }


    /**
     * Both arguments are ignored: any alert switches the bell to the red icon. onResume later
     * recomputes the icon from the stored notification count.
     */
    @Override
    public void listNotificationAlertListener(int msg, int count) {
        notifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.red_icon_ios_notifications));
    }


    /**
     * Copies the connected car's proximity steps into the fields read by proximityOperation. The
     * car must be non-null, and a non-numeric stored value throws NumberFormatException.
     * setMyCarViewAtStart calls it after SetCarUI on each connected resume, so seek bar changes
     * take effect there.
     */
    public void UpdateRanges() {
        ProxLockRange = Integer.parseInt(Main.connectedCar.getProxLock());
        ProxUnlockRange = Integer.parseInt(Main.connectedCar.getProxUnlock());
        ProxStartRange = Integer.parseInt(Main.connectedCar.getProxStart());
        ProxStopRange = Integer.parseInt(Main.connectedCar.getProxStop());
    }

    /**
     * Starts a connection only when Bluetooth is on and no car is connected. The credentials are
     * stored in Main first, because OperationsResponse later reads the master and regular keys
     * from them. An owner with no car data yet is flagged as a new device; both branches connect
     * to the same device the same way.
     */
    private void requestForConnection(ConnectionCredentials connectionCredentials) {
        if (Main.isBluetoothOn) {
            if(Main.connectedCar == null) {
                setConnectionStatus(14);
                Main.connectionCredentials = connectionCredentials;
                if (Main.connectionCredentials.getIsOwner() && Main.connectionCredentials.getCarDataModel() == null) {
                    isNewDevice = true;
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT);
                    mkDevice.ConnectWithMK(Main.connectionCredentials.getDevice(), true);
                } else {
                    isNewDevice = false;
                    mkDevice.ConnectWithMK(Main.connectionCredentials.getDevice(), true);
                }
            }
        } else {
            setConnectionStatus(0);
        }
    }

    /**
     * Rebuilds the screen on every resume and also when refreshUI calls it. Listeners set here
     * replace the ones from the previous run instead of stacking, because setOnClickListener and
     * setOnTouchListener keep only one listener each.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActivityStoped = false;
        // Gets the shared device object from DeviceInstance; every command below goes through this
        // instance.
        mkDevice = DeviceInstance.getInstance(getActivity());
        // Mode 0 is Context.MODE_PRIVATE; MasterKeyPref is where OperationsResponse saves and
        // reads the "newMasterKey" entry.
        checkingprefforownerstatus = getActivity().getSharedPreferences("checkingstatus", 0);
        masterKeyPref = getActivity().getSharedPreferences("MasterKeyPref", 0);
        carTypePref = getActivity().getSharedPreferences("CarTypePref", 0);
        fragmentTransaction = getFragmentManager().beginTransaction();
        batteryReceiver = new BatteryLevelbroadcast();
        // Registers for NewCarProfile's finish callback, which arrives as refreshUI and re-runs
        // this method.
        NewCarProfile.setFinishResponse(this);

        Main.setNotificationAlertListener(this);

        activeCarWidget = rootView.findViewById(R.id.activeCarWidget);
        act_Car_DeviceName = rootView.findViewById(R.id.act_Car_DeviceName);
        act_Car_Name = rootView.findViewById(R.id.act_Car_Name);
        act_Car_status = rootView.findViewById(R.id.act_Car_status);
        act_Car_disconnect_car = rootView.findViewById(R.id.act_Car_disconnect_car);
        act_Car_Signals = rootView.findViewById(R.id.act_Car_Signals);

        // Press feedback: the scale-up animations play on touch down and the scale-down ones on
        // release.
        scaleUp = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
        btn_ScaleUp = AnimationUtils.loadAnimation(getActivity(), R.anim.btn_scale_up);
        scaleDown = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down);
        btn_ScaleDown = AnimationUtils.loadAnimation(getActivity(), R.anim.btn_scale_down);

        //Proximity Setup
        Rssi = 0;
        // Thresholds are reloaded and the 170-slot sample buffer recreated, so a partly filled
        // block from before the pause is discarded.
        ranges = new BluetoothDistance().getMaxRanges();
        rssiValues = new int[170];

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        smartDialogBuilder = new SmartDialogBuilder(getActivity());
        connectionHelper = new ConnectionHelper(getActivity());

        // The mode is stored per car under "MODE_" plus its MAC. "Remote" means key mode
        // (isAppMode false), and any other value, including the default "App", means app mode.
        // With no connected car, Main.isAppMode keeps whatever value it already had.
        if (Main.connectedCar != null) {
            if (MobokeyApplication.sharedPref.readValue("MODE_" + Main.connectedCar.getMac(), "App").equals("Remote")) {
                Main.isAppMode = false;
            } else {
                Main.isAppMode = true;
            }
        }
        // Key mode shows the start button at half opacity; app mode restores full opacity.
        if (Main.isAppMode) {
            funMakeButtonColorNormal();
        } else {
            funMakeButtonColorFaint();
        }


        if (Main.connectedCar == null) {
            if (Main.connectedCar != null) {
                if (!Main.connectedCar.getCarName().isEmpty()) {
                    act_Car_Name.setText(Main.connectedCar.getCarName());
                    if (!Main.connectedCar.getDeviceModel().isEmpty()) {
                        act_Car_DeviceName.setText(Main.connectedCar.getDeviceModel());

                    }
                }
            } else {
                // With no car connected, the name comes from the last connected car if it has one;
                // otherwise it comes from the stored last car name, and if that is empty the
                // default label "MoboKey" is used.
                if (Main.lastConnectedCar != null && !Main.lastConnectedCar.getCarName().isEmpty() && Main.lastConnectedCar.getDeviceModel() != null) {
                    act_Car_Name.setText(Main.lastConnectedCar.getCarName());
                    // An empty model on the last connected car falls back to Main.lastDeviceModel.
                    if (!Main.lastConnectedCar.getDeviceModel().isEmpty() && Main.lastConnectedCar.getDeviceModel() != null) {
                        act_Car_DeviceName.setText(Main.lastConnectedCar.getDeviceModel());

                    } else {
                        act_Car_DeviceName.setText(Main.lastDeviceModel);
                    }
                } else if (Main.lastCarName != null && !Main.lastCarName.isEmpty()) {
                    act_Car_Name.setText(Main.lastCarName);
                } else {
                    act_Car_Name.setText("MoboKey");
                }


            }
        }
        // The unread count is stored as a string in shared preferences and parsed here; a value
        // above 0 selects the red bell icon, and a non-numeric stored value throws
        // NumberFormatException.
        getActivity().runOnUiThread(() -> {
            MobokeyApplication.notificationCount = Integer.parseInt(MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_NOTIFICATION, "0"));
            if (MobokeyApplication.notificationCount > 0) {
                notifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.red_icon_ios_notifications));
            } else {
                notifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.white_icon_notification));
            }
        });

        // Registers this fragment with the shared device for its listener callbacks, so device
        // results reach the callback methods below.
        mkDevice.initListner(getActivity(), this, this, this);

        init();

        // After a rename, the model held in Main.lastDeviceModel is copied onto the connected car
        // before the car view is drawn.
        if (Main.isNameChange && Main.connectedCar != null) {
            if (Main.lastDeviceModel != null) {
                Main.connectedCar.setDeviceModel(Main.lastDeviceModel);
            }
        }


        // The only call site passes 0, which selects the full layout pass in setMyCarViewAtStart.
        setMyCarViewAtStart(0);

        // Without a car the controls are disabled and greyed; with one, setDeviceInfo enables them
        // and shows the car's details.
        if (Main.connectedCar == null) {
            beforeCarConnected();

        } else {
            setDeviceInfo();
        }

        // Animates on touch down and up, and installs the click listener during the touch itself;
        // returning false leaves the event to the view's own handling, which delivers the click on
        // release.
        activeCarWidget.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                activeCarWidget.startAnimation(scaleDown);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                activeCarWidget.startAnimation(scaleUp);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Main.connectedCar != null) {
                        UserCarProfile userCarProfile = new UserCarProfile();
                        Bundle args = new Bundle();
                        // Opens the car profile with viewMode 1 and adds it to the back stack, so
                        // Back returns to this screen.
                        args.putInt("viewMode", 1);
                        userCarProfile.setArguments(args);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.share_fragment_container_main, userCarProfile);
                        fragmentTransaction.addToBackStack("CAR_PROFILE");
                        fragmentTransaction.commit();

                    } else {
                        funCarNotConnectedToast("No Car Found");
                    }

                }
            });
            return false;
        });


        // Needs internet. The park location is taken from the connected car, falling back to the
        // last connected car; with neither, a toast is shown instead.
        findLocationBtn.setOnClickListener(view -> {
            if (isInternetConnectionAvailable()) {
                if (Main.connectedCar != null) {
                    Intent intent = new Intent(getActivity(), CarParkLocation.class);
                    intent.putExtra("carProfile", Main.connectedCar);

                    startActivity(intent);
                } else if (Main.lastConnectedCar != null) {
                    Intent intent = new Intent(getActivity(), CarParkLocation.class);
                    intent.putExtra("carProfile", Main.lastConnectedCar);

                    startActivity(intent);
                } else {
                    funCarNotConnectedToast("Something Went Wrong");
                }
            } else {
                // The no-internet notice closes itself after one second.
                smartDialogBuilder.infoDialog("Not connected to Internet");
                new Handler().postDelayed(() -> {
                    smartDialogBuilder.dismissDialog();
                }, 1000);
            }
        });

        // The proximity sheet opens only in app mode with a car connected, and it is rebuilt on
        // each open from the current Main.deviceStatus and car settings.
        layoutProxLU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main.isAppMode) {
                    if (Main.connectedCar != null) {
                        proximityBottomSheet = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);

                        View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.main_activity_proximity_bottom_sheet, rootView.findViewById(R.id.proximityBottomSheetLayout));
                        layoutProxSS = bottomSheetView.findViewById(R.id.proximityStartStopLinearLayout);
                        layoutProxLUL = bottomSheetView.findViewById(R.id.proximityLockUnlockLinearLayout);

                        RadioGroup proximityLockMain = bottomSheetView.findViewById(R.id.proximityLockUnlockMain);
                        RadioGroup proximityStartSt = bottomSheetView.findViewById(R.id.proximityStartStop);

                        BubbleSeekBar lock_unlock = bottomSheetView.findViewById(R.id.seekbar_lock_unlock);
                        BubbleSeekBar start_stop = bottomSheetView.findViewById(R.id.seekbar_start_stop);

                        proximityLO = bottomSheetView.findViewById(R.id.mainProximityLockOn);
                        proximityLOff = bottomSheetView.findViewById(R.id.mainProximityLockOff);

                        proximitySSOn = bottomSheetView.findViewById(R.id.proximitySSOn);
                        proximitySSOff = bottomSheetView.findViewById(R.id.proximitySSOff);

                        tvAutoStart = bottomSheetView.findViewById(R.id.tvAutoStart);


                        TextView proxStartStopNote = bottomSheetView.findViewById(R.id.proxStartStopNote);
                        TextView proxStartStoopSubNote = bottomSheetView.findViewById(R.id.note_auto_start);
                        TextView proxPushStartNote = bottomSheetView.findViewById(R.id.note_auto_start_caution);

                        // The access level comes from the car. The car type is asked from the
                        // device, and if that call throws, isSelfStart keeps its earlier value.
                        int ac_Level = Main.connectedCar.getAccessLevel();
                        try {
                            isSelfStart = mkDevice.MKGetCarType();
                        } catch (Exception e) {
                            Log.d("TAG", "onClick: " + e);
                        }
                        if (Main.connectedCar != null) {
                            ac_Level = Main.connectedCar.getAccessLevel();
                        }

                        // Section visibility is set in several passes, and later passes override
                        // earlier ones: first non-owner rules by model and access level, then
                        // owner rules by model, then the level 2 self-start override further down.
                        if (Main.connectionCredentials.getIsOwner()) {
                            if (Main.deviceModel.equals(Constants.deviceModel_1) || Main.deviceModel.equals(Constants.deviceModel_2)) {

                            } else {
                                if (Main.deviceModel.equals(Constants.deviceModel_5)) {

                                }
                            }
                        } else {
                            // For a non-owner, deviceModel_1 hides both sections. deviceModel_2
                            // and deviceModel_5 show start/stop only at level 2 and hide it at
                            // level 1. Other models show start/stop at levels 2 and 3. These
                            // branches read getCarDataModel() without a null check.
                            if (Main.deviceModel.equals(Constants.deviceModel_1)) {

                                layoutProxLUL.setVisibility(View.GONE);
                                layoutProxSS.setVisibility(View.GONE);

                            } else {
                                if (Main.deviceModel.equals(Constants.deviceModel_2)) {

                                    if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2) {

                                        layoutProxSS.setVisibility(View.VISIBLE);
                                        layoutProxLUL.setVisibility(View.VISIBLE);
                                    }

                                    if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 1) {

                                        layoutProxLUL.setVisibility(View.VISIBLE);
                                        layoutProxSS.setVisibility(View.GONE);
                                    }

                                } else if (Main.deviceModel.equals(Constants.deviceModel_5)) {

                                    if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2) {

                                        layoutProxSS.setVisibility(View.VISIBLE);
                                        layoutProxLUL.setVisibility(View.VISIBLE);

                                    }

                                    if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 1) {
                                        layoutProxLUL.setVisibility(View.VISIBLE);
                                        layoutProxSS.setVisibility(View.GONE);
                                    }

                                } else {
                                    if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {

                                        layoutProxLUL.setVisibility(View.VISIBLE);
                                        layoutProxSS.setVisibility(View.VISIBLE);

                                    } else if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2) {

                                        layoutProxLUL.setVisibility(View.VISIBLE);
                                        layoutProxSS.setVisibility(View.VISIBLE);

                                    } else {
                                        layoutProxLUL.setVisibility(View.VISIBLE);
                                        layoutProxSS.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        // The lock seek bar position is derived from the stored steps; for
                        // example, lock "8" with unlock "5" gives level 2.
                        if (Main.deviceStatus.isProximityLockUnlock()) {
                            lock_unlock.setProgress(Integer.parseInt(getProximityLockUnlockLevel(Main.connectedCar.getProxLock(), Main.connectedCar.getProxUnlock())));
                        }
                        // For an owner, deviceModel_1 hides both sections and every other model
                        // shows both.
                        if (Main.connectionCredentials.getIsOwner()) {

                            if (Main.deviceModel.equals(Constants.deviceModel_1)) {
                                layoutProxLUL.setVisibility(View.GONE);
                                layoutProxSS.setVisibility(View.GONE);
                            } else if (Main.deviceModel.equals(Constants.deviceModel_2)) {

                                layoutProxSS.setVisibility(View.VISIBLE);
                                layoutProxLUL.setVisibility(View.VISIBLE);

                            } else if (Main.deviceModel.equals(Constants.deviceModel_5)) {

                                layoutProxSS.setVisibility(View.VISIBLE);
                                layoutProxLUL.setVisibility(View.VISIBLE);

                            } else {
                                layoutProxLUL.setVisibility(View.VISIBLE);
                                layoutProxSS.setVisibility(View.VISIBLE);
                            }

                        }

                        // At levels 2 and 3 the start/stop texts depend on the car type. A
                        // non-self-start car is labelled as a smart key with range notes, and a
                        // self-start car shows the caution note.
                        if(ac_Level == 3 || ac_Level == 2) {


                            boolean ps = Main.deviceStatus.isProximityStartStop();
                            if (!isSelfStart) {
                                tvAutoStart.setText("Proximity Smart Key");
                                proxStartStopNote.setText(R.string.prox_smartkey_note);
                                proxStartStoopSubNote.setText(R.string.prox_push_start_range_note);
                                proxPushStartNote.setVisibility(View.GONE);
                            } else {
                                tvAutoStart.setText("Proximity Start/Stop");
                                proxPushStartNote.setVisibility(View.VISIBLE);
                            }
                            // The start/stop seek bar is positioned only while proximity
                            // start/stop is on; for example, start "4" with stop "8" gives level
                            // 3.
                            if (ps) {
                                start_stop.setProgress(Integer.parseInt(getProximityStartStopLevel(Main.connectedCar.getProxStart(), Main.connectedCar.getProxStop())));
                            }
                        }

                        // These label overrides use Main.deviceStatus.isSelfStart, not the
                        // isSelfStart field read above. At level 2, a self-start car has the
                        // start/stop section hidden altogether.
                        if (Main.connectionCredentials.getCarDataModel() != null && Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3 && !Main.deviceStatus.isSelfStart()) {
                            tvAutoStart.setText("Proximity Smart Key");
                        } else {
                            tvAutoStart.setText("Proximity Start/Stop");
                        }

                        if (Main.connectionCredentials.getCarDataModel() != null && Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2 && !Main.deviceStatus.isSelfStart()) {
                            tvAutoStart.setText("Proximity Smart Key");
                        } else if (Main.connectionCredentials.getCarDataModel() != null && Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2 && Main.deviceStatus.isSelfStart()) {
                            layoutProxSS.setVisibility(View.GONE);
                        }

                        // The radio buttons reflect current device state. Tapping them sends
                        // commands, and the new state comes back through OperationsResponse 27 to
                        // 30, which updates the proximity logo.
                        if (Main.deviceStatus.isProximityLockUnlock()) {
                            proximityLO.setChecked(true);
                        } else {
                            proximityLOff.setChecked(true);
                        }

                        if (Main.deviceStatus.isProximityStartStop()) {
                            proximitySSOn.setChecked(true);
                        } else {
                            proximitySSOff.setChecked(true);
                        }

                        // Progress is recorded only on release; the live change callback is left
                        // empty, so dragging has no effect until the finger lifts.
                        start_stop.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

                            @Override
                            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {


                            }

                            @Override
                            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

                                startStopLevel = i;

                            }

                            // Maps the final level to start and stop steps and saves them on the
                            // car object and in the local database keyed by MAC. For example,
                            // level 4 stores Start "5" and Stop "9". proximityOperation uses the
                            // new values after the next UpdateRanges.
                            @Override
                            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {
                                startStopLevel = i;

                                SetStartStopRages(startStopLevel);

                                if (Main.connectedCar != null) {
                                    Main.connectedCar.setProxStart("" + Start);
                                    MobokeyApplication.localDbOperations.updateProximityStartValues(Main.connectedCar.getMac(), Main.connectedCar.getProxStart());

                                    Main.connectedCar.setProxStop("" + Stop);
                                    MobokeyApplication.localDbOperations.updateProximityStopValues(Main.connectedCar.getMac(), Main.connectedCar.getProxStop());

                                }
                            }
                        });
                        lock_unlock.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                            @Override
                            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {

                            }

                            @Override
                            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                                lockUnlockLevel = i;

                            }

                            // Same flow for lock and unlock: for example, level 3 gives Unlock 6
                            // and Lock 8, which are stored as "8" and "6" and logged.
                            @Override
                            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {

                                lockUnlockLevel = i;

                                SetLockUnlockRages(lockUnlockLevel);
                                Log.i(TAG, "Lock Value: " + String.valueOf(Lock));
                                Log.i(TAG, "Unlock Value: " + String.valueOf(Unlock));

                                if (Main.connectedCar != null) {
                                    Main.connectedCar.setProxLock("" + Lock);
                                    MobokeyApplication.localDbOperations.updateProximityLockValues(Main.connectedCar.getMac(), Main.connectedCar.getProxLock());

                                    Main.connectedCar.setProxUnlock("" + Unlock);
                                    MobokeyApplication.localDbOperations.updateProximityUnlockValues(Main.connectedCar.getMac(), Main.connectedCar.getProxUnlock());
                                }
                            }
                        });


                        // In these buttons the first MKProximitySecurity argument is 1 or 0 for
                        // lock/unlock on or off, and the second is 1 or 0 for start/stop. The
                        // remaining arguments are -1 except the third, which is 1 when turning
                        // lock/unlock on.
                        proximityLO.setOnClickListener(view16 -> {
                            if (Main.isAppMode) {
                                mkDevice.MKProximitySecurity(1, -1, 1, -1);

                            }
                        });

                        proximityLOff.setOnClickListener(view17 -> {
                            if (Main.isAppMode) {
                                mkDevice.MKProximitySecurity(0, -1, -1, -1);
                            }
                        });

                        // The start/stop buttons do not check isAppMode themselves; the sheet is
                        // only opened in app mode.
                        proximitySSOn.setOnClickListener(view18 -> mkDevice.MKProximitySecurity(-1, 1, -1, -1));


                        proximitySSOff.setOnClickListener(view19 -> mkDevice.MKProximitySecurity(-1, 0, -1, -1));
                        // The content view is attached after all listeners are wired; a new sheet
                        // is built on each open, so nothing from a previous sheet is reused.
                        proximityBottomSheet.setContentView(bottomSheetView);
                        proximityBottomSheet.show();

                    } else {
                        funCarNotConnectedToast("Car not Connected");
                    }
                }else {
                    funKeyModePopUp();
                }

            }
        });


        // The security sheet follows the same rules as the proximity sheet: app mode and a
        // connected car, and it is rebuilt from current state on each open.
        layoutAutoSecurity.setOnClickListener(view -> {
            if (Main.isAppMode) {
                if (Main.connectedCar != null) {
                    securityBottomSheet = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);
                    View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.main_activity_security_bottom_sheet, rootView.findViewById(R.id.securityBottomSheetLayout));

                    securityEDOn = bottomSheetView.findViewById(R.id.securityEDOn);
                    securityEDOff = bottomSheetView.findViewById(R.id.securityEDOff);
                    securityALOn = bottomSheetView.findViewById(R.id.securityALOn);
                    securityALOff = bottomSheetView.findViewById(R.id.securityALOff);

                    RadioGroup autoLockMain = bottomSheetView.findViewById(R.id.securityAutoLock);
                    RadioGroup autoEDMain = bottomSheetView.findViewById(R.id.autoEngineDeactivate);

                    BubbleSeekBar seekbar = bottomSheetView.findViewById(R.id.seekbar_lock_unlock_main_bottom_screen);

                    TextView getTimeSecurityEngineDmain = bottomSheetView.findViewById(R.id.getTimeSecurityEngineDeactivate);

                    tvAutoSecurity = bottomSheetView.findViewById(R.id.tv_auto_security);
                    autoEngineIDHeading = bottomSheetView.findViewById(R.id.autoEngineIDHeading);

                    LinearLayout bottomSheetALayout = bottomSheetView.findViewById(R.id.bottomSheetAL);
                    LinearLayout slitRadioLayout = bottomSheetView.findViewById(R.id.sec_SeekBar_Layout);

                    // The engine-deactivation section is hidden at access level 1. For
                    // deviceModel_1 it stays visible only for a non-owner at level 2. The check
                    // further down overrides this for level 1 and deviceModel_1.
                    int accessLevel = Main.connectedCar.getAccessLevel();

                    LinearLayout engineDeaMainLayout = bottomSheetView.findViewById(R.id.layout_auto_engine_security_main);
                    if (Main.deviceModel.equals(Constants.deviceModel_3)) {
                        if (accessLevel == 1) {
                            engineDeaMainLayout.setVisibility(View.GONE);
                        }
                    } else if (Main.deviceModel.equals(Constants.deviceModel_2)) {
                        if (accessLevel == 1) {
                            engineDeaMainLayout.setVisibility(View.GONE);
                        } else {
                            if (Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {

                            }
                        }
                    } else if (Main.deviceModel.equals(Constants.deviceModel_5)) {
                        if (accessLevel == 1) {
                            engineDeaMainLayout.setVisibility(View.GONE);
                        } else {
                            if (Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {

                            }
                        }
                    } else if (Main.deviceModel.equals(Constants.deviceModel_1)) {
                        if (accessLevel == 1 || accessLevel == 2) {
                            if (!Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                                if (accessLevel == 2) {

                                } else {
                                    if (accessLevel == 1) {
                                        engineDeaMainLayout.setVisibility(View.GONE);

                                    }
                                }
                            }
                        }
                    }

                    // The auto-lock radios mirror Main.deviceStatus; commands sent from them are
                    // confirmed through OperationsResponse 21 and 22.
                    if (Main.deviceStatus.isAutoLock()) {
                        securityALOn.setChecked(true);
                    } else {
                        securityALOff.setChecked(true);
                    }

                    // The engine-deactivation section is shown only for self-start cars above
                    // level 1 and not on deviceModel_1. The slider starts from MKGetTimer(1),
                    // which is parsed as an int, so a non-numeric reply throws.
                    if (accessLevel == 1 || Main.deviceModel.equals(Constants.deviceModel_1)) {

                        engineDeaMainLayout.setVisibility(View.GONE);
                    } else {
                        if (Main.connectedCar != null && Main.deviceStatus.isSelfStart()) {
                            if (mkDevice.MKGetSecurity()) {
                                seekbar.setProgress(Integer.parseInt(mkDevice.MKGetTimer(1)));
                                getTimeSecurityEngineDmain.setText(Integer.parseInt(mkDevice.MKGetTimer(1)) + " seconds");
                            } else {
                                seekbar.setProgress(Integer.parseInt(mkDevice.MKGetTimer(1)));
                                getTimeSecurityEngineDmain.setText(Integer.parseInt(mkDevice.MKGetTimer(1)) + " seconds");

                            }
                        } else {
                            engineDeaMainLayout.setVisibility(View.GONE);
                        }
                    }
                    // The timer slider is visible only while auto engine deactivation is on.
                    if (Main.deviceStatus.isAutoEngineDeacive()) {
                        securityEDOn.setChecked(true);
                        slitRadioLayout.setVisibility(View.VISIBLE);
                    } else {
                        securityEDOff.setChecked(true);
                        slitRadioLayout.setVisibility(View.GONE);
                    }

                    securityALOn.setOnClickListener(view20 -> mkDevice.MKAutoLockOn());

                    securityALOff.setOnClickListener(view21 -> mkDevice.MKAutoLockOff());

                    // The label shows the slider's raw seconds, but the device receives that value
                    // divided by ten with integer division: 45 seconds sends 4, and 9 seconds
                    // sends 0. The value is sent only in the final callback.
                    seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                        @Override
                        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {

                            getTimeSecurityEngineDmain.setText(i + " seconds");

                        }

                        @Override
                        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {


                            EngineKillTimer = (i / 10);
                            getTimeSecurityEngineDmain.setText(i + " seconds");
                        }

                        @Override
                        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {


                            EngineKillTimer = (i / 10);
                            mkDevice.MKEngineKillTimer(EngineKillTimer);
                        }
                    });

                    // The slider is shown or hidden at once, without waiting for the device; the
                    // security logo updates when OperationsResponse 23 or 24 arrives.
                    securityEDOn.setOnClickListener(view22 -> {
                        mkDevice.MKAutoEngineDeadOn();
                        slitRadioLayout.setVisibility(View.VISIBLE);
                    });

                    securityEDOff.setOnClickListener(view23 -> {
                        mkDevice.MKAutoEngineDeadOff();
                        slitRadioLayout.setVisibility(View.GONE);

                    });

                    securityBottomSheet.setContentView(bottomSheetView);
                    securityBottomSheet.show();
                } else {
                    funCarNotConnectedToast("Car not connected");
                }
            } else {
                funKeyModePopUp();
            }

        });

        // A tap vibrates when the "isHapticMode" preference holds the string "true", then runs
        // AccPower. In key mode only the key-mode notice appears.
        startButton.setOnClickListener(view -> {
            if (Main.isAppMode) {
                isVibrationOn = MobokeyApplication.sharedPref.readValue("isHapticMode", "false");
                if (isVibrationOn.equals("true")) {
                    smartDialogBuilder.startVibrate(getActivity());
                }
                AccPower();
            } else {
                funKeyModePopUp();
            }
        });

        // Returning true consumes the long press, so the ordinary click handler does not also run
        // after it.
        startButton.setOnLongClickListener(view -> {
            if (Main.isAppMode) {
                longPressClickListener();
            } else {
                funKeyModePopUp();
            }
            return true;
        });


        // Returning false leaves the event to the view's own press handling. The command goes
        // out once a tap, when the finger lifts.
        lockBtn.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                lockBtn.startAnimation(btn_ScaleDown);

                // The lock command is sent and "Car is Locked" is shown at once, before the device
                // confirms; LockCar reads the lock state back after one second.
                LockCar();

                setPressClickResponse("Car is Locked",false);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                lockBtn.startAnimation(btn_ScaleUp);
            }
            return false;
        });

        unlockBtn.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                unlockBtn.startAnimation(btn_ScaleDown);
                // Mirrors the lock button: UnlockCar sends the command and queries the unlock
                // state one second later.
                UnlockCar();

                setPressClickResponse("Car is Unlocked",false);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                unlockBtn.startAnimation(btn_ScaleUp);
            }

            return false;
        });

        btnTrunk.setOnTouchListener((view, motionEvent) -> {

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                btnTrunk.startAnimation(btn_ScaleDown);

                // The trunk command is sent on release, and TrunkPress shows its message before
                // sending.
                TrunkPress();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                btnTrunk.startAnimation(btn_ScaleUp);
            }


            return false;
        });


        // The device model label is the same for app and key mode. When the connected car has no
        // model, the value stored under "MODE_DEVICE_MODEL" is shown, or "def" if nothing is
        // stored.
        if (Main.isAppMode && Main.connectedCar != null && Main.connectedCar.getDeviceModel() != null) {

            act_Car_DeviceName.setVisibility(View.VISIBLE);
            act_Car_DeviceName.setText(Main.connectedCar.getDeviceModel());

        } else if (!Main.isAppMode && Main.connectedCar != null && Main.connectedCar.getDeviceModel() != null) {

            act_Car_DeviceName.setVisibility(View.VISIBLE);
            act_Car_DeviceName.setText(Main.connectedCar.getDeviceModel());

        } else {
            if (Main.connectedCar != null) {
                Main.KeyAppModeCarModel = MobokeyApplication.sharedPref.readValue("MODE_DEVICE_MODEL", "def");

                act_Car_DeviceName.setVisibility(View.VISIBLE);
                act_Car_DeviceName.setText(Main.KeyAppModeCarModel);
            }
        }



    }

    /**
     * Long press on the start button. At level 3 with the engine not deactivated, a self-start car
     * toggles between MKStart and MKStop based on isStart, and a push-start car with accessories
     * on toggles push power. At level 2 a self-start car toggles engine deactivation. Otherwise a
     * deactivated deviceModel_3 car shows a notice. getCarDataModel() must be non-null.
     */
    private void longPressClickListener() {


        isVibrationOn = MobokeyApplication.sharedPref.readValue("isHapticMode", "false");
        if (isVibrationOn.equals("true")) {
            Log.i(TAG, "longPressClickListener: " + isVibrationOn);
            // Vibration is delayed 50 ms after the long press is detected.
            new Handler().postDelayed(() -> smartDialogBuilder.startVibrate(getActivity()), 50);
        }


        if (!Main.deviceStatus.isEngineDeactive() && Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {
            isManualPressed = true;
            if (Main.deviceStatus.isSelfStart()) {

                // The button's background is removed and a pressed tint applied;
                // OperationsResponse clears the tint when the device reports the new state (codes
                // 12 to 18).
                startButton.setBackgroundResource(0);
                startButton.setBackgroundTintList(getResources().getColorStateList(R.color.btn_background_pressed_tint));
                if (Main.deviceStatus.isStart()) {
                    // A manual stop clears Main.fromProxStart so proximity does not restart the
                    // car at once; it is re-armed later by the averaging step, ProxSS_OnOff or
                    // status 15. A manual start clears Main.fromProxStop the same way.
                    Main.fromProxStart = false;
                    mkDevice.MKStop();
                    setPressClickResponse("Accessories & Power Off",false);
                } else {
                    Main.fromProxStop = false;
                    mkDevice.MKStart();
                    setPressClickResponse("Car Started",false);
                }
            } else {
                // For push-start cars nothing happens unless accessories are on; isStart then
                // chooses between push power off and push power on.
                if (Main.deviceStatus.isAcc()) {
                    if (Main.deviceStatus.isStart()) {
                        mkDevice.MKPushPowerOff();
                        setPressClickResponse("SmartKey Deactivated",false);
                    } else {
                        mkDevice.MKPushPowerOn();
                        // The button is disabled while push power on is pending; status 17
                        // re-enables it, or the four-second fallback below does.
                        startButton.setEnabled(false);
                        setPressClickResponseOperationMode("Performing Operation",false);
                        if (!Main.deviceModel.equals(Constants.deviceModel_2) || !Main.deviceModel.equals(Constants.deviceModel_5)) {
                            funMakeButtonColorFaint();
                        }
                        // restore the button if the car did not report a start
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If no start was reported after 4 s, power and start are cleared
                                // locally, the button is re-enabled and restored to full opacity,
                                // and the smart-key-on icon is shown again.
                                if (!Main.deviceStatus.isStart()) {

                                    startButton.setBackgroundTintList(null);
                                    Main.deviceStatus.setPower(false);
                                    Main.deviceStatus.setStart(false);
                                    startButton.setEnabled(true);

                                    funMakeButtonColorNormal();
                                    startButton.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_p_smartkey_on));
                                }
                            }
                        }, 4000);
                    }
                }
            }

        } else {
            // The current isEngineDeactive value decides the direction of the toggle; the device
            // confirms through OperationsResponse 10 or 11, which also redraws the start button at
            // level 2.
            if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2 && Main.deviceStatus.isSelfStart()) {
                if (Main.deviceStatus.isEngineDeactive()) {

                    mkDevice.MKEngineDeadOff();
                    setPressClickResponse("Engine is Deactivated",false);
                } else {

                    mkDevice.MKEngineDeadOn();
                    setPressClickResponse("Engine is Activated",false);
                }
            } else {
                if (Main.deviceStatus.isEngineDeactive() && Main.deviceModel.equals(Constants.deviceModel_3)) {

                    funMakePopUpForEngineKill("Engine deactivate is enabled. You can disable it from car profile.");
                }
            }
        }
    }

    /**
     * Shows an info dialog for two seconds.
     */
    private void funMakePopUpForEngineKill(String msg) {

        smartDialogBuilder.infoDialog(msg);
        new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 2000);
    }

    /**
     * Draws the disconnected state (greyed controls, last car's name, expired car image) when the
     * screen opens without a connected car; setDisconnectResponse draws the same state after a
     * disconnect.
     */
    private void beforeCarConnected() {

        getActivity().runOnUiThread(() -> {
            if (getActivity() != null) {
                if (Main.connectedCar == null) {
                    getActivity().runOnUiThread(() -> {
                        notificationText.setText("Out of Range");
                        notificationText.setVisibility(View.VISIBLE);
                        notificationText.setTextColor(getActivity().getResources().getColor(R.color.themeGray));
                        act_Car_status.setText("Disconnected");
                        if (Main.lastConnectedCar != null) {

                            act_Car_Name.setText(Main.lastConnectedCar.getCarName());
                            if (Main.lastConnectedCar.getDeviceModel() != null && !Main.lastConnectedCar.getDeviceModel().isEmpty()) {

                                act_Car_DeviceName.setText(Main.lastConnectedCar.getDeviceModel());
                            } else {
                                act_Car_DeviceName.setText(Main.lastDeviceModel);
                            }
                            notificationText.setText("Out of Range");
                        }

                        myMainScreenCarImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_car_expire));
                        act_Car_disconnect_car.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.disconnect_22));
                        act_Car_Signals.setVisibility(View.GONE);
                        act_Car_status.setTextColor(getActivity().getResources().getColor(R.color.themeRed));


                        securityLULogo.setImageDrawable(getResources().getDrawable(R.drawable.auto_security_disable));
                        proximityLogo.setImageDrawable(getResources().getDrawable(R.drawable.auto_proximity_disable));
                        unLockBtnLogo.setImageDrawable(getResources().getDrawable(R.drawable.final_unlock_unable_ic));
                        lockBtnLogo.setImageDrawable(getResources().getDrawable(R.drawable.final_lock_unable));

                        lockBtn.setBackground(getResources().getDrawable(R.drawable.main_activity_lock_btn_shape_disable));
                        unlockBtn.setBackground(getResources().getDrawable(R.drawable.main_activity_lock_btn_shape_disable));

                        btnTrunk.setVisibility(View.GONE);
                        startButton.setImageDrawable(getResources().getDrawable(R.drawable.key_start_acc_start_power));

                        // Disabling the views stops their touch and click listeners from firing,
                        // so lock, unlock and start ignore taps until setDeviceInfo enables them
                        // again.
                        startButton.setClickable(false);
                        startButton.setEnabled(false);

                        lockBtn.setClickable(false);
                        lockBtn.setEnabled(false);

                        unlockBtn.setClickable(false);
                        unlockBtn.setEnabled(false);

                        activeCarWidget.setClickable(false);
                        activeCarWidget.setEnabled(false);

                        layoutAutoSecurity.setClickable(false);
                        layoutAutoSecurity.setClickable(false);

                    });
                }

            }

        });
    }

    /**
     * Seek bar level to start and stop distance steps: 2 gives 3/8, 3 gives 4/8, 4 gives 5/9, and
     * any other level, level 1 included, gives 2/7. getProximityStartStopLevel performs the
     * reverse mapping.
     */
    private void SetStartStopRages(int seekbarValue) {
        switch (seekbarValue){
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

    void TrunkPress() {

        setPressClickResponse("Trunk Opened",false);

        mkDevice.MKTrunk();
    }

    /**
     * Reverse of SetStartStopRages, returned as a string that the caller parses: "2"/"7" gives "1"
     * and "5"/"9" gives "4". Any pair not in the table returns "3".
     */
    private String getProximityStartStopLevel(String start, String stop) {

        if (start.equals("2") && stop.equals("7")) {

            return "1";

        } else if (start.equals("3") && stop.equals("8")) {

            return "2";

        } else if (start.equals("4") && stop.equals("8")) {

            return "3";

        } else if (start.equals("5") && stop.equals("9")) {

            return "4";

        } else {
            return "3";
        }

    }

    /**
     * Reverse of SetLockUnlockRages: lock "8" with unlock "4" gives "1", and "9" with "6" gives
     * "4". Any pair not in the table returns "2".
     */
    private String getProximityLockUnlockLevel(String lock, String unlock) {
        if (lock.equals("8") && unlock.equals("4")) {

            return "1";

        } else if (lock.equals("8") && unlock.equals("5")) {
            return "2";

        } else if (lock.equals("8") && unlock.equals("6")) {

            return "3";

        } else if (lock.equals("9") && unlock.equals("6")) {

            return "4";

        } else {
            return "2";
        }
    }

    /**
     * Short tap on the start button. At level 3 with the engine not deactivated, a self-start car
     * that is not running steps through accessories on, power on and stop on successive taps. A
     * push-start car toggles accessories while power is off. At level 2 a push-start car toggles
     * accessories. A deactivated engine at level 3 shows a notice instead.
     */
    void AccPower() {

        if (!Main.deviceStatus.isEngineDeactive() && Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {
            isManualPressed = true;
            if (Main.deviceStatus.isSelfStart()) {

                // While a self-start car is running, a tap does nothing here; stopping is done by
                // the long press.
                if (!Main.deviceStatus.isStart()) {
                    startButton.setBackgroundTintList(getResources().getColorStateList(R.color.btn_background_pressed_tint));

                    if (Main.deviceStatus.isPower()) {
                        mkDevice.MKStop();
                        setPressClickResponse("Accessories & Power Off",false);
                    } else {
                        if (Main.deviceStatus.isAcc()) {
                            mkDevice.MKPowerOn();
                            // Passing true makes setPressClickResponse follow the message with
                            // "Hold to Start" for another second.
                            setPressClickResponse("Power On",true);

                        } else if (!Main.deviceStatus.isAcc()) {
                            setPressClickResponse("Accessories On",true);
                            mkDevice.MKAccOn();
                        }
                    }
                }
            } else {
                // With push power on (isPower true), neither branch below matches and the tap only
                // applies the pressed tint.
                startButton.setBackgroundTintList(getResources().getColorStateList(R.color.btn_background_pressed_tint));
                if (Main.deviceStatus.isAcc() && !Main.deviceStatus.isPower()) {
                    Main.fromProxStart = false;
                    mkDevice.MKAccOff();
                    setPressClickResponse("SmartKey Deactivated",false);
                } else if (!Main.deviceStatus.isAcc() && !Main.deviceStatus.isPower()) {
                    Main.fromProxStop = false;
                    mkDevice.MKAccOn();
                    setPressClickResponse("SmartKey Activated",true);

                }
            }

        } else {
            // Applies to level 2 push-start cars. Manual toggles clear the opposite Main.fromProx
            // flag so proximity does not undo the action straight away.
            if (!Main.deviceStatus.isSelfStart() && Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2) {
                isManualPressed = true;
                if (!Main.deviceStatus.isAcc()) {
                    Main.fromProxStop = false;
                    mkDevice.MKAccOn();
                    setPressClickResponse("SmartKey Activated",false);
                } else {
                    Main.fromProxStart = false;
                    mkDevice.MKAccOff();
                    setPressClickResponse("SmartKey Deactivated",false);

                }
            } else {
                if (Main.deviceStatus.isEngineDeactive() && Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {

                    funMakePopUpForEngineKill("Engine deactivate is enabled. You can disable it from car profile.");
                }
            }
        }

    }

    /**
     * Dims the start button's current drawable to half opacity (128 of 255) for key mode;
     * funMakeButtonColorNormal restores it to 255.
     */
    private void funMakeButtonColorFaint() {
        if (startButton != null) {
            startButton.getDrawable().setAlpha(128);
        }
    }

    private void funMakeButtonColorNormal() {
        if (startButton != null) {
            startButton.getDrawable().setAlpha(255);
        }
    }
    /**
     * Creates the dialog builder again and gives the root layout an empty click listener. That
     * makes the root layout clickable, so taps on it are handled there and do nothing.
     */
    private void init() {
        smartDialogBuilder = new SmartDialogBuilder(getActivity());
        mainhomefragmentLayout.setOnClickListener(view -> {

        });
    }

    /**
     * Seek bar level to lock and unlock distance steps: 2 gives unlock 5 and lock 8, 3 gives 6 and
     * 8, 4 gives 6 and 9, and any other level gives 4 and 8.
     */
    private void SetLockUnlockRages(int seekbarValue) {
        switch (seekbarValue) {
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
     * Draws the connected state and enables the controls that beforeCarConnected and
     * setDisconnectResponse disabled. The car name is saved under LAST_USER_CAR_NAME, which
     * setDisconnectResponse checks after a disconnect.
     */
    private void setDeviceInfo(){
        if(Main.connectedCar != null) {
            getActivity().runOnUiThread(() -> {
                act_Car_Name.setText(Main.connectedCar.getCarName());
                MobokeyApplication.sharedPref.writeValue(Constants.LAST_USER_CAR_NAME, Main.connectedCar.getCarName());

                act_Car_status.setText("Connected");
                notificationText.setVisibility(View.GONE);
                notificationText.setTextColor(getActivity().getResources().getColor(R.color.md_green_700));
                myMainScreenCarImage.setImageDrawable(getActivity().getDrawable(R.drawable.ic_car));
                act_Car_status.setTextColor(getResources().getColor(R.color.md_green_700));
                act_Car_disconnect_car.setImageDrawable(getResources().getDrawable(R.drawable.connected_22));
                act_Car_Signals.setVisibility(View.VISIBLE);
                if (Main.connectedCar.getDeviceModel() != null && !Main.connectedCar.getDeviceModel().isEmpty()) {

                    act_Car_DeviceName.setText(Main.connectedCar.getDeviceModel());
                } else {
                    act_Car_DeviceName.setText(Main.lastDeviceModel);
                }
                lockBtn.setEnabled(true);
                unlockBtn.setEnabled(true);
                startButton.setEnabled(true);
                layoutAutoSecurity.setEnabled(true);
                layoutProxLU.setEnabled(true);
                activeCarWidget.setEnabled(true);

                lockBtn.setClickable(true);
                unlockBtn.setClickable(true);
                startButton.setClickable(true);
                activeCarWidget.setClickable(true);
                layoutAutoSecurity.setClickable(true);
                layoutProxLU.setClickable(true);
                if (Main.connectedCar != null) {
                    // The car image is loaded through the dialog builder using the car's key.
                    smartDialogBuilder.loadCarImage(myMainScreenCarImage, getActivity(), Main.connectedCar.getKey());
                }
            });
        }

    }

    /**
     * Stores the reading and starts a ProximityTask; AsyncTask.execute runs tasks one after
     * another by default, and each task posts its work back to the UI thread.
     */
    @Override
    public void RssiResponse(int rssi) {
        Rssi = rssi;
        new ProximityTask().execute();
    }

    /**
     * Runs on the UI thread, one call per RSSI reading. It adds the reading to the block and
     * averages when 170 readings are collected. Then, using the latest average, it may disable
     * proximity stop, lock or unlock, and start or stop the car. The commands themselves are gated
     * by OneOperation and the armed flags.
     */
    private void proximityOperation() {


        if (getActivity() != null)  {

            getActivity().runOnUiThread(() -> {

                // collect 170 samples, then act on their average
                if (rssi_count < 170) {

                    // Stores the reading and advances the count until the block is full.
                    rssiValues[rssi_count++] = Rssi;
                } else {
                    // Integer division truncates toward zero: a block summing to -13685 averages
                    // to -80 (-80.5 truncated).
                    if (rssi_count == 170) {


                        int old_rssi = average_rssi;
                        int sumRssi = 0;
                        for (int i = 0; i < rssi_count; i++) {
                            sumRssi = sumRssi + rssiValues[i];
                        }
                        average_rssi = sumRssi / 170;

                        // On the first block there is no previous average, so the old value is set
                        // equal to the new one and no smoothing is applied.
                        if (old_rssi == 0)
                            old_rssi = average_rssi;

                        // A drop of more than 9 is halved: old -60 and new -75 give a difference
                        // of 15, so the average becomes -75 + 7 = -68. Rises are taken in full.
                        if (old_rssi > average_rssi) {
                            int diff = average_rssi - old_rssi;
                            if (diff < 0)
                                diff = diff * (-1);

                            if (diff > 9) {
                                average_rssi = average_rssi + (diff / 2);
                            }
                        }

                        // The reading that triggered the average is stored as the first sample of
                        // the next block, leaving the count at 1.
                        rssi_count = 0;

                        // Updates the signal-strength icon from the new average.
                        setRssi(average_rssi);

                        rssiValues[rssi_count++] = Rssi;

                        // Below -80, proximity start and lock are armed again unless the user last
                        // acted manually; OneOperation is reopened in both cases.
                        if (average_rssi < -80) {
                            if (!isManualPressed) {
                                Main.fromProxStart = true;
                                Main.fromProxLock = true;
                            }
                            OneOperation = true;
                        }

                        // A strong enough signal arms proximity lock again by setting
                        // Main.fromProxUnlock, which the lock branch below requires.
                        if (average_rssi >= getRange(ProxUnlockRange)) {
                            if (!isManualPressed) {
                                Main.fromProxUnlock = true;
                            }
                        }

                        // For self-start cars, reaching the start threshold arms proximity stop.
                        if (Main.deviceStatus.isSelfStart()) {

                            if (average_rssi >= getRange(ProxStartRange)) {

                                if (!isManualPressed) {
                                    Main.fromProxStop = true;
                                }
                            }


                        }
                    }


                }


                // Checked on every reading using the last average. After a proximity stop, once
                // the average is more than 5 above the stop threshold (for example above -65 when
                // the threshold is -70), MKProxStopDisable is sent once and the start/stop flags
                // are reset.
                if (Main.deviceStatus.isSelfStart() && average_rssi > (getRange(ProxStopRange) + 5)) {
                    if (isProxStopDisable) {

                        isProxStopDisable = false;
                        OneOperation = true;
                        isStartProx = false;
                        isStopProx = true;
                        fromProxPushStartOff = true;

                        mkDevice.MKProxStopDisable();

                    }
                }

                //proximity lock/unlock
                if (Main.deviceStatus.isProximityLockUnlock()) {

                    // Runs on every reading with the last average, not only when a block
                    // completes.
                    if (OneOperation) {

                        // Locals shadow the Lock and Unlock fields; these hold RSSI thresholds
                        // from getRange, not distance steps.
                        int Lock = getRange(ProxLockRange);
                        int Unlock = getRange(ProxUnlockRange);


                        // Equal thresholds would make lock and unlock fire on the same reading, so
                        // steps 8 and 5 are used instead.
                        if (Lock == Unlock) {
                            Lock = getRange(8);
                            Unlock = getRange(5);

                        }

                        // Locks when the average is at or below the lock threshold, the average is
                        // non-zero, and Main.fromProxUnlock is set. Unlock is then armed and
                        // OneOperation closed until OperationsResponse 8 reopens it.
                        if (isLockProx) {
                            if (average_rssi <= Lock) {

                                if (average_rssi != 0) {
                                    if (Main.fromProxUnlock) {
                                        OneOperation = false;
                                        isManualPressed = false;
                                        isLockProx = false;
                                        isUnlockProx = true;
                                        Main.fromProxLock = true;
                                        mkDevice.MKLock();
                                    }
                                }
                            }
                        }

                        // Unlocks when the average is at or above the unlock threshold and
                        // Main.fromProxLock is set, then arms lock and closes OneOperation until
                        // status 9 arrives.
                        if (isUnlockProx) {
                            if (average_rssi >= Unlock) {

                                if (average_rssi != 0) {
                                    if (Main.fromProxLock) {
                                        isManualPressed = false;
                                        OneOperation = false;
                                        isLockProx = true;
                                        isUnlockProx = false;
                                        Main.fromProxUnlock = true;
                                        mkDevice.MKUnlock();
                                    }
                                }
                            }
                        }
                    }
                }

                if (Main.deviceStatus.isProximityStartStop()) {

                    if (OneOperation) {
                        // Proximity start/stop applies only at access levels 2 and 3;
                        // getCarDataModel() must be non-null here.
                        if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3 || Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2) {


                            int Start = getRange(ProxStartRange);
                            int Stop = getRange(ProxStopRange);

                            // Equal start and stop thresholds fall back to steps 3 and 8.
                            if (Start == Stop) {
                                Start = getRange(3);
                                Stop = getRange(8);

                            }

                            // Starts when the signal is at or above the start threshold and
                            // Main.fromProxStart is set, unless the engine is deactivated. A
                            // self-start car gets MKStart and a push-start car MKAccOn.
                            // OneOperation stays open, so stop remains possible.
                            if (isStartProx) {


                                if (average_rssi >= Start && average_rssi != 0) {

                                    if (Main.fromProxStart) {
                                        if(!Main.deviceStatus.isEngineDeactive()){

                                            isManualPressed = false;
                                            isProxStopDisable = false;
                                            isStartProx = false;

                                            Main.fromProxStop = true;
                                            isStopProx = true;

                                            if (Main.deviceStatus.isSelfStart()) {

                                                mkDevice.MKStart();
                                            } else {
                                                mkDevice.MKAccOn();
                                            }
                                        }
                                    }
                                }
                            }

                            // Stops when the signal is at or below the stop threshold and
                            // Main.fromProxStop is set. A self-start car gets MKProxStop and is
                            // flagged for the later stop-disable step. A push-start car gets
                            // MKAccOff only while power is off.
                            if (isStopProx) {
                                if (average_rssi <= Stop) {

                                    if (average_rssi != 0) {
                                        if (Main.fromProxStop) {
                                            if(!Main.deviceStatus.isEngineDeactive()){
                                                isProxStopDisable = true;
                                                isManualPressed = false;
                                                isStartProx = true;
                                                Main.fromProxStart = true;
                                                isStopProx = false;

                                                fromProxPushStartOff = true;


                                                if (Main.deviceStatus.isSelfStart()) {

                                                    mkDevice.MKProxStop();
                                                } else {
                                                    if(!Main.deviceStatus.isPower()){

                                                        mkDevice.MKAccOff();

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
            });
        }
    }


    /**
     * Chooses the signal icon by comparing the average against ranges from index 0 downward, so
     * the thresholds are expected in descending order. Index 0 to 2 give four bars, 3 to 5 three,
     * 6 to 7 two, and 8 to 10 one. Below index 10, Main.isRssiUiFlip is set, and the next reading
     * in range clears it again.
     */
    public void setRssi(int rssi) {

        getActivity().runOnUiThread(() -> {

            if (Main.connectedCar != null) {
                // The first comparison is strictly greater; the later ones accept equality.
                if (rssi > ranges[0]) {
                    if (Main.isRssiUiFlip) {
                        Main.isRssiUiFlip = false;
                        setConnectionStatus(6);
                    }

                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_4));

                } else if (rssi >= ranges[1]) {

                    if (Main.isRssiUiFlip) {
                        Main.isRssiUiFlip = false;
                        setConnectionStatus(6);
                    }
                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_4));

                } else if (rssi >= ranges[2]) {

                    if (Main.isRssiUiFlip) {
                        Main.isRssiUiFlip = false;
                        setConnectionStatus(6);
                    }

                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_4));

                } else if (rssi >= ranges[3]) {

                    if (Main.isRssiUiFlip) {
                        Main.isRssiUiFlip = false;
                        setConnectionStatus(6);
                    }

                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_3));

                } else if (rssi >= ranges[4]) {

                    if (Main.isRssiUiFlip) {
                        Main.isRssiUiFlip = false;
                        setConnectionStatus(6);
                    }

                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_3));

                } else if (rssi >= ranges[5]) {

                    if (Main.isRssiUiFlip) {
                        Main.isRssiUiFlip = false;
                        setConnectionStatus(6);
                    }

                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_3));

                } else if (rssi >= ranges[6]) {

                    if (Main.isRssiUiFlip) {
                        Main.isRssiUiFlip = false;
                        setConnectionStatus(6);
                    }

                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_2));

                } else if (rssi >= ranges[7]) {

                    if (Main.isRssiUiFlip) {
                        Main.isRssiUiFlip = false;
                        setConnectionStatus(6);
                    }

                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_2));

                } else if (rssi >= ranges[8]) {

                    if (Main.isRssiUiFlip) {
                        Main.isRssiUiFlip = false;
                        setConnectionStatus(6);
                    }

                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_1));

                } else if (rssi >= ranges[9]) {

                    if (Main.isRssiUiFlip) {
                        Main.isRssiUiFlip = false;
                        setConnectionStatus(6);
                    }

                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_1));

                } else if (rssi >= ranges[10]) {
                    act_Car_Signals.setImageDrawable(getResources().getDrawable(R.drawable.new_signal_1));

                } else {

                    Main.isRssiUiFlip = true;

                    setConnectionStatus(18);

                }
            }
        });
    }

    /**
     * Converts a distance step to an RSSI threshold: steps 1 to 10 read ranges[0] to ranges[9],
     * and any other value, 0 or 11 included, reads ranges[10]. For example, step 8 returns
     * ranges[7].
     */
    private int getRange(int distance) {
        switch (distance) {
            case 1:
                return ranges[0];

            case 2:
                return ranges[1];

            case 3:
                return ranges[2];

            case 4:
                return ranges[3];

            case 5:
                return ranges[4];

            case 6:
                return ranges[5];

            case 7:
                return ranges[6];

            case 8:
                return ranges[7];

            case 9:
                return ranges[8];

            case 10:
                return ranges[9];

            default:
                return ranges[10];
        }

    }

    /**
     * Closes the dialog only if one is showing, so it can be called more than once.
     */
    private void funDismissDialog() {

        if (smartDialogBuilder.isShowing()) {
            smartDialogBuilder.dismissDialog();
        }
    }

    /**
     * Status 0 is handled as a disconnect and status 1 as connecting; other statuses are ignored.
     */
    @Override
    public void ConnectionResponse(int status, final String response) {
        switch (status) {
            case 0:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A forced disconnect is remembered per user by writing "1" under
                        // force_Disconnect plus the user id.
                        if (Main.forceDisconnect) {
                            MobokeyApplication.sharedPref.writeValue(Constants.force_Disconnect + MobokeyApplication.userUId, "1");
                        }

                        // The car is saved as the last connected car, and its MAC is stored,
                        // before Main.connectedCar is cleared below; the disconnected view and the
                        // park location button read it afterwards.
                        if (Main.connectedCar != null) {
                            Main.lastConnectedCar = Main.connectedCar;
                            MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_LAST_CONNECTED, Main.lastConnectedCar.getMac());
                        }


                        notificationText.setText("Out of Range");
                        notificationText.setTextColor(getActivity().getResources().getColor(R.color.themeGray));
                        notificationText.setVisibility(View.VISIBLE);

                        setDisconnectResponse();


                        if (smartDialogBuilder != null && smartDialogBuilder.isShowing()) {
                            smartDialogBuilder.dismissDialog();
                        }

                        // Resets retry and connection flags so the next connection attempt starts
                        // clean, with RKCount back at 0.
                        Main.isRequestingForConn = false;
                        Main.RKCount = 0;
                        Main.isRssiUiFlip = false;
                        Main.connectedCar = null;
                        // A fresh DeviceStatus drops the old lock, accessory and proximity flags,
                        // so SetCarUI does not replay stale state on the next connection.
                        Main.deviceStatus = new DeviceStatus();

                        if (!Main.isConnectionTimeout) {
                            setConnectionStatus(2);
                        }
                        funDismissDialog();

                        // Auto-reconnection is triggered with 0 after a disconnect and with 1
                        // while connecting.
                        Main.isBleFinderCalled = true;
                        Main.autoReconnectionCall.autoReconnect(0);
                        Log.i("DISCONNECT_REQUEST", "Response from new active car profile ");

                    }
                });
                break;
            case 1:
                Log.d(TAG, "ConnectionResponse: Connecting");
                getActivity().runOnUiThread(() -> {
                    funDismissDialog();
                    Main.autoReconnectionCall.autoReconnect(1);
                });
                break;
            default:
                break;
        }
    }
    /**
     * Non-cancelable dialog that makes the user pick push start or self start, stores the choice
     * in isSelfStart, and then asks for confirmation. Answering "Not Sure" in the confirmation
     * reopens this dialog.
     */
    private void getCarType() {

        getActivity().runOnUiThread(() -> {

            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.car_type_dialoge);

            TextView merge_text = dialog.findViewById(R.id.tv_d_CT);
            merge_text.setText("Choose your car type");

            Button btnLeft = dialog.findViewById(R.id.btn_d_CTL);
            Button btnRight = dialog.findViewById(R.id.btn_d_CTR);

            btnLeft.setText("Push Start");
            btnRight.setText("Self Start");

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.show();

            btnLeft.setOnClickListener(view -> {
                isSelfStart = false;
                dialog.dismiss();
                confirmCarType();

            });

            btnRight.setOnClickListener(view -> {
                isSelfStart = true;
                dialog.dismiss();
                confirmCarType();
            });

        });
    }

    private void confirmCarType() {
        getActivity().runOnUiThread(() -> {

            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.car_type_dialoge);

            TextView TV = dialog.findViewById(R.id.tv_d_CT);
            TV.setText("Are you sure, you want to change Car Type?");

            Button left = dialog.findViewById(R.id.btn_d_CTL);
            Button right = dialog.findViewById(R.id.btn_d_CTR);

            left.setText("Sure");
            right.setText("Not Sure");

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.show();

            // "Sure" only logs the chosen type and closes the dialog.
            left.setOnClickListener(view -> {
                if (!isSelfStart) {
                    Log.d("CARTYPE", "onClick: Push Start");

                } else if (isSelfStart) {

                    Log.d("CARTYPE", "onClick: Self Start");

                }
                dialog.dismiss();
            });

            right.setOnClickListener(view -> {
                Snackbar.make(rootView, "Please choose your Car Type.", Snackbar.LENGTH_SHORT).show();
                dialog.dismiss();
                getCarType();

            });
        });
    }

    /**
     * Handles device result codes. SetCarUI also calls it with status values to redraw stored
     * state, so a case may run without any new device event and should only redraw and set flags.
     */
    @Override
    public void OperationsResponse(int status) {
        switch (status) {
            // A failed check increments RKCount and retries with the master key. RKCount is shared
            // with status -1 and reset to 0 on disconnect, so two retries are allowed: counts 0
            // and 1 retry, and a failure at count 2 disconnects and marks a timeout.
            case -2:
                getActivity().runOnUiThread(() -> {
                    Main.deviceStatus.setRegularKeyValid(false);
                    if (Main.RKCount == 2) {
                        mkDevice.MKDisconnect(false);
                        Main.isConnectionTimeout = true;
                        setConnectionStatus(16);
                    } else {
                        Main.RKCount++;
                        mkDevice.MKCheckMasterKeyForConnection(Main.connectionCredentials.getCarDataModel().getMasterKey());
                    }
                });
                break;

            // Same retry counter as status -2, but the retry checks the stored regular key.
            case -1:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setRegularKeyValid(false);
                        if (Main.RKCount == 2) {
                            mkDevice.MKDisconnect(false);
                            Main.isConnectionTimeout = true;
                            setConnectionStatus(16);
                        } else {
                            Main.RKCount++;
                            mkDevice.CheckRegularKey(Main.connectionCredentials.getCarDataModel().getRegularKey());
                        }
                    }
                });
                break;

            // Marks the master key invalid. A saved "newMasterKey" is retried first; without one,
            // the user is asked for the key. Exceptions in this step are swallowed.
            case 2:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setConnectionStatus(12);
                        Main.deviceStatus.setMasterKeyValid(false);
                        try {
                            String masterKey = getActivity().getSharedPreferences("MasterKeyPref", 0).getString("newMasterKey", null);
                            if (masterKey != null) {
                                newMasterKey = masterKey;
                                mkDevice.MKCheckMasterKeyForConnection(masterKey);
                            } else {
                                dialogCheckMasterKey();
                            }
                        } catch (Exception e) {
                        }

                    }
                });
                break;

            case 3:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Main.deviceStatus.setMasterKeyValid(true);
                        Main.isRequestingForConn = false;

                        // The key that passed is saved with commit(), which writes synchronously,
                        // so a later failure can retry it.
                        SharedPreferences.Editor editor = masterKeyPref.edit();
                        editor.putString("newMasterKey", newMasterKey);
                        editor.commit();

                        // After key validation and before any car is marked connected, the device
                        // status is requested.
                        if (Main.connectedCar == null) {
                            mkDevice.MKStatus();
                            setConnectionStatus(1);


                        }
                    }
                });
                break;

            // Regular key accepted: same follow-up as status 3, without saving a key.
            case 1:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Main.deviceStatus.setRegularKeyValid(true);
                        Main.isRequestingForConn = false;

                        if (Main.connectedCar == null) {
                            mkDevice.MKStatus();
                            setConnectionStatus(1);
                        }
                    }
                });
                break;

            // Regular key rejected: the connection is closed.
            case 0:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setRegularKeyValid(false);

                        setConnectionStatus(13);
                        mkDevice.MKDisconnectAndClose(false);
                    }
                });
                break;
            // Lock confirmed: the lock button is drawn active and unlock greyed. Proximity unlock
            // is armed and OneOperation reopened, so the next proximity action can only be an
            // unlock.
            case 8:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        lockBtn.setBackground(null);
                        lockBtnLogo.setImageDrawable(null);

                        Main.deviceStatus.setLock(true);
                        Main.deviceStatus.setUnlock(false);

                        isLockProx = false;
                        isUnlockProx = true;
                        OneOperation = true;

                        unlockBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.main_activity_lock_btn_shape_disable, null));
                        unLockBtnLogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.final_unlock_unable_ic,null));

                        lockBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.main_activity_lock_btn_shape, null));
                        lockBtnLogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.final_lock_ic,null));
                    }
                });
                break;

            // Unlock confirmed: mirror of status 8, arming proximity lock.
            case 9:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        unlockBtn.setBackground(null);
                        unLockBtnLogo.setImageDrawable(null);

                        Main.deviceStatus.setLock(false);
                        Main.deviceStatus.setUnlock(true);

                        isLockProx = true;
                        isUnlockProx = false;
                        OneOperation = true;


                        unlockBtn.setBackground(getResources().getDrawable(R.drawable.unlock_btn_shape));
                        unLockBtnLogo.setImageDrawable(getResources().getDrawable(R.drawable.final_unlock_ic));
                        lockBtn.setBackground(getResources().getDrawable(R.drawable.main_activity_lock_btn_shape_disable));
                        lockBtnLogo.setImageDrawable(getResources().getDrawable(R.drawable.final_lock_unable));


                    }
                });

                break;
            // Engine deactivated; at level 2 the start button shows the activate-engine icon for
            // self-start cars and the smart-key-on icon for push-start cars.
            case 10:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setEngineDeactive(true);
                        setSecurityButtonState();


                        if (Main.connectionCredentials.getCarDataModel() != null) {
                            if (Main.connectionCredentials.getCarDataModel().getAccessLevel() != 3) {

                                if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2) {

                                    if (Main.deviceStatus != null) {
                                        if (Main.deviceStatus.isSelfStart()) {

                                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.activate_engine_state_updated));

                                        } else {
                                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.active_smartkeyon_updated));
                                        }
                                    }
                                }

                            }
                        }

                    }
                });
                break;
            // Engine reactivated; only level 2 self-start cars change the start button icon here.
            case 11:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setEngineDeactive(false);

                        setSecurityButtonState();

                        if (Main.connectionCredentials.getCarDataModel() != null) {
                            if (Main.connectionCredentials.getCarDataModel().getAccessLevel() != 3) {
                                if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2) {
                                    if (Main.deviceStatus != null) {
                                        if (Main.deviceStatus.isSelfStart()) {

                                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.deactivate_engine_state_updated));

                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                break;

            // Statuses 25 and 26 set the car type (25 push start, 26 self start) and clear
            // accessory, power and start flags; at level 3 the start button shows the all-off
            // state.
            case 25:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setSelfStart(false);
                        Main.deviceStatus.setAcc(false);
                        Main.deviceStatus.setPower(false);
                        Main.deviceStatus.setStart(false);


                        if (Main.connectionCredentials.getCarDataModel() != null) {
                            if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {

                                layoutAutoSecurity.setVisibility(View.VISIBLE);
                                startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_p_all_off));
                            }


                        }



                    }
                });
                break;

            case 26:

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Main.deviceStatus.setSelfStart(true);
                        Main.deviceStatus.setAcc(false);
                        Main.deviceStatus.setPower(false);
                        Main.deviceStatus.setStart(false);
                        if (Main.connectionCredentials.getCarDataModel() != null) {
                            if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {

                                layoutAutoSecurity.setVisibility(View.VISIBLE);

                                // For self-start, the all-off art is set as the background and the
                                // image cleared, unlike the push-start case, which sets the image.
                                startButton.setImageDrawable(null);
                                startButton.setBackgroundResource(R.drawable.ic_s_all_off);

                            }
                        }

                    }
                });
                break;

            // Statuses 27 to 30 set proximity lock/unlock and start/stop on or off; ProxLU_OnOff
            // and ProxSS_OnOff then re-arm or disarm the flags used by proximityOperation.
            case 27:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setProximityLockUnlock(true);

                        if (Main.connectedCar != null) {
                            ProxLU_OnOff();
                        }
                        setProximityButtonState();


                    }
                });
                break;

            case 28:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setProximityLockUnlock(false);
                        if (Main.connectedCar != null) {
                            ProxLU_OnOff();
                        }
                        setProximityButtonState();
                    }
                });
                break;

            case 29:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setProximityStartStop(true);


                        if (Main.connectedCar != null) {
                            ProxSS_OnOff();
                        }
                        setProximityButtonState();


                    }
                });
                break;

            case 30:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setProximityStartStop(false);
                        if (Main.connectedCar != null) {

                            ProxSS_OnOff();
                        }
                        setProximityButtonState();
                    }
                });
                break;

            // Statuses 21 to 24 set auto lock and auto engine deactivation on or off and redraw
            // the security logo.
            case 21:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAutoLock(true);
                        setSecurityButtonState();

                    }
                });
                break;

            case 22:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAutoLock(false);
                        setSecurityButtonState();

                    }
                });
                break;

            case 23:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAutoEngineDeacive(true);
                        setSecurityButtonState();

                    }
                });
                break;

            case 24:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAutoEngineDeacive(false);
                        setSecurityButtonState();

                    }
                });
                break;


            // Accessories on. At level 3 the pressed tint is cleared; for a push-start car
            // proximity stop is armed and the smart-key-on icon shown.
            case 12:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        Main.deviceStatus.setAcc(true);
                        if (Main.connectionCredentials.getCarDataModel() != null) {
                            if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {

                                startButton.setBackgroundTintList(null);
                                if (!Main.deviceStatus.isSelfStart()) {
                                    isStartProx = false;
                                    isStopProx = true;
                                    OneOperation = true;

                                    startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_p_smartkey_on));
                                } else {
                                    startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_s_acc_on));
                                }

                            }else{
                                // Below level 3 only push-start cars change the icon here.
                                startButton.setBackgroundTintList(null);
                                if (!Main.deviceStatus.isSelfStart()) {
                                    startButton.setImageDrawable(getResources().getDrawable(R.drawable.deactivate_smartkeyoff_updated));
                                }
                            }
                        }
                    }
                });
                break;

            // Accessories off. At level 3 a push-start car also clears power and start and arms
            // proximity start. Below level 3 a push-start car is armed for proximity start with
            // the smart-key-on icon.
            case 13:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAcc(false);

                        if (Main.connectionCredentials.getCarDataModel() != null) {
                            if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {
                                startButton.setBackgroundTintList(null);
                                if (!Main.deviceStatus.isSelfStart()) {
                                    Main.deviceStatus.setPower(false);
                                    Main.deviceStatus.setStart(false);


                                    isPushPowerOn = false;
                                    isStartProx = true;
                                    isStopProx = false;
                                    OneOperation = true;
                                    isProxStopDisable = false;

                                    startButton.setImageDrawable(null);
                                    startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_p_all_off));
                                } else {
                                    startButton.setImageDrawable(null);
                                    startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_s_all_off));
                                }

                            } else {
                                if (!Main.deviceStatus.isSelfStart()) {
                                    isStartProx = true;
                                    isStopProx = false;
                                    Log.i(TAG, "run: +1950");
                                    OneOperation = true;

                                    startButton.setImageDrawable(null);
                                    startButton.setImageDrawable(getResources().getDrawable(R.drawable.active_smartkeyon_updated));

                                }
                            }
                        }
                    }
                });
                break;
            // Power on at level 3: accessories and power are both marked on.
            case 14:

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Main.connectionCredentials.getCarDataModel() != null) {
                            if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {

                                startButton.setBackgroundTintList(null);
                                Main.deviceStatus.setAcc(true);
                                Main.deviceStatus.setPower(true);

                                startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_s_power_on));
                            }
                        }
                    }
                });
                break;
            // All off at level 3. For self-start cars, a pending proximity stop-disable is cleared
            // and proximity start is armed again.
            case 15:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Main.connectionCredentials.getCarDataModel() != null) {
                            if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {


                                startButton.setBackgroundTintList(null);

                                if (Main.deviceStatus.isSelfStart()) {

                                    if (isProxStopDisable) {
                                        isStartProx = true;

                                        isProxStopDisable = false;

                                        Main.fromProxStart = true;
                                        isStopProx = false;

                                        fromProxPushStartOff = true;

                                    }


                                    Main.deviceStatus.setAcc(false);

                                    isStartProx = true;
                                    isStopProx = false;
                                    OneOperation = true;
                                }
                                // Power and start are cleared for both car types.
                                Main.deviceStatus.setPower(false);

                                Main.deviceStatus.setStart(false);
                                if (Main.deviceStatus.isSelfStart()) {

                                    startButton.setImageDrawable(null);
                                    startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_s_all_off));
                                } else {
                                    startButton.setImageDrawable(null);

                                    startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_p_all_off));
                                }
                            }
                        }

                    }
                });
                break;
            // Engine started: proximity stop is armed. Level 3 shows the running icon and level 2
            // the deactivate-engine icon; getCarDataModel() must be non-null for these checks.
            case 16:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        startButton.setBackgroundTintList(null);
                        startButton.setBackgroundResource(0);

                        startButton.setImageDrawable(null);
                        Main.deviceStatus.setStart(true);
                        isStartProx = false;
                        isStopProx = true;
                        OneOperation = true;

                        if (Main.connectionCredentials != null && Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {
                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_s_start_drawable));
                        } else if (Main.connectionCredentials != null && Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2) {
                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.deactivate_engine_state_updated));

                        }
                    }
                });
                break;
            // Push power on for deviceModel_3 cars: power, start and accessories are all marked
            // on.
            case 17:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Main.connectionCredentials.getCarDataModel() != null) {
                            if (Main.connectionCredentials.getCarDataModel().getDeviceModel().equals(Constants.deviceModel_3)) {
                                startButton.setBackgroundTintList(null);
                                Main.deviceStatus.setPower(true);
                                Main.deviceStatus.setStart(true);
                                Main.deviceStatus.setAcc(true);
                                startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_p_power_on));
                                // The push-power command is done: the button takes the press again
                                startButton.setEnabled(true);
                            }
                        }
                    }
                });
                break;
            // Push power off for deviceModel_3 cars: power and start are cleared and the
            // smart-key-on icon shown.
            case 18:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Main.connectionCredentials.getCarDataModel() != null) {
                            if (Main.connectionCredentials.getCarDataModel().getDeviceModel().equals(Constants.deviceModel_3)) {
                                startButton.setBackgroundTintList(null);
                                Main.deviceStatus.setPower(false);
                                Main.deviceStatus.setStart(false);
                                startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_p_smartkey_on));
                            }
                        }
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Shows a message for one second; with isPlus true, "Hold to Start" follows for another
     * second. Each call schedules its own hide, so an earlier call's timer can hide a newer
     * message early.
     */
    public void setPressClickResponse(String text,boolean isPlus) {

        notificationText.setText(text);
        notificationText.setVisibility(View.VISIBLE);

        new Handler().postDelayed(() -> {

            notificationText.setVisibility(View.GONE);
            if(isPlus){
                notificationText.setText("Hold to Start");
                notificationText.setVisibility(View.VISIBLE);

                new Handler().postDelayed(() -> {
                    notificationText.setVisibility(View.GONE);

                }, 1000);
            }
        }, 1000);


    }

    /**
     * Keeps the message for four seconds, matching the fallback delay used after push power on.
     */
    public void setPressClickResponseOperationMode(String text,boolean isPlus) {

        notificationText.setText(text);
        notificationText.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> {
            notificationText.setVisibility(View.GONE);
        }, 4000);


    }

    /**
     * With settingLock 0 and a connected car, this lays out trunk, proximity and security controls
     * from owner status, access level and device model. It then replays device state and loads the
     * proximity ranges. Without a car, it handles an external disconnect and, if a device was just
     * picked, validates access or connects.
     */
    private void setMyCarViewAtStart(final int settingLock) {

        getActivity().runOnUiThread(() -> {

            if (settingLock == 0) {
                if (Main.connectedCar != null) {

                    // The trunk button is shown when the stored trunk preference is "1".
                    String isTrunk = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK, "0");
                    if (Main.deviceModel.equals(Constants.deviceModel_3) && Main.deviceModel.equals(Constants.deviceModel_5)) {
                        if (isTrunk.equals("1")) {
                            btnTrunk.setVisibility(View.VISIBLE);
                        } else {
                            btnTrunk.setVisibility(View.GONE);
                        }
                    }

                    // For owners the access level on the credentials is overwritten from the model
                    // (2 for deviceModel_1, _2 and _5, 3 otherwise). SetCarUI, AccPower and
                    // proximity later read this value.
                    if (Main.connectionCredentials.getIsOwner()) {
                        if (Main.deviceModel.equals(Constants.deviceModel_1)) {

                            btnTrunk.setVisibility(View.GONE);

                            Main.deviceStatus.setProximityLockUnlock(false);
                            Main.deviceStatus.setProximityStartStop(false);

                            btnTrunk.setVisibility(View.GONE);
                            Main.connectionCredentials.getCarDataModel().setAccessLevel(2);

                        } else {
                            if (Main.deviceModel.equals(Constants.deviceModel_2)) {
                                btnTrunk.setVisibility(View.GONE);

                                if(Main.deviceStatus.isSelfStart()){
                                    Main.deviceStatus.setProximityStartStop(false);
                                }
                                btnTrunk.setVisibility(View.GONE);
                                Main.connectionCredentials.getCarDataModel().setAccessLevel(2);

                            } else {
                                if (Main.deviceModel.equals(Constants.deviceModel_5)) {


                                    String trunkAvailability = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK, "0");

                                    if (trunkAvailability.equals("1")) {

                                        btnTrunk.setVisibility(View.VISIBLE);

                                    } else {
                                        btnTrunk.setVisibility(View.GONE);
                                    }

                                    if(Main.deviceStatus.isSelfStart()){
                                        Main.deviceStatus.setProximityStartStop(false);
                                    }
                                    Main.connectionCredentials.getCarDataModel().setAccessLevel(2);

                                } else {
                                    String carTrunkAvailability = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK, "0");

                                    Main.connectionCredentials.getCarDataModel().setAccessLevel(3);

                                    if (carTrunkAvailability.equals("1")) {

                                        btnTrunk.setVisibility(View.VISIBLE);

                                    } else {
                                        btnTrunk.setVisibility(View.GONE);
                                    }


                                }
                            }


                        }
                        // Owners get the start button layout for their actual model.
                        UIAccess(Main.deviceModel);

                    } else if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 1) {
                        // Level 1 non-owners get the start button layout picked by substitute
                        // model keys: deviceModel_1 uses the deviceModel_6 layout (button
                        // disabled, proximity hidden), and the others use the deviceModel_1
                        // layout.
                        if (Main.deviceModel.equals(Constants.deviceModel_1)) {

                            Main.deviceStatus.setProximityLockUnlock(false);
                            Main.deviceStatus.setProximityStartStop(false);

                            layoutProxLU.setVisibility(View.GONE);
                            btnTrunk.setVisibility(View.GONE);
                            layoutAutoSecurity.setVisibility(View.VISIBLE);

                            UIAccess(Constants.deviceModel_6);


                        } else {
                            if (Main.deviceModel.equals(Constants.deviceModel_2)) {
                                btnTrunk.setVisibility(View.GONE);

                                Main.deviceStatus.setProximityStartStop(false);
                                layoutProxLU.setVisibility(View.VISIBLE);
                                layoutAutoSecurity.setVisibility(View.VISIBLE);

                                UIAccess(Constants.deviceModel_1);


                            } else {
                                if (Main.deviceModel.equals(Constants.deviceModel_5)) {


                                    String trunkAvailability = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK, "0");

                                    if (trunkAvailability.equals("1")) {

                                        btnTrunk.setVisibility(View.VISIBLE);

                                    } else {
                                        btnTrunk.setVisibility(View.GONE);
                                    }

                                    Main.deviceStatus.setProximityStartStop(false);
                                    layoutProxLU.setVisibility(View.VISIBLE);
                                    layoutAutoSecurity.setVisibility(View.VISIBLE);
                                    UIAccess(Constants.deviceModel_1);

                                } else {
                                    String carTrunkAvailability = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK, "0");


                                    if (carTrunkAvailability.equals("1")) {

                                        btnTrunk.setVisibility(View.VISIBLE);

                                    } else {
                                        btnTrunk.setVisibility(View.GONE);
                                    }

                                    layoutProxLU.setVisibility(View.VISIBLE);
                                    layoutAutoSecurity.setVisibility(View.VISIBLE);

                                    UIAccess(Constants.deviceModel_1);

                                }
                            }

                        }


                    } else {
                        // Level 2 non-owners: deviceModel_1 uses the deviceModel_6 layout; the
                        // others use the deviceModel_2 layout, and self-start cars have proximity
                        // start/stop turned off.
                        if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2) {
                            if (Main.deviceModel.equals(Constants.deviceModel_1)) {

                                Main.deviceStatus.setProximityLockUnlock(false);
                                Main.deviceStatus.setProximityStartStop(false);

                                layoutProxLU.setVisibility(View.GONE);
                                btnTrunk.setVisibility(View.GONE);
                                layoutAutoSecurity.setVisibility(View.VISIBLE);

                                UIAccess(Constants.deviceModel_6);

                            } else {
                                if (Main.deviceModel.equals(Constants.deviceModel_2)) {
                                    btnTrunk.setVisibility(View.GONE);

                                    if(Main.deviceStatus.isSelfStart()){
                                        Main.deviceStatus.setProximityStartStop(false);
                                    }
                                    layoutAutoSecurity.setVisibility(View.VISIBLE);

                                    layoutProxLU.setVisibility(View.VISIBLE);
                                    UIAccess(Constants.deviceModel_2);

                                } else {
                                    if (Main.deviceModel.equals(Constants.deviceModel_5)) {


                                        String trunkAvailability = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK, "0");


                                        if (trunkAvailability.equals("1")) {

                                            btnTrunk.setVisibility(View.VISIBLE);

                                        } else {
                                            btnTrunk.setVisibility(View.GONE);
                                        }
                                        if(Main.deviceStatus.isSelfStart()){
                                            Main.deviceStatus.setProximityStartStop(false);
                                        }
                                        layoutAutoSecurity.setVisibility(View.VISIBLE);
                                        layoutProxLU.setVisibility(View.VISIBLE);
                                        UIAccess(Constants.deviceModel_2);

                                    } else {
                                        String carTrunkAvailability = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK, "0");

                                        if (carTrunkAvailability.equals("1")) {

                                            btnTrunk.setVisibility(View.VISIBLE);

                                        } else {
                                            btnTrunk.setVisibility(View.GONE);
                                        }

                                        layoutProxLU.setVisibility(View.VISIBLE);
                                        layoutAutoSecurity.setVisibility(View.VISIBLE);
                                        UIAccess(Constants.deviceModel_2);

                                    }
                                }

                            }
                        } else {
                            if (Main.deviceModel.equals(Constants.deviceModel_1)) {

                                Main.deviceStatus.setProximityLockUnlock(false);
                                Main.deviceStatus.setProximityStartStop(false);

                                layoutProxLU.setVisibility(View.GONE);
                                btnTrunk.setVisibility(View.GONE);
                                layoutAutoSecurity.setVisibility(View.VISIBLE);

                            } else if (Main.deviceModel.equals(Constants.deviceModel_2)) {
                                btnTrunk.setVisibility(View.GONE);
                            } else {
                                if (Main.deviceModel.equals(Constants.deviceModel_5)) {

                                    String trunkAvailability = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK, "0");

                                    if (trunkAvailability.equals("1")) {

                                        btnTrunk.setVisibility(View.VISIBLE);

                                    } else {
                                        btnTrunk.setVisibility(View.GONE);
                                    }

                                } else {
                                    String carTrunkAvailability = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_TRUNK, "0");

                                    if (carTrunkAvailability.equals("1")) {

                                        btnTrunk.setVisibility(View.VISIBLE);

                                    } else {
                                        btnTrunk.setVisibility(View.GONE);
                                    }
                                    layoutProxLU.setVisibility(View.VISIBLE);
                                    layoutAutoSecurity.setVisibility(View.VISIBLE);
                                    // Non-owners at other levels use the deviceModel_3 layout only
                                    // for models outside 1, 2 and 5.
                                    UIAccess(Constants.deviceModel_3);

                                }
                            }
                        }
                    }
                    // Runs after the access level is settled, because SetCarUI picks replay codes
                    // by level; UpdateRanges needs the connected car and loads the proximity
                    // thresholds.
                    SetCarUI();
                    UpdateRanges();
                    if (Main.connectionCredentials.getIsOwner()) {
                        if (Main.deviceModel.equals(Constants.deviceModel_1)) {

                            layoutProxLU.setVisibility(View.GONE);


                        }else if(Main.deviceModel.equals(Constants.deviceModel_2)){

                            layoutAutoSecurity.setVisibility(View.VISIBLE);
                            layoutProxLU.setVisibility(View.VISIBLE);

                        } else {
                            layoutProxLU.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // An external disconnect clears the connected car and shuts down the location
                    // scheduler if it was running.
                    if (Main.otherDisconnection) {
                        Main.otherDisconnection = false;
                        Main.connectedCar = null;
                        if (Main.locationScheduler) {
                            Main.locationScheduler = false;
                            Main.scheduler.shutdown();
                        }
                        setConnectionStatus(2);

                    }
                    UIAccess(Main.deviceModel);

                    // Main.isDeviceHolder marks a device chosen for connection; it is consumed
                    // once and set back to false after the attempt.
                    if (Main.isDeviceHolder) {
                        if (Main.connectionCredentials != null) {
                            Log.d(TAG, "onResume: owner ==  " + Main.connectionCredentials.getIsOwner());
                            showInfo(true);

                            if (!Main.connectionCredentials.getIsOwner()) {
                                Log.d(TAG, "onResume:  point 2 sharing");
                                // A shared car's access time is validated over the network, using
                                // the car id stored under CURRENT_SHARE_CAR_ID, instead of
                                // connecting directly.
                                if (!makeConnectionAsOwner) {
                                    if (MobokeyApplication.haveNetworkConnection(getActivity())) {

                                        funCarNotConnectedToast("Validate Time");

                                        updateCarDetails.getCarAccessTime(MobokeyApplication.sharedPref.readValue(Constants.CURRENT_SHARE_CAR_ID, ""));

                                        setConnectionStatus(0);
                                    } else {

                                        // Repeats the connectivity check with ConnectivityManager
                                        // before showing the no-internet toast.
                                        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                                        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                                        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                                        if ((mobileNetwork != null && mobileNetwork.getState() == NetworkInfo.State.CONNECTED) || (wifiNetwork != null && wifiNetwork.getState() == NetworkInfo.State.CONNECTED)) {

                                            funCarNotConnectedToast("Validate Time");

                                            updateCarDetails.getCarAccessTime(MobokeyApplication.sharedPref.readValue(Constants.CURRENT_SHARE_CAR_ID, ""));

                                            setConnectionStatus(0);
                                        } else {

                                            funCarNotConnectedToast("Internet is not available!");

                                            setConnectionStatus(0);
                                        }
                                    }
                                }
                            } else {
                                Log.d(TAG, "shareid == " + MobokeyApplication.sharedPref.readValue(Constants.CURRENT_SHARE_CAR_ID, ""));
                                // Owners connect at once with the stored credentials.
                                requestForConnection(Main.connectionCredentials);
                            }
                            Main.isDeviceHolder = false;
                        } else {
                            funCarNotConnectedToast("Didn't get Device");

                        }

                    }


                }
            }
        });

    }

    /**
     * Sets the start button's state and icon from a model key and the car type. Ownership is
     * decided by comparing the car's owner id with the current user id, not by the credentials'
     * owner flag. The deviceModel_6 branch sets views directly instead of posting, so it must run
     * on the UI thread.
     */
    private void UIAccess(String deviceModel) {
        if(Main.connectedCar!= null) {
            if (Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                if (deviceModel.equals(Constants.deviceModel_1)) {
                    getActivity().runOnUiThread(() -> {

                        startButton.setEnabled(true);
                        startButton.setClickable(true);

                        if (Main.deviceStatus.isSelfStart()) {
                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.activate_engine_state_updated));

                        } else {
                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.deactivate_smartkeyoff_updated));

                        }
                    });

                } else if (deviceModel.equals(Constants.deviceModel_2)) {
                    getActivity().runOnUiThread(() -> {


                        startButton.setEnabled(true);
                        startButton.setClickable(true);
                        if (Main.deviceStatus.isSelfStart()) {

                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.deactivate_engine_state_updated));

                        } else {

                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.deactivate_smartkeyoff_updated));
                        }
                    });
                } else if (deviceModel.equals(Constants.deviceModel_3)) {
                    getActivity().runOnUiThread(() -> {

                        startButton.setEnabled(true);
                        startButton.setClickable(true);
                        if (Main.deviceStatus.isSelfStart()) {
                            startButton.setImageDrawable(null);

                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_s_all_off));
                        } else {
                            startButton.setImageDrawable(null);

                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_p_all_off));
                        }
                    });
                } else if (deviceModel.equals(Constants.deviceModel_5)) {
                    getActivity().runOnUiThread(() -> {
                        startButton.setEnabled(true);
                        startButton.setClickable(true);
                        if (Main.deviceStatus.isSelfStart()) {
                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.deactivate_engine_state_updated));
                        } else {
                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.deactivate_smartkeyoff_updated));
                        }
                    });
                }
            } else {
                // Non-owner deviceModel_1 and deviceModel_6 layouts disable the start button and
                // show the logo; they differ only in whether proximity is shown.
                if(deviceModel.equals(Constants.deviceModel_1)){
                    getActivity().runOnUiThread(() -> {
                        startButton.setEnabled(false);
                        startButton.setClickable(false);
                        startButton.setImageDrawable(getResources().getDrawable(R.drawable.mk_white_rounded_logo));

                        layoutProxLU.setVisibility(View.VISIBLE);
                        layoutAutoSecurity.setVisibility(View.VISIBLE);
                    });

                }else if(deviceModel.equals(Constants.deviceModel_6)){

                    startButton.setEnabled(false);
                    startButton.setClickable(false);
                    startButton.setImageDrawable(getResources().getDrawable(R.drawable.mk_white_rounded_logo));
                    layoutProxLU.setVisibility(View.GONE);
                    layoutAutoSecurity.setVisibility(View.VISIBLE);
                } else if(deviceModel.equals(Constants.deviceModel_2)){
                    getActivity().runOnUiThread(() -> {

                        startButton.setEnabled(true);
                        startButton.setClickable(true);
                        layoutAutoSecurity.setVisibility(View.VISIBLE);

                        if (Main.deviceStatus.isSelfStart()) {
                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.activate_engine_state_updated));

                        } else {
                            layoutAutoSecurity.setVisibility(View.VISIBLE);
                            startButton.setImageDrawable(getResources().getDrawable(R.drawable.deactivate_smartkeyoff_updated));
                        }
                    });
                }else if(deviceModel.equals(Constants.deviceModel_3)){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            startButton.setEnabled(true);
                            startButton.setClickable(true);
                            layoutAutoSecurity.setVisibility(View.VISIBLE);

                            if (Main.deviceStatus.isSelfStart()) {
                                startButton.setImageDrawable(null);

                                startButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_s_all_off));
                            } else {
                                startButton.setImageDrawable(null);

                                startButton.setImageDrawable(getResources().getDrawable(R.drawable.deactivate_smartkeyoff_updated));
                            }
                        }
                    });

                }
            }
        }

    }

    private void setConnectionStatus(final int carStatus) {
        getActivity().runOnUiThread(() -> {
        });
    }
    /**
     * Marks the action as manual and clears Main.fromProxLock, so proximity unlock waits until it
     * is re-armed; the lock state is queried from the device one second later.
     */
    void LockCar(){
        isManualPressed = true;
        Main.fromProxLock = false;
        mkDevice.MKLock();

        new Handler().postDelayed(() -> mkDevice.MKGetLock(), 1000);
    }
    /**
     * Mirror of LockCar: clears Main.fromProxUnlock and queries the unlock state after one second.
     */
    void UnlockCar(){
        isManualPressed = true;
        Main.fromProxUnlock = false;

        mkDevice.MKUnlock();

        new Handler().postDelayed(() -> mkDevice.MKGetUnlock(), 1000);
    }

    /**
     * Redraws the screen by replaying Main.deviceStatus through OperationsResponse codes, so
     * initial drawing and live device updates share the same code. For example, a level 3
     * self-start car with power on that is not started replays 14. The opacity and the security
     * and proximity logos are updated afterwards.
     */
    private void SetCarUI(){

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Main.connectionCredentials.getCarDataModel() != null) {
                    if (Main.deviceStatus.isLock()) {
                        OperationsResponse(8);
                    }
                    if (Main.deviceStatus.isUnlock()) {
                        OperationsResponse(9);
                    }
                    if (Main.deviceStatus.isSelfStart()) {
                        if (Main.deviceStatus.isEngineDeactive()) {

                            OperationsResponse(10);
                        } else {
                            OperationsResponse(11);
                        }
                    }

                    // At level 3 the replay code follows the state order start, power,
                    // accessories, with all off last; push-start cars use 17, 12 or 13.
                    if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 3) {
                        if (Main.deviceStatus.isSelfStart()) {
                            layoutAutoSecurity.setVisibility(View.VISIBLE);

                            if (Main.deviceStatus.isStart()) {
                                OperationsResponse(16);

                            } else {
                                if (Main.deviceStatus.isPower()) {

                                    OperationsResponse(14);

                                } else {
                                    if (Main.deviceStatus.isAcc()) {
                                        OperationsResponse(12);

                                    } else {
                                        OperationsResponse(15);

                                    }

                                }
                            }

                        } else {
                            if (!Main.deviceStatus.isSelfStart()) {
                                layoutAutoSecurity.setVisibility(View.VISIBLE);
                                if (Main.deviceStatus.isPower()) {


                                    OperationsResponse(17);
                                } else {
                                    if (Main.deviceStatus.isAcc()) {
                                        OperationsResponse(12);

                                    } else {
                                        OperationsResponse(13);

                                    }

                                }
                            }


                        }
                    } else if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2 || Main.connectionCredentials.getCarDataModel().getAccessLevel() == 1) {

                        if (Main.deviceModel.equals(Constants.deviceModel_3)) {


                        } else {
                            if (Main.deviceModel.equals(Constants.deviceModel_1) || Main.connectionCredentials.getCarDataModel().getAccessLevel() == 1) {

                                layoutAutoSecurity.setVisibility(View.VISIBLE);
                            }

                            // At level 2, outside deviceModel_3, only the accessory state is
                            // replayed; level 1 has no start-button replay.
                            if (Main.connectionCredentials.getCarDataModel().getAccessLevel() == 2) {

                                if (Main.deviceStatus.isAcc()) {
                                    OperationsResponse(12);

                                } else {
                                    OperationsResponse(13);

                                }
                            }

                        }
                    }

                }
            }
        });
        if (Main.isAppMode) {
            funMakeButtonColorNormal();
        } else {
            funMakeButtonColorFaint();
        }

        setSecurityButtonState();
        setProximityButtonState();


    }
    /**
     * The proximity logo is lit when a proximity feature is on; at level 1 only lock/unlock
     * counts, since start/stop is not offered there.
     */
    public void setProximityButtonState(){

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Main.connectionCredentials.getCarDataModel() != null) {
                    if (Main.connectionCredentials.getCarDataModel().getAccessLevel() != 1) {

                        if (Main.deviceStatus.isProximityLockUnlock() || Main.deviceStatus.isProximityStartStop()) {

                            proximityLogo.setImageDrawable(getResources().getDrawable(R.drawable.auto_lock_resize));

                        } else {
                            proximityLogo.setImageDrawable(getResources().getDrawable(R.drawable.auto_proximity_disable));

                        }
                    } else {
                        if (Main.deviceStatus.isProximityLockUnlock()) {
                            proximityLogo.setImageDrawable(getResources().getDrawable(R.drawable.auto_lock_resize));

                        } else {
                            proximityLogo.setImageDrawable(getResources().getDrawable(R.drawable.auto_proximity_disable));

                        }

                    }
                }
            }
        });


    }
    /**
     * The security logo is lit when auto lock or auto engine deactivation is on; at level 1 only
     * auto lock counts.
     */
    public void setSecurityButtonState(){

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (Main.connectionCredentials.getCarDataModel() != null) {
                    if (Main.connectionCredentials.getCarDataModel().getAccessLevel() != 1) {

                        layoutAutoSecurity.setBackgroundTintList(null);

                        if ((Main.deviceStatus.isAutoEngineDeacive()) || (Main.deviceStatus.isAutoLock())) {

                            securityLULogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_main_activity_autosecurity_icon));

                        } else {

                            securityLULogo.setImageDrawable(getResources().getDrawable(R.drawable.auto_security_disable));

                        }

                    } else if (Main.deviceStatus.isAutoLock()) {

                        securityLULogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_main_activity_autosecurity_icon));

                    } else {

                        securityLULogo.setImageDrawable(getResources().getDrawable(R.drawable.auto_security_disable));
                    }
                }
            }
        });


    }

    /**
     * Asks for a four-digit numeric master key. A valid entry is checked with the device and kept
     * in newMasterKey, so status 3 can save it. A wrong length or Cancel closes the connection.
     */
    public void dialogCheckMasterKey() {
        getActivity().runOnUiThread(new Runnable() {
            @Override

            public void run() {

                setConnectionStatus(4);

                Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_single_key);

                TextInputLayout tvKey = dialog.findViewById(R.id.til_single_key);
                EditText keyEditText = dialog.findViewById(R.id.et_singleKey);
                // The length filter caps input at 4 and the number input type limits it to digits.
                keyEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                keyEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

                tvKey.setHint("Enter Master Key");

                Button btnSubmit = dialog.findViewById(R.id.btnDone_singleKeyInput);
                Button btnCancel = dialog.findViewById(R.id.btnCancle_singleKeyInput);


                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                btnSubmit.setOnClickListener(view -> {
                    String keyString = keyEditText.getText().toString();
                    // An entry like "12" fails the length check and disconnects.
                    if (!keyString.equals("") && keyString.length() == 4) {
                        connectionKeys = keyString;
                        newMasterKey = keyString;
                        mkDevice.MKCheckMasterKeyForConnection(connectionKeys);
                        dialog.dismiss();
                    } else {
                        Snackbar.make(rootView, "Error: Wrong Key Input!", Snackbar.LENGTH_LONG).show();
                        mkDevice.MKDisconnectAndClose(false);
                        dialog.dismiss();
                    }

                });

                btnCancel.setOnClickListener(view -> {
                    mkDevice.MKDisconnectAndClose(false);
                    dialog.dismiss();
                });
            }
        });

    }


    /**
     * When proximity lock/unlock is on, both Main.fromProx flags are armed and the gate reopened.
     * The action opposite to the current state is armed: unlock if locked, lock if unlocked. When
     * neither is known, no action is armed.
     */
    private void ProxLU_OnOff() {

        if (Main.deviceStatus.isProximityLockUnlock()) {

            OneOperation = true;

            Main.fromProxLock = true;
            Main.fromProxUnlock = true;

            if (Main.deviceStatus.isLock()) {

                isUnlockProx = true;
            } else if (Main.deviceStatus.isUnlock()) {
                isLockProx = true;
            }
        } else {
            // Turning the feature off disarms both directions.
            isUnlockProx = false;
            isLockProx = false;
        }
    }

    /**
     * When proximity start/stop is on, both Main.fromProx flags are armed and both directions
     * reset first, then one direction is chosen from the car's state.
     */
    private void ProxSS_OnOff() {
        if (Main.deviceStatus.isProximityStartStop()) {
            OneOperation = true;
            Main.fromProxStart = true;
            Main.fromProxStop = true;

            isStopProx = false;
            isStartProx = false;

            // A self-start car arms stop only when accessories, power and start are all on, arms
            // start when accessories or power is off, and arms nothing when both are on but not
            // started. A push-start car arms stop while isPushPowerOn is true and start otherwise.
            if (Main.deviceStatus.isSelfStart()) {
                if (Main.deviceStatus.isAcc() && Main.deviceStatus.isPower()) {
                    if (Main.deviceStatus.isStart()) {
                        isStopProx = true;
                    }
                } else {
                    isStartProx = true;
                }
            } else {
                if (!isPushPowerOn) {
                    isStartProx = true;
                } else if (isPushPowerOn) {
                    isStopProx = true;
                }
            }
        } else {
            isStartProx = false;
            isStopProx = false;
        }
    }

    /**
     * Opens CarSharing with selectedFragment "2" only when no car was ever connected and the call
     * is not part of a connection; the only call passes true, which opens fragment "1".
     */
    private void showInfo(boolean isConnecting) {
        if (MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_LAST_CONNECTED, "0").equals("0") && !isConnecting) {
            Intent intent = new Intent(getActivity(), CarSharing.class);
            intent.putExtra("selectedFragment", "2");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), CarSharing.class);
            intent.putExtra("selectedFragment", "1");
            startActivity(intent);
        }
    }

    @Override
    public void connectionHelperCallback(int status, String name, CarDataModel carDataModel, BluetoothDevice device) {

        getActivity().runOnUiThread(() -> {
        });
    }

    /**
     * Draws the disconnected state after a disconnect. The last car's name is shown unless the
     * saved LAST_USER_CAR_NAME is empty, in which case "Mobokey" is used. The controls are
     * disabled until setDeviceInfo runs again.
     */
    @Override
    public void setDisconnectResponse() {
        getActivity().runOnUiThread(() -> {

            if (getActivity() != null) {

                notificationText.setText("Out of Range");
                notificationText.setTextColor(getActivity().getResources().getColor(R.color.themeGray));
                act_Car_status.setText("Disconnected");

                if (Main.lastConnectedCar != null) {
                    if (!MobokeyApplication.sharedPref.readValue(Constants.LAST_USER_CAR_NAME, "Mobokey").isEmpty()) {
                        act_Car_Name.setText(Main.lastConnectedCar.getCarName());
                    } else {
                        act_Car_Name.setText("Mobokey");
                    }

                    act_Car_DeviceName.setText(Main.lastConnectedCar.getDeviceModel());
                    notificationText.setText("Out of Range");

                }
                myMainScreenCarImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_car_expire));
                act_Car_disconnect_car.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.disconnect_22));
                act_Car_Signals.setVisibility(View.GONE);
                act_Car_status.setTextColor(getActivity().getResources().getColor(R.color.themeRed));


                securityLULogo.setImageDrawable(getResources().getDrawable(R.drawable.auto_security_disable));
                proximityLogo.setImageDrawable(getResources().getDrawable(R.drawable.auto_proximity_disable));
                unLockBtnLogo.setImageDrawable(getResources().getDrawable(R.drawable.final_unlock_unable_ic));
                lockBtnLogo.setImageDrawable(getResources().getDrawable(R.drawable.final_lock_unable));

                lockBtn.setBackground(getResources().getDrawable(R.drawable.main_activity_lock_btn_shape_disable));
                unlockBtn.setBackground(getResources().getDrawable(R.drawable.main_activity_lock_btn_shape_disable));

                btnTrunk.setVisibility(View.GONE);
                startButton.setImageDrawable(getResources().getDrawable(R.drawable.key_start_acc_start_power));

                startButton.setClickable(false);
                startButton.setEnabled(false);

                lockBtn.setClickable(false);
                lockBtn.setEnabled(false);

                unlockBtn.setClickable(false);
                unlockBtn.setEnabled(false);

                activeCarWidget.setClickable(false);
                activeCarWidget.setEnabled(false);

                layoutAutoSecurity.setClickable(false);
                layoutAutoSecurity.setClickable(false);

            }
        });


    }

    /**
     * Rebuilds the whole screen by running onResume again, which re-registers listeners and
     * redraws from current state.
     */
    @Override
    public void refreshUI() {
        onResume();

    }


    /**
     * doInBackground calls proximityOperation off the main thread, and proximityOperation posts
     * all its work back to the UI thread, so the sample buffer and flags are only changed there.
     */
    private class ProximityTask extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            proximityOperation();
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Places a "Your Park Location" marker at the connected car's stored coordinates, zooms to
     * level 15 and recentres there. The latitude and longitude strings are parsed with
     * Double.parseDouble, so a non-numeric value throws, and the connected car must be non-null.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        String lat = Main.connectedCar.getLat();
        String lon = Main.connectedCar.getLon();

        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

        mMap.addMarker(new MarkerOptions().position(latLng).title("Your Park Location"));

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

    }
}
