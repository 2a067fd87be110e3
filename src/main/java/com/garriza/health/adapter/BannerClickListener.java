/*
 * Opens the tapped banner's target URL in CordovaBrowserActivity, then logs an analytics event
 * that depends on the owning adapter's type.
 */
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
  
  BannerClickListener(BannerAdapter owner, BannerAck.BannerData banner)
  {
    this.owner = owner;
    this.banner = banner;
  }
  
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(this.owner.context, CordovaBrowserActivity.class);
    intent.putExtra("URL", this.banner.getUrl());
    this.owner.context.startActivity(intent);
    // Type 2 banners log event_45; every other type logs event_3.
    if (this.owner.type == 2)
    {
      MobclickAgent.onEvent(this.owner.context, "event_45");
    }else
    {
      MobclickAgent.onEvent(this.owner.context, "event_3");
    }
  }
}
