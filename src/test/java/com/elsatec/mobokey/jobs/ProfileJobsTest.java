/*
 * Robolectric tests for the Profile tab. startAtProfile opens each test on that tab for a fresh
 * email from AppDriver.newEmail, and the test then drives the profile's dialogs and buttons.
 * Results are checked in the Firebase database and auth state, in the app's shared preferences and
 * local car store, and in the intents the activity starts. Native graphics mode is on, so decoded
 * bitmaps hold real pixels for showsRed to read. shownUrl, redPicture and showsRed are small
 * helpers for the web-page dialog, the picked picture and the check on that picture.
 */
package com.elsatec.mobokey.jobs;

import static com.elsatec.mobokey.jobs.JobsSupport.dialogTexts;
import static com.elsatec.mobokey.jobs.JobsSupport.latestDialog;
import static com.elsatec.mobokey.jobs.JobsSupport.read;
import static com.elsatec.mobokey.jobs.JobsSupport.startAtProfile;
import static com.elsatec.mobokey.jobs.JobsSupport.tap;
import static com.elsatec.mobokey.jobs.JobsSupport.tapTurnOn;
import static com.elsatec.mobokey.jobs.JobsSupport.texts;
import static com.elsatec.mobokey.jobs.JobsSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.LandingSplash;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.activities.SignIn;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.fragments.UserProfileFragment;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.util.Constants;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

/** The profile, a password reset from it, help and links, permissions, log out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    @Test
    public void manageTheProfile() throws Exception {
        String email = AppDriver.newEmail();
        Activity main = startAtProfile(email);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The profile shows the name and the email the account was set up with.
        assertTrue(texts(main).contains("Ann"));
        assertTrue(texts(main).contains(email));

        // The name change and the current-password check share one single-input dialog,
        // et_singleKey with btnDone_singleKeyInput; the new name reaches both the screen and
        // users/<uid>/name.
        tap(main, R.id.change_name_frag);
        type(latestDialog(), R.id.et_singleKey, "Cleo");
        tap(latestDialog(), R.id.btnDone_singleKeyInput);
        assertTrue(texts(main).contains("Cleo"));
        assertEquals("Cleo", read("users/" + uid + "/name"));

        // A password change takes two dialogs: the current password "secret1" comes first, then
        // the new one is typed twice.
        tap(main, R.id.change_password_frag);
        type(latestDialog(), R.id.et_singleKey, "secret1");
        tap(latestDialog(), R.id.btnDone_singleKeyInput);
        type(latestDialog(), R.id.newKeyEt, "secret2");
        type(latestDialog(), R.id.confirnKeyEt, "secret2");
        tap(latestDialog(), R.id.btn_d_done);
        assertTrue(dialogTexts().contains("Password Change Successfully!"));

        // The gallery answers with a red picture
        tap(main, R.id.profile_username_frag);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked picture is a content URI, and registering a stream supplier for it lets the
        // app's content resolver read the PNG bytes. The supplier has to be registered before the
        // result is delivered.
        Uri picture = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        byte[] png = redPicture();
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        AppDriver.idle();
        assertNotNull(read("users/" + uid + "/userImage"));

        // The haptic choice is saved as the string "true" under isHapticMode; "false" is only the
        // default for the read.
        tap(main, R.id.haptic_btn_on);
        assertEquals("true", MobokeyApplication.sharedPref.readValue("isHapticMode", "false"));

        // Back on the Profile tab: the new name, the picture and the haptic setting
        tap(main, R.id.navigation_home);
        tap(main, R.id.navigation_profile);
        assertTrue(texts(main).contains("Cleo"));
        assertTrue(((RadioButton) main.findViewById(R.id.haptic_btn_on)).isChecked());
        assertTrue(showsRed(main.findViewById(R.id.profile_username_frag)));

        // Signing out and back in with "secret2" shows that the change reached the account, not
        // just the screen.
        FirebaseAuth.getInstance().signOut();
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret2").isSuccessful());
    }

    @Test
    public void profileChecksWhatIsTyped() {
        Activity main = startAtProfile(AppDriver.newEmail());

        tap(main, R.id.change_name_frag);
        Dialog nameDialog = latestDialog();
        // An empty name sets an error on the dialog's text layout and keeps the dialog open, so
        // the same dialog is then cancelled.
        tap(nameDialog, R.id.btnDone_singleKeyInput);
        assertEquals("Name can't be empty!", ((TextInputLayout) nameDialog.findViewById(R.id.til_single_key)).getError());
        tap(nameDialog, R.id.btnCancle_singleKeyInput);

        tap(main, R.id.change_password_frag);
        // A three-character current password is refused with a toast, not with the wrong-password
        // dialog.
        type(latestDialog(), R.id.et_singleKey, "abc");
        tap(latestDialog(), R.id.btnDone_singleKeyInput);
        assertEquals("Invalid Input!", ShadowToast.getTextOfLatestToast());

        tap(main, R.id.change_password_frag);
        // A current password that is long enough but wrong brings up the error dialog, which btnOk
        // closes.
        type(latestDialog(), R.id.et_singleKey, "secret9");
        tap(latestDialog(), R.id.btnDone_singleKeyInput);
        assertTrue(dialogTexts().contains("Error: Wrong Password Input!"));
        tap(latestDialog(), R.id.btnOk);

        tap(main, R.id.change_password_frag);
        type(latestDialog(), R.id.et_singleKey, "secret1");
        tap(latestDialog(), R.id.btnDone_singleKeyInput);
        Dialog newPassword = latestDialog();
        // The new-password dialog stays open after each error, so the same dialog takes the next
        // pair.
        type(newPassword, R.id.newKeyEt, "secret2");
        type(newPassword, R.id.confirnKeyEt, "secret3");
        tap(newPassword, R.id.btn_d_done);
        assertTrue(dialogTexts().contains("Error: Passwords do not match!"));
        // This pair matches but is three characters long, so it fails the six-character minimum.
        type(newPassword, R.id.newKeyEt, "abc");
        type(newPassword, R.id.confirnKeyEt, "abc");
        tap(newPassword, R.id.btn_d_done);
        assertTrue(dialogTexts().contains("Error: Minimum Password length : 6"));

        // Offline, opening a profile dialog is met by the no-internet dialog.
        AppDriver.setOnline(false);
        tap(main, R.id.change_name_frag);
        assertTrue(dialogTexts().contains("Not connected to Internet"));
    }

    @Test
    public void resetPasswordFromTheProfile() {
        String email = AppDriver.newEmail();
        Activity main = startAtProfile(email);

        tap(main, R.id.change_password_frag);
        // The forget-password link in the current-password dialog opens a reset dialog that takes
        // the email. OK closes that dialog, and Main shows the sent message.
        tap(latestDialog(), R.id.tv_ForgetPassword);
        Dialog reset = latestDialog();
        type(reset, R.id.et_singleKey, email);
        tap(reset, R.id.btnOk);
        assertFalse(reset.isShowing());
        assertTrue(texts(main).contains("Email sent successfully."));
    }

    @Test
    public void helpContactAndLinksFromTheProfile() {
        String email = AppDriver.newEmail();
        Activity main = startAtProfile(email);

        // The website opens in a WebView inside a dialog, not in another app. The dialog is
        // dismissed so that later latestDialog calls find the next one.
        tap(main, R.id.viewWebsite);
        assertEquals("https://acme.example/", shownUrl());
        latestDialog().dismiss();

        tap(main, R.id.watchVideos);
        // The videos and social-page links are opened by VIEW intents handed to other apps.
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/channel/ACME_CHANNEL_ID", video.getDataString());

        tap(main, R.id.faceBookLogo);
        assertEquals("https://www.facebook.com/acme/", shadowOf(main).getNextStartedActivity().getDataString());

        tap(main, R.id.userHelp);
        // Help starts a chooser whose EXTRA_INTENT is the mail itself, with the user's email
        // copied in CC.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@exampleco.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(email, mail.getStringArrayExtra(Intent.EXTRA_CC)[0]);

        tap(main, R.id.userCall);
        // ACTION_DIAL only fills in the dialer, so the app needs no call permission.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+1-555-010-0000", call.getDataString());

        // Offline, the videos link starts nothing and shows the no-internet dialog instead.
        AppDriver.setOnline(false);
        tap(main, R.id.watchVideos);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(dialogTexts().contains("Not connected to Internet"));
    }

    @Test
    public void needHelpFromTheAddCarSheet() {
        String email = AppDriver.newEmail();
        // Bluetooth is turned on first; with it off, adding a car stops at the Bluetooth dialog
        // instead of the add dialog.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity main = startAtProfile(email);
        tap(main, R.id.navigation_my_cars);
        tap(main, R.id.add_new_car);
        // Answering no opens the help dialog, whose three buttons are then tapped in turn.
        tap(latestDialog(), R.id.add_new_car_btn_no);
        Dialog help = latestDialog();
        assertTrue(dialogTexts().contains("Need help?"));

        tap(help, R.id.needHelpCall);
        assertEquals("tel:+1-555-010-0000", shadowOf(main).getNextStartedActivity().getDataString());
        tap(help, R.id.needHelpEmail);
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(email, mail.getStringArrayExtra(Intent.EXTRA_CC)[0]);
        tap(help, R.id.needHelpFaq);
        assertEquals("https://vendor.example/faq/", shownUrl());
    }

    @Test
    public void appPermissions() {
        // Camera is granted before the start, so the settings screen shows camera on, while
        // location, which is never granted, shows off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = startAtProfile(AppDriver.newEmail());

        tap(main, R.id.rlAllPermissionsSettings);
        assertTrue(((RadioButton) main.findViewById(R.id.camera_permission_on)).isChecked());
        assertTrue(((RadioButton) main.findViewById(R.id.location_permission_off)).isChecked());
        // Turning Bluetooth on asks for BLUETOOTH_CONNECT first. The grant of both Bluetooth
        // permissions that follows plays the part of the user's answer.
        tap(main, R.id.bluetooth_permission_on);
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);

        // Back pops the permissions screen and leaves the profile fragment last in the manager's
        // list.
        tap(main, R.id.check_permission_back_btn);
        List<Fragment> shown = ((FragmentActivity) main).getSupportFragmentManager().getFragments();
        assertTrue(shown.get(shown.size() - 1) instanceof UserProfileFragment);
        assertTrue(texts(main).contains("Log out"));
        // Reopened after the grant, the screen shows Bluetooth on
        tap(main, R.id.rlAllPermissionsSettings);
        shown = ((FragmentActivity) main).getSupportFragmentManager().getFragments();
        assertTrue(((RadioButton) shown.get(shown.size() - 1).requireView().findViewById(R.id.bluetooth_permission_on)).isChecked());
    }

    @Test
    public void logOut() {
        Activity main = startAtProfile(AppDriver.newEmail());
        // A car is stored locally first, so the log-out can be seen to empty the phone's car
        // store.
        MobokeyApplication.localDbOperations.storeCarData(new CarDataModel("k1", "C0:00:00:00:00:01", "1010", "1010",
                "Car", "Ann", MobokeyApplication.userUId, 0, "0", "0", "0", "0", "0", "0", "0", "0", "0", "1"));

        tap(main, R.id.user_logout_frag);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignIn.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly. SignIn starts as a new task with the old task cleared,
        // so back cannot return to Main.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Using "?" as the default tells a removed key apart from one reset to "0"; the test
        // expects "0".
        assertEquals("0", MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_KEY, "?"));
        assertTrue(MobokeyApplication.localDbOperations.getAllCars().isEmpty());

        // A fresh launch after log-out lands on the splash screen, and its turn-on leads to
        // SignIn, not Main.
        Activity splash = AppDriver.launch();
        assertEquals(LandingSplash.class, splash.getClass());
        assertEquals(SignIn.class, tapTurnOn(splash).getClass());
    }

    @Test
    public void logOutIsRefusedWhileConnectedOrOffline() {
        Activity main = startAtProfile(AppDriver.newEmail());

        // A car connected, as Main records it
        Main.connectedCar = new CarDataModel();
        Main.isConnected = true;
        tap(main, R.id.user_logout_frag);
        assertTrue(dialogTexts().contains("You're connected with Acme device. Please disconnect before logout."));
        // The refusal dialog is laid out with a real width, not collapsed to zero.
        assertTrue(latestDialog().getWindow().getDecorView().getWidth() > 0);
        // Main's fields are static, so they are cleared before the offline half and do not affect
        // it.
        Main.connectedCar = null;
        Main.isConnected = false;

        // Offline, log-out is refused with its own dialog: the user stays signed in and nothing is
        // started.
        AppDriver.setOnline(false);
        tap(main, R.id.user_logout_frag);
        assertTrue(dialogTexts().contains("Internet not available!"));
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static String shownUrl() {
        // Reads the page URL from the WebView in the newest dialog, after checking that the dialog
        // is on screen.
        WebView page = latestDialog().findViewById(R.id.loadUrl);
        assertTrue(latestDialog().isShowing());
        return shadowOf(page).getLastLoadedUrl();
    }

    private static byte[] redPicture() {
        // An 8x8 bitmap is filled with Color.RED. PNG is lossless, so the decoded centre pixel
        // compares exactly equal to Color.RED.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Whether the view shows a red picture; Glide loads it on its own threads, so this waits a little. */
    private static boolean showsRed(ImageView view) throws InterruptedException {
        // Makes up to 30 tries 100 ms apart, about three seconds in all, idling the app's pending
        // work between tries. It checks only the centre pixel, so a scaled copy of the red picture
        // still passes, and it returns false if no red bitmap appears in time.
        for (int i = 0; i < 30; i++) {
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == Color.RED) {
                    return true;
                }
            }
            Thread.sleep(100);
            AppDriver.idle();
        }
        return false;
    }
}
