/*
 * Shows the comments on a moment, each row with an avatar, the commenter's name, a relative time
 * and the comment body. The first row uses a separate layout, and getItemViewType tells the list
 * view so it only hands back recycled views of the same kind. createView inflates and tags a row,
 * setupData binds it, and parseReplyContent builds the body text, colouring a reply prefix and
 * running emoticon formatting. setup replaces the whole list, update and delete change single
 * items, and each of them refreshes the view.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.health.emoticon.util.EmoticonTextFormatter;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetCommentListAck;
import com.garriza.healthSDK.network.model.GetCommentListAck.CommentInfo;
import com.garriza.healthSDK.tool.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class MomentCommentAdapter extends BaseAdapter {
    /**
     * setup stores the caller's list itself, so later changes the caller makes show up here, and
     * getData returns that same list.
     */
    private List<CommentInfo> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public static final int FIRST_TYPE = 0;
    public static final int SECOND_TYPE = 1;

    public MomentCommentAdapter(Context context) {

        mData = new ArrayList<GetCommentListAck.CommentInfo>();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<CommentInfo> getData() {
        return mData;
    }

    public void setup(List<CommentInfo> data) {
        // A null or empty list is ignored, so setup cannot clear the adapter, and the old rows
        // stay.
        if (data == null || data.isEmpty()) {
            return;
        }
        this.mData = data;
        this.notifyDataSetChanged();
    }

    public void update(CommentInfo obj) {
        mData.add(obj);
        this.notifyDataSetChanged();
    }

    /**
     * List.remove(Object) drops the first element equal to obj. If nothing matches, the list stays
     * the same but is still refreshed.
     */
    public void delete(CommentInfo obj) {
        mData.remove(obj);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 0 is FIRST_TYPE and every other index is SECOND_TYPE, which matches
        // getViewTypeCount returning 2.
        if (position == 0) {
            return FIRST_TYPE;
        } else {
            return SECOND_TYPE;
        }
    }

    @Override
    public CommentInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 清除当前焦点
        Activity activity = (Activity) mContext;
        // The context must be an Activity, or the cast above throws. Focus is cleared on every row
        // bind.
        View focusView = activity.getCurrentFocus();
        if (focusView != null)
            focusView.clearFocus();

        if (convertView == null) {
            // The layout is chosen by position only when inflating. A reused convertView always
            // comes from a row of the same view type, so it already has the matching layout.
            convertView = createView(position);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        setupData(viewHolder, position);
        return convertView;
    }

 // 创建基本元件
    private View createView(int position) {
        ViewHolder viewHolder = new ViewHolder();

        boolean isFirstItem = getItemViewType(position) == FIRST_TYPE;
        View convertView;
        if (isFirstItem)
            convertView = mInflater.inflate(R.layout.item_moment_comment_first, null);
        else
            convertView = mInflater.inflate(R.layout.item_moment_comment, null);

        // 头像，评论者名称，评论时间，评论内容
        viewHolder.avatar = (ImageView) convertView.findViewById(R.id.moment_detail_comment_avatar); 
        viewHolder.commentBy = (TextView) convertView.findViewById(R.id.moment_comment_by);  
        viewHolder.createdAt = (TextView) convertView.findViewById(R.id.moment_comment_time);  
        viewHolder.content = (TextView) convertView.findViewById(R.id.moment_comment_content);  
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void setupData(ViewHolder viewHolder, final int position) {
        CommentInfo commentInfo = getItem(position);
        // An empty URL sets the default head image explicitly, so a recycled row does not keep the
        // previous commenter's avatar.
        if(!TextUtils.isEmpty(commentInfo.headPortraitUrl)){
            ImageLoader.getInstance().displayImage(Tools.getSmallImageUrl(commentInfo.headPortraitUrl),
                    viewHolder.avatar, AppContext.options_head_default, null);
        }else{
            viewHolder.avatar.setImageResource(R.drawable.head_default);
        }
        viewHolder.commentBy.setText(commentInfo.followerNickName);

        final String repliedToNickName =  commentInfo.authorNickName;
        final String replyContent = commentInfo.getContent();
        // The body text size is passed in so that emoticons are scaled to match the text.
        final CharSequence content = parseReplyContent(viewHolder.content.getTextSize(), repliedToNickName, replyContent);
        viewHolder.createdAt.setText(Utils.getInterval(commentInfo.createTime));
        viewHolder.content.setText(content);
        
        viewHolder.avatar.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters repeated quick taps, so the profile page is not opened
                // twice.
                if(!Tools.isFastDoubleClick()){
                    // getItem(position) is read at tap time, so it uses the list as it stands
                    // then.
                    PersonalHomePageActivity.start(mContext, getItem(position).followerId);
                }
            }
        });
    }

    private CharSequence parseReplyContent(float textSize, String repliedToName, String replyContent) {
        CharSequence content;
        // With no author nickname, only the comment itself is formatted, with no coloured prefix.
        if (Tools.isStrEmpty(repliedToName)) {
            content = new EmoticonTextFormatter(textSize).format(replyContent);
        } else {
            final String moments_comment_reply_content = mContext.getString(R.string.moments_comment_reply_content,
                    repliedToName, replyContent);
            // The span covers the name's length plus 3 characters from the start of the formatted
            // string, so a three-letter name colours the first 6 characters.
            int changeColorLength = repliedToName.length() + 3;
            SpannableString ss = SpannableString.valueOf(moments_comment_reply_content);
            ForegroundColorSpan fcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.skyblue));
            ss.setSpan(fcs, 0, changeColorLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content = new EmoticonTextFormatter(textSize).format(ss);
        }
        return content;
    }


    static class ViewHolder {
        public ImageView avatar;
        public TextView commentBy;
        public TextView createdAt;
        public TextView content;
    }

}
