/*
 * Shows banners as full-size image pages in a pager, loading each picture URL with ImageLoader and
 * using banner display options when the type is 2. In loop mode the pager reports a near-endless
 * count and each position is folded back onto the real list. setData must be called before the
 * pager asks for a count or a view. Taps are handled by BannerClickListener, which reads this
 * adapter's context and type.
 */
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
  /**
   * Package-private so BannerClickListener can use the context and type to start the browser and
   * pick the analytics event.
   */
  Context context;
  private boolean loop;
  private int realCount;
  int type = 0;
  
  public BannerAdapter(Context context, int type)
  {
    this.context = context;
    this.type = type;
    this.loop = false;
  }
  
  // When looping, the pager position is wrapped onto the banner list
  private int getRealPosition(int position)
  {
    if (this.loop) {
      // With 3 banners, pager position 7 maps to 7 % 3 = 1, the second banner; realCount comes
      // from setData.
      return position % this.realCount;
    }
    return position;
  }
  
  @Override
  @SuppressLint({"NewApi"})
  public View getView(int position, View convertView, ViewGroup parent)
  {
    BannerViewHolder holder;
    if (convertView == null)
    {
      holder = new BannerViewHolder();
      holder.image = new ImageView(this.context);
      holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
      // The page view is the ImageView itself, and its tag carries the holder for reuse.
      convertView = holder.image;
      convertView.setTag(holder);
    }
    else
    {
      holder = (BannerViewHolder)convertView.getTag();
    }
    BannerAck.BannerData banner = this.banners.get(getRealPosition(position));
    String picUrl = "";
    if ((this.banners != null) && (this.banners.size() > 0)) {
      picUrl = banner.getPicUrl();
    }
    if (!StringUtils.isEmpty(picUrl))
    {
      // Type 2 uses the banner display options; any other type uses the general image options.
      if (this.type == 2) {
        ImageLoader.getInstance().displayImage(picUrl, holder.image, AppContext.bannerOptions, null);
      } else {
        ImageLoader.getInstance().displayImage(picUrl, holder.image, AppContext.imageOptions, null);
      }
    }
    // A new listener on each bind, so a recycled page opens the banner it shows now.
    convertView.setOnClickListener(new BannerClickListener(this, banner));
    return convertView;
  }
  
  public void setData(List<BannerAck.BannerData> banners)
  {
    this.banners = banners;
    // Caches the size that getCount and getRealPosition use; changing the same list in place later
    // does not update it.
    this.realCount = this.banners.size();
  }
  
  public BannerAdapter setLoop(boolean loop)
  {
    this.loop = loop;
    // Returns this so calls can be chained, e.g. new BannerAdapter(context, 2).setLoop(true).
    return this;
  }
  
  @Override
  public int getCount()
  {
    if (this.loop && this.realCount > 0) {
      // Integer.MAX_VALUE makes the pager practically endless; with an empty list the real size is
      // used, so no modulo by zero is reached.
      return Integer.MAX_VALUE;
    }
    return this.banners.size();
  }
}
