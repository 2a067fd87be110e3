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
   * A single field shared across getView calls. It points at the last bound row, so read it only
   * inside getView.
   */
  private LikeUserViewHolder holder = null;
  private LayoutInflater inflater;
  private List<GetLikeUserListAck.LikeUser> users = new ArrayList();
  
  public LikeUserAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  @Override
  public int getCount()
  {
    return this.users.size();
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return getUser(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public GetLikeUserListAck.LikeUser getUser(int paramInt)
  {
    return this.users.get(paramInt);
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null)
    {
      this.holder = new LikeUserViewHolder();
      paramView = this.inflater.inflate(R.layout.layout_likelist_item, null);
      this.holder.avatar = ((CircleImageView)paramView.findViewById(R.id.likelist_head_icon));
      this.holder.name = ((TextView)paramView.findViewById(R.id.likelist_username));
      this.holder.ripple = ((RippleView)paramView.findViewById(R.id.setting_ripple_listItem));
      paramView.setTag(this.holder);
    }
    else
    {
      this.holder = ((LikeUserViewHolder)paramView.getTag());
    }
    String str = getUser(paramInt).headPortraitUrl;
    // An empty avatar URL shows the default avatar, replacing a recycled row's avatar.
    if (!StringUtils.isEmpty(str)) {
      ImageLoader.getInstance().displayImage(StringUtils.imageUrl(str), this.holder.avatar, AppContext.avatarOptions, null);
    } else {
      ImageLoader.getInstance().cancelDisplayTask(this.holder.avatar);
      this.holder.avatar.setImageResource(R.drawable.head_default);
    }
    this.holder.name.setText(getUser(paramInt).nickName);
    // Set on every bind so that a recycled row opens the user at this position.
    this.holder.ripple.setOnRippleCompleteListener(new LikeUserClickListener(this, paramInt));
    return paramView;
  }
  
  // Replaces the list when paramBoolean is set, otherwise appends; empty input is ignored
  public void setUsers(List<GetLikeUserListAck.LikeUser> paramList, boolean paramBoolean)
  {
    if ((paramList == null) || (paramList.isEmpty())) {
      return;
    }
    if (paramBoolean) {
      // The caller's list is kept by reference, so later appends add to that same list.
      this.users = paramList;
    } else {
      this.users.addAll(paramList);
    }
    notifyDataSetChanged();
  }
}
