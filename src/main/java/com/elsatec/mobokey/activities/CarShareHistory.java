/*
 * Shows the history of shares for one car, the car whose profile arrives in the launching intent,
 * as a list with a detail bottom sheet per entry. init() reads that car's MAC address, binds an
 * empty list to the adapter and, when a network connection exists, starts the share fetch behind a
 * loading dialog. Results come back through ShareHistoryResponse: code 1 triggers the history
 * fetch, and each code 2 record is kept only if its MAC matches this car. Code 0 and an empty list
 * both switch the ViewFlipper to its status child. The list, adapter and flipper are shared by the
 * callbacks, so init() must run before any response arrives.
 */
package com.elsatec.mobokey.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.adapters.ShareCarItemAdapter;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistory;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistoryResponseListener;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ShareHistoryResponseListener so that the ShareHistory instance created in init() can
 * report fetch progress and records back to this activity.
 */
public class CarShareHistory extends AppCompatActivity implements ShareHistoryResponseListener {
    @BindView(R.id.singleShareList)
    ListView listView;
    /**
     * A new bottom sheet is built on each list tap, so this field only refers to the most recently
     * opened one.
     */
    BottomSheetDialog carHistoryDialog;
    @BindView(R.id.csh_viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.csh_status)
    TextView textViewStatus;
    @BindView(R.id.backArrow)
    ImageView arrow;
    private TimeUtil timeUtil;
    private ShareHistory shareHistory;
    private List<ShareCarDataModel> sharedByMeModelList;
    private ShareCarItemAdapter adapter;

    private int totalSize;
    private int count;
    private SmartDialogBuilder smartDialogBuilder;
    private String TAG = "CAR_SHARE_HISTORY";
    private View rootView;
    /**
     * Parcelable car profile taken from the intent extra "carProfile". Only its MAC address is
     * used here, as the filter for incoming records.
     */
    private CarDataModel carProfileData;
    /**
     * MAC of the car whose history is shown; case 2 of ShareHistoryResponse compares it with each
     * record's MAC.
     */
    private String carMac;

    //View's for Single Profile
    TextView carProfileName;
    TextView accessLevel;
    TextView startTime;
    TextView startDate;
    TextView endTime;
    TextView endDate;
    TextView sharedBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_share_history_fragment);
        ButterKnife.bind(this);
        init();

        // A tap opens a bottom sheet with the details of the tapped share. The position indexes
        // sharedByMeModelList directly, which holds because the adapter was built over that same
        // list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareCarDataModel shareCarDataModel = sharedByMeModelList.get(position);

                // TimeUtil is created here on the first tap, not in init(), and is reused by the
                // date and time formatting below.
                timeUtil =  new TimeUtil();

                if (shareCarDataModel != null) {
                    carHistoryDialog = new BottomSheetDialog(CarShareHistory.this, R.style.BottomSheetStyle);
                    View view1 = LayoutInflater.from(CarShareHistory.this).inflate(R.layout.car_history_details, findViewById(R.id.carHistoryBottomSheet));
                    // Both date strings are formatted before the views are looked up. They are
                    // trimmed to their first ten characters below.
                    String startDateString = timeUtil.getDate(shareCarDataModel.getStartTime());
                    String endDateString = timeUtil.getDate(shareCarDataModel.getEndTime());
                    startTime = view1.findViewById(R.id.carHistoryStartTime);
                    startDate = view1.findViewById(R.id.carHistoryStartDate);
                    endTime = view1.findViewById(R.id.carHistoryEndTime);
                    endDate = view1.findViewById(R.id.carHistoryEndDate);
                    accessLevel = view1.findViewById(R.id.carHistoryAccessLevel);
                    sharedBy = view1.findViewById(R.id.carHistorySharedBy);
                    carProfileName = view1.findViewById(R.id.carProfileName);

                    carProfileName.setText(shareCarDataModel.getCarName());
                    startTime.setText(timeUtil.getTime(shareCarDataModel.getStartTime().toString()));
                    // substring(0, 10) needs getDate to return at least ten characters; a shorter
                    // string would throw StringIndexOutOfBoundsException.
                    startDate.setText(startDateString.substring(0, 10) + ", ");
                    endTime.setText(timeUtil.getTime(shareCarDataModel.getEndTime().toString()));
                    endDate.setText(endDateString.substring(0, 10) + ", ");

                    // Access levels 1, 2 and 3 map to "Basic", "Security" and "Pro". Any other
                    // value leaves the text the layout already had.
                    if (1 == shareCarDataModel.getAccessLevel()) {
                        accessLevel.setText("Basic");
                    } else if (2 == shareCarDataModel.getAccessLevel()) {
                        accessLevel.setText("Security");
                    } else if (3 == shareCarDataModel.getAccessLevel()) {
                        accessLevel.setText("Pro");
                    }

                    sharedBy.setText(shareCarDataModel.getRenterName());
                    // The view is inflated fresh each time and set as the sheet's content, so
                    // earlier sheets do not share views with this one.
                    carHistoryDialog.setContentView(view1);
                    carHistoryDialog.show();
                } else {
                    // A null entry in the list closes the activity instead of opening a sheet.
                    finish();
                }
            }
        });

    }

    /**
     * Runs once from onCreate after ButterKnife has bound the views, so listView, arrow,
     * viewFlipper and textViewStatus are non-null here.
     */
    private void init() {

        MobokeyApplication.setStatusNavigationBar(CarShareHistory.this);
        // Requires the intent to carry extras with a "carProfile" parcelable; with no extras,
        // getExtras() returns null and this line throws.
        carProfileData = getIntent().getExtras().getParcelable("carProfile");
        carMac = carProfileData.getMac();
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        shareHistory = new ShareHistory(this, this);

        sharedByMeModelList = new ArrayList<>();
        // The adapter wraps the same list object that setData appends to, so notifyDataSetChanged
        // is enough to show new rows.
        adapter = new ShareCarItemAdapter(sharedByMeModelList, this, 1);

        smartDialogBuilder = new SmartDialogBuilder(this);
        listView.setAdapter(adapter);

        // The fetch starts only when a connection exists. Otherwise the flipper shows child 1 with
        // "No Internet!" and no loading dialog is opened.
        if (MobokeyApplication.haveNetworkConnection(CarShareHistory.this)) {
            shareHistory.fetchShareByMeData();
            // The loading dialog stays up until the first matching record arrives (case 2) or
            // fetchingDataFailed runs.
            smartDialogBuilder.loadingDialog("Loading History", true);
        } else {
            textViewStatus.setText("No Internet!");
            viewFlipper.setDisplayedChild(1);
        }

    }

    /**
     * Second stage of the fetch: once the share data is reported found (code 1), the detailed
     * history records are requested.
     */
    public void shareHistoryFound() {
        shareHistory.fetchShareByMeHistoryData();
    }

    /**
     * Appends one record and refreshes the list. Every call also flips back to child 0, so a match
     * arriving after a "No History Found!" status still shows the list.
     */
    public void setData(ShareCarDataModel shareCarDataModel) {
        sharedByMeModelList.add(shareCarDataModel);
        Log.i(TAG, "setData: " + sharedByMeModelList.size());

        adapter.notifyDataSetChanged();
        viewFlipper.setDisplayedChild(0);

    }


    /**
     * Dismisses the loading dialog if it is open and shows the "No History Found!" status in
     * flipper child 1.
     */
    public void fetchingDataFailed() {
        if (smartDialogBuilder.isShowing()) {
            smartDialogBuilder.dismissDialog();
        }
        textViewStatus.setText("No History Found!");
        viewFlipper.setDisplayedChild(1);
    }


    /**
     * Dispatches fetch results by code: 0 is failure, 1 starts the history fetch and 2 carries one
     * record. Any other code is ignored.
     */
    @Override
    public void ShareHistoryResponse(int response, ShareCarDataModel shareCarDataModel) {
        switch (response) {
            case 0:  //error
                fetchingDataFailed();
                break;

            case 1:
                shareHistoryFound();
                break;

            case 2: //single history record received
                // Records for other cars are dropped, so the list only ever holds entries whose
                // MAC equals carMac.
                if (carMac.equals(shareCarDataModel.getMac())) {
                    setData(shareCarDataModel);

                    if (smartDialogBuilder.isShowing()) {
                        smartDialogBuilder.dismissDialog();
                    }
                }

                // Recurses with code 0 while nothing has matched yet. Example: if the first record
                // belongs to another car, the size is still 0, so fetchingDataFailed shows "No
                // History Found!". A later matching record still reaches setData and shows the
                // list again.
                if (sharedByMeModelList.size() == 0) {
                    ShareHistoryResponse(0, shareCarDataModel);
                }

                break;

        }
    }
}
