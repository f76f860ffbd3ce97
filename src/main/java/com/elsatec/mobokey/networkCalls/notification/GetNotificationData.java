/*
 * Reads and updates the cars other users have shared with the signed-in user, in two rounds.
 * First, fetchNotificationCount collects the keys whose flag is true into unreadKeyList and
 * publishes their number. Then fetchNotifictionData reads carSharing/<key> for each of those keys,
 * waits until every read has answered, and reports each share that parses. matchLength lets the
 * caller tell when it has received all of them. Each public method reloads currentUser before
 * building a path, and the setters flip the per-share flags to false.
 */
package com.elsatec.mobokey.networkCalls.notification;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.NotificationDataModel;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.HelperMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the cars shared with the signed-in user. A share is unread while
 * users/<uid>/carsSharedWithMe/<shareKey> is true; its details are under carSharing/<shareKey>.
 * The context must implement NotificationResponseListener.
 */
public class GetNotificationData {
    private Context context;
    private FirebaseDatabase database;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    private NotificationResponseListener responseListener;
    /**
     * Replaced on each count fetch, never cleared in place; stays empty until
     * fetchNotificationCount succeeds.
     */
    private List<String> unreadKeyList;
    /**
     * Number of shares reported by the last completed batch; set before the reports go out.
     */
    private int shareCount;

    public GetNotificationData(Context context) {
        this.context = context;
        responseListener = (NotificationResponseListener) context;
        database = FirebaseDatabase.getInstance();
        mAuth = FirebaseAuth.getInstance();
        unreadKeyList = new ArrayList<>();
    }

    /**
     * Needs currentUser set, so every caller loads and null-checks it first.
     */
    private DatabaseReference sharedWithMeRef() {
        return database.getReference("users/" + currentUser.getUid() + "/carsSharedWithMe");
    }

    /**
     * Collects the unread share keys and stores their number as the unread count (in memory and
     * in preferences). Reports 1 when there is at least one, otherwise 0.
     */
    public void fetchNotificationCount() {
        currentUser = mAuth.getCurrentUser();
        if (currentUser == null) {
            responseListener.notificationResponse(0, null);
            return;
        }
        sharedWithMeRef().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A fresh list, so keys from an earlier read never linger.
                unreadKeyList = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    // Only a literal true counts; false, null or a string "true" does not.
                    // Example: {a: true, b: false, c: "true"} gives one key, count 1 and code 1.
                    if (Boolean.TRUE.equals(data.getValue())) {
                        unreadKeyList.add(data.getKey());
                    }
                }
                MobokeyApplication.notificationCount = unreadKeyList.size();
                // Stored as a string, e.g. "3".
                MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_NOTIFICATION, String.valueOf(unreadKeyList.size()));
                responseListener.notificationResponse(unreadKeyList.isEmpty() ? 0 : 1, null);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read is reported exactly like having no unread shares.
                responseListener.notificationResponse(0, null);
            }
        });
    }

    /**
     * Call after fetchNotificationCount reported 1. Once the details of every unread share have
     * been read, reports each complete one with code 2; if none is complete, reports 0.
     */
    public void fetchNotifictionData() {
        currentUser = mAuth.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        // Copying fixes how many answers the batch waits for.
        final List<String> keys = new ArrayList<>(unreadKeyList);
        final List<ShareCarDataModel> shares = new ArrayList<>();
        // A one-element array acts as a counter the anonymous listeners can increment.
        final int[] answered = {0};
        // With no keys, no read is made and no response is sent at all.
        for (String key : keys) {
            database.getReference("carSharing/" + key).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    ShareCarDataModel shareCarDataModel = parseShare(dataSnapshot);
                    if (shareCarDataModel != null) {
                        shares.add(shareCarDataModel);
                    }
                    // Every answer is counted, parsed or not, so a broken share doesn't stall the
                    // batch. Example: 3 keys, one incomplete and one cancelled, gives shares of
                    // size 1, reported on the third answer.
                    answered[0]++;
                    if (answered[0] == keys.size()) {
                        reportShares(shares);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    answered[0]++;
                    if (answered[0] == keys.size()) {
                        reportShares(shares);
                    }
                }
            });
        }
    }

    private void reportShares(List<ShareCarDataModel> shares) {
        // Set before any report, so a listener calling matchLength during the reports already
        // compares against the final count.
        shareCount = shares.size();
        if (shares.isEmpty()) {
            responseListener.notificationResponse(0, null);
            return;
        }
        // Shares arrive one call each, in the order their reads finished, not in key order.
        for (ShareCarDataModel shareCarDataModel : shares) {
            responseListener.notificationResponse(2, shareCarDataModel);
        }
    }

    /**
     * Parses carSharing/<key> as the share history does. Returns null when the share is gone or
     * a required field is missing.
     */
    private ShareCarDataModel parseShare(DataSnapshot dataSnapshot) {
        // The share was deleted after its flag was set.
        if (dataSnapshot.getValue() == null) {
            return null;
        }
        // A missing required child makes getValue() return null, and toString then throws, so the
        // catch turns any incomplete share into null.
        try {
            ShareCarDataModel shareCarDataModel = new ShareCarDataModel();
            shareCarDataModel.setSharedKey(dataSnapshot.getKey());
            // The same key fills both fields, so setNotificationStatusFalse can later be called
            // with the share's notification key.
            shareCarDataModel.setNotificationKey(dataSnapshot.getKey());
            shareCarDataModel.setCarUid(dataSnapshot.child("carId").getValue().toString());
            shareCarDataModel.setRenterId(dataSnapshot.child("renterId").getValue().toString());
            shareCarDataModel.setRenterName(dataSnapshot.child("renterName").getValue().toString());
            shareCarDataModel.setOwnerId(dataSnapshot.child("ownerId").getValue().toString());
            shareCarDataModel.setOwnerName(dataSnapshot.child("ownerName").getValue().toString());
            shareCarDataModel.setMac(dataSnapshot.child("mac").getValue().toString());
            shareCarDataModel.setRegularKey(dataSnapshot.child("regularKey").getValue().toString());
            shareCarDataModel.setAccessLevel(HelperMethods.convertAccessLevelInInt(dataSnapshot.child("accessLevel").getValue().toString()));
            shareCarDataModel.setStartTime(dataSnapshot.child("startTime").getValue().toString());
            shareCarDataModel.setEndTime(dataSnapshot.child("endTime").getValue().toString());
            // Optional; the field stays unset when absent.
            if (dataSnapshot.child("offlineAccess").exists()) {
                shareCarDataModel.setOfflineAccess(dataSnapshot.child("offlineAccess").getValue().toString());
            }
            // Shares without a car name are shown as "Mobokey".
            if (dataSnapshot.child("carName").getValue() == null) {
                shareCarDataModel.setCarName("Mobokey");
            } else {
                shareCarDataModel.setCarName(dataSnapshot.child("carName").getValue().toString());
            }
            return shareCarDataModel;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True once list holds every share reported by fetchNotifictionData.
     */
    public boolean matchLength(List<NotificationDataModel> list) {
        // Compares only the sizes, not which shares the list holds.
        return list.size() == shareCount;
    }

    /**
     * Marks one share as read.
     */
    public void setNotificationStatusFalse(String notificationKey) {
        currentUser = mAuth.getCurrentUser();
        if (currentUser == null || notificationKey == null) {
            return;
        }
        // Writes false instead of deleting the entry, so the share stays listed but no longer
        // counts as unread.
        sharedWithMeRef().child(notificationKey).setValue(false);
    }

    /**
     * Marks every share with the user as read.
     */
    public void setAllNotificationStatusFalse() {
        currentUser = mAuth.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        sharedWithMeRef().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Only entries still true are written, each as a separate write.
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    if (Boolean.TRUE.equals(data.getValue())) {
                        sharedWithMeRef().child(data.getKey()).setValue(false);
                    }
                }
            }

            // A failed read leaves every flag unchanged and is not reported.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
