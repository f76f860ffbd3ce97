/*
 * Keeps the app's car image map in step with the Firebase Realtime Database. After
 * setMainContextInViewModel points it at the shared car list, funGetImagesFromFirebase clears
 * Main's shared image map, drops earlier listeners and attaches one value listener per car under
 * cars/<car key>, each writing that car's carImage string into the map. The two listener lists are
 * filled together, so index i pairs a reference with its listener, and onCleared detaches all of
 * them when the ViewModel goes away.
 */
package com.elsatec.mobokey.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends ViewModel {
    private String TAG = "MAIN_VIEW_MODEL";
    private Context mContext;


    /**
     * Once setMainContextInViewModel runs, this refers to the same list object as
     * MobokeyApplication.myCarsList, so changes made there are seen here.
     */
    private List<CarDataModel> dbCars= new ArrayList<>();
    private final List<DatabaseReference> listenedRefs = new ArrayList<>();
    private final List<ValueEventListener> carListeners = new ArrayList<>();


    public void setMainContextInViewModel(Context mContext){
        this.mContext = mContext;
        dbCars = new ArrayList<>();
        dbCars = MobokeyApplication.myCarsList;
    }




    public void funGetImagesFromFirebase(String key) {
        // Cleared before the listeners are attached again, so cars no longer in the list leave no
        // stale image entries; entries come back as each listener's first callback fires.
        Main.mapCarImagesListWithId.clear();
        removeCarListeners();
        if (dbCars != null && dbCars.size()>0) {
            for (CarDataModel car : dbCars) {
                try {
                    DatabaseReference carRef = FirebaseDatabase.getInstance().getReference().child("cars").child(car.getKey());
                    // A value listener stays attached, so every later change to the car's node
                    // writes the map again. Each call to this method first removes the listeners
                    // attached by the previous call.
                    ValueEventListener listener = carRef.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // Cars without a carImage child get no map entry.
                            if (snapshot.child("carImage").exists()) {
                                if (Main.mapCarImagesListWithId!=null) {
                                    Main.mapCarImagesListWithId.put(car.getKey(), snapshot.child("carImage").getValue().toString());
                                }
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                            Log.i(TAG, "Car Images : not found "+error.getMessage());
                        }
                    });
                    listenedRefs.add(carRef);
                    carListeners.add(listener);
                } catch (Exception e) {
                    Log.i(TAG, "Firebase : " + e.getMessage());
                }
            }
        }else{
            Log.i(TAG, "No Images Found: ");
        }
    }

    /**
     * Relies on listenedRefs and carListeners having equal length, since each pair is added in the
     * same step of the loop.
     */
    private void removeCarListeners() {
        for (int i = 0; i < listenedRefs.size(); i++) {
            listenedRefs.get(i).removeEventListener(carListeners.get(i));
        }
        listenedRefs.clear();
        carListeners.clear();
    }

    @Override
    protected void onCleared() {
        removeCarListeners();
        super.onCleared();
    }

}
