/*
 * Shows a grid of a plan's videos from a list of plan entries passed in a Bundle. onCreate unpacks
 * the list, keeps the first entry for each video name, and copies picture URL, name, action text
 * and video URL into four parallel ArrayLists. The adapter shows the pictures and names, and item
 * taps go to a separate listener that receives this activity.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.adapter.VideoInfoAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.network.model.GetPlanDetailAck;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlanVideoListActivity extends BaseToolBarActivity {
    private TextView titleView;
    private GridView gridView;

    int planId;
    private List<GetPlanDetailAck.PlanInfo> planList = new ArrayList<GetPlanDetailAck.PlanInfo>();

    /**
     * Kept as ArrayList and package-visible; the types match the ArrayList parameters of
     * PlanVideoDetailActivity.start.
     */
    ArrayList<String> picUrls = new ArrayList<String>();
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> actions = new ArrayList<String>();
    ArrayList<String> videoUrls = new ArrayList<String>();

    /**
     * The list is wrapped in a Bundle under videoList and stored as the extra videoinfoList; the
     * cast to Serializable throws ClassCastException if the List passed in is not serializable.
     */
    public static void start(Context context, int id, List<GetPlanDetailAck.PlanInfo> planList) {
        Intent intent = new Intent();
        intent.setClass(context, PlanVideoListActivity.class);
        intent.putExtra("id", id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoList", (Serializable) planList);
        intent.putExtra("videoinfoList", bundle);
        context.startActivity(intent);
    }

    private void initToolBar() {
        initCustomToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_video_list);
        planId = getIntent().getIntExtra("id", 0);
        Bundle bundle = getIntent().getBundleExtra("videoinfoList");
        // Unchecked cast back to the list, read under the same two keys that start wrote.
        planList = (List<GetPlanDetailAck.PlanInfo>) bundle.getSerializable("videoList");
        initToolBar();

        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("视频列表");

        gridView = (GridView) findViewById(R.id.gridview);
        // Deduplicates by name with a linear contains, keeping order and the first entry for each
        // name: names A, B, A produce two items, A then B. The four lists stay index-aligned
        // because they are appended together.
        for (GetPlanDetailAck.PlanInfo planInfo : planList) {
            if (!names.contains(planInfo.getPlanVideoName())) {
                picUrls.add(planInfo.getPictureUrl());
                names.add(planInfo.getPlanVideoName());
                actions.add(planInfo.getActionDesc());
                videoUrls.add(planInfo.getVideoUrl());
            }
        }
        VideoInfoAdapter adapter = new VideoInfoAdapter(this, picUrls, names);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new PlanVideoListItemClickListener(this));
    }
}
