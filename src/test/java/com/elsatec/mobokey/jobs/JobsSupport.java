package com.elsatec.mobokey.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ConnectionCredentials;
import com.elsatec.mobokey.models.DeviceStatus;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.networkCalls.login.UserLogin;
import com.elsatec.mobokey.networkCalls.login.UserLoginResponseListener;
import com.elsatec.mobokey.networkCalls.shareCar.CarShare;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Helpers for the job tests: the phone, a signed-in user with a car, the taps and the reads on its screens. */
final class JobsSupport {

    static final String PASSWORD = "secret1";

    private JobsSupport() {
    }

    // The phone and the user

    /**
     * The app starts in a new process on a phone, so Main's connection state and the key device's
     * link start empty; the tests share one process, so they are emptied here.
     */
    static void newAppProcess() {
        if (Main.locationScheduler) {
            Main.locationScheduler = false;
            Main.scheduler.shutdown();
        }
        Main.connectedCar = null;
        Main.lastConnectedCar = null;
        Main.connectionCredentials = null;
        Main.deviceStatus = new DeviceStatus();
        Main.lastDeviceModel = null;
        Main.RKCount = 0;
        Main.isConnected = false;
        Main.isDeviceHolder = false;
        Main.isAppMode = true;
        Main.isManualDisconnect = false;
        Main.forceDisconnect = false;
        Main.otherDisconnection = false;
        Main.isConnectionTimeout = false;
        Main.isComeFromUserCarProfile = false;
        Main.isComeFromMyCars = false;
        Main.isNameChange = false;
        Main.fromProxLock = false;
        Main.fromProxUnlock = false;
        Main.fromProxStart = false;
        Main.fromProxStop = false;
        DeviceInstance.getInstance(RuntimeEnvironment.getApplication()).initListner(null, null, null, null);
        DeviceInstance.getInstance(RuntimeEnvironment.getApplication()).MKDisconnect(false);
    }

    /** A new app process on a phone with Bluetooth on and online. */
    static void freshPhone() {
        newAppProcess();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AppDriver.setOnline(true);
    }

    /** A fresh phone, a new user signed up, the app started from its launcher: Main, on Home. */
    static Activity startSignedIn() {
        freshPhone();
        AppDriver.signUp(AppDriver.newEmail(), PASSWORD, "Ann");
        return AppDriver.launch();
    }

    /** Nobody signed in; the app started from its launcher, "Turn on location" tapped: SignIn. */
    static Activity startAtSignIn() {
        FirebaseAuth.getInstance().signOut();
        return tapTurnOn(AppDriver.launch());
    }

    /**
     * Taps LandingSplash's "Turn on location". The tap starts SignIn; the location task it runs
     * goes at once here, so that whatever it does is in before the test goes on.
     */
    static Activity tapTurnOn(Activity splash) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        tap(splash, R.id.turnOn_btn);
        Intent signIn = null;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            signIn = next;
        }
        return AppDriver.start(signIn);
    }

    /** A new user signed up and the app started from its launcher, on the Profile tab of Main. */
    static Activity startAtProfile(String email) {
        newAppProcess();
        AppDriver.signUp(email, PASSWORD, "Ann");
        Activity main = AppDriver.launch();
        tap(main, R.id.navigation_profile);
        return main;
    }

    /** Signs in through UserLogin as SignIn does, so that the next start opens Main for this user. */
    static void signIn(String email) {
        FirebaseAuth.getInstance().signOut();
        new UserLogin(new Host()).Login(email, PASSWORD);
        AppDriver.idle();
    }

    /** Location allowed; the phone's last known place is lat, lon, or none when lat is null. */
    static void phoneLocation(Double lat, Double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = null;
        if (lat != null) {
            location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(lat);
            location.setLongitude(lon);
        }
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    // Cars

    /** A key-device MAC no other test uses. */
    static String newMac() {
        String hex = UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase(Locale.ROOT);
        return "AA:BB:CC:" + hex.substring(0, 2) + ":" + hex.substring(2, 4) + ":" + hex.substring(4, 6);
    }

    /** A key device in range that advertises under its Bluetooth name: the next scan finds it. */
    static void advertise(String mac) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(RuntimeEnvironment.getApplication().getString(R.string.DeviceName));
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
    }

    /**
     * My Cars, +, Yes: SelectCar scans and finds the key device, the user picks it; back on Main,
     * Home connects it. Home then opens CarSharing, which the user closes. Returns Main.
     */
    static Activity addAndConnectCar(Activity main, String mac) {
        tap(main, R.id.navigation_my_cars);
        tap(main, R.id.add_new_car);
        tap(latestDialog(), R.id.add_new_car_btn_yes);
        advertise(mac);
        Activity selectCar = startNext();
        // A car the user registered before is listed among the user's cars
        ListView cars = selectCar.findViewById(R.id.newCarsList);
        if (cars.getAdapter().getCount() == 0) {
            cars = selectCar.findViewById(R.id.myCarsList);
        }
        cars.performItemClick(cars.getAdapter().getView(0, null, cars), 0, 0);
        AppDriver.idle();
        AppDriver.returnTo(main);
        startNext().onBackPressed();
        AppDriver.returnTo(main);
        return main;
    }

    /**
     * A car the user registered earlier, as the database holds it (cars/<key> and the owner's
     * myCars index). Returns its key.
     */
    static String carInDatabase(String name, String mac, String masterKey) {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference car = FirebaseDatabase.getInstance().getReference("cars").push();
        car.child("regularKey").setValue("1010");
        car.child("masterKey").setValue(masterKey);
        car.child("name").setValue(name);
        car.child("location").setValue("52.1,4.3");
        car.child("mac").setValue(mac);
        car.child("deviceType").setValue(Constants.deviceModel_3);
        car.child("ownerId").setValue(uid);
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/myCars/" + car.getKey()).setValue(true);
        return car.getKey();
    }

    /** Registers a new car for the signed-in user as SelectCar does for a new device; returns the car. */
    static CarDataModel registerCar(String mac, String name) {
        Main.connectionCredentials = new ConnectionCredentials(true,
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), null);
        new UpdateCarDetails(new Host()).registerNewCar(mac, "1010", "1010", name, "52.1,4.3", Constants.deviceModel_3);
        CarDataModel car = Main.connectionCredentials.getCarDataModel();
        car.setCarName(name);
        Main.connectionCredentials = null;
        MobokeyApplication.updateCarsList();
        AppDriver.idle();
        return car;
    }

    /** Shares a car as ShareCarDetails does, from its owner to the renter; times in ms. */
    static void share(CarDataModel car, String renterUid, long start, long end) {
        ShareCarDataModel share = new ShareCarDataModel();
        share.setStartTime(String.valueOf(start));
        share.setEndTime(String.valueOf(end));
        share.setCarName(car.getCarName());
        share.setRegularKey(car.getRegularKey());
        share.setMac(car.getMac());
        share.setRenterId(renterUid);
        share.setRenterName("Rita");
        share.setOwnerId(car.getOwnerId());
        share.setOwnerName(car.getOwnerName());
        share.setAccessLevel(3);
        share.setCarUid(car.getKey());
        share.setOfflineAccess(Constants.Offline_Access_Yes);
        new CarShare(RuntimeEnvironment.getApplication()).shareProvidedCar(share);
        AppDriver.idle();
    }

    /**
     * Connects a car from its sheet in My Cars: Connect, the scan finds its key device, Main
     * connects it from Home. The screen Home opens on top (CarSharing) is left unopened.
     */
    static void connectFromSheet(Activity main, String carName, String mac) {
        advertise(mac);
        openCarSheet(main, carName).findViewById(R.id.layout_connection_status).performClick();
        AppDriver.idle();
        startNext();
        backToMain(main);
    }

    /** The car stored on the phone (the local database) with this MAC, or null. */
    static CarDataModel storedCar(String mac) {
        MobokeyApplication.updateCarsList();
        for (CarDataModel car : MobokeyApplication.myCarsList) {
            if (car.getMac().equalsIgnoreCase(mac)) {
                return car;
            }
        }
        return null;
    }

    // Going through the screens

    /** Taps a view, e.g. a tab of Main's bottom navigation, and lets the app answer. */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppDriver.idle();
    }

    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** A tap as the finger makes it, down then up: views that set their click listener on touch need it. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A long press as the finger makes it: a disabled view takes none. */
    static void longPress(View view) {
        if (view.isEnabled()) {
            view.performLongClick();
        }
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Drags a seek bar (BubbleSeekBar) to one of its steps, 0 being its first, and lets go. */
    static void drag(View bubbleSeekBar, int step) {
        SeekBar bar = (SeekBar) ((ViewGroup) bubbleSeekBar).getChildAt(0);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(step);
        listener.onProgressChanged(bar, step, true);
        listener.onStopTrackingTouch(bar);
    }

    /** Lets the main looper run what falls due in the next milliseconds. */
    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the app's background threads (the location scheduler, a service) report, up to 5 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
    }

    /** The screen the last tap started, started as Android would. */
    static Activity startNext() {
        return AppDriver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The screen a tap started, or null. */
    static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getShortClassName();
    }

    /** Main is on top again once the screens over it have closed; what it starts then is left unopened. */
    static void backToMain(Activity main) {
        AppDriver.returnTo(main);
        AppDriver.idle();
        shadowOf(main).getNextStartedActivity();
    }

    /** My Cars and one of its tabs (0 own, 1 shared, 2 received). */
    static void myCarsTab(Activity main, int tab) {
        tap(main, R.id.navigation_my_cars);
        ((TabLayout) main.findViewById(R.id.myCarsTabLayout)).getTabAt(tab).select();
        AppDriver.idle();
    }

    /** Opens the sheet of a car in the My Cars list by tapping its row. */
    static Dialog openCarSheet(Activity main, String carName) {
        rowWithText(main.findViewById(R.id.myCarsListview), carName).performClick();
        AppDriver.idle();
        return latestDialog();
    }

    /** My Cars: taps the car's row, then an action of its sheet; returns the screen it starts. */
    static Activity carSheetAction(Activity main, String carName, int actionId) {
        myCarsTab(main, 0);
        tap(openCarSheet(main, carName), actionId);
        return startNext();
    }

    /** A view of the screen shown in Main's tab container (activity_main holds hidden copies of some ids). */
    static <T extends View> T inTab(Activity main, int id) {
        return main.findViewById(R.id.share_fragment_container_main).findViewById(id);
    }

    /** Home's car widget: opens the connected car's profile in Main. */
    static void openCarProfile(Activity main) {
        tap(inTab(main, R.id.activeCarWidget));
        AppDriver.idle();
    }

    /** Home's car widget, then the profile's Settings button; returns CarSettings. */
    static Activity openCarSettings(Activity main) {
        openCarProfile(main);
        inTab(main, R.id.btnCurrentCarSettings).performClick();
        AppDriver.idle();
        return startNext();
    }

    /** Back out of CarSettings and the car profile to Home. */
    static void backToHome(Activity main, Activity carSettings) {
        while (!carSettings.isFinishing()) {
            carSettings.onBackPressed();
            AppDriver.idle();
        }
        AppDriver.returnTo(main);
        inTab(main, R.id.backBtnUCP).performClick();
        AppDriver.idle();
    }

    // What the app shows and stores

    /** The texts shown in a view tree, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The texts of a screen, with its snackbars. */
    static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The texts of a dialog, also when it has closed itself since. */
    static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The texts of the dialog shown last, or none when no dialog was shown. */
    static List<String> dialogTexts() {
        Dialog dialog = latestDialog();
        return dialog == null ? new ArrayList<>() : texts(dialog);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Whether a dialog shown so far said the text. */
    static boolean dialogSaid(String text) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> texts(dialog).contains(text));
    }

    /** The row of a list that shows the text. */
    static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + text + " in " + texts(list));
    }

    // A view that is not visible hides its own texts and those of the views in it
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The hint a field draws itself. Inside a TextInputLayout getHint() answers the layout's hint,
     * which the field's own is drawn over.
     */
    static String hint(Activity screen, int id) {
        return String.valueOf((CharSequence) ReflectionHelpers.getField(screen.findViewById(id), "mHint"));
    }

    /** Home's car widget: the car's name and its state. */
    static List<String> homeCar(Activity main) {
        return texts(inTab(main, R.id.activeCarWidget));
    }

    /** Home's toolbar status text, or "" while it is hidden. */
    static String statusText(Activity main) {
        TextView text = inTab(main, R.id.title_toolbar_notify);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    /** The resource an ImageView's picture was loaded from. */
    static int pictureOf(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /** The value at a database path, as the app's listeners read it: a Map for a node. */
    static Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppDriver.idle();
        return value[0];
    }

    private static class Host extends ContextWrapper implements CarDetailsResponseListener, UserLoginResponseListener {
        Host() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void carDetailsResponse(int status, CarDataModel carDataModel, String str) {
        }

        @Override
        public void userLoginResponse(int response) {
        }
    }
}
