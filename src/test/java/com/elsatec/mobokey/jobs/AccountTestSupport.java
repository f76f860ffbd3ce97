package com.elsatec.mobokey.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elsatec.mobokey.AppDriver;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the account and profile job tests. */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** Nobody signed in; the app started from its launcher, "Turn on" tapped: SignIn. */
    static Activity startAtSignIn() {
        FirebaseAuth.getInstance().signOut();
        return tapTurnOn(AppDriver.launch());
    }

    /**
     * Taps LandingSplash's "Turn on". The tap starts SignIn, and so does the location task it
     * runs; the task runs at once here so that both starts are in before the test goes on.
     */
    static Activity tapTurnOn(Activity splash) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        tap(splash, R.id.turnOn_btn);
        Intent signIn = null;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            signIn = next;
        }
        return AppDriver.start(signIn);
    }

    /** A new user signed up and the app started from its launcher, on the Profile tab of Main. */
    static Activity startAtProfile(String email) {
        // Main keeps the connection in static fields, which outlive a test
        Main.connectedCar = null;
        Main.isConnected = false;
        AppDriver.signUp(email, "secret1", "Ann");
        Activity main = AppDriver.launch();
        tap(main, R.id.navigation_profile);
        return main;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppDriver.idle();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppDriver.idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts shown on a screen (snackbars included). */
    static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts, true);
        return texts;
    }

    /** The texts of the latest dialog, also when it has closed itself since. */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collect(latestDialog().getWindow().getDecorView(), texts, false);
        return texts;
    }

    /**
     * The hint a field draws itself. Inside a TextInputLayout getHint() answers the layout's hint,
     * which the field's own is drawn over.
     */
    static String hint(Activity screen, int id) {
        return String.valueOf((CharSequence) ReflectionHelpers.getField(screen.findViewById(id), "mHint"));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Takes the phone off every network, as Main's network receiver hears it. */
    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle();
    }

    /** The value at a Firebase path, e.g. "users/<uid>/name". */
    static Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppDriver.idle();
        return value[0];
    }

    private static void collect(View view, List<String> texts, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, shownOnly);
            }
        }
    }
}
