/*
 * Hosts a Cordova web page inside a toolbar activity and bridges that page to native screens,
 * sharing and analytics. onCreate reads the URL and module-id extras, registers a receiver for the
 * share-back broadcast, styles the toolbar from the URL, then builds the Cordova engine, clients
 * and the "AndroidFunction" JavaScript object before loading the page. Page script calls into that
 * object, whose garrizaFunction dispatches on an action name and a JSON payload parsed into
 * GarrizaJsonData. View updates requested by the bridge are posted to the app handler. Back
 * navigation is steered by the fields backToWhereUrl and isGoBackToMain, which page actions set
 * and the back handlers read.
 */
package com.garriza.health;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garriza.health.activity.BindPhoneActivity;
import com.garriza.health.activity.PlanVertebraListActivity;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.habit.CreateHabitActivity;
import com.garriza.health.habit.HabitHomePageActivity;
import com.garriza.health.moments.MomentsActivity;
import com.garriza.health.plan.seniorvertebra.SeniorHomeActivity;
import com.garriza.health.plan.vertebra.HealthBBSHomeActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.common.lib.dialog.ConfirmTitleDialog;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.org.apache.cordova.ConfigXmlParser;
import com.garriza.org.apache.cordova.CordovaInterfaceImpl;
import com.garriza.org.apache.cordova.CordovaWebView;
import com.garriza.org.apache.cordova.CordovaWebViewImpl;
import com.garriza.org.apache.cordova.engine.SystemWebChromeClient;
import com.garriza.org.apache.cordova.engine.SystemWebView;
import com.garriza.org.apache.cordova.engine.SystemWebViewClient;
import com.garriza.org.apache.cordova.engine.SystemWebViewEngine;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CordovaBrowserActivity extends BaseToolBarActivity implements View.OnClickListener{
    /**
     * These two shop URLs are compared with exact string equality against pageUrl in
     * changeColorFromUrl, initToolbar and onWebviewBackMethod, so a URL with an added query string
     * or a different host does not count as either page.
     */
    private static final String HAIDOU_SHOPPING_URL = Constants.FORMAL_HOST_URL()+"/CloudHealth/web/hiishop2.6.0/index.html";
    private static final String GET_HAIDOU_URL = Constants.FORMAL_HOST_URL()+"/CloudHealth/web/hiishop2.6.0/about.html";
    public TextView mCompletedBtn;
    /**
     * Stays false until the first onResume finishes, so that first resume right after creation
     * skips the page's gobackFun call and every later resume makes it.
     */
    private boolean isFirst;
    /**
     * Only the URL extra is set here; MODEL_ID is absent, so onCreate reads 0 and the module share
     * button stays hidden.
     */
    public static void start(Context context,String url) {
        Intent intent = new Intent(context, CordovaBrowserActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }
    private CordovaWebView cordovaWebView;
    private LinearLayout cordovaWebViewLinear;
    protected SystemWebView webView;
    private TextView mTitleTv;
    protected String mobileURL;

    //right text button
    protected TextView mRightTextBtn;
    //right image button
    protected ImageView mRightImageBtn;
    /**
     * Read from the MODEL_ID extra, default 0; showShareBtn enables the module share button only
     * for 1 to 8 inclusive, so 3 shows it while 0 or 9 does not.
     */
    private int mModel_ID = 0;
    //url to load when going back, set by the page
    protected  String backToWhereUrl;
    /**
     * Starts empty and is replaced only when the URL extra is non-empty; loadExamCenterUrl loads
     * whatever this holds.
     */
    protected String pageUrl="";
    protected LinearLayout netErrorLayout;
    private TextView reloadText;

    protected String myTitle;
    /**
     * When true, onWebviewBackMethod finishes the activity instead of stepping back through web
     * history; loading a page-pushed URL sets it, and an empty backToWhere or clickToWhere url
     * clears it.
     */
    public boolean isGoBackToMain;
    private ConfirmTitleDialog dialog;

    private ImageView leftBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cordova_webview);
        mModel_ID = getIntent().getIntExtra("MODEL_ID",0);
        String url = getIntent().getStringExtra("URL");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garriza.health.shareBack");
        // Registered here and unregistered in onDestroy; the two calls must stay paired or
        // unregisterReceiver throws.
        registerReceiver(broadcast, intentFilter);

        //change the toolbar color according to the url
        changeColorFromUrl(url);
        // The URL extra must be non-null here, because setToolbarShowHide calls contains on it
        // directly, while changeColorFromUrl accepts an empty value.
        setToolbarShowHide(url);
        // Order matters: initToolbar reads pageUrl set by changeColorFromUrl, and initView creates
        // cordovaWebView, which loadExamCenterUrl needs.
        initToolbar();
        initView();
        loadExamCenterUrl();
    }
    
    public static void showRankingList(Context con,int moduleId){
		Intent intent = new Intent();
		// The user id comes from LoginManager, so this needs a logged-in user; for moduleId 4 the
		// query becomes id=4, the user's id and type=friends.
		intent.putExtra("URL",Constants.FORMAL_HOST_URL()+"/CloudHealth/web/ranking_list.html?id="+moduleId+"&uid="+ LoginManager.getInstance().getUserInfo().getUserId()+"&type=friends");
		intent.setClass(con,CordovaBrowserActivity.class);
		con.startActivity(intent);
	}
    
    private boolean showShareBtn(){
    	return mModel_ID<=8&&mModel_ID>0;
    }
    
    /**
     * Only the two exact shop URLs recolour the toolbar; every other URL keeps the default toolbar
     * colour.
     */
    private void changeColorFromUrl(String url){
    	if (!Tools.isStrEmpty(url)) {
    		pageUrl = url;
    		if (pageUrl.equals(CordovaBrowserActivity.HAIDOU_SHOPPING_URL)) updateToolbarBackgroundColor(getResources().getColor(R.color.haidou_shopping_red));
    		else if (pageUrl.equals(CordovaBrowserActivity.GET_HAIDOU_URL)) updateToolbarBackgroundColor(getResources().getColor(R.color.theme_white_trans_90));
    	}
    }
    
    private void setToolbarShowHide(String url){
    	// A substring test, so the walking end page hides the toolbar even when it carries a query
    	// string or a different host.
    	if(url.contains("/CloudHealth/web/walking/end.html")){
    		toolbar.setVisibility(View.GONE);
    	}
    }
    
    /**
     * init toolbar
     */
    private void initToolbar(){
		addCustomView(R.layout.layout_custom_tool_bar_with_marquee_title);
		mRightTextBtn = (TextView) findViewById(R.id.right_tv);
        mRightTextBtn.setOnClickListener(this);
        // INVISIBLE keeps the button's layout space, whereas GONE on the image button removes it;
        // page titles and share actions change both later.
        mRightTextBtn.setVisibility(View.INVISIBLE);
        mRightImageBtn = (ImageView) findViewById(R.id.right_iv);
        mRightImageBtn.setVisibility(View.GONE);

        leftBtn = (ImageView) findViewById(R.id.left_iv);
        //title TextView
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mTitleTv.setVisibility(View.VISIBLE);
        //bottom confirm button
        mCompletedBtn = (TextView) findViewById(R.id.brower_bottom_btn);



        // The shop page gets a light back icon and title on its red toolbar; every other page uses
        // the dark variants.
        if (pageUrl.equals(CordovaBrowserActivity.HAIDOU_SHOPPING_URL)) {
            leftBtn.setImageResource(R.drawable.icon_back);
            mTitleTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            leftBtn.setImageResource(R.drawable.icon_back_black);
            mTitleTv.setTextColor(getResources().getColor(R.color.theme_text_black));
        }
        //share button for the module pages
        shareForModule();

    }

    /**
     * For module ids 1 to 8 this swaps the text button for a share image; a later shareBtn action
     * from the page replaces this click listener.
     */
    private void shareForModule(){
        if(showShareBtn()){
            mRightImageBtn.setVisibility(View.VISIBLE);
            mRightTextBtn.setVisibility(View.GONE);
            mRightImageBtn.setImageResource(R.drawable.button_share);
            mRightImageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoShare();
                }
            });
        }
    }
    private void gotoShare() {
        // Only the module id is passed, so ShareActivity builds the content itself, unlike the
        // page-driven shares that pass title, desc, pic and link.
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("ID", mModel_ID);
        startActivity(intent);
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    private void initView(){
        webView = (SystemWebView)findViewById(R.id.cordovaWebView);
        cordovaWebViewLinear = (LinearLayout)findViewById(R.id.cordovaWebView_linear);
        netErrorLayout = (LinearLayout) findViewById(R.id.net_error);
        reloadText = (TextView) findViewById(R.id.reload_txt);
        reloadText.setOnClickListener(this);

        // Reads the Cordova configuration whose plugin entries and preferences are handed to
        // cordovaWebView.init below.
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);

        //cache mode
        setCacheMode();
        //webview interface
        initWebviewInterface();

        //setting webview params
        Tools.getDefaultSetting(webView);
        //setting webview client
        setWebviewClient();

        // webviewEngine is created inside setWebviewClient, so that call must run before this line
        // or the engine passed here is null.
        cordovaWebView = new CordovaWebViewImpl(webviewEngine);
        // The init guard keeps the plugins from being set up a second time on the same view.
        if (!cordovaWebView.isInitialized()) {
            cordovaWebView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
        }
    }
    private void setCacheMode(){
        // Chosen once at creation: offline, the view reads only cached content, so pages visited
        // earlier can still render.
        if (Tools.isNetworkAvailable(this)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        }else{
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
    }
    private SystemWebViewEngine webviewEngine;
    private SystemWebChromeClient webChromeClient;
    private void setWebviewClient() {
        webviewEngine = new SystemWebViewEngine(webView);
        webChromeClient = new SystemWebChromeClient(webviewEngine){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true tells the WebView the alert is handled natively; the page's
                // script stays blocked until the dialog button calls result.confirm.
                showBrowserDialog(message,result);
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleTv.setText(title);
                // Two specific page titles swap in the add-friends text button, whose click in
                // onClick loads the friends page; any other title makes the text button INVISIBLE.
                if(title.equals("\u5173\u6ce8\u5217\u8868")||title.equals("\u7c89\u4e1d\u5217\u8868")){
                    mRightImageBtn.setVisibility(View.GONE);
                    mRightTextBtn.setVisibility(View.VISIBLE);
                    mRightTextBtn.setText(R.string.add_friends);
                }else{
                    mRightTextBtn.setVisibility(View.INVISIBLE);
                }

            }
        };
        webView.setWebChromeClient(webChromeClient);
        SystemWebViewClient webviewClient = new SystemWebViewClient(webviewEngine) {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // mailto, geo and tel links go to the system through ACTION_VIEW, and returning
                // true stops the WebView from loading them; every other URL goes through Cordova's
                // handling.
                if(url.startsWith("mailto:")||url.startsWith("geo:")||url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else {
                    return super.shouldOverrideUrlLoading(view,url);
                }
            }

        };
        webView.setWebViewClient(webviewClient);
    }
    private void loadExamCenterUrl() {
        // Offline, nothing is loaded and the error layout shows; tapping reload_txt hides it and
        // calls this method again.
        if (Tools.isNetworkAvailable(this)) {
        	cordovaWebView.loadUrl(pageUrl);
        } else {
            netErrorLayout.setVisibility(View.VISIBLE);
        }
    }
    //methods exposed to the pages as "AndroidFunction"
    @SuppressLint("JavascriptInterface")
    private void initWebviewInterface() {
        // Methods marked @JavascriptInterface on this object are callable from page script as
        // AndroidFunction.name(...); such calls run on a WebView background thread, which is why
        // the helpers post view work to the app handler.
        webView.addJavascriptInterface(new Object() {
        	
        	@JavascriptInterface
        	public void share(final String result) {
        		doShare(result);
        	}

            @JavascriptInterface
            public void close() {
                finish();
            }
            
            @JavascriptInterface
            public void garrizaFunction(final String action, final String jsonData) {
            	
        		// An empty payload yields a default instance rather than null, so actions without
        		// data, such as howToMake, still run; an unmatched action name does nothing.
        		GarrizaJsonData data = GarrizaJsonData.buildJsonData(jsonData);
        		if (data != null) {
                    // Example: action "color" with {"color":"#FF8800"} tints the toolbar orange
                    // through changeColor.
                    if ("color".equals(action)) changeColor(data);
                    else if ("titleShow".equals(action)) hideTopbar(data);
                    else if("howToMake".equals(action)) loadUrlFromHowToMake();
                    else if("backToWhere".equals(action)) { backToWhereUrl=data.url; if(Tools.isStrEmpty(backToWhereUrl)) isGoBackToMain=false;}
                    else if("title".equals(action)) loadTitleFromTitle(data);
                    else if("shareBtn".equals(action)) isShowButtonFromShareBtn(data);
                    else if("clickToWhere".equals(action)) loadUrlOrIntentFromClickToWhere(data);
                    else if("share".equals(action)) goShareByGarrizaFuntion(data);
                    else if("clickToWhereInNew".equals(action)) goActivityInNew(data);
                    else if("umengEvent".equals(action) && data.param != null) goUmengEvent(data);
                    else if("umengEvent".equals(action)) goSignleUmengEvent(data);
                    else if("MobileSetup".equals(action)) { mobileURL=data.url; Logger.beginError().p("mobileURL").end(); goMobileSetup();}
        		}

            }

            @JavascriptInterface
            public void gotoPersonalHomepage(final String userId) {
                goToPersonalHomePageActivity(userId);
            }
            @JavascriptInterface
            public void gotoAnotherActivity() {
                // The broadcast goes out before this page closes, and the alarm service is asked
                // to check for updates after finish is called.
                BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.intentHabit"));
                finish();
                BaseApp.getService().getAlarmService().checkUpdate();
            }
            @JavascriptInterface
            public void gotoHabitHomeActivity(final int habitId, final String habitName, final String habitUrl) {
                HabitHomePageActivity.start(CordovaBrowserActivity.this, habitId);
            }
            @JavascriptInterface
            public void gotoHabitSettingsActivity(final int habitId, final String habitName, final String habitUrl) {
                // The page passes the habit name encoded; Tools.decodeText turns it back before it
                // reaches CreateHabitActivity.
                CreateHabitActivity.start(CordovaBrowserActivity.this,Tools.decodeText(habitName));
            }
            @JavascriptInterface
            public void umengEvent(String result) {
                MobclickAgent.onEvent(CordovaBrowserActivity.this, result);

            }
            @JavascriptInterface
            public void umengEvent(String result, String key, String value) {
                // The map holds exactly one entry, so each call records a single attribute with
                // the event.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(key, value);
                MobclickAgent.onEvent(CordovaBrowserActivity.this, result, map);
            }
            @JavascriptInterface
            public void closeWebview() {
                finish();
            }

        }, "AndroidFunction");
    }
    private void changeColor(final GarrizaJsonData data){
    	BaseApp.getApp().getAppHandler().post(new Runnable() {
            public void run() {
            	String color = data.color;
            	// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            	// IllegalArgumentException for an unrecognised string, here on the handler's
            	// thread.
            	updateToolbarBackgroundColor(Color.parseColor(color));
            }
        });
    }

    private void hideTopbar(final GarrizaJsonData data) {
    	BaseApp.getApp().getAppHandler().post(new Runnable() {
            public void run() {
                boolean isShow = data.show;
                // Only hiding is handled: show true leaves the toolbar as it is, so this action
                // cannot bring a hidden toolbar back.
                if (!isShow) {
                    toolbar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadUrlFromHowToMake(){
        BaseApp.getApp().getAppHandler().post(new Runnable() {
            public void run() {
                // Loads straight into the WebView rather than through cordovaWebView.loadUrl.
                webView.loadUrl(GET_HAIDOU_URL);
            }
        });
    }
    private void loadTitleFromTitle(final GarrizaJsonData data){
        final String title = data.title;
        // myTitle is set now and cleared to "" once the posted runnable applies it, so a non-empty
        // value means a title is still waiting for the UI thread.
        myTitle = title;
        BaseApp.getApp().getAppHandler().post(new Runnable() {
            @Override
            public void run() {
                mTitleTv.setText(title);
                myTitle = "";
            }
        });
    }
    private void isShowButtonFromShareBtn(final GarrizaJsonData data){
        final boolean hidden = data.hidden;
        final String shareBtnTitle = data.title;
        final String shareBtnPic = data.pic;
        final String shareBtnContent = data.desc;
        final String shareBtnUrl = data.link;
        final String isShowDialog = data.channel;
        // hidden true removes the share button; otherwise the button is shown with the page's
        // content, and a non-null channel picks direct sharing over opening ShareActivity.
        if (hidden) {
            hideShareBtn();
        }else {
            showShareBtn(shareBtnTitle,shareBtnPic,shareBtnContent,shareBtnUrl,isShowDialog);
        }
    }

    //hide the share button
    private void hideShareBtn(){
        BaseApp.getApp().getAppHandler().post(new Runnable() {
            @Override
            public void run() {
                mRightImageBtn.setVisibility(View.GONE);
                mRightTextBtn.setVisibility(View.INVISIBLE);
            }
        });
    }
    //show the share button
    private void showShareBtn(final String shareBtnTitle,final String shareBtnPic,final String shareBtnContent,final String shareBtnUrl,final String isShowDialog){
        BaseApp.getApp().getAppHandler().post(new Runnable() {
            @Override
            public void run() {
                mRightTextBtn.setVisibility(View.GONE);
                mRightImageBtn.setVisibility(View.VISIBLE);
                mRightImageBtn.setImageResource(R.drawable.button_share);
                // Replaces any listener set by shareForModule, so later taps share the
                // page-supplied content instead of the module id.
                mRightImageBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any non-null channel, even an empty string, takes the direct-share path
                        // with a freshly constructed ShareActivity.
                        if( isShowDialog != null ) {
                            ShareActivity share = new ShareActivity();
                            share.shareToWechatMoments(shareBtnTitle, shareBtnContent, shareBtnPic, shareBtnUrl, CordovaBrowserActivity.this);
                        }else
                            goToShareActivity(shareBtnTitle, shareBtnPic, shareBtnContent, shareBtnUrl);
                    }
                });
            }
        });
    }
    private void loadUrlOrIntentFromClickToWhere(final GarrizaJsonData data){
        String clickToWhereUrl = data.url;
        GarrizaJsonData.OpenFromLocalData localData = data.data;
        // An empty url only clears isGoBackToMain; an "http" prefix, which also matches https,
        // loads in place; anything else is treated as a native page name.
        if (Tools.isStrEmpty(clickToWhereUrl)) {
            isGoBackToMain=false;
        }else if (clickToWhereUrl.startsWith("http")) {
            clickToWhereUrlIsUrl(clickToWhereUrl);
        }else{
            clickToWhereUrlNotUrl(clickToWhereUrl, localData);
        }
    }
    private void clickToWhereUrlIsUrl(final String clickToWhereUrl){
        BaseApp.getApp().getAppHandler().post(new Runnable() {
            public void run() {
                webView.loadUrl(clickToWhereUrl);
                // After a page-pushed load, the next back press through onWebviewBackMethod closes
                // the activity instead of returning to the previous page.
                isGoBackToMain=true;
            }
        });
    }
    //opens a native page by name; a webview value of 0 closes this page first
    private void clickToWhereUrlNotUrl(String clickToWhereUrl,GarrizaJsonData.OpenFromLocalData localData){
        // Without a data object only closeWebview is recognised; with one, the named native
        // screens are matched and closeWebview is ignored. Unmatched names do nothing, and
        // heartRateHistory just closes this page.
        if(localData == null){
            if ("closeWebview".equals(clickToWhereUrl)) {
                finish();
            }
        } else {
            if ("moment".equals(clickToWhereUrl)) {
                goToMomentsActivity(localData);
            } else if ("seniorPlan".equals(clickToWhereUrl)) {
                goToSeniorHomeActivity(localData);
            } else if ("seniorPlanBBS".equals(clickToWhereUrl)) {
                goToHealthBBSHomeActivity(localData);
            } else if ("habitHome".equals(clickToWhereUrl)) {
                goToHabitHomeActivity(localData);
            } else if ("PersonalHome".equals(clickToWhereUrl)) {
                goToPersonalHomeActivity(localData);
            } else if ("habitSettings".equals(clickToWhereUrl)) {
                goToHabitSettingActivity(localData);
            }else if ("schemeList".equals(clickToWhereUrl)) {
                goToSchemeListActivity(localData);
            }else if ("heartRateHistory".equals(clickToWhereUrl)) {
                finish();
            } 
        }
    }
    
    private void goToShareActivity(String shareBtnTitle,String shareBtnPic,String shareBtnContent,String shareBtnUrl){
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("title",shareBtnTitle);
        intent.putExtra("desc",shareBtnContent);
        intent.putExtra("pic",shareBtnPic);
        intent.putExtra("link",shareBtnUrl);
        // The btnVisibleType extra is set only on this path; doShare and goShareByGarrizaFuntion
        // pass type true instead.
        intent.putExtra("btnVisibleType","visible");
        startActivity(intent);
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
    private void goToHabitSettingActivity(GarrizaJsonData.OpenFromLocalData localData){
        String habitName = localData.name;
        CreateHabitActivity.start(this, Tools.decodeText(habitName));
    }
    private void goToSchemeListActivity(GarrizaJsonData.OpenFromLocalData localData){
        // Gson leaves an absent int field at 0, so a payload that omits webview closes this page;
        // finish does not stop the method, so the list screen still opens.
        int isFinish = localData.webview;
        if (isFinish == 0) finish();
        PlanVertebraListActivity.start(this);
    }
    private void goToPersonalHomePageActivity(String userId){
        // Integer.parseInt throws NumberFormatException for a non-numeric id: "42" opens user 42,
        // "abc" throws before any intent is built.
        int id = Integer.parseInt(userId);
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), PersonalHomePageActivity.class);
        intent.putExtra("userId",id);
        startActivity(intent);
    }
    private void goToSeniorHomeActivity(GarrizaJsonData.OpenFromLocalData localData){
        int schemeId = localData.schemeId;
        boolean isTested = localData.isTested;
        int isFinish = localData.webview;
        if (isFinish == 0) finish();
        SeniorHomeActivity.start(this, schemeId, isTested);
    }
    private void goToHabitHomeActivity(GarrizaJsonData.OpenFromLocalData localData){
        int habitId = localData.id;
        int isFinish = localData.webview;
        if (isFinish == 0) finish();
        HabitHomePageActivity.start(this,habitId);
    }
    private void goToPersonalHomeActivity(GarrizaJsonData.OpenFromLocalData localData){
        int userId = localData.userId;
        int isFinish = localData.webview;
        if (isFinish == 0) finish();
        // The int is turned back into a string to reuse the parse path; an absent userId opens
        // user 0.
        goToPersonalHomePageActivity(""+userId);
    }
    private void goToHealthBBSHomeActivity(GarrizaJsonData.OpenFromLocalData localData){
        int schemeId = localData.schemeId;
        int isFinish = localData.webview;
        if (isFinish == 0) finish();
        HealthBBSHomeActivity.start(this, schemeId);
    }
    private void goToMomentsActivity(GarrizaJsonData.OpenFromLocalData localData){
        int isFinish = localData.webview;
        // type and modelId default to 0 when the payload omits them.
        int type = localData.type;
        int modelId = localData.modelId;
        if (isFinish == 0) finish();
        MomentsActivity.start(this, type, modelId);
    }
    
    protected void doShare(String result){
		JSONObject obj = null;
		try {
			// Malformed JSON is only printed, leaving obj null so nothing opens.
			obj = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		if(obj != null) {
			try {
				// All four keys are required: getString throws JSONException when any is missing,
				// the catch prints it, and no share screen starts.
				String title = obj.getString("title");
				String desc = obj.getString("desc");
				String pic = obj.getString("pic");
				String link = obj.getString("link");
				
				Intent intent = new Intent(this, ShareActivity.class);
				intent.putExtra("title",title);
				intent.putExtra("desc",desc);
				intent.putExtra("pic",pic);
				intent.putExtra("link",link);
				intent.putExtra("type",true);
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
    private void goUmengEvent(GarrizaJsonData localData){
        String result = localData.event;
        // Dispatch sends only payloads with a non-null param here; value may still be null and is
        // stored as a null map value.
        String key = localData.param;
        String value = localData.value;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        MobclickAgent.onEvent(CordovaBrowserActivity.this, result, map);
    }
    private void goSignleUmengEvent(GarrizaJsonData localData){
        String result = localData.event;
        MobclickAgent.onEvent(CordovaBrowserActivity.this, result);
    }
    private void goMobileSetup() {
        Logger.beginError().p("goMobileSetup CordovaBrowserActivity").end();
        BindPhoneActivity.start2(this, 102);
    }
    protected  void goShareByGarrizaFuntion(GarrizaJsonData localData){
        final String title = localData.title;
        final String desc = localData.desc;
        final String pic = localData.pic;
        final String link = localData.link;
        final String channel = localData.channel;
        // Same rule as the share button: any non-null channel shares directly, otherwise
        // ShareActivity opens with the four fields and type true.
        if( channel != null ) {
            ShareActivity share = new ShareActivity();
            share.shareToWechatMoments(title, desc, pic, link, CordovaBrowserActivity.this);
        }else {
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("desc", desc);
            intent.putExtra("pic", pic);
            intent.putExtra("link", link);
            intent.putExtra("type", true);
            startActivity(intent);
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
    }
    //opens the url in a new browser activity
    private void goActivityInNew(GarrizaJsonData localData){
        final String url = localData.url;
        // Starts a second instance on top of this one, which stays on the back stack underneath
        // it.
        BaseApp.getApp().getAppHandler().post(new Runnable() {
            public void run() {
                CordovaBrowserActivity.start(CordovaBrowserActivity.this,url);
            }
        });
    }

    //shows a js alert, reusing the dialog with the new message
    private void showBrowserDialog(String message,final JsResult result){
        // One dialog is reused for every alert, with only its message replaced; the listener is
        // reset each time so the button confirms the latest JsResult.
        if (dialog == null) {
            dialog = new ConfirmTitleDialog(this,R.string.habit_dialog_title,message,R.string.habit_dialog_button);

        }else{
            dialog.setMessage(message);
        }
        dialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                result.confirm();
            }
        });
        // Not cancelable, so the page resumes only through the dialog button.
        dialog.setCancelable(false);
        if(!isFinishing()){
            dialog.show();
        }
    }
    private void onWebViewBack() {
        if (!isDialogShowing()) {
            if (Tools.isStrEmpty(backToWhereUrl)) {
                goBackOrNot();
            } else {
                if (backToWhereUrl.startsWith("http")) {
                    BaseApp.getApp().getAppHandler().post(new Runnable() {
                        public void run() {
                            backToWhereUrlIsUrl();
                        }
                    });
                }else if(backToWhereUrl.equals("closeWebview")) {
                    finish();
                }else {
                    goBackOrNot();
                }
            }
        }
    }
    private void onWebviewBackMethod() {
        if (!isDialogShowing()) {
			if (Tools.isStrEmpty(backToWhereUrl)) {
				if (isGoBackToMain) {
					finish();
				} else {
					// On the shop page the first back sets the flag, so the second back closes the
					// activity even if web history remains.
					if (pageUrl.equals(CordovaBrowserActivity.HAIDOU_SHOPPING_URL)) isGoBackToMain = true;
					goBackOrNot();
				}
			} else {
				if (backToWhereUrl.startsWith("http")) {
						BaseApp.getApp().getAppHandler().post(new Runnable() {
							public void run() {
								backToWhereUrlIsUrl();
							}
						});
				}else {
					if (isGoBackToMain) {
						finish();
					} else {
						goBackOrNot();
					}
				}
	            
			}
        }
    }
    private void goBackOrNot(){
        // Pops web history while there is any; once exhausted it asks for an unread-count update,
        // refreshes user info, then closes.
        if (webView.canGoBack()) {
            webView.goBack();
        }else{
            BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.updateMessageCount"));
            LoginManager.getInstance().queryUserBaseInfo();
            finish();
        }
    }
    private void backToWhereUrlIsUrl(){
        webView.loadUrl(backToWhereUrl);
        // Clearing the target makes it one-shot, and setting isGoBackToMain makes the following
        // back press close the activity.
        backToWhereUrl = "";
        isGoBackToMain = true;
    }

    BroadcastReceiver broadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires when a share finishes elsewhere in the app, so the page can react through its
            // shareBack function.
            if (intent.getAction().equals("com.garriza.health.shareBack")) {
                shareBack();
            }
        }
    };
    private void shareBack() {
        BaseApp.getApp().getAppHandler().post(new Runnable() {
            public void run() {
                // A javascript: URL runs the call inside the currently loaded page rather than
                // navigating away.
                webView.loadUrl("javascript:shareBack()");
            }
        });
    }


    /**
     * cordova web view implimeation
     */
    protected CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(this) {
        @Override
        public Object onMessage(String id, Object data) {
            // Page start, finish and error messages are consumed here to drive the progress dialog
            // and error layout, returning true; any other id goes to Cordova's default handling.
            Object result = true;
            if ("onPageStarted".equals(id)) {
                showProcessDialog();
            }else if ("onPageFinished".equals(id)) {
                dissmissProcessDialog();
            }else if("onReceivedError".equals(id)) {
                netErrorLayout.setVisibility(View.VISIBLE);
            }else {
                result = super.onMessage(id, data);
            }
            return result;
        }
    };
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = true;
        // The back key's down event still reaches super, but its up event, which would trigger the
        // default back action, is consumed here so only onWebviewBackMethod runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            onWebviewBackMethod();
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_iv:
                onWebviewBackMethod();
                Tools.hideSoftKeyboard(this);
                break;
            case R.id.right_tv:
                String url = "";
            	url = Constants.FORMAL_HOST_URL() + "/CloudHealth/web/friends.html?init=1";
				webView.loadUrl(url);
                break;
            case R.id.reload_txt:
                // Reload rechecks the network through loadExamCenterUrl but keeps the cache mode
                // chosen at creation.
                if (netErrorLayout.getVisibility() == View.VISIBLE)
                    netErrorLayout.setVisibility(View.GONE);
                loadExamCenterUrl();
                break;
        }
    }
    /**
     * system method
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (cordovaWebView != null) {
            cordovaWebView.handleResume(true);
        }
        // Skipped on the first resume after creation; returning from another screen calls the
        // page's gobackFun so it can refresh.
        if (isFirst) {
            webView.loadUrl("javascript:gobackFun()");
        }
        isFirst = true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (cordovaWebView != null) {
            cordovaWebView.handlePause(true);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its container before Cordova's destroy handling runs.
        cordovaWebViewLinear.removeView(webView);
        webView.removeAllViews();
        unregisterReceiver(broadcast);
        if (cordovaWebView != null) {
            cordovaWebView.handleDestroy();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        if (cordovaWebView != null) {
            cordovaWebView.handleStart();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (cordovaWebView != null) {
            cordovaWebView.handleStop();
        }
    }
    @Override
    public void onHabitSubscribed() {
        // Any habit subscription reported to this activity closes it.
        finish();
    }
    @Override
    public void onUserInfoChanged() {
        super.onUserInfoChanged();
        // Reloads the current page so it reflects the new user info; offline, only the error
        // layout is shown.
        if(Tools.isNetworkAvailable(this)){
            webView.reload();
        }else{
            netErrorLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One flat holder for every garrizaFunction payload: Gson fills fields whose names match JSON
     * keys, and absent keys stay null, false or 0. Fields are shared between actions, so title is
     * a toolbar title for "title" and a share title for "share" or "shareBtn".
     */
    public static class GarrizaJsonData extends AutoJsonAck {
        public String color, title, pic, desc, link, url, channel;
        public boolean show, hidden;
        public OpenFromLocalData data;
        public int schemeId;
        
        public String event;
        public String param;
        public String value;
        
        public int webview;
        
        public static GarrizaJsonData buildJsonData(String jsonData) {
            // An empty string returns a default instance rather than null; malformed JSON makes
            // Gson throw JsonSyntaxException, which is not caught here and ends the bridge call.
            if (Tools.isStrEmpty(jsonData)) return new GarrizaJsonData();

            Gson gs = new Gson();
            return gs.fromJson(jsonData, GarrizaJsonData.class);
        }
        /**
         * The nested "data" object for clickToWhere; each target reads only its own fields.
         * Example: {"url":"habitHome","data":{"id":5,"webview":1}} opens habit 5 and keeps this
         * page open.
         */
        public static class OpenFromLocalData {
            public int schemeId;
            public boolean isTested;
            public int id;
            public String name;
            public int webview;
            public int type;
            public int modelId;
            public int userId;
        }
    }
}
