/*
 * Binds MoodItem moments into feed rows and starts the actions taken on them. getView creates or
 * reuses a row holding a MomentViewHolder tag, fills avatar, pictures, text, time, module name and
 * counts, and attaches listeners built with this adapter plus a position, item or ids. The
 * protected methods openModule, confirmDelete, deleteMoment and openUserHome, and the
 * package-private context, are exposed for those listeners. For deletion, confirmDelete shows a
 * dialog, deleteMoment shows progress and sends a DelWeiboArg, and DeleteWeiboCallback handles the
 * reply. Each moment's level stores whether its text needs the expand button, so the measurement
 * is done once per item.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.ModuleShuDuActivity;
import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.emoticon.util.EmoticonTextFormatter;
import com.garriza.health.habit.HabitHomePageActivity;
import com.garriza.health.model.MoodItem;
import com.garriza.health.widget.MyGridView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.DelWeiboArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.TimeFormatter;
import com.garriza.healthSDK.widget.dialog.CommonDialog;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class MomentAdapter extends BaseAdapter {

	/**
	 * Stays 0 unless the two-argument constructor sets it. getView compares it with the logged-in
	 * user and the author to decide on the avatar listener.
	 */
	private int userId = 0;
	/**
	 * Content width in pixels: the screen's short side minus 32dp. With a 1080 px short side at
	 * density 3, that gives 1080 - 96 = 984. It is the divisor in updateExpandState.
	 */
	private int contentWidth;

	Context context;
	/**
	 * A Handler built with no looper argument uses the looper of the thread that creates the
	 * adapter, and replaceMoments posts to it.
	 */
	Handler handler;
	ArrayList<MoodItem> moments = new ArrayList<MoodItem>();
	private LayoutInflater inflater;

	public MomentAdapter(Context context) {
		super();
		this.context = context;
		moments = new ArrayList<MoodItem>();
		inflater = LayoutInflater.from(this.context);
		handler = new Handler();
		contentWidth = BaseApp.getScreenShortSide() - StringUtils.dip2px(this.context, 32);

	}

	public MomentAdapter(Context context, int userId) {
		this(context);
		this.userId = userId;
		contentWidth = BaseApp.getScreenShortSide() - StringUtils.dip2px(context, 32);
	}

	/**
	 * Stores the given list itself, not a copy, so later edits by either side are shared.
	 */
	public MomentAdapter(Context context, ArrayList<MoodItem> moments) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.moments = moments;
		handler = new Handler();
		contentWidth = BaseApp.getScreenShortSide() - StringUtils.dip2px(this.context, 32);
	}

	/**
	 * Width in pixels of the text drawn on one line with the view's paint. toString drops spans,
	 * so the underlying characters are measured.
	 */
	public static float measureTextWidth(TextView tv, CharSequence text) {
		return tv.getPaint().measureText(text.toString());
	}

	/**
	 * Stores level 1 (no expand button) or 2 (button shown) on the moment. Content under 80
	 * characters is always level 1. Otherwise the integer quotient of measured width by
	 * contentWidth must exceed 3: with contentWidth 984, a width of 3936 gives 4 and level 2,
	 * while 3935 gives 3 and level 1.
	 */
	private void updateExpandState(TextView moreTextView, TextView contentTextView, CharSequence contentText,
			MoodItem moment) {
		if (moment.getContent().length() < 80) {
			// 不到80个字
			moment.setLevel(1);
			moreTextView.setVisibility(View.GONE);
		} else if ((int) measureTextWidth(contentTextView, contentText) / contentWidth > 3) {
			// 当前显示的字大于内容宽度的3倍
			moment.setLevel(2);
			moreTextView.setVisibility(View.VISIBLE);
		} else {
			moment.setLevel(1);
			moreTextView.setVisibility(View.GONE);
		}
	}

	public MoodItem getMoment(int position) {
		return moments.get(position);
	}

	/**
	 * Inserts at the head so the new moment shows first; null is ignored without a refresh.
	 */
	public void addMoment(MoodItem moment) {
		if (moment != null) {
			moments.add(0, moment);
			notifyDataSetChanged();
		}
	}

	/**
	 * The list swap happens at once, but the refresh is posted and runs later on the handler's
	 * thread, unlike setMoments, which notifies immediately.
	 */
	public void replaceMoments(ArrayList<MoodItem> moments) {
		this.moments = moments;
		handler.post(new NotifyDataSetChangedRunnable(this));
	}

	/**
	 * A refresh replaces the list by reference; otherwise the new items are appended to the
	 * current list, which may be a list the caller passed earlier. Null input is ignored and
	 * nothing is refreshed.
	 */
	public void setMoments(ArrayList<MoodItem> moments, boolean isRefresh) {
		if (moments != null) {
			if (isRefresh) {
				this.moments = moments;
			} else {
				this.moments.addAll(moments);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Type 1 opens the habit page for the id, and type 2 opens the module page without using the
	 * id. Any other type does nothing.
	 */
	protected void openModule(int moduleType, int habitOrModuleId) {
		if (moduleType == 1) {
			HabitHomePageActivity.start(context, habitOrModuleId);
		} else if (moduleType == 2) {
			ModuleShuDuActivity.start(context);
		}
	}

	/**
	 * Moments of type 3 get a different message. The single-button listener receives the dialog
	 * and the position, and the right button gets the cancel listener. The dialog is made
	 * non-cancelable before it is shown.
	 */
	protected void confirmDelete(int position) {
		String message = context.getString(R.string.ready_to_delete);
		if (moments.get(position).getType() == 3) {
			message = context.getString(R.string.bbs_ready_to_delete);
		}
		final CommonDialog cd = new CommonDialog(context, R.string.reminder, message, R.string.cancel, R.string.ok);
		cd.setSingleButtonListener(new ConfirmDeleteClickListener(this, cd, position));
		cd.setRightButtonListener(new CancelDialogClickListener(this, cd));
		cd.setCancelable(false);
		cd.show();
	}

	/**
	 * Progress is shown through whichever base activity the context is; any context that is
	 * neither type fails the cast. DeleteWeiboCallback later hides it with the same test.
	 */
	protected void deleteMoment(int position) {
		if (context instanceof BaseToolBarActivity) {
			((BaseToolBarActivity) context).showLoadingDialog();
		} else {
			((BaseActivity) context).showProgress();
		}

		DelWeiboArg arg = new DelWeiboArg();
		arg.setWeiboType(getMoment(position).getType());
		// The id sent is the value from getClickCount, the same value getView hands to
		// MomentDetailClickListener.
		arg.setWeiboId(getMoment(position).getClickCount());
		BaseApp.getService().getApiClient().request(arg, new DeleteWeiboCallback(this, position));
	}

	protected void openUserHome(int position) {
		Intent intent = new Intent();
		intent.setClass(context, PersonalHomePageActivity.class);
		// The long author id is narrowed to int for the extra, so values outside the int range
		// keep only their low 32 bits.
		intent.putExtra("userId", (int) getMoment(position).getAuthorId());
		context.startActivity(intent);
	}

	@Override
	public int getCount() {
		return moments.size();
	}

	@Override
	public Object getItem(int position) {
		return getMoment(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MomentViewHolder holder = null;
		// Views are looked up only for a new row; a recycled row gets its holder back from the
		// tag.
		if (convertView == null) {
			holder = new MomentViewHolder();

			convertView = inflater.inflate(R.layout.news_list_item, null);

			holder.avatar = (ImageView) convertView.findViewById(R.id.head_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.username_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.name_tv);
			holder.contentText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.delete_layout);

			holder.bodyText = (TextView) convertView.findViewById(R.id.content_tv);
			holder.expandButton = (TextView) convertView.findViewById(R.id.content_more);
			holder.imageGrid = (MyGridView) convertView.findViewById(R.id.my_gridview);

			// Grid column width is the screen width minus 66dp, divided by 3. At 1080 px and
			// density 3: (1080 - 198) / 3 = 294. It is set only when the row is created, and the
			// cast requires an Activity context.
			int columnWidth = StringUtils.getScreenWidth((Activity) context) - StringUtils.dip2px(context, 66);
			columnWidth = columnWidth / 3;// 设置每列宽度
			// 设置列宽
			holder.imageGrid.setColumnWidth(columnWidth);
			holder.commentIcon = (ImageView) convertView.findViewById(R.id.big_image);

			holder.praiseLayout = (LinearLayout) convertView.findViewById(R.id.praise_layout);
			holder.praiseIcon = (ImageView) convertView.findViewById(R.id.praise_iv);
			holder.praiseCountText = (TextView) convertView.findViewById(R.id.praise_tv);
			holder.commentCountText = (TextView) convertView.findViewById(R.id.comment_tv);

			convertView.setTag(holder);
		} else {
			holder = (MomentViewHolder) convertView.getTag();
		}

		MoodItem moment = getMoment(position);
		int clickCount = moment.getClickCount();
		int moodType = moment.getType();
		int habitOrModuleId = moment.getHabitOrModuleId();
		long authorId = moment.getAuthorId();

		String headUrl = moment.getHeadPortraitUrl();

		if (!StringUtils.isEmpty(headUrl)) {
			ImageLoader.getInstance().displayImage(StringUtils.buildImageUrl(headUrl), holder.avatar, AppContext.avatarOptions, null);
		} else {
			holder.avatar.setImageResource(R.drawable.head_default);
		}

		// The username_tv view receives the value of getWeiboId.
		holder.nameText.setText(moment.getWeiboId());
		// The avatar listener is attached only when this adapter's userId differs from both the
		// logged-in user and the author. This branch sets no listener otherwise.
		if (userId != LoginManager.getInstance().getUserInfo().getUserId() && userId != authorId) {
			holder.avatar.setOnClickListener(new ReportClickListener(this, position));
		}

		// The picture area depends on the count. With none, grid and single image are both hidden.
		// With one, the single large image shows. With two or more, the grid shows: four pictures
		// use 2 columns (a 2x2 block), and all other counts use 3.
		if (moment.getPicAddrs().size() == 0) {
			holder.imageGrid.setVisibility(View.GONE);
			holder.commentIcon.setVisibility(View.GONE);
		} else if (moment.getPicAddrs().size() == 1) {
			holder.imageGrid.setVisibility(View.GONE);
			holder.commentIcon.setVisibility(View.VISIBLE);
			String photoUrl = moment.getPicAddrs().get(0);
			// An empty single URL shows the default image and attaches no preview listener.
			if (!StringUtils.isEmpty(photoUrl)) {
				holder.commentIcon.setOnClickListener(new PhotoPreviewClickListener(this, moment));
				ImageLoader.getInstance().displayImage(StringUtils.buildBigImageUrl(photoUrl), holder.commentIcon, AppContext.imageOptions, null);
			} else {
				holder.commentIcon.setImageResource(R.drawable.img_default);
			}
		} else {
			holder.imageGrid.setVisibility(View.VISIBLE);
			holder.commentIcon.setVisibility(View.GONE);
			int numCol = 3;
			if (4 == moment.getPicAddrs().size()) {
				numCol = 2;
			}
			holder.imageGrid.setNumColumns(numCol);

			// A new PhotoAdapter is set on each bind, so a recycled grid never shows the previous
			// moment's pictures.
			holder.imageGrid.setAdapter(new PhotoAdapter(context, moment.getPicAddrs(), false));
			holder.imageGrid.setOnItemClickListener(new PhotoGridItemClickListener(this, moment));
		}

		holder.timeText.setOnClickListener(new MomentPraiseClickListener(this, moodType, habitOrModuleId));

		// Type 3 moments show only their title, and never the expand button.
		if (moment.getType() == 3) {
			holder.bodyText.setVisibility(View.VISIBLE);
			holder.bodyText.setText(moment.getTitle());
			holder.expandButton.setVisibility(View.GONE);
		} else {
			String content = moment.getContent();
			if (StringUtils.isEmpty(content)) {
				holder.bodyText.setVisibility(View.GONE);
			} else {
				holder.bodyText.setVisibility(View.VISIBLE);

				CharSequence contentText = new EmoticonTextFormatter(holder.bodyText.getTextSize()).format(content);
				holder.bodyText.setText(contentText);

				// Level 0 means the text has not been measured yet; updateExpandState measures it
				// once and stores 1 or 2. After that the stored level alone decides the button, so
				// no layout pass is needed.
				if (getMoment(position).getLevel() == 0) {
					updateExpandState(holder.expandButton, holder.bodyText, contentText, getMoment(position));
				} else if (getMoment(position).getLevel() == 1) {
					holder.expandButton.setVisibility(View.GONE);
				} else {
					holder.expandButton.setVisibility(View.VISIBLE);
				}

				// A selected moment allows up to 100 lines and the button shows 收起; otherwise the
				// text is capped at 4 lines and the button shows 全文.
				if (getMoment(position).isSelected()) {
					holder.expandButton.setText("收起");
					holder.bodyText.setMaxLines(100);
				} else {
					holder.expandButton.setText("全文");
					holder.bodyText.setMaxLines(4);// 设置内容最大显示的行数
				}
				holder.expandButton.setOnClickListener(new ExpandTextClickListener(this, position, holder));
			}
		}

		String timeStr = TimeFormatter.formatRelativeTime(moment.getSecondTime());
		holder.contentText.setText(timeStr);

		// The module name line shows only for a non-empty name, for a type other than 3, and
		// outside HabitHomePageActivity and ModuleShuDuActivity.
		if (!StringUtils.isEmpty(moment.getName()) && moment.getType() != 3
				&& (!(context instanceof HabitHomePageActivity)) && (!(context instanceof ModuleShuDuActivity))) {
			holder.timeText.setVisibility(View.VISIBLE);
			holder.timeText.setText(context.getResources().getString(R.string.model_text, moment.getName()));
		} else {
			holder.timeText.setVisibility(View.GONE);
		}

		// A zero count shows the label string instead of "0"; the comment count works the same
		// way.
		String praiseCount = (moment.getPraiseNum() == 0) ? context.getString(R.string.moments_like) : Integer
				.toString(moment.getPraiseNum());
		holder.praiseCountText.setText(praiseCount);

		int replyCount = moment.getCommentNum();
		String commentCount = (replyCount == 0) ? context.getString(R.string.moments_comment) : Integer
				.toString(replyCount);
		holder.commentCountText.setText(commentCount);

		if (moment.isPraised()) {
			holder.praiseIcon.setImageResource(R.drawable.icon_praise_click);
		} else {
			holder.praiseIcon.setImageResource(R.drawable.icon_praise_normal);
		}

		holder.praiseLayout.setOnClickListener(new PraiseClickListener(this, position, holder));

		convertView.setOnClickListener(new MomentDetailClickListener(this, clickCount, moodType));

		// The footer shows only on the user's own moments. INVISIBLE keeps its space, so row
		// height does not change between own and other moments.
		if (authorId == LoginManager.getInstance().getUserInfo().getUserId()) {
			holder.footerLayout.setVisibility(View.VISIBLE);
			holder.footerLayout.setOnClickListener(new RetryClickListener(this, position));
		} else {
			holder.footerLayout.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
