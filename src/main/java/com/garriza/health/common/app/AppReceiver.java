/*
 * Turns app broadcasts into direct calls on the open screens. actionFilter lists the actions to
 * register for. onReceive matches the action string and walks two static sets in turn: listeners,
 * which the base activities join in onCreate and leave in onDestroy, and CALLBACK, which holds the
 * older Notify screens. A Notify whose isDiscard returns true is skipped for that event. Several
 * events reach only listeners. Logout and server-address changes clear the stored user before
 * anyone is told.
 */
package com.garriza.health.common.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.util2.MeasureResult;

import java.util.HashSet;
import java.util.Set;

public class AppReceiver extends BroadcastReceiver {

    /**
     * Built once when the class loads, so every registration shares this one filter.
     */
    public static final IntentFilter actionFilter = buildActionFilter();
    /**
     * Static and shared across the process. A HashSet holds each listener once and calls them in
     * no set order. Listeners must not add or remove entries from inside a callback, because the
     * loops iterate the set directly and HashSet iteration throws ConcurrentModificationException
     * on such changes.
     */
    public static final Set<AppEventListener> listeners = new HashSet<AppEventListener>();
    /** Screens of the older generation (com.garriza.health.BaseActivity) listening for app events. */
    public static final Set<Notify> CALLBACK = new HashSet<Notify>();

    /** App events as the older screens receive them. */
    public interface Notify {
        void onUserLogin();

        void onUserLogOut();

        void onUserInfoChange();

        void onMomentUpdated(boolean succeed);

        void onHabitUpdated();

        void onVertebraHomeUpdated();

        void onBandConnected();

        void onBandDisConnected();

        void onBandConnectionStatus();

        /** True while the screen is paused: it skips the event. */
        boolean isDiscard();

        void onUnbindBandSucceed();

        void onBandRefresh();
    }

    /**
     * These strings must match the ones onReceive compares; an action left out here never reaches
     * onReceive through a registration that uses this filter.
     */
    private static IntentFilter buildActionFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garriza.health.logined");
        filter.addAction("com.garriza.health.logout");
        filter.addAction("com.garriza.health.userinfo");
        filter.addAction("com.garriza.health.serverIpChange");
        filter.addAction("com.garriza.health.updateHabit");
        filter.addAction("com.garriza.health.updateMoment");
        filter.addAction("com.garriza.health.sendingMoment");
        filter.addAction("com.garriza.health.updateVertebraHome");
        filter.addAction("com.garriza.health.unbindBandSucceed");
        filter.addAction("com.garriza.health.refreshConnect");
        filter.addAction("com.WRISTBAND_CONNECT");
        filter.addAction("com.WRISTBAND_DISCONNECT");
        filter.addAction("COM.ACTION.TIMESERVICE");
        filter.addAction("com.garriza.ble.bandhomerefresh");
        filter.addAction("com.garriza.MEALSCOMPLETED");
        filter.addAction("com.garriza.health.updateSeniorPlan");
        filter.addAction("com.garriza.health.upateHabitAlarm");
        filter.addAction("com.garriza.health.subscribedHabit");

        return filter;
    }

    /**
     * Sets the user id to 0 and clears the saved user info before notifying, so every listener
     * already sees the logged-out state.
     */
    private void handleLogout() {
        LoginManager.getInstance().getUserInfo().setUserId(0);
        AppPrefs.getInstance().clearUserInfo();
        for (AppEventListener listener : listeners)
            listener.onLogout();
        for (Notify notify : CALLBACK)
            if (!notify.isDiscard()) notify.onUserLogOut();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action matches no branch, because each equals is called on the string constant.
        String action = intent.getAction();
        if ("com.garriza.health.logout".equals(action)) {
            handleLogout();
        } else if ("com.garriza.health.logined".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onLogin();
            for (Notify notify : CALLBACK)
                if (!notify.isDiscard()) notify.onUserLogin();
        } else if ("com.garriza.health.userinfo".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onUserInfoChanged();
            for (Notify notify : CALLBACK)
                if (!notify.isDiscard()) notify.onUserInfoChange();
        } else if ("com.garriza.health.updateHabit".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onHabitUpdated();
            for (Notify notify : CALLBACK)
                if (!notify.isDiscard()) notify.onHabitUpdated();
        } else if ("com.garriza.health.updateMoment".equals(action)) {
            // getSerializableExtra returns null when momentInfo is absent, so listeners must
            // accept a null result.
            for (AppEventListener listener : listeners)
                listener.onMomentUpdated((MeasureResult) intent.getSerializableExtra("momentInfo"));
        } else if ("com.garriza.health.sendingMoment".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onMomentSending();
        } else if ("com.garriza.health.updateVertebraHome".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onVertebraHomeUpdated();
            for (Notify notify : CALLBACK)
                if (!notify.isDiscard()) notify.onVertebraHomeUpdated();
        } else if ("com.WRISTBAND_CONNECT".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onBandConnected();
            for (Notify notify : CALLBACK)
                if (!notify.isDiscard()) notify.onBandConnected();
        } else if ("com.WRISTBAND_DISCONNECT".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onBandDisconnected();
            for (Notify notify : CALLBACK)
                if (!notify.isDiscard()) notify.onBandDisConnected();
        } else if ("COM.ACTION.TIMESERVICE".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onTimeService();
        } else if ("com.garriza.health.unbindBandSucceed".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onBandUnbound();
            for (Notify notify : CALLBACK)
                if (!notify.isDiscard()) notify.onUnbindBandSucceed();
        } else if ("com.garriza.health.refreshConnect".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onRefreshConnect();
        } else if ("com.garriza.MEALSCOMPLETED".equals(action)) {
            // Missing meal extras read as 0, and a missing imageUrl reads as null.
            for (AppEventListener listener : listeners)
                listener.onMealCompleted(intent.getIntExtra("mealType", 0), intent.getIntExtra("operateType", 0), intent.getStringExtra("imageUrl"));
        } else if ("com.garriza.health.updateSeniorPlan".equals(action)) {
            for (AppEventListener listener : listeners) {
                // Reads as false when the extra is missing.
                listener.onSeniorPlanUpdated(intent.getBooleanExtra("extra_broadcast_has_sub_scheme", false));
            }
        } else if ("com.garriza.health.pushmessage".equals(action)) {
            AppContext.getInstance().startActivity(new Intent("com.garriza.health.MAIN"));
        } else if ("com.garriza.health.serverIpChange".equals(action)) {
            // Shows the toast first, then logs out the same way the logout broadcast does.
            AppContext.getInstance().showToastRes(R.string.server_ip_change);
            handleLogout();
        } else if ("com.garriza.ble.bandhomerefresh".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onBandHomeRefresh();
        } else if ("com.garriza.health.upateHabitAlarm".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onHabitAlarmUpdated((GetHabitsAck.ClockInfo) intent.getSerializableExtra("clockInfo"), intent.getBooleanExtra("isNew", true));
        } else if ("com.garriza.health.subscribedHabit".equals(action)) {
            for (AppEventListener listener : listeners)
                listener.onHabitSubscribed();
        }
    }
}
