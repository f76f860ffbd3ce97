/*
 * Robolectric tests that drive the app's My Cars tab end to end through the JobsSupport helpers.
 * Each test starts a signed-in Main, seeds cars in the database under fresh MAC addresses from
 * newMac, and taps through tabs, sheets and dialogs. It then checks on-screen texts, started
 * intents, database paths and the phone's local car store. Screens are read as flat text lists, so
 * a row or a sheet is asserted as the ordered sequence of its texts. Two private helpers serve the
 * delete and picture tests: openDeleteDialog walks the delete dialogs in order, and picture writes
 * a small PNG for the image picker's answer.
 */
package com.elsatec.mobokey.jobs;

import static com.elsatec.mobokey.jobs.JobsSupport.addAndConnectCar;
import static com.elsatec.mobokey.jobs.JobsSupport.advertise;
import static com.elsatec.mobokey.jobs.JobsSupport.carInDatabase;
import static com.elsatec.mobokey.jobs.JobsSupport.dialogTexts;
import static com.elsatec.mobokey.jobs.JobsSupport.homeCar;
import static com.elsatec.mobokey.jobs.JobsSupport.latestDialog;
import static com.elsatec.mobokey.jobs.JobsSupport.newMac;
import static com.elsatec.mobokey.jobs.JobsSupport.nextScreen;
import static com.elsatec.mobokey.jobs.JobsSupport.openCarSheet;
import static com.elsatec.mobokey.jobs.JobsSupport.read;
import static com.elsatec.mobokey.jobs.JobsSupport.run;
import static com.elsatec.mobokey.jobs.JobsSupport.startNext;
import static com.elsatec.mobokey.jobs.JobsSupport.startSignedIn;
import static com.elsatec.mobokey.jobs.JobsSupport.storedCar;
import static com.elsatec.mobokey.jobs.JobsSupport.tap;
import static com.elsatec.mobokey.jobs.JobsSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.models.CarDataModel;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/** My Cars: the list, a car's sheet, adding a car, its picture, deleting it unconnected. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsJobsTest {

    @Test
    public void ownCarsComeFromTheDatabaseSortedByNameAndAreStoredLocally() {
        Activity main = startSignedIn();
        String zetaMac = newMac();
        // "Zeta" has a capital and "alpha" is in lower case, which makes the order check
        // meaningful. A plain code-point sort would put "Zeta" first because 'Z' sorts before 'a',
        // so the expected alpha-then-Zeta order shows that the list ignores case.
        carInDatabase("Zeta", zetaMac, "1010");
        carInDatabase("alpha", newMac(), "1010");

        tap(main, R.id.navigation_my_cars);

        List<String> list = texts(main.findViewById(R.id.myCarsListview));
        // Each row contributes its name followed by a second text, "Pro", so two cars give four
        // entries.
        assertEquals(List.of("alpha", "Pro", "Zeta", "Pro"), list);
        // storedCar reads the phone's local store, which loading the list fills in, together with
        // the owner id of the signed-in user.
        CarDataModel stored = storedCar(zetaMac);
        assertEquals("Zeta", stored.getCarName());
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), stored.getOwnerId());
    }

    @Test
    public void bluetoothOffAndNoNetworkGiveTheirMessages() {
        Activity main = startSignedIn();
        carInDatabase("Polo", newMac(), "1010");
        // Opening My Cars once while online stores Polo on the phone; the offline check near the
        // end depends on that stored copy.
        tap(main, R.id.navigation_my_cars);
        tap(main, R.id.navigation_home);

        // The shadow adapter is switched off and the state-change broadcast is sent, so the app's
        // receiver sees the change.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        main.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        tap(main, R.id.navigation_my_cars);
        assertTrue(texts(main).contains("Bluetooth is off!"));
        // With Bluetooth off, adding a car is stopped by a dialog instead of starting the add
        // flow.
        main.findViewById(R.id.add_new_car).performClick();
        run(0);
        assertEquals(List.of("Bluetooth is Off"), dialogTexts());
        AppDriver.idle();

        // Bluetooth is turned back on so that the second half tests the network alone; leaving the
        // tab and re-entering it makes the tab check again.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        main.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        AppDriver.setOnline(false);
        tap(main, R.id.navigation_home);
        tap(main, R.id.navigation_my_cars);
        // The banner, over the cars stored on the phone
        assertTrue(texts(main).contains("Internet not available!"));
        assertEquals(List.of("Polo", "Pro"), texts(main.findViewById(R.id.myCarsListview)));
        main.findViewById(R.id.add_new_car).performClick();
        run(0);
        assertEquals(List.of("Not connected to Internet"), dialogTexts());
    }

    @Test
    public void wifiOnlyTabletListsTheCarsAndOpensTheirSheet() {
        Activity main = startSignedIn();
        carInDatabase("Polo", newMac(), "1010");
        // A tablet without a mobile radio has its Wi-Fi network only (null clears the networks)
        ConnectivityManager networks = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = networks.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        shadowOf(networks).setActiveNetworkInfo(null);
        shadowOf(networks).setActiveNetworkInfo(wifi);
        tap(main, R.id.navigation_my_cars);

        assertEquals(List.of("Polo", "Pro"), texts(main.findViewById(R.id.myCarsListview)));
        // The sheet opens with its Share car action, so a row still responds on a Wi-Fi-only
        // network.
        assertTrue(texts(openCarSheet(main, "Polo")).contains("Share car"));
    }

    @Test
    public void carSheetActionsOpenTheirScreens() {
        Activity main = startSignedIn();
        String mac = newMac();
        carInDatabase("Polo", mac, "1010");
        tap(main, R.id.navigation_my_cars);

        // With no car connected, the sheet shows "Disconnected" and offers Connect; the list holds
        // the sheet's texts in layout order.
        assertEquals(List.of("Polo", "Disconnected", "Connect", "Location", "Share car", "History", "Delete car"),
                texts(openCarSheet(main, "Polo")));
        // The two arrays are parallel: clicking actions[i] must start screens[i], given as short
        // class names relative to the app package. The sheet is reopened for each click.
        int[] actions = {R.id.layout_carLocation, R.id.carShareHistory, R.id.layout_carShare};
        String[] screens = {".activities.CarParkLocation", ".activities.CarShareHistory", ".activities.ShareMyCar"};
        for (int i = 0; i < actions.length; i++) {
            openCarSheet(main, "Polo").findViewById(actions[i]).performClick();
            assertEquals(screens[i], nextScreen(main));
        }
        openCarSheet(main, "Polo").findViewById(R.id.carProfileBottomSheetImage).performClick();
        // Tapping the picture opens a content picker for a result, recognised by its GET_CONTENT
        // action.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        openCarSheet(main, "Polo").findViewById(R.id.layout_connection_status).performClick();
        // Connect starts SelectCar with mode "0" and passes the car's MAC as scanWithMac.
        Intent connect = shadowOf(main).getNextStartedActivity();
        assertEquals(".activities.SelectCar", connect.getComponent().getShortClassName());
        assertEquals("0", connect.getStringExtra("mode"));
        assertEquals(mac, connect.getStringExtra("scanWithMac"));
        openCarSheet(main, "Polo").findViewById(R.id.btn_delete_car).performClick();
        // Delete first asks for confirmation; the car is not removed at this step.
        assertEquals("Are you sure?", dialogTexts().get(0));
    }

    @Test
    public void addedKeyDeviceIsRegisteredUnderTheUserAndListed() {
        Activity main = startSignedIn();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String mac = newMac();

        addAndConnectCar(main, mac);

        // Only one car is added in this test, so the first key under myCars is the new car's key,
        // and cars/<key> holds its record.
        Map<?, ?> myCars = (Map<?, ?>) read("users/" + uid + "/myCars");
        String key = (String) myCars.keySet().iterator().next();
        Map<?, ?> car = (Map<?, ?>) read("cars/" + key);
        assertEquals(mac, car.get("mac"));
        assertEquals(uid, car.get("ownerId"));
        // The test never types a name, so this name is the one the add flow stores by itself.
        assertEquals("MoboKey", car.get("name"));
        assertEquals(uid, storedCar(mac).getOwnerId());
        // Main connects the new car, then My Cars lists it
        assertEquals(List.of("MoboKey", "Pro", "Connected"), homeCar(main));
        tap(main, R.id.navigation_my_cars);
        assertEquals(List.of("MoboKey", "Pro", "Connected"), texts(main.findViewById(R.id.myCarsListview)));
    }

    @Test
    public void selectCarShowsItsNoDevicePanelOnlyWhenAScanFoundNothing() {
        Activity main = startSignedIn();
        tap(main, R.id.navigation_my_cars);
        // Answering yes in the add dialog leads to SelectCar, which startNext then starts.
        tap(main, R.id.add_new_car);
        tap(latestDialog(), R.id.add_new_car_btn_yes);
        Activity selectCar = startNext();
        // No key device in range: the panel shows once the scan has ended
        View panel = selectCar.findViewById(R.id.carNotFound);
        assertEquals(View.GONE, panel.getVisibility());
        // Advancing 5000 ms lets the scan run out with nothing found.
        run(5000);
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(selectCar, R.id.cancelNoDeviceFound);
        assertTrue(selectCar.isFinishing());

        // A key device in range: no panel
        AppDriver.returnTo(main);
        advertise(newMac());
        tap(main, R.id.add_new_car);
        tap(latestDialog(), R.id.add_new_car_btn_yes);
        selectCar = startNext();
        run(5000);
        assertEquals(View.GONE, selectCar.findViewById(R.id.carNotFound).getVisibility());
    }

    @Test
    public void pickedPictureIsUploadedAndShownForTheCar() throws IOException {
        Activity main = startSignedIn();
        String key = carInDatabase("Polo", newMac(), "1010");
        tap(main, R.id.navigation_my_cars);

        openCarSheet(main, "Polo").findViewById(R.id.carProfileBottomSheetImage).performClick();
        // The picker request is captured and answered with RESULT_OK and a file URI, as a gallery
        // would answer; the idle lets the upload and the list refresh complete.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(main)));
        AppDriver.idle();

        assertNotNull(read("cars/" + key + "/carImage"));
        RecyclerView list = main.findViewById(R.id.myCarsListview);
        // Polo is the only car, so row 0 is its row.
        ImageView shown = list.getChildAt(0).findViewById(R.id.myCarsListImage);
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void unconnectedCarIsDeletedWithItsMasterKeyOnly() {
        Activity main = startSignedIn();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String mac = newMac();
        String key = carInDatabase("Polo", mac, "1010");
        tap(main, R.id.navigation_my_cars);

        // OK is tapped first with the field empty and then with a wrong key; both attempts leave
        // the car in the database.
        EditText masterKey = openDeleteDialog(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_car_ok).performClick();
        run(100);
        assertTrue(texts(main).contains("Please enter password."));
        masterKey.setText("9999");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_car_ok).performClick();
        run(100);
        assertTrue(texts(main).contains("Invalid Master Key"));
        assertNotNull(read("cars/" + key));

        // The right master key is the "1010" given to carInDatabase. With it the car leaves cars,
        // the user's myCars (null once that held only this car) and the phone, and the list shows
        // its empty message.
        openDeleteDialog(main).setText("1010");
        tap(latestDialog(), R.id.btn_delete_car_ok);

        assertNull(read("cars/" + key));
        assertNull(read("users/" + uid + "/myCars"));
        assertNull(storedCar(mac));
        assertTrue(texts(main).contains("No cars yet"));
    }

    /** The sheet's Delete, the warning's "Yes": the master-key field. */
    private static EditText openDeleteDialog(Activity main) {
        // Each step looks up getLatestDialog, so the order matters: the warning must be the newest
        // dialog when its button is clicked, and the master-key dialog must be the newest when its
        // field is read.
        openCarSheet(main, "Polo").findViewById(R.id.btn_delete_car).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_d_CTL).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.et_delete_car);
    }

    /** A small picture in the phone's storage, as the image picker hands it back. */
    private static Uri picture(Activity activity) throws IOException {
        // A 4x4 ARGB bitmap is compressed as PNG at quality 100 into the cache dir; repeated calls
        // overwrite the same car.png. try-with-resources closes the stream, so the file is
        // complete before its file URI is returned.
        File file = new File(activity.getCacheDir(), "car.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
