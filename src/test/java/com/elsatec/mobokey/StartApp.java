/*
 * Boots the app under Robolectric as a phone's launcher would and reports where it lands. The one
 * test asks the package manager for the launcher activity, starts it, then keeps starting whatever
 * the current top screen asked to start until nothing is pending. It then prints the top screen's
 * class and its visible texts and saves a picture of its window. The private start helper builds
 * and idles each screen, and printTexts walks the view tree depth first.
 */
package com.elsatec.mobokey;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a phone: boots the app from its manifest (TestMobokeyApplication starts the
 * local time server first), starts the activity that the launcher intent resolves to, follows the
 * screens it starts, then prints the screen on top with its visible texts and draws it to
 * target/StartApp.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Limiting the query to this package means only the app's own launcher activities can
        // match. found.get(0) takes the first match and throws IndexOutOfBoundsException if there
        // is none.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The class name must be set because start loads the screen class by name from
        // getComponent(), which is null on an implicit intent.
        launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        Activity top = start(launcher);
        // Only the current top screen is asked for its next started intent. Each pass replaces
        // top, so the chain ends at the first screen that starts nothing.
        for (Intent next = shadowOf(top).getNextStartedActivity(); next != null;
                next = shadowOf(top).getNextStartedActivity()) {
            top = start(next);
        }
        System.out.println("Screen on top: " + top.getClass().getName());
        printTexts(top.getWindow().getDecorView());

        // The decor view has a size only after setup has laid it out. The NATIVE graphics mode
        // makes draw paint real pixels into the bitmap.
        View root = top.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and each run overwrites the previous
        // picture.
        try (FileOutputStream out = new FileOutputStream("target/StartApp.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/StartApp.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the screen through create, start and resume. idle() then runs only the
        // main-looper work due now, not delayed work, unlike AppDriver.idle's two seconds.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, so a whole hidden subtree is skipped even if a child
        // inside it is marked visible.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels are printed. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
