/*
 * Creates a Firebase Auth email/password account, then stores the new user's profile in the
 * Realtime Database "users" node and in shared preferences. The Context passed in must implement
 * RegistrationResponseListener, and every outcome comes back as an integer code. registerUser must
 * complete before storeUserDateInDB is called, because the latter reads the uid from the
 * currentUser field that registerUser sets. Codes 1 to 5 describe account creation, and 6 means
 * the profile writes were issued.
 */
package com.elsatec.mobokey.networkCalls.registration;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.util.Constants;

public class RegisterUser {
    private Context context;

    private FirebaseDatabase database;
    private DatabaseReference DBref;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    private RegistrationResponseListener responseListener;

    public RegisterUser(Context context) {
        this.context = context;
        // Throws ClassCastException if the context does not implement
        // RegistrationResponseListener.
        responseListener=(RegistrationResponseListener) context;
        database=FirebaseDatabase.getInstance();
        mAuth=FirebaseAuth.getInstance();
        DBref=database.getReference("users");
    }

    /**
     * Returns true when a creation request was started, with the result arriving later through the
     * callback. It returns false when someone is already signed in, but still reports code 1 at
     * once, so an existing session is treated like a successful registration.
     */
    public boolean registerUser(final RegistrationDetails details) {
        currentUser=mAuth.getCurrentUser();
        if(currentUser==null) {
            mAuth.createUserWithEmailAndPassword(details.getEmail(), details.getPassword())
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                currentUser = mAuth.getCurrentUser();
                                responseListener.registrationResponse(1);
                            }else {
                                try{
                                    // Rethrowing lets the catch clauses sort failures by type.
                                    // Order matters: FirebaseAuthWeakPasswordException is a
                                    // subclass of FirebaseAuthInvalidCredentialsException, so it
                                    // must be caught first to get 2 instead of 4. The outcomes are
                                    // 3 for an email already in use and 5 for anything else.
                                    throw task.getException();
                                } catch (FirebaseAuthWeakPasswordException e){
                                    responseListener.registrationResponse(2);
                                } catch (FirebaseAuthUserCollisionException e){
                                    responseListener.registrationResponse(3);
                                } catch (FirebaseAuthInvalidCredentialsException e){
                                    responseListener.registrationResponse(4);
                                } catch (Exception e){
                                    responseListener.registrationResponse(5);
                                }
                            }
                        }
                    });
            return true;
        }else {
            currentUser=mAuth.getCurrentUser();
            responseListener.registrationResponse(1);
            return false;
        }
    }

    /**
     * The Firebase uid becomes the user key, cached in the static MobokeyApplication.userUId and
     * saved under SHARE_PREF_USER_KEY, the same preference ProfileOperations.updateNewUserName
     * reads. Email, name and number are written as separate children under users/<uid>.
     */
    public void storeUserDateInDB(RegistrationDetails details){

        details.setUserKey(currentUser.getUid());
        MobokeyApplication.userUId =details.getUserKey();
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_KEY,details.getUserKey());
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_EMAIL,details.getEmail());
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_NAME,details.getDisplayName());
        DBref.child(details.getUserKey()).child("email").setValue(details.getEmail());
        DBref.child(details.getUserKey()).child("name").setValue(details.getDisplayName());
        DBref.child(details.getUserKey()).child("number").setValue(details.getPhone());
        // The device token becomes a key under notificationTokens with value true, so one user can
        // hold a token for each device. Any exception from that write is swallowed, so code 6 is
        // still sent.
        String deviceToken= FirebaseInstanceId.getInstance().getToken();
        try {
            DBref.child(details.getUserKey()).child("notificationTokens").child(deviceToken).setValue(true);
        }catch (Exception ignored){

        }
        // Sent once the writes are issued, not once the database confirms them.
        responseListener.registrationResponse(6);
    }
}
