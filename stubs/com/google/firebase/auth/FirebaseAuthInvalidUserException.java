// Stand-in for Firebase Authentication's FirebaseAuthInvalidUserException (not served):
// FirebaseAuth raises it for an e-mail without an account (sign-in, password reset), and
// FirebaseUser.reauthenticate for another account's e-mail.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {

    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
