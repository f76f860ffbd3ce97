// Stand-in for Firebase Authentication's FirebaseAuthWeakPasswordException (not served):
// FirebaseAuth raises it for a password shorter than 6 characters.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {

    public FirebaseAuthWeakPasswordException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
