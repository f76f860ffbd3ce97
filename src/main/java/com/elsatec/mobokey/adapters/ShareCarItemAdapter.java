/*
 * Feeds a ListView with one row per ShareCarDataModel, reusing recycled row views. Each row is
 * coloured by comparing the app-wide current time with the share's start and end times. getView
 * fills the car name, a label chosen by value, and the renter name, then applies active or
 * not-yet-active styling. A connectivity check reports whether the mobile or Wi-Fi network is
 * connected. A helper shows an info dialog and dismisses it one second later on a Handler.
 */
package com.elsatec.mobokey.adapters;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.util.SmartDialogBuilder;
import com.elsatec.mobokey.util.TimeUtil;

import java.util.List;

public class ShareCarItemAdapter extends BaseAdapter {
    private Context context;
    private List<ShareCarDataModel> dataModel;
    private int value;

    //SmartDialogBuilder
    private SmartDialogBuilder smartDialogBuilder;

    //Constructor

    public ShareCarItemAdapter(List<ShareCarDataModel> dataModel, Context context, int value) {
        this.dataModel = dataModel;
        this.context = context;
        this.value = value;
    }


    @Override
    public int getCount() {
        // One row per list entry; getItem and getItemId return nothing item-specific, so rows are
        // reached only through getView.
        return dataModel.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public boolean isInternetConnectionAvailable()
    {
        // The result is true when either the mobile or the Wi-Fi network reports CONNECTED. A
        // missing network info counts as not connected, so a device linked only through another
        // transport, such as Ethernet, returns false.
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    private void noInternetPopup() {
        smartDialogBuilder.infoDialog("Not connected to Internet");
        // new Handler() posts to the calling thread's looper, so the dismiss runs 1000 ms later on
        // that same thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // dismiss here
                smartDialogBuilder.dismissDialog();
            }
        }, 1000);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A view is inflated only when none is offered for reuse, so a recycled view keeps the
        // text and colours of the row it last showed until they are set again below.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout params of the row's root element are not applied.
            convertView = inflater.inflate(R.layout.share_car_list_item, null);
        }

        TextView carName = convertView.findViewById(R.id.tv_shared_CarName);
        TextView sharedWith = convertView.findViewById(R.id.tv_shared_with);
        TextView accessLevel = convertView.findViewById(R.id.tv_shared_accesslevel);
        ImageView carPic = convertView.findViewById(R.id.iv_share_car_list_item);

        carName.setText(dataModel.get(position).getCarName());
        // Value 1 gives a bare "Shared with", and value 2 gives "Shared By" plus the owner's name;
        // any other value leaves the text of the recycled view.
        if(value == 1) {
            sharedWith.setText("Shared with");
        } else if(value == 2) {
            sharedWith.setText("Shared By" + " " +dataModel.get(position).getOwnerName());
        }
        accessLevel.setText(dataModel.get(position).getRenterName());

        TimeUtil timeUtil = new TimeUtil();
        // Both comparisons stay 0 when the current time is null or "0", which falls into the first
        // branch with no colour change.
        int currentTimeVsEndTime = 0;
        int currentTimeVsStartTime = 0;
        if(MobokeyApplication.currentTime != null && !MobokeyApplication.currentTime.equals("0")) {
           currentTimeVsEndTime = timeUtil.compareTimeStamps(MobokeyApplication.currentTime, dataModel.get(position).getEndTime());
           currentTimeVsStartTime = timeUtil.compareTimeStamps(MobokeyApplication.currentTime, dataModel.get(position).getStartTime());
        }
        // Three cases follow. If the start comparison is at least 0 and the end comparison is
        // negative, the name turns red. If both are at least 0, nothing is set, so the row keeps
        // the colours and image its view already had. If the start comparison is negative, all
        // text turns coolBlackPress. Both styled cases set the same car image.
        if(currentTimeVsStartTime >= 0) {
            if(currentTimeVsEndTime < 0) {
            //Car is Active
            carName.setTextColor(context.getResources().getColor(R.color.themeRed));
            sharedWith.setTextColor(context.getResources().getColor(R.color.coolBlackPress));
            carPic.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_car));
            accessLevel.setTextColor(context.getResources().getColor(R.color.coolBlackPress));
            }
        } else {
           //Car is Yet to be active
            carName.setTextColor(context.getResources().getColor(R.color.coolBlackPress));
            sharedWith.setTextColor(context.getResources().getColor(R.color.coolBlackPress));
            carPic.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_car));
            accessLevel.setTextColor(context.getResources().getColor(R.color.coolBlackPress));
        }

        return convertView;
    }
}
