/*
 * Deletes a habit from the grid on tap. It records an analytics event, asks the adapter to delete
 * the habit by its id, then removes that entry from the adapter's list and refreshes the grid.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
* Description: GridAdapter当中的按钮点击删除习惯的监听器
*/
class HabitDeleteClickListener implements View.OnClickListener {

    final HabitGridAdapter adapter;
    final int position;

    HabitDeleteClickListener(HabitGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.context, "click_105");
        // A position past the end of the list, or a null entry, makes the tap do nothing beyond
        // recording the analytics event.
        if (position < adapter.habits.size()
                && adapter.habits.get(position) != null) {
            int id = adapter.habits.get(position).getHabitId();
            adapter.deleteHabit(id);

            adapter.habits.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
