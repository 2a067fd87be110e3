/*
 * Lists users who liked something, each row showing a round avatar and a nickname. When a row's
 * ripple finishes, LikeUserClickListener opens that user's personal page. Users arrive through
 * setUsers, which either swaps in a new list or appends a page to the current one. Each accepted
 * call refreshes the view. Rows are reused through a LikeUserViewHolder kept in each row's tag.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.widget.CircleImageView;
import com.garriza.healthSDK.network.model.GetLikeUserListAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LikeUserAdapter
  extends BaseAdapter
{
  Context context;
  /**
   * Reused on every getView call; it only holds the holder of the row being bound right now.
   */
  private LikeUserViewHolder holder = null;
  private LayoutInflater inflater;
  /**
   * Starts empty so getCount and getView work before setUsers is first called.
   */
  private List<GetLikeUserListAck.LikeUser> users = new ArrayList();
  
  public LikeUserAdapter(Context context)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  @Override
  public int getCount()
  {
    return this.users.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return getUser(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // The position doubles as the id, so an id names a different user once the list changes.
    return position;
  }
  
  public GetLikeUserListAck.LikeUser getUser(int position)
  {
    return this.users.get(position);
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      this.holder = new LikeUserViewHolder();
      // Inflated with no parent, so layout parameters declared on the item layout's root are not
      // applied.
      convertView = this.inflater.inflate(R.layout.layout_likelist_item, null);
      this.holder.avatar = ((CircleImageView)convertView.findViewById(R.id.likelist_head_icon));
      this.holder.name = ((TextView)convertView.findViewById(R.id.likelist_username));
      this.holder.ripple = ((RippleView)convertView.findViewById(R.id.setting_ripple_listItem));
      convertView.setTag(this.holder);
    }
    else
    {
      this.holder = ((LikeUserViewHolder)convertView.getTag());
    }
    String avatarUrl = getUser(position).headPortraitUrl;
    // An empty avatar URL shows the default avatar, replacing a recycled row's avatar.
    if (!StringUtils.isEmpty(avatarUrl)) {
      ImageLoader.getInstance().displayImage(StringUtils.imageUrl(avatarUrl), this.holder.avatar, AppContext.avatarOptions, null);
    } else {
      ImageLoader.getInstance().cancelDisplayTask(this.holder.avatar);
      this.holder.avatar.setImageResource(R.drawable.head_default);
    }
    this.holder.name.setText(getUser(position).nickName);
    // A fresh listener on each bind ties a recycled row to the position it shows now.
    this.holder.ripple.setOnRippleCompleteListener(new LikeUserClickListener(this, position));
    return convertView;
  }
  
  // Replaces the list when replace is set, otherwise appends; empty input is ignored
  public void setUsers(List<GetLikeUserListAck.LikeUser> users, boolean replace)
  {
    // Because null or empty input is dropped even with replace set, this cannot clear the list;
    // replacing 5 users with an empty list keeps the 5.
    if ((users == null) || (users.isEmpty())) {
      return;
    }
    if (replace) {
      // The passed list itself becomes the backing list, and later appends grow that same list.
      this.users = users;
    } else {
      this.users.addAll(users);
    }
    notifyDataSetChanged();
  }
}
