/*
 * Runs the splash screen: a signed-in Firebase user whose uid equals MobokeyApplication.userUId is
 * sent straight to Main, and anyone else waits for the turn-on button. That button stores
 * "watchDog" as "on", starts LocationTask and opens SignIn. LocationTask calls getLocation, which
 * saves the last known latitude and longitude as strings when fine location permission is granted,
 * then calls endSplash. endSplash waits 10 ms and opens Main or SignIn unless the activity is
 * already finishing.
 */
package com.elsatec.mobokey.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.util.Constants;

public class LandingSplash extends AppCompatActivity {
    Dialog dialog;

    FirebaseUser currentUser;
    Button btn_Signup;

    TextView tv_keyNote;

    /**
     * Built with the location API and connected in onCreate, then connected again on each turn-on
     * tap.
     */
    private GoogleApiClient mGoogleApiClient;
    private FusedLocationProviderClient mFusedLocationClient;

    @BindView(R.id.turnOn_btn)
    Button turnOn_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_splash);
        ButterKnife.bind(this);
        dialog = new Dialog(LandingSplash.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();

        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            // finish() does not return from onCreate, so the status bar and button setup below
            // still run in the signed-in case.
            if (currentUser.getUid().equals(MobokeyApplication.userUId)) {
                startActivity(new Intent(LandingSplash.this, Main.class));
                finish();
            }
        }

        MobokeyApplication.setStatusNavigationBar(this);
        turnOn_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoogleApiClient.connect();
                MobokeyApplication.sharedPref.writeValue("watchDog", "on");
                // The location work and the SignIn start happen together; the finish() that
                // follows is why endSplash checks isFinishing before navigating.
                new LocationTask().execute();
                startActivity(new Intent(LandingSplash.this, SignIn.class));
                finish();
            }
        });

        AnimationUtils.loadAnimation(this, R.anim.right);
    }

    /**
     * Each of these opens another screen; all but setGoMobokey also close the splash.
     */
    void setBtn_Signup() {
        startActivity(new Intent(LandingSplash.this, SignUp.class));
        finish();
    }


    void setGoMobokey() {
        // Hands the address to whatever app handles ACTION_VIEW, leaving the splash open behind
        // it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://vendor.example/"));
        startActivity(intent);
    }

    void setBtn_Signin() {
        startActivity(new Intent(LandingSplash.this, SignIn.class));
        finish();
    }


    private void getLocation() {
        // Without fine location permission nothing is read, but endSplash still runs so the splash
        // moves on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Registered with this activity as scope, so the Tasks API drops the listener if the
            // activity stops before the result arrives.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        // Saved as text by appending an empty string to each double.
                        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_LAT, location.getLatitude() + "");
                        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_LNG, location.getLongitude() + "");
                    }
                    endSplash(10);
                }
            });
        } else {
            endSplash(10);
        }
    }


    /**
     * runOnUiThread is needed because the no-permission path runs on the LocationTask thread,
     * where new Handler() would have no looper; posting from the main thread puts the
     * PERIOD-millisecond delay there.
     */
    private void endSplash(final int PERIOD) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The turn-on button has already opened the next screen.
                        if (isFinishing()) return;
                        // Repeats the uid test from onCreate, so a matching user goes to Main and
                        // anyone else to SignIn.
                        if (null != currentUser && currentUser.getUid().equals(MobokeyApplication.userUId)) {
                            Intent intent = new Intent(LandingSplash.this, Main.class);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(new Intent(LandingSplash.this, SignIn.class));
                            finish();
                        }
                    }
                }, PERIOD);
            }
        });
    }


    /**
     * Only passes the result on to the superclass; this class makes no permission request of its
     * own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Its only work is in doInBackground; getLocation just checks permission and registers a
     * listener, so the task ends quickly and the other callbacks do nothing.
     */
    private class LocationTask extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... voids) {
            getLocation();
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }
}
