/*
 * Routes a push notification tap to a screen without showing any UI of its own. In onCreate it
 * drops the tap while the heart-rate monitor screen is current. If MainActivity isn't in the
 * activity stack, it finishes everything and relaunches the app at WelcomeActivity as a launcher
 * would. Otherwise it brings the existing MainActivity forward with a forced refresh, and then
 * finishes itself.
 */
package com.garriza.health;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.garriza.health.activity.MainActivity;
import com.garriza.health.ble.HeartRateMonitorActivity;
import com.garriza.health.common.ActivityStack;
import com.lorrivex.mtk.log.Logger;

public class PushReceiverActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Leaves the monitor screen in front untouched, with no navigation at all.
        if (ActivityStack.getInstance().getCurrentActivity() != null
                && ActivityStack.getInstance().getCurrentActivity() instanceof HeartRateMonitorActivity) {
            finish();
            return;
        }

            if (!ActivityStack.getInstance().hasActivity(MainActivity.class)) {
                Logger.beginInfo().append("Start new from push notice ").end();
                ActivityStack.getInstance().finishAllActivities(null);
                ComponentName componentName = new ComponentName(
                        AppContext.getInstance(),
                        WelcomeActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
            } else {
                Logger.beginInfo().append("Start  from push notice ").end();
                Intent intent = new Intent(PushReceiverActivity.this, 
                        MainActivity.class);
                // REORDER_TO_FRONT moves the existing MainActivity up, and compulsiveRefresh asks
                // it to reload.
                intent.putExtra("compulsiveRefresh", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        finish();
    }
}
