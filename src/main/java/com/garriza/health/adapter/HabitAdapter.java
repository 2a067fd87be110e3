/*
 * Backs a list of the user's habits, with each row showing an icon, name, day count and sign
 * marker, and handles deleting a habit's history. getView attaches fresh click and long-click
 * listener objects on every bind. showDeleteConfirmDialog builds or reuses a single confirmation
 * dialog for a given position. deleteHabitHistory sends the delete request and hands this adapter
 * and the row position to its callback. The list starts empty and is replaced as a whole by
 * setHabits.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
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

@SuppressLint("NewApi")
public class HabitAdapter extends BaseAdapter {

    ArrayList<GetUserHabitListAck.UserHabitListData> habits = new ArrayList<GetUserHabitListAck.UserHabitListData>();
    Context context;
    private LayoutInflater inflater;
    CommonDialog deleteDialog;
    /**
     * Created in the constructor, so it is bound to the Looper of whichever thread builds the
     * adapter.
     */
    Handler handler;

    public HabitAdapter(Context context) {
        this.context = context;
        this.habits = new ArrayList<GetUserHabitListAck.UserHabitListData>();
        inflater = LayoutInflater.from(this.context);
        handler = new Handler();
    }

    /**
     * Checks connectivity first and returns after a long toast when offline, so no request is
     * sent. The position plays no part in the request itself; it is only passed to
     * DeleteHabitCallback along with this adapter.
     */
    final void deleteHabitHistory(final int position, int habitId) {
        if (!AppContext.getInstance().isNetworkAvailable()) {
            Toast.makeText(this.context, context.getString(R.string.network_not_available),
                    Toast.LENGTH_LONG).show();
            return;
        }

        GetDeleteHabitHistoryArg arg = new GetDeleteHabitHistoryArg();
        arg.setHabitId(habitId);
        Logger.beginInfo().p(" deleteHabitHistory data ").end();

        BaseApp.getService().getApi()
                .deleteHabitHistory(arg, new DeleteHabitCallback(this, position));

    }

    /**
     * The dialog is built on first use and reused afterwards. Later calls only swap in a new
     * message and replace both button listeners, so listeners tied to an earlier position do not
     * linger. The message is dialog_content followed by the habit name in curly quotes and a
     * question suffix.
     */
    final void showDeleteConfirmDialog(final int position) {
        String category = getHabit(position).getHabitName();
        String message = "“" + category + "”吗?";
        if (deleteDialog == null) {
            deleteDialog = new CommonDialog(context, R.string.confirm_to_delete,
                    context.getString(R.string.dialog_content) + message,
                    R.string.cancel, R.string.ok);

        } else {
            deleteDialog.setMessage(context.getString(R.string.dialog_content)
                    + message);
        }

        deleteDialog.setSingleButtonListener(new ConfirmDeleteListener(this, position));

        deleteDialog.setRightButtonListener(new CancelDeleteListener(this));

        deleteDialog.show();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside the current list.
     */
    public GetUserHabitListAck.UserHabitListData getHabit(int position) {
        return habits.get(position);
    }

    /**
     * Keeps the given list object itself and does not call notifyDataSetChanged, so the caller
     * must trigger a refresh after swapping lists.
     */
    public void setHabits(
            ArrayList<GetUserHabitListAck.UserHabitListData> habits) {
        this.habits = habits;
    }

    @Override
    public int getCount() {
        return habits.size();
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
        View view;
        HabitViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new HabitViewHolder();
            convertView = inflater.inflate(R.layout.home_habit_layout, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.habit_iv);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            viewHolder.dayView = (TextView) convertView.findViewById(R.id.day_tv);
            viewHolder.signView = (TextView) convertView.findViewById(R.id.sign_tv);
            viewHolder.rippleView = (RippleView) convertView.findViewById(R.id.ripple_habit_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HabitViewHolder) convertView.getTag();
        }

        GetUserHabitListAck.UserHabitListData habit = getHabit(position);
        String path = habit.getHabitIconUrl();
        // An empty icon URL skips the loader call, leaving the icon view as it already was.
        if (!StringUtils.isEmpty(path)) {
            ImageLoader.getInstance().displayImage(path, viewHolder.icon,
                    AppContext.habitImageOptions, null);
        }
        viewHolder.nameView.setText(habit.getHabitName());
        // The label is built by concatenation; for example, a total of 12 days yields 已坚持12天.
        viewHolder.dayView.setText("已坚持" + habit.getTotalDay() + "天");
        if (habit.isFlag()) {
            viewHolder.signView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift between flagged and unflagged habits.
            viewHolder.signView.setVisibility(View.INVISIBLE);
        }

        view = convertView;
        // Listeners are set on every bind because convertView may be a recycled row. Keeping its
        // old listeners would act on the habit that row showed before.
        view.setOnClickListener(new HabitClickListener(this, viewHolder, habit));
        view.setOnLongClickListener(new HabitLongClickListener(this, position));
        return view;
    }
}
