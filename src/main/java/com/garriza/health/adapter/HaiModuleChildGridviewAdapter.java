/*
 * Backs a grid of the models in one category, showing each model's picture and name and an add
 * toggle icon. childresetData supplies the models and marks as added each one whose id appears in
 * the user's own model list, and getView draws the toggle from that flag. Tapping a toggle flips
 * the model's flag and icon in place, reports the model to the SelectNotifyOnChild listener, and
 * clears IschildClick, which getClickMethod hands to an IsChildClick callback on request. The
 * flags are set on the model objects the caller passed in, so the caller's list sees the same
 * changes.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetListModelAck;
import com.garriza.healthSDK.network.model.GetListUserModelAck;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HaiModuleChildGridviewAdapter extends BaseAdapter {
    private Context contxt;
    /**
     * Null until childresetData receives a non-null list; getCount and getItem dereference it, so
     * data must be set before the grid asks for rows.
     */
    private List<GetListModelAck.ListModelData> modellist;
    private HaiModuleChildGridviewAdapter.SelectNotifyOnChild notifychild;
    /**
     * Starts true and is only ever set false here, by a toggle tap; setIschildClick is the only
     * way back to true.
     */
    private boolean IschildClick = true;

    public boolean isIschildClick() {
        return IschildClick;
    }

    public void setIschildClick(boolean ischildClick) {
        IschildClick = ischildClick;
    }

    public HaiModuleChildGridviewAdapter(Context contxt, SelectNotifyOnChild notifychild) {
        this.contxt = contxt;
        this.notifychild = notifychild;
    }

    /**
     * A null modellist only logs, keeping the previous list and listener. Otherwise each model is
     * matched against myModels by id. For example, model ids 3, 5 and 8 with user models 5 and 8
     * mark 5 and 8 as added, while model 3 keeps whatever flag it already had, since this method
     * never sets false. It does not call notifyDataSetChanged.
     */
    public void childresetData(List<GetListModelAck.ListModelData> modellist,
                               List<GetListUserModelAck.ListUserModelData> myModels,
                               HaiModuleChildGridviewAdapter.SelectNotifyOnChild notifychild) {
        if (modellist == null) {
            Logger.beginInfo().p("ListModelData data is Null").end();
        } else {
            for (GetListModelAck.ListModelData models : modellist) {
                for (GetListUserModelAck.ListUserModelData icons : myModels) {
                    if (models.getId() == icons.getModelId()) {
                        models.setAdd(true);
                        // One matching user model is enough to mark the model, so the inner search
                        // stops here.
                        break;
                    }
                }
            }
            this.modellist = modellist;
            this.notifychild = notifychild;
        }
    }

    @Override
    public int getCount() {
        return modellist.size();
    }

    @Override
    public GetListModelAck.ListModelData getItem(int position) {
        return modellist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HaiModuleChildGridviewAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new HaiModuleChildGridviewAdapter.ViewHolder();

            convertView = LayoutInflater.from(contxt).inflate(R.layout.layout_haimodule_childgride_item, null);
            holder.childgride_img = (ImageView) convertView.findViewById(R.id.haimodule_childgride_img);
            holder.child_item_title_txt = (TextView) convertView.findViewById(R.id.childgriditem_title_txt);
            holder.switch_childgride_img = (ImageView) convertView.findViewById(R.id.switch_childgride_img);
            convertView.setTag(holder);
        } else {
            holder = (HaiModuleChildGridviewAdapter.ViewHolder) convertView.getTag();
        }

        holder.child_item_title_txt.setText(getItem(position).getModelName());
        String url = getItem(position).getPicAddr();

        // Only a non-empty URL starts a load; with an empty URL the image view is left as it is.
        if (!Tools.isStrEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, holder.childgride_img, AppContext.options_img_default, null);
        }

        // Because views are recycled, the toggle icon is set on every bind: the gray finished icon
        // when added, the add icon when not.
        if (getItem(position).isAdd()) {
            holder.switch_childgride_img.setImageResource(R.drawable.add_finish_gray);
        } else {
            holder.switch_childgride_img.setImageResource(R.drawable.icon_do_notadd);

        }

        // Rebinds the toggle's click listener to this holder and position.
        isAdd(holder, position);

        return convertView;
    }

    /**
     * Attaches the toggle click handler. Each tap flips the item's add flag and swaps the icon on
     * the tapped view directly, with no data-set refresh, then passes the item, already carrying
     * its new flag, to notifychild.
     */
    private void isAdd(final HaiModuleChildGridviewAdapter.ViewHolder holder, final int positions) {
        holder.switch_childgride_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(contxt, "click_101");
                // Records that a child toggle was tapped; the value is read back through
                // getClickMethod.
                IschildClick = false;
                //传给层主的接口
                if (getItem(positions).isAdd()) {
                    ((ImageView) v).setImageResource(R.drawable.icon_do_notadd);
                    getItem(positions).setAdd(false);
                    notifychild.onSelectChangechild(getItem(positions));
                } else {
                    ((ImageView) v).setImageResource(R.drawable.add_finish_gray);
                    getItem(positions).setAdd(true);
                    notifychild.onSelectChangechild(getItem(positions));
                }
            }
        });
    }

    /**
     * Implemented by the owner to hear when a model's added state changes; the model passed in
     * already holds its new flag.
     */
    public interface SelectNotifyOnChild {
        /**
         * notify层主数据改变
         */
        void onSelectChangechild(GetListModelAck.ListModelData model);
    }

    static class ViewHolder {
        private ImageView childgride_img;
        private TextView child_item_title_txt;
        private ImageView switch_childgride_img;

    }

    public interface IsChildClick {
        void isBeClicked(boolean isClick);
    }

    /**
     * Calls the callback at once with the current IschildClick value; the callback itself is not
     * kept.
     */
    public void getClickMethod(IsChildClick IsChildClick) {
        IsChildClick.isBeClicked(IschildClick);
    }
}
