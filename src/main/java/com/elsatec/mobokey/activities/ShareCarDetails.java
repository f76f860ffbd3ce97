/*
 * Lets a car owner share one car with another user for a time window, with an access level and an
 * online or offline access choice, and sends the result through CarShare. onCreate binds the
 * views, runs init for defaults, and asks CarFetch for the car record and, outside emergency
 * sharing, the recipient's name. Those answers come back through fetchCarResponse, which fills the
 * access-level spinner and then requests the map that shows the car's stored location. The confirm
 * button checks connectivity and the loaded car, checks that the start picker is before the end
 * picker, builds a ShareCarDataModel and shows timed dialogs before closing. The start and end
 * picker blocks fold open and shut, and each control closes any open block, so at most one is
 * expanded at a time.
 */
package com.elsatec.mobokey.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.fragments.MyCarsFragment;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.fetchCar.CarFetch;
import com.elsatec.mobokey.networkCalls.fetchCar.FetchCarListener;
import com.elsatec.mobokey.networkCalls.shareCar.CarShare;
import com.elsatec.mobokey.repository.ReceivedCarListener;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.HelperMethods;
import com.elsatec.mobokey.util.SmartDialogBuilder;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ShareCarDetails extends FragmentActivity implements OnMapReadyCallback, FetchCarListener {
    
    //Variables
    public String OfflineAccess = Constants.Offline_Access_Yes;
    
    
    //  -----------------------------  | Variables | ----------------------------------
    
    private GoogleMap mMap;
    /**
     * Shared by every place that turns a picker date into label text: weekday abbreviation, day,
     * short month and year, then 12-hour time with an AM/PM marker, all in the device's default
     * locale. It is assigned in onCreate before init runs, because init formats the default labels
     * with it.
     */
    private SimpleDateFormat dateFormat;
    
    private int startMinutes, startHours, startDay, startMonth;
    private int startYear;
    private int endMinutes, endHours, endDay, endMonth, endYear;
    
    private SmartDialogBuilder dialogBuilder;
    /**
     * Set only when fetchCarResponse receives a non-null car; shareCarClick refuses to share until
     * then, so carForShare is never read there while it is still null.
     */
    private boolean isCarDataAvailable;
    /**
     * Static, so it is shared by all instances and outlives this activity; after a share
     * completes, RefreshSWMTab is called on it when it is not null.
     */
    public static ReceivedCarListener receivedCarListenerItem;
    /**
     * Holds exactly the array given to the spinner adapter, so a spinner position can index it
     * directly in the selection listener.
     */
    private String[] levels;
    /**
     * Preset by updateSpinner from the car's device model and owner, then replaced by whatever the
     * spinner reports as selected; shareCarClick sends the current value as the access level.
     */
    private int selectedAccessLevel;
    private SupportMapFragment mapFragment;
    
    private CarShare shareCar;
    private ShareCarDataModel shareCarDataModel;
    
    private CarDataModel carForShare;
    private CarFetch carFetch;
    ///
    private String sharedWithName;
    private String userUid;
    private String carUid;
    ///
    private String encodedStr;
    private ArrayAdapter<String> adapter;
    
    /**
     * These two flags mirror whether the start and end picker blocks are expanded; every control
     * that closes a block clears its flag first, so the flags and the layouts' visibility stay in
     * step.
     */
    private boolean isEndTimeSet, isStartTimeSet;
    
    /*
     * Open state of the start and end date blocks
     */
    private boolean isStartDateBlockOpen = false;
    private boolean isEndDateBlockOpen = false;
    private boolean isEndlessButtonClicked = false;
    private String TAG = "SHARE_CAR_DETAILS";
    
    
    //Function to set defaults start date and time
    private Date funDefaultDateTime() {
        // The default start is the current moment; the start picker gets the same value from
        // onStartSetDateTime.
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }
    
    //Function to set defaults end date and time
    private Date funDefaultEndDateTime() {
        Calendar cal = Calendar.getInstance();
        // Default end is thirty minutes after now, so the default window passes validateData,
        // which needs the start to come strictly before the end.
        cal.add(Calendar.MINUTE, 30);
        return cal.getTime();
    }
    
    //Function to set defaults endless end date and time
    private Date funDefaultEndlessDateTime() {
        Calendar cal = Calendar.getInstance();
        // The endless choice puts the end eleven months after the current time; if it is read at
        // 10:00 today, the end becomes 10:00 on the same day eleven months later, with Calendar
        // moving the day when that month is shorter.
        cal.add(Calendar.MONTH, 11);
        return cal.getTime();
    }
    
    
    //  -----------------------------  | View BindView | ----------------------------------
    
    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.backArrow)
    ImageView backPress;
    @BindView(R.id.picker_startDate)
    SingleDateAndTimePicker startDatePicker;
    @BindView(R.id.picker_endDate)
    SingleDateAndTimePicker endDatePicker;
    @BindView(R.id.layout_start_end_time)
    LinearLayout layoutStartEndTime;
    @BindView(R.id.btn_confirm_share)
    Button btnShare;
    @BindView(R.id.toolbar_title_)
    TextView toolbarTitle;
    @BindView(R.id.spinner_AccessLevel)
    Spinner accessLevel;
    @BindView(R.id.offline)
    RadioButton btnOffLineAccess;
    @BindView(R.id.online)
    RadioButton btnOnLineAccess;
    @BindView(R.id.btnEndlessEndTime)
    Button btnEndlessEndTime;
    /**
     * These views are looked up by hand in onCreate instead of through ButterKnife, so they must
     * be assigned before init uses them.
     */
    TextView setEndDateAndTime;
    TextView setStartDateAndTime;
    @BindView(R.id.cb_unlimited_access)
    CheckBox cbUnlimitedTime;
    TextView headingEndDate;
    TextView headingStartDate;
    TextView parkLocationHeadline;
    LinearLayout startDateLayout;
    LinearLayout endDateLayout;
    LinearLayout parkedLocationLayout;
    CardView startDateCardView;
    CardView EndDateCardView;
    CardView parkLocationCardView;
    
    
    //  -----------------------------  | Overrided Method | ----------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById or ButterKnife.bind call, otherwise every
        // lookup returns null.
        setContentView(R.layout.activity_share_car_details);
        
        headingStartDate = findViewById(R.id.headingStartDate);
        startDateCardView = findViewById(R.id.baseCardStartDate);
        startDateLayout = findViewById(R.id.startDateLayout);
        setStartDateAndTime = findViewById(R.id.setStartDateAndTime);
        headingEndDate = findViewById(R.id.headingEndDate);
        setEndDateAndTime = findViewById(R.id.setEndDateAndTime);
        endDateLayout = findViewById(R.id.EndDateLayout);
        EndDateCardView = findViewById(R.id.baseCardEndDate);
        parkLocationHeadline = findViewById(R.id.shareCarDetailParkLocationHeading);
        parkedLocationLayout = findViewById(R.id.parkLocationLayout);
        parkLocationCardView = findViewById(R.id.baseCardViewParkLocation);
        
        dateFormat = new SimpleDateFormat("EEE | d MMM, yyyy | hh:mm a", Locale.getDefault());
        // Binding has to happen before init, which uses backPress, startDatePicker and
        // endDatePicker from the bindings.
        ButterKnife.bind(this);
        init();
        
        // Emergency sharing reads only carUid, so userUid and sharedWithName stay null and are
        // sent as null renter fields. Both branches need the launching intent to carry extras, or
        // getExtras() returns null and the call fails.
        if (!MobokeyApplication.fromEmergencyShare) {
            carUid = getIntent().getExtras().getString("carUid");
            userUid = getIntent().getExtras().getString("userUid");
            // Both fetches answer through fetchCarResponse, with call code 1 for the car and 5 for
            // the name.
            carFetch.getCarData(carUid);
            carFetch.getSharedWithName(userUid);
        } else {
            carUid = getIntent().getExtras().getString("carUid");
            carFetch.getCarData(carUid);
        }
        
        // Toggles endless mode: when on, the end picker is set eleven months ahead and its label
        // is hidden; when off, it is reset to thirty minutes ahead and the label is shown again.
        // The button's colour and background show which state is active.
        btnEndlessEndTime.setOnClickListener(v -> {
            if (!isEndlessButtonClicked) {
                isEndlessButtonClicked = true;
                btnEndlessEndTime.setTextColor(ContextCompat.getColor(ShareCarDetails.this, R.color.md_white_1000));
                btnEndlessEndTime.setBackground(getResources().getDrawable(R.drawable.endless_button_background));
                isStartDateBlockOpen = true;
                if (isEndDateBlockOpen) {
                    isEndDateBlockOpen = false;
                    funHideTheEndTimeBlock();
                }
                Log.i(TAG, "EndLess Date: " + funDefaultEndlessDateTime());
                // Only the picker value changes here; the label is hidden instead of being
                // reformatted, so the text it held before stays there until endless mode is turned
                // off and the label is shown again.
                endDatePicker.setDefaultDate(funDefaultEndlessDateTime());
                Log.i(TAG, "EndLess Picker Date: " + endDatePicker.getDate());
                setEndDateAndTime.setVisibility(View.GONE);
            } else {
                isEndlessButtonClicked = false;
                btnEndlessEndTime.setTextColor(ContextCompat.getColor(ShareCarDetails.this, R.color.Gray));
                btnEndlessEndTime.setBackground(getResources().getDrawable(R.drawable.endless_button_first_apperance_background));
                endDatePicker.setDefaultDate(funDefaultEndDateTime());
                setEndDateAndTime.setVisibility(View.VISIBLE);
            }
        });
        
        // Any spinner change first closes whichever date block is open, in the same way the radio
        // buttons and the other block do.
        accessLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isEndDateBlockOpen) {
                    isEndDateBlockOpen = false;
                    funHideTheEndTimeBlock();
                }
                if (isStartDateBlockOpen) {
                    isStartDateBlockOpen = false;
                    funHideTheStartTimeBlock();
                }
                // The level comes from the selected text, so it replaces the selectedAccessLevel preset in
                // updateSpinner once a selection event fires. levels must be the array the adapter
                // holds, or position will index the wrong entry.
                selectedAccessLevel = HelperMethods.convertAccessLevelInInt(levels[position]);
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (isEndDateBlockOpen) {
                    isEndDateBlockOpen = false;
                    funHideTheEndTimeBlock();
                }
                if (isStartDateBlockOpen) {
                    isStartDateBlockOpen = false;
                    funHideTheStartTimeBlock();
                }
            }
        });
        
        
        // The start block opens and closes from its heading, while the end block reacts to a click
        // anywhere on its card.
        headingStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Picker is open: close it
                if (startDateLayout.getVisibility() == View.VISIBLE) {
                    // On close, the label is refreshed from the picker so it shows the last chosen
                    // start even if no change listener fired.
                    isStartDateBlockOpen = false;
                    TransitionManager.beginDelayedTransition(startDateCardView, new AutoTransition());
                    startDateLayout.setVisibility(View.GONE);
                    if (startDatePicker.getDate() != null) {
                        String DateTime = dateFormat.format(startDatePicker.getDate());
                        setStartDateAndTime.setText(DateTime);
                    }
                } else {
                    //Picker is closed: open it
                    isStartDateBlockOpen = true;
                    // Opening the start block always folds the end block first, so only one picker
                    // is ever expanded.
                    if (isEndDateBlockOpen) {
                        isEndDateBlockOpen = false;
                        funHideTheEndTimeBlock();
                    }
                    TransitionManager.beginDelayedTransition(startDateCardView, new AutoTransition());
                    startDateLayout.setVisibility(View.VISIBLE);
                    // A date-change listener is added on every opening; each one writes the newly
                    // picked start into the label and makes the label visible.
                    startDatePicker.addOnDateChangedListener(new SingleDateAndTimePicker.OnDateChangedListener() {
                        @SuppressLint("SimpleDateFormat")
                        @Override
                        public void onDateChanged(String displayed, Date date) {
                            String DateTime = dateFormat.format(date);
                            setStartDateAndTime.setText(DateTime.toString());
                            setStartDateAndTime.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
        
        
        EndDateCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Picker is open: close it
                if (endDateLayout.getVisibility() == View.VISIBLE) {
                    // Closing mirrors the start block: collapse with a transition, then copy the
                    // picker's date into the end label. Formatting errors are caught and only
                    // logged, so the block still closes.
                    isEndDateBlockOpen = false;
                    TransitionManager.beginDelayedTransition(EndDateCardView, new AutoTransition());
                    endDateLayout.setVisibility(View.GONE);
                    if (endDatePicker.getDate() != null) {
                        try {
                            setStartDateAndTime.setVisibility(View.VISIBLE);
                            String DateTime = dateFormat.format(endDatePicker.getDate());
                            setEndDateAndTime.setText(DateTime);
                        }
                        catch (Exception ex) {
                            Log.i(TAG, "onClick: " + ex.getMessage());
                        }
                    }
                } else {
                    //Picker is closed: open it
                    isEndDateBlockOpen = true;
                    // Opening the end block folds the start block first.
                    if (isStartDateBlockOpen) {
                        isStartDateBlockOpen = false;
                        funHideTheStartTimeBlock();
                    }
                    TransitionManager.beginDelayedTransition(EndDateCardView, new AutoTransition());
                    endDateLayout.setVisibility(View.VISIBLE);
                    // The change listener is added only when the picker already reports a date;
                    // init gives it one, so in practice it is added on every opening.
                    if (endDatePicker.getDate() != null) {
                        endDatePicker.addOnDateChangedListener(new SingleDateAndTimePicker.OnDateChangedListener() {
                            @SuppressLint("SimpleDateFormat")
                            @Override
                            public void onDateChanged(String displayed, Date date) {
                                try {
                                    if (date != null && dateFormat != null) {
                                        String DateTime = dateFormat.format(date);
                                        setEndDateAndTime.setText(DateTime.toString());
                                        setEndDateAndTime.setVisibility(View.VISIBLE);
                                    }
                                }
                                catch (Exception ex) {
                                    Log.i(TAG, "onDateChanged: " + ex);
                                }
                            }
                        });
                    }
                }
            }
        });
        
        // Both access radio buttons close any open date block before they set OfflineAccess, which
        // is read only when the share is built.
        btnOffLineAccess.setOnClickListener(view -> {
            if (isEndDateBlockOpen) {
                isEndDateBlockOpen = false;
                funHideTheEndTimeBlock();
            }
            if (isStartDateBlockOpen) {
                isStartDateBlockOpen = false;
                funHideTheStartTimeBlock();
            }
            OfflineAccess = Constants.Offline_Access_No;
        });
        
        btnOnLineAccess.setOnClickListener(view -> {
            if (isEndDateBlockOpen) {
                isEndDateBlockOpen = false;
                funHideTheEndTimeBlock();
            }
            if (isStartDateBlockOpen) {
                isStartDateBlockOpen = false;
                funHideTheStartTimeBlock();
            }
            OfflineAccess = Constants.Offline_Access_Yes;
        });
    }
    
    /**
     * Collapses the block with an AutoTransition on its card, so the card animates to its smaller
     * size; the caller clears isStartDateBlockOpen itself.
     */
    private void funHideTheStartTimeBlock() {
        TransitionManager.beginDelayedTransition(startDateCardView, new AutoTransition());
        startDateLayout.setVisibility(View.GONE);
    }
    
    /**
     * Same as funHideTheStartTimeBlock, for the end card; the caller clears isEndDateBlockOpen.
     */
    private void funHideTheEndTimeBlock() {
        TransitionManager.beginDelayedTransition(EndDateCardView, new AutoTransition());
        endDateLayout.setVisibility(View.GONE);
    }
    
    /**
     * Seeds the start picker with the current time, the value funDefaultDateTime also returns for
     * the start label.
     */
    private void onStartSetDateTime() {
        Calendar calender = Calendar.getInstance();
        Date startDate = calender.getTime();
        startDatePicker.setDefaultDate(startDate);
    }
    
    /**
     * Sets up helpers and default picker values; it must run after the views are found and bound,
     * and after dateFormat is created.
     */
    private void init() {
        MobokeyApplication.setStatusNavigationBar(ShareCarDetails.this);
        backPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        
        // The map fragment is only looked up here; the map is requested after the car data
        // arrives, so onMapReady can use its location.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.miniMap);
        
        shareCarDataModel = new ShareCarDataModel();
        shareCar = new CarShare(this);
        dialogBuilder = new SmartDialogBuilder(this);
        // This activity is passed as the listener, so CarFetch results come back through
        // fetchCarResponse.
        carFetch = new CarFetch(this, this);
        
        isCarDataAvailable = false;
        startMinutes = 0;
        startHours = 0;
        startDay = 0;
        startMonth = 0;
        startYear = 0;
        endMinutes = 0;
        endHours = 0;
        endDay = 0;
        endMonth = 0;
        endYear = 0;
        onStartSetDateTime();
        // The start label, end label and end picker get their defaults together; if one call
        // throws, the rest are skipped and the error is only logged.
        try {
            //Setting Default Start Date Text
            String startDateText = dateFormat.format(funDefaultDateTime());
            setStartDateAndTime.setText(startDateText);
            //Setting Default End Date Text
            String endDateText = dateFormat.format(funDefaultEndDateTime());
            setEndDateAndTime.setText(endDateText);
            //Setting Default End Date
            endDatePicker.setDefaultDate(funDefaultEndDateTime());
        }
        catch (Exception ex) {
            Log.i(TAG, "init: " + ex.getMessage());
        }
    }
    
    
    /**
     * Takes a MyCarsFragment, so that fragment must implement ReceivedCarListener; the reference
     * is kept statically until it is replaced.
     */
    public static void setReceivedCarListenerItem(MyCarsFragment mContext) {
        receivedCarListenerItem = mContext;
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    /**
     * finish() is called without super.onBackPressed(), so both the system back action and the
     * toolbar arrow just close the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    
    
    //  -----------------------------!-------| Google Maps |-------!---------------------------------
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs only after fetchCarResponse has called getMapAsync, which happens after carForShare
        // is set for a non-null model.
        mMap = googleMap;
        String lat = "0.000";
        String lng = "0.000";
        
        // Without car data or its location the map centers on 0,0 with the same marker. Both
        // coordinates must parse as doubles.
        if (carForShare != null && carForShare.getLat() != null && carForShare.getLon() != null) {
            lat = carForShare.getLat();
            lng = carForShare.getLon();
        }
        // Double.parseDouble throws NumberFormatException for text that is not a number, so both
        // stored coordinates must be plain decimal strings such as "48.137".
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        
        // The first move sets zoom 15 on the point; the second recenters on the same point and
        // keeps that zoom.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        mMap.addMarker(new MarkerOptions().position(latLng).title("Your Park Location"));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        
    }
    
    
    /**
     * Sharing needs both a loaded car and a connected mobile or Wi-Fi network; a failure of either
     * shows one message, "Internet Not Available".
     */
    @OnClick(R.id.btn_confirm_share)
    void shareCarClick() {
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types; either one in
        // CONNECTED state counts as online.
        if ((cm.getNetworkInfo(0) != null && cm.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED) ||
                (cm.getNetworkInfo(1) != null && cm.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED)) {
            isOnline = true;
        }
        
        if (isCarDataAvailable && isOnline) {
            if (validateData()) {
                // Both times are sent as milliseconds since the epoch, turned into decimal strings
                // below.
                long start = dateToMiliSecConversion(startDatePicker.getDate());
                long end = dateToMiliSecConversion(endDatePicker.getDate());
                
                dialogBuilder.loadingDialog("Sharing...", false);
                Log.i(TAG, "Start Time: 548 " + (start));
                Log.i(TAG, "End Time: 549 " + (end));
                shareCarDataModel.setStartTime(start + "");
                shareCarDataModel.setEndTime(end + "");
                shareCarDataModel.setCarName(carForShare.getCarName());
                shareCarDataModel.setRegularKey(carForShare.getRegularKey());
                shareCarDataModel.setMac(carForShare.getMac());
                shareCarDataModel.setRenterId(userUid);
                shareCarDataModel.setRenterName(sharedWithName);
                shareCarDataModel.setOwnerId(MobokeyApplication.userUId);
                // The owner name comes from shared preferences, with "0" used when no name is
                // stored.
                shareCarDataModel.setOwnerName(MobokeyApplication.sharedPref.readValue(Constants.SHARE_PREF_USER_NAME, "0"));
                shareCarDataModel.setAccessLevel(selectedAccessLevel);
                shareCarDataModel.setCarUid(carUid);
                shareCarDataModel.setOfflineAccess(OfflineAccess);
                // No result is awaited here; the dialogs that follow run on fixed delays. The
                // loading dialog shows for 4000 ms, "Shared" shows for 3000 ms, then the listener
                // is refreshed and the activity finishes 50 ms later, about 7.05 s after the tap.
                shareCar.shareProvidedCar(shareCarDataModel);
                
                new Handler().postDelayed(
                        () -> {
                            dialogBuilder.dismissDialog();
                            dialogBuilder.successDialog("Shared");
                            new Handler().postDelayed(
                                    () -> {
                                        dialogBuilder.dismissDialog();
                                        if (receivedCarListenerItem != null)
                                            receivedCarListenerItem.RefreshSWMTab();
                                        new Handler().postDelayed(this::finish, 50);
                                    }, 3000);
                        }, 4000);
            } else {
                Toast.makeText(this, "Invalid DateTime", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Internet Not Available", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Compares the two picker dates: equal dates fail with "End date must be in future.", a start
     * before the end passes, and a start after the end fails with "Start date is invalid". For
     * example, a start of 10:00 and an end of 10:30 give a negative compareTo and return true. On
     * failure the caller also shows an "Invalid DateTime" toast.
     */
    private boolean validateData() {
        Log.i(TAG, "Start Date : " + startDatePicker.getDate());
        Log.i(TAG, "End Date : " + endDatePicker.getDate());
        if (startDatePicker.getDate().compareTo(endDatePicker.getDate())
                == 0)
            showError("End date must be in future.");
        else if (startDatePicker.getDate().compareTo(endDatePicker.getDate())
                <= 0)
            return true;
        else showError("Start date is invalid");
        return false;
    }
    
    /**
     * Posts to the UI thread so it can be called from any thread; the failure dialog is dismissed
     * 2000 ms after it appears.
     */
    private void showError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogBuilder.failedDialog(message);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogBuilder.dismissDialog();
                    }
                }, 2000);
            }
        });
    }
    
    /**
     * Handles two CarFetch call codes: 1 delivers the car record and 5 means the recipient's name
     * can be read from carFetch.provideName(). Any other code is ignored.
     */
    @Override
    public void fetchCarResponse(int callCode, CarDataModel model) {
        // 1: car data fetched
        if (callCode == 1) {
            if (model != null) {
                isCarDataAvailable = true;
                carForShare = model;
                // The spinner and the map request touch views, so they run on the UI thread; the
                // spinner gets filled before the map is requested.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateSpinner();
                        mapFragment.getMapAsync(ShareCarDetails.this);
                    }
                });
            } else Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
        
        // 5: shared-with user name fetched
        if (callCode == 5) {
            sharedWithName = carFetch.provideName();
        }
    }
    
    
    private String getDecoded(String encoded) {
        // Base64.DEFAULT accepts standard Base64, with or without line breaks; the bytes are then
        // read as UTF-8, and an empty string is returned if that charset is not supported.
        byte[] dataDec = Base64.decode(encoded, Base64.DEFAULT);
        String decodedString = "";
        try {
            decodedString = new String(dataDec, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodedString;
    }
    
    /**
     * Encodes the UTF-8 bytes of msg as standard Base64; Base64.DEFAULT inserts line breaks in
     * long output and ends it with a newline.
     */
    private String getEncoded(String msg) {
        byte[] dataEnc = new byte[0];
        try {
            dataEnc = msg.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String encodedString = Base64.encodeToString(dataEnc, Base64.DEFAULT);
        return encodedString;
    }
    
    
    /**
     * Returns date.getTime(), the milliseconds since the epoch.
     */
    private long dateToMiliSecConversion(Date date) {
        return date.getTime();
    }
    
    
    /**
     * Picks the spinner entries from the car's device model when the current user owns the car,
     * and presets the level to 3, 2 or 1. A car the user does not own, or an unmatched model, gets
     * a single empty entry, and selectedAccessLevel keeps its earlier value until the spinner
     * reports a selection.
     */
    private void updateSpinner() {
        levels = new String[]{""};
        
        if (carForShare != null) {
            if (carForShare.getOwnerId().equals(MobokeyApplication.userUId) &&
                    carForShare.getDeviceModel().equals(Constants.deviceModel_3)) {
                selectedAccessLevel = 3;
                levels = new String[]{Constants.deviceModel_3, Constants.deviceModel_4,
                        Constants.deviceModel_1};
            } else if (carForShare.getOwnerId().equals(MobokeyApplication.userUId) &&
                    (carForShare.getDeviceModel().equals(Constants.deviceModel_2) ||
                    carForShare.getDeviceModel().equals(Constants.deviceModel_5))) {
                selectedAccessLevel = 2;
                levels = new String[]{Constants.deviceModel_4, Constants.deviceModel_1};
            } else if (carForShare.getOwnerId().equals(MobokeyApplication.userUId) &&
                    carForShare.getDeviceModel().equals(Constants.deviceModel_1)) {
                selectedAccessLevel = 1;
                levels = new String[]{Constants.deviceModel_4, Constants.deviceModel_1};
            }
        }
        
        // Setting a new adapter makes the spinner select its first entry, so the selection
        // listener then converts levels[0] and replaces the preset level.
        adapter = new ArrayAdapter<String>(this, R.layout.list_item_tv, levels);
        accessLevel.setAdapter(adapter);
    }
    
    
    /**
     * Returns 25 random characters, then msg unchanged, then 50 more random characters, so the
     * result is always 75 characters longer than msg; for "abc" it is 78 characters with "abc" at
     * positions 25 to 27.
     */
    private String encrypt(String msg) {
        int length = msg.length();
        String newStr = "";
        newStr = newStr + randomString(25);
        newStr = newStr + msg;
        newStr = newStr + randomString(50);
        
        return newStr;
    }
    
    /**
     * Builds count characters drawn uniformly from the 62 letters and digits in LETTERS; a count
     * of 0 gives an empty string, and a negative count makes the StringBuilder constructor throw.
     */
    public String randomString(int count) {
        String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        final char[] buffer = LETTERS.toCharArray();
        final StringBuilder result = new StringBuilder(count);
        // A new java.util.Random is created on every call.
        final Random random = new Random();
        for (int i = 0; i < count; ++i) {
            result.append(buffer[random.nextInt(buffer.length)]);
        }
        return result.toString();
    }
    
    
    private void sendSMS(String msg) {
        // Opens the messaging app through ACTION_VIEW with the SMS/MMS content type; msg goes into
        // the sms_body extra after a fixed heading line, and no recipient is set.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setType("vnd.android-dir/mms-sms");
        sendIntent.putExtra("sms_body", "MoboKey Car Share Key:\n" + msg);
        startActivity(sendIntent);
    }
}
