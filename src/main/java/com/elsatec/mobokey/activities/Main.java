package com.elsatec.mobokey.activities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.ResponseListener.ImageUploadedSuccessfully;
import com.elsatec.mobokey.ResponseListener.ProfileOperationsToUserProfileResponseListener;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.fragments.MyCars;
import com.elsatec.mobokey.fragments.MyCarsFragment;
import com.elsatec.mobokey.fragments.NewMainActiveCarProfile;
import com.elsatec.mobokey.fragments.UserProfileFragment;
import com.elsatec.mobokey.models.AppDatabase;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ConnectionCredentials;
import com.elsatec.mobokey.models.DeviceStatus;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.networkCalls.login.UserLoginResponseListener;
import com.elsatec.mobokey.networkCalls.notification.GetNotificationData;
import com.elsatec.mobokey.networkCalls.notification.NotificationResponseListener;
import com.elsatec.mobokey.networkCalls.profile.ProfileOperationsResponseListener;
import com.elsatec.mobokey.repository.AutoReconnection;
import com.elsatec.mobokey.repository.DisconnectResponse;
import com.elsatec.mobokey.repository.GotoMyCarFragmentFromNotification;
import com.elsatec.mobokey.repository.NotificationAlertListener;
import com.elsatec.mobokey.repository.ReceivedCarListener;
import com.elsatec.mobokey.repository.TryToConnectSecondTime;
import com.elsatec.mobokey.util.ConnectionHelperListener;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.TimeUtil;
import com.elsatec.mobokey.viewmodel.MainViewModel;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The main screen. Its bottom navigation shows Home, My Cars and Profile in
 * share_fragment_container_main. It holds the app-wide connection state in static fields, sends
 * the key check once the car's device links up, marks the car connected once the device accepts
 * the key, reconnects a car that dropped, and passes status texts and results on to the fragments
 * that registered through its static setters.
 */
public class Main extends AppCompatActivity implements AutoReconnection, ProfileOperationsResponseListener,
        CarDetailsResponseListener, UserLoginResponseListener, NotificationResponseListener,
        ConnectionHelperListener, GotoMyCarFragmentFromNotification, DisconnectResponse,
        ImageUploadedSuccessfully, TryToConnectSecondTime, ConnectionResponseListener,
        OperationsResponseListener, RssiResponseListner {

    // Car park location is written this often while a car is connected
    private static final long LOCATION_PERIOD_SECONDS = 60;

    public static CarDataModel connectedCar;
    public static CarDataModel lastConnectedCar;
    public static DeviceStatus deviceStatus = new DeviceStatus();
    public static ConnectionCredentials connectionCredentials;
    public static String deviceModel;
    public static String lastDeviceModel;
    public static String lastCarName;
    public static String KeyAppModeCarModel;
    public static String newRegCar = "";
    public static String isOfflineAccess;
    public static int RKCount;
    public static boolean isConnected;
    public static boolean isRssiUiFlip;
    public static boolean backToMain;
    // App mode until a connected car is in key mode; with no car, Home says "Car not Connected"
    public static boolean isAppMode = true;
    public static boolean isManualDisconnect;
    public static boolean otherDisconnection;
    public static boolean forceDisconnect;
    public static boolean fromProxStart;
    public static boolean fromProxStop;
    public static boolean fromProxLock;
    public static boolean fromProxUnlock;
    public static boolean isDeviceHolder;
    public static boolean isRequestingForConn;
    public static boolean isComeFromUserCarProfile;
    public static boolean isComeFromMyCars;
    public static boolean isInternetAvailable;
    public static boolean isConnectionTimeout;
    public static boolean isBluetoothOn;
    public static boolean doFinish;
    public static boolean isNameChange;
    public static boolean locationScheduler;
    public static boolean isBleFinderCalled;
    public static ScheduledExecutorService scheduler;
    // Car key to the URL of the car's picture, filled by MainViewModel
    public static Map<String, String> mapCarImagesListWithId = new HashMap<>();
    public static AutoReconnection autoReconnectionCall;

    // The fragments that registered for Main's callbacks; the last one to register gets them
    private static NewMainActiveCarProfile newMainActiveCarProfile;
    private static MyCarsFragment myCarsFragment;
    private static NotificationAlertListener notificationAlertListener;
    private static ReceivedCarListener receivedCarListener;
    private static ProfileOperationsToUserProfileResponseListener profileToUserProfile;

    @BindView(R.id.main_car_name)
    TextView mainCarName;
    @BindView(R.id.main_Car_DeviceName)
    TextView mainCarModel;
    @BindView(R.id.main_FindTheLocation)
    LinearLayout getYourLocation;
    @BindView(R.id.mainCarScreenImage)
    ImageView myCarImage;
    @BindView(R.id.activeCarWidget)
    CardView mainScreenCarItem;
    @BindView(R.id.offLineMainHomeFragment)
    LinearLayout mainhomefragmentLayout;
    @BindView(R.id.view1)
    LinearLayout startBtnLL;
    @BindView(R.id.mainActivityToolBar)
    Toolbar toolbar;
    @BindView(R.id.img_notify)
    ImageView iv_notify;
    @BindView(R.id.scanItemImage)
    CardView mainImageCardView;

    private BottomNavigationView navigationMain;
    private MainViewModel mainViewModel;

    // Set by a car that dropped while connected; the reconnect it allows is made once
    private boolean carDropped;
    // Applied on the next onResume, since fragments can't be swapped while another screen is on top
    private boolean showReceivedCars;
    private int tabOnResume;

    /**
     * Keeps isBluetoothOn and isInternetAvailable up to date.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBluetoothAndInternetState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        MobokeyApplication.setStatusNavigationBar(this);

        lastCarName = MobokeyApplication.sharedPref.readValue(Constants.LAST_USER_CAR_NAME, null);
        lastDeviceModel = MobokeyApplication.sharedPref.readValue("lastDeviceModel", null);

        // Main is the listener these screens call back
        MyCarsFragment.funTryToConnectSecondTime(this);
        NotificationHandler.setGotoMyCarFragmentFromNotification(this);
        NewCarProfile.setDisconnectResponseListener(this);
        MyCars.SetImageUploadedContextMyCar(this);

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.setMainContextInViewModel(this);
        mainViewModel.funGetImagesFromFirebase(MobokeyApplication.userUId);

        updateBluetoothAndInternetState();
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(stateReceiver, filter);
        if (connectedCar != null) {
            startLocationScheduler();
        }

        // Home takes the device's replies while it is resumed; Main takes them back when Home
        // pauses, is replaced by another tab or by the car profile
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
                if (fragment instanceof NewMainActiveCarProfile) {
                    listenToDevice();
                }
            }

            // While a key is being checked Main takes the replies back from a resumed Home (it
            // hands each on), so the reply that connects the car reaches Main
            @Override
            public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
                if (fragment instanceof NewMainActiveCarProfile && isRequestingForConn) {
                    listenToDevice();
                }
            }
        }, false);

        navigationMain = findViewById(R.id.navigation_main);
        navigationMain.inflateMenu(R.menu.bottom_nav_menu);
        navigationMain.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.navigation_my_cars) {
                showFragment(new MyCarsFragment());
            } else if (id == R.id.navigation_profile) {
                showFragment(new UserProfileFragment());
            } else {
                showFragment(new NewMainActiveCarProfile());
            }
            return true;
        });
        if (savedInstanceState == null) {
            showFragment(new NewMainActiveCarProfile());
        }

        // SignUp sends false; other starts carry no extra
        showReceivedCars = getIntent().getBooleanExtra("isNotification", false);
    }

    /**
     * The notification's intent reaches a running Main here. It carries no extra, so an intent
     * without "isNotification" counts as the notification.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showReceivedCars = intent.getBooleanExtra("isNotification", true);
    }

    /**
     * A car picked in SelectCar (isDeviceHolder) is connected from Home. Home connects an owned
     * car itself; a shared car is connected here once its access time is checked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateBluetoothAndInternetState();
        listenToDevice();
        if (isDeviceHolder) {
            selectTab(R.id.navigation_home);
            if (connectionCredentials != null && !connectionCredentials.getIsOwner()) {
                checkSharedCarTime();
            }
        } else if (showReceivedCars) {
            showReceivedCars = false;
            selectTab(R.id.navigation_my_cars);
            getSupportFragmentManager().executePendingTransactions();
            if (receivedCarListener != null) {
                receivedCarListener.RefreshSWMTab();
            }
            if (isAttached(myCarsFragment)) {
                myCarsFragment.gotoReceivedCar(2);
            }
        } else if (tabOnResume != 0) {
            selectTab(tabOnResume);
            tabOnResume = 0;
        }
        // The bells of Home and My Cars show whether a share is unread
        new GetNotificationData(this).fetchNotificationCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(stateReceiver);
        stopLocationScheduler();
    }

    /**
     * Replaces the shown tab. Screens pushed on the back stack (the car profile) are dropped first,
     * so Back can't bring them back over another tab.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.share_fragment_container_main, fragment)
                .commit();
    }

    /**
     * Main takes the device's replies while Home is not shown (Home takes them in its onResume),
     * so a disconnect asked for in My Cars, the car profile or a closed screen still reaches it.
     */
    private void listenToDevice() {
        DeviceInstance.getInstance(this).initListner(this, this, this, this);
    }

    private void selectTab(int itemId) {
        if (navigationMain.getSelectedItemId() != itemId) {
            navigationMain.setSelectedItemId(itemId);
        }
    }

    private boolean isAttached(Object listener) {
        return listener instanceof Fragment && ((Fragment) listener).isAdded();
    }

    /**
     * Home, when it is on screen; Main hands it the device replies it takes.
     */
    private NewMainActiveCarProfile getHomeFragment() {
        return isAttached(newMainActiveCarProfile) ? newMainActiveCarProfile : null;
    }

    // Registration of the fragments Main calls back

    public static void setAutoReconnectionCall(Context context) {
        autoReconnectionCall = (AutoReconnection) context;
    }

    public static void setConnectionResponseNotificationTextNewMain(NewMainActiveCarProfile fragment) {
        newMainActiveCarProfile = fragment;
    }

    public static void setConnectionResponseNotificationTextMyCars(MyCarsFragment fragment) {
        myCarsFragment = fragment;
    }

    public static void setNotificationAlertListener(NotificationAlertListener listener) {
        notificationAlertListener = listener;
    }

    public static void setReceivedCarValue(ReceivedCarListener listener) {
        receivedCarListener = listener;
    }

    public static void setPorfileToUserProfileInstance(ProfileOperationsToUserProfileResponseListener listener) {
        profileToUserProfile = listener;
    }

    /**
     * Shows a connection status code (0 to 18, see getConnectionResponseText) in Home's and My
     * Cars' toolbars. Each checks that it is still attached.
     */
    private void sendConnectionResponseText(int code) {
        if (newMainActiveCarProfile != null) {
            newMainActiveCarProfile.getConnectionResponseText(code);
        }
        if (myCarsFragment != null) {
            myCarsFragment.getConnectionResponseText(code);
        }
    }

    /**
     * Status texts follow the changes: 0 when Bluetooth goes off, 7 when the internet goes.
     */
    private void updateBluetoothAndInternetState() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothOn = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean internetAvailable = activeNetwork != null && activeNetwork.isConnected();
        if (isBluetoothOn && !bluetoothOn) {
            sendConnectionResponseText(0);
        }
        if (isInternetAvailable && !internetAvailable) {
            sendConnectionResponseText(7);
        }
        isBluetoothOn = bluetoothOn;
        isInternetAvailable = internetAvailable;
    }

    // Connecting

    /**
     * Links up with the device of connectionCredentials. Main takes the device's replies until the
     * key is checked, handing each on to Home.
     */
    private void startConnection() {
        if (!isBluetoothOn) {
            sendConnectionResponseText(0);
            return;
        }
        isRequestingForConn = true;
        MKDevice mkDevice = DeviceInstance.getInstance(this);
        mkDevice.initListner(this, this, this, this);
        sendConnectionResponseText(1);
        mkDevice.ConnectWithMK(connectionCredentials.getDevice(), true);
    }

    /**
     * A shared car may be used only inside its access time: read from the share when online, or
     * from the times stored with the share when it allows offline access.
     */
    private void checkSharedCarTime() {
        CarDataModel car = connectionCredentials.getCarDataModel();
        isOfflineAccess = MobokeyApplication.sharedPref.readValue(car.getMac() + Constants.OFFLINE_ACCESS_STORE, null);
        if (isInternetAvailable) {
            sendConnectionResponseText(15);
            new UpdateCarDetails(this).getCarAccessTime(MobokeyApplication.sharedPref.readValue(Constants.CURRENT_SHARE_CAR_ID, ""));
        } else if (Constants.Offline_Access_Yes.equals(isOfflineAccess)) {
            checkAccessTime(MobokeyApplication.sharedPref.readValue(car.getMac() + Constants.STORE_SHAR_CAR_END_TIME, "0"));
        } else {
            sendConnectionResponseText(7);
        }
    }

    /**
     * Connects when the current time lies between the share's stored start time and endTime;
     * otherwise shows 8 (access time expired). The server time is used once it has arrived.
     */
    private void checkAccessTime(String endTime) {
        CarDataModel car = connectionCredentials.getCarDataModel();
        String startTime = MobokeyApplication.sharedPref.readValue(car.getMac() + Constants.STORE_SHAR_CAR_START_TIME, "0");
        String now = MobokeyApplication.currentTime.equals("0") ? String.valueOf(System.currentTimeMillis()) : MobokeyApplication.currentTime;
        TimeUtil timeUtil = new TimeUtil();
        if (timeUtil.compareTimeStamps(now, startTime) >= 0 && timeUtil.compareTimeStamps(now, endTime) < 0) {
            startConnection();
        } else {
            sendConnectionResponseText(8);
        }
    }

    /**
     * The linked device waits for a key: an owner's master key or a shared car's regular key.
     * Home handles the replies, retries and the master-key prompt.
     */
    private void checkKeyForConnection() {
        isRequestingForConn = true;
        MKDevice mkDevice = DeviceInstance.getInstance(this);
        mkDevice.initListner(this, this, this, this);
        sendConnectionResponseText(4);
        CarDataModel car = connectionCredentials.getCarDataModel();
        if (connectionCredentials.getIsOwner()) {
            mkDevice.MKCheckMasterKeyForConnection(car.getMasterKey());
        } else {
            mkDevice.CheckRegularKey(car.getRegularKey());
        }
    }

    /**
     * The device accepted the key: the car is connected. Home is redrawn, which also makes it the
     * device's listener again.
     */
    private void setConnectedCar() {
        CarDataModel car = connectionCredentials.getCarDataModel();
        connectedCar = car;
        isConnected = true;
        deviceModel = car.getDeviceModel();
        lastCarName = car.getCarName();
        isOfflineAccess = MobokeyApplication.sharedPref.readValue(car.getMac() + Constants.OFFLINE_ACCESS_STORE, null);
        // A new connection ends a disconnect the user asked for, so a later drop reconnects
        isManualDisconnect = false;
        forceDisconnect = false;
        MobokeyApplication.sharedPref.writeValue(Constants.force_Disconnect + MobokeyApplication.userUId, "0");
        startLocationScheduler();
        sendConnectionResponseText(10);
        NewMainActiveCarProfile home = getHomeFragment();
        if (home != null) {
            home.refreshUI();
        }
    }

    /**
     * Called by Home on ConnectionResponse: 1 the device linked up, 0 the car disconnected (Home
     * has already cleared connectedCar).
     */
    @Override
    public void autoReconnect(int countOfAttempt) {
        if (countOfAttempt == 1) {
            if (connectedCar == null && connectionCredentials != null && connectionCredentials.getCarDataModel() != null) {
                checkKeyForConnection();
            }
        } else {
            carDropped = isConnected;
            isConnected = false;
            stopLocationScheduler();
            sendConnectionResponseText(isConnectionTimeout ? 16 : 2);
            isConnectionTimeout = false;
            TryToSendConnectionRequestAgainListener();
        }
    }

    /**
     * Reconnects the last car once after it dropped while connected, unless the user asked for
     * the disconnect (flag and the per-user preference).
     */
    @Override
    public void TryToSendConnectionRequestAgainListener() {
        if (!carDropped || forceDisconnect || lastConnectedCar == null || connectedCar != null) {
            return;
        }
        if (MobokeyApplication.sharedPref.readValue(Constants.force_Disconnect + MobokeyApplication.userUId, "0").equals("1")) {
            return;
        }
        carDropped = false;
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(lastConnectedCar.getMac());
        connectionCredentials = new ConnectionCredentials(MobokeyApplication.userUId.equals(lastConnectedCar.getOwnerId()), device, lastConnectedCar);
        if (connectionCredentials.getIsOwner()) {
            startConnection();
        } else {
            checkSharedCarTime();
        }
    }

    // Device replies while Main is the device's listener

    @Override
    public void ConnectionResponse(int status, String deviceMac) {
        NewMainActiveCarProfile home = getHomeFragment();
        if (home != null) {
            home.ConnectionResponse(status, deviceMac);
        } else if (status == 1) {
            autoReconnect(1);
        } else if (status == 0) {
            // Without Home, the disconnect is cleared here as Home would
            if (connectedCar != null) {
                lastConnectedCar = connectedCar;
                MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_LAST_CONNECTED, lastConnectedCar.getMac());
            }
            isRequestingForConn = false;
            RKCount = 0;
            connectedCar = null;
            deviceStatus = new DeviceStatus();
            autoReconnect(0);
        }
    }

    /**
     * 1 (regular key valid) and 3 (master key valid) validate the connection. Home has requested
     * the car's status by then, since connectedCar was still null.
     */
    @Override
    public void OperationsResponse(int status) {
        NewMainActiveCarProfile home = getHomeFragment();
        if (home != null) {
            home.OperationsResponse(status);
        } else if (status == 10 || status == 11) {
            // Engine deactivation set from the car profile: Home reads it when shown again
            deviceStatus.setEngineDeactive(status == 10);
        }
        if ((status == 1 || status == 3) && connectedCar == null && connectionCredentials != null) {
            setConnectedCar();
        }
    }

    @Override
    public void RssiResponse(int rssi) {
        NewMainActiveCarProfile home = getHomeFragment();
        if (home != null) {
            home.RssiResponse(rssi);
        }
    }

    @Override
    public void connectionHelperCallback(int status, String name, CarDataModel carDataModel, BluetoothDevice device) {
        NewMainActiveCarProfile home = getHomeFragment();
        if (home != null) {
            home.connectionHelperCallback(status, name, carDataModel, device);
        }
    }

    // Car park location

    private void startLocationScheduler() {
        if (locationScheduler) {
            return;
        }
        locationScheduler = true;
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(() -> runOnUiThread(this::updateCarLocation), 0, LOCATION_PERIOD_SECONDS, TimeUnit.SECONDS);
    }

    private void stopLocationScheduler() {
        if (locationScheduler) {
            locationScheduler = false;
            scheduler.shutdown();
        }
    }

    /**
     * Writes the phone's last location as the connected car's location (cars/<key>/location), so
     * the car is found where the phone last was with it.
     */
    private void updateCarLocation() {
        CarDataModel car = connectedCar;
        if (car == null || !isInternetAvailable) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                new UpdateCarDetails(this).updateData(car.getKey(), car.getMac(), 3, location.getLatitude() + "", location.getLongitude() + "");
            }
        });
    }

    // Results of the helpers that fragments create with Main as their context

    /**
     * 9 is a shared car's end time, asked for by checkSharedCarTime. 3 is a rename from the car
     * profile: the device model is kept as NewCarProfile keeps it.
     */
    @Override
    public void carDetailsResponse(int status, CarDataModel carDataModel, String str) {
        if (status == 9) {
            if (connectedCar == null && connectionCredentials != null) {
                checkAccessTime(str);
            }
        } else if (status == 3) {
            isNameChange = true;
            if (connectedCar != null) {
                lastDeviceModel = connectedCar.getDeviceModel();
                MobokeyApplication.sharedPref.writeValue("lastDeviceModel", connectedCar.getDeviceModel());
            }
        }
    }

    /**
     * 1 is the logout: after 1 s the local data is cleared and SignIn opens as a new task. Other
     * codes go to the profile screen.
     */
    @Override
    public void profileOperationResponse(int responseCode) {
        if (responseCode == 1) {
            new Handler().postDelayed(() -> {
                if (profileToUserProfile != null) {
                    // Code 0 hides the profile's loading dialog
                    profileToUserProfile.OperationToUserListener(0);
                }
                deleteDataOnLogout();
                if (connectedCar != null) {
                    isManualDisconnect = true;
                    forceDisconnect = true;
                    connectedCar = null;
                    isConnected = false;
                    DeviceInstance.getInstance(this).MKDisconnect(false);
                }
                Intent intent = new Intent(Main.this, SignIn.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }, 1000);
        } else if (profileToUserProfile != null) {
            profileToUserProfile.OperationToUserListener(responseCode);
        }
    }

    private void deleteDataOnLogout() {
        MobokeyApplication.localDbOperations.deleteAll();
        MobokeyApplication.localDbOperations.deleteNotificationData();
        AppDatabase.destroyInstance();
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_KEY, "0");
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_LAST_CONNECTED, "0");
        // The next user's Home must not show this user's last car
        lastConnectedCar = null;
        lastCarName = null;
        lastDeviceModel = null;
        MobokeyApplication.sharedPref.writeValue(Constants.LAST_USER_CAR_NAME, null);
        MobokeyApplication.sharedPref.writeValue("lastDeviceModel", null);
    }

    /**
     * The password reset asked for on the profile screen: 5 sent, 4 failed.
     */
    @Override
    public void userLoginResponse(int response) {
        if (response == 5) {
            MobokeyApplication.showSimpleTextAlert(findViewById(android.R.id.content), "Email sent successfully.");
        } else if (response == 4) {
            MobokeyApplication.showSimpleTextAlert(findViewById(android.R.id.content), "Something went wrong!");
        }
    }

    /**
     * The unread count My Cars asked for. My Cars sets its bell; 1 also alerts the registered
     * bell.
     */
    @Override
    public void notificationResponse(int resultCode, ShareCarDataModel model) {
        if (isAttached(myCarsFragment)) {
            myCarsFragment.notificationResponse(resultCode, model);
        }
        if (resultCode == 1 && isAttached(notificationAlertListener)) {
            notificationAlertListener.listNotificationAlertListener(1, MobokeyApplication.notificationCount);
        }
    }

    /**
     * A notification was tapped: My Cars opens on the received cars.
     */
    @Override
    public void gotoMyCarsFragment() {
        showReceivedCars = true;
    }

    /**
     * The user disconnected in the car profile: Main shows My Cars or Home when back.
     */
    @Override
    public void setMyCarsTrue(boolean MyCars) {
        stopLocationScheduler();
        tabOnResume = MyCars ? R.id.navigation_my_cars : R.id.navigation_home;
    }

    /**
     * A car picture was uploaded: the pictures are read again.
     */
    @Override
    public void SuccessfullyUploaded() {
        mainViewModel.funGetImagesFromFirebase(MobokeyApplication.userUId);
    }
}
