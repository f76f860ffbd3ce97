/*
 * Callback interface whose single method, SuccessfullyUploaded, takes no arguments and returns
 * nothing.
 */
package com.elsatec.mobokey.ResponseListener;

public interface ImageUploadedSuccessfully {
    void SuccessfullyUploaded();
}
