/*
 * Turns a list of heart-rate history records into RecyclerView rows inside a HeaderFooterAdapter.
 * createItemViewHolder inflates one row layout per holder and hands it whichever click listener is
 * set at that moment. bindItem then decides for each record whether its row shows as a date header
 * or as session details. A record counts as a header when its start date string is non-empty,
 * which is how the date entries inserted by HeartRateHomeActivity.groupByDate are told apart from
 * real sessions.
 */
package com.garriza.health.ble;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.adapter.HeaderFooterAdapter;
import com.garriza.healthSDK.network.model.GetHeartRateHistoryAck;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.DateUtils;

import java.text.DecimalFormat;

public class HeartRateAdapter extends HeaderFooterAdapter<GetHeartRateHistoryAck.HeartRateHistory> {
    private Context context;
    private ItemClickListener clickListener;

    public HeartRateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_heart_rate, parent, false);
        // The listener is captured here, so setClickListener has to be called before the first
        // holder is created; a later call reaches only holders made after it.
        return new ItemViewHolder(view, clickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, GetHeartRateHistoryAck.HeartRateHistory data) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder)holder;
            // Header and detail share one row layout. Setting both layouts' visibility on every
            // bind keeps a recycled holder from showing what its previous record left behind.
            if (!StringUtils.isEmpty(data.getStartDate())) {
                viewHolder.dateLayout.setVisibility(View.VISIBLE);
                viewHolder.detailLayout.setVisibility(View.GONE);
                viewHolder.dateTextView.setText(data.getStartDate());
            } else {
                // Only the last position in the adapter's count shows the end dot, end text and
                // blank spacer. Every other detail row hides them again, for the same recycling
                // reason.
                if (position == getItemCount() - 1) {
                    viewHolder.endDotIv.setVisibility(View.VISIBLE);
                    viewHolder.endTextView.setVisibility(View.VISIBLE);
                    viewHolder.blankView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.endDotIv.setVisibility(View.GONE);
                    viewHolder.endTextView.setVisibility(View.GONE);
                    viewHolder.blankView.setVisibility(View.GONE);
                }
                viewHolder.dateLayout.setVisibility(View.GONE);
                viewHolder.detailLayout.setVisibility(View.VISIBLE);
                // The pattern always prints two decimals and at least one integer digit: 3.456
                // becomes "3.46" and 0.5 becomes "0.50".
                DecimalFormat df = new DecimalFormat("##0.00");
                viewHolder.timeTv.setText(DateUtils.extractTime(data.getStrStartTime()));
                viewHolder.kmTv.setText(context.getResources().getString(R.string.heart_rate_km_value, df.format(data.getAccumKm())));
                viewHolder.minTv.setText(context.getResources().getString(R.string.heart_rate_min_value, data.getAccumTime()));
                viewHolder.kcalTv.setText(context.getResources().getString(R.string.heart_rate_kcal_valule, data.getAccumCalorie()));
                viewHolder.bpmTv.setText(context.getResources().getString(R.string.heart_rate_bpm_value, data.getAvgHeartRate()));
                // Values 1 to 4 each pick a different icon. Any other value hides the icon, so a
                // recycled row never keeps a stale image.
                int hrResultId = data.getHrResultId();
                if (2 == hrResultId) {
                    viewHolder.typeIv.setVisibility(View.VISIBLE);
                    viewHolder.typeIv.setImageResource(R.drawable.ic_hr_ranzhi);
                } else if (3 == hrResultId) {
                    viewHolder.typeIv.setVisibility(View.VISIBLE);
                    viewHolder.typeIv.setImageResource(R.drawable.ic_hr_stamina);
                } else if (4 == hrResultId) {
                    viewHolder.typeIv.setVisibility(View.VISIBLE);
                    viewHolder.typeIv.setImageResource(R.drawable.ic_hr_aerobic);
                } else if (1 == hrResultId) {
                    viewHolder.typeIv.setVisibility(View.VISIBLE);
                    viewHolder.typeIv.setImageResource(R.drawable.ic_hr_warmup);
                } else {
                    viewHolder.typeIv.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
       return super.getItemViewType(position);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds the twelve views of one row. The fields are package-private so the ViewBinder in the
     * same package can assign them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hr_item_time) TextView timeTv;
        @Bind(R.id.hr_item_type_iv) ImageView typeIv;
        @Bind(R.id.hr_item_km) TextView kmTv;
        @Bind(R.id.hr_item_bpm) TextView bpmTv;
        @Bind(R.id.hr_item_min) TextView minTv;
        @Bind(R.id.hr_item_kcal) TextView kcalTv;
        @Bind(R.id.hr_home_date) LinearLayout dateLayout;
        @Bind(R.id.hr_home_date_tv) TextView dateTextView;
        @Bind(R.id.hr_home_detail) LinearLayout detailLayout;
        @Bind(R.id.hr_item_end_dot) ImageView endDotIv;
        @Bind(R.id.hr_item_end_text) TextView endTextView;
        @Bind(R.id.hr_item_blank) View blankView;

        ItemViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder; this must happen before
            // bindItem reads any of them.
            ButterKnife.bind(this, itemView);
            // A click anywhere on the row goes to a HeartRateItemClickListener built from this
            // holder, the captured listener and the row view.
            itemView.setOnClickListener(new HeartRateItemClickListener(this, listener, itemView));
        }
    }
}
