/*
 * Callback through which SearchUser reports 1 for a found user and 0 otherwise.
 */
package com.elsatec.mobokey.networkCalls.search;

public interface SearchUserResponseListener {
    void searchUserResponse(int responseCode);
}
