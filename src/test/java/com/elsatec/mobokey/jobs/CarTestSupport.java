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
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The phone and a connected car for the car jobs, made through the app's own screens. */
final class CarTestSupport {

    private static final AtomicInteger macs = new AtomicInteger(0x1000);

    private CarTestSupport() {
    }

    /**
     * The app starts in a new process on a phone, so Main's connection state starts empty; the
     * tests share one process, so it is emptied here.
     */
    static void newAppProcess() {
        if (Main.locationScheduler) {
            Main.locationScheduler = false;
            Main.scheduler.shutdown();
        }
        Main.connectedCar = null;
        Main.lastConnectedCar = null;
        Main.connectionCredentials = null;
        Main.isConnected = false;
        Main.isDeviceHolder = false;
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /** A key-device MAC no other test uses. */
    static String newMac() {
        return String.format(Locale.US, "AA:10:00:00:%02X:%02X", macs.get() >> 8 & 0xFF, macs.getAndIncrement() & 0xFF);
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

    /** Wi-Fi and mobile data both on or both off, announced as Android announces it. */
    static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo[] networks = connectivity.getAllNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(online ? connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null);
        // A phone keeps its radios' entries while they are down
        for (NetworkInfo network : networks) {
            shadowOf(network).setConnectionStatus(state);
            shadowOf(connectivity).setNetworkInfo(network.getType(), network);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle();
    }

    /** A car the user registered before (on another phone): its record on the server. */
    static void carOnServer(String ownerId, String mac, String name, String deviceType) {
        DatabaseReference car = FirebaseDatabase.getInstance().getReference("cars").push();
        car.child("regularKey").setValue("1010");
        car.child("masterKey").setValue("1010");
        car.child("name").setValue(name);
        car.child("location").setValue("0,0");
        car.child("mac").setValue(mac);
        car.child("deviceType").setValue(deviceType);
        car.child("ownerId").setValue(ownerId);
        FirebaseDatabase.getInstance().getReference("users/" + ownerId + "/myCars/" + car.getKey()).setValue(true);
        AppDriver.idle();
    }

    /**
     * My Cars, +, Yes: SelectCar scans and finds the key device (in range, advertising), the user
     * picks it; back on Main, Home connects it. Home then opens CarSharing, which the user closes.
     */
    static void addAndConnectCar(Activity main, String mac) {
        main.findViewById(R.id.navigation_my_cars).performClick();
        AppDriver.idle();
        main.findViewById(R.id.add_new_car).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_new_car_btn_yes).performClick();
        AppDriver.idle();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(main.getString(R.string.DeviceName));
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
        Activity selectCar = AppDriver.start(shadowOf(main).getNextStartedActivity());
        AppDriver.idle();
        AppDriver.idle();
        ListView cars = selectCar.findViewById(R.id.newCarsList);
        if (cars.getAdapter().getCount() == 0) {
            cars = selectCar.findViewById(R.id.myCarsList);
        }
        cars.performItemClick(cars.getAdapter().getView(0, null, cars), 0, 0);
        AppDriver.idle();
        AppDriver.returnTo(main);
        AppDriver.idle();
        Activity carSharing = AppDriver.start(shadowOf(main).getNextStartedActivity());
        carSharing.onBackPressed();
        AppDriver.returnTo(main);
    }

    /** A tap on a view that sets its click listener when touched. */
    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.performClick();
        AppDriver.idle();
    }

    /** The texts shown in a view tree, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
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

    /** What the server holds at cars/<key>/location. */
    static String serverLocation(String carKey) {
        String[] location = new String[1];
        FirebaseDatabase.getInstance().getReference("cars/" + carKey + "/location").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                location[0] = (String) snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppDriver.idle();
        return location[0];
    }

    /** Lets the app's background threads (the location scheduler, a service) report, up to 5 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
    }
}
