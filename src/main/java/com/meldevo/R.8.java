package com.meldevo;

public final class R {

    public static final class id {
        public static final int xuanzhuan=0x7f06040b;

        public static final int usdl_tv_cancel=0x7f0603dc;
        public static final int usdl_tv_confirm=0x7f0603dd;
        public static final int usdl_tv_content=0x7f0603fa;
        public static final int userinfo_root=0x7f060588;
        public static final int uf_tv_company_hint=0x7f060589;
        public static final int uf_ll_gallery=0x7f06058a;
        public static final int uf_ll_userinfo=0x7f06058b;
        public static final int uf_ci_usericon=0x7f06058c;
        public static final int user_name=0x7f06058d;
        public static final int user_company_ll=0x7f060590;
        public static final int user_company_name=0x7f060591;
        public static final int user_company_icon=0x7f060592;
        public static final int uf_ll_percent=0x7f060593;
        public static final int uf_ll_producetags=0x7f060594;
        public static final int year=0x7f060572;
        public static final int uf_ll_tags=0x7f06030b;
        public static final int uf_ll_tags_arrow=0x7f060595;
        public static final int uf_ll_tasks=0x7f060596;
        public static final int uf_iv_wolaiqiandao=0x7f060597;
        public static final int uf_ll_mydynamic=0x7f060598;
        public static final int uf_tv_dynamicNum=0x7f060599;
        public static final int uf_ll_mygroup=0x7f06059a;
        public static final int uf_tv_groupNum=0x7f06059b;
        public static final int uf_ll_myactivities=0x7f06059c;
        public static final int uf_tv_activitiesNum=0x7f06059d;
        public static final int uf_ll_mygift=0x7f06059e;
        public static final int uf_tv_giftNum=0x7f06059f;
        public static final int uf_ll_accountbind=0x7f0605a0;
        public static final int uf_iv_phoneBind=0x7f0605a1;
        public static final int uf_iv_sinaBind=0x7f0605a2;
        public static final int uf_iv_weixinBind=0x7f0605a3;
        public static final int uf_iv_qqBind=0x7f0605a4;
        public static final int uf_ll_membership_fee=0x7f0605a5;
        public static final int uf_ll_setup=0x7f0605a6;
        public static final int unit_name=0x7f06054c;

        public static final int uead_tv_title=0x7f060366;
        public static final int uead_tv_time=0x7f060367;
        public static final int uead_tv_purpose=0x7f060369;
        public static final int uead_tv_comment=0x7f06036c;
        public static final int uead_tv_mancount=0x7f06036a;
        public static final int uead_tv_womancount=0x7f06036b;
        public static final int uead_tv_join=0x7f06036d;
        public static final int ugad_image=0x7f060374;
        public static final int ugad_tv_title=0x7f060375;
        public static final int ugad_iv_company=0x7f060376;
        public static final int ugad_tv_mancount=0x7f060377;
        public static final int ugad_tv_womancount=0x7f060378;
        public static final int ugad_tv_deadtime=0x7f060379;
        public static final int upad_image=0x7f06037a;
        public static final int upad_tv_event=0x7f06037b;
        public static final int upad_tv_point=0x7f06037c;
        public static final int upad_tv_time=0x7f06037d;
        public static final int up_tv_mypoint=0x7f060352;
        public static final int up_tv_getpoint=0x7f060353;
        public static final int up_lv_pointdetial=0x7f060354;
        public static final int us_tb_showCompany=0x7f06033e;
        public static final int us_tb_isNotDisturb=0x7f06033f;
        public static final int us_tb_private_msg=0x7f060340;
        public static final int us_tb_company_admin=0x7f060341;
        public static final int us_tb_poke=0x7f060342;
        public static final int us_tb_group_msg=0x7f060343;
        public static final int us_tb_system_msg=0x7f060344;
        public static final int us_ll_black_list=0x7f060345;
        public static final int us_ll_psw_change=0x7f060346;
        public static final int us_ll_softcache=0x7f060347;
        public static final int us_tv_softcache=0x7f060348;
        public static final int us_ll_piccache=0x7f060349;
        public static final int us_tv_piccache=0x7f06034a;
        public static final int us_ll_about_zhangyuan=0x7f06034b;
        public static final int us_ll_feedback=0x7f06034c;
        public static final int us_ll_assess=0x7f06034d;
        public static final int us_tv_shutup=0x7f06034e;
        public static final int us_tv_quit=0x7f06034f;
        public static final int xiaoyuan_delete_all=0x7f06035a;

        public static final int update_lv_content=0x7f06021e;
        public static final int update_nothing_iv=0x7f06021c;
        public static final int update_nothing_tv2=0x7f06021d;
        public static final int update_nothing_tv1=0x7f060350;
        public static final int update_nothing_tv3=0x7f060351;
        public static final int update_rl_nothing=0x7f06021b;
        public static final int update_root=0x7f060496;
        public static final int update_content=0x7f060497;
        public static final int update_gallery=0x7f060498;
        public static final int update_time=0x7f060499;
        public static final int update_del=0x7f06049a;
        public static final int update_ll_comment=0x7f06049b;
        public static final int update_comment_num=0x7f06049c;
        public static final int update_ll_zan=0x7f06049d;
        public static final int update_zan_num=0x7f06049e;
        public static final int unread_msg_number=0x7f060064;

        public static final int unit_mi_iv_degree=0x7f06024f;
        public static final int unit_mi_tv_degree=0x7f060250;
        public static final int unit_mi_tv_petname=0x7f060251;
        public static final int unit_mi_tv_username=0x7f060252;
        public static final int unit_mi_tv_birthday=0x7f060253;
        public static final int unit_mi_tv_department=0x7f060255;
        public static final int unit_mi_tv_sex=0x7f060254;
        public static final int unit_mi_tv_cancel=0x7f060256;
        public static final int unit_mi_tv_message=0x7f060257;

        public static final int wheelView1=0x7f0603be;
        public static final int wheelView2=0x7f0603bf;
        public static final int wheelView3=0x7f0603c0;
        public static final int user_sidebar=0x7f060056;
        public static final int user_list=0x7f060055;
        public static final int view_pager=0x7f060437;
        public static final int voice=0x7f060540;
        public static final int xlistview_footer_progressbar=0x7f0605b0;
        public static final int xlistview_footer_hint_textview=0x7f0605b1;
        public static final int xlistview_footer_content=0x7f0605af;
        public static final int xlistview_header_hint_textview=0x7f0605b4;
        public static final int xlistview_header_progressbar=0x7f0605b7;
        public static final int xlistview_header_time=0x7f0605b5;
        public static final int xlistview_header_arrow=0x7f0605b6;
        public static final int xlistview_header_content=0x7f0605b2;
        public static final int xlistview_header_text=0x7f0605b3;

        public static final int vfv_indicator=0x7f0605a8;

        public static final int viewpager=0x7f060274;
        public static final int vfv_paged_view=0x7f0605a7;

        public static final int vPager=0x7f0600b2;
        public static final int vertical=0x7f06001f;
        public static final int view=0x7f0600e5;
        public static final int viewEnd=0x7f060037;
        public static final int viewStart=0x7f060036;
        public static final int visible=0x7f06001a;
        public static final int won_include_title=0x7f0605a9;
        public static final int won_iv_image=0x7f0605aa;
        public static final int won_iv_shuoming=0x7f0605ab;
        public static final int won_pg_wait=0x7f0605ac;
        public static final int wv1=0x7f06009d;
        public static final int xhdpi=0x7f060006;
        public static final int yes=0x7f060038;
    }

    public static final class layout {

        public static final int userinfo_frag=0x7f030116;

        public static final int user_register_company=0x7f030115;
        public static final int upload_picture_popwindow=0x7f030113;
        public static final int upload_picture_popwindow_addicon=0x7f030114;

        public static final int item_likeme_melike_list=0x7f0300ca;
        public static final int item_invitation=0x7f0300c8;
        public static final int item_blacklist=0x7f0300ba;
        public static final int item_my_update=0x7f0300d3;

        public static final int item_my_group=0x7f0300d2;
        public static final int item_lotluck_update=0x7f0300cc;
        public static final int item_listview_endadd=0x7f0300cb;
        public static final int item_group_news=0x7f0300c5;

        public static final int item_group=0x7f0300c4;
        public static final int item_gift_list=0x7f0300c2;

        public static final int item_gather=0x7f0300c1;
        public static final int item_fujin=0x7f0300c0;

        public static final int item_country=0x7f0300be;
        public static final int item_circles_comment=0x7f0300bd;
        public static final int item_choose_unit=0x7f0300bc;
        public static final int item_choose_group=0x7f0300bb;

        public static final int item_actyinfo=0x7f0300b9;

        public static final int item_active=0x7f0300b8;
        public static final int image_indicator_layout=0x7f0300b4;

        public static final int acty_write_active=0x7f03005a;
        public static final int acty_userinfo_point=0x7f030059;
        public static final int acty_user_update=0x7f030058;
        public static final int acty_user_setup=0x7f030057;
        public static final int acty_user_group=0x7f030056;
        public static final int acty_user_gift=0x7f030055;
        public static final int acty_user_feedback=0x7f030054;
        public static final int acty_user_event=0x7f030053;
        public static final int acty_user_date=0x7f030052;
        public static final int acty_user_choose_company=0x7f030051;
        public static final int acty_user_blacklist=0x7f030050;
        public static final int acty_user_acountbind=0x7f03004f;
        public static final int acty_unit_member=0x7f03004e;

        public static final int acty_unit_event=0x7f03004d;
        public static final int acty_unit=0x7f03004c;
        public static final int acty_shutup_account_confirm=0x7f030048;
        public static final int acty_shutup_account=0x7f030047;
        public static final int acty_report_user_info=0x7f030042;
        public static final int acty_report=0x7f030041;
        public static final int acty_register_unit=0x7f030040;
        public static final int acty_register=0x7f03003f;
        public static final int acty_protocol=0x7f03003e;

        public static final int acty_phonenum_bind=0x7f03003a;
        public static final int acty_phonenum_ensure=0x7f03003b;
        public static final int acty_modify_psw=0x7f030037;
        public static final int acty_me_like=0x7f030036;
        public static final int acty_logo=0x7f03002b;
        public static final int acty_join_groups=0x7f030028;
        public static final int acty_introduction=0x7f030027;
        public static final int acty_image_grid=0x7f030026;
        public static final int acty_image_bucket=0x7f030025;
        public static final int acty_id_confirm=0x7f030024;

        public static final int acty_group_news_detail=0x7f030022;
        public static final int acty_gift=0x7f030021;
        public static final int acty_friendship=0x7f030020;

        public static final int acty_forget_password=0x7f03001f;
        public static final int acty_evalute_thank=0x7f03001e;
        public static final int acty_lotluck_user_update=0x7f030033;
        public static final int acty_lotluck_user_group=0x7f030032;
        public static final int acty_lotluck_system_gift=0x7f030030;
        public static final int acty_lotluck_person=0x7f03002f;
        public static final int acty_lotluck_more_tag=0x7f03002e;
        public static final int acty_lotluck_more_person=0x7f03002d;

        public static final int acty_evalute_acty=0x7f03001d;
        public static final int acty_develop_setting=0x7f03001a;
        public static final int acty_daily_task=0x7f030019;
        public static final int acty_company_confirm=0x7f030018;
        public static final int acty_company=0x7f030017;
        public static final int acty_choose_company=0x7f030013;
        public static final int acty_change_edit=0x7f03000f;
        public static final int acty_search_company_and_personal=0x7f030043;
        public static final int acty_sign_calendar=0x7f030049;
        public static final int acty_search_group=0x7f030044;
        public static final int acty_sign_card=0x7f03004a;
        public static final int acty_show_big_image=0x7f030046;
        public static final int acty_much_people_send_info=0x7f030038;
        public static final int acty_look=0x7f03002c;
        public static final int acty_lotluck_wanted=0x7f030034;
        public static final int acty_lotluck_wanted_detail=0x7f030035;

        public static final int aty_checkmessage=0x7f030063;
        public static final int activity_group_pick_contacts=0x7f030003;
        public static final int acty_choose_unit_test=0x7f030015;
        public static final int acty_xiaoyuan=0x7f03005b;

        public static final int a_menu_frame=0x7f030001;
        public static final int a_content_frame=0x7f030000;
        public static final int item_sign_card2=0x7f0300da;
        public static final int item_sign_card1=0x7f0300d9;

        public static final int acty_sign_selfinfo=0x7f03004b;

        public static final int acty_chatroom=0x7f030012;
        public static final int dlg_notice_chatroom=0x7f030080;
        public static final int delete_all_message=0x7f030077;
        public static final int chat_multselects_popwindows=0x7f030066;
        public static final int fragment_gathering=0x7f03008d;
        public static final int dlg_phonebind_warnning=0x7f030081;
        public static final int chat_upload_dowith_pic=0x7f030068;
        public static final int expression_gridview=0x7f030086;
        public static final int popup_face=0x7f0300f1;
        public static final int dlg_custom_listview=0x7f03007c;
        public static final int timepicker=0x7f030110;

        public static final int choose_three=0x7f03006c;

        public static final int number_picker=0x7f0300e7;
        public static final int date_dialog=0x7f030076;
        public static final int acty_active_detail=0x7f030009;
        public static final int join_group_item=0x7f0300df;

        public static final int titlebar=0x7f030112;

        public static final int item_person_lotluck=0x7f0300d4;

        public static final int lotluck_userinfo=0x7f0300e3;
        public static final int lotluck_frag=0x7f0300e2;
        public static final int slidingmenurow=0x7f03010f;
        public static final int slidingmenumainlist=0x7f03010e;
        public static final int slidingmenumain=0x7f03010d;
        public static final int skyblue_share_platform_list_item=0x7f03010c;
        public static final int skyblue_share_platform_list=0x7f03010b;
        public static final int skyblue_share_actionbar=0x7f03010a;
        public static final int skyblue_editpage_inc_image_layout=0x7f030109;
        public static final int skyblue_editpage_at_layout=0x7f030108;
        public static final int skyblue_editpage=0x7f030107;
        public static final int share_sina=0x7f030106;
        public static final int gd_text_item_view=0x7f0300af;
        public static final int gd_thumbnail_item_view=0x7f0300b0;
        public static final int gd_tab_indicator=0x7f0300ae;
        public static final int gd_tab_content=0x7f0300ad;
        public static final int gd_subtitle_item_view=0x7f0300ac;
        public static final int gd_subtext_item_view=0x7f0300ab;
        public static final int gd_separator_item_view=0x7f0300aa;
        public static final int gd_segment=0x7f0300a9;
        public static final int gd_quick_action_grid_item=0x7f0300a6;
        public static final int gd_quick_action_grid=0x7f0300a5;
        public static final int gd_quick_action_bar_item=0x7f0300a4;
        public static final int gd_quick_action_verticalbar_item=0x7f0300a8;
        public static final int gd_quick_action_vertical_bar=0x7f0300a7;
        public static final int gd_quick_action_bar=0x7f0300a3;
        public static final int gd_progress_item_view=0x7f0300a2;
        public static final int gd_list_content_normal=0x7f0300a0;
        public static final int gd_list_content_empty=0x7f03009f;
        public static final int gd_list_content_dashboard=0x7f03009e;
        public static final int gd_long_text_item_view=0x7f0300a1;
        public static final int gd_expandable_list_content_normal=0x7f03009d;
        public static final int gd_expandable_list_content_empty=0x7f03009c;
        public static final int gd_expandable_list_content_dashboard=0x7f03009b;
        public static final int gd_drawable_item_view=0x7f03009a;
        public static final int gd_description_item_view=0x7f030099;
        public static final int gd_content_normal=0x7f030098;
        public static final int gd_content_empty=0x7f030097;
        public static final int gd_content_dashboard=0x7f030096;
        public static final int gd_action_bar_normal=0x7f030095;
        public static final int gd_action_bar_item_loader=0x7f030094;
        public static final int gd_action_bar_item_base=0x7f030093;
        public static final int gd_action_bar_empty=0x7f030092;
        public static final int gd_action_bar_dashboard=0x7f030091;
        public static final int fragment_cropimage=0x7f03008c;
        public static final int dlg_moremessage_view=0x7f03007f;

        public static final int grid=0x7f0300b1;
        public static final int atcy_giftlist=0x7f030061;
        public static final int atcy_grouplist=0x7f030062;
        public static final int compress_photo=0x7f030070;

        public static final int context_menu_for_image=0x7f030071;
        public static final int context_menu_for_text=0x7f030073;
        public static final int context_menu_for_video=0x7f030074;

        public static final int context_menu_for_location=0x7f030072;
        public static final int image_grid_fragment=0x7f0300b3;

        public static final int context_menu_for_voice=0x7f030075;
        public static final int dlg_warnning=0x7f030085;
        public static final int view_faceview_page_item=0x7f030119;
        public static final int view_faceview_page=0x7f030118;
        public static final int view_faceview=0x7f030117;

        public static final int progress_dialog=0x7f0300f3;

        public static final int item_usergift=0x7f0300dd;
        public static final int without_net=0x7f03011b;
        public static final int head_group=0x7f0300b2;

        public static final int search_listview_people=0x7f030104;
        public static final int search_listview_cm=0x7f030103;
        public static final int photoalbum_item=0x7f0300e9;
        public static final int photoalbum_gridview_item=0x7f0300e8;

        public static final int include_space_view=0x7f0300b5;
        public static final int row_sent_location=0x7f0300fe;
        public static final int row_received_location=0x7f0300f9;
        public static final int row_received_message=0x7f0300fa;
        public static final int pop_selecte=0x7f0300eb;
        public static final int item_popupwindows=0x7f0300d5;
        public static final int item_preview_picture=0x7f0300d6;
        public static final int footview=0x7f030087;
        public static final int pull_to_refresh_head=0x7f0300f4;

        public static final int dlg_share_action=0x7f030083;
        public static final int chat_operations=0x7f030067;
        public static final int fragment_message=0x7f03008e;
        public static final int chat_input=0x7f030065;

        public static final int birthdatedatepicker=0x7f030064;
        public static final int dialog_sendgift=0x7f03007a;

        public static final int dialog_nicheng_warnning=0x7f030078;
        public static final int item_member=0x7f0300cd;

        public static final int infos_list=0x7f0300b6;

        public static final int activity_group_details=0x7f030002;
        public static final int activity_image_grid=0x7f030004;
        public static final int activity_pager=0x7f030005;
        public static final int activity_photoalbum=0x7f030006;
        public static final int activity_photoalbum_gridview=0x7f030007;
        public static final int acty_about_zy=0x7f030008;
        public static final int acty_activte_more_detail=0x7f03000a;
        public static final int acty_agreement=0x7f03000b;
        public static final int acty_alert_dialog=0x7f03000c;
        public static final int acty_assess=0x7f03000d;
        public static final int acty_baidu_map=0x7f03000e;
        public static final int acty_chat=0x7f030010;
        public static final int acty_chatgroup=0x7f030011;
        public static final int acty_choose_unit=0x7f030014;
        public static final int acty_circles_comment=0x7f030016;
        public static final int acty_edit_userinfo=0x7f03001b;
        public static final int acty_edit_usertag=0x7f03001c;
        public static final int acty_groupchat_list=0x7f030023;
        public static final int acty_like_me=0x7f030029;
        public static final int acty_login=0x7f03002a;
        public static final int acty_lotluck_tag=0x7f030031;
        public static final int acty_my_love=0x7f030039;
        public static final int acty_photo=0x7f03003c;
        public static final int acty_preview_my_picture=0x7f03003d;
        public static final int acty_send_dynamic=0x7f030045;
        public static final int adapter_userdate=0x7f03005c;
        public static final int adapter_userevent=0x7f03005d;
        public static final int adapter_usergift=0x7f03005e;
        public static final int adapter_usergroup=0x7f03005f;
        public static final int adapter_userpoint=0x7f030060;
        public static final int chatroom_people_detail=0x7f030069;
        public static final int chatroom_popwindow=0x7f03006a;
        public static final int chatroom_seeins_popwindow=0x7f03006b;
        public static final int commom_back_btn=0x7f03006d;
        public static final int commom_back_btn_register=0x7f03006e;
        public static final int commom_next_btn_register=0x7f03006f;
        public static final int dialog_progress_waite=0x7f030079;
        public static final int dlg_chatroom_person=0x7f03007b;
        public static final int dlg_download_message=0x7f03007d;
        public static final int dlg_login_otherway=0x7f03007e;
        public static final int dlg_report_view=0x7f030082;
        public static final int dlg_show_message=0x7f030084;
        public static final int frag_group=0x7f030088;
        public static final int frag_myactive=0x7f030089;
        public static final int frag_mycreate=0x7f03008a;
        public static final int frag_waht_happen=0x7f03008b;
        public static final int framge_search_company=0x7f03008f;
        public static final int framge_search_person=0x7f030090;
        public static final int item_about_msg_list=0x7f0300b7;
        public static final int item_first_viewpager=0x7f0300bf;
        public static final int item_gift_new=0x7f0300c3;
        public static final int item_image_bucket=0x7f0300c6;
        public static final int item_image_grid=0x7f0300c7;
        public static final int item_kick_and_report=0x7f0300c9;
        public static final int item_message_gift_list=0x7f0300ce;
        public static final int item_message_list=0x7f0300cf;
        public static final int item_messageinfo=0x7f0300d0;
        public static final int item_messageinfo_item=0x7f0300d1;
        public static final int item_published_grida=0x7f0300d7;
        public static final int item_send_info_select_likeme_melike_list=0x7f0300d8;
        public static final int item_unit_member=0x7f0300db;
        public static final int item_user_gift=0x7f0300dc;
        public static final int item_what_happen=0x7f0300de;
        public static final int list=0x7f0300e0;
        public static final int logout_actionsheet=0x7f0300e1;
        public static final int message_group_gather=0x7f0300e4;
        public static final int mydialog=0x7f0300e5;
        public static final int notification_download=0x7f0300e6;
        public static final int pop_lahei=0x7f0300ea;
        public static final int pop_selecte_group=0x7f0300ec;
        public static final int popmenu=0x7f0300ed;
        public static final int popmenu_add=0x7f0300ee;
        public static final int popmenu_edit=0x7f0300ef;
        public static final int popmenu_item=0x7f0300f0;
        public static final int progress=0x7f0300f2;
        public static final int pull_to_refresh_header=0x7f0300f5;
        public static final int row_contact_with_checkbox=0x7f0300f6;
        public static final int row_expression=0x7f0300f7;
        public static final int row_group=0x7f0300f8;
        public static final int row_received_picture=0x7f0300fb;
        public static final int row_received_voice=0x7f0300fc;
        public static final int row_received_voice_test=0x7f0300fd;
        public static final int row_sent_message=0x7f0300ff;
        public static final int row_sent_picture=0x7f030100;
        public static final int row_sent_voice=0x7f030101;
        public static final int row_sent_voice_test=0x7f030102;
        public static final int shadow=0x7f030105;
        public static final int title=0x7f030111;
        public static final int viewpager_item=0x7f03011a;
        public static final int ww_listview_footer=0x7f03011c;
        public static final int xlistview_footer=0x7f03011d;
        public static final int xlistview_header=0x7f03011e;
    }
}
