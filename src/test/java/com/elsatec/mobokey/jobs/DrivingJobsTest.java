/*
 * Robolectric tests drive Home's controls for a car connected by addAndConnectCar and check both
 * the screen and the device side: status text and button pictures, the static Main.deviceStatus
 * and the MKDevice from DeviceInstance. Taps, long presses, drags and raw touch events go to views
 * found in Home's tab or in settings screens opened with openCarSettings and left with backToHome.
 * Status text is checked right after a gesture, while device state is checked only after
 * AppDriver.idle has let the reply come back. The proximity test runs AsyncTasks inline and moves
 * through time with run while MKDevice.setSignal changes the signal level.
 */
package com.elsatec.mobokey.jobs;

import static com.elsatec.mobokey.jobs.JobsSupport.addAndConnectCar;
import static com.elsatec.mobokey.jobs.JobsSupport.backToHome;
import static com.elsatec.mobokey.jobs.JobsSupport.drag;
import static com.elsatec.mobokey.jobs.JobsSupport.inTab;
import static com.elsatec.mobokey.jobs.JobsSupport.latestDialog;
import static com.elsatec.mobokey.jobs.JobsSupport.longPress;
import static com.elsatec.mobokey.jobs.JobsSupport.newMac;
import static com.elsatec.mobokey.jobs.JobsSupport.openCarSettings;
import static com.elsatec.mobokey.jobs.JobsSupport.pictureOf;
import static com.elsatec.mobokey.jobs.JobsSupport.run;
import static com.elsatec.mobokey.jobs.JobsSupport.startSignedIn;
import static com.elsatec.mobokey.jobs.JobsSupport.statusText;
import static com.elsatec.mobokey.jobs.JobsSupport.storedCar;
import static com.elsatec.mobokey.jobs.JobsSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokeylibrary.MKDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Jobs on Home with a connected car: the controls, proximity and security. */
@RunWith(RobolectricTestRunner.class)
public class DrivingJobsTest {

    /**
     * Each control is checked three ways: status text at once, device state after idle, and the
     * button's picture.
     */
    @Test
    public void homeLocksUnlocksAndStartsTheCarThroughTheDevice() {
        Activity main = addAndConnectCar(startSignedIn(), newMac());
        // A freshly connected car starts locked.
        assertTrue(Main.deviceStatus.isLock());

        tap(inTab(main, R.id.unlockBtnLayout));
        assertEquals("Car is Unlocked", statusText(main));
        AppDriver.idle();
        assertTrue(Main.deviceStatus.isUnlock());
        assertEquals(R.drawable.final_unlock_ic, pictureOf(inTab(main, R.id.unlock_btn_logo)));

        tap(inTab(main, R.id.lockBtnLayout));
        assertEquals("Car is Locked", statusText(main));
        AppDriver.idle();
        assertTrue(Main.deviceStatus.isLock());
        assertEquals(R.drawable.final_lock_ic, pictureOf(inTab(main, R.id.lock_btn_logo)));

        // A self-start car: taps step accessories and power, a long press starts and stops it
        View start = inTab(main, R.id.start_button);
        // Two taps step from accessories to power; the picture follows each step.
        tap(start);
        AppDriver.idle();
        assertTrue(Main.deviceStatus.isAcc());
        assertEquals(R.drawable.ic_s_acc_on, pictureOf(start));
        tap(start);
        AppDriver.idle();
        assertTrue(Main.deviceStatus.isPower());
        assertEquals(R.drawable.ic_s_power_on, pictureOf(start));
        // The first long press starts the engine; the second turns start and accessories off
        // together.
        longPress(start);
        assertEquals("Car Started", statusText(main));
        AppDriver.idle();
        assertTrue(Main.deviceStatus.isStart());
        assertEquals(R.drawable.ic_s_start_drawable, pictureOf(start));
        longPress(start);
        assertEquals("Accessories & Power Off", statusText(main));
        AppDriver.idle();
        assertFalse(Main.deviceStatus.isStart() || Main.deviceStatus.isAcc());
        assertEquals(R.drawable.ic_s_all_off, pictureOf(start));
    }

    /** A press sends its command as the finger lifts, not as it touches or moves. */
    @Test
    public void unlockGoesOutWhenTheFingerLifts() {
        Activity main = addAndConnectCar(startSignedIn(), newMac());
        View unlock = inTab(main, R.id.unlockBtnLayout);
        // The three events share this down time; move and up come 20 and 50 ms later.
        long now = SystemClock.uptimeMillis();

        unlock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        unlock.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 2, 2, 0));
        // Idle after the move shows no command left on touch or move.
        AppDriver.idle();
        assertFalse(Main.deviceStatus.isUnlock());
        unlock.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        assertEquals("Car is Unlocked", statusText(main));
        AppDriver.idle();
        assertTrue(Main.deviceStatus.isUnlock());
    }

    @Test
    public void homeDrivesAPushStartCarThroughTheDevice() {
        Activity main = addAndConnectCar(startSignedIn(), newMac());
        // pushStart is confirmed with btn_d_CTL before going back Home.
        Activity settings = openCarSettings(main);
        settings.findViewById(R.id.pushStart).performClick();
        tap(latestDialog(), R.id.btn_d_CTL);
        backToHome(main, settings);

        // A tap switches the smart key (accessories) on, a long press powers the car up and down
        View start = inTab(main, R.id.start_button);
        tap(start);
        AppDriver.idle();
        assertTrue(Main.deviceStatus.isAcc());
        assertEquals(R.drawable.ic_p_smartkey_on, pictureOf(start));
        longPress(start);
        assertEquals("Performing Operation", statusText(main));
        AppDriver.idle();
        assertTrue(Main.deviceStatus.isPower() && Main.deviceStatus.isStart());
        assertEquals(R.drawable.ic_p_power_on, pictureOf(start));
        // Four seconds pass after powering up before the next long press.
        run(4000);
        // The long press turns power and start off but leaves the smart key picture; a tap then
        // switches accessories off.
        longPress(start);
        assertEquals("SmartKey Deactivated", statusText(main));
        AppDriver.idle();
        assertFalse(Main.deviceStatus.isPower() || Main.deviceStatus.isStart());
        assertEquals(R.drawable.ic_p_smartkey_on, pictureOf(start));
        tap(start);
        AppDriver.idle();
        assertFalse(Main.deviceStatus.isAcc());
        assertEquals(R.drawable.ic_p_all_off, pictureOf(start));
    }

    @Test
    public void withNoCarConnectedHomeRefusesItsControls() {
        Activity main = startSignedIn();
        assertEquals("Out of Range", statusText(main));

        // Each control is disabled yet tapped anyway: the status must stay Out of Range and no
        // toast may appear.
        for (int id : new int[]{R.id.lockBtnLayout, R.id.unlockBtnLayout, R.id.start_button}) {
            assertFalse(inTab(main, id).isEnabled());
            tap(inTab(main, id));
        }
        AppDriver.idle();
        assertEquals("Out of Range", statusText(main));
        assertNull(ShadowToast.getLatestToast());

        // The proximity item still reacts, with a toast saying no car is connected.
        tap(inTab(main, R.id.layout_prox_lu));
        AppDriver.idle();
        assertEquals("Car not Connected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void proximitySettingsReachTheDeviceAndHomeLocksAndUnlocksByItselfAtTheStoredLevels() {
        // Home handles each signal report in an AsyncTask; run them in turn, as they come
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String mac = newMac();
        Activity main = addAndConnectCar(startSignedIn(), mac);
        // The same device instance is queried to see that settings reached the device.
        MKDevice device = DeviceInstance.getInstance(main);

        // Home's sheet: lock/unlock on, its bar to the last level (lock at distance 9, unlock at 6)
        tap(inTab(main, R.id.layout_prox_lu));
        AppDriver.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet, R.id.mainProximityLockOn);
        assertTrue(device.MKGetProximityLU());
        assertTrue(Main.deviceStatus.isProximityLockUnlock());
        assertEquals(R.drawable.auto_lock_resize, pictureOf(inTab(main, R.id.proximityLogo)));
        // Dragging to step 3 stores lock at 9 and unlock at 6, as strings, in the car's local
        // record.
        drag(sheet.findViewById(R.id.seekbar_lock_unlock), 3);
        assertEquals("9", storedCar(mac).getProxLock());
        assertEquals("6", storedCar(mac).getProxUnlock());
        // Start/stop on from the sheet: no start before the first signal average
        tap(sheet, R.id.proximitySSOn);
        // A second passes with start/stop on; no start may happen before the first signal average.
        run(1000);
        assertFalse(Main.deviceStatus.isStart());
        sheet.dismiss();

        // The Proximity screen shows it on and switches start/stop on and off, storing its range
        Activity settings = openCarSettings(main);
        tap(settings, R.id.avt_Cs_Proximity);
        assertTrue(((RadioButton) settings.findViewById(R.id.switch_auto_lock_unlock_btn_On)).isChecked());
        tap(settings, R.id.sw_StartStop_btn_On);
        assertTrue(device.MKGetProximitySS());
        // Step 3 on the start/stop bar stores start 5 and stop 9.
        drag(settings.findViewById(R.id.seekbar_start_stop), 3);
        assertEquals("5", storedCar(mac).getProxStart());
        assertEquals("9", storedCar(mac).getProxStop());
        tap(settings, R.id.sw_StartStop_btn_Off);
        assertFalse(device.MKGetProximitySS());
        backToHome(main, settings);

        // Near the locked car (-55 dBm) Home unlocks it; at -77 dBm it stays open, since it locks
        // only beyond distance 9 (-80 dBm); at -85 dBm it locks
        run(40_000);
        assertTrue(Main.deviceStatus.isUnlock());
        MKDevice.setSignal(mac, -77);
        run(3 * 34_000);
        assertTrue(Main.deviceStatus.isUnlock());
        MKDevice.setSignal(mac, -85);
        run(2 * 34_000);
        assertTrue(Main.deviceStatus.isLock());
    }

    /** The car drops while Home's proximity sheet is open; its lock bar can still be moved. */
    @Test
    public void proximitySheetLockBarMovesAfterTheCarDropped() {
        String mac = newMac();
        Activity main = addAndConnectCar(startSignedIn(), mac);
        tap(inTab(main, R.id.layout_prox_lu));
        AppDriver.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The car drops while the sheet stays open; the drag comes after the drop has been
        // handled.
        MKDevice.setInRange(mac, false);
        AppDriver.idle();

        drag(sheet.findViewById(R.id.seekbar_lock_unlock), 3);
        AppDriver.idle();
        // No car is connected afterwards, and Home's status reads Disconnected.
        assertNull(Main.connectedCar);
        assertEquals("Disconnected", ((TextView) inTab(main, R.id.act_Car_status)).getText().toString());
    }

    @Test
    public void securitySettingsReachTheDeviceAndShowItsState() {
        Activity main = addAndConnectCar(startSignedIn(), newMac());
        MKDevice device = DeviceInstance.getInstance(main);

        // Home's sheet: auto-lock and auto engine deactivation on, its timer to 60 s
        tap(inTab(main, R.id.layout_auto_security));
        AppDriver.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Auto-lock on shows in the device, in deviceStatus and in Home's icon.
        tap(sheet, R.id.securityALOn);
        assertTrue(device.MKGetAutoLock());
        assertTrue(Main.deviceStatus.isAutoLock());
        assertEquals(R.drawable.ic_main_activity_autosecurity_icon, pictureOf(inTab(main, R.id.securityItemLogo)));
        tap(sheet, R.id.securityEDOn);
        assertTrue(device.MKGetSecurity());
        // Turning deactivation on shows a 30 s timer; dragging to 5 gives 60, read back from the
        // device as "60" by MKGetTimer(1).
        assertEquals("30 seconds", ((TextView) sheet.findViewById(R.id.getTimeSecurityEngineDeactivate)).getText().toString());
        drag(sheet.findViewById(R.id.seekbar_lock_unlock_main_bottom_screen), 5);
        AppDriver.idle();
        assertEquals("60", device.MKGetTimer(1));
        assertEquals("60 seconds", ((TextView) sheet.findViewById(R.id.getTimeSecurityEngineDeactivate)).getText().toString());
        sheet.dismiss();

        // The Security screen shows the device's state, sets the timer and turns both off
        Activity settings = openCarSettings(main);
        tap(settings, R.id.avt_Cs_Security);
        // The Security screen starts from the device's state: both switches on, timer 60 s.
        assertTrue(((RadioButton) settings.findViewById(R.id.switchLockOnDisconnectOn)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.switchEngineKillGroupOn)).isChecked());
        TextView timer = settings.findViewById(R.id.seekbar_values);
        assertEquals("60 seconds", timer.getText().toString());
        // Dragging this bar to 8 sets 90 s on screen and device.
        drag(settings.findViewById(R.id.seekbar_EngineKillTimer), 8);
        AppDriver.idle();
        assertEquals("90 seconds", timer.getText().toString());
        assertEquals("90", device.MKGetTimer(1));
        // With both switched off, device and deviceStatus show them off and the timer row is
        // hidden.
        settings.findViewById(R.id.switchLockOnDisconnectOff).performClick();
        tap(settings, R.id.switchEngineKillGroupOff);
        assertFalse(device.MKGetAutoLock() || device.MKGetSecurity());
        assertFalse(Main.deviceStatus.isAutoLock() || Main.deviceStatus.isAutoEngineDeacive());
        assertEquals(View.GONE, settings.findViewById(R.id.sec_SeekBar_Layout_Security).getVisibility());
    }
}
