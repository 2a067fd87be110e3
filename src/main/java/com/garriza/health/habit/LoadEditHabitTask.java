/*
 * Background load for EditHabitAlarmActivity: the loading indicator is shown on the UI thread, and
 * the habit is queried by id on a worker thread. Back on the UI thread, loading is hidden and the
 * habit is bound together with the activity's current clockInfo. A null result only hides loading.
 */
package com.garriza.health.habit;

import android.os.AsyncTask;

import com.garriza.healthSDK.database.HabitDao;
import com.garriza.healthSDK.network.model.GetHabitsAck;

/**
 * 编辑闹钟的线程加载数据
 */
class LoadEditHabitTask extends AsyncTask<Integer, Integer, GetHabitsAck.HabitInfo> {
    final EditHabitAlarmActivity activity;

    LoadEditHabitTask(EditHabitAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading("");
    }

    @Override
    protected GetHabitsAck.HabitInfo doInBackground(Integer... params) {
        // params[0] is the habit id, so execute must be given at least one Integer.
        return HabitDao.getInstance(activity).queryHabit(params[0]);

    }

    @Override
    protected void onPostExecute(GetHabitsAck.HabitInfo habitInfo) {
        activity.hideLoading();
        if (habitInfo != null) {
            activity.bindHabitAndClock(habitInfo, activity.clockInfo);
        }
    }
}
