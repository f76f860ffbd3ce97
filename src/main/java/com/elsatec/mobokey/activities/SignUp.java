/*
 * Runs the registration screen. The sign-up button is enabled only while the terms checkbox is
 * checked. A tap pushes the form text into SignUpViewModel, whose LiveData observers copy it back
 * into this activity's fields. When online, fieldsValidation checks those copies in order and
 * turns the phone into an international number, and RegisterUser then gets a filled
 * RegistrationDetails while a loading dialog shows. RegisterUser is built with this activity as
 * its RegistrationResponseListener, and registrationResponse takes the result code: code 1 passes
 * the details to storeUserDateInDB and code 6 opens Main.
 */
package com.elsatec.mobokey.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.networkCalls.registration.RegisterUser;
import com.elsatec.mobokey.networkCalls.registration.RegistrationDetails;
import com.elsatec.mobokey.networkCalls.registration.RegistrationResponseListener;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.viewmodel.SignUpViewModel;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignUp extends AppCompatActivity implements RegistrationResponseListener {
    //view variable
    @BindView(R.id.SignUpBtn)
    Button btn_Signup;
    @BindView(R.id.Signin_tv)
    TextView tv_Signin;
    @BindView(R.id.et_DisplayName)
    EditText DisplayNameET;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_term_and_conditions)
    TextView tv_termNConditions;
    @BindView(R.id.til_email)
    TextInputLayout til_email;
    @BindView(R.id.et_number)
    EditText etNumber;

    /**
     * Looked up in init rather than bound; the listener set in onCreate needs it to exist first.
     */
    private CheckBox checkBox;
    private Dialog dialog;

    /*
     * views component
     * registerUser is instance of RegisterUser class to access the method to register user to server
     * registrationDetails is object of RegistrationDetails to pass as a parameter in method of RegisterUser class
     * */
    private RegisterUser registerUser;
    private RegistrationDetails registrationDetails;
    private SignUpViewModel signUpViewModel;
    private SmartDialogBuilder smartDialogBuilder;

    /*
     * User input details
     * */
    private String signUpName, signUpMail, signUpPassword, signUpNumber;
    private boolean isHideLayout, check;
    private View parentView;
    /**
     * Created once in init and reused for every parse.
     */
    private PhoneNumberUtil util = null;
    /**
     * Normalized phone from the last fieldsValidation run, or null when no region could be
     * applied. This value, not signUpNumber, is sent as the phone.
     */
    private String number;

    private void funChangeBottomNavColor(int themeRed) {
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, themeRed));
        window.setNavigationBarColor(ContextCompat.getColor(this, themeRed));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        funChangeBottomNavColor(R.color.themeRed);
        // Obtained before init because observerClass subscribes to its LiveData. ViewModelProvider
        // returns the same instance across configuration changes.
        signUpViewModel = new ViewModelProvider(SignUp.this).get(SignUpViewModel.class);
        ButterKnife.bind(this);
        init();

        // Button enablement follows the checkbox; the starting state comes from the layout.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    btn_Signup.setEnabled(true);
                } else {
                    btn_Signup.setEnabled(false);
                }
            }
        });
    }

    private void init() {
        parentView = findViewById(android.R.id.content);
        checkBox = findViewById(R.id.termCheckService);
        registrationDetails = new RegistrationDetails();
        registerUser = new RegisterUser(SignUp.this);
        util = PhoneNumberUtil.createInstance(getApplicationContext());
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        smartDialogBuilder = new SmartDialogBuilder(this);
        observerClass();
    }

    /**
     * Each observer copies one LiveData value into a field and is tied to this activity's
     * lifecycle. fieldsValidation reads only these copies, never the ViewModel directly.
     */
    private void observerClass() {
        signUpViewModel.signUpName.observe(SignUp.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                signUpName = s;
            }
        });

        signUpViewModel.signUpEmail.observe(SignUp.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                signUpMail = s;
            }
        });

        signUpViewModel.signUpPassword.observe(SignUp.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                signUpPassword = s;
            }
        });
        signUpViewModel.signUpPhoneNumber.observe(SignUp.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                signUpNumber = s;
            }
        });
    }

    @OnClick(R.id.tv_term_and_conditions)
    void setTv_termNConditions() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://vendor.example/privacy-policy"));
        startActivity(intent);
    }

    /**
     * The form is pushed into the ViewModel before the network check, so the copies are refreshed
     * on every tap, even offline.
     */
    @OnClick(R.id.SignUpBtn)
    void onClickSignUp(View v) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);

        signUpViewModel.setSignUpValue(DisplayNameET.getText().toString(), et_email.getText().toString().toLowerCase(), et_password.getText().toString(), etNumber.getText().toString());
        if (haveNetworkConnection()) {
            if (fieldsValidation()) {
                registrationDetails.setDisplayName(signUpName);
                registrationDetails.setEmail(signUpMail);

                // The phone comes from number, which fieldsValidation set, not from the raw
                // signUpNumber.
                registrationDetails.setPhone(number);
                registrationDetails.setPassword(signUpPassword);
                // The password is saved in shared preferences before the server answers.
                MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_PASS, signUpPassword);
                showLoadingDialog();
                registerUser.registerUser(registrationDetails);
            }
        } else {
            showFailedDialog();
        }
    }

    /**
     * Checks name, email, password, confirmation and number in that order. On the first failure it
     * clears that field, shows a red hint and returns false. It also returns true when the number
     * has no usable region, leaving number null.
     */
    private boolean fieldsValidation() {
        if (signUpName.isEmpty()) {
            DisplayNameET.setText("");
            DisplayNameET.setHint("Invalid username");
            DisplayNameET.setHintTextColor(getResources().getColor(R.color.themeRed));
            return false;
        }
        if (!emailValidate(signUpMail)) {
            et_email.setText("");
            et_email.setHint("Invalid email");
            et_email.setHintTextColor(getResources().getColor(R.color.themeRed));
            return false;
        }
        if (signUpPassword.isEmpty()) {
            et_password.setText("");
            et_password.setHint("Please set password");
            et_password.setHintTextColor(getResources().getColor(R.color.themeRed));
            return false;
        }
        String confirmPassword = etConfirmPassword.getText().toString();
        if (confirmPassword.isEmpty()) {
            etConfirmPassword.setText("");
            etConfirmPassword.setHint("Please re-enter password");
            etConfirmPassword.setHintTextColor(getResources().getColor(R.color.themeRed));
            return false;
        }
        // The confirmation is compared with the password box's current text; e.g. secret1 against
        // secret2 fails and clears only the confirmation box.
        if (!et_password.getText().toString().equals(confirmPassword)) {
            etConfirmPassword.setText("");
            etConfirmPassword.setHint("Passwords not matched");
            etConfirmPassword.setHintTextColor(getResources().getColor(R.color.themeRed));
            return false;
        }
        if (signUpNumber.isEmpty()) {
            etNumber.setText("");
            etNumber.setHint("Please enter number");
            etNumber.setHintTextColor(getResources().getColor(R.color.themeRed));
            return false;
        }

        // The SIM's ISO country, uppercased (us becomes US), is the default region for numbers
        // typed without a leading plus.
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getSimCountryIso();
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = util.parse(etNumber.getText().toString(), countryCodeValue.toUpperCase());
            // For country code 1 and national number 2025550123 this builds +12025550123. Spaces
            // or dashes typed in the input do not appear in the result.
            number = "+" + phoneNumber.getCountryCode() + phoneNumber.getNationalNumber();

        } catch (NumberParseException e) {
            e.printStackTrace();
            // Without a SIM country a number in national form has no region; sign up goes on without it
            if (e.getErrorType() != NumberParseException.ErrorType.INVALID_COUNTRY_CODE) {
                etNumber.setText("");
                etNumber.setHint("Invalid number");
                etNumber.setHintTextColor(getResources().getColor(R.color.themeRed));
                return false;
            }
            number = null;
        }

        return true;
    }

    @OnClick(R.id.Signin_tv)
    void onClickSignIn() {
        startActivity(new Intent(SignUp.this, SignIn.class));
        finish();
    }

    /**
     * Same pattern as in SignIn, but this version rejects empty input itself, because the optional
     * outer group lets an empty string match.
     */
    private boolean emailValidate(String email) {
        String EMAIL_PATTERN = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$";
        Pattern p = Pattern.compile(EMAIL_PATTERN);
        Matcher m = p.matcher(email);
        return !email.isEmpty() && m.matches();
    }

    /**
     * hideDialog runs first, so the loading dialog closes whatever the code. Code 1 stays on this
     * screen after handing the submitted details to storeUserDateInDB. Codes 2 to 4 show short
     * alerts, and unknown codes only close the dialog.
     */
    @Override
    public void registrationResponse(int response) {
        hideDialog();
        switch (response) {
            case 1:
                if (registrationDetails != null) {
                    registerUser.storeUserDateInDB(registrationDetails);
                }
                break;
            case 2:
                MobokeyApplication.showSimpleTextAlert(parentView, "Minimum password length : 6");
                break;
            case 3:
                MobokeyApplication.showSimpleTextAlert(parentView, "Already registered");
                break;
            case 4:
                MobokeyApplication.showSimpleTextAlert(parentView, "Invalid credentials");
                break;
            case 5:
                // The info dialog closes after 500 ms, while the text alert appears at once.
                smartDialogBuilder.infoDialog("Please make sure you have connected with stable internet");
                new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 500);
                MobokeyApplication.showSimpleTextAlert(parentView, "Something went wrong!");
                break;
            case 6:
                Intent intent = new Intent(SignUp.this, Main.class);
                // Main is told this launch is not from a notification; finishing here keeps the
                // form off the back stack.
                intent.putExtra("isNotification", false);
                startActivity(intent);
                finish();
                break;

        }
    }


    /**
     * Same check as in SignIn: true only when a WIFI or MOBILE network entry reports connected.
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
     * Toggles: if any builder dialog is showing it is closed, otherwise the loading dialog opens.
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
     * Posted to the UI thread so registrationResponse can call it from whatever thread delivers
     * the result. It dismisses only when something is showing.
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
     * The no-internet dialog closes itself after 2000 ms. If another dialog is already up, that
     * one is closed and this dialog is not shown.
     */
    private void showFailedDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (smartDialogBuilder != null) {
                    if (!smartDialogBuilder.isShowing()) {
                        smartDialogBuilder.failedDialog("Internet not available!");

                        new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 2000);
                    } else {
                        hideDialog();
                    }
                }
            }
        });
    }

    /**
     * Starts a new SignIn and finishes this screen, the same as onClickSignIn.
     */
    public void funGoBack(View view) {
        Intent intent = new Intent(SignUp.this, SignIn.class);
        startActivity(intent);
        finish();
    }


}
