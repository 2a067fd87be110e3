/*
 * Int color resource ids handed to Android by number; in these dialogs theme_color is passed to
 * Resources.getColor to tint part of a title. Each value is resolved by number alone, so it must
 * equal the id the packaged resources give that color, or the lookup fails or returns a different
 * color.
 */
package com.garriza.healthSDK;

/**
 * Every field is a primitive static final constant, so Java copies its value into calling code
 * when that code is compiled; changing a number here takes effect only in code recompiled against
 * it.
 */
public final class ColorResources { // 颜色资源

    /**
     * HeartRateBandDialog uses this as the foreground color of its title span.
     */
    public final static int theme_color = 2131558639;

    public final static int transparent = 2131558698;

    public final static int trans_black_87 = 2131558677;

    public final static int trans_white_54 = 2131558692;

    public final static int skyblue = 2131558582;
    
    public static final int pink=2131558554;
    public static final int blood_red=2131558424;

    public static final int primary = 2131558555;

    public static final int trans_black_70 = 2131558674;

    public static final int trans_white_70 = 2131558695;

    public static final int trans_black_26 = 2131558671;

    public static final int trans_white_26 = 2131558689;

    public static final int textPrimary = 2131558607;
    
    public static final int gray_3=2131558492;
    public static final int gray_9=2131558493;
    public static final int gray_c=2131558494;
    
    public static final int red=2131558572;
    
    public static final int skyblue_dark=2131558583;

    public static final int theme_toolbar_white = 2131558659;

    public static final int trans_gray_60 = 2131558681;
    
    public static final int trans_blood_red_50 = 2131558679;

    public static final int trans_skyblue_50 = 2131558684;
    
    public static final int warn_red=2131558706;

	public static final int trans_black_12 = 2131558670;

	public static final int trans_black_80 = 2131558675;

	public static final int trans_grey = 2131558682;
	
	public static final int dial_bg_gray = 2131558467;
	
	public static final int dial_bg_white = 2131558468;
	
	public static final int theme_public_dialog_black = 2131558648;
	
	public static final int theme_public_dialog_white = 2131558652;
	
	public static final int theme_public_dialog_gray = 2131558649;
	
	public static final int theme_public_dialog_pressed_blue = 2131558650;

	public static final int theme_public_dialog_pressed_white = 2131558651;

	public static final int message_pressed = 2131558548;
	
	public static final int theme_light_blue=2131558641;
	
	public static final int divider = 2131558473;
	/**
	 * 60%的白色
	 */
	public static final int trans_white_60 = 2131558694;
	/**
	 * 6%的白色
	 */
	public static final int trans_white_6 = 2131558693;
	/**
	 * 80%的白色
	 */
	public static final int trans_white_80 = 2131558696;
	
	public static final int trans_black_6 = 2131558673;
	
	public static final int theme_button_deep_bg = 2131558636;

	public static final int theme_boudary = 2131558633;
	/**
	 * 54%的黑
	 */
	public static final int trans_black_54 = 2131558672;
	
}
