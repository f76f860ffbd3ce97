package com.elsatec.mobokey.networkCalls.fetchCar;

import android.content.Context;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the signed-in user's cars from Firebase and merges them into the cars the application
 * already holds, reporting each step through FetchCarListener.
 */
public class CarFetch {

    private FetchCarListener fetchCarListener;
    private FirebaseDatabase database;
    private FirebaseUser firebaseUser;
    private List<String> carKeys;
    private Context context;
    private DatabaseReference DBref;
    private List<CarDataModel> myCarsList;
    private List<CarDataModel> registeredCars;
    private String userName;

    /**
     * Provide the context that the class is created from
     */
    public CarFetch(Context context, FetchCarListener fetchCarListener) {
        this.context = context;
        this.fetchCarListener = fetchCarListener;
        database = FirebaseDatabase.getInstance();
        DBref = database.getReference("cars");
        myCarsList = new ArrayList<>();
        // Intializing car keys
        carKeys = new ArrayList<>();
        registeredCars = new ArrayList<>();
        // The user is captured once; every fetch below does nothing if nobody was signed in at
        // construction.
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Fetch all the car data from the local database, to decide what information need to be fetched or not.
        fetchAllCarsFromDb();
    }

    /**
     * The query returns a parent snapshot holding at most the one car, which parseIntoCarData
     * walks. Status 1 always carries a CarDataModel, empty when no key matched, and without its
     * key or master key.
     */
    public void getCarData(String carKey) {

        if (firebaseUser != null) {

            // Retrive a list of items where key matches car key
            DBref.orderByKey().equalTo(carKey).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot != null) {
                        // Passing data to the car data model.
                        Log.d("TAG", "onDataChange: " + dataSnapshot);
                        fetchCarListener.fetchCarResponse(1, parseIntoCarData(dataSnapshot));
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    fetchCarListener.fetchCarResponse(3, null);
                }
            });

        }
    }



    /** Get Shared name with using his uid */

    public void getSharedWithName(String uid) {

        // Status 5 only signals that the name is ready; read it through provideName.
        if (firebaseUser != null) {
            database.getReference("users/" + uid).addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot != null) {
                        Object name = dataSnapshot.child("name").getValue();
                        userName = name != null ? name.toString() : null;
                        fetchCarListener.fetchCarResponse(5, null);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    fetchCarListener.fetchCarResponse(3, null);
                }
            });
        }
    }

    /**
     * Intially fetching all the data to verify what are the car data are exist in the local db.
     */
    private void fetchAllCarsFromDb() {
        // registeredCars refers to MobokeyApplication.myCarsList itself, so the sync below edits
        // the application's car objects in place.
        registeredCars = new ArrayList<>();
        registeredCars = MobokeyApplication.myCarsList;
    }

    public String provideName() {
        return userName != null ? userName : null;
    }

    /**
     * Fetch all the cars that the user owns. This is important to updating cars locally
     * Also maintaining data on firebase with the locally car information
     */
    public void fetchAllMyCars() {
        // To fetch all my cars
        carKeys.clear();

        // carKeys is cleared even when nobody is signed in. Status 2 means carKeys is filled and
        // fetechDetailsOfCars may run; a user without a myCars node gets 3, same as a cancelled
        // read.
        if (firebaseUser != null) {

            database.getReference("users/" + firebaseUser.getUid() + "/myCars")
                    .addListenerForSingleValueEvent(new ValueEventListener() {

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.getValue() != null) {
                                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                    carKeys.add(snapshot.getKey());
                                }
                                // Notify the listener that the car keys are loaded
                                fetchCarListener.fetchCarResponse(2, null);
                            } else {
                                fetchCarListener.fetchCarResponse(3, null);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            fetchCarListener.fetchCarResponse(3, null);
                        }

                    });

        }
    }


    /**
     * To make sure the same key is not entered twice
     */
    private void filterDuplicateKeys(String key) {
        if (carKeys.isEmpty()) {
            carKeys.add(key);
        } else {
            if (!carKeys.contains(key)) {
                carKeys.add(key);
            }
        }
        Log.i("MY_CARS_LIST", "CarKeys " + key);
    }


    /**
     * Loads the details of every fetched car key from Firebase
     */
    public void fetechDetailsOfCars() {

        // One read per key, so status 4 arrives once per car in completion order; no status marks
        // the last car.
        if (firebaseUser != null && !carKeys.isEmpty()) {
            if (carKeys != null) {

                for (String key : carKeys) {
                    database.getReference("cars/" + key).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot != null) {
                                Log.i("MY_CARS_LIST", "parseIntoListOfCarData: ");
                                parseIntoListOfCarData(dataSnapshot);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            fetchCarListener.fetchCarResponse(3, null);
                        }
                    });
                }
            }
        }
    }


    /**
     * This is parsing dataSnapshot into object
     */
    private CarDataModel parseIntoCarData(DataSnapshot dataSnapshot) {

        CarDataModel car = new CarDataModel();

        for (DataSnapshot car_regular_key : dataSnapshot.getChildren()) {

            car.setCarName((String) car_regular_key.child("name").getValue());
            car.setMac((String) car_regular_key.child("mac").getValue());
            car.setRegularKey((String) car_regular_key.child("regularKey").getValue());
            car.setOwnerId((String) car_regular_key.child("ownerId").getValue());

            // A missing deviceType defaults to "Pro".
            String deviceModel = (String) car_regular_key.child("deviceType").getValue();
            if (deviceModel != null) {
                car.setDeviceModel(deviceModel);
            } else {
                car.setDeviceModel("Pro");
            }
            String loc = (String) car_regular_key.child("location").getValue();
            // Lat and lon are set only when splitting at commas gives two parts, e.g. "52.1,4.3".
            String[] latLon = loc != null ? loc.split(",") : new String[0];
            if (latLon.length == 2) {
                car.setLat(latLon[0]);
                car.setLon(latLon[1]);
            }
        }
        return car;
    }


    /**
     * This is parsing dataSnapshot into object
     */
    private void parseIntoListOfCarData(DataSnapshot dataSnapshot) {

        // Here the snapshot is the car node itself, so fields are read directly and its key is
        // kept, unlike parseIntoCarData.
        CarDataModel car = new CarDataModel();
        car.setMac((String) dataSnapshot.child("mac").getValue());
        car.setCarName((String) dataSnapshot.child("name").getValue());
        car.setRegularKey((String) dataSnapshot.child("regularKey").getValue());
        car.setMasterKey((String) dataSnapshot.child("masterKey").getValue());
        car.setOwnerId((String) dataSnapshot.child("ownerId").getValue());
        car.setDeviceModel((String) dataSnapshot.child("deviceType").getValue());
        car.setKey(dataSnapshot.getKey());

        String loc = (String) dataSnapshot.child("location").getValue();

        // Splits at the first comma: "52.1,4.3" gives lat "52.1" and lon "4.3"; a stored location
        // must contain a comma.
        if (loc != null) {
            car.setLat(loc.substring(0, loc.indexOf(",")));
            car.setLon(loc.substring(loc.indexOf(",") + 1, loc.length()));
        }

        // A local car matches on both MAC and owner; the same MAC under another owner is stored as
        // a new car.
        boolean exist = false;

        /**
         Syncing data with the locally stored cars
         */
        for (CarDataModel origCar : registeredCars) {

            //If the Car exist then break away from it and update the car
            if (origCar.getMac().equals(car.getMac()) && origCar.getOwnerId().equals(car.getOwnerId())) {

                // Firebase wins: a differing regular key, master key or name is overwritten in
                // memory and in the local database. A null local key stays null, while a null
                // local name is filled in.
                exist = true;

                // if origcar regular key is not null and not same as car object.
                // Then origcar regular key = car.getRegularKey();
                // origcar regularkey update it into local database.
                if (origCar.getRegularKey() != null && !origCar.getRegularKey().equals(car.getRegularKey())) {
                    origCar.setRegularKey(car.getRegularKey());
                    MobokeyApplication.localDbOperations.updateNewRegularKey(origCar.getMac(), car.getRegularKey());
                }
                if (origCar.getMasterKey() != null && !origCar.getMasterKey().equals(car.getMasterKey())) {
                    origCar.setMasterKey(car.getMasterKey());
                    MobokeyApplication.localDbOperations.updateNewMasterKey(origCar.getMac(), car.getMasterKey());
                }
                // if origcar carname is not null and not same as car object.
                // Then origcar name = car.getCarName();
                // origcar name update it into local database.
                if ((origCar.getCarName() != null && !origCar.getCarName().equals(car.getCarName()))) {
                    origCar.setCarName(car.getCarName());
                    MobokeyApplication.localDbOperations.updateNewName(origCar.getMac(), car.getCarName());
                }
                if (origCar.getCarName() == null) {
                    origCar.setCarName(car.getCarName());
                    MobokeyApplication.localDbOperations.updateNewName(origCar.getMac(), car.getCarName());
                }

                // Updating the users cars list
                MobokeyApplication.updateCarsList();
                // The local object replaces the parsed one, so the listener gets the fields only
                // the local copy holds.
                car = origCar;
                break;
            }
        }

        // Cars not yet held locally are stored with default mode, proximity values and access
        // level 3.
        if (!exist) {

            car.setMode("App");
            car.setProxLock("8");
            car.setProxUnlock("5");
            car.setProxStart("3");
            car.setProxStop("8");
            car.setAccessLevel(3);
            // This is to update the car locally
            MobokeyApplication.localDbOperations.storeCarData(car);

            // Updating the users cars list
            MobokeyApplication.updateCarsList();
        }

        if (car != null) {
            fetchCarListener.fetchCarResponse(4, car);
        }

    }


}
