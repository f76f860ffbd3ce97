/*
 * Records a car share in the Realtime Database as a new entry under "carSharing", plus flags under
 * both the owner's and the renter's user nodes pointing to that entry. currentUser is read once in
 * the constructor, so shareProvidedCar writes nothing if nobody was signed in when the object was
 * made. It takes no listener and reports no result.
 */
package com.elsatec.mobokey.networkCalls.shareCar;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.util.HelperMethods;

public class CarShare {
    private Context context;

    private FirebaseDatabase database;
    private DatabaseReference DBref;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;

    private ShareCarDataModel shareCarDataModel;

    public CarShare(Context context) {
        this.context = context;
        database=FirebaseDatabase.getInstance();
        mAuth=FirebaseAuth.getInstance();
        currentUser=mAuth.getCurrentUser();
        DBref=database.getReference("carSharing");
        shareCarDataModel =new ShareCarDataModel();
    }

    public void shareProvidedCar(ShareCarDataModel model){
        // push().getKey() builds a unique, time-ordered key on the device without a network round
        // trip. A key is generated even when the signed-in check below then fails.
        String key=DBref.push().getKey();
        if (currentUser!=null){
            // Each field is its own setValue call, so the entry is built by separate writes rather
            // than one atomic update.
            DBref.child(key).child("carId").setValue(model.getCarUid());
            DBref.child(key).child("startTime").setValue(model.getStartTime());
            DBref.child(key).child("endTime").setValue(model.getEndTime());
            DBref.child(key).child("ownerId").setValue(model.getOwnerId());
            // The access level is stored as the string that HelperMethods gives for the model's
            // int value.
            DBref.child(key).child("accessLevel").setValue(HelperMethods.convertIntAccessLevelToString(model.getAccessLevel()));
            DBref.child(key).child("mac").setValue(model.getMac());
            DBref.child(key).child("regularKey").setValue(model.getRegularKey());
            DBref.child(key).child("renterId").setValue(model.getRenterId());
            DBref.child(key).child("renterName").setValue(model.getRenterName());
            DBref.child(key).child("ownerName").setValue(model.getOwnerName());
            DBref.child(key).child("carName").setValue(model.getCarName());
            DBref.child(key).child("offlineAccess").setValue(model.getOfflineAccess());

            //share with car owner
            database.getReference("users").child(model.getOwnerId()).child("carsSharedByMe").child(key).setValue(false);
            //share with car renter
            database.getReference("users").child(model.getRenterId()).child("carsSharedWithMe").child(key).setValue(true);

        }
    }
}
