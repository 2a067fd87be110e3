package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.widget.RecyclingPagerAdapter;
import com.garriza.healthSDK.network.model.BannerAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.List;

public class BannerAdapter
  extends RecyclingPagerAdapter
{
  private List<BannerAck.BannerData> banners;
  Context context;
  private boolean loop;
  private int realCount;
  int type = 0;
  
  public BannerAdapter(Context paramContext, int paramInt)
  {
    this.context = paramContext;
    this.type = paramInt;
    this.loop = false;
  }
  
  // When looping, the pager position is wrapped onto the banner list
  private int getRealPosition(int paramInt)
  {
    if (this.loop) {
      return paramInt % this.realCount;
    }
    return paramInt;
  }
  
  @Override
  @SuppressLint({"NewApi"})
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    BannerViewHolder localBannerViewHolder;
    if (paramView == null)
    {
      localBannerViewHolder = new BannerViewHolder();
      localBannerViewHolder.image = new ImageView(this.context);
      localBannerViewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
      paramView = localBannerViewHolder.image;
      paramView.setTag(localBannerViewHolder);
    }
    else
    {
      localBannerViewHolder = (BannerViewHolder)paramView.getTag();
    }
    // The lookup runs before the null and empty check, so banners must already be set and
    // non-empty here.
    BannerAck.BannerData localBannerData = this.banners.get(getRealPosition(paramInt));
    String str = "";
    if ((this.banners != null) && (this.banners.size() > 0)) {
      str = localBannerData.getPicUrl();
    }
    if (!StringUtils.isEmpty(str))
    {
      // Type 2 uses the banner image options; every other type uses the general image options.
      if (this.type == 2) {
        ImageLoader.getInstance().displayImage(str, localBannerViewHolder.image, AppContext.bannerOptions, null);
      } else {
        ImageLoader.getInstance().displayImage(str, localBannerViewHolder.image, AppContext.imageOptions, null);
      }
    }
    paramView.setOnClickListener(new BannerClickListener(this, localBannerData));
    return paramView;
  }
  
  public void setData(List<BannerAck.BannerData> paramList)
  {
    this.banners = paramList;
    // Needs a non-null list. realCount is taken here, so later changes to the list's size are not
    // seen while looping.
    this.realCount = this.banners.size();
  }
  
  public BannerAdapter setLoop(boolean paramBoolean)
  {
    this.loop = paramBoolean;
    return this;
  }
  
  @Override
  public int getCount()
  {
    if (this.loop && this.realCount > 0) {
      // Looping reports Integer.MAX_VALUE pages so the pager keeps scrolling; positions wrap
      // through getRealPosition.
      return Integer.MAX_VALUE;
    }
    return this.banners.size();
  }
}
