/*
 * Opens this app's store page through a market details URI built from the package name. If no app
 * can handle that URI, it shows a toast, then dismisses the activity's comment dialog.
 */
package com.garriza.health.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garriza.health.AppContext;
import com.umeng.analytics.MobclickAgent;

class RateClickListener implements View.OnClickListener{

    final MainActivity activity;

    RateClickListener(final MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      MobclickAgent.onEvent(activity, "event_169");
      Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      try {
        activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        AppContext.getAppContext().showToast("尚未安装应用市场，无法评分");
      }

      // This runs after a successful launch and after the toast alike, so the dialog closes either
      // way.
      activity.commentDialog.dismiss();
    }
  }
