package com.garriza.health.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The server's floating activity banner: its picture over the main screen; a tap on the picture
 * opens the activity page, the close button just leaves.
 */
public class PopupActivity extends Activity {

    public static void start(Context context, String picAddr, String url) {
        Intent starter = new Intent(context, PopupActivity.class);
        starter.putExtra("picAddr", picAddr);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        ImageView picture = (ImageView) findViewById(R.id.popup_image);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("picAddr"), picture, AppContext.bannerOptions);
        picture.setOnClickListener(new PopupOpenUrlListener(this, getIntent().getStringExtra("url")));
        findViewById(R.id.popup_close).setOnClickListener(new PopupCloseListener(this));
    }
}
