/*
 * Posts a notification with a custom RemoteViews layout that shows one message and opens
 * HomePageActivity when tapped. build and buildForAlarm run the same three steps (pending intent,
 * content view, then buildNotification) and differ only in the id passed to notify: the caller's
 * notificationType or the alarm's clockId. Posting again with an id that is already showing
 * replaces that notification instead of adding one.
 */
package com.garriza.health.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.garriza.health.HomePageActivity;
import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetHabitsAck;

/**
 * NewApi is suppressed because the channel classes are only used behind the SDK_INT check in
 * buildNotification.
 */
@SuppressLint("NewApi")
public class MyNotification
{
    private static final String CHANNEL_ID = "general";

    private Context mContext;

    private NotificationManager mNotificationManager;

    /**
     * Both this and mNotification are replaced on every post; only the context and the manager
     * last between calls.
     */
    private Notification.Builder mNotificationBuilder;

    private Notification mNotification;

    public MyNotification(Context c)
    {
        mContext = c;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void build(int notificationType, String message)
    {
        Class<? extends Activity> activityToManage = HomePageActivity.class;
        PendingIntent pendingIntent = setupPendingIntent(activityToManage);

        RemoteViews mContentView;
        mContentView = setupContentView(notificationType,R.layout.notification_custom_layout, message);

        buildNotification(notificationType,mContentView, pendingIntent);
    }

	/**
	 * clockInfo must not be null; its clockId becomes the notification id, so each alarm has its
	 * own slot and a repeat of the same alarm replaces it.
	 */
	public void buildForAlarm(String message, GetHabitsAck.ClockInfo clockInfo)
    {
        Class<? extends Activity> activityToManage = HomePageActivity.class;
        PendingIntent pendingIntent = setupPendingIntent(activityToManage);

        RemoteViews mContentView;
        mContentView = setupContentView(clockInfo.clockId, R.layout.notification_custom_layout, message);

        buildNotification(clockInfo.clockId,mContentView, pendingIntent);
	}

    private void buildNotification(int notificationType,RemoteViews mContentView, PendingIntent pendingIntent)
    {
        // From Android 8.0 a notification must name a channel, so the "general" channel is
        // registered on every post; registering the same id again is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
            mNotificationBuilder = new Notification.Builder(mContext, CHANNEL_ID);
        }
        else
        {
            mNotificationBuilder = new Notification.Builder(mContext);
        }
        mNotificationBuilder.setSmallIcon(R.drawable.app_icon);
        // DEFAULT_ALL turns on the default sound, vibration and lights, and auto-cancel removes
        // the notification when it is tapped.
        mNotificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        mNotificationBuilder.setContent(mContentView);
        mNotificationBuilder.setContentIntent(pendingIntent);
        mNotificationBuilder.setAutoCancel(true);

        mNotification = mNotificationBuilder.build();

        mNotificationManager.notify(notificationType, mNotification);
    }

    private PendingIntent setupPendingIntent(Class<? extends Activity> activityToManage)
    {
        Intent resultIntent = new Intent(mContext, activityToManage);
        // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK discards
        // the existing task so a tap opens a fresh HomePageActivity.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code is always 1, so all notifications share one PendingIntent.
        // UPDATE_CURRENT refreshes it.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return resultPendingIntent;
    }


    /**
     * Only the message text is set, so the layout must contain a TextView with id message_content.
     */
    private RemoteViews setupContentView(int notifyType, int layoutType, String content)
    {
        RemoteViews mContentView;
        mContentView = new RemoteViews(
                mContext.getPackageName(),
                layoutType
        );

        mContentView.setTextViewText(R.id.message_content, content);
        return mContentView;
    }
}
