// Stand-in for dhaval2404's ImagePicker (not served): start() hands on to Android's image pick
// intent, and the chosen image's Uri comes back to the caller's onActivityResult as the result
// intent's data. Nothing is cropped or compressed.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImagePicker {

    // The request code the library uses.
    private static final int REQUEST_CODE = 2404;

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(null, fragment);
    }

    public static final class Builder {

        // Exactly one of the two is set; the result goes back to it.
        private final Activity activity;

        private final Fragment fragment;

        private Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        /**
         * Accepted and ignored: the picked image is handed back as it is.
         */
        public Builder compress(int maxSizeKb) {
            return this;
        }

        /**
         * Accepted and ignored: the picked image is handed back as it is.
         */
        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CODE);
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }
}
