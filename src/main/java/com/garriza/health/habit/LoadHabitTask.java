/*
 * Background load for AddHabitAlarmActivity: loading is shown on the UI thread and the habit is
 * queried by id on a worker thread. Back on the UI thread, loading is hidden and a found habit is
 * passed to bindHabitInfo, while a null result changes nothing else.
 */
package com.garriza.health.habit;

import android.os.AsyncTask;

import com.garriza.healthSDK.database.HabitDao;
import com.garriza.healthSDK.network.model.GetHabitsAck;

/**
 * 另开线程读取习惯数据
 */
class LoadHabitTask extends AsyncTask<Integer, Integer, GetHabitsAck.HabitInfo> {
    final AddHabitAlarmActivity activity;

    LoadHabitTask(AddHabitAlarmActivity activity) {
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
            activity.bindHabitInfo(habitInfo);
        }
    }
}
