// Stand-in for Firebase Storage's OnProgressListener (not served): called with a transfer's state
// on the main thread.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}
