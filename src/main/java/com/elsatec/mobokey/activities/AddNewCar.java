/*
 * Activity that only inflates the add-car layout when created; its bottom sheet field is declared
 * but not set here.
 */
package com.elsatec.mobokey.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elsatec.mobokey.R;

public class AddNewCar extends AppCompatActivity {

    BottomSheetDialog layoutBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_car);
    }

}
