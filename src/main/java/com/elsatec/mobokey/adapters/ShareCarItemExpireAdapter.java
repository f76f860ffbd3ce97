/*
 * Feeds a ListView with one inactive-style row per ShareCarDataModel, reusing recycled row views.
 * getView fills the car name, a "Shared with"/"Shared By" label chosen by value, and an
 * access-level caption. It then either greys the row with the expire icon or restores the row's
 * original look. The original colours and image are saved in each view's tag the first time that
 * view is seen, so the restore branch can undo greying left on a recycled view.
 */
package com.elsatec.mobokey.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.models.ShareCarDataModel;
import com.elsatec.mobokey.util.HelperMethods;
import com.elsatec.mobokey.util.TimeUtil;

import java.util.List;

public class ShareCarItemExpireAdapter extends BaseAdapter {
    private Context context;
    private List<ShareCarDataModel> dataModel;
    private int value;

    //Constructor
    public ShareCarItemExpireAdapter(List<ShareCarDataModel> dataModel, Context context, int value) {
        // The list is kept by reference, and its size is the row count.
        this.dataModel = dataModel;
        this.context = context;
        this.value = value;
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.share_car_list_item_inactive, null);
        }

        TextView carName = convertView.findViewById(R.id.tv_shared_CarName_inactive);
        TextView sharedWith = convertView.findViewById(R.id.tv_shared_with_inactive);
        TextView accessLevel = convertView.findViewById(R.id.tv_shared_accesslevel_inactive);
        ImageView carPic = convertView.findViewById(R.id.iv_share_car_list_item_inactive);
        // The tag is written only while it is still null, which is when the view has just been
        // inflated and not yet recoloured. This is what lets it hold the layout's own colour lists
        // and drawable. The array order is name, label, access level, image.
        if(convertView.getTag() == null) {
            convertView.setTag(new Object[] {carName.getTextColors(), sharedWith.getTextColors(), accessLevel.getTextColors(), carPic.getDrawable()});
        }

        carName.setText(dataModel.get(position).getCarName());
        if(value == 1) {
            // Value 1 names the renter and value 2 names the owner; any other value leaves
            // whatever label the recycled view had.
            sharedWith.setText("Shared with " + dataModel.get(position).getRenterName());
        } else if(value == 2) {
            sharedWith.setText("Shared By" + " " +dataModel.get(position).getOwnerName());
        }
        // Appends " Level" to the string that HelperMethods returns for the model's int access
        // level.
        accessLevel.setText(HelperMethods.convertIntAccessLevelToString(dataModel.get(position).getAccessLevel()) + " Level");

        TimeUtil timeUtil = new TimeUtil();
        int currentTimeVsEndTime = 0;
        // With an unknown current time (null or "0"), the comparison stays 0 and the layout's
        // styling is applied.
        if(MobokeyApplication.currentTime != null && !MobokeyApplication.currentTime.equals("0")) {
            currentTimeVsEndTime = timeUtil.compareTimeStamps(MobokeyApplication.currentTime, dataModel.get(position).getEndTime());
        }
        // Only a negative end comparison sets grey text and the expire icon. Otherwise the layout's
        // colours and image, saved when the view was first made, are restored.
        if(currentTimeVsEndTime < 0) {
            carName.setTextColor(context.getResources().getColor(R.color.coolBlackPress));
            sharedWith.setTextColor(context.getResources().getColor(R.color.coolBlackPress));
            carPic.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_car_expire));
            accessLevel.setTextColor(context.getResources().getColor(R.color.coolBlackPress));
        } else {
            // The casts depend on the order stored in the tag, so the two places must change
            // together.
            Object[] defaults = (Object[]) convertView.getTag();
            carName.setTextColor((ColorStateList) defaults[0]);
            sharedWith.setTextColor((ColorStateList) defaults[1]);
            accessLevel.setTextColor((ColorStateList) defaults[2]);
            carPic.setImageDrawable((Drawable) defaults[3]);
        }

        return convertView;
    }
}
