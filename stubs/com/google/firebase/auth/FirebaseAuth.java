// Stand-in for Firebase Authentication (not served, and its servers can't be had): a sign-in
// service that keeps each account's e-mail, password and uid in memory in this process, checks
// them and fails with the exceptions the real service raises. Results come back as play-services
// Tasks, whose listeners run on the main thread.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String UID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();
    // Accounts by lower-cased e-mail.
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    /**
     * Called when the signed-in user changes.
     */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * The signed-in user, or null.
     */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Creates the account and signs it in. Fails on a malformed e-mail, a password shorter than
     * 6 characters or an e-mail that already has an account.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!isEmail(email)) {
            return Tasks.forException(invalidEmail());
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(weakPassword());
        }
        String key = email.trim().toLowerCase();
        if (accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), key, password);
        accounts.put(key, user);
        currentUser = user;
        return Tasks.forResult(new AuthResult() { });
    }

    /**
     * Signs the account in. Fails with FirebaseAuthInvalidUserException for an unknown e-mail and
     * with FirebaseAuthInvalidCredentialsException for a malformed e-mail or a wrong password.
     */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!isEmail(email)) {
            return Tasks.forException(invalidEmail());
        }
        FirebaseUser user = accounts.get(email.trim().toLowerCase());
        if (user == null) {
            return Tasks.forException(userNotFound());
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(wrongPassword());
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult() { });
    }

    /**
     * Succeeds for a known e-mail (no mail is sent here); fails like signInWithEmailAndPassword
     * for a malformed or unknown one.
     */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!isEmail(email)) {
            return Tasks.forException(invalidEmail());
        }
        if (!accounts.containsKey(email.trim().toLowerCase())) {
            return Tasks.forException(userNotFound());
        }
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    // A random 28-character uid that no account has yet.
    private String newUid() {
        while (true) {
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 28; i++) {
                uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
            }
            boolean taken = false;
            for (FirebaseUser user : accounts.values()) {
                taken |= user.getUid().contentEquals(uid);
            }
            if (!taken) {
                return uid.toString();
            }
        }
    }

    private static FirebaseAuthInvalidCredentialsException invalidEmail() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                "The email address is badly formatted.");
    }

    static FirebaseAuthInvalidCredentialsException wrongPassword() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password.");
    }

    static FirebaseAuthWeakPasswordException weakPassword() {
        return new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least 6 characters ]");
    }

    private static FirebaseAuthInvalidUserException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }
}
