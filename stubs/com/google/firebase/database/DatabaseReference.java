// Stand-in for Firebase Realtime Database's DatabaseReference (not served): a location of the
// in-memory tree (LocalTree) that can be written, removed and listened to.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

    // The characters of push keys, in ascending order.
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom random = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandomChars = new int[12];

    DatabaseReference(List<String> path) {
        super(path, false, null, null, null);
    }

    /**
     * The location at a '/'-separated path below this one.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(Collections.unmodifiableList(childPath));
    }

    /**
     * A child location under a new unique key; keys made later sort after earlier ones.
     */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /**
     * The last part of the path, or null at the root.
     */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Stores a String, a Boolean or a number here, replacing what was here; null removes it.
     * Listeners of the changed data are called on the main thread.
     */
    public Task<Void> setValue(Object value) {
        LocalTree.write(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    // 8 characters of the time in milliseconds, then 12 random ones. Within one millisecond the
    // random part of the previous key is counted up by one, so keys stay in order.
    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now <= lastPushTime;
        if (sameTime) {
            now = lastPushTime;
            int i = 11;
            while (i >= 0 && lastRandomChars[i] == 63) {
                lastRandomChars[i] = 0;
                i--;
            }
            if (i < 0) {
                now++;
            } else {
                lastRandomChars[i]++;
            }
        } else {
            for (int i = 0; i < 12; i++) {
                lastRandomChars[i] = random.nextInt(64);
            }
        }
        lastPushTime = now;
        char[] timeChars = new char[8];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            timeChars[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        StringBuilder key = new StringBuilder(new String(timeChars));
        for (int randomChar : lastRandomChars) {
            key.append(PUSH_CHARS.charAt(randomChar));
        }
        return key.toString();
    }
}
