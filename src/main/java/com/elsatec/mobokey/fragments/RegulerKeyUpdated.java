/*
 * Lets the user change the connected car's regular key in three stages: the MKDevice checks a
 * 4-digit key, the user types a new key twice, and the new value goes to the server and then into
 * the local database. The fragment is the device's listener, so each stage reacts to an
 * OperationsResponse code from 0 to 7 by opening the next dialog or showing a result. The
 * isRegularKeyChange and isMasterKeyChange flags choose which key each stage handles. The
 * regularKey and masterKey fields carry the new value from the entry dialog to the server call and
 * the database write.
 */
package com.elsatec.mobokey.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.DeviceStatus;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;

public class RegulerKeyUpdated extends Fragment implements RssiResponseListner, ConnectionResponseListener,
        OperationsResponseListener, CarDetailsResponseListener {

    @BindView(R.id.backToSetting)
    ImageView backPressKey;
    /**
     * Acts as the submit button for the key typed into getSecurityKey.
     */
    @BindView(R.id.getValueFromFiled)
    TextView getEnteredKey;
    /**
     * Holds the key typed on the main screen; it is read by init and checkRegularKey and cleared
     * after a request or a successful save.
     */
    @BindView(R.id.securityKeyField)
    EditText getSecurityKey;

    private View rootView;
    /**
     * Mode flags that every later reply is read against. Both start false, and the tap on
     * getEnteredKey switches to regular mode; with isRegularKeyChange false,
     * MasterKeyValidFeedback opens the master-key dialog.
     */
    private boolean isMasterKeyChange, isRegularKeyChange;
    private MKDevice mkDevice;
    private SmartDialogBuilder smartDialogBuilder;
    /**
     * regularKey and masterKey hold a new key from the moment it is confirmed in the dialog until
     * the server call and the local database write that follow the device's success code.
     */
    private String regularKey, masterKey, enteredKey;
    /**
     * Sends a changed key to the server from the success handlers; its answers are handled in
     * carDetailsResponse.
     */
    UpdateCarDetails updateCarDetails;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup mcontainer, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reguler_key_updated, mcontainer, false);
        // Binding has to happen before the bound views are used below, or backPressKey and
        // getEnteredKey would still be null when their listeners are set.
        ButterKnife.bind(this, rootView);
        // The host CarSettings gets the server replies and passes them back here by tag
        updateCarDetails = new UpdateCarDetails(getActivity());
        //initiating mkDevice
        mkDevice = DeviceInstance.getInstance(getActivity());
        // Passes this fragment for all three listener arguments, so RSSI, connection and operation
        // replies all arrive in this class.
        mkDevice.initListner(getActivity(), this, this, this);

        // Requires Main.connectedCar to be set before the view is created; the car's MAC is passed
        // for both arguments.
        updateCarDetails.setCarID(Main.connectedCar.getMac(), Main.connectedCar.getMac());

        //initiating  dialog builder
        smartDialogBuilder = new SmartDialogBuilder(getActivity());

        backPressKey.setOnClickListener(view -> getActivity().onBackPressed());

        getEnteredKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Regular mode is set before the check is sent, so the later replies (code 3
                // opening the new-key dialog, code 4 sending regularKey) are treated as
                // regular-key steps.
                isMasterKeyChange = false;
                isRegularKeyChange = true;
                init();
            }
        });
        return rootView;
    }

    private void init() {
        String enteredKey = getSecurityKey.getText().toString();
        // Only a 4-character entry is sent; for example "123" sends nothing and leaves the field
        // as typed. The "1" argument marks a regular-key check, and the device answers later
        // through OperationsResponse.
        if (!enteredKey.equals("") && enteredKey.length() == 4) {
            mkDevice.MKCheckMasterKeyForKeyChange(enteredKey, "1");
            // The field is cleared as soon as the request goes out, before any reply arrives.
            getSecurityKey.setText("");
        }
    }

    /**
     * Switches to regular mode and runs the check through checkRegularKey instead of init.
     */
    private void enterRegularKey() {
        isMasterKeyChange = false;
        isRegularKeyChange = true;
        checkRegularKey();
    }

    /**
     * Reads the main screen's key on the UI thread, sends it with the type code of the current
     * mode, and opens the regular-key entry dialog right away without waiting for the device's
     * reply. If both flags are false, nothing is sent but the dialog still opens. An empty or
     * short entry only shows an "Invalid Key" snackbar.
     */
    void checkRegularKey() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String key = getSecurityKey.getText().toString();
                if (!key.equals("") && key.length() == 4) {
                    if (isMasterKeyChange)
                        mkDevice.MKCheckMasterKeyForKeyChange(key, "2");//2 means master key
                    else if (isRegularKeyChange)
                        mkDevice.MKCheckMasterKeyForKeyChange(key, "1");//1 means regular key
                    dialogEnterRegularKey();
                } else {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), "Invalid Key", Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Asks in a dialog, titled by the caller, for a 4-digit key and sends it as a key-change
     * check; the device answers with code 2 or 3 in OperationsResponse.
     */
    public void dialogCheckMasterKey(final String title) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_single_key, null);
                TextInputLayout textInputLayout = dialogView.findViewById(R.id.til_single_key);
                EditText inputkey = dialogView.findViewById(R.id.et_singleKey);
                // LengthFilter caps the entry at 4 characters and the number input type brings up
                // a digit keyboard, so the check below only has to reject shorter or empty
                // entries.
                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);
                textInputLayout.setHint(title);

                Button doneButton = dialogView.findViewById(R.id.btnDone_singleKeyInput);
                Button cancelButton = dialogView.findViewById(R.id.btnCancle_singleKeyInput);

                dialog.setView(dialogView);
                final AlertDialog dialogInput = dialog.create();
                dialogInput.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogInput.show();

                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String key = inputkey.getText().toString();
                        if (!key.equals("") && key.length() == 4) {

                            // In master mode the dialog stays open after sending, and only the
                            // regular branch dismisses it. If neither flag is set, nothing is sent
                            // and the dialog stays open.
                            if (isMasterKeyChange)
                                mkDevice.MKCheckMasterKeyForKeyChange(key, "2");//2 means master key
                            else if (isRegularKeyChange) {
                                mkDevice.MKCheckMasterKeyForKeyChange(key, "1");//1 means regular key
                                dialogInput.dismiss();
                            }

                        } else {
                            textInputLayout.setError("Wrong Input!");
                        }
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogInput.dismiss();
                    }
                });

            }
        });

    }

    /**
     * Shows two fields, for the new key and its confirmation; keyName only changes the hints.
     */
    private void dialogSetNewKeys(final String keyName) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_new_keys, null);
                TextInputLayout textInputLayout1 = dialogView.findViewById(R.id.til_new_key_1);
                TextInputLayout textInputLayout2 = dialogView.findViewById(R.id.til_new_key_2);
                textInputLayout1.setHint("Enter New " + keyName);
                textInputLayout2.setHint("Confirm New " + keyName);


                EditText inputkey1 = dialogView.findViewById(R.id.newKeyEt);
                inputkey1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey1.setInputType(InputType.TYPE_CLASS_NUMBER);

                EditText inputkey2 = dialogView.findViewById(R.id.confirnKeyEt);
                inputkey2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey2.setInputType(InputType.TYPE_CLASS_NUMBER);

                Button doneButton = dialogView.findViewById(R.id.btn_d_done);
                Button cancelButton = dialogView.findViewById(R.id.btn_d_cancle);

                dialog.setView(dialogView);
                AlertDialog dialogInput = dialog.create();
                dialogInput.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogInput.show();
                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String key1 = inputkey1.getText().toString();
                        String key2 = inputkey2.getText().toString();

                        // The checks run in order: an empty first field marks the first field, and
                        // an empty second field marks the second. Otherwise both must be equal and
                        // 4 characters long; for example "12" and "12" are equal but fail the
                        // length test, so the dialog closes with "Keys don't match!".
                        if (!key1.equals("") ) {
                            if (!key2.equals("")){
                                if (key1.equals(key2) && inputkey1.getText().toString().length() == 4 && inputkey2.getText().toString().length() == 4) {
                                    if (isRegularKeyChange) {
                                        // Stored before the device call so that
                                        // RegularKeyChangeSuccessFeedback (code 4) can send this
                                        // value on. Success is shown only once the device confirms.
                                        regularKey = key2;
                                        mkDevice.ChangeRegularKey(key2);
                                    } else if (isMasterKeyChange) {
                                        // masterKey is stored before ChangeMasterKey for the same
                                        // reason, so that code 6 can send the value on.
                                        masterKey = key2;
                                        mkDevice.ChangeMasterKey(key2);
                                    }
                                    dialogInput.dismiss();
                                } else {
                                    dialogInput.dismiss();
                                    smartDialogBuilder.failedDialog("Keys don't match!");
                                    // The failure dialog closes after 1000 ms; the entry dialog is
                                    // already gone, so another attempt has to start again from the
                                    // key check.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            smartDialogBuilder.dismissDialog();
                                        }
                                    }, 1000);
                                }
                            }else {
                                textInputLayout2.setError("Invalid!");
                            }
                        } else {
                            textInputLayout1.setError("Invalid!");
                        }
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling sends no change request, so the device keeps its current key.
                        Snackbar.make(getActivity().findViewById(android.R.id.content), "Error: Key not inserted", Snackbar.LENGTH_LONG).show();
                        dialogInput.dismiss();
                    }
                });
            }
        });
    }

    /**
     * After a 4-digit entry, this saves the typed key to the connected car and local DB.
     */
    public void dialogEnterRegularKey() {

        // Talks to neither the device nor the server: the key is set on the in-memory
        // Main.connectedCar and written to the local database.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_single_key, null);
                TextInputLayout textInputLayout = dialogView.findViewById(R.id.til_single_key);
                EditText inputkey = dialogView.findViewById(R.id.et_singleKey);
                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);
                textInputLayout.setHint("Enter Regular Key");

                Button doneButton = dialogView.findViewById(R.id.btnDone_singleKeyInput);
                Button cancelButton = dialogView.findViewById(R.id.btnCancle_singleKeyInput);

                dialog.setView(dialogView);
                final AlertDialog dialogInput = dialog.create();
                dialogInput.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogInput.show();

                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String key = inputkey.getText().toString();
                        if (!key.equals("") && key.length() == 4) {
                            // The key is set on the car object first, and the database write reads
                            // it back through getRegularKey.
                            Main.connectedCar.setRegularKey(key);
                            MobokeyApplication.localDbOperations.updateNewRegularKey(Main.connectedCar.getMac(),
                                    Main.connectedCar.getRegularKey());
                            Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key entered successfully!", Snackbar.LENGTH_LONG).show();
                            dialogInput.dismiss();
                        } else {
                            // A wrong entry keeps the dialog open and clears the field for another
                            // try.
                            textInputLayout.setError("Wrong Key Input!");
                            inputkey.setText("");
                        }
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogInput.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Code 3, the checked key was accepted: opens the new-key dialog for the key chosen by the
     * mode flags. dialogSetNewKeys posts itself to the UI thread, so this can run on any thread.
     */
    public void MasterKeyValidFeedback() {
        if (isRegularKeyChange)
            dialogSetNewKeys("Regular Key");
        else
            dialogSetNewKeys("Master Key");

    }

    /**
     * Code 2: shows a failure dialog for 1000 ms. The mode flags stay as they are, so the next tap
     * starts a fresh check.
     */
    public void MasterKeyInvalidFeedback() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                smartDialogBuilder.failedDialog("Invalid Master Key !");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartDialogBuilder.dismissDialog();
                    }
                }, 1000);
            }
        });
    }


    /**
     * Code 4: shows the success dialog, which leaves the screen after 1500 ms, and sends
     * regularKey to the server at once. The local database is updated only later, when the server
     * answers with code 1 in carDetailsResponse.
     */
    public void RegularKeyChangeSuccessFeedback() {
        getActivity().runOnUiThread(() -> showSnackBar("Regular Key Changed Successfully !"));

        // Update type 0 is used here for the regular key; MasterKeyChangeSuccessFeedback uses 1
        // for the master key.
        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 0, regularKey, "");
    }



    /**
     * Code 5 only shows a message; nothing is sent to the server or saved locally.
     */
    public void RegularKeyChangeFailedFeedback() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key Changed Failed!", Snackbar.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Handles code 6: sends masterKey to the server with type 1.
     */
    public void MasterKeyChangeSuccessFeedback() {
        // Unlike the regular-key path, no success message is shown here; it appears in
        // MasterKeyUpdateInDbSuccess once the server replies.
        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 1, masterKey, "");
    }

    /**
     * Code 7 only shows a message; masterKey is not saved.
     */
    public void MasterKeyChangeFailedFeedback() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Master Key Changed Failed!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Codes 1 and 0 only report the result of a regular key check as a snackbar and start no
     * further step.
     */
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
     * Runs after the server accepted the regular-key update: writes regularKey to the local
     * database, then clears the main key field and reports success on the UI thread.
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
     * Runs after the server accepted the master-key update: writes masterKey locally. It is called
     * straight from carDetailsResponse, and only its message is posted to the UI thread.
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

    /**
     * Shows a success dialog rather than a snackbar, closes it after 1000 ms and goes back after
     * 1500 ms. Both delays count from the same moment, so the dialog is gone 500 ms before the
     * screen is left.
     */
    private void showSnackBar(String message) {
        smartDialogBuilder.successDialog(message);
        // new Handler() uses the calling thread's looper; this method is called from
        // runOnUiThread, so both delayed steps run on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                smartDialogBuilder.dismissDialog();
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().onBackPressed();
            }
        }, 1500);
    }

    /**
     * RSSI readings are not used on this screen.
     */
    @Override
    public void RssiResponse(int rssi) {

    }


    @Override
    public void carDetailsResponse(int responseCode, CarDataModel carDetails, String extraDetails) {

        // Server answer code 1 finishes the regular-key save and code 2 the master-key save; any
        // other code is ignored, and carDetails and extraDetails are not read.
        if (responseCode == 1) {
            // RegularKeyUpdateInDbSuccess also posts its own UI work, so the database write runs
            // on the UI thread here and the message follows one step later.
            getActivity().runOnUiThread(() -> RegularKeyUpdateInDbSuccess());
        } else if (responseCode == 2) {
            MasterKeyUpdateInDbSuccess();
        }

    }



    @Override
    public void ConnectionResponse(int responseCode, String deviceMac) {
        // Code 0 is handled as a lost connection; other codes are ignored on this screen.
        if (responseCode == 0) {
            Main.isConnected = false;
            Main.forceDisconnect = true;
            Main.otherDisconnection = true;
            Main.isManualDisconnect = true;
            // The force-disconnect flag is stored under a key built from
            // Constants.force_Disconnect and the user id, so each user has a separate flag.
            com.elsatec.mobokey.application.MobokeyApplication.sharedPref.writeValue(Constants.force_Disconnect + com.elsatec.mobokey.application.MobokeyApplication.userUId, "1");
            mkDevice.MKDisconnect(false);
            Main.isRequestingForConn = false;
            Main.RKCount = 0;
            Main.isRssiUiFlip = false;
            // The scheduler is shut down only when the flag says it is running, and the flag is
            // cleared first.
            if (Main.locationScheduler) {
                Main.locationScheduler = false;
                Main.scheduler.shutdown();
            }
            // The car is cleared and the device status replaced before Main starts, so the shared
            // state already reads as disconnected.
            Main.connectedCar = null;
            Main.deviceStatus = new DeviceStatus();
            Main.isManualDisconnect = true;
            // Main is started fresh and the hosting activity is finished, which also removes this
            // fragment.
            startActivity(new Intent(getActivity(), Main.class));
            getActivity().finish();
        }
    }

    // Response for operations
    @Override
    public void OperationsResponse(int operationResponse) {
        // Codes outside 0 to 7 match no case and are ignored.
        switch (operationResponse) {
            case 0:
                // response on regular key check is invalid.
                RegularKeyCheckFailedFeedback();
                break;

            case 1:
                // response for on regular key is valid.
                RegularKeyCheckSuccessFeedback();
                break;
            case 2:
                // response for  master key check failed
                MasterKeyInvalidFeedback();
                break;

            case 3:
                // response for  master key check  Success
                MasterKeyValidFeedback();
                break;

            case 4:
                // response on regular key change is Success.
                RegularKeyChangeSuccessFeedback();
                break;

            case 5:
                // response on regular key change is Failed.
                RegularKeyChangeFailedFeedback();
                break;

            case 6:
                // response on master key change is Success.
                MasterKeyChangeSuccessFeedback();
                break;

            case 7:
                // response on master key change is Failed.
                MasterKeyChangeFailedFeedback();
                break;
        }
    }
}
