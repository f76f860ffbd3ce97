// Stand-in for Firebase Realtime Database's DatabaseError (not served): the error codes the app
// reads. The in-memory tree (LocalTree) raises none.
package com.google.firebase.database;

public class DatabaseError {

    public static final int PERMISSION_DENIED = -3;
    public static final int NETWORK_ERROR = -24;

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
