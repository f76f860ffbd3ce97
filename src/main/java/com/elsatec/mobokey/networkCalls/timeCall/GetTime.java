/*
 * Fetches the current UTC time from a web endpoint through Retrofit and hands it to one listener.
 * The constructor builds the client and the APIInterface service once. Each makeTimeCall then
 * sends one asynchronous request and stores a successful answer in MobokeyApplication.currentTime.
 * On success and on every failure path, the listener is called with that field.
 */
package com.elsatec.mobokey.networkCalls.timeCall;

import android.content.Context;

import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.TimeDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetTime {
    Context context;
    private TimeResponseListener timeResponseListener;
    private Retrofit retrofit;
    private APIInterface service;

    public GetTime(Context context, TimeResponseListener timeResponseListener) {
        this.context = context;
        this.timeResponseListener = timeResponseListener;
        // The base URL comes from the system property mobokey.timeUrl, falling back to the
        // built-in default. The leading slash in the request path makes it start at the host root.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("mobokey.timeUrl", "https://time-functions.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        service = retrofit.create(APIInterface.class);
    }

    /**
     * On success the time is stored in MobokeyApplication.currentTime and then reported. An answer
     * without a body (an error status), like a network failure, reports the previously stored
     * value, which may be stale.
     */
    public void makeTimeCall() {
        // Each call builds a new Call, since a Retrofit Call can be executed only once.
        Call<TimeDataModel> call = service.doGetTime();
        call.enqueue(new Callback<TimeDataModel>() {
            @Override
            public void onResponse(Call<TimeDataModel> call, Response<TimeDataModel> response) {
                try {
                    MobokeyApplication.currentTime = response.body().getTime();
                    timeResponseListener.timeResponseCallback(MobokeyApplication.currentTime);
                } catch (Exception e) {
                    e.printStackTrace();
                    timeResponseListener.timeResponseCallback(MobokeyApplication.currentTime);
                }
            }

            @Override
            public void onFailure(Call<TimeDataModel> call, Throwable t) {
                timeResponseListener.timeResponseCallback(MobokeyApplication.currentTime);
            }
        });
    }
}
