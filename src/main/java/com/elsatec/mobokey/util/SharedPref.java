/*
 * Wraps one private SharedPreferences file, named by the DeviceName string resource, with typed
 * read and write helpers. Construction opens the file and, the first time it ever runs, stores the
 * firsttime flag as false. String writes use commit and return only after the data is on disk. Int
 * and long writes use apply and return before that. A read right after either kind of write
 * already sees the new value.
 */
package com.elsatec.mobokey.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsatec.mobokey.R;

public class SharedPref {

    private Context prefContext;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPrefObj;
    private int preMode = Context.MODE_PRIVATE;
    private String MyPrefName;
    private boolean isFirst;
    public SharedPref(Context mContext){
        prefContext = mContext;
        MyPrefName = mContext.getString(R.string.DeviceName);
        sharedPrefObj = prefContext.getSharedPreferences(MyPrefName, preMode);
        editor = sharedPrefObj.edit(); // Now the object 'editor' has the ability for Preference Modification
        isFirstTime();
        editor.commit(); // Now, your changes will be committed to the Preferences for future use.
    }

    /**
     * On entry from the constructor isFirst is false, so the stored flag is read. A missing key
     * defaults to true, which marks the first run and writes false for every later run.
     */
    private void isFirstTime() {
        if(!isFirst){
            isFirst = sharedPrefObj.getBoolean("firsttime", true);
            if (isFirst) {
                // code to do the first time
                SharedPreferences.Editor editor = sharedPrefObj.edit();
                editor.putBoolean("firsttime", false);
                editor.commit();
            }
        }
    }
    public void writeValue(String key, String value){
        editor = sharedPrefObj.edit();
        editor.putString(key, value);
        editor.commit(); // synchronous
    }
    /**
     * Returns defaultValue when the key is absent. If the key holds another type, the read throws
     * ClassCastException. The int and long readers behave the same way.
     */
    public String readValue(String key, String defaultValue){
        return sharedPrefObj.getString(key, defaultValue);
    }
    public void writeValue(String key, int value){
        editor = sharedPrefObj.edit();
        editor.putInt(key, value);
        editor.apply(); // asynchronous
    }
    public int readValue(String key, int defaultValue){
        return sharedPrefObj.getInt(key, defaultValue);
    }
    public void writeValue(String key, long value){
        editor = sharedPrefObj.edit();
        editor.putLong(key, value);
        editor.apply(); // asynchronous
    }
    public long readValue(String key, long defaultValue){
        return sharedPrefObj.getLong(key, defaultValue);
    }
}
