/*
 * Robolectric tests of car sharing from both sides: the owner shares, edits and reviews shares,
 * and the renter lists, connects to and is notified of them. Each test calls
 * ownerWithCarAndRenter, which signs up an owner with a registered car and a renter and leaves the
 * owner signed in. Tests switch to the renter with signIn and seed shares with JobsSupport.share.
 * The @Before hook turns Bluetooth on, and the @After hook idles, signs out and calls
 * newAppProcess. The server-time tests point the system property mobokey.timeUrl at a local
 * HttpServer and set it back with TimeServer.start(). MobokeyApplication.currentTime holds the
 * server time as a string, and the tests treat "0" as not yet known.
 */
package com.elsatec.mobokey.jobs;

import static com.elsatec.mobokey.jobs.JobsSupport.PASSWORD;
import static com.elsatec.mobokey.jobs.JobsSupport.carSheetAction;
import static com.elsatec.mobokey.jobs.JobsSupport.dialogSaid;
import static com.elsatec.mobokey.jobs.JobsSupport.latestDialog;
import static com.elsatec.mobokey.jobs.JobsSupport.myCarsTab;
import static com.elsatec.mobokey.jobs.JobsSupport.newAppProcess;
import static com.elsatec.mobokey.jobs.JobsSupport.pictureOf;
import static com.elsatec.mobokey.jobs.JobsSupport.read;
import static com.elsatec.mobokey.jobs.JobsSupport.registerCar;
import static com.elsatec.mobokey.jobs.JobsSupport.rowWithText;
import static com.elsatec.mobokey.jobs.JobsSupport.share;
import static com.elsatec.mobokey.jobs.JobsSupport.signIn;
import static com.elsatec.mobokey.jobs.JobsSupport.startNext;
import static com.elsatec.mobokey.jobs.JobsSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.activities.ShareCarDetails;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.networkCalls.timeCall.GetTime;
import com.elsatec.mobokey.util.Constants;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import timeserver.TimeServer;

/**
 * An owner shares a car, sees its history and the cars shared; the renter uses a car
 * shared with her and reads the notifications. Each test signs up an owner with a car and a renter.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingJobsTest {

    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long HOUR = 3_600_000;

    /**
     * Set by ownerWithCarAndRenter; each field is null in a test until that method has run.
     */
    private String ownerMail;
    private String ownerUid;
    private String renterMail;
    private String renterUid;

    @Before
    public void bluetoothOn() {
        // Bluetooth is on before each test, so the sharing and connect flows are not stopped by
        // the Bluetooth-off message.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    // The stand-ins, Main's fields and ButterKnife's click debouncing outlive the test
    @After
    public void reset() {
        // Pending work is idled first, so queued callbacks finish while the user is still signed
        // in.
        AppDriver.idle();
        FirebaseAuth.getInstance().signOut();
        newAppProcess();
    }

    /** The owner adds a car and the renter signs up; then the owner is signed in. */
    private CarDataModel ownerWithCarAndRenter(String mac, String carName) {
        // The order matters. registerCar runs right after the owner's sign-up, so the car is
        // registered to the owner. The renter's sign-up comes after that, so signIn(ownerMail)
        // makes the owner the current user again.
        ownerMail = AppDriver.newEmail();
        ownerUid = AppDriver.signUp(ownerMail, PASSWORD, "Owen");
        CarDataModel car = registerCar(mac, carName);
        renterMail = AppDriver.newEmail();
        renterUid = AppDriver.signUp(renterMail, PASSWORD, "Rita");
        signIn(ownerMail);
        return car;
    }

    @Test
    public void ownerSharesACarWithTheRenterFoundByEmail() {
        CarDataModel car = ownerWithCarAndRenter("AA:00:00:00:09:11", "Blue");
        Activity main = AppDriver.launch();

        // carSheetAction opens the Blue car's sheet and taps its share action, returning the
        // ShareMyCar screen.
        Activity shareMyCar = carSheetAction(main, "Blue", R.id.layout_carShare);
        ((EditText) shareMyCar.findViewById(R.id.seacrh_user_email)).setText(renterMail);
        tap(shareMyCar, R.id.btn_search_user);
        assertEquals("Rita", ((TextView) shareMyCar.findViewById(R.id.searched_user_name)).getText().toString());
        // Share starts ShareCarDetails for the renter that was found.
        shareMyCar.findViewById(R.id.btn_share_car_share).performClick();
        Activity details = startNext();
        details.findViewById(R.id.btnEndlessEndTime).performClick();
        details.findViewById(R.id.offline).performClick();
        ((Spinner) details.findViewById(R.id.spinner_AccessLevel)).setSelection(1);
        AppDriver.idle();
        details.findViewById(R.id.btn_confirm_share).performClick();
        // Confirming sets off several rounds of database writes and callbacks, so the main thread
        // is idled four times.
        for (int i = 0; i < 4; i++) {
            AppDriver.idle();
        }

        assertTrue(dialogSaid("Shared"));
        assertTrue(details.isFinishing());
        // The share's key links three places: false under the owner's carsSharedByMe, true under
        // the renter's carsSharedWithMe (where true marks the share unread for her), and the share
        // record under carSharing.
        Map<?, ?> byMe = (Map<?, ?>) read("users/" + ownerUid + "/carsSharedByMe");
        String key = (String) byMe.keySet().iterator().next();
        assertEquals(false, byMe.get(key));
        assertEquals(true, read("users/" + renterUid + "/carsSharedWithMe/" + key));
        Map<?, ?> share = (Map<?, ?>) read("carSharing/" + key);
        assertEquals(car.getKey(), share.get("carId"));
        assertEquals(renterUid, share.get("renterId"));
        assertEquals("Rita", share.get("renterName"));
        assertEquals("Owen", share.get("ownerName"));
        assertEquals(Constants.deviceModel_4, share.get("accessLevel"));
        assertEquals(Constants.Offline_Access_No, share.get("offlineAccess"));
        // A day is 24 × HOUR = 86,400,000 ms. An endless share ending about 330 days out gives
        // days = 330, which is above the 300 floor.
        long days = (Long.parseLong((String) share.get("endTime")) - Long.parseLong((String) share.get("startTime"))) / (24 * HOUR);
        assertTrue("endless is about eleven months: " + days, days > 300);
    }

    @Test
    public void shareMyCarOffersSavedContactsAndAnswersOwnUnknownAndInvalidEmails() {
        ownerWithCarAndRenter("AA:00:00:00:09:12", "Blue");
        Activity main = AppDriver.launch();
        Activity shareMyCar = carSheetAction(main, "Blue", R.id.layout_carShare);
        EditText email = shareMyCar.findViewById(R.id.seacrh_user_email);

        // Searching for one's own email is refused with a toast.
        email.setText(ownerMail);
        tap(shareMyCar, R.id.btn_search_user);
        assertEquals("You can't share Car with yourself", ShadowToast.getTextOfLatestToast());

        // An invalid address clears the field, leaving the hint on show.
        email.setText("not-an-email");
        tap(shareMyCar, R.id.btn_search_user);
        assertEquals("", email.getText().toString());
        assertEquals("Search contact with email", email.getHint().toString());

        // A fresh email that never signed up finds nobody: the error text shows and an invite
        // dialog opens.
        String stranger = AppDriver.newEmail();
        email.setText(stranger);
        tap(shareMyCar, R.id.btn_search_user);
        assertEquals("No Contact Found!", ((TextView) shareMyCar.findViewById(R.id.shareMyCarErrorTv)).getText().toString());
        Dialog invite = ShadowDialog.getLatestDialog();
        invite.findViewById(R.id.btnSendInvite).performClick();
        // The invite starts a chooser; the mail it wraps is addressed to the unknown email and
        // pinned to one mail app's package.
        Intent chooser = shadowOf(shareMyCar).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stranger, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("com.google.android.gm", mail.getPackage());

        // The renter found once is kept as a contact and offered the next time
        shareMyCar = carSheetAction(main, "Blue", R.id.layout_carShare);
        ((EditText) shareMyCar.findViewById(R.id.seacrh_user_email)).setText(renterMail);
        tap(shareMyCar, R.id.btn_search_user);
        tap(shareMyCar, R.id.btn_share_car_share);
        shadowOf(shareMyCar).getNextStartedActivity();
        shareMyCar = carSheetAction(main, "Blue", R.id.layout_carShare);
        // On the third opening the contacts list holds only the renter: neither the owner's own
        // email nor the unknown one was kept.
        ListView contacts = shareMyCar.findViewById(R.id.contactsListView);
        assertEquals(1, contacts.getAdapter().getCount());
        // Tapping the contact fills in the renter as a search would, and share then passes her uid
        // as userUid.
        contacts.performItemClick(contacts.getAdapter().getView(0, null, contacts), 0, 0);
        AppDriver.idle();
        assertTrue(shareMyCar.findViewById(R.id.btn_share_car_share).isShown());
        assertEquals("Rita", ((TextView) shareMyCar.findViewById(R.id.searched_user_name)).getText().toString());
        shareMyCar.findViewById(R.id.btn_share_car_share).performClick();
        assertEquals(renterUid, shadowOf(shareMyCar).getNextStartedActivity().getStringExtra("userUid"));
    }

    @Test
    public void shareCarDetailsRefusesAnEndTimeInThePast() {
        CarDataModel car = ownerWithCarAndRenter("AA:00:00:00:09:13", "Blue");
        // Started as ShareMyCar starts it for the renter found
        Activity details = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ShareCarDetails.class)
                .putExtra("carUid", car.getKey()).putExtra("userUid", renterUid));

        // Tapping the end-date card shows the picker; its first child is the DatePicker, which is
        // set here to yesterday.
        details.findViewById(R.id.baseCardEndDate).performClick();
        SingleDateAndTimePicker endPicker = details.findViewById(R.id.picker_endDate);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ((DatePicker) endPicker.getChildAt(0)).updateDate(yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        tap(details, R.id.btn_confirm_share);

        // The past end is refused with both a dialog and a toast, and nothing is written under the
        // owner's carsSharedByMe.
        assertTrue(dialogSaid("Start date is invalid"));
        assertEquals("Invalid DateTime", ShadowToast.getTextOfLatestToast());
        assertNull(read("users/" + ownerUid + "/carsSharedByMe"));
    }

    /** A car stored without a location opens its share details; the map is centred on 0,0. */
    @Test
    public void shareCarDetailsOpensForACarStoredWithoutALocation() {
        CarDataModel car = ownerWithCarAndRenter("AA:00:00:00:09:14", "Grey");
        // The location is removed after registerCar has stored the car, so ShareCarDetails reads a
        // car record without one.
        FirebaseDatabase.getInstance().getReference("cars/" + car.getKey() + "/location").removeValue();
        Activity details = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ShareCarDetails.class)
                .putExtra("carUid", car.getKey()).putExtra("userUid", renterUid));

        assertFalse(details.isFinishing());
    }

    /** Only its owner is offered access levels: a renter opening the share of a fifth-model car gets none. */
    @Test
    public void shareCarDetailsOffersNoAccessLevelsToARenter() {
        CarDataModel car = ownerWithCarAndRenter("AA:00:00:00:09:15", "Teal");
        // The car is switched to Constants.deviceModel_5, and the renter signs in and opens the
        // details with the owner as the other user.
        FirebaseDatabase.getInstance().getReference("cars/" + car.getKey() + "/deviceType").setValue(Constants.deviceModel_5);
        signIn(renterMail);
        Activity details = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ShareCarDetails.class)
                .putExtra("carUid", car.getKey()).putExtra("userUid", ownerUid));
        AppDriver.idle();

        Spinner levels = details.findViewById(R.id.spinner_AccessLevel);
        // The spinner holds a single empty entry instead of any access level.
        assertEquals(1, levels.getAdapter().getCount());
        assertEquals("", levels.getAdapter().getItem(0));
    }

    @Test
    public void carShareHistoryListsTheSharesOfThatCarWithTheirDetails() {
        CarDataModel car = ownerWithCarAndRenter("AA:00:00:00:09:21", "Blue");
        // A second car with no shares, used at the end to show an empty history.
        registerCar("AA:00:00:00:09:22", "Green");
        // The share runs from an hour ago to an hour ahead.
        long start = System.currentTimeMillis() - HOUR;
        share(car, renterUid, start, start + 2 * HOUR);
        Activity main = AppDriver.launch();

        Activity history = carSheetAction(main, "Blue", R.id.carShareHistory);
        ListView shares = history.findViewById(R.id.singleShareList);
        // Only the Blue car's one share is listed. Tapping it opens a dialog with the renter's
        // name, the access level and the start date.
        assertEquals(1, shares.getAdapter().getCount());
        shares.performItemClick(shares.getAdapter().getView(0, null, shares), 0, 0);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Rita", ((TextView) details.findViewById(R.id.carHistorySharedBy)).getText().toString());
        assertEquals("Pro", ((TextView) details.findViewById(R.id.carHistoryAccessLevel)).getText().toString());
        // The start-date text is the day formatted as "EEE MMM dd", followed by ", ".
        assertEquals(new SimpleDateFormat("EEE MMM dd").format(start) + ", ",
                ((TextView) details.findViewById(R.id.carHistoryStartDate)).getText().toString());

        // The Green car has no shares, so its history shows the empty message.
        history = carSheetAction(main, "Green", R.id.carShareHistory);
        assertEquals("No History Found!", ((TextView) history.findViewById(R.id.csh_status)).getText().toString());
    }

    @Test
    public void sharedTabSplitsActiveAndExpiredSharesAndEditsEndTimeAndAccessLevel() {
        CarDataModel car = ownerWithCarAndRenter("AA:00:00:00:09:31", "Blue");
        long now = System.currentTimeMillis();
        // One share is running now (from an hour ago to an hour ahead), and one ended two hours
        // ago.
        share(car, renterUid, now - HOUR, now + HOUR);
        share(car, renterUid, now - 3 * HOUR, now - 2 * HOUR);
        Activity main = AppDriver.launch();

        myCarsTab(main, 1);
        // Opening the shared tab has fetched the server time, which is now later than the active
        // share's start.
        assertTrue(Long.parseLong(MobokeyApplication.currentTime) > now - HOUR);
        RecyclerView active = main.findViewById(R.id.shareByMeList);
        assertEquals(1, active.getChildCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.shareByMeListExpire)).getChildCount());

        // Clicking the active row opens its detail dialog, whose end-time button opens the
        // date-picker dialog.
        active.getChildAt(0).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sbm_endTimeEdit).performClick();
        Dialog endTime = ShadowDialog.getLatestDialog();
        SingleDateAndTimePicker picker = endTime.findViewById(R.id.edit_endTime);
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        ((DatePicker) picker.getChildAt(0)).updateDate(nextYear.get(Calendar.YEAR),
                nextYear.get(Calendar.MONTH), nextYear.get(Calendar.DAY_OF_MONTH));
        tap(endTime, R.id.btnSbmEditTimeOk);
        // The renter has two shares, so the edited one is found by its start time, which is stored
        // as the exact string of now - HOUR.
        String key = (String) ((Map<?, ?>) read("users/" + renterUid + "/carsSharedWithMe")).keySet().stream()
                .filter(k -> Long.parseLong((String) read("carSharing/" + k + "/startTime")) == now - HOUR)
                .findFirst().get();
        // The new end is stored as the picker's date in milliseconds, as a string.
        assertEquals(String.valueOf(picker.getDate().getTime()), read("carSharing/" + key + "/endTime"));

        // The list is looked up again before the second edit.
        active = main.findViewById(R.id.shareByMeList);
        active.getChildAt(0).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sbm_accessLevelEdit).performClick();
        Dialog access = ShadowDialog.getLatestDialog();
        ((Spinner) access.findViewById(R.id.spinner_edit_accessLevel)).setSelection(2);
        AppDriver.idle();
        tap(access, R.id.btnSbmEditAccessOk);
        assertEquals(Constants.deviceModel_1, read("carSharing/" + key + "/accessLevel"));
    }

    /** Shares listed before the server time answers move to the active list once it does. */
    @Test
    public void sharedTabSortsTheSharesAgainWhenTheServerTimeArrives() throws Exception {
        CarDataModel car = ownerWithCarAndRenter("AA:00:00:00:09:32", "Blue");
        long now = System.currentTimeMillis();
        share(car, renterUid, now - HOUR, now + HOUR);
        Activity main = AppDriver.launch();
        // The latch holds back the slow server's answers. currentTime is forced to "0", so the tab
        // starts with the time unknown.
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer slowTime = slowTimeServer(answer);
        MobokeyApplication.currentTime = "0";

        // Opening the tab sends its time call to the slow server; the URL is then set back, so
        // only that call waits.
        myCarsTab(main, 1);
        System.setProperty("mobokey.timeUrl", TimeServer.start());
        RecyclerView active = main.findViewById(R.id.shareByMeList);
        // With the time still "0", the share is sorted into the expired list and the active list
        // is empty.
        assertEquals(0, active.getChildCount());
        assertTrue(main.findViewById(R.id.shareByMeListExpire).isShown());
        // Once the latch is released, the loop polls for up to 100 × 50 ms = 5 s, idling the main
        // looper so the posted time callback can run.
        answer.countDown();
        for (int i = 0; i < 100 && "0".equals(MobokeyApplication.currentTime); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppDriver.idle();
        slowTime.stop(0);

        // The same list object now holds the share and the expired list is hidden, so the tab
        // sorted the shares again when the answer came.
        assertEquals(1, active.getChildCount());
        assertFalse(main.findViewById(R.id.shareByMeListExpire).isShown());
    }

    /** A time server answering with an error status: the caller still hears, with the time known so far. */
    @Test
    public void timeCallAnsweredWithAnErrorStillAnswersItsCaller() throws Exception {
        // The app's own time call at its start has answered first
        for (int i = 0; i < 100 && "0".equals(MobokeyApplication.currentTime); i++) {
            Thread.sleep(50);
        }
        // Port 0 takes any free port. The handler answers every request with status 500 and,
        // through the length -1, no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/getUTCTime", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("mobokey.timeUrl", "http://127.0.0.1:" + failing.getAddress().getPort());
        // A one-element array lets the callback lambda store the value it was given.
        String[] heard = new String[1];

        new GetTime(RuntimeEnvironment.getApplication(), served -> heard[0] = served).makeTimeCall();
        // Polls for up to 5 s, idling the main looper so a callback posted to it can run.
        for (int i = 0; i < 100 && heard[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        failing.stop(0);
        // The time URL is set back to the regular time server for later tests.
        System.setProperty("mobokey.timeUrl", TimeServer.start());

        // The caller receives the stored currentTime, which is the time known before the failed
        // call.
        assertEquals(MobokeyApplication.currentTime, heard[0]);
    }

    /** A time server that answers only once the latch is released; the app's next time calls go to it. */
    private HttpServer slowTimeServer(CountDownLatch answer) throws IOException {
        // No executor is set, so the server handles requests one at a time on its own thread;
        // while the latch is closed, every call to it waits.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/getUTCTime", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                // An interrupt restores the thread's flag and lets the handler answer at once.
                Thread.currentThread().interrupt();
            }
            // The answer is JSON whose "time" field is the current time in milliseconds, as a
            // string.
            byte[] body = ("{\"time\":\"" + System.currentTimeMillis() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The property sends the app's next time calls to this server; callers set it back once
        // their call is on its way.
        System.setProperty("mobokey.timeUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    @Test
    public void renterConnectsToASharedCarWithinItsTimeWindow() {
        String mac = "AA:00:00:00:09:41";
        CarDataModel car = ownerWithCarAndRenter(mac, "Blue");
        long now = System.currentTimeMillis();
        // One active share and one expired share; only the active one belongs in the current list.
        share(car, renterUid, now - HOUR, now + HOUR);
        share(car, renterUid, now - 3 * HOUR, now - 2 * HOUR);
        signIn(renterMail);
        Activity main = AppDriver.launch();

        // Tab 2 is the list of cars shared with the signed-in renter.
        myCarsTab(main, 2);
        RecyclerView active = main.findViewById(R.id.listviewShareWithMe);
        assertEquals(1, active.getChildCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.listviewShareWithMExpire)).getChildCount());
        active.getChildAt(0).performClick();
        AppDriver.idle();
        // The connect button in the row's dialog starts SelectCar. The scan result carrying the
        // car's MAC at -50 dBm is what the scan then finds.
        tap(latestDialog(), R.id.rcvCarConnectBtn);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(
                new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), null, -50, 0));
        // SelectCar is started with mode "2" and finishes once it has the car.
        Intent selectCar = shadowOf(main).getNextStartedActivity();
        assertEquals("2", selectCar.getStringExtra("mode"));
        assertTrue(AppDriver.start(selectCar).isFinishing());
        AppDriver.returnTo(main);
        AppDriver.idle();

        // After the return to Main, its static fields record the connected car and the tab shows
        // "Connected".
        assertEquals(mac, Main.connectedCar.getMac());
        assertTrue(Main.isConnected);
        assertEquals("Connected", ((TextView) tabView(main).findViewById(R.id.act_Car_status)).getText().toString());
        // Home opens the sharing list on top, as it does for every car picked in SelectCar
        assertTrue(startNext().findViewById(R.id.shareByMeList) != null);
        AppDriver.destroy(main);
    }

    @Test
    public void renterConnectingBeforeTheServerTimeIsKnownIsToldSoAndCanRetry() throws Exception {
        String mac = "AA:00:00:00:09:45";
        CarDataModel car = ownerWithCarAndRenter(mac, "Blue");
        long now = System.currentTimeMillis();
        share(car, renterUid, now - HOUR, now + HOUR);
        signIn(renterMail);
        Activity main = AppDriver.launch();
        // The tab's time calls wait until the test lets the server answer
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer slowTime = slowTimeServer(answer);
        // The tab's time call goes to the slow server; the URL is then set back, so the retry's
        // time call is answered at once.
        myCarsTab(main, 2);
        System.setProperty("mobokey.timeUrl", TimeServer.start());
        RecyclerView active = main.findViewById(R.id.listviewShareWithMe);
        // currentTime is forced to "0", so the connect attempt runs with the time unknown.
        MobokeyApplication.currentTime = "0";

        // With no time known, the renter is told so and is not refused access.
        connect(rowWithText(active, "Blue"));
        assertFalse(dialogSaid("You don't have access for this car anymore."));
        assertTrue(dialogSaid("Couldn't verify the current time. Please try again."));
        // Releasing the slow server and polling for up to 5 s lets currentTime become known; the
        // second attempt then starts SelectCar in mode "2".
        answer.countDown();
        for (int i = 0; i < 100 && "0".equals(MobokeyApplication.currentTime); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        slowTime.stop(0);
        connect(rowWithText(active, "Blue"));
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("mode"));
    }

    @Test
    public void receivedCarRefusesARemovedCarAnEndedShareAndAShareNotStarted() throws InterruptedException {
        // Three cars. Early's share starts an hour ahead. Gone is shared and then deleted by the
        // owner through UpdateCarDetails. Over's share ends four seconds after the launch, while
        // the renter's list is open.
        CarDataModel early = ownerWithCarAndRenter("AA:00:00:00:09:51", "Early");
        CarDataModel gone = registerCar("AA:00:00:00:09:52", "Gone");
        CarDataModel over = registerCar("AA:00:00:00:09:53", "Over");
        long now = System.currentTimeMillis();
        share(early, renterUid, now + HOUR, now + 2 * HOUR);
        share(gone, renterUid, now - HOUR, now + HOUR);
        UpdateCarDetails delete = new UpdateCarDetails();
        delete.setCarID(gone.getKey(), gone.getMac());
        delete.deleteCar(gone.getKey(), ownerUid);
        signIn(renterMail);
        Activity main = AppDriver.launch();
        // This share ends while the renter has the list open
        long end = System.currentTimeMillis() + 4000;
        share(over, renterUid, now - HOUR, end);
        myCarsTab(main, 2);
        RecyclerView active = main.findViewById(R.id.listviewShareWithMe);
        // All three shares are listed; each refusal only shows when the renter tries to connect.
        assertEquals(3, active.getChildCount());

        connect(rowWithText(active, "Early"));
        assertTrue(dialogSaid("Your time didn't started yet!"));
        connect(rowWithText(active, "Gone"));
        assertTrue(dialogSaid("This car has been remove by owner."));
        // Waits until the server time passes Over's end, so its share has ended.
        serverTimeAfter(end);
        connect(rowWithText(active, "Over"));
        assertTrue(dialogSaid("You don't have access for this car anymore."));
        // None of the three attempts started SelectCar.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private void connect(View row) {
        // Opens the row's dialog, idles so the dialog shows, and then taps its connect button.
        row.performClick();
        AppDriver.idle();
        tap(latestDialog(), R.id.rcvCarConnectBtn);
    }

    /** Waits until the time server's answer, read by the app's time call, is past the time. */
    private void serverTimeAfter(long time) throws InterruptedException {
        // Sleeps in 100 ms steps until the clock is past the given time. It then makes a fresh
        // time call and polls for up to 5 s until currentTime is past that time too; it does not
        // fail if the time never moves.
        while (System.currentTimeMillis() <= time) {
            Thread.sleep(100);
        }
        new GetTime(RuntimeEnvironment.getApplication(), served -> { }).makeTimeCall();
        for (int i = 0; i < 100 && Long.parseLong(MobokeyApplication.currentTime) <= time; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void renterSeesTheUnreadShareOpensItAndClearsAll() {
        CarDataModel car = ownerWithCarAndRenter("AA:00:00:00:09:61", "Blue");
        CarDataModel second = registerCar("AA:00:00:00:09:62", "Green");
        long now = System.currentTimeMillis();
        // Two shares, both unread for the renter when she signs in.
        share(car, renterUid, now - HOUR, now + 2 * HOUR);
        share(second, renterUid, now - HOUR, now + HOUR);
        signIn(renterMail);
        Activity main = AppDriver.launch();

        // The bell is red on the home tab, but tapping it there only shows the toast "No car
        // found".
        assertEquals(R.drawable.red_icon_ios_notifications, pictureOf(tabBell(main)));
        tabBell(main).performClick();
        assertEquals("No car found", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.navigation_my_cars);
        assertEquals(R.drawable.red_icon_ios_notifications, pictureOf(tabBell(main)));

        // On My Cars the bell opens the notifications screen, with one row for each unread share.
        tabBell(main).performClick();
        Activity notifications = startNext();
        ListView rows = notifications.findViewById(R.id.notificationListView);
        assertEquals(2, rows.getAdapter().getCount());
        // Tapping a row closes the screen and brings Main to page 2 of the My Cars pager. That
        // share is then marked false (read), while the other stays true.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertTrue(notifications.isFinishing());
        AppDriver.returnTo(main);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.myCarsTabViewPager)).getCurrentItem());
        Map<?, ?> unread = (Map<?, ?>) read("users/" + renterUid + "/carsSharedWithMe");
        assertTrue(unread.containsValue(false));
        assertTrue(unread.containsValue(true));

        tabBell(main).performClick();
        notifications = startNext();
        // Clearing shows the empty notice and leaves no true entry, and the bell turns white
        // again.
        tap(notifications, R.id.tv_clearNotifications);
        assertTrue(notifications.findViewById(R.id.notify_tv).isShown());
        assertFalse(((Map<?, ?>) read("users/" + renterUid + "/carsSharedWithMe")).containsValue(true));
        AppDriver.returnTo(main);
        assertEquals(R.drawable.white_icon_notification, pictureOf(tabBell(main)));
        AppDriver.destroy(main);
    }

    /** The bell in the toolbar of the tab on screen. */
    private ImageView tabBell(Activity main) {
        return tabView(main).findViewById(R.id.img_notify);
    }

    private View tabView(Activity main) {
        // The fragment shown in the share container; its view holds the toolbar of the tab on
        // screen.
        return ((Main) main).getSupportFragmentManager().findFragmentById(R.id.share_fragment_container_main).getView();
    }
}
