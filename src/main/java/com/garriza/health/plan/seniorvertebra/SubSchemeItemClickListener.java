/*
 * Row-tap handler for the plan's sub-scheme list that only records analytics and opens no screen.
 * It ignores fast repeat taps and taps made before a plan is loaded. Sub-scheme ids 3, 4 and 5
 * each log their own Umeng event, and other ids log nothing.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;
import android.widget.AdapterView;

import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

class SubSchemeItemClickListener implements AdapterView.OnItemClickListener {
    final SeniorPlanFragment fragment;
    SubSchemeItemClickListener(SeniorPlanFragment a) {
        this.fragment = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (StringUtils.isFastDoubleClick()) {
            return;
        }

        if (null != fragment.planInfo) {
            // The id comes from the adapter's item at the tapped position, not from the ListView's
            // row id.
            int subScmId =  fragment.adapter.getItemInfo(position).getSubSchemeId();

            switch(subScmId){
                case 3:
                    MobclickAgent.onEvent(fragment.getActivity(), "click_189");
                    break;
                case 4:
                    MobclickAgent.onEvent(fragment.getActivity(), "click_190");
                    break;
                case 5:
                    MobclickAgent.onEvent(fragment.getActivity(), "click_191");
                    break;
                default:
                    break;

            }
        }
    }
}
