/*
 * Shows one moment with its author, text, pictures, praise and comment counters, a strip of
 * praising users and a comment list, and lets the viewer praise, comment, reply, copy text and
 * open related pages. onCreate reads the moment id and type from the intent, builds the title bar,
 * the header and the list, then requests the moment. Replies from the network arrive in callback
 * objects and reach the screen through handleMood, postAddComment and showLikeUsers, which post
 * runnables to the app's main handler. The moodInfo field is filled once the moment arrives, and
 * binding and most click handling read it. Type 3 changes the title, the delete dialog text and
 * hides the source row, and a pull-to-refresh reset reloads everything.
 */
package com.garriza.health.moments;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.ModuleShuDuActivity;
import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.health.adapter.CommentAdapter;
import com.garriza.health.adapter.LikeUserAdapter2;
import com.garriza.health.adapter.PhotoAdapter;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.emoticon.EmoticonsKeyBoardBar;
import com.garriza.health.emoticon.util.EmoticonHelper;
import com.garriza.health.emoticon.util.EmoticonTextFormatter;
import com.garriza.health.habit.HabitHomePageActivity;
import com.garriza.health.widget.MyGridView;
import com.garriza.health.widget.PullToRefreshListView;
import com.garriza.health.widget.ScrollStateListener;
import com.garriza.health.widget.TipsDialog;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.DeleteCommentArg;
import com.garriza.healthSDK.network.model.GetCommentListAck;
import com.garriza.healthSDK.network.model.GetCommentListArg;
import com.garriza.healthSDK.network.model.GetLikeUserListAck;
import com.garriza.healthSDK.network.model.GetLikeUserListArg;
import com.garriza.healthSDK.network.model.GetMoodAck;
import com.garriza.healthSDK.network.model.GetMoodlArg;
import com.garriza.healthSDK.network.model.PraiseArg;
import com.garriza.healthSDK.network.model.SaveMomentCommentArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.util2.TimeFormatter;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

/**
 * 朋友圈详情页面.
 */
@SuppressLint("NewApi") public class MomentDetailActivity extends BaseActivity implements View.OnClickListener,
    ScrollStateListener {

    /**
     * False until the first onScrollReset; while false, loadData shows a progress dialog, and once
     * true, onScrollReset also ends the running refresh.
     */
    boolean loaded = false;
    /**
     * Both come from intent extras and default to 0; the id and type are sent with the moment,
     * comment, like and delete requests.
     */
    private int momentId;
    private int momentType;
    /**
     * Null until the moment reply is bound; the head icon click and selectComment check for null,
     * while binding and the other clicks dereference it directly.
     */
    GetMoodAck.MoodInfo moodInfo;
    private ImageView leftIcon; // 标题栏左侧返回图标
    TextView bbsTitleView;
    private View headerView;

    private ImageView headIcon; // 用户头像
    private TextView usernameView; // 用户名
    EditText contentView; // 内容
    private LinearLayout timeLayout; // 日期整体布局
    private TextView timeView; // 时间
    private LinearLayout praiseLayout;
    private ImageView praiseIcon; // 赞图标
    private TextView praiseView; // 赞个数
    private LinearLayout commentLayout; // 评论布局
    private TextView commentView; 
    private LinearLayout fromLayout;
    private TextView nameView; // 模块或习惯标题
    private LinearLayout tipsLayout; // 更多按钮
    private GridView imageGrid; // 照片列表
    private ImageView bigImage; // 大图
    LinearLayout praisesHeaderLayout; // 赞的头像列表所在头部
    private GridView praiseGrid; // 赞列表上方的头像
    LikeUserAdapter2 praiseAdapter;
    private LinearLayout moreLikeLayout;

    EmoticonsKeyBoardBar keyBoardBar; // 键盘操作类
    PullToRefreshListView refreshListView; // 刷新体
    ListView listView; // 列表视图
    CommentAdapter commentAdapter; // 评论列表适配器
    /**
     * The comment being replied to, or null for a top-level comment; sendComment sends its
     * followerId as the author id and addLocalComment copies its follower fields.
     */
    GetCommentListAck.CommentInfo selectedComment;
    boolean busy = false;
    /**
     * Built lazily on the first showConfirmDialog and reused afterwards.
     */
    CommonDialog confirmDialog;

    /**
     * Bind data on back arrived.<br>
     */
    final void bindData() {
        usernameView.setText(moodInfo.getNickName());
        String content = moodInfo.getContent();
        
        // The server time is given in seconds and shown as a relative time.
        String timeString = TimeFormatter.formatRelativeTime(moodInfo.getSecondTime());
        timeView.setText(timeString);
        // The title row shows text only for type 3 with a non-empty title; otherwise it is cleared
        // so an earlier value does not stay on screen after a reload.
        if(momentType == 3 && !TextUtils.isEmpty(moodInfo.getTitle())){
        	bbsTitleView.setText(moodInfo.getTitle());
        }else{
        	bbsTitleView.setText("");
        }
        if (StringUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            // Sizing the formatter from the view's text size and line spacing keeps inline
            // emoticons in line with the surrounding text.
            EmoticonTextFormatter formatter =
                new EmoticonTextFormatter(contentView.getTextSize(), contentView.getLineSpacingExtra());
            CharSequence smiled = formatter.format(content);
            contentView.setText(smiled);
        }
        // With no portrait URL the image view is left untouched; otherwise the thumbnail form of
        // the URL is loaded.
        if (!TextUtils.isEmpty(moodInfo.getHeadPortraitUrl())) {
	        String headUrl = StringUtils.getThumbnailUrl(moodInfo.getHeadPortraitUrl());
	        ImageLoader.getInstance().displayImage(headUrl, headIcon, AppContext.headImageOptions, null);
        }
        // Counters and pictures are bound last, after the text fields, each reading the same
        // moodInfo.
        bindCounters();
        bindPictures();
    }

    /** 绑定计数. */
    private void bindCounters() {
        // Comment input is enabled only here, once a moment has been bound.
        keyBoardBar.setInputEnabled(true);
        int visibility = View.VISIBLE;
        // The source row is hidden when the habit-or-module id equals 10000; for type 3 it is
        // hidden whatever that id is.
        if (10000 == moodInfo.getHabitOrModuleId()) {
            visibility = View.GONE;
        }
        if(momentType == 3){
        	fromLayout.setVisibility(View.GONE);
        }else{
        	fromLayout.setVisibility(visibility);
        }

        praiseLayout.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.VISIBLE);
        // A zero count shows a label instead of a number: 0 comments shows the moments_comment
        // string, 5 shows "5"; praise counts follow the same rule.
        String comment = String.valueOf(moodInfo.getCommentNum());
        if (0 == moodInfo.getCommentNum()) {
            comment = getString(R.string.moments_comment);
        }
        commentView.setText(comment);
        int praiseIconResource = R.drawable.icon_praise_normal;
        if (moodInfo.isPraised()) {
            praiseIconResource = R.drawable.icon_praise_click;
        }
        praiseIcon.setImageResource(praiseIconResource);
        String praiseText = String.valueOf(moodInfo.getPraiseNum());
        if (0 == moodInfo.getPraiseNum()) {
            praiseText = getString(R.string.moments_like);
        }
        praiseView.setText(praiseText);
        String name = moodInfo.getName();
        nameView.setText(name);
    }

    /** 绑定图片. */
    private void bindPictures() {
        // One picture uses the big image view, four use a 2-column grid (2 by 2), any other count
        // above zero uses 3 columns, and none hides both views.
        List<String> pictureAddress = moodInfo.getPicAddrs();
        if (!pictureAddress.isEmpty()) {
            int size = moodInfo.getPicAddrs().size();
            if(1 == size){
            	imageGrid.setVisibility(View.GONE);
				bigImage.setVisibility(View.VISIBLE);
				String bigImageAddress = moodInfo.getPicAddrs().get(0);
				loadBigImage(bigImageAddress);
            }else{
            	bigImage.setVisibility(View.GONE);
            	imageGrid.setVisibility(View.VISIBLE);
            	if (4 == size) {
            		imageGrid.setNumColumns(2);
            	} else {
            		imageGrid.setNumColumns(3);
            	}
            	PhotoAdapter photoAdapter = new PhotoAdapter(this, moodInfo.getPicAddrs());
            	imageGrid.setAdapter(photoAdapter);
            	imageGrid.setOnItemClickListener(new MomentPhotoClickListener(this));
            }
        }else{
        	imageGrid.setVisibility(View.GONE);
        	bigImage.setVisibility(View.GONE);
        }
        
            
    }

    /** 开始评论. */
    private void startComment() {
        // Clearing the selected comment turns the next submission into a top-level comment rather
        // than a reply.
        selectedComment = null;
        setCommentHint(R.string.moment_detail_comment_hint, null);
        showCommentInput();
    }

    /** 赞或者取消赞. */
    private void praise() {
        // Only sends the request; no local state changes here, and the icon and count are updated
        // by togglePraise.
        PraiseArg param = new PraiseArg();
        param.setWeiboId(moodInfo.getWeiboId());
        param.setWeiboType(moodInfo.getType());
        BaseApp.getNetManager().getApi().request(param, new PraiseCallback(this));
    }

    /** 打开评论输入. */
    private void showCommentInput() {
        // Schedules a list refresh 500 ms later on a handler bound to the current thread, then
        // focuses the input and opens the soft keyboard.
        Handler handler = new Handler();
        handler.postDelayed(new ListRefreshRunnable(this), 500L);
        keyBoardBar.setEditFocused(true);
        EmoticonHelper.openSoftKeyboard(keyBoardBar.getContentEdit());
    }

    /** 增加评论数量. */
    final void increaseCommentCount() {
        // Starting from zero or more, the result is at least 1, so the zero label is never needed
        // here.
        int comment = moodInfo.getCommentNum() + 1;
        moodInfo.setCommentNum(comment);
        commentView.setText(String.valueOf(comment));
    }

    /** 减少评论数量. */
    final void decreaseCommentCount() {
        // There is no lower bound: going from 1 gives 0 and shows the comment label.
        int decreased = moodInfo.getCommentNum() - 1;
        moodInfo.setCommentNum(decreased);
        String commentText = String.valueOf(decreased);
        if (0 == decreased) {
            commentText = getString(R.string.moments_comment);
        }
        commentView.setText(commentText);
    }

    /**
     * Flips the praise state and adjusts the count by one; e.g. not praised with 0 becomes praised
     * with 1 and adds the praise strip, while praised with 1 becomes 0, shows the like label and
     * removes the strip.
     */
    final void togglePraise() {
        boolean praised = moodInfo.isPraised();
        int praiseIconResource = R.drawable.icon_praise_normal;
        if (!praised) {
            praiseIconResource = R.drawable.icon_praise_click;
        }
        setIconResource(praiseIcon, praiseIconResource);
        int praiseCount = moodInfo.getPraiseNum() + 1;
        if (praised) {
            praiseCount = moodInfo.getPraiseNum() - 1;
        }
        String praiseText = String.valueOf(praiseCount);
        if (0 == praiseCount) {
            praiseText = getString(R.string.moments_like);
        }
        praiseView.setText(praiseText);
        moodInfo.setPraiseNum(praiseCount);
        moodInfo.setPraised(!praised);
        if (0 == praiseCount) {
            listView.removeHeaderView(praisesHeaderLayout);
        } else if (1 == praiseCount) {
            // The strip is added only while fewer than three header views are installed, so a
            // count that already includes it is left alone.
            if (3 > listView.getHeaderViewsCount()) {
                listView.addHeaderView(praisesHeaderLayout);
            }
        }
    }

    /**
     * Screen width in dp minus an 88 dp margin, divided by 34 dp per avatar; e.g. a 360 dp screen
     * gives (360 - 88) / 34 = 8 columns.
     */
    private int calcPraiseColumns() {
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int width = StringUtils.px2dip(this, outSize.x);
        int leftMargin = 88;
        width -= leftMargin;
        int columnWidth = 34;
        int columns = width / columnWidth;
        Logger.beginInfo().append("praise grid view columns").append(columns).end();
        return columns;
    }

    /** 删除朋友圈确认对话框. */
    final void showConfirmDialog() {
        // The dialog text depends on whether the moment is type 3; the text is fixed at first
        // creation.
        if (confirmDialog == null) {
            if(momentType == 3){
            	confirmDialog =
            			new CommonDialog(this, R.string.dialog_moment_title, getString(R.string.dialog_moment_content_bbs),
            					R.string.dialog_moment_confirm);
            }else{
	            confirmDialog =
                        new CommonDialog(this, R.string.dialog_moment_title, getString(R.string.dialog_moment_content),
                            R.string.dialog_moment_confirm);
            }
        }
        // The listener is set on every call, the dialog cannot be cancelled by back or outside
        // taps, and it is not shown while the activity is finishing.
        confirmDialog.setSingleButtonListener(new DismissAndFinishListener(this));
        confirmDialog.setCancelable(false);
        if (!this.isFinishing()) {
            confirmDialog.show();
        }
    }

    /**
     * Taps on header rows are ignored; other positions are shifted by the header count, e.g. with
     * 2 headers position 5 is comment index 3.
     */
    void selectComment(int position) {
        int headerViewsCount = listView.getHeaderViewsCount();
        if (headerViewsCount <= position) {
            int dataSetPosition = position - headerViewsCount;
            selectedComment = commentAdapter.getComments().get(dataSetPosition);
            int userId = LoginManager.getInstance().getUserInfo().getUserId();
            // Replying to one's own comment is refused: the selection is cleared, the hint reset
            // and a toast shown.
            if (selectedComment.followerId == userId) {
                selectedComment = null;
                setCommentHint(R.string.moment_detail_comment_hint, null);
                BaseApp.getInstance().showToastRes(R.string.moment_comment_self_toast);
                return;
            }
            if (null == moodInfo) {
                BaseApp.getInstance().showToastRes(R.string.moment_comment_forbidden);
                return;
            }
            // Marks the tapped row as checked and puts the target's nickname in the hint before
            // opening the input.
            listView.requestFocusFromTouch();
            listView.setItemChecked(position, true);
            setCommentHint(R.string.moment_detail_comment_reply_hint, selectedComment.followerNickName);
            showCommentInput();
        }
    }

    void setCommentHint(int reply, String nickName) {
        keyBoardBar.setHint(reply, nickName);
    }

    /**
     * 提交评论.
     * 
     * @param content the comment content
     */
    void submitComment(String content) {
        // The hint is reset first, so it returns to the top-level text even when the content is
        // rejected below.
        setCommentHint(R.string.moment_detail_comment_hint, null);
        if (StringUtils.isEmpty(content)) {
            BaseApp.getInstance().showToastRes(R.string.moment_comment_content_toast);
            return;
        }
        // Content that is empty or contains sensitive words is stopped with a toast and never
        // sent.
        if (StringUtils.containsSensitiveWords(content)) {
            BaseApp.getInstance().showToastRes(R.string.toast_include_sensitive_words);
            return;
        }
        sendComment(content);
    }

    void sendComment(String content) {
        // 如果网络正常
        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialog("");

            SaveMomentCommentArg param = new SaveMomentCommentArg();
            param.setWeiboType(moodInfo.getType());
            param.setWeiboId(moodInfo.getWeiboId());
            // The author id is only set for a reply, taken from the selected comment's follower.
            if (null != selectedComment) {
                param.setAuthorId(selectedComment.followerId);
            }
            param.setContent(content);

            BaseApp.getNetManager().getApi().request(param, new SaveCommentCallback(this));
        } else {
            showToast(getString(R.string.network_not_available));
        }
    }

    void deleteComment(GetCommentListAck.CommentInfo comment) {
        // 如果网络正常，则进行删除评论，否则提示网络异常
        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialog("");
            DeleteCommentArg param = new DeleteCommentArg();
            param.setWeiboType(momentType);
            param.setWeiboId(momentId);
            param.setCommentId(comment.getCommentId());
            BaseApp.getNetManager().getApi().request(param, new DeleteCommentCallback(this, comment));
        } else {
            showToast(getString(R.string.network_not_available));
        }
    }

    /**
     * Builds a local copy of a just-saved comment from the logged-in user, the reply target if any
     * and the current time in seconds (milliseconds / 1000).
     */
    void addLocalComment(long commentId) {
        GetCommentListAck.CommentInfo commentInfo = new GetCommentListAck.CommentInfo();
        commentInfo.commentId = commentId;
        commentInfo.followerNickName = LoginManager.getInstance().getUserInfo().getNickName();
        commentInfo.followerId = LoginManager.getInstance().getUserInfo().getUserId();
        commentInfo.headPortraitUrl = LoginManager.getInstance().getUserInfo().getHeadPortraitUrl();
        if (null != selectedComment) {
            commentInfo.authorId = selectedComment.followerId;
            commentInfo.authorNickName = selectedComment.followerNickName;
        }
        commentInfo.createTime = new Date().getTime() / 1000L;
        // Reads whatever is still in the input box, so this depends on being called before that
        // box is cleared.
        commentInfo.content = keyBoardBar.getContent();
        commentAdapter.addComment(commentInfo);
    }

    /**
     * 处理评论添加结果.
     * 
     * @param commentId the id of the added comment
     */
    void postAddComment(long commentId) {
        // Posting to the main handler moves the follow-up work onto that handler's thread; the
        // same pattern is used by showLikeUsers and handleMood.
        Handler handler = BaseApp.getInstance().getMainHandler();
        handler.post(new CommentAddedRunnable(this, commentId));
    }

    void removeComment(GetCommentListAck.CommentInfo comment) {
        commentAdapter.removeComment(comment);
    }

    void showLikeUsers(List<GetLikeUserListAck.LikeUser> likeUsers) {
        BaseApp.getInstance().getMainHandler().post(new MomentPhotosRunnable(this, likeUsers));
    }

    /**
     * 处理GetMoodAck数据.<br>
     * 
     * @param ack the moment detail ack
     */
    void handleMood(GetMoodAck ack) {
        Handler handler = BaseApp.getInstance().getMainHandler();
        handler.post(new MoodAckRunnable(this, ack));
    }

    private void loadBigImage(String url){
		// Empty addresses are skipped; otherwise the full image URL form is loaded with the
		// big-image options.
		if(!StringUtils.isEmpty(url)){
			String urlString = StringUtils.getImageUrl(url);
			ImageLoader.getInstance().displayImage(urlString, bigImage, AppContext.bigImageOptions, null);
		}
    }
    
    public static void start(Context context, int id, int type) {
        // The extra keys must match the ones read in readArguments.
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra("moment_id", id);
        intent.putExtra("moment_type", type);
        context.startActivity(intent);
    }
    /**
     * 读取参数.<br>
     */
    private void readArguments() {
        // Missing extras give 0 for both id and type.
        momentId = getIntent().getIntExtra("moment_id", 0);
        momentType = getIntent().getIntExtra("moment_type", 0);
    }

    /**
     * 初始化控件.<br>
     */
    private void initViews() {
        initKeyBoard();
        initTitleBar();
        initHeader();
        initList();
    }

    /**
     * 初始化表情键盘.<br>
     */
    private void initKeyBoard() {
        ((LinearLayout) findViewById(R.id.view_switch_bar)).setVisibility(View.GONE);
        // The keyboard bar wraps the whole detail layout, and its listener handles emoticon
        // keyboard events for this screen.
        keyBoardBar = (EmoticonsKeyBoardBar)findViewById(R.id.moment_detail_layout);
        keyBoardBar.setBuilder(EmoticonHelper.createEmoticonsBuilder(this));
        keyBoardBar.setOnKeyBoardBarViewListener(new MomentEmoticonListener(this));
    }

    private void initTitleBar() {
        
        leftIcon = (ImageView) findViewById(R.id.left_iv);
        leftIcon.setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setVisibility(View.VISIBLE);
        if(momentType == 3){
        	titleView.setText(R.string.title_bbs_detail);
        }else{
        	titleView.setText(R.string.moment_detail_head);
        }
    }

    /**
     * 初始化头部.<br>
     */
    @SuppressLint("InflateParams")
    private void initHeader() {

        // Inflated without a parent; it only appears once initList adds it as a list header.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_moment_detail, null);
        headerView.setBackgroundColor(getResources().getColor(R.color.color_bg_3));
        headIcon = (ImageView) headerView.findViewById(R.id.head_icon);
        headIcon.setOnClickListener(this);
        usernameView = (TextView) headerView.findViewById(R.id.username_tv);
        contentView = (EditText) headerView.findViewById(R.id.content_tv);
        bbsTitleView = (TextView) headerView.findViewById(R.id.tv_bbs_title);
        if(momentType == 3){
        	bbsTitleView.setVisibility(View.VISIBLE);
        }
        tipsLayout = (LinearLayout) headerView.findViewById(R.id.tips_layout);
        tipsLayout.setOnClickListener(this);

        timeLayout = (LinearLayout) headerView.findViewById(R.id.time_layout);
        timeLayout.setVisibility(View.VISIBLE);
        timeView = (TextView) timeLayout.findViewById(R.id.time_tv);

        praiseLayout = (LinearLayout) headerView.findViewById(R.id.praise_layout);
        praiseLayout.setOnClickListener(this);
        praiseIcon = (ImageView) headerView.findViewById(R.id.praise_iv);
        praiseView = (TextView) headerView.findViewById(R.id.praise_tv);
        commentLayout = (LinearLayout) headerView.findViewById(R.id.comment_layout);
        commentLayout.setOnClickListener(this);
        commentView = (TextView) headerView.findViewById(R.id.comment_tv);

        fromLayout = (LinearLayout) headerView.findViewById(R.id.from_layout);
        nameView = (TextView) headerView.findViewById(R.id.name_tv);
        fromLayout.setOnClickListener(this);
        if(momentType == 3){
        	fromLayout.setVisibility(View.GONE);
        }

        // 上方的图片列表
        imageGrid = (MyGridView) headerView.findViewById(R.id.my_gridview);
        // Each picture column is a third of the screen width after 48 dp is taken off; e.g. 1080
        // px at 3x density gives (1080 - 144) / 3 = 312 px.
        int perColumnWidth = (StringUtils.getScreenWidth(this) - StringUtils.dip2px(this, 48.0F)) / 3;
        imageGrid.setColumnWidth(perColumnWidth);
        imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        bigImage = (ImageView) headerView.findViewById(R.id.big_image);
        bigImage.setOnClickListener(this);
    }

    /**
     * 初始化列表视图.<br>
     */
    @SuppressLint("InflateParams")
    private void initList() {
        // 初始化刷新
        refreshListView = (PullToRefreshListView) findViewById(R.id.moment_detail_comment_listview);
        // This activity is the refresh listener, so a pull ends in onScrollReset, which reloads
        // the moment.
        refreshListView.setDisableScrollingWhileRefreshing(true);
        // 设置下拉刷新监听
        refreshListView.setOnRefreshListener(this);

        //赞
        praisesHeaderLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_moment_detail_praises, null);
        moreLikeLayout = (LinearLayout) praisesHeaderLayout.findViewById(R.id.iv_more_like);
        moreLikeLayout.setOnClickListener(this);
        praiseGrid = (MyGridView) praisesHeaderLayout.findViewById(R.id.praises_gridview);
        // The avatar grid uses the same column count that requestLikes asks for as page size, so
        // one row is filled.
        praiseGrid.setNumColumns(calcPraiseColumns());
        praiseGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        praiseAdapter = new LikeUserAdapter2(this);
        praiseGrid.setAdapter(praiseAdapter);
        praiseGrid.setOnItemClickListener(new LikeUserClickListener(this));
        // The header is added before setAdapter, which older Android releases require for header
        // views.
        listView = refreshListView.getRefreshableView();
        listView.addHeaderView(headerView);

        commentAdapter = new CommentAdapter(this);
        listView.setAdapter(commentAdapter);
        // Item clicks, scrolling and long clicks on comments each go to a separate listener object
        // holding this activity.
        listView.setOnItemClickListener(new CommentItemClickListener(this));
        listView.setOnScrollListener(new CommentScrollListener(this));

        listView.setLongClickable(true);
        listView.setOnItemLongClickListener(new CommentLongClickListener(this));
        // Long clicks on the moment text and on the title row have their own listeners.
        contentView.setOnLongClickListener(new MomentDetailLongClickListener(this));
        bbsTitleView.setOnLongClickListener(new MomentLongClickListener(this));
    }

    void setComments(List<GetCommentListAck.CommentInfo> comments) {
        commentAdapter.setComments(comments);
        // A null or empty comment list focuses the input so the first comment can be typed at
        // once.
        if (comments == null || comments.isEmpty()) {
            keyBoardBar.setEditFocused(true);
        }
    }

    private void setIconResource(ImageView icon, int resourceId) {
        icon.setImageResource(resourceId);
    }

    /** Load data. */
    private void loadData() {
        // 如果网络不正常
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.network_not_available));
            dismissProgressDialog();
        } else {
            if (!loaded) {
                showProgressDialog("");
            }
            requestMood();
        }
    }

    private void requestMood() {
        GetMoodlArg param = new GetMoodlArg();
        // The moment is fetched by the id and type taken from the intent.
        param.setWeiboId(momentId);
        param.setWeiboType(momentType);
        BaseApp.getNetManager().getApi().request(param, new MoodAckCallback(this));
    }

    final void requestComments() {
        GetCommentListArg param = new GetCommentListArg();
        param.setWeiboId(momentId);
        param.setWeiboType(momentType);
        BaseApp.getNetManager().getApi().request(param, new CommentListAckCallback(this));
    }

    final void requestLikes() {
        GetLikeUserListArg param = new GetLikeUserListArg();
        // Only the first page is fetched, sized to one row of the avatar grid; the full list is
        // opened through the more button.
        int pageSize = calcPraiseColumns();
        int pageOffset = 0;
        param.setPageSize(pageSize);
        param.setPageOffset(pageOffset);
        param.setWeiboId(momentId);
        param.setWeiboType(momentType);
        BaseApp.getNetManager().getApi().request(param, new MomentLikeUserListCallback(this));
    }

    @Override
    public void onScrollReset() {
        // The first reset does not call refreshComplete; every call marks the screen loaded and
        // reloads.
        if (loaded) {
            refreshListView.refreshComplete();
        }
        loaded = true;
        loadData();
    }

    @Override
    public void onScrollFinished() {
    	// 无需处理
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
    	// Rapid repeated clicks are dropped before any action runs.
    	if(StringUtils.isFastClick()) return;
    	switch (v.getId()) {
    	case R.id.head_icon:
    		if (null != moodInfo) {
    			PersonalHomePageActivity.start(this, (int) moodInfo.getAuthorId());
    		}
    		break;
    	case R.id.from_layout:
    		// Type 1 opens the habit page, type 2 the module page, and any other type does
    		// nothing.
    		if (momentType == 1) {
    			HabitHomePageActivity.start(this, moodInfo.getHabitOrModuleId());
        	} else if (momentType == 2) {
        		ModuleShuDuActivity.start(this);
        	}
    		break;
    	case R.id.big_image:
    		// Opens the single picture shown in the big image view.
    		PhotoPreviewActivity.startSingle(this, moodInfo.getPicAddrs().get(0));
    		break;
    	case R.id.tips_layout:
    		new TipsDialog(this, moodInfo.getType(), moodInfo.getWeiboId(), moodInfo.getAuthorId());
    		break;
    	case R.id.praise_layout:
    		MobclickAgent.onEvent(this, "click_87");
    		praise();
    		break;
    	case R.id.comment_layout:
    		MobclickAgent.onEvent(this, "click_88");
    		startComment();
    		break;
    	case R.id.left_iv:
    		//友盟统计栏目点击，点击事件id=“click_86”
    		MobclickAgent.onEvent(this, "click_86");
    		keyBoardBar.hideKeyboard();
    		this.finish();
    		break;
    	case R.id.iv_more_like:
    		LikeListActivity.start(this, momentId, momentType);
    		break;
    	default:
    		break;
    	}
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // onCreateContextMenu uses the view id as group id, so only items from the list's menu
        // copy text.
        if (item.getGroupId() == listView.getId()) {
            ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
            int position = menuInfo.position;
            int headerViewsCount = listView.getHeaderViewsCount();
            String content = "";
            // Comment rows copy the comment text; header rows copy the moment text instead.
            if (position >= headerViewsCount) {
                GetCommentListAck.CommentInfo comment = commentAdapter.getComment(position - headerViewsCount);
                content = comment.content;
            } else {
                content = contentView.getText().toString();
            }
            // Text is turned into plain text and trimmed before it goes to the clipboard; the
            // method reports every item as handled.
            content = StringUtils.toPlainText(content).trim();
            ClipData clip = ClipData.newPlainText("copied_content", content);
            clipboard.setPrimaryClip(clip);
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment_detail);
        // Arguments are read before the views are built because the title bar and header depend on
        // the moment type.
        readArguments();
        initViews();
        loadData();
    }
    
    @Override
    public void onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu is rebuilt each time with one copy item whose group is the id of the pressed
        // view.
        menu.clear();
        menu.add(v.getId(), 1, 0, getString(R.string.menu_copy));
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面统计
        MobclickAgent.onPageEnd("MomentDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //页面统计
        MobclickAgent.onPageStart("MomentDetailActivity");
        MobclickAgent.onResume(this);
    }

}
