// Stand-in for Firebase Storage's StorageReference (not served): a path in the store. putFile
// copies the file's bytes under the app's cache dir; getDownloadUrl gives the copy's file: Uri.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StorageReference {

    // Uploaded path -> file: Uri of its copy.
    private static final Map<String, Uri> stored = new ConcurrentHashMap<>();

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /**
     * The location at a '/'-separated path below this one.
     */
    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.append(childPath.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(childPath.toString());
    }

    /**
     * Reads the bytes behind uri through the app's ContentResolver and stores them here. The
     * returned task reports progress and then success (or failure) on the main thread.
     */
    public UploadTask putFile(Uri uri) {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            File copy = new File(context.getCacheDir(), "storage/" + path);
            copy.getParentFile().mkdirs();
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    throw new FileNotFoundException("Can't read " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            stored.put(path, Uri.fromFile(copy));
            return new UploadTask(copy.length(), null);
        } catch (Exception e) {
            return new UploadTask(0, e);
        }
    }

    /**
     * The URL that loads what was stored here; fails when nothing was.
     */
    public Task<Uri> getDownloadUrl() {
        Uri uri = stored.get(path);
        if (uri == null) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(uri);
    }
}
