/*
 * Lists shared cars from a model list, showing each car's name with its renter, and lets the user
 * change a share's end time or access level from a bottom sheet. onBindViewHolder fills a row and
 * gives it a click handler that builds the bottom sheet from that row's model. The sheet's edit
 * buttons open dialogs whose OK handlers send the change through ShareHistory, close the sheet and
 * ask the static swmExpireRefresh listener to reload. The sheet views, the level list and the
 * chosen level live in adapter fields shared by every holder, so they always describe the sheet
 * opened last. setSwmExpireRefresh must run before any OK handler does.
 */
package com.elsatec.mobokey.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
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
import com.elsatec.mobokey.activities.CarProfile;
import com.elsatec.mobokey.fragments.SharedByMe;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistory;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistoryResponseListener;
import com.elsatec.mobokey.repository.SWMExpire;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ShareWithMeAdopterExpire extends RecyclerView.Adapter<ShareWithMeAdopterExpire.ShareWithMeViewHolderExpire> implements ShareHistoryResponseListener {

    /**
     * Held by reference, not copied. updateShareCarWithMe clears and refills this same object, so
     * the list given to the constructor changes too.
     */
    private List<ShareCarDataModel> dataModelExpire;
    /**
     * Static, so one listener serves every adapter instance. It is set through setSwmExpireRefresh
     * and called after a successful edit to reload the list.
     */
    public static SWMExpire swmExpireRefresh;
    private Context context;
    /**
     * Recreated each time a bottom sheet opens, with this adapter registered as its response
     * listener.
     */
    private ShareHistory shareHistory;
    private int value;
    /**
     * Decimal string of the epoch milliseconds picked in the end-time dialog, sent as the new end
     * time.
     */
    private String endTimeInMillsec;
    private View clickView ;
    private boolean isCarFound;
    /**
     * Access level of the share whose access dialog is open. It decides which option array the
     * spinner shows.
     */
    private int highestOfferableLevel;
    /**
     * Spinner options, rebuilt each time the access dialog opens. The spinner's selected position
     * indexes into this array.
     */
    private String levels[];

    /**
     * Like the view fields below it, this is reassigned by findViewById whenever a bottom sheet
     * opens, so it points at the views of the sheet shown last.
     */
    TextView shareCarProfileName ;
    @BindView(R.id.shareCarStartDate)
    TextView shareCarStartDate ;
    @BindView(R.id.shareCarStartTime)
    TextView shareCarStartTime ;
    @BindView(R.id.shareCarEndDate)
    TextView shareCarEndDate ;
    @BindView(R.id.shareCarEndTime)
    TextView shareCarEndTime ;
    @BindView(R.id.shareCarAccessStatusLevel)
    TextView shareCarAccessStatusLevel ;
    @BindView(R.id.shareCarSharedWith)
    TextView shareCarSharedWith ;
    Button editTime, editAccess;
    BottomSheetDialog shareByMeBottomSheet ;
    private TimeUtil timeUtil = new TimeUtil();
    /**
     * Level picked in the spinner. It stays empty until the spinner reports a selection, and the
     * OK handler checks for that.
     */
    String selectedAccessLevel="";

    public ShareWithMeAdopterExpire(List<ShareCarDataModel> dataModelExpire, Context context, int value) {
        this.dataModelExpire = dataModelExpire;
        this.context = context;
        this.value = value;
    }

    /**
     * Swaps the contents of the backing list and redraws every row. The list object itself is
     * kept, so other holders of it see the new contents.
     */
    public void updateShareCarWithMe(List<ShareCarDataModel> newDataModel) {
        // copy first: the caller may pass this adapter's own list
        List<ShareCarDataModel> newItems = new ArrayList<>(newDataModel);
        dataModelExpire.clear();
        dataModelExpire.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Stores the given SharedByMe in the static field, where it serves every adapter until
     * replaced.
     */
    public static void setSwmExpireRefresh(SharedByMe mContext) {
        swmExpireRefresh = mContext;
    }

    @Override
    public ShareWithMeViewHolderExpire onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // Every row inflates the same layout whatever the view type.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.share_car_list_item_inactive, parent, false);
        return new ShareWithMeViewHolderExpire(view);
    }

    @Override
    public void onBindViewHolder(ShareWithMeViewHolderExpire holder, int position) {
        holder.bindViewInActive(dataModelExpire.get(position));

        // The handler keeps the position from bind time and reads the list only when clicked, then
        // opens the bottom sheet for that item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.bottomSheet(dataModelExpire.get(position), view);
            }
        });
    }


    @Override
    public int getItemCount() {
        if (dataModelExpire.size() == 0)
            return 0;
        return dataModelExpire.size();
    }

    @Override
    public void ShareHistoryResponse(int response, ShareCarDataModel obj) {

    }

    /**
     * One list row. As an inner class it reads and writes the adapter's shared fields and backing
     * list.
     */
    class ShareWithMeViewHolderExpire extends RecyclerView.ViewHolder  {

        @BindView(R.id.iv_share_car_list_item_inactive)
        ImageView shareCarImage_inactive;
        @BindView(R.id.tv_shared_CarName_inactive)
        TextView sharedCarName_inactive;
        @BindView(R.id.tv_shared_with_inactive)
        TextView shareWith_inactive;
        @BindView(R.id.tv_shared_accesslevel_inactive)
        TextView shareCarAccessLevel_inactive;

        public ShareWithMeViewHolderExpire(View itemView) {
            super(itemView);
            // Fills the four annotated fields from the row view. A layout missing one of those IDs
            // throws here.
            ButterKnife.bind(this, itemView);

        }

        /**
         * Sets only the row's text, meaning the car name and the renter name. Times and access
         * level appear only in the bottom sheet.
         */
        void bindViewInActive(ShareCarDataModel shareCarModel) {

            sharedCarName_inactive.setText(shareCarModel.getCarName());
            shareWith_inactive.setText("Shared with");
            shareCarAccessLevel_inactive.setText(shareCarModel.getRenterName());


        }

        /**
         * Formats epoch milliseconds in the device's default time zone and locale. For example, 0
         * in a UTC zone gives "Thu | 1 Jan, 1970 | 12:00 AM".
         */
        public String convertMillisecondsToDateTime(long milliseconds) {
            Date date = new Date(milliseconds);
            SimpleDateFormat sdf = new SimpleDateFormat("EEE | d MMM, yyyy | hh:mm a");
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(date);
        }

        /**
         * Wraps the milliseconds in a Date without applying any format.
         */
        private Date convertMilliSecondsToDateAndTime(long millis) {
            Date date = new Date(millis);
            SimpleDateFormat sdf = new SimpleDateFormat();

            return date;

        }

        /**
         * Builds a fresh bottom sheet on every row click. It fills the sheet from the model, wires
         * the end-time and access-level buttons, then shows it. A null model shows nothing.
         */
        void bottomSheet(ShareCarDataModel shareCarModel,View clickView) {

            // Kept in an adapter field so the dialog handlers below can cancel the sheet after an
            // update.
            shareByMeBottomSheet = new BottomSheetDialog(clickView.getContext(), R.style.BottomSheetStyle);
            View view = LayoutInflater.from(clickView.getContext()).inflate(R.layout.car_profile_share_by_me, clickView.findViewById(R.id.shareByMeBottomSheet));
            shareHistory = new ShareHistory(clickView.getContext(),ShareWithMeAdopterExpire.this);

            shareCarProfileName =  view.findViewById(R.id.sharedCarProfileName);
            shareCarStartDate =view.findViewById(R.id.shareCarStartDate);
            shareCarStartTime =view.findViewById(R.id.shareCarStartTime);
            shareCarEndDate =view.findViewById(R.id.shareCarEndDate);
            shareCarEndTime =view.findViewById(R.id.shareCarEndTime);
            shareCarAccessStatusLevel = view.findViewById(R.id.shareCarAccessStatusLevel);
            shareCarSharedWith = view.findViewById(R.id.shareCarSharedWith);
            editTime = view.findViewById(R.id.btn_sbm_endTimeEdit);
            editAccess = view.findViewById(R.id.btn_sbm_accessLevelEdit);

            //----------------model values fetching to variable ---------------------
            if (shareCarModel != null) {

                timeUtil.getDate(shareCarModel.getStartTime());
                timeUtil.getDate(shareCarModel.getEndTime());

                shareCarProfileName.setText(shareCarModel.getCarName());

                // Both times arrive as strings of epoch milliseconds. If the start time fails to
                // parse, neither time is shown; if only the end time fails, the start time has
                // already been set.
                try {
                    long milliseconds = Long.parseLong(shareCarModel.getStartTime());
                    shareCarStartTime.setText(convertMillisecondsToDateTime(milliseconds));
                    long milliseconds1 = Long.parseLong(shareCarModel.getEndTime());
                    shareCarEndTime.setText(convertMillisecondsToDateTime(milliseconds1));
                } catch (NumberFormatException e) {
                    // Handle the NumberFormatException if a time value is not a valid number
                    System.err.println("Invalid number format: " + shareCarModel.getStartTime());
                }

                // Levels 1, 2 and 3 show as Basic, Security and Pro. Any other value leaves the
                // text the layout provides.
                if (1 == shareCarModel.getAccessLevel() ){
                    shareCarAccessStatusLevel.setText("Basic");
                }else if ( 2 == shareCarModel.getAccessLevel()){
                    shareCarAccessStatusLevel.setText("Security");
                }else if ( 3 == shareCarModel.getAccessLevel()){
                    shareCarAccessStatusLevel.setText("Pro");
                }

                shareCarSharedWith.setText(shareCarModel.getRenterName());
                Intent carProfileWithShareCar = new Intent(clickView.getContext(), CarProfile.class);
                carProfileWithShareCar.putExtra("viewMode", 2);
                carProfileWithShareCar.putExtra("sharedCarProfile", shareCarModel);

                // Opens a dialog with a date-and-time picker for choosing the share's new end
                // time.
                editTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //----------Updating endTime------------------
                        AlertDialog.Builder builder = new AlertDialog.Builder(clickView.getContext());
                        View view = shareByMeBottomSheet.getLayoutInflater().inflate(R.layout.dialog_endtime_update, null);
                        builder.setView(view);

                        Button timeOk = view.findViewById(R.id.btnSbmEditTimeOk);
                        Button timeCancle = view.findViewById(R.id.btnSbmEditTimeCancle);
                        SingleDateAndTimePicker editEndTime = view.findViewById(R.id.edit_endTime);
                        builder.setView(view);
                        final  androidx.appcompat.app.AlertDialog b = builder.create();
                        // A transparent window background lets the dialog layout draw its own
                        // background.
                        b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                        b.show();

                        timeOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Converts the picked Date to epoch milliseconds as a decimal
                                // string; for example, a Date 1000 ms after the epoch gives
                                // "1000".
                                endTimeInMillsec = Long.toString(dateToMiliSecConversion(editEndTime.getDate()));

                                if (!endTimeInMillsec.equals("")) {
                                    // Steps run in order: send the new end time for this share's
                                    // key, redraw the rows, close the sheet and the dialog, then
                                    // make the registered listener reload.
                                    shareHistory.updateCarEndTime(shareCarModel.getSharedKey(), endTimeInMillsec);
                                    updateShareCarWithMe(dataModelExpire);
                                    shareByMeBottomSheet.cancel();
                                    b.dismiss();
                                    swmExpireRefresh.SWMExpireItems();

                                } else {
                                    Snackbar.make(v.findViewById(android.R.id.content), "Error: End Time didn't update!", Snackbar.LENGTH_LONG).show();
                                    b.dismiss();
                                }
                                b.dismiss();
                            }
                        });
                        timeCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                b.dismiss();
                            }
                        });
                    }
                });

                // Opens a dialog whose spinner offers the levels allowed by the share's current
                // level.
                editAccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //----------Updating  AccessLevel------------------
                        AlertDialog.Builder builder = new AlertDialog.Builder(clickView.getContext());
                        View view = shareByMeBottomSheet.getLayoutInflater().inflate(R.layout.dialog_accesslevel_update, null);
                        builder.setView(view);

                        Spinner accessLevel = view.findViewById(R.id.spinner_edit_accessLevel);
                        Button acessOK = view.findViewById(R.id.btnSbmEditAccessOk);
                        Button accessCancle = view.findViewById(R.id.btnSbmEditAccessCancle);
                        ArrayAdapter<String> adapter;

                        isCarFound = false;
                        if (shareCarModel != null) {
                            highestOfferableLevel = shareCarModel.getAccessLevel();
                        }

                        // Levels 1 and 2 both get the same two-entry array; level 3 gets three
                        // entries. The spinner shows them in array order.
                        switch (highestOfferableLevel) {
                            case 1:
                            case 2:

                                levels = new String[]{
                                        Constants.deviceModel_4,
                                        Constants.deviceModel_1
                                };
                                break;

                            case 3: {

                                levels = new String[]{
                                        Constants.deviceModel_3,
                                        Constants.deviceModel_4,
                                        Constants.deviceModel_1
                                };
                                break;
                            }
                        }

                        adapter = new ArrayAdapter<String>(clickView.getContext(), R.layout.list_item_tv, levels);
                        accessLevel.setAdapter(adapter);

                        //Spinner on selected AcessLevel
                        selectedAccessLevel = "";
                        accessLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The position indexes the same array the spinner adapter
                                // displays, so it maps straight to the chosen option string.
                                selectedAccessLevel = levels[position];
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                        builder.setView(view);
                        final  androidx.appcompat.app.AlertDialog b = builder.create();
                        b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        b.show();

                        acessOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //  For accessLevel
                                if (!selectedAccessLevel.isEmpty()) {

                                    shareHistory.updateAccessLevel(shareCarModel.getSharedKey(), selectedAccessLevel);
                                    shareByMeBottomSheet.cancel();
                                    b.dismiss();
                                    swmExpireRefresh.SWMExpireItems();
                                } else {
                                    Snackbar.make(clickView.findViewById(android.R.id.content), "Error: Access Level didn't selected!", Snackbar.LENGTH_LONG).show();
                                    b.dismiss();
                                }
                                b.dismiss();
                            }
                        });
                        accessCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                b.dismiss();
                            }
                        });
                    }
                });

                // The content is set only after all button listeners are wired, and then the sheet
                // is shown.
                shareByMeBottomSheet.setContentView(view);
                shareByMeBottomSheet.show();

            } else {
                // With no model, the freshly created sheet is cancelled without ever being shown.
                shareByMeBottomSheet.cancel();
            }
        }

        /**
         * Returns the Date's instant as epoch milliseconds, which does not depend on the time
         * zone.
         */
        private long dateToMiliSecConversion(Date date){
            SimpleDateFormat milSecFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");

            long milSec = date.getTime();

            return milSec ;
        }
    }

}
