/*
 * Drives the create-habit list with three kinds of rows: one header showing the habit name and
 * holding the description field, one row per alarm, and a closing add row. Position 0 maps to the
 * header and the last position to the add row; the positions between map to clockInfos at position
 * minus one. Callers swap data in through setHabitInfo and setClockInfos, which refresh the whole
 * list. They read the typed description back through getHabitDescription. The adapter keeps the
 * header and add-row holders it creates so it can reach their views outside binding.
 */
package com.garriza.health.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.activity.listener.AlarmDeleteListener;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.habit.CreateHabitActivity;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateHabitAlarmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private LayoutInflater inflater;
  /**
   * Used to format the alarm time and subscription strings.
   */
  CreateHabitActivity activity;
  /**
   * Starts as an empty NewHabitInfo, so bindHeader has an object to read before setHabitInfo is
   * called.
   */
  private SaveHabitWithAlarmsArg.NewHabitInfo habitInfo = new SaveHabitWithAlarmsArg.NewHabitInfo();
  /**
   * Starts empty, which gives a list of two rows: the header and the add row.
   */
  private List<GetHabitsAck.ClockInfo> clockInfos = new ArrayList<GetHabitsAck.ClockInfo>();
  /**
   * Both listeners are captured when an alarm holder is created, so setting them later does not
   * reach holders that already exist.
   */
  private ItemClickListener itemClickListener;
  private AlarmDeleteListener itemLongClickListener;
  /**
   * Kept from onCreateViewHolder; getHabitDescription reads its EditText and fails if the header
   * has not been created yet.
   */
  private HabitHeaderViewHolder headerHolder;
  /**
   * Kept so setClockInfos can rebind the tips visibility on the existing add row.
   */
  private HabitAddViewHolder footerHolder;

  public CreateHabitAlarmAdapter(CreateHabitActivity activity) {
    this.inflater = LayoutInflater.from(activity);
    this.activity = activity;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof HabitHeaderViewHolder) {
      bindHeader((HabitHeaderViewHolder) holder);
    } else if (holder instanceof HabitAddViewHolder) {
      bindFooter((HabitAddViewHolder) holder);
    } else if (holder instanceof AlarmItemViewHolder) {
      // first item is header so we use position-1
      bindAlarmItem((AlarmItemViewHolder) holder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 0 is the header, 2 is the add row and any other value is an alarm row, matching
    // getItemViewType.
    if (viewType == 0) {
      View headerView = inflater.inflate(R.layout.layout_create_habit_header, parent, false);
      this.headerHolder = new HabitHeaderViewHolder(headerView);
      return this.headerHolder;
    } else if (2 == viewType) {
      View addView = inflater.inflate(R.layout.layout_create_habit_footer, parent, false);
      footerHolder = new FooterViewHolder(addView);
      return footerHolder;
    } else {
      View alarmView = inflater.inflate(R.layout.item_habit_alarm, parent, false);
      // Each alarm holder gets the listeners as they are at this moment.
      return new AlarmItemViewHolder(alarmView, itemClickListener, itemLongClickListener);
    }
  }

  @Override
  public int getItemViewType(final int position) {
    // Example with three alarms: getItemCount is 5, position 0 is the header, position 4 is the
    // add row and positions 1 to 3 are alarms.
    if (position == 0) {
      return 0;
    } else if (position == getItemCount() - 1) {
      return 2;
    }

    return 1;
  }

  @Override
  public int getItemCount() {
    // Two extra rows surround the alarms: the header before them and the add row after.
    return this.getClockCount() + 2;
  }

  public void setOnItemClickListener(ItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public void setOnItemLongClickListener(AlarmDeleteListener listener) {
    this.itemLongClickListener = listener;
  }

  private void bindAlarmItem(AlarmItemViewHolder holder, final int position) {
    // Subtracting one skips the header, so adapter position 1 reads clockInfos index 0.
    GetHabitsAck.ClockInfo clockInfo = clockInfos.get(position-1);

    // A null entry leaves the recycled holder showing whatever it displayed before.
    if (clockInfo == null) {
      return;
    }

    // Hour and minute are padded to two digits before formatting, so 7 and 5 become 07 and 05.
    holder.alarmTime.setText(activity.getString(R.string.text_habit_alarm_time,
            StringUtils.padTwoDigits(clockInfo.hour),
            StringUtils.padTwoDigits(clockInfo.minute)));
    holder.alarmCycle.setText(DateUtils.describeRepeat(clockInfo.weeks));
    int alarmStatus = R.drawable.habit_switch_off;
    // Only status 1 shows the on image; any other value shows off.
    if (1 == clockInfo.status) {
      alarmStatus = R.drawable.habit_switch_on;
    }
    holder.alarmSwitch.setImageResource(alarmStatus);

    // A new listener is set on each bind so the switch acts on the alarm this recycled holder
    // currently shows.
    holder.alarmSwitch.setOnClickListener(new AlarmActionClickListener(this, holder, clockInfo));
  }

  /**
   * Flips the status in place on the shared ClockInfo and updates only this holder's image,
   * without notifying the adapter. Status 0 becomes 1 and any other value becomes 0. A status of
   * 2, for example, shows off and toggles to 0, which is still off.
   */
  void toggleAlarmSwitch(final AlarmItemViewHolder holder, final GetHabitsAck.ClockInfo clockInfo) {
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

  public void bindFooter(HabitAddViewHolder holder) {
    // The tips show only while there are no alarms; one or more alarms hide them.
    int tipsVisibility = 0 == getClockCount() ? View.VISIBLE : View.GONE;
    holder.tipsView.setVisibility(tipsVisibility);
    holder.addButton.setOnClickListener(new AddAlarmClickListener(this));
  }

  public void setHabitInfo(final SaveHabitWithAlarmsArg.NewHabitInfo habitInfo) {
    // A null argument is ignored and the current info stays.
    if (habitInfo != null) {
      this.habitInfo = habitInfo;
      this.notifyDataSetChanged();
    }
  }

  private void bindHeader(HabitHeaderViewHolder holder) {
    String name = habitInfo.getHabitName();
    // An empty name leaves the TextView's current text in place.
    if (!StringUtils.isEmpty(name)) {
      holder.habitName.setText(name);
    }
    int subscription = 0;

    holder.habitDescribeCount.setText(activity.getString(R.string.habit_subscription, subscription));
  }

  public void setClockInfos(final List<GetHabitsAck.ClockInfo> clockInfos) {
    // The caller's list object itself is kept, so later changes the caller makes to it appear on
    // the next bind.
    if (clockInfos != null) {
      this.clockInfos = clockInfos;

      // 第一次添加闹钟的时候显示提示
      if (footerHolder != null) {
        // Rebinding the add row directly updates the tips right away, alongside the full refresh
        // below.
        bindFooter(footerHolder);
      }

      this.notifyDataSetChanged();
    }
  }

  /**
   * Returns the trimmed text of the header's description field, or empty text unchanged. The
   * header holder must already exist.
   */
  public String getHabitDescription() {
    String value = headerHolder.habitDescription.getText().toString();
    return !StringUtils.isEmpty(value) ? value.trim() : value;
  }



  public int getClockCount() {
    // Counts alarms only, not the header or the add row.
    return clockInfos.size();
  }

  /**
   * Alarm row holder. ButterKnife fills its fields in the constructor, which also wires the row's
   * click and long press to the adapter's listeners; these are null if none were set before
   * creation.
   */
  static class AlarmItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_alarm_time)
    TextView alarmTime;
    @Bind(R.id.tv_alarm_cycle)
    TextView alarmCycle;
    @Bind(R.id.clock_switch)
    ImageView alarmSwitch;

    AlarmItemViewHolder(View itemView, final ItemClickListener itemClickListener, final AlarmDeleteListener itemLongClickListener) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(new AlarmItemClickListener(this, itemClickListener, itemView));
      itemView.setOnLongClickListener(new AlarmItemLongClickListener(this, itemLongClickListener, itemView));
    }
  }

  /** The add footer; HabitAddViewHolder binds it through its checked-in ViewBinder. */
  static class FooterViewHolder extends HabitAddViewHolder {
    /**
     * These bindings name the tips text and the add button of the add-row layout.
     */
    @Bind(R.id.tv_habit_alarm_tips)
    TextView tipsText;
    @Bind(R.id.btn_add_alarm)
    ImageView addAlarmBtn;

    FooterViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Header row holder; the EditText it binds is what getHabitDescription reads.
   */
  static class HabitHeaderViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_habit_icon)
    ImageView habitIcon;
    @Bind(R.id.tv_habit_name)
    TextView habitName;
    @Bind(R.id.tv_habit_describe)
    TextView habitDescribeCount;
    @Bind(R.id.et_habit_description)
    EditText habitDescription;


    HabitHeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
