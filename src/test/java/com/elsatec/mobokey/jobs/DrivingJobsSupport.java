package com.elsatec.mobokey.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.DeviceStatus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;
import java.util.UUID;

/** For the car jobs' tests: a signed-up user on Home with a new car added and connected, and the taps, drags and reads on its screens. */
final class DrivingJobsSupport {

    private DrivingJobsSupport() {
    }

    /** A MAC no other test uses. */
    static String newMac() {
        String hex = UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase(Locale.ROOT);
        return "AA:BB:CC:" + hex.substring(0, 2) + ":" + hex.substring(2, 4) + ":" + hex.substring(4, 6);
    }

    /**
     * Bluetooth on and a connected Wi-Fi and mobile network with their type names (the app checks
     * them by name). Main's connection state, kept in static fields, starts empty as in a new process.
     */
    static void freshPhone() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                    NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(cm).setNetworkInfo(type, info);
        }
        Main.connectedCar = null;
        Main.lastConnectedCar = null;
        Main.connectionCredentials = null;
        Main.deviceStatus = new DeviceStatus();
        Main.isConnected = false;
        Main.isDeviceHolder = false;
        Main.isAppMode = true;
        Main.RKCount = 0;
        Main.fromProxLock = false;
        Main.fromProxUnlock = false;
        Main.fromProxStart = false;
        Main.fromProxStop = false;
    }

    /**
     * Signs a new user up, starts the app, adds a new key device with this MAC through My Cars'
     * add button and SelectCar, and connects it; returns Main, on Home.
     */
    static Activity addAndConnectCar(String mac) {
        Activity main = homeWithNoCar();
        main.findViewById(R.id.navigation_my_cars).performClick();
        AppDriver.idle();
        main.findViewById(R.id.add_new_car).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_new_car_btn_yes).performClick();
        AppDriver.idle();

        // The key device is in range when SelectCar scans
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName("MoboKey");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
        Activity selectCar = AppDriver.start(shadowOf(main).getNextStartedActivity());
        ((ListView) selectCar.findViewById(R.id.newCarsList)).performItemClick(null, 0, 0);
        AppDriver.idle();

        // Back on Main, Home connects the car and opens CarSharing over it; the user goes back
        AppDriver.returnTo(main);
        Activity carSharing = AppDriver.start(shadowOf(main).getNextStartedActivity());
        carSharing.onBackPressed();
        AppDriver.returnTo(main);
        return main;
    }

    /** Signs a new user up and starts the app; returns Main, on Home, with no car connected. */
    static Activity homeWithNoCar() {
        freshPhone();
        AppDriver.signUp(AppDriver.newEmail(), "secret1", "Ann");
        return AppDriver.launch();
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
        return AppDriver.start(shadowOf(main).getNextStartedActivity());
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

    /** The resource an ImageView's picture was loaded from. */
    static int pictureOf(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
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

    /** Lets the app run for a while, e.g. while the phone moves and the car's signal changes. */
    static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A tap as the finger makes it: down, then up. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    /** A long press as the finger makes it: a disabled view takes none. */
    static void longPress(View view) {
        if (view.isEnabled()) {
            view.performLongClick();
        }
    }

    /** A view of the screen shown in Main's tab container (activity_main holds hidden copies of some ids). */
    static <T extends View> T inTab(Activity main, int id) {
        return main.findViewById(R.id.share_fragment_container_main).findViewById(id);
    }

    /** The value stored at a database path, read as a screen reads it. */
    static Object dbValue(String path) {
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

    /** The car stored locally (Room) with this MAC. */
    static CarDataModel storedCar(String mac) {
        for (CarDataModel car : MobokeyApplication.localDbOperations.getAllCars()) {
            if (car.getMac().equalsIgnoreCase(mac)) {
                return car;
            }
        }
        return null;
    }

    /** The texts the latest dialog shows, joined by "|". */
    static String dialogText() {
        StringBuilder texts = new StringBuilder();
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Home's toolbar status text, or "" while it is hidden. */
    static String statusText(Activity main) {
        TextView text = inTab(main, R.id.title_toolbar_notify);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }
}
