/*
 * Checks and changes the master key or regular key on the connected device, then records the new
 * key through the car-details update and the local database. The user types a four-digit key and
 * taps the button, which sets master-key mode and asks the device to check that key as a master
 * key. The device answers through OperationsResponse. A valid master key opens the new-key dialog,
 * whose confirmed key is sent to the device as the new master or regular key. The two mode flags
 * select which kind of key each step checks or changes. init() must run before a change-success
 * reply, because it creates updateCarDetails.
 */
package com.elsatec.mobokey.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;

/**
 * Registers itself with the device singleton as the listener for its callbacks. Replies may not
 * arrive on the UI thread, which is why the dialog and snackbar code is wrapped in runOnUiThread.
 */
public class ChangeMasterKey extends AppCompatActivity implements RssiResponseListner, ConnectionResponseListener, OperationsResponseListener {

    @BindView(R.id.backToSettingMaster)
    ImageView back;

    @BindView(R.id.getValueFromFiled)
    TextView getEnteredKey;

    @BindView(R.id.securityKeyField)
    EditText getSecurityKey;


    private String enteredKey;
    /**
     * New regular key confirmed in dialogSetNewKeys. It is kept after the device change so the
     * car-details update and the local database write can use it.
     */
    private String regularKey;
    /**
     * New master key confirmed in dialogSetNewKeys, kept for the same later updates as regularKey.
     */
    private String masterKey;

    /**
     * Mode flags, always set as an opposite pair. A change of regular key also starts with a
     * master-key check, and this flag picks the regular path when the master key proves valid.
     */
    private boolean isRegularKeyChange;
    private boolean isMasterKeyChange;

    private MKDevice mkDevice;
    UpdateCarDetails updateCarDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_master_key);
        ButterKnife.bind(this);

        // The device comes from DeviceInstance.getInstance, so this screen shares one MKDevice
        // with the rest of the app and then points its callbacks here.
        mkDevice = DeviceInstance.getInstance(this);

        mkDevice.initListner(this, this, this, this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Listeners are attached in onStart, so they are set again each time the activity becomes
        // visible.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        //Start the master key check for the entered key
        getEnteredKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTheKeyboard(ChangeMasterKey.this);
                isMasterKeyChange = true;
                isRegularKeyChange = false;
                init();
            }
        });

    }

    private void showSnackBar(String text) {
        Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show();
    }

    //init the operations
    private void init() {

        updateCarDetails = new UpdateCarDetails();
        // The connected car's MAC is passed as both arguments of setCarID. Main.connectedCar must
        // be non-null here.
        updateCarDetails.setCarID(Main.connectedCar.getMac(), Main.connectedCar.getMac());

        String key = getSecurityKey.getText().toString();
        if(!key.equals("") && key.length() == 4) {
            // Master-key mode sends "2" as the second argument, matching what the dialogs send
            // when isMasterKeyChange is set.
            mkDevice.MKCheckMasterKeyForKeyChange(key, "2");
            // The field is cleared only after a check is sent, so a rejected key stays visible for
            // editing.
            getSecurityKey.setText("");

        }
    }


    public static void  hideTheKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();
        // When no view has focus, a throwaway View is used so the getWindowToken call has a
        // non-null receiver.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Switches to regular-key mode before checking. checkRegularKey tests isMasterKeyChange first,
     * so clearing it is what makes the "1" path run.
     */
    private void enterRegularKey(){
        isMasterKeyChange = false;
        isRegularKeyChange = true;
        checkRegularKey();
    }

    /**
     * Sends the typed four-character key for checking in the current mode. It then opens the
     * regular-key dialog at once, without waiting for the device's reply. Any other length only
     * shows "Invalid Key".
     */
    void checkRegularKey(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String enterKey = getSecurityKey.getText().toString();
                if(!enterKey.equals("") && enterKey.length() == 4) {

                    if (isMasterKeyChange) {
                        mkDevice.MKCheckMasterKeyForKeyChange(enterKey, "2");
                    } else if (isRegularKeyChange) {
                        mkDevice.MKCheckMasterKeyForKeyChange(enterKey, "1");
                    }
                    dialogEnterRegularKey();
                }else {
                    Snackbar.make(findViewById(android.R.id.content), "Invalid Key", Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    //display a dialog to enter the key to be checked
    public void dialogCheckMasterKey(final String title){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(ChangeMasterKey.this);
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.dialog_single_key, null);

                TextInputLayout textInputLayout = view.findViewById(R.id.til_single_key);

                final EditText inputkey = view.findViewById(R.id.et_singleKey);
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] =  new InputFilter.LengthFilter(4);
                // The length filter caps input at four characters and the input type asks for a
                // numeric keyboard; the length check on Done still rejects shorter input.
                inputkey.setFilters(FilterArray);
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);

                textInputLayout.setHint(title);
                Button btnDone = view.findViewById(R.id.btnDone_singleKeyInput);
                Button btnCancle = view.findViewById(R.id.btnCancle_singleKeyInput);

                builder.setView(view);
                final AlertDialog b = builder.create();
                b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                b.show();

                btnDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String entetedkey = inputkey.getText().toString();
                        if(!entetedkey.equals("") && entetedkey.length() == 4) {

                            if (isMasterKeyChange) {
                                mkDevice.MKCheckMasterKeyForKeyChange(entetedkey, "2");
                            } else if (isRegularKeyChange) {
                                mkDevice.MKCheckMasterKeyForKeyChange(entetedkey, "1");
                            }

                            b.dismiss();
                        }else{
                            textInputLayout.setError("Wrong Input!");
                        }
                    }
                });
                btnCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b.dismiss();
                    }
                });
            }
        });

    }

    //display the dialog and enter new key
    private void dialogSetNewKeys(final String str){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(ChangeMasterKey.this);
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.dialog_new_keys, null);

                final TextInputLayout textInputLayout = view.findViewById(R.id.til_new_key_1);
                final TextInputLayout textInputLayout2 = view.findViewById(R.id.til_new_key_2);
                textInputLayout.setHint("Enter New "+str);
                textInputLayout2.setHint("Confirm New "+str);

                final EditText inputkey = view.findViewById(R.id.newKeyEt);
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] =  new InputFilter.LengthFilter(4);
                inputkey.setFilters(FilterArray);
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);


                final EditText inputkey_2 = view.findViewById(R.id.confirnKeyEt);
                InputFilter[] FilterArray_2 = new InputFilter[1];
                FilterArray_2[0] =  new InputFilter.LengthFilter(4);
                inputkey_2.setFilters(FilterArray_2);
                inputkey_2.setInputType(InputType.TYPE_CLASS_NUMBER);

                Button btnDone = view.findViewById(R.id.btn_d_done);
                Button btnCancle = view.findViewById(R.id.btn_d_cancle);

                builder.setView(view);
                final AlertDialog b = builder.create();
                b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                b.show();

                btnDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String newMasterKey = inputkey.getText().toString();
                        String confirmMasterKey = inputkey_2.getText().toString();
                        if (newMasterKey.equals("")) {
                            textInputLayout.setError("Invalid!");
                        } else if (confirmMasterKey.equals("")) {
                            textInputLayout2.setError("Invalid!");
                        } else {
                            if (newMasterKey.equals(confirmMasterKey) && inputkey.getText().toString().length() == 4 && inputkey_2.getText().toString().length() == 4) {

                                    // The pending key is saved in regularKey or masterKey before
                                    // the device call, because the success callbacks read it from
                                    // those fields afterwards.
                                    if (isRegularKeyChange) {
                                        regularKey = confirmMasterKey;
                                        mkDevice.ChangeRegularKey(confirmMasterKey);
                                    }else if (isMasterKeyChange) {
                                        masterKey = confirmMasterKey;
                                        mkDevice.ChangeMasterKey(confirmMasterKey);
                                    }

                                b.dismiss();


                            } else {
                                //action when key doesn't match;
                                Snackbar.make(findViewById(android.R.id.content), "Keys don't match!", Snackbar.LENGTH_LONG).show();
                            }

                        }

                    }
                });
                // Cancelling sends nothing to the device and only reports that no key was entered.
                btnCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //action when key doesn't inserted;

                        Snackbar.make(findViewById(android.R.id.content), "Error: Key not inserted", Snackbar.LENGTH_LONG).show();
                        b.dismiss();

                    }
                });
            }
        });
    }

    /**
     * Stores the typed regular key in Main.connectedCar and in the local database directly; the
     * device does not check this key. A wrong-length entry shows an error and clears the field for
     * retyping.
     */
    public void dialogEnterRegularKey(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(ChangeMasterKey.this);
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.dialog_single_key, null);

                TextInputLayout textInputLayout = view.findViewById(R.id.til_single_key);

                final EditText inputkey = view.findViewById(R.id.et_singleKey);
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] =  new InputFilter.LengthFilter(4);
                inputkey.setFilters(FilterArray);
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);

                textInputLayout.setHint("Enter Regular Key");
                Button btnDone = view.findViewById(R.id.btnDone_singleKeyInput);
                Button btnCancle = view.findViewById(R.id.btnCancle_singleKeyInput);

                builder.setView(view);
                final AlertDialog b = builder.create();
                b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                b.show();

                btnDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String entetedkey = inputkey.getText().toString();
                        if(!entetedkey.equals("") && entetedkey.length() == 4) {
                            // Stores the typed key once it has a length of four.
                            Main.connectedCar.setRegularKey(entetedkey);
                            MobokeyApplication.localDbOperations.updateNewRegularKey(Main.connectedCar.getMac(), Main.connectedCar.getRegularKey());
                            Snackbar.make(findViewById(android.R.id.content), "Regular Key entered successfully!", Snackbar.LENGTH_LONG).show();

                            b.dismiss();
                        }else{
                            textInputLayout.setError("Wrong Key Input!");
                            inputkey.setText("");
                        }
                    }
                });
                btnCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Called for reply code 3. The mode flag picks which kind of new key the next dialog asks for,
     * and the master-key label is used unless regular mode is set.
     */
    public void MasterKeyValidFeedback() {

        if (isRegularKeyChange) {
            dialogSetNewKeys("Regular Key");
        }else{
            dialogSetNewKeys("Master Key");
        }
    }

    public void MasterKeyInvalidFeedback(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Invalid Master Key !", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Pushes the new regular key through updateCarDetails with 0 as the third argument. It depends
     * on init() having created updateCarDetails and on regularKey having been set in
     * dialogSetNewKeys.
     */
    public void RegularKeyChangeSuccessFeedback(){

        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 0, regularKey, "");

    }

    public void RegularKeyChangeFailedFeedback(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Regular Key Changed Failed!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Confirms the device change, then pushes masterKey through updateCarDetails with 1 as the
     * third argument, which separates it from the regular-key update above.
     */
    public void MasterKeyChangeSuccessFeedback(){
        Log.d("TAG","MasterKey Change Successfully");
        runOnUiThread(() -> showSnackBar("Master Key Changed Successfully!"));

        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 1, masterKey, "");


    }

    public void MasterKeyChangeFailedFeedback(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Master Key Changed Failed!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    public void RegularKeyCheckSuccessFeedback(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Regular Key is Valid!", Snackbar.LENGTH_LONG).show();

            }
        });
    }

    public void RegularKeyCheckFailedFeedback(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Regular Key is Invalid!", Snackbar.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Writes the pending regularKey, not a freshly typed one, into the local database for the
     * connected car's MAC, then clears the input field.
     */
    public void RegularKeyUpdateInDbSuccess(){
        MobokeyApplication.localDbOperations.updateNewRegularKey(Main.connectedCar.getMac(),regularKey);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSecurityKey.setText("");
                Snackbar.make(findViewById(android.R.id.content), "Regular Key Changed Successfully!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Writes the pending masterKey into the local database for the connected car's MAC.
     */
    public void MasterKeyUpdateInDbSuccess(){
        MobokeyApplication.localDbOperations.updateNewMasterKey(Main.connectedCar.getMac(),masterKey);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Master Key Changed Successfully!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Response 0 sets Main.backToMain and leaves this screen. Other responses are ignored.
     */
    @Override
    public void ConnectionResponse(int response, String deviceMac) {

        if(response==0){
            Main.backToMain = true;
            onBackPressed();
        }

    }

    /**
     * Maps device reply codes to handlers: 0 and 1 are regular-key check results, 2 and 3
     * master-key check results, 4 and 5 regular-key change results, and 6 and 7 master-key change
     * results. Other codes are ignored.
     */
    @Override
    public void OperationsResponse(int response) {
        switch (response){
            case 0:
                RegularKeyCheckFailedFeedback();
                break;
            case 1:
                RegularKeyCheckSuccessFeedback();
                break;
            case 2:
                MasterKeyInvalidFeedback();
                break;
            case 3:
                MasterKeyValidFeedback();
                break;
            case 4:
                RegularKeyChangeSuccessFeedback();
                break;
            case 5:
                RegularKeyChangeFailedFeedback();
                break;
            case 6:
                MasterKeyChangeSuccessFeedback();
                break;
            case 7:
                MasterKeyChangeFailedFeedback();
                break;

        }

    }

    /**
     * Signal-strength replies are accepted but not used on this screen.
     */
    @Override
    public void RssiResponse(int response) {

    }
}
