/*
 * Checks Bluetooth bonding for the car-selection flow, shows short dialogs, removes repeated cars
 * and saves a car with default settings to local storage. isPaired calls getPairedMoboKey to
 * rebuild pairedMoboKeys from the adapter's bonded devices whose name equals the DeviceName string
 * resource, then searches that list by address. isBleDevicePaired instead searches all bonded
 * devices that have a name, and retriveCarDetails fills fixed defaults before handing the model to
 * MobokeyApplication.localDbOperations.
 */
package com.elsatec.mobokey.viewmodel;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.MultiCarModel;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.SmartDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectCarHelper {
    private String TAG = "SELECT_CAR_HELPER";
    private Context context;
    private SmartDialogBuilder smartDialogBuilder;

    /**
     * Rebuilt on each getPairedMoboKey call and stays null until the first call.
     */
    private  ArrayList<BluetoothDevice> pairedMoboKeys;

    public SelectCarHelper(Context context){
        this.context = context;
        smartDialogBuilder = new SmartDialogBuilder(context);
    }


    /**
     * mac is compared against Bluetooth addresses, so it must hold a device MAC address. The
     * bonded list is refreshed first. It returns false when BLUETOOTH_CONNECT is denied, because
     * the list then stays empty.
     */
    public boolean isPaired(String mac){
        getPairedMoboKey();
        for (BluetoothDevice dev :  pairedMoboKeys){
            if (dev.getAddress().equals(mac)){
                return true;
            }
        }
        return false;
    }

    public void getPairedMoboKey(){
        // A new list per call means devices unpaired since the last call drop out.
        pairedMoboKeys =  new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without the Bluetooth connect permission the bonded devices can't be read
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }else{
                Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                for (BluetoothDevice btDev : pairedDevices) {
                    if(btDev.getName()!=null && !btDev.getName().isEmpty() && btDev.getName().equals(context.getResources().getString(R.string.DeviceName))){
                        pairedMoboKeys.add(btDev);
                    }
                }
            }
        }else{
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            for (BluetoothDevice btDev : pairedDevices) {
                if(btDev.getName()!=null && !btDev.getName().isEmpty() && btDev.getName().equals(context.getResources().getString(R.string.DeviceName))){
                    pairedMoboKeys.add(btDev);
                }
            }
        }
    }

    /**
     * Unlike isPaired, any bonded device counts, not only those named by DeviceName; a null device
     * or a denied permission on Android 12 and later gives false.
     */
    public boolean isBleDevicePaired(BluetoothDevice bleDevice) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without the Bluetooth connect permission the bonded devices can't be read
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        if (bleDevice!=null) {
            // All bonded devices, matched by address
            Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            for (BluetoothDevice btDev : pairedDevices) {
                // A bonded device with a null or empty name is skipped even if its address
                // matches.
                if (btDev.getName() != null && !btDev.getName().isEmpty()) {
                    if (btDev.getAddress().equals(bleDevice.getAddress())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }






    public void noInternetPopup(){
        smartDialogBuilder.infoDialog("Not connected to Internet");
        new Handler().postDelayed(()->smartDialogBuilder.dismissDialog(), 1000);
    }

    /**
     * delay is in milliseconds and sets how long the failure dialog stays before it is dismissed.
     */
    public void failedDialog(String contentMessage, int delay){
        smartDialogBuilder.failedDialog(contentMessage);
        new Handler().postDelayed(()->smartDialogBuilder.dismissDialog(), delay);
    }

    public void hideDialog() {
        if (smartDialogBuilder.isShowing()){
            smartDialogBuilder.dismissDialog();
        }
    }


    /**
     * Keeps the first model for each address and preserves input order, so addresses A, B, A, C
     * give A, B, C; each item is compared with all kept ones, so the cost grows with the square of
     * the list size.
     */
    public List<MultiCarModel> checkDuplications(List<MultiCarModel> list){
        // Remove duplicates from list of cars
        List<MultiCarModel> newList =new ArrayList<>();   //all items should not contain duplicates
        for (MultiCarModel dataModel : list) {   //list contains duplicates
            boolean containsKey = false;
            for (MultiCarModel listModel : newList){
                if (dataModel.getAddress().equals(listModel.getAddress())){
                    containsKey = true;
                    break;
                }
            }
            if (!containsKey){
                newList.add(dataModel);
            }
        }
        return newList;  //removed all the duplicates
    }




    /**
     * Overwrites the owner, times, mode, proximity values and position on the given model, then
     * stores it; values already set in those fields are lost.
     */
    public void retriveCarDetails(CarDataModel carDataModel) {   // Function to Insert
        carDataModel.setAccessLevel(carDataModel.getAccessLevel());
        // Falls back to "0" when no user name is saved in shared preferences.
        carDataModel.setOwnerName(MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_NAME, "0"));
        carDataModel.setEndTime("0");
        carDataModel.setStartTime("0");
        carDataModel.setMode("App");
        // The proximity settings are stored as strings, not numbers.
        carDataModel.setProxLock("8");
        carDataModel.setProxUnlock("5");
        carDataModel.setProxStart("3");
        carDataModel.setProxStop("8");
        carDataModel.setLat("0");
        carDataModel.setLon("0");


        // Storage happens after every field is set, so the saved record carries the defaults.
        MobokeyApplication.localDbOperations.storeCarData(carDataModel);

    }

}
