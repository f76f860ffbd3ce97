/*
 * Single-method callback that receives a View and its CarDataModel.
 */
package com.elsatec.mobokey.repository;

import android.view.View;

import com.elsatec.mobokey.models.CarDataModel;

public interface MyButtonListener {
    void getConnected(View v, CarDataModel carDataModel);
}
