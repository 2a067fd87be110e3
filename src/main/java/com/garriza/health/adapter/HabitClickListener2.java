/*
 * Opens the habit home page for the tapped row, passing the habit's id and name as extras. It does
 * so only while the module page's dayOffset is 0; on any other day a tap does nothing.
 */
package com.garriza.health.adapter;

import android.content.Intent;
import android.view.View;

import com.garriza.health.ModuleHabitHomePageActivity;
import com.garriza.health.habit.HabitHomePageActivity;
import com.garriza.healthSDK.network.model.GetUserHabitListAck;

class HabitClickListener2 implements View.OnClickListener {
    final int position;
    final HabitListAdapter adapter;

    HabitClickListener2(HabitListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position was fixed when getView bound the row, so it indexes the adapter's current
        // habits list.
        if (ModuleHabitHomePageActivity.getInstance().dayOffset == 0) {
            Intent intent = new Intent(adapter.context, HabitHomePageActivity.class);
            GetUserHabitListAck.UserHabitListData habit = adapter.getHabit(position);
            intent.putExtra("extra_habit_id", habit.getHabitId());
            intent.putExtra("title", habit.getHabitName());
            adapter.context.startActivity(intent);
        }
    }
}
