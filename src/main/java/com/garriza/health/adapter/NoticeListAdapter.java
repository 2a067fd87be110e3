/*
 * ListView adapter that shows notices as rows. addNotices replaces or extends the backing list and
 * refreshes it, getView binds each row's picture, status icon and texts, and every row click opens
 * its notice through NoticeItemClickListener. Each row is inflated once and then reused through a
 * NoticeViewHolder kept in the view's tag. The status picks the layout: statuses 1 and 2 show a
 * day count with one of two labels, and status 3 shows a start-to-end time range instead.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.network.model.NoticeAck.NoticeData;
import com.garriza.healthSDK.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class NoticeListAdapter extends BaseAdapter {

    /**
     * Package-visible so NoticeItemClickListener can start activities from it.
     */
    Context context;
    private ArrayList<NoticeData> notices;
    private LayoutInflater inflater;
    /**
     * Holds the row being bound; getView reassigns it on every call before using it.
     */
    NoticeViewHolder holder = null;

    public NoticeListAdapter(ArrayList<NoticeData> notices, Context context) {
        this.notices = notices;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public NoticeData getNotice(int index) {
        return this.notices.get(index);
    }

    /**
     * A null list is ignored and no refresh happens. With refresh the adapter keeps the caller's
     * list object itself, so later changes to that list show here; otherwise the entries are
     * appended to the current list.
     */
    public void addNotices(ArrayList<NoticeData> notices, boolean refresh) {
        if (notices != null) {
            if (refresh) {
                this.notices = notices;
            } else {
                this.notices.addAll(notices);
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null backing list counts as zero rows.
        return notices != null ? notices.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getNotice(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.notice_list_item_using, null);
            holder = new NoticeViewHolder();
            holder.backgroundImage = (ImageView) view.findViewById(R.id.notice_bg_image);
            holder.statusIcon = (ImageView) view.findViewById(R.id.notice_isuse);
            holder.dayText = (TextView) view.findViewById(R.id.notice_day);
            holder.timeText = (TextView) view.findViewById(R.id.notice_time);
            holder.startOrEndText = (TextView) view.findViewById(R.id.startOrEnd);
            holder.titleText = (TextView) view.findViewById(R.id.notice_title);
            holder.allLayout = (LinearLayout) view.findViewById(R.id.notice_all);
            holder.timeAllLayout = (LinearLayout) view.findViewById(R.id.notice_time_all);
            view.setTag(holder);
        } else {
            holder = (NoticeViewHolder) view.getTag();
        }

        NoticeData item = this.notices.get(i);
        // With no picture URL, any pending load for this reused ImageView is cancelled and its
        // drawable cleared, so a recycled row doesn't keep showing an earlier notice's picture.
        if (!StringUtils.isEmpty(item.getPicAddrUrl())) {
            ImageLoader.getInstance().displayImage(item.getPicAddrUrl(), holder.backgroundImage,
                    AppContext.noticeImageOptions, null);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.backgroundImage);
            holder.backgroundImage.setImageDrawable(null);
        }

        // Status 1 shows days until the end and status 2 days until the start. Any value other
        // than 1, 2 or 3 leaves the icon, texts and visibility as the reused row last had them.
        if(item.getStatus() == 1){
            holder.statusIcon.setBackgroundResource(R.drawable.icon_notice_ing);
            holder.dayText.setText(item.getEndDays() + "");
            holder.startOrEndText.setText("结束");
            holder.titleText.setText(item.getTitle());
            holder.allLayout.setVisibility(View.VISIBLE);
            holder.timeAllLayout.setVisibility(View.GONE);
        }else if(item.getStatus() == 2){
            holder.statusIcon.setBackgroundResource(R.drawable.icon_notice_unstart);
            holder.dayText.setText(item.getStartDays() + "");
            holder.startOrEndText.setText("开始");
            holder.titleText.setText(item.getTitle());
            holder.allLayout.setVisibility(View.VISIBLE);
            holder.timeAllLayout.setVisibility(View.GONE);
        }else if(item.getStatus() == 3){
            holder.statusIcon.setBackgroundResource(R.drawable.icon_notice_finish);
            holder.titleText.setText(item.getTitle());
            // Status 3 hides the day block and shows the start and end times joined by "~";
            // dayText keeps whatever it last held.
            holder.timeText.setText(item.getStartTimeFormat() + "~" + item.getEndTimeFormat());
            holder.allLayout.setVisibility(View.GONE);
            holder.timeAllLayout.setVisibility(View.VISIBLE);
        }
        // A new listener on every bind ties the click to the notice shown now, not to one this
        // reused view showed before.
        view.setOnClickListener(new NoticeItemClickListener(this, item));
        return view;
    }

}
