/*
 * Drives the key device's firmware update through the app's own screens. Each test signs up a
 * user, connects a car through the simulated Bluetooth scan, and opens DfuActivity, either from
 * car settings or straight from an intent. pickZip answers the screen's file request with a
 * generated package, and report sends DfuService's progress broadcasts. The checks are the service
 * start the Upload tap records and the texts the screen and its popup show. Each test starts from
 * freshPhone, which clears Main's static connection state, so a car connected in one test is not
 * still connected in the next.
 */
package com.elsatec.mobokey.jobs;

import static com.elsatec.mobokey.jobs.JobsSupport.addAndConnectCar;
import static com.elsatec.mobokey.jobs.JobsSupport.carInDatabase;
import static com.elsatec.mobokey.jobs.JobsSupport.dialogTexts;
import static com.elsatec.mobokey.jobs.JobsSupport.freshPhone;
import static com.elsatec.mobokey.jobs.JobsSupport.latestDialog;
import static com.elsatec.mobokey.jobs.JobsSupport.newMac;
import static com.elsatec.mobokey.jobs.JobsSupport.openCarSettings;
import static com.elsatec.mobokey.jobs.JobsSupport.tap;
import static com.elsatec.mobokey.jobs.JobsSupport.texts;
import static com.elsatec.mobokey.jobs.JobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.DfuActivity;
import com.elsatec.mobokey.activities.DfuService;
import com.elsatec.mobokey.activities.NotificationActivity;
import com.elsatec.mobokey.util.Constants;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The key device's firmware update. The served Nordic DfuService is started for the connected
 * car; on this JVM it stops at reading the zip (see README), so the device's part of the upload
 * is played by the reports the service sends.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareJobsTest {

    @Before
    public void setUp() {
        // Main keeps its connection state in static fields, and all tests share one process, so
        // without this reset an earlier test's car would still count as connected.
        freshPhone();
    }

    @Test
    public void pickedZipStartsDfuServiceForTheConnectedCarAndItsResultReachesTheScreen() throws Exception {
        String mac = newMac();
        AppDriver.signUp(AppDriver.newEmail(), "secret12", "Dirk");
        String carKey = carInDatabase("Van", mac, "1010");
        // carInDatabase stores the car with deviceModel_3. Setting deviceType to deviceModel_5
        // here is what this test relies on for Device info to offer Upload firmware; a car added
        // through the scan alone gets no such button.
        FirebaseDatabase.getInstance().getReference("cars/" + carKey + "/deviceType").setValue(Constants.deviceModel_5);
        Activity main = AppDriver.launch();
        addAndConnectCar(main, mac);

        // Home, the car, Settings, Device info, Upload firmware, Proceed
        tap(main, R.id.navigation_home);
        Activity settings = openCarSettings(main);
        tap(settings, R.id.avt_Cs_DeviceInfo);
        tap(latestDialog(), R.id.upload_firmware);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains("Do you want to change the firmware of the device?"));
        tap(confirm, R.id.btn_d_CTL);
        // Robolectric only records the intent that the confirm button starts from CarSettings, so
        // AppDriver.start is what actually creates DfuActivity from it.
        Activity dfu = AppDriver.start(shadowOf(settings).getNextStartedActivity());

        // The returned file is compared later with the service's EXTRA_FILE_URI, so it must be the
        // same path the picker answered with.
        File zip = pickZip(dfu);
        assertTrue(texts(dfu).contains("firmware.zip"));
        tap(dfu, R.id.upload_FirmwareReadyToUpload);
        assertTrue(dialogTexts().contains("Uploading firmware"));

        // getNextStartedService takes the recorded start of the service. It must name DfuService,
        // the connected car's MAC as EXTRA_DEVICE_ADDRESS and the picked file's URI.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DfuService.class.getName(), service.getComponent().getClassName());
        assertEquals(mac, service.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(Uri.fromFile(zip), service.getParcelableExtra(DfuBaseService.EXTRA_FILE_URI));

        // The served service runs; on this JVM it can't read the zip's entries and reports a file error
        Robolectric.buildService(DfuService.class, service).create().startCommand(0, 1);
        // The service works off the main thread. waitFor polls up to 50 times, sleeping 100 ms and
        // idling the looper each time; the assert that follows fails if about 5 s pass without the
        // error text.
        waitFor(() -> dialogTexts().contains("OTA file is not compatible."));
        assertTrue(dialogTexts().contains("OTA file is not compatible."));
    }

    @Test
    public void uploadProgressAndSuccessReachTheScreen() throws Exception {
        String mac = newMac();
        AppDriver.signUp(AppDriver.newEmail(), "secret12", "Eva");
        Activity main = AppDriver.launch();
        addAndConnectCar(main, mac);
        // The screen is opened by intent rather than through settings; the car it uploads to is
        // the one addAndConnectCar left connected in Main's state.
        Activity dfu = AppDriver.start(new Intent(main, DfuActivity.class));
        pickZip(dfu);
        tap(dfu, R.id.upload_FirmwareReadyToUpload);
        Dialog popup = ShadowDialog.getLatestDialog();

        // What DfuService reports while the device takes the firmware
        report(mac, DfuBaseService.PROGRESS_STARTING);
        // A plain number in the report is a percentage, shown in the popup as "42%", while
        // PROGRESS_STARTING and PROGRESS_COMPLETED are stage values.
        report(mac, 42);
        assertTrue(texts(popup).contains("42%"));
        report(mac, DfuBaseService.PROGRESS_COMPLETED);
        assertTrue(dialogTexts().contains("Firmware Uploaded Successfully"));
        // The closed popup and the finishing activity are checked only after two more idle passes,
        // not right when the success text appears.
        AppDriver.idle();
        AppDriver.idle();
        assertFalse(popup.isShowing());
        assertTrue(dfu.isFinishing());
    }

    @Test
    public void noCarNoFileOrAnotherDeviceModelStartsNothing() throws Exception {
        AppDriver.signUp(AppDriver.newEmail(), "secret12", "Finn");
        Activity main = AppDriver.launch();

        // No car: the update notification opens the screen while the app holds no connected car
        Activity notification = AppDriver.start(new Intent(main, NotificationActivity.class));
        // NotificationActivity starts DfuActivity itself. Launching that recorded intent opens the
        // screen while Main holds no connected car.
        Activity dfu = AppDriver.start(shadowOf(notification).getNextStartedActivity());
        pickZip(dfu);
        tap(dfu, R.id.upload_FirmwareReadyToUpload);
        // With a file picked but no car, the Upload tap records no service start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // A car of another model: Device info offers no upload
        addAndConnectCar(main, newMac());
        Activity settings = openCarSettings(main);
        tap(settings, R.id.avt_Cs_DeviceInfo);
        // A car connected through addAndConnectCar alone has Device info's upload button GONE.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.upload_firmware).getVisibility());

        // No file picked: Upload does nothing
        Activity noFile = AppDriver.start(new Intent(settings, DfuActivity.class));
        // Comparing the number of dialogs shown before and after the tap proves no popup opened,
        // whichever dialog happens to be latest.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(noFile, R.id.upload_FirmwareReadyToUpload);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void uploadWithoutACarClosesThePopup() throws Exception {
        AppDriver.signUp(AppDriver.newEmail(), "secret12", "Gus");
        Activity main = AppDriver.launch();
        Activity dfu = AppDriver.start(new Intent(main, DfuActivity.class));
        pickZip(dfu);
        tap(dfu, R.id.upload_FirmwareReadyToUpload);
        // Without a car, the popup Upload opens is dismissed again within the same tap, so the
        // latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void uploadProgressReachesThePopupAfterLeavingAndComingBack() throws Exception {
        String mac = newMac();
        AppDriver.signUp(AppDriver.newEmail(), "secret12", "Hana");
        Activity main = AppDriver.launch();
        addAndConnectCar(main, mac);
        Activity dfu = AppDriver.start(new Intent(main, DfuActivity.class));
        pickZip(dfu);
        tap(dfu, R.id.upload_FirmwareReadyToUpload);
        Dialog popup = ShadowDialog.getLatestDialog();

        // After leaving DfuActivity and returning to it, the completion report must still reach
        // the popup opened before leaving.
        AppDriver.returnTo(dfu);
        report(mac, DfuBaseService.PROGRESS_COMPLETED);
        assertTrue(dialogTexts().contains("Firmware Uploaded Successfully"));
        AppDriver.idle();
        AppDriver.idle();
        assertFalse(popup.isShowing());
    }

    /** Taps the file card and picks firmware.zip, a firmware package as Nordic's tools make it. */
    private static File pickZip(Activity dfu) throws IOException {
        // The file lives in the activity's own cache directory and is handed back as a file URI.
        File zip = new File(dfu.getCacheDir(), "firmware.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("manifest.json"));
            // The manifest names the two entries written next; app.bin holds 4096 zero bytes and
            // app.dat 64 zero bytes.
            out.write("{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"}}}".getBytes());
            out.putNextEntry(new ZipEntry("app.bin"));
            out.write(new byte[4096]);
            out.putNextEntry(new ZipEntry("app.dat"));
            out.write(new byte[64]);
        }
        // Tapping operationalMode issues the picker request. The test checks it is
        // ACTION_GET_CONTENT for application/zip, then answers it with RESULT_OK and the zip's URI
        // as a user's pick would.
        dfu.findViewById(R.id.operationalMode).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(dfu).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("application/zip", pick.intent.getType());
        shadowOf(dfu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        // Idling lets the screen handle the result, so the caller can find the file name among its
        // texts.
        AppDriver.idle();
        return zip;
    }

    /** A progress report as DfuService sends it (percent, or one of its PROGRESS_ stages). */
    private static void report(String mac, int progress) {
        // The broadcast carries the extras a DfuService progress report has: the car's MAC as
        // EXTRA_DEVICE_ADDRESS, part 1 of 1, and zero speeds.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                new Intent(DfuBaseService.BROADCAST_PROGRESS)
                        .putExtra(DfuBaseService.EXTRA_DATA, progress)
                        .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, mac)
                        .putExtra(DfuBaseService.EXTRA_PART_CURRENT, 1)
                        .putExtra(DfuBaseService.EXTRA_PARTS_TOTAL, 1)
                        .putExtra(DfuBaseService.EXTRA_SPEED_B_PER_MS, 0f)
                        .putExtra(DfuBaseService.EXTRA_AVG_SPEED_B_PER_MS, 0f));
        // LocalBroadcastManager delivers sendBroadcast on the main looper rather than inside the
        // call, so idling it runs the screen's receiver before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
