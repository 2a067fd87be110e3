/*
 * Shows the weather for the current location: one block for present conditions, two rows for the
 * following days, plus the update time and a location text. initView binds every view before
 * fillValue copies fields from the LBSData held by the application context, so fillValue depends
 * on that binding being done first. The screen is filled once at creation and is not refreshed
 * while open. The back arrow is the only click handled.
 */
package com.garriza.health;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.common.LBSServer;

public class LocationActivity extends Activity implements View.OnClickListener {
    private ImageView mBack;
    private TextView mTitle;
    private RelativeLayout mTopbar;
    TextView tv_city;
    ImageView ima;
    TextView tv_attr1;
    TextView tv_attr2;
    TextView tv_attr3;
    ImageView ima1;
    TextView tv_date1;
    TextView tv_wd1;
    ImageView ima2;
    TextView tv_date2;
    TextView tv_wd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_layout);
        initView();
    }

    private void initView() {
        mTopbar = (RelativeLayout) findViewById(R.id.topbar);
        mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
        mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
        mBack.setOnClickListener(this);
        // fillValue overwrites this heading with the city name, since it looks up the same
        // title_tv id.
        mTitle.setText(getString(R.string.weather));
        tv_city = (TextView) findViewById(R.id.ws2_tv_city);
        ima = (ImageView) findViewById(R.id.ws2_iv_image);
        tv_attr1 = (TextView) findViewById(R.id.ws2_tv_attr1);
        tv_attr2 = (TextView) findViewById(R.id.ws2_tv_attr2);
        tv_attr3 = (TextView) findViewById(R.id.ws2_tv_attr3);
        tv_date1 = (TextView) findViewById(R.id.ws2_tv_1_date);
        tv_date2 = (TextView) findViewById(R.id.ws2_tv_2_date);
        tv_wd1 = (TextView) findViewById(R.id.ws2_tv_1_wd);
        tv_wd2 = (TextView) findViewById(R.id.ws2_tv_2_wd);
        ima1 = (ImageView) findViewById(R.id.ws2_iv_1_image);
        ima2 = (ImageView) findViewById(R.id.ws2_iv_2_image);
        // Called last because it writes into every field bound above.
        fillValue();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_iv:
            finish();
            break;
        default:
            break;
        }

    }

    private void fillValue() {
        LBSServer.LBSData data=AppContext.getAppContext().getLbsData();
        TextView textView=(TextView) findViewById(R.id.title_tv);
        textView.setText(data.cityName);
        // The city label is cleared, which leaves the city name only in the top bar title.
        tv_city.setText("");
        tv_attr1.setText("气温："+data.weather0.temperature);
        tv_attr2.setText("天气情况："+data.weather0.weather);
        tv_attr3.setText("风向："+data.weather0.wind);
        ima.setImageResource(data.weather0.imageResource);
        // weather1 and weather2 fill the rows labelled as tomorrow and the day after; each row's
        // temperature goes into its own text view rather than into the label.
        tv_date1.setText("明天    "+data.weather1.weather);
        tv_wd1.setText(data.weather1.temperature);
        ima1.setImageResource(data.weather1.imageResource);
        tv_date2.setText("后天    "+data.weather2.weather);
        tv_wd2.setText(data.weather2.temperature);
        ima2.setImageResource(data.weather2.imageResource);
        TextView updateTimeTextView=(TextView) findViewById(R.id.updateTime);
        updateTimeTextView.setText(data.updateTime);
        TextView textView2=(TextView) findViewById(R.id.location_text);
        textView2.setText(data.location);
        
    }

}
