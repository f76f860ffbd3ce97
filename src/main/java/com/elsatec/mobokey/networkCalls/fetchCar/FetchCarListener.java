/*
 * Callback through which CarFetch reports each Firebase fetch result by status code.
 */
package com.elsatec.mobokey.networkCalls.fetchCar;

import com.elsatec.mobokey.models.CarDataModel;

public interface FetchCarListener {
    /**
     * Status 1 is one car, 2 keys loaded, 3 failure or nothing found, 4 a synced car, 5 a name;
     * the car is null except for 1 and 4.
     */
    void fetchCarResponse(int status, CarDataModel carDataModel);
}
