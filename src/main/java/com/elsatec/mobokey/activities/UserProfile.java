/*
 * Shows the signed-in user's name and email, read from shared preferences, and lets the user
 * rename themselves, change their password or log out. Each action opens an input dialog or a
 * loading indicator and calls a ProfileOperations method. ProfileOperations answers through
 * profileOperationResponse with an integer code, which hides the loading dialog and drives the
 * next step. Password change has two stages: the current password is verified first, and only the
 * verified code opens the new-password dialog. Logout wipes local data, disconnects a connected
 * car and restarts at SignIn in a fresh task.
 */
package com.elsatec.mobokey.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.AppDatabase;
import com.elsatec.mobokey.networkCalls.profile.ProfileOperations;
import com.elsatec.mobokey.networkCalls.profile.ProfileOperationsResponseListener;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserProfile extends AppCompatActivity implements ProfileOperationsResponseListener,
        ConnectionResponseListener, OperationsResponseListener, RssiResponseListner {

    @BindView(R.id.profile_toolbar)
    Toolbar toolbar;
    @BindView(R.id.profile_username)
    TextView username;
    @BindView(R.id.profile_email)
    TextView email;
    @BindView(R.id.userProfile_passwordChange)
    Button changePassword;
    @BindView(R.id.changeUsername)
    Button changeUsername;
    @BindView(R.id.btn_logout)
    Button logoutBtn;
    /**
     * Values read from shared preferences; the string "0" is the default when nothing is stored
     * and is treated as "not set" wherever these are shown.
     */
    private String strUsername, stremail;
    /**
     * Name typed in the rename dialog, held until the server replies with code 2 or 3.
     */
    private String pendingUsername;
    private SmartDialogBuilder smartDialogBuilder;
    private MKDevice mobokey;
    private boolean isLogoutClick;


    private View rootView;
    private ProfileOperations profileOperations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        MobokeyApplication.setStatusNavigationBar(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // init must run before the checks below, because it loads strUsername and stremail.
        init();


        // A "0" value means no name was stored, so a fixed fallback name is shown instead.
        if (!strUsername.equals("0")) {
            username.setText(strUsername);
        } else {
            username.setText("MoboKey");
        }

        // Same sentinel check for the email, with a fixed fallback text.
        if (!stremail.equals("0")) {
            email.setText(stremail);
        } else {
            email.setText("info@vendor.example");
        }
    }

    private void init() {
        smartDialogBuilder = new SmartDialogBuilder(this);
        stremail = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_EMAIL, "0");
        strUsername = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_NAME, "0");
        profileOperations = new ProfileOperations(this);

        mobokey = DeviceInstance.getInstance(UserProfile.this);
        // Passes this activity for every listener argument; the device callback methods below have
        // empty bodies, so device events are not acted on here.
        mobokey.initListner(this, this, this, this);
    }

    @Override
    public void ConnectionResponse(int responseCode, String deviceMac) {
    }

    @Override
    public void OperationsResponse(int response) {
    }

    @Override
    public void RssiResponse(int rssi) {
    }

    @OnClick(R.id.changeUsername)
    void changeUsernameClick() {
        dialogUsernameChange();
    }

    @OnClick(R.id.userProfile_passwordChange)
    void changePasswordClick() {
        getOldPassword();
    }

    @OnClick(R.id.btn_logout)
    void logoutClick() {
        // Logout needs the network; offline no request is sent and a failure dialog shows for two
        // seconds instead.
        if (Main.isInternetAvailable) {
            showLoadingDialog();
            isLogoutClick = true;
            profileOperations.logout();
        } else {
            showFailedDialog();
        }
    }


    public void dialogUsernameChange() {
        // runOnUiThread lets this be called from any thread while the dialog is still built on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(UserProfile.this);
                View mView = getLayoutInflater().inflate(R.layout.dialog_single_key, null);

                TextInputLayout textInputLayout = mView.findViewById(R.id.til_single_key);
                final EditText inputkey = mView.findViewById(R.id.et_singleKey);
                // Input is capped at 19 characters, so the length check below accepts any
                // non-empty name.
                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                inputkey.setInputType(InputType.TYPE_CLASS_TEXT);

                textInputLayout.setHint("Enter Username");

                Button keyDoneBtn = mView.findViewById(R.id.btnDone_singleKeyInput);
                Button keyCancleBtn = mView.findViewById(R.id.btnCancle_singleKeyInput);

                builder.setView(mView);
                final AlertDialog dialog = builder.create();
                // The transparent window background lets the inflated layout's own shape show in
                // place of the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                keyDoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String input = inputkey.getText().toString();
                        if (!input.equals("") && input.length() < 20) {
                            // The new name is kept aside until the server answers; only the
                            // success handler stores it in strUsername.
                            pendingUsername = input;
                            // The reply arrives later as code 2 or 3 in profileOperationResponse.
                            profileOperations.updateNewUserName(input);
                            dialog.dismiss();
                        } else
                            textInputLayout.setError("Name can't be empty!");
                    }
                });

                keyCancleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    public void updateUserNameSuccess() {
        // pendingUsername becomes the stored name only on success; on failure strUsername keeps
        // the last accepted value.
        strUsername = pendingUsername;
        username.setText(strUsername);
        Snackbar.make(findViewById(android.R.id.content), "Username successfully changed!", Snackbar.LENGTH_LONG).show();
    }

    public void updateUserNameFailed() {
        // Restores the label to the last accepted name, mapping the "0" sentinel to the fallback
        // name as onCreate does.
        username.setText(strUsername.equals("0") ? "MoboKey" : strUsername);
        Snackbar.make(findViewById(android.R.id.content), "Username chage failed!", Snackbar.LENGTH_LONG).show();
    }

    // Response codes reported by ProfileOperations
    @Override
    public void profileOperationResponse(int response) {
        // Codes not listed here fall through the switch with no action, leaving any loading dialog
        // showing.
        switch (response) {
            // hideDialog runs before getNewPassword; both post to the UI thread in that order, so
            // the loading indicator is gone before the new dialog opens.
            case 5: // current password verified
                hideDialog();
                getNewPassword();
                break;
            case 7: // password changed
                hideDialog();
                Snackbar.make(findViewById(android.R.id.content), "Password Changed Successfully!", 0).show();
                break;
            case 6: // password change failed
                hideDialog();
                Snackbar.make(findViewById(android.R.id.content), "Error: Change Password Failed!", 0).show();
                break;
            case 4: // wrong current password
                hideDialog();
                Snackbar.make(findViewById(android.R.id.content), "Error: Wrong Password Input!", 0).show();
                break;
            case 2: // username changed
                hideDialog();
                updateUserNameSuccess();
                break;
            case 3: // username change failed
                hideDialog();
                updateUserNameFailed();
                break;
            case 1: // logged out
                // The logout reply is acted on one second later, with the loading dialog still up,
                // before local data is wiped and SignIn starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        deleteDataOnLogout();
                        // Disconnects only when Main.connectedCar is set, as one the user asked
                        // for, so the reply neither stores the car nor reconnects it.
                        if (Main.connectedCar != null) {
                            Main.isManualDisconnect = true;
                            Main.forceDisconnect = true;
                            Main.connectedCar = null;
                            Main.isConnected = false;
                            mobokey.MKDisconnect(false);
                        }

                        Intent intent = new Intent(UserProfile.this, SignIn.class);
                        // NEW_TASK together with CLEAR_TASK removes this activity and every other
                        // one in the task, so Back cannot return to the signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }, 1000);
                break;
            // Code 0 only hides the loading dialog, with no message.
            case 0:
                hideDialog();
                break;
        }
    }

    public void getOldPassword() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(UserProfile.this);
                View mView = getLayoutInflater().inflate(R.layout.dialog_single_key, null);

                TextInputLayout textInputLayout = mView.findViewById(R.id.til_single_key);
                final EditText inputkey = mView.findViewById(R.id.et_singleKey);
                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                inputkey.setInputType(InputType.TYPE_CLASS_TEXT);

                textInputLayout.setHint("Enter Current Password");

                Button keyDoneBtn = mView.findViewById(R.id.btnDone_singleKeyInput);
                Button keyCancleBtn = mView.findViewById(R.id.btnCancle_singleKeyInput);

                builder.setView(mView);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                keyDoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String input = inputkey.getText().toString();
                        // Empty input keeps the dialog open with an error; 1 to 5 characters close
                        // it with a snackbar and no request; 6 or more sends the password for
                        // verification, and the reply (code 5 or 4) decides the next step.
                        if (!input.equals("")) {
                            if (input.length() >= 6)
                                profileOperations.verifyPassword(input);
                            else
                                Snackbar.make(findViewById(android.R.id.content), "Invalid Input!", Snackbar.LENGTH_LONG).show();
                            dialog.dismiss();
                        } else
                            textInputLayout.setError("Invalid Input!");
                    }
                });
                keyCancleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void getNewPassword() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(UserProfile.this);
                View mView = getLayoutInflater().inflate(R.layout.dialog_new_keys, null);

                TextInputLayout textInputLayout1 = mView.findViewById(R.id.til_new_key_1);
                TextInputLayout textInputLayout2 = mView.findViewById(R.id.til_new_key_2);

                textInputLayout1.setHint("Enter New Password");
                textInputLayout2.setHint("Confirm New Password");

                final EditText inputkey1 = mView.findViewById(R.id.newKeyEt);
                inputkey1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                inputkey1.setInputType(InputType.TYPE_CLASS_TEXT);

                final EditText inputkey2 = mView.findViewById(R.id.confirnKeyEt);
                inputkey2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                inputkey2.setInputType(InputType.TYPE_CLASS_TEXT);

                Button keyDoneBtn = mView.findViewById(R.id.btn_d_done);
                Button keyCancleBtn = mView.findViewById(R.id.btn_d_cancle);

                builder.setView(mView);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                keyDoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String input1 = inputkey1.getText().toString();
                        String input2 = inputkey2.getText().toString();
                        // Checks run in order: first field empty, second field empty, mismatch,
                        // and each of these leaves the dialog open. A matching pair closes it, but
                        // changePassword is called only when it has at least 6 characters; for
                        // example "abc12" typed twice closes the dialog and shows the
                        // minimum-length error.
                        if (!input1.equals("")) {
                            if (!input2.equals("")) {
                                if (input1.equals(input2)) {
                                    if (input2.length() >= 6) {
                                        profileOperations.changePassword(input2);
                                    } else
                                        Snackbar.make(findViewById(android.R.id.content), "Error: Minimum Password length : 6", 0).show();
                                    dialog.dismiss();
                                } else
                                    Snackbar.make(findViewById(android.R.id.content), "Error: Passwords do not match!", 0).show();
                            } else
                                textInputLayout2.setError("Invalid Password!");
                        } else
                            textInputLayout1.setError("Invalid Password!");
                    }
                });

                keyCancleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private boolean passwordValidate(String passwordhere) {
        boolean validPassword = false;
        Pattern ps = Pattern.compile("(?=.*[0-9])(?=.*[a-z])(?=\\S+$).{8,}");
        Matcher ms = ps.matcher(passwordhere);
        boolean bs = ms.matches();
        if (bs) {
            validPassword = true;
        } else {
            validPassword = false;
        }
        return validPassword;
    }

    private void deleteDataOnLogout() {
        // Local tables are emptied before the database instance is released, then the user key and
        // last-connected entries are reset to the "0" sentinel used for "not set".
        MobokeyApplication.localDbOperations.deleteAll();
        MobokeyApplication.localDbOperations.deleteNotificationData();
        AppDatabase.destroyInstance();
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_USER_KEY, "0");
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_LAST_CONNECTED, "0");
    }

    private void showLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If a dialog is already up, this call hides it rather than stacking a second one,
                // so a repeated call toggles it off.
                if (smartDialogBuilder != null) {
                    if (!smartDialogBuilder.isShowing()) {
                        smartDialogBuilder.loadingDialog("Logout...", false);
                    } else
                        hideDialog();
                }
            }
        });
    }

    private void hideDialog() {
        // Does nothing when no dialog is showing, so every response code can call it without
        // checking first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (smartDialogBuilder != null) {
                    if (smartDialogBuilder.isShowing()) {
                        smartDialogBuilder.dismissDialog();
                    }
                }
            }
        });
    }

    private void showFailedDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (smartDialogBuilder != null) {
                    if (!smartDialogBuilder.isShowing()) {
                        smartDialogBuilder.failedDialog("Internet not available!");
                        // The failure dialog closes itself after 2000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                smartDialogBuilder.dismissDialog();
                            }
                        }, 2000);
                    } else
                        hideDialog();
                }
            }
        });
    }
}
