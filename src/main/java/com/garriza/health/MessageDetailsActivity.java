/*
 * Shows the detail text extra and closes on any touch.
 */
package com.garriza.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

public class MessageDetailsActivity extends Activity
{
    private TextView mText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_details_layout);
        mText = (TextView) findViewById(R.id.details);

        Intent intent = getIntent();
        if (null != intent)
        {
            String detail = intent.getStringExtra("detail");
            mText.setText(detail);
        }
    }

    /**
     * Every touch event that reaches the activity finishes it and is consumed by returning true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        finish();
        return true;
    }
}
