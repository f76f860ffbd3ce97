/*
 * Lists cars shared with the user in a RecyclerView, one inactive-style row per ShareCarDataModel,
 * and opens a bottom sheet with that share's details when a row is tapped. onCreateViewHolder
 * inflates the inactive row layout. onBindViewHolder fills the row through bindViewInActive and
 * attaches a click listener that passes the same model to bottomSheetView. The dialog, the sheet's
 * TextView fields and the TimeUtil are adapter-level state that each tap overwrites, so they only
 * ever refer to the most recently opened sheet.
 */
package com.elsatec.mobokey.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.CarProfile;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ReceivedCarAdopterExpire extends RecyclerView.Adapter<ReceivedCarAdopterExpire.ReceivedCarAdopterExpireViewHolder> {
    private List<ShareCarDataModel> dataModel;
    private Context context;
    private int value;

    private BottomSheetDialog shareWithMeBottomSheet;

    //Share with me Fields
    private TextView SharedWithMeProfileName,
            SharedWithMeAccessStatusLevel,
            SharedWithMeStartDate,
            SharedWithMeEndDate,
            SharedWithMeStartTime,
            SharedWithMeSharedWith,
            SharedWithMeEndTime;

    private TimeUtil timeUtil;

    /**
     * The list is kept by reference, so changes made to it by the caller reach the rows only after
     * the adapter is notified.
     */
    public ReceivedCarAdopterExpire(List<ShareCarDataModel> dataModel, Context context, int value) {
        this.dataModel = dataModel;
        this.context = context;
        this.value = value;
    }

    @Override
    public ReceivedCarAdopterExpireViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_car_list_item_inactive, parent, false);
        return new ReceivedCarAdopterExpireViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReceivedCarAdopterExpireViewHolder holder, final int position) {
        holder.bindViewInActive(dataModel.get(position));

        // Each bind replaces the row's listener, so a recycled row opens the sheet for the item it
        // shows now, looked up again by the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.bottomSheetView(dataModel.get(position), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields 0 rows.
        return dataModel.size() != 0 ? dataModel.size() : 0;
    }

    public class ReceivedCarAdopterExpireViewHolder extends RecyclerView.ViewHolder {
        //Views for Inactive cars
        @BindView(R.id.tv_shared_CarName_inactive) TextView receivedCarName_inactive;
        @BindView(R.id.tv_shared_with_inactive) TextView receivedWith_inactive;
        @BindView(R.id.tv_shared_accesslevel_inactive) TextView receivedCarAccessLevel_inactive;
        @BindView(R.id.iv_share_car_list_item_inactive) ImageView receivedCarImage_inactive;

        public ReceivedCarAdopterExpireViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the generated binding class; without this
            // call they stay null and bindViewInActive would throw a NullPointerException.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The third TextView shows the owner's name, not an access level, under the fixed label
         * "Shared by".
         */
        void bindViewInActive(ShareCarDataModel shareCarModel) {
            receivedCarName_inactive.setText(shareCarModel.getCarName());
            receivedWith_inactive.setText("Shared by");
            receivedCarAccessLevel_inactive.setText(shareCarModel.getOwnerName());
        }

    /**
     * Formats epoch milliseconds with the pattern "EEE | d MMM, yyyy | hh:mm a", using the default
     * locale for day and month names. For example, 0 in a UTC zone gives "Thu | 1 Jan, 1970 |
     * 12:00 AM". hh is a 12-hour value padded to two digits.
     */
    public String convertMillisecondsToDateTime(long milliseconds) {
        // Create a Date object from the milliseconds
        Date date = new Date(milliseconds);

        // Define the desired date-time format
        SimpleDateFormat sdf = new SimpleDateFormat("EEE | d MMM, yyyy | hh:mm a");
        // SimpleDateFormat already starts in the default zone, so the shown time follows the
        // device's zone setting.
        sdf.setTimeZone(TimeZone.getDefault()); // Set the time zone

        // Format the date as a string
        return sdf.format(date);
    }

        /**
         * Builds a new dialog and inflates a new sheet layout on every tap, fills it from the
         * model, then shows it.
         */
        void bottomSheetView(ShareCarDataModel shareCarModel, View view1) {
            String TAG = "DEVTAG";
            Log.i(TAG, "Received car Adopter Expire: ");
            timeUtil = new TimeUtil();

            shareWithMeBottomSheet = new BottomSheetDialog(view1.getContext(), R.style.BottomSheetStyle);
            View bottom_sheet = LayoutInflater.from(view1.getContext())
                    .inflate(R.layout.car_profile_share_with_me, view1.findViewById(R.id.car_profile_share_with_me));
            if (shareCarModel != null) {
                timeUtil.getDate(shareCarModel.getStartTime());
                timeUtil.getDate(shareCarModel.getEndTime());

                SharedWithMeProfileName = bottom_sheet.findViewById(R.id.SharedWithMeProfileName);
                SharedWithMeStartDate = bottom_sheet.findViewById(R.id.SharedWithMeStartDate);
                SharedWithMeStartTime = bottom_sheet.findViewById(R.id.SharedWithMeStartTime);
                SharedWithMeEndDate = bottom_sheet.findViewById(R.id.SharedWithMeEndDate);
                SharedWithMeEndTime = bottom_sheet.findViewById(R.id.SharedWithMeEndTime);
                SharedWithMeAccessStatusLevel = bottom_sheet.findViewById(R.id.SharedWithMeAccessStatusLevel);
                SharedWithMeSharedWith = bottom_sheet.findViewById(R.id.SharedWithMeSharedWith);
                SharedWithMeProfileName.setText(shareCarModel.getCarName());

                // Levels 1, 2 and 3 map to Basic, Security and Pro; any other value leaves the
                // layout's own text in place.
                if (1 == shareCarModel.getAccessLevel()) {
                    SharedWithMeAccessStatusLevel.setText("Basic");
                } else if (2 == shareCarModel.getAccessLevel()) {
                    SharedWithMeAccessStatusLevel.setText("Security");
                } else if (3 == shareCarModel.getAccessLevel()) {
                    SharedWithMeAccessStatusLevel.setText("Pro");
                }

                SharedWithMeSharedWith.setText(shareCarModel.getOwnerName());

                // Both times are parsed inside one try. If the start time is not a number, neither
                // time is set. If only the end time fails, the start time is already shown. Either
                // way, the logged text is the start time string.
                try {
                    // Parse the string timestamps into long values
                    long startTimestamp = Long.parseLong(shareCarModel.getStartTime());

                    SharedWithMeStartTime.setText(convertMillisecondsToDateTime(startTimestamp));

                    long endTimestamp = Long.parseLong(shareCarModel.getEndTime());

                    SharedWithMeEndTime.setText(convertMillisecondsToDateTime(endTimestamp));

                } catch (NumberFormatException e) {
                    System.err.println("Invalid number format: " + shareCarModel.getStartTime());
                }

                Intent i = new Intent(view1.getContext(), CarProfile.class);
                i.putExtra("viewMode", 3);
                i.putExtra("sharedCarProfile", shareCarModel);
                // The content has to be set before show, or the dialog would open without the
                // filled sheet.
                shareWithMeBottomSheet.setContentView(bottom_sheet);
                shareWithMeBottomSheet.show();
            } else {
                // With a null model, the new dialog has never been shown, so cancelling it means
                // nothing appears.
                shareWithMeBottomSheet.cancel();
            }
        }
    }
}
