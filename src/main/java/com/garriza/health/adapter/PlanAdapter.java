/*
 * Shows a user's plans as rows with a background picture, name, target crowd, an optional
 * finish-count badge and, for new-style plans, a duration and action-count line. getView builds a
 * fresh row on every call through createView and never reuses convertView. setData swaps the list
 * and the badge flag without notifying, so the list only redraws after notifyDataSetChanged is
 * called. Taps go to PlanClickListener, which reads this adapter's context and flag to choose a
 * screen.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.network.model.UserPlanListAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;

@SuppressLint({"NewApi"})
public class PlanAdapter
  extends BaseAdapter
{
  Context context;
  private LayoutInflater inflater;
  Handler handler;
  private ArrayList<UserPlanListAck.Data> plans = new ArrayList();
  // PlanClickListener also reads this: when true, new plans open the plan main screen instead of
  // the introduction.
  boolean showFinishTimes = false;
  
  public PlanAdapter(Context context)
  {
    this.context = context;
    this.plans = new ArrayList();
    this.inflater = LayoutInflater.from(this.context);
    this.handler = new Handler();
  }
  
  private View createView(final UserPlanListAck.Data plan)
  {
    View view = this.inflater.inflate(R.layout.home_plan_child_sub_layout, null);
    ImageView background = (ImageView)view.findViewById(R.id.iv_plan_bg);
    TextView finishTimes = (TextView)view.findViewById(R.id.finish_times);
    TextView planName = (TextView)view.findViewById(R.id.plan_name);
    TextView crowd = (TextView)view.findViewById(R.id.plan_crowd);
    TextView durationCount = (TextView)view.findViewById(R.id.plan_duration_count);
    // With no picture URL, the background keeps whatever the layout defines.
    if (!StringUtils.isEmpty(plan.getPictureUrl())) {
      ImageLoader.getInstance().displayImage(StringUtils.pictureUrl(plan.getPictureUrl()), background, AppContext.imageOptions, null);
    }
    if (this.showFinishTimes)
    {
      // A count of 0 gets the unfinished badge and any other count gets the finished one; the text
      // shows the count in both cases.
      if (plan.getDaysCount() == 0) {
        finishTimes.setBackgroundResource(R.drawable.icon_plan_unfinish);
      } else {
        finishTimes.setBackgroundResource(R.drawable.icon_plan_finish);
      }
      finishTimes.setText(this.context.getString(R.string.plan_finish_times, new Object[] { Integer.valueOf(plan.getDaysCount()) }));
    }
    else
    {
      // View.GONE, so the hidden badge takes no space.
      finishTimes.setVisibility(View.GONE);
    }
    planName.setText(plan.getPlanName());
    // The crowd line is a fixed label in the code followed by the plan's crowd text.
    crowd.setText("适用人群："+plan.getCrowd());
    // Only plans with isNewPlan equal to 1 show the duration line.
    if (plan.getIsNewPlan() == 1)
    {
      durationCount.setVisibility(View.VISIBLE);
      // getMoveTime is divided by 60 with integer division, e.g. 150 becomes 2 and the remainder
      // is dropped, then formatted with the action count.
      durationCount.setText(this.context.getString(R.string.plan_duration_count, new Object[] { Integer.valueOf(plan.getMoveTime() / 60), Integer.valueOf(plan.getActionsNum()) }));
    }
    else
    {
      // View.INVISIBLE keeps the line's space in the row.
      durationCount.setVisibility(View.INVISIBLE);
    }
    // Each built row gets its own listener bound to the plan it shows.
    view.setOnClickListener(new PlanClickListener(this, plan));
    return view;
  }
  
  @Override
  public int getCount()
  {
    return this.plans.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return getPlan(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  public UserPlanListAck.Data getPlan(int position)
  {
    return this.plans.get(position);
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return createView(getPlan(position));
  }
  
  public void setData(ArrayList<UserPlanListAck.Data> plans, boolean showFinishTimes)
  {
    // The given list becomes the backing list; the new flag applies to rows built after this call.
    this.plans = plans;
    this.showFinishTimes = showFinishTimes;
  }
}
