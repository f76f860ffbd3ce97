package com.elsatec.mobokey.ResponseListener;

public interface UserProfileResponseListener {
    /**
     * The what code's meanings are not defined here; feed name, date and time arrive as plain
     * strings.
     */
    void sendResponseToUserProfile(int what,String feedName,String feedDate,String feedTime);
}
