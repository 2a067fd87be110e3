/*
 * Turns a list of timeline entries into list rows, choosing a row builder by each entry's message
 * type: activity, notice, shared entry, weibo or spirit post, or a placeholder for anything else.
 * The owner pushes a new list through resetDataInUI, which copies it into showItems and redraws.
 * Every builder inflates a fresh view on each getView call; the recycled view passed in is never
 * reused. Taps on rows and avatars open other screens, and the praise area sends a request and, on
 * success, flips the item's praised state and count. Removing a row drops it from showItems at
 * once and then asks the data logic to delete it on the server.
 */
package com.garriza.health.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.BaseActivity;
import com.garriza.health.BrowserActivity;
import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.health.adapter.PhotoAdapter;
import com.garriza.health.emoticon.util.EmoticonTextFormatter;
import com.garriza.health.moments.MomentDetailActivity;
import com.garriza.health.moments.PhotoPreviewActivity;
import com.garriza.health.widget.MyGridView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.PraiseAck;
import com.garriza.healthSDK.network.model.PraiseArg;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.util2.Item;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TimeLineAdapter extends BaseAdapter {
	
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat format = new SimpleDateFormat(BaseApp
			.getApp().getString(R.string.date_format1));

	/**
	 * The adapter's own list of rows. Changes to the caller's list do not show until resetDataInUI
	 * is called again.
	 */
	private List<TimeLineItem> showItems = new ArrayList<TimeLineItem>();

	private LayoutInflater mInflater;

	private TimeLineDataLogic logic;
	private Context con;
	
	public TimeLineAdapter(TimeLineDataLogic logic,Context context) {
		this.logic = logic;
		mInflater = LayoutInflater.from(context);
		con = context;
	}

	/**
	 * Copies the references, not the items, so praise changes made to a row's item also change the
	 * object the data logic holds.
	 */
	public void resetDataInUI(List<TimeLineItem> tempItems) {
		showItems.clear();
		showItems.addAll(tempItems);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return showItems.size();
	}

	@Override
	public TimeLineItem getItem(int position) {
		return showItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// A null item or an item with no type falls back to UNKNOW, which getView turns into the
		// unsupported placeholder.
		return getItem(position) != null && getItem(position).getType() != null ? getItem(
				position).getType().value() : MsgType.UNKNOW.value();
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		int type = getItemViewType(position);
		// ACTIVITY, NOTICE and BE_SHARED each get their own builder, WEIBO and SPIRIT_NOTIFY share
		// createSpiritItem, and every other value, UNKNOW included, gets createNoSupportType.
		return (type == MsgType.ACTIVITY.value()) ? getActivityItem(getItem(position))
				: (type == MsgType.NOTICE.value()) ? createNoticeView(
						getItem(position), position)
						: (type == MsgType.BE_SHARED.value()) ? createBeShare(
								getItem(position), position)
								: (type == MsgType.WEIBO.value() || type == MsgType.SPIRIT_NOTIFY
										.value()) ? createSpiritItem(position,
										getItem(position)) : createNoSupportType();

	}

	private View createSpiritItem(int pos, final TimeLineItem item) {
		
		View view = mInflater.inflate(R.layout.time_lines_spirit_item, null);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);

		TextView top_line = (TextView) view.findViewById(R.id.top_line);
		TextView bottom_line = (TextView) view.findViewById(R.id.bottom_line);

		// The connector lines are hidden, not removed, on the first and last rows so the timeline
		// line starts and ends at the list edges while the row keeps its layout; a single row
		// hides both.
		if (pos == 0) {
			top_line.setVisibility(View.INVISIBLE);
		} else
			top_line.setVisibility(View.VISIBLE);

		if (pos == this.getCount() - 1) {
			bottom_line.setVisibility(View.INVISIBLE);
		} else
			bottom_line.setVisibility(View.VISIBLE);

		// With no avatar URL the layout's own image stays, unlike createBeShare, which sets
		// head_default.
		if (!Tools.isStrEmpty(item.getHeadPortraitUrl())) {
			ImageLoader.getInstance().displayImage(
					Tools.getSmallImageUrl(item.getHeadPortraitUrl()), icon,
					AppContext.options_head_default, null);
		}
		setHeadEvent(icon, item.getOperatorId());

		TextView name = (TextView) view.findViewById(R.id.name);
		name.setText(item.getOperator());

		TextView content = (TextView) view.findViewById(R.id.content);
		if (Tools.isStrEmpty(item.getRemark()))
			content.setVisibility(View.GONE);
		else {
			content.setVisibility(View.VISIBLE);
			content.setText(item.getRemark());
		}
		

		TextView msgBody = (TextView) view.findViewById(R.id.msgbody);
		if (Tools.isStrEmpty(item.getContent()))
			msgBody.setVisibility(View.GONE);
		else {
			msgBody.setVisibility(View.VISIBLE);
			// The emoticon formatter is sized from the text view's own text size so emoticons
			// match the text height.
			msgBody.setText(new EmoticonTextFormatter(msgBody.getTextSize())
					.format(item.getContent()));
		}

		TextView time = (TextView) view.findViewById(R.id.time);
		time.setText(item.getTimeTip());

		ImageView bigIv = (ImageView) view.findViewById(R.id.big_image);
		MyGridView gridView = (MyGridView) view.findViewById(R.id.gridview);
		// changeList always sets a list here, possibly empty, so size() is safe for items built
		// there.
		final List<String> urlList = item.getPicAddrList();

		// Zero URLs hide both picture views; exactly one shows the big image with the
		// original-size URL; two or more show the grid. For example, three URLs fill a three-cell
		// grid through PhotoAdapter.
		if (urlList.size() == 0) {
			bigIv.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
		} else if (urlList.size() == 1) {
			bigIv.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			
			final String url = urlList.get(0);
			// An empty single URL shows the default image and gets no click listener, so tapping
			// it opens no preview.
			if (!Tools.isStrEmpty(url)) {
				bigIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PhotoPreviewActivity.startSingle(con, url);
					}
				});
				ImageLoader.getInstance().displayImage(
						Tools.getOriginalImageUrl(url), bigIv,
						AppContext.options_img_default, null);
			}
			else{
				bigIv.setImageResource(R.drawable.img_default);
			}
		} else {
			bigIv.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			
			gridView.setAdapter(new PhotoAdapter(con, urlList, false));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The whole url list is wrapped so the preview can page through every picture,
					// starting at the tapped position.
					List<Item> imageList = new ArrayList<Item>();
					for(int i = 0; i < urlList.size(); i++){
						Item item = new Item();
						item.type = urlList.get(i);
						imageList.add(item);
					}
					PhotoPreviewActivity.start(con, false, imageList, position);
				} 
				
			});
		}
		
		final TextView praiseTv = (TextView)view.findViewById(R.id.praise_tv);
		final TextView commentTv = (TextView)view.findViewById(R.id.comment_tv);
		praiseTv.setText(Integer.toString(item.getPraiseNum()));
		commentTv.setText(Integer.toString(item.getCommentNum()));
		final ImageView praiseIv = (ImageView)view.findViewById(R.id.praise_iv);
		
		if(item.isbPraised()){
			praiseIv.setImageResource(R.drawable.icon_praise_click);
		}
		else
			praiseIv.setImageResource(R.drawable.icon_praise_normal);
		
		// Captured so the reply handler changes the same item the row was built from, and a later
		// redraw keeps the new count.
		final TimeLineItem tempItem = item;
		LinearLayout praiseLayout = (LinearLayout)view.findViewById(R.id.praise_layout);
		praiseLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				PraiseArg arg = new PraiseArg();
				arg.setWeiboType(tempItem.getWeiboType());
				arg.setWeiboId(tempItem.getGoalId());
			
				// The request carries only the weibo type and goal id, with no praised state, so a
				// reply with recode 1 is taken as toggling whatever the item currently shows.
				BaseApp.getProxy().getMainProxy().getPraiseResult(arg, new MainProxy.RequestNotify<PraiseAck>() {
					
					@Override
					public void onMsg(PraiseAck ack) {
						if(ack.getRecode() == 1){
							// The new state is read from the item when the reply arrives, before
							// the UI update is posted.
							final boolean bPraise = tempItem.isbPraised() ? false : true;
							
							// View and item changes are posted through the app's handler instead
							// of being done inside onMsg.
							AppContext.getAppContext().getAppHandler().post(new Runnable() {
								@Override
								public void run() {
									// For example, a count of 5 that is not praised becomes 6 with
									// the clicked icon; if it was praised it becomes 4 with the
									// normal icon.
									int curCount = tempItem.getPraiseNum();
									if(bPraise){
										praiseIv.setImageResource(R.drawable.icon_praise_click);
										praiseTv.setText(Integer.toString(curCount + 1));
										tempItem.setPraiseNum(curCount + 1);
										tempItem.setbPraised(true);
									}
									else{
										praiseIv.setImageResource(R.drawable.icon_praise_normal);
										praiseTv.setText(Integer.toString(curCount - 1));
										tempItem.setPraiseNum(curCount - 1);
										tempItem.setbPraised(false);
									}
								}
							});
						}
						else{
							// Any other result code shows the server's message and leaves the
							// icon, count and item unchanged.
							AppContext.getAppContext().showtoast(ack.getMsg());
						}
					}
				});
			}
		});

		// A tap anywhere else on the row opens the moment detail, passing the goal id first and
		// the weibo type second.
		setWeiboItemClickEvent(view, item.getWeiboType(), item.getGoalId());
		return view;
	}

	/**
	 * Notice rows use a fixed icon, the content and the time tip, and get no click handling.
	 */
	private View createNoticeView(TimeLineItem item, int index) {
		
		View view = mInflater.inflate(R.layout.time_line_item, null);
		((ImageView) view.findViewById(R.id.icon))
				.setImageResource(R.drawable.call);
		((TextView) view.findViewById(R.id.content)).setText(item.getContent());
		((TextView) view.findViewById(R.id.time))
				.setText(item.getTimeTip());
		return view;

	}

	/**
	 * Shared rows fall back to head_default when there is no avatar URL, and a tap opens the
	 * linked screen and removes the row.
	 */
	private View createBeShare(TimeLineItem item, int index) {
		
		View view = mInflater.inflate(R.layout.time_line_beshare_item, null);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		if (!Tools.isStrEmpty(item.getHeadPortraitUrl())) {
			ImageLoader.getInstance().displayImage(
					Tools.getSmallImageUrl(item.getHeadPortraitUrl()), icon,
					AppContext.options_head_default, null);
		} else {
			icon.setImageResource(R.drawable.head_default);
		}
		
		setHeadEvent(icon, item.getOperatorId());
		
		TextView name = (TextView) view.findViewById(R.id.name);
		
		TextView content = (TextView) view.findViewById(R.id.content);
		name.setText(item.getOperator());
		TextView time = (TextView) view.findViewById(R.id.time);
		content.setText(item.getRemark());
		time.setText(item.getTimeTip());
		
		// The goal id goes into the parameter named type, which is then handed to
		// ModelView.getIntentByModelId.
		setBeShareClieckEvent(view, index, item.getOperatorId(),
				item.getGoalId());
		
		return view;

	}

	/**
	 * Placeholder for unhandled types. It shows only a fixed icon and the no_support text, with no
	 * time.
	 */
	private View createNoSupportType() {
		
		View view = mInflater.inflate(R.layout.time_line_item, null);
		((ImageView) view.findViewById(R.id.icon))
				.setImageResource(R.drawable.head);
		((TextView) view.findViewById(R.id.content)).setText(BaseApp
				.getApp().getString(R.string.no_support));
		return view;

	}

	/**
	 * A tap logs the analytics event and opens BrowserActivity with the item's URL under the "URL"
	 * extra.
	 */
	private View getActivityItem(final TimeLineItem item) {
		
		View view = mInflater.inflate(R.layout.time_line_activity_item, null);
		
		((TextView)view.findViewById(R.id.content)).setText(item.getContent());

		((TextView) view.findViewById(R.id.time))
				.setText(item.getTimeTip());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MobclickAgent.onEvent(con, "click_77");
				Intent it = new Intent(con, BrowserActivity.class);
				it.putExtra("URL", item.getUrl());
				con.startActivity(it);
			}
		});
		return view;
	}

	/**
	 * The click casts con to BaseActivity, so the adapter must be built with a BaseActivity
	 * context. The profile opens only when the network check passes; otherwise a toast is shown.
	 */
	private void setHeadEvent(ImageView image, final int id) {
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!((BaseActivity) con).checkNetEnv()) {
					AppContext.getAppContext().showtoast(
							con.getApplicationContext().getString(
									R.string.network_not_available));
				} else {
					Intent it = new Intent(con,
							PersonalHomePageActivity.class);
					it.putExtra("userId", id);
					con.startActivity(it);
				}
			}
		});
	}

	/**
	 * The index is fixed when the row is built. A tap opens the model screen first and then
	 * removes that row.
	 */
	private void setBeShareClieckEvent(View view, final int index,
			final int opUserId, final int type) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ModelView.getIntentByModelId(con, type);
				delectIndex(index);
			}
		});
	}

	/**
	 * Removes the row from the shown list and redraws at once. The logic's own list changes only
	 * when the server accepts the deletion. An index that is no longer in range throws
	 * IndexOutOfBoundsException.
	 */
	private void delectIndex(int index) {
		TimeLineItem timeLineItem = showItems.remove(index);
		this.notifyDataSetChanged();
		logic.deletTimeLineMsg(timeLineItem);
	}

	/**
	 * Public entry to the same removal, so callers outside the adapter also trigger the server
	 * deletion.
	 */
	public void removeItem(int index) {
		delectIndex(index);
	}

	/**
	 * Builds the listener that opens the moment detail for the given id and type.
	 */
	private void setWeiboItemClickEvent(View view, final int type,
			final int id) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MomentDetailActivity.start(con, id, type);
			}
		});
	}

}
