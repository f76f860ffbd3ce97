// Stand-in for the Firebase Realtime Database server (not served): the one in-memory tree of this
// process, with the value listeners attached to it. Nodes are maps in key order; leaves are
// String, Boolean, Long or Double. Listeners are called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Pattern;

final class LocalTree {

    private static final Pattern INT_KEY = Pattern.compile("0|-?[1-9][0-9]{0,9}");

    // Keys that are 32-bit integers come first, in numeric order, then the others as strings.
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ai = intKey(a);
        Integer bi = intKey(b);
        if (ai != null && bi != null) {
            return Integer.compare(ai, bi);
        }
        if (ai != null || bi != null) {
            return ai != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    // Children's values: none first, then false, true, numbers, strings, and nodes last.
    private static final Comparator<Object> VALUE_ORDER = (a, b) -> {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    };

    private static final TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private static final List<Registration> registrations = new ArrayList<>();

    // A value listener that stays attached.
    private static final class Registration {
        final Query query;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private LocalTree() {
    }

    /**
     * Calls the listener with the query's current data; unless once, also again each time a write
     * changes that data.
     */
    static synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        if (!once) {
            registrations.add(new Registration(query, listener));
        }
        deliver(listener, snapshot(query));
    }

    static synchronized void unlisten(ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    /**
     * Stores value at path (null removes it), then calls the listeners whose data changed.
     */
    static synchronized void write(List<String> path, Object value) {
        Object leaf = leaf(value);
        List<Registration> affected = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            if (related(registration.query.path, path)) {
                affected.add(registration);
                before.add(read(registration.query));
            }
        }
        if (path.isEmpty()) {
            if (leaf != null) {
                throw new IllegalArgumentException("Only a child of the root can hold a value");
            }
            root.clear();
        } else {
            put(root, path, 0, leaf);
        }
        for (int i = 0; i < affected.size(); i++) {
            Query query = affected.get(i).query;
            if (!Objects.equals(before.get(i), read(query))) {
                deliver(affected.get(i).listener, snapshot(query));
            }
        }
    }

    private static void deliver(ValueEventListener listener, DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private static DataSnapshot snapshot(Query query) {
        String key = query.path.isEmpty() ? null : query.path.get(query.path.size() - 1);
        return new DataSnapshot(key, read(query));
    }

    // A copy of the data the query sees: for an ordered or ranged query, the matching children in
    // the query's order, or null when none match.
    private static Object read(Query query) {
        Object node = root;
        for (String segment : query.path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        node = copy(node);
        boolean ordered = query.orderByKey || query.orderByChild != null
                || query.start != null || query.end != null;
        if (!ordered || !(node instanceof Map)) {
            return node;
        }
        @SuppressWarnings("unchecked")
        List<Map.Entry<String, Object>> children =
                new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (query.orderByChild != null) {
            // A stable sort: equal values stay in key order.
            children.sort((a, b) -> VALUE_ORDER.compare(
                    childValue(a.getValue(), query.orderByChild),
                    childValue(b.getValue(), query.orderByChild)));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            if (inRange(query, child.getKey(), child.getValue())) {
                result.put(child.getKey(), child.getValue());
            }
        }
        return result.isEmpty() ? null : result;
    }

    private static boolean inRange(Query query, String key, Object value) {
        if (query.orderByChild != null) {
            Object orderValue = childValue(value, query.orderByChild);
            return (query.start == null || VALUE_ORDER.compare(orderValue, query.start) >= 0)
                    && (query.end == null || VALUE_ORDER.compare(orderValue, query.end) <= 0);
        }
        return (query.start == null || KEY_ORDER.compare(key, query.start) >= 0)
                && (query.end == null || KEY_ORDER.compare(key, query.end) <= 0);
    }

    // The value at a '/'-separated path below node, or null.
    private static Object childValue(Object node, String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            }
        }
        return node;
    }

    // Sets or removes the value at path below node; nodes left empty are removed.
    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> node, List<String> path, int index, Object value) {
        String key = path.get(index);
        if (index == path.size() - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (value == null) {
                return;
            }
            child = new TreeMap<String, Object>(KEY_ORDER);
            node.put(key, child);
        }
        Map<String, Object> childNode = (Map<String, Object>) child;
        put(childNode, path, index + 1, value);
        if (childNode.isEmpty()) {
            node.remove(key);
        }
    }

    // The stored form of a written value: whole numbers become Long, other numbers Double.
    private static Object leaf(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            double number = ((Number) value).doubleValue();
            boolean whole = number == Math.rint(number) && Math.abs(number) < 9.2e18;
            return whole ? (Object) (long) number : (Object) number;
        }
        throw new IllegalArgumentException("Can't store a " + value.getClass().getName()
                + ": only String, Boolean, numbers and null");
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    // True when one path lies at or below the other.
    private static boolean related(List<String> a, List<String> b) {
        int common = Math.min(a.size(), b.size());
        return a.subList(0, common).equals(b.subList(0, common));
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        return value instanceof String ? 4 : 5;
    }

    private static Integer intKey(String key) {
        if (!INT_KEY.matcher(key).matches()) {
            return null;
        }
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
