/*
 * Checks where launching lands depending on the sign-in state. Screens are started through
 * AppDriver, and the next screen is read from the intent the shadow recorded rather than by
 * running it, except where AppDriver.launch follows the whole chain. The @After sign-out keeps a
 * test's Firebase user from carrying over into the next test.
 */
package com.elsatec.mobokey.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.fragments.MyCarsFragment;
import com.elsatec.mobokey.fragments.NewMainActiveCarProfile;
import com.elsatec.mobokey.fragments.UserProfileFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** The start: LandingSplash routes a new user to SignIn and a signed-in one to Main's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void landingSplashButtonLeadsToSignIn() {
        // Signed out first, so the splash waits for its button instead of routing on by itself.
        FirebaseAuth.getInstance().signOut();
        Activity splash = AppDriver.start(AppDriver.launchIntent());
        assertTrue(splash instanceof LandingSplash);

        splash.findViewById(R.id.turnOn_btn).performClick();
        AppDriver.idle();

        // getNextStartedActivity only returns the recorded intent. SignIn is never started here,
        // so only its target class is checked.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SignIn.class.getName(), next.getComponent().getClassName());
    }

    /** Signed in, but not as the user the phone stored: the splash stays, and its button opens SignIn once. */
    @Test
    public void landingSplashButtonOpensOnlySignInForAUserThePhoneDoesNotKnow() {
        AppDriver.signUp(AppDriver.newEmail(), "secret1", "Ann");
        // Setting userUId to a value no sign-up produces makes the phone's stored user differ from
        // the signed-in Firebase user.
        MobokeyApplication.userUId = "another-user";
        Activity splash = AppDriver.start(AppDriver.launchIntent());
        // Null here means the splash started nothing on its own during setup.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The location task the button runs goes at once, as a phone's background thread would
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        splash.findViewById(R.id.turnOn_btn).performClick();
        // The looper is advanced by one second here rather than AppDriver.idle's two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(SignIn.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The second read is null, so exactly one intent was recorded: SignIn was started once,
        // not twice.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void signedInUserGoesToMainAndTheTabsShowHomeMyCarsAndProfile() {
        AppDriver.signUp(AppDriver.newEmail(), "secret1", "Ann");

        // launch follows each screen started in turn, so top is where the chain from the splash
        // ends.
        Activity top = AppDriver.launch();

        assertTrue(top instanceof Main);
        assertTrue(shown(top) instanceof NewMainActiveCarProfile);
        BottomNavigationView navigation = top.findViewById(R.id.navigation_main);
        // Selecting the item by id goes through the bottom navigation's listener as a tap would.
        // The idle lets the fragment transaction commit before the container is read.
        navigation.setSelectedItemId(R.id.navigation_my_cars);
        AppDriver.idle();
        assertTrue(shown(top) instanceof MyCarsFragment);
        navigation.setSelectedItemId(R.id.navigation_profile);
        AppDriver.idle();
        assertTrue(shown(top) instanceof UserProfileFragment);
    }

    /**
     * Returns the fragment attached to Main's container, or null if none is, which then fails the
     * instanceof checks.
     */
    private static Fragment shown(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.share_fragment_container_main);
    }
}
