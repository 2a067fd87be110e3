/*
 * Feeds a list view with posts. Each row shows an author avatar, text with emoticons and a fold
 * toggle, zero, one or several pictures, praise and comment counts, and a delete action on the
 * signed-in user's own posts. The backing list mData is replaced or extended by update, resetData
 * and addNews, and getView reads it by position. The listeners built in getView capture that
 * position and read or mutate the same list later. Praise and delete results from the main proxy
 * are applied in runnables posted to the app handler, which update the cached item and the held
 * row views. Fold state is cached on each item, so recycled rows restore it without measuring
 * again.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.ModuleHabitActivity;
import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.emoticon.util.EmoticonTextFormatter;
import com.garriza.health.json.ServerNewsInfo;
import com.garriza.health.moments.MomentDetailActivity;
import com.garriza.health.moments.PhotoPreviewActivity;
import com.garriza.health.widget.MyGridView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.common.lib.dialog.ConfirmTitleDialog;
import com.garriza.healthSDK.network.model.DelWeiboAck;
import com.garriza.healthSDK.network.model.DelWeiboArg;
import com.garriza.healthSDK.network.model.PraiseAck;
import com.garriza.healthSDK.network.model.PraiseArg;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.util2.Item;
import com.garriza.healthSDK.tool.Utils;
import com.garriza.healthSDK.user.LoginLogic;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class NewsAdapter extends BaseAdapter {

    public static final int NEWS_INFO = 0;

    /**
     * Backing list for every position lookup. The two-argument constructor keeps the caller's list
     * object itself, so a later non-refresh update or addNews also grows the caller's list.
     */
    private ArrayList<ServerNewsInfo> mData = new ArrayList<ServerNewsInfo>();

    private LayoutInflater mInflater;
    Context mContext;
    /**
     * Compared in getView against the signed-in user and each post's author to decide whether
     * tapping the avatar opens a home page. Stays 0 unless a constructor or setUserId sets it.
     */
    private int mUserId = 0;
    
    Handler handler;
    /**
     * Pixel width of one text line, used by measureLineCount to estimate how many lines a post
     * wraps to. For example, a 1080 px short side at density 3 gives 1080 - 96 = 984.
     */
    private int contentWidth;
    
    public NewsAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<ServerNewsInfo>();
        mInflater = LayoutInflater.from(mContext);
        handler = new Handler();
        contentWidth = BaseApp.getScreenShortSide() - Tools.dip2px(mContext, 32);
    }

    public NewsAdapter(Context context, ArrayList<ServerNewsInfo> data) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = data;
        handler = new Handler();
        contentWidth = BaseApp.getScreenShortSide() - Tools.dip2px(mContext, 32);
    }

    public NewsAdapter(Context context, int userId) {
        // this(context) already computes contentWidth, so the repeated assignment yields the same
        // value.
        this(context);
        mUserId = userId;
        contentWidth = BaseApp.getScreenShortSide() - Tools.dip2px(mContext, 32);
    }
    
    /**
     * Measures the text as a single unwrapped line with the view's own paint, so the result in
     * pixels grows with text size and emoticon spans are ignored.
     */
    public static float getTextViewLength(TextView textView, CharSequence text) {
        TextPaint paint = textView.getPaint();
        float textLength = paint.measureText(text.toString());
        return textLength;
    }
    
    /**
     * A null list is ignored without notifying. With isRefresh the list reference is swapped;
     * otherwise the items are appended to whatever list is current.
     */
    public void update(ArrayList<ServerNewsInfo> data, boolean isRefresh) {
        if (null != data) {
            if (isRefresh) {
                mData = data;
            } else {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    public void addNews(ServerNewsInfo info)
    {
        if (null != info) {
            // Inserting at index 0 shifts every existing position by one, and the list is redrawn
            // right after.
            mData.add(0, info);  
            notifyDataSetChanged();
        }
    }

    /**
     * The list is swapped at once, but the redraw runs later on the handler, which is bound to the
     * looper of the thread that constructed the adapter.
     */
    public void resetData(ArrayList<ServerNewsInfo> data) {
        mData = data;
        handler.post(new Runnable() {
            
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
        
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ServerNewsInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items are inserted or removed.
        return position;
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewholder;
        if (convertView == null) {
            viewholder = new ViewHolder();
            // Child views are looked up only once per inflated row and cached in the holder
            // through the view tag; recycled rows reuse them.
            convertView = mInflater.inflate(R.layout.news_list_item, null);

            viewholder.headIcon = (ImageView) convertView.findViewById(R.id.head_icon);
            viewholder.usernameTxt = (TextView) convertView.findViewById(R.id.username_tv);
            viewholder.fromLayout = (LinearLayout) convertView.findViewById(R.id.from_layout);
            viewholder.typeTxt = (TextView) convertView.findViewById(R.id.type_tv);
            viewholder.nameTxt = (TextView) convertView.findViewById(R.id.name_tv);
            viewholder.timeTxt = (TextView) convertView.findViewById(R.id.time_tv);
            viewholder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.delete_layout);
            viewholder.contentTxt = (TextView) convertView.findViewById(R.id.content_tv);
            viewholder.contentMore = (TextView) convertView.findViewById(R.id.content_more);
            viewholder.gridView = (MyGridView) convertView.findViewById(R.id.my_gridview);

            // The column width is always derived for three columns, even when the grid later uses
            // two. For example, a 1080 px width at density 3 gives (1080 - 198) / 3 = 294.
            // mContext must be an Activity for this cast.
            int columnWith = (Tools.getScreenWidth((Activity) mContext) - Tools.dip2px(mContext,
                    66)) / 3;
            viewholder.gridView.setColumnWidth(columnWith);
            viewholder.bigImageView = (ImageView) convertView.findViewById(R.id.big_image);
            viewholder.praiseLayout = (LinearLayout) convertView.findViewById(R.id.praise_layout);
            viewholder.praiseIcon = (ImageView) convertView.findViewById(R.id.praise_iv);
            viewholder.praiseTxt = (TextView) convertView.findViewById(R.id.praise_tv);
            viewholder.commentTxt = (TextView) convertView.findViewById(R.id.comment_tv);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // Final copies are captured by the click listeners created below, so each listener acts on
        // the post bound at this time.
        final ServerNewsInfo newsItem = getItem(position);
        int weiboId = newsItem.getmNewsId();
        final int type = newsItem.getmNewsType();
        final int pos = position;
        final long userId = newsItem.getmNewsAuthorId();

        String url = newsItem.getmNewsHeadIconUrl();
        // An empty URL resets the avatar to the default drawable, so a recycled row never keeps
        // the previous post's picture.
        if (!Tools.isStrEmpty(url))
        {
            ImageLoader.getInstance().displayImage(Tools.getSmallImageUrl(url), viewholder.headIcon,
				   	AppContext.options_head_default,null);
        }
        else
        {
            viewholder.headIcon.setImageResource(R.drawable.head_default);
        }

        viewholder.usernameTxt.setText(newsItem.getmNewsUsername());
        // The avatar opens a home page only when the list is not the signed-in user's own and the
        // author is not the list owner. Clearing the listener otherwise removes one left behind by
        // a recycled row.
        if (mUserId != LoginLogic.getIns().getUser().getUserId() && mUserId != userId) {
            viewholder.headIcon.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                	// The fast double-click check stops repeated taps from opening the page more
                	// than once.
                	if(!Tools.isFastDoubleClick())
                	{
                		MobclickAgent.onEvent(mContext, "click_133");
                        gotoPersonalHomePage(pos);
                	}
                }
            });
        } else {
            viewholder.headIcon.setOnClickListener(null);
        }

        //设置图片
        if(newsItem.getmNewsPicUrlList().size() == 0)
        {
            viewholder.gridView.setVisibility(View.GONE);
            viewholder.bigImageView.setVisibility(View.GONE);
        }
        else if(newsItem.getmNewsPicUrlList().size() == 1)
        {
            viewholder.gridView.setVisibility(View.GONE);
            viewholder.bigImageView.setVisibility(View.VISIBLE);

            String bigUrl = newsItem.getmNewsPicUrlList().get(0);
            if(!Tools.isStrEmpty(bigUrl))
            {
                viewholder.bigImageView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
						// The preview opens only when the network check passes; otherwise a toast
						// is shown.
						if (!AppContext.getAppContext().checkNetEnv()) {
							AppContext.getAppContext().showtoast(R.string.network_not_available);
						} else {
							PhotoPreviewActivity.startSingle(mContext, newsItem.getmNewsPicUrlList().get(0));
						}
                    }
                });

                ImageLoader.getInstance().displayImage(Tools.getOriginalImageUrl(bigUrl), viewholder.bigImageView,
						AppContext.options_img_default,null);
            }
            else
            {
                viewholder.bigImageView.setImageResource(R.drawable.img_default);
            }
        }
        else
        {
            viewholder.gridView.setVisibility(View.VISIBLE);
            viewholder.bigImageView.setVisibility(View.GONE);

            // Exactly four pictures form a 2x2 grid; any other count of two or more uses three
            // columns, so five pictures fill one full row and two cells of the next.
            int columnCount = 4 == newsItem.getmNewsPicUrlList().size() ? 2 : 3;
            viewholder.gridView.setNumColumns(columnCount);
            viewholder.gridView.setAdapter(new PhotoAdapter(mContext,
					newsItem.getmNewsPicUrlList(), false));

            viewholder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (!AppContext.getAppContext().checkNetEnv()) {
						AppContext.getAppContext().showtoast(R.string.network_not_available);
					} else {
						MobclickAgent.onEvent(mContext, "click_132");
						// Each URL is wrapped in an Item through its type field. The grid's tapped
						// position, which shadows the row position here, tells the preview where
						// to start.
						List<Item> imageList = new ArrayList<>();
						List<String> urlList = newsItem.getmNewsPicUrlList();
						for (int i = 0; i < urlList.size(); i++) {
							Item item = new Item();
							item.type = urlList.get(i);
							imageList.add(item);
						}
						PhotoPreviewActivity.start(mContext, false, imageList, position);
                    }

                }
            });
        }

        if (type == 1) {
            viewholder.typeTxt.setText(mContext.getString(R.string.habit));
        } else if (type == 2) {
            viewholder.typeTxt.setText(mContext.getString(R.string.module));
        }
        viewholder.typeTxt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "click_130");
                // gotoHabitOrModule opens an activity only for type 1; taps on other types are
                // recorded but do nothing else.
                gotoHabitOrModule(type);
            }
        });

        // Type 3 posts show their title in place of the content, without a fold toggle, and the
        // source layout is hidden further down.
        if (newsItem.getmNewsType() == 3) {
            viewholder.contentTxt.setVisibility(View.VISIBLE);
            viewholder.contentTxt.setText(newsItem.getmNewsTitle());
            viewholder.contentMore.setVisibility(View.GONE);
        } else {

            String contentTxt = newsItem.getmNewsContent();
            if (Tools.isStrEmpty(contentTxt)) {
                viewholder.contentTxt.setVisibility(View.GONE);
            } else {

                viewholder.contentTxt.setVisibility(View.VISIBLE);

                CharSequence txt = new EmoticonTextFormatter(viewholder.contentTxt
                        .getTextSize()).format(contentTxt);
                viewholder.contentTxt.setText(txt);
                // moreStatu caches the measurement: 0 means not yet measured, 1 means no toggle is
                // needed, and any other value shows the toggle without measuring again.
                if (getItem(position).getMoreStatu() == 0) {
                    measureLineCount(viewholder.contentMore, viewholder.contentTxt, txt,
                            getItem(position));
                } else if (getItem(position).getMoreStatu() == 1) {
                    viewholder.contentMore.setVisibility(View.GONE);
                } else {
                    viewholder.contentMore.setVisibility(View.VISIBLE);
                }

                // isMore picks the expanded state (up to 100 lines) or the folded state of 4
                // lines, and sets the matching label.
                if (getItem(position).isMore()) {
                    viewholder.contentMore.setText("收起");
                    viewholder.contentTxt.setMaxLines(100);
                } else {
                    viewholder.contentMore.setText("全文");
                    viewholder.contentTxt.setMaxLines(4);
                }
                // A new listener is made for each bind, carrying this row's position and holder so
                // the toggle edits the views on screen.
                viewholder.contentMore.setOnClickListener(new SpreadOnClickListener(position,
                        viewholder));
            }
        }

        // The stored seconds value becomes an interval string for display.
        String time = Utils.getInterval(newsItem.getmSecond());
        viewholder.timeTxt.setText(time);
        if (Tools.isStrEmpty(newsItem.getmNewsName())
                || newsItem.getmNewsType() == 3) {
            viewholder.fromLayout.setVisibility(View.GONE);
        } else {
            viewholder.fromLayout.setVisibility(View.VISIBLE);
            viewholder.nameTxt.setText(newsItem.getmNewsName());
        }

        String praiseNum;
		// A zero count shows the like label rather than "0"; the comment count below follows the
		// same rule.
		if (newsItem.getmNewsPraiseCount() == 0) {
			praiseNum = mContext.getString(R.string.moments_like);
		} else {
			praiseNum = Integer.toString(newsItem.getmNewsPraiseCount());
        }
        viewholder.praiseTxt.setText(praiseNum);

        String commentCount;
        int count = newsItem.getmNewsCommentCount();
		if (count == 0) {
			commentCount = mContext.getString(R.string.moments_comment);
		} else {
			commentCount = Integer.toString(count);
		}

        viewholder.commentTxt.setText(commentCount);

        if(newsItem.isMbPraised()){
            viewholder.praiseIcon.setImageResource(R.drawable.icon_praise_click);
        }else{
			viewholder.praiseIcon.setImageResource(R.drawable.icon_praise_normal);
        }

        // PraiseOnClickListener keeps the holder so it can update the icon and count after the
        // network reply.
        viewholder.praiseLayout.setOnClickListener(new PraiseOnClickListener(position, viewholder));



        // Tapping anywhere else on the row opens the detail screen with the post id and type
        // captured above.
        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "click_131");
                MomentDetailActivity.start(mContext, weiboId, type);
				
            }
        });
        
        // Only the author sees the delete action. INVISIBLE keeps its space in the layout, so rows
        // stay aligned.
        if (newsItem.getmNewsAuthorId() == LoginLogic.getIns().getUser().getUserId()) {
        	viewholder.deleteLayout.setVisibility(View.VISIBLE);
        	viewholder.deleteLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showDeleteDialog(pos);
				}
			});
		}
		else {
			viewholder.deleteLayout.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * SpreadOnClickListener flips isMore on the item and edits the held views directly, with no
     * notifyDataSetChanged; the item keeps the flag, so the next getView for that position shows
     * the same state.
     */
    class SpreadOnClickListener implements OnClickListener {

        private int position;
        private ViewHolder mHolder;

        SpreadOnClickListener(int position, ViewHolder holder) {
            this.position = position;
            this.mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            ServerNewsInfo lmodel = getItem(position);
            if (!lmodel.isMore()) {
                lmodel.setMore(true);
                mHolder.contentMore.setText("收起");
                mHolder.contentTxt.setMaxLines(100);
            } else {
                lmodel.setMore(false);
                mHolder.contentMore.setText("全文");
                mHolder.contentTxt.setMaxLines(4);
            }
        }

    }

    /**
     * PraiseOnClickListener sends the post's type and id. The reply's isPraise, not the icon
     * shown, decides whether the count goes up or down.
     */
    class PraiseOnClickListener implements OnClickListener {

        private int position;
        private ViewHolder mHolder;

        PraiseOnClickListener(int position, ViewHolder holder) {
            this.position = position;
            this.mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(mContext, "click_129");
            PraiseArg arg = new PraiseArg();
            arg.setWeiboType(getItem(position).getmNewsType());
            arg.setWeiboId(getItem(position).getmNewsId());

			BaseApp.getProxy().getMainProxy().getPraiseResult(arg, new MainProxy.RequestNotify<PraiseAck>() {
				@Override
				public void onMsg(PraiseAck ack) {
					// A recode other than 1 shows the server's message, and the item stays
					// unchanged.
					if (ack.getRecode() == 1) {
						final boolean bPraise = ack.data.isPraise();
						AppContext.getAppContext().getAppHandler().post(new Runnable() {
							@Override
							public void run() {
								// The position is looked up again when the runnable runs, and the
								// count is read fresh from the item, not from the row text.
								int curCount = getItem(position).getmNewsPraiseCount();
								if (bPraise) {
                                    mHolder.praiseIcon.setImageResource(R.drawable.icon_praise_click);
                                    mHolder.praiseTxt.setText(Integer.toString(curCount + 1));
                                    getItem(position).setmNewsPraiseCount(curCount + 1);
                                    getItem(position).setMbPraised(true);
                                } else {
                                    mHolder.praiseIcon.setImageResource(R.drawable.icon_praise_normal);
									// Unpraising never drops the count below 0. For example, 1
									// becomes 0 and the text falls back to the like label,
									// matching getView.
									int praiseCount = Math.max(0, curCount - 1);
									String s = praiseCount == 0 ? mContext.getString(R.string.moments_like) : String.valueOf(praiseCount);
                                    mHolder.praiseTxt.setText(s);
                                    getItem(position).setmNewsPraiseCount(praiseCount);
                                    getItem(position).setMbPraised(false);
                                }
                            }
                        });
                    } else {
                        AppContext.getAppContext().showtoast(ack.getMsg());
                    }
                }
            });
        }
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }
    
    /**
     * Content under 80 characters never gets a toggle. Longer content divides its single-line
     * width by contentWidth with integer division, and more than 3 lines shows the toggle. For
     * example, 4000 / 984 = 4 gives status 2, while 3900 / 984 = 3 gives status 1. The result is
     * stored on the model so later binds skip this.
     */
    private void measureLineCount(TextView more, TextView content, CharSequence txt, ServerNewsInfo model) {
        if (model.getmNewsContent().length() < 80) {
            model.setMoreStatu(1);
            more.setVisibility(View.GONE);
        } else {
            int width = (int) getTextViewLength(content, txt);
            if (width / contentWidth > 3) {
                model.setMoreStatu(2);
                more.setVisibility(View.VISIBLE);
            } else {
                model.setMoreStatu(1);
                more.setVisibility(View.GONE);
            }
        }
    }
    
    protected void showDeleteDialog(final int pos)
    {
        String delHint = mContext.getString(R.string.ready_to_delete);
        // Type 3 posts use their own confirmation hint.
        if (mData.get(pos).getmNewsType() == 3) {
            delHint = mContext.getString(R.string.bbs_ready_to_delete);
        }
        
        // The right button confirms and deletes; the left button only closes. setCancelable(false)
        // keeps the back key from dismissing the dialog.
        final ConfirmTitleDialog dialog = new ConfirmTitleDialog(mContext, R.string.reminder,
                delHint, R.string.cancel, R.string.ok);
        dialog.setRightButtonListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                doDelete(pos);
            }
        });
        dialog.setLeftButtonListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }
    
    protected void doDelete(final int pos) {

        // mContext must be a BaseToolBarActivity or a BaseActivity, since one of the two progress
        // dialogs is shown before the request.
        if (mContext instanceof BaseToolBarActivity) {
            ((BaseToolBarActivity) mContext).showProcessDialog();
        } else {
            ((BaseActivity) mContext).showProgressDialog();
        }
        
        // The item is captured before the request, so the removal below finds it by identity.
        final ServerNewsInfo target = getItem(pos);
        DelWeiboArg arg = new DelWeiboArg();
    	arg.setWeiboType(getItem(pos).getmNewsType());
        arg.setWeiboId(getItem(pos).getmNewsId());
        
        BaseApp.getProxy().getMainProxy().deleteWeibo(arg, new MainProxy.RequestNotify<DelWeiboAck>(){
            public void onMsg(DelWeiboAck ack) {
                // The progress dialog is closed when any reply arrives, whether the delete
                // succeeded or not.
                if (mContext instanceof BaseToolBarActivity) {
                    ((BaseToolBarActivity) mContext).dissmissProcessDialog();
                } else {
                    ((BaseActivity) mContext).dismissProgressDialog();
                }

				if (ack.getRecode() == 1) {
					AppContext.getAppContext().getAppHandler().post(new Runnable() {
						@Override
						public void run() {
							// Removes the item that was chosen for deletion, wherever it now sits. The
							// broadcast follows the removal so listeners see the updated list.
							mData.remove(target);
							notifyDataSetChanged();
							BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.cleartimeline"));
						}
					});
                } else {
                    // On failure the server's message is shown, and the list is left unchanged.
                    AppContext.getAppContext().showtoast(ack.getMsg());
                }
            }
        });
    }

    protected void gotoHabitOrModule(int type) {
        if (type == 1) {
            Intent intent = new Intent();
            intent.setClass(mContext, ModuleHabitActivity.class);
            mContext.startActivity(intent);
        }
    }
    
    protected void gotoPersonalHomePage(int pos)
    {
    	Intent intent = new Intent();
    	intent.setClass(mContext, PersonalHomePageActivity.class);
    	// The author id is narrowed from long to int for the "userId" extra.
    	intent.putExtra("userId", (int)getItem(pos).getmNewsAuthorId());
    	mContext.startActivity(intent);
    }

    /**
     * ViewHolder holds the row's child views, found once when the row is inflated and stored as
     * the row's tag, so recycled rows skip the lookups.
     */
    static class ViewHolder {
        public ImageView headIcon;
        public TextView usernameTxt;
        public LinearLayout fromLayout;
        public TextView nameTxt;
        public TextView typeTxt;
        public TextView timeTxt;
        public LinearLayout deleteLayout;
        public TextView contentTxt;
        public TextView contentMore;
        
        public MyGridView gridView;
        public ImageView bigImageView;
        
        public LinearLayout praiseLayout;
        public ImageView praiseIcon;
        public TextView praiseTxt;
        public TextView commentTxt;
    }
}
