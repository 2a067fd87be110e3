package com.garriza.health.adapter;

import android.content.Intent;
import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.network.model.BannerAck;
import com.umeng.analytics.MobclickAgent;

class BannerClickListener
  implements View.OnClickListener
{
  final BannerAdapter owner;
  final BannerAck.BannerData banner;
  
  BannerClickListener(BannerAdapter paramBannerAdapter, BannerAck.BannerData paramBannerData)
  {
    this.owner = paramBannerAdapter;
    this.banner = paramBannerData;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Opens the banner's URL in the in-app browser activity before logging the click.
    Intent localIntent = new Intent(this.owner.context, CordovaBrowserActivity.class);
    localIntent.putExtra("URL", this.banner.getUrl());
    this.owner.context.startActivity(localIntent);
    // Type 2 logs a different analytics event from every other type.
    if (this.owner.type == 2)
    {
      MobclickAgent.onEvent(this.owner.context, "event_45");
    }else
    {
      MobclickAgent.onEvent(this.owner.context, "event_3");
    }
  }
}
