package com.elsatec.mobokey.util;

/**
 * Shared preference keys, key suffixes and the fixed values the app compares against.
 */
public class Constants {

    // Shared preference keys of the signed-in user
    public static final String SHARE_PREF_USER_KEY = "SHARE_PREF_USER_KEY";
    public static final String SHARE_PREF_USER_EMAIL = "SHARE_PREF_USER_EMAIL";
    public static final String SHARE_PREF_USER_NAME = "SHARE_PREF_USER_NAME";
    public static final String SHARE_PREF_PASS = "SHARE_PREF_PASS";
    public static final String SHARE_PREF_USER_LAT = "SHARE_PREF_USER_LAT";
    public static final String SHARE_PREF_USER_LNG = "SHARE_PREF_USER_LNG";

    // Shared preference keys of the app and car state
    public static final String SHARE_PREF_NOTIFICATION = "SHARE_PREF_NOTIFICATION";
    public static final String SHARE_PREF_LAST_CONNECTED = "SHARE_PREF_LAST_CONNECTED";
    public static final String SHARE_PREF_MODE_SETTINGS = "SHARE_PREF_MODE_SETTINGS";
    public static final String SHARE_PREF_TRUNK = "SHARE_PREF_TRUNK";
    public static final String LAST_USER_CAR_NAME = "LAST_USER_CAR_NAME";
    public static final String CURRENT_SHARE_CAR_ID = "SelectedShareId";
    public static final String deviceModel_AutoReconnect = "deviceModel_AutoReconnect";

    // Key prefix, followed by the user id
    public static final String force_Disconnect = "force_Disconnect";

    // Key suffixes, preceded by the MAC of a shared car
    public static final String OFFLINE_ACCESS_STORE = "_OFFLINE_ACCESS_STORE";
    public static final String STORE_SHAR_CAR_START_TIME = "_STORE_SHAR_CAR_START_TIME";
    public static final String STORE_SHAR_CAR_END_TIME = "_STORE_SHAR_CAR_END_TIME";

    // Offline access of a shared car
    public static final String Offline_Access_Yes = "Offline_Access_Yes";
    public static final String Offline_Access_No = "Offline_Access_No";

    // Device models; _1, _4 and _3 are also the access level labels 1, 2 and 3
    public static final String deviceModel_1 = "Basic";
    public static final String deviceModel_2 = "deviceModel_2";
    public static final String deviceModel_3 = "Pro";
    public static final String deviceModel_4 = "Security";
    public static final String deviceModel_5 = "deviceModel_5";
    public static final String deviceModel_6 = "deviceModel_6";
}
