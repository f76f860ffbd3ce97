// Stand-in for Firebase Realtime Database (not served, and its servers can't be had): an in-memory
// tree, one per process (LocalTree), that every reference reads and writes, so what one screen
// writes another reads back. Value listeners are called on the main thread.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * The root of the tree.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }

    /**
     * The location at a '/'-separated path from the root, e.g. "users/uid/myCars".
     */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
