/*
 * Grid adapter for choosing repeat days. The selection lives in a char array with one slot per
 * label in dayNames, starting with day_mon, where '1' marks a day on and '0' off, and it is read
 * and written as a string such as "1111100". toggleDay flips one slot and redraws the grid. Every
 * cell is a square whose side is computed once from the screen width, and its background shows
 * whether the day is on.
 */
package com.garriza.health.habit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

/**
 * 星期适配器
 */
@SuppressLint("NewApi")
public class WeekdayAdapter extends BaseAdapter {
    private Context context;
    /**
     * Label order must match the character positions in checkedDays.
     */
    private Integer[] dayNames = new Integer[] {R.string.day_mon, R.string.day_tue, R.string.day_wed,
        R.string.day_thu, R.string.day_fri, R.string.day_sta, R.string.day_sun};
    /**
     * Starts with every day on, as "1111111".
     */
    private char[] checkedDays;
    private int itemSize;

    public WeekdayAdapter(Context context) {
        this.context = context;
        this.itemSize = computeItemSize();// 计算宽高 dp--->px
        checkedDays = "1111111".toCharArray();
    }

    /**
     * Needs an Activity context, because the cast fails otherwise. Example: for a 1080 px wide
     * display at density 3, 32 dp is 96 px and 8 dp is 24 px, so (1080 - 96) / 7 = 140 by integer
     * division, and 140 - 24 gives a 116 px side.
     */
    private int computeItemSize() {
        Display wm = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        wm.getSize(point);
        int width = point.x;
        return (width - StringUtils.dp2px(context, 32.0F)) / 7 - StringUtils.dp2px(context, 8.0F);
    }

    public String getSelection() {
        return String.valueOf(checkedDays);
    }

    /**
     * Example: toggling position 5 of "1111111" gives "1111101", and the grid is redrawn.
     */
    public void toggleDay(int pos) {
        checkedDays[pos] = ('1' == getDayState(pos)) ? '0' : '1';
        notifyDataSetChanged();
    }

    /**
     * A string that StringUtils.isEmpty rejects leaves the selection unchanged. Any other string
     * replaces the whole array, so getCount then follows that string's length.
     */
    public void setSelection(String days) {
        if (!StringUtils.isEmpty(days)) {
            checkedDays = days.toCharArray();
            notifyDataSetChanged();
        }
    }

    public Character getDayState(int position) {
        return checkedDays[position];
    }

    @Override
    public int getCount() {
        return checkedDays.length;
    }

    @Override
    public Object getItem(int position) {
        return getDayState(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Each call inflates a fresh item_habit_cycle view and sizes its text view to an itemSize
     * square. It sets the day label and chooses red_circle for '1' and default_circle for anything
     * else.
     */
    @SuppressLint({"ViewHolder", "NewApi"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_habit_cycle, null);
        TextView textView = (TextView) view.findViewById(R.id.day_text_view);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        textView.setLayoutParams(layoutParams);

        textView.setText(dayNames[position]);
        int background = ('1' == getDayState(position)) ? R.drawable.red_circle : R.drawable.default_circle;
        textView.setBackground(context.getResources().getDrawable(background));
        return view;
    }
}
