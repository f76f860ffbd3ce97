package com.elsatec.mobokey.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ConnectionCredentials;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.networkCalls.login.UserLogin;
import com.elsatec.mobokey.networkCalls.login.UserLoginResponseListener;
import com.elsatec.mobokey.networkCalls.shareCar.CarShare;
import com.elsatec.mobokey.util.Constants;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Preconditions of the sharing jobs, made through the app's own classes. */
final class SharingTestSupport {

    static final String PASSWORD = "secret1";

    private SharingTestSupport() {
    }

    /** Registers a new car for the signed-in user as SelectCar does for a new device; returns the car. */
    static CarDataModel addCar(String mac, String name) {
        Host host = new Host();
        Main.connectionCredentials = new ConnectionCredentials(true,
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), null);
        new UpdateCarDetails(host).registerNewCar(mac, "1010", "1010", name, "52.1,4.3", Constants.deviceModel_3);
        CarDataModel car = Main.connectionCredentials.getCarDataModel();
        car.setCarName(name);
        Main.connectionCredentials = null;
        MobokeyApplication.updateCarsList();
        AppDriver.idle();
        return car;
    }

    /**
     * Starts the app from its launcher as AppDriver.launch does, and keeps the controller of the
     * Main it opens, so that Main can be brought back on top when a screen it started closes.
     */
    static ActivityController<Main> launchMain() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = AppDriver.start(launcher);
        ActivityController<Main> main = Robolectric.buildActivity(Main.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        AppDriver.idle();
        return main;
    }

    /** Main comes back on top after the screen it started closed. */
    static void returnTo(ActivityController<Main> main) {
        main.pause().stop().restart().start().resume();
        AppDriver.idle();
    }

    /** Signs in through UserLogin as SignIn does, so that the next start opens Main for this user. */
    static void signIn(String email) {
        FirebaseAuth.getInstance().signOut();
        Host host = new Host();
        new UserLogin(host).Login(email, PASSWORD);
        AppDriver.idle();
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

    /** The value at a Firebase path: a Map for a node. */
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

    /** The screen the last tap started, started as Android would. */
    static Activity startNext() {
        return AppDriver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Opens a tab of the bottom navigation, or of My Cars (0 own, 1 shared, 2 received). */
    static void openTab(Activity main, int navigationId, int myCarsTab) {
        main.findViewById(navigationId).performClick();
        AppDriver.idle();
        if (myCarsTab >= 0) {
            ((TabLayout) main.findViewById(R.id.myCarsTabLayout)).getTabAt(myCarsTab).select();
            AppDriver.idle();
        }
    }

    /** My Cars: taps the car's row, then an action of its sheet; returns the screen it starts. */
    static Activity carSheetAction(Activity main, String carName, int actionId) {
        openTab(main, R.id.navigation_my_cars, 0);
        rowWithText(main.findViewById(R.id.myCarsListview), carName).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(actionId).performClick();
        AppDriver.idle();
        return startNext();
    }

    /** The row of a list that shows the text. */
    static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /** Whether a dialog shown so far said the text. */
    static boolean dialogSaid(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (hasText(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The drawable a bell (or any image) was set from. */
    static int imageOf(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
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
