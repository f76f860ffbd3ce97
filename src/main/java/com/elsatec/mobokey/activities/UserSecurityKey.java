/*
 * Runs the screen for checking and changing a car's regular and master security keys. A four-digit
 * key typed in the main field is sent to the device as a check. The device answers through
 * OperationsResponse, whose codes drive the new-key dialog. The chosen key is kept in regularKey
 * or masterKey, sent to the device, then pushed to the server through updateCarDetails. Only when
 * carDetailsResponse confirms is the key written to the local database under the car's MAC. The
 * isRegularKeyChange and isMasterKeyChange flags are set before each check and decide which
 * command and dialog label are used.
 */
package com.elsatec.mobokey.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.CarDetailsResponseListener;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokeylibrary.MKDevice;
import com.elsatec.mobokeylibrary.MKResponseListener.ConnectionResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.OperationsResponseListener;
import com.elsatec.mobokeylibrary.MKResponseListener.RssiResponseListner;

public class UserSecurityKey extends AppCompatActivity implements RssiResponseListner, ConnectionResponseListener, OperationsResponseListener, CarDetailsResponseListener {
    @BindView(R.id.backToSetting)
    ImageView back;
    @BindView(R.id.securityKeyField)
    EditText getSecurityKey;
    @BindView(R.id.getValueFromFiled)
    TextView getEnteredKey;

    /**
     * Not read by any method in this class.
     */
    private String enteredKey;
    /**
     * Holds the confirmed new master key from dialogSetNewKeys until the device and the server
     * have both replied, when MasterKeyUpdateInDbSuccess writes it locally.
     */
    private String masterKey;
    /**
     * Holds the confirmed new regular key, from dialogSetNewKeys through
     * RegularKeyChangeSuccessFeedback to RegularKeyUpdateInDbSuccess.
     */
    private String regularKey;

    /**
     * When true, key checks send "1" and the new-key dialog is labelled "Regular Key"; it takes
     * precedence in MasterKeyValidFeedback.
     */
    private boolean isRegularKeyChange;
    /**
     * When true, key checks send "2" and dialogSetNewKeys calls ChangeMasterKey; the flows shown
     * here set it only to false.
     */
    private boolean isMasterKeyChange;

    private MKDevice mkDevice;


    UpdateCarDetails updateCarDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_security_key);
        // Binding must come before onStart, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        updateCarDetails = new UpdateCarDetails();
        mkDevice = DeviceInstance.getInstance(this);
        // This activity is passed as all four listeners, so device and server replies arrive in
        // the callback methods below.
        mkDevice.initListner(this, this, this, this);
        // Main.connectedCar must already be set when this screen opens; a null car fails here.
        updateCarDetails.setCarID(Main.connectedCar.getMac(), Main.connectedCar.getMac());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // setOnClickListener replaces any earlier listener, so setting these on every onStart does
        // not stack handlers.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getEnteredKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTheKeyboard(UserSecurityKey.this);
                // Each press sets up a regular-key change before the check is sent.
                isMasterKeyChange = false;
                isRegularKeyChange = true;
                init();
            }
        });
    }

    public static void hideTheKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        // With nothing focused, a fresh View is used so there is still a view to take a window
        // token from.
        if (focusedView == null) {
            focusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    private void init() {
        // Only an input of exactly four characters is sent; "1234" goes to the device and clears
        // the field, while "123" or an empty field is ignored and left as typed, with no message.
        String key = getSecurityKey.getText().toString();
        if (!(key.equals(""))) {
            if (key.length() == 4) {
                mkDevice.MKCheckMasterKeyForKeyChange(key, "1");
                getSecurityKey.setText("");
            }
        }
    }

    private void enterRegularKey() {
        isMasterKeyChange = false;
        isRegularKeyChange = true;
        checkRegularKey();
    }

    /**
     * Sends the typed key with "2" or "1", depending on the flags, then always opens the
     * regular-key entry dialog. If neither flag is set, no check is sent but the dialog still
     * opens.
     */
    void checkRegularKey() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String key = getSecurityKey.getText().toString();
                if (!(key.equals("")) && key.length() == 4) {
                    if (isMasterKeyChange == true) {
                        mkDevice.MKCheckMasterKeyForKeyChange(key, "2");
                    } else if (isRegularKeyChange == true) {
                        mkDevice.MKCheckMasterKeyForKeyChange(key, "1");
                    }
                    dialogEnterRegularKey();
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "Invalid Key", Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Asks for a four-digit key under the given title and sends it as a check. Only the
     * regular-key path dismisses the dialog, so in the master-key path it stays open after
     * sending.
     */
    public void dialogCheckMasterKey(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog.Builder builder = new AlertDialog.Builder(UserSecurityKey.this);
                View view = getLayoutInflater().inflate(R.layout.dialog_single_key, null);

                final TextInputLayout textInputLayout = view.findViewById(R.id.til_single_key);
                final EditText inputkey = view.findViewById(R.id.et_singleKey);

                // The filter caps input at four characters, and the done handler then requires
                // exactly four.
                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);

                textInputLayout.setHint(title);
                Button doneButton = view.findViewById(R.id.btnDone_singleKeyInput);
                Button cancelButton = view.findViewById(R.id.btnCancle_singleKeyInput);

                builder.setView(view);
                final AlertDialog dialog = builder.create();
                // A transparent window background lets the inflated layout's own background show
                // as the dialog's shape.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String key = inputkey.getText().toString();

                        if (!(key.equals("")) && key.length() == 4) {
                            if (isMasterKeyChange == true) {
                                mkDevice.MKCheckMasterKeyForKeyChange(key, "2");
                            } else if (isRegularKeyChange == true) {
                                mkDevice.MKCheckMasterKeyForKeyChange(key, "1");
                                dialog.dismiss();
                            }
                        } else {
                            textInputLayout.setError("Wrong Input!");
                        }
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Collects a new key twice and, when both match, sends it to the device as a regular or master
     * key change according to the flags; keyType only sets the hints.
     */
    private void dialogSetNewKeys(final String keyType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog.Builder builder = new AlertDialog.Builder(UserSecurityKey.this);
                View view = getLayoutInflater().inflate(R.layout.dialog_new_keys, null);

                final TextInputLayout textInputLayout1 = view.findViewById(R.id.til_new_key_1);
                final TextInputLayout textInputLayout2 = view.findViewById(R.id.til_new_key_2);
                textInputLayout1.setHint("Enter New " + keyType);
                textInputLayout2.setHint("Confirm New " + keyType);

                final EditText inputkey1 = view.findViewById(R.id.newKeyEt);
                inputkey1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey1.setInputType(InputType.TYPE_CLASS_NUMBER);

                final EditText inputkey2 = view.findViewById(R.id.confirnKeyEt);
                inputkey2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey2.setInputType(InputType.TYPE_CLASS_NUMBER);

                Button doneButton = view.findViewById(R.id.btn_d_done);
                Button cancelButton = view.findViewById(R.id.btn_d_cancle);

                builder.setView(view);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String newKey = inputkey1.getText().toString();
                        String confirmKey = inputkey2.getText().toString();
                        // Empty fields are flagged on their own inputs. Any other failure, such as
                        // "1234" against "1243", or "12" typed in both, ends in the "Keys don't
                        // match!" message.
                        if (!(newKey.equals(""))) {
                            if (!(confirmKey.equals(""))) {
                                if (newKey.equals(confirmKey) && inputkey1.getText().toString().length() == 4 && inputkey2.getText().toString().length() == 4) {
                                    if (isRegularKeyChange == true) {
                                        // The field is stored before the device command because
                                        // the later success callbacks and DB writes read it, not
                                        // the dialog text.
                                        regularKey = confirmKey;
                                        mkDevice.ChangeRegularKey(confirmKey);
                                    } else if (isMasterKeyChange == true) {
                                        masterKey = confirmKey;
                                        mkDevice.ChangeMasterKey(confirmKey);
                                    }
                                    // Reached even when neither flag is set, in which case the
                                    // dialog closes without sending anything.
                                    dialog.dismiss();
                                } else {
                                    Snackbar.make(findViewById(android.R.id.content), "Keys don't match!", Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                textInputLayout2.setError("Invalid!");
                            }
                        } else {
                            textInputLayout1.setError("Invalid!");
                        }
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling only reports and closes; the key fields and flags are left
                        // unchanged.
                        Snackbar.make(findViewById(android.R.id.content), "Error: Key not inserted", Snackbar.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Stores a typed regular key on the connected car and in the local database without contacting
     * the device or the server.
     */
    public void dialogEnterRegularKey() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog.Builder builder = new AlertDialog.Builder(UserSecurityKey.this);
                View view = getLayoutInflater().inflate(R.layout.dialog_single_key, null);

                final TextInputLayout textInputLayout = view.findViewById(R.id.til_single_key);
                final EditText inputkey = view.findViewById(R.id.et_singleKey);

                inputkey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                inputkey.setInputType(InputType.TYPE_CLASS_NUMBER);

                textInputLayout.setHint("Enter Regular Key");
                Button doneButton = view.findViewById(R.id.btnDone_singleKeyInput);
                Button cancelButton = view.findViewById(R.id.btnCancle_singleKeyInput);

                builder.setView(view);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String key = inputkey.getText().toString();

                        if (!(key.equals("")) && key.length() == 4) {
                            // The typed key must be four characters; it is saved to the car.
                            Main.connectedCar.setRegularKey(key);
                            // The key written is read back from connectedCar, so it matches the
                            // value just set on it.
                            MobokeyApplication.localDbOperations.updateNewRegularKey(Main.connectedCar.getMac(), Main.connectedCar.getRegularKey());
                            Snackbar.make(findViewById(android.R.id.content), "Regular Key entered successfully!", Snackbar.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                        else {
                            textInputLayout.setError("Wrong Key Input!");
                            inputkey.setText("");
                        }
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    @Override
    public void RssiResponse(int rssi) {

    }

    @Override
    public void ConnectionResponse(int responseCode, String deviceMac) {
        // Only code 0 closes the screen, after telling Main to go back as well; other codes are
        // ignored.
        if (responseCode == 0) {
            Main.backToMain = true;
            onBackPressed();
        }
    }

    // Response codes reported by the device for key checks and key changes
    @Override
    public void OperationsResponse(int response) {
        // Each known code calls one feedback method; codes outside 0 to 7 are dropped. For
        // example, 3 opens the new-key dialog and 4 starts the server update.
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

            default:
                break;
        }
    }

    /**
     * After a successful check, the label follows isRegularKeyChange: the main-field flow sets it,
     * so "Regular Key" is shown.
     */
    public void MasterKeyValidFeedback() {
        if (isRegularKeyChange == true) {
            dialogSetNewKeys("Regular Key");
        } else {
            dialogSetNewKeys("Master Key");
        }
    }

    public void MasterKeyInvalidFeedback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Invalid Master Key !", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    public void RegularKeyChangeSuccessFeedback() {
        // Sends regularKey with 0 in the third argument, where the master path sends 1; the local
        // write waits for carDetailsResponse code 1.
        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 0, regularKey, "");
    }

    public void RegularKeyChangeFailedFeedback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Regular Key Changed Failed!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * This sends the master key to the server. The local DB is written only when
     * carDetailsResponse later reports 2.
     */
    public void MasterKeyChangeSuccessFeedback() {
        updateCarDetails.updateData(Main.connectedCar.getKey(), Main.connectedCar.getMac(), 1, masterKey, "");
    }

    public void MasterKeyChangeFailedFeedback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Master Key Changed Failed!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    public void RegularKeyCheckSuccessFeedback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Regular Key is Valid!", Snackbar.LENGTH_LONG).show();
            }
        });

    }

    public void RegularKeyCheckFailedFeedback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Regular Key is Invalid!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The database write runs on the calling thread. From carDetailsResponse code 1 that is the UI
     * thread, and only the field reset and the Snackbar are posted to it.
     */
    public void RegularKeyUpdateInDbSuccess() {
        MobokeyApplication.localDbOperations.updateNewRegularKey(Main.connectedCar.getMac(), regularKey);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the main key field once the change is confirmed.
                getSecurityKey.setText("");
                Snackbar.make(findViewById(android.R.id.content), "Regular Key Changed Successfully!", Snackbar.LENGTH_LONG).show();
            }
        });

    }

    public void MasterKeyUpdateInDbSuccess() {
        // Called directly from carDetailsResponse, so this write runs on whatever thread delivered
        // the server reply.
        MobokeyApplication.localDbOperations.updateNewMasterKey(Main.connectedCar.getMac(), masterKey);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(findViewById(android.R.id.content), "Master Key Changed Successfully!", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private void showSnackBar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void carDetailsResponse(int response, CarDataModel carData, String extra) {
        // Code 1 runs the regular-key completion entirely on the UI thread, with a "Done" toast;
        // code 2 runs the master-key completion on the calling thread; all other codes do nothing.
        switch (response) {
            case 1:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UserSecurityKey.this, "Done", Toast.LENGTH_SHORT).show();
                        RegularKeyUpdateInDbSuccess();
                    }
                });
                break;
            case 2:
                MasterKeyUpdateInDbSuccess();
                break;
            default:
                break;
        }
    }

}
