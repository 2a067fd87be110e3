/*
 * Shows a habit's alarms in a list built on BaseRecyclerAdapter. Each row shows the padded alarm
 * time, the repeat description and an on or off switch image. A tap on the switch goes through
 * ClockInfoClickListener, and toggleAlarmSwitch flips that alarm's status in place and updates the
 * row's image.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.DateUtils;

public class HabitSettingsAdapter extends BaseRecyclerAdapter<GetHabitsAck.ClockInfo> {
  Context context;

  public HabitSettingsAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    // Inflates the same row layout as the create-habit alarm rows.
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_habit_alarm, parent, false);
    return new ItemViewHolder(itemView);
  }

  /**
   * 绑定习惯内容
   *
   * @param holder holder
   * @param position position
   * @param item item
   */
  @Override
  public void bindItem(RecyclerView.ViewHolder holder, int position, GetHabitsAck.ClockInfo item) {
    // Holders of any other type are left unbound.
    if (holder instanceof ItemViewHolder) {
      ItemViewHolder viewHolder = (ItemViewHolder) holder;

      bindClockItem(viewHolder, item);
    }
  }

  /**
   * 绑定闹钟内容
   *
   * @param holder ItemViewHolder
   * @param clockInfo 闹钟信息
   */
  public void bindClockItem(final ItemViewHolder holder, final GetHabitsAck.ClockInfo clockInfo) {
    // clockInfo must not be null, because its fields are read directly; hour 9 and minute 0 are
    // formatted as 09 and 00.
    holder.alarmTimeView.setText(context.getString(R.string.text_habit_alarm_time,
            StringUtils.padTwoDigits(clockInfo.hour),
            StringUtils.padTwoDigits(clockInfo.minute)));
    holder.alarmCycleView.setText(DateUtils.describeRepeat(clockInfo.weeks));
    int alarmStatus = R.drawable.habit_switch_off;
    // Only status 1 shows the on image; any other value shows off.
    if (1 == clockInfo.status) {
      alarmStatus = R.drawable.habit_switch_on;
    }
    holder.alarmSwitch.setImageResource(alarmStatus);

    // The listener is replaced on each bind so the switch acts on the alarm this holder now shows.
    holder.alarmSwitch.setOnClickListener(new ClockInfoClickListener(this, holder, clockInfo));
  }

  /**
   * Status 0 becomes 1 and any other value becomes 0, so a status of 2 shows off and toggles to 0,
   * still off. Only the ClockInfo object and this holder's image change; the adapter is not
   * notified.
   */
  public void toggleAlarmSwitch(final ItemViewHolder holder, final GetHabitsAck.ClockInfo clockInfo) {
    int alarmStatus;
    if (clockInfo.status == 0) {
      alarmStatus = R.drawable.habit_switch_on;
      clockInfo.status = 1;
    } else {
      alarmStatus = R.drawable.habit_switch_off;
      clockInfo.status = 0;
    }

    holder.alarmSwitch.setImageResource(alarmStatus);
  }

  /**
   * 子项布局
   */
  static class ItemViewHolder extends SimpleViewHolder {
    @Bind(R.id.tv_alarm_time)
    TextView alarmTimeView;
    @Bind(R.id.tv_alarm_cycle)
    TextView alarmCycleView;
    @Bind(R.id.clock_switch)
    ImageView alarmSwitch;

    /**
     * Binds the three views at creation so bindClockItem can use them on every bind.
     */
    public ItemViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
