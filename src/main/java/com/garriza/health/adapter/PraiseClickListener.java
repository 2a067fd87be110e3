package com.garriza.health.adapter;

import android.view.View;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.PraiseArg;
import com.umeng.analytics.MobclickAgent;

/**
 * Sends a praise request for the moment at position. The holder is kept so the reply can update
 * this row.
 */
class PraiseClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    int position;
    MomentViewHolder holder;
    PraiseClickListener(MomentAdapter adapter, int position, MomentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(this.adapter.context, "click_129");
        PraiseArg arg = new PraiseArg();
        // The moment is looked up by position at click time, not at bind time.
        arg.setWeiboType(this.adapter.getMoment(position).getType());
        arg.setWeiboId(this.adapter.getMoment(position).getClickCount());
        BaseApp.getService().getApi().praise(arg, new PraiseCallback(this));
    }
}
