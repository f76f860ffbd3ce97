/*
 * Exposes profile name, email and image as LiveData; assignToView fills name and email with fixed
 * values, and profileUserImage is never set in this class, so it stays null.
 */
package com.elsatec.mobokey.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UserProfileViewModel extends ViewModel {

    public MutableLiveData<String> profileUserName = new MutableLiveData<>();
    public MutableLiveData<String> profileUserEmail = new MutableLiveData<>();
    public MutableLiveData<String> profileUserImage = new MutableLiveData<>();

    public UserProfileViewModel(){

    }

    public void assignToView(){
        profileUserName.setValue("Mk Owner");
        profileUserEmail.setValue("user@mail.example");
    }


}
