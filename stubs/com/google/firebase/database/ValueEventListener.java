// Stand-in for Firebase Realtime Database's ValueEventListener (not served): called with the data
// at a location of the in-memory tree (LocalTree), on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    /**
     * Never called by the in-memory tree: it refuses no read.
     */
    void onCancelled(DatabaseError error);
}
