/*
 * Turns a list of CommentInfo into rows of a list view. getView creates a row with
 * createCommentView only when no recycled view is passed, and stores a CommentViewHolder as the
 * view's tag. bindComment then refills that holder on every call. Position 0 uses its own layout,
 * and getItemViewType with getViewTypeCount declare this so a recycled view is only handed back to
 * a row of the same layout. setComments, addComment and removeComment change the list and call
 * notifyDataSetChanged. Avatar taps go to CommentAvatarClickListener, which reads this adapter's
 * context and comments.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.emoticon.util.EmoticonTextFormatter;
import com.garriza.healthSDK.network.model.GetCommentListAck.CommentInfo;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class CommentAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Package-private so CommentAvatarClickListener can start an activity with it; getView casts
	 * it to Activity, so it must be one.
	 */
	Context context;
	private List<CommentInfo> comments = new ArrayList<CommentInfo>();

	public CommentAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Both branches run the text through EmoticonTextFormatter at the row's text size. With a
	 * nickname, the reply string resource formats nickname and content together, and characters 0
	 * up to nickname length + 3 get the theme color. The span end is exclusive, so a 3-character
	 * nickname colors the first 6 characters.
	 */
	private CharSequence buildReplyContent(float textSize, String authorNickName, String content) {
		CharSequence replyContent;

		if (!StringUtils.isEmpty(authorNickName)) {
			String replyText = context.getString(R.string.moments_comment_reply_content, authorNickName,
					content);
			int index = authorNickName.length() + 3;
			SpannableString spannable = SpannableString.valueOf(replyText);
			spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), 0,
					index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			replyContent = new EmoticonTextFormatter(textSize).format(spannable);
		} else {
			replyContent = new EmoticonTextFormatter(textSize).format(content);
		}

		return replyContent;
	}

	/**
	 * Runs for new and recycled rows alike, so every view is set on both branches. A row without
	 * an avatar URL gets the default drawable instead of keeping the previous row's image. The
	 * click listener is rebuilt with the current position on each bind.
	 */
	private void bindComment(CommentViewHolder holder, int position) {

		CommentInfo comment = getComment(position);

		if (!TextUtils.isEmpty(comment.headPortraitUrl)) {
			ImageLoader.getInstance().displayImage(StringUtils.buildImageUrl(comment.headPortraitUrl), holder.avatar,
					AppContext.avatarOptions, null);
		} else {
			holder.avatar.setImageResource(R.drawable.head_default);
		}

		holder.name.setText(comment.followerNickName);

		String authorNickName = comment.authorNickName;
		String content = comment.getContent();
		CharSequence replyContent = buildReplyContent(holder.content.getTextSize(), authorNickName,
				content);

		holder.time.setText(TimeFormatter.formatRelativeTime(comment.createTime));
		holder.content.setText(replyContent);
		holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, position));
	}

	private View createCommentView(int position) {
		View convertView;

		CommentViewHolder holder = new CommentViewHolder();
		// The layout follows the view type, so it must match getItemViewType, or a recycled view
		// could carry the wrong layout.
		boolean isFirstComment = getItemViewType(position) == 0;
		if (isFirstComment) {
			// Inflated with a null parent, so the root's layout_ attributes from the XML are not
			// applied.
			convertView = inflater.inflate(R.layout.item_moment_comment_first, null);
		} else {
			convertView = inflater.inflate(R.layout.item_moment_comment, null);
		}

		holder.avatar = (ImageView) convertView.findViewById(R.id.moment_detail_comment_avatar);
		holder.name = (TextView) convertView.findViewById(R.id.moment_comment_by);
		holder.time = (TextView) convertView.findViewById(R.id.moment_comment_time);
		holder.content = (TextView) convertView.findViewById(R.id.moment_comment_content);

		// getView reads the holder back from this tag, so every row view must come from this
		// method.
		convertView.setTag(holder);

		return convertView;
	}

	public CommentInfo getComment(int position) {
		return comments.get(position);
	}

	/**
	 * Returns the adapter's own list, so a caller that edits it must call notifyDataSetChanged
	 * itself.
	 */
	public List<CommentInfo> getComments() {
		return comments;
	}

	public void addComment(CommentInfo comment) {
		comments.add(comment);
		notifyDataSetChanged();
	}

	/**
	 * A null or empty list is ignored and the old comments stay, so this cannot clear the adapter.
	 * A non-empty list is kept by reference.
	 */
	public void setComments(List<CommentInfo> comments) {
		if (comments != null && !comments.isEmpty()) {
			this.comments = comments;
			notifyDataSetChanged();
		}
	}

	/**
	 * Removal goes by equals. When no element matches, the list is unchanged but the adapter still
	 * notifies.
	 */
	public void removeComment(CommentInfo comment) {
		comments.remove(comment);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when a comment is added or removed before it.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Returns 0 for the first row and 1 for all others; both must stay below getViewTypeCount,
		// which is 2.
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Clears focus from whichever view in the activity holds it before binding. The cast
		// throws if the context is not an Activity.
		View cur = ((Activity) context).getCurrentFocus();
		if (cur != null) {
			cur.clearFocus();
		}

		if (convertView == null) {
			convertView = createCommentView(position);
		}

		bindComment((CommentViewHolder) convertView.getTag(), position);

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

}
