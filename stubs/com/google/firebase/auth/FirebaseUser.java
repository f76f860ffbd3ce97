// Stand-in for Firebase Authentication's FirebaseUser (not served): an account of the in-memory
// sign-in service in FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private final String email;
    String password;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Succeeds when the credential holds this account's e-mail and password.
     */
    public Task<Void> reauthenticate(AuthCredential credential) {
        if (!email.equalsIgnoreCase(credential.email.trim())) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                    "The supplied credentials do not correspond to the previously signed in user."));
        }
        if (!password.equals(credential.password)) {
            return Tasks.forException(FirebaseAuth.wrongPassword());
        }
        return Tasks.forResult(null);
    }

    /**
     * Sets a new password; fails with FirebaseAuthWeakPasswordException below 6 characters.
     */
    public Task<Void> updatePassword(String newPassword) {
        if (newPassword == null || newPassword.length() < 6) {
            return Tasks.forException(FirebaseAuth.weakPassword());
        }
        password = newPassword;
        return Tasks.forResult(null);
    }
}
