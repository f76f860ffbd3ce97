// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (not served):
// FirebaseAuth raises it for a malformed e-mail or a wrong password.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {

    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
