// Stand-in for Firebase Authentication's AuthCredential (not served): an e-mail and password, as
// made by EmailAuthProvider.getCredential.
package com.google.firebase.auth;

public class AuthCredential {

    final String email;
    final String password;

    AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
