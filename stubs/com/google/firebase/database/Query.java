// Stand-in for Firebase Realtime Database's Query (not served): a location of the in-memory tree
// (LocalTree) with an optional order (by key or by a child's value) and range (startAt, endAt,
// equalTo), read through value listeners.
package com.google.firebase.database;

import java.util.List;

public class Query {

    final List<String> path;
    final boolean orderByKey;
    // The child whose value orders the children, or null.
    final String orderByChild;
    // The range bounds, or null for none.
    final String start;
    final String end;

    Query(List<String> path, boolean orderByKey, String orderByChild, String start, String end) {
        this.path = path;
        this.orderByKey = orderByKey;
        this.orderByChild = orderByChild;
        this.start = start;
        this.end = end;
    }

    public Query orderByKey() {
        return new Query(path, true, null, start, end);
    }

    public Query orderByChild(String path) {
        return new Query(this.path, false, path, start, end);
    }

    /**
     * Keeps the children whose order value is at least value.
     */
    public Query startAt(String value) {
        return new Query(path, orderByKey, orderByChild, value, end);
    }

    /**
     * Keeps the children whose order value is at most value.
     */
    public Query endAt(String value) {
        return new Query(path, orderByKey, orderByChild, start, value);
    }

    public Query equalTo(String value) {
        return new Query(path, orderByKey, orderByChild, value, value);
    }

    /**
     * Calls the listener now with the current data, and again on each change of it. It stays
     * attached.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalTree.listen(this, listener, false);
        return listener;
    }

    /**
     * Detaches a listener that addValueEventListener attached.
     */
    public void removeEventListener(ValueEventListener listener) {
        LocalTree.unlisten(listener);
    }

    /**
     * Calls the listener once with the current data.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        LocalTree.listen(this, listener, true);
    }
}
