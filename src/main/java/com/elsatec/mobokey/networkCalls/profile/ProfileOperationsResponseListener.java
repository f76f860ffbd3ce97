/*
 * Callback through which ProfileOperations reports each profile result as an integer code.
 */
package com.elsatec.mobokey.networkCalls.profile;

public interface ProfileOperationsResponseListener {
    void profileOperationResponse(int responseCode);
}
