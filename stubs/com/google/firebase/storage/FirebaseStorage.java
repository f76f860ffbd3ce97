// Stand-in for Firebase Storage (not served, and its servers can't be had): keeps uploaded files in
// this process as copies under the app's cache dir and hands out file: URLs that load them back.
package com.google.firebase.storage;

public class FirebaseStorage {

    private static final FirebaseStorage instance = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /**
     * The root of the store.
     */
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
