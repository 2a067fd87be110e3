/*
 * Callbacks for app-wide events that AppReceiver relays from broadcasts. The base activities
 * implement every method with empty or logging defaults, so a screen overrides only the events it
 * needs.
 */
package com.garriza.health.common.app;

import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.util2.MeasureResult;

public interface AppEventListener {

    void onLogin();

    void onHabitUpdated();

    void onUserInfoChanged();

    void onLogout();

    void onBandHomeRefresh();

    void onVertebraHomeUpdated();

    void onBandConnected();

    void onBandDisconnected();

    void onTimeService();

    void onMomentSending();

    void onRefreshConnect();

    void onMomentUpdated(MeasureResult momentInfo);

    void onBandUnbound();

    /**
     * mealType and operateType arrive as 0 when the broadcast lacks them.
     */
    void onMealCompleted(int mealType, int operateType, String imageUrl);

    void onSeniorPlanUpdated(boolean hasSubScheme);

    void onHabitAlarmUpdated(GetHabitsAck.ClockInfo clockInfo, boolean isAdd);

    void onHabitSubscribed();
}
