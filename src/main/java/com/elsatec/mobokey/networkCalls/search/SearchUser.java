/*
 * Looks up a user in the Realtime Database "users" node by exact email and keeps the match in a
 * single ContactsModel. searchUserByEmail reports 1 or 0 through the SearchUserResponseListener
 * that the Context must implement. After a 1, the caller reads the parsed key, email and name with
 * provideSearchedUser. The same model instance is reused for every search and is only written on a
 * hit, so after a miss it still holds the previous result.
 */
package com.elsatec.mobokey.networkCalls.search;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elsatec.mobokey.models.ContactsModel;

public class SearchUser {
    private Context context;
    private FirebaseDatabase database;
    private DatabaseReference DBref;
    private  FirebaseAuth mAuth;
    private FirebaseUser  currentUser;
    private SearchUserResponseListener searchUserResponseListener;
    private ContactsModel userDataModel;

    public SearchUser(Context context){
        this.context=context;
        searchUserResponseListener =(SearchUserResponseListener)context;

        database=FirebaseDatabase.getInstance();
        mAuth=FirebaseAuth.getInstance();
        DBref=database.getReference("users");
        userDataModel =new ContactsModel();
    }

    public void searchUserByEmail(String searchText){
        currentUser=mAuth.getCurrentUser();
        if(currentUser!=null) {
            // Using the same value for startAt and endAt on the email child gives an exact match.
            // The single-value read returns all matching users as children keyed by user key.
            DBref.orderByChild("email").startAt(searchText).endAt(searchText).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A null value means no user has that email.
                    if (dataSnapshot.getValue() != null) {
                        parseUserDate(dataSnapshot);
                        searchUserResponseListener.searchUserResponse(1);
                    } else {
                        searchUserResponseListener.searchUserResponse(0);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A cancelled or denied query is reported as 0, the same code as not found.
                    searchUserResponseListener.searchUserResponse(0);
                }
            });
        }else {
            searchUserResponseListener.searchUserResponse(0);
        }
    }

    /**
     * Takes the key from each matching user and the email and name among its children. If several
     * users match, each one overwrites the last, so the model ends with the last child's values.
     * Concatenating with "" turns a null value into "null".
     */
    private void parseUserDate(DataSnapshot dataSnapshot) {
        for(DataSnapshot snapshot : dataSnapshot.getChildren()) {
            userDataModel.setKey(""+snapshot.getKey());
            for(DataSnapshot snapshot1 : snapshot.getChildren()){
                if(snapshot1.getKey().equals("email")){
                    userDataModel.setEmail(""+snapshot1.getValue());
                }
                if (snapshot1.getKey().equals("name")){
                    userDataModel.setName(""+snapshot1.getValue());
                }
            }
        }
    }

    /**
     * Returns the shared instance itself, which the next successful search changes.
     */
    public ContactsModel provideSearchedUser() {
        return userDataModel;
    }
}
