/*
 * Shows a list of photo paths as rows, each an image loaded with ImageLoader from the URL that
 * StringUtils.imageUrl builds from the path. A null list counts as zero rows, and getItem then
 * returns null. getPhoto and getView cast entries to String, so the list must hold strings. Rows
 * are reused through a PhotoViewHolder kept in each row's tag.
 */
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

public class PhotoAdapter
  extends BaseAdapter
{
  private Context context;
  private List photos;
  
  public PhotoAdapter(Context context, List photos, boolean paramBoolean)
  {
    this.context = context;
    this.photos = photos;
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
  public Object getItem(int position)
  {
    if (this.photos == null) {
      return null;
    }
    return this.photos.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // The position doubles as the id.
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // On a recycled row this holder is replaced by the one stored in the row's tag, so only a
    // newly inflated row keeps it.
    PhotoViewHolder holder = new PhotoViewHolder();
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.item_moment_detail_photo, null);
      holder.image = ((ImageView)convertView.findViewById(R.id.image));
      convertView.setTag(holder);
    }
    else
    {
      holder = (PhotoViewHolder)convertView.getTag();
    }
    // Unlike getItem, this reads the list with no null check; a null list never reaches here
    // because getCount returns 0 for it.
    String path = (String)this.photos.get(position);
    // An empty path skips loading and shows the default image instead of one left from a recycled row.
    if (!StringUtils.isEmpty(path)) {
      ImageLoader.getInstance().displayImage(StringUtils.imageUrl(path), holder.image, AppContext.photoOptions, null);
    } else {
      ImageLoader.getInstance().cancelDisplayTask(holder.image);
      holder.image.setImageResource(R.drawable.img_default);
    }
    return convertView;
  }
}
