/*
 * Shows the "my cars" screen: a ViewPager of tabs under a toolbar that holds a connection status
 * line and a notification bell. onCreateView builds the views and registers this instance with
 * static setters on Main, ShareCarDetails and MyCarsListAdapter. Those classes then drive the
 * fragment through its interface methods. getConnectionResponseText turns numeric connection codes
 * into status text and can lock or unlock the whole view tree. The two notification callbacks
 * switch the bell between its red and white drawables. Every view update in a callback is posted
 * to the activity's UI thread and skipped once the fragment is detached.
 */
package com.elsatec.mobokey.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;
import com.elsatec.mobokey.activities.NotificationHandler;
import com.elsatec.mobokey.activities.ShareCarDetails;
import com.elsatec.mobokey.adapters.MyCarsListAdapter;
import com.elsatec.mobokey.adapters.MyCarsTabAdopter;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.networkCalls.notification.GetNotificationData;
import com.elsatec.mobokey.networkCalls.notification.NotificationResponseListener;
import com.elsatec.mobokey.repository.ConnectionResponseNotificationText;
import com.elsatec.mobokey.repository.GoToReceivedCar;
import com.elsatec.mobokey.repository.NotificationAlertListener;
import com.elsatec.mobokey.repository.ReceivedCarListener;
import com.elsatec.mobokey.repository.RefreshAfterDelete;
import com.elsatec.mobokey.repository.TryToConnectSecondTime;
import com.elsatec.mobokey.util.Constants;
import com.elsatec.mobokey.util.SmartDialogBuilder;

/**
 * Five of the six interfaces are handed to their callers by static setters in onCreateView, so
 * those callbacks reach whichever instance last created its view.
 */
public class MyCarsFragment extends Fragment implements ReceivedCarListener, RefreshAfterDelete, ConnectionResponseNotificationText, GoToReceivedCar, NotificationAlertListener, NotificationResponseListener {
    /**
     * Filled by ButterKnife.bind through MyCarsFragment_ViewBinding, which throws if the layout
     * lacks this id.
     */
    @BindView(R.id.my_cars_fragment_linearLayout)
    LinearLayoutCompat linearLayoutCompat;
    TabLayout tabLayout;
    TabItem tabItem1, tabItem2, tabItem3;
    ViewPager viewPager;
    MyCarsTabAdopter adopter;
    private Toolbar toolbar;
    private ImageView notifyLogo;
    /**
     * Looked up with the same id as linearLayoutCompat, so both fields hold the same view;
     * disableUI and enableUI start their walk here.
     */
    private ViewGroup rootLayout;

    private SmartDialogBuilder smartDialogBuilder;

    private String TAG = "MY_CARS_FRAGMENT";
    private TextView notifyText;

    private GetNotificationData getNotificationData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_my_cars, container, false);

        // Must run before linearLayoutCompat is used further down, since the field stays null
        // until bound.
        ButterKnife.bind(this, rootView);
        rootLayout = rootView.findViewById(R.id.my_cars_fragment_linearLayout);
        Main.setConnectionResponseNotificationTextMyCars(this);
        smartDialogBuilder = new SmartDialogBuilder(getActivity());

        getNotificationData = new GetNotificationData(getContext());

        tabLayout = rootView.findViewById(R.id.myCarsTabLayout);
        tabItem1 = rootView.findViewById(R.id.myCarsOwnCars);
        tabItem2 = rootView.findViewById(R.id.myCarsSharedCars);
        tabItem3 = rootView.findViewById(R.id.myCarsReceivedCars);
        viewPager = rootView.findViewById(R.id.myCarsTabViewPager);
        toolbar = rootView.findViewById(R.id.mainActivityToolBar);
        notifyLogo = rootView.findViewById(R.id.img_notify);
        notifyText = rootView.findViewById(R.id.title_toolbar_notify);

        if (getNotificationData != null) {
            getNotificationData.fetchNotificationCount();
        }

        ShareCarDetails.setReceivedCarListenerItem(this);
        MyCarsListAdapter.getRefreshAfterDelete(this);
        Main.setReceivedCarValue(this);
        Main.setNotificationAlertListener(this);

        notifyLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NotificationHandler.class));
            }
        });

        if (getActivity() != null) {
            // The tab count comes from the TabItems declared in the layout, read before
            // setupWithViewPager rebuilds the tabs from the adapter; with no activity, adopter
            // stays null and the pager gets no adapter.
            adopter = new MyCarsTabAdopter(getChildFragmentManager(), tabLayout.getTabCount());
        }

        viewPager.setAdapter(adopter);
        viewPager.setOffscreenPageLimit(0);
        // Must follow setAdapter so the tab strip is rebuilt from the adapter's pages and follows
        // swipes.
        tabLayout.setupWithViewPager(viewPager);

        linearLayoutCompat.setOnClickListener(view -> {

        });

        return rootView;
    }

    /**
     * Applied by connection code 14 and undone by enableUI on codes 2 and 6 in
     * getConnectionResponseText.
     */
    public void disableUI() {
        setViewGroupEnabled(rootLayout, false);
    }

    public void enableUI() {
        setViewGroupEnabled(rootLayout, true);
    }

    /**
     * Recurses depth-first and sets the enabled flag on every descendant, but not on the group
     * passed in. For root → tab layout → tab view, both the tab layout and the tab view are
     * switched.
     */
    private void setViewGroupEnabled(ViewGroup viewGroup, boolean enabled) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            view.setEnabled(enabled);
            if (view instanceof ViewGroup)
                setViewGroupEnabled((ViewGroup) view, enabled);
        }
    }

    /**
     * True when either the mobile or the Wi-Fi network reports CONNECTED; any other transport
     * counts as offline. getActivity() is dereferenced directly, so the fragment must be attached.
     */
    public boolean isInternetConnectionAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
    }

    @Override
    public void refreshAfterDelete() {

    }

    /**
     * Static, so one listener is shared by every instance of this fragment; the code 2 branch of
     * getConnectionResponseText calls it.
     */
    private static TryToConnectSecondTime tryToConnectSecondTime;

    /**
     * The cast throws ClassCastException when the given Context does not implement
     * TryToConnectSecondTime.
     */
    public static void funTryToConnectSecondTime(Context mContext) {
        tryToConnectSecondTime = (TryToConnectSecondTime) mContext;
    }

    /**
     * Shows the message and closes it 1000 ms later. The no-argument Handler binds to the calling
     * thread's Looper, so this must run on a thread that has one.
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

    @Override
    public void RefreshSWMTab() {
        // Calls onResume directly, outside the lifecycle, to repeat the resume work on demand.
        onResume();
    }

    @Override
    public void gotoReceivedCar(int select) {
        // The select argument is ignored; index 2 is the third tab, declared in the layout as
        // myCarsReceivedCars.
        viewPager.setCurrentItem(2, true);
    }

    @Override
    public void getConnectionResponseText(int connectionResponse) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Codes that set no color keep the previous one, and a code outside 0 to 18
                // changes nothing. Example: code 16 turns the text red, and a following code 3
                // shows "Scanning..." still in red.
                switch (connectionResponse) {
                    case 0:
                        notifyText.setText("Turn On Bluetooth");
                        notifyText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.md_green_600, null));
                        break;
                    case 1:
                        notifyText.setText("Connecting...");
                        notifyText.setTextColor(getActivity().getResources().getColor(R.color.md_green_600));
                        break;
                    case 2:
                        // Releases the lock set by code 14; unless Main.forceDisconnect is set,
                        // the shared listener is asked to send another connection request.
                        enableUI();
                        notifyText.setText("Out of Range");
                        notifyText.setTextColor(getActivity().getResources().getColor(R.color.themeRed));
                        if (!Main.forceDisconnect) {
                            tryToConnectSecondTime.TryToSendConnectionRequestAgainListener();
                        }
                        break;
                    case 3:
                        notifyText.setText("Scanning...");
                        break;
                    case 4:
                        notifyText.setText("Validating Keys...");
                        break;
                    case 5:
                        notifyText.setText("Car not found");
                        break;
                    case 6:
                        // Clears the status line and releases the lock set by code 14.
                        enableUI();
                        notifyText.setText("");
                        break;
                    case 7:
                        // The null check comes first, so a missing offline flag falls through to
                        // the not-connected text.
                        if (Main.isOfflineAccess != null && Main.isOfflineAccess.equals(Constants.Offline_Access_Yes)) {
                            notifyText.setText("Offline Mode Enable");
                        } else {
                            notifyText.setText("Not connected to internet");
                        }
                        break;
                    case 8:
                        notifyText.setText("Car access time expired!");
                        break;
                    case 9:
                        notifyText.setText("Proximity Stop is temporarily Off");
                        break;
                    case 10:
                        notifyText.setText("Connected");
                        break;
                    case 11:
                        notifyText.setText("Try Again ...");
                        break;
                    case 12:
                        notifyText.setText("MasterKey isn't valid!");
                        break;
                    case 13:
                        notifyText.setText("RegularKey isn't valid!");
                        break;
                    case 14:
                        // Every view under the root stays disabled until code 2 or 6 arrives.
                        disableUI();
                        notifyText.setTextColor(getActivity().getResources().getColor(R.color.md_green_600));
                        notifyText.setText("Collecting Car Data ...");
                        break;
                    case 15:
                        notifyText.setTextColor(getActivity().getResources().getColor(R.color.md_green_600));
                        notifyText.setText("Validating Time ...");
                        break;
                    case 16:
                        notifyText.setTextColor(getActivity().getResources().getColor(R.color.themeRed));
                        notifyText.setText("Connection Timeout.");
                        break;
                    case 17:
                        notifyText.setTextColor(getActivity().getResources().getColor(R.color.themeRed));
                        notifyText.setText("Disconnect From Car");
                        break;
                    case 18:
                        notifyText.setTextColor(getActivity().getResources().getColor(R.color.themeRed));
                        notifyText.setText("Range is low, Unable to communicate with device.");
                        break;
                }
            });
        }
    }

    @Override
    public void listNotificationAlertListener(int listNotification, int notificationID) {
        // Both arguments are ignored; any alert switches the bell to its red drawable.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> notifyLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.red_icon_ios_notifications)));
        }
    }

    @Override
    public void notificationResponse(int response, ShareCarDataModel notificationData) {
        Log.i(TAG, "notificationResponse: " + response);
        FragmentActivity activity = getActivity();
        // Returns early when detached, since the drawables below are read from the activity.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // 1 shows the red bell, 2 only logs, and any other value resets the shared
            // MobokeyApplication.notificationCount to 0 and shows the white bell.
            if (response == 1) {
                notifyLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.red_icon_ios_notifications));
            } else if (response == 2) {
                Log.i(TAG, "notificationResponse: 2");
            } else {
                MobokeyApplication.notificationCount = 0;
                notifyLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.white_icon_notification));
            }
        });
    }
}
