/*
 * Maps 303 view names to int compile-time constants, with no methods and no mutable state. Names
 * are sorted by character code, so uppercase Pacman precedes lowercase names and action0 precedes
 * action_bar, while the values follow their own order in which related names often get consecutive
 * numbers. Every value lies between 2131558400 and 2131558702, above every value in
 * DrawableResources and IntegerResources, so no value here equals one in those classes.
 */
package com.galtanix.master;

/**
 * View IDs container
 */
public final class ViewIdResources {

	/**
	 * Pacman's value 2131558438 falls between middle (2131558437) and always (2131558439); it is
	 * listed first only because an uppercase P sorts before every lowercase letter.
	 */
	public static final int Pacman = 2131558438;
	public static final int action0 = 2131558660;
	public static final int action_bar = 2131558476;
	/**
	 * At 2131558400 this is the smallest value in the class; action_bar_spinner (2131558401),
	 * action_menu_divider (2131558402) and action_menu_presenter (2131558403) continue that run,
	 * so names sharing the action_ prefix are spread over several value ranges.
	 */
	public static final int action_bar_activity_content = 2131558400;
	public static final int action_bar_container = 2131558475;
	/**
	 * action_bar_root (2131558471) through action_context_bar (2131558477) form one run of seven
	 * that also takes in decor_content_parent at 2131558474, so the run is not bounded by the
	 * prefix.
	 */
	public static final int action_bar_root = 2131558471;
	public static final int action_bar_spinner = 2131558401;
	public static final int action_bar_subtitle = 2131558445;
	public static final int action_bar_title = 2131558444;
	public static final int action_context_bar = 2131558477;
	public static final int action_divider = 2131558664;
	public static final int action_menu_divider = 2131558402;
	public static final int action_menu_presenter = 2131558403;
	public static final int action_mode_bar = 2131558473;
	public static final int action_mode_bar_stub = 2131558472;
	public static final int action_mode_close_button = 2131558446;
	public static final int activity_chooser_view_content = 2131558447;
	/**
	 * ad_image (2131558679) sits next to selected_gridView (2131558680) and app_listview
	 * (2131558681) by value, not near the other names beginning with a.
	 */
	public static final int ad_image = 2131558679;
	/**
	 * The agreement views run check 2131558496, declare 2131558497, btn 2131558498, so their value
	 * order differs from the btn, check, declare order of the names.
	 */
	public static final int agreement_agree_btn = 2131558498;
	public static final int agreement_agree_check = 2131558496;
	public static final int agreement_agree_declare = 2131558497;
	public static final int alertTitle = 2131558459;
	/**
	 * always, collapseActionView, ifRoom, never and withText hold the run 2131558439 to
	 * 2131558443, and here value order matches name order.
	 */
	public static final int always = 2131558439;
	/**
	 * The app_about values go back 491, version 492, user_guide 493, contact 494, declaration 495
	 * in their last three digits; declaration_back is far off at 2131558532.
	 */
	public static final int app_about_back = 2131558491;
	public static final int app_about_contact = 2131558494;
	public static final int app_about_declaration = 2131558495;
	public static final int app_about_user_guide = 2131558493;
	public static final int app_about_version = 2131558492;
	public static final int app_listview = 2131558681;
	public static final int app_manage_loading_view = 2131558611;
	public static final int back = 2131558682;
	/**
	 * beginning, end and middle take 2131558435, 2131558436 and 2131558437, just before Pacman at
	 * 2131558438.
	 */
	public static final int beginning = 2131558435;
	public static final int buttonPanel = 2131558454;
	public static final int cancel_action = 2131558661;
	/**
	 * center through focusCrop hold the unbroken run 2131558427 to 2131558434, eight values for
	 * eight names whose alphabetical order matches their value order.
	 */
	public static final int center = 2131558427;
	public static final int centerCrop = 2131558428;
	public static final int centerInside = 2131558429;
	public static final int checkbox = 2131558468;
	public static final int chronometer = 2131558667;
	/**
	 * The clone list views run clone_app_list_header 2131558499, clone_app_list_back 500,
	 * clone_all_list 501, notify 502, notify_txt 503, notify_close 504, clone_app_list 505,
	 * clone_empty_linear 506 and clone_loading_view 507.
	 */
	public static final int clone_all_list = 2131558501;
	public static final int clone_app_list = 2131558505;
	public static final int clone_app_list_back = 2131558500;
	public static final int clone_app_list_header = 2131558499;
	public static final int clone_app_list_notify = 2131558502;
	public static final int clone_app_list_notify_close = 2131558504;
	public static final int clone_app_list_notify_txt = 2131558503;
	public static final int clone_empty_linear = 2131558506;
	public static final int clone_loading_view = 2131558507;
	public static final int clone_master_logo = 2131558573;
	/**
	 * The 24 clone_progress names fill exactly 2131558508 to 2131558531, starting with header 508,
	 * back 509, app_anim 510, arc_progress 511 and hint 512.
	 */
	public static final int clone_progress_app = 2131558526;
	public static final int clone_progress_app_anim = 2131558510;
	public static final int clone_progress_app_cloning = 2131558518;
	public static final int clone_progress_app_cloning_bg = 2131558520;
	public static final int clone_progress_app_icon = 2131558528;
	public static final int clone_progress_app_icon_cloning = 2131558519;
	public static final int clone_progress_app_icon_container = 2131558521;
	public static final int clone_progress_app_icon_sub = 2131558524;
	public static final int clone_progress_app_icon_tag = 2131558529;
	/**
	 * The sub entries app_sub 522, sub_main 523, icon_sub 524 and name_sub 525 come just before
	 * app 526, app_main 527, icon 528 and name 530, so each pair is four apart except name_sub and
	 * name, five apart because icon_tag takes 529.
	 */
	public static final int clone_progress_app_main = 2131558527;
	public static final int clone_progress_app_name = 2131558530;
	public static final int clone_progress_app_name_sub = 2131558525;
	public static final int clone_progress_app_sub = 2131558522;
	public static final int clone_progress_app_sub_main = 2131558523;
	public static final int clone_progress_arc_progress = 2131558511;
	public static final int clone_progress_back = 2131558509;
	public static final int clone_progress_header = 2131558508;
	public static final int clone_progress_hint = 2131558512;
	public static final int clone_progress_hint_err_detail = 2131558517;
	public static final int clone_progress_imageView_nums = 2131558513;
	/**
	 * clone_progress_imageView_ones is 2131558515 and _tens is 2131558514, so by value the tens
	 * view comes before the ones view, the reverse of their order by name.
	 */
	public static final int clone_progress_imageView_ones = 2131558515;
	public static final int clone_progress_imageView_tens = 2131558514;
	public static final int clone_progress_net_failed_txt = 2131558531;
	public static final int clone_progress_textView_symbol = 2131558516;
	public static final int collapseActionView = 2131558440;
	/**
	 * common_ll_content (2131558628) lies inside the dialog value run, between dialog_content 627
	 * and dialog_txt_content 629, despite its different prefix.
	 */
	public static final int common_ll_content = 2131558628;
	public static final int contentPanel = 2131558460;
	public static final int custom = 2131558466;
	public static final int customPanel = 2131558465;
	public static final int declaration_back = 2131558532;
	public static final int decor_content_parent = 2131558474;
	public static final int default_activity_button = 2131558450;
	/**
	 * The dialog values run main 622, custom 623, title 624, title_image 625, title_text 626,
	 * content 627, txt_content 629, bottom 630, bottom_content 631, back 632, back_text 633,
	 * confirm 634, confirm_text 635, each text view one above its container.
	 */
	public static final int dialog_back = 2131558632;
	public static final int dialog_back_text = 2131558633;
	public static final int dialog_bottom = 2131558630;
	public static final int dialog_bottom_content = 2131558631;
	public static final int dialog_confirm = 2131558634;
	public static final int dialog_confirm_text = 2131558635;
	public static final int dialog_content = 2131558627;
	public static final int dialog_custom = 2131558623;
	public static final int dialog_main = 2131558622;
	public static final int dialog_title = 2131558624;
	public static final int dialog_title_image = 2131558625;
	public static final int dialog_title_text = 2131558626;
	public static final int dialog_txt_content = 2131558629;
	/**
	 * disableHome through useLogo, with none and wrap_content, hold 2131558414 to 2131558421;
	 * wrap_content, last by name, takes the top value 421.
	 */
	public static final int disableHome = 2131558414;
	public static final int edit_query = 2131558478;
	public static final int end = 2131558436;
	public static final int end_padder = 2131558672;
	public static final int expand_activities_button = 2131558448;
	public static final int expanded_menu = 2131558467;
	/**
	 * The fab_ names are far apart: fab_label is 2131558404 in the low run starting at 2131558400,
	 * while fab_crop 2131558643 and fab_ok 2131558651 sit among the iv_ and gv_ values.
	 */
	public static final int fab_crop = 2131558643;
	public static final int fab_label = 2131558404;
	public static final int fab_ok = 2131558651;
	public static final int fitCenter = 2131558430;
	public static final int fitEnd = 2131558431;
	public static final int fitStart = 2131558432;
	public static final int fitXY = 2131558433;
	public static final int focusCrop = 2131558434;
	public static final int gv_photo_list = 2131558650;
	/**
	 * home (2131558405) begins a run up to up (2131558410) that also takes in
	 * item_touch_helper_previous_elevation, progress_circular, progress_horizontal and
	 * split_action_bar.
	 */
	public static final int home = 2131558405;
	public static final int homeAsUp = 2131558415;
	public static final int icon = 2131558452;
	public static final int ifRoom = 2131558441;
	public static final int image = 2131558449;
	public static final int info = 2131558671;
	/**
	 * item_app names fall in three runs: icon 608, name 609, descriptor 610; item_container 619,
	 * update 620, error 621; and version 673 with item_turn_off_btn 674 and item_turn_on_btn 675.
	 */
	public static final int item_app_descriptor = 2131558610;
	public static final int item_app_error = 2131558621;
	public static final int item_app_icon = 2131558608;
	public static final int item_app_name = 2131558609;
	public static final int item_app_update = 2131558620;
	public static final int item_app_version = 2131558673;
	public static final int item_container = 2131558619;
	public static final int item_touch_helper_previous_elevation = 2131558406;
	public static final int item_turn_off_btn = 2131558674;
	public static final int item_turn_on_btn = 2131558675;
	/**
	 * The iv_, tv_, ll_, lv_, gv_ and fab_ names interleave in the block from titlebar 2131558636
	 * to iv_check 2131558659, for example iv_back 637, tv_title 638, iv_crop 639.
	 */
	public static final int iv_back = 2131558637;
	public static final int iv_check = 2131558659;
	public static final int iv_clear = 2131558649;
	public static final int iv_cover = 2131558654;
	public static final int iv_crop = 2131558639;
	public static final int iv_crop_photo = 2131558641;
	public static final int iv_folder_arrow = 2131558648;
	public static final int iv_folder_check = 2131558657;
	/**
	 * iv_photo, at 2131558607, is the only iv_ name outside the 2131558636 to 2131558659 block.
	 */
	public static final int iv_photo = 2131558607;
	public static final int iv_source_photo = 2131558640;
	public static final int iv_thumb = 2131558658;
	/**
	 * line1 (2131558665) and line3 (2131558669) sit in the run from action0 2131558660 to
	 * end_padder 2131558672, with time 666, chronometer 667, text2 668, text 670 and info 671
	 * between them.
	 */
	public static final int line1 = 2131558665;
	public static final int line3 = 2131558669;
	/**
	 * listMode, normal and tabMode take 2131558411, 2131558412 and 2131558413.
	 */
	public static final int listMode = 2131558411;
	public static final int list_item = 2131558451;
	public static final int ll_folder_panel = 2131558652;
	public static final int ll_gallery = 2131558644;
	public static final int ll_title = 2131558646;
	public static final int lv_folder_list = 2131558653;
	public static final int lv_gallery = 2131558645;
	/**
	 * DrawableResources also has a main_clone_add, 2130903061, so the two same-named fields differ
	 * and must be told apart by their class.
	 */
	public static final int main_clone_add = 2131558553;
	public static final int main_clone_notify = 2131558554;
	public static final int main_clone_notify_close = 2131558556;
	public static final int main_clone_notify_txt = 2131558555;
	public static final int main_cloned_ll = 2131558557;
	public static final int main_cloned_ll_empty = 2131558560;
	public static final int main_cloned_lv = 2131558558;
	/**
	 * main_common_add (2131558538) sits in the main header run: main_top 533, main_titlebar 534,
	 * menu_button_dot 535, menu_button 536, rec_loading_view 537, then main_top_part 539 and
	 * main_recommend_txt 540.
	 */
	public static final int main_common_add = 2131558538;
	public static final int main_hide_view = 2131558563;
	public static final int main_loading_cloned_app = 2131558562;
	public static final int main_loading_view = 2131558561;
	/**
	 * The menu items run plugin 612, setting 613, update 614, update_dot 615, about 616, so the
	 * dot follows its update item by one.
	 */
	public static final int main_menu_item_about = 2131558616;
	public static final int main_menu_item_plugin = 2131558612;
	public static final int main_menu_item_setting = 2131558613;
	public static final int main_menu_item_update = 2131558614;
	public static final int main_menu_item_update_dot = 2131558615;
	/**
	 * Each recommended app uses four values in the order container, icon, name, btn, starting at
	 * 2131558541 + 4 times (n minus 1); for n = 3 that gives 541 + 8 = 549 for
	 * main_recommend_app_3.
	 */
	public static final int main_recommend_app_1 = 2131558541;
	public static final int main_recommend_app_1_btn = 2131558544;
	public static final int main_recommend_app_1_icon = 2131558542;
	public static final int main_recommend_app_1_name = 2131558543;
	public static final int main_recommend_app_2 = 2131558545;
	public static final int main_recommend_app_2_btn = 2131558548;
	public static final int main_recommend_app_2_icon = 2131558546;
	public static final int main_recommend_app_2_name = 2131558547;
	public static final int main_recommend_app_3 = 2131558549;
	public static final int main_recommend_app_3_btn = 2131558552;
	public static final int main_recommend_app_3_icon = 2131558550;
	public static final int main_recommend_app_3_name = 2131558551;
	public static final int main_recommend_txt = 2131558540;
	public static final int main_recycler_view = 2131558559;
	public static final int main_titlebar = 2131558534;
	public static final int main_titlebar_menu_button = 2131558536;
	public static final int main_titlebar_menu_button_dot = 2131558535;
	public static final int main_top = 2131558533;
	public static final int main_top_part = 2131558539;
	public static final int media_actions = 2131558663;
	/**
	 * menu_view (2131558699) is followed by popup_menu_gallery 700, popup_menu_color 701 and
	 * popup_menu_cancel 702, the largest value in the class.
	 */
	public static final int menu_view = 2131558699;
	public static final int middle = 2131558437;
	/**
	 * multiply, screen, src_atop, src_in and src_over hold 2131558422 to 2131558426, just below
	 * center at 427.
	 */
	public static final int multiply = 2131558422;
	public static final int never = 2131558442;
	public static final int none = 2131558416;
	public static final int normal = 2131558412;
	public static final int parentPanel = 2131558456;
	/**
	 * The plugin values run header 564, back 565, info 566, all_list 567, lv 568, empty_linear
	 * 569, between main_hide_view 563 and setting_back 570.
	 */
	public static final int plugin_all_list = 2131558567;
	public static final int plugin_back = 2131558565;
	public static final int plugin_empty_linear = 2131558569;
	public static final int plugin_header = 2131558564;
	public static final int plugin_info = 2131558566;
	public static final int plugin_lv = 2131558568;
	public static final int popup_menu_cancel = 2131558702;
	public static final int popup_menu_color = 2131558701;
	public static final int popup_menu_gallery = 2131558700;
	/**
	 * The delete popup pair takes 2131558617 and 2131558618, directly before item_container at
	 * 2131558619.
	 */
	public static final int press_popup_menu_delete = 2131558617;
	public static final int press_popup_menu_delete_txt = 2131558618;
	public static final int progress_circular = 2131558407;
	public static final int progress_horizontal = 2131558408;
	public static final int radio = 2131558470;
	public static final int rec_loading_view = 2131558537;
	public static final int screen = 2131558423;
	/**
	 * scrollIndicatorUp 461 and scrollIndicatorDown 464 bracket scrollView 462 and
	 * textSpacerNoButtons 463, inside the run from parentPanel 456 to radio 470.
	 */
	public static final int scrollIndicatorDown = 2131558464;
	public static final int scrollIndicatorUp = 2131558461;
	public static final int scrollView = 2131558462;
	/**
	 * The search values run bar 479, badge 480, button 481, edit_frame 482, mag_icon 483, plate
	 * 484, src_text 485, close_btn 486, go_btn 488, voice_btn 489, with submit_area taking 487
	 * despite lacking the prefix.
	 */
	public static final int search_badge = 2131558480;
	public static final int search_bar = 2131558479;
	public static final int search_button = 2131558481;
	public static final int search_close_btn = 2131558486;
	public static final int search_edit_frame = 2131558482;
	public static final int search_go_btn = 2131558488;
	public static final int search_mag_icon = 2131558483;
	public static final int search_plate = 2131558484;
	public static final int search_src_text = 2131558485;
	public static final int search_voice_btn = 2131558489;
	public static final int select_dialog_listview = 2131558490;
	public static final int selected_gridView = 2131558680;
	/**
	 * The setting views take back 570, accessibility_auto_switch 571 and cloned_update_switch 572,
	 * directly before clone_master_logo 573.
	 */
	public static final int setting_accessibility_auto_switch = 2131558571;
	public static final int setting_back = 2131558570;
	public static final int setting_cloned_update_switch = 2131558572;
	public static final int shortcut = 2131558469;
	public static final int showCustom = 2131558417;
	public static final int showHome = 2131558418;
	public static final int showTitle = 2131558419;
	/**
	 * By value the footer goes content 676, progressbar 677, hint_textview 678, unlike the name
	 * order.
	 */
	public static final int smoothlistview_footer_content = 2131558676;
	public static final int smoothlistview_footer_hint_textview = 2131558678;
	public static final int smoothlistview_footer_progressbar = 2131558677;
	public static final int spacer = 2131558455;
	public static final int split_action_bar = 2131558409;
	public static final int src_atop = 2131558424;
	public static final int src_in = 2131558425;
	public static final int src_over = 2131558426;
	public static final int status_bar_latest_event_content = 2131558662;
	public static final int submit_area = 2131558487;
	public static final int tabMode = 2131558413;
	public static final int text = 2131558670;
	public static final int text2 = 2131558668;
	public static final int textSpacerNoButtons = 2131558463;
	public static final int time = 2131558666;
	public static final int title = 2131558453;
	public static final int title_template = 2131558458;
	public static final int titlebar = 2131558636;
	public static final int topPanel = 2131558457;
	public static final int tv_empty_view = 2131558642;
	public static final int tv_folder_name = 2131558655;
	public static final int tv_photo_count = 2131558656;
	public static final int tv_sub_title = 2131558647;
	public static final int tv_title = 2131558638;
	/**
	 * umeng_common names hold 2131558683 to 2131558690 and umeng_update names continue at 691 to
	 * 698, ending just before menu_view 699.
	 */
	public static final int umeng_common_icon_view = 2131558683;
	public static final int umeng_common_notification = 2131558687;
	public static final int umeng_common_notification_controller = 2131558684;
	public static final int umeng_common_progress_bar = 2131558690;
	public static final int umeng_common_progress_text = 2131558689;
	public static final int umeng_common_rich_notification_cancel = 2131558686;
	public static final int umeng_common_rich_notification_continue = 2131558685;
	public static final int umeng_common_title = 2131558688;
	public static final int umeng_update_content = 2131558694;
	public static final int umeng_update_frame = 2131558691;
	public static final int umeng_update_id_cancel = 2131558697;
	public static final int umeng_update_id_check = 2131558695;
	public static final int umeng_update_id_close = 2131558693;
	public static final int umeng_update_id_ignore = 2131558698;
	public static final int umeng_update_id_ok = 2131558696;
	public static final int umeng_update_wifi_indicator = 2131558692;
	public static final int up = 2131558410;
	public static final int useLogo = 2131558420;
	/**
	 * The icon customisation values run show_gallery 583, show_color 584, color_seek_ll 585,
	 * color_seek 586, color_ok 587, color_cancel 588, so ok sits one below cancel.
	 */
	public static final int user_custom_app_icon_color_cancel = 2131558588;
	public static final int user_custom_app_icon_color_ok = 2131558587;
	public static final int user_custom_app_icon_color_seek = 2131558586;
	public static final int user_custom_app_icon_color_seek_ll = 2131558585;
	public static final int user_custom_app_icon_show_color = 2131558584;
	public static final int user_custom_app_icon_show_gallery = 2131558583;
	/**
	 * The app name views run name 577, txt 578, txt_edit 579, txt_e 580, txt_ok 581, txt_cancel
	 * 582, again with ok one below cancel.
	 */
	public static final int user_custom_app_name = 2131558577;
	public static final int user_custom_app_name_txt = 2131558578;
	public static final int user_custom_app_name_txt_cancel = 2131558582;
	public static final int user_custom_app_name_txt_e = 2131558580;
	public static final int user_custom_app_name_txt_edit = 2131558579;
	public static final int user_custom_app_name_txt_ok = 2131558581;
	/**
	 * user_custom_back (574) and user_custom_title (575) start the screen's run, which ends with
	 * tip 589, tip_xposed 590, clone_btn 591 and hide_view 592.
	 */
	public static final int user_custom_back = 2131558574;
	public static final int user_custom_clone_btn = 2131558591;
	public static final int user_custom_default_btn = 2131558576;
	public static final int user_custom_hide_view = 2131558592;
	public static final int user_custom_tip = 2131558589;
	public static final int user_custom_tip_xposed = 2131558590;
	public static final int user_custom_title = 2131558575;
	public static final int user_guide_back = 2131558593;
	/**
	 * User guide values interleave questions and answers: q1 594, a1 595, q2 596, a2 597, q3 598,
	 * a3 599, then n1 to n3 at 600 to 602, sq1 603, sa1 604, sq2 605, sa2 606.
	 */
	public static final int user_guide_content_a1 = 2131558595;
	public static final int user_guide_content_a2 = 2131558597;
	public static final int user_guide_content_a3 = 2131558599;
	public static final int user_guide_content_n1 = 2131558600;
	public static final int user_guide_content_n2 = 2131558601;
	public static final int user_guide_content_n3 = 2131558602;
	public static final int user_guide_content_q1 = 2131558594;
	public static final int user_guide_content_q2 = 2131558596;
	public static final int user_guide_content_q3 = 2131558598;
	public static final int user_guide_content_sa1 = 2131558604;
	public static final int user_guide_content_sa2 = 2131558606;
	public static final int user_guide_content_sq1 = 2131558603;
	public static final int user_guide_content_sq2 = 2131558605;
	/**
	 * withText, at 2131558443, closes its group and sits one below action_bar_title at 2131558444.
	 */
	public static final int withText = 2131558443;
	public static final int wrap_content = 2131558421;
}
