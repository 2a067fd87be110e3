/*
 * Layout resource ids that the dialog constructors pass to Dialog.setContentView before any of
 * their findViewById lookups. Each value must equal the packaged layout's id; a mismatch inflates
 * a different layout or fails to find the resource.
 */
package com.garriza.healthSDK;

public final class LayoutResources { // 布局资源


    public static final int layout_toast_with_img_text = 2130903332;

    public static final int layout_toast_with_img_text_bean = 2130903333;

    public static final int layout_public_base_dialog = 2130903301;



    public static final int dialog_confirm = 2130903144;

    public static final int dialog_confirm_title = 2130903145;

    public static final int dialog_content_divider_ver = 2130903147;
    

    public static final int main = 2130903346;


    public static final int dialog_title_content_divider = 2130903158;

    public static final int dialog_buy_hart_rate_band = 2130903143;

    public static final int dialog_content_divider_hor = 2130903146;
    
    /**
     * HeartRateNoteDialog, SingleButtonIconDialog and HeartRateTwoButtonDialog inflate these three
     * layouts, in that order.
     */
    public static final int dialog_hart_rate_note =2130903148;
    public static final int dialog_hart_rate_single_btn =2130903149;
    public static final int dialog_heart_rate_two_btns =  2130903150;
    
    
    /**
     * ProgressDialog2 inflates this layout and expects it to contain dialog_progressbar and
     * dialog_img.
     */
    public static final int dialog_process                      = 2130903156;

    public static final int dialog_normal = 2130903151;

    public static final int layout_toolbar_base = 2130903336;

    public static final int layout_toast_with_two_text = 2130903334;
}
