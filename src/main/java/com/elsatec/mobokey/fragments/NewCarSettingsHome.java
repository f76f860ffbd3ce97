/*
 * Fragment that only inflates fragment_new_car_settings_home into its container and returns it.
 */
package com.elsatec.mobokey.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elsatec.mobokey.R;

public class NewCarSettingsHome extends Fragment {

    /**
     * Holds the most recently inflated view; each onCreateView replaces it.
     */
    View settingsView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        settingsView = inflater.inflate(R.layout.fragment_new_car_settings_home, container, false);
        return settingsView;
    }
}
