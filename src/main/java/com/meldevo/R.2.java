package com.meldevo;

public final class R {
	
	public static final class dimen {
		public static final int actionbar_home_width = 0x7f080012;

		public static final int actionbar_home_width_100 = 0x7f080013;

		public static final int actionbar_home_width_150 = 0x7f080014;

		public static final int actionbar_home_width_160 = 0x7f080015;

		public static final int actionbar_home_width_170 = 0x7f080016;

		public static final int actionbar_home_width_180 = 0x7f080017;

		public static final int actionbar_home_width_190 = 0x7f080018;

		public static final int actionbar_home_width_200 = 0x7f080019;

		public static final int actionbar_home_width_250 = 0x7f08001a;

		public static final int actionbar_home_width_500 = 0x7f08001b;

		public static final int activity_horizontal_margin = 0x7f080043;

		public static final int activity_left_margin = 0x7f080045;

		public static final int activity_right_margin = 0x7f080046;

		public static final int activity_top_margin = 0x7f080048;

		public static final int activity_vertical_margin = 0x7f080044;

		public static final int acty_commen_context = 0x7f080054;

		public static final int acty_explain = 0x7f080053;

		public static final int acty_lable = 0x7f080051;

		public static final int btn_opera = 0x7f080052;

		public static final int calendar_width = 0x7f080055;

		public static final int content_size = 0x7f08004a;

		public static final int dialog_left_margin = 0x7f08000d;

		public static final int gallery_layout_width = 0x7f080056;

		public static final int gallery_layout_width_3 = 0x7f080057;

		public static final int gather_tv_title = 0x7f080058;

		public static final int gd_action_bar_height = 0x7f08000b;

		public static final int gd_arrow_offset = 0x7f08000c;

		public static final int gd_dimen_10 = 0x7f080020;

		public static final int gd_dimen_100 = 0x7f080032;

		public static final int gd_dimen_110 = 0x7f080033;

		public static final int gd_dimen_120 = 0x7f080034;

		public static final int gd_dimen_130 = 0x7f080035;

		public static final int gd_dimen_140 = 0x7f080036;

		public static final int gd_dimen_15 = 0x7f080021;

		public static final int gd_dimen_150 = 0x7f080037;

		public static final int gd_dimen_160 = 0x7f080038;

		public static final int gd_dimen_170 = 0x7f080039;

		public static final int gd_dimen_180 = 0x7f08003a;

		public static final int gd_dimen_190 = 0x7f08003b;

		public static final int gd_dimen_20 = 0x7f080022;

		public static final int gd_dimen_200 = 0x7f08003c;

		public static final int gd_dimen_220 = 0x7f08003d;

		public static final int gd_dimen_25 = 0x7f080023;

		public static final int gd_dimen_250 = 0x7f08003e;

		public static final int gd_dimen_30 = 0x7f080024;

		public static final int gd_dimen_35 = 0x7f080025;

		public static final int gd_dimen_40 = 0x7f080026;

		public static final int gd_dimen_45 = 0x7f080027;

		public static final int gd_dimen_5 = 0x7f08001f;

		public static final int gd_dimen_50 = 0x7f080028;

		public static final int gd_dimen_500 = 0x7f08003f;

		public static final int gd_dimen_55 = 0x7f080029;

		public static final int gd_dimen_60 = 0x7f08002a;

		public static final int gd_dimen_65 = 0x7f08002b;

		public static final int gd_dimen_70 = 0x7f08002c;

		public static final int gd_dimen_75 = 0x7f08002d;

		public static final int gd_dimen_80 = 0x7f08002e;

		public static final int gd_dimen_85 = 0x7f08002f;

		public static final int gd_dimen_90 = 0x7f080030;

		public static final int gd_dimen_95 = 0x7f080031;

		public static final int gd_drawable_height = 0x7f080006;

		public static final int gd_drawable_margin = 0x7f080007;

		public static final int gd_drawable_width = 0x7f080005;

		public static final int gd_item_view_half_height = 0x7f080003;

		public static final int gd_item_view_height = 0x7f080002;

		public static final int gd_item_view_padding_left = 0x7f080004;

		public static final int gd_progress_bar_height = 0x7f080009;

		public static final int gd_progress_bar_margin = 0x7f08000a;

		public static final int gd_progress_bar_width = 0x7f080008;

		public static final int gd_separator_item_view_height = 0x7f080000;

		public static final int gd_separator_item_view_padding_left = 0x7f080001;

		public static final int height_top_bar = 0x7f08005e;

		public static final int image_thumbnail_size = 0x7f080059;

		public static final int image_thumbnail_spacing = 0x7f08005a;

		public static final int item_comment = 0x7f080050;

		public static final int item_content = 0x7f08004f;

		public static final int item_label = 0x7f08004e;

		public static final int item_name_title = 0x7f08004c;

		public static final int item_time = 0x7f080047;

		public static final int item_title = 0x7f08004b;

		public static final int letter_font_text = 0x7f08001e;

		public static final int list_padding = 0x7f08001d;

		public static final int margin_chat_activity = 0x7f08005b;

		public static final int margin_chat_activity_bottom = 0x7f08005c;

		public static final int menu_header_line = 0x7f080010;

		public static final int menu_header_padding_top = 0x7f08000f;

		public static final int menu_icon_side = 0x7f080011;

		public static final int menu_item_padding = 0x7f08000e;

		public static final int shadow_width = 0x7f08001c;

		public static final int size_avatar = 0x7f08005d;

		public static final int timeline_item_img_width = 0x7f080042;

		public static final int timeline_item_img_width_line1 = 0x7f080040;

		public static final int timeline_item_img_width_line2 = 0x7f080041;

		public static final int title_size = 0x7f080049;

		public static final int wheel_text_size = 0x7f08004d;
	}

	public static final class drawable {
		public static final int active_end = 0x7f020000;

		public static final int activity_icon = 0x7f020001;

		public static final int acty_blue_male = 0x7f020002;

		public static final int acty_clock = 0x7f020003;

		public static final int acty_close = 0x7f020004;

		public static final int acty_default = 0x7f020005;

		public static final int acty_download = 0x7f020006;

		public static final int acty_grid = 0x7f020007;

		public static final int acty_group_bg = 0x7f020008;

		public static final int acty_group_company = 0x7f020009;

		public static final int acty_group_iv_people = 0x7f02000a;

		public static final int acty_group_select = 0x7f02000b;

		public static final int acty_group_select_two = 0x7f02000c;

		public static final int acty_group_serch_cancle = 0x7f02000d;

		public static final int acty_head_female = 0x7f02000e;

		public static final int acty_head_male = 0x7f02000f;

		public static final int acty_iv_worktype = 0x7f020010;

		public static final int acty_loveacty_announcement = 0x7f020011;

		public static final int acty_loveacty_notive = 0x7f020012;

		public static final int acty_other_center_bg = 0x7f020013;

		public static final int acty_pointer = 0x7f020014;

		public static final int acty_recommend = 0x7f020015;

		public static final int acty_red_female = 0x7f020016;

		public static final int acty_renzheng = 0x7f020017;

		public static final int acty_report_line = 0x7f020018;

		public static final int acty_search_failed = 0x7f020019;

		public static final int acty_search_group_bg = 0x7f02001a;

		public static final int acty_send_dynamic = 0x7f02001b;

		public static final int acty_share = 0x7f02001c;

		public static final int acty_share_white = 0x7f02001d;

		public static final int acty_show = 0x7f02001e;

		public static final int acty_thanks = 0x7f02001f;

		public static final int acty_to_download = 0x7f020020;

		public static final int add_pic = 0x7f020021;

		public static final int add_update = 0x7f020022;

		public static final int age = 0x7f020023;

		public static final int age_person = 0x7f020024;

		public static final int agree_get_out = 0x7f020025;

		public static final int agree_get_press = 0x7f020026;

		public static final int album_icon = 0x7f020027;

		public static final int all = 0x7f020028;

		public static final int amazing = 0x7f020029;

		public static final int androidregister = 0x7f02002a;

		public static final int app_pref_bg = 0x7f02002b;

		public static final int appitem_del_btn = 0x7f02002c;

		public static final int appitem_del_btn_normal = 0x7f02002d;

		public static final int appitem_del_btn_pressed = 0x7f02002e;

		public static final int arrow = 0x7f02002f;

		public static final int arrow_down = 0x7f020030;

		public static final int arrow_down_black = 0x7f020031;

		public static final int arrow_left = 0x7f020032;

		public static final int arrow_right = 0x7f020033;

		public static final int auth_follow_cb_chd = 0x7f020034;

		public static final int auth_follow_cb_unc = 0x7f020035;

		public static final int auth_title_back = 0x7f020036;

		public static final int backblack = 0x7f020037;

		public static final int backblacknext = 0x7f020038;

		public static final int background1 = 0x7f020039;

		public static final int background2 = 0x7f02003a;

		public static final int bg_btn = 0x7f02003b;

		public static final int bg_content = 0x7f02003c;

		public static final int bg_delwords = 0x7f02003d;

		public static final int bg_delwords_nor = 0x7f02003e;

		public static final int bg_delwords_sel = 0x7f02003f;

		public static final int bg_edittext_focused = 0x7f020040;

		public static final int bg_edittext_normal = 0x7f020041;

		public static final int bg_title = 0x7f020042;

		public static final int bg_transparent = 0x7f020043;

		public static final int bgd_red_yuan = 0x7f020044;

		public static final int bgd_relatly_line = 0x7f020045;

		public static final int bgd_write_yuan = 0x7f020046;

		public static final int black_funnel = 0x7f020047;

		public static final int blue_point = 0x7f020048;

		public static final int bookcity_bottom_selected = 0x7f020049;

		public static final int bookcity_bottom_unselected = 0x7f02004a;

		public static final int bottom_bar = 0x7f02004b;

		public static final int bt_add_pic = 0x7f02004c;

		public static final int bt_nobgd = 0x7f02004d;

		public static final int bt_queding = 0x7f02004e;

		public static final int bt_quxiao = 0x7f02004f;

		public static final int bt_shanchu = 0x7f020050;

		public static final int btn_back_nor = 0x7f020051;

		public static final int btn_blue_normal_shape = 0x7f020052;

		public static final int btn_blue_pressed_shape = 0x7f020053;

		public static final int btn_blue_selector = 0x7f020054;

		public static final int btn_cancel_bj = 0x7f020055;

		public static final int btn_cancel_normal_shape = 0x7f020056;

		public static final int btn_cancel_pressed_shape = 0x7f020057;

		public static final int btn_gray_normal_shape = 0x7f020058;

		public static final int btn_gray_pressed_shape = 0x7f020059;

		public static final int btn_gray_selector = 0x7f02005a;

		public static final int btn_logout_normal_shape = 0x7f02005b;

		public static final int btn_logout_pressed_shape = 0x7f02005c;

		public static final int btn_style_alert_dialog_background = 0x7f02005d;

		public static final int btn_style_alert_dialog_special = 0x7f02005e;

		public static final int button = 0x7f02005f;

		public static final int buttonstyle = 0x7f020060;

		public static final int camera = 0x7f020061;

		public static final int car = 0x7f020062;

		public static final int cb_normal = 0x7f020063;

		public static final int cb_on = 0x7f020064;

		public static final int center_frameabove = 0x7f020065;

		public static final int center_framemiddle = 0x7f020066;

		public static final int chat_et_bg = 0x7f020067;

		public static final int chat_history_icon_delete = 0x7f020068;

		public static final int chat_history_icon_left = 0x7f020069;

		public static final int chat_history_icon_left_1_press = 0x7f02006a;

		public static final int chat_history_icon_left_press = 0x7f02006b;

		public static final int chat_history_icon_right = 0x7f02006c;

		public static final int chat_history_icon_right_1_press = 0x7f02006d;

		public static final int chat_history_icon_right_press = 0x7f02006e;

		public static final int chat_more = 0x7f02006f;

		public static final int chat_selector_sc = 0x7f020070;

		public static final int chat_send_btn_selector = 0x7f020071;

		public static final int chat_voice_call_pressed = 0x7f020072;

		public static final int chatfrom = 0x7f020073;

		public static final int chatfrom_bg = 0x7f020074;

		public static final int chatfrom_bg_focused = 0x7f020075;

		public static final int chatfrom_bg_normal = 0x7f020076;

		public static final int chatfrom_voice_playing = 0x7f020077;

		public static final int chatfrom_voice_playing_f1 = 0x7f020078;

		public static final int chatfrom_voice_playing_f2 = 0x7f020079;

		public static final int chatfrom_voice_playing_f3 = 0x7f02007a;

		public static final int chatting_biaoqing_btn_enable = 0x7f02007b;

		public static final int chatting_biaoqing_btn_normal = 0x7f02007c;

		public static final int chatto = 0x7f02007d;

		public static final int chatto_bg = 0x7f02007e;

		public static final int chatto_bg_focused = 0x7f02007f;

		public static final int chatto_bg_normal = 0x7f020080;

		public static final int chatto_voice_playing = 0x7f020081;

		public static final int chatto_voice_playing_f1 = 0x7f020082;

		public static final int chatto_voice_playing_f2 = 0x7f020083;

		public static final int chatto_voice_playing_f3 = 0x7f020084;

		public static final int check = 0x7f020085;

		public static final int checkbox_bg_gray_selector = 0x7f020086;

		public static final int checkbox_bg_selector = 0x7f020087;

		public static final int checkbox_selector = 0x7f020088;

		public static final int checked = 0x7f020089;

		public static final int choosecolor = 0x7f02008a;

		public static final int chuo_yi_xia = 0x7f02008b;

		public static final int circle_black = 0x7f02008c;

		public static final int circle_gray = 0x7f02008d;

		public static final int circle_gray_lotluck = 0x7f02008e;

		public static final int circle_gray_lotluck2 = 0x7f02008f;

		public static final int circle_gray_lotluck3 = 0x7f020090;

		public static final int circle_gray_lotluck_usericon = 0x7f020091;

		public static final int circle_list_middle = 0x7f020092;

		public static final int circle_list_middle_f = 0x7f020093;

		public static final int circle_list_middle_n = 0x7f020094;

		public static final int circle_list_middle_s = 0x7f020095;

		public static final int circle_red = 0x7f020096;

		public static final int circle_red_event = 0x7f020097;

		public static final int circle_red_task = 0x7f020098;

		public static final int circle_white = 0x7f020099;

		public static final int circle_white_32dp = 0x7f02009a;

		public static final int circle_white_event = 0x7f02009b;

		public static final int circlecheckbox = 0x7f02009c;

		public static final int circles_top = 0x7f02009d;

		public static final int classic_platform_corners_bg = 0x7f02009e;

		public static final int clock_time = 0x7f02009f;

		public static final int close_account = 0x7f0200a0;

		public static final int close_normal = 0x7f0200a1;

		public static final int close_press = 0x7f0200a2;

		public static final int close_selector = 0x7f0200a3;

		public static final int color_progress = 0x7f0200a4;

		public static final int color_recharge_selector = 0x7f0200a5;

		public static final int comment = 0x7f0200a6;

		public static final int common_divider_black_line = 0x7f0200a7;

		public static final int common_divider_line = 0x7f0200a8;

		public static final int common_gray_bg = 0x7f0200a9;

		public static final int common_tab_bg = 0x7f0200aa;

		public static final int common_white_bg = 0x7f0200ab;

		public static final int context_menu_item_bg = 0x7f0200ac;

		public static final int crop_img_background = 0x7f0200ad;

		public static final int crop_rotate_img = 0x7f0200ae;

		public static final int crop_save_img = 0x7f0200af;

		public static final int crowd = 0x7f0200b0;

		public static final int cyx_black = 0x7f0200b1;

		public static final int cyx_red = 0x7f0200b2;

		public static final int daily_task = 0x7f0200b3;

		public static final int dark_blue_btn = 0x7f0200b4;

		public static final int dark_blue_btn_f = 0x7f0200b5;

		public static final int dark_blue_btn_n = 0x7f0200b6;

		public static final int dark_green_btn = 0x7f0200b7;

		public static final int dark_green_btn_f = 0x7f0200b8;

		public static final int dark_green_btn_n = 0x7f0200b9;

		public static final int date_icon = 0x7f0200ba;

		public static final int default_avatar = 0x7f0200bb;

		public static final int default_image = 0x7f0200bc;

		public static final int defaultshadow = 0x7f0200bd;

		public static final int del_pic = 0x7f0200be;

		public static final int delete2 = 0x7f0200bf;

		public static final int delete_expression = 0x7f0200c0;

		public static final int delete_icon = 0x7f0200c1;

		public static final int dialog_bg = 0x7f0200c2;

		public static final int dialog_bg_all = 0x7f0200c3;

		public static final int dialog_btn_left_press = 0x7f0200c4;

		public static final int dialog_btn_right_press = 0x7f0200c5;

		public static final int dialog_btn_single_press = 0x7f0200c6;

		public static final int dialog_root_bg = 0x7f0200c7;

		public static final int dislike = 0x7f0200c8;

		public static final int dot = 0x7f0200c9;

		public static final int dot_focus = 0x7f0200ca;

		public static final int dot_normal = 0x7f0200cb;

		public static final int dt = 0x7f0200cc;

		public static final int dw = 0x7f0200cd;

		public static final int dw_confirm = 0x7f0200ce;

		public static final int dwbq = 0x7f0200cf;

		public static final int editor = 0x7f0200d0;

		public static final int edittext_back = 0x7f0200d1;

		public static final int edittext_bg = 0x7f0200d2;

		public static final int ee_1 = 0x7f0200d3;

		public static final int ee_10 = 0x7f0200d4;

		public static final int ee_11 = 0x7f0200d5;

		public static final int ee_12 = 0x7f0200d6;

		public static final int ee_13 = 0x7f0200d7;

		public static final int ee_14 = 0x7f0200d8;

		public static final int ee_15 = 0x7f0200d9;

		public static final int ee_16 = 0x7f0200da;

		public static final int ee_17 = 0x7f0200db;

		public static final int ee_18 = 0x7f0200dc;

		public static final int ee_19 = 0x7f0200dd;

		public static final int ee_2 = 0x7f0200de;

		public static final int ee_20 = 0x7f0200df;

		public static final int ee_21 = 0x7f0200e0;

		public static final int ee_22 = 0x7f0200e1;

		public static final int ee_23 = 0x7f0200e2;

		public static final int ee_24 = 0x7f0200e3;

		public static final int ee_25 = 0x7f0200e4;

		public static final int ee_26 = 0x7f0200e5;

		public static final int ee_27 = 0x7f0200e6;

		public static final int ee_28 = 0x7f0200e7;

		public static final int ee_29 = 0x7f0200e8;

		public static final int ee_3 = 0x7f0200e9;

		public static final int ee_30 = 0x7f0200ea;

		public static final int ee_31 = 0x7f0200eb;

		public static final int ee_32 = 0x7f0200ec;

		public static final int ee_33 = 0x7f0200ed;

		public static final int ee_34 = 0x7f0200ee;

		public static final int ee_35 = 0x7f0200ef;

		public static final int ee_4 = 0x7f0200f0;

		public static final int ee_5 = 0x7f0200f1;

		public static final int ee_6 = 0x7f0200f2;

		public static final int ee_7 = 0x7f0200f3;

		public static final int ee_8 = 0x7f0200f4;

		public static final int ee_9 = 0x7f0200f5;

		public static final int emotion_del_normal = 0x7f0200f6;

		public static final int empty_photo = 0x7f0200f7;

		public static final int evalute_nostar = 0x7f0200f8;

		public static final int evalute_star = 0x7f0200f9;

		public static final int evalute_success = 0x7f0200fa;

		public static final int f000 = 0x7f0200fb;

		public static final int f001 = 0x7f0200fc;

		public static final int f002 = 0x7f0200fd;

		public static final int f003 = 0x7f0200fe;

		public static final int f004 = 0x7f0200ff;

		public static final int f005 = 0x7f020100;

		public static final int f006 = 0x7f020101;

		public static final int f007 = 0x7f020102;

		public static final int f008 = 0x7f020103;

		public static final int f009 = 0x7f020104;

		public static final int f010 = 0x7f020105;

		public static final int f011 = 0x7f020106;

		public static final int f012 = 0x7f020107;

		public static final int f013 = 0x7f020108;

		public static final int f014 = 0x7f020109;

		public static final int f015 = 0x7f02010a;

		public static final int f016 = 0x7f02010b;

		public static final int f017 = 0x7f02010c;

		public static final int f018 = 0x7f02010d;

		public static final int f019 = 0x7f02010e;

		public static final int f020 = 0x7f02010f;

		public static final int f021 = 0x7f020110;

		public static final int f022 = 0x7f020111;

		public static final int f023 = 0x7f020112;

		public static final int f024 = 0x7f020113;

		public static final int f025 = 0x7f020114;

		public static final int f026 = 0x7f020115;

		public static final int f027 = 0x7f020116;

		public static final int f028 = 0x7f020117;

		public static final int f029 = 0x7f020118;

		public static final int f030 = 0x7f020119;

		public static final int f031 = 0x7f02011a;

		public static final int f032 = 0x7f02011b;

		public static final int f033 = 0x7f02011c;

		public static final int f034 = 0x7f02011d;

		public static final int f035 = 0x7f02011e;

		public static final int f036 = 0x7f02011f;

		public static final int f037 = 0x7f020120;

		public static final int f038 = 0x7f020121;

		public static final int f039 = 0x7f020122;

		public static final int f040 = 0x7f020123;

		public static final int f041 = 0x7f020124;

		public static final int f042 = 0x7f020125;

		public static final int f043 = 0x7f020126;

		public static final int f044 = 0x7f020127;

		public static final int f045 = 0x7f020128;

		public static final int f046 = 0x7f020129;

		public static final int f047 = 0x7f02012a;

		public static final int f048 = 0x7f02012b;

		public static final int f049 = 0x7f02012c;

		public static final int f050 = 0x7f02012d;

		public static final int f051 = 0x7f02012e;

		public static final int f052 = 0x7f02012f;

		public static final int f053 = 0x7f020130;

		public static final int f054 = 0x7f020131;

		public static final int f055 = 0x7f020132;

		public static final int f056 = 0x7f020133;

		public static final int f057 = 0x7f020134;

		public static final int f058 = 0x7f020135;

		public static final int f059 = 0x7f020136;

		public static final int f060 = 0x7f020137;

		public static final int f061 = 0x7f020138;

		public static final int f062 = 0x7f020139;

		public static final int f063 = 0x7f02013a;

		public static final int f064 = 0x7f02013b;

		public static final int f065 = 0x7f02013c;

		public static final int f066 = 0x7f02013d;

		public static final int f067 = 0x7f02013e;

		public static final int f068 = 0x7f02013f;

		public static final int f069 = 0x7f020140;

		public static final int f070 = 0x7f020141;

		public static final int f071 = 0x7f020142;

		public static final int f072 = 0x7f020143;

		public static final int f073 = 0x7f020144;

		public static final int f074 = 0x7f020145;

		public static final int f075 = 0x7f020146;

		public static final int f076 = 0x7f020147;

		public static final int f077 = 0x7f020148;

		public static final int f078 = 0x7f020149;

		public static final int f079 = 0x7f02014a;

		public static final int f080 = 0x7f02014b;

		public static final int f081 = 0x7f02014c;

		public static final int f082 = 0x7f02014d;

		public static final int f083 = 0x7f02014e;

		public static final int f084 = 0x7f02014f;

		public static final int f085 = 0x7f020150;

		public static final int f086 = 0x7f020151;

		public static final int f087 = 0x7f020152;

		public static final int f088 = 0x7f020153;

		public static final int f089 = 0x7f020154;

		public static final int f090 = 0x7f020155;

		public static final int f091 = 0x7f020156;

		public static final int f092 = 0x7f020157;

		public static final int f093 = 0x7f020158;

		public static final int f094 = 0x7f020159;

		public static final int f095 = 0x7f02015a;

		public static final int f096 = 0x7f02015b;

		public static final int f097 = 0x7f02015c;

		public static final int f098 = 0x7f02015d;

		public static final int f099 = 0x7f02015e;

		public static final int f100 = 0x7f02015f;

		public static final int f101 = 0x7f020160;

		public static final int f102 = 0x7f020161;

		public static final int f103 = 0x7f020162;

		public static final int f104 = 0x7f020163;
	}
}
