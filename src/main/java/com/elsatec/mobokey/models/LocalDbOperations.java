/*
 * Wraps the Room AppDatabase and forwards car, contact and notification operations to their DAOs.
 * Every method returns early when the database reference is null; the list queries return null in
 * that case. storeCarData skips the insert when a car with the same MAC is already stored. The
 * other car updates are keyed by MAC and passed straight to the car DAO.
 */
package com.elsatec.mobokey.models;

import android.content.Context;
import android.util.Log;

import com.elsatec.mobokey.application.MobokeyApplication;

import java.util.List;

public class LocalDbOperations {

    private AppDatabase dataBase;
    /**
     * The database is looked up once here, and every later call uses this reference.
     */
    public LocalDbOperations(Context context){
        dataBase = AppDatabase.getAppDatabase(context);
    }
    public void storeCarData(CarDataModel obj){
        // First check whether a car with the same MAC is already added
        Log.i("LOCAL_DB", "Locak Db :" + MobokeyApplication.localDbOperations.getAllCars().size());
        Log.i("LOCAL_DB", "Obj Name :" + obj.getMac());
        for (CarDataModel car : MobokeyApplication.localDbOperations.getAllCars())
        {
            Log.i("LOCAL_DB", "Cars : " + car.getMac());
        }
        Log.i("LOCAL_DB", "dataBase :" + dataBase);
        if(dataBase == null)
            return;
        boolean alreadyAdded = false;
        // Both the loop bound and the comparison call getAllCars, so each pass reads the whole
        // table again; with 3 stored cars that is 4 bound checks and 3 lookups.
        for (int i = 0; i < MobokeyApplication.localDbOperations.getAllCars().size(); i++)
        {
            Log.i("LOCAL_DB", "Db Function enter in loop");
            // The comparison is exact, case-sensitive string equality, so the same address in
            // different letter case counts as a new car.
            if(obj.getMac().equals(MobokeyApplication.localDbOperations.getAllCars().get(i).getMac()))
            {
                alreadyAdded = true;
            }
        }
        Log.i("LOCAL_DB", "Count Value: " + alreadyAdded);
        // When a match is found, the new object is dropped rather than merged; changes to an
        // existing car go through the update methods.
        if(!alreadyAdded) {
            dataBase.carDataModelInterface().insert(obj);
        }
        Log.i("LOCAL_DB", "Locak Db Final :" + MobokeyApplication.localDbOperations.getAllCars().size());

    }
    public void updateCarData(String ownerId,String mac,String name,String endTime,String startTime,String regularKey,int accessLevel){

        if(dataBase == null)
            return;

        // Passes all seven values to the DAO in one call; the DAO's query decides which row is
        // matched.
        dataBase.carDataModelInterface().update(ownerId, mac, name, endTime, startTime, regularKey, accessLevel);
    }
    public List<CarDataModel> getAllCars(){

        // Returns null rather than an empty list when the database is missing, so callers must
        // check for null before calling size or iterating.
        if(dataBase == null)
            return null;

       return dataBase.carDataModelInterface().loadAll();

    }
    /**
     * Removes cars only; contacts and notifications have their own delete methods.
     */
    public void deleteAll(){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().delete();

    }
    public void deleteCar(String mac){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().deleteCar(mac);

    }
    public void updateNewRegularKey(String mac, String newRKString){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().setNewRK(mac,newRKString);
    }

    public void updateEndTime(String mac, String endTimeString){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().updateEndTime(mac,endTimeString);
    }
    public void updateAccessLevel(String mac, int accessLevel){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().updateAccessLevel(mac,accessLevel);
    }
    public void updateNewMasterKey(String mac, String newMasterKey){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().setNewMK(mac,newMasterKey);
    }
    public void updateNewName(String mac, String carName){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().setNewName(mac,carName);
    }

    public void updateMode(String mac, String modeString){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().updateMode(mac,modeString);
    }
    public void updateLatitude(String mac, String latString){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().updateLat(mac,latString);
    }
    public void updateLongitude(String mac, String lonString){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().updateLon(mac,lonString);
    }
    /**
     * The four proximity methods store the RSSI value as the string given, with no parsing or
     * range check here.
     */
    public void updateProximityLockValues(String mac, String proximityLockRssi){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().updateProximityLock(mac,proximityLockRssi);
    }
    public void updateProximityUnlockValues(String mac, String proximityUnlockRssi){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().updateProximityUnlock(mac,proximityUnlockRssi);
    }
    public void updateProximityStartValues(String mac, String proximityStartRssi){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().updateProximityStart(mac,proximityStartRssi);
    }
    public void updateProximityStopValues(String mac, String proximityStopRssi){
        if(dataBase == null)
            return;
        dataBase.carDataModelInterface().updateProximityStop(mac,proximityStopRssi);
    }


    public void saveContact(ContactsModel contactsModel){
        if(dataBase == null)
            return;
        // Goes through the contacts DAO insert, which runs in its own transaction with OR ABORT
        // conflict handling.
        dataBase.contactsDao().insert(contactsModel);
    }
    public void deleteContacts(){
        if(dataBase == null)
            return;
        dataBase.contactsDao().delete();
    }

    public List<ContactsModel> getAllContacts(){

        // As with getAllCars, a missing database gives null, not an empty list.
        if(dataBase == null)
            return null;

        return dataBase.contactsDao().loadAll();

    }

    public void storeNotificationData(NotificationDataModel dataObj) {
        if (dataBase == null)
            return;
        // The DAO insert takes varargs, so this single object is passed as a one-element array.
        dataBase.notificationModelIterface().insert(dataObj);
    }

    public void deleteNotificationData() {
        if (dataBase == null)
            return;
        dataBase.notificationModelIterface().delete();
    }

    public List<NotificationDataModel> getAllNotificationData() {
        if (dataBase == null)
            return null;
        return dataBase.notificationModelIterface().loadAll();
    }
}
