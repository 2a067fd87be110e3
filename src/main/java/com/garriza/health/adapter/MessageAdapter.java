/*
 * Lists the user's notification messages and builds a different row for each message type:
 * comments, new fans, praise and system messages. Each row gets a ripple listener that clears its
 * highlight, flags the message, asks the server through sendSetMessageRead to mark that category
 * read, and opens the matching screen. Avatar taps open the sender's personal page. Four category
 * flags set from outside override the per-message highlight, so a whole category can be shown as
 * read. updateData either replaces or extends the backing list.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.health.emoticon.util.EmoticonTextFormatter;
import com.garriza.health.model.FeedMessage;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SetMessageReadArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.TimeFormatter;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class MessageAdapter extends BaseAdapter {
	/**
	 * updateData replaces this list wholesale on refresh, so it can be the caller's own list.
	 */
	private ArrayList<FeedMessage> items;
	private LayoutInflater inflater;
	Context context;

	/**
	 * When a category flag is true, every row of that type is drawn with a white background
	 * whatever the message status.
	 */
	private boolean commentsRead = false;
	private boolean praiseRead = false;
	private boolean fansRead = false;
	private boolean systemRead = false;

	public MessageAdapter(Context context) {
		super();
		this.context = context;
		items = new ArrayList<FeedMessage>();
		inflater = LayoutInflater.from(context);
	}

	public FeedMessage getMessage(int position) {
		return items.get(position);
	}

	/**
	 * Inflates a fresh comment row on every call. While commentsRead is false, status 0 gets the
	 * highlight colour, and any other status gets it only once the message is flagged liked, which
	 * CommentItemClickListener sets on tap.
	 */
	private View getCommentView(final FeedMessage message, int position) {
		View view = inflater.inflate(R.layout.comment_list_item, null);
		ImageView avatar = (ImageView) view.findViewById(R.id.head_icon);
		RippleView ripple = (RippleView) view.findViewById(R.id.setting_ripple_comment);
		if (!StringUtils.isEmpty(message.getAvatarUrl())) {
			ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(message.getAvatarUrl()), avatar, AppContext.avatarOptions, null);
		}
		final int userId = message.getUserId();
		avatar.setOnClickListener(new UserIconClickListener(this, userId));
		((TextView) view.findViewById(R.id.username_tv)).setText(message.getUserName());
		ImageView red = (ImageView) view.findViewById(R.id.read_iv);
		LinearLayout linear = (LinearLayout) view.findViewById(R.id.comment_linear_item);
		// Unread items keep the highlighted background until they are opened
		if (!commentsRead) {
			// For example, status 1 with isLiked false gives white, status 1 with isLiked true
			// gives the highlight colour, and status 0 always gives the highlight colour.
			if (message.getStatus() == 0) {
				linear.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
			} else {
				if (!message.isLiked()) {
					linear.setBackgroundColor(context.getResources().getColor(R.color.white));
				} else {
					linear.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
				}
			}
		} else {
			linear.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		TextView contentTV = (TextView) view.findViewById(R.id.content_tv);
		// Emoticon formatting uses the TextView's current text size.
		contentTV.setText(new EmoticonTextFormatter(contentTV.getTextSize()).format(message.getContent()));
		((TextView) view.findViewById(R.id.time_tv)).setText(TimeFormatter.formatRelativeTime(message.getCreateTime()));
		bindImage(view, message);

		final int momentId = (int) message.getMomentId();
		final int replyId = message.getReplyId();
		ripple.setOnRippleCompleteListener(new CommentItemClickListener(this, linear, message, momentId, replyId));
		return view;
	}

	/**
	 * Fills the moment preview shared by comment, praise and system rows: the image when the
	 * moment has an image URL, otherwise its text, otherwise the whole preview layout is hidden.
	 * Only the third branch changes image_layout's visibility.
	 */
	private void bindImage(View view, FeedMessage message) {
		ImageView contentIV = (ImageView) view.findViewById(R.id.image_iv);
		TextView contentTV = (TextView) view.findViewById(R.id.image_tv);
		RelativeLayout linear = (RelativeLayout) view.findViewById(R.id.image_layout);
		// Shows the moment's picture if there is one, otherwise its text
		if (!StringUtils.isEmpty(message.getMomentImageUrl())) {
			ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(message.getMomentImageUrl()), contentIV, AppContext.imageOptions, null);
			contentIV.setVisibility(View.VISIBLE);
			contentTV.setVisibility(View.GONE);
		} else if (!StringUtils.isEmpty(message.getMomentContent())) {
			contentTV.setText(new EmoticonTextFormatter(contentTV.getTextSize()).format(message.getMomentContent()));
			contentTV.setVisibility(View.VISIBLE);
			contentIV.setVisibility(View.GONE);
		} else {
			contentTV.setVisibility(View.GONE);
			contentIV.setVisibility(View.GONE);
			linear.setVisibility(View.GONE);
		}
	}

	/**
	 * Built like getCommentView, but after a non-zero status the highlight follows isSelected,
	 * which PraiseItemClickListener sets, and no content text is shown.
	 */
	private View getPraiseView(final FeedMessage message, int position) {
		View view = inflater.inflate(R.layout.praise_list_item, null);
		ImageView avatar = (ImageView) view.findViewById(R.id.head_icon);
		LinearLayout praiseItem = (LinearLayout) view.findViewById(R.id.praise_item);
		RippleView ripple = (RippleView) view.findViewById(R.id.setting_ripple_praise);
		if (!StringUtils.isEmpty(message.getAvatarUrl())) {
			ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(message.getAvatarUrl()), avatar, AppContext.avatarOptions, null);
		}
		int userId = message.getUserId();
		avatar.setOnClickListener(new PraiseIconClickListener(this, userId));
		((TextView) view.findViewById(R.id.username_tv)).setText(message.getUserName());
		((TextView) view.findViewById(R.id.time_tv)).setText(TimeFormatter.formatRelativeTime(message.getCreateTime()));
		if (!praiseRead) {
			if (message.getStatus() == 0) {
				praiseItem.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
			} else {
				if (!message.isSelected()) {
					praiseItem.setBackgroundColor(context.getResources().getColor(R.color.white));
				} else {
					praiseItem.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
				}
			}
		} else {
			praiseItem.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		bindImage(view, message);

		final int momentId = (int) message.getMomentId();
		final int replyId = message.getReplyId();
		ripple.setOnRippleCompleteListener(new PraiseItemClickListener(this, praiseItem, message, momentId, replyId));
		return view;

	}

	/**
	 * Fan rows show no moment preview. After a non-zero status the highlight follows isRead, set
	 * by FansItemClickListener, and a tap opens the fan's page using the sender's user id.
	 */
	private View getFansView(final FeedMessage message, final int position) {
		View view = inflater.inflate(R.layout.fans_list_item, null);
		LinearLayout fansItem = (LinearLayout) view.findViewById(R.id.fans_item);
		ImageView avatar = (ImageView) view.findViewById(R.id.head_icon);
		RippleView ripple = (RippleView) view.findViewById(R.id.setting_ripple_fans);
		if (!StringUtils.isEmpty(message.getAvatarUrl())) {
			ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(message.getAvatarUrl()), avatar, AppContext.avatarOptions, null);
		}
		((TextView) view.findViewById(R.id.username_tv)).setText(message.getUserName());
		((TextView) view.findViewById(R.id.time_tv)).setText(TimeFormatter.formatRelativeTime(message.getCreateTime()));
		if (!fansRead) {
			if (message.getStatus() == 0) {
				fansItem.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
			} else {
				if (!message.isRead()) {
					fansItem.setBackgroundColor(context.getResources().getColor(R.color.white));
				} else {
					fansItem.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
				}
			}
		} else {
			fansItem.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		final int operatorId = message.getUserId();
		ripple.setOnRippleCompleteListener(new FansItemClickListener(this, fansItem, message, operatorId));
		return view;

	}

	/**
	 * System rows have no avatar, and after a non-zero status the highlight follows isPinned. The
	 * text is captured at bind time, so the detail screen shows what the row showed.
	 */
	private View getSystemView(final FeedMessage message, final int position) {
		View view = inflater.inflate(R.layout.system_list_item, null);
		ImageView red = (ImageView) view.findViewById(R.id.read_iv);
		LinearLayout linear = (LinearLayout) view.findViewById(R.id.message_item);
		RippleView ripple = (RippleView) view.findViewById(R.id.setting_ripple_systemItem);
		if (!systemRead) {
			if (message.getStatus() == 0) {
				linear.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
			} else {
				if (!message.isPinned()) {
					linear.setBackgroundColor(context.getResources().getColor(R.color.white));
				} else {
					linear.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
				}
			}
		} else {
			linear.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		((TextView) view.findViewById(R.id.content_tv)).setText(message.getContent());
		final String content = message.getContent();
		((TextView) view.findViewById(R.id.time_tv)).setText(TimeFormatter.formatRelativeTime(message.getCreateTime()));
		ripple.setOnRippleCompleteListener(new SystemMessageClickListener(this, linear, message, content));
		bindImage(view, message);
		return view;
	}

	/**
	 * A null list is ignored. With refresh the adapter adopts the given list itself; without it
	 * the messages are appended to the current list. Either way the whole list is redrawn.
	 */
	public void updateData(ArrayList<FeedMessage> messages, boolean refresh) {
		if (messages != null) {
			if (refresh) {
				this.items = messages;
			} else {
				this.items.addAll(messages);
			}
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each call builds a new row from scratch; convertView is returned unchanged only when the
	 * type is not 1 to 4.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		FeedMessage feedMessage = getMessage(position);

		// 1: comment, 2: new fan, 3: praise, 4: system message
		int type = feedMessage.getType();
		if (type == 1) {
			view = getCommentView(feedMessage, position);
			return view;
		} else if (type == 3) {
			view = getPraiseView(feedMessage, position);
			return view;
		} else if (type == 2) {
			view = getFansView(feedMessage, position);
			return view;
		} else if (type == 4) {
			view = getSystemView(feedMessage, position);
			return view;
		}
		return view;
	}

	/**
	 * The category flags only affect rows built afterwards; nothing here calls
	 * notifyDataSetChanged.
	 */
	public void setCommentsRead(boolean isRead) {
		commentsRead = isRead;
	}

	public void setPraiseRead(boolean isRead) {
		praiseRead = isRead;
	}

	public void setFansRead(boolean isRead) {
		fansRead = isRead;
	}

	public void setSystemRead(boolean isRead) {
		systemRead = isRead;
	}

	/**
	 * The id goes in the userId extra. PraiseIconClickListener, UserIconClickListener and
	 * FansItemClickListener all route here.
	 */
	protected void openPersonalHomePage(int userId) {
		Intent intent = new Intent();
		intent.setClass(context, PersonalHomePageActivity.class);
		intent.putExtra("userId", userId);
		context.startActivity(intent);

	}

	/**
	 * The row listeners send these category codes: 1 comment, 2 praise, 3 fans, 4 system. They
	 * differ from getView's row types, where 2 is a new fan and 3 is praise.
	 * SetMessageReadCallback receives the reply.
	 */
	protected void sendSetMessageRead(int messageType) {
		SetMessageReadArg arg = new SetMessageReadArg();
		arg.setMessageType(messageType);
		BaseApp.getService().getApi().setMessageRead(arg, new SetMessageReadCallback(this));
	}


}
