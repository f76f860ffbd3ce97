package com.elsatec.mobokey;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.elsatec.mobokey.networkCalls.registration.RegisterUser;
import com.elsatec.mobokey.networkCalls.registration.RegistrationDetails;
import com.elsatec.mobokey.networkCalls.registration.RegistrationResponseListener;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Drives the app as a user would, for the job tests: signs up, starts it from its launcher. */
public final class AppDriver {

    // The controller of each screen started here, to move it through its lifecycle later
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private AppDriver() {
    }

    /** Lets the main looper run what falls due in the next two seconds (device and database replies). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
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
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Starts the launcher activity and each screen it starts in turn; returns the one on top. */
    public static Activity launch() {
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

    /** Brings a screen back on top once the screen it started has closed, as Android does. */
    public static void returnTo(Activity activity) {
        controllers.get(activity).pause().stop().restart().start().resume();
        idle();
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
