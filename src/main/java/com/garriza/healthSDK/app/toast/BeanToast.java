/*
 * Singleton that inflates a custom layout, puts the given text in its text view and shows it as a
 * centred short toast.
 */
package com.garriza.healthSDK.app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garriza.healthSDK.IdResources;
import com.garriza.healthSDK.LayoutResources;

public class BeanToast {
    private static BeanToast instance;
    private Context context;
    private Toast toast;

    private BeanToast(Context context) {
        this.context = context;
    }

    /**
     * Keeps the context from the first call; contexts passed on later calls are ignored.
     */
    public static BeanToast getInstance(Context context) {
        if (instance == null)
            instance = new BeanToast(context);
        return instance;
    }

    public void show(String imgUrl, String text) {
        View layout = LayoutInflater.from(context).inflate(LayoutResources.layout_toast_with_img_text_bean, null);
        TextView tv_text_one = (TextView) layout.findViewById(IdResources.tv_text_one);
        ImageView iv_img = (ImageView) layout.findViewById(IdResources.iv_img);

        tv_text_one.setText(text);

        // A new Toast is built on every call, so a second call shows its own toast rather than
        // updating the one before.
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

}
