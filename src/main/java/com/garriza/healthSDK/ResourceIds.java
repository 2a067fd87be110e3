/*
 * Publishes a flat table of named int ids as public static final fields, so other code can refer
 * to a value by name instead of by number. Most fields carry a literal initializer and are
 * therefore constant variables, whose values the Java compiler copies into every class that reads
 * them. Fourteen fields are left blank here and filled by the static block at the end, so reads of
 * those go through the field at run time and first cause this class to be initialized. Values rise
 * in step with the ASCII order of the field names, with some numbers skipped between neighbours.
 * The class has no methods and no mutable state, so it needs no call order beyond class
 * initialization.
 */
package com.garriza.healthSDK;

/**
 * The class is final, so it cannot be subclassed, and it holds only static fields. Callers read
 * every value through the class name, for example ResourceIds.app_name, and never need an
 * instance.
 */
public final class ResourceIds {
  /**
   * This value, 2131165233, is the smallest in the table. The name starts with 'H' (ASCII 72),
   * which sorts before every lowercase letter, so this mixed-case name comes ahead of about_us
   * even though it would come later in a case-insensitive sort.
   */
  public static final int HTHServiceName = 2131165233;
  /**
   * The value 2131165234 is one above HTHServiceName, and the about_us group runs on without a
   * break from here to about_us_9 at 2131165246.
   */
  public static final int about_us = 2131165234;
  public static final int about_us_1 = 2131165235;
  /**
   * The suffixes sort character by character, not as numbers. That places about_us_10 (2131165236)
   * directly after about_us_1 (2131165235) and ahead of about_us_2 (2131165239). Adding an offset
   * to about_us_1 therefore does not give the next numbered entry: about_us_1 + 1 is 2131165236,
   * which is about_us_10. A lookup by suffix number has to name each field.
   */
  public static final int about_us_10 = 2131165236;
  public static final int about_us_11 = 2131165237;
  public static final int about_us_12 = 2131165238;
  /**
   * about_us_2 resumes the single-digit run at 2131165239, right after about_us_12 at 2131165238.
   * It continues one by one to about_us_9 at 2131165246, and account_info_edit follows at
   * 2131165247.
   */
  public static final int about_us_2 = 2131165239;
  public static final int about_us_3 = 2131165240;
  public static final int about_us_4 = 2131165241;
  public static final int about_us_5 = 2131165242;
  public static final int about_us_6 = 2131165243;
  public static final int about_us_7 = 2131165244;
  public static final int about_us_8 = 2131165245;
  public static final int about_us_9 = 2131165246;
  public static final int account_info_edit = 2131165247;
  public static final int action_finished = 2131165248;
  public static final int action_settings = 2131165249;
  public static final int activety_title = 2131165250;
  public static final int activity_my_band_title = 2131165251;
  public static final int add = 2131165252;
  public static final int add_friends = 2131165253;
  public static final int add_new_device = 2131165254;
  public static final int added_module = 2131165255;
  public static final int address_manager = 2131165256;
  public static final int age = 2131165257;
  public static final int album_name = 2131165258;
  public static final int album_name_all = 2131165259;
  public static final int album_photo_count = 2131165260;
  public static final int all_solved = 2131165261;
  public static final int already_newest = 2131165262;
  public static final int already_registered = 2131165263;
  public static final int app_name = 2131165264;
  /**
   * The value jumps from app_name at 2131165264 to auth_cancel at 2131165266, and 2131165265
   * belongs to no field here. Adjacent names therefore cannot be assumed to differ by exactly one,
   * and no id should be computed from a neighbour's value.
   */
  public static final int auth_cancel = 2131165266;
  public static final int auth_complete = 2131165267;
  public static final int auth_error = 2131165268;
  /**
   * autoLogin (2131165269) sorts just before autoLoginFailed (2131165270) because it is a prefix
   * of that name. A shorter string that is a prefix of a longer one comes first in this ordering.
   */
  public static final int autoLogin = 2131165269;
  public static final int autoLoginFailed = 2131165270;
  public static final int average_heart_rate = 2131165271;
  /**
   * Two numbers, 2131165272 and 2131165273, are skipped between average_heart_rate at 2131165271
   * and band_around_text at 2131165274. After that the band_ group runs without a break up to
   * band_yesterday_record at 2131165296.
   */
  public static final int band_around_text = 2131165274;
  public static final int band_bind_failed = 2131165275;
  public static final int band_connect_fail = 2131165276;
  public static final int band_connected = 2131165277;
  public static final int band_connecting = 2131165278;
  public static final int band_description_text_1 = 2131165279;
  public static final int band_description_text_2 = 2131165280;
  public static final int band_device = 2131165281;
  public static final int band_disconnecting = 2131165282;
  public static final int band_history_record = 2131165283;
  public static final int band_name_text = 2131165284;
  public static final int band_not_connect = 2131165285;
  public static final int band_not_support = 2131165286;
  public static final int band_setting = 2131165287;
  public static final int band_status_bind = 2131165288;
  public static final int band_status_unbind = 2131165289;
  public static final int band_step = 2131165290;
  public static final int band_today_record = 2131165291;
  public static final int band_unbind_btn_text = 2131165292;
  public static final int band_unbind_tips_1 = 2131165293;
  public static final int band_unbind_tips_2 = 2131165294;
  public static final int band_unbind_title = 2131165295;
  public static final int band_yesterday_record = 2131165296;
  public static final int bbs_content_hint = 2131165297;
  public static final int bbs_content_warning = 2131165298;
  public static final int bbs_ready_to_delete = 2131165299;
  public static final int bbs_send = 2131165300;
  public static final int bbs_title_hint = 2131165301;
  public static final int bbs_title_max_words = 2131165302;
  public static final int bbs_title_warning = 2131165303;
  public static final int bind_bracelet = 2131165304;
  public static final int bind_next_time = 2131165305;
  public static final int bind_password = 2131165306;
  public static final int bind_phone = 2131165307;
  public static final int bind_phone_tips = 2131165308;
  public static final int bind_research = 2131165309;
  public static final int binding = 2131165310;
  public static final int binding_telephone = 2131165311;
  /**
   * birth_yead_month (2131165312) comes before birthday (2131165313) because '_' is ASCII 95 and
   * 'd' is ASCII 100. The same underscore-before-lowercase rule decides the order wherever one
   * name continues with an underscore and its neighbour continues with a letter.
   */
  public static final int birth_yead_month = 2131165312;
  public static final int birthday = 2131165313;
  /**
   * A blank final with no initializer here: its value, 2131165314, is set in the static block and
   * falls between birthday at 2131165313 and birthday_info_tip at 2131165315. Because it is not a
   * constant variable, it cannot serve as a switch case label or an annotation element value.
   * Reading it triggers initialization of this class if that has not happened yet.
   */
  public static final int birthday_format;
  public static final int birthday_info_tip = 2131165315;
  public static final int ble_connect_fail = 2131165316;
  public static final int ble_connect_fail2 = 2131165317;
  public static final int ble_device = 2131165318;
  public static final int ble_not_found = 2131165319;
  public static final int ble_phone = 2131165320;
  public static final int ble_phone_dsc = 2131165321;
  public static final int ble_problems = 2131165322;
  public static final int ble_settings = 2131165323;
  public static final int ble_sms = 2131165324;
  public static final int ble_sms_dsc = 2131165325;
  public static final int ble_support_dsc = 2131165326;
  /**
   * bracelet_home takes 2131165329, and nothing here uses 2131165327 or 2131165328 after
   * ble_support_dsc at 2131165326. The gap is where a new name sorting between these two would
   * land if ids were reassigned.
   */
  public static final int bracelet_home = 2131165329;
  public static final int breakThisPage = 2131165330;
  public static final int btn_continue = 2131165331;
  public static final int btn_create_habit = 2131165332;
  public static final int btn_drop = 2131165333;
  public static final int btn_exit = 2131165334;
  public static final int btn_got_it = 2131165335;
  public static final int btn_never_remind = 2131165336;
  public static final int btn_submit_and_over = 2131165337;
  public static final int cancel = 2131165338;
  public static final int cell_phone = 2131165339;
  public static final int change_phone = 2131165340;
  /**
   * check_account is 2131165342, one past change_phone plus a skipped 2131165341, so the
   * c-prefixed names do not form one unbroken run.
   */
  public static final int check_account = 2131165342;
  public static final int check_password = 2131165343;
  public static final int check_password_hint = 2131165344;
  public static final int check_password_wrong = 2131165345;
  public static final int check_phone = 2131165346;
  public static final int check_update = 2131165347;
  public static final int choose_stepdata_source = 2131165348;
  public static final int clear = 2131165349;
  public static final int clear_all_notes = 2131165350;
  public static final int clear_all_notes_confirm = 2131165351;
  public static final int click_play = 2131165352;
  public static final int clock_finish = 2131165353;
  public static final int close = 2131165354;
  public static final int close_message = 2131165355;
  public static final int code_null = 2131165356;
  public static final int comment = 2131165357;
  public static final int complete_birthday_info = 2131165358;
  public static final int confirm_close = 2131165359;
  public static final int confirm_phoneNumber = 2131165360;
  public static final int confirm_phoneNumber_desc = 2131165361;
  public static final int confirm_to_delete = 2131165362;
  public static final int congrats = 2131165363;
  public static final int connect_fail = 2131165364;
  public static final int connecting = 2131165365;
  public static final int content_description = 2131165366;
  public static final int cooperation = 2131165367;
  public static final int create_habit = 2131165368;
  public static final int cropimage = 2131165369;
  /**
   * The nine cube_ptr_ fields hold consecutive values from 2131165370 to 2131165378 with no gaps.
   * Within this group only, moving from one name to the next in sort order adds exactly one.
   */
  public static final int cube_ptr_hours_ago = 2131165370;
  public static final int cube_ptr_last_update = 2131165371;
  public static final int cube_ptr_minutes_ago = 2131165372;
  public static final int cube_ptr_pull_down = 2131165373;
  public static final int cube_ptr_pull_down_to_refresh = 2131165374;
  public static final int cube_ptr_refresh_complete = 2131165375;
  public static final int cube_ptr_refreshing = 2131165376;
  public static final int cube_ptr_release_to_refresh = 2131165377;
  public static final int cube_ptr_seconds_ago = 2131165378;
  public static final int current_bind_phone = 2131165379;
  public static final int current_phone = 2131165380;
  public static final int date_format1 = 2131165381;
  /**
   * The day_ names sort by spelling, not by weekday: fri 2131165382, mon 2131165383, sta
   * 2131165384, sun 2131165385, thu 2131165386, tue 2131165387, wed 2131165388. A weekday index
   * plus a base id does not give the matching day. For example, day_sun plus one is day_thu, not
   * day_mon, so any weekday mapping has to list the fields by name.
   */
  public static final int day_fri = 2131165382;
  public static final int day_mon = 2131165383;
  public static final int day_sta = 2131165384;
  public static final int day_sun = 2131165385;
  public static final int day_thu = 2131165386;
  public static final int day_tue = 2131165387;
  public static final int day_wed = 2131165388;
  /**
   * delete is 2131165390, and 2131165389 is unused after day_wed at 2131165388. In sort order,
   * "del" comes after "day", so delete follows the whole day_ group.
   */
  public static final int delete = 2131165390;
  public static final int dialog_content = 2131165391;
  public static final int dialog_delete_alarm_content = 2131165392;
  public static final int dialog_delete_alarm_title = 2131165393;
  public static final int dialog_hr_done = 2131165394;
  public static final int dialog_hr_failed = 2131165395;
  public static final int dialog_hr_failed_connected = 2131165396;
  public static final int dialog_hr_invalid = 2131165397;
  public static final int dialog_hr_note_1 = 2131165398;
  public static final int dialog_hr_note_2 = 2131165399;
  public static final int dialog_hr_over = 2131165400;
  public static final int dialog_hr_report = 2131165401;
  public static final int dialog_moment_confirm = 2131165402;
  public static final int dialog_moment_content = 2131165403;
  public static final int dialog_moment_content_bbs = 2131165404;
  public static final int dialog_moment_title = 2131165405;
  public static final int dialog_over_plan_video_content = 2131165406;
  public static final int dialog_ranking = 2131165407;
  public static final int dialog_tips_btn_cancel = 2131165408;
  public static final int dialog_tips_btn_submit = 2131165409;
  public static final int dialog_using_time = 2131165410;
  public static final int dietary_completed = 2131165411;
  public static final int dietary_completed_others = 2131165412;
  public static final int dietary_forgot_text = 2131165413;
  public static final int dietary_history = 2131165414;
  public static final int dietary_today = 2131165415;
  public static final int dietary_tomorrow = 2131165416;
  public static final int difficulty_easy = 2131165417;
  public static final int divider = 2131165418;
  public static final int dont_move_bracelet = 2131165419;
  /**
   * download_finish is 2131165421 after dont_move_bracelet at 2131165419. "dow" sorts after "don"
   * because 'w' is greater than 'n', and 2131165420 is skipped between them.
   */
  public static final int download_finish = 2131165421;
  public static final int edit_module = 2131165423;
  public static final int edit_note = 2131165424;
  public static final int edittext_password = 2131165425;
  public static final int effective_exercise_duration = 2131165426;
  public static final int email_format_error = 2131165428;
  public static final int empty_result = 2131165429;
  public static final int empty_verification = 2131165430;
  public static final int enter_password = 2131165431;
  public static final int exercise_duration = 2131165433;
  public static final int exit = 2131165434;
  public static final int exitPrompt = 2131165435;
  public static final int explain = 2131165436;
  public static final int fans = 2131165439;
  public static final int fast_login = 2131165440;
  public static final int favor = 2131165441;
  public static final int feedback = 2131165442;
  public static final int feedback_dialog_content = 2131165443;
  public static final int feedback_fail = 2131165444;
  public static final int feedback_success = 2131165445;
  public static final int find = 2131165446;
  public static final int find_new_version = 2131165447;
  public static final int finish = 2131165449;
  public static final int finish_continuous_days = 2131165450;
  public static final int finish_send_mood = 2131165451;
  public static final int finish_total_days = 2131165452;
  public static final int finished = 2131165453;
  public static final int fit_yourself = 2131165454;
  public static final int five_models_at_least = 2131165455;
  public static final int follow = 2131165457;
  public static final int follow_add = 2131165458;
  public static final int follow_cancel = 2131165459;
  public static final int forget_pwd = 2131165460;
  public static final int fragment_habit_title = 2131165462;
  public static final int fragment_plan_title = 2131165463;
  public static final int friends = 2131165464;
  public static final int games = 2131165465;
  public static final int get_step_data_fail = 2131165466;
  public static final int get_verification_code = 2131165467;
  public static final int get_verify_code = 2131165468;
  /**
   * habit is 2131165471, three past get_verify_code at 2131165468. The two values in between,
   * 2131165469 and 2131165470, belong to no field in this table.
   */
  public static final int habit = 2131165471;
  public static final int habit_addicon = 2131165472;
  public static final int habit_alarm_setting = 2131165473;
  public static final int habit_alarm_switch = 2131165474;
  public static final int habit_brief = 2131165475;
  public static final int habit_btn_add = 2131165476;
  public static final int habit_description = 2131165477;
  public static final int habit_dialog_button = 2131165478;
  public static final int habit_dialog_content = 2131165479;
  public static final int habit_dialog_title = 2131165480;
  public static final int habit_empty = 2131165481;
  public static final int habit_has_done = 2131165482;
  public static final int habit_more = 2131165483;
  public static final int habit_settings_title = 2131165484;
  public static final int habit_subscribe_count = 2131165485;
  public static final int habit_subscription = 2131165486;
  public static final int habit_text_repeat = 2131165487;
  public static final int habit_title = 2131165488;
  public static final int habit_top = 2131165489;
  public static final int habit_top2 = 2131165490;
  public static final int habit_top3 = 2131165491;
  public static final int had_known = 2131165492;
  public static final int hai_activity = 2131165493;
  public static final int hai_title = 2131165494;
  public static final int haibit_add = 2131165495;
  public static final int haibit_left = 2131165496;
  public static final int haibit_right = 2131165497;
  public static final int haibit_search = 2131165498;
  public static final int haimodule_add = 2131165499;
  public static final int haimodule_add1 = 2131165500;
  public static final int haimodule_add2 = 2131165501;
  public static final int haimodule_haveadd = 2131165502;
  public static final int haimodule_msing = 2131165503;
  public static final int head_icon = 2131165504;
  public static final int health_center = 2131165505;
  public static final int health_condition = 2131165506;
  public static final int health_examine = 2131165507;
  public static final int health_knowledge = 2131165508;
  /**
   * heartRate_name_text (2131165509) precedes heart_rate_bpm (2131165510) because the uppercase
   * 'R' (ASCII 82) sorts before '_' (ASCII 95). Uppercase letters inside a name can therefore move
   * it ahead of lowercase-and-underscore neighbours that look alike.
   */
  public static final int heartRate_name_text = 2131165509;
  public static final int heart_rate_bpm = 2131165510;
  public static final int heart_rate_bpm_value = 2131165511;
  public static final int heart_rate_current = 2131165512;
  public static final int heart_rate_current_unit = 2131165513;
  public static final int heart_rate_error = 2131165514;
  public static final int heart_rate_kcal = 2131165515;
  public static final int heart_rate_kcal_value_cn = 2131165516;
  /**
   * heart_rate_kcal_value_cn (2131165516) comes before heart_rate_kcal_valule (2131165517)
   * because, after the shared "heart_rate_kcal_val", 'u' and 'u' match, and then 'e' sorts before
   * 'l'. The names are used exactly as spelled, so callers must use this exact field name to get
   * 2131165517.
   */
  public static final int heart_rate_kcal_valule = 2131165517;
  public static final int heart_rate_km = 2131165518;
  public static final int heart_rate_km_value = 2131165519;
  public static final int heart_rate_km_value_cn = 2131165520;
  public static final int heart_rate_max = 2131165521;
  public static final int heart_rate_min = 2131165522;
  public static final int heart_rate_min_value = 2131165523;
  public static final int heart_rate_start = 2131165524;
  public static final int heart_rate_stop = 2131165525;
  public static final int heart_rate_stop_sport = 2131165526;
  public static final int height = 2131165527;
  public static final int height_value = 2131165528;
  /**
   * hello_world is 2131165530 after height_value at 2131165528. "hel" sorts after "hei", and
   * 2131165529 is skipped between them.
   */
  public static final int hello_world = 2131165530;
  public static final int hi_module = 2131165531;
  public static final int hint = 2131165532;
  public static final int hint_hr_how_tips = 2131165533;
  public static final int home_add_habit = 2131165534;
  public static final int home_add_plan = 2131165535;
  public static final int home_habit_add = 2131165536;
  public static final int home_habit_find_more = 2131165537;
  public static final int home_page = 2131165538;
  public static final int home_plan_find_more = 2131165539;
  public static final int home_plan_recommend = 2131165540;
  public static final int home_plan_recommend_desc = 2131165541;
  public static final int home_tab_habit = 2131165542;
  public static final int home_tab_plan = 2131165543;
  public static final int hot = 2131165544;
  public static final int hr_buy_btn = 2131165545;
  public static final int hr_buy_desc = 2131165546;
  public static final int hr_buy_phone_btn = 2131165547;
  public static final int hr_buy_phone_info = 2131165548;
  public static final int hr_buy_phone_num = 2131165549;
  public static final int hr_buy_qa_1 = 2131165550;
  public static final int hr_buy_qa_2 = 2131165551;
  public static final int hr_buy_qa_3 = 2131165552;
  public static final int hr_buy_qa_title = 2131165553;
  public static final int hr_buy_title = 2131165554;
  public static final int hr_empty_1 = 2131165555;
  public static final int hr_empty_2 = 2131165556;
  public static final int hr_footer_text = 2131165557;
  public static final int i_confirm = 2131165558;
  public static final int im_disable_modes_hint = 2131165559;
  public static final int im_numpad_hint = 2131165560;
  public static final int im_popup_hint = 2131165561;
  public static final int im_single_number_hint = 2131165562;
  public static final int info_not_complete = 2131165563;
  public static final int input_address = 2131165564;
  public static final int input_code = 2131165565;
  public static final int input_invite_code = 2131165566;
  public static final int input_name = 2131165567;
  public static final int input_new_password = 2131165568;
  public static final int input_null = 2131165569;
  public static final int input_password = 2131165570;
  public static final int input_phonenumber = 2131165571;
  public static final int input_register_phonenumber = 2131165572;
  public static final int input_telephone = 2131165573;
  public static final int inputcode_txt = 2131165574;
  public static final int insist_on = 2131165575;
  public static final int install_qq = 2131165578;
  public static final int install_wechatMoments = 2131165579;
  /**
   * Seven numbers, 2131165580 through 2131165586, are skipped between install_wechatMoments at
   * 2131165579 and introduce_sickness at 2131165587. No field in this table holds any of them.
   */
  public static final int introduce_sickness = 2131165587;
  public static final int invite_code = 2131165588;
  public static final int invite_code_cantuse = 2131165589;
  public static final int invite_code_empty = 2131165590;
  public static final int invite_code_error = 2131165591;
  public static final int invite_code_haidou = 2131165592;
  public static final int invite_code_noeffect = 2131165593;
  public static final int invite_code_olduser = 2131165594;
  public static final int invite_code_onlyone = 2131165595;
  public static final int invite_code_success = 2131165596;
  public static final int invite_code_sure = 2131165597;
  public static final int invite_code_title = 2131165598;
  public static final int invite_code_unlogin = 2131165599;
  public static final int invite_share = 2131165600;
  public static final int invitefriends = 2131165601;
  public static final int jsonDataError = 2131165602;
  public static final int jsonTest = 2131165603;
  /**
   * last_updated is 2131165609, which skips 2131165604 through 2131165608 after jsonTest at
   * 2131165603.
   */
  public static final int last_updated = 2131165609;
  public static final int lbs_address = 2131165610;
  /**
   * likelist at 2131165620 skips nine numbers after lbs_address at 2131165610, and load_more
   * follows at 2131165624 with three more skipped. Lookups must use the field names and not
   * offsets from lbs_address.
   */
  public static final int likelist = 2131165620;
  public static final int load_more = 2131165624;
  public static final int loading = 2131165625;
  public static final int loading_more = 2131165626;
  public static final int login = 2131165627;
  public static final int login_page_pause = 2131165628;
  public static final int login_third = 2131165629;
  public static final int logining = 2131165630;
  public static final int logout = 2131165631;
  public static final int logout_failed = 2131165632;
  public static final int logout_success = 2131165633;
  public static final int main_page_pause = 2131165634;
  public static final int main_title = 2131165635;
  public static final int man = 2131165636;
  public static final int max_heart_rate = 2131165637;
  public static final int max_heart_rate_hint = 2131165638;
  public static final int me = 2131165639;
  public static final int media_finish = 2131165641;
  public static final int media_player_rest_skip = 2131165642;
  public static final int media_player_rest_text = 2131165643;
  public static final int medicalrecord_detail = 2131165644;
  public static final int menu_copy = 2131165645;
  public static final int menu_delete = 2131165646;
  public static final int menu_photo_save = 2131165647;
  public static final int menu_photo_save_to_phone = 2131165648;
  public static final int message = 2131165649;
  public static final int message_center = 2131165650;
  public static final int message_comment = 2131165651;
  public static final int message_follow = 2131165652;
  public static final int message_list_empty = 2131165653;
  public static final int message_prise = 2131165654;
  public static final int message_push = 2131165655;
  public static final int message_receive = 2131165656;
  public static final int min_heart_rate = 2131165657;
  public static final int minutes = 2131165660;
  public static final int model_disease_knowledge = 2131165661;
  public static final int model_drughelp = 2131165662;
  public static final int model_health_news = 2131165663;
  public static final int model_plan = 2131165664;
  public static final int model_self_inspection = 2131165665;
  public static final int model_test_tools = 2131165666;
  public static final int model_text = 2131165667;
  public static final int modify_info = 2131165668;
  public static final int modify_info_success = 2131165669;
  public static final int module = 2131165670;
  public static final int module_addicon = 2131165671;
  public static final int moment_comment_content_toast = 2131165672;
  public static final int moment_comment_delete_success = 2131165673;
  public static final int moment_comment_delete_toast = 2131165674;
  public static final int moment_comment_forbidden = 2131165675;
  public static final int moment_comment_pre = 2131165676;
  public static final int moment_comment_publish_toast = 2131165677;
  public static final int moment_comment_self_toast = 2131165678;
  public static final int moment_comment_success = 2131165679;
  public static final int moment_content_empty_toast = 2131165680;
  public static final int moment_detail_comment_hint = 2131165681;
  public static final int moment_detail_comment_reply_hint = 2131165682;
  public static final int moment_detail_from = 2131165683;
  public static final int moment_detail_head = 2131165684;
  public static final int moment_publish_failed = 2131165685;
  public static final int moment_type_habit = 2131165686;
  public static final int moment_type_model = 2131165687;
  public static final int moments_album_title = 2131165688;
  public static final int moments_back = 2131165689;
  public static final int moments_comment = 2131165690;
  public static final int moments_comment_max_words = 2131165691;
  public static final int moments_comment_reply_content = 2131165692;
  public static final int moments_emoji_not_support = 2131165693;
  public static final int moments_exit_dialog_content = 2131165694;
  public static final int moments_exit_dialog_title = 2131165695;
  public static final int moments_like = 2131165696;
  public static final int moments_publish = 2131165697;
  public static final int moments_send = 2131165698;
  /**
   * A blank final set to 2131165699 in the static block, filling the slot between moments_send at
   * 2131165698 and moments_text_hint at 2131165700. Its neighbours are compile-time constants but
   * this field is not, so it cannot be used in switch case labels alongside them.
   */
  public static final int moments_send_success;
  public static final int moments_text_hint = 2131165700;
  public static final int moments_title = 2131165701;
  public static final int moments_toast = 2131165702;
  public static final int moments_words_left = 2131165703;
  public static final int more = 2131165704;
  public static final int my_collections = 2131165705;
  public static final int my_info = 2131165706;
  public static final int my_medicalrecord = 2131165707;
  public static final int my_selfcheck = 2131165708;
  public static final int n_playing = 2131165709;
  public static final int n_puzzles = 2131165710;
  public static final int n_solved = 2131165711;
  public static final int n_unsolved = 2131165712;
  /**
   * A blank final set to 2131165714 in the static block. It follows n_unsolved at 2131165712, with
   * 2131165713 unused, and precedes never_show_tip at 2131165715. The n_ names sort ahead of it
   * because "n_" has '_' (95) where this name has 'e' (101).
   */
  public static final int network_not_available;
  public static final int never_show_tip = 2131165715;
  public static final int new_fans = 2131165716;
  public static final int next = 2131165717;
  public static final int next_time = 2131165718;
  public static final int nick_name = 2131165719;
  public static final int nick_name_length_wrong = 2131165720;
  public static final int nick_name_null = 2131165721;
  public static final int nick_name_wrong = 2131165722;
  public static final int no_collections = 2131165723;
  public static final int no_doctorRecords = 2131165724;
  public static final int no_medicalrecord = 2131165725;
  public static final int no_message = 2131165726;
  public static final int no_message_selected = 2131165727;
  public static final int no_more_data_to_load = 2131165728;
  public static final int no_puzzles = 2131165729;
  public static final int no_senior_plan = 2131165730;
  public static final int no_storage = 2131165731;
  public static final int no_support = 2131165732;
  public static final int not_login = 2131165733;
  public static final int not_newest = 2131165734;
  public static final int not_started = 2131165735;
  public static final int notice_message = 2131165736;
  public static final int numpad = 2131165737;
  public static final int numpad_abbr = 2131165738;
  public static final int ok = 2131165739;
  public static final int on_loading_text = 2131165740;
  public static final int one_puzzle = 2131165741;
  public static final int open_ble = 2131165742;
  public static final int over_max_heart_rate = 2131165743;
  public static final int password_hint = 2131165744;
  public static final int password_null = 2131165745;
  public static final int password_requirement = 2131165746;
  public static final int password_short = 2131165747;
  public static final int personal_info = 2131165748;
  public static final int phone_format_error = 2131165749;
  public static final int phone_null = 2131165750;
  public static final int phone_number = 2131165751;
  public static final int phone_number_short = 2131165752;
  public static final int phone_step = 2131165753;
  public static final int photo_choose_finish = 2131165754;
  public static final int photo_choose_max = 2131165755;
  public static final int photo_choose_title = 2131165756;
  public static final int photo_preview_indicator = 2131165757;
  public static final int physique_normal = 2131165758;
  public static final int picker_height = 2131165759;
  public static final int picker_month = 2131165760;
  public static final int picker_weight = 2131165761;
  public static final int picker_year = 2131165762;
  /**
   * plan_attend_num is 2131165765 after picker_year at 2131165762. "pl" sorts after "pi", and
   * 2131165763 and 2131165764 are not used here.
   */
  public static final int plan_attend_num = 2131165765;
  public static final int plan_bonus_done_text = 2131165766;
  public static final int plan_bonus_score = 2131165767;
  public static final int plan_bonus_text = 2131165768;
  public static final int plan_desc = 2131165769;
  public static final int plan_detail = 2131165770;
  public static final int plan_diary_content_empty = 2131165771;
  public static final int plan_duration_count = 2131165772;
  public static final int plan_enter = 2131165773;
  public static final int plan_finish_times = 2131165774;
  public static final int plan_meal_content_empty = 2131165775;
  public static final int plan_senior_drop_dialog_content = 2131165776;
  public static final int plan_senior_drop_last_dialog_content = 2131165777;
  public static final int plan_senior_drop_last_dialog_title = 2131165778;
  public static final int plan_title = 2131165779;
  public static final int plan_vertebra_add = 2131165780;
  public static final int plan_vertebra_check_next_dietary = 2131165781;
  public static final int plan_vertebra_current_walk_text = 2131165782;
  public static final int plan_vertebra_current_walk_unit = 2131165783;
  public static final int plan_vertebra_diary = 2131165784;
  public static final int plan_vertebra_diary_write = 2131165785;
  public static final int plan_vertebra_drop_btn = 2131165786;
  public static final int plan_vertebra_drop_dialog_cancel = 2131165787;
  public static final int plan_vertebra_drop_dialog_content = 2131165788;
  public static final int plan_vertebra_drop_dialog_submit = 2131165789;
  public static final int plan_vertebra_drop_dialog_title = 2131165790;
  public static final int plan_vertebra_exercise = 2131165791;
  public static final int plan_vertebra_exercise_btn = 2131165792;
  public static final int plan_vertebra_exercise_content = 2131165793;
  public static final int plan_vertebra_health_bbs = 2131165794;
  public static final int plan_vertebra_health_info = 2131165795;
  public static final int plan_vertebra_health_tips = 2131165796;
  public static final int plan_vertebra_lock_text_1 = 2131165797;
  public static final int plan_vertebra_lock_text_2 = 2131165798;
  public static final int plan_vertebra_meal = 2131165799;
  /**
   * The plan_vertebra_meal_ fields mix two kinds. breakfast (2131165800), dinner (2131165801),
   * lunch (2131165802), other (2131165803) and time (2131165805) are blank finals set in the
   * static block, while the base plan_vertebra_meal (2131165799) and out_time (2131165804) are
   * compile-time constants. Code that treats the group uniformly in a switch statement will
   * compile only for the constant members.
   */
  public static final int plan_vertebra_meal_breakfast;
  public static final int plan_vertebra_meal_dinner;
  public static final int plan_vertebra_meal_lunch;
  public static final int plan_vertebra_meal_other;
  /**
   * out_time is a literal-initialized constant at 2131165804, placed between meal_other at
   * 2131165803 and meal_time at 2131165805, both of which are assigned at class initialization.
   * "out" sorts before "time" ('o' < 't') and after "other" ('u' > 't').
   */
  public static final int plan_vertebra_meal_out_time = 2131165804;
  public static final int plan_vertebra_meal_time;
  public static final int plan_vertebra_total_walk = 2131165806;
  public static final int plan_vertebra_victory_other_text = 2131165807;
  public static final int plan_vertebra_victory_text = 2131165808;
  public static final int plan_vertebra_walk = 2131165809;
  public static final int playing = 2131165810;
  public static final int please_fill_all_blanks = 2131165811;
  public static final int please_upload_img = 2131165812;
  /**
   * popup is 2131165814, which skips 2131165813 after please_upload_img at 2131165812. "po" comes
   * after "pl" in sort order.
   */
  public static final int popup = 2131165814;
  public static final int popup_abbr = 2131165815;
  public static final int popup_moments_camera = 2131165816;
  public static final int popup_moments_cancel = 2131165817;
  public static final int popup_moments_photo = 2131165818;
  public static final int praise = 2131165819;
  public static final int praise_txt = 2131165820;
  public static final int pull_new_content = 2131165821;
  public static final int pull_no_content = 2131165822;
  public static final int pull_to_refresh_pull_label = 2131165823;
  public static final int pull_to_refresh_pull_up_label = 2131165824;
  public static final int pull_to_refresh_refreshing_label = 2131165825;
  public static final int pull_to_refresh_release_label = 2131165826;
  public static final int pull_to_refresh_tap_label = 2131165827;
  public static final int quality_life = 2131165830;
  public static final int quiz_choose_null = 2131165831;
  public static final int quiz_complete = 2131165832;
  public static final int quiz_hint = 2131165833;
  public static final int quiz_net_error = 2131165834;
  public static final int quiz_net_hint = 2131165835;
  public static final int quiz_net_quit = 2131165836;
  public static final int quiz_net_retry = 2131165837;
  public static final int quiz_pre = 2131165838;
  public static final int quiz_reply_no = 2131165839;
  public static final int quiz_reply_ok = 2131165840;
  public static final int quiz_reply_yes = 2131165841;
  public static final int quiz_restart = 2131165842;
  public static final int quiz_result_choose = 2131165843;
  public static final int quiz_result_close = 2131165844;
  public static final int quiz_result_hint = 2131165845;
  public static final int quiz_result_quit = 2131165846;
  public static final int quiz_result_title = 2131165847;
  public static final int quiz_title = 2131165848;
  public static final int quiz_update_plan = 2131165849;
  public static final int re_connect = 2131165851;
  public static final int ready_to_delete = 2131165852;
  public static final int receive_message = 2131165853;
  public static final int refresh = 2131165854;
  public static final int reget_password = 2131165855;
  public static final int register = 2131165856;
  public static final int registerError = 2131165857;
  public static final int register_agreement = 2131165858;
  public static final int register_confirm = 2131165859;
  public static final int register_info = 2131165860;
  public static final int register_protocol_title = 2131165861;
  public static final int reminder = 2131165862;
  public static final int repeat = 2131165864;
  /**
   * requestError (2131165865) and requestTimeOut (2131165866) are blank finals sitting between
   * repeat at 2131165864 and resend at 2131165867, both literal constants. "req" sorts after "rep"
   * and before "res", so the four values stay contiguous even though two are assigned in the
   * static block.
   */
  public static final int requestError;
  public static final int requestTimeOut;
  public static final int resend = 2131165867;
  public static final int resend_verify_code = 2131165868;
  public static final int reset = 2131165869;
  public static final int reset_password_failed = 2131165870;
  public static final int reset_password_success = 2131165871;
  public static final int restart = 2131165872;
  public static final int restart_confirm = 2131165873;
  public static final int retry = 2131165874;
  public static final int rightnow = 2131165875;
  public static final int save = 2131165876;
  public static final int save_data = 2131165877;
  public static final int scan_text = 2131165878;
  public static final int score_title = 2131165879;
  public static final int select_all = 2131165880;
  public static final int select_number = 2131165881;
  public static final int selecte_new_module = 2131165882;
  public static final int selfcheck_result = 2131165883;
  public static final int send_code = 2131165884;
  public static final int senior_plan_add_text = 2131165885;
  public static final int senior_plan_completed = 2131165886;
  public static final int senior_plan_menu_calender = 2131165887;
  public static final int senior_plan_menu_cancel = 2131165888;
  public static final int senior_plan_menu_drop = 2131165889;
  public static final int senior_plan_menu_exit = 2131165890;
  public static final int senior_plan_menu_result = 2131165891;
  public static final int senior_plan_menu_retest = 2131165892;
  public static final int senior_plan_record_at = 2131165893;
  public static final int senior_plan_subscribe_header = 2131165894;
  public static final int senior_plan_unsubscribe_header = 2131165895;
  public static final int server_error = 2131165896;
  public static final int server_ip_change = 2131165897;
  public static final int set_new_password = 2131165898;
  public static final int set_password = 2131165899;
  public static final int set_readed = 2131165900;
  public static final int set_user_info = 2131165901;
  public static final int setting = 2131165902;
  public static final int setting_Invitation = 2131165903;
  public static final int setting_aboutus_company = 2131165904;
  public static final int setting_aboutus_guanzhu = 2131165905;
  public static final int setting_aboutus_introduce = 2131165906;
  public static final int setting_aboutus_mail = 2131165907;
  public static final int setting_aboutus_pingfen = 2131165908;
  public static final int setting_aboutus_protocol = 2131165909;
  public static final int setting_aboutus_tel = 2131165910;
  public static final int setting_aboutus_title = 2131165911;
  public static final int setting_aboutus_weibo = 2131165912;
  public static final int setting_activity = 2131165913;
  public static final int setting_advice = 2131165914;
  public static final int setting_fitting = 2131165915;
  public static final int setting_gethaidou = 2131165916;
  public static final int setting_goal = 2131165917;
  public static final int setting_haimodule = 2131165918;
  public static final int setting_inviteCode = 2131165919;
  public static final int setting_invition = 2131165920;
  public static final int setting_kaluli = 2131165921;
  public static final int setting_message = 2131165922;
  public static final int setting_other = 2131165923;
  public static final int setting_others = 2131165924;
  public static final int setting_setup = 2131165925;
  public static final int setting_shopping = 2131165926;
  public static final int setting_stepcounts = 2131165927;
  public static final int sex = 2131165928;
  public static final int share_desc = 2131165929;
  public static final int share_failed = 2131165930;
  /**
   * share_txt is 2131165936, which skips five numbers, 2131165931 through 2131165935, after
   * share_failed at 2131165930.
   */
  public static final int share_txt = 2131165936;
  /**
   * shuDu (2131165938) precedes shudu_title (2131165939) because 'D' (ASCII 68) sorts before 'd'
   * (ASCII 100). The two names differ only in case and each maps to its own value, so the exact
   * capitalization decides which id a caller gets.
   */
  public static final int shuDu = 2131165938;
  public static final int shudu_title = 2131165939;
  public static final int sigh_with_emotion = 2131165940;
  public static final int sign_default = 2131165941;
  public static final int sign_failed = 2131165942;
  public static final int sign_hint = 2131165943;
  public static final int sign_input = 2131165944;
  public static final int sign_input2 = 2131165945;
  public static final int sign_success = 2131165946;
  public static final int signature_input = 2131165947;
  public static final int single_number = 2131165949;
  public static final int single_number_abbr = 2131165950;
  public static final int single_number_summary = 2131165951;
  public static final int skip = 2131165952;
  public static final int smart_title = 2131165953;
  public static final int solved = 2131165956;
  public static final int spcial_sign = 2131165958;
  public static final int specialsign = 2131165959;
  public static final int stage_advice = 2131165960;
  public static final int stage_completion = 2131165961;
  public static final int stage_day = 2131165962;
  public static final int stage_eat = 2131165963;
  public static final int stage_go_three = 2131165964;
  public static final int stage_go_two = 2131165965;
  public static final int stage_keep = 2131165966;
  public static final int stage_object = 2131165967;
  public static final int stage_over = 2131165968;
  public static final int stage_remain = 2131165969;
  public static final int stage_restart = 2131165970;
  public static final int stage_sport = 2131165971;
  public static final int stage_three = 2131165972;
  public static final int stage_title_one = 2131165973;
  public static final int stage_title_three = 2131165974;
  public static final int stage_title_two = 2131165975;
  public static final int stage_two = 2131165976;
  public static final int stage_walk = 2131165977;
  public static final int start_download = 2131165978;
  public static final int start_get_location = 2131165979;
  public static final int start_go = 2131165980;
  public static final int static_heart_rate = 2131165981;
  public static final int static_heart_rate_title = 2131165982;
  public static final int static_heart_rate_txt = 2131165983;
  public static final int static_heart_rate_unit = 2131165984;
  public static final int step_error = 2131165985;
  public static final int step_error_reason_one = 2131165986;
  public static final int step_error_reason_two = 2131165987;
  public static final int step_error_title = 2131165988;
  public static final int step_hit = 2131165989;
  public static final int step_info1 = 2131165990;
  /**
   * The same suffix rule as about_us applies: step_info10 is 2131165991, directly after step_info1
   * at 2131165990. step_info11 and step_info12 follow, and step_info2 comes at 2131165994, so
   * step_info1 plus one is not step_info2.
   */
  public static final int step_info10 = 2131165991;
  public static final int step_info11 = 2131165992;
  public static final int step_info12 = 2131165993;
  public static final int step_info2 = 2131165994;
  public static final int step_info3 = 2131165995;
  public static final int step_info4 = 2131165996;
  public static final int step_info5 = 2131165997;
  public static final int step_info6 = 2131165998;
  public static final int step_info7 = 2131165999;
  public static final int step_info8 = 2131166000;
  public static final int step_info9 = 2131166001;
  /**
   * step_rank_empty_tips is 2131166003, skipping 2131166002 after step_info9 at 2131166001.
   */
  public static final int step_rank_empty_tips = 2131166003;
  public static final int step_rank_text = 2131166004;
  public static final int step_rank_title = 2131166005;
  public static final int step_share_pengyou = 2131166006;
  public static final int step_share_qq = 2131166007;
  public static final int step_share_weibo = 2131166008;
  public static final int step_share_weixin = 2131166009;
  public static final int stop_get_location = 2131166011;
  public static final int stop_testing = 2131166012;
  public static final int sudu_dialog_content = 2131166013;
  public static final int suggest_heartrate = 2131166014;
  public static final int sure_terms = 2131166015;
  public static final int system_notice = 2131166016;
  public static final int take_from_camera = 2131166017;
  public static final int take_from_local = 2131166018;
  public static final int telephone = 2131166020;
  public static final int telephone_send = 2131166021;
  public static final int test_heart_rate = 2131166023;
  public static final int testing_dont_move_bracelet = 2131166024;
  public static final int testing_heart_rate = 2131166025;
  public static final int testing_result = 2131166026;
  public static final int testprompt = 2131166027;
  public static final int textField = 2131166028;
  public static final int text_add_habit_alarm_tips = 2131166029;
  public static final int text_add_plan_bonus = 2131166030;
  public static final int text_close = 2131166031;
  public static final int text_enter_habit = 2131166032;
  public static final int text_enter_plane = 2131166033;
  public static final int text_get_add_habit_score = 2131166034;
  public static final int text_habit_alarm = 2131166035;
  public static final int text_habit_alarm_content = 2131166036;
  public static final int text_habit_alarm_time = 2131166037;
  public static final int text_habit_created = 2131166038;
  public static final int text_habit_description_hint = 2131166039;
  public static final int text_habit_settings_empty_1 = 2131166040;
  public static final int text_habit_settings_empty_2 = 2131166041;
  public static final int text_heart_rate = 2131166042;
  public static final int text_hour = 2131166043;
  public static final int text_minute = 2131166044;
  public static final int text_plan_added = 2131166045;
  public static final int text_plan_completed = 2131166046;
  public static final int text_plan_get_score = 2131166047;
  public static final int text_plan_list = 2131166048;
  public static final int text_plan_moment_get_score = 2131166049;
  public static final int text_plan_using = 2131166050;
  public static final int text_send_moment_succeed = 2131166051;
  public static final int that_is_all = 2131166052;
  public static final int this_time_obtain = 2131166053;
  public static final int time_setting = 2131166054;
  /**
   * times (2131166058) follows time_setting (2131166054), with three numbers unused in between.
   * "time_" sorts before "times" because '_' (95) is below 's' (115).
   */
  public static final int times = 2131166058;
  public static final int tip1 = 2131166059;
  public static final int tip2 = 2131166060;
  public static final int tip_for_bracelet = 2131166061;
  public static final int tips_filth = 2131166062;
  public static final int tips_illegal = 2131166063;
  public static final int tips_others = 2131166064;
  public static final int tips_sensitive = 2131166065;
  public static final int tips_spam = 2131166066;
  public static final int title = 2131166067;
  /**
   * Seventeen numbers, 2131166068 through 2131166084, are skipped between title at 2131166067 and
   * title_bbs_all at 2131166085. After this gap the title_bbs_ group runs without a break to
   * title_top at 2131166089.
   */
  public static final int title_bbs_all = 2131166085;
  public static final int title_bbs_detail = 2131166086;
  public static final int title_bbs_my = 2131166087;
  public static final int title_bbs_send = 2131166088;
  public static final int title_top = 2131166089;
  public static final int toast_add_plan_bonus = 2131166090;
  public static final int toast_bind_success = 2131166091;
  /**
   * A blank final set to 2131166092 in the static block, between toast_bind_success at 2131166091
   * and toast_choose_alarm_date at 2131166093. The other toast_ fields are constants, so this
   * member alone cannot be a switch case label.
   */
  public static final int toast_bonus_bean;
  public static final int toast_choose_alarm_date = 2131166093;
  public static final int toast_include_sensitive_words = 2131166094;
  public static final int toast_photo_save_success = 2131166095;
  public static final int toast_share_bonus = 2131166096;
  public static final int toast_sign_plan_bonus = 2131166097;
  public static final int toast_tips_success = 2131166098;
  public static final int toast_update_success = 2131166099;
  public static final int today = 2131166100;
  /**
   * unable_to_input_emoji is 2131166103, which skips 2131166101 and 2131166102 after today at
   * 2131166100.
   */
  public static final int unable_to_input_emoji = 2131166103;
  public static final int unbinding = 2131166104;
  public static final int unit = 2131166105;
  public static final int update = 2131166106;
  public static final int updateTime = 2131166107;
  public static final int update_heart_rate = 2131166108;
  public static final int update_later = 2131166109;
  public static final int update_phone = 2131166110;
  public static final int update_scheme_dialog_cancel = 2131166111;
  public static final int update_scheme_dialog_content = 2131166112;
  public static final int update_scheme_dialog_submit = 2131166113;
  public static final int update_scheme_dialog_title = 2131166114;
  public static final int upload_failed = 2131166115;
  public static final int upload_img_failed = 2131166116;
  public static final int upload_medicalrecord = 2131166117;
  public static final int upload_success = 2131166118;
  public static final int use_phone_step = 2131166120;
  public static final int user_center = 2131166121;
  public static final int user_info_birthday_hint = 2131166122;
  public static final int user_info_height_hint = 2131166123;
  public static final int user_info_weight_hint = 2131166124;
  public static final int user_name = 2131166125;
  public static final int user_name_empty = 2131166126;
  public static final int user_not_found = 2131166127;
  public static final int userid_found = 2131166128;
  public static final int using_num = 2131166129;
  public static final int vericode_countdown = 2131166130;
  public static final int verification_already_send = 2131166131;
  public static final int verification_code = 2131166132;
  public static final int vertebra_about_brief = 2131166133;
  public static final int vertebra_introduction_1 = 2131166134;
  public static final int vertebra_introduction_1_1 = 2131166135;
  public static final int vertebra_introduction_1_2 = 2131166136;
  public static final int vertebra_introduction_1_3 = 2131166137;
  public static final int vertebra_introduction_1_4 = 2131166138;
  public static final int vertebra_introduction_2 = 2131166139;
  public static final int vertebra_introduction_2_1 = 2131166140;
  public static final int vertebra_introduction_2_2 = 2131166141;
  public static final int vertebra_introduction_2_3 = 2131166142;
  public static final int vertebra_introduction_2_4 = 2131166143;
  public static final int vertebra_introduction_3 = 2131166144;
  public static final int vertebra_introduction_3_1 = 2131166145;
  public static final int vertebra_introduction_3_2 = 2131166146;
  public static final int vertebra_introduction_3_3 = 2131166147;
  public static final int vertebra_introduction_4 = 2131166148;
  public static final int vertebra_introduction_title = 2131166149;
  public static final int vertebra_name = 2131166150;
  public static final int vertebra_plan_added = 2131166151;
  public static final int vertebra_plan_keep_text = 2131166152;
  public static final int vertebra_plan_level = 2131166153;
  public static final int vertebra_plan_level_1_text = 2131166154;
  public static final int vertebra_plan_level_2_text = 2131166155;
  public static final int vertebra_plan_level_3_text = 2131166156;
  public static final int vertebra_plan_senior_completed_text = 2131166157;
  public static final int vertebra_plan_senior_dznd = 2131166158;
  public static final int vertebra_plan_senior_dzzd = 2131166159;
  public static final int vertebra_plan_senior_no_record_1 = 2131166160;
  public static final int vertebra_plan_senior_no_record_2 = 2131166161;
  public static final int vertebra_plan_senior_syjb = 2131166162;
  public static final int vertebra_plan_senior_tlbw = 2131166163;
  public static final int vertebra_plan_start_test = 2131166164;
  public static final int vertebra_plan_tab_faq = 2131166165;
  public static final int vertebra_plan_tab_plan = 2131166166;
  public static final int vertebra_plan_test_before_start = 2131166167;
  public static final int vertebra_plan_text = 2131166168;
  public static final int vertebra_plan_un_start = 2131166169;
  public static final int video_action = 2131166170;
  public static final int video_dialog_content = 2131166171;
  public static final int video_downing_out = 2131166172;
  public static final int video_error = 2131166173;
  public static final int video_leaveout = 2131166174;
  public static final int video_main_action = 2131166175;
  public static final int video_title = 2131166176;
  public static final int viewpager_indicator = 2131166177;
  public static final int weather = 2131166179;
  public static final int weatherinfo = 2131166180;
  /**
   * The four weibo_list_empty_ fields run from 2131166186 to 2131166189 without a break, after a
   * gap of five numbers following weatherinfo at 2131166180. With single-digit suffixes only,
   * their sort order matches their numeric order.
   */
  public static final int weibo_list_empty_1 = 2131166186;
  public static final int weibo_list_empty_2 = 2131166187;
  public static final int weibo_list_empty_3 = 2131166188;
  public static final int weibo_list_empty_4 = 2131166189;
  public static final int weight = 2131166192;
  public static final int weight_value = 2131166193;
  public static final int well_done = 2131166194;
  public static final int woman = 2131166197;
  /**
   * words_few_hours_ago (2131166198), words_few_minutes_ago (2131166199) and words_right_now
   * (2131166200) are all blank finals set in the static block. "hours" sorts before "minutes", and
   * both come before "right". wrong_verification follows at 2131166201 because 'o' sorts before
   * 'r'.
   */
  public static final int words_few_hours_ago;
  public static final int words_few_minutes_ago;
  public static final int words_right_now;
  public static final int wrong_verification = 2131166201;
  /**
   * At 2131166202 this is the largest value in the table. An int holds up to 2147483647, leaving
   * 16317445 before a new literal would no longer fit; a larger literal in an int initializer
   * fails to compile.
   */
  public static final int yesterday = 2131166202;

  // These ids are assigned at class initialization rather than inlined as constants.
  static {
    // Java's definite assignment rules require each blank static final above to be assigned
    // exactly once before this block ends. Dropping one of these lines or assigning a field twice
    // is a compile error. No assignment reads another field, so the order of the lines here does
    // not change any result.
    birthday_format = 2131165314;
    // The block runs once, when the class is first initialized, for example on the first read of
    // any of these fields. After that the values never change, since the fields are final.
    moments_send_success = 2131165699;
    // Callers that read the literal-initialized fields get the value compiled into their own class
    // files. Callers that read the fields assigned in this block load the value at run time, so a
    // changed number here reaches them without recompiling them.
    network_not_available = 2131165714;
    // The five plan_vertebra_meal_ assignments set 2131165800 through 2131165803 and 2131165805.
    // They leave 2131165804 to the literal constant plan_vertebra_meal_out_time.
    plan_vertebra_meal_breakfast = 2131165800;
    plan_vertebra_meal_dinner = 2131165801;
    plan_vertebra_meal_lunch = 2131165802;
    plan_vertebra_meal_other = 2131165803;
    plan_vertebra_meal_time = 2131165805;
    // requestError and requestTimeOut take the consecutive values 2131165865 and 2131165866,
    // matching their place between repeat and resend in name order.
    requestError = 2131165865;
    requestTimeOut = 2131165866;
    toast_bonus_bean = 2131166092;
    // The three words_ assignments set 2131166198, 2131166199 and 2131166200. These are the last
    // blank finals in name order, right before the literal constant wrong_verification at
    // 2131166201.
    words_few_hours_ago = 2131166198;
    words_few_minutes_ago = 2131166199;
    words_right_now = 2131166200;
  }
}
