/*
 * Lets the user choose a person to share a car with, either by tapping a contact saved in the
 * local database or by searching an email address, and then opens ShareCarDetails with that
 * person's key. A ViewFlipper switches panels: a found user's name, email and picture appear on
 * child 1, and error text appears on child 2 or 3. The search runs through SearchUser, which
 * reports back through searchUserResponse. A result of 1 loads the found user and 0 shows an
 * invite dialog. searchedContactModel is filled by a list tap or a search result and is read by
 * the Share button. The static MobokeyApplication.fromEmergencyShare flag decides whether the car
 * key is forwarded.
 */
package com.elsatec.mobokey.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.adapters.ContactsListAdapter;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ContactsModel;
import com.elsatec.mobokey.networkCalls.search.SearchUser;
import com.elsatec.mobokey.networkCalls.search.SearchUserResponseListener;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.SmartDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the listener so SearchUser can call searchUserResponse when a search ends.
 */
public class ShareMyCar extends AppCompatActivity implements SearchUserResponseListener {
    private List<ContactsModel> contactsList;
    private ContactsListAdapter adapter;
    private SmartDialogBuilder smartDialogBuilder;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    private SearchUser searchUser;
    /**
     * The contact currently on screen. It stays null until a list tap or a found search sets it,
     * and btnShareCarClick reads it.
     */
    private ContactsModel searchedContactModel;
    /**
     * userMail keeps the last address typed into the search box and is later used as the invite
     * recipient.
     */
    private String carUid, userMail, OwnerName;
    private View rootView;
    private CarDataModel carProfileData;
    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.backToSearch)
    ImageView backPress;
    @BindView(R.id.share_car_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.seacrh_user_email)
    EditText email;
    @BindView(R.id.btn_search_user)
    Button btn_search;
    @BindView(R.id.searched_user_pic)
    ImageView userPic;
    @BindView(R.id.searched_user_email)
    TextView searchedUserEmail;
    @BindView(R.id.searched_user_name)
    TextView searchedUserName;
    @BindView(R.id.btn_share_car_share)
    Button btnShareCar;
    @BindView(R.id.btn_share_car_cancle)
    Button btnShareCarCancle;
    @BindView(R.id.contactsListView)
    ListView listViewContacts;
    @BindView(R.id.shareMyCarErrorTv)
    TextView tv_error;
    @BindView(R.id.layout_search_user)
    LinearLayout srchLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_my_car_activity);
        // Binding must come before init, because init and the list listener below use the toolbar,
        // backPress and the list view.
        ButterKnife.bind(this);
        init();
        listViewContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // position is used as an index into contactsList. The contact is then shown with
                // its Share button, as a searched user is.
                searchedContactModel = contactsList.get(position);
                setUserDataInProfile();
                viewFlipper.setDisplayedChild(1);
            }
        });
    }

    private void init() {
        // The intent extras must be non-null and carry a "carProfile" parcelable; the car key used
        // for sharing comes from it.
        carProfileData = getIntent().getExtras().getParcelable("carProfile");
        // Clears the static emergency flag each time the screen opens, so an earlier emergency
        // flow doesn't change where btnShareCarClick sends the user.
        MobokeyApplication.fromEmergencyShare = false;
        MobokeyApplication.setStatusNavigationBar(this);


        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        backPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        carUid = getIntent().getExtras().getString("carUid");
        // carUid ends up as the car profile's key, replacing the "carUid" extra read on the line
        // before.
        carUid = carProfileData.getKey();
        contactsList = new ArrayList<>();
        smartDialogBuilder = new SmartDialogBuilder(ShareMyCar.this);
        // contactsList is replaced by whatever the local database returns, which may be null.
        fetchContacts();//fetch Contacts from local
        searchUser = new SearchUser(ShareMyCar.this);
    }


    private void fetchContacts() {
        // The result may be null or empty. The list shows the contacts only when at least one
        // exists.
        contactsList = MobokeyApplication.localDbOperations.getAllContacts();
        if (contactsList != null) {
            if (!contactsList.isEmpty()) {
                adapter = new ContactsListAdapter(contactsList, ShareMyCar.this);
                listViewContacts.setAdapter(adapter);
            }
        }
    }

    //if user found using email or in local db then his data will be warped in view
    public void userFoundResponse() {
        // Reached through searchUserResponse with result 1. It closes the "Searching..." dialog
        // opened in btnSearchClick before showing the user.
        smartDialogBuilder.dismissDialog();
        searchedContactModel = searchUser.provideSearchedUser();
        setUserDataInProfile();
        viewFlipper.setDisplayedChild(1);
    }

    private void setUserDataInProfile() {
        try {
            // The listener fires once with the current value of this user's node and is then
            // removed, so the picture is loaded once per display.
            FirebaseDatabase.getInstance().getReference().child("users").child(searchedContactModel.getKey())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // If the node has no "userImage" child, the picture view is left
                            // unchanged.
                            if (snapshot.child("userImage").exists()) {
                                String image = snapshot.child("userImage").getValue().toString();
                                if (ShareMyCar.this != null && !image.isEmpty() &&
                                        image.length() != 0) {
                                    // Loads through the application context; the loading
                                    // placeholder shows until the image arrives.
                                    Glide.with(getApplicationContext()).load(image)
                                            .placeholder(R.drawable.loading_image).into(userPic);
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            Toast.makeText(ShareMyCar.this, "Not Found", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            Toast.makeText(this, "Not Found", Toast.LENGTH_SHORT).show();
        }

        // The text fields are filled right away, while the picture arrives later in the listener.
        searchedUserEmail.setText(searchedContactModel.getEmail());
        searchedUserName.setText(searchedContactModel.getName());
        viewFlipper.setDisplayedChild(0);
    }

    //if user not found then error message will shown
    public void userNotFoundResponse() {
        // The invite dialog opens and the loading dialog closes; behind them, the error panel
        // shows "No Contact Found!".
        alertDialogPopUp();
        smartDialogBuilder.dismissDialog();
        tv_error.setText("No Contact Found!");
        viewFlipper.setDisplayedChild(2);

    }

    /**
     * Shows a dialog offering to send an invite mail to the searched address.
     */
    private void alertDialogPopUp() {
        final Dialog dialog = new Dialog(ShareMyCar.this);
        // Not cancelable, so back or an outside tap won't close it. The OK button closes it and
        // also leaves the screen through onBackPressed; the invite button does not close it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_box_send_user_invite);
        Button dismiss = dialog.findViewById(R.id.btnOk);
        Button inviteSend = dialog.findViewById(R.id.btnSendInvite);
        dismiss.setOnClickListener(view -> {
            dialog.cancel();
            onBackPressed();
        });
        inviteSend.setOnClickListener(view -> {
            sendUserMailInvite();
        });
        dialog.show();
    }

    private void sendUserMailInvite() {
        // readValue returns "0" when no name is stored, so only a stored empty name falls back to
        // "User". For example, a stored "" gives "User", while no stored value gives "0".
        String ownerName = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_NAME, "0");
        if (!ownerName.isEmpty()) {
            OwnerName = ownerName;
        } else {
            OwnerName = "User";
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        // userMail is the address from the last search, the one that was not found.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{userMail});
        intent.putExtra(Intent.EXTRA_SUBJECT, OwnerName + " wants to share a car with you via MoboKey");
        intent.putExtra(Intent.EXTRA_TEXT, "Hi, \n\n" + OwnerName + " wants to share car with you by the name " + OwnerName + ".\n\n" + "You are requested to download and sign up on the MoboKey App and notify " + OwnerName + "." + "\n\nMoboKey App is avaliable on \n\n AppStore : https://apps.example/ios \n\n PlayStore : https://apps.example/android");
        // The signed-in user is copied on the mail; currentUser is read once in init.
        intent.putExtra(Intent.EXTRA_CC, new String[]{currentUser.getEmail()});
        intent.setType("text/html");
        // Limits the send intent to one mail package, so the chooser offers only that app's
        // matching targets.
        intent.setPackage("com.google.android.gm");
        startActivity(Intent.createChooser(intent, "Send mail"));
    }

    @OnClick(R.id.btn_emergency_share)
    void setEmergencyShare() {
        // Sets the static flag before opening ShareCarDetails with only the car key;
        // btnShareCarClick clears the flag when it finds it set.
        MobokeyApplication.fromEmergencyShare = true;
        Intent intent = new Intent(ShareMyCar.this, ShareCarDetails.class);
        intent.putExtra("carUid", carUid);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_search_user)
    void btnSearchClick(View view) {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts the device as online when the mobile or the Wi-Fi network reports CONNECTED;
        // other network types are not checked.
        boolean isInternetAvailable = (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
        if (isInternetAvailable) {
            userMail = email.getText().toString();
            String lowerCaseMail = userMail.toLowerCase();
            String userEmail = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_EMAIL, "0");
            // The typed address is compared with the signed-in user's stored email, which defaults
            // to "0", to block sharing with oneself.
            if (!userEmail.equals(lowerCaseMail)) {
                boolean isUserEmailValid = emailValidate(lowerCaseMail);
                if (isUserEmailValid) {
                    smartDialogBuilder.loadingDialog("Searching...", true);
                    // The search row stays hidden while the search runs; setBtnShareCarCancle
                    // makes it visible again.
                    srchLinearLayout.setVisibility(View.GONE);
                    searchUser.searchUserByEmail(lowerCaseMail);//search user using email entered by user
                } else {
                    // An invalid address clears the field and turns the hint red, without a toast.
                    email.setText("");
                    email.setHint("Search contact with email");
                    email.setHintTextColor(getResources().getColor(R.color.md_red_600));
                }
            } else {
                email.setText("");
                email.setHint("Search contact with email");
                email.setHintTextColor(getResources().getColor(R.color.md_red_600));
                Toast.makeText(this, "You can't share Car with yourself", Toast.LENGTH_SHORT).show();
            }
        } else {
            tv_error.setText("Internet not available!");
            // Shows the offline message on panel 3.
            viewFlipper.setDisplayedChild(3);
        }
    }

    @OnClick(R.id.btn_share_car_share)
    void btnShareCarClick() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isInternetAvailable = (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
        if (isInternetAvailable) {
            // Saves the contact locally only when its key is not already in contactsList, so
            // repeated shares to the same person add no duplicate.
            if (!isContactAlreadyExist(searchedContactModel))
                MobokeyApplication.localDbOperations.saveContact(searchedContactModel);
            // A normal share sends both the car key and the user key. The emergency path sends
            // only the user key and resets the flag.
            if (!MobokeyApplication.fromEmergencyShare) {
                Intent intent = new Intent(ShareMyCar.this, ShareCarDetails.class);
                intent.putExtra("carUid", carUid);
                intent.putExtra("userUid", searchedContactModel.getKey());
                startActivity(intent);
                finish();
            } else {
                MobokeyApplication.fromEmergencyShare = false;
                Intent intent = new Intent(ShareMyCar.this, ShareCarDetails.class);
                intent.putExtra("userUid", searchedContactModel.getKey());
                startActivity(intent);
                finish();
            }
        } else {
            tv_error.setText("Internet not available!");
            // Shows the offline message on panel 2 and leaves searchedContactModel unchanged, so
            // Share can be tried again.
            viewFlipper.setDisplayedChild(2);
        }
    }

    @OnClick(R.id.btn_share_car_cancle)
    void setBtnShareCarCancle() {
        // With saved contacts it goes back to panel 0, and otherwise to panel 2. In both cases the
        // field is cleared and the search row reappears.
        if (!contactsList.isEmpty()) {
            email.setText("");
            srchLinearLayout.setVisibility(View.VISIBLE);
            viewFlipper.setDisplayedChild(0);
        } else {
            viewFlipper.setDisplayedChild(2);
            email.setText("");
            srchLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares by key over the whole list. A null or empty list gives false. For example, keys
     * [k1, k2] with contact key k2 give true.
     */
    private boolean isContactAlreadyExist(ContactsModel contact) {
        boolean isContactAlredy = false;
        if (contactsList != null) {
            if (!contactsList.isEmpty()) {
                for (ContactsModel con : contactsList) {
                    if (con.getKey().equals(contact.getKey()))
                        isContactAlredy = true;
                }
            }
        }
        return isContactAlredy;
    }

    private boolean emailValidate(String userEmail) {
        String EMAIL_PATT = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))$";

        Pattern pattern = Pattern.compile(EMAIL_PATT);
        Matcher matcher = pattern.matcher(userEmail);
        return matcher.matches();
    }

    @Override
    public void searchUserResponse(int response) {
        // Values other than 1 and 0 lead to no action.
        switch (response) {
            case 1:
                userFoundResponse();
                break;
            case 0:
                userNotFoundResponse();
                break;
        }
    }
}
