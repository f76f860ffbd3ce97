/*
 * Handles profile actions for the signed-in Firebase account: sign-out, renaming the user in the
 * Realtime Database "users" node, re-authentication and password change. The constructor casts the
 * given Context to ProfileOperationsResponseListener, so the context must implement that
 * interface. Each outcome is reported through profileOperationResponse as an integer code rather
 * than returned. The currentUser field is captured at construction, and only logout refreshes it,
 * so the other methods act on whoever was signed in when this object was made. Codes 0 and 1 come
 * from sign-out, 2 and 3 from renaming, 4 and 5 from re-authentication, and 6 and 7 from password
 * change.
 */
package com.elsatec.mobokey.networkCalls.profile;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.util.Constants;

public class ProfileOperations {
    private final Context context;

    private FirebaseDatabase database;
    private DatabaseReference DBref;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    private ProfileOperationsResponseListener responseListener;

    private String email,password;
    /**
     * Counts sign-outs seen by authStateListener so that it reports code 1 at most once per
     * instance.
     */
    private int logOutCount=0;

    public ProfileOperations(Context context){
        this.context=context;
        // Throws ClassCastException here if the context does not implement
        // ProfileOperationsResponseListener.
        responseListener=(ProfileOperationsResponseListener)context;
        database=FirebaseDatabase.getInstance();
        mAuth=FirebaseAuth.getInstance();
        DBref=database.getReference("users");
        currentUser=mAuth.getCurrentUser();
    }

    public boolean isLoggedIn() {
        if(currentUser!=null){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Re-reads the current user first, so a sign-out done elsewhere after construction is noticed;
     * it reports 1 and returns true when a user was signed out, or reports 0 and returns false
     * when nobody was signed in.
     */
    public boolean logout(){
        currentUser=mAuth.getCurrentUser();
        if (currentUser!=null){
            mAuth.signOut();
            currentUser=null;
            responseListener.profileOperationResponse(1);
            return true;
        }else {
            responseListener.profileOperationResponse(0);
            return false;
        }
    }

    public void updateNewUserName(String newUserName){
        if(currentUser!=null) {
            // "0" is the fallback when no user key was saved; in that case nothing is written and
            // no code is reported at all.
            String userKey = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_KEY,"0");
            if(!userKey.equals("0")) {
                DBref.child(userKey).child("name").setValue(newUserName);
                // Code 2 is sent as soon as the write is issued, without waiting for the database
                // to confirm it.
                responseListener.profileOperationResponse(2);
                MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_NAME,newUserName);
            }
        }else {
            responseListener.profileOperationResponse(3);
        }
    }

    /**
     * When Firebase reports an auth change that leaves no user, this sends code 1 the first time
     * only, because logOutCount becomes 1 afterward.
     */
    FirebaseAuth.AuthStateListener authStateListener=new FirebaseAuth.AuthStateListener() {
        @Override
        public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
            if(firebaseAuth.getCurrentUser()==null&&logOutCount==0){
                Log.i("MAIN_", "logout: Times ");
                responseListener.profileOperationResponse(1);
                logOutCount++;
            }
        }
    };

    /**
     * Re-authenticates with the stored account email and the given password: code 5 on success, 4
     * on failure, and no callback when no user was signed in.
     */
    public void verifyPassword(String password){
        if(currentUser!=null) {
            AuthCredential authCredential = EmailAuthProvider.getCredential(currentUser.getEmail(), password);
            currentUser.reauthenticate(authCredential).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        responseListener.profileOperationResponse(5);
                    } else {
                        responseListener.profileOperationResponse(4);
                    }
                }
            });
        }
    }

    /**
     * Reports 7 when the password update succeeds and 6 when it fails.
     */
    public void changePassword(String newPassword){
        currentUser.updatePassword(newPassword).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if(task.isSuccessful()){
                    responseListener.profileOperationResponse(7);
                }else {
                    responseListener.profileOperationResponse(6);
                }
            }
        });
    }




}
