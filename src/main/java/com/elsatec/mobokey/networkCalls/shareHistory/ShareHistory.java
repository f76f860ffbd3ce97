/*
 * Reads a signed-in user's car-sharing records from Firebase Realtime Database and reports
 * progress to one listener as int codes. A caller first runs fetchShareByMeData or
 * fetchShareWithMeData. Either one loads share keys from the user's carsSharedByMe or
 * carsSharedWithMe node into one shared key list, then reports 1 when keys exist and 0 otherwise.
 * On 1 the caller runs fetchShareByMeHistoryData, which reads carSharing/<key> for each held key
 * and reports 2 with each parsed ShareCarDataModel. updateCarEndTime and updateAccessLevel each
 * write one field of a carSharing entry and report 3 and 4. The fetch and update methods do
 * nothing, and send no callback, when no user is signed in.
 */
package com.elsatec.mobokey.networkCalls.shareHistory;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.util.HelperMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareHistory {
    private Context context;
    private FirebaseDatabase database;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    private DatabaseReference DBref;
    /**
     * Models parsed by the latest fetchShareByMeHistoryData call, added in the order their reads
     * complete.
     */
    private List<ShareCarDataModel> shareCarDataModelList;
    private List<CarDataModel> carDataModelList;
    /**
     * Keys of carSharing entries, filled by whichever fetch method answered last and read by
     * fetchShareByMeHistoryData and shareHistoryLength.
     */
    private List<String> sharedByMeKeyList;
    private ShareHistoryResponseListener responseListener;

    /**
     * MobokeyApplication.localDbOperations must already be set, because getAllCars is called here
     * during construction.
     */
    public ShareHistory(Context context, ShareHistoryResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;

        database = FirebaseDatabase.getInstance();
        mAuth = FirebaseAuth.getInstance();
        DBref = database.getReference("carSharing");

        sharedByMeKeyList = new ArrayList<>();
        shareCarDataModelList = new ArrayList<>();
        carDataModelList = new ArrayList<>();

        carDataModelList = MobokeyApplication.localDbOperations.getAllCars();
    }

    public void fetchShareByMeData() {
        currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            DatabaseReference carSharedRef = database.getReference("users/" + currentUser.getUid() + "/carsSharedByMe");
            carSharedRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A missing node reports 0 but leaves the keys from any earlier fetch in
                    // place, so shareHistoryLength still returns the old count.
                    if (dataSnapshot.getValue() != null) {
                        sharedByMeKeyList.clear();
                        // gets key of shared car
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            sharedByMeKeyList.add(data.getKey());
                        }
                        // Children arrive in key order, so reversing puts the last key first; keys
                        // a, b, c become c, b, a.
                        Collections.reverse(sharedByMeKeyList);
                        // Code 1 only means the keys are ready; no entry details have been read
                        // yet.
                        responseListener.ShareHistoryResponse(1, null);
                    } else {
                        responseListener.ShareHistoryResponse(0, null);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A refused or failed read is reported the same way as having no shares.
                    responseListener.ShareHistoryResponse(0, null);
                }
            });
        }
    }

    public void fetchShareWithMeData() {
        currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            DatabaseReference carSharedWithRef = database.getReference("users/" + currentUser.getUid() + "/carsSharedWithMe");
            carSharedWithRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // This method replaces the list on every answer, so an empty carsSharedWithMe
                    // node leaves zero keys and shareHistoryLength returns 0.
                    sharedByMeKeyList = new ArrayList<>();
                    sharedByMeKeyList.clear();
                    if (dataSnapshot.getValue() != null) {
                        // gets key of shared car
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            sharedByMeKeyList.add(data.getKey());
                        }

                    }
                    // Success depends on the keys gathered, so a node that holds a plain value
                    // with no children also reports 0.
                    if (!sharedByMeKeyList.isEmpty()) {
                        Collections.reverse(sharedByMeKeyList);
                        responseListener.ShareHistoryResponse(1, null);
                    } else {
                        responseListener.ShareHistoryResponse(0, null);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    responseListener.ShareHistoryResponse(0, null);
                }
            });
        }
    }

    public void fetchShareByMeHistoryData() {
        currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            // Each call makes a new list, so a list obtained earlier from getShareCarDataModelList
            // keeps the old entries.
            shareCarDataModelList = new ArrayList<>();
            shareCarDataModelList.clear();
            // One single-value read is started per key. With three keys, up to three code 2
            // callbacks follow, one for each entry that parses. An empty key list starts no read
            // and sends no callback.
            for (String key : sharedByMeKeyList) {
                DatabaseReference carSharedDetailRef = database.getReference("carSharing/" + key);
                carSharedDetailRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // An entry that no longer exists sends no callback at all.
                        if (dataSnapshot.getValue() != null) {
                            // If any required child is missing, getValue() is null and toString()
                            // throws, so that entry is dropped; code 0 is reported only while no
                            // entry has loaded, as callers show "no history" on 0.
                            try {
                                ShareCarDataModel shareCarDataModel = new ShareCarDataModel();
                                shareCarDataModel.setSharedKey(dataSnapshot.getKey());
                                shareCarDataModel.setCarUid(dataSnapshot.child("carId").getValue().toString());
                                shareCarDataModel.setRenterId(dataSnapshot.child("renterId").getValue().toString());
                                shareCarDataModel.setRenterName(dataSnapshot.child("renterName").getValue().toString());
                                shareCarDataModel.setOwnerId(dataSnapshot.child("ownerId").getValue().toString());
                                shareCarDataModel.setOwnerName(dataSnapshot.child("ownerName").getValue().toString());
                                shareCarDataModel.setMac(dataSnapshot.child("mac").getValue().toString());
                                shareCarDataModel.setRegularKey(dataSnapshot.child("regularKey").getValue().toString());
                                // accessLevel is held in the database as text and converted to an
                                // int here; updateAccessLevel writes the text form.
                                shareCarDataModel.setAccessLevel(HelperMethods.convertAccessLevelInInt(dataSnapshot.child("accessLevel").getValue().toString()));
                                shareCarDataModel.setStartTime(dataSnapshot.child("startTime").getValue().toString());
                                shareCarDataModel.setEndTime(dataSnapshot.child("endTime").getValue().toString());
                                // offlineAccess is optional, and its setter is skipped when the
                                // child is absent.
                                if (dataSnapshot.child("offlineAccess").exists()) {
                                    shareCarDataModel.setOfflineAccess(dataSnapshot.child("offlineAccess").getValue().toString());
                                }
                                // carName is optional and falls back to the fixed name Mobokey.
                                if (dataSnapshot.child("carName").getValue() == null) {
                                    shareCarDataModel.setCarName("Mobokey");
                                } else {
                                    shareCarDataModel.setCarName(dataSnapshot.child("carName").getValue().toString());
                                }

                                shareCarDataModelList.add(shareCarDataModel);
                                // The entry is already in the list by the time the listener
                                // receives it.
                                responseListener.ShareHistoryResponse(2, shareCarDataModel);
                            } catch (Exception e) {
                                if (shareCarDataModelList.isEmpty()) {
                                    responseListener.ShareHistoryResponse(0, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read after at least one success sends nothing.
                        if (shareCarDataModelList.isEmpty()) {
                            responseListener.ShareHistoryResponse(0, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts keys, not parsed entries. It can exceed the list size while reads are pending, or
     * when entries are missing or fail to parse.
     */
    public int shareHistoryLength() {
        return sharedByMeKeyList.size();
    }

    /**
     * Returns the live list itself, which keeps growing as reads from the current history fetch
     * complete.
     */
    public List<ShareCarDataModel> getShareCarDataModelList() {
        return shareCarDataModelList;
    }

    private String getCarName(String carKey) {
        if (!carDataModelList.isEmpty()) {
            for (CarDataModel carDataModel : carDataModelList) {
                if (carDataModel.getKey().equals(carKey)) {
                    return carDataModel.getCarName();
                }
            }
        }
        return "MoboKey";
    }

    private void updateCarData(ShareCarDataModel sc) {
        MobokeyApplication.updateCarsList();
        boolean isCarExist = false;

        carDataModelList = MobokeyApplication.myCarsList;
        // check if car already in db
        for (CarDataModel carDataModel : carDataModelList) {
            if (carDataModel.getMac().equals(sc.getMac())) {
                isCarExist = true;

                //if car already exist and we are shared user (not owner) then update local db
                if (!MobokeyApplication.userUId.equals(sc.getOwnerId())) {
                    carDataModel.setEndTime(sc.getEndTime());
                    MobokeyApplication.localDbOperations.updateEndTime(carDataModel.getMac(), sc.getEndTime());
                    break;
                }
            }
        }
        // if car does not exists then add it to db
        if (!isCarExist) {
            // car model for entry to local DB
            CarDataModel carDataModel = new CarDataModel(sc.getCarUid(), sc.getMac(), sc.getRegularKey(),
                    "0000", sc.getCarName(), sc.getOwnerName(), sc.getOwnerId(), sc.getAccessLevel(),
                    sc.getStartTime(), sc.getEndTime(), "App", "8", "5", "3", "8", "0", "0", "");

            //add car to local db
            MobokeyApplication.localDbOperations.storeCarData(carDataModel);

        }
    }

    public void updateCarEndTime(String key, String endTime) {
        currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            // Code 3 is sent as soon as setValue queues the write, without waiting for the server
            // to confirm it.
            DatabaseReference reference = database.getReference("carSharing/" + key + "/endTime");
            reference.setValue(endTime);
            responseListener.ShareHistoryResponse(3, null);
        }
    }

    public void updateAccessLevel(String key, String accessLevel) {
        currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            // As with the end time, code 4 follows setValue at once, and the raw string is stored.
            DatabaseReference reference = database.getReference("carSharing/" + key + "/accessLevel");
            reference.setValue(accessLevel);
            responseListener.ShareHistoryResponse(4, null);
        }
    }

}
