package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

import java.util.List;

/**
 * Shows a list of photo paths; every item must be a String.
 */
public class PhotoAdapter
  extends BaseAdapter
{
  private Context context;
  private List photos;
  
  public PhotoAdapter(Context paramContext, List paramList, boolean paramBoolean)
  {
    this.context = paramContext;
    this.photos = paramList;
  }

  public PhotoAdapter(Context context, List<String> photos)
  {
    this(context, photos, false);
  }

  public String getPhoto(int position)
  {
    return (String)this.photos.get(position);
  }
  
  @Override
  public int getCount()
  {
    if (this.photos == null) {
      return 0;
    }
    return this.photos.size();
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    if (this.photos == null) {
      return null;
    }
    return this.photos.get(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // This holder is used only for a newly inflated view; a recycled view supplies its tagged
    // holder instead.
    PhotoViewHolder localPhotoViewHolder = new PhotoViewHolder();
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.item_moment_detail_photo, null);
      localPhotoViewHolder.image = ((ImageView)paramView.findViewById(R.id.image));
      paramView.setTag(localPhotoViewHolder);
    }
    else
    {
      localPhotoViewHolder = (PhotoViewHolder)paramView.getTag();
    }
    // A null list counts as zero items, so this line is never reached with a null list.
    String str = (String)this.photos.get(paramInt);
    // An empty path skips loading and shows the default image instead of one left from a recycled row.
    if (!StringUtils.isEmpty(str)) {
      ImageLoader.getInstance().displayImage(StringUtils.imageUrl(str), localPhotoViewHolder.image, AppContext.photoOptions, null);
    } else {
      ImageLoader.getInstance().cancelDisplayTask(localPhotoViewHolder.image);
      localPhotoViewHolder.image.setImageResource(R.drawable.img_default);
    }
    return paramView;
  }
}
