/*
 * Holds named integer identifier constants, one per name, with no methods or instance state. The
 * values are compile-time constants, so Java copies them into every class that reads them, and a
 * changed number takes effect there only after those classes are recompiled. The two blocks
 * together cover one unbroken run, 2131165184 to 2131165375, which is 192 values with no gaps and
 * no repeats. Within each block the numbers rise by exactly one per line and follow the ASCII
 * order of the names, in which uppercase letters sort before lowercase.
 */
package com.galtanix.master;

/**
 * Declared final, so it cannot be subclassed; with no declared constructor Java still supplies a
 * public one, but an instance carries nothing beyond these static fields.
 */
public final class ResourceIds {

  /**
   * The first block starts at 2131165204, twenty above the start of the second block, so the block
   * declared last holds the lowest numbers. A constant's value here is 2131165204 plus its
   * position in this block; for example, about_app_contact is fourteen entries down and holds
   * 2131165218.
   */
  public static final int UMAppUpdate=		2131165204;
  public static final int UMBreak_Network=		2131165205;
  public static final int UMDialog_InstallAPK=		2131165206;
  public static final int UMGprsCondition=		2131165207;
  public static final int UMIgnore=		2131165208;
  public static final int UMNewVersion=		2131165209;
  public static final int UMNotNow=		2131165210;
  public static final int UMTargetSize=		2131165211;
  public static final int UMToast_IsUpdating=		2131165212;
  public static final int UMUpdateCheck=		2131165213;
  public static final int UMUpdateContent=		2131165214;
  public static final int UMUpdateNow=		2131165215;
  public static final int UMUpdateSize=		2131165216;
  public static final int UMUpdateTitle=		2131165217;
  /**
   * The about_app_ names follow the UM names because uppercase letters come before lowercase in
   * ASCII order, so every UM entry sorts ahead of every lowercase one.
   */
  public static final int about_app_contact=		2131165218;
  public static final int about_app_feedback=		2131165219;
  public static final int about_app_help=		2131165220;
  public static final int about_app_introduce1=		2131165221;
  public static final int about_app_qq=		2131165222;
  public static final int about_app_qq_copied=		2131165223;
  public static final int about_app_weibo=		2131165224;
  public static final int all_photo=		2131165225;
  public static final int app_name=		2131165226;
  public static final int app_toast_err_hint=		2131165227;
  public static final int app_version=		2131165228;
  public static final int check_support_qq_btn=		2131165229;
  public static final int check_support_txt=		2131165230;
  public static final int check_wechat_hint=		2131165231;
  public static final int clone_app_empty_hint=		2131165232;
  /**
   * The clone_app_list_hint1 to hint4 entries take four consecutive values, 2131165233 to
   * 2131165236, because single-digit suffixes sort in numeric order.
   */
  public static final int clone_app_list_hint1=		2131165233;
  public static final int clone_app_list_hint2=		2131165234;
  public static final int clone_app_list_hint3=		2131165235;
  public static final int clone_app_list_hint4=		2131165236;
  public static final int clone_app_list_item_version=		2131165237;
  public static final int clone_app_list_title=		2131165238;
  public static final int clone_page_title_txt=		2131165239;
  /**
   * The cm_clone_ entries sort after the clone_ ones because "m" compares greater than "l" at the
   * second letter, and they sort before common_ because "m" is less than "o".
   */
  public static final int cm_clone_dialog_cancel=		2131165240;
  public static final int cm_clone_dialog_close=		2131165241;
  public static final int cm_clone_dialog_ok=		2131165242;
  public static final int cm_clone_dialog_progress_msg=		2131165243;
  public static final int cm_clone_dialog_title=		2131165244;
  public static final int cm_clone_err_5=		2131165245;
  public static final int cm_clone_hint_1=		2131165246;
  public static final int cm_clone_hint_2=		2131165247;
  public static final int cm_clone_hint_3=		2131165248;
  public static final int common_txt_cancel=		2131165249;
  public static final int common_txt_ok=		2131165250;
  public static final int crop_fail=		2131165251;
  public static final int crop_suc=		2131165252;
  public static final int declaration_check_disclaimer=		2131165253;
  public static final int declaration_check_txt=		2131165254;
  public static final int declaration_title=		2131165255;
  /**
   * The declaration_txt_0 through _9 entries hold ten consecutive values, 2131165256 to
   * 2131165265; under the same ASCII order, a name ending in _10 would sort between _1 and _2.
   */
  public static final int declaration_txt_0=		2131165256;
  public static final int declaration_txt_1=		2131165257;
  public static final int declaration_txt_2=		2131165258;
  public static final int declaration_txt_3=		2131165259;
  public static final int declaration_txt_4=		2131165260;
  public static final int declaration_txt_5=		2131165261;
  public static final int declaration_txt_6=		2131165262;
  public static final int declaration_txt_7=		2131165263;
  public static final int declaration_txt_8=		2131165264;
  public static final int declaration_txt_9=		2131165265;
  public static final int declaration_uncheck_hint=		2131165266;
  public static final int edit_letoff_photo_format=		2131165267;
  public static final int empty_sdcard=		2131165268;
  public static final int folder_photo_size=		2131165269;
  public static final int gallery=		2131165270;
  /**
   * The main_ entries run from 2131165271 to 2131165290. Because the whole run is gap-free, a new
   * constant must take a value outside 2131165184 to 2131165375, or it will repeat an existing
   * one.
   */
  public static final int main_clone_no_need_update=		2131165271;
  public static final int main_clone_rec=		2131165272;
  public static final int main_clone_rec_btn=		2131165273;
  public static final int main_clone_rec_more=		2131165274;
  public static final int main_cloned_err=		2131165275;
  public static final int main_cloned_hint=		2131165276;
  public static final int main_cloned_none=		2131165277;
  public static final int main_dialog_cloned_update_msg=		2131165278;
  public static final int main_dialog_cloned_update_ok=		2131165279;
  public static final int main_dialog_cloned_update_open=		2131165280;
  public static final int main_gv_item_update_hint=		2131165281;
  public static final int main_loading_cloned_app_hint=		2131165282;
  public static final int main_menu_item_about=		2131165283;
  public static final int main_menu_item_checking_update=		2131165284;
  public static final int main_menu_item_plugin=		2131165285;
  public static final int main_menu_item_setting=		2131165286;
  public static final int main_menu_item_update=		2131165287;
  public static final int main_press_menu_delete=		2131165288;
  public static final int main_press_menu_shortcut=		2131165289;
  public static final int main_start_clone=		2131165290;
  public static final int maxsize_zero_tip=		2131165291;
  public static final int no_photo=		2131165292;
  public static final int open_gallery_fail=		2131165293;
  public static final int opt_progress_dialog_cancel=		2131165294;
  public static final int opt_progress_dialog_ok=		2131165295;
  public static final int permissions_denied_tips=		2131165296;
  public static final int permissions_tips_gallery=		2131165297;
  public static final int photo_crop=		2131165298;
  public static final int photo_edit=		2131165299;
  public static final int photo_list_empty=		2131165300;
  public static final int please_reopen_gf=		2131165301;
  public static final int plugin_empty_hint=		2131165302;
  public static final int plugin_title=		2131165303;
  public static final int preview=		2131165304;
  /**
   * The repack_progress_ entries hold four consecutive values, 2131165305 to 2131165308.
   */
  public static final int repack_progress_doing=		2131165305;
  public static final int repack_progress_failed=		2131165306;
  public static final int repack_progress_net_failed=		2131165307;
  public static final int repack_progress_percent=		2131165308;
  public static final int saving=		2131165309;
  public static final int select_max_tips=		2131165310;
  public static final int selected=		2131165311;
  /**
   * These setting_accessibility_ entries are separate from the constant in
   * AccessibilityResourceIds, whose value 2131099648 lies below this run, so the two classes share
   * no numbers.
   */
  public static final int setting_accessibility_auto_install=		2131165312;
  public static final int setting_accessibility_auto_install_desc=		2131165313;
  public static final int setting_accessibility_auto_install_hint=		2131165314;
  public static final int setting_accessibility_service_name=		2131165315;
  public static final int setting_cloned_app_update=		2131165316;
  public static final int setting_cloned_app_update_hint=		2131165317;
  public static final int splash_app_name=		2131165318;
  public static final int splash_company_info=		2131165319;
  public static final int take_photo_fail=		2131165320;
  /**
   * tb_munion_tip_download_prefix sits between take_photo_fail and the umeng_common_ entries,
   * since "tb" sorts after "ta" and before "u".
   */
  public static final int tb_munion_tip_download_prefix=		2131165321;
  public static final int umeng_common_action_cancel=		2131165322;
  public static final int umeng_common_action_continue=		2131165323;
  public static final int umeng_common_action_info_exist=		2131165324;
  public static final int umeng_common_action_pause=		2131165325;
  public static final int umeng_common_download_failed=		2131165326;
  /**
   * From here the declarations use single spaces instead of tabs around the equals sign; the
   * layout differs, but the values continue the same run, with 2131165327 following 2131165326.
   */
  public static final int umeng_common_download_finish = 2131165327;
  public static final int umeng_common_download_notification_prefix = 2131165328;
  public static final int umeng_common_icon = 2131165329;
  public static final int umeng_common_info_interrupt = 2131165330;
  public static final int umeng_common_network_break_alert = 2131165331;
  public static final int umeng_common_patch_finish = 2131165332;
  public static final int umeng_common_pause_notification_prefix = 2131165333;
  public static final int umeng_common_silent_download_finish = 2131165334;
  public static final int umeng_common_start_download_notification = 2131165335;
  public static final int umeng_common_start_patch_notification = 2131165336;
  /**
   * The user_ entries follow umeng_ because "s" sorts after "m" at the second letter; the
   * user_custom_ entries take 2131165337 to 2131165351.
   */
  public static final int user_custom_clone_btn=		2131165337;
  public static final int user_custom_default_btn=		2131165338;
  public static final int user_custom_dialog_save=		2131165339;
  public static final int user_custom_dialog_title=		2131165340;
  public static final int user_custom_from_color=		2131165341;
  public static final int user_custom_from_gallery=		2131165342;
  public static final int user_custom_icon_hint=		2131165343;
  public static final int user_custom_name_hint=		2131165344;
  public static final int user_custom_name_length_err=		2131165345;
  public static final int user_custom_name_null_err=		2131165346;
  public static final int user_custom_plz_save=		2131165347;
  public static final int user_custom_sdcard_perm_error=		2131165348;
  public static final int user_custom_tip=		2131165349;
  public static final int user_custom_tip_xposed=		2131165350;
  public static final int user_custom_title=		2131165351;
  /**
   * The user_guide_ entries continue with 2131165352 to 2131165367.
   */
  public static final int user_guide_answer_1=		2131165352;
  public static final int user_guide_answer_2=		2131165353;
  public static final int user_guide_answer_3=		2131165354;
  public static final int user_guide_attention=		2131165355;
  public static final int user_guide_attention_1=		2131165356;
  public static final int user_guide_attention_2=		2131165357;
  public static final int user_guide_attention_3=		2131165358;
  public static final int user_guide_faq=		2131165359;
  public static final int user_guide_faq_a1=		2131165360;
  public static final int user_guide_faq_a2=		2131165361;
  public static final int user_guide_faq_q1=		2131165362;
  public static final int user_guide_faq_q2=		2131165363;
  public static final int user_guide_question_1=		2131165364;
  public static final int user_guide_question_2=		2131165365;
  public static final int user_guide_question_3=		2131165366;
  public static final int user_guide_title=		2131165367;
  /**
   * The last entries of this block end at 2131165375, the highest value in the class.
   */
  public static final int waiting=		2131165368;
  public static final int wc_clone_dialog_progress_msg=		2131165369;
  public static final int wc_clone_dialog_title=		2131165370;
  public static final int wc_clone_hint_1=		2131165371;
  public static final int welcome_btn_name=		2131165372;
  public static final int welcome_txt1=		2131165373;
  public static final int welcome_txt2=		2131165374;
  public static final int welcome_txt3=		2131165375;

    /**
     * The second block is declared last but is numerically first: it holds 2131165184 to
     * 2131165203, twenty values that end exactly one below the first block's start of 2131165204.
     * Its abc_ names are also in ASCII order, and status_bar_notification_info_overflow closes the
     * block because "s" sorts after "a".
     */
    public static final int abc_action_bar_home_description=		2131165184;
    public static final int abc_action_bar_home_description_format= 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format= 2131165186;
    public static final int abc_action_bar_up_description= 2131165187;
    public static final int abc_action_menu_overflow_description= 2131165188;
    public static final int abc_action_mode_done= 2131165189;
    public static final int abc_activity_chooser_view_see_all= 2131165190;
    public static final int abc_activitychooserview_choose_application= 2131165191;
    /**
     * abc_capital_off and abc_capital_on hold the adjacent values 2131165192 and 2131165193, since
     * "f" sorts before "n".
     */
    public static final int abc_capital_off= 2131165192;
    public static final int abc_capital_on= 2131165193;
    public static final int abc_search_hint= 2131165194;
    public static final int abc_searchview_description_clear= 2131165195;
    public static final int abc_searchview_description_query= 2131165196;
    public static final int abc_searchview_description_search= 2131165197;
    public static final int abc_searchview_description_submit= 2131165198;
    public static final int abc_searchview_description_voice= 2131165199;
    public static final int abc_shareactionprovider_share_with= 2131165200;
    public static final int abc_shareactionprovider_share_with_application= 2131165201;
    public static final int abc_toolbar_collapse_description= 2131165202;
    public static final int status_bar_notification_info_overflow= 2131165203;
}
