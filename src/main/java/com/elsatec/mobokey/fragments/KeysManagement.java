/*
 * Drives key changes and key entry for the connected car from a fragment with three buttons.
 * Changing either key first asks for the current master key and sends it to the MKDevice together
 * with a mode argument. The device answers with codes to OperationsResponse, which opens the
 * new-key dialog when the master key is valid and, after a successful change, sends the new key
 * through UpdateCarDetails. The flags isMasterKeyChange and isRegularKeyChange, set on the button
 * click, choose which key each later step works on, while masterKey and regularKey hold the value
 * in progress. Entering a regular key skips the device and stores the key on Main.connectedCar and
 * in the local database.
 */
package com.elsatec.mobokey.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;

public class KeysManagement extends Fragment implements ConnectionResponseListener,
        RssiResponseListner, OperationsResponseListener, View.OnClickListener, CarDetailsResponseListener {

    private View rootView;
    /**
     * The three clickable rows handled by onClick; their view ids select the action.
     */
    private LinearLayout keyBtnChangeMK, keyBtnCHangeRK, keyBtnEnterRK;
    /**
     * Shared instance from DeviceInstance; init registers this fragment in three listener roles so
     * that device replies come back here.
     */
    private MKDevice mkDevice;
    private UpdateCarDetails updateCarDetails;
    /**
     * New keys held from the confirm dialog until the success callbacks that send and store them;
     * only the one for the current flow is written.
     */
    private String masterKey, regularKey;
    /**
     * Both flags are set together on each change click, so at most one is true; they start false
     * and keep their values until the next change click.
     */
    private boolean isMasterKeyChange, isRegularKeyChange;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.keys_management_fragment, container, false);
        init();
        return rootView;
    }

    /**
     * Must run after rootView is inflated, because the button lookups below search inside it.
     */
    private void init() {
        mkDevice = DeviceInstance
                .getInstance(getContext());
        mkDevice.initListner(getActivity(), this, this, this);
        keyBtnChangeMK = rootView.findViewById(R.id.key_btn_change_masterkey);
        keyBtnCHangeRK = rootView.findViewById(R.id.key_btn_change_regularkey);
        keyBtnEnterRK = rootView.findViewById(R.id.key_btn_enter_regularkey);
        updateCarDetails = new UpdateCarDetails(getActivity());
        keyBtnChangeMK.setOnClickListener(this);
        keyBtnCHangeRK.setOnClickListener(this);
        keyBtnEnterRK.setOnClickListener(this);

        updateCarDetails.setCarID(Main.connectedCar.getMac(), Main.connectedCar.getMac());
    }

    /**
     * The connection callback is required by the interface and is ignored here.
     */
    @Override
    public void ConnectionResponse(int ConnectionRespondCode, String deviceMac) {

    }

    /**
     * RSSI readings are accepted and ignored.
     */
    @Override
    public void RssiResponse(int rssi) {

    }

    /**
     * Both change buttons share one master-key dialog and differ only in the flag they set; the
     * enter button opens its own dialog and makes no device check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.key_btn_change_masterkey:
                isMasterKeyChange = true;
                isRegularKeyChange = false;
                dialogCheckMasterKey("Enter Master Key");
                break;
            case R.id.key_btn_change_regularkey:
                isMasterKeyChange = false;
                isRegularKeyChange = true;
                dialogCheckMasterKey("Enter Master Key");
                break;
            case R.id.key_btn_enter_regularkey:
                dialogEnterRegularKey();
                break;
        }
    }

    /**
     * Builds and shows the dialog through runOnUiThread, so it can be called from any thread. On
     * Done, an entry of exactly four characters is sent with mode "2" for a master-key change or
     * "1" for a regular-key change; any other entry keeps the dialog open with an error. If
     * neither flag is set, a valid entry is dropped but the dialog still closes.
     */
    public void dialogCheckMasterKey(final String title) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                final View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_single_key, null);
                final TextInputLayout textInputLayout = layout.findViewById(R.id.til_single_key);
                final EditText inputkey = layout.findViewById(R.id.et_singleKey);
                // The filter caps input at four characters and the number type brings up a numeric
                // keypad; the Done check still tests the length, because fewer than four
                // characters can be typed.
                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);
                textInputLayout.setHint(title);
                final Button doneBtn = layout.findViewById(R.id.btnDone_singleKeyInput);
                Button cancleBtn = layout.findViewById(R.id.btnCancle_singleKeyInput);
                //this is set the view from XML inside AlertDialog
                alert.setView(layout);

                final AlertDialog dialog = alert.create();
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                doneBtn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String key = inputkey.getText().toString();
                                if (!key.equals("") && key.length() == 4) {
                                    if (isMasterKeyChange) {
                                        mkDevice.MKCheckMasterKeyForKeyChange(key, "2");
                                    } else if (isRegularKeyChange) {
                                        mkDevice.MKCheckMasterKeyForKeyChange(key, "1");
                                    }

                                    dialog.dismiss();
                                }else{
                                    textInputLayout.setError("Wrong Input!");
                                }
                            }
                        });
                cancleBtn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
            }
        });

    }

    /**
     * Opened once the device accepts the master key; keyName only fills the two hints. A key is
     * accepted only when both fields are non-empty, equal and four characters long, so "1234" with
     * "1234" passes, while "1234" with "1243" shows the mismatch snackbar and leaves the dialog
     * open.
     */
    private void dialogSetNewKeys(final String keyName) {

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                final View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_new_keys, null);
                final TextInputLayout textInputLayout1 = layout.findViewById(R.id.til_new_key_1);
                final TextInputLayout textInputLayout2 = layout.findViewById(R.id.til_new_key_2);
                textInputLayout1.setHint("Enter New " + keyName);
                textInputLayout2.setHint("Confirm New " + keyName);
                final EditText inputkey1 = layout.findViewById(R.id.newKeyEt);
                inputkey1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey1.setInputType(InputType.TYPE_CLASS_NUMBER);
                final EditText inputkey2 = layout.findViewById(R.id.confirnKeyEt);
                inputkey2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey2.setInputType(InputType.TYPE_CLASS_NUMBER);
                Button doneBtn = layout.findViewById(R.id.btn_d_done);
                Button cancleBtn = layout.findViewById(R.id.btn_d_cancle);
                //this is set the view from XML inside AlertDialog
                alert.setView(layout);
                final AlertDialog dialog = alert.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                doneBtn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                String key1 = inputkey1.getText().toString();
                                String key2 = inputkey2.getText().toString();
                                // Empty fields are flagged on the field itself, while a length or
                                // match problem falls through to a single snackbar.
                                if (!key1.equals("")) {

                                    if (!key2.equals("")) {

                                        if (key1.equals(key2) &&
                                                inputkey1.getText().toString().length() == 4 &&
                                                inputkey2.getText().toString().length() == 4) {
                                            // The key is saved before the device call, so the
                                            // success and database callbacks later use the same
                                            // value.
                                            if (isRegularKeyChange) {
                                                regularKey = key2;
                                                mkDevice.ChangeRegularKey(key2);
                                            } else if (isMasterKeyChange) {
                                                masterKey = key2;
                                                mkDevice.ChangeMasterKey(key2);
                                            }
                                            dialog.dismiss();
                                        } else {
                                            Snackbar.make(getActivity().findViewById(android.R.id.content), "Keys don't match!",
                                                    Snackbar.LENGTH_LONG).show();
                                        }
                                    } else {
                                        textInputLayout2.setError("Invalid!");
                                    }
                                } else {
                                    textInputLayout1.setError("Invalid!");
                                }
                            }
                        });
                cancleBtn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel tells the user that no key was set before closing.
                                Snackbar.make(getActivity().findViewById(android.R.id.content), "Error: Key not inserted",
                                        Snackbar.LENGTH_LONG).show();
                                dialog.dismiss();
                            }
                        });
            }
        });


    }

    /**
     * Stores a regular key typed by the user without asking the device to check it. A
     * four-character entry is set on Main.connectedCar and written to the local database under the
     * car's mac. Any other entry clears the field and shows an error.
     */
    public void dialogEnterRegularKey(){

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                final View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_single_key, null);
                final TextInputLayout textInputLayout = layout.findViewById(R.id.til_single_key);
                final EditText inputkey = layout.findViewById(R.id.et_singleKey);
                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);
                textInputLayout.setHint("Enter Regular Key");
                final Button doneBtn = layout.findViewById(R.id.btnDone_singleKeyInput);
                Button cancleBtn = layout.findViewById(R.id.btnCancle_singleKeyInput);
                //this is set the view from XML inside AlertDialog
                alert.setView(layout);

                final AlertDialog dialog = alert.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                doneBtn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String key = inputkey.getText().toString();
                                if (!key.equals("") && key.length() == 4) {
                                    Main.connectedCar.setRegularKey(key);
                                    // The key is read back from connectedCar, so the database gets
                                    // the value that was just set.
                                    MobokeyApplication.localDbOperations.updateNewRegularKey(Main.connectedCar.getMac(),Main.connectedCar.getRegularKey());
                                    Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key entered successfully!",
                                            Snackbar.LENGTH_LONG).show();
                                        dialog.dismiss();
                                }else{
                                    textInputLayout.setError("Wrong Key Input!");
                                    inputkey.setText("");
                                }
                            }
                        });
                cancleBtn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
            }
        });

    }

    /**
     * Reached on operation code 3; it opens the new-key dialog and picks the label from
     * isRegularKeyChange, so when neither flag is set it asks for a Master Key.
     */
    public void MasterKeyValidFeedback() {

        if (isRegularKeyChange) {
            dialogSetNewKeys("Regular Key");
        } else {
            dialogSetNewKeys("Master Key");
        }
    }

    /**
     * Device feedback may arrive off the UI thread, so this method and each feedback method below
     * that touches views posts its snackbar through runOnUiThread.
     */
    public void MasterKeyInvalidFeedback() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Invalid Master Key !",
                        Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the pending regularKey to the server with 0 as the third argument, where the
     * master-key path passes 1, and an empty last argument.
     */
    public void RegularKeyChangeSuccessFeedback() {
        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 0, regularKey, "");
    }

    public void RegularKeyChangeFailedFeedback() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key Changed Failed!",
                        Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the pending masterKey to the server with 1 as the third argument and an empty last
     * argument.
     */
    public void MasterKeyChangeSuccessFeedback() {
        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 1, masterKey, "");
    }

    public void MasterKeyChangeFailedFeedback() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Master Key Changed Failed!",
                        Snackbar.LENGTH_LONG).show();
            }
        });
    }

    public void RegularKeyCheckSuccessFeedback() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key is Valid!",
                        Snackbar.LENGTH_LONG).show();
            }
        });
    }

    public void RegularKeyCheckFailedFeedback() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key is Invalid!",
                        Snackbar.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Writes the pending regularKey to the local database under the car's mac and then confirms to
     * the user; regularKey must still hold the value that was sent to the device.
     */
    public void RegularKeyUpdateInDbSuccess() {
        MobokeyApplication.localDbOperations.updateNewRegularKey(Main.connectedCar.getMac(), regularKey);
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Regular Key Changed Successfully!",
                        Snackbar.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Writes the pending masterKey to the local database under the car's mac and then confirms to
     * the user on the UI thread.
     */
    public void MasterKeyUpdateInDbSuccess() {
        MobokeyApplication.localDbOperations.updateNewMasterKey(Main.connectedCar.getMac(), masterKey);
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Master Key Changed Successfully!",
                        Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Dispatches device operation codes 0 to 7 to the matching feedback methods; any other code is
     * ignored.
     */
    @Override
    public void OperationsResponse(int operationResponseCode) {

        switch (operationResponseCode) {
            case 0:
                // Regular Key Check Fail
                RegularKeyCheckFailedFeedback();
                break;
            case 1:
                // Regular Key Check Success
                RegularKeyCheckSuccessFeedback();
                break;
            case 2:
                // Master Key Invalid
                MasterKeyInvalidFeedback();
                break;
            case 3:
                // Master Key Valid
                MasterKeyValidFeedback();
                break;
            case 4:
                // Regular Key Change Success
                RegularKeyChangeSuccessFeedback();
                break;
            case 5:
                // Regular Key Change Fail
                RegularKeyChangeFailedFeedback();
                break;
            case 6:
                // Master Key Change Success
                MasterKeyChangeSuccessFeedback();
                break;
            case 7:
                // Master Key Change Fail
                MasterKeyChangeFailedFeedback();
                break;
        }
    }

    /**
     * Only response code 1 is acted on, and only by writing a debug log line; other codes are
     * ignored.
     */
    @Override
    public void carDetailsResponse(int response, CarDataModel carData, String message) {
        if(response == 1) {
            Log.d("TAG", "carDetailsResponse: ");
        }
    }
}
