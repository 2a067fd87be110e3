/*
 * Style resource ids handed to Android by number; BaseDialog uses Theme_dialog as every dialog's
 * theme and dialogWindowAnim as its window animation. Each value must match the packaged style's
 * id.
 */
package com.garriza.healthSDK;

public final class StyleResources { // 样式资源


    /**
     * Passed to the Dialog constructor, so every BaseDialog subclass gets this theme whatever its
     * hasAnimation flag.
     */
    public static final int Theme_dialog                 = 2131362091;
    public static final int dialogWindowAnim             = 2131362185;
    
    public static final int content_dialog_style         = 2131362184;

    public static final int title_dialog_style           = 2131362216;

    public static final int btn_dialog_style              = 2131362183;
    
    public static final int about_text_style = 2131362181;

    public static final int search_tab = 2131362208;

    public static final int setting_image_icon = 2131362209;

    public static final int sketch_color_style = 2131362210;

    public static final int sketch_text_style = 2131362211;

    public static final int text_stage_summary_detail = 2131362214;

    public static final int text_stage_summary_title = 2131362215;


    public static final int dialog_text_new        = 2131362186;

    public static final int progressBarStyleHorizontal = 2131362207;
}
