/*
 * Checks the car's parked location as Home and CarParkLocation show it. Each test starts from
 * freshPhone, signs up a new user and launches to Main. A car comes either from addAndConnectCar
 * or from carInDatabase. phoneLocation sets what the phone reports before the car is connected,
 * and the stored value is read back from cars/<key>/location as "lat,lng".
 */
package com.elsatec.mobokey.jobs;

import static com.elsatec.mobokey.jobs.JobsSupport.addAndConnectCar;
import static com.elsatec.mobokey.jobs.JobsSupport.carInDatabase;
import static com.elsatec.mobokey.jobs.JobsSupport.carSheetAction;
import static com.elsatec.mobokey.jobs.JobsSupport.dialogTexts;
import static com.elsatec.mobokey.jobs.JobsSupport.freshPhone;
import static com.elsatec.mobokey.jobs.JobsSupport.newMac;
import static com.elsatec.mobokey.jobs.JobsSupport.phoneLocation;
import static com.elsatec.mobokey.jobs.JobsSupport.read;
import static com.elsatec.mobokey.jobs.JobsSupport.tap;
import static com.elsatec.mobokey.jobs.JobsSupport.texts;
import static com.elsatec.mobokey.jobs.JobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ViewFlipper;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.CarParkLocation;
import com.elsatec.mobokey.activities.Main;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Where the car is parked, from Home; the car's location is written while it is connected. */
@RunWith(RobolectricTestRunner.class)
public class CarLocationJobsTest {

    @Before
    public void setUp() {
        freshPhone();
    }

    @Test
    public void connectedCarIsShownWhereThePhoneIsAndNavigateOpensNavigation() throws Exception {
        phoneLocation(52.37, 4.89);
        AppDriver.signUp(AppDriver.newEmail(), "secret12", "Ann");
        Activity main = AppDriver.launch();
        addAndConnectCar(main, newMac());
        String carKey = Main.connectedCar.getKey();
        // The write is not immediate, so waitFor polls until the stored string equals the phone's
        // coordinates with no space.
        waitFor(() -> "52.37,4.89".equals(read("cars/" + carKey + "/location")));
        assertEquals("52.37,4.89", read("cars/" + carKey + "/location"));

        tap(main, R.id.navigation_home);
        tap(main, R.id.findTheLocation);
        Activity parkLocation = AppDriver.start(shadowOf(main).getNextStartedActivity());
        // The screen text shows the park location and the camera on two lines, each as "lat, lng"
        // with a space, and the camera at zoom 15.
        assertTrue(texts(parkLocation).contains("Your Park Location: 52.37, 4.89\nCamera: 52.37, 4.89 (zoom 15)"));

        parkLocation.findViewById(R.id.btnNavigate).performClick();
        // Navigate builds an ACTION_VIEW intent with a google.navigation URI for the same
        // coordinates, aimed at the Google Maps package.
        Intent navigation = shadowOf(parkLocation).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("google.navigation:q=52.37,4.89", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
    }

    @Test
    public void withoutACarHomeSaysSo() {
        AppDriver.signUp(AppDriver.newEmail(), "secret12", "Bea");
        Activity main = AppDriver.launch();

        // With no car added, no screen opens and a toast is shown instead.
        tap(main, R.id.findTheLocation);

        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void carWithoutLocationShowsTheStatusAndOfflineNothingLoads() throws Exception {
        // Null coordinates make the phone report no position.
        phoneLocation(null, null);
        AppDriver.signUp(AppDriver.newEmail(), "secret12", "Cas");
        Activity main = AppDriver.launch();
        addAndConnectCar(main, newMac());
        tap(main, R.id.navigation_home);

        // The phone knew no place when the car was added and connected: the car's location is "0,0"
        tap(main, R.id.findTheLocation);
        // The intent is kept so the same screen can be started again later while offline.
        Intent showLocation = shadowOf(main).getNextStartedActivity();
        Activity parkLocation = AppDriver.start(showLocation);
        ViewFlipper flipper = parkLocation.findViewById(R.id.parkLocation_viewFlipper);
        // Displayed child 1 is the page with the "Location not available" text. Navigate starts
        // nothing from it.
        assertEquals(1, flipper.getDisplayedChild());
        assertTrue(texts(flipper).contains("Location not available"));
        parkLocation.findViewById(R.id.btnNavigate).performClick();
        assertNull(shadowOf(parkLocation).getNextStartedActivity());

        // Offline, Home opens nothing; the screen itself, reached as the network goes, says so
        AppDriver.setOnline(false);
        // Offline, the tap shows a dialog instead of opening the screen. The idle lets queued work
        // run before checking that nothing started.
        main.findViewById(R.id.findTheLocation).performClick();
        assertTrue(dialogTexts().contains("Not connected to Internet"));
        AppDriver.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Starting the kept intent shows the screen copes with being reached offline: it stays a
        // CarParkLocation and shows its own offline text.
        Activity offline = AppDriver.start(showLocation);
        assertEquals(CarParkLocation.class, offline.getClass());
        assertTrue(texts(offline).contains("No Internet Available"));
    }

    /** A car stored without a location: its Location action opens the park screen, which says so. */
    @Test
    public void carStoredWithoutALocationOpensItsParkScreen() {
        AppDriver.signUp(AppDriver.newEmail(), "secret12", "Dan");
        Activity main = AppDriver.launch();
        String key = carInDatabase("Polo", newMac(), "1010");
        // Removing the field after storing the car leaves no location key at all, unlike the "0,0"
        // case above.
        FirebaseDatabase.getInstance().getReference("cars/" + key + "/location").removeValue();

        Activity parkLocation = carSheetAction(main, "Polo", R.id.layout_carLocation);

        assertEquals(CarParkLocation.class, parkLocation.getClass());
        // A missing location must not close the screen: it stays open on the same not-available
        // page.
        assertFalse(parkLocation.isFinishing());
        assertEquals(1, ((ViewFlipper) parkLocation.findViewById(R.id.parkLocation_viewFlipper)).getDisplayedChild());
    }
}
