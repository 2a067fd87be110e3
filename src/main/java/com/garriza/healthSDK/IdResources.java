/*
 * View ids that the dialogs pass to findViewById after setContentView; if the inflated layout
 * lacks one of these ids, the lookup returns null. Nothing checks the numbers against the field
 * names, so each must match the packaged resources.
 */
package com.garriza.healthSDK;

public final class IdResources {// view 资源

    public static final int topbar_relative=2131624968;
    
    public final static int iv_img=2131624964;
    
    public final static int tv_text_one=2131624965;
    
    public final static int tv_text_two=2131624966;
    
    public static final int base_left_iv = 2131624969;
    public static final int base_title_tv = 2131624970;
    public static final int base_right_iv = 2131624971;
    public static final int base_right_tv = 2131624972;
    public static final int base_line = 2131624973;

    /**
     * BaseDialog looks up the ids from dialog_title through dialog_message for its title, its
     * three buttons and its message text.
     */
    public static final int dialog_title = 2131624367;

    public static final int dialog_leftbutton = 2131624368;

    public static final int dialog_rightbutton = 2131624369;

    public static final int dialog_single_button = 2131624371;

    public static final int dialog_message = 2131624370;
    
    public static final int dialog_confirm_iv = 2131624375;
    public static final int dialog_confirm_content = 2131624373;
    public static final int dialog_confirm_content2=2131624374;
    public static final int dialog_desc = 2131624376;
    public static final int positiveButton = 2131624377;

    public static final int negativeButton = 2131624378;
    /**
     * ProgressDialog2 shows one of these two views and hides the other.
     */
    public static final int dialog_progressbar = 2131624383;
    public static final int dialog_img = 2131624384;

    public static final int dialog_content_layout = 2131624366;

    public static final int dialog_content_divider_ver = 2131624372;
}
