/*
 * Singleton that inflates an image-and-text layout, puts its string argument in the text view and
 * shows it as a centred short toast.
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

public class ImgTextToast {
    private static ImgTextToast instance;
    private Context context;
    private Toast toast;

    private ImgTextToast(Context context) {
        this.context = context;
    }

    /**
     * Keeps the context from the first call; contexts passed on later calls are ignored.
     */
    public static ImgTextToast getInstance(Context context) {
        if (instance == null)
            instance = new ImgTextToast(context);
        return instance;
    }

    public void show(String imgUrl) {
        View layout = LayoutInflater.from(context).inflate(LayoutResources.layout_toast_with_img_text, null);
        TextView tv_text_one = (TextView) layout.findViewById(IdResources.tv_text_one);
        ImageView iv_img = (ImageView) layout.findViewById(IdResources.iv_img);

        // The argument named imgUrl fills the text view; showImageToastRes passes formatted text
        // here.
        tv_text_one.setText(imgUrl);

        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

}
