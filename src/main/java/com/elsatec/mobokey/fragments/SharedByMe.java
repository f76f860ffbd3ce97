/*
 * Shows the records the user has shared as two lists, placing each record in an active or an
 * inactive list by comparing its start and end times with an app-wide current time. onCreateView
 * binds the views, builds both adapters over lists this fragment fills in place, asks for the
 * current time and starts the fetch. ShareHistory replies through ShareHistoryResponse: code 1
 * leads to a history request, code 2 delivers one record to getData, and code 0 shows the failure
 * text. Each new record and the time reply rebuild both lists from the full record list on the UI
 * thread, while refresh callbacks from the adapters restart the whole fetch.
 */
package com.elsatec.mobokey.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.adapters.ShareCarItemAdapter;
import com.elsatec.mobokey.adapters.ShareWithMeAdopter;
import com.elsatec.mobokey.adapters.ShareWithMeAdopterExpire;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistory;
import com.elsatec.mobokey.networkCalls.shareHistory.ShareHistoryResponseListener;
import com.elsatec.mobokey.networkCalls.timeCall.GetTime;
import com.elsatec.mobokey.networkCalls.timeCall.TimeResponseListener;
import com.elsatec.mobokey.repository.SWMExpire;
import com.elsatec.mobokey.repository.TabRefreshListener;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is sharedByMe section.
 * with active and inActive data
 */

public class SharedByMe extends Fragment implements ShareHistoryResponseListener, TabRefreshListener,SWMExpire,TimeResponseListener {

    @BindView(R.id.shareByMeLayout)
    LinearLayout linearLayout;
    @BindView(R.id.anim_CarLoading_SBM)
    LottieAnimationView anim_CarLoading_SBM;
    @BindView(R.id.shareByMeList)
    RecyclerView listView;
    @BindView(R.id.shareByMeListExpire)
    RecyclerView listView2;
    @BindView(R.id.sbm_status)
    TextView textViewStatus;
    /**
     * Not annotated, so onCreateView looks it up itself instead of leaving it to the binding
     * class.
     */
    TextView textViewStatus2;
    @BindView(R.id.activeHeading)
    TextView activeHeading;
    @BindView(R.id.inActiveCarsList)
    TextView inActiveHeading;
    @BindView(R.id.txt_NoInternet_SBM)
    LinearLayout ll_NoInternet_SBM;
    @BindView(R.id.nestedScrollViewSBM)
    NestedScrollView nestedScrollViewSBM;
    @BindView(R.id.mc_status)
    TextView tvWelcomeTxt;
    BottomSheetDialog shareByMeBottomSheet;
    Button editTime, editAccess;
    TextView shareCarStartDate, shareCarEndDate, shareCarProfileName, shareCarAccessStatusLevel, shareCarSharedWith;
    TextView shareCarStartTime, shareCarEndTime;
    String selectedAccessLevel = "";
    private ShareCarItemAdapter adapter;
    private ShareHistory shareHistory;
    private boolean isViewFlip, isViewFlip2;
    private View rootView;
    private int count1, count2;
    /**
     * Every record received since the last fetch; both shown lists are rebuilt from it on each
     * change.
     */
    private List<ShareCarDataModel> sharedByMeModelList;
    private List<ShareCarDataModel> sharedByMeModelListExpire;
    /**
     * Inactive list shown in listView2; the expire adapter is built over this same object, which
     * is only cleared and refilled, never reassigned.
     */
    private List<ShareCarDataModel> filterList;
    /**
     * Active list shown in listView; like filterList, it is only cleared and refilled so it stays
     * the object its adapter was given.
     */
    private List<ShareCarDataModel> filterListActive;
    private ShareWithMeAdopter rvShareCarAdopter;
    private ShareWithMeAdopterExpire rvShareCarAdopterExpire;
    private SmartDialogBuilder smartDialogBuilder;
    private TimeUtil timeUtil;
    private GetTime getTime;
    private int endTime = 0;
    private int startingTime = 0;
    private String endTimeInMillsec;
    private String TAG = "SHARE_BY_ME";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.shared_by_me_fragment, container, false);
        textViewStatus2 = rootView.findViewById(R.id.sbm_statusExpire);
        timeUtil = new TimeUtil();
        // Binding must come before init, which sets layout managers and adapters on the bound list
        // views.
        ButterKnife.bind(this, rootView);
        // init creates getTime, shareHistory and the lists that the two calls below use, so it has
        // to run first.
        init();
        // The time reply arrives through timeResponseCallback. Records that land before it are
        // sorted without a current time, so they go to the inactive list until it arrives.
        getTime.makeTimeCall();
        fetchData();
        return rootView;
    }

    private void fetchData() {
        // Clearing the old records and both shown lists first keeps a refresh from adding records
        // on top of those from the previous fetch.
        sharedByMeModelList.clear();
        filterList.clear();
        filterListActive.clear();
        rvShareCarAdopter.notifyDataSetChanged();
        rvShareCarAdopterExpire.notifyDataSetChanged();
        if (MobokeyApplication.haveNetworkConnection(getActivity())) {
            ll_NoInternet_SBM.setVisibility(View.GONE);
            shareHistory.fetchShareByMeData();
        } else {
            ll_NoInternet_SBM.setVisibility(View.VISIBLE);
            anim_CarLoading_SBM.setVisibility(View.GONE);
            textViewStatus.setText("No Internet!");
            nestedScrollViewSBM.setVisibility(View.GONE);
        }
    }

    private void init() {
        // Registers this fragment through the adapter classes' static setters, so refreshes raised
        // by the adapters arrive in RefreshMyTab and SWMExpireItems and restart the fetch.
        ShareWithMeAdopter.setRefreshListenerSWM(this);
        ShareWithMeAdopterExpire.setSwmExpireRefresh(this);
        shareHistory = new ShareHistory(getActivity(), this);
        sharedByMeModelList = new ArrayList<>();
        filterListActive = new ArrayList<>();
        filterList = new ArrayList<>();
        smartDialogBuilder = new SmartDialogBuilder(getActivity());
        getTime=new GetTime(getContext(),this);
        //active cars vertical recyclerview
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvShareCarAdopter = new ShareWithMeAdopter(filterListActive, getActivity(), 1);
        listView.setAdapter(rvShareCarAdopter);
        rvShareCarAdopter.notifyDataSetChanged();

        listView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvShareCarAdopterExpire = new ShareWithMeAdopterExpire(filterList, getActivity(), 1);
        listView2.setAdapter(rvShareCarAdopterExpire);
        rvShareCarAdopterExpire.notifyDataSetChanged();
    }

    /**
     * Runs on the UI thread and asks for the history records only when ShareHistory reports a
     * positive length; with zero length nothing more happens and the lists stay as fetchData left
     * them.
     */
    public void shareHistoryFound() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (shareHistory.shareHistoryLength() > 0) {
                    shareHistory.fetchShareByMeHistoryData();
                }
            });
        }
    }

    /**
     * fetched Data and start working on it.
     *
     * @param obj shared car data
     */
    public void getData(final ShareCarDataModel obj) {
        // A detached fragment has no activity to post to, so the record is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
                // Each record is appended and the whole list re-sorted, so the split always uses
                // the latest stored current time.
                sharedByMeModelList.add(obj);
                getFilterListExpire(sharedByMeModelList);

                rvShareCarAdopter.notifyDataSetChanged();
                rvShareCarAdopterExpire.notifyDataSetChanged();
        });
    }


    /**
     * Rebuilds both lists from scratch. When the current time is null or "0", both comparisons
     * stay 0: start 0 >= 0 and end 0 is not < 0, so the record goes to filterList. With a known
     * time, a record goes to filterListActive if its start comparison is negative, or if the start
     * comparison is non-negative and the end comparison negative; every other record goes to
     * filterList.
     */
    private void getFilterListExpire(List<ShareCarDataModel> dataModel) {
        filterList.clear();
        filterListActive.clear();
        for (int i = 0; i < dataModel.size(); i++) {
            int startComparison=0,endComparison=0;
            TimeUtil timeUtil1 = new TimeUtil();
            if(MobokeyApplication.currentTime!=null&& !MobokeyApplication.currentTime.equals("0")){
            endComparison = timeUtil1.compareTimeStamps(MobokeyApplication.currentTime,dataModel.get(i).getEndTime());
            startComparison=timeUtil1.compareTimeStamps(MobokeyApplication.currentTime,dataModel.get(i).getStartTime());

            }
            Log.i(TAG, "GetFilterList: Current Time " + MobokeyApplication.currentTime + " Start Time j: " + startComparison + " End Time a: " + endComparison);
            if (startComparison >= 0) {
                if (endComparison < 0) {
                    filterListActive.add(dataModel.get(i));
                } else {
                    filterList.add(dataModel.get(i));
                }

            } else {
                filterListActive.add(dataModel.get(i));
            }

        }
        // Each list is checked separately: an empty list hides its view and shows its own status
        // text instead.
        if (filterList.size() == 0) {
            listView2.setVisibility(View.GONE);
            textViewStatus2.setVisibility(View.VISIBLE);
        } else {
            listView2.setVisibility(View.VISIBLE);
            textViewStatus2.setVisibility(View.GONE);
        }

        if (filterListActive.size() == 0) {
            listView.setVisibility(View.GONE);
            textViewStatus.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            textViewStatus.setVisibility(View.GONE);
        }
    }


    private void getFilterResultActive(List<ShareCarDataModel> dataModel) {
        filterListActive.clear();
        for (int i = 0; i < dataModel.size(); i++) {
            if(MobokeyApplication.currentTime!=null&& !MobokeyApplication.currentTime.equals("0")) {
                Float curTime = Float.valueOf(MobokeyApplication.currentTime);
                Float currentUTC = Float.valueOf(dataModel.get(i).getStartTime());
                Float mainUTC = Float.valueOf(dataModel.get(i).getEndTime());

                if (currentUTC < curTime && mainUTC > curTime) {
                    filterListActive.add(dataModel.get(i));
                }
            }
        }
        if (filterListActive.size() == 0) {
            listView.setVisibility(View.GONE);
            textViewStatus.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            textViewStatus.setVisibility(View.GONE);
        }
    }

    /**
     * fetching and baking car data failed
     */
    public void fetchingDataFailed() {
        // Posted to the UI thread, so it runs after the visibility changes ShareHistoryResponse
        // has already made and reverses them, hiding the scroll view again and showing the welcome
        // text.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    smartDialogBuilder.dismissDialog();
                    nestedScrollViewSBM.setVisibility(View.GONE);
                    tvWelcomeTxt.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void ShareHistoryResponse(int response, ShareCarDataModel obj) {
        // These changes are made for every response code, including codes the switch does not
        // match, for which nothing else happens.
        anim_CarLoading_SBM.setVisibility(View.GONE);
        tvWelcomeTxt.setVisibility(View.GONE);
        nestedScrollViewSBM.setVisibility(View.VISIBLE);
        switch (response) {
            case 0:
                fetchingDataFailed();
                break;
            case 1:
                shareHistoryFound();
                break;
            case 2:
                // The dialog is dismissed on each delivered record before the record is added.
                smartDialogBuilder.dismissDialog();
                getData(obj);
                break;
        }

    }

    /**
     * A refresh is a full refetch that clears the records and asks ShareHistory again; the current
     * time is not requested again.
     */
    private void refreshSBMData() {
        fetchData();
    }

    /**
     * tab refresh
     */
    @Override
    public void RefreshMyTab() {
        refreshSBMData();
    }

    @Override
    public void SWMExpireItems() {
        refreshSBMData();
    }

    @Override
    public void timeResponseCallback(String time) {
        // Stored app-wide and read by getFilterListExpire on every rebuild. Lists already shown
        // are re-sorted when it arrives.
        MobokeyApplication.currentTime=time;
        // The time is stored even when the fragment is detached; only the re-sort is skipped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                getFilterListExpire(sharedByMeModelList);
                rvShareCarAdopter.notifyDataSetChanged();
                rvShareCarAdopterExpire.notifyDataSetChanged();
            });
        }
    }

    private void flipView() {

    }

    private void flipView2() {

    }
}
