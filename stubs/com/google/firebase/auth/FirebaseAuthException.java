// Stand-in for Firebase Authentication's FirebaseAuthException (not served): the base of the
// failures the in-memory sign-in service in FirebaseAuth reports.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(errorCode + ": " + detailMessage);
    }
}
