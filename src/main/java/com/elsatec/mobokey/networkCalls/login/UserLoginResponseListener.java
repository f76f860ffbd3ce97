package com.elsatec.mobokey.networkCalls.login;

/**
 * Codes: 1 signed in; 2 no account for the e-mail; 3 wrong password; 4 any other failure;
 * 5 password reset e-mail sent.
 */
public interface UserLoginResponseListener {
    void userLoginResponse(int response);
}
