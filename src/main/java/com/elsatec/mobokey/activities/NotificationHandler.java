package com.elsatec.mobokey.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.adapters.NotificationAdapter;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.CarDataModel;
import com.elsatec.mobokey.models.NotificationDataModel;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.notification.GetNotificationData;
import com.elsatec.mobokey.networkCalls.notification.NotificationResponseListener;
import com.elsatec.mobokey.repository.GotoMyCarFragmentFromNotification;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.NotificationModel;
import com.elsatec.mobokey.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen listing shared-car notifications. The flipper's child 0 shows the list and child 1 shows
 * the empty state.
 */
public class NotificationHandler extends AppCompatActivity implements NotificationResponseListener {
    /**
     * Static, so it is set before this activity starts and outlives it. Item clicks dereference
     * it, so it must be set by then.
     */
    public static GotoMyCarFragmentFromNotification gotoMyCarFragmentFromNotification;
    @BindView(R.id.notificationToolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_clearNotifications)
    TextView tvClearNotifications;
    @BindView(R.id.notificationListView)
    ListView listView;
    @BindView(R.id.notification_viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.notify_tv)
    TextView textViewNotify;
    private NotificationAdapter adapter;
    private List<NotificationDataModel> notificationDataModelList;
    private List<String> notificationList;
    private List<CarDataModel> myCarsList;
    private GetNotificationData getNotificationData;
    private TimeUtil timeUtil;
    private NotificationModel notificationModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        // init must run first: fetchData uses getNotificationData, which init creates.
        init();
        fetchData();
        // Opening this screen resets the unread count, both in memory and in stored preferences,
        // where it is kept as the string "0".
        MobokeyApplication.notificationCount = 0;
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_NOTIFICATION, "0");
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        NotificationDataModel notificationDataModel = notificationDataModelList.get(position);
                        getNotificationData.setNotificationStatusFalse(notificationDataModel.getNotificationKey());
                        // The rows follow the sorted order from populateNotificationsInList,
                        // because sortList reorders notificationDataModelList in place.
                        if (notificationDataModelList != null && !notificationDataModelList.isEmpty()) {
                            ShareCarDataModel shareCarDataModel = new ShareCarDataModel();
                            shareCarDataModel.setAccessLevel(notificationDataModel.getAccessLevel());
                            shareCarDataModel.setStartTime(notificationDataModel.getStartTime());
                            shareCarDataModel.setEndTime(notificationDataModel.getEndTime());
                            shareCarDataModel.setRegularKey(notificationDataModel.getRegularKey());
                            shareCarDataModel.setOwnerId(notificationDataModel.getOwnerUid());
                            shareCarDataModel.setOwnerName(notificationDataModel.getOwnerName());
                            shareCarDataModel.setCarName(notificationDataModel.getCarName());
                            shareCarDataModel.setMac(notificationDataModel.getMac());
                            shareCarDataModel.setCarUid(notificationDataModel.getCarUid());
                            shareCarDataModel.setSharedKey(notificationDataModel.getNotificationKey());
                            gotoMyCarFragmentFromNotification.gotoMyCarsFragment();
                            finish();
                        }
                    }
                }
        );
    }

    /**
     * The context must implement GotoMyCarFragmentFromNotification, or the cast throws
     * ClassCastException.
     */
    public static void setGotoMyCarFragmentFromNotification(Context context) {
        gotoMyCarFragmentFromNotification = (GotoMyCarFragmentFromNotification) context;
    }

    /**
     * Replaces the lists made in init. The adapter bound in init still holds the earlier
     * notificationList, so populateNotificationsInList builds a new adapter over the current one.
     */
    private void fetchData() {
        notificationDataModelList = new ArrayList<>();
        notificationList = new ArrayList<>();
        getNotificationData.fetchNotificationCount();
    }

    private void populateNotificationsInList() {
        if (notificationDataModelList != null && !notificationDataModelList.isEmpty()) {
            List<NotificationDataModel> sorted = sortList(notificationDataModelList);
            viewFlipper.setDisplayedChild(0);
            for (NotificationDataModel notificationDataModel : sorted) {
                // The row text carries HTML tags (<b>, <br />). A null owner name throws
                // NullPointerException at toUpperCase.
                String str = notificationDataModel.getOwnerName().toUpperCase() + " <b>has shared a car </b><br />Car Name:  "
                        + notificationDataModel.getCarName() + "<br />End Time: " + timeUtil.getDateTime(notificationDataModel.getEndTime());
                // Rows are appended, never cleared here, so each call adds a full set of rows.
                notificationList.add(str);
            }
            adapter = new NotificationAdapter(this, notificationList);
            listView.setAdapter(adapter);
            MobokeyApplication.updateCarsList();
        } else {
            viewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the event still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_clearNotifications)
    void setTvClearNotifications() {
        getNotificationData.setAllNotificationStatusFalse();
        notificationDataModelList.clear();
        adapter.notifyDataSetChanged();
        MobokeyApplication.notificationCount = 0;
        MobokeyApplication.sharedPref.writeValue(Constants.SHARE_PREF_NOTIFICATION, "0");
        // Shows the empty-state child, whatever rows the adapter still holds.
        viewFlipper.setDisplayedChild(1);
    }

    private void init() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        getNotificationData = new GetNotificationData(this);
        notificationModel = new NotificationModel(this);
        MobokeyApplication.setStatusNavigationBar(this);
        myCarsList = MobokeyApplication.myCarsList;
        notificationDataModelList = new ArrayList<>();
        notificationList = new ArrayList<>();
        timeUtil = new TimeUtil();
        adapter = new NotificationAdapter(this, notificationList);
        listView.setAdapter(adapter);
    }

    /**
     * Code 1 starts fetching the notification details. Code 2 delivers one notification. Any other
     * code shows the empty state.
     */
    @Override
    public void notificationResponse(int resultCode, ShareCarDataModel shareCarDataModel) {
        if (resultCode == 1) {
            getNotificationData.fetchNotifictionData();
        } else if (resultCode == 2) {
            NotificationDataModel notificationDataModel = new NotificationDataModel(shareCarDataModel.getStartTime(),
                    shareCarDataModel.getEndTime(), shareCarDataModel.getAccessLevel(),
                    shareCarDataModel.getCarUid(), shareCarDataModel.getOwnerId(), shareCarDataModel.getOwnerName(),
                    shareCarDataModel.getCarName(), shareCarDataModel.getMac(), shareCarDataModel.getRegularKey(),
                    shareCarDataModel.getRenterId(), shareCarDataModel.getSharedKey());
            // One item is added per callback. The list is drawn only once matchLength returns true
            // for the collected items.
            notificationDataModelList.add(notificationDataModel);
            if (getNotificationData.matchLength(notificationDataModelList))
                populateNotificationsInList();
        } else {
            viewFlipper.setDisplayedChild(1);
        }
    }

    /**
     * Bubble sort, newest end time first. It reorders the given list in place and returns that
     * same list. End times are millisecond strings compared as whole seconds: "9000" (9) comes
     * before "5000" (5). It swaps only on strict less-than, so items in the same second keep their
     * order. A non-numeric end time throws NumberFormatException.
     */
    private List<NotificationDataModel> sortList(List<NotificationDataModel> list) {
        final int length = list.size();
        for (int i = 0; i < length - 1; i++) {
            for (int j = 0; j < length - i - 1; j++) {
                long time1 = Long.parseLong(list.get(j).getEndTime()) / 1000;
                long time2 = Long.parseLong(list.get(j + 1).getEndTime()) / 1000;
                if (time1 < time2) {
                    Collections.swap(list, j, j + 1);
                }
            }
        }
        return list;
    }

}
