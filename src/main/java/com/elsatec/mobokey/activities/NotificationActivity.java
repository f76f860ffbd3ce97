package com.elsatec.mobokey.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of the firmware update notification. When the app is not running (this activity is the
 * root of its task), it opens the firmware update screen; either way it then closes.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent intent = new Intent(this, DfuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
        }
        finish();
    }
}
