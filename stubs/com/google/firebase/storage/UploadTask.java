// Stand-in for Firebase Storage's UploadTask (not served): the upload made by
// StorageReference.putFile, which has already stored the bytes. It reports on the main thread
// once the caller has added its listeners.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask(long bytes, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                fail(error);
            } else {
                succeed(new TaskSnapshot(bytes));
            }
        });
    }

    /**
     * The state of the upload: here always all of it.
     */
    public class TaskSnapshot {

        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
