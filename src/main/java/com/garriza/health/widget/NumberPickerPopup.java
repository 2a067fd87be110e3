/*
 * Builds and immediately shows a centered popup with number pickers for one type: year and month,
 * weight, or height. The constructor fills the content through initPickers and displays it through
 * showPopup, which also dims the activity window to alpha 0.3 until WindowAlphaResetListener
 * restores it on dismiss. Callers then seed values with setPickerValues, attach an OK action with
 * setOnOkListener and read results with getPickerValues, each passing the type used at
 * construction.
 */
package com.garriza.health.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.garriza.health.R;
import com.garriza.healthSDK.util.SdkConstants;
import com.garriza.healthSDK.util.StringUtils;

public class NumberPickerPopup extends PopupWindow {
    /** 类型：年月 */
    public static final int TYPE_YEAR_MONTH = 0;
    /** 类型：体重 */
    public static final int TYPE_WEIGHT = 1;
    /** 类型：身高 */
    public static final int TYPE_HEIGHT = 2;
    
    private View contentView;
    private View anchorView;

    /**
     * Left package-visible so WindowAlphaResetListener can reach the activity's window on dismiss.
     */
    Activity activity;
    private LayoutInflater inflater;
    
    // 用户信息选择器
    private CustomerNumberPicker yearPicker;
    private CustomerNumberPicker monthPicker;
    private CustomerNumberPicker weightPicker;
    private CustomerNumberPicker heightPicker;
    
    private Button cancelButton;
    private Button okButton;

    /**
     * @param activity    所属 Activity
     * @param anchorView  锚定视图
     * @param type        弹窗类型（TYPE_YEAR_MONTH / TYPE_WEIGHT / TYPE_HEIGHT）
     */
    public NumberPickerPopup(Activity activity, View anchorView, int type) {
        super(activity);
        this.activity = activity;
        this.anchorView = anchorView;

        // showPopup later replaces this width with WRAP_CONTENT.
        setWidth(StringUtils.dpToPx(activity, 260.0F));
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // initPickers must come first because it creates contentView, which showPopup installs;
        // the popup is already showing when the constructor returns.
        initPickers(type);
        showPopup();
    }

    private void showPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_bottom_style);
        setBackgroundDrawable(new ColorDrawable());
        // Centered in the anchor's window with no offset; the anchor only locates that window.
        showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        // Dims the entire activity window behind the popup.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.3f;
        activity.getWindow().setAttributes(layoutParams);
        update();
        // Registered after showing, it restores full opacity whenever the popup closes, whether by
        // cancel, OK or a touch outside.
        setOnDismissListener(new WindowAlphaResetListener(this));
    }

    /**
     * Helper to initialize pickers based on type.
     */
    private void initPickers(int type) {
        // Any type other than the three constants leaves contentView null, so the button lookup
        // after the switch throws NullPointerException.
        switch (type) {
            case TYPE_YEAR_MONTH:
                contentView = inflater.inflate(R.layout.dialog_number_picker_date, null);
                yearPicker = (CustomerNumberPicker) contentView.findViewById(R.id.year_picker);
                monthPicker = (CustomerNumberPicker) contentView.findViewById(R.id.month_picker);
                
                // Years run from 1920 up to SdkConstants.lastIndex with 1993 preselected; months
                // run 1 to 12 starting at 1. Blocking descendant focus keeps the pickers' child
                // views from taking focus.
                yearPicker.setMinValue(1920);
                yearPicker.setMaxValue(SdkConstants.lastIndex);
                yearPicker.setValue(1993);
                yearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                
                monthPicker.setMaxValue(12);
                monthPicker.setMinValue(1);
                monthPicker.setValue(1);
                monthPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                break;
                
            case TYPE_WEIGHT:
                contentView = inflater.inflate(R.layout.dialog_number_picker_weight, null);
                weightPicker = (CustomerNumberPicker) contentView.findViewById(R.id.weight_picker);
                
                // Weight runs from 30 to 230 starting at 70; height below uses 50 to 250 starting
                // at 170.
                weightPicker.setMinValue(30);
                weightPicker.setMaxValue(230);
                weightPicker.setValue(70);
                weightPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                weightPicker.setFocusable(false);
                weightPicker.setFocusableInTouchMode(false);
                break;
                
            case TYPE_HEIGHT:
                contentView = inflater.inflate(R.layout.dialog_number_picker_height, null);
                heightPicker = (CustomerNumberPicker) contentView.findViewById(R.id.height_picker);
                
                heightPicker.setMinValue(50);
                heightPicker.setMaxValue(250);
                heightPicker.setValue(170);
                heightPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                heightPicker.setFocusable(false);
                heightPicker.setFocusableInTouchMode(false);
                break;
        }
        
        cancelButton = (Button) contentView.findViewById(R.id.dialog_leftbutton);
        okButton = (Button) contentView.findViewById(R.id.dialog_rightbutton);
        cancelButton.setText(R.string.cancel);
        okButton.setText(R.string.ok);
        // Only cancel is wired here; the OK button does nothing until setOnOkListener is called.
        cancelButton.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * 设置 Picker 当前值。
     *
     * @param type   弹窗类型
     * @param values 值数组（年月传 [year, month]，体重/身高传 [value]）
     */
    public void setPickerValues(int type, int[] values) {
        switch (type) {
            case TYPE_YEAR_MONTH:
                // Values are applied only when this popup was built for the same type, so the
                // picker exists, and the array is long enough, e.g. [1990, 6] for year and month;
                // otherwise the call does nothing, and a null array throws.
                if (yearPicker != null && monthPicker != null && values.length >= 2) {
                    yearPicker.setValue(values[0]);
                    monthPicker.setValue(values[1]);
                }
                break;
            case TYPE_WEIGHT:
                if (weightPicker != null && values.length >= 1) {
                    weightPicker.setValue(values[0]);
                }
                break;
            case TYPE_HEIGHT:
                if (heightPicker != null && values.length >= 1) {
                    heightPicker.setValue(values[0]);
                }
                break;
        }
    }

    /**
     * 设置 OK 按钮点击监听。
     */
    public void setOnOkListener(View.OnClickListener listener) {
        if (okButton != null) {
            // Each call replaces the previous OK handler; the popup is dismissed before the given
            // listener runs, and a null listener just dismisses.
            okButton.setOnClickListener(new DismissThenClickListener(this, listener));
        }
    }

    /**
     * 获取 Picker 当前值。
     *
     * @param type 弹窗类型
     * @return   值数组（年月返回 [year, month]，体重/身高返回 [value]）
     */
    public int[] getPickerValues(int type) {
        // The result always has two slots: weight and height fill only the first, e.g. {72, 0},
        // and a type that does not match the built pickers returns {0, 0}.
        int[] values = new int[]{0, 0};
        switch (type) {
            case TYPE_YEAR_MONTH:
                if (yearPicker != null && monthPicker != null) {
                    values[0] = yearPicker.getValue();
                    values[1] = monthPicker.getValue();
                }
                break;
            case TYPE_WEIGHT:
                if (weightPicker != null) {
                    values[0] = weightPicker.getValue();
                }
                break;
            case TYPE_HEIGHT:
                if (heightPicker != null) {
                    values[0] = heightPicker.getValue();
                }
                break;
        }
        return values;
    }
}
