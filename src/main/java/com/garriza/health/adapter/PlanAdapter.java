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

/**
 * Lists plans. Every getView call inflates a fresh row, so nothing from a recycled view carries
 * over.
 */
@SuppressLint({"NewApi"})
public class PlanAdapter
  extends BaseAdapter
{
  Context context;
  private LayoutInflater inflater;
  Handler handler;
  private ArrayList<UserPlanListAck.Data> plans = new ArrayList();
  boolean showFinishTimes = false;
  
  public PlanAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.plans = new ArrayList();
    this.inflater = LayoutInflater.from(this.context);
    this.handler = new Handler();
  }
  
  private View createView(final UserPlanListAck.Data paramData)
  {
    View localView = this.inflater.inflate(R.layout.home_plan_child_sub_layout, null);
    ImageView localImageView = (ImageView)localView.findViewById(R.id.iv_plan_bg);
    TextView localTextView1 = (TextView)localView.findViewById(R.id.finish_times);
    TextView localTextView2 = (TextView)localView.findViewById(R.id.plan_name);
    TextView localTextView3 = (TextView)localView.findViewById(R.id.plan_crowd);
    TextView localTextView4 = (TextView)localView.findViewById(R.id.plan_duration_count);
    // The image loads only for a non-empty picture URL; otherwise the layout's default stays.
    if (!StringUtils.isEmpty(paramData.getPictureUrl())) {
      ImageLoader.getInstance().displayImage(StringUtils.pictureUrl(paramData.getPictureUrl()), localImageView, AppContext.imageOptions, null);
    }
    if (this.showFinishTimes)
    {
      // A day count of 0 picks the unfinished badge; any other value picks the finished one.
      if (paramData.getDaysCount() == 0) {
        localTextView1.setBackgroundResource(R.drawable.icon_plan_unfinish);
      } else {
        localTextView1.setBackgroundResource(R.drawable.icon_plan_finish);
      }
      localTextView1.setText(this.context.getString(R.string.plan_finish_times, new Object[] { Integer.valueOf(paramData.getDaysCount()) }));
    }
    else
    {
      // 8 is View.GONE, so the hidden badge takes no space.
      localTextView1.setVisibility(8);
    }
    localTextView2.setText(paramData.getPlanName());
    localTextView3.setText("适用人群："+paramData.getCrowd());
    // Only plans with isNewPlan == 1 show duration and action count.
    if (paramData.getIsNewPlan() == 1)
    {
      localTextView4.setVisibility(0);
      // moveTime is divided by 60 with integer division, e.g. 150 gives 2.
      localTextView4.setText(this.context.getString(R.string.plan_duration_count, new Object[] { Integer.valueOf(paramData.getMoveTime() / 60), Integer.valueOf(paramData.getActionsNum()) }));
    }
    else
    {
      // 4 is View.INVISIBLE, which keeps the line's space in the row.
      localTextView4.setVisibility(4);
    }
    localView.setOnClickListener(new PlanClickListener(this, paramData));
    return localView;
  }
  
  @Override
  public int getCount()
  {
    return this.plans.size();
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return getPlan(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public UserPlanListAck.Data getPlan(int paramInt)
  {
    return this.plans.get(paramInt);
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    return createView(getPlan(paramInt));
  }
  
  // Stores the caller's list by reference and does not call notifyDataSetChanged; the caller must.
  // A null list makes getCount throw.
  public void setData(ArrayList<UserPlanListAck.Data> paramArrayList, boolean paramBoolean)
  {
    this.plans = paramArrayList;
    this.showFinishTimes = paramBoolean;
  }
}
