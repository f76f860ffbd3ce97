package com.elsatec.mobokey.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of GET /getUTCTime: the current UTC time in milliseconds, as a string.
 */
public class TimeDataModel {

    @SerializedName("time")
    private String time;

    public String getTime() {
        return time;
    }
}
