package com.elsatec.mobokey.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.application.MobokeyApplication;
import com.elsatec.mobokey.fragments.SharedByMe;
import com.elsatec.mobokey.fragments.SharedWithMe;

/**
 * Shows one car-sharing list under a toolbar with the notification bell. The String extra
 * "selectedFragment" picks it, numbered as the My Cars tabs: "1" the cars shared by the user,
 * "2" the cars shared with the user.
 */
public class CarSharing extends AppCompatActivity {

    @BindView(R.id.tv_notify_item_counter)
    TextView tvNotifyCount;
    @BindView(R.id.img_notify)
    ImageView notify_Iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_sharing);
        ButterKnife.bind(this);
        MobokeyApplication.setStatusNavigationBar(this);

        if (savedInstanceState == null) {
            Fragment fragment;
            if ("2".equals(getIntent().getStringExtra("selectedFragment"))) {
                fragment = new SharedWithMe();
            } else {
                fragment = new SharedByMe();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    /**
     * The unread count is shown on the bell, and hidden when there is none. NotificationHandler
     * resets it, so it is read again on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MobokeyApplication.notificationCount > 0) {
            tvNotifyCount.setText(String.valueOf(MobokeyApplication.notificationCount));
            tvNotifyCount.setVisibility(View.VISIBLE);
        } else {
            tvNotifyCount.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.img_notify)
    void notificationClick() {
        startActivity(new Intent(this, NotificationHandler.class));
    }
}
