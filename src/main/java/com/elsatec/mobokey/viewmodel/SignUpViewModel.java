/*
 * Holds the sign-up form's four text fields as LiveData; setSignUpValue updates all of them
 * together so observers see the new values.
 */
package com.elsatec.mobokey.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SignUpViewModel extends ViewModel {
    public MutableLiveData<String> signUpName = new MutableLiveData<>();
    public MutableLiveData<String> signUpEmail = new MutableLiveData<>();
    public MutableLiveData<String> signUpPassword = new MutableLiveData<>();
    public MutableLiveData<String> signUpPhoneNumber = new MutableLiveData<>();


    /**
     * setValue throws if called off the main thread, and observers of each field are notified in
     * the order the fields are set.
     */
    public void setSignUpValue(String signUpName, String signUpEmail, String signUpPassword, String signUpPhoneNumber ){
        this.signUpName.setValue(signUpName);
        this.signUpEmail.setValue(signUpEmail);
        this.signUpPassword.setValue(signUpPassword);
        this.signUpPhoneNumber.setValue(signUpPhoneNumber);
    }

}
