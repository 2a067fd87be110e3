/*
 * Feeds a RecyclerView for a senior plan's detail screen. It shows four fixed rows (a
 * caller-supplied placeholder, the plan detail, an action video strip and a records header)
 * followed by at most five user record rows. setPlanInfo, setActions and setRecordInfo store data
 * and call notifyDataSetChanged, and onBindViewHolder reads those fields, so a row bound before
 * its data arrives is left without it. The adapter keeps the last created detail, actions and
 * heads holders in fields so later calls such as updateKeepDays and the add-button handlers can
 * reach them. Taps on records and on the header are handed to small listener objects that each
 * receive this adapter.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.plan.vertebra.view.HorizontalScrollViewLayout;
import com.garriza.health.plan.widget.ImageOverlayLayout;
import com.garriza.health.widget.CircleImageView;
import com.garriza.health.widget.NumberIconView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanTopAck;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click and long-click listener for the add button; both handlers switch on the
 * view id.
 */
public class SeniorPlanDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener{

    /**
     * View types returned by getItemViewType; onCreateViewHolder branches on the same values, so
     * the two must change together.
     */
    private static final int VIEW_TYPE_SPACE = 0;
    private static final int VIEW_TYPE_DETAIL = 1;
    private static final int VIEW_TYPE_ACTIONS = 2;
    private static final int VIEW_TYPE_HEADS = 3;
    private static final int VIEW_TYPE_RECORDS = 4;

    /**
     * Adapter positions of the fixed rows. Every position from 4 upward is a record row, which is
     * why getItemCount adds 4 and onBindViewHolder subtracts 4.
     */
    private static final int POSITION_SPACE = 0;
    private static final int POSITION_DETAIL = 1;
    private static final int POSITION_ACTION = 2;
    private static final int POSITION_HEADS = 3;

    int leftMargin, rightMargin;

    Context context;
    /**
     * Latest records response. It is null until setRecordInfo gets a non-null value, and null
     * again after it gets null; while null, bindHeads sets no count or listeners.
     */
    GetSeniorPlanRecordsAck.RecordInfo recordInfo;

    private GetSeniorPlanTopAck.SubSeniorPlanInfo planInfo;
    private List<GetSeniorPlanActionsAck.ActionInfo> actions;
    /**
     * Rows shown below the four fixed ones. It starts empty, and setRecordInfo may set it to a
     * subList view of the response list, which shares storage with that list.
     */
    private List<GetSeniorPlanRecordsAck.UserRecordInfo> records;

    /**
     * Used as-is for the position-0 row, so the same View object backs every space holder that
     * gets created.
     */
    private View placeholderView;
    OnPositionChosenListener listener;
    /**
     * Most recently created holders for the heads, detail and actions rows. Each
     * onCreateViewHolder call for that type overwrites the field, and each stays null until its
     * row is first created.
     */
    SeniorPlanDetailAdapter.HeadsItemViewHolder headsHolder;
    private LayoutInflater inflater;
    private SeniorPlanDetailAdapter.DetailItemViewHolder detailHolder;
    private SeniorPlanDetailAdapter.ActionsItemViewHolder actionsHolder;

    /**
     * Note the argument order: right comes before left. records starts empty so getItemCount
     * returns 4 before any data arrives.
     */
    public SeniorPlanDetailAdapter(Context context, View placeholderView, int right, int left) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.placeholderView = placeholderView;
        records = new ArrayList<>();
        leftMargin = left;
        rightMargin=right;
    }

    @Override
    public int getItemCount() {
        // Four fixed rows plus one per record; with three records this gives 7, and positions 4 to
        // 6 are records.
        return records.size() + 4;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so an item's id changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps positions 0 to 3 to their fixed types by equality: 2 gives VIEW_TYPE_ACTIONS and 3
        // gives VIEW_TYPE_HEADS. Any other position, including every one from 4 up, is a record
        // row.
        final int viewType;
        if (POSITION_SPACE == position) {
            viewType = VIEW_TYPE_SPACE;
        } else if (POSITION_DETAIL == position) {
            viewType = VIEW_TYPE_DETAIL;
        } else if (POSITION_HEADS == position) {
            viewType = VIEW_TYPE_HEADS;
        }else if(POSITION_ACTION == position){
            viewType = VIEW_TYPE_ACTIONS;
        } else {
            viewType = VIEW_TYPE_RECORDS;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder vh;

        // Space rows wrap the caller's placeholder instead of inflating a layout.
        if (VIEW_TYPE_SPACE == viewType) {
            vh = new SeniorPlanViewHolder(placeholderView);
        } else if (VIEW_TYPE_DETAIL == viewType) {
            final View v = inflater.inflate(R.layout.fragment_senior_plan_detail_top, parent, false);
            // Saved in detailHolder before returning so updateKeepDays and the add-button handlers
            // can reach it.
            detailHolder = new SeniorPlanDetailAdapter.DetailItemViewHolder(context, v);
            vh = detailHolder;
        } else if(VIEW_TYPE_ACTIONS == viewType){
            final View v = inflater.inflate(R.layout.fragment_senior_plan_detail_actions, parent, false);
            actionsHolder = new SeniorPlanDetailAdapter.ActionsItemViewHolder(v);
            vh = actionsHolder;
        } else if (VIEW_TYPE_HEADS == viewType) {
            final View v = inflater.inflate(R.layout.fragment_senior_plan_detail_heads, parent, false);
            headsHolder = new SeniorPlanDetailAdapter.HeadsItemViewHolder(v);
            vh = headsHolder;
        } else {
            // Record rows inflate a fresh layout, and their holders are not kept in any field.
            final View v = inflater.inflate(R.layout.item_senior_plan_detail_record, parent, false);
            vh = new SeniorPlanDetailAdapter.RecordsItemViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by position; a space holder matches none of the
        // branches and is left as it is.
        if (holder instanceof SeniorPlanDetailAdapter.DetailItemViewHolder) {
            bindDetail((SeniorPlanDetailAdapter.DetailItemViewHolder) holder);
        }
        else if(holder instanceof SeniorPlanDetailAdapter.ActionsItemViewHolder){
            bindActions((SeniorPlanDetailAdapter.ActionsItemViewHolder) holder);
        }
        else if (holder instanceof SeniorPlanDetailAdapter.HeadsItemViewHolder) {
            bindHeads((SeniorPlanDetailAdapter.HeadsItemViewHolder) holder);
        } else if (holder instanceof SeniorPlanDetailAdapter.RecordsItemViewHolder) {
            // records 前面有四个固定项
            bindRecord(position - 4, (SeniorPlanDetailAdapter.RecordsItemViewHolder) holder);
        }
    }

    /**
     * Does nothing while planInfo is null, so the row keeps whatever it showed before. Otherwise,
     * on every bind, it registers this adapter for the add button's click and long click, fills
     * the disease and parts text and hands the levels to the grid's adapter.
     */
    private void bindDetail(SeniorPlanDetailAdapter.DetailItemViewHolder holder) {
        if (null != planInfo) {
            holder.addBtn.setOnClickListener(this);
            holder.addBtn.setOnLongClickListener(this);

            holder.planFor.setText(planInfo.getDisease());
            holder.planPart.setText(planInfo.getParts());
            holder.levelAdapter.update(planInfo.getLevels());

            // 是否订阅此计划
            if (planInfo.isSubscribe()) {
                // Subscribed: the add button is hidden and the counter shows the plan's day count.
                holder.addBtn.setVisibility(View.GONE);
                holder.keepDaysLayout.setVisibility(View.VISIBLE);
                holder.keepDaysText.setNumber(planInfo.getDays());
            } else {
                // Not subscribed: the button is shown and made clickable, and the keep-days
                // counter is hidden.
                holder.addBtn.setVisibility(View.VISIBLE);
                holder.addBtn.setClickable(true);
                holder.keepDaysLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Skipped only while actions is null. setActions turns a null list into an empty one, so after
     * any setActions call each bind rebuilds the strip.
     */
    private void bindActions(SeniorPlanDetailAdapter.ActionsItemViewHolder holder) {
        if (null != actions) {
            // Each action item is 141 dp wide, converted to pixels for this screen. A new
            // PlanVideoAdapter is built on every bind.
            int itemWidth = StringUtils.dpToPx(context, 141.0F);
            PlanVideoAdapter actionsAdapter = new PlanVideoAdapter(context, actions);
            holder.mVideosHSVLayout.setAdapter(itemWidth, actionsAdapter);
        }
    }

    private void bindHeads(SeniorPlanDetailAdapter.HeadsItemViewHolder holder) {
        // Resets to the records layout first, so a recycled holder does not keep the empty state
        // from an earlier bind.
        holder.noRecordsLayout.setVisibility(View.GONE);
        holder.recordsLayout.setVisibility(View.VISIBLE);
        // Without recordInfo nothing else is set, and the count text and listeners from any
        // earlier bind stay in place.
        if (null != recordInfo) {
            holder.overlayLayout.setOnClickListener(new BbsHomeClickListener(this));
            holder.ivRight.setOnClickListener(new BbsHomeAltClickListener(this));
            holder.totalCountTv.setText(String.valueOf(recordInfo.getComplateCount()));
            List<GetSeniorPlanRecordsAck.UserRecordInfo> portraitList = recordInfo.getList();
            // The empty state is chosen from the full response list, not from the capped records
            // field.
            if (null == portraitList || portraitList.isEmpty()) {
                holder.noRecordsLayout.setVisibility(View.VISIBLE);
                holder.recordsLayout.setVisibility(View.GONE);
            } else {
                holder.noRecordsLayout.setVisibility(View.GONE);
                holder.recordsLayout.setVisibility(View.VISIBLE);
                // The context must be an Activity here, or the cast throws ClassCastException. The
                // overlay work is posted to the main handler to run 500 ms later, with the screen
                // width.
                int width = StringUtils.getScreenWidth((Activity) context);
                BaseApp.getInstance().getMainHandler().postDelayed(new OverlayLayoutRunnable(this, width),500);
            }
        }
    }

    /**
     * The index is the adapter position minus 4, so adapter position 4 reads records.get(0).
     */
    private void bindRecord(int position, SeniorPlanDetailAdapter.RecordsItemViewHolder holder) {
        GetSeniorPlanRecordsAck.UserRecordInfo info = records.get(position);
        holder.name.setText(info.getNickName());
        // The content line puts a short relative time, from the record's UTC creation time, into
        // the senior_plan_record_at string.
        holder.content.setText(context.getString(R.string.senior_plan_record_at, TimeFormatter.formatRelativeTimeShort(info.getCreateTimeUTC())));
        String headPortraitUrl = info.getHeadPortraitUrl();
        // An empty portrait URL falls back to the default head drawable. Otherwise the URL goes
        // through toImageUrl and Universal Image Loader loads it asynchronously with the app-wide
        // options.
        if (StringUtils.isEmpty(headPortraitUrl)) {
            holder.avatar.setImageResource(R.drawable.head_default);
        } else {
            ImageLoader.getInstance().displayImage(StringUtils.toImageUrl(headPortraitUrl), holder.avatar, AppContext.imageOptions, null);
        }

        // 点击用户头像
        holder.avatar.setOnClickListener(new UserRecordClickListener(this, info));

        // 点击记录动态
        holder.contentLayout.setOnClickListener(new MomentRecordClickListener(this, info));
    }

    /**
     * Until a listener is set, tapping the add button does not attach a ripple-complete handler.
     */
    public void setListener(OnPositionChosenListener listener) {
        this.listener = listener;
    }

    /**
     * A non-null info replaces recordInfo, but records is replaced only when its list is non-null;
     * otherwise the previous rows stay. Rows are capped at five: with eight entries, records
     * becomes a view of entries 0 to 4; with three, it is the list itself. A null info clears
     * both, leaving only the four fixed rows.
     */
    public void setRecordInfo(GetSeniorPlanRecordsAck.RecordInfo info) {
        if (null != info) {
            recordInfo = info;

            List<GetSeniorPlanRecordsAck.UserRecordInfo> list = info.getList();
            if (null != list) {
                int overlayMax = 5;
                if (overlayMax < list.size()) {
                    records = list.subList(0, overlayMax);
                } else {
                    records = list;
                }
            }
        } else {
            recordInfo = null;
            records = new ArrayList<>(0);
        }

        notifyDataSetChanged();
    }

    /**
     * Accepts null, which makes bindDetail leave the detail row untouched.
     */
    public void setPlanInfo(GetSeniorPlanTopAck.SubSeniorPlanInfo info) {
        planInfo = info;
        notifyDataSetChanged();
    }

    /**
     * A null source is stored as an empty list, so bindActions still rebuilds the strip, just with
     * no items.
     */
    public void setActions(List<GetSeniorPlanActionsAck.ActionInfo> source){
        if (null != source) {
            actions = source;
        } else {
            actions = new ArrayList<>(0);
        }

        notifyDataSetChanged();
    }

    /**
     * Writes to the saved detail holder without a rebind. The detail row must have been created
     * first; otherwise detailHolder is null and this throws NullPointerException.
     */
    public void updateKeepDays(int days) {
        detailHolder.keepDaysText.setNumber(days);
    }


    /**
     * A tap does not call the listener directly. When a listener is set, it arms a
     * RippleClickListener on the add button, which runs once the ripple finishes. Other ids do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 添加按钮
            case R.id.btn_add_senior_plan: {
                if (null != listener) {
                    detailHolder.addBtn.setOnRippleCompleteListener(new RippleClickListener(this));
                }
                break;
            }
        }
    }

    /**
     * A long press removes the ripple-complete listener, so the ripple that follows it triggers
     * nothing; the next tap arms one again. Returning false leaves the event unconsumed, so normal
     * click handling can still follow.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {

            case R.id.btn_add_senior_plan: {
                detailHolder.addBtn.setOnRippleCompleteListener(null);
                break;
            }
        }
        return false;
    }

    /**
     * ButterKnife fills the annotated fields first. The level grid is then looked up by hand and
     * given a new SeniorPlanLevelAdapter, which bindDetail updates with the plan's levels.
     */
    static class DetailItemViewHolder extends RecyclerView.ViewHolder {

        SeniorPlanLevelAdapter levelAdapter;
        GridView levelGrid;

        @Bind(R.id.vertebra_senior_detail_for)
        TextView planFor;
        @Bind(R.id.vertebra_senior_detail_part)
        TextView planPart;
        @Bind(R.id.vertebra_senior_detail_keep_days)
        NumberIconView keepDaysText;
        @Bind(R.id.layout_keep_days)
        LinearLayout keepDaysLayout;

        @Bind(R.id.btn_add_senior_plan)
        RippleView addBtn;

        DetailItemViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Level Adapter
            levelAdapter = new SeniorPlanLevelAdapter(context);
            levelGrid = (GridView) itemView.findViewById(R.id.gv_vertebra_senior_detail_level);
            levelGrid.setAdapter(levelAdapter);
        }
    }

    /**
     * Holds only the horizontal video strip, which bindActions gives a new adapter.
     */
    static class ActionsItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_hsv_videos) HorizontalScrollViewLayout mVideosHSVLayout;

        ActionsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * The two state layouts are found by hand after ButterKnife binds the rest. They start with
     * the records layout visible and the empty-state layout gone, the same default that bindHeads
     * resets to.
     */
    static class HeadsItemViewHolder extends RecyclerView.ViewHolder {

        int recordCount = 0;
        @Bind(R.id.iv_senior_plan_detail_record_counts)
        TextView totalCountTv;
        @Bind(R.id.ll_times)
        LinearLayout timesLayout;
        @Bind(R.id.iv_right)
        ImageView ivRight;
        @Bind(R.id.image_overlay)
        ImageOverlayLayout overlayLayout;
        LinearLayout noRecordsLayout, recordsLayout;

        HeadsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            noRecordsLayout = (LinearLayout) itemView.findViewById(R.id.layout_senior_plan_detail_no_records);
            noRecordsLayout.setVisibility(View.GONE);

            recordsLayout = (LinearLayout) itemView.findViewById(R.id.layout_senior_plan_detail_records);
            recordsLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Returns one portrait URL per record, in the same order, keeping null or empty URLs as
         * they are; source must not be null because its size is read first.
         */
        List<String> toPortraitUrls(List<GetSeniorPlanRecordsAck.UserRecordInfo> source) {
            List<String> urls = new ArrayList<>(source.size());
            for (GetSeniorPlanRecordsAck.UserRecordInfo info : source) {
                urls.add(info.getHeadPortraitUrl());
            }
            return urls;
        }
    }

    /**
     * bindRecord gives avatar and contentLayout new click listeners on every bind, replacing the
     * previous record's.
     */
    static class RecordsItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_senior_plan_detail_record_avatar)
        CircleImageView avatar;
        @Bind(R.id.tv_senior_plan_detail_record_name)
        TextView name;
        @Bind(R.id.tv_senior_plan_detail_record_content)
        TextView content;
        @Bind(R.id.layout_senior_plan_detail_record_content)
        LinearLayout contentLayout;

        RecordsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
