/*
 * Shows the user's habits in a ListView and handles deleting one. updateHabits posts a
 * HabitDataUpdater that swaps the list contents. getView binds each row through a HabitViewHolder2
 * and attaches per-position click and long-click listeners. A long press leads to
 * showDeleteDialog, whose confirm listener calls deleteHabit for the habit at selectedPosition.
 * The dialog, selectedPosition and habits are shared with those listener classes through package
 * access.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetDeleteHabitHistoryArg;
import com.garriza.healthSDK.network.model.GetUserHabitListAck;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HabitListAdapter extends BaseAdapter {

    List<GetUserHabitListAck.UserHabitListData> habits = new ArrayList<GetUserHabitListAck.UserHabitListData>();
    private LayoutInflater inflater;
    Context context;
    CommonDialog confirmDialog;
    /**
     * The row index of the habit whose delete dialog was opened last; DeleteConfirmListener reads
     * it when the delete is confirmed.
     */
    int selectedPosition;

    public HabitListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * The done state and the clock icon are set in both branches, so a recycled row does not keep
     * the previous habit's state.
     */
    private void bindHabit(HabitViewHolder2 holder, int position) {
        GetUserHabitListAck.UserHabitListData data = getHabit(position);
        holder.name.setText(data.getHabitName());
        holder.content.setText(data.getSubscribeNum() + "参与者");
        String url = "" + data.getHabitIconUrl();
        if (!StringUtils.isEmpty(url))
            ImageLoader.getInstance().displayImage(url, holder.avatar, AppContext.habitIconOptions, null);
        if (data.isFlag()) {
            holder.time.setText(context.getString(R.string.habit_has_done));
            holder.layout.setBackgroundResource(R.drawable.hadone_bg);
        } else {
            holder.layout.setBackgroundResource(R.drawable.item_bg);
            holder.time.setText("");
        }
        // Only a hasClock of exactly 1 shows the clock icon; any other value hides it.
        if (data.getHasClock() == 1)
            holder.image.setVisibility(View.VISIBLE);
        else
            holder.image.setVisibility(View.GONE);
    }

    /**
     * The dialog is built lazily on first use and then reused, with only its message replaced.
     * Both listeners are reattached on each call. The confirm listener reads selectedPosition when
     * clicked rather than capturing the index.
     */
    final void showDeleteDialog(int i) {
        selectedPosition = i;
        // Combines the habit name with fixed escaped characters to form the end of the dialog
        // message.
        String habitName = "\u201c" + getHabit(selectedPosition).getHabitName() + "\u201d\u5417?";
        if (confirmDialog == null)
            confirmDialog = new CommonDialog(context, R.string.confirm_to_delete, context.getString(R.string.dialog_content) + habitName, R.string.cancel, R.string.ok);
        else
            confirmDialog.setMessage(context.getString(R.string.dialog_content) + habitName);
        confirmDialog.setSingleButtonListener(new DeleteConfirmListener(this));
        confirmDialog.setRightButtonListener(new DeleteCancelListener(this));
        confirmDialog.show();
    }

    /**
     * Without a network connection it only shows a toast and returns, so no request is sent.
     * Otherwise the delete goes through the SDK API, and HabitDeleteCallback receives the reply.
     */
    final void deleteHabit(int habitId) {
        if (!AppContext.getInstance().isNetworkAvailable()) {
            Toast.makeText(context, context.getString(R.string.network_not_available), Toast.LENGTH_LONG).show();
            return;
        }
        GetDeleteHabitHistoryArg arg = new GetDeleteHabitHistoryArg();
        arg.setHabitId(habitId);
        Logger.beginInfo().p(" deleteHabitHistory data ").end();
        BaseApp.getService().getApi().deleteHabitHistory(arg, new HabitDeleteCallback(this));
    }

    public GetUserHabitListAck.UserHabitListData getHabit(int position) {
        return habits.get(position);
    }

    public void clear() {
        habits.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list is only logged, which leaves the current rows unchanged. Otherwise the swap runs
     * through the handler from getMainHandler, so the list change and the refresh happen on that
     * handler's thread.
     */
    public void updateHabits(List<GetUserHabitListAck.UserHabitListData> data) {
        if (data == null)
            Logger.beginInfo().p("mData data is Null").end();
        else
            BaseApp.getInstance().getMainHandler().post(new HabitDataUpdater(this, data));
    }

    @Override
    public int getCount() {
        return habits == null ? 0 : habits.size();
    }

    @Override
    public Object getItem(int position) {
        return getHabit(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HabitViewHolder2 holder;
        // View-holder reuse: a new row is inflated and its children looked up once, then the
        // holder rides in the view's tag for recycled calls.
        if (convertView == null) {
            holder = new HabitViewHolder2();
            convertView = inflater.inflate(R.layout.layout_habit_homepage_item, null);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.habit_relative);
            holder.time = (TextView) convertView.findViewById(R.id.item_state_txt);
            holder.name = (TextView) convertView.findViewById(R.id.item_title_txt);
            holder.content = (TextView) convertView.findViewById(R.id.item_enjoynum_txt);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_img);
            holder.image = (ImageView) convertView.findViewById(R.id.item_clock_icon);
            convertView.setTag(holder);
        } else {
            holder = (HabitViewHolder2) convertView.getTag();
        }
        bindHabit(holder, position);
        // Listeners are rebuilt on every bind because a recycled row may now show a different
        // position.
        holder.layout.setOnLongClickListener(new HabitLongClickListener2(this, position));
        holder.layout.setOnClickListener(new HabitClickListener2(this, position));
        return convertView;
    }
}
