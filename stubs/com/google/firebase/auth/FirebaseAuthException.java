// Stand-in for Firebase Authentication's FirebaseAuthException (not served): the base of the
// failures the in-memory sign-in service in FirebaseAuth reports.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    /**
     * The failure's code, e.g. "ERROR_WRONG_PASSWORD".
     */
    public String getErrorCode() {
        return errorCode;
    }
}
