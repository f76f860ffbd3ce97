/*
 * Callback that receives the time string GetTime reports, fresh or previously stored.
 */
package com.elsatec.mobokey.networkCalls.timeCall;

public interface TimeResponseListener {
    void timeResponseCallback(String currentTime);
}
