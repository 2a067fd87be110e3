/*
 * Builds the rows of the settings list from parallel icon and title resource arrays, plus the
 * achievement and hint state passed in through setData. Rows 0 and 4 are plain text rows. Every
 * other row inflates the setting item layout, fills a SettingItemHolder and lets bindItem set the
 * icon, title and extra markers for its position. Each getView call inflates a fresh row:
 * convertView is ignored and no holder is stored on the view. Row 3 also reads the logged-in
 * user's wear type.
 */
package com.garriza.health.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.healthSDK.login.LoginManager;

public class SettingAdapter extends BaseAdapter {

    private Context context;




    /**
     * Title string resource ids, indexed by row position in step with icons.
     */
    private int[] titles;
    /**
     * Icon drawable ids; their length is the row count, so setData must run before the list asks
     * for getCount.
     */
    private int[] icons;


    /**
     * Whether row 2 shows its achievement hint text.
     */
    private boolean showHint = false;
    /**
     * Whether row 2 shows its red badge.
     */
    private boolean showRedDot = false;

    private int achievementCount;// 获得的成就数量

    private LayoutInflater inflater;


    /**
     * Replaces all row data at once and notifies the list; titles needs an entry for every icon
     * position that bindItem reads.
     */
    public void setData(int[] icons, int[] titles, int achievementCount,
                        boolean showHint, boolean showRedDot) {
        this.titles = titles;
        this.icons = icons;
        this.achievementCount = achievementCount;
        this.showHint = showHint;
        this.showRedDot = showRedDot;
        notifyDataSetChanged();
    }

    public SettingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed; clicks are handled by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Rows 0 and 4 use the text layout and are not bound, so they show whatever that layout
        // holds.
        if (position == 0 || position == 4) {
            // Inflating with a null parent drops the root's layout params, and because convertView
            // is never reused, every call costs a fresh inflation.
            view = inflater.inflate(R.layout.layout_item_text, null);
        } else {
            // The holder lives only for this call and is not attached to the view as a tag.
            SettingItemHolder holder = new SettingItemHolder();
            view = inflater.inflate(R.layout.layout_setting_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.setting_item_img);
            holder.title = (TextView) view.findViewById(R.id.setting_item_content);
            holder.divider = (TextView) view.findViewById(R.id.setting_line);
            holder.ripple = (RippleView) view.findViewById(R.id.setting_ripple_item);
            holder.iconRed = (ImageView) view.findViewById(R.id.icon_red);
            holder.redBadge = (ImageView) view.findViewById(R.id.txt_red);
            holder.redBadgeText = (TextView) view.findViewById(R.id.txt_red_two);
            holder.container=(RelativeLayout)view.findViewById(R.id.setting_relative);
            holder.hitText = (TextView) view.findViewById(R.id.step_txt_hit);
            bindItem(position, holder);
        }


        return view;
    }

    /**
     * Positions 1, 2, 3, 5, 6 and 7 take their icon and title from the same index; any other
     * position is not bound and keeps the layout defaults.
     */
    private void bindItem(int position, SettingItemHolder holder) {
        if (position == 1) {
            holder.icon.setImageResource(icons[1]);
            holder.title.setText(titles[1]);
        } else if (position == 2) {
            holder.icon.setImageResource(icons[2]);
            holder.title.setText(titles[2]);
            // The hint text is built around achievementCount, so a count of 5 is placed between
            // the two fixed text parts.
            holder.hitText.setText("获得" + achievementCount + "个成就");
            // The hint is made visible first, then overridden by showHint, so only showHint
            // decides.
            holder.hitText.setVisibility(View.VISIBLE);

            if (showHint)
                holder.hitText.setVisibility(View.VISIBLE);
            else
                holder.hitText.setVisibility(View.INVISIBLE);

            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            if (showRedDot)
                holder.redBadge.setVisibility(View.VISIBLE);
            else
                holder.redBadge.setVisibility(View.INVISIBLE);
        } else if (position == 3) {
            holder.icon.setImageResource(icons[3]);
            holder.title.setText(titles[3]);

            // Requires a logged-in user, because getUserInfo must return a value here.
            int wear= LoginManager.getInstance().getUserInfo().getWearType();
            // Wear types 2 and 3 label the row with a band name; any other value hides the hint
            // with GONE, which frees its space.
            if (wear==2){
                holder.hitText.setText("智能手环");
                holder.hitText.setVisibility(View.VISIBLE);
            }else if (wear==3){
                holder.hitText.setText("心率手环");
                holder.hitText.setVisibility(View.VISIBLE);
            }else{
              holder.hitText.setVisibility(View.GONE);
            }

            // Rows 3 and 7 hide their divider line.
            holder.divider.setVisibility(View.GONE);
        } else if (position == 5) {
            holder.icon.setImageResource(icons[5]);
            holder.title.setText(titles[5]);
        } else if (position == 6) {
            holder.icon.setImageResource(icons[6]);
            holder.title.setText(titles[6]);
        } else if (position == 7) {
            holder.icon.setImageResource(icons[7]);
            holder.title.setText(titles[7]);
            holder.divider.setVisibility(View.GONE);
        }


    }
}
