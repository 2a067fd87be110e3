/*
 * Shows a short toast centered on screen, built from an inflated layout holding a text view and an
 * image view, with the caller's text put in the text view. One shared instance is made on the
 * first createToastConfig call and keeps that first context. Later calls return it unchanged,
 * whatever context they pass. The int overload looks up a string resource and then takes the
 * String path.
 */
package com.garriza.healthSDK.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garriza.healthSDK.R;

public class ToastWithImgText {

    private Context mContext;
    private Toast toast;
    private static ToastWithImgText toastWithImgText;

    private ToastWithImgText(Context context) {
        mContext = context;
    }

    /**
     * 设置类
     */
    public static ToastWithImgText createToastConfig(Context context) {
        if (toastWithImgText == null) {
            toastWithImgText = new ToastWithImgText(context);
        }
        return toastWithImgText;
    }

    public void toastShow(String tvStr) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.layout_toast_with_img_text, null);
        TextView tvOne = (TextView) view.findViewById(R.id.tv_text_one);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_img);
        tvOne.setText(tvStr);
        // A new Toast is built on each call, so the field holds only the most recent one.
        toast = new Toast(mContext);
        //设置Toast显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //设置显示时间
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置布局信息
        toast.setView(view);
        toast.show();
    }

    public void toastShow(int idStrOne) {
        toastShow(mContext.getString(idStrOne));
    }

}
