package com.elsatec.mobokey.networkCalls.carDetails;

import android.content.Context;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.HelperMethods;

import java.util.List;

/**
 * Writes cars under "cars" and the owner's "myCars" index, mirrors changes into the local database
 * and Main.connectedCar, and reports each outcome as a numeric status.
 */
public class UpdateCarDetails {


    // List of cars
    public static List<CarDataModel> myCarList;

    // FinalKey/CarId
    private String CarID;
    private String MAC;
    private Context context;
    private CarDetailsResponseListener responseListener;
    private FirebaseDatabase database;
    private FirebaseUser firebaseUser;
    // Used to store and retrive data
    private DatabaseReference DBref;
    private String newRegCarMac = "";
    private CarDataModel newCar;


    /**
     * Leaves context and responseListener null until setResponseListener; only getCarLocation and
     * getCarAccessTime check the listener.
     */
    public UpdateCarDetails() {
        // For Car Details
        database = FirebaseDatabase.getInstance();
        DBref = database.getReference("cars");
        this.firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

    }

    /**
     * The context must implement CarDetailsResponseListener or the cast fails. The signed-in user
     * is captured once, here.
     */
    public UpdateCarDetails(Context context) {
        this.context = context;
        database = FirebaseDatabase.getInstance();
        DBref = database.getReference("cars");
        this.firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // Setting Response Listener
        responseListener = (CarDetailsResponseListener) context;

    }

    public void setResponseListener(CarDetailsResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * MAC drives the local-database updates in updateData and deleteCar, so keep it the MAC of
     * carId.
     */
    public void setCarID(String carId, String mac) {
        MAC = mac;
        CarID = carId;
    }

    public String getCarID(String macAddress) {
        return CarID;
    }


    /*
    * 0 updates the regular key, 1 the master key, 2 the car name (all taken from value1),
    * 3 the location (value1 and value2 as "lat,lon").*/
    public void updateData(String carId, String mac, int fieldToUpdate, String value1, String value2) {

        // Firebase is addressed by carId, the local database by the MAC field, not the mac
        // argument. A carId of "0" writes and reports nothing.
        switch (fieldToUpdate) {
            case 0:
                if (!carId.equals("0")) {
                    Log.d("TAG", "updateData: Firebase Regular Key Updated");
                    // setValue is asynchronous; the local copy and the callback follow without
                    // waiting. Cases 0 to 2 need Main.connectedCar set.
                    DBref.child(carId).child("regularKey").setValue(value1);
                    MobokeyApplication.localDbOperations.updateNewRegularKey(MAC, value1);
                    Main.connectedCar.setRegularKey(value1);
                    responseListener.carDetailsResponse(1, null, "");
                }
                break;
            case 1:
                if (!carId.equals("0")) {
                    Log.d("TAG", "updateData: Firebase Master Key Updated");
                    DBref.child(carId).child("masterKey").setValue(value1);
                    MobokeyApplication.localDbOperations.updateNewMasterKey(MAC, value1);
                    Main.connectedCar.setMasterKey(value1);
                    responseListener.carDetailsResponse(2, null, "");
                }

                break;
            case 2:
                if (!carId.equals("0")) {
                    DBref.child(carId).child("name").setValue(value1);
                    MobokeyApplication.localDbOperations.updateNewName(MAC, value1);
                    Log.d("TAG", "Car Name Updated  Case 1");
                    Main.connectedCar.setCarName(value1);
                    responseListener.carDetailsResponse(3, null, "");
                }
                break;
            // Location is stored only on Firebase, as one string: "52.1" and "4.3" give
            // "52.1,4.3", which is also returned with status 4.
            case 3:
                if (!carId.equals("0")) {
                    DBref.child(carId).child("location").setValue(value1 + "," + value2);
                    responseListener.carDetailsResponse(4, null, value1 + "," + value2);
                }
                break;
        }
    }


    /**
     * Registers a new car locally and on Firebase, once per instance.
     */
    public void registerNewCar(String mac, String RK, String MK, String Name, String latlon, String deviceType) {

        // The first call arms this guard with its MAC, so later calls on the instance return at
        // once; an empty mac leaves it unarmed.
        if (!newRegCarMac.isEmpty()) {
            return;
        }

        newRegCarMac = mac;
        String carKey = DBref.push().getKey();
        Log.d("TAG", "registerNewCar: " + carKey);
        // Locally the car gets regular key "1010" and the DeviceName resource as its name;
        // Firebase receives RK and Name below.
        CarDataModel car = new CarDataModel(
                carKey,
                mac,
                "1010",
                MK,
                context.getResources()
                        .getString(R.string.DeviceName),
                MobokeyApplication.sharedPref
                        .readValue(Constants.SHARE_PREF_USER_NAME, ""),
                firebaseUser.getUid(),
                3, "0", "0", "App", "8", "4", "2", "7", "0", "0", deviceType);


        Main.connectionCredentials.setCarDataModel(car);
        Log.d("TAG", "UpdateCarData: UpdateCarDetails");
        MobokeyApplication.localDbOperations.storeCarData(car);

        // Setting car id for future use any modification in the car can be identified
        CarID = carKey;

        // Each field is a separate write, so a reader can briefly see a partial record.
        Log.d("SUCCESS", "registerNewCar: Passed");
        /** Push Values into Firebase Database */
        DBref.child(carKey).child("regularKey").setValue(RK);
        DBref.child(carKey).child("masterKey").setValue(MK);
        DBref.child(carKey).child("name").setValue(Name);
        DBref.child(carKey).child("location").setValue(latlon);
        DBref.child(carKey).child("mac").setValue(mac);
        DBref.child(carKey).child("deviceType").setValue(deviceType);
        DBref.child(carKey).child("ownerId").setValue(firebaseUser.getUid());

        Log.d("TAG", "registerNewCar:  Add data to firebase");

        // Adding car key to users myCar object
        DatabaseReference cars = database.getReference("users");
        // This flag is the index CarFetch.fetchAllMyCars reads to list the user's cars.
        cars.child(firebaseUser.getUid()).child("myCars")
                .child(carKey).setValue(true);

        // Add to the response listener callback telling registering completed
        responseListener.carDetailsResponse(0, null, "");
    }

    public CarDataModel getNewCar() {
        return newCar;
    }

    /**
     * startAt and endAt on one value make an exact match on mac. Status 5 carries the car when the
     * current user owns it, 6 carries the MAC for any other or missing owner, and 7 means no match
     * or a cancelled read.
     */
    public void findCarWithMAC(final String macAddress) {

        MAC = macAddress;

        // Retrieve a list of items where key matches mac address
        DBref.orderByChild("mac").startAt(macAddress).endAt(macAddress)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        /** check nothing null */
                        if (dataSnapshot != null && dataSnapshot.getValue() != null) {
                            Log.d("TAG", "onDataChange:  NewCarClick");

                            //Getting Owner Id
                            String ownerId = null;
                            // With several records on one MAC, the last child's ownerId decides.
                            for (DataSnapshot car_regular_key : dataSnapshot.getChildren()) {
                                ownerId = (String) car_regular_key.child("ownerId").getValue();
                            }
                            /** Check if the car is already assigned to the another user */
                            if (ownerId != null && ownerId.equals(firebaseUser.getUid()) && dataSnapshot != null) {
                                // Getting Details of the car
                                obtainData(dataSnapshot);
                                Log.d("TAG", "onDataChange:  NewCarClick 5");
                                // Car Found
                                responseListener.carDetailsResponse(5, newCar, "");
                            } else {
                                Log.d("TAG", "onDataChange:  NewCarClick 6 ");
                                // Car found but the car was assigned to the other user.
                                responseListener.carDetailsResponse(6, null, macAddress);
                            }
                        } else {
                            // Even if no car found to be registered with the given mac
                            Log.d("TAG", "onDataChange:  NewCarClick 7");
                            responseListener.carDetailsResponse(7, null, "");

                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        responseListener.carDetailsResponse(7, null, "");
                    }

                });

    }

    /**
     * Reads the car details from the snapshot into newCar and keeps its key as CarID.
     */
    private void obtainData(DataSnapshot dataSnapshot) {

        CarDataModel car = new CarDataModel();

        // With several matches the last child wins; with none, newCar and CarID keep their
        // previous values.
        for (DataSnapshot car_regular_key : dataSnapshot.getChildren()) {

            //Id of the car
            CarID = "" + car_regular_key.getKey();
            car.setKey(CarID);
            car.setCarName((String) car_regular_key.child("name").getValue());
            car.setMac((String) car_regular_key.child("mac").getValue());
            String masterKey = (String) car_regular_key.child("masterKey").getValue();
            car.setMasterKey(masterKey);
            car.setRegularKey((String) car_regular_key.child("regularKey").getValue());
            String owner = (String) car_regular_key.child("ownerId").getValue();
            car.setOwnerId(owner);
            car.setDeviceModel((String) car_regular_key.child("deviceType").getValue());
            newCar = car;

        }
    }

    /**
     * Fetching Car Location from Firebase.
     */
    public void getCarLocation() {

        // CarID must be set first, by setCarID, registerNewCar or findCarWithMAC. A cancelled read
        // reports nothing; a car stored without a location is reported as "0,0", no known place.
        DBref.child(CarID).child("location").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && responseListener != null) {
                    Object location = dataSnapshot.getValue();
                    responseListener.carDetailsResponse(8, null, location != null ? location.toString() : "0,0");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Fetching Car Access Time.
     */
    public void getCarAccessTime(String sharingId) {

        // Expects accessLevel, endTime and mac in the sharing record; only endTime is reported, as
        // status 9.
        FirebaseDatabase.getInstance().getReference("carSharing/" + sharingId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot != null && dataSnapshot.getValue() != null) {

                            CarDataModel car = new CarDataModel();
                            car.setAccessLevel(HelperMethods.convertAccessLevelInInt(dataSnapshot.child("accessLevel").getValue().toString()));
                            car.setEndTime(dataSnapshot.child("endTime").getValue().toString());
                            car.setMac(dataSnapshot.child("mac").getValue().toString());
                            if (responseListener != null) {
                                responseListener.carDetailsResponse(9, null, dataSnapshot.child("endTime").getValue().toString());
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * To Delete the Device from the local and Firebase
     */

    public void deleteCar(String carKey, String ownerId) {
        // Firebase entries are found by carKey and ownerId, the local row by the MAC field, so MAC
        // must belong to carKey.
        Log.d("TAG", "DeleteCar: Mac " + MAC);

        // Removing the car from cars table
        DBref.child(carKey).
                removeValue();

        // Removing the car from users table
        database.getReference("users/" + ownerId + "/myCars/" + carKey).
                removeValue();

        // Resetting the last connected car to 0
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_LAST_CONNECTED, "0");

        // Removing car from local database
        MobokeyApplication.localDbOperations.deleteCar(MAC);
        Main.newRegCar = "";
        // Refresh all my cars list in the application
        MobokeyApplication.updateCarsList();
    }
}
