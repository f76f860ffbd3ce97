/*
 * Robolectric tests drive the signed-in app through connecting a car from My Cars, its drops and
 * reconnects, disconnects the user confirms, renaming, deleting and failed keys, and check Home's
 * car widget, dialogs, local storage and database paths. Each test builds its own car records
 * under a fresh MAC from newMac. It moves the simulated device in and out of range or makes it
 * advertise through MKDevice's static setters. Assertions about the result come after
 * AppDriver.idle or run, so that posted work has finished. The two private helpers open
 * NewCarProfile through the car sheet's Delete button and start the activity that main launched.
 */
package com.elsatec.mobokey.jobs;

import static com.elsatec.mobokey.jobs.JobsSupport.addAndConnectCar;
import static com.elsatec.mobokey.jobs.JobsSupport.advertise;
import static com.elsatec.mobokey.jobs.JobsSupport.backToMain;
import static com.elsatec.mobokey.jobs.JobsSupport.carInDatabase;
import static com.elsatec.mobokey.jobs.JobsSupport.connectFromSheet;
import static com.elsatec.mobokey.jobs.JobsSupport.dialogTexts;
import static com.elsatec.mobokey.jobs.JobsSupport.homeCar;
import static com.elsatec.mobokey.jobs.JobsSupport.latestDialog;
import static com.elsatec.mobokey.jobs.JobsSupport.newMac;
import static com.elsatec.mobokey.jobs.JobsSupport.nextScreen;
import static com.elsatec.mobokey.jobs.JobsSupport.openCarProfile;
import static com.elsatec.mobokey.jobs.JobsSupport.openCarSheet;
import static com.elsatec.mobokey.jobs.JobsSupport.read;
import static com.elsatec.mobokey.jobs.JobsSupport.run;
import static com.elsatec.mobokey.jobs.JobsSupport.startSignedIn;
import static com.elsatec.mobokey.jobs.JobsSupport.storedCar;
import static com.elsatec.mobokey.jobs.JobsSupport.tap;
import static com.elsatec.mobokey.jobs.JobsSupport.texts;
import static com.elsatec.mobokey.jobs.JobsSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.EditText;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokeylibrary.MKDevice;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A connected car: connecting and disconnecting, renaming, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectJobsTest {

    /**
     * An unasked drop (out of range, then back) is followed by an automatic reconnect, but a
     * disconnect the user confirms in My Cars is not, although the last-connected MAC stays
     * stored.
     */
    @Test
    public void connectDisconnectAndReconnectAfterAnUnaskedDrop() {
        Activity main = startSignedIn();
        String mac = newMac();
        // The third argument is the master key stored for the car; a test below stores 2020 for a
        // device that holds another key.
        carInDatabase("Polo", mac, "1010");
        tap(main, R.id.navigation_my_cars);

        connectFromSheet(main, "Polo", mac);
        // Home's car widget yields name, plan label and status in that order, so index 2 below is
        // the status.
        assertEquals(List.of("Polo", "Pro", "Connected"), homeCar(main));

        // Out of range: the car drops, and Main connects it again once it is back
        MKDevice.setInRange(mac, false);
        // The status is read only after idle, once the drop has been handled.
        AppDriver.idle();
        assertEquals("Disconnected", homeCar(main).get(2));
        MKDevice.setInRange(mac, true);
        AppDriver.idle();
        assertEquals(List.of("Polo", "Pro", "Connected"), homeCar(main));

        // The user disconnects in My Cars: Home shows the last car, and no reconnect follows
        tap(main, R.id.navigation_my_cars);
        openCarSheet(main, "Polo").findViewById(R.id.layout_connection_status).performClick();
        // The dialog's texts are title, message and both buttons; the Disconnected status after
        // tapping btn_d_CTR shows that button confirms.
        assertEquals(List.of("Alert", "Are you sure?", "Cancel", "Sure"), dialogTexts());
        tap(latestDialog(), R.id.btn_d_CTR);
        tap(main, R.id.navigation_home);
        assertEquals(List.of("Polo", "Pro", "Disconnected"), homeCar(main));
        // The "0" is the default readValue returns when nothing is stored, so matching mac shows
        // the user's disconnect left the last-connected value in place.
        assertEquals(mac, MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_LAST_CONNECTED, "0"));
        // Range is toggled off and on with one idle after it: a reconnect of the returned car
        // would show as Connected.
        MKDevice.setInRange(mac, false);
        MKDevice.setInRange(mac, true);
        AppDriver.idle();
        assertEquals("Disconnected", homeCar(main).get(2));
    }

    /** Switching cars in My Cars, then leaving it before the scan would open: nothing opens. */
    @Test
    public void leavingMyCarsRightAfterConfirmingACarSwitchOpensNoScan() {
        Activity main = startSignedIn();
        String poloMac = newMac();
        carInDatabase("Polo", poloMac, "1010");
        carInDatabase("Golf", newMac(), "1010");
        tap(main, R.id.navigation_my_cars);
        connectFromSheet(main, "Polo", poloMac);

        // Polo is connected; confirming a switch to Golf and tapping Home at once must keep the
        // scan screen from opening.
        tap(main, R.id.navigation_my_cars);
        openCarSheet(main, "Golf").findViewById(R.id.layout_connection_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_d_CTR).performClick();
        tap(main, R.id.navigation_home);
        // run(4000) gives a delayed scan its time; nextScreen null means main started no activity.
        run(4000);
        assertNull(nextScreen(main));
    }

    /**
     * Two routes are covered: Disconnect in the car profile opened from Home, and Connect in
     * NewCarProfile after the car dropped.
     */
    @Test
    public void carProfileDisconnectsAndNewCarProfileConnects() {
        Activity main = startSignedIn();
        String mac = newMac();
        carInDatabase("Polo", mac, "1010");
        tap(main, R.id.navigation_my_cars);
        connectFromSheet(main, "Polo", mac);

        // Home's car widget opens the car profile; its Disconnect reaches Home
        openCarProfile(main);
        main.findViewById(R.id.btnDisconnectCar).performClick();
        tap(latestDialog(), R.id.btn_d_CTR);
        tap(main, R.id.navigation_home);
        assertEquals(List.of("Polo", "Pro", "Disconnected"), homeCar(main));

        // NewCarProfile (the sheet's Delete on the connected car) after the car went out of range:
        // Connect scans for it and Main connects it
        tap(main, R.id.navigation_my_cars);
        connectFromSheet(main, "Polo", mac);
        // The overload taps My Cars itself, then opens the Polo sheet's Delete, which for the
        // connected car opens NewCarProfile.
        Activity profile = openNewCarProfile(main);
        // The car drops and returns, and advertise makes it visible to a scan, before
        // disconnectMyCar is tapped.
        MKDevice.setInRange(mac, false);
        AppDriver.idle();
        MKDevice.setInRange(mac, true);
        advertise(mac);
        tap(profile.findViewById(R.id.disconnectMyCar));
        AppDriver.idle();
        // The scan screen gets the car's MAC under "scanWithMac"; starting it and going back to
        // main completes the connection.
        Intent scan = shadowOf(profile).getNextStartedActivity();
        assertEquals(mac, scan.getStringExtra("scanWithMac"));
        AppDriver.start(scan);
        backToMain(main);
        tap(main, R.id.navigation_home);
        assertEquals(List.of("Polo", "Pro", "Connected"), homeCar(main));
    }

    /**
     * Three error paths: a device that refuses the stored key, a switch while another car is
     * connected, and Bluetooth turned off.
     */
    @Test
    public void wrongMasterKeyAnotherConnectedCarAndBluetoothOffGiveTheirMessages() {
        Activity main = startSignedIn();
        String poloMac = newMac();
        String golfMac = newMac();
        carInDatabase("Polo", poloMac, "1010");
        // Golf's device holds another master key than the one stored for it
        carInDatabase("Golf", golfMac, "2020");
        tap(main, R.id.navigation_my_cars);
        connectFromSheet(main, "Polo", poloMac);
        // Disconnected and connected again in the sheet first: that must not keep the switch below
        tap(main, R.id.navigation_my_cars);
        openCarSheet(main, "Polo").findViewById(R.id.layout_connection_status).performClick();
        tap(latestDialog(), R.id.btn_d_CTR);
        connectFromSheet(main, "Polo", poloMac);

        // Another car is connected: it is disconnected first, then Golf is scanned for
        tap(main, R.id.navigation_my_cars);
        // Golf advertises before the tap so that the scan started after the switch can find it.
        advertise(golfMac);
        openCarSheet(main, "Golf").findViewById(R.id.layout_connection_status).performClick();
        assertEquals("Are you sure?", dialogTexts().get(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_d_CTR).performClick();
        // run(4000) lets Polo's disconnect and the delayed scan go ahead; the activity main
        // started is then run by hand.
        run(4000);
        AppDriver.start(shadowOf(main).getNextStartedActivity());
        backToMain(main);

        // The stored master key fails: the user is asked for it
        assertEquals("Validating Keys...", texts(main).get(0));
        Dialog keyDialog = ShadowDialog.getLatestDialog();
        ((EditText) keyDialog.findViewById(R.id.et_singleKey)).setText("1234");
        tap(keyDialog, R.id.btnDone_singleKeyInput);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != keyDialog && again.isShowing());

        // Bluetooth off: Home says so; off between the list and the scan, the scan can't start
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        main.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        AppDriver.idle();
        assertEquals("Turn On Bluetooth", texts(main).get(0));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        main.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        tap(main, R.id.navigation_my_cars);
        openCarSheet(main, "Polo").findViewById(R.id.layout_connection_status).performClick();
        // Bluetooth is switched off after the sheet's tap but before the started SelectCar runs,
        // so its status must say it is off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity selectCar = AppDriver.start(shadowOf(main).getNextStartedActivity());
        assertEquals("Bluetooth is off!", texts(selectCar.findViewById(R.id.selectCar_status)).get(0));
    }

    @Test
    public void aShortKeyAtThePromptDisconnectsAndTheDevicesKeyConnects() {
        Activity main = startSignedIn();
        String mac = newMac();
        carInDatabase("Golf", mac, "2020");
        tap(main, R.id.navigation_my_cars);
        connectFromSheet(main, "Golf", mac);
        // A two-digit key is refused with an error, and the car ends disconnected: the widget then
        // shows only the default name and a status, with no plan label.
        type(latestDialog(), R.id.et_singleKey, "12");
        tap(latestDialog(), R.id.btnDone_singleKeyInput);
        assertTrue(texts(main).contains("Error: Wrong Key Input!"));
        assertEquals(List.of("MoboKey", "Disconnected"), homeCar(main));

        // Connect again, and back from the car sharing screen that opened: the key the device
        // holds connects the car
        tap(main, R.id.navigation_my_cars);
        connectFromSheet(main, "Golf", mac);
        // returnTo(main) comes back from the car sharing screen the connect opened; 1010 is the
        // key the device itself holds.
        AppDriver.returnTo(main);
        type(latestDialog(), R.id.et_singleKey, "1010");
        tap(latestDialog(), R.id.btnDone_singleKeyInput);
        assertEquals(List.of("Golf", "Pro", "Connected"), homeCar(main));
    }

    @Test
    public void renameReachesTheDatabaseTheLocalStoreAndTheScreen() {
        Activity main = startSignedIn();
        String mac = newMac();
        String key = carInDatabase("Polo", mac, "1010");
        tap(main, R.id.navigation_my_cars);
        connectFromSheet(main, "Polo", mac);

        // In the car profile; an empty name is refused, a long one cut to 10 characters
        openCarProfile(main);
        main.findViewById(R.id.imgEditCarName).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_singleKey);
        // Done with an empty field shows the error inside the rename dialog.
        rename.findViewById(R.id.btnDone_singleKeyInput).performClick();
        assertTrue(texts(rename).contains("Name can't be empty!"));
        // The field keeps 10 characters: the 16 of "Polo GTI Edition" become "Polo GTI E".
        name.setText("Polo GTI Edition");
        assertEquals("Polo GTI E", name.getText().toString());
        name.setText("Polo GTI");
        tap(rename, R.id.btnDone_singleKeyInput);
        assertTrue(texts(main).contains("Polo GTI"));
        // key is the record key carInDatabase returned, so the name is read from the car's own
        // record.
        assertEquals("Polo GTI", read("cars/" + key + "/name"));
        assertEquals("Polo GTI", storedCar(mac).getCarName());

        // In NewCarProfile
        tap(main, R.id.navigation_my_cars);
        // The sheet is found by name, so the new name is passed.
        Activity profile = openNewCarProfile(main, "Polo GTI");
        profile.findViewById(R.id.editCarName).performClick();
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_singleKey)).setText("Bluebird");
        rename.findViewById(R.id.btnDone_singleKeyInput).performClick();
        // run(0) lets work already posted run, so the success dialog is showing.
        run(0);
        assertEquals(List.of("Car name changed successfully!"), dialogTexts());
        assertEquals("Bluebird", texts(profile.findViewById(R.id.carProfileName)).get(0));
        assertEquals("Bluebird", read("cars/" + key + "/name"));
        assertEquals("Bluebird", storedCar(mac).getCarName());

        // Home, after a disconnect, shows the car by its new name
        AppDriver.idle();
        // The profile is finished by hand before returning to main.
        profile.finish();
        backToMain(main);
        openCarSheet(main, "Bluebird").findViewById(R.id.layout_connection_status).performClick();
        tap(latestDialog(), R.id.btn_d_CTR);
        tap(main, R.id.navigation_home);
        assertEquals(List.of("Bluebird", "Pro", "Disconnected"), homeCar(main));
    }

    @Test
    public void connectedCarIsResetAndRemoved() {
        Activity main = startSignedIn();
        // The user's uid builds the users/<uid>/myCars path checked after each delete.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String mac = newMac();
        String key = carInDatabase("Polo", mac, "1010");
        tap(main, R.id.navigation_my_cars);
        connectFromSheet(main, "Polo", mac);

        Activity profile = openNewCarProfile(main);
        profile.findViewById(R.id.deleteMyCar).performClick();
        // The sheet's delete opens a password dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_MyCarFromBottomSheet).performClick();
        Dialog keyDialog = ShadowDialog.getLatestDialog();
        // OK with an empty password is refused with a message shown on the profile.
        keyDialog.findViewById(R.id.btn_delete_car_ok).performClick();
        run(100);
        assertTrue(texts(profile).contains("Please enter password."));
        ((EditText) keyDialog.findViewById(R.id.et_delete_car)).setText("1010");
        keyDialog.findViewById(R.id.btn_delete_car_ok).performClick();
        // run(6000) lets the reset and removal finish before the three stores are checked.
        run(6000);

        assertNull(read("cars/" + key));
        assertNull(read("users/" + uid + "/myCars"));
        assertNull(storedCar(mac));
        assertEquals("Disconnected", texts(profile.findViewById(R.id.myCarProfileStatus)).get(0));
        // A further 10 s pass before returning to main and opening My Cars.
        run(10000);
        backToMain(main);
        tap(main, R.id.navigation_home);
        tap(main, R.id.navigation_my_cars);
        assertTrue(texts(main).contains("No cars yet"));
        // The reset device is added again with the keys a new device holds
        addAndConnectCar(main, mac);
        assertEquals(List.of("MoboKey", "Pro", "Connected"), homeCar(main));

        // and deleted from the car profile
        openCarProfile(main);
        main.findViewById(R.id.btnDeleteCurrentCar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_MyCarFromBottomSheet).performClick();
        keyDialog = ShadowDialog.getLatestDialog();
        ((EditText) keyDialog.findViewById(R.id.et_delete_car)).setText("1010");
        keyDialog.findViewById(R.id.btn_delete_car_ok).performClick();
        run(6000);
        // Deleting from the car profile also clears the user's car list, and Home falls back to
        // the default name, disconnected.
        assertNull(read("users/" + uid + "/myCars"));
        tap(main, R.id.navigation_home);
        assertEquals(List.of("MoboKey", "Pro", "Disconnected"), homeCar(main));
    }

    /** Back from the car's history, the user finds the car's profile still open. */
    @Test
    public void newCarProfileStaysOpenUnderAScreenOpenedOverIt() {
        Activity main = startSignedIn();
        String mac = newMac();
        carInDatabase("Polo", mac, "1010");
        tap(main, R.id.navigation_my_cars);
        connectFromSheet(main, "Polo", mac);
        Activity profile = openNewCarProfile(main);
        tap(profile.findViewById(R.id.carHistory));
        AppDriver.idle();
        // nextScreen gives the started activity's class name relative to the app package.
        assertEquals(".activities.CarShareHistory", nextScreen(profile));
        AppDriver.returnTo(profile);
        // Opening the history must not finish the profile beneath it.
        assertFalse(profile.isFinishing());
    }

    private static Activity openNewCarProfile(Activity main) {
        tap(main, R.id.navigation_my_cars);
        // Polo is the car name most tests use.
        return openNewCarProfile(main, "Polo");
    }

    /** The sheet's Delete on the connected car opens NewCarProfile. */
    private static Activity openNewCarProfile(Activity main, String carName) {
        // The sheet is opened by car name; the activity main launched is then started through
        // AppDriver.
        openCarSheet(main, carName).findViewById(R.id.btn_delete_car).performClick();
        return AppDriver.start(shadowOf(main).getNextStartedActivity());
    }
}
