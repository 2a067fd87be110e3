/*
 * Activity that shows the loaded list. onCreate sets the layout, and initView then wires the
 * toolbar, title, adapter and long-press listener before calling loadList. loadList shows the
 * loading state and asks the SDK request manager for the list. HaiListCallback hides loading and
 * passes the data to the adapter through ShowListRunnable.
 */
package com.garriza.health.ui.haimodule;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.adapter.HaiMainListAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetListModelArg;

public class HaiMainList extends BaseToolBarActivity {
    private TextView titleView;
    private ListView listView;

    HaiMainListAdapter adapter;

    private void initView(){
        initToolBar();
        listView = (ListView) findViewById(R.id.haimodule_listView);

        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("嗨盒");

        adapter = new HaiMainListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new HaiItemLongClickListener(this));
        loadList();
    }

    private void loadList(){
        // Skips a second request while one is already loading; HaiListCallback ends that state by
        // calling hideLoading.
        if(isLoading())
            return;

        showLoading();
        GetListModelArg model = new GetListModelArg();
        BaseApp.getService().getRequestManager().getListModel(model, new HaiListCallback(this));
    }

    private void initToolBar() {
        initCustomToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or its findViewById calls would find no views.
        setContentView(R.layout.layout_haimodule_list);
        initView();
    }
}
