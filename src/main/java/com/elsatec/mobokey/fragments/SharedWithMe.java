/*
 * Lists the cars other users have shared with the signed-in user, split into an active list and an
 * expired list. onCreateView binds the views, builds the helpers and requests the current time.
 * onStart asks ShareHistory for the shares, which answers through ShareHistoryResponse. Each
 * received car is appended and the whole list is re-sorted against MobokeyApplication.currentTime,
 * which timeResponseCallback sets. Tapping an active car opens a bottom sheet with its details, a
 * location button and a connect button. Connecting reads the car's regular key from Firebase,
 * saves the car locally, checks the share window and starts a scan; connection state is read from
 * static fields on Main.
 */
package com.elsatec.mobokey.fragments;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.CarParkLocation;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.activities.NewCarProfile;
import com.elsatec.mobokey.activities.SelectCar;
import com.elsatec.mobokey.adapters.ReceivedCarAdopter;
import com.elsatec.mobokey.adapters.ReceivedCarAdopterExpire;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistory;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistoryResponseListener;
import com.elsatec.mobokey.networkCalls.timeCall.GetTime;
import com.elsatec.mobokey.networkCalls.timeCall.TimeResponseListener;
import com.elsatec.mobokey.repository.ShareCarRepo;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.DeviceInstance;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.util.TimeUtil;
import com.elsatec.mobokeylibrary.MKDevice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the callback target for three sources: ShareHistory (ShareHistoryResponse), GetTime
 * (timeResponseCallback) and the active-list adapter (onItemClick), so all three must be wired to
 * this instance in init.
 */
public class SharedWithMe extends Fragment implements ShareHistoryResponseListener, TimeResponseListener, ReceivedCarAdopter.ReceivedCarAdopterItemClickListener {

    private String TAG = "SHARE_WITH_ME";
    private View rootView;
    private TextView SharedWithMeProfileName;
    private TextView SharedWithMeStartDate, SharedWithMeEndDate, SharedWithMeStartTime, SharedWithMeEndTime;
    private TextView SharedWithMeAccessStatusLevel, SharedWithMeSharedWith;
    private ShareHistory shareWithMe;
    /**
     * shareWithMeList collects every received share; shareWithMeActive and shareWithMeInActive are
     * rebuilt from it on each filter pass. The two derived lists are cleared and refilled in
     * place, so the objects handed to the adapters in init stay the ones being filled.
     */
    private List<ShareCarDataModel> shareWithMeList, shareWithMeActive, shareWithMeInActive;
    private SharedPreferences checkingprefforownerstatus;
    private MKDevice mobokey;
    private BottomSheetDialog shareWithMeBottomSheet;
    /**
     * Static, so it is shared by every instance of this fragment and set only through
     * setShareCarRepo.
     */
    public static ShareCarRepo shareCarRepo;

    private ReceivedCarAdopter adapter;
    private ReceivedCarAdopterExpire adapterExpire;
    private TimeUtil timeUtil;
    private boolean isViewFlip = false;
    private List<BluetoothDevice> pairedMoboKeys;
    private SmartDialogBuilder smartDialogBuilder;
    private OmegaCenterIconButton rcvConnectBtn;
    private OmegaCenterIconButton rcvGetLocationBtn;
    private LinearLayout receivedCarBtnActive;
    /**
     * Car shown in the most recently opened bottom sheet. connectWithSharedCar reads this field
     * instead of taking a parameter, so it always acts on the last car opened.
     */
    private ShareCarDataModel shareCarDataModel;
    /**
     * Reset to false at the start of each connect attempt, then set if the local database already
     * holds a car with the same MAC.
     */
    private boolean isExist = false;
    private GetTime getTime;
    @BindView(R.id.listviewShareWithMe)
    RecyclerView listView;

    @BindView(R.id.listviewShareWithMExpire)
    RecyclerView listViewExpire;

    @BindView(R.id.mc_status)
    TextView tvWelcomeTextSWM;

    @BindView(R.id.swm_status)
    TextView textViewstatus;

    @BindView(R.id.swm_statusExpire)
    TextView swm_statusExpire;

    @BindView(R.id.anim_CarLoading_SWM)
    LottieAnimationView anim_CarLoading_SWM;

    @BindView(R.id.nestedScrollViewSWM)
    NestedScrollView nestedScrollViewSWM;

    @BindView(R.id.txt_NoInternet_SWM)
    LinearLayout ll_NoInternet_SWM;


    public SharedWithMe() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before init because init configures the bound RecyclerViews. init must
        // run before the time call because it creates getTime.
        rootView = inflater.inflate(R.layout.shared_with_me_fragment, container, false);
        ButterKnife.bind(this, rootView);
        timeUtil = new TimeUtil();
        init();
        getTime.makeTimeCall();
        return rootView;
    }


    /**
     * The cast requires the given context to implement ShareCarRepo; any other context throws
     * ClassCastException here.
     */
    public static void setShareCarRepo(Context context) {
        shareCarRepo = (ShareCarRepo) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The share list is fetched only when Main.isDeviceHolder is false; otherwise both lists
        // stay as they were.
        if (!Main.isDeviceHolder) {

            fetchData();
        }
    }

    private void init() {
        // Passing this as the listener routes ShareHistory results to ShareHistoryResponse.
        shareWithMe = new ShareHistory(getActivity(), this);
        shareWithMeList = new ArrayList<>();
        shareWithMeActive = new ArrayList<>();
        shareWithMeInActive = new ArrayList<>();
        pairedMoboKeys = new ArrayList<>();
        getTime=new GetTime(getContext(),this);
        smartDialogBuilder = new SmartDialogBuilder(getActivity());
        mobokey = DeviceInstance.getInstance(getActivity());

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The active adapter gets this fragment as its click listener, which leads to onItemClick
        // and the bottom sheet. The expired adapter is built without one, so expired cars open
        // nothing here.
        adapter = new ReceivedCarAdopter(shareWithMeActive, getActivity(), 1, this);
        listView.setAdapter(adapter);
        listViewExpire.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterExpire = new ReceivedCarAdopterExpire(shareWithMeInActive, getActivity(), 2);
        listViewExpire.setAdapter(adapterExpire);
    }

    private void fetchData() {
        // Empties the collected list so a repeated onStart does not append the same shares twice.
        // The active and expired lists are rebuilt from it on the next filterActiveReceiveCar
        // pass.
        shareWithMeList.clear();
        adapter.notifyDataSetChanged();
        adapterExpire.notifyDataSetChanged();
        boolean isConnected = MobokeyApplication.haveNetworkConnection(getActivity());
        if (isConnected) {
            shareWithMe.fetchShareWithMeData();
            ll_NoInternet_SWM.setVisibility(View.GONE);
        } else {
            // Offline case: the loader and the list area are hidden and only the no-internet
            // layout and status text remain.
            anim_CarLoading_SWM.setVisibility(View.GONE);
            nestedScrollViewSWM.setVisibility(View.GONE);
            textViewstatus.setText("No Internet!");
            ll_NoInternet_SWM.setVisibility(View.VISIBLE);
        }
    }


    // share history found: fetch its entries if there are any
    public void shareHistoryFound() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Runs on the UI thread. A length of zero ends the flow here with no further
                // request, so the lists stay as they were.
                int shareHistoryLength = shareWithMe.shareHistoryLength();
                if (shareHistoryLength > 0) {
                    shareWithMe.fetchShareByMeHistoryData();
                }
            });
        }
    }

    // add a received car and refresh the active / expired lists
    public void getData(final ShareCarDataModel obj) {
        // If the fragment is detached, the received car is dropped and never added to the list.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareWithMeList.add(obj);
                // Every arrival re-sorts the whole collected list, so n cars cause n full passes.
                // That keeps both lists consistent with the latest currentTime.
                filterActiveReceiveCar(shareWithMeList);
                adapter.notifyDataSetChanged();
                adapterExpire.notifyDataSetChanged();
                nestedScrollViewSWM.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sorts each share by two comparisons of currentTime: cmp2 against the start and cmp1 against
     * the end. cmp2 >= 0 with cmp1 < 0 goes to active, cmp2 >= 0 with cmp1 >= 0 goes to expired,
     * and cmp2 < 0 also goes to active, so shares not yet started appear in the active list.
     */
    private void filterActiveReceiveCar(List<ShareCarDataModel> shareWithMelist) {
        shareWithMeActive.clear();
        shareWithMeInActive.clear();
        int cmp1 = 0, cmp2 = 0;
        for (int i = 0; i < shareWithMelist.size(); i++) {
            TimeUtil timeUtil1 = new TimeUtil();
            // When currentTime is null or "0", cmp1 and cmp2 are never assigned and stay 0. Case
            // traced: cmp2 = 0 passes >= 0, and cmp1 = 0 fails < 0, so every share lands in the
            // expired list until the time callback arrives and re-sorts.
            if (MobokeyApplication.currentTime != null && !MobokeyApplication.currentTime.equals("0")) {

                 cmp1 = timeUtil1.compareTimeStamps(MobokeyApplication.currentTime, shareWithMelist.get(i).getEndTime());
                 cmp2 = timeUtil1.compareTimeStamps(MobokeyApplication.currentTime, shareWithMelist.get(i).getStartTime());
            }
            if (cmp2 >= 0) {
                if (cmp1 < 0) {
                    shareWithMeActive.add(shareWithMelist.get(i));
                    adapter.notifyItemInserted(shareWithMeActive.size()-1);
                } else {

                    shareWithMeInActive.add(shareWithMelist.get(i));
                    adapterExpire.notifyItemInserted(shareWithMeInActive.size()-1);
                }
            }else {
                shareWithMeActive.add(shareWithMelist.get(i));
                adapter.notifyItemInserted(shareWithMeActive.size()-1);
            }
        }
        // Each list shows either its RecyclerView or its status text, never both, depending on
        // whether it ended up empty.
        if (shareWithMeActive.size() == 0) {
            listView.setVisibility(View.GONE);
            textViewstatus.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            textViewstatus.setVisibility(View.GONE);
        }

        if (shareWithMeInActive.size() == 0) {
            listViewExpire.setVisibility(View.GONE);
            swm_statusExpire.setVisibility(View.VISIBLE);
        } else {
            listViewExpire.setVisibility(View.VISIBLE);
            swm_statusExpire.setVisibility(View.GONE);
        }

    }

    // failure response of network call
    public void failedResponse() {
        // Dismisses any open dialog and swaps the list area for the welcome text. Like the other
        // handlers, it does nothing once the fragment is detached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                smartDialogBuilder.dismissDialog();
                nestedScrollViewSWM.setVisibility(View.GONE);
                tvWelcomeTextSWM.setVisibility(View.VISIBLE);
            });
        }
    }
    // ShareHistory callback: 0 failure, 1 history found, 2 one received car
    @Override
    public void ShareHistoryResponse(int status, ShareCarDataModel shareCarModel) {
        // These view changes run for every status, before the dispatch, and on the caller's
        // thread. A status other than 0, 1 or 2 only applies them.
        anim_CarLoading_SWM.setVisibility(View.GONE);
        tvWelcomeTextSWM.setVisibility(View.GONE);
        nestedScrollViewSWM.setVisibility(View.VISIBLE);
        switch (status) {
            case 0:
                failedResponse();
                break;
            case 1:
                shareHistoryFound();
                break;
            case 2:
                getData(shareCarModel);
                break;
        }
    }

    @Override
    public void timeResponseCallback(String timeStamp) {
        // Stored in an application-wide static that both filterActiveReceiveCar and
        // connectWithSharedCar read. The lists are then re-sorted, because shares sorted before
        // the time was known were all placed in expired.
        MobokeyApplication.currentTime=timeStamp;
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                filterActiveReceiveCar(shareWithMeList);
                adapter.notifyDataSetChanged();
                adapterExpire.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onItemClick(List<ShareCarDataModel> datamodel, int position) {
        // Opens the sheet only for a non-null list. The position is used directly, so it must be
        // valid for that list.
        if (datamodel != null) {
            bottomSheetView(datamodel.get(position), position);
        }
    }

    /**
     * Formats epoch milliseconds in the device's default zone and locale as weekday, day, short
     * month, year and 12-hour time with an AM/PM marker, separated by " | ". Names of days and
     * months follow the default locale.
     */
    public String convertMillisecondsToDateTime(long milliseconds) {
        // Create a Date object from milliseconds
        Date date = new Date(milliseconds);

        // Define the date-time format
        SimpleDateFormat sdf = new SimpleDateFormat("EEE | d MMM, yyyy | hh:mm a", Locale.getDefault());

        // Set the timezone to the default
        sdf.setTimeZone(TimeZone.getDefault());

        // Format the Date object as a string
        String formattedDateTime = sdf.format(date);

        return formattedDateTime;
    }

    //  fun to initialize BottomSheet
    void bottomSheetView(ShareCarDataModel shareCarModel, int position) {
        timeUtil = new TimeUtil();
        shareCarDataModel = shareCarModel;
        // A new dialog is created on every tap. The field always points to the latest one, which
        // the connect handlers cancel or dismiss.
        shareWithMeBottomSheet = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.car_profile_share_with_me,
                getActivity().findViewById(R.id.car_profile_share_with_me));
        if (shareCarModel != null) {
            timeUtil.getDate(shareCarModel.getStartTime());
            timeUtil.getDate(shareCarModel.getEndTime());
            checkingprefforownerstatus = getActivity().getSharedPreferences("checkingstatus", Context.MODE_PRIVATE);
            SharedWithMeProfileName = view.findViewById(R.id.SharedWithMeProfileName);
            SharedWithMeStartDate = view.findViewById(R.id.SharedWithMeStartDate);
            SharedWithMeStartTime = view.findViewById(R.id.SharedWithMeStartTime);
            SharedWithMeEndDate = view.findViewById(R.id.SharedWithMeEndDate);
            SharedWithMeEndTime = view.findViewById(R.id.SharedWithMeEndTime);
            SharedWithMeAccessStatusLevel = view.findViewById(R.id.SharedWithMeAccessStatusLevel);
            SharedWithMeSharedWith = view.findViewById(R.id.SharedWithMeSharedWith);
            receivedCarBtnActive = view.findViewById(R.id.receivedCarBtnLinear);
            rcvConnectBtn = view.findViewById(R.id.rcvCarConnectBtn);
            rcvGetLocationBtn = view.findViewById(R.id.rcvCarGetLocation);
            receivedCarBtnActive.setVisibility(View.VISIBLE);

                // Sets the label: "Disconnect" only when a car is connected and its MAC matches
                // this car, otherwise "Connect". Any exception thrown here, such as a connected
                // flag with no connectedCar, is swallowed and leaves the button as inflated.
                try {
                    if (!Main.isConnected) {
                        rcvConnectBtn.setText("Connect");
                        rcvConnectBtn.setTextColor(getActivity().getResources().getColor(R.color.md_green_600));
                        rcvConnectBtn.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_bluetooth_enabled), null, null, null);

                    } else if (Main.connectedCar.getMac().equals(shareCarModel.getMac())) {
                        rcvConnectBtn.setText("Disconnect");
                        rcvConnectBtn.setTextColor(getActivity().getResources().getColor(R.color.themeRed));
                        rcvConnectBtn.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_bluetooth_disabled), null, null, null);

                    } else {
                        rcvConnectBtn.setText("Connect");
                        rcvConnectBtn.setTextColor(getActivity().getResources().getColor(R.color.md_green_600));
                        rcvConnectBtn.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_bluetooth_enabled), null, null, null);
                    }
                } catch (Exception e) {

                }


            SharedWithMeProfileName.setText(shareCarModel.getCarName());
            long startTimeMillis;
            long endTimeMillis;
// Start and end are expected as millisecond strings. If the start fails to parse, neither time is
// shown; if only the end fails, the start is shown and the end is left blank. Either way the error
// logs the start value.
try {
    // If startTime stored as a string in milliseconds
    startTimeMillis = Long.parseLong(shareCarModel.getStartTime());
     SharedWithMeStartTime.setText(convertMillisecondsToDateTime(startTimeMillis));

    // If endTime stored as a string in milliseconds
    endTimeMillis = Long.parseLong(shareCarModel.getEndTime());
    SharedWithMeEndTime.setText(convertMillisecondsToDateTime(endTimeMillis));

} catch (NumberFormatException e) {
    System.err.println("Invalid number format: " + shareCarModel.getStartTime());
}


            // Only levels 1, 2 and 3 have a label; any other value leaves the view's default text.
            if (1 == shareCarModel.getAccessLevel()) {
                SharedWithMeAccessStatusLevel.setText("Basic");
            } else if (2 == shareCarModel.getAccessLevel()) {
                SharedWithMeAccessStatusLevel.setText("Security");
            } else if (3 == shareCarModel.getAccessLevel()) {
                SharedWithMeAccessStatusLevel.setText("Pro");
            }
            SharedWithMeSharedWith.setText(shareCarModel.getOwnerName());

            // Keys are the car's MAC plus a constant suffix, so each car gets its own
            // offline-access, start and end entries. These are written every time the sheet opens.
            MobokeyApplication.sharedPref.writeValue(shareCarModel.getMac() + Constants.OFFLINE_ACCESS_STORE, shareCarModel.getOfflineAccess());
            MobokeyApplication.sharedPref.writeValue(shareCarModel.getMac() + Constants.STORE_SHAR_CAR_START_TIME, shareCarModel.getStartTime());
            MobokeyApplication.sharedPref.writeValue(shareCarModel.getMac() + Constants.STORE_SHAR_CAR_END_TIME, shareCarModel.getEndTime());
            // Uses isInternetConnectionAvailable rather than the application helper used in
            // fetchData. The profile passed on copies the share's fields and fills the rest with
            // fixed literals.
            rcvGetLocationBtn.setOnClickListener(view1 -> {
                boolean isConnected = isInternetConnectionAvailable();
                if (isConnected) {
                    Intent intent = new Intent(getActivity(), CarParkLocation.class);
                    CarDataModel profile = new CarDataModel(
                            shareCarModel.getCarUid(), shareCarModel.getMac(), shareCarModel.getRegularKey(),
                            "0000", shareCarModel.getCarName(),
                            shareCarModel.getOwnerName(), shareCarModel.getOwnerId(), shareCarModel.getAccessLevel(), shareCarModel.getStartTime(),
                            shareCarModel.getEndTime(), "App", "0", "0", "0", "0", "0", "0", "");
                    intent.putExtra("carProfile", profile);

                    getActivity().startActivity(intent);
                } else {
                    noInternetPopup();
                }
            });
            // Bluetooth off shows a notice. If a car is already connected, the same MAC opens its
            // profile and a different MAC shows an error. With no connected car, the regular key
            // is looked up before connecting.
            rcvConnectBtn.setOnClickListener(view1 -> {

                if (Main.isBluetoothOn) {
                    if (Main.connectedCar != null) {
                        if (shareCarModel != null && shareCarModel.getMac().equals(Main.connectedCar.getMac())) {
                            shareWithMeBottomSheet.cancel();
                            if (Main.connectedCar != null) {
                                // Opens the profile of the connected car from Main in view mode 1,
                                // not a profile built from the share.
                                Intent intent = new Intent(requireActivity(), NewCarProfile.class);

                                intent.putExtra("viewMode", 1);
                                intent.putExtra("carProfile", Main.connectedCar);
                                requireActivity().startActivity(intent);
                            }
                        } else {
                            // The message stays for 3000 ms, longer than the 1000–1500 ms used for
                            // the other notices here.
                            smartDialogBuilder.failedDialog("You're already connected with another MoboKey device. Please disconnect " + Main.connectedCar.getCarName() + " and try again.");
                            new Handler().postDelayed(() -> {
                                smartDialogBuilder.dismissDialog();
                            }, 3000);
                        }
                    } else {
                        // fetch the car's current regular key from Firebase before connecting
                        MobokeyApplication.sharedPref.writeValue(Constants.CURRENT_SHARE_CAR_ID, shareCarModel.getSharedKey());
                        // A single read of cars/<carUid>. The connect goes ahead only when that
                        // node exists and has a regularKey child, and it uses that current key
                        // instead of the one stored in the share.
                        FirebaseDatabase.getInstance().getReference("cars/" + shareCarModel.getCarUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // A missing node or missing regularKey is treated as the owner
                                // having removed the car.
                                if (dataSnapshot != null && dataSnapshot.getValue() != null && dataSnapshot.child("regularKey").getValue() != null) {
                                    String regularKey =dataSnapshot.child("regularKey").getValue().toString() ;
                                    connectWithSharedCar(regularKey);
                                } else {
                                    smartDialogBuilder.infoDialog("This car has been remove by owner.");
                                    new Handler().postDelayed(() -> {
                                        smartDialogBuilder.dismissDialog();
                                    }, 1000);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                Log.d("RECEIVEDCAR", "onCancelled: ");
                                smartDialogBuilder.failedDialog("Unable to load this car's data. Please try again.");
                                new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 1500);
                            }
                        });
                    }

                } else {
                    funBluetoothIsOff();
                }
            });
            shareWithMeBottomSheet.setContentView(view);
            shareWithMeBottomSheet.show();
        } else {
            shareWithMeBottomSheet.cancel();
        }
    }

    /**
     * Shows the notice and closes it after one second on a Handler bound to the calling thread's
     * looper.
     */
    private void funBluetoothIsOff() {
        smartDialogBuilder.infoDialog("Bluetooth is Off");
        new Handler().postDelayed(() -> {
            smartDialogBuilder.dismissDialog();
        }, 1000);
    }

    /**
     * Indexes 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI, so only those two
     * transports count. Ethernet or VPN alone would return false. getActivity() must be non-null
     * here.
     */
    public boolean isInternetConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(0);
        NetworkInfo wifiInfo = cm.getNetworkInfo(1);
        return ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||  //Mobile data
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)); //WIFI
    }

    private void noInternetPopup() {
        smartDialogBuilder.infoDialog("Not connected to Internet");
        new Handler().postDelayed(() -> {
            smartDialogBuilder.dismissDialog();
        }, 1000);
    }


    /**
     * Takes the Firebase key and saves the car to the local database, inserting it or updating the
     * row with the same MAC, before checking the time window. The car is therefore stored even
     * when access is then refused. Nothing happens if no sheet has set shareCarDataModel.
     */
    private void connectWithSharedCar(String regularKey) {
        if (shareCarDataModel != null) {
            shareCarDataModel.setRegularKey(regularKey);
            CarDataModel model = parseShareCarModelToCarDataModel(shareCarDataModel);
            List<CarDataModel> carList = MobokeyApplication.localDbOperations.getAllCars();
            isExist = false;
            // The scan continues past a match, so any number of rows with the MAC still gives
            // isExist = true.
            for (CarDataModel item : carList) {
                if (item.getMac().equals(model.getMac())) {
                    isExist = true;
                }
            }
            if (!isExist) {
                MobokeyApplication.localDbOperations.storeCarData(model);
            } else {
                MobokeyApplication.localDbOperations.updateCarData(model.getOwnerId(), model.getMac(),
                        model.getCarName(), model.getEndTime(), model.getStartTime(), model.getRegularKey(), model.getAccessLevel());
            }
            MobokeyApplication.updateCarsList();
            MobokeyApplication.sharedPref.writeValue(Constants.CURRENT_SHARE_CAR_ID, shareCarDataModel.getSharedKey());
            // Without a known time the window cannot be checked. The time is requested again and
            // the user must tap connect once more after it arrives.
            if (MobokeyApplication.currentTime == null || MobokeyApplication.currentTime.equals("0")) {
                getTime.makeTimeCall();
                smartDialogBuilder.failedDialog("Couldn't verify the current time. Please try again.");
                new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 1500);
                return;
            }
            int cmp1=0,cmp2=0;
            if(!MobokeyApplication.currentTime.equals("0")){
                cmp1 = timeUtil.compareTimeStamps(MobokeyApplication.currentTime, model.getEndTime());
                cmp2 = timeUtil.compareTimeStamps(MobokeyApplication.currentTime, model.getStartTime());
            }

            // Uses the same sign rules as filterActiveReceiveCar, except that a share that has not
            // started is refused here instead of being treated as active.
            if(cmp2 >= 0){
                if (cmp1 < 0) {
                    MobokeyApplication.localDbOperations.updateCarData(model.getOwnerId(), model.getMac(),
                            model.getCarName(), model.getEndTime(), model.getStartTime(), model.getRegularKey(), model.getAccessLevel());
                    MobokeyApplication.updateCarsList();
                    // The scan starts only when Main reports no connection; otherwise the car is
                    // updated and the sheet stays open.
                    if (!Main.isConnected) {
                        shareWithMeBottomSheet.dismiss();
                        startSelectCarActivitySelectiveScan(model.getMac(), "2");
                    }
                } else {
                    smartDialogBuilder.failedDialog("You don't have access for this car anymore.");
                    new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 1500);
                }
            }else {
                smartDialogBuilder.failedDialog("Your time didn't started yet!");
                new Handler().postDelayed(() -> smartDialogBuilder.dismissDialog(), 1500);
            }
        }
    }

    /**
     * Copies the share's identity, key, owner, access level and time window. The other fields are
     * filled with the fixed literals shown, which differ from the ones the location button uses.
     */
    private CarDataModel parseShareCarModelToCarDataModel(ShareCarDataModel obj) {
        return new CarDataModel(
                obj.getCarUid(), obj.getMac(), obj.getRegularKey(), "0000", obj.getCarName(),
                obj.getOwnerName(), obj.getOwnerId(), obj.getAccessLevel(), obj.getStartTime(),
                obj.getEndTime(), "App", "8", "5", "3", "8", "0", "0","");
    }

    private void startSelectCarActivitySelectiveScan(String mac, String mode) {
        Intent intent = new Intent(getActivity(), SelectCar.class);
        // SelectCar receives the mode string and the MAC to scan for; connectWithSharedCar passes
        // mode "2".
        intent.putExtra("mode", mode);
        intent.putExtra("scanWithMac", mac);
        startActivity(intent);
    }
}
