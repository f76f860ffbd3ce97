/*
 * Hosts one car-settings screen in a fragment container and passes key-save results from
 * UpdateCarDetails to the matching key screen. onCreate picks the screen from the "setViewMode"
 * extra only on a fresh start. On recreation the FragmentManager restores the fragment that was
 * already shown. Back pops the fragment back stack while it has more than one entry and finishes
 * the activity otherwise. The activity also touches static flags on Main: it sets doFinish on
 * every stop and, on resume, backs out while backToMain is true.
 */
package com.elsatec.mobokey.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.fragments.CarSettingsHome;
import com.elsatec.mobokey.fragments.MasterKeyUpdated;
import com.elsatec.mobokey.fragments.Proximity;
import com.elsatec.mobokey.fragments.RegulerKeyUpdated;
import com.elsatec.mobokey.fragments.Security;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;

public class CarSettings extends AppCompatActivity implements CarDetailsResponseListener {

    private UpdateCarDetails updateCarDetails;
    private FragmentManager fragmentManager;
    private Fragment fragment;

    private String TAG = "CAR_SETTINGS";
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_settings);

        // With no extra the mode is 4, which opens the settings home screen.
        int viewMode = getIntent().getIntExtra("setViewMode", 4);

        initObj();
        // On recreation the restored fragment is already in the container, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            SelectItem(viewMode);
        }
    }

    private void initObj() {
        MobokeyApplication.setStatusNavigationBar(this);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Main.doFinish = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Main.backToMain) {
            // On each resume this acts like one back press: it pops one entry when the stack is
            // deeper, or finishes the activity.
            this.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

        FragmentManager fm = getSupportFragmentManager();
        // SelectItem puts the first screen on the back stack, so a count of 1 means only that
        // screen is left and the activity finishes instead of leaving the container empty.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    private void SelectItem(int viewMode) {
        // Only the values 0, 1, 2, 4 and 5 pick a screen; the tags "rkUpdate" and "mkUpdate" set
        // here are the ones carDetailsResponse looks up.
        Class fragmentClass = null;
        switch (viewMode) {
            case 0:
                tag = "rkUpdate";
                fragmentClass = RegulerKeyUpdated.class;
                break;
            case 1:
                tag = "security";
                fragmentClass = Security.class;
                break;
            case 2:
                tag = "proximity";
                fragmentClass = Proximity.class;
                break;
            case 4:
                tag = "home";
                fragmentClass = CarSettingsHome.class;
                break;
            case 5:
                tag = "mkUpdate";
                fragmentClass = MasterKeyUpdated.class;
                break;
        }

        try {
            // newInstance needs a public no-argument constructor; if creation fails, the stack
            // trace is printed.
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Insert the fragment by replacing any existing fragment
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, tag).addToBackStack(tag).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only asks the runtime to collect garbage; it does not force collection to happen.
        Runtime.getRuntime().gc();
    }

    @Override
    public void carDetailsResponse(int response, CarDataModel carData, String data) {
        // Code 1 means the regular key was saved and code 2 the master key. The key screen under
        // that tag is notified only while visible.
        switch (response) {
            case 1:
                RegulerKeyUpdated rkFrag = (RegulerKeyUpdated) fragmentManager.findFragmentByTag("rkUpdate");
                // The screen is told only if it is in the fragment manager under that tag and is
                // visible at this moment.
                if (rkFrag != null && rkFrag.isVisible())
                    rkFrag.RegularKeyUpdateInDbSuccess();
                break;
            case 2:
                MasterKeyUpdated mkFrag = (MasterKeyUpdated) fragmentManager.findFragmentByTag("mkUpdate");
                if (mkFrag != null && mkFrag.isVisible()) mkFrag.MasterKeyUpdateInDbSuccess();
                break;
        }
    }
}
