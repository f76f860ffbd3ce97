package com.elsatec.mobokey.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.models.DeviceStatus;
import com.elsatec.mobokey.util.DeviceInstance;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/** Helpers for the car job tests: a signed-in user on Main, key devices in range, the texts on screen. */
final class CarJobsSupport {

    private static final Random random = new Random();

    private CarJobsSupport() {
    }

    /**
     * Bluetooth on and online, a new user signed up, the app started from its launcher: Main.
     * The connection state Main keeps in static fields is cleared first, since it outlives a test.
     */
    static Activity startSignedIn() {
        Main.connectedCar = null;
        Main.lastConnectedCar = null;
        Main.connectionCredentials = null;
        Main.isConnected = false;
        Main.isDeviceHolder = false;
        Main.isManualDisconnect = false;
        Main.forceDisconnect = false;
        Main.otherDisconnection = false;
        Main.isConnectionTimeout = false;
        Main.isComeFromUserCarProfile = false;
        Main.isComeFromMyCars = false;
        Main.isNameChange = false;
        Main.lastDeviceModel = null;
        Main.RKCount = 0;
        Main.deviceStatus = new DeviceStatus();
        if (Main.locationScheduler) {
            Main.locationScheduler = false;
            Main.scheduler.shutdown();
        }
        DeviceInstance.getInstance(RuntimeEnvironment.getApplication()).initListner(null, null, null, null);
        DeviceInstance.getInstance(RuntimeEnvironment.getApplication()).MKDisconnect(false);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AppDriver.setOnline(true);
        AppDriver.signUp(AppDriver.newEmail(), "secret1", "Ann");
        return AppDriver.launch();
    }

    /** A MAC no other test uses. */
    static String newMac() {
        StringBuilder mac = new StringBuilder("C0");
        for (int i = 0; i < 5; i++) {
            mac.append(String.format(Locale.ROOT, ":%02X", random.nextInt(256)));
        }
        return mac.toString();
    }

    /** A key device in range that advertises under its Bluetooth name: the next scan finds it. */
    static void advertise(String mac) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(RuntimeEnvironment.getApplication().getString(R.string.DeviceName));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -55, 0));
    }

    /** Taps a tab of Main's bottom navigation. */
    static void tab(Activity main, int itemId) {
        main.findViewById(itemId).performClick();
        AppDriver.idle();
    }

    /**
     * Adds a car as a user does: My Cars, the add button, "Yes", the scan, the new key device;
     * back on Main, Home connects it.
     */
    static void addCar(Activity main, String mac) {
        tab(main, R.id.navigation_my_cars);
        advertise(mac);
        main.findViewById(R.id.add_new_car).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_new_car_btn_yes).performClick();
        Activity selectCar = AppDriver.start(shadowOf(main).getNextStartedActivity());
        ListView newCars = selectCar.findViewById(R.id.newCarsList);
        newCars.performItemClick(newCars.getChildAt(0), 0, 0);
        AppDriver.idle();
        backToMain(main);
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
        car.child("deviceType").setValue("Pro");
        car.child("ownerId").setValue(uid);
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/myCars/" + car.getKey()).setValue(true);
        return car.getKey();
    }

    /**
     * Connects a car from its sheet in My Cars: Connect, the scan finds its key device, Main
     * connects it from Home. The screen Home opens on top (CarSharing) is left unopened.
     */
    static void connectFromSheet(Activity main, String carName, String mac) {
        advertise(mac);
        openCarSheet(main, carName).findViewById(R.id.layout_connection_status).performClick();
        AppDriver.idle();
        AppDriver.start(shadowOf(main).getNextStartedActivity());
        backToMain(main);
    }

    /** Main is on top again once the screens over it have closed; what it starts then is left unopened. */
    static void backToMain(Activity main) {
        AppDriver.returnTo(main);
        AppDriver.idle();
        shadowOf(main).getNextStartedActivity();
    }

    /** Lets the main looper run what falls due in the next milliseconds. */
    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the dialog shown last, or none when it has closed. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** The texts of a screen, with its snackbars. */
    static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Home's car widget: the car's name and its state. */
    static List<String> homeCar(Activity main) {
        return texts(main.findViewById(R.id.share_fragment_container_main).findViewById(R.id.activeCarWidget));
    }

    /** A tap as the finger gives it: views that set their click listener on touch need it. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.idle();
    }

    /** Opens the sheet of a car in the My Cars list by tapping its row. */
    static Dialog openCarSheet(Activity main, String carName) {
        RecyclerView list = main.findViewById(R.id.myCarsListview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(carName)) {
                row.performClick();
                AppDriver.idle();
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("No row " + carName + " in " + texts(list));
    }

    /** The texts shown in a view tree, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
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

    /** The value at a database path, as the app's listeners read it. */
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

    /** The screen a tap started, or null. */
    static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getShortClassName();
    }
}
