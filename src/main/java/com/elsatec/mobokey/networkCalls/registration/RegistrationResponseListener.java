/*
 * Callback through which RegisterUser reports registration and profile-storage results as integer
 * codes.
 */
package com.elsatec.mobokey.networkCalls.registration;

public interface RegistrationResponseListener {
    void registrationResponse(int responseCode);
}
