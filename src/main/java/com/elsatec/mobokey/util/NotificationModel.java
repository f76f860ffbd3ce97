/*
 * Builds and posts one high-priority notification whose tap reopens the Main activity, and
 * separately registers a second notification channel. createNotification fetches the
 * NotificationManager on first use and keeps it. On API 26 and above it first registers the
 * channel named by the id field, then builds against that channel. It posts under a fixed id, so
 * each call replaces a notification still showing instead of adding another.
 * createNotificationChannel uses none of the fields and works from its own context argument.
 */
package com.elsatec.mobokey.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.activities.Main;

public class NotificationModel {
    Context context;
    NotificationManager notifManager;
    NotificationCompat.Builder builder;
    Intent intent;
    private PendingIntent pendingIntent;
    final int NOTIFY_ID = 1002; // ID of notification
    String name,id,description;
    /**
     * Sets the channel id, its user-visible name and its description. The manager stays null until
     * createNotification needs it.
     */
    public NotificationModel(Context context){
        this.context = context;
        notifManager = null;
        name = "MoboKey";
        id = "Elsatec";
        description = "elsatec_mobokey_channel";
    }

    public void createNotification(String title, String message) {
        // The manager is looked up once and then cached in the field for every later call.
        if (notifManager == null) {
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Channels exist only from API 26. There a builder must name a registered channel id, so
        // the channel is created before the builder. Re-creating a channel with an existing id
        // updates only its name and description, not its vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(id,name, NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            notificationChannel.setDescription(description);
            notificationChannel.enableVibration(true);
            // Values alternate off and on durations in milliseconds, starting with off. This waits
            // 100 ms, vibrates 200 ms, pauses 300 ms, and so on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notifManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context, id);
            intent = new Intent(context, Main.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing Main instance forward and hands it the
            // intent, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with an equal intent yields the same PendingIntent on every call.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_notifications) // required
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notifications))
                    .setContentText(message) // required
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Below API 26 there is no channel, so the heads-up behaviour comes from
            // setPriority(PRIORITY_MAX) at the end of this chain.
            builder = new NotificationCompat.Builder(context);
            intent = new Intent(context, Main.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            builder.setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_notifications) // required
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notifications))
                    .setContentText(message) // required
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_MAX);
        }
        Notification notification = builder.build();
        // NOTIFY_ID is reused for every post, so the newest title and message replace the previous
        // ones.
        notifManager.notify(NOTIFY_ID, notification);
    }

    /**
     * Creates a channel with the fixed id "com.elsatec.mobokey", separate from the "Elsatec"
     * channel above. Returns that id on API 26+ and null on older versions.
     */
    public String createNotificationChannel(Context context,String channelName, String description) {
        // NotificationChannels are required for Notifications on O (API 26) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id of the channel.
            String CHANNEL_ID = "com.elsatec.mobokey";
            // The user-visible name of the channel.
            CharSequence name = "MoboKey";
            // The user-visible description of the channel.
            String Description = "MoboKey Alert";
            // HIGH importance lets notifications on this channel make sound and appear as
            // heads-up.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Configure the notification channel.
            mChannel.setDescription(Description);
            mChannel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
            // Callers can pass this id to a NotificationCompat.Builder. On older versions they get
            // null and must handle it.
            return CHANNEL_ID;
        } else {
            return null;
        }
    }
}
