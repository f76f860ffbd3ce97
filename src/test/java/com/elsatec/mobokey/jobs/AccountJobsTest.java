/*
 * Runs the account screens end to end. A user is first created with AppDriver.signUp, then SignIn
 * and SignUp are driven through JobsSupport's type and tap. Results are read from screen texts,
 * field hints, the latest dialog, the next started intent, FirebaseAuth's current user and values
 * read by database path. Tests that need the form signed out either sign out and start the screen
 * directly or use startAtSignIn.
 */
package com.elsatec.mobokey.jobs;

import static com.elsatec.mobokey.jobs.JobsSupport.dialogTexts;
import static com.elsatec.mobokey.jobs.JobsSupport.hint;
import static com.elsatec.mobokey.jobs.JobsSupport.latestDialog;
import static com.elsatec.mobokey.jobs.JobsSupport.read;
import static com.elsatec.mobokey.jobs.JobsSupport.startAtSignIn;
import static com.elsatec.mobokey.jobs.JobsSupport.tap;
import static com.elsatec.mobokey.jobs.JobsSupport.text;
import static com.elsatec.mobokey.jobs.JobsSupport.texts;
import static com.elsatec.mobokey.jobs.JobsSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.activities.SignIn;
import com.elsatec.mobokey.activities.SignUp;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign in, reset a forgotten password, sign up. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void signInReachesMain() {
        String email = AppDriver.newEmail();
        AppDriver.signUp(email, "secret1", "Ann");
        Activity signIn = startAtSignIn();

        // The account was made with a lower-case address, so reaching Main shows that sign-in
        // accepts it typed in upper case.
        type(signIn, R.id.email_l, email.toUpperCase());
        type(signIn, R.id.password_l, "secret1");
        tap(signIn, R.id.signin_btn);

        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        // SignIn finishes as it opens Main, so Back cannot return to it.
        assertTrue(signIn.isFinishing());
        Activity main = AppDriver.start(next);
        // Main is started from the recorded intent, and the "Profile" text is taken as its tabs
        // being shown.
        assertTrue(texts(main).contains("Profile"));
        // The next start goes straight to Main
        assertEquals(Main.class, AppDriver.launch().getClass());
    }

    @Test
    public void signInRefusesWhatTheAccountDoesNotMatch() {
        String email = AppDriver.newEmail();
        AppDriver.signUp(email, "secret1", "Ann");
        // Signed out so that SignIn stays on its form.
        FirebaseAuth.getInstance().signOut();
        Activity signIn = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SignIn.class));

        // Prefixing "other" gives an address that no account has.
        type(signIn, R.id.email_l, "other" + email);
        type(signIn, R.id.password_l, "secret1");
        tap(signIn, R.id.signin_btn);
        // An unknown address shows both the inline notice and the error dialog. The dialog is
        // closed before the next attempt so it does not stay on screen.
        assertTrue(texts(signIn).contains("Please register first!"));
        assertTrue(dialogTexts().contains("Wrong email or password."));
        tap(latestDialog(), R.id.btnOk);

        type(signIn, R.id.email_l, email);
        type(signIn, R.id.password_l, "secret2");
        tap(signIn, R.id.signin_btn);
        // A wrong password for a known address shows the same dialog text. No user is signed in
        // and no screen is started.
        assertTrue(latestDialog().isShowing());
        assertTrue(dialogTexts().contains("Wrong email or password."));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void signInChecksItsFieldsAndTheNetwork() {
        FirebaseAuth.getInstance().signOut();
        Activity signIn = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SignIn.class));

        // Each attempt leaves one field wrong, and the fault is reported in that field's hint.
        type(signIn, R.id.password_l, "secret1");
        tap(signIn, R.id.signin_btn);
        assertEquals("Please enter email", hint(signIn, R.id.email_l));

        type(signIn, R.id.email_l, AppDriver.newEmail());
        type(signIn, R.id.password_l, "");
        tap(signIn, R.id.signin_btn);
        assertEquals("Please enter password", hint(signIn, R.id.password_l));

        // An address without "@" is not hinted. Both fields are cleared instead.
        type(signIn, R.id.email_l, "ann.example.com");
        type(signIn, R.id.password_l, "secret1");
        tap(signIn, R.id.signin_btn);
        assertEquals("", text(signIn, R.id.email_l));
        assertEquals("", text(signIn, R.id.password_l));

        // With the network off, even valid input stops at the "Internet not available!" dialog.
        AppDriver.setOnline(false);
        type(signIn, R.id.email_l, AppDriver.newEmail());
        type(signIn, R.id.password_l, "secret1");
        tap(signIn, R.id.signin_btn);
        assertTrue(dialogTexts().contains("Internet not available!"));
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void resetPasswordFromSignIn() {
        String email = AppDriver.newEmail();
        AppDriver.signUp(email, "secret1", "Ann");
        Activity signIn = startAtSignIn();

        tap(signIn, R.id.tv_foreget_pass);
        Dialog dialog = latestDialog();
        // An invalid address in the reset dialog is shown as the TextInputLayout's error, and the
        // dialog stays open.
        type(dialog, R.id.et_singleKey, "ann.example.com");
        tap(dialog, R.id.btnOk);
        assertEquals("Invalid Email!", ((TextInputLayout) dialog.findViewById(R.id.til_single_key)).getError());

        type(dialog, R.id.et_singleKey, email);
        tap(dialog, R.id.btnOk);
        // With the registered address the dialog closes and the success text appears on SignIn
        // itself.
        assertFalse(dialog.isShowing());
        assertTrue(texts(signIn).contains("Email sent successfully."));
    }

    @Test
    public void signUpReachesMainAndStoresTheUser() {
        // With the SIM country set to "nl", the local number "06 12345678" typed below is expected
        // back stored as "+31612345678".
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("nl");
        Activity signIn = startAtSignIn();
        tap(signIn, R.id.SignUp_tv);
        Activity signUp = AppDriver.start(shadowOf(signIn).getNextStartedActivity());

        String email = AppDriver.newEmail();
        type(signUp, R.id.et_DisplayName, "Bea");
        type(signUp, R.id.et_email, email);
        type(signUp, R.id.et_password, "secret1");
        type(signUp, R.id.et_confirm_password, "secret1");
        type(signUp, R.id.et_number, "06 12345678");
        // Even with every field filled, the button stays disabled until the terms box is ticked.
        assertFalse(signUp.findViewById(R.id.SignUpBtn).isEnabled());
        tap(signUp, R.id.termCheckService);
        tap(signUp, R.id.SignUpBtn);

        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Each value read from under the new user's uid must match what was typed into the form.
        assertEquals("Bea", read("users/" + uid + "/name"));
        assertEquals(email, read("users/" + uid + "/email"));
        assertEquals("+31612345678", read("users/" + uid + "/number"));
        assertTrue(texts(AppDriver.start(next)).contains("Profile"));
    }

    @Test
    public void signUpChecksItsFields() {
        FirebaseAuth.getInstance().signOut();
        Activity signUp = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SignUp.class));
        // Ticking the terms first enables the button, so every tap below reaches the field checks.
        tap(signUp, R.id.termCheckService);

        // Each tap reports only the first field still empty or wrong, in form order. Each field is
        // filled only after its message has been checked.
        tap(signUp, R.id.SignUpBtn);
        assertEquals("Invalid username", hint(signUp, R.id.et_DisplayName));
        type(signUp, R.id.et_DisplayName, "Bea");
        tap(signUp, R.id.SignUpBtn);
        assertEquals("Invalid email", hint(signUp, R.id.et_email));
        type(signUp, R.id.et_email, AppDriver.newEmail());
        tap(signUp, R.id.SignUpBtn);
        assertEquals("Please set password", hint(signUp, R.id.et_password));
        type(signUp, R.id.et_password, "secret1");
        tap(signUp, R.id.SignUpBtn);
        assertEquals("Please re-enter password", hint(signUp, R.id.et_confirm_password));
        type(signUp, R.id.et_confirm_password, "secret2");
        tap(signUp, R.id.SignUpBtn);
        assertEquals("Passwords not matched", hint(signUp, R.id.et_confirm_password));
        type(signUp, R.id.et_confirm_password, "secret1");
        tap(signUp, R.id.SignUpBtn);
        assertEquals("Please enter number", hint(signUp, R.id.et_number));
        // None of these taps created an account.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signUpShowsWhatTheAccountServiceRefuses() {
        String taken = AppDriver.newEmail();
        // The address is registered first so that the second attempt below meets an existing
        // account.
        AppDriver.signUp(taken, "secret1", "Ann");
        FirebaseAuth.getInstance().signOut();
        Activity signUp = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SignUp.class));
        tap(signUp, R.id.termCheckService);
        type(signUp, R.id.et_DisplayName, "Bea");
        type(signUp, R.id.et_number, "+31612345678");

        type(signUp, R.id.et_email, AppDriver.newEmail());
        // The short password matches its confirmation, so its length is the only fault left.
        type(signUp, R.id.et_password, "abc");
        type(signUp, R.id.et_confirm_password, "abc");
        tap(signUp, R.id.SignUpBtn);
        assertTrue(texts(signUp).contains("Minimum password length : 6"));

        type(signUp, R.id.et_email, taken);
        type(signUp, R.id.et_password, "secret1");
        type(signUp, R.id.et_confirm_password, "secret1");
        tap(signUp, R.id.SignUpBtn);
        // Both refusals leave no user signed in and start no screen.
        assertTrue(texts(signUp).contains("Already registered"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
