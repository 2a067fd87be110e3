/*
 * A full-screen popup that lists update notes one line per row, with an update button and a close
 * icon exposed through getters so the caller can wire them. The constructor sets up the views and
 * window first, then splits the content text on newlines into a ListView adapter. When forced is
 * true the close icon is hidden and no background is set; otherwise the icon is shown and an empty
 * BitmapDrawable becomes the background. The dismissible flag is only stored and read back through
 * its accessors.
 */
package com.garriza.health.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garriza.health.R;

public class UpdatePopup extends PopupWindow{

    /**
     * Activity
     */
    private Activity activity;
    /**
     * 自定义的View
     */
    private View contentView;
    /**
     * 更新内容
     */
    private String content;
    /**
     * 强制更新
     */
    private boolean forced;

    Button updateButton;
    ImageView closeIcon;
    ListView contentList;

    /**
     * 更新内容
     */
    private String[] contentLines;
    /**
     * 更新内容列表适配器
     */
    private ArrayAdapter<String> contentAdapter;
    /**
     * 是否可以被关闭
     */
    private boolean dismissible = false;


    public UpdatePopup(Activity activity, String content, boolean forced) {
        this.activity = activity;
        this.content = content;
        this.forced = forced;
        initViews();
        bindContent(); // 绑定内容
    }

    /**
     * 初始化视图
     */
    private void initViews(){
        contentView = View.inflate(activity, R.layout.layout_update_popup, null);
        this.updateButton = (Button) contentView.findViewById(R.id.btn_update);
        this.closeIcon = (ImageView) contentView.findViewById(R.id.iv_update_close);
        this.contentList = (ListView) contentView.findViewById(R.id.gv_update_content);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable so the popup receives key events such as the back key.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setContentView(contentView);

        if(forced){
            //强制更新
            closeIcon.setVisibility(View.GONE);
        }else {
            closeIcon.setVisibility(View.VISIBLE);
            // On platform versions before 6.0, PopupWindow handles the back key and outside
            // touches only when a background is set. The forced popup gets none.
            setBackgroundDrawable(new BitmapDrawable());
        }
    }

    /**
     * 绑定更新内容
     */
    private void bindContent(){
        // A null content leaves the list without an adapter, so it shows no rows.
        if(content != null) {
            // Splitting on the regex \n gives one row per line. "Fix A\nFix B\n" gives two rows
            // because trailing empty strings are dropped, while a blank line in the middle gives
            // an empty row.
            contentLines = content.split("\\n");
            contentAdapter = new ArrayAdapter<>(
                    activity, R.layout.popup_update_content_item, contentLines
            );

            this.contentList.setAdapter(contentAdapter);
        }
    }

    public Button getUpdateButton() {
        return updateButton;
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public ImageView getCloseIcon() {
        return closeIcon;
    }

    public boolean isDismissible() {
        return dismissible;
    }
}
