/*
 * Callback interface passing one int code through OperationToUserListener; the codes aren't
 * defined here.
 */
package com.elsatec.mobokey.ResponseListener;

public interface ProfileOperationsToUserProfileResponseListener {
    void OperationToUserListener(int what);
}
