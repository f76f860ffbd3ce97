/*
 * Runs the sign-in screen: a button tap checks connectivity, validates the email and password
 * fields, shows a loading dialog and hands the lowercased email and the password to UserLogin.
 * UserLogin is built with this activity as its UserLoginResponseListener, and userLoginResponse
 * takes an integer code from it. That method closes the loading dialog first and then opens Main,
 * shows a wrong-password popup, or shows a short text alert. A forgot-password dialog collects an
 * email and passes it to UserLogin.forgetPasswordCall. The loading and failure dialogs share one
 * SmartDialogBuilder and are shown and hidden only from runnables posted with runOnUiThread.
 */
package com.elsatec.mobokey.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.networkCalls.login.UserLogin;
import com.elsatec.mobokey.networkCalls.login.UserLoginResponseListener;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.viewmodel.SigninViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignIn extends AppCompatActivity implements UserLoginResponseListener {

    private String TAG = "SIGN_IN";

    @BindView(R.id.email_l)
    EditText EmailET;
    @BindView(R.id.password_l)
    EditText PasswordET;
    @BindView(R.id.etPasswordLayout)
    TextInputLayout textInputLayoutPassword;
    @BindView(R.id.signin_btn)
    Button btn_Signin;

    private UserLogin userLogin;
    /**
     * Root content view, used as the anchor for every showSimpleTextAlert message.
     */
    private View parentView;
    /**
     * email holds the last value read from the sign-in field, or the one accepted by a
     * forgot-password dialog, which overwrites it.
     */
    private String email, pass;
    private SigninViewModel signinViewModel;
    private SmartDialogBuilder smartDialogBuilder;

    /**
     * hideDialog runs first, so the loading dialog opened by setBtn_Signin closes whatever the
     * code; codes outside 1 to 5 do nothing else. Code 1 opens Main and finishes this activity so
     * back cannot return here. Codes 2 and 3 both show the wrong-password popup, and 2 adds a
     * register prompt. Code 4 clears only the password box.
     */
    public void userLoginResponse(int response) {
        hideDialog();
        switch (response) {
            case 1:
                startActivity(new Intent(SignIn.this, Main.class));
                finish();
                break;
            case 2:
                alertDialogPopUp();
                MobokeyApplication.showSimpleTextAlert(parentView, "Please register first!");
                break;
            case 3:
                alertDialogPopUp();
                break;
            case 4:
                PasswordET.setText("");
                MobokeyApplication.showSimpleTextAlert(parentView, "Something went wrong!");
                break;
            case 5:
                MobokeyApplication.showSimpleTextAlert(parentView, "Email sent successfully.");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Binding wires the sign-in button to setBtn_Signin; init then creates the UserLogin and
        // dialog builder that the handlers use.
        ButterKnife.bind(this);
        funChangeBottomNavColor(R.color.themeRed);
        init();
    }

    /**
     * Paints both the status bar and the navigation bar with the given color resource.
     */
    private void funChangeBottomNavColor(int themeRed) {
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, themeRed));
        window.setNavigationBarColor(ContextCompat.getColor(this, themeRed));
    }

    private void init() {
        parentView = findViewById(android.R.id.content);
        EmailET = findViewById(R.id.email_l);
        PasswordET = findViewById(R.id.password_l);
        btn_Signin = findViewById(R.id.signin_btn);
        userLogin = new UserLogin(this);
        smartDialogBuilder = new SmartDialogBuilder(this);

    }

    /**
     * Hides the keyboard, then either shows the no-internet dialog or validates input. Empty
     * fields are checked first, each turning its hint red and stopping; the email pattern is tried
     * only after that, because the pattern on its own accepts an empty string.
     */
    @OnClick(R.id.signin_btn)
    void setBtn_Signin(View view) {

        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);

        if (haveNetworkConnection()) {
            email = EmailET.getText().toString();
            pass = PasswordET.getText().toString();
            if (email.isEmpty()) {
                EmailET.setText("");
                EmailET.setHint("Please enter email");
                EmailET.setHintTextColor(getResources().getColor(R.color.themeRed));
                return;
            }
            if (pass.isEmpty()) {
                PasswordET.setText("");
                PasswordET.setHint("Please enter password");
                PasswordET.setHintTextColor(getResources().getColor(R.color.themeRed));
                return;
            }
            if (emailValidate(email)) {
                showLoadingDialog();
                email = email.toLowerCase();
                // The entered password is written under SHARE_PREF_PASS before the login result is
                // known.
                MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_PASS, pass);
                this.userLogin.Login(email, pass);
            } else {
                // On an invalid email both fields are cleared and their hints reset in FireBrick.
                if (!emailValidate(email)) {
                    EmailET.setText("");
                    EmailET.setHintTextColor(getResources().getColor(R.color.FireBrick));
                    EmailET.setHint("Email");
                }
                PasswordET.setText("");
                PasswordET.setHintTextColor(getResources().getColor(R.color.FireBrick));
                PasswordET.setHint("Password");
            }
        } else {
            showFailedDialog();
        }
    }

    private boolean emailValidate(String email) {
        String EMAIL_PATTERN = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$";
        Pattern p = Pattern.compile(EMAIL_PATTERN);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Requires eight or more characters with a digit, a lowercase letter and no whitespace, e.g.
     * abcdefg1 passes and abcdefgh fails.
     */
    private boolean passwordValidate(String password) {
        String Password_PATTERN = "(?=.*[0-9])(?=.*[a-z])(?=\\S+$).{8,}";
        Pattern p = Pattern.compile(Password_PATTERN);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * True only if some network entry whose type name is WIFI or MOBILE (case ignored) reports
     * connected; other types, such as ethernet, do not count.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfos = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfos) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Non-cancelable dialog built from dialog_single_key. Ok accepts the text only if it is
     * non-empty and passes emailValidate; it then stores the text in email, closes the dialog and
     * requests the reset. Otherwise it sets an error on the input layout and leaves the dialog
     * open.
     */
    public void alertDialogForGetEmail() {

        // Create an alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(SignIn.this);
        builder.setCancelable(false);

        // set the custom layout
        final View customLayout = getLayoutInflater().inflate(R.layout.dialog_single_key, null);

        //UI component
        final TextInputLayout textInputLayout = customLayout.findViewById(R.id.til_single_key);
        final EditText inputkey = customLayout.findViewById(R.id.et_singleKey);
        TextView heading = customLayout.findViewById(R.id.forgetEmailHeading);
        inputkey.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        heading.setVisibility(View.VISIBLE);
        textInputLayout.setHint("Enter the email you used to sign up for MoboKey.");
        builder.setView(customLayout);
        Button btnOk = customLayout.findViewById(R.id.btnDone_singleKeyInput);
        Button btnCancel = customLayout.findViewById(R.id.btnCancle_singleKeyInput);
        btnOk.setText("Ok");
        btnCancel.setText("Cancel");

        builder.setView(customLayout);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the custom layout's own shape show in place of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputkey.getText().toString();
                if (!input.equals("") && emailValidate(input)) {
                    email = input;
                    alertDialog.dismiss();
                    userLogin.forgetPasswordCall(email);
                } else {
                    textInputLayout.setError("Invalid Email!");
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Plain Dialog version of the forgot-password prompt, opened by funGoToForgetPassword. It uses
     * the same Ok rules as alertDialogForGetEmail but stays cancelable, so back also closes it.
     */
    private void forgetYourEmailPassword() {
        final Dialog dialog = new Dialog(SignIn.this);
        dialog.setContentView(R.layout.forget_password_dialog_box);

        final TextInputLayout textInputLayout = dialog.findViewById(R.id.til_single_key);
        final EditText input = dialog.findViewById(R.id.et_singleKey);
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        textInputLayout.setHint("Enter the email you used to sign up for MoboKey.");
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnOk = dialog.findViewById(R.id.btnOk);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        btnCancel.setOnClickListener(v -> dialog.cancel());

        btnOk.setOnClickListener(view -> {
            String inputString = input.getText().toString();
            if (!inputString.equals("") && emailValidate(inputString)) {
                email = inputString;
                dialog.cancel();
                userLogin.forgetPasswordCall(email);
            } else {
                textInputLayout.setError("Invalid Email!");
            }
        });
        dialog.show();
    }

    /**
     * The wrong-password popup cannot be dismissed with back, only with its Ok button.
     */
    private void alertDialogPopUp() {
        final Dialog dialog = new Dialog(SignIn.this);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.wrong_password_layout);

        Button positiveButton = dialog.findViewById(R.id.btnOk);
        positiveButton.setOnClickListener(view -> dialog.cancel());
        dialog.show();
    }

    /**
     * Acts as a toggle: when the builder already shows a dialog, this closes it instead of
     * stacking a loading dialog on top.
     */
    private void showLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (smartDialogBuilder != null) {
                    if (!smartDialogBuilder.isShowing()) {
                        smartDialogBuilder.loadingDialog("Loading...", false);
                    } else {
                        hideDialog();
                    }
                }
            }
        });
    }

    /**
     * Dismisses only when something is showing, so extra calls do nothing. It is posted to the UI
     * thread because userLoginResponse may be called from UserLogin's callback thread.
     */
    private void hideDialog() {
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

    /**
     * The Handler is created inside the UI-thread runnable, so it posts to the main looper and
     * closes the no-internet dialog after 2000 ms. If another dialog is already up, that one is
     * closed and no failure dialog appears.
     */
    private void showFailedDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (smartDialogBuilder != null) {
                    if (!smartDialogBuilder.isShowing()) {
                        smartDialogBuilder.failedDialog("Internet not available!");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                smartDialogBuilder.dismissDialog();
                            }
                        }, 2000);
                    } else {
                        hideDialog();
                    }
                }
            }
        });
    }

    /**
     * The body is empty and does not call super, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Opens SignUp on top of this activity without finishing it.
     */
    public void funGoToSignUp(View view) {
        Intent intent = new Intent(SignIn.this, SignUp.class);
        startActivity(intent);
    }

    public void funGoToForgetPassword(View view) {
        forgetYourEmailPassword();
    }
}
