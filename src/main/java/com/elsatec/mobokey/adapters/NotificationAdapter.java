/*
 * Backs a ListView with the caller's list of strings, held by reference. Each row is parsed as
 * HTML when it is shown, and the row's position is its id.
 */
package com.elsatec.mobokey.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsatec.mobokey.R;

import java.util.List;

/**
 * ListView adapter for the notification rows. Each row is an HTML string (<b>, <br />), shown
 * formatted.
 */
public class NotificationAdapter extends BaseAdapter {
    private Context context;
    private List<String> notificationList;

    public NotificationAdapter(Context context, List<String> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
    }

    @Override
    public int getCount() {
        return notificationList.size();
    }

    @Override
    public Object getItem(int position) {
        return notificationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_tv_notification, viewGroup, false);
        }
        TextView tvNotification = view.findViewById(R.id.tv_notification);
        // The markup is parsed again each time a row is bound, because nothing caches the result.
        String row = notificationList.get(position);
        // The flag-taking fromHtml exists from API 24. Legacy mode keeps the older parsing, so
        // rows look the same on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvNotification.setText(Html.fromHtml(row, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvNotification.setText(Html.fromHtml(row));
        }
        return view;
    }
}
