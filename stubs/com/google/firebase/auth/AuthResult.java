// Stand-in for Firebase Authentication's AuthResult (not served): the result of a sign-up or
// sign-in in FirebaseAuth.
package com.google.firebase.auth;

public interface AuthResult {
}
