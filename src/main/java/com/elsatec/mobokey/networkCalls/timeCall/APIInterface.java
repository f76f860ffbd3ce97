/*
 * Declares one GET request to /getUTCTime whose JSON body Gson maps to TimeDataModel.
 */
package com.elsatec.mobokey.networkCalls.timeCall;

import com.elsatec.mobokey.models.TimeDataModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {

    @GET("/getUTCTime")
    Call<TimeDataModel> doGetTime();

}
