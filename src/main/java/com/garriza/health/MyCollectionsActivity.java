/*
 * Loads the user's collection list from the server with a POST request and shows it in a
 * pull-to-refresh list. Every request outcome posts parseJson to the app handler. parseJson ends
 * the loading indicator, refills the shared ServerCollectionList from the JSON, and binds a
 * CollectionListAdapter over it. isPullDownRefresh separates the first load, which shows a
 * progress dialog, from a pull-down refresh, which uses the list's refresh header. A timeout or
 * error passes null, so the list already shown stays as it is.
 */
package com.garriza.health;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.adapter.CollectionListAdapter;
import com.garriza.health.json.ServerCollectionInfo;
import com.garriza.health.json.ServerCollectionList;
import com.garriza.health.widget.PullToRefreshBase;
import com.garriza.health.widget.PullToRefreshListView;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.GetCollectionAck;
import com.garriza.healthSDK.network.model.GetCollectionArg;

import java.util.ArrayList;

public class MyCollectionsActivity extends BaseActivity implements
        View.OnClickListener, PullToRefreshBase.OnRefreshListener
{

    private RelativeLayout mTopbar;
    private ImageView mBack;
    private TextView mTitle;

    private PullToRefreshListView mPullRefreshListView;
    /**
     * True while a pull-down refresh is running. It decides whether a progress dialog is shown for
     * a load, and parseJson resets it.
     */
    private boolean isPullDownRefresh = false;
    private ListView mCollectionListView = null;
    /**
     * Reused across loads and cleared before each parse.
     */
    private ServerCollectionList collectionlist = null;

    private CollectionListAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collections_layout);

        mTopbar = (RelativeLayout) findViewById(R.id.topbar);
        mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
        mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);

        mBack.setOnClickListener(this);
        mTitle.setText(getString(R.string.my_collections));


        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_download_styles_list);
        // Scrolling is disabled while a refresh is running. Pull-downs arrive in onDownRefresh,
        // while onRefresh does nothing.
        mPullRefreshListView.setDisableScrollingWhileRefreshing(true);
        mPullRefreshListView.setOnRefreshListener(this);
        refreshUpdateTime();

        mCollectionListView = mPullRefreshListView.getRefreshableView();
        showProcessDialog("");
        downloadAndShowCollectionsList();
    }

    /**
     * Empty; called during setup and after each non-empty response.
     */
    public void refreshUpdateTime(){
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.left_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh()
    {

    }

    @Override
    public void onDownRefresh()
    {
        // A refresh still marked as running is completed before the next request starts.
        if(isPullDownRefresh)
        {
            mPullRefreshListView.onRefreshComplete();
        }
        isPullDownRefresh = true;
        downloadAndShowCollectionsList();
    }

    public void downloadAndShowCollectionsList()
    {
        // Without network, only a toast is shown and the dialog dismissed; no request is sent.
        if (!checkNetEnv())
        {
            showtoast(getString(R.string.network_not_available));
            dissmissProcessDialog();
        } else
        {
            if (!isPullDownRefresh)
            {
                showProcessDialog("");
            }
            doGetCollectionList();

        }
    }

    private void doGetCollectionList()
    {

        GetCollectionArg arg = new GetCollectionArg();

        // Each of the three outcomes posts parseJson to the app handler, so the list is updated
        // there rather than inside the request callback. Timeout and error also show a toast and
        // pass null.
        IRequest<GetCollectionArg, GetCollectionAck> request = new IRequest<GetCollectionArg, GetCollectionAck>(
                arg, new GetCollectionAck())
        {
            @Override
            public void onRequestTimeOut()
            {
                AppContext.getAppContext()
                        .showtoast(R.string.requestTimeOut);
                AppContext.getAppContext().getAppHandler().post(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        parseJson(null);
                    }
                });
            }

            @Override
            public void onAck(GetCollectionAck ack)
            {
                // Read before posting so that the Runnable holds only the string.
                final String json = ack.getCollectionJson();
                AppContext.getAppContext().getAppHandler().post(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        parseJson(json);
                    }
                });

            }

            @Override
            public void onRequestError(int errorCode)
            {

                AppContext.getAppContext()
                        .showtoast(R.string.requestError);
                AppContext.getAppContext().getAppHandler().post(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        parseJson(null);
                    }
                });
            }

        };

        request.sendPostRequest();
    }

    private void parseJson(String collectionJson)
    {
        // The dialog and any running refresh end here for every outcome, including a null or empty
        // response.
        dissmissProcessDialog();
        if (isPullDownRefresh)
        {
            mPullRefreshListView.onRefreshComplete();
            isPullDownRefresh = false;
        }
        // A null or empty response stops here, keeping whatever is already displayed.
        if (mCollectionListView != null && !Tools.isStrEmpty(collectionJson))
        {
            refreshUpdateTime();

            if (collectionlist == null)
            {
                collectionlist = new ServerCollectionList();
            }
            collectionlist.clearList();

            ServerCollectionList.parseCollectionListjson(collectionlist.getArrayList(), collectionJson);

            // When the parsed length is zero or less, a toast is shown and any existing adapter is
            // set again so the emptied list is shown.
            if(collectionlist.getCollectionJsonLength() <= 0)
            {
                showtoast(getString(R.string.no_collections));
                if (mAdapter != null)
                {
                    mCollectionListView.setAdapter(mAdapter);
                }
            }
            else
            {

                ArrayList<ServerCollectionInfo> serverCollectionList = collectionlist
                        .getArrayList();

                // A new adapter is built over the same reused list after each successful parse.
                mAdapter = new CollectionListAdapter(this, serverCollectionList);

                if(mAdapter != null)
                {
                    mCollectionListView.setAdapter(mAdapter);
                }
            }

        }
    }
}
