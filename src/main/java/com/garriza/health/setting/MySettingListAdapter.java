/*
 * Builds the rows of a settings list from two parallel arrays of image and string resource ids,
 * with header rows placed between groups of entries. getView picks a plain text layout for the
 * header positions and a full item layout for every other position. doAdapterControl then fills
 * that item by its position. The red dot on the first entry depends on a flag set from outside.
 * The "new" marker on the second entry depends on a stored first-visit flag for the current app
 * version code.
 */
package com.garriza.health.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.healthSDK.tool.DeviceUtils;
import com.garriza.healthSDK.tool.SharedPreferencesUtils;

public class MySettingListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private int[] images;
    private int[] contents;
    //联系人个数
    private int mCount;
    //新版本是否已进入过相应页面
    private boolean mbCurVersionLaunched;
    //为true时隐藏第一个条目的红点
    private boolean isShow = true;

    /**
     * Must be called before the list asks for its count, because getCount reads images.length
     * directly; both arrays are indexed by the same slot in doAdapterControl.
     */
    public void setSettingData(int[] img, int[] content) {
        this.images = img;
        this.contents = content;
    }

    public MySettingListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 新版本是否已运行过该页面
     *
     * @param showNewImage
     */
    public void isShowNewImage(boolean showNewImage) {
        this.mbCurVersionLaunched = showNewImage;
    }

    /**
     * 显示联系人人数
     *
     * @param count
     */
    public void setMessageCount(int count) {
        this.mCount = count;
    }

    /**
     * 为true时隐藏第一个条目的红点
     *
     * @param show
     */
    public void isShowRedPoint(Boolean show) {
        this.isShow = show;
    }

    @Override
    public int getCount() {
        // Two extra rows make room for header positions; with ten images the list has twelve rows,
        // positions 0 to 11.
        return images.length + 2;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View conView, ViewGroup viewGroup) {
        // The recycled view is not reused: every call inflates a fresh layout, so no ViewHolder is
        // stored as a tag.
        View view = conView;
        // Positions 0, 5 and 8 are header rows; their text comes only from the layout, since
        // nothing is set on them here.
        if (i == 0 || i == 5 || i == 8) {
            view = mInflater.inflate(R.layout.layout_item_text, null);
        } else {
            ViewHolder viewholder = new ViewHolder();
            view = mInflater.inflate(R.layout.layout_setting_item, null);
            viewholder.itemImg = (ImageView) view.findViewById(R.id.setting_item_img);
            viewholder.itemContent = (TextView) view
                    .findViewById(R.id.setting_item_content);
            viewholder.line = (TextView) view.findViewById(R.id.setting_line);
            viewholder.mRipple = (RippleView) view.findViewById(R.id.setting_ripple_item);
            //记步new显示
            viewholder.iconRed = (ImageView) view.findViewById(R.id.icon_red);
            //显示联系人红点
            viewholder.txtRed = (ImageView) view.findViewById(R.id.txt_red);
            //显示联系人红点(2)
            viewholder.txtRedTwo = (TextView) view.findViewById(R.id.txt_red_two);
            //内容条目
            viewholder.settingRelative = (RelativeLayout) view.findViewById(R.id.setting_relative);
            //步数显示
            viewholder.stepHit = (TextView) view.findViewById(R.id.step_txt_hit);
            // The holder exists only for this one call, to pass the looked-up views into the
            // position switch.
            doAdapterControl(i, viewholder);
        }
        return view;
    }

    /**
     * 当前条目功能控制
     *
     * @param i
     * @param viewholder
     */
    private void doAdapterControl(int i, ViewHolder viewholder) {
        if (i == 1) {
            viewholder.itemImg.setImageResource(images[0]);
            viewholder.itemContent.setText(contents[0]);
            // True (the default) hides the red dot on the first entry; false shows it.
            if (isShow) {
                viewholder.txtRed.setVisibility(View.GONE);
            } else {
                viewholder.txtRed.setVisibility(View.VISIBLE);
            }
        } else if (i == 2) {
            viewholder.itemImg.setImageResource(images[1]);
            viewholder.itemContent.setText(contents[1]);
            viewholder.stepHit.setVisibility(View.VISIBLE);
            /** 判断是否为第一次进入记步界面 */
            if (!SharedPreferencesUtils.getFirstStepCounts(mContext, DeviceUtils.getVersionCode(mContext))) {
                viewholder.iconRed.setImageResource(R.drawable.new_icon);
            } else {
                viewholder.iconRed.setVisibility(View.GONE);
                viewholder.stepHit.setVisibility(View.GONE);
            }

        } else if (i == 3) {
            viewholder.itemImg.setImageResource(images[2]);
            viewholder.itemContent.setText(contents[2]);

        } else if (i == 4) {
            viewholder.itemImg.setImageResource(images[3]);
            viewholder.itemContent.setText(contents[3]);
            viewholder.line.setVisibility(View.GONE);

        } else if (i == 6) {
            //设置 为图标4
            viewholder.itemImg.setImageResource(images[4]);
            viewholder.itemContent.setText(contents[4]);

        } else if (i == 7) {
            //设置 为图标5，并隐藏线
            viewholder.itemImg.setImageResource(images[5]);
            viewholder.itemContent.setText(contents[5]);
            viewholder.line.setVisibility(View.GONE);
        } else if (i == 9) { //条目隐藏
            // Positions 9 and 10 still take up a slot in getCount, but their content container is
            // hidden, so images[6] to images[8] are never shown.
            viewholder.settingRelative.setVisibility(View.GONE);
        } else if (i == 10) { //条目隐藏
            viewholder.settingRelative.setVisibility(View.GONE);
        } else if (i == 11) {
            // The last row maps position 11 to slot 9, so both arrays need at least ten entries
            // when position 11 is shown.
            viewholder.itemImg.setImageResource(images[9]);
            viewholder.itemContent.setText(contents[9]);
            viewholder.line.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views looked up in getView, so doAdapterControl can change their image, text and
     * visibility for one row.
     */
    static class ViewHolder {
        public ImageView itemImg, iconRed, txtRed;
        public TextView itemContent, line, stepHit, txtRedTwo;
        public RippleView mRipple;
        public RelativeLayout settingRelative;
    }

}
