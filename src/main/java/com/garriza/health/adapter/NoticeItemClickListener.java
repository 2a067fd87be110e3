/*
 * Opens a notice in CordovaBrowserActivity when its row is clicked, passing the page address in
 * the "URL" extra.
 */
package com.garriza.health.adapter;

import android.content.Intent;
import android.view.View;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.healthSDK.network.model.NoticeAck.NoticeData;
import com.garriza.healthSDK.util.AppConfig;

class NoticeItemClickListener implements View.OnClickListener {
    final NoticeListAdapter adapter;
    final NoticeData notice;
    NoticeItemClickListener(NoticeListAdapter adapter, NoticeData notice) {
        this.adapter = adapter;
        this.notice = notice;
    }
    @Override
    public void onClick(View v) {
        // Type 1 builds the address from AppConfig's base URL, a fixed path and the id, so id 7
        // gives base + "/CloudHealth/web/active.html?id=7"; any other type uses the notice's own
        // URL.
        String url = notice.getType() == 1
                ? AppConfig.getBaseUrl() + "/CloudHealth/web/active.html" + "?id=" + notice.getId()
                : notice.getUrl();
        Intent in = new Intent(adapter.context, CordovaBrowserActivity.class);
        in.putExtra("URL", url);
        adapter.context.startActivity(in);
    }
}
