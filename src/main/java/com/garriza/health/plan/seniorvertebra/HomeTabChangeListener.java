/*
 * Switches the visible tab fragment of a SeniorHomeActivity when a button in its radio group is
 * checked. Each change opens one fragment transaction and hides the activity's fragments. It then
 * creates the chosen fragment on first use and adds it to the tabcontent container. The chosen
 * fragment is stored in the activity's own field and in currentFragment, so later switches reuse
 * it instead of adding a duplicate, and it is shown and committed.
 */
package com.garriza.health.plan.seniorvertebra;

import android.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.garriza.health.R;
import com.umeng.analytics.MobclickAgent;

class HomeTabChangeListener implements RadioGroup.OnCheckedChangeListener
{
    final SeniorHomeActivity activity;
    HomeTabChangeListener(SeniorHomeActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        final FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        // Hiding everything first means only the fragment shown below stays visible.
        activity.hideFragments(fragmentTransaction);
        switch (checkedId)
        {
            case R.id.tab_vertebra:
                if (activity.vertebraFragment == null)
                {
                    activity.vertebraFragment = SeniorPlanFragment.newInstance(activity.schemeId, activity.planTested);
                    fragmentTransaction.add(android.R.id.tabcontent, activity.vertebraFragment);
                }
                activity.currentFragment = activity.vertebraFragment;

                break;
            case R.id.tab_faq:
                if (activity.seniorPlanFragment == null)
                {
                    activity.seniorPlanFragment = SeniorPlanFaqFragment.newInstance(activity.schemeId);
                    fragmentTransaction.add(android.R.id.tabcontent, activity.seniorPlanFragment);
                }
                activity.currentFragment = activity.seniorPlanFragment;
                // The analytics event is logged only when the tab_faq button is chosen.
                MobclickAgent.onEvent(activity, "click_182");
                break;
        }
        // For any other checked id neither case runs, so the fragment already stored in
        // currentFragment is shown again.
        fragmentTransaction.show(activity.currentFragment);
        fragmentTransaction.commit();
    }
}
