/*
 * Shows food details as the pages of a ViewPager, each page a card with picture, name and tip that
 * opens a calorie web page in CordovaBrowserActivity when tapped. The constructor builds every
 * page view once, so instantiateItem and destroyItem only attach and detach these prebuilt views.
 * getPageWidth makes each page narrower than the pager, so several cards show side by side.
 */
package com.garriza.health.plan.vertebra.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetDietaryInfoAck;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DietaryViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<GetDietaryInfoAck.FoodDetail> mData;
    /**
     * One prebuilt view for each entry of mData, in the same order, so a pager position indexes
     * both lists.
     */
    private List<View> mViewList;
    private LayoutInflater mInflater;

    public DietaryViewPagerAdapter(Context context, List<GetDietaryInfoAck.FoodDetail> data) {
        mContext = context;
        mViewList = new ArrayList<View>();
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null list gives an empty list and no pages, so getCount returns 0.
        if (null != data) {
            mData = data;
            buildView();
            mViewList.size();
        } else {
            mData = new ArrayList<GetDietaryInfoAck.FoodDetail>();
        }
    }

    private void buildView() {
        for (final GetDietaryInfoAck.FoodDetail food : mData) {
            View view = mInflater.inflate(R.layout.item_plan_food_info, null);

            // 图标
            final ImageView imageView = (ImageView) view.findViewById(R.id.ic_food_info);
            String imageUrl = food.getPicAddr();
            if (!Tools.isStrEmpty(imageUrl)) {
                ImageLoader.getInstance().displayImage(Tools.getOriginalImageUrl(imageUrl),
                        imageView, AppContext.options_img_default);
            }

            // 名称
            TextView foodNameTv = (TextView) view.findViewById(R.id.tv_food_name);
            foodNameTv.setText(food.getCalorieName());

            // 说明
            TextView foodNoteTv = (TextView) view.findViewById(R.id.tv_food_note);
            foodNoteTv.setText(food.getCalorieTips());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the loop's food, so each card opens the page for its
                    // own calorie id.
                    String url = Constants.FORMAL_HOST_URL() + "/CloudHealth/web/mod_calorie_con.html?id=" + food.getCalorieId();
                    CordovaBrowserActivity.start(mContext, url);
                }
            });

            mViewList.add(view);
        }
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(mViewList.get(position), 0);
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return mViewList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in mViewList and is added again when the pager returns to this position.
        container.removeView(mViewList.get(position));
    }


    @Override
    public float getPageWidth(int position) {
        // Page width is 138dp as a fraction of the screen: at 3 px per dp that is 414 px, and on a
        // 1080 px screen the result is about 0.38, so about 2.6 pages fit. The cast requires
        // mContext to be an Activity.
        float picWidth = Tools.dip2px(mContext, 138);
        float screenWidth = Tools.getScreenWidth((Activity) mContext);
        return picWidth / screenWidth;
    }

}
