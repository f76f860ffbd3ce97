/*
 * Callback through which UpdateCarDetails reports each car operation's outcome.
 */
package com.elsatec.mobokey.networkCalls.carDetails;

import com.elsatec.mobokey.models.CarDataModel;

public interface CarDetailsResponseListener {
    /**
     * Status 0 to 9 names the operation; str holds a location, MAC or end time, otherwise empty.
     */
    void carDetailsResponse(int status, CarDataModel carDataModel, String str);
}
