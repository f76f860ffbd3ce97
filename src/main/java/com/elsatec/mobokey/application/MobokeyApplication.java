/*
 * Builds process-wide static state when the application starts: a preferences wrapper, local
 * database access, the car list loaded from that database, an empty paired-device list, and the
 * notification count and user key read from preferences. It then issues a time request, and its
 * result comes back through timeResponseCallback into currentTime, which holds "0" until then. The
 * static object fields stay null until onCreate has run init. Static helpers style an activity's
 * bars, report whether a Wi-Fi or mobile network is connected, and show a short snackbar.
 */
package com.elsatec.mobokey.application;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.LocalDbOperations;
import com.elsatec.mobokey.networkCalls.timeCall.GetTime;
import com.elsatec.mobokey.networkCalls.timeCall.TimeResponseListener;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class MobokeyApplication extends Application implements TimeResponseListener {

    private GetTime getTime;
    public static List<BluetoothDevice> pairedMKList;
    public static List<CarDataModel> myCarsList;
    public static int notificationCount;
    public static LocalDbOperations localDbOperations;
    public static SharedPref sharedPref;
    public static boolean fromEmergencyShare;
    public static String userUId;
    public static String currentTime;


    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("MOBOKEY_APPLICATION", "Mobokey application called first time");
        init();
    }

    private void init() {
        Log.i("MOBOKEY_APPLICATION", "Mobokey application called first time");
        fromEmergencyShare  = false;
        // Created before the preference reads below and before updateCarsList, which need
        // sharedPref and localDbOperations.
        sharedPref = new SharedPref(this);
        localDbOperations = new LocalDbOperations(this);
        myCarsList = new ArrayList<>();
        pairedMKList = new ArrayList<>();
        // This instance is passed as both context and listener, so timeResponseCallback receives
        // the result.
        getTime = new GetTime(this, this);

        // An unset key yields "0", so the count starts at 0; stored text that is not an integer
        // makes parseInt throw NumberFormatException.
        notificationCount = Integer.parseInt(sharedPref.readValue(Constants.SHARE_PREF_NOTIFICATION,"0"));
        userUId = sharedPref.readValue(Constants.SHARE_PREF_USER_KEY,"0");
        currentTime="0";


        updateCarsList();
        for (CarDataModel car1 : myCarsList) {
            try {
                for (CarDataModel car2 : myCarsList) {
                    if (car1.getMac().equals(car2.getMac())) {}
                }
            } catch (Exception e) {}
        }


        getTime.makeTimeCall();
    }



    /**
     * Empties the current list object, then points myCarsList at the list from getAllCars, so any
     * code still holding the old list sees it empty. Needs init to have run, since myCarsList and
     * localDbOperations are set there.
     */
    public static void updateCarsList() {
        myCarsList.clear();
        myCarsList = localDbOperations.getAllCars();
    }


    public static void setStatusNavigationBar(Activity activity) {
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity,R.color.navigationBarColor));
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,R.color.White));
    }

    @Override
    public void timeResponseCallback(String time) {
        currentTime=time;
    }


    /**
     * Walks every entry from getAllNetworkInfo and returns true if any entry whose type name is
     * WIFI or MOBILE, compared case-insensitively, is connected; entries of other types are
     * ignored, so a connection of only another type gives false.
     */
    public static boolean haveNetworkConnection(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo[] netInfo=connectivityManager.getAllNetworkInfo();
        boolean haveWifi=false;
        boolean haveMobile=false;

        for (android.net.NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if(ni.isConnected()) haveWifi=true;

            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if(ni.isConnected()) haveMobile=true;
        }

        return haveWifi || haveMobile ;

    }



    public static void showSimpleTextAlert(View layoutElement, String message) {
        Snackbar.make(layoutElement, message, Snackbar.LENGTH_SHORT)
                .show();
    }


}
