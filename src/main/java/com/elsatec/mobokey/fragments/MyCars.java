/*
 * Lists the signed-in user's cars and handles connecting to, disconnecting from and adding cars
 * from that list. init builds the car fetcher, the activity-scoped view model and the BLE finder,
 * and registers this fragment as the adapter's static callback target. onStart then either starts
 * a network fetch or falls back to the application's cached cars for the current user; fetch
 * results arrive through fetchCarResponse one car at a time. Adapter taps reach getConnected,
 * which reads the static connection state in Main and uses a confirmation dialog before
 * disconnecting and, after a delay, opening SelectCar for that car. init must run before onStart,
 * because onStart and every callback use the objects it creates.
 */
package com.elsatec.mobokey.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.ResponseListener.ImageUploadedSuccessfully;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.activities.SelectCar;
import com.elsatec.mobokey.adapters.MyCarsListAdapter;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.networkCalls.fetchCar.CarFetch;
import com.elsatec.mobokey.networkCalls.fetchCar.FetchCarListener;
import com.elsatec.mobokey.repository.MenuUpdateListener;
import com.elsatec.mobokey.repository.MyButtonListener;
import com.elsatec.mobokey.repository.MyCarImage;
import com.elsatec.mobokey.repository.RefreshAfterDelete;
import com.elsatec.mobokey.repository.TryAgainConnection;
import com.elsatec.mobokey.util.BleDevicesFinder;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.viewmodel.MyCarsViewModel;
import com.elsatec.mobokeylibrary.MKDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One instance receives car fetch results, the adapter's connect, image and delete callbacks, and
 * BLE scan results, so all of these flows share the fields below.
 */
public class MyCars extends Fragment implements FetchCarListener, MyCarImage, MyButtonListener, RefreshAfterDelete, BleDevicesFinder.BleDevicesFinderListener {

    /**
     * When the connectivity check passes and isDeviceHolder is true, onStart skips loading and
     * leaves the views as they are.
     */
    public boolean isRequestingForConn, otherDisconnection ,isDeviceHolder;
    public boolean carDeleted;
    /**
     * Static, so a listener set through mMenuUpdateListener stays set across fragment instances.
     */
    public static MenuUpdateListener menuUpdateListener;

    @BindView(R.id.myCarsListview)
    RecyclerView rvOwnedCar;
    /**
     * Recreated by every resetData call around the current myCars list, so notifyDataSetChanged
     * shows cars appended to that same list.
     */
    private MyCarsListAdapter adapter;

    /**
     * Both static listeners are set by the static setters below and are shared by all MyCars
     * instances.
     */
    private static ImageUploadedSuccessfully uploadedSuccessfully;
    private static TryAgainConnection tryAgainConnection;
    /**
     * Cars on screen, replaced by resetData and filled either by fetch callbacks, kept sorted by
     * name, or by showSavedCars.
     */
    private List<CarDataModel> myCars;
    /**
     * After init this refers to the application's shared MobokeyApplication.myCarsList, not to a
     * separate list.
     */
    private List<CarDataModel> savedCarsList;
    /**
     * Emptied and refilled from the view model on every getPairedMoboKey call.
     */
    private List<BluetoothDevice> pairedMoboKeys;

    private CarFetch carFetch;
    private FirebaseAuth mAuth;

    private FirebaseUser currentUser;
    private MKDevice mobokey;
    private SmartDialogBuilder smartDialogBuilder;
    private BleDevicesFinder bleDevicesFinder;
    private BottomSheetDialog sheetDialog, webSheetDialog;
    private Button btnYes, btnNo, btnGetADevice;
    /**
     * The car and view mode are saved before a BLE scan so onDeviceFound can still use them after
     * the 3000 ms check.
     */
    private CarDataModel selectedCarDataModel;
    private int currentViewMode = 0;
    private MyCarsViewModel myCarsViewModel;
    private View rootView;
    /**
     * Public static copy of the fetched cars, reset together with myCars but appended in arrival
     * order without sorting.
     */
    public static List<CarDataModel> accessLevelCarsList;
    private Uri carFilePath;
    /**
     * The car whose picture is being replaced; set before ImagePicker starts and read in
     * onActivityResult for the storage key.
     */
    private CarDataModel carImageData;
    @BindView(R.id.ownedCarFlip)
    ViewFlipper flipper;
    @BindView(R.id.ll_Welcome_txt) LinearLayout ll_Welcome_txt_Block;
    @BindView(R.id.add_new_car)
    FloatingActionButton btnAddNewCar;
    @BindView(R.id.anim_CarLoading) LottieAnimationView anim_CarLoading;
    @BindView(R.id.txt_NoInternet_MC)
    LinearLayout img_NoInternet;

    @BindView(R.id.mc_message)
    TextView tv_message;
    @BindView(R.id.mc_status)
    TextView tv_status;

    private CarDataModel carProfileData = new CarDataModel();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.my_cars_fragment, container, false);
        // Views are bound before init, and onStart and the callbacks use these bound views.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;

    }

    private String TAG ="MY_CARS";
    /**
     * Every message is logged under "onStart: ", whichever method calls this.
     */
    private void createLog(String mess){
        Log.i(TAG, "onStart: "+mess);
    }

    /**
     * The view model's connectivity check decides between content and the no-internet banner over
     * the cached cars. If isDeviceHolder is true, nothing is loaded. The fetch runs only when
     * Bluetooth is on and the application's network check also passes; otherwise cached cars are
     * shown and adding is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        createLog(""+myCarsViewModel.isInternetConnectionAvailable());
        if(myCarsViewModel.isInternetConnectionAvailable()){
            img_NoInternet.setVisibility(View.GONE);
            if(!isDeviceHolder){
                if(Main.isBluetoothOn) {
                    if (MobokeyApplication.haveNetworkConnection(getActivity())) {
                        // The fetch is started first, and resetData then creates an empty list and
                        // a new adapter for the cars that come back.
                        carFetch.fetchAllMyCars();
                        resetData();
                        getActivity().runOnUiThread(() -> {});
                    } else {
                        btnAddNewCar.setVisibility(View.GONE);
                        showSavedCars();
                    }
                } else {
                    flipper.setDisplayedChild(1);
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText("Bluetooth is off!");
                    tv_message.setVisibility(View.GONE);
                }
            }
        } else {
            anim_CarLoading.setVisibility(View.GONE);
            ll_Welcome_txt_Block.setVisibility(View.GONE);
            img_NoInternet.setVisibility(View.VISIBLE);
            showSavedCars();
        }

    }

    /**
     * Refreshes the paired list, then returns true as soon as a paired device's address equals
     * car.getMac(), and false otherwise.
     */
    private boolean isPaired(String carMac, CarDataModel car) {
        getPairedMoboKey();
        for (BluetoothDevice pairedDevice : pairedMoboKeys) {
            if (pairedDevice.getAddress().equals(car.getMac())) {
                return true;
            }
        }
        return false;
    }


    //Event listeners
    @Override
    public void onResume() {
        super.onResume();

        // The listener is set again on every resume, replacing the previous one. Bluetooth off or
        // no internet shows a view-model popup; otherwise the add-car sheet opens.
        btnAddNewCar.setOnClickListener(view -> {
            if(Main.isBluetoothOn){
                if(myCarsViewModel.isInternetConnectionAvailable()){
                    bottomSheet();
                } else {
                    //no internet popup
                    myCarsViewModel.noInternetPopup();
                }
            }else{
                myCarsViewModel.funBluetoothIsOff();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any dialog the view model is showing so none is left open while the fragment is
        // stopped.
        myCarsViewModel.funHideDialog();
    }

    private void init() {
        carFetch = new CarFetch(getActivity(), this);
        // The view model is scoped to the host activity, so other fragments of the same activity
        // get this same instance.
        myCarsViewModel = new ViewModelProvider(getActivity()).get(MyCarsViewModel.class);
        myCarsViewModel.setFragmentContextHere(getActivity(), rootView);
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        mobokey = DeviceInstance.getInstance(requireContext());
        smartDialogBuilder = new SmartDialogBuilder(getActivity());
        bleDevicesFinder = new BleDevicesFinder(getActivity(), this);
        // These are static registrations on the adapter, so the last MyCars to run init receives
        // the button, delete and image callbacks.
        MyCarsListAdapter.getButtonCallBack(this);
        MyCarsListAdapter.setRefreshAfterDelete(MyCars.this);
        MyCarsListAdapter.setMyCarImageUpload(MyCars.this);
        savedCarsList = new ArrayList<>();
        pairedMoboKeys = new ArrayList<>();
        getSavedCarsList();
        // getPairedMoboKey reads myCarsViewModel, so it must stay after the view model is created
        // above.
        getPairedMoboKey();
    }

    /**
     * The context is cast directly, so a context that does not implement TryAgainConnection throws
     * ClassCastException.
     */
    public static void setTryAgain(Context context){
        tryAgainConnection = (TryAgainConnection) context;
    }

    /**
     * The cast throws ClassCastException if the context does not implement MenuUpdateListener.
     */
    public static void mMenuUpdateListener(Context context){
        menuUpdateListener = (MenuUpdateListener) context;
    }

    /**
     * Gives myCars and the static accessLevelCarsList fresh empty lists and attaches a new adapter
     * over myCars, dropping whatever was displayed.
     */
    private void resetData() {
        myCars = new ArrayList<>();
        accessLevelCarsList = new ArrayList<>();

        //clearing the previous cars list
        myCars.clear();
        accessLevelCarsList.clear();

        //creating recyclerview
        rvOwnedCar.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyCarsListAdapter(myCars, getActivity());
        //Adding adapter to recyclerview
        rvOwnedCar.setAdapter(adapter);

    }

    /**
     * Opens SelectCar in add mode: mode "1" and scanWithMac "0", unlike the specific scan, which
     * passes mode "0" and a real MAC.
     */
    void setBtnAddNewCar() {
        Intent intent = new Intent(getActivity(), SelectCar.class);
        intent.putExtra("mode", "1");
        intent.putExtra("scanWithMac", "" + "0");
        startActivity(intent);
    }

    private void getSavedCarsList(){
        savedCarsList = MobokeyApplication.myCarsList;
    }

    /**
     * The contents are replaced, not added to, so repeated calls do not pile up duplicates.
     */
    private void getPairedMoboKey() {
        pairedMoboKeys.clear();
        pairedMoboKeys.addAll(myCarsViewModel.funGetMoboKeyList());
    }

    /**
     * Shows the list child of the flipper and asks the fetcher for each car's details, which come
     * back as response code 4.
     */
    public void fetchAllCarsSuccess() {
        flipper.setDisplayedChild(0);
        carFetch.fetechDetailsOfCars();
    }

    /**
     * Switches to the status child on the UI thread; this is skipped if the fragment is no longer
     * attached.
     */
    public void fetchAllCarsFailed() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                flipper.setDisplayedChild(1);
                smartDialogBuilder.dismissDialog();
                if (smartDialogBuilder.isShowing() || smartDialogBuilder != null) {
                    smartDialogBuilder.dismissDialog();
                }
            });
        }
    }

    /**
     * The dialog is closed on the UI thread, while the car is added on the calling thread; nothing
     * is added if the fragment is detached.
     */
    public void getListOfCars(CarDataModel carDataModel) {
        if (getActivity() != null) {
            try {
                requireActivity().runOnUiThread(() -> {
                    smartDialogBuilder.dismissDialog();
                    if (smartDialogBuilder.isShowing() || smartDialogBuilder != null) {
                        smartDialogBuilder.dismissDialog();
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            duplicateItemChecker(carDataModel);
        }
    }

    /**
     * Appends the car, re-sorts all of myCars and redraws; accessLevelCarsList gets the car
     * unsorted. Example: receiving "Zeta" and then "alpha" gives myCars alpha, Zeta but
     * accessLevelCarsList Zeta, alpha.
     */
    private void duplicateItemChecker(CarDataModel carDataModel) {
        myCars.add(carDataModel);
        sortCarsByName(myCars);
        adapter.notifyDataSetChanged();
        accessLevelCarsList.add(carDataModel);
    }

    /**
     * Sorts in place by car name, ignoring case, so "audi" comes before "BMW".
     */
    private void sortCarsByName(List<CarDataModel> carsList) {
        Collections.sort(carsList,  new Comparator<CarDataModel>() {
            @Override
            public int compare(CarDataModel o1, CarDataModel o2) {
                return o1.getCarName().compareToIgnoreCase(o2.getCarName());
            }
        });
    }

    @Override
    public void fetchCarResponse(int responseCode, CarDataModel carDataModel) {
        // Each response first hides the loading animation and shows the flipper; a code other than
        // 2, 3 or 4 changes nothing else.
        anim_CarLoading.setVisibility(View.GONE);
        flipper.setVisibility(View.VISIBLE);

        // Code 2 leads to the detail fetch, code 3 to the failure view, and code 4 carries one car
        // to add to the list.
        if (responseCode == 2) {//All car fetch success
            if (smartDialogBuilder.isShowing()) {
                smartDialogBuilder.dismissDialog();
            }
            fetchAllCarsSuccess();
        } else if (responseCode == 3) {
            if (smartDialogBuilder.isShowing()) {
                smartDialogBuilder.dismissDialog();
            }
            fetchAllCarsFailed();
        } else if (responseCode == 4) {
            if (smartDialogBuilder.isShowing()) {
                smartDialogBuilder.dismissDialog();
            }
            getListOfCars(carDataModel);
        }
    }

    /**
     * Offline path. It shows only cached cars whose ownerId equals the current user id, in a new
     * list.
     */
    private void showSavedCars() {
        resetData();
        // With an empty or null cache the status child is shown at once; with cached cars, only
        // those whose ownerId matches are added.
        if (savedCarsList != null && !savedCarsList.isEmpty()) {
            for (CarDataModel savedCarModel : savedCarsList) {
                if (savedCarModel.getOwnerId().equals(MobokeyApplication.userUId)) {
                    myCars.add(savedCarModel);
                }
            }
        } else {
            flipper.setDisplayedChild(1); // NO INTERNET MSG
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("Internet not available!");
        }
        // This also covers a cache that holds only other users' cars: none are added, so the
        // status child is shown.
        if (myCars.isEmpty()) {
            flipper.setDisplayedChild(1);//NO INTERNET MSG
            tv_status.setText("Internet not available!");

        }
    }

    //Add new car via bottomSheet
    void bottomSheet() {
        // A new sheet is built on every call, so isShowing is false here and the sheet is always
        // inflated and shown.
        sheetDialog = new BottomSheetDialog(rootView.getContext(), R.style.BottomSheetStyle);
        if (!sheetDialog.isShowing()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_add_new_car, rootView.findViewById(R.id.add_new_car_authentication));
            btnYes = view.findViewById(R.id.add_new_car_btn_yes);
            btnNo = view.findViewById(R.id.add_new_car_btn_no);
            btnGetADevice = view.findViewById(R.id.add_new_car_btn_get_a_device);
            // With a car connected, the Yes button goes through the mode-2 confirmation, which
            // disconnects before adding; otherwise SelectCar opens at once.
            btnYes.setOnClickListener(view1 -> {
                if(Main.connectedCar != null){
                    sheetDialog.cancel();
                    funCreateDisconnectingDialog("are you sure?", "Sure", "Cancel", null, 2);
                } else {
                    sheetDialog.cancel();
                    setBtnAddNewCar();
                }
            });
            btnNo.setOnClickListener(view1 -> {
                needHelp();
                sheetDialog.cancel();
            });
            btnGetADevice.setOnClickListener(view1 -> {
                loadUrl();
                sheetDialog.cancel();
            });
            sheetDialog.setContentView(view);
            sheetDialog.show();
        }
    }

    void loadUrl() {
        // Passes the shop address to the view model, which decides how it is opened.
        myCarsViewModel.allBottomSheetUri("https://vendor.example/shop/");
    }

    public void needHelp() {
        // The dialog is built on the UI thread. Call and email go through the view model, website
        // and FAQ go through the helpers below, and only the cancel button closes it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert_box = new AlertDialog.Builder(getActivity());
                @SuppressLint({"InflateParams", "LocalSuppress"})
                final View dialogView = getLayoutInflater().inflate(R.layout.need_hep_dialogue, null);

                Button needHelpCall = dialogView.findViewById(R.id.needHelpCall);
                Button needHelpEmail = dialogView.findViewById(R.id.needHelpEmail);
                Button needHelpWebsite = dialogView.findViewById(R.id.needHelpWebsite);
                Button needHelpFaq = dialogView.findViewById(R.id.needHelpFaq);
                Button needHelpCancel = dialogView.findViewById(R.id.needHelpCancel);
                alert_box.setView(dialogView);

                final AlertDialog dialog = alert_box.create();
                // The window background is made transparent, so only the inflated layout is
                // visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                needHelpCall.setOnClickListener(view -> {
                    myCarsViewModel.sendCall();

                });

                needHelpEmail.setOnClickListener(view -> {

                    myCarsViewModel.sendEmail(currentUser);

                });

                needHelpWebsite.setOnClickListener(view -> {

                    gotoWebsite();
                });

                needHelpFaq.setOnClickListener(view -> {
                    gotoWebsiteFAQ();
                });

                needHelpCancel.setOnClickListener(view -> {

                    dialog.dismiss();// click on cancel to close the dialog box

                });
            }
        });
    }

    private void gotoWebsite() {
        myCarsViewModel.allBottomSheetUri("https://vendor.example/");

    }

    private void gotoWebsiteFAQ() {
        myCarsViewModel.allBottomSheetUri("https://vendor.example/faq/");

    }


    //Connect to car
    @Override
    public void getConnected(View view, CarDataModel car) {
        // Connected to this same car: confirm, then disconnect only. Connected to a different car:
        // confirm, disconnect, then connect to the tapped car. Connected but Main has no car: only
        // a log line. Not connected: SelectCar opens at once.
        if (Main.isConnected) {
            if (Main.connectedCar != null) {
                if (Main.connectedCar.getMac().equals(car.getMac())) {
                    Main.isComeFromUserCarProfile = true;
                    funCreateDisconnectingDialog("Are you sure?", "Sure", "Cancel", null, 0);

                } else {
                    // An earlier disconnect left the profile flag set; this dialog must reconnect
                    Main.isComeFromUserCarProfile = false;
                    Main.isComeFromMyCars = true;
                    funCreateDisconnectingDialog("Are you sure?", "Sure", "Cancel", car, 1);
                }
            } else {
                Log.d(TAG, "getConnected: No Car Found");
            }
        } else {
            funSendConnectionRequestToDevice(car,0);
        }
    }


    /**
     * Does nothing unless Main reports a connection. The Main flags are set before MKDisconnect,
     * and a force-disconnect marker is saved under a key ending in the user id.
     */
    private void funSendDeviceDisconnectionRequest() {
        if(Main.isConnected){
            Main.isManualDisconnect = true;
            Main.isConnected = false;
            Main.forceDisconnect = true;
            MobokeyApplication.sharedPref.writeValue(Constants.force_Disconnect+MobokeyApplication.userUId,"1");
            mobokey.MKDisconnect(false);
        }
    }

    /**
     * Shows the connecting dialog and starts a scan for the car's MAC; after 3000 ms the finder is
     * asked whether the device was seen, and its answer comes back through onDeviceFound.
     */
    private void funSendDeviceForConnectionIfAvailable(CarDataModel carDataModel, int viewMode) {
        funCreateConnectingDialogueInMyCars();
        selectedCarDataModel = carDataModel;
        currentViewMode = viewMode;
        bleDevicesFinder.scanForDevice(carDataModel.getMac());
        new Handler().postDelayed(() -> bleDevicesFinder.funIsDeviceAvailable(),3000);
    }

    /**
     * Both paths end with the same "Connecting..." dialog; when one is already showing, it is
     * closed first so the new one replaces it.
     */
    private void funCreateConnectingDialogueInMyCars() {
        if (smartDialogBuilder.isShowing()) {
            funHideSmartDialog();
            smartDialogBuilder.loadingDialog("Connecting...", false);
        } else {
            smartDialogBuilder.loadingDialog("Connecting...", false);
        }
    }

    private void createToast(String txt){
        Toast.makeText(getActivity(), txt, Toast.LENGTH_SHORT).show();
    }

    private void funHideSmartDialog() {
        if (smartDialogBuilder.isShowing()) {
            smartDialogBuilder.dismissDialog();
        }
    }

    /**
     * Mode and MAC are passed to SelectCar as string extras.
     */
    private void funSendOwnerDeviceForSpecificScan(String mac, String viewMode) {
        Intent intent = new Intent(getActivity(), SelectCar.class);
        intent.putExtra("mode", viewMode);
        intent.putExtra("scanWithMac", mac);
        startActivity(intent);
    }

    /**
     * Closes any open dialog, then opens SelectCar for this car's MAC with mode "0", whatever
     * viewMode is given.
     */
    private void funSendConnectionRequestToDevice(CarDataModel car, int viewMode) {
        funHideSmartDialog();
        funSendOwnerDeviceForSpecificScan(car.getMac(), "0");

    }

    @Override
    public void refreshAfterDelete() {
        onStart();
    }

    @Override
    public void MyCarImageUpload(View view, CarDataModel carDataModel) {

        // A null car keeps the previously chosen carImageData. ImagePicker.with(this) sends its
        // result to this fragment's onActivityResult.
        if(myCarsViewModel.isInternetConnectionAvailable()){
            if (carDataModel != null) {
                carImageData = carDataModel;
            }
            ImagePicker.with(this)
                    .compress(1024)         //Final image size will be less than 1 MB(Optional)
                    .maxResultSize(1080, 1080)  //Final image resolution will be less than 1080 x 1080(Optional)
                    .start();
        } else {
            myCarsViewModel.noInternetPopup();
        }



    }

    /**
     * Static, so the upload listener is shared by every MyCars instance.
     */
    public static void SetImageUploadedContextMyCar(ImageUploadedSuccessfully imageUpload) {
        uploadedSuccessfully = imageUpload;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, and the requestCode is not checked, so any successful result
        // is treated as the picked image.
        if (resultCode == Activity.RESULT_OK) {
            carFilePath = data.getData();
            try {
                // Uploads into the "UserCarImages" folder under the car's key, then notifies the
                // listener once the call returns. Any exception, such as a missing car or
                // listener, is only logged.
                smartDialogBuilder.uploadCarToStorage("UserCarImages", carImageData.getKey(), carFilePath);
                uploadedSuccessfully.SuccessfullyUploaded();
            } catch (Exception e) {
                Log.d("Catch_Exception", "onActivityResult: "+e.getMessage());
            }



        }


    }


    @Override
    public void onDeviceFound(boolean result) {
        // Found: SelectCar opens for the saved car. Not found: the add-car flow opens instead.
        if (result) {
            funHideSmartDialog();
            funHideSmartDialog();
            funSendConnectionRequestToDevice(selectedCarDataModel, currentViewMode);
        } else {
            funHideSmartDialog();
            funHideSmartDialog();
            setBtnAddNewCar();
        }
    }

    /**
     * The right button depends on n and the flags in Main. n == 2 disconnects and then opens
     * add-car. Otherwise, with isComeFromUserCarProfile set it only disconnects, and with
     * isComeFromMyCars set it disconnects and then reconnects to dataModel. With neither flag set,
     * the right button leaves the dialog open.
     */
    private void funCreateDisconnectingDialog(String Msg, String btnRight, String btnLeft, CarDataModel dataModel, int n) {

            android.app.AlertDialog.Builder alert_box = new android.app.AlertDialog.Builder(getActivity());
            @SuppressLint({"InflateParams", "LocalSuppress"})
            final View dialogView = getLayoutInflater().inflate(R.layout.car_type_dialoge, null);


            TextView trueFalseDialog = dialogView.findViewById(R.id.tv_d_CT);

        TextView carTypeHeading = dialogView.findViewById(R.id.carTypeHeading);
            carTypeHeading.setText("Alert");
            trueFalseDialog.setText(Msg);
            Button btn_right_txt = dialogView.findViewById(R.id.btn_d_CTR);
            Button btn_left_txt = dialogView.findViewById(R.id.btn_d_CTL);
            btn_right_txt.setText(btnRight);
            btn_left_txt.setText(btnLeft);
            alert_box.setView(dialogView);

            final android.app.AlertDialog dialog = alert_box.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Back presses and outside taps cannot close the dialog, so it closes only through the
            // buttons.
            dialog.setCancelable(false);
            dialog.show();

        btn_right_txt.setOnClickListener(view -> {

                if(n == 2){
                    dialog.dismiss();
                    Main.isComeFromUserCarProfile = true;
                    funSendDeviceDisconnectionRequest();
                    // The 3800 ms delay puts the disconnect request ahead of the new SelectCar
                    // scan, which is skipped once the screen has been left.
                    new Handler().postDelayed(() -> {
                        // The delayed step runs only if the fragment is still attached, because it
                        // starts an activity from getActivity().
                        if (getActivity() != null) setBtnAddNewCar();
                    }, 3800);
                } else {
                    if(Main.isComeFromUserCarProfile){
                        dialog.dismiss();
                        funSendDeviceDisconnectionRequest();
                    } else if(Main.isComeFromMyCars){
                        dialog.dismiss();

                        funSendDeviceDisconnectionRequest();
                        new Handler().postDelayed(() -> {
                            // Reconnects to the car chosen in getConnected after the same 3800 ms
                            // delay, again only while the fragment is attached.
                            if (getActivity() != null) funSendConnectionRequestToDevice(dataModel,0);
                        }, 3800);
                    }

                }

        });

        btn_left_txt.setOnClickListener(view -> {
            dialog.dismiss();
        });
        }
    }
