/*
 * Drives the settings of a car connected with addAndConnectCar on a newly signed-in phone, and
 * checks each change where it lands. That can be the MKDevice from DeviceInstance, Main's static
 * connectedCar and deviceStatus, or the shared preference "MODE_" plus the MAC. It can also be the
 * locally stored car found by MAC, or the car's database record. Confirmation dialogs are answered
 * through their button ids: btn_d_CTL confirms and btn_d_CTR declines. The two private helpers
 * fill the key screens.
 */
package com.elsatec.mobokey.jobs;

import static com.elsatec.mobokey.jobs.JobsSupport.addAndConnectCar;
import static com.elsatec.mobokey.jobs.JobsSupport.backToHome;
import static com.elsatec.mobokey.jobs.JobsSupport.dialogTexts;
import static com.elsatec.mobokey.jobs.JobsSupport.drag;
import static com.elsatec.mobokey.jobs.JobsSupport.inTab;
import static com.elsatec.mobokey.jobs.JobsSupport.latestDialog;
import static com.elsatec.mobokey.jobs.JobsSupport.longPress;
import static com.elsatec.mobokey.jobs.JobsSupport.newMac;
import static com.elsatec.mobokey.jobs.JobsSupport.openCarProfile;
import static com.elsatec.mobokey.jobs.JobsSupport.openCarSettings;
import static com.elsatec.mobokey.jobs.JobsSupport.read;
import static com.elsatec.mobokey.jobs.JobsSupport.run;
import static com.elsatec.mobokey.jobs.JobsSupport.startSignedIn;
import static com.elsatec.mobokey.jobs.JobsSupport.statusText;
import static com.elsatec.mobokey.jobs.JobsSupport.storedCar;
import static com.elsatec.mobokey.jobs.JobsSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokeylibrary.MKDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs on the connected car's profile, its settings and its keys. */
@RunWith(RobolectricTestRunner.class)
public class CarSettingsJobsTest {

    @Test
    public void carProfileSwitchesKeyModeAndEngineDeactivation() {
        String mac = newMac();
        Activity main = addAndConnectCar(startSignedIn(), mac);
        MKDevice device = DeviceInstance.getInstance(main);

        // Key mode: Home's controls refuse
        openCarProfile(main);
        // inTab finds the view in Main's shown tab. After run(4000) the key-mode choice is stored
        // as "Remote" for this MAC.
        inTab(main, R.id.radBtnkey).performClick();
        run(4000);
        assertEquals("Remote", MobokeyApplication.sharedPref.readValue("MODE_" + mac, ""));
        inTab(main, R.id.backBtnUCP).performClick();
        AppDriver.idle();
        // In key mode Home's start shows only the key-mode dialog, and the accessory state stays
        // off.
        tap(inTab(main, R.id.start_button));
        AppDriver.idle();
        assertEquals(List.of("You are in key mode"), dialogTexts());
        assertFalse(Main.deviceStatus.isAcc());

        // Back to app mode, and engine deactivation on: Home's start refuses
        openCarProfile(main);
        inTab(main, R.id.radBtnApp).performClick();
        run(4000);
        assertEquals("App", MobokeyApplication.sharedPref.readValue("MODE_" + mac, ""));
        inTab(main, R.id.radBtnEngineOn).performClick();
        // Turning engine deactivation on asks for confirmation. btn_d_CTL confirms, and the
        // device's engine-kill flag becomes true.
        tap(latestDialog(), R.id.btn_d_CTL);
        assertTrue(device.getIsEngineKill());
        inTab(main, R.id.backBtnUCP).performClick();
        AppDriver.idle();
        View start = inTab(main, R.id.start_button);
        // A long press is Home's start gesture. With engine kill on, it is refused with a dialog
        // and start stays false.
        longPress(start);
        assertEquals(List.of("Engine deactivate is enabled. You can disable it from car profile."), dialogTexts());
        AppDriver.idle();
        assertFalse(Main.deviceStatus.isStart());

        // NewCarProfile (My Cars, the connected car's sheet) shows it and turns it off: the car starts
        tap(main, R.id.navigation_my_cars);
        RecyclerView cars = inTab(main, R.id.myCarsListview);
        // The connected car is the only one in the list, so it is the first row. The sheet's
        // btn_delete_car button is what starts NewCarProfile, which is then started from the
        // recorded intent.
        cars.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_car).performClick();
        Activity profile = AppDriver.start(shadowOf(main).getNextStartedActivity());
        // NewCarProfile reflects the engine-kill state set from Home, so engineOn starts checked.
        assertTrue(((RadioButton) profile.findViewById(R.id.engineOn)).isChecked());
        tap(profile, R.id.engineOff);
        assertFalse(device.getIsEngineKill());
        // The key and app buttons apply the mode with no dialog, as the preference checks right
        // after each tap show.
        profile.findViewById(R.id.key).performClick();
        assertEquals("Remote", MobokeyApplication.sharedPref.readValue("MODE_" + mac, ""));
        profile.findViewById(R.id.app).performClick();
        assertEquals("App", MobokeyApplication.sharedPref.readValue("MODE_" + mac, ""));
        run(4000);
        profile.onBackPressed();
        // After the profile closes, returnTo stops and restarts Main. With engine kill now off,
        // the long press starts the car.
        AppDriver.returnTo(main);
        tap(main, R.id.navigation_home);
        start = inTab(main, R.id.start_button);
        longPress(start);
        AppDriver.idle();
        assertTrue(Main.deviceStatus.isStart());
    }

    @Test
    public void carSettingsReachTheDevice() {
        String mac = newMac();
        Activity main = addAndConnectCar(startSignedIn(), mac);
        MKDevice device = DeviceInstance.getInstance(main);
        Activity settings = openCarSettings(main);

        // Car type: push start; "Not Sure" keeps the device's type, "Sure" changes it
        settings.findViewById(R.id.pushStart).performClick();
        // Declining keeps the device's car type, and keyStart stays checked.
        tap(latestDialog(), R.id.btn_d_CTR);
        assertTrue(((RadioButton) settings.findViewById(R.id.keyStart)).isChecked());
        settings.findViewById(R.id.pushStart).performClick();
        tap(latestDialog(), R.id.btn_d_CTL);
        assertFalse(device.isSelfStart());
        // Confirming push start clears self-start on the device and hides the self-start layout.
        // Confirming key start sets it again.
        assertEquals(View.GONE, settings.findViewById(R.id.SelfStartLayout).getVisibility());
        settings.findViewById(R.id.keyStart).performClick();
        tap(latestDialog(), R.id.btn_d_CTL);
        assertTrue(device.isSelfStart());

        // Locking mode: single wire, feedback wire on unlock
        settings.findViewById(R.id.singleWire).performClick();
        tap(latestDialog(), R.id.btn_d_CTL);
        // dialogTexts lists the title and then the two choices. btn_d_CTR answers with the second,
        // after which the device's locking mode reads false.
        assertEquals(List.of("Choose feedback wire", "Lock", "Unlock"), dialogTexts());
        tap(latestDialog(), R.id.btn_d_CTR);
        assertFalse(device.isLockingMode());
        assertTrue(((RadioButton) settings.findViewById(R.id.singleWire)).isChecked());

        // Self-start timer: 2 s
        drag(settings.findViewById(R.id.seekbar_self_stater_timer_2), 7);
        AppDriver.idle();
        assertEquals("2.0", device.MKGetTimer(2));
        assertEquals("2.0 seconds", ((TextView) settings.findViewById(R.id.displaySelfTimer)).getText().toString());

        // The device info sheet
        tap(settings, R.id.avt_Cs_DeviceInfo);
        // The info sheet must show the device's own firmware and serial number and the car's MAC.
        assertTrue(dialogTexts().contains(device.getFirmware()));
        assertTrue(dialogTexts().contains(device.getSerialNumber()));
        assertTrue(dialogTexts().contains(mac));
        ShadowDialog.getLatestDialog().dismiss();

        // Trunk button shown: Home offers it, and a tap opens the trunk
        settings.findViewById(R.id.trunkOpen).performClick();
        backToHome(main, settings);
        View trunk = inTab(main, R.id.trunkBtn);
        assertEquals(View.VISIBLE, trunk.getVisibility());
        tap(trunk);
        assertEquals("Trunk Opened", statusText(main));
    }

    /**
     * Both keys start as "1010" on a newly added car. A change needs the current key first, then
     * the new key twice in a dialog.
     */
    @Test
    public void regularAndMasterKeysChangeOnTheDeviceTheServerAndThePhone() {
        String mac = newMac();
        Activity main = addAndConnectCar(startSignedIn(), mac);
        String carKey = Main.connectedCar.getKey();
        Activity settings = openCarSettings(main);
        tap(settings, R.id.avt_Cs_Security);

        tap(settings, R.id.changeRegularKey);
        submitKey(settings, R.id.securityKeyField, R.id.getValueFromFiled, "1010");
        enterNewKey("2345", "2345");
        AppDriver.idle();
        assertEquals(List.of("Regular Key Changed Successfully !"), dialogTexts());
        // The new key must reach Main's connected car, the locally stored car and the car's
        // database record.
        assertEquals("2345", Main.connectedCar.getRegularKey());
        assertEquals("2345", storedCar(mac).getRegularKey());
        assertEquals("2345", read("cars/" + carKey + "/regularKey"));

        tap(settings, R.id.changeMasterKey);
        submitKey(settings, R.id.securityKeyFieldMaster, R.id.getValueFromFiledMaster, "1010");
        enterNewKey("4321", "4321");
        AppDriver.idle();
        assertEquals(List.of("Master Key Changed Successfully !"), dialogTexts());
        assertEquals("4321", Main.connectedCar.getMasterKey());
        assertEquals("4321", storedCar(mac).getMasterKey());
        assertEquals("4321", read("cars/" + carKey + "/masterKey"));

        // The device now holds the new master key: the old one is refused
        tap(settings, R.id.changeMasterKey);
        // The refusal is the only dialog text, so no new-key dialog follows a wrong key.
        submitKey(settings, R.id.securityKeyFieldMaster, R.id.getValueFromFiledMaster, "1010");
        assertEquals(List.of("Invalid Master Key !"), dialogTexts());
    }

    @Test
    public void keyChangeRefusesAWrongCurrentKeyAndMismatchedNewKeys() {
        String mac = newMac();
        Activity main = addAndConnectCar(startSignedIn(), mac);
        Activity settings = openCarSettings(main);
        tap(settings, R.id.avt_Cs_Security);
        tap(settings, R.id.changeMasterKey);

        // A wrong current key stops at the refusal. The right one leads on to the new-key dialog.
        submitKey(settings, R.id.securityKeyFieldMaster, R.id.getValueFromFiledMaster, "9999");
        assertEquals(List.of("Invalid Master Key !"), dialogTexts());

        submitKey(settings, R.id.securityKeyFieldMaster, R.id.getValueFromFiledMaster, "1010");
        // Mismatched entries are refused at once, and the master key stays "1010" both in Main and
        // in the stored car.
        enterNewKey("4321", "4322");
        assertEquals(List.of("Keys don't match!"), dialogTexts());
        AppDriver.idle();
        assertEquals("1010", Main.connectedCar.getMasterKey());
        assertEquals("1010", storedCar(mac).getMasterKey());
    }

    @Test
    public void aQuickDoubleTapOnSecurityOpensIt() {
        Activity main = addAndConnectCar(startSignedIn(), newMac());
        Activity settings = openCarSettings(main);
        // Two clicks with no idle in between. The check only needs the Security page's views to
        // exist afterwards.
        settings.findViewById(R.id.avt_Cs_Security).performClick();
        settings.findViewById(R.id.avt_Cs_Security).performClick();
        AppDriver.idle();
        assertTrue(settings.findViewById(R.id.changeMasterKey) != null);
    }

    /** Back from Security, the first move of the self-start timer reaches the device. */
    @Test
    public void selfStartTimerSetAfterComingBackFromSecurityReachesTheDevice() {
        Activity main = addAndConnectCar(startSignedIn(), newMac());
        MKDevice device = DeviceInstance.getInstance(main);
        Activity settings = openCarSettings(main);
        tap(settings, R.id.avt_Cs_Security);
        // The test expects Back to return from Security to the settings page inside the same
        // activity, since it drags the bar on that same screen.
        settings.onBackPressed();
        AppDriver.idle();

        drag(settings.findViewById(R.id.seekbar_self_stater_timer_2), 7);
        AppDriver.idle();
        assertEquals("2.0", device.MKGetTimer(2));
    }

    /** In key mode, car settings show the self-start timer bar greyed out: it can't be dragged. */
    @Test
    public void keyModeLocksTheSelfStartTimer() {
        Activity main = addAndConnectCar(startSignedIn(), newMac());
        openCarProfile(main);
        inTab(main, R.id.radBtnkey).performClick();
        run(4000);
        inTab(main, R.id.backBtnUCP).performClick();
        AppDriver.idle();
        Activity settings = openCarSettings(main);
        // The bar is still present but disabled, not hidden.
        assertFalse(settings.findViewById(R.id.seekbar_self_stater_timer_2).isEnabled());
    }

    /** Types the current master key on a key screen and submits it; the device answers. */
    private static void submitKey(Activity settings, int field, int submit, String key) {
        ((EditText) settings.findViewById(field)).setText(key);
        // The idle lets the device's answer arrive and its dialog appear before the caller reads
        // dialogTexts.
        settings.findViewById(submit).performClick();
        AppDriver.idle();
    }

    /** Fills the new-key dialog twice and taps Done. */
    private static void enterNewKey(String key, String confirmation) {
        // After a correct current key, the new-key dialog is the most recent one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.newKeyEt)).setText(key);
        ((EditText) dialog.findViewById(R.id.confirnKeyEt)).setText(confirmation);
        // There is no idle here. A mismatch is read at once, and callers idle when the change must
        // settle.
        dialog.findViewById(R.id.btn_d_done).performClick();
    }
}
