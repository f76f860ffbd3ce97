package com.elsatec.mobokey;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.networkCalls.registration.RegisterUser;
import com.elsatec.mobokey.networkCalls.registration.RegistrationDetails;
import com.elsatec.mobokey.networkCalls.registration.RegistrationResponseListener;
import com.elsatec.mobokey.util.Constants;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Drives the app as a user would, for the job tests: signs up, starts it from its launcher. */
public final class AppDriver {

    // The screens started here, to bring one back to the front
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private AppDriver() {
    }

    /** Lets the main looper run what falls due in the next two seconds (device and database replies). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Gives the phone its Wi-Fi and mobile networks named as Android names them ("WIFI",
     * "MOBILE"; Robolectric's own have no name), with Wi-Fi connected when online, and lets the
     * app hear of it.
     */
    public static void setOnline(boolean online) {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI", online);
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
        // Offline, this clears Robolectric's networks, so the two are set after it
        shadowOf(connectivityManager).setActiveNetworkInfo(online ? wifi : null);
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /** An e-mail address no other test uses. */
    public static String newEmail() {
        return "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Signs a new user up through RegisterUser, as SignUp does, and leaves the user signed in. */
    public static String signUp(String email, String password, String name) {
        FirebaseAuth.getInstance().signOut();
        RegistrationDetails details = new RegistrationDetails();
        details.setEmail(email);
        details.setPassword(password);
        details.setDisplayName(name);
        details.setPhone("+31612345678");
        SignUpHost host = new SignUpHost();
        RegisterUser registerUser = new RegisterUser(host);
        host.registerUser = registerUser;
        host.details = details;
        registerUser.registerUser(details);
        // SignUp keeps the password as well
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_PASS, password);
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Starts the launcher activity and each screen it starts in turn; returns the one on top. */
    public static Activity launch() {
        controllers.clear();
        Activity top = start(launchIntent());
        for (Intent next = shadowOf(top).getNextStartedActivity(); next != null;
                next = shadowOf(top).getNextStartedActivity()) {
            top = start(next);
        }
        return top;
    }

    /** The intent a phone's launcher sends for the app. */
    public static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Starts the screen an intent names, as Android would, and lets it settle. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            controllers.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Brings a screen back on top once the screens started over it have closed: it stops and restarts. */
    public static void returnTo(Activity activity) {
        controllers.get(activity).pause().stop().restart().resume();
        idle();
    }

    /** Closes a screen for good, as Android does when it goes: it pauses, stops and is destroyed. */
    public static void destroy(Activity activity) {
        controllers.remove(activity).pause().stop().destroy();
    }

    private static class SignUpHost extends ContextWrapper implements RegistrationResponseListener {
        RegisterUser registerUser;
        RegistrationDetails details;

        SignUpHost() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void registrationResponse(int responseCode) {
            if (responseCode == 1) {
                registerUser.storeUserDateInDB(details);
            }
        }
    }
}
