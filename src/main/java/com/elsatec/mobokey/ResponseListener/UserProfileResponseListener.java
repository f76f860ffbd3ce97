package com.elsatec.mobokey.ResponseListener;

public interface UserProfileResponseListener {
    /**
     * The what code's meanings are not defined here; the name, the email and the image URL or an
     * error message arrive as plain strings.
     */
    void sendResponseToUserProfile(int what,String name,String email,String imageUrlOrMessage);
}
