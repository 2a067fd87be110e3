package com.garriza.health.tool;

import android.content.Context;
import android.content.Intent;

import com.garriza.health.ShareActivity;

public class ShareUtils {

    /**
     * Opens the share screen with a page's own title, text, picture and link (the custom share
     * the web pages ask for).
     */
    public static void doOneKeyShare(Context context, String title, String desc, String pic, String link) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("pic", pic);
        intent.putExtra("link", link);
        intent.putExtra("type", true);
        context.startActivity(intent);
    }
}
