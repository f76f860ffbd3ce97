/*
 * Lists cars shared with the user, one row per ShareCarDataModel, and opens a bottom sheet with
 * the share's details and actions when a row is tapped. Each row shows the car name, a fixed
 * "Shared with" label and the renter name. The sheet stores its views in adapter fields, formats
 * the start and end millisecond strings, and offers three buttons: open CarParkLocation, edit the
 * end time in a date-time picker dialog, or edit the access level in a spinner dialog. Both edits
 * go out through ShareHistory and then call the static tabRefreshListenerSWM, which
 * setRefreshListenerSWM must have set first. Every action checks connectivity first and shows a
 * one-second dialog when offline.
 */
package com.elsatec.mobokey.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.CarParkLocation;
import com.elsatec.mobokey.fragments.MyCars;
import com.elsatec.mobokey.fragments.SharedByMe;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistory;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistoryResponseListener;
import com.elsatec.mobokey.repository.TabRefreshListener;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The adapter is its own ShareHistoryResponseListener and passes itself to each ShareHistory it
 * creates. The callback body is empty, so update results are not acted on here.
 */
public class ShareWithMeAdopter extends RecyclerView.Adapter<ShareWithMeAdopter.ShareWithMeViewHolder> implements ShareHistoryResponseListener {
    /***********************Views***************************/
    @BindView(R.id.shareCarStartDate)
    TextView shareCarStartDate;
    @BindView(R.id.shareCarStartTime)
    TextView shareCarStartTime;
    @BindView(R.id.shareCarEndDate)
    TextView shareCarEndDate;
    @BindView(R.id.shareCarEndTime)
    TextView shareCarEndTime;
    @BindView(R.id.shareCarAccessStatusLevel)
    TextView shareCarAccessStatusLevel;
    @BindView(R.id.shareCarSharedWith)
    TextView shareCarSharedWith;
    /**
     * These view fields are reassigned from the newly inflated sheet on every row tap, so they
     * always point at the most recently opened sheet.
     */
    TextView shareCarProfileName;
    Button editTime,editAccess;
    Button btnGotoCarLocation;
    /****************************************************/
    String selectedAccessLevel = "";
    /**
     * Spinner choices for the current access dialog. The item-selected listener indexes into this
     * same array, so both must come from the same dialog.
     */
    private String[] levels;
    /**
     * Static, so one listener is shared by every adapter instance and the last
     * setRefreshListenerSWM call wins. Both edit OK handlers call it without a null check.
     */
    public static TabRefreshListener tabRefreshListenerSWM;
    /**
     * The sheet most recently opened. The edit dialogs use its layout inflater and cancel it after
     * a successful send.
     */
    BottomSheetDialog shareByMeBottomSheet;
    private List<ShareCarDataModel> dataModel;
    private Context context;
    private int value;
    /**
     * Created in bottomSheetView. noInternetPopup uses it, so a sheet must have been opened before
     * the offline popup can appear.
     */
    private SmartDialogBuilder smartDialogBuilder;
    private ShareHistoryResponseListener responseListener;
    private ShareHistory shareHistory;

    /**
     * Epoch milliseconds of the picked end time, stored as a decimal string because that is what
     * updateCarEndTime receives.
     */
    private String endTimeInMillsec;
    private TimeUtil timeUtil = new TimeUtil();
    private int endTime = 0, startingTime = 0;
    private String TAG = "SHARE_WITH_ME_ADOPTER";
    /**
     * Set during each access-dialog setup and read only inside that same loop.
     */
    private boolean isCarFound;
    /**
     * Decides how many spinner choices are offered: 3 gives three entries, and any other value
     * gives two.
     */
    private  int highestOfferableLevel;

    /**
     * Network types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. The method returns
     * true when either of these is CONNECTED, so other transports are not counted.
     */
    public boolean isInternetConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(0);
        NetworkInfo wifiInfo = cm.getNetworkInfo(1);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Shows the info dialog, then dismisses it 1000 ms later through a Handler on the calling
     * thread's looper.
     */
    private void noInternetPopup() {
        smartDialogBuilder.infoDialog("Not connected to Internet");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smartDialogBuilder.dismissDialog();
            }
        }, 1000);
    }

    /**
     * The list reference is stored as given. updateShareCarWithMe clears and refills that same
     * list object, so the caller's list changes too.
     */
    public ShareWithMeAdopter(List<ShareCarDataModel> dataModel, Context context, int value) {
        this.dataModel = dataModel;
        this.context = context;
        this.value = value;
    }

    /**
     * Replaces the contents in place and redraws every row, because notifyDataSetChanged carries
     * no position detail.
     */
    public void updateShareCarWithMe(List<ShareCarDataModel> list) {
        dataModel.clear();
        dataModel.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The parameter is a SharedByMe fragment, which must implement TabRefreshListener for this
     * assignment to compile.
     */
    public static void setRefreshListenerSWM(SharedByMe mContext) {
        tabRefreshListenerSWM = mContext;
    }

    @Override
    public ShareWithMeAdopter.ShareWithMeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ShareWithMeAdopter.ShareWithMeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_car_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareWithMeAdopter.ShareWithMeViewHolder holder, int position) {
        holder.bindView(dataModel.get(position));
        // A new click listener replaces the old one on every bind. It captures the position the
        // holder had at bind time and looks that index up again on click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position >= 0) {
                    holder.bottomSheetView(dataModel.get(position), view);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        if (dataModel.size() == 0) {
            return 0;
        }
        return dataModel.size();
    }

    @Override
    public void ShareHistoryResponse(int response, ShareCarDataModel obj) {

    }

    class ShareWithMeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_share_car_list_item)
        ImageView shareCarImage;
        @BindView(R.id.tv_shared_CarName)
        TextView sharedCarName;
        @BindView(R.id.tv_shared_with)
        TextView shareWith;
        @BindView(R.id.tv_shared_accesslevel)
        TextView shareCarAccessLevel;

        public ShareWithMeViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the generated
            // ShareWithMeAdopter$ShareWithMeViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        void bindView(ShareCarDataModel shareCarModel) {
            sharedCarName.setText(shareCarModel.getCarName());
            // The label is constant. The renter name goes into the view held by
            // shareCarAccessLevel.
            shareWith.setText("Shared with");
            shareCarAccessLevel.setText(shareCarModel.getRenterName());
        }

        /**
         * Formats in the device's default time zone. For example, 0 ms in a UTC zone with an
         * English locale gives "Thu | 1 Jan, 1970 | 12:00 AM", because hh is a 12-hour clock.
         */
        public String convertMillisecondsToDateTime(long milliseconds) {
            Date date = new Date(milliseconds);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE | d MMM, yyyy | hh:mm a");
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            return simpleDateFormat.format(date);
        }

        private Date convertMilliSecondsToDateAndTime(long milliseconds) {
            Date date = new Date(milliseconds);
            new SimpleDateFormat();
            return date;
        }

        /**
         * Each tap builds a fresh BottomSheetDialog, ShareHistory and SmartDialogBuilder and
         * stores them in adapter fields, replacing those from the previous tap.
         */
        void bottomSheetView(ShareCarDataModel shareCarModel, View ClickView) {
            shareByMeBottomSheet = new BottomSheetDialog(ClickView.getContext(), R.style.BottomSheetStyle);
            // If the clicked row holds a LinearLayout with this id, inflate attaches the sheet
            // layout to it and returns that LinearLayout. Otherwise it returns the new layout
            // itself.
            View shareWithMeView = LayoutInflater.from(ClickView.getContext()).inflate(
                    R.layout.car_profile_share_by_me,
                    (LinearLayout) ClickView.findViewById(R.id.shareByMeBottomSheet));

            smartDialogBuilder = new SmartDialogBuilder(context);
            shareCarProfileName = shareWithMeView.findViewById(R.id.sharedCarProfileName);
            shareCarStartDate = shareWithMeView.findViewById(R.id.shareCarStartDate);
            shareCarStartTime = shareWithMeView.findViewById(R.id.shareCarStartTime);
            shareCarEndDate = shareWithMeView.findViewById(R.id.shareCarEndDate);
            shareCarEndTime = shareWithMeView.findViewById(R.id.shareCarEndTime);
            shareCarAccessStatusLevel = shareWithMeView.findViewById(R.id.shareCarAccessStatusLevel);
            shareCarSharedWith = shareWithMeView.findViewById(R.id.shareCarSharedWith);
            editTime=shareWithMeView.findViewById(R.id.btn_sbm_endTimeEdit);
            editAccess=shareWithMeView.findViewById(R.id.btn_sbm_accessLevelEdit);
            btnGotoCarLocation=shareWithMeView.findViewById(R.id.btnSBMLocation);

            shareCarProfileName=shareWithMeView.findViewById(R.id.sharedCarProfileName);
            shareCarStartDate=shareWithMeView.findViewById(R.id.shareCarStartDate);
            shareCarStartTime=shareWithMeView.findViewById(R.id.shareCarStartTime);
            shareCarEndDate=shareWithMeView.findViewById(R.id.shareCarEndDate);
            shareCarEndTime=shareWithMeView.findViewById(R.id.shareCarEndTime);
            shareCarAccessStatusLevel=shareWithMeView.findViewById(R.id.shareCarAccessStatusLevel);
            shareCarSharedWith=shareWithMeView.findViewById(R.id.shareCarSharedWith);
            editTime=shareWithMeView.findViewById(R.id.btn_sbm_endTimeEdit);
            editAccess=shareWithMeView.findViewById(R.id.btn_sbm_accessLevelEdit);

            // Update requests from this sheet go through this instance and report back to the
            // adapter's empty callback.
            shareHistory=new ShareHistory(ClickView.getContext(),ShareWithMeAdopter.this);


            if (shareCarModel != null) {
                timeUtil.getDate(shareCarModel.getStartTime());
                timeUtil.getDate(shareCarModel.getEndTime());
                shareCarProfileName.setText(shareCarModel.getCarName());

                // Start and end are epoch-millisecond strings. If start fails to parse, neither
                // time view is set. If only end fails, start is shown and end keeps its layout
                // text.
                try {
                    long startTimeMillisec = Long.parseLong(shareCarModel.getStartTime());
                    shareCarStartTime.setText("" + convertMillisecondsToDateTime(startTimeMillisec));

                    long endTimeMillisec = Long.parseLong(shareCarModel.getEndTime());
                    shareCarEndTime.setText("" + convertMillisecondsToDateTime(endTimeMillisec));
                } catch (NumberFormatException e) {
                    System.err.println("Invalid number format: " + shareCarModel.getStartTime());
                }





                // Codes 1, 2 and 3 map to Basic, Security and Pro. Any other value leaves the
                // view's layout text unchanged.
                if (1 == shareCarModel.getAccessLevel()) {
                    shareCarAccessStatusLevel.setText("Basic");
                } else if (2 == shareCarModel.getAccessLevel()) {
                    shareCarAccessStatusLevel.setText("Security");
                } else if (3 == shareCarModel.getAccessLevel()) {
                    shareCarAccessStatusLevel.setText("Pro");
                }

                shareCarSharedWith.setText(shareCarModel.getRenterName());
                // The car-location button also needs a connection. When one is present it opens
                // CarParkLocation with the share turned into a CarDataModel.
                btnGotoCarLocation.setOnClickListener(view -> {
                    if (isInternetConnectionAvailable()) {

                        Intent intent = new Intent(context, CarParkLocation.class);
                        // Carries the share's car id, MAC, key, name, owner, access level and time
                        // window. The remaining constructor arguments are fixed literals.
                        intent.putExtra("carProfile", new CarDataModel(shareCarModel.getCarUid(),
                                shareCarModel.getMac(), shareCarModel.getRegularKey(), "0000",
                                shareCarModel.getCarName(), shareCarModel.getOwnerName(), shareCarModel.getOwnerId(), shareCarModel.getAccessLevel(),
                                shareCarModel.getStartTime(), shareCarModel.getEndTime(), "App", "0", "0", "0", "0", "0", "0",""));

                        context.startActivity(intent);
                    } else {
                        noInternetPopup();
                    }

                });


                // The end-time editor shows a date-time picker dialog. OK sends the picked time
                // for this share's sharedKey.
                editTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isInternetConnectionAvailable()) {
                            final AlertDialog.Builder mBuilder = new AlertDialog.Builder(ClickView.getContext());
                            View mView = shareByMeBottomSheet.getLayoutInflater().inflate(R.layout.dialog_endtime_update, null);
                            mBuilder.setView(mView);
                            Button okButton = mView.findViewById(R.id.btnSbmEditTimeOk);
                            Button cancleButton=mView.findViewById(R.id.btnSbmEditTimeCancle);
                            SingleDateAndTimePicker editEndTime = mView.findViewById(R.id.edit_endTime);
                            mBuilder.setView(mView);
                            final AlertDialog dialog = mBuilder.create();

                            // A transparent window background lets the dialog layout's own shape
                            // show instead of the default dialog frame.
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();

                            okButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Converts the picker's Date to epoch milliseconds and then to
                                    // a decimal string.
                                    endTimeInMillsec = Long.toString(dateToMiliSecConversion(editEndTime.getDate()));

                                    if (!endTimeInMillsec.equals("")) {
                                        // The tab refresh runs right after the request is sent,
                                        // not after a server reply, since ShareHistoryResponse
                                        // does nothing.
                                        shareHistory.updateCarEndTime(shareCarModel.getSharedKey(), endTimeInMillsec);
                                        dialog.dismiss();
                                        shareByMeBottomSheet.cancel();
                                        // Throws NullPointerException if setRefreshListenerSWM was
                                        // never called.
                                        tabRefreshListenerSWM.RefreshMyTab();
                                    } else {
                                        Snackbar.make(ClickView.findViewById(android.R.id.content), "Error: End Time didn't update!", Snackbar.LENGTH_LONG)
                                                .show();

                                        dialog.dismiss();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            cancleButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                }
                            });
                        }else{
                            noInternetPopup();
                        }
                    }
                });
                // The access editor builds a spinner whose choices depend on the device model of
                // the matching car in MyCars.accessLevelCarsList.
                editAccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(isInternetConnectionAvailable()) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(ClickView.getContext());
                            View v = shareByMeBottomSheet.getLayoutInflater().inflate(R.layout.dialog_accesslevel_update, null);
                            builder.setView(v);
                            Spinner editAccessLevel = v.findViewById(R.id.spinner_edit_accessLevel);
                            Button okButton = v.findViewById(R.id.btnSbmEditAccessOk);
                            Button cancleButton = v.findViewById(R.id.btnSbmEditAccessCancle);

                            // Reset for each dialog so a match from a previous share does not
                            // carry over.
                            isCarFound = false;
                            // Each entry whose MAC matches the share is checked: deviceModel_3
                            // gives level 3, and deviceModel_2, _5 or _1 give level 2. Until a
                            // match sets isCarFound, each pass also falls back to the share's own
                            // level. For example, with [other car, matching deviceModel_3 car],
                            // the first pass sets the share's level and the second sets 3.
                            if (MyCars.accessLevelCarsList != null && !MyCars.accessLevelCarsList.isEmpty() && MyCars.accessLevelCarsList.size() > 0) {
                                for (int i = 0; i < MyCars.accessLevelCarsList.size(); i++) {
                                    if (shareCarModel.getMac().equals(MyCars.accessLevelCarsList.get(i).getMac())) {
                                        if (MyCars.accessLevelCarsList.get(i).getDeviceModel().equals(Constants.deviceModel_3)) {
                                            highestOfferableLevel = 3;
                                            isCarFound = true;
                                            Log.i("SHARE_CAR_WITH", "Share car with me ");
                                        } else {
                                            if (MyCars.accessLevelCarsList.get(i).getDeviceModel().equals(Constants.deviceModel_2) || MyCars.accessLevelCarsList.get(i).getDeviceModel().equals(Constants.deviceModel_5) || MyCars.accessLevelCarsList.get(i).getDeviceModel().equals(Constants.deviceModel_1)) {
                                                highestOfferableLevel = 2;
                                                isCarFound = true;
                                            }
                                        }
                                    }
                                    if(!isCarFound){
                                        highestOfferableLevel=shareCarModel.getAccessLevel();
                                    }
                                }
                            }
                            // With no car list available, the offer is capped at the level the
                            // share already has.
                            if (MyCars.accessLevelCarsList == null || MyCars.accessLevelCarsList.isEmpty()) {
                                highestOfferableLevel=shareCarModel.getAccessLevel();


                            }

                            // Levels 1, 2 and others offer deviceModel_4 and deviceModel_1. Level 3
                            // adds deviceModel_3 in front, giving three choices, which is why the
                            // spinner handler covers positions 0 to 2.
                            switch (highestOfferableLevel) {
                                case 1:
                                case 2:
                                default:
                                    levels = new String[]{Constants.deviceModel_4, Constants.deviceModel_1};
                                    break;
                                case 3:
                                    levels = new String[]{Constants.deviceModel_3, Constants.deviceModel_4, Constants.deviceModel_1};
                                    break;
                            }

                            // Uses list_item_tv as the row layout for both the closed spinner and
                            // its dropdown.
                            editAccessLevel.setAdapter(new ArrayAdapter<String>(ClickView.getContext(), R.layout.list_item_tv, levels));

                            // Cleared so a choice made in an earlier dialog is never sent for this
                            // one.
                            selectedAccessLevel = "";
                            editAccessLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Stores the level name string, not an index. For example,
                                    // position 1 of the three-entry list stores deviceModel_4.
                                    switch (position) {
                                        case 0:
                                            selectedAccessLevel = levels[position];
                                            break;
                                        case 1:
                                            selectedAccessLevel = levels[position];
                                            break;
                                        case 2:
                                            selectedAccessLevel = levels[position];
                                            break;
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });


                            builder.setView(v);
                            final AlertDialog dialog = builder.create();

                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.show();
                            okButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                    // Sends the level name for this share's sharedKey, closes both
                                    // the sheet and the dialog, then refreshes the tab.
                                    if (!selectedAccessLevel.isEmpty()) {
                                        shareHistory.updateAccessLevel(shareCarModel.getSharedKey(), selectedAccessLevel);
                                        shareByMeBottomSheet.cancel();
                                        dialog.dismiss();
                                        tabRefreshListenerSWM.RefreshMyTab();
                                    } else {
                                        Snackbar.make(ClickView.findViewById(android.R.id.content), "Error: Access Level didn't selected!", Snackbar.LENGTH_LONG)
                                                .show();
                                        dialog.dismiss();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            cancleButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                }
                            });

                        }else{
                            noInternetPopup();
                        }
                    }
                });
                // The content is attached and the sheet shown only on the non-null path.
                shareByMeBottomSheet.setContentView(shareWithMeView);
                shareByMeBottomSheet.show();

            } else {
                // With a null model the freshly built sheet is cancelled without ever being shown.
                shareByMeBottomSheet.cancel();
            }
        }

        /**
         * Returns the Date's epoch milliseconds, which is the value the end-time update turns into
         * a string.
         */
        private long dateToMiliSecConversion(Date date) {
            new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
            return date.getTime();

        }
    }
}
