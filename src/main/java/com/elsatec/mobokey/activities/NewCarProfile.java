/*
 * Shows one car's profile screen and ties its buttons to a shared Bluetooth key device and a
 * car-details backend. onCreate binds the views, hands this activity to the device through
 * initListner, and picks one of three screen setups from the viewMode extra. onResume then
 * refreshes the connection status, shows or hides controls by device model, access level and
 * ownership, and wires the remaining buttons. State is shared with other screens through static
 * fields on Main, such as the connected car, device status and connection flags, and through
 * shared preferences keyed by car MAC or user id. Device events arrive through ConnectionResponse
 * and OperationsResponse, and most of them post their UI and status changes to the main thread.
 */
package com.elsatec.mobokey.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.fragments.NewMainActiveCarProfile;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ConnectionCredentials;
import com.elsatec.mobokey.models.DeviceStatus;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.repository.DisconnectResponse;
import com.elsatec.mobokey.repository.FinishResponse;
import com.elsatec.mobokey.repository.RefreshListener;
import com.elsatec.mobokey.repository.UiResponseListener;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.dfu.DfuServiceController;

/**
 * One instance receives car-detail results from UpdateCarDetails and connection, operation and
 * signal callbacks from the key device, because it implements all four listener interfaces and
 * passes itself to both.
 */
public class NewCarProfile extends AppCompatActivity implements CarDetailsResponseListener, ConnectionResponseListener, OperationsResponseListener, RssiResponseListner {

    /**
     * Preferences file "checkingstatus", which holds a single isOwner flag. setMyCarView and
     * setShareWithMeView write it with commit(), so the value is on disk before they go on.
     */
    private SharedPreferences checkingprefforownerstatus;

    @BindView(R.id.carSettingsBack)
    ImageView goBack;

    @BindView(R.id.carProfileImage)
    ImageView carImageView;

    @BindView(R.id.carProfileName)
    TextView carName;

    @BindView(R.id.carProfileCardView)
    CardView choseCarImage;

    /**
     * Status icon that onResume sets to the connected drawable and the disconnect callback sets to
     * the disconnected drawable.
     */
    @BindView(R.id.disconnect_car)
    ImageView carStatusDot;

    @BindView(R.id.myCarProfileStatus)
    TextView carStatusText;

    @BindView(R.id.carLocation)
    OmegaCenterIconButton btnLocation;

    @BindView(R.id.shareCarData)
    OmegaCenterIconButton shareCarData;

    @BindView(R.id.carHistory)
    OmegaCenterIconButton carHistory;

    @BindView(R.id.main_activity_car_profile_settings)
    OmegaCenterIconButton settingsBtn;

    /**
     * One button serves for both actions. onResume labels it "Disconnect" while a car is
     * connected, and the disconnect callback relabels it "Connect". disconnectMyCar decides what
     * to do from Main.isConnected, not from this label.
     */
    @BindView(R.id.disconnectMyCar)
    OmegaCenterIconButton disconnectMyCar;

    @BindView(R.id.editCarName)
    ImageView editCarName;

    /**
     * Group holding the App and Key radios. Its checked-change listener in onResume acts only on
     * checks that were not made by a press.
     */
    @BindView(R.id.haptic_btn_response1)
    RadioGroup KeyModes;

    @BindView(R.id.app)
    RadioButton appModeRadio;

    @BindView(R.id.key)
    RadioButton keyModeRadio;

    @BindView(R.id.carDeviceName)
    TextView carDeviceName;

    @BindView(R.id.deleteMyCar)
    OmegaCenterIconButton deleteButton;

    @BindView(R.id.editCarImageIcon)
    ImageView ChooseCarImageIcon;

    /**
     * engineOn is checked when the device reports the engine as killed or deactivated, and
     * engineOff when it is active. Tapping engineOn asks for confirmation before it sends
     * MKEngineDeadOn.
     */
    @BindView(R.id.engineActiveAndDeactiveGroup)
    RadioGroup engineActivateAndDeActivate;

    @BindView(R.id.engineOn)
    RadioButton engineOn;

    @BindView(R.id.engineOff)
    RadioButton engineOff;

    private DfuServiceController controller;



    /**
     * Card whose visibility is decided by setUi, setMyCarView and the disconnect callback. setUi's
     * final ownership check hides it for any user who is not the owner.
     */
    @BindView(R.id.operationalMode)
    CardView operationalMode;


    /**
     * Engine-deactivation card. After setUi runs, onResume and setMyCarView also show or hide it
     * from the self-start flag in Main.deviceStatus.
     */
    @BindView(R.id.layout_engineDeactivate)
    CardView layoutEngineDeactivate;


    private boolean isManualPair = false;
    private UpdateCarDetails updateCarDetails;
    /**
     * Read from the "viewMode" extra with a default of 1. A value of 1 selects setMyCarView, 2
     * selects setShareByMeView and 3 selects setShareWithMeView. Any other value leaves the screen
     * without any of these setups.
     */
    private int viewMode;

    private boolean carDeleted;
    /**
     * Set from comparing the current user id with the car's owner id in setMyCarView, and stored
     * in preferences as well.
     */
    private boolean isOwner;
    private boolean isDisconnecting;

    /**
     * Assigned only in setMyCarView, which means only when viewMode is 1. The mode radios, rename,
     * delete, location, share and history handlers all read it.
     */
    private CarDataModel carProfileData;


    /**
     * Parcel from the "sharedCarProfile" extra, filled in view modes 2 and 3.
     */
    private ShareCarDataModel shareCarDataModel;

    /**
     * Scale animations that fun_BtnAnimation plays on press and on release of the icon buttons.
     */
    private Animation anim_ScaleUp;
    private Animation anim_ScaleDown;
    private BottomSheetDialog deleteBottomSheet;
    /**
     * Tracks which mode was last selected. The radio handlers flip it, and the device-name display
     * in onResume reads it.
     */
    private boolean isAppMode;
    private static FinishResponse finishResponse;
    /**
     * Mode string copied from carProfileData. myCarsInit checks the App radio only when this
     * equals "App", and the Key radio otherwise, including when it is null.
     */
    private String mode;
    /**
     * Shared device instance from DeviceInstance. Every connect, disconnect, mode, key and engine
     * command on this screen goes through it.
     */
    private MKDevice mobokey;
    /**
     * Chooses which key MasterKeyValidFeedback changes. deleteMyOnlineCar sets it to true for the
     * first master-key check and back to false three seconds later, so a validation answer that
     * arrives after that point changes the master key instead.
     */
    private boolean isRegularKeyChange;
    private SmartDialogBuilder smartDialogBuilder;
    /**
     * Static listeners assigned by casting a Context in the static setters below. A cast fails
     * with ClassCastException if the context does not implement the interface.
     */
    public static UiResponseListener uiResponseListener;
    public static DisconnectResponse disconnectResponseListener;
    private static RefreshListener refreshListener;
    private static final int FILE_PICKER_REQUEST_CODE = 96;
    private Bitmap carImageBitMap;
    private Uri carFilePath;

    /**
     * Bonded devices whose name matches the DeviceName string resource. getPairedMoboKey rebuilds
     * it, and getDevice searches it, so isPaired must run before getDevice.
     */
    private List<BluetoothDevice> pairedMoboKeys;
    private String TAG = "New_Car_Profile";
    private Uri selectedFileUri;
    private String selectedFilePath;
    private TextView txt_firmware_upload;
    private ImageView img_bootloader;
    private ImageView img_dfu_initialization;
    private ImageView img_firmware_upload;
    private ImageView img_completed;
    /**
     * Access level copied from carProfileData. setUi and onResume compare it with 1, 2 and 3 to
     * decide which control cards appear.
     */
    private int accessLvl;
    private boolean isEndTimeSet;

    /**
     * ButterKnife.bind must run before any bound view is used. The mode radio listeners are
     * attached before decideForView, so the programmatic radio checks in myCarsInit do not reach
     * them, because setChecked does not fire click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_car_profile);
        MobokeyApplication.setStatusNavigationBar(this);
        ButterKnife.bind(this);
        // MODE_PRIVATE keeps this preferences file readable only by this app.
        checkingprefforownerstatus = getSharedPreferences("checkingstatus", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        viewMode = intent.getIntExtra("viewMode", 1);


        smartDialogBuilder = new SmartDialogBuilder(this);
        mobokey = DeviceInstance.getInstance(this);
        mobokey.initListner(this, this, this, this);
        updateCarDetails = new UpdateCarDetails(this);
        // Resets the per-user force-disconnect flag to "0" each time the screen is created.
        // disconnectMyCar sets it to "1" when the user disconnects by hand.
        MobokeyApplication.sharedPref.writeValue(Constants.force_Disconnect+MobokeyApplication.userUId,"0");
        anim_ScaleUp = AnimationUtils.loadAnimation(this, R.anim.all_btn_anim_up);
        anim_ScaleDown = AnimationUtils.loadAnimation(this, R.anim.all_btn_anim_down);

        // The car image is loaded only when some car is connected, and it is looked up by that
        // connected car's key, not by the profile shown here.
        if(Main.connectedCar!=null){
            smartDialogBuilder.loadCarImage(carImageView,this,Main.connectedCar.getKey());
        }


        // When the user taps App, saved key-mode settings are sent back to the device. The default
        // "0" means nothing was saved, so no switch command goes out, but the mode is still
        // recorded locally. The confirmation dialog depends on the device's self-start flag.
        appModeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String modeSettings = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_MODE_SETTINGS, "0");
                if (!modeSettings.equals("0")) {
                    mobokey.MKSwitchMode(1, modeSettings);
                }
                isAppMode = true;
                carProfileData.setMode("App");

                // The mode is persisted per car under "MODE_" plus the MAC, so each car remembers
                // its own mode.
                MobokeyApplication.sharedPref.writeValue("MODE_" + carProfileData.getMac(), "App");
                if (Main.deviceStatus.isSelfStart()) {
                    funAlertDialogForAppModeUpdate("", "");
                } else {
                    funAlertDialogForAppModeUpdatePush("", "");
                }
            }
        });

        // The Key tap first reads the device's current settings and saves them, so that a later
        // App tap can send them back through MKSwitchMode(1, ...). It then switches to mode 0 with
        // those same settings and records "Remote" as the mode.
        keyModeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String modeSetting = mobokey.getMKSettings();
                MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_MODE_SETTINGS, modeSetting);

                mobokey.MKSwitchMode(0, modeSetting);
                isAppMode = false;
                carProfileData.setMode("Remote");
                MobokeyApplication.sharedPref.writeValue("MODE_" + carProfileData.getMac(), "Remote");

                if (Main.deviceStatus.isSelfStart()) {
                    funAlertDialogForModeUpdate("Key mode activating", "");
                } else {
                    funAlertDialogForKeyModeUpdatePush("Key mode activating", "");
                }
            }
        });

        // decideForView runs last, after the listeners are attached, and chooses the profile setup
        // from viewMode.
        decideForView();
    }

    /**
     * Static, so the listener outlives this instance. ConnectionResponse calls setMyCarsTrue on it
     * during a forced disconnect, so it must be set before that happens.
     */
    public static void setDisconnectResponseListener(Context mContext) {
        disconnectResponseListener = (DisconnectResponse) mContext;
    }

    /**
     * Shows the operational-mode and engine cards by device model and access level. For example,
     * model 3 with level 2 hides operational mode and shows the engine card. Model 2 or 5 at
     * levels above 1 changes only non-owners, to show the engine card alone. Model 1 at level 1 or
     * 2 shows both cards for the owner, and the engine card alone at level 2 otherwise. An
     * unmatched model or level leaves visibility as it was. The final ownership check then
     * overrides all of these.
     */
    private void setUi() {
        if (Main.deviceModel != null && Main.deviceModel.equals(Constants.deviceModel_3)) {
            if (accessLvl == 3) {
                operationalMode.setVisibility(View.VISIBLE);
                layoutEngineDeactivate.setVisibility(View.VISIBLE);
            }
            if (accessLvl == 2) {
                operationalMode.setVisibility(View.GONE);
                layoutEngineDeactivate.setVisibility(View.VISIBLE);
            }
            if (accessLvl == 1) {
                layoutEngineDeactivate.setVisibility(View.GONE);
                operationalMode.setVisibility(View.GONE);
            }
        }else if (Main.deviceModel != null && Main.deviceModel.equals(Constants.deviceModel_2)) {
            if (accessLvl == 1) {
                layoutEngineDeactivate.setVisibility(View.GONE);
                operationalMode.setVisibility(View.GONE);
            }else{
                // This branch reads Main.connectedCar's owner id, so it expects a connected car
                // whenever the model is 2 and the level is not 1.
                if (!Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                    layoutEngineDeactivate.setVisibility(View.VISIBLE);
                    operationalMode.setVisibility(View.GONE);
                }
            }
        }else if (Main.deviceModel != null && Main.deviceModel.equals(Constants.deviceModel_1)) {
            if (accessLvl == 1 || accessLvl == 2) {
                layoutEngineDeactivate.setVisibility(View.GONE);
                operationalMode.setVisibility(View.GONE);
                if (Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                    layoutEngineDeactivate.setVisibility(View.VISIBLE);
                    operationalMode.setVisibility(View.VISIBLE);
                }
                else {
                    if (accessLvl == 2) {
                        layoutEngineDeactivate.setVisibility(View.VISIBLE);
                        operationalMode.setVisibility(View.GONE);
                    }
                    else if (accessLvl == 1) {
                        layoutEngineDeactivate.setVisibility(View.GONE);
                        operationalMode.setVisibility(View.GONE);
                    }
                }
            }
        } else if (Main.deviceModel!=null&&Main.deviceModel.equals(Constants.deviceModel_5)) {
            if (accessLvl == 1) {
                layoutEngineDeactivate.setVisibility(View.GONE);
                operationalMode.setVisibility(View.GONE);
            } else {
                if (!Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                    layoutEngineDeactivate.setVisibility(View.VISIBLE);
                    operationalMode.setVisibility(View.GONE);
                }
            }
        }

        // Runs after the model rules, so for any non-owner it hides the edit, image, share,
        // history, delete and operational-mode controls whatever those rules showed. It is skipped
        // when the user id or the connected car is null.
        if (MobokeyApplication.userUId != null && Main.connectedCar!=null&&!MobokeyApplication.userUId.equals(Main.connectedCar.getOwnerId())) {
            editCarName.setVisibility(View.GONE);
            ChooseCarImageIcon.setVisibility(View.GONE);
            shareCarData.setVisibility(View.GONE);
            carHistory.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            operationalMode.setVisibility(View.GONE);
        }
    }

    /**
     * Maps viewMode 1, 2 and 3 to the three setups. No other value gets a setup.
     */
    private void decideForView() {
        if (viewMode == 1) {
            setMyCarView();
        } else if (viewMode == 2) {
            setShareByMeView();
        } else if (viewMode == 3) {
            setShareWithMeView();
        }
    }


    /**
     * Stores the given context as the static UI listener by casting it.
     */
    public static void UiResponseListenerDefine(Context mConext) {
        uiResponseListener = (UiResponseListener) mConext;
    }



    /**
     * Reads the shared-car parcel. A missing extra gives null, and getCarName would then throw.
     */
    private void setShareByMeView() {
        shareCarDataModel = getIntent().getParcelableExtra("sharedCarProfile");
        shareByMeInit();
        carName.setText(shareCarDataModel.getCarName());
    }

    /**
     * The parameter must be a NewMainActiveCarProfile that also implements FinishResponse, because
     * the cast happens here.
     */
    public static void setFinishResponse(NewMainActiveCarProfile mContext) {
        finishResponse = (FinishResponse) mContext;
    }

    /**
     * Records this user as not the owner. If a car is connected, it marks Main as connected and
     * shows the engine card only when the share's access level is 3.
     */
    private void setShareWithMeView() {
        Log.d("checkstatus", "setShareWithMeView:  ");

        SharedPreferences.Editor update = checkingprefforownerstatus.edit();
        update.putBoolean("isOwner", false);
        update.commit();
        shareCarDataModel = getIntent().getParcelableExtra("sharedCarProfile");
        shareWithMeInit();
        carName.setText(shareCarDataModel.getCarName());

        if(Main.connectedCar!=null){
            Main.isConnected=true;

            if (shareCarDataModel.getAccessLevel() == 3) {
                layoutEngineDeactivate.setVisibility(View.VISIBLE);
            } else
                layoutEngineDeactivate.setVisibility(View.GONE);
        }

    }

    /**
     * Checks only the mobile and Wi-Fi network types. getNetworkInfo returns null when the phone
     * has no such network, and either type in the CONNECTED state counts as online. Any other
     * transport returns false.
     */
    public boolean isInternetConnectionAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Shows a notice and closes it after one second.
     */
    private void noInternetPopup() {
        smartDialogBuilder.infoDialog("Not connected to Internet");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smartDialogBuilder.dismissDialog();
            }
        }, 1000);
    }

    /**
     * Stores the given context as the static refresh listener by casting it.
     */
    public static void setRefreshListener(Context mContext) {
        refreshListener = (RefreshListener) mContext;
    }

    private void shareWithMeInit() {

    }

    /**
     * Checks the mode radio before onResume attaches the group's change listener, so this initial
     * check triggers no mode switch. It also resets Main.isConnected to false; setMyCarView sets
     * it back to true if the connected car is this car.
     */
    private void myCarsInit() {
        updateCarDetails = new UpdateCarDetails(this);
        Main.doFinish = false;
        if (mode != null && mode.equals("App")) {
            isAppMode = true;
            appModeRadio.setChecked(true);
        } else {
            isAppMode = false;
            keyModeRadio.setChecked(true);
        }

        Main.isConnected= false;
        isOwner=false;
        updateCarDetails.setCarID(carProfileData.getKey(), carProfileData.getMac());
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void shareByMeInit() {

    }

    /**
     * Requires a "carProfile" parcel in the extras, because getExtras returns null without extras
     * and the read would then throw. It sets the owner flag in memory and in preferences. When the
     * connected car has this car's MAC, it sets up the engine radios and the control cards.
     */
    private void setMyCarView() {
        Intent i = getIntent();
        Bundle b = i.getExtras();
        carProfileData = b.getParcelable("carProfile");
        mode = carProfileData.getMode();
        accessLvl=carProfileData.getAccessLevel();
        myCarsInit();

        if (!MobokeyApplication.userUId.equals(carProfileData.getOwnerId())) {
            isOwner = false;
            SharedPreferences.Editor update = checkingprefforownerstatus.edit();
            update.putBoolean("isOwner", false);
            update.commit();
        }else {
            SharedPreferences.Editor update = checkingprefforownerstatus.edit();
            update.putBoolean("isOwner", true);
            update.commit();
            isOwner = true;
        }

        updateCarDetails.setCarID(carProfileData.getKey(), carProfileData.getMac());
        carName.setText(carProfileData.getCarName());
        carDeviceName.setText(carProfileData.getDeviceModel());

        // For the owner, operational mode is shown and the engine card follows self-start. For
        // other users, both cards appear only at access level 3. In both cases the engine radio
        // mirrors getIsEngineKill.
        if (Main.connectedCar != null && Main.connectedCar.getMac().equals(carProfileData.getMac())) {
            if (Main.connectedCar != null) {
                String ownerCheck = MobokeyApplication.userUId;
                // A user id equal to "0" skips this whole setup, but Main.isConnected is still set
                // to true below.
                if (!ownerCheck.equals("0")) {
                    if (Main.connectedCar.getOwnerId().equals(ownerCheck)) {
                        operationalMode.setVisibility(View.VISIBLE);
                        if (mobokey.getIsEngineKill()) {
                            engineOn.setChecked(true);
                        } else {
                            engineOff.setChecked(true);
                        }
                        if (!Main.deviceStatus.isSelfStart()) {
                            layoutEngineDeactivate.setVisibility(View.GONE);
                        }
                        else {
                            layoutEngineDeactivate.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (accessLvl == 3) {
                            operationalMode.setVisibility(View.VISIBLE);
                            layoutEngineDeactivate.setVisibility(View.VISIBLE);
                        }else{
                            operationalMode.setVisibility(View.GONE);
                            layoutEngineDeactivate.setVisibility(View.GONE);
                        }
                        if (mobokey.getIsEngineKill()) {
                            engineOn.setChecked(true);
                        } else {
                            engineOff.setChecked(true);
                        }
                    }
                }
            }

            Main.isConnected = true;
        }

    }

    /**
     * Runs when another screen has set Main.backToMain. It clears the connected car and connection
     * flags, resets backToMain so this happens once, and closes the screen.
     */
    private void funBackToMain() {
        if (Main.backToMain) {
            Main.connectedCar = null;
            Main.isConnected = false;
            Main.otherDisconnection = true;
            Main.backToMain=false;
            finish();

        }
    }

    /**
     * Passes this activity to initListner again on every resume, so the device's callbacks are
     * aimed here whenever the screen comes back. All button listeners are reattached here, and
     * each set call replaces the previous listener.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mobokey.initListner(this, this, this, this);

        if (Main.connectedCar != null) {
            // Remembers the connected car's device model in a static field that the device-name
            // fallback below also writes.
            Main.KeyAppModeCarModel = Main.connectedCar.getDeviceModel();
        }
        if (Main.connectedCar != null) {
            carStatusDot.setImageDrawable(getDrawable(R.drawable.connected_22));
            carStatusText.setTextColor(getResources().getColor(R.color.btn_text_state));
            carStatusText.setText("Connected");
            editCarName.setClickable(true);
            ChooseCarImageIcon.setClickable(true);
            disconnectMyCar.setText("Disconnect");
            deleteButton.setVisibility(View.VISIBLE);
            disconnectMyCar.setTextColor(getResources().getColor(R.color.themeRed));
            disconnectMyCar.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_bluetooth_disabled), null, null, null);
        }
        // setUi runs before the self-start check below. For this car, that check can therefore
        // hide the engine card when self-start is off, or show it at level 3 when self-start is
        // on, whatever setUi decided.
        setUi();
        if (Main.connectedCar != null && carProfileData != null) {
            if (Main.connectedCar.getMac().equals(carProfileData.getMac())) {
                if (!Main.deviceStatus.isSelfStart()) {
                    layoutEngineDeactivate.setVisibility(View.GONE);
                } else {
                    if (accessLvl == 3) {
                        layoutEngineDeactivate.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Called after the UI refresh. If backToMain is set, the screen finishes during this
        // resume.
        funBackToMain();

        goBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // Saves the connected car's device model under "MODE_DEVICE_MODEL". The fallback at the
        // end of onResume reads it when a model is missing.
        if (Main.connectedCar != null && Main.connectedCar.getDeviceModel() != null && !Main.connectedCar.getDeviceModel().isEmpty()) {
            MobokeyApplication.sharedPref.writeValue("MODE_DEVICE_MODEL", Main.connectedCar.getDeviceModel());
            carDeviceName.setText(Main.connectedCar.getDeviceModel());
        }

        // Picking an image needs internet, because onActivityResult uploads the chosen file.
        // ImagePicker returns its result to onActivityResult.
        ChooseCarImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInternetConnectionAvailable()) {
                    ImagePicker.with(NewCarProfile.this)
                            .compress(1024)//Final image size will be less than 1 MB(Optional)
                            .maxResultSize(1080, 1080)//Final image resolution will be less than 1080 x 1080(Optional)
                            .start();
                } else {
                    noInternetPopup();
                }
            }
        });

        editCarName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isInternetConnectionAvailable()) {
                    alertDialougeChangeName();
                } else {
                    noInternetPopup();
                }
            }
        });

        // The touch listener plays the press animation and sets the click listener, then returns
        // false. Returning false lets the view keep handling the touch, so the click still fires
        // when the finger is lifted.
        btnLocation.setOnTouchListener((view, motionEvent) -> {
            fun_BtnAnimation(motionEvent, btnLocation);
            view.setOnClickListener(view1 -> {
                if (isInternetConnectionAvailable()) {
                    carLocationClick();
                } else {
                    noInternetPopup();
                }
            });
            return false;
        });

        shareCarData.setOnTouchListener((view, motionEvent) -> {
            fun_BtnAnimation(motionEvent, shareCarData);
            view.setOnClickListener(view1 -> {
                if (isInternetConnectionAvailable()) {
                    shareCarClick();
                } else {
                    noInternetPopup();
                }
            });
            return false;
        });

        carHistory.setOnTouchListener((view, motionEvent) -> {
            fun_BtnAnimation(motionEvent, carHistory);
            view.setOnClickListener(view1 -> {
                if (isInternetConnectionAvailable()) {
                    shareHistoryClick();
                } else {
                    noInternetPopup();
                }
            });
            return false;
        });

        settingsBtn.setOnTouchListener((view, motionEvent) -> {
            fun_BtnAnimation(motionEvent, settingsBtn);
            view.setOnClickListener(view1 -> {
                if (isInternetConnectionAvailable()) {
                    gotoActiveCarProfileSetting();
                } else {
                    noInternetPopup();
                }
            });
            return false;
        });

        // This button connects or disconnects depending on state. disconnectMyCar makes that
        // choice.
        disconnectMyCar.setOnTouchListener((view, motionEvent) -> {
            fun_BtnAnimation(motionEvent, disconnectMyCar);
            view.setOnClickListener(view1 -> {
                if (isInternetConnectionAvailable()) {
                    disconnectMyCar();
                } else {
                    noInternetPopup();
                }
            });
            return false;
        });

                // Acts only when the newly checked radio is not pressed. A tap keeps the radio
                // pressed while its own click listener in onCreate runs, so only checks made
                // without a press are handled here. The radio is matched by its label text; this
                // path records "Key", not "Remote".
                KeyModes.setOnCheckedChangeListener((radioGroup, i) -> {

                    RadioButton checkedRadiobutton = findViewById(i);
                    if (!checkedRadiobutton.isPressed() && checkedRadiobutton.getText().toString().equals("App")) {

                        String modeSettings = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_MODE_SETTINGS, "0");
                        if (!modeSettings.equals("0")) {
                            mobokey.MKSwitchMode(1, modeSettings);
                        }
                        isAppMode = true;
                        carProfileData.setMode("App");
                        MobokeyApplication.sharedPref.writeValue("MODE_" + carProfileData.getMac(), "App");
                    } else if (!checkedRadiobutton.isPressed() && checkedRadiobutton.getText().toString().equals("Key")) {
                        String modeSetting = mobokey.getMKSettings();
                        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_MODE_SETTINGS, modeSetting);
                        mobokey.MKSwitchMode(0, modeSetting);
                        isAppMode = false;
                        carProfileData.setMode("Key");
                        MobokeyApplication.sharedPref.writeValue("MODE_" + carProfileData.getMac(), "Key");
                    }

                    // Keeps Main.connectedCar in step with the edited profile when both share a
                    // MAC, so that other screens see the new mode.
                    if (Main.connectedCar != null && Main.connectedCar.getMac().equals(carProfileData.getMac())) {
                        Main.connectedCar = carProfileData;
                    }
                });

        // Deactivating the engine needs a confirmation dialog. Reactivating it with engineOff
        // sends MKEngineDeadOff at once.
        engineOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogSure();
            }
        });
        engineOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobokey.MKEngineDeadOff();
            }
        });

        // Delete is offered only while a car is connected, because the reset checks the entered
        // key against Main.connectedCar's master key. A tap with no car connected shows a toast.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main.connectedCar!=null){
                    deleteBottomSheet = new BottomSheetDialog(NewCarProfile.this, R.style.BottomSheetStyle);
                    View securityBottomSheet = LayoutInflater.from(NewCarProfile.this).inflate(R.layout.delete_car_bottom_sheet,
                            findViewById(R.id.securityBottomSheetLayout));

                    OmegaCenterIconButton OKDelete = securityBottomSheet.findViewById(R.id.delete_MyCarFromBottomSheet);
                    OmegaCenterIconButton cancelDelete = securityBottomSheet.findViewById(R.id.delete_DismissDialog);
                    OKDelete.setOnClickListener(view1 -> {
                        if (isInternetConnectionAvailable()) {
                            deleteMyOnlineCar();
                            deleteBottomSheet.cancel();
                        } else
                            noInternetPopup();
                    });

                    cancelDelete.setOnClickListener(view1 -> deleteBottomSheet.cancel());
                    deleteBottomSheet.setContentView(securityBottomSheet);
                    deleteBottomSheet.show();
                } else {
                    Toast.makeText(NewCarProfile.this, "Car not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A connected car with a model always shows that model, whichever mode is active. When the
        // model is null, the last saved model is read from preferences, with "pro" as the default,
        // and shown instead.
        if (isAppMode && Main.connectedCar != null && Main.connectedCar.getDeviceModel() != null) {
            carDeviceName.setVisibility(View.VISIBLE);
            carDeviceName.setText(Main.connectedCar.getDeviceModel());
        } else if (!isAppMode && Main.connectedCar != null && Main.connectedCar.getDeviceModel() != null) {
            carDeviceName.setVisibility(View.VISIBLE);
            carDeviceName.setText(Main.connectedCar.getDeviceModel());
        } else if (Main.connectedCar != null) {
            Main.KeyAppModeCarModel = MobokeyApplication.sharedPref.readValue("MODE_DEVICE_MODEL", "pro");
            carDeviceName.setVisibility(View.VISIBLE);
            carDeviceName.setText(Main.KeyAppModeCarModel);
        }
    }

    /**
     * Action 0 is ACTION_DOWN and action 1 is ACTION_UP in MotionEvent. The button scales up when
     * pressed and back down when released, and moves and cancels play nothing.
     */
    private void fun_BtnAnimation(MotionEvent e, OmegaCenterIconButton btnName) {
        if (e.getAction() == 1) {
            btnName.startAnimation(anim_ScaleDown);
        } else if (e.getAction() == 0) {
            btnName.startAnimation(anim_ScaleUp);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("FORE_GROUND_SERVICE", "onStop: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for the master key, limited to four characters. Empty input shows a snackbar and keeps
     * the dialog open. Otherwise the dialog closes after the check, whether the key matched or
     * not.
     */
    private void deleteMyOnlineCar() {
        updateCarDetails.setCarID(carProfileData.getKey(), carProfileData.getMac());
        AlertDialog.Builder bd = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_car, null);

        TextView titleText = view.findViewById(R.id.title_delete_car);
        titleText.setText("Reset");

        TextInputLayout tilInput = view.findViewById(R.id.til_delete_car);
        EditText etInput = view.findViewById(R.id.et_delete_car);

        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        etInput.setInputType(InputType.TYPE_CLASS_TEXT);
        tilInput.setHint("Please enter your current Master Key");

        bd.setView(view);
        Button yesDelete = view.findViewById(R.id.btn_delete_car_ok);
        yesDelete.setText("Delete Car");
        Button cancelDelete = view.findViewById(R.id.btn_delete_car_cancel);
        cancelDelete.setText("Cancel");

        bd.setView(view);
        AlertDialog bDelete = bd.create();
        bDelete.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bDelete.show();

        yesDelete.setOnClickListener(v -> {
            if (etInput.getText().toString().isEmpty()) {
                Snackbar.make(findViewById(android.R.id.content), "Please enter password.", Snackbar.LENGTH_LONG).show();
            } else {
                String passCheck = etInput.getText().toString();
                if (passCheck.length() > 4) {
                    etInput.setText("");
                } else {

                    // On a match, three timed steps run. The first requests a key change with the
                    // regular-key flag set, the second at three seconds requests the master-key
                    // change, and the third at five seconds deletes the car record. The device's
                    // validation answers call MasterKeyValidFeedback, which reads
                    // isRegularKeyChange at that moment.
                    if (passCheck.equals(Main.connectedCar.getMasterKey())) {
                        // Reset the regular key, then the master key, then delete the car record
                        smartDialogBuilder.loadingDialog("Resetting Device. Please wait!", false);
                        Handler deleteCar = new Handler();
                        Log.d("TAG", "Regular Key Change");
                        isRegularKeyChange = true;
                        mobokey.MKCheckMasterKeyForKeyChange(Main.connectedCar.getMasterKey(), "1");
                        deleteCar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("TAG", "Master Key Change");
                                isRegularKeyChange = false;
                                mobokey.MKCheckMasterKeyForKeyChange(Main.connectedCar.getMasterKey(), "2");
                            }
                        }, 3000);
                        deleteCar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Deletes the car by key and owner id and refreshes the app's car
                                // list. If this car is still the connected one, it marks a manual
                                // disconnect and disconnects, so ConnectionResponse will later
                                // finish the screen.
                                updateCarDetails.deleteCar(carProfileData.getKey(), carProfileData.getOwnerId());
                                MobokeyApplication.updateCarsList();
                                if (Main.isConnected) {
                                    if (Main.connectedCar.getKey().equals(carProfileData.getKey())) {
                                        Main.isManualDisconnect = true;
                                        Main.isConnected = false;
                                        mobokey.MKCheckMasterKeyForKeyChange(Main.connectedCar.getMasterKey(), "2");
                                        mobokey.MKDisconnect(false);
                                    }
                                }
                            }
                        }, 5000);
                    } else {
                        // When the stored password reads as the default "0", the user is asked to
                        // log in again instead of being told the key is wrong.
                        if (MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_PASS, "0").equals("0")) {
                            Snackbar.make(findViewById(android.R.id.content), "Please re-login to use this feature!", Snackbar.LENGTH_LONG).show();
                        } else {
                            smartDialogBuilder.failedDialog("Invalid Master Key");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    smartDialogBuilder.dismissDialog();
                                }
                            }, 1000);
                        }
                    }
                    bDelete.dismiss();
                }
            }
        });
        cancelDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bDelete.dismiss();
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so one of the two buttons must be chosen. "No" sends
     * MKEngineDeadOff and checks engineOff again, returning the radio from the tapped engineOn to
     * the active state.
     */
    private void alertDialogSure() {
        AlertDialog.Builder sure = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.car_type_dialoge, null);

        TextView dialog = view.findViewById(R.id.tv_d_CT);
        TextView tvHeader = view.findViewById(R.id.carTypeHeading);
        tvHeader.setText("Alert");
        dialog.setText("Are you sure, you want to deactivate engine?");
        Button yes = view.findViewById(R.id.btn_d_CTL);
        Button no = view.findViewById(R.id.btn_d_CTR);
        yes.setText("Yes");
        no.setText("No");
        sure.setView(view);
        AlertDialog alert = sure.create();
        alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alert.setCancelable(false);
        alert.show();

        yes.setOnClickListener(view1 -> {
            mobokey.MKEngineDeadOn();
            alert.dismiss();
        });

        no.setOnClickListener(v -> {
            mobokey.MKEngineDeadOff();
            engineOff.setChecked(true);
            alert.dismiss();
        });
    }

    /**
     * Uses the level-one layout only for model 3 and the other layout for every other model. It
     * calls Main.deviceModel.equals, so the model must be non-null. The dialog closes itself after
     * three seconds.
     */
    private void funAlertDialogForModeUpdate(String h, String s) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view;
        if (Main.deviceModel.equals(Constants.deviceModel_3))
            view = inflater.inflate(R.layout.key_mode_dialogue, null);
        else
            view = inflater.inflate(R.layout.key_mode_dialogue_level_two, null);
        alert.setView(view);

        AlertDialog alretModeswitch = alert.create();
        alretModeswitch.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alretModeswitch.setCancelable(false);
        alretModeswitch.show();

        new Handler().postDelayed(() -> {
            alretModeswitch.dismiss();
        }, 3000);
    }

    /**
     * Push variant of the key-mode notice, used when the device's self-start flag is off. It
     * closes after three seconds.
     */
    private void funAlertDialogForKeyModeUpdatePush(String h, String s) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.key_mode_activating_push, null);
        alert.setView(view);

        AlertDialog alretModeswitch = alert.create();
        alretModeswitch.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alretModeswitch.setCancelable(false);
        alretModeswitch.show();
        new Handler().postDelayed(() -> {
            alretModeswitch.dismiss();
        }, 3000);
    }

    /**
     * App-mode notice used when self-start is on. It cannot be cancelled and closes itself after
     * three seconds.
     */
    private void funAlertDialogForAppModeUpdate(String h, String s) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.app_mode_dialogue, null);
        alert.setView(view);

        AlertDialog alretModeswitch = alert.create();
        alretModeswitch.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alretModeswitch.setCancelable(false);

        alretModeswitch.show();
        new Handler().postDelayed(() -> {
            alretModeswitch.dismiss();
        }, 3000);
    }

    /**
     * App-mode notice used when self-start is off. It closes after three seconds.
     */
    private void funAlertDialogForAppModeUpdatePush(String h, String s) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.app_mode_dialogue_push, null);
        alert.setView(view);

        AlertDialog alretModeswitch = alert.create();
        alretModeswitch.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alretModeswitch.setCancelable(false);

        alretModeswitch.show();
        new Handler().postDelayed(() -> {
            alretModeswitch.dismiss();
        }, 3000);
    }

    /**
     * Disconnects when connected. Otherwise it prepares a connection, but only in view mode 1,
     * since carData stays null in the other modes and the method returns. A paired car gets
     * ConnectionCredentials stored in Main, with the owner flag set when the user owns the car. An
     * unpaired car opens SelectCar to scan for its MAC. Either way this screen then finishes.
     */
    private void disconnectMyCar() {

        CarDataModel carData = null;
        if (viewMode == 1) {
            carData = carProfileData;
        } else {
            carData = null;
        }

        // A user disconnect sets both the in-memory and the persisted force-disconnect flags. The
        // loading dialog stays up until the disconnect callback dismisses it and finishes the
        // screen.
        if (Main.isConnected) {
            Main.isManualDisconnect = true;
            Main.isConnected = false;
            MobokeyApplication.sharedPref.writeValue(Constants.force_Disconnect+MobokeyApplication.userUId, "1");
            Main.forceDisconnect =true;
            mobokey.MKDisconnect(false);
            smartDialogBuilder.loadingDialog("Disconnecting...", false);
        } else {
            // Connecting is refused while another car is connected. The error names that car and
            // closes after three seconds.
            if(Main.connectedCar==null) {
                if (carData == null) {
                    return;
                }
                Main.otherDisconnection = false;
                if (isPaired(carData.getMac(), carData)) {
                    if (viewMode == 1) {
                        Main.isDeviceHolder = true;
                        if (MobokeyApplication.userUId.equals(carProfileData.getOwnerId())) {
                            ConnectionCredentials connectionCredentials = new ConnectionCredentials(true, getDevice(carData.getMac()), carProfileData);
                            Main.connectionCredentials = connectionCredentials;
                        } else {
                            Main.connectionCredentials = new ConnectionCredentials(false, getDevice(carData.getMac()), carProfileData);
                        }
                    } else if (viewMode == 2) {
                        Main.isDeviceHolder = true;
                        Main.connectionCredentials = new ConnectionCredentials(true, getDevice(carData.getMac()), carData);
                    }
                } else {
                    startSelectCarActivitySelectiveScan(carData.getMac(), "1");
                }
                finish();
            }else{
                smartDialogBuilder.failedDialog("You're already connected with another MoboKey device. Please disconnect "+ Main.connectedCar.getCarName()+" and try again.");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartDialogBuilder.dismissDialog();
                    }
                }, 3000);
            }
        }


    }

    /**
     * Linear search of pairedMoboKeys by address. It returns null when nothing matches, and that
     * null is then passed to ConnectionCredentials.
     */
    private BluetoothDevice getDevice(String mac) {
        for (BluetoothDevice moboKeys : pairedMoboKeys) {
            if (moboKeys.getAddress().equals(mac)) {
                return moboKeys;
            }
        }
        return null;
    }

    /**
     * The list is recreated before the permission check. Without BLUETOOTH_CONNECT it stays empty,
     * isPaired returns false, and the caller falls back to a scan. Bonded devices with a null or
     * empty name are skipped.
     */
    private void getPairedMoboKey() {
        pairedMoboKeys = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            if (device.getName() != null && !device.getName().isEmpty()) {
                if (device.getName().equals(getResources().getString(R.string.DeviceName))) {
                    pairedMoboKeys.add(device);
                }
            }
        }
    }

    /**
     * Refreshes the paired list and compares addresses with carModel's MAC. For example, a bonded
     * device with a matching name and the same address as the car returns true.
     */
    private boolean isPaired(String carMac, CarDataModel carModel) {
        getPairedMoboKey();
        for (BluetoothDevice moboKeys : pairedMoboKeys) {
            if (moboKeys.getAddress().equals(carModel.getMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the UI thread so it can be called from callback threads. "Yes" opens the system
     * Bluetooth settings and closes the guide.
     */
    private void alertDialogForPair() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(NewCarProfile.this);

                View view = getLayoutInflater().inflate(R.layout.dailog_pairing_guide, null);

                TextView tvInfo = view.findViewById(R.id.tv_dp_info);
                Button yesPair = view.findViewById(R.id.btn_dp_CTR);
                Button noPair = view.findViewById(R.id.btn_dp_CTL);
                alert.setView(view);
                AlertDialog paringGuide = alert.create();
                paringGuide.setCancelable(false);
                paringGuide.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                paringGuide.show();

                noPair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        paringGuide.dismiss();
                    }
                });
                yesPair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent pair = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivity(pair);
                        paringGuide.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Passes the scan mode and target MAC to SelectCar and finishes this screen, so going back
     * skips the profile.
     */
    private void startSelectCarActivitySelectiveScan(String mac, String mode) {
        Intent scanIntent = new Intent(this, SelectCar.class);
        scanIntent.putExtra("mode", mode);
        scanIntent.putExtra("scanWithMac", mac);
        startActivity(scanIntent);
        finish();
    }

    /**
     * Starts Main without finishing this screen.
     */
    private void closeTheActiveCar() {
        Intent nextActivity = new Intent(this, Main.class);
        startActivity(nextActivity);
    }


    /**
     * Opens settings in view mode 4, and only while connected. Otherwise the tap does nothing.
     */
    private void gotoActiveCarProfileSetting() {
        if (Main.isConnected) {
            Intent nextActivity = new Intent(this, CarSettings.class);
            nextActivity.putExtra("setViewMode", 4);
            startActivity(nextActivity);
        }
    }

    /**
     * Names are limited to ten characters. An empty name shows an error and keeps the dialog open.
     * A valid name updates the model, the label, the local database and the backend, and the
     * success message comes later from carDetailsResponse.
     */
    private void alertDialougeChangeName() {
        AlertDialog.Builder renameDialoge = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_single_key, null);
        TextInputLayout inputName = dialogView.findViewById(R.id.til_single_key);
        EditText inputkey = dialogView.findViewById(R.id.et_singleKey);
        InputFilter[] DOBFilterArray = new InputFilter[1];
        DOBFilterArray[0] = new InputFilter.LengthFilter(10);
        inputkey.setFilters(DOBFilterArray);
        inputkey.setInputType(InputType.TYPE_CLASS_TEXT);
        inputName.setHint("Enter New Car Name");
        renameDialoge.setView(dialogView);
        Button doneRnm = dialogView.findViewById(R.id.btnDone_singleKeyInput);
        Button canceleRnm = dialogView.findViewById(R.id.btnCancle_singleKeyInput);
        renameDialoge.setView(dialogView);
        AlertDialog alert = renameDialoge.create();
        alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alert.show();
        doneRnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main.connectedCar != null) {
                    Log.d("TAG", "Before: Change Name " + Main.connectedCar.getCarName());
                    Log.d("TAG", "Before: Change Model " + Main.connectedCar.getDeviceModel());
                }
                String newName = inputkey.getText().toString();
                if (!newName.equals("") ) {
                    carProfileData.setCarName(newName);
                    carName.setText(newName);

                    // The local database row is found by the car's MAC
                    MobokeyApplication.localDbOperations.updateNewName(carProfileData.getMac(), carProfileData.getCarName());
                    updateCarDetails.updateData(carProfileData.getKey(), carProfileData.getMac(), 2, newName, "");
                    // Replaces the shared connected car with the renamed profile when the MACs
                    // match, so other screens show the new name.
                    if (Main.connectedCar != null && Main.connectedCar.getMac().equals(carProfileData.getMac())) {
                        Main.connectedCar = carProfileData;
                    }
                    alert.dismiss();
                } else {
                    inputName.setError("Name can't be empty!");
                }
            }
        });

        canceleRnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
    }

    /**
     * Passes the current profile parcel to the parking-location screen.
     */
    private void carLocationClick() {
        Intent nextActivity = new Intent(this, CarParkLocation.class);
        nextActivity.putExtra("carProfile", carProfileData);
        startActivity(nextActivity);
    }

    /**
     * Passes both the profile and its MAC, as "carUid", to the share screen.
     */
    private void shareCarClick() {
        Intent shareCarIntenet = new Intent(this, ShareMyCar.class);
        shareCarIntenet.putExtra("carProfile", carProfileData);
        shareCarIntenet.putExtra("carUid", carProfileData.getMac());
        startActivity(shareCarIntenet);
    }

    private void shareHistoryClick() {
        Intent shareHistory = new Intent(this, CarShareHistory.class);
        shareHistory.putExtra("carProfile", carProfileData);
        startActivity(shareHistory);
    }

    /**
     * Uses Dexter to request image-read permission. Once granted, it opens a chooser for request
     * code 33. A denial does nothing, and a rationale request simply continues the permission
     * request.
     */
    private void getPermissionForCar() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.READ_MEDIA_IMAGES)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "Please Select Your Car Image"), 33);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Handles any request code with RESULT_OK, including the ImagePicker result and code 33. The
     * stream is closed by try-with-resources. The image is uploaded to the "UserCarImages" folder
     * under the car key and then displayed. Any exception is only logged, and the displayed image
     * stays as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            carFilePath = data.getData();
            try{
                try (InputStream carImageStream = getContentResolver().openInputStream(carFilePath)) {
                    carImageBitMap = BitmapFactory.decodeStream(carImageStream);
                }
                smartDialogBuilder.uploadCarToStorage("UserCarImages", carProfileData.getKey(), carFilePath);
                carImageView.setImageBitmap(carImageBitMap);
                // Displaying by URI replaces the bitmap set just above.
                carImageView.setImageURI(carFilePath);
            } catch (Exception exception){
                Log.d("Catch_Exception", "onActivityResult: "+exception.getMessage());
            }
        }
    }

    private void createToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a loading dialog that closes itself after three seconds.
     */
    private void funKeyUpdateLoader(String msg) {
        smartDialogBuilder.loadingDialog(msg, false);
        new Handler().postDelayed(() -> {
            smartDialogBuilder.dismissDialog();
        }, 3000);
    }

    /**
     * Only result code 3 is handled, and it shows the name-change success message. Other codes are
     * ignored.
     */
    @Override
    public void carDetailsResponse(int dialog, CarDataModel carData, String newCarKey) {
        if (dialog == 3) {
            carNameChangeSuccess();
        }
    }

    /**
     * Sets Main.isNameChange and stores the connected car's device model as the last model, both
     * in memory and in preferences.
     */
    private void carNameChangeSuccess() {
        Main.isNameChange = true;
        if(Main.connectedCar!=null){
            Main.lastDeviceModel = Main.connectedCar.getDeviceModel();
            MobokeyApplication.sharedPref.writeValue("lastDeviceModel", Main.connectedCar.getDeviceModel());
        }

        smartDialogBuilder.successDialog("Car name changed successfully!");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smartDialogBuilder.dismissDialog();
            }
        }, 1000);
    }

    /**
     * Code 0 means disconnected: the UI switches to the "Connect" state on the main thread. Codes
     * 1 and 2 are only logged.
     */
    @Override
    public void ConnectionResponse(int response, String deviceMac) {
        switch (response) {
            case 0:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Main_", "Disconnected + NewCarProfile");
                        Main.newRegCar = "";
                        Log.i("MAIN_", "Main.newRegCar: "+Main.newRegCar.isEmpty());
                        carStatusText.setText("Disconnected");
                        carStatusText.setTextColor(getResources().getColor(R.color.themeRed));
                        carStatusDot.setImageDrawable(getResources().getDrawable(R.drawable.disconnect_22));
                        ChooseCarImageIcon.setClickable(false);
                        editCarName.setClickable(false);
                        disconnectMyCar.setText("Connect");
                        disconnectMyCar.setTextColor(getResources().getColor(R.color.md_green_700));
                        disconnectMyCar.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_bluetooth_enabled), null, null, null);

                        // On a manual disconnect the settings button is disabled at once. After
                        // ten seconds, auto-reconnect is cleared, the cards are hidden, the car's
                        // MAC is saved as the last connected one, the shared car is cleared and
                        // the screen finishes. A disconnect the user did not start clears the
                        // shared car right away.
                        if(Main.isManualDisconnect){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MobokeyApplication.sharedPref.writeValue(Constants.deviceModel_AutoReconnect, "0");
                                    Main.isConnected=false;
                                    operationalMode.setVisibility(View.GONE);
                                    layoutEngineDeactivate.setVisibility(View.GONE);
                                    if(Main.connectedCar!=null){
                                        Main.lastConnectedCar = Main.connectedCar;
                                        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_LAST_CONNECTED, Main.lastConnectedCar.getMac());
                                    }
                                    Main.connectedCar=null;

                                    smartDialogBuilder.dismissDialog();
                                    finish();
                                }
                            }, 10000);
                            settingsBtn.setClickable(false);
                            settingsBtn.setEnabled(false);
                            Main.otherDisconnection=true;
                        }else{
                            Main.connectedCar=null;
                            Main.isConnected=false;
                            Main.otherDisconnection=true;
                            if(smartDialogBuilder.isShowing()){
                                smartDialogBuilder.dismissDialog();
                            }
                        }

                        if(Main.lastConnectedCar!=null){
                            Log.d("TAG", "NewCarProfile Name " + Main.lastConnectedCar.getCarName());
                            Log.d("TAG", "NewCarProfile Model " + Main.lastConnectedCar.getDeviceModel());
                        }

                            // On a forced disconnect the device status is replaced with a fresh
                            // one, the disconnect listener is told to turn off its flag, and the
                            // screen finishes after ten seconds. The listener must have been set
                            // through setDisconnectResponseListener.
                            if(Main.forceDisconnect){
                                Main.deviceStatus= new DeviceStatus();
                                disconnectResponseListener.setMyCarsTrue(false);
                                new Handler().postDelayed(() -> {
                                    smartDialogBuilder.dismissDialog();
                                    finish();
                                }, 10000);
                            }
                    }
                });
                break;
            case 1:
                Log.i("FORE_GROUND_SERVICES", "ConnectionResponse: Case 1");
                break;
            case 2:
                Log.i("FORE_GROUND_SERVICES", "ConnectionResponse: Case 2");
                break;
            default:
                break;
        }
    }

    /**
     * isRegularKeyChange picks which change to request. Either way the new key is the fixed string
     * "1010", the same value the success handlers send to the backend.
     */
    public void MasterKeyValidFeedback() {
        if (isRegularKeyChange) {
            mobokey.ChangeRegularKey("1010");
        }
        else {
            mobokey.ChangeMasterKey("1010");
        }
    }

    /**
     * Only logs, on the UI thread.
     */
    public void MasterKeyInvalidFeedback() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("TAG", "Invalid Master Key!");
            }
        });

    }

    /**
     * Records the new master key in the backend with update type 1, using the connected car's key
     * and MAC. Main.connectedCar must still be set.
     */
    public void MasterKeyChangeSuccessFeedback() {
        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 1, "1010", "");
    }

    /**
     * Snackbars are posted to the UI thread because this can be called from a device callback
     * thread.
     */
    public void RegularKeyCheckFailedFeedback() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Regular Key is Invalid!", Snackbar.LENGTH_LONG).show();
            }
        });

    }

    public void RegularKeyCheckSuccessFeedback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Regular Key is Valid!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Records the new regular key in the backend with update type 0. It is called directly from
     * OperationsResponse, not on the UI thread.
     */
    public void RegularKeyChangeSuccessFeedback() {
        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 0, "1010", "");
    }

    public void RegularKeyChangeFailedFeedback() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Regular Key Changed Failed!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Codes 0 to 6 report key checks and key changes. Code 9 marks the car unlocked. Codes 10 and
     * 11 set the engine-deactivated flag and the matching radio. Codes 12 to 18 set the accessory,
     * power and start flags. Codes 21 to 30 toggle auto-lock, auto engine deactivation and the
     * proximity flags. Codes 31 and 32 post empty tasks, and any other code is ignored.
     */
    @Override
    public void OperationsResponse(final int response) {
        Log.i(TAG, "OperationsResponse: " + response);
        switch (response) {
            case 0:
                RegularKeyCheckFailedFeedback();
                break;
            case 1:
                RegularKeyCheckSuccessFeedback();
                break;
            case 2:
                // Codes 2, 3, 6 and the status codes post their work with runOnUiThread. Codes 0,
                // 1 and 5 call methods that post their own UI work, and code 4 calls the backend
                // update directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MasterKeyInvalidFeedback();
                    }
                });
                break;
            case 3:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MasterKeyValidFeedback();
                    }
                });
                break;
            case 4:
                RegularKeyChangeSuccessFeedback();
                break;
            case 5:
                RegularKeyChangeFailedFeedback();
                break;
            case 6:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MasterKeyChangeSuccessFeedback();
                    }
                });
                break;
            case 9:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setLock(false);
                        Main.deviceStatus.setUnlock(true);
                    }
                });
                break;
            case 10:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Engine deactivation also clears power, start and accessory, and checks
                        // engineOn so the radio shows the deactivated state.
                        Main.deviceStatus.setEngineDeactive(true);
                        Main.deviceStatus.setPower(false);
                        Main.deviceStatus.setStart(false);
                        Main.deviceStatus.setAcc(false);
                        engineOn.setChecked(true);
                    }
                });
                break;
            case 11:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setEngineDeactive(false);
                        engineOff.setChecked(true);
                    }
                });
                break;
            case 12:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAcc(true);
                    }
                });
                break;
            case 13:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAcc(false);
                    }
                });
                break;
            case 14:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setPower(true);
                    }
                });
                break;
            case 15:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 15 clears accessory, power and start together. Code 18 clears only
                        // power and start.
                        Main.deviceStatus.setAcc(false);
                        Main.deviceStatus.setPower(false);
                        Main.deviceStatus.setStart(false);
                    }
                });
                break;
            case 16:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setStart(true);
                    }
                });
                break;
            case 17:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setPower(true);
                        Main.deviceStatus.setStart(true);
                    }
                });
                break;
            case 18:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setPower(false);
                        Main.deviceStatus.setStart(false);
                    }
                });
                break;
            case 21:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAutoLock(true);

                    }
                });
                break;
            case 22:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAutoLock(false);

                    }
                });
                break;
            case 23:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAutoEngineDeacive(true);

                    }
                });
                break;
            case 24:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setAutoEngineDeacive(false);
                    }
                });
                break;
            case 27:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setProximityLockUnlock(true);

                    }
                });
                break;
            case 28:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setProximityLockUnlock(false);
                    }
                });
                break;
            case 29:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setProximityStartStop(true);
                    }
                });
                break;
            case 30:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Main.deviceStatus.setProximityStartStop(false);
                    }
                });
                break;
            case 31:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                break;
            case 32:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                break;
            default:
                break;
        }
    }



    @Override
    public void RssiResponse(int rssi) {

    }
}
