package com.elsatec.mobokey.jobs;

import static com.elsatec.mobokey.jobs.DrivingJobsSupport.addAndConnectCar;
import static com.elsatec.mobokey.jobs.DrivingJobsSupport.dbValue;
import static com.elsatec.mobokey.jobs.DrivingJobsSupport.dialogText;
import static com.elsatec.mobokey.jobs.DrivingJobsSupport.drag;
import static com.elsatec.mobokey.jobs.DrivingJobsSupport.idleSeconds;
import static com.elsatec.mobokey.jobs.DrivingJobsSupport.inTab;
import static com.elsatec.mobokey.jobs.DrivingJobsSupport.longPress;
import static com.elsatec.mobokey.jobs.DrivingJobsSupport.newMac;
import static com.elsatec.mobokey.jobs.DrivingJobsSupport.statusText;
import static com.elsatec.mobokey.jobs.DrivingJobsSupport.storedCar;
import static com.elsatec.mobokey.jobs.DrivingJobsSupport.tap;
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

/** Jobs on the connected car's profile (J11), its settings (J16) and its keys (J17). */
@RunWith(RobolectricTestRunner.class)
public class CarSettingsJobsTest {

    @Test
    public void carProfileSwitchesKeyModeAndEngineDeactivation() {
        String mac = newMac();
        Activity main = addAndConnectCar(mac);
        MKDevice device = DeviceInstance.getInstance(main);

        // Key mode: Home's controls refuse
        DrivingJobsSupport.openCarProfile(main);
        inTab(main, R.id.radBtnkey).performClick();
        idleSeconds(4);
        assertEquals("Remote", MobokeyApplication.sharedPref.readValue("MODE_" + mac, ""));
        inTab(main, R.id.backBtnUCP).performClick();
        AppDriver.idle();
        tap(inTab(main, R.id.start_button));
        AppDriver.idle();
        assertEquals("You are in key mode|", dialogText());
        assertFalse(Main.deviceStatus.isAcc());

        // Back to app mode, and engine deactivation on: Home's start refuses
        DrivingJobsSupport.openCarProfile(main);
        inTab(main, R.id.radBtnApp).performClick();
        idleSeconds(4);
        assertEquals("App", MobokeyApplication.sharedPref.readValue("MODE_" + mac, ""));
        inTab(main, R.id.radBtnEngineOn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_d_CTL).performClick();
        AppDriver.idle();
        assertTrue(device.getIsEngineKill());
        inTab(main, R.id.backBtnUCP).performClick();
        AppDriver.idle();
        View start = inTab(main, R.id.start_button);
        longPress(start);
        assertEquals("Engine deactivate is enabled. You can disable it from car profile.|", dialogText());
        AppDriver.idle();
        assertFalse(Main.deviceStatus.isStart());

        // NewCarProfile (My Cars, the connected car's sheet) shows it and turns it off: the car starts
        main.findViewById(R.id.navigation_my_cars).performClick();
        AppDriver.idle();
        RecyclerView cars = inTab(main, R.id.myCarsListview);
        cars.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_car).performClick();
        Activity profile = AppDriver.start(shadowOf(main).getNextStartedActivity());
        assertTrue(((RadioButton) profile.findViewById(R.id.engineOn)).isChecked());
        profile.findViewById(R.id.engineOff).performClick();
        AppDriver.idle();
        assertFalse(device.getIsEngineKill());
        profile.findViewById(R.id.key).performClick();
        assertEquals("Remote", MobokeyApplication.sharedPref.readValue("MODE_" + mac, ""));
        profile.findViewById(R.id.app).performClick();
        assertEquals("App", MobokeyApplication.sharedPref.readValue("MODE_" + mac, ""));
        idleSeconds(4);
        profile.onBackPressed();
        AppDriver.returnTo(main);
        main.findViewById(R.id.navigation_home).performClick();
        AppDriver.idle();
        start = inTab(main, R.id.start_button);
        longPress(start);
        AppDriver.idle();
        assertTrue(Main.deviceStatus.isStart());
    }

    @Test
    public void carSettingsReachTheDevice() {
        String mac = newMac();
        Activity main = addAndConnectCar(mac);
        MKDevice device = DeviceInstance.getInstance(main);
        Activity settings = DrivingJobsSupport.openCarSettings(main);

        // Car type: push start; "Not Sure" keeps the device's type, "Sure" changes it
        settings.findViewById(R.id.pushStart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_d_CTR).performClick();
        AppDriver.idle();
        assertTrue(((RadioButton) settings.findViewById(R.id.keyStart)).isChecked());
        settings.findViewById(R.id.pushStart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_d_CTL).performClick();
        AppDriver.idle();
        assertFalse(device.isSelfStart());
        assertEquals(View.GONE, settings.findViewById(R.id.SelfStartLayout).getVisibility());
        settings.findViewById(R.id.keyStart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_d_CTL).performClick();
        AppDriver.idle();
        assertTrue(device.isSelfStart());

        // Locking mode: single wire, feedback wire on unlock
        settings.findViewById(R.id.singleWire).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_d_CTL).performClick();
        AppDriver.idle();
        assertEquals("Choose feedback wire|Lock|Unlock|", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_d_CTR).performClick();
        AppDriver.idle();
        assertFalse(device.isLockingMode());
        assertTrue(((RadioButton) settings.findViewById(R.id.singleWire)).isChecked());

        // Self-start timer: 2 s
        drag(settings.findViewById(R.id.seekbar_self_stater_timer_2), 7);
        AppDriver.idle();
        assertEquals("2.0", device.MKGetTimer(2));
        assertEquals("2.0 seconds", ((TextView) settings.findViewById(R.id.displaySelfTimer)).getText().toString());

        // The device info sheet
        settings.findViewById(R.id.avt_Cs_DeviceInfo).performClick();
        AppDriver.idle();
        assertTrue(dialogText().contains("|" + device.getFirmware() + "|"));
        assertTrue(dialogText().contains("|" + device.getSerialNumber() + "|"));
        assertTrue(dialogText().contains("|" + mac + "|"));
        ShadowDialog.getLatestDialog().dismiss();

        // Trunk button shown: Home offers it, and a tap opens the trunk
        settings.findViewById(R.id.trunkOpen).performClick();
        DrivingJobsSupport.backToHome(main, settings);
        View trunk = inTab(main, R.id.trunkBtn);
        assertEquals(View.VISIBLE, trunk.getVisibility());
        tap(trunk);
        assertEquals("Trunk Opened", statusText(main));
    }

    @Test
    public void regularAndMasterKeysChangeOnTheDeviceTheServerAndThePhone() {
        String mac = newMac();
        Activity main = addAndConnectCar(mac);
        String carKey = Main.connectedCar.getKey();
        Activity settings = DrivingJobsSupport.openCarSettings(main);
        settings.findViewById(R.id.avt_Cs_Security).performClick();
        AppDriver.idle();

        settings.findViewById(R.id.changeRegularKey).performClick();
        AppDriver.idle();
        submitKey(settings, R.id.securityKeyField, R.id.getValueFromFiled, "1010");
        enterNewKey("2345", "2345");
        assertEquals("Regular Key Changed Successfully !|", dialogText());
        AppDriver.idle();
        assertEquals("2345", Main.connectedCar.getRegularKey());
        assertEquals("2345", storedCar(mac).getRegularKey());
        assertEquals("2345", dbValue("cars/" + carKey + "/regularKey"));

        settings.findViewById(R.id.changeMasterKey).performClick();
        AppDriver.idle();
        submitKey(settings, R.id.securityKeyFieldMaster, R.id.getValueFromFiledMaster, "1010");
        enterNewKey("4321", "4321");
        assertEquals("Master Key Changed Successfully !|", dialogText());
        AppDriver.idle();
        assertEquals("4321", Main.connectedCar.getMasterKey());
        assertEquals("4321", storedCar(mac).getMasterKey());
        assertEquals("4321", dbValue("cars/" + carKey + "/masterKey"));

        // The device now holds the new master key: the old one is refused
        settings.findViewById(R.id.changeMasterKey).performClick();
        AppDriver.idle();
        submitKey(settings, R.id.securityKeyFieldMaster, R.id.getValueFromFiledMaster, "1010");
        assertEquals("Invalid Master Key !|", dialogText());
    }

    @Test
    public void keyChangeRefusesAWrongCurrentKeyAndMismatchedNewKeys() {
        String mac = newMac();
        Activity main = addAndConnectCar(mac);
        Activity settings = DrivingJobsSupport.openCarSettings(main);
        settings.findViewById(R.id.avt_Cs_Security).performClick();
        AppDriver.idle();
        settings.findViewById(R.id.changeMasterKey).performClick();
        AppDriver.idle();

        submitKey(settings, R.id.securityKeyFieldMaster, R.id.getValueFromFiledMaster, "9999");
        assertEquals("Invalid Master Key !|", dialogText());

        submitKey(settings, R.id.securityKeyFieldMaster, R.id.getValueFromFiledMaster, "1010");
        enterNewKey("4321", "4322");
        assertEquals("Keys don't match!|", dialogText());
        AppDriver.idle();
        assertEquals("1010", Main.connectedCar.getMasterKey());
        assertEquals("1010", storedCar(mac).getMasterKey());
    }

    /** Types the current master key on a key screen and submits it; the device answers. */
    private static void submitKey(Activity settings, int field, int submit, String key) {
        ((EditText) settings.findViewById(field)).setText(key);
        settings.findViewById(submit).performClick();
        AppDriver.idle();
    }

    /** Fills the new-key dialog twice and taps Done. */
    private static void enterNewKey(String key, String confirmation) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.newKeyEt)).setText(key);
        ((EditText) dialog.findViewById(R.id.confirnKeyEt)).setText(confirmation);
        dialog.findViewById(R.id.btn_d_done).performClick();
    }
}
