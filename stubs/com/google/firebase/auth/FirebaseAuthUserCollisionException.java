// Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (not served):
// FirebaseAuth raises it for an e-mail that already has an account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
