package com.elsatec.mobokey.networkCalls.login;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.util.Constants;

/**
 * Signs in with a Firebase e-mail account and sends password reset e-mails. The context must
 * implement UserLoginResponseListener.
 */
public class UserLogin {
    private Context context;

    private FirebaseDatabase database;
    private DatabaseReference DBref;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    private UserLoginResponseListener responseListener;

    public UserLogin(Context context) {
        this.context = context;
        responseListener = (UserLoginResponseListener) context;
        database = FirebaseDatabase.getInstance();
        mAuth = FirebaseAuth.getInstance();
        DBref = database.getReference("users");
    }

    /**
     * Code 1 comes after the user is stored (see storeUserData); 2 unknown e-mail, 3 wrong
     * password, 4 any other failure.
     */
    public void Login(final String email, String password) {
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            currentUser = mAuth.getCurrentUser();
                            storeUserData(email);
                        } else {
                            // Rethrowing lets the catch clauses map the exception type to a code.
                            try {
                                throw task.getException();
                            } catch (FirebaseAuthInvalidUserException e) {
                                responseListener.userLoginResponse(2);
                            } catch (FirebaseAuthInvalidCredentialsException e) {
                                responseListener.userLoginResponse(3);
                            } catch (Exception e) {
                                responseListener.userLoginResponse(4);
                            }
                        }
                    }
                });
    }

    /**
     * Stores the uid, e-mail and name as a sign-up does, so that the next start recognises the
     * user. The name is read from users/<uid>/name; code 1 follows even if it can't be read.
     */
    private void storeUserData(String email) {
        String userKey = currentUser.getUid();
        MobokeyApplication.userUId = userKey;
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_KEY, userKey);
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_EMAIL, email);
        DBref.child(userKey).child("name").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_NAME, dataSnapshot.getValue().toString());
                }
                responseListener.userLoginResponse(1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                responseListener.userLoginResponse(1);
            }
        });
    }

    /**
     * Code 5 once the reset e-mail is sent, 4 if it could not be sent.
     */
    public void forgetPasswordCall(String email) {
        mAuth.sendPasswordResetEmail(email)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            responseListener.userLoginResponse(5);
                        } else {
                            responseListener.userLoginResponse(4);
                        }
                    }
                });
    }
}
