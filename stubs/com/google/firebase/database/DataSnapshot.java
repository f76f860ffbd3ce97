// Stand-in for Firebase Realtime Database's DataSnapshot (not served): a copy of the data at a
// location of the in-memory tree (LocalTree), taken when the listener was due.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    // A String, Boolean, Long or Double; a map of children in their order; or null for no data.
    private final Object data;

    DataSnapshot(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    /**
     * The last part of the location's path, or null at the root.
     */
    public String getKey() {
        return key;
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * The data at a '/'-separated path below this one; empty where there is none.
     */
    public DataSnapshot child(String path) {
        Object node = data;
        String childKey = key;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            childKey = segment;
        }
        return new DataSnapshot(childKey, node);
    }

    /**
     * The children in key order, or in the query's order.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * A String, Boolean, Long or Double; a Map of the children's values; or null for no data.
     */
    public Object getValue() {
        return plain(data);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            map.put((String) entry.getKey(), plain(entry.getValue()));
        }
        return map;
    }
}
