/*
 * Lets the user change the connected car's master key or regular key through the MKDevice SDK,
 * then records the new key on the server and in the local database. The typed 4-character key is
 * sent to the device as a master-key check, and the device replies through OperationsResponse with
 * a numeric code. A valid-check code opens a dialog to enter and confirm the new key, and a
 * change-success code passes that key to UpdateCarDetails. The flags isMasterKeyChange and
 * isRegularKeyChange are set before each check and choose which key the check and the change
 * target. The connected car and the connection state live in static fields of Main, which a
 * disconnect code from the device clears before Main is restarted.
 */
package com.elsatec.mobokey.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.DeviceStatus;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;

/**
 * The fragment itself is the device's RSSI, connection and operations listener, and its callbacks
 * post their UI work through runOnUiThread.
 */
public class MasterKeyUpdated extends Fragment
        implements RssiResponseListner,
        ConnectionResponseListener,
        OperationsResponseListener {

    @BindView(R.id.backToSettingMaster)
    ImageView back;
    @BindView(R.id.securityKeyFieldMaster)
    EditText getSecurityKey;
    @BindView(R.id.getValueFromFiledMaster)
    TextView getEnteredKey;

    private View rootView;
    private String TAG="MASTER_KEY_UPDATED";
    private MKDevice mkDevice;
    /**
     * Both flags start false, and each entry point sets one true and the other false. Master mode
     * sends "2" as the check mode and regular mode sends "1", and the flags also decide which key
     * dialogSetNewKeys changes.
     */
    private boolean isMasterKeyChange,
            isRegularKeyChange;
    private SmartDialogBuilder smartDialogBuilder;
    private String enteredKey;
    /**
     * Holds the new regular key typed in dialogSetNewKeys until RegularKeyChangeSuccessFeedback
     * and RegularKeyUpdateInDbSuccess read it, and is null until a regular change is submitted.
     */
    private String regularKey;
    /**
     * Holds the new master key for MasterKeyChangeSuccessFeedback and MasterKeyUpdateInDbSuccess,
     * in the same way as regularKey.
     */
    private String masterKey;
    UpdateCarDetails updateCarDetails;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_master_key_updated, container, false);

        // Binding has to come before the listeners are set, because back and getEnteredKey stay
        // null until MasterKeyUpdated_ViewBinding fills them.
        ButterKnife.bind(this, rootView);
        mkDevice = DeviceInstance.getInstance(getActivity());
        // Registers this fragment for all three callback kinds on the device returned by
        // DeviceInstance, so device replies arrive in RssiResponse, ConnectionResponse and
        // OperationsResponse.
        mkDevice.initListner(getActivity(),this, this, this);
        smartDialogBuilder = new SmartDialogBuilder(getActivity());

        //Back Button Clicked
        back.setOnClickListener(view -> getActivity().onBackPressed());

        //Check master key before changing it
        getEnteredKey.setOnClickListener(view -> {
            hideTheKeyboard(getActivity());
            // Selects the master-key flow, so a later valid-check reply (code 3) opens the new-key
            // dialog titled "Master Key".
            isMasterKeyChange = true;
            isRegularKeyChange=false;

            init();

        });
        return rootView;
    }

    /**
     * Shows the success dialog, closes it after 1000 ms and steps back at 1500 ms. Both delays
     * count from the same moment because they are posted together. new Handler() binds to the
     * calling thread's looper, so callers run this on the UI thread.
     */
    private void showSnackBar(String message) {
        smartDialogBuilder.successDialog(message);
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                smartDialogBuilder.dismissDialog();
            }
        },1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().onBackPressed();
            }
        },1500);
    }

    /**
     * Sends a check only when the key field holds exactly 4 characters; any other input does
     * nothing and shows no message. For example, "1234" is sent, while "123" or an empty field is
     * ignored.
     */
    private void init() {
        // The change-success callbacks use updateCarDetails, so they rely on init having run at
        // least once. The host CarSettings gets the server replies and passes them back here.
        updateCarDetails = new UpdateCarDetails(getActivity());
        // Passes the connected car's MAC as both arguments, so Main.connectedCar must be set
        // before this runs.
        updateCarDetails.setCarID(Main.connectedCar.getMac(), Main.connectedCar.getMac());

        enteredKey = getSecurityKey.getText().toString();
        if (!enteredKey.equals("") && enteredKey.length() == 4) {
            mkDevice.MKCheckMasterKeyForKeyChange(enteredKey, "2");
            // Clears the field as soon as the check is sent, before the device has replied.
            getSecurityKey.setText("");

        }

    }

    //Hides the soft keyboard
    public static void hideTheKeyboard(Activity act) {
        InputMethodManager inputManager = (InputMethodManager)
                act.getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = act.getCurrentFocus();

        // A fresh View keeps v non-null when nothing has focus. It is not attached to a window, so
        // its window token is null.
        if (v == null)
            v = new View(act);

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    //Switch to regular key change and check the entered key
    private void enterRegularKey() {
        // Switches to regular mode and then reuses checkRegularKey, which reads the same key
        // field.
        isMasterKeyChange = false;
        isRegularKeyChange = true;
        checkRegularKey();
    }

    //Function to allow user to enter their desired regular key
    void checkRegularKey() {
        // Reads the key field and, for a 4-character key, sends a check with mode "2" or "1"
        // depending on the flags. It then opens dialogEnterRegularKey at once, without waiting for
        // the device's reply.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                enteredKey = getSecurityKey.getText().toString();

                if (!enteredKey.equals("") && enteredKey.length() == 4) {

                    // With both flags false, no check is sent, but the regular-key dialog still
                    // opens below.
                    if (isMasterKeyChange) {
                        mkDevice.MKCheckMasterKeyForKeyChange(enteredKey, "2");

                    } else if (isRegularKeyChange) {
                        mkDevice.MKCheckMasterKeyForKeyChange(enteredKey, "1");

                    }

                    dialogEnterRegularKey();


                } else {
                    // Any key that is not exactly 4 characters long only shows a snackbar, and no
                    // dialog opens.
                    Snackbar.make(getActivity().findViewById(android.R.id.content), "Invalid Key", Snackbar.LENGTH_LONG).show();
                }


            }
        });

    }

    //public Dialog to take enter master key
    public void dialogCheckMasterKey(String title) {

        // Does the same check as the field-based path, but reads the key from a dialog and uses
        // title as the input hint.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View dialogueView = getLayoutInflater().inflate(R.layout.dialog_single_key, null);
                TextInputLayout textInputLayout = dialogueView.findViewById(R.id.til_single_key);
                EditText inputkey = dialogueView.findViewById(R.id.et_singleKey);
                // The LengthFilter caps input at 4 characters, and the length test in Done rejects
                // shorter input. With TYPE_CLASS_NUMBER, the keyboard offers digits.
                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);
                textInputLayout.setHint(title);
                Button doneButton = dialogueView.findViewById(R.id.btnDone_singleKeyInput);
                Button cancelButton = dialogueView.findViewById(R.id.btnCancle_singleKeyInput);
                builder.setView(dialogueView);
                final android.app.AlertDialog dialog = builder.create();
                // Makes the window background transparent, so only the inflated layout is drawn.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();


                //Done button is clicked
                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String key = inputkey.getText().toString();
                        if (!key.equals("") && key.length() == 4) {

                            if (isMasterKeyChange) {
                                mkDevice.MKCheckMasterKeyForKeyChange(key, "2");

                            } else if (isRegularKeyChange) {
                                mkDevice.MKCheckMasterKeyForKeyChange(key, "1");
                            }
                            // The dialog closes as soon as the check is sent, and the result
                            // arrives later through OperationsResponse.
                            dialog.dismiss();

                        } else {
                            // On bad input the dialog stays open, so the user can retype.
                            textInputLayout.setError("Wrong Input!");
                        }


                    }
                });

                //cancel button is clicked
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

            }
        });

    }

    //Dialog to set a new regular key or master key
    private void dialogSetNewKeys(String keyName) {
        // Asks for the new key twice and sends it to the device only if both entries are equal and
        // each has 4 characters. keyName only changes the hints.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View dialogueView = getLayoutInflater().inflate(R.layout.dialog_new_keys, null);
                TextInputLayout textInputLayout1 = dialogueView.findViewById(R.id.til_new_key_1);
                TextInputLayout textInputLayout2 = dialogueView.findViewById(R.id.til_new_key_2);
                textInputLayout1.setHint("Enter New " + keyName);
                textInputLayout2.setHint("Confirm New " + keyName);
                EditText inputkey1 = dialogueView.findViewById(R.id.newKeyEt);
                inputkey1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey1.setInputType(InputType.TYPE_CLASS_NUMBER);
                EditText inputkey2 = dialogueView.findViewById(R.id.confirnKeyEt);
                inputkey2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey2.setInputType(InputType.TYPE_CLASS_NUMBER);
                Button doneButton = dialogueView.findViewById(R.id.btn_d_done);
                Button cancelButton = dialogueView.findViewById(R.id.btn_d_cancle);
                builder.setView(dialogueView);
                final android.app.AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                //Done Button Clicked !
                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        String key1 = inputkey1.getText().toString();
                        String key2 = inputkey2.getText().toString();


                        // An empty first field marks field 1, and an empty second field marks
                        // field 2, with the dialog left open. Two filled entries that differ, or
                        // are shorter than 4, close the dialog and show a failure dialog for 1000
                        // ms. For example, "1234"/"1234" is sent, while "1234"/"1243" or "12"/"12"
                        // fails.
                        if (!key1.equals("")) {

                            if (!key2.equals("")) {

                                if (key1.equals(key2) && inputkey1.getText().toString().length() == 4 && inputkey2.getText().toString().length() == 4) {

                                    // Regular mode is tested first, so it wins if both flags were
                                    // true. The key is stored before the device call, so the
                                    // success callbacks can forward it.
                                    if (isRegularKeyChange) {
                                        regularKey = key2;
                                        mkDevice.ChangeRegularKey(key2);
                                    } else if (isMasterKeyChange) {
                                        masterKey = key2;
                                        // In the master-key flow, the success dialog and the back
                                        // step at 1500 ms are scheduled once the device replies
                                        // with code 6.
                                        mkDevice.ChangeMasterKey(key2);

                                    }
                                    dialog.dismiss();

                                } else {
                                    dialog.dismiss();
                                    smartDialogBuilder.failedDialog("Keys don't match!");
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            smartDialogBuilder.dismissDialog();
                                        }
                                    }, 1000);


                                }
                            } else {
                                textInputLayout2.setError("Invalid!");
                            }
                        }else {
                            textInputLayout1.setError("Invalid!");
                        }


                    }
                });

                //Cancel Button Clicked !
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the dialog and only reports that no key was inserted; no
                        // device call is made.
                        Snackbar.make(getActivity().findViewById(android.R.id.content), "Error: Key not inserted", Snackbar.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });


            }
        });
    }

    //dialog for entering regular key
    public void dialogEnterRegularKey() {

        // Done needs exactly 4 characters. On success, the typed key is saved to the connected car
        // and the local database, keyed by the car's MAC.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {


                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View dialogueView = getLayoutInflater().inflate(R.layout.dialog_single_key, null);
                TextInputLayout textInputLayout = dialogueView.findViewById(R.id.til_single_key);
                EditText inputkey = dialogueView.findViewById(R.id.et_singleKey);
                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);
                textInputLayout.setHint("Enter Regular Key");
                Button doneButton = dialogueView.findViewById(R.id.btnDone_singleKeyInput);
                Button cancelButton = dialogueView.findViewById(R.id.btnCancle_singleKeyInput);
                builder.setView(dialogueView);
                final android.app.AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                //Done button is clicked
                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String key = inputkey.getText().toString();
                        if (!key.equals("") && key.length() == 4) {
                            // The in-memory car is updated first, and the database write then
                            // reads the key back from it. No device call is made on this path.
                            Main.connectedCar.setRegularKey(key);
                            MobokeyApplication.localDbOperations.updateNewRegularKey(Main.connectedCar.getMac(), Main.connectedCar.getRegularKey());
                            Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key entered successfully!", Snackbar.LENGTH_LONG).show();
                            dialog.dismiss();

                        } else {
                            textInputLayout.setError("Wrong Key Input!");
                            // Bad input clears the field, and the dialog stays open.
                            inputkey.setText("");
                        }


                    }
                });

                //cancel button is clicked
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

            }
        });
    }

    //MKDevice SDK responses received here
    @Override
    public void RssiResponse(int rssi) {
    }

    //Handles connection responses from the device (e.g. disconnect)
    @Override
    public void ConnectionResponse(int responseCode, String deviceMac) {
        // Code 0 is treated as a disconnect, and other codes are ignored. The static state in Main
        // is reset, the device is told to disconnect, Main is restarted and this activity is
        // finished.
        if (responseCode == 0) {
            Log.i("CRASHED_REPORT", "onCreateView: 380 ");
            Main.isConnected = false;
            Main.forceDisconnect = true;
            Main.otherDisconnection = true;
            Main.isManualDisconnect = true;
            // Saves "1" under the force-disconnect key plus the user id, so the flag is stored per
            // user.
            MobokeyApplication.sharedPref.writeValue(Constants.force_Disconnect + MobokeyApplication.userUId, "1");
            mkDevice.MKDisconnect(false);
            Main.isRequestingForConn = false;
            Main.RKCount = 0;
            Main.isRssiUiFlip = false;
            // The location scheduler is shut down only if its flag says it is running, and the
            // flag is cleared first.
            if (Main.locationScheduler) {
                Main.locationScheduler = false;
                Main.scheduler.shutdown();
            }
            // After this, Main.connectedCar is null, so every callback here that reads it needs a
            // new connection first.
            Main.connectedCar = null;
            Main.deviceStatus = new DeviceStatus();
            Main.isManualDisconnect = true;
            startActivity(new Intent(getActivity(), Main.class));
            getActivity().finish();

        }
    }

    //Handles key check and key change responses
    @Override
    public void OperationsResponse(int response) {
        Log.i(TAG, "OperationsResponse: " + response + " ConnectedCar " + Main.connectedCar);

        // Codes 0 and 1 mean the regular-key check failed or passed, and 2 and 3 mean the
        // master-key check was invalid or valid. Codes 4 and 5 mean the regular-key change
        // succeeded or failed, and 6 and 7 mean the master-key change succeeded or failed. Other
        // codes are only logged.
        switch (response) {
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
     * After a valid check, opens the new-key dialog titled for the current mode. With both flags
     * false, it falls through to "Master Key".
     */
    public void MasterKeyValidFeedback() {
        if (isRegularKeyChange) {
            dialogSetNewKeys("Regular Key");
        } else {
            dialogSetNewKeys("Master Key");
        }


    }

    public void MasterKeyInvalidFeedback() {
        getActivity().runOnUiThread(() -> {
            smartDialogBuilder.failedDialog("Invalid Master Key !");
            new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 1000);
        });

    }

    /**
     * Sends the new regular key to the server as type 0. Unlike the master-key path, no message is
     * shown here.
     */
    public void RegularKeyChangeSuccessFeedback() {
        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 0, regularKey, "");
    }

    public void RegularKeyChangeFailedFeedback() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key Changed Failed!", Snackbar.LENGTH_LONG).show();
            }
        });


    }

    public void MasterKeyChangeSuccessFeedback() {
        // Sends the new master key as type 1, then shows the success dialog and steps back through
        // showSnackBar.
        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 1, masterKey, "");
        getActivity().runOnUiThread(() -> showSnackBar("Master Key Changed Successfully !"));
    }

    public void MasterKeyChangeFailedFeedback() {
        getActivity().runOnUiThread(() -> {
            Snackbar.make(getActivity().findViewById(android.R.id.content), "Master Key Changed Failed!", Snackbar.LENGTH_LONG).show();
        });
    }

    public void RegularKeyCheckSuccessFeedback() {


        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key is Valid!", Snackbar.LENGTH_LONG).show();
            }
        });


    }

    public void RegularKeyCheckFailedFeedback() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key is Invalid!", Snackbar.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Writes the stored regularKey to the local database under the connected car's MAC, then
     * clears the key field and confirms on the UI thread.
     */
    public void RegularKeyUpdateInDbSuccess() {
        MobokeyApplication.localDbOperations.updateNewRegularKey(Main.connectedCar.getMac(), regularKey);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSecurityKey.setText("");
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key Changed Successfully!", Snackbar.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Writes the stored masterKey to the local database under the car's MAC and confirms with a
     * snackbar. It shows no dialog and does not step back.
     */
    public void MasterKeyUpdateInDbSuccess() {
        MobokeyApplication.localDbOperations.updateNewMasterKey(Main.connectedCar.getMac(), masterKey);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Master Key Changed Successfully!", Snackbar.LENGTH_LONG).show();
            }
        });


    }


}
