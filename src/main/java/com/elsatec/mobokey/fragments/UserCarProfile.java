/*
 * Shows and controls the profile of the car held in Main.connectedCar, reading shared static state
 * from Main, the app's shared preferences and the device instance from DeviceInstance.
 * onCreateView runs in a fixed order. inIt binds views and builds helpers, then click listeners
 * are attached, then decideForView picks a view mode and fills carProfileData and accessLvl. Next
 * setUi shows or hides cards by device model, access level and ownership, later blocks override
 * some of that, and funBackToMain may close the activity. Mode switching, engine kill, renaming,
 * image upload, disconnecting and the delete-with-key-reset flow all send commands to the device
 * and update Main's static flags.
 */
package com.elsatec.mobokey.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.CarParkLocation;
import com.elsatec.mobokey.activities.CarSettings;
import com.elsatec.mobokey.activities.CarShareHistory;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.activities.ShareMyCar;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.carDetails.UpdateCarDetails;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokeylibrary.MKDevice;

public class UserCarProfile extends Fragment {

    @BindView(R.id.txtCarStatus)
    TextView  txtCarStatus;
    @BindView(R.id.rlUCP)
    RelativeLayout rlCarProfileView;
    @BindView(R.id.imgEditBtn)
    ImageView imgEditCarImage;
    @BindView(R.id.imgCarProfile)
    ImageView imgCarProfileImage;
    @BindView(R.id.imgEditCarName)
    ImageView imgEditCarName;
    @BindView(R.id.btnCurrentCarHistory)
    OmegaCenterIconButton btnCurrentCarHistory;
    @BindView(R.id.btnShareCurrentCar)
    OmegaCenterIconButton btnShareCurrentCar;
    @BindView(R.id.btnCarLocation)
    OmegaCenterIconButton btnCarLocation;
    @BindView(R.id.btnCurrentCarSettings)
    OmegaCenterIconButton btnCurrentCarSettings;
    @BindView(R.id.btnDisconnectCar)
    OmegaCenterIconButton btnDisconnectCar;
    @BindView(R.id.btnDeleteCurrentCar)
    OmegaCenterIconButton btnDeleteCurrentCar;
    @BindView(R.id.backBtnUCP)
    ImageView imgBtnBack;
    @BindView(R.id.imgDisconnectDot)
    ImageView imgDisconnectDot;
    // operation mode;
    @BindView(R.id.radGroupOperationMode)
            RadioGroup radGroupOperationMode;
    @BindView(R.id.radBtnkey)
    RadioButton radBtnkey;
    @BindView(R.id.radBtnApp)
    RadioButton radBtnApp;
    @BindView(R.id.cvOperationalModeLayout)
    CardView cvOperationalModeLayout;
    // Engine on/off
    @BindView(R.id.radGroupEngineOnOff)
            RadioGroup radGroupEngineOnOff;
    @BindView(R.id.radBtnEngineOn)
    RadioButton radBtnEngineOn;
    @BindView(R.id.radBtnEngineOff)
    RadioButton radBtnEngineOff;
    @BindView(R.id.cvEngineDeactivateLayout)
    CardView cvEngineDeactivateLayout;
    @BindView(R.id.txtCarName)
    TextView txtCarName;
    @BindView(R.id.carProfileCardView)
    CardView cvCarImage;
    @BindView(R.id.txtDeviceName)
    TextView txtDeviceName;
    @BindView(R.id.llUserCarProfile)
    LinearLayout llUserCarProfile;


    private View layoutView;

    /**
     * viewMode comes from the "viewMode" argument and defaults to 1. Value 1 runs funSetOwnerView,
     * 2 runs funSetShareByMeView and 3 runs funSetShareWithMeView. Only funSetOwnerView assigns
     * accessLvl, so in the other modes it keeps its default 0, which matches none of setUi's level
     * checks.
     */
    private int viewMode, accessLvl;
    /**
     * Passed to startActivityForResult and compared in onActivityResult, so the picker's result is
     * told apart from other results delivered to this fragment.
     */
    private int REQUEST_CODE_CAR_IMAGE = 2404;
    private Bitmap carImageBitMap;
    private Uri carFilePath;
    /**
     * isAppMode follows the mode radio buttons. CurrentCarInIt sets it from the stored mode, and
     * the radio click listeners set it as well. The device-name block in onCreateView reads it.
     */
    private boolean isOwner, isAppMode;
    private Bundle varValuesBucket;
    /**
     * carProfileData is assigned from Main.connectedCar in inIt and again in decideForView. It is
     * the same object, so setMode and setCarName change the connected car's model too.
     */
    private CarDataModel carProfileData;
    private ShareCarDataModel shareCarDataModel;
    private String TAG = "UserCarProfile";
    private MKDevice mobokey;
    private SmartDialogBuilder smartDialogBuilder;
    private UpdateCarDetails updateCarDetails;
    /**
     * Holds the "isOwner" flag in the "checkingstatus" preferences. Each write uses commit, so the
     * value is on disk before the next line runs.
     */
    private SharedPreferences checkingprefforownerstatus;
    private String mode;
    private BottomSheetDialog deleteBottomSheet;
    /**
     * This flag is shared between the device listener registered in deleteMyOnlineCar and the
     * delayed runnables there. Its value at the moment a reply with code 3 arrives decides whether
     * the regular key or the master key is reset.
     */
    private boolean isRegularKeyChange;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.fragment_user_car_profile, container, false);
        // inIt must run first. It binds the views and creates the device handle,
        // smartDialogBuilder and updateCarDetails, which every later step and listener uses.
        inIt();
        if (Main.connectedCar != null) {
            // The stored image is looked up by the car's key, so it shows only when a car is
            // connected.
            smartDialogBuilder.loadCarImage(imgCarProfileImage, getActivity(), Main.connectedCar.getKey());
        }

        // Replaces the container with a fresh NewMainActiveCarProfile under the back-stack name
        // "CURRENT_CAR", so pressing system back returns here.
        imgBtnBack.setOnClickListener(view -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.share_fragment_container_main,new NewMainActiveCarProfile());
            transaction.addToBackStack("CURRENT_CAR");
            transaction.commit();
        });

        imgEditCarImage.setOnClickListener(view -> {
            funEditCurrentCarImage();
        });

        imgEditCarName.setOnClickListener(view -> {
            if (isInternetConnectionAvailable()) {
                dialogueChangeCarName();
            } else {
                noInternetPopup();
            }
        });

        btnDisconnectCar.setOnClickListener(view -> {
            if (isInternetConnectionAvailable()) {
                funCreateDisconnectingDialog("Are you sure?", "Sure", "Cancel");
            } else {
                noInternetPopup();
            }
        });

        btnCurrentCarHistory.setOnClickListener(view -> {
            if (isInternetConnectionAvailable()) {
                funGotoCurrentCarHistory();
            } else {
                noInternetPopup();
            }
        });

        btnShareCurrentCar.setOnClickListener(view -> {
            if (isInternetConnectionAvailable()) {
                funGotoShareCurrentCar();
            } else {
                noInternetPopup();
            }
        });

        btnCarLocation.setOnClickListener(view -> {
            if (isInternetConnectionAvailable()) {
                funGotoCurrentCarLocation();
            } else {
                noInternetPopup();
            }
        });

        btnCurrentCarSettings.setOnClickListener(view -> {
            if (isInternetConnectionAvailable()) {
                funGotoCarSettings();
            } else {
                noInternetPopup();
            }
        });

        // Switches to app mode. If the key radio stored device settings earlier (anything but the
        // default "0"), they are sent with mode 1. The chosen mode is then saved both on the model
        // and under "MODE_" plus the car's MAC. The confirmation layout depends on whether the
        // device reports self-start.
        radBtnApp.setOnClickListener(view -> {
                String modeSet = MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_MODE_SETTINGS, "0");
                if (!modeSet.equals("0"))
                    mobokey.MKSwitchMode(1, modeSet);

                isAppMode = true;
                carProfileData.setMode("App");
                MobokeyApplication.sharedPref.writeValue("MODE_" + carProfileData.getMac(), "App");

            if (Main.deviceStatus.isSelfStart()){
                funAlertDialogForAppModeUpdate("", "");
            }else{
                funAlertDialogForAppModeUpdatePush("", "");
            }
        });

        radBtnkey.setOnClickListener(view -> {
            // The current device settings are stored before switching to mode 0, so a later tap on
            // the app radio can send them back. Reversing these two steps would store whatever the
            // device reports after the switch.
            String modeSet = mobokey.getMKSettings();
            MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_MODE_SETTINGS, modeSet);
            mobokey.MKSwitchMode(0, modeSet);

            isAppMode = false; //default key mode
            carProfileData.setMode("Remote");
            MobokeyApplication.sharedPref.writeValue("MODE_" + carProfileData.getMac(), "Remote");
                if (Main.deviceStatus.isSelfStart()){
                    funAlertDialogForModeUpdate("Key mode activating", "");
                }else{
                    funAlertDialogForKeyModeUpdatePush("Key mode activating", "");
                }
        });


        // Turning the engine kill on goes through a confirmation dialog, while the off radio below
        // sends its command at once.
        radBtnEngineOn.setOnClickListener(view -> {
            dialogueAreYouSureEngineDeactivate();
        });

        radBtnEngineOff.setOnClickListener(view -> {
            mobokey.MKEngineDeadOff();
        });

        btnDeleteCurrentCar.setOnClickListener(view -> {
            // The reset-and-delete flow reads the master key from Main.connectedCar, so the sheet
            // is offered only while a car is connected.
            if (Main.connectedCar != null) {
                funDeleteCarBottomSheet();
            } else {
                createSnackBar("Car not connected");
            }

        });

        llUserCarProfile.setOnClickListener(view -> {
            Log.i(TAG, "Click on Main layout");
        });

        // decideForView must come before setUi, because funSetOwnerView is what assigns accessLvl,
        // and setUi branches on it.
        decideForView();
        if (Main.connectedCar != null) {
            Main.KeyAppModeCarModel = Main.connectedCar.getDeviceModel();
        }
        // Switches the header to its connected look: status text and dot, clickable edit icons, a
        // visible delete button, and the disconnect button in red with its icon.
        if (Main.connectedCar != null) {
            imgDisconnectDot.setImageDrawable(getActivity().getDrawable(R.drawable.connected_22));
            txtCarStatus.setTextColor(getResources().getColor(R.color.btn_text_state));
            txtCarStatus.setText("Connected");
            imgEditCarName.setClickable(true);
            imgEditCarImage.setClickable(true);
            btnDisconnectCar.setText("Disconnect");
            btnDeleteCurrentCar.setVisibility(View.VISIBLE);
            btnDisconnectCar.setTextColor(getResources().getColor(R.color.themeRed));
            btnDisconnectCar.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_bluetooth_disabled), null, null, null);
        }


        // setUi only touches visibility, so the blocks after it can still override the engine
        // card.
        setUi();

        // Runs after setUi and wins over it. For the car being shown, no self-start hides the
        // engine card. Otherwise access level 3 shows it, and levels 1 and 2 keep whatever setUi
        // chose.
        if (Main.connectedCar != null && carProfileData != null && Main.connectedCar.getMac().equals(carProfileData.getMac())) {
            if (!Main.deviceStatus.isSelfStart()) {
                cvEngineDeactivateLayout.setVisibility(View.GONE);
            } else if (accessLvl == 3) {
                cvEngineDeactivateLayout.setVisibility(View.VISIBLE);
            }
        }
        // If Main.backToMain was set, this clears the connection state and finishes the hosting
        // activity once the view has been built.
        funBackToMain();

        // Caches the connected car's device model under "MODE_DEVICE_MODEL". The fallback branch
        // below reads it back when a later car model carries no device model.
        if (Main.connectedCar != null && Main.connectedCar.getDeviceModel() != null && !Main.connectedCar.getDeviceModel().isEmpty()) {
            MobokeyApplication.sharedPref.writeValue("MODE_DEVICE_MODEL", Main.connectedCar.getDeviceModel());

            txtDeviceName.setText(Main.connectedCar.getDeviceModel());
        }

        // Both the app-mode and key-mode branches do the same thing, so the real test is whether a
        // car is connected and its device model is non-null. An empty model string skips the cache
        // write above but still lands here and sets an empty label. The last branch handles a null
        // model by using the cached value, or "pro" if nothing was cached.
        if (isAppMode && Main.connectedCar != null && Main.connectedCar.getDeviceModel() != null) {
            txtDeviceName.setVisibility(View.VISIBLE);
            txtDeviceName.setText(Main.connectedCar.getDeviceModel());
        } else if (!isAppMode && Main.connectedCar != null && Main.connectedCar.getDeviceModel() != null) {
            txtDeviceName.setVisibility(View.VISIBLE);
            txtDeviceName.setText(Main.connectedCar.getDeviceModel());

        }
        // no device model on the connected car: fall back to the stored one
        else if (Main.connectedCar != null) {
            Main.KeyAppModeCarModel = MobokeyApplication.sharedPref.readValue("MODE_DEVICE_MODEL", "pro");
            txtDeviceName.setVisibility(View.VISIBLE);
            txtDeviceName.setText(Main.KeyAppModeCarModel);

        }

        return layoutView;
    }




    /**
     * Builds the delete confirmation sheet. The sheet is kept in a field so both button listeners
     * can cancel it.
     */
    private void funDeleteCarBottomSheet() {
        deleteBottomSheet = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.delete_car_bottom_sheet, getActivity().findViewById(R.id.securityBottomSheetLayout));
        OmegaCenterIconButton delete_MyCarFromBottomSheet = view.findViewById(R.id.delete_MyCarFromBottomSheet);
        OmegaCenterIconButton delete_DismissDialog = view.findViewById(R.id.delete_DismissDialog);
        delete_MyCarFromBottomSheet.setOnClickListener(view1 -> {
            // The key-entry dialog opened by deleteMyOnlineCar is a separate AlertDialog, so
            // cancelling the sheet right after it leaves that dialog on screen.
            if (isInternetConnectionAvailable()) {
                deleteMyOnlineCar();
                deleteBottomSheet.cancel();
            } else {
                noInternetPopup();
            }
        });

        delete_DismissDialog.setOnClickListener(view1 -> {
            deleteBottomSheet.cancel();
        });

        deleteBottomSheet.setContentView(view);
        deleteBottomSheet.show();
    }

    /**
     * Asks for the master key, then runs a timed sequence. It registers a reply listener, sends a
     * key check with "1" at once and another with "2" after 3 s. After 5 s it deletes the car
     * remotely, refreshes the car list, and disconnects if this car is the one connected. The car
     * ID is set on updateCarDetails first, so later remote calls target this car.
     */
    private void deleteMyOnlineCar() {
        updateCarDetails.setCarID(carProfileData.getKey(), carProfileData.getMac());
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mViewDialog = getLayoutInflater().inflate(R.layout.dialog_delete_car, null);
        TextView titleView = mViewDialog.findViewById(R.id.title_delete_car);
        titleView.setText("Reset");
        TextInputLayout til_delete_car = mViewDialog.findViewById(R.id.til_delete_car);
        EditText et_delete_car = mViewDialog.findViewById(R.id.et_delete_car);
        // The filter caps typed input at 4 characters. The length check in the OK handler repeats
        // that limit for any text that gets past the filter.
        et_delete_car.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        et_delete_car.setInputType(InputType.TYPE_CLASS_TEXT);
        til_delete_car.setHint("Please enter your current Master Key");
        mBuilder.setView(mViewDialog);
        Button button_delete_car_ok = mViewDialog.findViewById(R.id.btn_delete_car_ok);
        button_delete_car_ok.setText("Delete Car");
        Button button_delete_car_cancel = mViewDialog.findViewById(R.id.btn_delete_car_cancel);
        button_delete_car_cancel.setText("Cancel");
        mBuilder.setView(mViewDialog);
        AlertDialog mDialogOtp = mBuilder.create();
        mDialogOtp.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialogOtp.show();
        button_delete_car_ok.setOnClickListener(view -> {

            if (et_delete_car.getText().toString().isEmpty()) {
                createSnackBar("Please enter password.");
            } else {
                String temp_pass = et_delete_car.getText().toString();
                // Text longer than 4 characters is cleared and the method returns without
                // dismissing the dialog, so the user can type again.
                if (temp_pass.length() > 4) {
                    et_delete_car.setText("");
                    return;
                }
                // The typed key is compared with Main.connectedCar's master key, not with
                // carProfileData's.
                if (temp_pass.equals(Main.connectedCar.getMasterKey())) {
                    createLoadingDialogue("Resetting Device. Please wait!", false);
                    Handler handler = new Handler();
                    // The device's replies come here: a valid check (3) resets the key that
                    // isRegularKeyChange names to "1010"; Main gets every reply as well
                    Main main = (Main) requireActivity();
                    // The listener must be registered before the first check is sent, or the reply
                    // to that check would not reach the key-reset logic.
                    mobokey.initListner(main, main, code -> {
                        main.OperationsResponse(code);
                        if (code == 3) {
                            if (isRegularKeyChange) {
                                mobokey.ChangeRegularKey("1010");
                            } else {
                                mobokey.ChangeMasterKey("1010");
                            }
                        }
                    }, main);
                    // Set to true before the "1" check, so its reply resets the regular key. The
                    // 3-second runnable sets it to false before the "2" check, so that reply
                    // resets the master key.
                    isRegularKeyChange = true;
                    mobokey.MKCheckMasterKeyForKeyChange(Main.connectedCar.getMasterKey(), "1");

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("TAG", "Master Key Change");
                            isRegularKeyChange = false;
                            mobokey.MKCheckMasterKeyForKeyChange(Main.connectedCar.getMasterKey(), "2");
                        }
                    }, 3000);

                    // The 5-second delay gives the two checks and their resets time to finish
                    // before the car record is deleted.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateCarDetails.deleteCar(carProfileData.getKey(), carProfileData.getOwnerId());
                            MobokeyApplication.updateCarsList();
                            // The loading dialog from above is dismissed only inside this branch,
                            // when this car is still the one connected. The disconnect flags
                            // mirror funDisconnectCurrentCar, with one more "2" check sent before
                            // MKDisconnect.
                            if (Main.isConnected && Main.connectedCar.getKey().equals(carProfileData.getKey())) {
                                //Disconnect current car if available
                                Main.isManualDisconnect = true;
                                Main.isConnected = false;
                                Main.forceDisconnect = true;
                                Main.isComeFromUserCarProfile = true;
                                MobokeyApplication.sharedPref.writeValue(Constants.force_Disconnect + MobokeyApplication.userUId, "1");
                                mobokey.MKCheckMasterKeyForKeyChange(Main.connectedCar.getMasterKey(), "2");
                                funDismissDialogue();
                                mobokey.MKDisconnect(false);
                            }
                        }
                    }, 5000);
                } else {
                    // A stored password of "0", the default when none is saved, asks the user to
                    // log in again. Any other stored value shows the invalid-key dialog instead.
                    if (MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_PASS, "0").equals("0"))
                        createSnackBar("Please re-login to use this feature!");
                    else
                        funCreateFailedDialogue();
                }
                // Closes the key dialog after a matching key as well as after a wrong one. Only
                // the too-long case above keeps it open.
                mDialogOtp.dismiss();
            }
        });
        button_delete_car_cancel.setOnClickListener(view -> {
            mDialogOtp.dismiss();
        });
    }

    /**
     * Shows smartDialogBuilder's loading dialog with the given message. The boolean is passed
     * straight to loadingDialog.
     */
    private void createLoadingDialogue(String msg, boolean status) {
        smartDialogBuilder.loadingDialog(msg, status);
    }

    private void createSnackBar(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * The flag is reset before finish, so the same request does not close the screen a second
     * time.
     */
    private void funBackToMain() {
        if (Main.backToMain) {
            Main.connectedCar = null;
            Main.isConnected = false;
            Main.otherDisconnection = true;
            Main.backToMain = false;
            getActivity().finish();
        }
    }

    /**
     * Shows the failure dialog and closes it 1 s later on the main thread.
     */
    private void funCreateFailedDialogue() {
        smartDialogBuilder.failedDialog("Invalid Master Key");
        new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 1 * 1000);
    }

    /**
     * Sets the visibility of the operational-mode and engine cards by device model and access
     * level, then hides owner-only controls for a user who does not own the connected car. For
     * example, take deviceModel_3, level 2 and a non-owner. The model branch hides the mode card
     * and shows the engine card, and the final block also hides the edit icons, share, history and
     * delete. A null Main.deviceModel skips straight to the ownership block.
     */
    private void setUi() {
        if (Main.deviceModel != null) {
            if (Main.deviceModel.equals(Constants.deviceModel_3)) {
                if (accessLvl == 3) {
                    cvOperationalModeLayout.setVisibility(View.VISIBLE);
                    cvEngineDeactivateLayout.setVisibility(View.VISIBLE);
                }
                if (accessLvl == 2) {
                    cvOperationalModeLayout.setVisibility(View.GONE);
                    cvEngineDeactivateLayout.setVisibility(View.VISIBLE);
                }
                if (accessLvl == 1) {
                    cvEngineDeactivateLayout.setVisibility(View.GONE);
                    cvOperationalModeLayout.setVisibility(View.GONE);
                }
            } else if (Main.deviceModel.equals(Constants.deviceModel_2)) {
                if (accessLvl == 1) {
                    cvEngineDeactivateLayout.setVisibility(View.GONE);
                    cvOperationalModeLayout.setVisibility(View.GONE);
                } else {
                    if (Main.connectedCar == null || Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                    } else {
                        cvEngineDeactivateLayout.setVisibility(View.VISIBLE);
                        cvOperationalModeLayout.setVisibility(View.GONE);
                    }
                }
            } else if (Main.deviceModel.equals(Constants.deviceModel_1)) {
                if (accessLvl == 1 || accessLvl == 2) {
                    cvEngineDeactivateLayout.setVisibility(View.GONE);
                    cvOperationalModeLayout.setVisibility(View.GONE);
                    if (Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                        cvEngineDeactivateLayout.setVisibility(View.VISIBLE);
                        cvOperationalModeLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (accessLvl == 2) {
                            cvEngineDeactivateLayout.setVisibility(View.VISIBLE);
                            cvOperationalModeLayout.setVisibility(View.GONE);
                        } else if (accessLvl == 1) {
                            cvEngineDeactivateLayout.setVisibility(View.GONE);
                            cvOperationalModeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (Main.deviceModel.equals(Constants.deviceModel_5)) {
                if (accessLvl == 1) {
                    cvEngineDeactivateLayout.setVisibility(View.GONE);
                    cvOperationalModeLayout.setVisibility(View.GONE);
                } else {
                    if (Main.connectedCar == null || Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                    } else {
                        cvEngineDeactivateLayout.setVisibility(View.VISIBLE);
                        cvOperationalModeLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Runs after the model rules, so for a non-owner it always hides the mode card, whatever
        // those rules chose.
        if (MobokeyApplication.userUId != null) {
            if (Main.connectedCar != null && !MobokeyApplication.userUId.equals(Main.connectedCar.getOwnerId())) {
                imgEditCarName.setVisibility(View.GONE);
                imgEditCarImage.setVisibility(View.GONE);
                btnShareCurrentCar.setVisibility(View.GONE);
                btnCurrentCarHistory.setVisibility(View.GONE);
                btnDeleteCurrentCar.setVisibility(View.GONE);
                cvOperationalModeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * carProfileData is taken from Main.connectedCar again here. A viewMode other than 1, 2 or 3
     * sets no view.
     */
    private void decideForView() {
        carProfileData = Main.connectedCar;
        if (viewMode == 1)
            funSetOwnerView();
        else if (viewMode == 2)
            funSetShareByMeView();
        else if (viewMode == 3)
            funSetShareWithMeView();
    }

    /**
     * The parcel is read from the hosting activity's intent, not from the fragment arguments. If
     * it is missing, getCarName throws, the catch logs it, and the rest of this method is skipped.
     */
    private void funSetShareWithMeView() {
        SharedPreferences.Editor editor = checkingprefforownerstatus.edit();
        editor.putBoolean("isOwner", false);
        editor.commit();
        try {
            shareCarDataModel = getActivity().getIntent().getParcelableExtra("sharedCarProfile");

            txtCarName.setText(shareCarDataModel.getCarName());
            // With a car connected, Main.isConnected is forced to true. Only access level 3 on the
            // shared record shows the engine card.
            if (Main.connectedCar != null) {
                Main.isConnected = true;
                if (shareCarDataModel.getAccessLevel() == 3) {
                    cvEngineDeactivateLayout.setVisibility(View.VISIBLE);
                } else {
                    cvEngineDeactivateLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "funSetShareWithMeView: " + e.getMessage());
        }

    }

    private void funSetShareByMeView() {
        shareCarDataModel = getActivity().getIntent().getParcelableExtra("sharedCarProfile");

        // With no shared record in the intent, the title falls back to a fixed default name.
        if (shareCarDataModel != null) {
            txtCarName.setText(shareCarDataModel.getCarName());
        } else {
            txtCarName.setText("Mobokey");
        }
    }

    /**
     * Does nothing when no car is connected. Otherwise it takes mode and access level from the car
     * and resets state through CurrentCarInIt. It then decides ownership by comparing the user ID
     * with the owner ID and stores that in preferences. MobokeyApplication.userUId must be
     * non-null here, because equals is called on it.
     */
    private void funSetOwnerView() {
        if (carProfileData != null) {
            mode = carProfileData.getMode();
            accessLvl = carProfileData.getAccessLevel();
            CurrentCarInIt();
            if (!MobokeyApplication.userUId.equals(carProfileData.getOwnerId())) {
                isOwner = false;
                SharedPreferences.Editor editor = checkingprefforownerstatus.edit();
                editor.putBoolean("isOwner", false);
                editor.commit();
            } else {
                SharedPreferences.Editor editor = checkingprefforownerstatus.edit();
                editor.putBoolean("isOwner", true);
                editor.commit();
                isOwner = true;
            }
            updateCarDetails.setCarID(carProfileData.getKey(), carProfileData.getMac());
            txtCarName.setText(carProfileData.getCarName());
            txtDeviceName.setText(carProfileData.getDeviceModel());

            // Applies only when the shown car is the connected one and the user ID is not "0". The
            // owner sees the mode card, and the engine card follows self-start. A non-owner sees
            // both cards only at access level 3. Either way the engine radio mirrors
            // getIsEngineKill, with true checking the "On" radio.
            if (Main.connectedCar != null && Main.connectedCar.getMac().equals(carProfileData.getMac())) {
                if (Main.connectedCar != null && !MobokeyApplication.userUId.equals("0")) {
                    if (Main.connectedCar.getOwnerId().equals(MobokeyApplication.userUId)) {
                        cvOperationalModeLayout.setVisibility(View.VISIBLE);
                        if (mobokey.getIsEngineKill()) {
                            radBtnEngineOn.setChecked(true);
                        } else{
                            radBtnEngineOff.setChecked(true);
                        }
                        if (!Main.deviceStatus.isSelfStart()) {
                            cvEngineDeactivateLayout.setVisibility(View.GONE);
                        } else {
                            cvEngineDeactivateLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (accessLvl == 3) {
                            cvOperationalModeLayout.setVisibility(View.VISIBLE);
                            cvEngineDeactivateLayout.setVisibility(View.VISIBLE);
                        } else {
                            cvOperationalModeLayout.setVisibility(View.GONE);
                            cvEngineDeactivateLayout.setVisibility(View.GONE);
                        }

                        if (mobokey.getIsEngineKill())
                            radBtnEngineOn.setChecked(true);
                        else
                            radBtnEngineOff.setChecked(true);
                    }
                }
                // Restores Main.isConnected, which CurrentCarInIt set to false, but only when the
                // connected car matches this profile.
                Main.isConnected = true;
            }

        }
    }

    /**
     * Checks the mode radio that matches the stored mode. "App" selects app mode, and any other
     * value or null selects key mode. setChecked does not fire the radios' OnClickListeners, so no
     * switch command is sent to the device here. It also clears Main.doFinish, Main.isConnected
     * and isOwner for funSetOwnerView to set again.
     */
    private void CurrentCarInIt() {
        Main.doFinish = false;
        if (mode != null) {
            if (mode.equals("App")) {
                isAppMode = true;
                radBtnApp.setChecked(true);
            } else {
                isAppMode = false;
                radBtnkey.setChecked(true);
            }
        } else {
            isAppMode = false;
            radBtnkey.setChecked(true);
        }
        Main.isConnected = false;
        isOwner = false;
        updateCarDetails.setCarID(carProfileData.getKey(), carProfileData.getMac());
    }

    /**
     * The dialog cannot be cancelled, so the user must answer. "Yes" sends the engine kill.
     */
    private void dialogueAreYouSureEngineDeactivate() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mViewDialog = getLayoutInflater().inflate(R.layout.car_type_dialoge, null);

        TextView textviewHeading = mViewDialog.findViewById(R.id.tv_d_CT);
        TextView headingMessage = mViewDialog.findViewById(R.id.carTypeHeading);
        headingMessage.setText("Alert");
        textviewHeading.setText("Are you sure, you want to deactivate engine?");

        Button button_d_CT_left = mViewDialog.findViewById(R.id.btn_d_CTL);
        Button button_d_CT_right = mViewDialog.findViewById(R.id.btn_d_CTR);

        button_d_CT_left.setText("Yes");
        button_d_CT_right.setText("No");

        mBuilder.setView(mViewDialog);
        AlertDialog mDialogOtp = mBuilder.create();
        mDialogOtp.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mDialogOtp.setCancelable(false);
        mDialogOtp.show();

        button_d_CT_left.setOnClickListener(view -> {
            // engine deactivate
            mobokey.MKEngineDeadOn();
            mDialogOtp.dismiss();
        });
        // "No" sends the opposite command and checks the off radio again, undoing the "On"
        // selection that opened this dialog.
        button_d_CT_right.setOnClickListener(view -> {
            // engine activate
            mobokey.MKEngineDeadOff();
            radBtnEngineOff.setChecked(true);
            mDialogOtp.dismiss();
        });

    }

    /**
     * Names are capped at 10 characters. Only an empty string is rejected, so a name made only of
     * spaces is accepted.
     */
    private void dialogueChangeCarName() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mViewDialog = getLayoutInflater().inflate(R.layout.dialog_single_key, null);

        TextInputLayout til_singleKeyInput = mViewDialog.findViewById(R.id.til_single_key);
        EditText et_singleKeyInput = mViewDialog.findViewById(R.id.et_singleKey);
        et_singleKeyInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        et_singleKeyInput.setInputType(InputType.TYPE_CLASS_TEXT);
        til_singleKeyInput.setHint("Enter New Car Name");
        mBuilder.setView(mViewDialog);

        Button btnDone_singleKeyInput = mViewDialog.findViewById(R.id.btnDone_singleKeyInput);
        Button btnCancle_singleKeyInput = mViewDialog.findViewById(R.id.btnCancle_singleKeyInput);

        mBuilder.setView(mViewDialog);
        AlertDialog mDialogOtp = mBuilder.create();
        mDialogOtp.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialogOtp.show();

        btnDone_singleKeyInput.setOnClickListener(view -> {
            String temp = et_singleKeyInput.getText().toString();
            if (!temp.equals("")) {
                carProfileData.setCarName(temp);
                txtCarName.setText(temp);
                // The local store finds the row to update by the car's MAC
                MobokeyApplication.localDbOperations.updateNewName(carProfileData.getMac(), carProfileData.getCarName());
                updateCarDetails.updateData(carProfileData.getKey(), carProfileData.getMac(), 2, temp, "");
                // Main.connectedCar is replaced with the edited model only when the MACs match, so
                // other screens that read it see the new name.
                if (Main.connectedCar != null) {
                    if (Main.connectedCar.getMac().equals(carProfileData.getMac())) {
                        Main.connectedCar = carProfileData;
                    }
                }
                mDialogOtp.dismiss();
            } else
                til_singleKeyInput.setError("Name can't be empty!");
        });

        btnCancle_singleKeyInput.setOnClickListener(view -> {
            mDialogOtp.dismiss();
        });
    }

    /**
     * Does nothing unless Main.isConnected. The flags are set before MKDisconnect, so code reading
     * them after the disconnect sees it as manual and forced.
     */
    private void funDisconnectCurrentCar() {
        if (Main.isConnected) {
            Main.isManualDisconnect = true;
            Main.isConnected = false;
            Main.forceDisconnect = true;
            Main.isComeFromUserCarProfile = true;
            // The force-disconnect marker is stored per user, under Constants.force_Disconnect
            // followed by the user ID.
            MobokeyApplication.sharedPref.writeValue(Constants.force_Disconnect + MobokeyApplication.userUId, "1");
            mobokey.MKDisconnect(false);
        }
    }

    /**
     * Each navigation helper passes carProfileData under the extra "carProfile".
     * funGotoShareCurrentCar also passes the MAC as "carUid".
     */
    private void funGotoCurrentCarLocation() {
        Intent intentCurrentCarLocation = new Intent(getActivity(), CarParkLocation.class);
        intentCurrentCarLocation.putExtra("carProfile", carProfileData);
        startActivity(intentCurrentCarLocation);
    }

    private void funGotoShareCurrentCar() {
        Intent intentGoToShareCar = new Intent(getActivity(), ShareMyCar.class);
        intentGoToShareCar.putExtra("carProfile", carProfileData);
        intentGoToShareCar.putExtra("carUid", carProfileData.getMac());
        startActivity(intentGoToShareCar);
    }

    private void funGotoCurrentCarHistory() {
        Intent intentCurrentShareHistoryActivity = new Intent(getActivity(), CarShareHistory.class);
        intentCurrentShareHistoryActivity.putExtra("carProfile", carProfileData);
        startActivity(intentCurrentShareHistoryActivity);
    }

    /**
     * Opens settings with view mode 4, but only while Main.isConnected. Otherwise the tap does
     * nothing.
     */
    private void funGotoCarSettings() {
        if (Main.isConnected) {
            Intent intentShareCarSettingsActivity = new Intent(getActivity(), CarSettings.class);
            intentShareCarSettingsActivity.putExtra("setViewMode", 4);
            startActivity(intentShareCarSettingsActivity);
        }
    }

    private void funEditCurrentCarImage() {
        if (isInternetConnectionAvailable()) {
            funPickImageFromCameraAndGallery();
        } else {
            noInternetPopup();
        }

    }

    /**
     * Opens any content picker that offers images. The result returns to onActivityResult under
     * REQUEST_CODE_CAR_IMAGE.
     */
    private void funPickImageFromCameraAndGallery() {
        Intent intentForGallery = new Intent(
                Intent.ACTION_GET_CONTENT);
        intentForGallery.setType("image/*");

        startActivityForResult(intentForGallery, REQUEST_CODE_CAR_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "USER CAR PROFILE Result Code: " + resultCode + " Request Code " + requestCode);
        // resultCode is not checked. A result without data, which the picker usually returns on
        // cancel, is ignored.
        if (requestCode == REQUEST_CODE_CAR_IMAGE) {
            if (data != null) {
                createLoadingDialogue("Loading...", false);
                Uri temp;
                temp = data.getData();
                // Glide loads the image asynchronously, so the loading dialog is closed right
                // after the request is queued, not when the image appears.
                Glide.with(getActivity())
                        .load(temp)
                        .into(imgCarProfileImage);
                funDismissDialogue();
                // Stored under "UserCarImages" keyed by the connected car; skipped when
                // Main.connectedCar is no longer set when the result arrives.
                if (Main.connectedCar != null) {
                    smartDialogBuilder.uploadCarToStorage("UserCarImages", Main.connectedCar.getKey(), temp);
                }
            }
        }
    }


    /**
     * Forwards the message and flag to smartDialogBuilder.loadingDialog, as createLoadingDialogue
     * does.
     */
    private void funLoadingDialogue(String msg, boolean status) {
        smartDialogBuilder.loadingDialog(msg, status);
    }

    /**
     * Dismisses only a dialog that is showing, so calling it with nothing open does nothing.
     */
    private void funDismissDialogue() {
        if (smartDialogBuilder.isShowing()) {
            smartDialogBuilder.dismissDialog();
        }

    }

    /**
     * The four mode dialogs below each show a layout that cannot be cancelled and close it after 3
     * s. The strings passed in are not shown.
     */
    private void funAlertDialogForAppModeUpdate(String hStr, String dStr) {
        AlertDialog.Builder mBuilder;
        mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater factory = getLayoutInflater();
        View inflatedLayout = factory.inflate(R.layout.app_mode_dialogue, null);
        mBuilder.setView(inflatedLayout);

        AlertDialog mDialogWait = mBuilder.create();
        mDialogWait.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mDialogWait.setCancelable(false);
        mDialogWait.show();
        new Handler().postDelayed(() -> mDialogWait.dismiss(), 3 * 1000);
    }

    private void funAlertDialogForAppModeUpdatePush(String hStr, String dStr) {
        AlertDialog.Builder mBuilder;
        mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater factory = getLayoutInflater();
        View inflatedLayout = factory.inflate(R.layout.app_mode_dialogue_push, null);
        mBuilder.setView(inflatedLayout);

        AlertDialog mDialogWait = mBuilder.create();
        mDialogWait.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mDialogWait.setCancelable(false);
        mDialogWait.show();
        new Handler().postDelayed(() -> mDialogWait.dismiss(), 3 * 1000);
    }

    private void funAlertDialogForModeUpdate(String hStr, String dStr) {

        AlertDialog.Builder mBuilder;
        mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater factory = getLayoutInflater();
        View inflatedLayout;
        // The deviceModel_3 layout is shown only for that model, and every other model gets the
        // level-two layout. Main.deviceModel must be non-null here.
        if (Main.deviceModel.equals(Constants.deviceModel_3)) {
            inflatedLayout = factory.inflate(R.layout.key_mode_dialogue, null);
        } else {
            inflatedLayout = factory.inflate(R.layout.key_mode_dialogue_level_two, null);
        }
        mBuilder.setView(inflatedLayout);

        AlertDialog mDialogWait = mBuilder.create();
        mDialogWait.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mDialogWait.setCancelable(false);
        mDialogWait.show();
        new Handler().postDelayed(() -> mDialogWait.dismiss(), 3 * 1000);
    }

    private void funAlertDialogForKeyModeUpdatePush(String hStr, String dStr) {
        AlertDialog.Builder mBuilder;
        mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater factory = getLayoutInflater();
        View inflatedLayout = factory.inflate(R.layout.key_mode_activating_push, null);
        mBuilder.setView(inflatedLayout);

        AlertDialog mDialogWait = mBuilder.create();
        mDialogWait.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mDialogWait.setCancelable(false);
        mDialogWait.show();
        new Handler().postDelayed(() -> mDialogWait.dismiss(), 3 * 1000);
    }

    /**
     * getArguments must return a Bundle, because getInt is called on it directly. A missing
     * "viewMode" key gives 1.
     */
    private void inIt() {
        ButterKnife.bind(this, layoutView);
        if (Main.connectedCar != null) {
            carProfileData = Main.connectedCar;
        }
        varValuesBucket = getArguments();
        viewMode = varValuesBucket.getInt("viewMode", 1);

        // Mode 0 is Context.MODE_PRIVATE, so the "checkingstatus" file is visible only to this
        // app.
        checkingprefforownerstatus = getActivity().getSharedPreferences("checkingstatus", 0);
        mobokey = DeviceInstance.getInstance(getActivity());
        smartDialogBuilder = new SmartDialogBuilder(getActivity());
        updateCarDetails = new UpdateCarDetails(requireActivity());
    }

    /**
     * Returns true if either mobile or Wi-Fi is connected. For example, Wi-Fi CONNECTED and mobile
     * null gives true. Any other transport is not checked, so it counts as offline.
     */
    private boolean isInternetConnectionAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // either network type may be missing on the device
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            return true;
        }
        return false;
    }

    /**
     * Shows the offline notice and closes it 1 s later.
     */
    private void noInternetPopup() {
        smartDialogBuilder.infoDialog("Not connected to Internet");
        new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 1 * 1000);
    }

    /**
     * Shows a confirmation that cannot be cancelled. The first button label and the disconnect
     * action are set on the view with id btn_d_CTR. The second label, which only closes the
     * dialog, is set on btn_d_CTL.
     */
    private void funCreateDisconnectingDialog(String disc, String lBtn, String rBtn) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mViewDialog = getLayoutInflater().inflate(R.layout.car_type_dialoge, null);
        TextView textviewHeading = mViewDialog.findViewById(R.id.tv_d_CT);
        TextView headingMessage = mViewDialog.findViewById(R.id.carTypeHeading);
        headingMessage.setText("Alert");
        textviewHeading.setText(disc);

        Button button_d_CT_left = mViewDialog.findViewById(R.id.btn_d_CTR);
        Button button_d_CT_right = mViewDialog.findViewById(R.id.btn_d_CTL);

        button_d_CT_left.setText(lBtn);
        button_d_CT_right.setText(rBtn);

        mBuilder.setView(mViewDialog);
        AlertDialog mDialogOtp = mBuilder.create();
        mDialogOtp.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mDialogOtp.setCancelable(false);
        mDialogOtp.show();
        // The dialog is dismissed before disconnecting, so it is already gone when
        // funDisconnectCurrentCar runs.
        button_d_CT_left.setOnClickListener(view -> {
            mDialogOtp.dismiss();
            funDisconnectCurrentCar();
        });

        button_d_CT_right.setOnClickListener(view -> {
            mDialogOtp.dismiss();
        });
    }
}
