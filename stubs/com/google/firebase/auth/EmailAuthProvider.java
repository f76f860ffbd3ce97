// Stand-in for Firebase Authentication's EmailAuthProvider (not served): makes the credential
// that FirebaseUser.reauthenticate checks.
package com.google.firebase.auth;

public class EmailAuthProvider {

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(email, password);
    }
}
