package com.meldevo;

public final class R {
	
	public static final class anim {
		/**
		 * 动画左进
		 */
		public static final int anim_left_in = 0x7f040002;
		/** 动画左出 */
		public static final int anim_left_out = 0x7f040003;
		public static final int anim_down_in = 0x7f040000;
		public static final int anim_down_out = 0x7f040001;
		
		public static final int anim_right_in = 0x7f040004;

		public static final int anim_right_out = 0x7f040005;
		
		public static final int anim_top_in = 0x7f040006;

		public static final int anim_top_out = 0x7f040007;
		
		/** 渐变进入 */
		public static final int fade_in = 0x7f040008;
		/** 渐变进入 */
		public static final int fade_ins = 0x7f040009;
		public static final int fade_middle_in = 0x7f04000a;
		public static final int fade_middle_out = 0x7f04000b;
		/** 渐变消失 */
		public static final int fade_out = 0x7f04000c;
		public static final int gd_grow_from_bottom = 0x7f04000d;
		public static final int gd_grow_from_bottomleft_to_topright = 0x7f04000e;
		public static final int gd_grow_from_bottomright_to_topleft = 0x7f04000f;
		public static final int gd_grow_from_top = 0x7f040010;
		public static final int gd_grow_from_topleft_to_bottomright = 0x7f040011;
		public static final int gd_grow_from_topright_to_bottomleft = 0x7f040012;
		public static final int gd_rack = 0x7f040013;
		public static final int gd_shrink_from_bottom = 0x7f040014;
		public static final int gd_shrink_from_bottomleft_to_topright = 0x7f040015;
		public static final int gd_shrink_from_bottomright_to_topleft = 0x7f040016;
		public static final int gd_shrink_from_top = 0x7f040017;
		public static final int gd_shrink_from_topleft_to_bottomright = 0x7f040018;
		public static final int gd_shrink_from_topright_to_bottomleft = 0x7f040019;
		public static final int gd_vertical_rack = 0x7f04001a;
		public static final int hold = 0x7f04001b;
		public static final int i_slide_in_left = 0x7f04001c;
		public static final int i_slide_in_right = 0x7f04001d;
		public static final int i_slide_out_left = 0x7f04001e;
		public static final int i_slide_out_right = 0x7f04001f;
		public static final int loading = 0x7f040020;
		public static final int push_bottom_in = 0x7f040021;
		public static final int push_bottom_in_2 = 0x7f040022;
		public static final int push_bottom_out = 0x7f040023;
		public static final int push_up_out = 0x7f040024;
		/** 比例进入 */
		public static final int scaled_in = 0x7f040025;
		public static final int scaled_out = 0x7f040026;
		public static final int slide_in_from_left = 0x7f040027;
		public static final int slide_in_left = 0x7f040028;
		/** 滑进 */
		public static final int slide_in_right = 0x7f040029;
		/** 滑出 */
		public static final int slide_out_to_right = 0x7f04002a;
		public static final int voice_from_icon = 0x7f04002b;
		public static final int voice_to_icon = 0x7f04002c;
	}
	
	public static final class attr {
		public static final int aboveTouchMode = 0x7f010078;
		public static final int absListViewStyle = 0x7f010081;
		public static final int accessibilityFocusable = 0x7f0100c9;
		public static final int activeColor = 0x7f010061;
		public static final int activeDot = 0x7f01005b;
		public static final int activeType = 0x7f010067;
		public static final int addStatesFromChildren = 0x7f0100d1;
		public static final int alpha = 0x7f0100b9;
		public static final int alwaysDrawnWithCache = 0x7f0100d0;
		public static final int animateLayoutChanges = 0x7f0100ca;
		public static final int animationCache = 0x7f0100ce;
		public static final int behindFadeDegree = 0x7f01007d;
		public static final int behindFadeEnabled = 0x7f01007c;
		public static final int behindOffset = 0x7f010075;
		public static final int behindScrollScale = 0x7f010077;
		public static final int behindTouchMode = 0x7f010079;
		public static final int behindWidth = 0x7f010076;
		public static final int cacheColorHint = 0x7f0100da;
		public static final int centered = 0x7f010064;
		public static final int choiceMode = 0x7f0100dd;
		public static final int clickable = 0x7f0100ab;
		public static final int clipChildren = 0x7f0100cb;
		public static final int clipPadding = 0x7f010069;
		public static final int clipToPadding = 0x7f0100cc;
		public static final int contentDescription = 0x7f0100b6;
		public static final int customTypeface = 0x7f010072;
		public static final int defaultSrc = 0x7f010057;
		public static final int descendantFocusability = 0x7f0100d2;
		public static final int dividerDrawable = 0x7f01004f;
		public static final int dividerHeight = 0x7f0100df;
		public static final int dividerWidth = 0x7f010050;
		public static final int dotCount = 0x7f01005a;
		public static final int dotDrawable = 0x7f01005c;
		public static final int dotSpacing = 0x7f01005d;
		public static final int dotType = 0x7f01005f;
		public static final int drawSelectorOnTop = 0x7f0100d5;
		public static final int drawable = 0x7f01004a;
		public static final int drawingCacheQuality = 0x7f0100af;
		public static final int duplicateParentState = 0x7f0100b1;
		public static final int enabled = 0x7f010047;
		public static final int fadeOut = 0x7f010065;
		public static final int fadeScrollbars = 0x7f010099;
		public static final int fadingEdge = 0x7f0100a3;
		public static final int fadingEdgeLength = 0x7f0100a5;
		public static final int fastScrollAlwaysVisible = 0x7f0100de;
		public static final int fastScrollEnabled = 0x7f0100db;
		public static final int filterTouchesWhenObscured = 0x7f0100ae;
		public static final int fitsSystemWindows = 0x7f010095;
		public static final int focusable = 0x7f010092;
		public static final int focusableInTouchMode = 0x7f010093;
		public static final int footerColor = 0x7f010070;
		public static final int footerDividersEnabled = 0x7f0100e1;
		public static final int footerLineHeight = 0x7f01006f;
		public static final int footerTriangleHeight = 0x7f010071;
		public static final int gdActionBarApplicationDrawable = 0x7f01002f;
		public static final int gdActionBarBackground = 0x7f01002b;
		public static final int gdActionBarDividerDrawable = 0x7f01002d;
		public static final int gdActionBarDividerStyle = 0x7f010036;
		public static final int gdActionBarDividerWidth = 0x7f01002e;
		public static final int gdActionBarHomeDrawable = 0x7f010030;
		public static final int gdActionBarItemBackground = 0x7f01002c;
		public static final int gdActionBarItemColorAlt = 0x7f010032;
		public static final int gdActionBarItemColorNormal = 0x7f010031;
		public static final int gdActionBarItemStyle = 0x7f010037;
		public static final int gdActionBarMaxItems = 0x7f010033;
		public static final int gdActionBarStyle = 0x7f010034;
		public static final int gdActionBarTitleColor = 0x7f01002a;
		public static final int gdActionBarTitleStyle = 0x7f010035;
		public static final int gdDescriptionItemViewStyle = 0x7f010012;
		public static final int gdDrawableHeight = 0x7f010006;
		public static final int gdDrawableItemViewStyle = 0x7f010017;
		public static final int gdDrawableItemViewStyleDrawable = 0x7f010019;
		public static final int gdDrawableItemViewStyleText = 0x7f010018;
		public static final int gdDrawableMargin = 0x7f010007;
		public static final int gdDrawableWidth = 0x7f010005;
		public static final int gdItemViewBackground = 0x7f01000b;
		public static final int gdItemViewPreferredHalfHeight = 0x7f01000d;
		public static final int gdItemViewPreferredHeight = 0x7f01000c;
		public static final int gdItemViewPreferredPaddingLeft = 0x7f01000e;
		public static final int gdLongTextItemViewStyle = 0x7f010011;
		public static final int gdPageIndicatorStyle = 0x7f010041;
		public static final int gdProgressBarHeight = 0x7f010009;
		public static final int gdProgressBarMargin = 0x7f01000a;
		public static final int gdProgressBarWidth = 0x7f010008;
		public static final int gdProgressItemViewStyle = 0x7f010014;
		public static final int gdProgressItemViewStyleProgressBar = 0x7f010016;
		public static final int gdProgressItemViewStyleText = 0x7f010015;
		public static final int gdQuickActionBarItemStyle = 0x7f01003d;
		public static final int gdQuickActionBarStyle = 0x7f01003c;
		public static final int gdQuickActionGridItemStyle = 0x7f010040;
		public static final int gdQuickActionGridStyle = 0x7f01003f;
		public static final int gdQuickActionVerticalBarItemStyle = 0x7f01003e;
		public static final int gdSegmentBackground = 0x7f010026;
		public static final int gdSegmentCheckmark = 0x7f010027;
		public static final int gdSegmentTextColor = 0x7f010024;
		public static final int gdSegmentTextSize = 0x7f010025;
		public static final int gdSegmentedBarStyle = 0x7f010028;
		public static final int gdSegmentedHostStyle = 0x7f010029;
		public static final int gdSeparatorItemViewPreferredHeight = 0x7f01000f;
		public static final int gdSeparatorItemViewStyle = 0x7f010013;
		public static final int gdSubtextItemViewStyle = 0x7f01001d;
		public static final int gdSubtextItemViewStyleSubtext = 0x7f01001f;
		public static final int gdSubtextItemViewStyleText = 0x7f01001e;
		public static final int gdSubtitleItemViewStyle = 0x7f01001a;
		public static final int gdSubtitleItemViewStyleSubtitle = 0x7f01001c;
		public static final int gdSubtitleItemViewStyleText = 0x7f01001b;
		public static final int gdTabIndicatorBackground = 0x7f01003a;
		public static final int gdTabIndicatorHeight = 0x7f010038;
		public static final int gdTabIndicatorStyle = 0x7f01003b;
		public static final int gdTabIndicatorTextAppearance = 0x7f010039;
		public static final int gdTextAppearance = 0x7f010000;
		public static final int gdTextAppearanceLarge = 0x7f010001;
		public static final int gdTextAppearanceMedium = 0x7f010002;
		public static final int gdTextAppearanceSeparator = 0x7f010004;
		public static final int gdTextAppearanceSmall = 0x7f010003;
		public static final int gdTextItemViewStyle = 0x7f010010;
		public static final int gdThumbnailItemViewStyle = 0x7f010020;
		public static final int gdThumbnailItemViewStyleSubtitle = 0x7f010022;
		public static final int gdThumbnailItemViewStyleText = 0x7f010021;
		public static final int gdThumbnailItemViewStyleThumbnail = 0x7f010023;
		public static final int gdpulltorefreshHeadViewStyle = 0x7f010043;
		public static final int gdwwPullToRefreshImg = 0x7f010042;
		public static final int gravity = 0x7f01005e;
		public static final int hapticFeedbackEnabled = 0x7f0100b5;
		public static final int headerDividersEnabled = 0x7f0100e0;
		public static final int homeDrawable = 0x7f010055;
		public static final int id = 0x7f010087;
		public static final int importantForAccessibility = 0x7f0100c8;
		public static final int inDensity = 0x7f010059;
		public static final int inactiveColor = 0x7f010062;
		public static final int inactiveType = 0x7f010066;
		public static final int isInProgress = 0x7f010049;
		public static final int isScrollContainer = 0x7f010098;
		public static final int keepScreenOn = 0x7f0100b0;
		public static final int layerType = 0x7f0100c4;
		public static final int layoutAnimation = 0x7f0100cd;
		public static final int layoutDirection = 0x7f0100c5;
		public static final int listSelector = 0x7f0100d4;
		public static final int listViewStyle = 0x7f010082;
		public static final int longClickable = 0x7f0100ac;
		public static final int maxItems = 0x7f010056;
		public static final int minHeight = 0x7f0100b2;
		public static final int minWidth = 0x7f0100b3;
		public static final int nextFocusDown = 0x7f0100a9;
		public static final int nextFocusForward = 0x7f0100aa;
		public static final int nextFocusLeft = 0x7f0100a6;
		public static final int nextFocusRight = 0x7f0100a7;
		public static final int nextFocusUp = 0x7f0100a8;
		public static final int onClick = 0x7f0100b7;
		public static final int overScrollFooter = 0x7f0100e3;
		public static final int overScrollHeader = 0x7f0100e2;
		public static final int overScrollMode = 0x7f0100b8;
		public static final int padding = 0x7f01008b;
		public static final int paddingBottom = 0x7f01008f;
		public static final int paddingEnd = 0x7f010091;
		public static final int paddingLeft = 0x7f01008c;
		public static final int paddingRight = 0x7f01008e;
		public static final int paddingStart = 0x7f010090;
		public static final int paddingTop = 0x7f01008d;
		public static final int persistentDrawingCache = 0x7f0100cf;
		public static final int plaColumnNumber = 0x7f010083;
		public static final int plaColumnPaddingLeft = 0x7f010085;
		public static final int plaColumnPaddingRight = 0x7f010086;
		public static final int plaLandscapeColumnNumber = 0x7f010084;
		public static final int radius = 0x7f010063;
		public static final int requiresFadingEdge = 0x7f0100a4;
		public static final int right_width = 0x7f010080;
		public static final int rotation = 0x7f0100be;
		public static final int rotationX = 0x7f0100bf;
		public static final int rotationY = 0x7f0100c0;
		public static final int saveEnabled = 0x7f0100ad;
		public static final int scaleX = 0x7f0100c1;
		public static final int scaleY = 0x7f0100c2;
		public static final int scrollX = 0x7f010089;
		public static final int scrollY = 0x7f01008a;
		public static final int scrollbarAlwaysDrawHorizontalTrack = 0x7f0100a1;
		public static final int scrollbarAlwaysDrawVerticalTrack = 0x7f0100a2;
		public static final int scrollbarDefaultDelayBeforeFade = 0x7f01009b;
		public static final int scrollbarFadeDuration = 0x7f01009a;
		public static final int scrollbarSize = 0x7f01009c;
		public static final int scrollbarStyle = 0x7f010097;
		public static final int scrollbarThumbHorizontal = 0x7f01009d;
		public static final int scrollbarThumbVertical = 0x7f01009e;
		public static final int scrollbarTrackHorizontal = 0x7f01009f;
		public static final int scrollbarTrackVertical = 0x7f0100a0;
		public static final int scrollbars = 0x7f010096;
		public static final int scrollingCache = 0x7f0100d7;
		public static final int segmentedBar = 0x7f010051;
		public static final int segmentedContentView = 0x7f010052;
		public static final int selectedBold = 0x7f01006b;
		public static final int selectedColor = 0x7f01006a;
		public static final int selectedSize = 0x7f01006c;
		public static final int selectorDrawable = 0x7f01007f;
		public static final int selectorEnabled = 0x7f01007e;
		public static final int shadowDrawable = 0x7f01007a;
		public static final int shadowWidth = 0x7f01007b;
		public static final int sidebuffer = 0x7f010060;
		public static final int smoothScrollbar = 0x7f0100dc;
		public static final int soundEffectsEnabled = 0x7f0100b4;
		public static final int splitMotionEvents = 0x7f0100d3;
		public static final int stackFromBottom = 0x7f0100d6;
		public static final int subtext = 0x7f01004c;
		public static final int subtitle = 0x7f01004b;
		public static final int tag = 0x7f010088;
		public static final int text = 0x7f010048;
		public static final int textAlignment = 0x7f0100c7;
		public static final int textColor = 0x7f01006d;
		public static final int textDirection = 0x7f0100c6;
		public static final int textFilterEnabled = 0x7f0100d8;
		public static final int textSize = 0x7f01006e;
		public static final int thumbnail = 0x7f01004d;
		public static final int thumbnailURL = 0x7f01004e;
		public static final int title = 0x7f010053;
		public static final int titleImgBg = 0x7f010044;
		public static final int titleLeftBtnBg = 0x7f010045;
		public static final int titlePadding = 0x7f010068;
		public static final int titleRightBtnBg = 0x7f010046;
		public static final int transcriptMode = 0x7f0100d9;
		public static final int transformPivotX = 0x7f0100bc;
		public static final int transformPivotY = 0x7f0100bd;
		public static final int translationX = 0x7f0100ba;
		public static final int translationY = 0x7f0100bb;
		public static final int type = 0x7f010054;
		public static final int url = 0x7f010058;
		public static final int verticalScrollbarPosition = 0x7f0100c3;
		public static final int viewAbove = 0x7f010073;
		public static final int viewBehind = 0x7f010074;
		public static final int visibility = 0x7f010094;
	}
	
	public static final class color {
		public static final int TextGray = 0x7f070015;
		
		public static final int activity_title_in = 0x7f070027;
		/** activity title out */
		public static final int activity_title_out = 0x7f070028;
		public static final int acty_bg_color = 0x7f070018;
		public static final int acty_bg_color_white = 0x7f070006;
		public static final int acty_explain = 0x7f070023;
		public static final int bg_other_center = 0x7f07001f;
		public static final int black = 0x7f070008;
		/** 蓝色按钮普通色 */
		public static final int btn_blue_normal = 0x7f07002d;
		/** 蓝色按钮按下 */
		public static final int btn_blue_pressed = 0x7f07002c;
		/** 灰色按钮普通色 */
		public static final int btn_gray_normal = 0x7f07002b;
		/** 灰色按钮按下 */
		public static final int btn_gray_pressed_status = 0x7f07002a;
		/** 退出按钮普通颜色 */
		public static final int btn_logout_normal = 0x7f070036;
		/** 退出按钮按下颜色 */
		public static final int btn_logout_pressed = 0x7f070035;
		public static final int btn_pressed_green_solid = 0x7f070034;
		/** 按钮文字颜色 */
		public static final int button_text_color = 0x7f070039;
		public static final int dialog_white_bg = 0x7f070029;
		/** 列表分割线 */
		public static final int divider_list = 0x7f070033;
		public static final int gather_second_title = 0x7f070024;
		public static final int gather_title_out = 0x7f070026;
		public static final int gather_title_in = 0x7f070025;
		public static final int gd_action_bar_divider_tint = 0x7f070001;
		public static final int gd_action_bar_tint = 0x7f070000;
		/** GD主题颜色 */
		public static final int gd_themes_color_red = 0x7f070002;
		public static final int gray = 0x7f070016;
		/** 普通灰色 */
		public static final int gray_normal = 0x7f070030;
		public static final int gray_pressed = 0x7f070037;
		public static final int green_point = 0x7f07000c;
		public static final int grid_state_focused = 0x7f07002f;
		public static final int grid_state_pressed = 0x7f07002e;
		/** 收藏的颜色 */
		public static final int group_btn_save = 0x7f07003a;
		public static final int group_btn_unsave = 0x7f07003b;
		public static final int holo_blue_bright = 0x7f070004;
		public static final int item_alpha_bg_color = 0x7f070020;
		public static final int item_comment = 0x7f070010;
		public static final int item_content = 0x7f07000f;
		public static final int item_time = 0x7f07000a;
		public static final int item_time_red = 0x7f070011;
		public static final int item_title = 0x7f07000d;
		public static final int lightgray = 0x7f070013;
		public static final int main_color_red = 0x7f070005;
		public static final int nicheng_color = 0x7f070022;
		public static final int nicheng_downline_color = 0x7f070021;
		public static final int orange = 0x7f070032;
		public static final int perple_name = 0x7f070009;
		/** 红色 */
		public static final int red = 0x7f070007;
		/** 红点 */
		public static final int red_point = 0x7f07000b;
		/** 注册页背景颜色 */
		public static final int regist_acty_bg = 0x7f07001e;
		public static final int search_text_color = 0x7f07003c;
		public static final int tab_selector_tv_color = 0x7f07003d;
		public static final int tag_black = 0x7f07001b;
		public static final int tag_dark_gray = 0x7f07001a;
		public static final int tag_gray = 0x7f070019;
		public static final int tag_red = 0x7f07001c;
		public static final int tag_white = 0x7f07001d;
		public static final int theme_mian_color = 0x7f070038;
		public static final int title_color = 0x7f070017;
		public static final int title_content = 0x7f070012;
		public static final int top_bar_normal_bg = 0x7f070031;
		public static final int transparent = 0x7f070003;
		/** 白色 */
		public static final int white = 0x7f07000e;
		public static final int word_color_darkgray = 0x7f070014;
	}
	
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
		public static final int fanpaiman = 0x7f020164;
		public static final int fanpaiwoman = 0x7f020165;
		public static final int female = 0x7f020166;
		public static final int female_2 = 0x7f020167;
		public static final int femalep = 0x7f020168;
		public static final int fengexian = 0x7f020169;
		public static final int gather_bg = 0x7f02016a;
		public static final int gather_comany_head = 0x7f02016b;
		public static final int gather_iv_arrow = 0x7f02016c;
		public static final int gather_iv_place = 0x7f02016d;
		public static final int gather_title_point = 0x7f02016e;
		public static final int gd_action_bar_add = 0x7f02016f;
		public static final int gd_action_bar_all_friends = 0x7f020170;
		public static final int gd_action_bar_compass = 0x7f020171;
		public static final int gd_action_bar_compose = 0x7f020172;
		public static final int gd_action_bar_edit = 0x7f020173;
		public static final int gd_action_bar_export = 0x7f020174;
		public static final int gd_action_bar_eye = 0x7f020175;
		public static final int gd_action_bar_gallery = 0x7f020176;
		public static final int gd_action_bar_group = 0x7f020177;
		public static final int gd_action_bar_help = 0x7f020178;
		public static final int gd_action_bar_home = 0x7f020179;
		public static final int gd_action_bar_info = 0x7f02017a;
		public static final int gd_action_bar_item = 0x7f02017b;
		public static final int gd_action_bar_item_focused = 0x7f02017c;
		public static final int gd_action_bar_item_pressed = 0x7f02017d;
		public static final int gd_action_bar_list = 0x7f02017e;
		public static final int gd_action_bar_locate = 0x7f02017f;
		public static final int gd_action_bar_locate_myself = 0x7f020180;
		public static final int gd_action_bar_mail = 0x7f020181;
		public static final int gd_action_bar_refresh = 0x7f020182;
		public static final int gd_action_bar_search = 0x7f020183;
		public static final int gd_action_bar_settings = 0x7f020184;
		public static final int gd_action_bar_share = 0x7f020185;
		public static final int gd_action_bar_slideshow = 0x7f020186;
		public static final int gd_action_bar_sort_alpha = 0x7f020187;
		public static final int gd_action_bar_sort_by_size = 0x7f020188;
		public static final int gd_action_bar_star = 0x7f020189;
		public static final int gd_action_bar_take_photo = 0x7f02018a;
		public static final int gd_action_bar_talk = 0x7f02018b;
		public static final int gd_action_bar_trashcan = 0x7f02018c;
		public static final int gd_page_indicator_dot = 0x7f02018d;
		public static final int gd_page_indicator_dot_focused = 0x7f02018e;
		public static final int gd_page_indicator_dot_normal = 0x7f02018f;
		public static final int gd_page_indicator_dot_normal_focused = 0x7f020190;
		public static final int gd_page_indicator_dot_normal_normal = 0x7f020191;
		public static final int gd_page_indicator_dot_normal_pressed = 0x7f020192;
		public static final int gd_page_indicator_dot_pressed = 0x7f020193;
		public static final int gd_page_indicator_dot_selected = 0x7f020194;
		public static final int gd_page_indicator_dot_selected_focused = 0x7f020195;
		public static final int gd_page_indicator_dot_selected_normal = 0x7f020196;
		public static final int gd_page_indicator_dot_selected_pressed = 0x7f020197;
		public static final int gd_quick_action_arrow_up = 0x7f020198;
		public static final int gd_quick_action_bar_arrow_down = 0x7f020199;
		public static final int gd_quick_action_bar_background = 0x7f02019a;
		public static final int gd_quick_action_bar_bottom_frame = 0x7f02019b;
		public static final int gd_quick_action_bar_grip_left = 0x7f02019c;
		public static final int gd_quick_action_bar_grip_right = 0x7f02019d;
		public static final int gd_quick_action_bar_item = 0x7f02019e;
		public static final int gd_quick_action_bar_item_normal = 0x7f02019f;
		public static final int gd_quick_action_bar_item_pressed = 0x7f0201a0;
		public static final int gd_quick_action_bar_item_selected = 0x7f0201a1;
		public static final int gd_quick_action_grid_arrow_down = 0x7f0201a2;
		public static final int gd_quick_action_grid_bg = 0x7f0201a3;
		public static final int gd_quick_action_grid_bottom_frame = 0x7f0201a4;
		public static final int gd_quick_action_grid_selector = 0x7f0201a5;
		public static final int gd_quick_action_grid_selector_focused = 0x7f0201a6;
		public static final int gd_quick_action_grid_selector_pressed = 0x7f0201a7;
		public static final int gd_quick_action_top_frame = 0x7f0201a8;
		public static final int gd_quick_action_verticalbar_item = 0x7f0201a9;
		public static final int gd_segment_checkmark = 0x7f0201aa;
		public static final int gd_segment_checkmark_off = 0x7f0201ab;
		public static final int gd_segment_checkmark_on = 0x7f0201ac;
		public static final int gd_segment_divider = 0x7f0201ad;
		public static final int gd_segment_label = 0x7f0201ae;
		public static final int gd_segment_label_focused = 0x7f0201af;
		public static final int gd_segment_label_normal = 0x7f0201b0;
		public static final int gd_segment_label_pressed = 0x7f0201b1;
		public static final int gd_shadow_bottom = 0x7f0201b2;
		public static final int gd_shadow_top = 0x7f0201b3;
		public static final int gd_tab_indicator = 0x7f0201b4;
		public static final int gd_tab_indicator_normal = 0x7f0201b5;
		public static final int gd_tab_indicator_pressed = 0x7f0201b6;
		public static final int gd_tab_indicator_selected = 0x7f0201b7;
		public static final int gd_tab_indicator_unselected = 0x7f0201b8;
		public static final int gift = 0x7f0201b9;
		public static final int gift_icon = 0x7f0201ba;
		public static final int gift_icon_01 = 0x7f0201bb;
		public static final int gift_rose = 0x7f0201bc;
		public static final int gift_select_background = 0x7f0201bd;
		public static final int gift_select_background_bottom = 0x7f0201be;
		public static final int giftsend = 0x7f0201bf;
		public static final int gifttt = 0x7f0201c0;
		public static final int golden_coin = 0x7f0201c1;
		public static final int gradient_box = 0x7f0201c2;
		public static final int gray_circle = 0x7f0201c3;
		public static final int group_bg_sex = 0x7f0201c4;
		public static final int group_green_female = 0x7f0201c5;
		public static final int group_green_male = 0x7f0201c6;
		public static final int group_icon = 0x7f0201c7;
		public static final int group_iv_detail = 0x7f0201c8;
		public static final int group_joined_active = 0x7f0201c9;
		public static final int group_joined_grops = 0x7f0201ca;
		public static final int group_luck_icon = 0x7f0201cb;
		public static final int group_manager = 0x7f0201cc;
		public static final int group_recomand = 0x7f0201cd;
		public static final int groupchat_icon_point = 0x7f0201ce;
		public static final int groupchat_icon_point_press = 0x7f0201cf;
		public static final int guanzhu = 0x7f0201d0;
		public static final int hand = 0x7f0201d1;
		public static final int hd = 0x7f0201d2;
		public static final int head = 0x7f0201d3;
		public static final int heart_2 = 0x7f0201d4;
		public static final int hight = 0x7f0201d5;
		public static final int huangguan1 = 0x7f0201d6;
		public static final int ic_launcher = 0x7f0201d7;
		public static final int ic_pulltorefresh_arrow = 0x7f0201d8;
		public static final int ic_pulltorefresh_arrow_red = 0x7f0201d9;
		public static final int icon_addpic_focused = 0x7f0201da;
		public static final int icon_addpic_unfocused = 0x7f0201db;
		public static final int icon_data_select = 0x7f0201dc;
		public static final int icon_delwords = 0x7f0201dd;
		public static final int icon_marka = 0x7f0201de;
		public static final int icon_queding_focused = 0x7f0201df;
		public static final int icon_queding_unfocused = 0x7f0201e0;
		public static final int icon_quxiao_focused = 0x7f0201e1;
		public static final int icon_quxiao_unfocused = 0x7f0201e2;
		public static final int icon_shanchu_focused = 0x7f0201e3;
		public static final int icon_shanchu_unfocused = 0x7f0201e4;
		public static final int id_confirm = 0x7f0201e5;
		public static final int image_background = 0x7f0201e6;
		public static final int image_indicator = 0x7f0201e7;
		public static final int image_indicator_focus = 0x7f0201e8;
		public static final int img_cancel = 0x7f0201e9;
		public static final int information = 0x7f0201ea;
		public static final int input_bar_bg_active = 0x7f0201eb;
		public static final int input_bar_bg_normal = 0x7f0201ec;
		public static final int introduction_1 = 0x7f0201ed;
		public static final int introduction_2 = 0x7f0201ee;
		public static final int introduction_3 = 0x7f0201ef;
		public static final int item_member_bg = 0x7f0201f0;
		public static final int item_what_happen_bg = 0x7f0201f1;
		public static final int jinrirenwu = 0x7f0201f2;
		public static final int juxing1 = 0x7f0201f3;
		public static final int kick_black = 0x7f0201f4;
		public static final int kick_red = 0x7f0201f5;
		public static final int label_luck = 0x7f0201f6;
		public static final int left_down = 0x7f0201f7;
		public static final int left_front = 0x7f0201f8;
		public static final int light_blue_point = 0x7f0201f9;
		public static final int like = 0x7f0201fa;
		public static final int like_me = 0x7f0201fb;
		public static final int line = 0x7f0201fc;
		public static final int lines = 0x7f0201fd;
		public static final int link_sep = 0x7f0201fe;
		public static final int liststyle = 0x7f0201ff;
		public static final int loading_0 = 0x7f020200;
		public static final int loading_1 = 0x7f020201;
		public static final int loading_2 = 0x7f020202;
		public static final int loading_3 = 0x7f020203;
		public static final int loading_4 = 0x7f020204;
		public static final int loading_5 = 0x7f020205;
		public static final int loading_6 = 0x7f020206;
		public static final int loading_7 = 0x7f020207;
		public static final int location_msg = 0x7f020208;
		public static final int login_btn_bg = 0x7f020209;
		public static final int login_logo = 0x7f02020a;
		public static final int login_password = 0x7f02020b;
		public static final int login_qq_btn = 0x7f02020c;
		public static final int login_sina_btn = 0x7f02020d;
		public static final int login_text_bg = 0x7f02020e;
		public static final int login_user = 0x7f02020f;
		public static final int login_xian = 0x7f020210;
		public static final int logo_bluetooth = 0x7f020211;
		public static final int logo_douban = 0x7f020212;
		public static final int logo_dropbox = 0x7f020213;
		public static final int logo_email = 0x7f020214;
		public static final int logo_evernote = 0x7f020215;
		public static final int logo_facebook = 0x7f020216;
		public static final int logo_facebookmessenger = 0x7f020217;
		public static final int logo_flickr = 0x7f020218;
		public static final int logo_foursquare = 0x7f020219;
		public static final int logo_googleplus = 0x7f02021a;
		public static final int logo_instagram = 0x7f02021b;
		public static final int logo_instapaper = 0x7f02021c;
		public static final int logo_kaixin = 0x7f02021d;
		public static final int logo_kakaostory = 0x7f02021e;
		public static final int logo_kakaotalk = 0x7f02021f;
		public static final int logo_laiwang = 0x7f020220;
		public static final int logo_laiwangmoments = 0x7f020221;
		public static final int logo_line = 0x7f020222;
		public static final int logo_linkedin = 0x7f020223;
		public static final int logo_mingdao = 0x7f020224;
		public static final int logo_pinterest = 0x7f020225;
		public static final int logo_pocket = 0x7f020226;
		public static final int logo_qq = 0x7f020227;
		public static final int logo_qzone = 0x7f020228;
		public static final int logo_renren = 0x7f020229;
		public static final int logo_shortmessage = 0x7f02022a;
		public static final int logo_show = 0x7f02022b;
		public static final int logo_sinaweibo = 0x7f02022c;
		public static final int logo_sohusuishenkan = 0x7f02022d;
		public static final int logo_tencentweibo = 0x7f02022e;
		public static final int logo_tumblr = 0x7f02022f;
		public static final int logo_twitter = 0x7f020230;
		public static final int logo_vkontakte = 0x7f020231;
		public static final int logo_wechat = 0x7f020232;
		public static final int logo_wechatfavorite = 0x7f020233;
		public static final int logo_wechatmoments = 0x7f020234;
		public static final int logo_whatsapp = 0x7f020235;
		public static final int logo_yixin = 0x7f020236;
		public static final int logo_yixinmoments = 0x7f020237;
		public static final int logo_youdao = 0x7f020238;
		public static final int looksmile = 0x7f020239;
		public static final int love = 0x7f02023a;
		public static final int loves = 0x7f02023b;
		public static final int main_admin = 0x7f02023c;
		public static final int male = 0x7f02023d;
		public static final int male_2 = 0x7f02023e;
		public static final int maleb = 0x7f02023f;
		public static final int man = 0x7f020240;
		public static final int marrie = 0x7f020241;
		public static final int message_black_icon = 0x7f020242;
		public static final int message_red_icon = 0x7f020243;
		public static final int message_sc = 0x7f020244;
		public static final int messages = 0x7f020245;
		public static final int mic = 0x7f020246;
		public static final int micwhite = 0x7f020247;
		public static final int mini_avatar_shadow = 0x7f020248;
		public static final int mm_listitem = 0x7f020249;
		public static final int mm_listitem_disable = 0x7f02024a;
		public static final int mm_listitem_grey = 0x7f02024b;
		public static final int mm_listitem_grey_normal = 0x7f02024c;
		public static final int mm_listitem_pressed = 0x7f02024d;
		public static final int mm_listitem_simple = 0x7f02024e;
		public static final int mm_title_back = 0x7f02024f;
		public static final int mm_title_remove = 0x7f020250;
		public static final int mmfooter_bg = 0x7f020251;
		public static final int molibe = 0x7f020252;
		public static final int money = 0x7f020253;
		public static final int more = 0x7f020254;
		public static final int more1 = 0x7f020255;
		public static final int more_bg_middle = 0x7f020256;
		public static final int more_bg_middle_press = 0x7f020257;
		public static final int more_bg_middle_selector = 0x7f020258;
		public static final int msg_background = 0x7f020259;
		public static final int msg_state_fail_resend = 0x7f02025a;
		public static final int msg_state_fail_resend_pressed = 0x7f02025b;
		public static final int msg_state_failed_resend = 0x7f02025c;
		public static final int my_like = 0x7f02025d;
		public static final int new_chuo = 0x7f02025e;
		public static final int new_like = 0x7f02025f;
		public static final int new_message = 0x7f020260;
		public static final int new_unlike = 0x7f020261;
		public static final int news = 0x7f020262;
		public static final int news_item_bg = 0x7f020263;
		public static final int newssmail = 0x7f020264;
		public static final int no_year = 0x7f020265;
		public static final int note = 0x7f020266;
		public static final int notice_chatroom = 0x7f020267;
		public static final int one_task = 0x7f020268;
		public static final int p000 = 0x7f020269;
		public static final int p001 = 0x7f02026a;
		public static final int p002 = 0x7f02026b;
		public static final int p003 = 0x7f02026c;
		public static final int p004 = 0x7f02026d;
		public static final int p005 = 0x7f02026e;
		public static final int p006 = 0x7f02026f;
		public static final int p007 = 0x7f020270;
		public static final int p008 = 0x7f020271;
		public static final int p009 = 0x7f020272;
		public static final int p010 = 0x7f020273;
		public static final int p011 = 0x7f020274;
		public static final int p012 = 0x7f020275;
		public static final int p013 = 0x7f020276;
		public static final int p014 = 0x7f020277;
		public static final int p015 = 0x7f020278;
		public static final int p016 = 0x7f020279;
		public static final int p017 = 0x7f02027a;
		public static final int p018 = 0x7f02027b;
		public static final int p019 = 0x7f02027c;
		public static final int p020 = 0x7f02027d;
		public static final int p021 = 0x7f02027e;
		public static final int p022 = 0x7f02027f;
		public static final int p023 = 0x7f020280;
		public static final int p024 = 0x7f020281;
		public static final int p025 = 0x7f020282;
		public static final int p026 = 0x7f020283;
		public static final int p027 = 0x7f020284;
		public static final int p028 = 0x7f020285;
		public static final int p029 = 0x7f020286;
		public static final int p030 = 0x7f020287;
		public static final int p031 = 0x7f020288;
		public static final int p032 = 0x7f020289;
		public static final int p033 = 0x7f02028a;
		public static final int p034 = 0x7f02028b;
		public static final int p035 = 0x7f02028c;
		public static final int p036 = 0x7f02028d;
		public static final int p037 = 0x7f02028e;
		public static final int p038 = 0x7f02028f;
		public static final int p039 = 0x7f020290;
		public static final int p040 = 0x7f020291;
		public static final int p041 = 0x7f020292;
		public static final int p042 = 0x7f020293;
		public static final int p043 = 0x7f020294;
		public static final int p044 = 0x7f020295;
		public static final int p045 = 0x7f020296;
		public static final int p046 = 0x7f020297;
		public static final int p047 = 0x7f020298;
		public static final int p048 = 0x7f020299;
		public static final int p049 = 0x7f02029a;
		public static final int p050 = 0x7f02029b;
		public static final int p051 = 0x7f02029c;
		public static final int p052 = 0x7f02029d;
		public static final int p053 = 0x7f02029e;
		public static final int p054 = 0x7f02029f;
		public static final int p055 = 0x7f0202a0;
		public static final int p056 = 0x7f0202a1;
		public static final int p057 = 0x7f0202a2;
		public static final int p058 = 0x7f0202a3;
		public static final int p059 = 0x7f0202a4;
		public static final int p060 = 0x7f0202a5;
		public static final int p061 = 0x7f0202a6;
		public static final int p062 = 0x7f0202a7;
		public static final int p063 = 0x7f0202a8;
		public static final int p064 = 0x7f0202a9;
		public static final int p065 = 0x7f0202aa;
		public static final int p066 = 0x7f0202ab;
		public static final int p067 = 0x7f0202ac;
		public static final int p068 = 0x7f0202ad;
		public static final int p069 = 0x7f0202ae;
		public static final int p070 = 0x7f0202af;
		public static final int p071 = 0x7f0202b0;
		public static final int p072 = 0x7f0202b1;
		public static final int p073 = 0x7f0202b2;
		public static final int p074 = 0x7f0202b3;
		public static final int p075 = 0x7f0202b4;
		public static final int p076 = 0x7f0202b5;
		public static final int p077 = 0x7f0202b6;
		public static final int p078 = 0x7f0202b7;
		public static final int p079 = 0x7f0202b8;
		public static final int p080 = 0x7f0202b9;
		public static final int p081 = 0x7f0202ba;
		public static final int p082 = 0x7f0202bb;
		public static final int p083 = 0x7f0202bc;
		public static final int p084 = 0x7f0202bd;
		public static final int p085 = 0x7f0202be;
		public static final int p086 = 0x7f0202bf;
		public static final int p087 = 0x7f0202c0;
		public static final int p088 = 0x7f0202c1;
		public static final int p089 = 0x7f0202c2;
		public static final int p090 = 0x7f0202c3;
		public static final int p091 = 0x7f0202c4;
		public static final int p092 = 0x7f0202c5;
		public static final int p093 = 0x7f0202c6;
		public static final int p094 = 0x7f0202c7;
		public static final int p095 = 0x7f0202c8;
		public static final int p096 = 0x7f0202c9;
		public static final int p097 = 0x7f0202ca;
		public static final int p098 = 0x7f0202cb;
		public static final int p099 = 0x7f0202cc;
		public static final int p100 = 0x7f0202cd;
		public static final int p101 = 0x7f0202ce;
		public static final int p102 = 0x7f0202cf;
		public static final int p103 = 0x7f0202d0;
		public static final int p104 = 0x7f0202d1;
		public static final int page_indicator_bg = 0x7f0202d2;
		public static final int page_indicator_focused = 0x7f0202d3;
		public static final int page_indicator_unfocused = 0x7f0202d4;
		public static final int password = 0x7f0202d5;
		public static final int peopel = 0x7f0202d6;
		public static final int person_icon = 0x7f0202d7;
		public static final int phone_bind = 0x7f0202d8;
		public static final int phone_unbind = 0x7f0202d9;
		public static final int photo = 0x7f0202da;
		public static final int photogrid_list_selector = 0x7f0202db;
		public static final int pin = 0x7f0202dc;
		public static final int point_icon = 0x7f0202dd;
		public static final int popup_bg = 0x7f0202de;
		public static final int position = 0x7f0202df;
		public static final int preview_pic_buttom_bg = 0x7f0202e0;
		public static final int progressbar_48 = 0x7f0202e1;
		public static final int pub_btn_agree = 0x7f0202e2;
		public static final int pub_btn_ignore = 0x7f0202e3;
		public static final int pub_btn_ignore_front = 0x7f0202e4;
		public static final int pub_btn_ignore_press = 0x7f0202e5;
		public static final int pub_btn_right = 0x7f0202e6;
		public static final int pub_write_middle = 0x7f0202e7;
		public static final int public_bg_caidan = 0x7f0202e8;
		public static final int public_bg_caidan5 = 0x7f0202e9;
		public static final int public_bg_caidan_item = 0x7f0202ea;
		public static final int public_bg_caidan_item_front = 0x7f0202eb;
		public static final int public_btn_agree_front = 0x7f0202ec;
		public static final int public_btn_agree_press = 0x7f0202ed;
		public static final int public_face_item_bg = 0x7f0202ee;
		public static final int public_img_default = 0x7f0202ef;
		public static final int public_img_fail = 0x7f0202f0;
		public static final int public_lbg_bottom = 0x7f0202f1;
		public static final int public_lbg_list_bottom_nopress = 0x7f0202f2;
		public static final int public_lbg_list_single = 0x7f0202f3;
		public static final int public_lbg_list_single_nopress = 0x7f0202f4;
		public static final int public_lbg_list_top_nopress = 0x7f0202f5;
		public static final int public_lbg_rounded_bottom_nopress = 0x7f0202f6;
		public static final int public_lbg_rounded_middle = 0x7f0202f7;
		public static final int public_lbg_rounded_single_nopress = 0x7f0202f8;
		public static final int public_lbg_rounded_single_press = 0x7f0202f9;
		public static final int public_lbg_rounded_top_nopress = 0x7f0202fa;
		public static final int public_lbg_selected = 0x7f0202fb;
		public static final int public_lbg_unselected = 0x7f0202fc;
		public static final int public_vertical_line_long = 0x7f0202fd;
		public static final int qq = 0x7f0202fe;
		public static final int qq_bind = 0x7f0202ff;
		public static final int qq_unbind = 0x7f020300;
		public static final int qz = 0x7f020301;
		public static final int recandcircledialog = 0x7f020302;
		public static final int record_animate_01 = 0x7f020303;
		public static final int record_animate_02 = 0x7f020304;
		public static final int record_animate_03 = 0x7f020305;
		public static final int record_animate_04 = 0x7f020306;
		public static final int record_animate_05 = 0x7f020307;
		public static final int record_animate_06 = 0x7f020308;
		public static final int record_animate_07 = 0x7f020309;
		public static final int record_animate_08 = 0x7f02030a;
		public static final int record_animate_09 = 0x7f02030b;
		public static final int record_animate_10 = 0x7f02030c;
		public static final int record_animate_11 = 0x7f02030d;
		public static final int record_animate_12 = 0x7f02030e;
		public static final int record_animate_13 = 0x7f02030f;
		public static final int record_animate_14 = 0x7f020310;
		public static final int recording_text_hint_bg = 0x7f020311;
		public static final int recordmic = 0x7f020312;
		public static final int recordmicblack = 0x7f020313;
		public static final int rect_gray = 0x7f020314;
		public static final int rect_grayr10 = 0x7f020315;
		public static final int rectangle_black_setup = 0x7f020316;
		public static final int rectangle_gray_lotluck = 0x7f020317;
		public static final int rectangle_gray_lucktag = 0x7f020318;
		public static final int rectangle_gray_usertag = 0x7f020319;
		public static final int rectangle_gray_usertag_white = 0x7f02031a;
		public static final int rectangle_usertag_white = 0x7f02031b;
		public static final int rectangle_white_fujin = 0x7f02031c;
		public static final int rectangle_white_lotluck = 0x7f02031d;
		public static final int rectangle_white_percent = 0x7f02031e;
		public static final int rectangle_white_setup=0x7f02031f;
		public static final int rectangle_white_task=0x7f020320;
		public static final int rectangle_white_usertag=0x7f020321;
		public static final int red_circle=0x7f020322;
		public static final int red_collection=0x7f020323;
		public static final int red_cyx=0x7f020324;
		public static final int red_gift=0x7f020325;
		public static final int red_message=0x7f020326;
		public static final int relection=0x7f020327;
		public static final int report_black=0x7f020328;
		public static final int report_red=0x7f020329;
		public static final int right_down=0x7f02032a;
		public static final int right_front=0x7f02032b;
		public static final int sad_dongtai=0x7f02032c;
		public static final int sc_black=0x7f02032d;
		public static final int sc_red=0x7f02032e;
		public static final int school=0x7f02032f;
		public static final int search=0x7f020330;
		public static final int search_bg=0x7f020331;
		public static final int search_blue=0x7f020332;
		public static final int search_cm=0x7f020333;
		public static final int search_cm_choose=0x7f020334;
		public static final int search_cm_press=0x7f020335;
		public static final int search_edator=0x7f020336;
		public static final int search_go=0x7f020337;
		public static final int search_people_choose=0x7f020338;
		public static final int search_unit_02=0x7f020339;
		public static final int search_user=0x7f02033a;
		public static final int search_user_press=0x7f02033b;
		public static final int searchadd=0x7f02033c;
		public static final int selectfromcamrea=0x7f02033d;
		public static final int selector_toggle_button=0x7f02033e;
		public static final int selectpicturefromphone=0x7f02033f;
		public static final int send_gift=0x7f020340;
		public static final int send_msg=0x7f020341;
		public static final int shadow=0x7f020342;
		public static final int show_head_toast_bg=0x7f020343;
		public static final int sidebar_background_pressed=0x7f020344;
		public static final int sign1=0x7f020345;
		public static final int sign_ok=0x7f020346;
		public static final int sign_roation_default_ground=0x7f020347;
		public static final int sign_roation_press_ground=0x7f020348;
		public static final int signin_local_gallry=0x7f020349;
		public static final int skyblue_actionbar_back_btn=0x7f02034a;
		public static final int skyblue_actionbar_ok_btn=0x7f02034b;
		public static final int skyblue_editpage_bg=0x7f02034c;
		public static final int skyblue_editpage_close=0x7f02034d;
		public static final int skyblue_editpage_divider=0x7f02034e;
		public static final int skyblue_editpage_image_bg=0x7f02034f;
		public static final int skyblue_editpage_image_remove=0x7f020350;
		public static final int skyblue_logo_baidutieba=0x7f020351;
		public static final int skyblue_logo_baidutieba_checked=0x7f020352;
		public static final int skyblue_logo_bluetooth=0x7f020353;
		public static final int skyblue_logo_bluetooth_checked=0x7f020354;
		public static final int skyblue_logo_douban=0x7f020355;
		public static final int skyblue_logo_douban_checked=0x7f020356;
		public static final int skyblue_logo_dropbox=0x7f020357;
		public static final int skyblue_logo_dropbox_checked=0x7f020358;
		public static final int skyblue_logo_email=0x7f020359;
		public static final int skyblue_logo_email_checked=0x7f02035a;
		public static final int skyblue_logo_evernote=0x7f02035b;
		public static final int skyblue_logo_evernote_checked=0x7f02035c;
		public static final int skyblue_logo_facebook=0x7f02035d;
		public static final int skyblue_logo_facebook_checked=0x7f02035e;
		public static final int skyblue_logo_facebookmessenger=0x7f02035f;
		public static final int skyblue_logo_facebookmessenger_checked=0x7f020360;
		public static final int skyblue_logo_flickr=0x7f020361;
		public static final int skyblue_logo_flickr_checked=0x7f020362;
		public static final int skyblue_logo_foursquare=0x7f020363;
		public static final int skyblue_logo_foursquare_checked=0x7f020364;
		public static final int skyblue_logo_googleplus=0x7f020365;
		public static final int skyblue_logo_googleplus_checked=0x7f020366;
		public static final int skyblue_logo_instagram=0x7f020367;
		public static final int skyblue_logo_instagram_checked=0x7f020368;
		public static final int skyblue_logo_instapaper=0x7f020369;
		public static final int skyblue_logo_instapaper_checked=0x7f02036a;
		public static final int skyblue_logo_kaixin=0x7f02036b;
		public static final int skyblue_logo_kaixin_checked=0x7f02036c;
		public static final int skyblue_logo_kakaostory=0x7f02036d;
		public static final int skyblue_logo_kakaostory_checked=0x7f02036e;
		public static final int skyblue_logo_kakaotalk=0x7f02036f;
		public static final int skyblue_logo_kakaotalk_checked=0x7f020370;
		public static final int skyblue_logo_laiwangmoments=0x7f020371;
		public static final int skyblue_logo_laiwangmoments_checked=0x7f020372;
		public static final int skyblue_logo_line=0x7f020373;
		public static final int skyblue_logo_line_checked=0x7f020374;
		public static final int skyblue_logo_linkedin=0x7f020375;
		public static final int skyblue_logo_linkedin_checked=0x7f020376;
		public static final int skyblue_logo_mingdao=0x7f020377;
		public static final int skyblue_logo_mingdao_checked=0x7f020378;
		public static final int skyblue_logo_neteasemicroblog=0x7f020379;
		public static final int skyblue_logo_neteasemicroblog_checked=0x7f02037a;
		public static final int skyblue_logo_pinterest=0x7f02037b;
		public static final int skyblue_logo_pinterest_checked=0x7f02037c;
		public static final int skyblue_logo_pocket=0x7f02037d;
		public static final int skyblue_logo_pocket_checked=0x7f02037e;
		public static final int skyblue_logo_qq=0x7f02037f;
		public static final int skyblue_logo_qq_checked=0x7f020380;
		public static final int skyblue_logo_qzone=0x7f020381;
		public static final int skyblue_logo_qzone_checked=0x7f020382;
		public static final int skyblue_logo_renren=0x7f020383;
		public static final int skyblue_logo_renren_checked=0x7f020384;
		public static final int skyblue_logo_shortmessage=0x7f020385;
		public static final int skyblue_logo_shortmessage_checked=0x7f020386;
		public static final int skyblue_logo_sinaweibo=0x7f020387;
		public static final int skyblue_logo_sinaweibo_checked=0x7f020388;
		public static final int skyblue_logo_sohumicroblog=0x7f020389;
		public static final int skyblue_logo_sohumicroblog_checked=0x7f02038a;
		public static final int skyblue_logo_sohusuishenkan=0x7f02038b;
		public static final int skyblue_logo_sohusuishenkan_checked=0x7f02038c;
		public static final int skyblue_logo_tencentweibo=0x7f02038d;
		public static final int skyblue_logo_tencentweibo_checked=0x7f02038e;
		public static final int skyblue_logo_tumblr=0x7f02038f;
		public static final int skyblue_logo_tumblr_checked=0x7f020390;
		public static final int skyblue_logo_twitter=0x7f020391;
		public static final int skyblue_logo_twitter_checked=0x7f020392;
		public static final int skyblue_logo_vkontakte=0x7f020393;
		public static final int skyblue_logo_vkontakte_checked=0x7f020394;
		public static final int skyblue_logo_wechat=0x7f020395;
		public static final int skyblue_logo_wechat_checked=0x7f020396;
		public static final int skyblue_logo_wechatfavorite=0x7f020397;
		public static final int skyblue_logo_wechatfavorite_checked=0x7f020398;
		public static final int skyblue_logo_wechatmoments=0x7f020399;
		public static final int skyblue_logo_wechatmoments_checked=0x7f02039a;
		public static final int skyblue_logo_whatsapp=0x7f02039b;
		public static final int skyblue_logo_whatsapp_checked=0x7f02039c;
		public static final int skyblue_logo_yixin=0x7f02039d;
		public static final int skyblue_logo_yixin_checked=0x7f02039e;
		public static final int skyblue_logo_yixinmoments=0x7f02039f;
		public static final int skyblue_logo_yixinmoments_checked=0x7f0203a0;
		public static final int skyblue_logo_youdao=0x7f0203a1;
		public static final int skyblue_logo_youdao_checked=0x7f0203a2;
		public static final int skyblue_platform_checked=0x7f0203a3;
		public static final int skyblue_platform_checked_disabled=0x7f0203a4;
		public static final int skyblue_platform_list_item=0x7f0203a5;
		public static final int skyblue_platform_list_item_selected=0x7f0203a6;
		public static final int skyblue_platform_list_selector=0x7f0203a7;
		public static final int slidetab_bg_press=0x7f0203a8;
		public static final int smiley_add_btn=0x7f0203a9;
		public static final int smiley_add_btn_nor=0x7f0203aa;
		public static final int smiley_add_btn_pressed=0x7f0203ab;
		public static final int smiley_minus_btn=0x7f0203ac;
		public static final int smiley_minus_btn_nor=0x7f0203ad;
		public static final int smiley_minus_btn_pressed=0x7f0203ae;
		public static final int solid_color_frame_sel_btn_=0x7f0203af;
		public static final int solid_color_frame_sel_btn_01c2ad=0x7f0203b0;
		public static final int solid_color_frame_sel_btn_01c2ad_text=0x7f0203b1;
		public static final int solid_color_frame_sel_btn_37abe4=0x7f0203b2;
		public static final int solid_color_frame_sel_btn_37abe4_text=0x7f0203b3;
		public static final int solid_color_frame_sel_btn_43d0ec=0x7f0203b4;
		public static final int solid_color_frame_sel_btn_43d0ec_text=0x7f0203b5;
		public static final int solid_color_frame_sel_btn_4f6886=0x7f0203b6;
		public static final int solid_color_frame_sel_btn_4f6886_text=0x7f0203b7;
		public static final int solid_color_frame_sel_btn_7a86b6=0x7f0203b8;
		public static final int solid_color_frame_sel_btn_7a86b6_text=0x7f0203b9;
		public static final int solid_color_frame_sel_btn_946da4=0x7f0203ba;
		public static final int solid_color_frame_sel_btn_946da4_text=0x7f0203bb;
		public static final int solid_color_frame_sel_btn_b97c60=0x7f0203bc;
		public static final int solid_color_frame_sel_btn_b97c60_text=0x7f0203bd;
		public static final int solid_color_frame_sel_btn_f76cbf=0x7f0203be;
		public static final int solid_color_frame_sel_btn_f76cbf_text=0x7f0203bf;
		public static final int solid_color_frame_sel_btn_text_color=0x7f0203c0;
		public static final int sort_list_icon_new=0x7f0203c1;
		public static final int ssdk_auth_title_back=0x7f0203c2;
		public static final int ssdk_back_arr=0x7f0203c3;
		public static final int ssdk_logo=0x7f0203c4;
		public static final int ssdk_oks_ptr_ptr=0x7f0203c5;
		public static final int ssdk_oks_shake_to_share_back=0x7f0203c6;
		public static final int ssdk_oks_yaoyiyao=0x7f0203c7;
		public static final int ssdk_title_div=0x7f0203c8;
		public static final int star=0x7f0203c9;
		public static final int star_rating_bar_full=0x7f0203ca;
		public static final int sub_circle_gray=0x7f0203cb;
		public static final int sub_circleaandrect_blue_5=0x7f0203cc;
		public static final int sub_circleaandrect_red=0x7f0203cd;
		public static final int sub_circleaandrect_transparent=0x7f0203ce;
		public static final int sub_circleaandrect_white=0x7f0203cf;
		public static final int tab_bottom_bg=0x7f0203d0;
		public static final int tab_group_normal=0x7f0203d1;
		public static final int tab_group_pressed=0x7f0203d2;
		public static final int tab_interest_bottom_selected=0x7f0203d3;
		public static final int tab_location_normal=0x7f0203d4;
		public static final int tab_location_pressed=0x7f0203d5;
		public static final int tab_magnet_normal=0x7f0203d6;
		public static final int tab_magnet_pressed=0x7f0203d7;
		public static final int tab_message_normal=0x7f0203d8;
		public static final int tab_message_pressed=0x7f0203d9;
		public static final int tab_mine_normal=0x7f0203da;
		public static final int tab_mine_pressed=0x7f0203db;
		public static final int tab_party_bottom_selected=0x7f0203dc;
		public static final int tab_root_bottom_bg=0x7f0203dd;
		public static final int tab_selector_faxian=0x7f0203de;
		public static final int tab_selector_faxian_kick=0x7f0203df;
		public static final int tab_selector_faxian_kickandreport=0x7f0203e0;
		public static final int tab_selector_faxian_message=0x7f0203e1;
		public static final int tab_selector_faxian_sc=0x7f0203e2;
		public static final int tab_selector_faxian_user=0x7f0203e3;
		public static final int tab_selector_message=0x7f0203e4;
		public static final int tab_selector_msg=0x7f0203e5;
		public static final int tab_selector_sc=0x7f0203e6;
		public static final int tab_selector_tongxunlu=0x7f0203e7;
		public static final int tab_selector_weixing=0x7f0203e8;
		public static final int tab_selector_wo=0x7f0203e9;
		public static final int tab_whathappen_normal=0x7f0203ea;
		public static final int tab_whathappen_pressed=0x7f0203eb;
		public static final int tanchuang=0x7f0203ec;
		public static final int text_while=0x7f0203ed;
		public static final int timeline_bg=0x7f0203ee;
		public static final int timepicker_down_btn=0x7f0203ef;
		public static final int timepicker_down_disabled=0x7f0203f0;
		public static final int timepicker_down_disabled_focused=0x7f0203f1;
		public static final int timepicker_down_normal=0x7f0203f2;
		public static final int timepicker_down_pressed=0x7f0203f3;
		public static final int timepicker_down_selected=0x7f0203f4;
		public static final int timepicker_input=0x7f0203f5;
		public static final int timepicker_input_disabled=0x7f0203f6;
		public static final int timepicker_input_normal=0x7f0203f7;
		public static final int timepicker_input_pressed=0x7f0203f8;
		public static final int timepicker_input_selected=0x7f0203f9;
		public static final int timepicker_up_btn=0x7f0203fa;
		public static final int timepicker_up_disabled=0x7f0203fb;
		public static final int timepicker_up_disabled_focused=0x7f0203fc;
		public static final int timepicker_up_normal=0x7f0203fd;
		public static final int timepicker_up_pressed=0x7f0203fe;
		public static final int timepicker_up_selected=0x7f0203ff;
		public static final int timestampe_bg=0x7f020400;
		public static final int tishi=0x7f020401;
		public static final int title_back=0x7f020402;
		public static final int title_back_icon=0x7f020403;
		public static final int title_bg1=0x7f020404;
		public static final int title_btn_writeactive_front=0x7f020405;
		public static final int title_shadow=0x7f020406;
		public static final int titlebar_bg=0x7f020407;
		public static final int titlebar_bn_return_right_front=0x7f020408;
		public static final int titlebar_bn_return_right_press=0x7f020409;
		public static final int titlebar_btn_return=0x7f02040a;
		public static final int to_group_details_normal=0x7f02040b;
		public static final int toggle_me_off=0x7f02040c;
		public static final int toggle_me_on=0x7f02040d;
		public static final int tuanwei_info_bg=0x7f02040e;
		public static final int tuanwei_logo=0x7f02040f;
		public static final int type_select_btn_pressed=0x7f020410;
		public static final int unit_member=0x7f020411;
		public static final int unread_count_bg=0x7f020412;
		public static final int user_2=0x7f020413;
		public static final int user_black=0x7f020414;
		public static final int user_red=0x7f020415;
		public static final int vice_admin=0x7f020416;
		public static final int video_download_btn_nor=0x7f020417;
		public static final int voice=0x7f020418;
		public static final int voice_unread=0x7f020419;
		public static final int voiceplaying=0x7f02041a;
		public static final int want_like=0x7f02041b;
		public static final int wechat=0x7f02041c;
		public static final int wechat_bind=0x7f02041d;
		public static final int wechat_unbind=0x7f02041e;
		public static final int wechatmoments=0x7f02041f;
		public static final int weibo=0x7f020420;
		public static final int weibo_bind=0x7f020421;
		public static final int weibo_unbind=0x7f020422;
		public static final int weibolist_item_even=0x7f020423;
		public static final int weibolist_item_even_down=0x7f020424;
		public static final int weibolist_item_odd=0x7f020425;
		public static final int weibolist_item_odd_down=0x7f020426;
		public static final int weixin=0x7f020427;
		public static final int wheel_bg=0x7f020428;
		public static final int wheel_bg_1=0x7f020429;
		public static final int wheel_select=0x7f02042a;
		public static final int wheel_title=0x7f02042b;
		public static final int wheel_val=0x7f02042c;
		public static final int where=0x7f02042d;
		public static final int white_circle=0x7f02042e;
		public static final int white_close=0x7f02042f;
		public static final int white_collection=0x7f020430;
		public static final int white_cyx=0x7f020431;
		public static final int white_funnel=0x7f020432;
		public static final int white_gift=0x7f020433;
		public static final int white_message=0x7f020434;
		public static final int withoutnet=0x7f020435;
		public static final int wolaiqiandao=0x7f020436;
		public static final int woman=0x7f020437;
		public static final int write=0x7f020438;
		public static final int writingmood_icon_photograph=0x7f020439;
		public static final int xian=0x7f02043a;
		public static final int xiaoyuan=0x7f02043b;
		public static final int xlistview_arrow=0x7f02043c;
		public static final int xml_chatmsg_indicator=0x7f02043d;
		public static final int xml_color_dialog=0x7f02043e;
		public static final int xml_dialog_cancel=0x7f02043f;
		public static final int xml_dialog_ok=0x7f020440;
		public static final int xml_dialog_single=0x7f020441;
		public static final int xml_lv_dlg_itembg=0x7f020442;
		public static final int xml_progressbar=0x7f020443;
		public static final int xml_title_left_btn=0x7f020444;
		public static final int xml_title_right_btn=0x7f020445;
		public static final int xml_weilist_item_even=0x7f020446;
		public static final int xml_weilist_item_odd=0x7f020447;
		public static final int year=0x7f020448;
		public static final int yh=0x7f020449;
		public static final int yiqiandao=0x7f02044a;
		public static final int yixing1=0x7f02044b;
		public static final int ysh_item_bg_xml=0x7f02044c;
		public static final int ysh_listview_driver_d3d3d3=0x7f02044d;
		public static final int ysh_listview_press_bg=0x7f02044e;
		public static final int ysh_my_popwindow_bottom_bg=0x7f02044f;
		public static final int zan=0x7f020450;
		public static final int zan_white=0x7f020451;
		public static final int zhaoduixiang=0x7f020452;
	}
	
	public static final class id {
		
		public static final int ImageViewTag = 0x7f060485;
		public static final int ItemcheckBox = 0x7f060484;
		public static final int ItemimageView = 0x7f060483;
		public static final int ItemtextView = 0x7f060482;
		public static final int ScrollLayout = 0x7f0601d5;
		
		public static final int aad_btn_evaluat = 0x7f060084;
		public static final int aad_include_space = 0x7f060083;
		public static final int aad_iv_head = 0x7f060074;
		public static final int aad_iv_more = 0x7f06007f;
		public static final int aad_iv_recommand = 0x7f060080;
		public static final int aad_ll_companyname = 0x7f060075;
		public static final int aad_ll_date_location = 0x7f060079;
		public static final int aad_ll_date_time = 0x7f060077;
		public static final int aad_ll_date_type = 0x7f06007b;
		public static final int aad_rl_top = 0x7f060073;
		public static final int aad_titlebar = 0x7f060070;
		public static final int aad_tv_active_title = 0x7f060071;
		public static final int aad_tv_company_name = 0x7f060076;
		public static final int aad_tv_date_location = 0x7f06007a;
		public static final int aad_tv_date_time = 0x7f060078;
		public static final int aad_tv_date_type = 0x7f06007c;
		public static final int aad_tv_female = 0x7f06007d;
		public static final int aad_tv_male = 0x7f06007e;
		
		public static final int aamd_ll_company = 0x7f060087;
		public static final int aamd_tb_titlebar = 0x7f060085;
		public static final int aamd_tv_introduction = 0x7f060095;
		public static final int aamd_tv_location = 0x7f060093;
		public static final int aamd_tv_orgniazer = 0x7f060086;
		public static final int aamd_tv_spend = 0x7f060094;
		public static final int aamd_tv_surporter1 = 0x7f060088;
		public static final int aamd_tv_surporter2 = 0x7f060089;
		public static final int aamd_tv_surporter3 = 0x7f06008a;
		public static final int aamd_tv_surporter4 = 0x7f06008b;
		public static final int aamd_tv_surporter5 = 0x7f06008c;
		public static final int aamd_tv_surporter6 = 0x7f06008d;
		public static final int aamd_tv_surporter7 = 0x7f06008e;
		public static final int aamd_tv_surporter8 = 0x7f06008f;
		public static final int aamd_tv_surporter9 = 0x7f060090;
		public static final int aamd_tv_time = 0x7f060091;
		public static final int aamd_tv_type = 0x7f060092;
		
		public static final int ab_iv_qq = 0x7f060331;
		public static final int ab_iv_wechat = 0x7f06032f;
		public static final int ab_iv_weibo = 0x7f06032d;
		public static final int ab_tv_phonebind = 0x7f06032c;
		public static final int ab_tv_qq = 0x7f060332;
		public static final int ab_tv_wechat = 0x7f060330;
		public static final int ab_tv_weibobind = 0x7f06032e;
		
		public static final int abdl_tv_cancel = 0x7f0603e7;
		public static final int abdl_tv_change = 0x7f0603e8;
		
		public static final int about_iv_appicon = 0x7f060069;
		public static final int about_ll_service_items = 0x7f06006e;
		public static final int about_ll_update = 0x7f06006f;
		public static final int about_tv_appname = 0x7f06006a;
		public static final int about_tv_appversion = 0x7f06006b;
		public static final int about_tv_phone = 0x7f06006c;
		public static final int about_tv_weibo = 0x7f06006d;
		
		public static final int ac_include_content = 0x7f060112;
		public static final int ac_ll_middle = 0x7f060113;
		public static final int ac_lv_memberlist = 0x7f06011b;
		public static final int ac_rl_unit = 0x7f060115;
		public static final int ac_tb_titlebar = 0x7f060111;
		public static final int ac_tv_joingroup = 0x7f06011c;
		public static final int ac_tv_notice = 0x7f060114;
		public static final int ac_tv_nan = 0x7f06011a;
		public static final int ac_tv_nv = 0x7f060118;
		public static final int ac_tv_unitmember = 0x7f060116;
		public static final int ac_iv_nan = 0x7f060119;
		public static final int ac_iv_nv = 0x7f060117;
		
		public static final int acc_btn_add_company_next = 0x7f0602a1;
		public static final int acc_btn_comment = 0x7f06010c;
		public static final int acc_btn_next = 0x7f0600de;
		public static final int acc_btn_send = 0x7f06010f;
		public static final int acc_btn_zan = 0x7f060109;
        public final static int acc_comment_list = 0x7f06010e;
        public final static int acc_et_add_company_address = 0x7f06028f;
        public final static int acc_et_add_company_memberSize = 0x7f060292;
        public final static int acc_et_au_job_apartment = 0x7f06029a;
        public final static int acc_et_au_job_mail = 0x7f06029c;
        public final static int acc_et_au_user_name = 0x7f060298;
        public final static int acc_et_content = 0x7f060110;
        public final static int acc_et_job_apartment = 0x7f0600db;
        public final static int acc_et_job_mail = 0x7f0600dd;
        public final static int acc_et_user_name = 0x7f0600d9;
        public final static int acc_iv_head = 0x7f0600ec;
        public final static int acc_iv_img1 = 0x7f0600f7;
        public final static int acc_iv_img10 = 0x7f060104;
        public final static int acc_iv_img11 = 0x7f060105;
        public final static int acc_iv_img12 = 0x7f060106;
        public final static int acc_iv_img2 = 0x7f0600f9;
        public final static int acc_iv_img3 = 0x7f0600fa;
        public final static int acc_iv_img4 = 0x7f0600fc;
        public final static int acc_iv_img5 = 0x7f0600fd;
        public final static int acc_iv_img6 = 0x7f0600fe;
        public final static int acc_iv_img7 = 0x7f060100;
        public final static int acc_iv_img8 = 0x7f060101;
        public final static int acc_iv_img9 = 0x7f060102;
        public final static int acc_ll_bottom = 0x7f0600ea;
        public final static int acc_ll_bottomBtn = 0x7f060107;
        public final static int acc_ll_comment = 0x7f06010b;
        public final static int acc_ll_content = 0x7f0600f4;
        public final static int acc_ll_head = 0x7f0600eb;
        public final static int acc_ll_imgs = 0x7f0600f6;
        public final static int acc_ll_imgs2 = 0x7f0600f8;
        public final static int acc_ll_imgs3 = 0x7f0600fb;
        public final static int acc_ll_imgs4 = 0x7f0600ff;
        public final static int acc_ll_imgs5 = 0x7f060103;
        public final static int acc_ll_othershow = 0x7f0600f0;
        public final static int acc_ll_zan = 0x7f060108;
        public final static int acc_rl_add_company_address = 0x7f06028d;
        public final static int acc_rl_add_company_industry = 0x7f060293;
        public final static int acc_rl_add_company_memberSize = 0x7f060290;
        public final static int acc_rl_add_company_name = 0x7f06028b;
        public final static int acc_rl_add_company_property = 0x7f060295;
        public final static int acc_rl_company_name = 0x7f0600d1;
        public final static int acc_rl_company_property = 0x7f0600d6;
        public final static int acc_rl_company_trade = 0x7f0600d4;
        public final static int acc_sv_scrollView = 0x7f0600e9;
        public final static int acc_tb_titleBar = 0x7f0600e8;
        public final static int acc_tv_add_company_address = 0x7f06028e;
        public final static int acc_tv_add_company_industry = 0x7f060294;
        public final static int acc_tv_add_company_memberSize = 0x7f060291;
        public final static int acc_tv_add_company_name = 0x7f06028c;
        public final static int acc_tv_add_company_property = 0x7f060296;
        public final static int acc_tv_add_pic = 0x7f06029d;
        public final static int acc_tv_au_job_apartment = 0x7f060299;
        public final static int acc_tv_au_job_mail = 0x7f06029b;
        public final static int acc_tv_au_user_name = 0x7f060297;
        public final static int acc_tv_chuo = 0x7f0600f3;
        public final static int acc_tv_comment = 0x7f06010d;
        public final static int acc_tv_company = 0x7f0600ef;
        public final static int acc_tv_company_industry = 0x7f0600d7;
        public final static int acc_tv_company_name = 0x7f0600d3;
        public final static int acc_tv_company_trade = 0x7f0600d5;
        public final static int acc_tv_date = 0x7f0600ee;
        public final static int acc_tv_desc = 0x7f0600f5;
        public final static int acc_tv_job_apartment = 0x7f0600da;
        public final static int acc_tv_job_mail = 0x7f0600dc;
        public final static int acc_tv_like = 0x7f0600f1;
        public final static int acc_tv_name = 0x7f0600ed;
        public final static int acc_tv_send_msg = 0x7f0600f2;
        public final static int acc_tv_user_name = 0x7f0600d8;
        public final static int acc_tv_zan = 0x7f06010a;
        public final static int acd_gl_gallary = 0x7f06030e;
        public final static int acd_rl_gallary = 0x7f06030d;
        public final static int action_settings = 0x7f0605b8;
        public final static int actionbarLayout = 0x7f060559;
        public final static int acty_register_unit = 0x7f060289;
        public final static int acu_btn_applyManager = 0x7f0600e3;
        public final static int acu_et_content = 0x7f0600e0;
        public final static int acu_lv_listView = 0x7f0600e1;
        public final static int acu_rl_head = 0x7f0600df;
        public final static int acu_tv_applyManagerMsg = 0x7f0600e4;
        public final static int add_lv_active_member = 0x7f060082;
        public final static int add_tv_view = 0x7f060072;
        public final static int add_tv_view1 = 0x7f060081;
        public final static int ads_atv_httpIp = 0x7f06013b;
        public final static int ads_atv_imIp = 0x7f06013e;
        public final static int ads_btn_httpIp = 0x7f06013c;
        public final static int ads_btn_imIp = 0x7f06013f;
        public final static int ads_btn_ip_202 = 0x7f060142;
        public final static int ads_btn_ip_224 = 0x7f060140;
        public final static int ads_btn_ip_68 = 0x7f060141;
        public final static int ads_btn_ip_zhangyuan = 0x7f060143;
        public final static int ads_btn_some = 0x7f060144;
        public final static int ads_include_titleBar = 0x7f060139;
        public final static int ads_rl_imService = 0x7f06013d;
        public final static int ads_rl_quit = 0x7f06013a;
        public final static int adugi_civ_gift = 0x7f060373;
        public final static int adugi_civ_person = 0x7f06036e;
        public final static int adugi_iv_companyicon = 0x7f060370;
        public final static int adugi_tv_giftname = 0x7f060371;
        public final static int adugi_tv_personname = 0x7f06036f;
        public final static int adugi_tv_time = 0x7f060372;
        public final static int aea_et_saysome = 0x7f06019a;
        public final static int aea_iv_image1 = 0x7f060196;
        public final static int aea_ll_above = 0x7f060195;
        public final static int aea_ll_middle = 0x7f060197;
        public final static int aea_ll_outside = 0x7f060194;
        public final static int aea_rb_evaluate = 0x7f060198;
        public final static int aea_tb_titbar = 0x7f060193;
        public final static int aea_tv_choose = 0x7f060199;
        public final static int aea_tv_evalute = 0x7f06019b;
        public final static int aet_iv_image1 = 0x7f06019d;
        public final static int aet_tb_titlebar = 0x7f06019c;
        public final static int aet_tv_back = 0x7f06019f;
        public final static int aet_tv_thank = 0x7f06019e;
        public final static int af_bn_groupactivity = 0x7f0601b1;
        public final static int af_bn_memberlist = 0x7f0601b0;
        public final static int af_btn_joingroup = 0x7f0601b5;
        public final static int af_include_space = 0x7f0601b4;
        public final static int af_iv_gatherbg = 0x7f0601a6;
        public final static int af_iv_recommand = 0x7f0601ac;
        public final static int af_ll_font = 0x7f0601a9;
        public final static int af_ll_middle = 0x7f0601af;
        public final static int af_lv_groupnews = 0x7f0601b3;
        public final static int af_lv_memberlist = 0x7f0601b2;
        public final static int af_rl_gather_bg = 0x7f0601a5;
        public final static int af_tb_titlebar = 0x7f0601a4;
        public final static int af_tv_description = 0x7f0601ae;
        public final static int af_tv_femalenum = 0x7f0601aa;
        public final static int af_tv_gather = 0x7f0601a7;
        public final static int af_tv_malenum = 0x7f0601ab;
        public final static int af_tv_shuoming = 0x7f0601ad;
        public final static int af_tv_unit = 0x7f0601a8;
        public final static int afterDescendants = 0x7f06003e;
        public final static int age = 0x7f060440;
        public final static int agnd_iv_img1 = 0x7f0601be;
        public final static int agnd_iv_img10 = 0x7f0601cb;
        public final static int agnd_iv_img11 = 0x7f0601cc;
        public final static int agnd_iv_img12 = 0x7f0601cd;
        public final static int agnd_iv_img2 = 0x7f0601c0;
        public final static int agnd_iv_img3 = 0x7f0601c1;
        public final static int agnd_iv_img4 = 0x7f0601c3;
        public final static int agnd_iv_img5 = 0x7f0601c4;
        public final static int agnd_iv_img6 = 0x7f0601c5;
        public final static int agnd_iv_img7 = 0x7f0601c7;
        public final static int agnd_iv_img8 = 0x7f0601c8;
        public final static int agnd_iv_img9 = 0x7f0601c9;
        public final static int agnd_ll_imgs = 0x7f0601bd;
        public final static int agnd_ll_imgs2 = 0x7f0601bf;
        public final static int agnd_ll_imgs3 = 0x7f0601c2;
        public final static int agnd_ll_imgs4 = 0x7f0601c6;
        public final static int agnd_ll_imgs5 = 0x7f0601ca;
        public final static int agsd_btn_send = 0x7f0601d0;
        public final static int agsd_et_content = 0x7f0601d1;
        public final static int agsd_iv_head = 0x7f0601b8;
        public final static int agsd_lv_listView = 0x7f0601cf;
        public final static int agsd_tb_title = 0x7f0601b7;
        public final static int agsd_tv_commentnum = 0x7f0601ce;
        public final static int agsd_tv_content = 0x7f0601bc;
        public final static int agsd_tv_name = 0x7f0601b9;
        public final static int agsd_tv_time = 0x7f0601bb;
        public final static int agsd_tv_title = 0x7f0601ba;
        public final static int aig_tb_titlebar = 0x7f060058;
        public final static int al_actv_password = 0x7f0601e5;
        public final static int al_at_phone = 0x7f0601e3;
        public final static int al_btn_cancel = 0x7f0603e1;
        public final static int al_btn_qq = 0x7f0603df;
        public final static int al_btn_qqLogin = 0x7f0601ed;
        public final static int al_btn_register = 0x7f0601e6;
        public final static int al_btn_sina = 0x7f0603e0;
        public final static int al_btn_sinaLogin = 0x7f0601eb;
        public final static int al_btn_weixinlogin = 0x7f0601ec;
        public final static int al_change_net = 0x7f0601e9;
        public final static int al_iv_login = 0x7f0601e8;
        public final static int al_iv_logo = 0x7f0601e1;
        public final static int al_ll_ll = 0x7f0601e2;
        public final static int al_ll_otherLogin = 0x7f0601ea;
        public final static int al_ll_pass = 0x7f0601e4;
        public final static int al_tv_forgetpassword = 0x7f0601e7;
        public final static int al_tv_tip = 0x7f0603de;
        public final static int album_gridview = 0x7f060067;
        public final static int alert_message = 0x7f060099;
        public final static int all = 0x7f06003c;
        public final static int always = 0x7f060027;
        public final static int alwaysScroll = 0x7f060041;
        public final static int alwd_ll_autograph = 0x7f0601f9;
        public final static int alwd_ll_head = 0x7f0601f2;
        public final static int alwd_tv_autograph = 0x7f0601fa;
        public final static int alwd_tv_lead = 0x7f0601fc;
        public final static int aml_listview = 0x7f06026b;
        public final static int aml_tb_titlebar = 0x7f06026a;
        public final static int animation = 0x7f06003a;
        public final static int anyRtl = 0x7f060032;
        public final static int apmp_btn_delete = 0x7f06027e;
        public final static int apmp_btn_down = 0x7f06027f;
        public final static int apmp_btn_up = 0x7f06027d;
        public final static int apmp_div_dragImgView = 0x7f060281;
        public final static int apmp_gallery = 0x7f06027c;
        public final static int apmp_ll_bottomlay = 0x7f06027b;
        public final static int apmp_rl_dragImageView = 0x7f060280;
        public final static int apmp_rl_root = 0x7f060279;
        public final static int apmp_titleBar = 0x7f06027a;
        public final static int apply = 0x7f0603b1;
        public final static int ar_actv_code = 0x7f060284;
        public final static int ar_actv_password = 0x7f060285;
        public final static int ar_btn_code = 0x7f060283;
        public final static int ar_btn_register = 0x7f060288;
        public final static int ar_et_phone = 0x7f060282;
        public final static int ar_tv_agreement = 0x7f060286;
        public final static int ar_tv_xieyi = 0x7f060287;
        public final static int arui_ll_bottom = 0x7f0602b6;
        public final static int arui_rl_head = 0x7f0602a6;
        public final static int arui_tv_focus = 0x7f0602b7;
        public final static int arui_tv_smsg = 0x7f0602b8;
        public final static int ascd_ic_sign1 = 0x7f0602eb;
        public final static int ascd_ic_sign2 = 0x7f0602ec;
        public final static int ascd_ic_sign3 = 0x7f0602ed;
        public final static int ascd_ic_sign4 = 0x7f0602ee;
        public final static int ascd_ic_sign5 = 0x7f0602f0;
        public final static int ascd_ic_sign6 = 0x7f0602f1;
        public final static int ascd_ic_sign7 = 0x7f0602f2;
        public final static int ascd_ic_sign8 = 0x7f0602f3;
        public final static int ascd_ll0 = 0x7f0602ea;
        public final static int ascd_ll1 = 0x7f0602ef;
        public final static int ascd_tb_titleBar = 0x7f0602e9;
        public final static int ascd_tv_tip = 0x7f0602f4;
        public final static int ascv_btn_sign_in = 0x7f0602e4;
        public final static int ascv_cv_signCalendar = 0x7f0602e8;
        public final static int ascv_iv_huangguan = 0x7f0602e1;
        public final static int ascv_tv_sign_alldays = 0x7f0602e3;
        public final static int ascv_tv_sign_days = 0x7f0602e2;
        public final static int asd_et_content = 0x7f0602cf;
        public final static int asd_et_title = 0x7f0602ce;
        public final static int asd_tv_mun = 0x7f0602d0;
        public final static int ass_btn_next = 0x7f0602ff;
        public final static int ass_civ_headimage = 0x7f0602f7;
        public final static int ass_et_name = 0x7f0602f8;
        public final static int ass_rl_birthday = 0x7f0602fd;
        public final static int ass_rl_localplace = 0x7f0602fb;
        public final static int ass_rl_sex = 0x7f0602f9;
        public final static int ass_tv_birthday = 0x7f0602fe;
        public final static int ass_tv_localplace = 0x7f0602fc;
        public final static int ass_tv_sex = 0x7f0602fa;
        public final static int asd_tb_titlebar = 0x7f0602cd;
        public final static int asg_btn_search = 0x7f0602c9;
        public final static int ass_tb_title = 0x7f0602e0;
        public final static int asg_et_cancle = 0x7f0602ca;
        public final static int asg_et_content = 0x7f0602c8;
        public final static int asg_include_space = 0x7f0602cc;
        public final static int asg_lv_listView = 0x7f0602cb;
        public final static int asg_titlebar = 0x7f0602c7;
        public final static int astv_tv_sign_Date = 0x7f0602e6;
        public final static int astv_tv_sign_Month = 0x7f0602e5;
        public final static int astv_tv_sign_Year = 0x7f0602e7;
        public final static int atDescTextView = 0x7f060565;
        public final static int atLayout = 0x7f060560;
        public final static int atTextView = 0x7f060564;
        public final static int au_iv_activity = 0x7f06031f;
        public final static int au_iv_company = 0x7f060302;
        public final static int au_iv_group = 0x7f06031b;
        public final static int au_iv_it = 0x7f060303;
        public final static int au_iv_manager = 0x7f060317;
        public final static int au_iv_member = 0x7f060310;
        public final static int au_iv_nan = 0x7f060314;
        public final static int au_iv_nv = 0x7f060312;
        public final static int au_iv_tubiao = 0x7f060304;
        public final static int au_iv_unit = 0x7f060308;
        public final static int au_iv_user = 0x7f060309;
        public final static int au_ll_producetags = 0x7f06030c;
        public final static int au_ll_up = 0x7f060301;
        public final static int au_rl_activity = 0x7f06031e;
        public final static int au_rl_group = 0x7f06031a;
        public final static int au_rl_manager = 0x7f060316;
        public final static int au_rl_unit = 0x7f06030f;
        public final static int au_titleBar = 0x7f060300;
        public final static int au_tv_company = 0x7f060306;
        public final static int au_tv_it = 0x7f060307;
        public final static int au_tv_manager = 0x7f060319;
        public final static int au_tv_name = 0x7f060305;
        public final static int au_tv_user = 0x7f06030a;
        public final static int auc_tv_activity1 = 0x7f060320;
        public final static int auc_tv_actovoty = 0x7f060321;
        public final static int auc_tv_group = 0x7f06031d;
        public final static int auc_tv_group1 = 0x7f06031c;
        public final static int auc_tv_manager1 = 0x7f060318;
        public final static int auc_tv_nan = 0x7f060315;
        public final static int auc_tv_nv = 0x7f060313;
        public final static int auc_tv_unitmember = 0x7f060311;
        public final static int aum_lv_acty = 0x7f06032b;
        public final static int aum_tb_titlebar = 0x7f06032a;
        public final static int auto = 0x7f060024;
        public final static int avatar = 0x7f06052f;
        public final static int awa_et_content = 0x7f060357;
        public final static int awa_gv_noScrollgridview = 0x7f060359;
        public final static int awa_ll_parent = 0x7f060355;
        public final static int awa_tb_titlebar = 0x7f060356;
        public final static int awa_tv_mun = 0x7f060358;
        public final static int backImageView = 0x7f060568;
        public final static int badge_delete = 0x7f060435;
        public final static int bar_bottom = 0x7f0600a4;
        public final static int beforeDescendants = 0x7f06003d;
        public final static int bl_checked = 0x7f06045d;
        public final static int bl_head = 0x7f06045e;
        public final static int bl_icon = 0x7f060460;
        public final static int bl_lv_blacklist = 0x7f060333;
        public final static int bl_name = 0x7f06045f;
        public final static int bl_time = 0x7f060461;
        public final static int blocksDescendants = 0x7f06003f;
        public final static int bmapView = 0x7f06009f;
        public final static int bottom = 0x7f060008;
        public final static int bt = 0x7f060059;
        public final static int btnClose = 0x7f06054f;
        public final static int btnSend = 0x7f060550;
        public final static int btn_cancel = 0x7f06009c;
        public final static int btn_company = 0x7f0602c3;
        public final static int btn_container_address_list = 0x7f06005e;
        public final static int btn_container_conversation = 0x7f06005c;
        public final static int btn_container_message = 0x7f060062;
        public final static int btn_container_setting = 0x7f060060;
        public final static int btn_exit = 0x7f0604ea;
        public final static int btn_exit_grp = 0x7f060052;
        public final static int btn_exitdel_grp = 0x7f060053;
        public final static int btn_location = 0x7f0600b7;
        public final static int btn_location_send = 0x7f06009e;
        public final static int btn_mic_room = 0x7f0600c9;
        public final static int btn_more = 0x7f0600ac;
        public final static int btn_person = 0x7f0602c5;
        public final static int btn_picture = 0x7f0600b5;
        public final static int btn_register_ok = 0x7f0601da;
        public final static int btn_save = 0x7f060054;
        public final static int btn_send = 0x7f0600ad;
        public final static int btn_send_gift = 0x7f0600b9;
        public final static int btn_send_room = 0x7f0600ca;
        public final static int btn_take_picture = 0x7f0600b4;
        public final static int btn_voice = 0x7f0600b6;
        public final static int button_avatar = 0x7f060432;
        public final static int camara_picture = 0x7f060581;
        public final static int camreaicon = 0x7f060586;
        public final static int cancel = 0x7f0603b4;
        public final static int cancelBtn = 0x7f0603bb;
        public final static int cb_multselect = 0x7f0601dd;
        public final static int center = 0x7f06000d;
        public final static int center_horizontal = 0x7f06000c;
        public final static int center_vertical = 0x7f06000b;
        public final static int char_et_write = 0x7f06038a;
        public final static int chat_camera = 0x7f06038e;
        public final static int chat_emotion = 0x7f060389;
        public final static int chat_fengexian = 0x7f0600ae;
        public final static int chat_kick = 0x7f0603a5;
        public final static int chat_kickandreport = 0x7f0603a7;
        public final static int chat_ll_camrea = 0x7f06038d;
        public final static int chat_ll_do = 0x7f06039e;
        public final static int chat_ll_do1 = 0x7f06038c;
        public final static int chat_ll_do2 = 0x7f060395;
        public final static int chat_ll_input = 0x7f060388;
        public final static int chat_ll_kick = 0x7f0603a4;
        public final static int chat_ll_kickandreport = 0x7f0603a6;
        public final static int chat_ll_moreandmore = 0x7f060398;
        public final static int chat_ll_photo = 0x7f06038f;
        public final static int chat_ll_position = 0x7f060393;
        public final static int chat_ll_sc = 0x7f06039f;
        public final static int chat_ll_send = 0x7f060396;
        public final static int chat_ll_user = 0x7f0603a2;
        public final static int chat_ll_voice = 0x7f060391;
        public final static int chat_ll_x = 0x7f06039a;
        public final static int chat_ll_y = 0x7f06039c;
        public final static int chat_more = 0x7f0600a8;
        public final static int chat_moreandmore = 0x7f060399;
        public final static int chat_multselect = 0x7f06038b;
        public final static int chat_photo = 0x7f060390;
        public final static int chat_position = 0x7f060394;
        public final static int chat_sc = 0x7f0603a0;
        public final static int chat_sc_tv = 0x7f0603a1;
        public final static int chat_send = 0x7f060397;
        public final static int chat_user = 0x7f0603a3;
        public final static int chat_voice = 0x7f060392;
        public final static int chat_write = 0x7f0600a9;
        public final static int chat_x = 0x7f06039b;
        public final static int chat_y = 0x7f06039d;
        public final static int chatmain = 0x7f0600c0;
        public final static int chatroom_pop_window = 0x7f0603b5;
        public final static int chatroom_seeins_pop_window = 0x7f0603b8;
        public final static int chatroom_seeins_tag1 = 0x7f0603b9;
        public final static int chatroom_seeins_tag2 = 0x7f0603ba;
        public final static int checkBox = 0x7f060491;
        public final static int checkbox = 0x7f06052e;
        public final static int checkedImageView = 0x7f06056c;
        public final static int choose_unit_item_text = 0x7f060464;
        public final static int closeImageView = 0x7f06055d;
        public final static int common_root = 0x7f0601ef;
        public final static int company = 0x7f0603ae;
        public final static int company_name = 0x7f0600d2;
        public final static int companyimg = 0x7f0603af;
        public final static int container_remove = 0x7f0600a2;
        public final static int container_report = 0x7f0602a2;
        public final static int container_to_group = 0x7f060417;
        public final static int content_frame = 0x7f060047;
        public final static int count = 0x7f06048a;
        public final static int cropImg = 0x7f060409;
        public final static int dashboard = 0x7f060001;
        public final static int date_lv_content = 0x7f060338;
        public final static int date_nothing_iv = 0x7f060335;
        public final static int date_nothing_tv = 0x7f060336;
        public final static int date_nothing_tv3 = 0x7f060337;
        public final static int date_picker = 0x7f0603c4;
        public final static int date_pop_window = 0x7f0603c3;
        public final static int date_rl_nothing = 0x7f060334;
        public final static int day = 0x7f060574;
        public final static int dcl_btn_close = 0x7f0603da;
        public final static int dcl_layout_ok = 0x7f0603d9;
        public final static int dcl_linear_custom = 0x7f0603d6;
        public final static int dcl_lv_select = 0x7f0603d8;
        public final static int dcl_tv_title = 0x7f0603d7;
        public final static int decrement = 0x7f06050e;
        public final static int defaultPosition = 0x7f06002a;
        public final static int delete_conversation = 0x7f0605b9;
        public final static int delete_message = 0x7f0603c2;
        public final static int department = 0x7f06054d;
        public final static int disabled = 0x7f060040;
        public final static int distance = 0x7f06046e;
        public final static int divider = 0x7f06055e;
		public static final int dlg_attention = 0x7f0603d2;
		public static final int dlg_btn_single = 0x7f060507;
		public static final int dlg_cancel = 0x7f0603d5;
		public static final int dlg_lift_chatroom = 0x7f0603e3;
		public static final int dlg_ll_ll = 0x7f060505;
		public static final int dlg_look_message = 0x7f0603e2;
		public static final int dlg_report = 0x7f0603d4;
		public static final int dlg_report_chatroom = 0x7f0603e4;
		public static final int dlg_send_aite = 0x7f0603d3;
		public static final int dlg_view_cancel = 0x7f0603e5;
		public static final int download_tv_cancel = 0x7f0603f8;
		public static final int download_tv_confirm = 0x7f0603f9;
		public static final int dpw_linear_custom = 0x7f0603cb;
		public static final int dpw_pb_circle = 0x7f0603cc;
		public static final int dpw_tv_msg = 0x7f0603cd;
		public static final int dt_iv__pokeTenIcon = 0x7f060129;
		public static final int dt_iv__sendDynamicIcon = 0x7f06012c;
		public static final int dt_iv_companyConfirmIcon = 0x7f06012f;
		public static final int dt_iv_dailyLoginIcon = 0x7f060120;
		public static final int dt_iv_idConfirmIcon = 0x7f060132;
		public static final int dt_iv_messageFiveIcon = 0x7f060123;
		public static final int dt_iv_phoneBindIcon = 0x7f060135;
		public static final int dt_iv_pokeTenIcon = 0x7f060126;
		public static final int dt_iv_sinaBindIcon = 0x7f060138;
		public static final int dt_ll_companyConfirm = 0x7f06012d;
		public static final int dt_ll_dailyLogin = 0x7f06011e;
		public static final int dt_ll_idConfirm = 0x7f060130;
		public static final int dt_ll_interactTen = 0x7f060127;
		public static final int dt_ll_messageFive = 0x7f060121;
		public static final int dt_ll_phoneBind = 0x7f060133;
		public static final int dt_ll_pokeTen = 0x7f060124;
		public static final int dt_ll_sendDynamic = 0x7f06012a;
		public static final int dt_ll_sinaBind = 0x7f060136;
		public static final int dt_tv_companyConfirmPoint = 0x7f06012e;
		public static final int dt_tv_dailyLoginPoint = 0x7f06011f;
		public static final int dt_tv_idConfirmPoint = 0x7f060131;
		public static final int dt_tv_interactTenPoint = 0x7f060128;
		public static final int dt_tv_messageFivePoint = 0x7f060122;
		public static final int dt_tv_phoneBindPoint = 0x7f060134;
		public static final int dt_tv_pokeTenPoint = 0x7f060125;
		public static final int dt_tv_sendDynamicPoint = 0x7f06012b;
		public static final int dt_tv_sinaBindPoint = 0x7f060137;
		public static final int dw_confirm = 0x7f06058e;
		public static final int edit = 0x7f06009a;
		public static final int edittext = 0x7f0600a0;
		public static final int edittext_layout = 0x7f0600aa;
		public static final int empty = 0x7f060002;
		public static final int etEdit = 0x7f060558;
		public static final int et_idconfirm = 0x7f0601d3;
		public static final int et_search = 0x7f0602bd;
		public static final int et_sendmessage = 0x7f0600ab;
		public static final int et_sendmessage_room = 0x7f0600c8;
		public static final int etuf_et_nickname = 0x7f060151;
		public static final int etuf_et_realname = 0x7f060153;
		public static final int etuf_iv_companyconfirm = 0x7f060148;
		public static final int etuf_iv_companyicon = 0x7f06014a;
		public static final int etuf_iv_idconfirm = 0x7f06014e;
		public static final int etuf_iv_membertype = 0x7f060145;
		public static final int etuf_ll_birthday = 0x7f060158;
		public static final int etuf_ll_blood = 0x7f06016e;
		public static final int etuf_ll_body = 0x7f060168;
		public static final int etuf_ll_book = 0x7f06017a;
		public static final int etuf_ll_car = 0x7f06016c;
		public static final int etuf_ll_companyconfirm = 0x7f060147;
		public static final int etuf_ll_companyname = 0x7f060149;
		public static final int etuf_ll_cook = 0x7f060172;
		public static final int etuf_ll_drink = 0x7f060176;
		public static final int etuf_ll_edu = 0x7f06015e;
		public static final int etuf_ll_film = 0x7f06017c;
		public static final int etuf_ll_gender = 0x7f060154;
		public static final int etuf_ll_height = 0x7f060156;
		public static final int etuf_ll_house = 0x7f06016a;
		public static final int etuf_ll_idconfirm = 0x7f06014d;
		public static final int etuf_ll_income = 0x7f060162;
		public static final int etuf_ll_job = 0x7f060160;
		public static final int etuf_ll_marriage = 0x7f060164;
		public static final int etuf_ll_nativeplace = 0x7f060166;
		public static final int etuf_ll_petname = 0x7f060150;
		public static final int etuf_ll_position = 0x7f06015a;
		public static final int etuf_ll_realname = 0x7f060152;
		public static final int etuf_ll_smoke = 0x7f060174;
		public static final int etuf_ll_sport = 0x7f060178;
		public static final int etuf_ll_star = 0x7f060170;
		public static final int etuf_ll_status = 0x7f06015c;
		public static final int etuf_ll_wanted_age = 0x7f060180;
		public static final int etuf_ll_wanted_car = 0x7f06018e;
		public static final int etuf_ll_wanted_edu = 0x7f060186;
		public static final int etuf_ll_wanted_height = 0x7f060184;
		public static final int etuf_ll_wanted_house = 0x7f06018c;
		public static final int etuf_ll_wanted_income = 0x7f060188;
		public static final int etuf_ll_wanted_job = 0x7f06017e;
		public static final int etuf_ll_wanted_marriage = 0x7f06018a;
		public static final int etuf_ll_wanted_position = 0x7f060182;
		public static final int etuf_tv_birthday = 0x7f060159;
		public static final int etuf_tv_blood = 0x7f06016f;
		public static final int etuf_tv_body = 0x7f060169;
		public static final int etuf_tv_book = 0x7f06017b;
		public static final int etuf_tv_car = 0x7f06016d;
		public static final int etuf_tv_companyname = 0x7f06014b;
		public static final int etuf_tv_cook = 0x7f060173;
		public static final int etuf_tv_drink = 0x7f060177;
		public static final int etuf_tv_edu = 0x7f06015f;
		public static final int etuf_tv_film = 0x7f06017d;
		public static final int etuf_tv_gender = 0x7f060155;
		public static final int etuf_tv_height = 0x7f060157;
		public static final int etuf_tv_house = 0x7f06016b;
		public static final int etuf_tv_idconfirm = 0x7f06014f;
		public static final int etuf_tv_income = 0x7f060163;
		public static final int etuf_tv_job = 0x7f060161;
		public static final int etuf_tv_marriage = 0x7f060165;
		public static final int etuf_tv_membertype = 0x7f060146;
		public static final int etuf_tv_nativeplace = 0x7f060167;
		public static final int etuf_tv_nickname = 0x7f0604f2;
		public static final int etuf_tv_nocompany = 0x7f06014c;
		public static final int etuf_tv_position = 0x7f06015b;
		public static final int etuf_tv_realname = 0x7f0604f3;
		public static final int etuf_tv_smoke = 0x7f060175;
		public static final int etuf_tv_sport = 0x7f060179;
		public static final int etuf_tv_star = 0x7f060171;
		public static final int etuf_tv_status = 0x7f06015d;
		public static final int etuf_tv_wanted_age = 0x7f060181;
		public static final int etuf_tv_wanted_car = 0x7f06018f;
		public static final int etuf_tv_wanted_edu = 0x7f060187;
		public static final int etuf_tv_wanted_height = 0x7f060185;
		public static final int etuf_tv_wanted_house = 0x7f06018d;
		public static final int etuf_tv_wanted_income = 0x7f060189;
		public static final int etuf_tv_wanted_job = 0x7f06017f;
		public static final int etuf_tv_wanted_marriage = 0x7f06018b;
		public static final int etuf_tv_wanted_position = 0x7f060183;
		public static final int etut_ll_tags = 0x7f060191;
		public static final int etut_ll_tagslist = 0x7f060192;
		public static final int etut_tv_tagsnum = 0x7f060190;
		public static final int event_lv_content = 0x7f060329;
		public static final int event_nothing_iv = 0x7f060327;
		public static final int event_nothing_tv = 0x7f060328;
		public static final int event_rl_nothing = 0x7f060326;
		public static final int feedback = 0x7f060339;
		public static final int feedback_rl_commit = 0x7f06033a;
		public static final int fengexian = 0x7f0600a3;
		public static final int fg_include_space = 0x7f060416;
		public static final int fg_iv_serch = 0x7f0603ff;
		public static final int fg_ll_active_type = 0x7f06040e;
		public static final int fg_ll_content = 0x7f060403;
		public static final int fg_ll_group_type = 0x7f060411;
		public static final int fg_lv_acty = 0x7f060415;
		public static final int fg_lv_gather = 0x7f060414;
		public static final int fg_radio_activie = 0x7f0603fe;
		public static final int fg_radio_group = 0x7f0603fd;
		public static final int fg_radio_joined = 0x7f060401;
		public static final int fg_radio_unjoined = 0x7f060402;
		public static final int fg_radiogroup = 0x7f060400;
		public static final int fg_tv_joined = 0x7f060412;
		public static final int fg_tv_nojoin = 0x7f060413;
		public static final int fg_tv_orderbyunit = 0x7f060410;
		public static final int fg_tv_unitactve = 0x7f06040f;
		public static final int fill = 0x7f060011;
		public static final int firstStrong = 0x7f060031;
		public static final int flPic = 0x7f060555;
		public static final int floating_header = 0x7f060057;
		public static final int fm_include_space = 0x7f060405;
		public static final int fm_lv_acty = 0x7f060404;
		public static final int fm_lv_listView = 0x7f060406;
		public static final int forgetpassword_ar_et_phone = 0x7f0601a2;
		public static final int forgetpassword_ar_tb_title = 0x7f0601a1;
		public static final int forgetpassword_tv = 0x7f0601a3;
		public static final int fragment_container = 0x7f06005a;
		public static final int fullscreen = 0x7f060013;
		public static final int fwh_lv_listView = 0x7f060408;
		public static final int fwh_tb_titlebar = 0x7f060407;
		public static final int gd_action_bar = 0x7f060016;
		public static final int gd_action_bar_content_view = 0x7f060018;
		public static final int gd_action_bar_home_item = 0x7f06041d;
		public static final int gd_action_bar_host = 0x7f060017;
		public static final int gd_action_bar_item = 0x7f06041f;
		public static final int gd_action_bar_item_progress_bar = 0x7f060420;
		public static final int gd_action_bar_title = 0x7f06041e;
		public static final int gd_description = 0x7f060421;
		public static final int gd_drawable = 0x7f060422;
		public static final int gd_progress_bar = 0x7f060424;
		public static final int gd_segmented_bar = 0x7f060014;
		public static final int gd_segmented_content_view = 0x7f060015;
		public static final int gd_separator_text = 0x7f06042e;
		public static final int gd_subtext = 0x7f06042f;
		public static final int gd_subtitle = 0x7f060430;
		public static final int gd_text = 0x7f060423;
		public static final int gd_thumbnail = 0x7f060431;
		public static final int gdi_arrow_down = 0x7f06042b;
		public static final int gdi_arrow_up = 0x7f060427;
		public static final int gdi_footer = 0x7f06042a;
		public static final int gdi_grid = 0x7f06042c;
		public static final int gdi_header = 0x7f060425;
		public static final int gdi_hor_scroll = 0x7f060426;
		public static final int gdi_quick_action_items = 0x7f060429;
		public static final int gdi_rack = 0x7f060428;
		public static final int gdi_scroll = 0x7f06042d;
		public static final int gender = 0x7f0603ad;
		public static final int gift_content = 0x7f06047b;
		public static final int gift_icon = 0x7f060477;
		public static final int gift_image = 0x7f06047c;
		public static final int gift_lv_content = 0x7f06033c;
		public static final int gift_name = 0x7f060479;
		public static final int gift_nothing_iv = 0x7f06020c;
		public static final int gift_nothing_tv = 0x7f06020d;
		public static final int gift_nothing_tv3 = 0x7f06033b;
		public static final int gift_price = 0x7f06047a;
		public static final int gift_rl_nothing = 0x7f06020b;
		public static final int gone = 0x7f06001c;
		public static final int gorup_nothing_iv = 0x7f060218;
		public static final int gravity = 0x7f060033;
		public static final int gridView = 0x7f060436;
		public static final int gridview = 0x7f06004b;
		public static final int group_avatar = 0x7f060532;
		public static final int group_isCompany = 0x7f0604ae;
		public static final int group_list = 0x7f060381;
		public static final int group_lv_content = 0x7f06021a;
		public static final int group_mancount = 0x7f0604b0;
		public static final int group_name = 0x7f060049;
		public static final int group_nick_name = 0x7f06004f;
		public static final int group_nothing_tv = 0x7f060219;
		public static final int group_nothing_tv3 = 0x7f06033d;
		public static final int group_rl_nothing = 0x7f060217;
		public static final int group_root = 0x7f0604ad;
		public static final int group_version = 0x7f060534;
		public static final int group_womancount = 0x7f0604af;
		public static final int groupchat_list = 0x7f0601d2;
		public static final int hScrollView = 0x7f060562;
		public static final int hardware = 0x7f06002c;
		public static final int hdpi = 0x7f060005;
		public static final int head = 0x7f06046c;
		public static final int headPhoto = 0x7f0603ab;
		public static final int head_arrowImageView = 0x7f060524;
		public static final int head_contentLayout = 0x7f060523;
		public static final int head_lastUpdatedTextView = 0x7f060527;
		public static final int head_progressBar = 0x7f060525;
		public static final int head_tipsTextView = 0x7f060526;
		public static final int header = 0x7f06052d;
		public static final int hen_line = 0x7f060504;
		public static final int high = 0x7f060026;
		public static final int horizontal = 0x7f06001e;
		public static final int hour = 0x7f060575;
		public static final int ia_iv_head = 0x7f060452;
		public static final int ia_iv_place = 0x7f060456;
		public static final int ia_iv_recommand = 0x7f06045c;
		public static final int ia_iv_timelogo = 0x7f060454;
		public static final int ia_iv_type = 0x7f060458;
		public static final int ia_rl_all = 0x7f060451;
		public static final int ia_tv_acty_title = 0x7f060453;
		public static final int ia_tv_female = 0x7f06045a;
		public static final int ia_tv_male = 0x7f06045b;
		public static final int ia_tv_place = 0x7f060457;
		public static final int ia_tv_time = 0x7f060455;
		public static final int ia_tv_type = 0x7f060459;
		public static final int ic_btn_cancel = 0x7f0604d8;
		public static final int ic_btn_comment = 0x7f0604e4;
		public static final int ic_btn_fullText = 0x7f0604db;
		public static final int ic_btn_zan = 0x7f0604e0;
		public static final int ic_iv_care = 0x7f0604d4;
		public static final int ic_iv_leftLine = 0x7f0604e2;
		public static final int ic_ll_bottomBtn = 0x7f0604de;
		public static final int ic_ll_cancel = 0x7f0604d7;
		public static final int ic_ll_comment = 0x7f0604e3;
		public static final int ic_ll_content = 0x7f0604d9;
		public static final int ic_ll_zan = 0x7f0604df;
		public static final int ic_rl_top = 0x7f0604d3;
		public static final int ic_tv_alpha = 0x7f060468;
		public static final int ic_tv_comment = 0x7f0604e5;
		public static final int ic_tv_date = 0x7f0604d6;
		public static final int ic_tv_desc = 0x7f0604da;
		public static final int ic_tv_name = 0x7f0604d5;
		public static final int ic_tv_name_country = 0x7f060469;
		public static final int ic_tv_zan = 0x7f0604e1;
		public static final int icc_iv_head = 0x7f060465;
		public static final int icc_tv_commentMsg = 0x7f060467;
		public static final int icc_tv_name = 0x7f060466;
		public static final int icg_tv_name = 0x7f060462;
		public static final int icg_tv_place = 0x7f060463;
		public static final int id_confirm = 0x7f06058f;
		public static final int ifContentScrolls = 0x7f060028;
		public static final int ig_iv_gatherbg = 0x7f060470;
		public static final int ig_iv_recommand = 0x7f060476;
		public static final int ig_ll_font = 0x7f060473;
		public static final int ig_rl_gather_bg = 0x7f06046f;
		public static final int ig_tv_femalenum = 0x7f060474;
		public static final int ig_tv_gather = 0x7f060471;
		public static final int ig_tv_malenum = 0x7f060475;
		public static final int ig_tv_unit = 0x7f060472;
		public static final int ign_iv_gift = 0x7f060480;
		public static final int ign_iv_money_back = 0x7f06047e;
		public static final int ign_iv_news_type = 0x7f060487;
		public static final int ign_ll_icon = 0x7f06047d;
		public static final int ign_tv_giftName = 0x7f060481;
		public static final int ign_tv_gold = 0x7f06047f;
		public static final int ign_tv_news_title = 0x7f060486;
		public static final int ign_tv_time = 0x7f060488;
		public static final int im_iv_company = 0x7f0604a3;
		public static final int im_iv_head = 0x7f0604a4;
		public static final int im_iv_heart = 0x7f0604a2;
		public static final int im_tv_name = 0x7f0604a0;
		public static final int im_tv_unit = 0x7f0604a1;
		public static final int image = 0x7f06009b;
		public static final int imageRemoveBtn = 0x7f060567;
		public static final int imageView = 0x7f060566;
		public static final int imageView1 = 0x7f0603a8;
		public static final int imagesLinearLayout = 0x7f060563;
		public static final int in_iv_nan = 0x7f06048f;
		public static final int in_iv_nv = 0x7f06048d;
		public static final int in_tv_nan = 0x7f060490;
		public static final int in_tv_nv = 0x7f06048e;
		public static final int in_tv_unitmember = 0x7f06048c;
		public static final int include1 = 0x7f0600a1;
		public static final int increment = 0x7f06050c;
		public static final int indicater_layout = 0x7f060438;
		public static final int info_iv_logo = 0x7f0602a7;
		public static final int info_ll_active = 0x7f0602b4;
		public static final int info_ll_bdqx = 0x7f0602ac;
		public static final int info_ll_bdzw = 0x7f0602ae;
		public static final int info_ll_from = 0x7f0602a8;
		public static final int info_ll_job = 0x7f0602aa;
		public static final int info_ll_ly = 0x7f0602b2;
		public static final int info_ll_unit = 0x7f0602b0;
		public static final int info_rl_cancel = 0x7f0602bc;
		public static final int info_rl_paizhao = 0x7f0602bb;
		public static final int info_rl_select = 0x7f0602b9;
		public static final int info_rl_xiangce = 0x7f0602ba;
		public static final int info_sc_root = 0x7f0602a5;
		public static final int info_tv_active = 0x7f0602b5;
		public static final int info_tv_bdqx = 0x7f0602ad;
		public static final int info_tv_bdzw = 0x7f0602af;
		public static final int info_tv_from = 0x7f0602a9;
		public static final int info_tv_job = 0x7f0602ab;
		public static final int info_tv_ly = 0x7f0602b3;
		public static final int info_tv_unit = 0x7f0602b1;
		public static final int inherit = 0x7f06002f;
		public static final int insideInset = 0x7f060021;
		public static final int insideOverlay = 0x7f060020;
		public static final int invisible = 0x7f06001b;
		public static final int ipp_iv_image = 0x7f0604c2;
		public static final int ipp_pb_circle = 0x7f0604c3;
		public static final int isc_iv_sign1 = 0x7f0604c6;
		public static final int isc_iv_sign2 = 0x7f0604c9;
		public static final int isc_ll_sign1 = 0x7f0604c5;
		public static final int isc_ll_sign2 = 0x7f0604c8;
		public static final int isc_tv_sign1 = 0x7f0604c7;
		public static final int isc_tv_sign2 = 0x7f0604ca;
		public static final int isselected = 0x7f060489;
		public static final int isv_iv_image = 0x7f06043a;
		public static final int isv_ll_root = 0x7f060439;
		public static final int isv_tv_create = 0x7f06043c;
		public static final int isv_tv_text = 0x7f06043b;
		public static final int item_gift_describe = 0x7f0604d1;
		public static final int item_gift_icon = 0x7f0604cf;
		public static final int item_gift_name = 0x7f0604d0;
		public static final int item_grida_image = 0x7f0604c4;
		public static final int item_image_grid_text = 0x7f06048b;
		public static final int item_message_hository_list = 0x7f060495;
		public static final int item_popupwindows_Photo = 0x7f0604c0;
		public static final int item_popupwindows_camera = 0x7f0604bf;
		public static final int item_popupwindows_cancel = 0x7f0604c1;
		public static final int item_sender_icon = 0x7f0604d2;
		public static final int itemadapter_smooth_id = 0x7f060045;
		public static final int ium_iv_head = 0x7f0604ce;
		public static final int ium_iv_sex = 0x7f0604cd;
		public static final int ium_tv_department = 0x7f0604cc;
		public static final int ium_tv_petname = 0x7f0604cb;
		public static final int ivDelPic = 0x7f060557;
		public static final int ivImage = 0x7f060556;
		public static final int iv_avatar = 0x7f060433;
		public static final int iv_company_logo = 0x7f060549;
		public static final int iv_emoticons_checked = 0x7f0600a7;
		public static final int iv_emoticons_normal = 0x7f0600a6;
		public static final int iv_emoticons_normal_room = 0x7f0600c7;
		public static final int iv_expression = 0x7f060531;
		public static final int iv_muchpeople_send = 0x7f060259;
		public static final int iv_search = 0x7f0602bf;
		public static final int iv_sendPicture = 0x7f06053e;
		public static final int iv_tishi = 0x7f0600d0;
		public static final int iv_unread_voice = 0x7f060542;
		public static final int iv_userhead = 0x7f060538;
		public static final int iv_voice = 0x7f0600af;
		public static final int ivd = 0x7f0600e7;
		public static final int ivs = 0x7f0600e6;
		public static final int iwh_gl_gallary = 0x7f0604dd;
		public static final int iwh_rl_gallary = 0x7f0604dc;
		public static final int iwh_rl_viewpager = 0x7f06046a;
		public static final int iwt_ll_point = 0x7f06046b;
		public static final int join_checkBox = 0x7f0604e6;
		public static final int join_com_img = 0x7f0604e7;
		public static final int join_com_name = 0x7f0604e8;
		public static final int jubao = 0x7f060514;
		public static final int lahei = 0x7f060513;
		public static final int ldpi = 0x7f060003;
		public static final int left = 0x7f060009;
		public static final int list = 0x7f0600c4;
		public static final int listView = 0x7f0602a4;
		public static final int list_deleteall = 0x7f06037f;
		public static final int list_footer = 0x7f060502;
		public static final int list_gift = 0x7f0601b6;
		public static final int list_listview = 0x7f060380;
		public static final int list_title = 0x7f06037e;
		public static final int list_xiaoyuan_message = 0x7f06035b;
		public static final int listview_foot_more = 0x7f0605ae;
		public static final int listview_foot_progress = 0x7f0605ad;
		public static final int ll = 0x7f0603c8;
		public static final int llImage = 0x7f060551;
		public static final int ll_btn_container = 0x7f0600b3;
		public static final int ll_choose_cmORpeo = 0x7f0602c1;
		public static final int ll_choose_company_acty = 0x7f0600cd;
		public static final int ll_company = 0x7f0602c2;
		public static final int ll_companyAdd = 0x7f06028a;
		public static final int ll_companyInfo = 0x7f0600ce;
		public static final int ll_face_container = 0x7f0600b1;
		public static final int ll_group_version = 0x7f060533;
		public static final int ll_loading = 0x7f0601df;
		public static final int ll_multselect = 0x7f0601dc;
		public static final int ll_perfect_msg=0x7f0602c0;
		public static final int ll_person=0x7f0602c4;
		public static final int ll_popup=0x7f0604be;
		public static final int ll_record_container=0x7f0600ba;
		public static final int ll_record_container_room=0x7f0600cb;
		public static final int ll_register_info=0x7f0601a0;
		public static final int ll_search=0x7f0602be;
		public static final int ll_search_note=0x7f060419;
		public static final int ll_text_limit_unit=0x7f060553;
		public static final int ll_tishi=0x7f0600c1;
		public static final int llayout=0x7f0601d7;
		public static final int locale=0x7f060030;
		public static final int logo=0x7f0601ee;
		public static final int logoImageView=0x7f06056a;
		public static final int lotluck_ll_all=0x7f0604f0;
		public static final int lotluck_ll_condition=0x7f0604ed;
		public static final int lotluck_ll_only_female=0x7f0604ee;
		public static final int lotluck_ll_only_male=0x7f0604ef;
		public static final int lotluck_ll_sex=0x7f0604f1;
		public static final int lotluck_nothing_iv=0x7f060201;
		public static final int lotluck_nothing_tv=0x7f060202;
		public static final int lotluck_nothing_tv3=0x7f060203;
		public static final int lotluck_rl_nothing=0x7f060200;
		public static final int low=0x7f060025;
		public static final int ltr=0x7f06002d;
		public static final int luck_ci_head=0x7f0604b1;
		public static final int luck_detail_ci_icon=0x7f0601f3;
		public static final int luck_detail_iv_companyIcon=0x7f060234;
		public static final int luck_detail_iv_companyname=0x7f0601f7;
		public static final int luck_detail_iv_head=0x7f0601f1;
		public static final int luck_detail_iv_like=0x7f060248;
		public static final int luck_detail_iv_name=0x7f0601f5;
		public static final int luck_detail_iv_produce_tags=0x7f060237;
		public static final int luck_detail_ll_activity=0x7f060241;
		public static final int luck_detail_ll_cyx=0x7f06024a;
		public static final int luck_detail_ll_date=0x7f06023c;
		public static final int luck_detail_ll_dongtai=0x7f060238;
		public static final int luck_detail_ll_dontai_gallery=0x7f06023a;
		public static final int luck_detail_ll_gallery=0x7f0601fb;
		public static final int luck_detail_ll_gift=0x7f060244;
		public static final int luck_detail_ll_group=0x7f06023e;
		public static final int luck_detail_ll_information_tags=0x7f060236;
		public static final int luck_detail_ll_like=0x7f060247;
		public static final int luck_detail_ll_message=0x7f06024b;
		public static final int luck_detail_ll_preview_head=0x7f0601f0;
		public static final int luck_detail_ll_produce_tags=0x7f0601f8;
		public static final int luck_detail_ll_send_gift=0x7f06024c;
		public static final int luck_detail_ll_tags=0x7f060235;
		public static final int luck_detail_tv_activity=0x7f060242;
		public static final int luck_detail_tv_activitycount=0x7f060243;
		public static final int luck_detail_tv_companyName=0x7f0601f6;
		public static final int luck_detail_tv_datecount=0x7f06023d;
		public static final int luck_detail_tv_dongtai_content=0x7f060239;
		public static final int luck_detail_tv_dongtai_time=0x7f06023b;
		public static final int luck_detail_tv_gift=0x7f060245;
		public static final int luck_detail_tv_giftcount=0x7f060246;
		public static final int luck_detail_tv_group=0x7f06023f;
		public static final int luck_detail_tv_groupcount=0x7f060240;
		public static final int luck_detail_tv_like=0x7f060249;
		public static final int luck_detail_tv_name=0x7f0601f4;
		public static final int luck_et_search=0x7f0604ec;
		public static final int luck_iv_collect=0x7f0604b8;
		public static final int luck_iv_cyx=0x7f0604bd;
		public static final int luck_iv_label=0x7f0604b3;
		public static final int luck_iv_message=0x7f0604bb;
		public static final int luck_ll_collect=0x7f0604b7;
		public static final int luck_ll_cyx=0x7f0604bc;
		public static final int luck_ll_message=0x7f0604ba;
		public static final int luck_ll_search=0x7f0604eb;
		public static final int luck_lv_gift=0x7f06020e;
		public static final int luck_lv_person=0x7f0601ff;
		public static final int luck_more_ll_hobbys=0x7f060209;
		public static final int luck_more_ll_personaltag=0x7f060207;
		public static final int luck_more_tag_back=0x7f060204;
		public static final int luck_more_tag_ci_icon=0x7f060205;
		public static final int luck_more_tag_ib_detail=0x7f060206;
		public static final int luck_more_tv_nohobbys=0x7f06020a;
		public static final int luck_more_tv_nopersonaltag=0x7f060208;
		public static final int luck_tag_back=0x7f06020f;
		public static final int luck_tag_ci_icon=0x7f060210;
		public static final int luck_tag_ib_detail=0x7f060211;
		public static final int luck_tag_ll_more=0x7f060216;
		public static final int luck_tag_ll_tags=0x7f060213;
		public static final int luck_tag_rl_notags=0x7f060214;
		public static final int luck_tag_sv_tags=0x7f060212;
		public static final int luck_tag_tv_notags=0x7f060215;
		public static final int luck_tv_collect=0x7f0604b9;
		public static final int luck_tv_company=0x7f0604b6;
		public static final int luck_tv_distance=0x7f0601fd;
		public static final int luck_tv_name=0x7f0604b2;
		public static final int luck_tv_online=0x7f0601fe;
		public static final int luck_tv_time=0x7f0604b5;
		public static final int luck_want_ll_address=0x7f060226;
		public static final int luck_want_ll_age=0x7f060224;
		public static final int luck_want_ll_car=0x7f060232;
		public static final int luck_want_ll_company_type=0x7f060220;
		public static final int luck_want_ll_edu=0x7f06022a;
		public static final int luck_want_ll_height=0x7f060228;
		public static final int luck_want_ll_house=0x7f060230;
		public static final int luck_want_ll_income=0x7f06022c;
		public static final int luck_want_ll_job_type=0x7f060222;
		public static final int luck_want_ll_marriage=0x7f06022e;
		public static final int luck_want_ll_tags=0x7f06021f;
		public static final int luck_want_tv_adress=0x7f060227;
		public static final int luck_want_tv_age=0x7f060225;
		public static final int luck_want_tv_car=0x7f060233;
		public static final int luck_want_tv_company_type=0x7f060221;
		public static final int luck_want_tv_edu=0x7f06022b;
		public static final int luck_want_tv_height=0x7f060229;
		public static final int luck_want_tv_house=0x7f060231;
		public static final int luck_want_tv_income=0x7f06022d;
		public static final int luck_want_tv_job_type=0x7f060223;
		public static final int luck_want_tv_marriage=0x7f06022f;
		public static final int lv=0x7f060383;
		public static final int lv_join_groups=0x7f0601d9;
		public static final int lv_messageinfo=0x7f0604ab;
		public static final int lv_title=0x7f060478;
		public static final int mImage=0x7f0603c1;
		public static final int mWheelView=0x7f0603bd;
		public static final int mainRLayout=0x7f0601d4;
		public static final int mainRelLayout=0x7f06055a;
		public static final int manager_root=0x7f06024d;
		public static final int margin=0x7f060012;
		public static final int mdpi=0x7f060004;
		public static final int menu_frame=0x7f060048;
		public static final int message=0x7f060503;
		public static final int message_btn_cancel=0x7f0603c7;
		public static final int message_btn_ok=0x7f0603c6;
		public static final int message_checkBox=0x7f060441;
		public static final int message_friend=0x7f060492;
		public static final int message_ll=0x7f060443;
		public static final int message_lvisv_chathoistory=0x7f060418;
		public static final int message_rl_civ_userlist=0x7f0604a5;
		public static final int message_rl_likeme=0x7f0604f8;
		public static final int message_rl_likeme_iv=0x7f0604f9;
		public static final int message_rl_likeme_tv=0x7f0604fa;
		public static final int message_rl_likeme_tv_num=0x7f0604fb;
		public static final int message_rl_likeme_tv_numadd=0x7f0604fc;
		public static final int message_rl_ll_fxx=0x7f06044e;
		public static final int message_rl_ll_fxx_ib=0x7f06044f;
		public static final int message_rl_ll_fxx_tv=0x7f060450;
		public static final int message_rl_ll_sc=0x7f06044b;
		public static final int message_rl_ll_sc_ib=0x7f06044c;
		public static final int message_rl_ll_sc_tv=0x7f06044d;
		public static final int message_rl_ll_selects=0x7f06044a;
		public static final int message_rl_ll_usercompany=0x7f060447;
		public static final int message_rl_ll_usercpmpany_type=0x7f060446;
		public static final int message_rl_ll_userendlogin_time=0x7f060449;
		public static final int message_rl_ll_username=0x7f060445;
		public static final int message_rl_mylike=0x7f0604f4;
		public static final int message_rl_mylike_iv=0x7f0604f5;
		public static final int message_rl_mylike_tv=0x7f0604f6;
		public static final int message_rl_mylike_tv_num=0x7f0604f7;
		public static final int message_rl_tv_messagenum=0x7f0604aa;
		public static final int message_rl_tv_usermessage=0x7f0604a8;
		public static final int message_rl_tv_username=0x7f0604a6;
		public static final int message_sc_detail_list_bg_headphoto=0x7f060494;
		public static final int message_sc_detail_list_headphoto=0x7f060442;
		public static final int message_sc_detail_list_tv_juli=0x7f060448;
		public static final int message_sc_ll_textinfo=0x7f060444;
		public static final int message_sc_rl_textinfo=0x7f060493;
		public static final int message_title=0x7f0601db;
		public static final int message_tv_title=0x7f0603c5;
		public static final int mic=0x7f0600bd;
		public static final int mic_cancel=0x7f0600bb;
		public static final int mic_cancel_room=0x7f0600cc;
		public static final int mic_image=0x7f0600bc;
		public static final int min=0x7f060576;
		public static final int month=0x7f060573;
		public static final int more=0x7f0600b0;
		public static final int mp_btn_code=0x7f06025b;
		public static final int mp_et_code=0x7f06025c;
		public static final int mp_et_newPsw=0x7f06025d;
		public static final int mp_et_newPsw_confirm=0x7f06025e;
		public static final int mp_et_phone=0x7f06025a;
		public static final int mpsi_awa_et_say=0x7f060263;
		public static final int mpsi_iv_emoticons_checked=0x7f060265;
		public static final int mpsi_iv_emoticons_normal=0x7f060264;
		public static final int mpsi_ll_face_container=0x7f060268;
		public static final int mpsi_more=0x7f060267;
		public static final int mpsi_tab_top=0x7f060260;
		public static final int mpsi_vPager=0x7f060269;
		public static final int msg_gridview=0x7f0603fb;
		public static final int msg_group_addnum=0x7f060501;
		public static final int msg_group_img=0x7f0604fe;
		public static final int msg_group_name=0x7f0604ff;
		public static final int msg_group_name_num=0x7f060500;
		public static final int msg_state=0x7f0604a7;
		public static final int msg_status=0x7f060545;
		public static final int multiple=0x7f06000f;
		public static final int multipleChoice=0x7f060043;
		public static final int multipleChoiceModal=0x7f060044;
		public static final int name=0x7f060097;
		public static final int nameTextView=0x7f06056b;
		public static final int name_room=0x7f0600c6;
		public static final int nd_iv_logo=0x7f060508;
		public static final int nd_progress_rate=0x7f06050a;
		public static final int nd_tv_name=0x7f06050b;
		public static final int nd_tv_rate=0x7f060509;
		public static final int never=0x7f060029;
		public static final int news_list=0x7f06043d;
		public static final int next=0x7f0600cf;
		public static final int nicheng=0x7f0603ac;
		public static final int no=0x7f060039;
		public static final int noScrollgridview=0x7f0602d1;
		public static final int no_data_note=0x7f06041b;
		public static final int none=0x7f06001d;
		public static final int normal=0x7f060000;
		public static final int notice_message=0x7f0603e6;
		public static final int ok=0x7f060506;
		public static final int okBtn=0x7f0603bc;
		public static final int okImageView=0x7f060569;
		public static final int outsideInset=0x7f060023;
		public static final int outsideOverlay=0x7f060022;
		public static final int pa_tv_xinjian=0x7f06051a;
		public static final int pa_v_add=0x7f060519;
		public static final int pagedview_img_id=0x7f060046;
		public static final int pb_btn_code=0x7f06026d;
		public static final int pb_et_code=0x7f06026e;
		public static final int pb_et_phone=0x7f06026c;
		public static final int pb_et_setPSW=0x7f06026f;
		public static final int pb_load_local=0x7f0602d2;
		public static final int pb_load_more=0x7f0600c3;
		public static final int pb_rl_bind=0x7f060270;
		public static final int pb_sending=0x7f060543;
		public static final int pe_btn_code=0x7f060272;
		public static final int pe_btn_ok=0x7f06051c;
		public static final int pe_et_code=0x7f060273;
		public static final int pe_et_name=0x7f06051b;
		public static final int pe_et_phone=0x7f060271;
		public static final int pe_rl_ensure=0x7f06025f;
		public static final int people_detail_zl=0x7f0603aa;
		public static final int percentage=0x7f06053f;
		public static final int petName=0x7f06046d;
		public static final int pf_iv_img=0x7f060520;
		public static final int pf_tv_gif=0x7f06051e;
		public static final int pf_tv_text=0x7f06051f;
		public static final int phoneicon=0x7f060583;
		public static final int photo_bt_del=0x7f060277;
		public static final int photo_bt_enter=0x7f060278;
		public static final int photo_bt_exit=0x7f060276;
		public static final int photo_gridview=0x7f060068;
		public static final int photo_img_view=0x7f06050f;
		public static final int photo_relativeLayout=0x7f060275;
		public static final int photo_select=0x7f060510;
		public static final int photoalbum_item_image=0x7f060511;
		public static final int photoalbum_item_name=0x7f060512;
		public static final int pi_tv_name=0x7f06051d;
		public static final int pic=0x7f06043e;
		public static final int pm_lv_listView=0x7f060518;
		public static final int po=0x7f06011d;
		public static final int pop_window=0x7f060384;
		public static final int progress=0x7f060522;
		public static final int progressBar=0x7f06004a;
		public static final int progress_tv=0x7f060521;
		public static final int psls_hight_group=0x7f060517;
		public static final int psls_hight_select=0x7f060515;
		public static final int psls_id_select=0x7f060516;
		public static final int pull_to_refresh_header=0x7f060528;
		public static final int pull_to_refresh_image=0x7f060529;
		public static final int pull_to_refresh_progress=0x7f06052a;
		public static final int pull_to_refresh_text=0x7f06052b;
		public static final int pull_to_refresh_updated_at=0x7f06052c;
		public static final int quit=0x7f0603b7;
		public static final int recording_hint=0x7f0600be;
		public static final int recording_hint_ch=0x7f0600bf;
		public static final int relativeLayout1=0x7f0602a3;
		public static final int report=0x7f0603b3;
		public static final int right=0x7f06000a;
		public static final int rlTitle=0x7f06054e;
		public static final int rlTotal=0x7f060552;
		public static final int rl_active=0x7f060262;
		public static final int rl_applyManager=0x7f0600e2;
		public static final int rl_bottom=0x7f0600a5;
		public static final int rl_camrea_picture=0x7f060585;
		public static final int rl_group_name=0x7f06004c;
		public static final int rl_hsl=0x7f06029e;
		public static final int rl_include_lv=0x7f060382;
		public static final int rl_list=0x7f0601de;
		public static final int rl_ll_gallery=0x7f06029f;
		public static final int rl_ll_ll=0x7f0602f6;
		public static final int rl_msg_group=0x7f0604fd;
		public static final int rl_picture=0x7f060548;
		public static final int rl_report_group=0x7f060051;
		public static final int rl_select_birthdate=0x7f060385;
		public static final int rl_select_picture=0x7f060582;
		public static final int rl_signselfinfo_acty=0x7f0602f5;
		public static final int rl_user_detail=0x7f0600c5;
		public static final int row_rec_location=0x7f060539;
		public static final int row_recv_pic=0x7f06053d;
		public static final int rtl=0x7f06002e;
		public static final int save=0x7f06040a;
		public static final int sc_iv_one=0x7f0602da;
		public static final int sc_iv_three=0x7f0602de;
		public static final int sc_iv_two=0x7f0602dc;
		public static final int scrolling=0x7f06003b;
		public static final int search_framelayout=0x7f0602c6;
		public static final int search_listview_cm=0x7f06041c;
		public static final int search_note=0x7f06041a;
		public static final int seeins=0x7f0603b6;
		public static final int select_birthdate=0x7f060386;
		public static final int select_birthdate_cancel=0x7f060387;
		public static final int select_ok=0x7f060258;
		public static final int select_picture=0x7f060580;
		public static final int select_picture_cancel=0x7f060587;
		public static final int selected_view=0x7f060019;
		public static final int send=0x7f060261;
		public static final int send_gift=0x7f0600b8;
		public static final int sendgift_btn_cancel=0x7f0603d1;
		public static final int sendgift_btn_ok=0x7f0603d0;
		public static final int sendgift_icon=0x7f0603cf;
		public static final int sendgift_tv_title=0x7f0603ce;
		public static final int sep=0x7f0604b4;
		public static final int sex=0x7f06043f;
		public static final int share_btn_cancel=0x7f0603f5;
		public static final int share_iv_sms=0x7f0603f3;
		public static final int share_iv_wechat=0x7f0603ed;
		public static final int share_iv_wechatmoments=0x7f0603f0;
		public static final int share_iv_weibo=0x7f0603ea;
		public static final int share_rl_sms=0x7f0603f2;
		public static final int share_rl_wechat=0x7f0603ec;
		public static final int share_rl_wechatmoments=0x7f0603ef;
		public static final int share_rl_weibo=0x7f0603e9;
		public static final int share_tv_sms=0x7f0603f4;
		public static final int share_tv_wechat=0x7f0603ee;
		public static final int share_tv_wechatmoments=0x7f0603f1;
		public static final int share_tv_weibo=0x7f0603eb;
		public static final int shut_btn_code=0x7f0602d4;
		public static final int shut_et_code=0x7f0602d5;
		public static final int shut_et_phone=0x7f0602d3;
		public static final int shut_rl_confirm=0x7f0602df;
		public static final int shut_rl_next=0x7f0602d6;
		public static final int single=0x7f06000e;
		public static final int singleChoice=0x7f060042;
		public static final int slidingmenulayout=0x7f06056e;
		public static final int slidingmenumain=0x7f06056d;
		public static final int slidingmenurowicon=0x7f06056f;
		public static final int slidingmenurowtitle=0x7f060570;
		public static final int software=0x7f06002b;
		public static final int start_login=0x7f0601d6;
		public static final int stroke=0x7f060010;
		public static final int ta=0x7f0603b2;
		public static final int tab_rb_1=0x7f06005d;
		public static final int tab_rb_2=0x7f06005f;
		public static final int tab_rb_3=0x7f060061;
		public static final int tab_rb_4=0x7f060063;
		public static final int tab_rb_5=0x7f060065;
		public static final int tab_rg_menu=0x7f06005b;
		public static final int table1=0x7f06049f;
		public static final int tag_tv=0x7f0600c2;
		public static final int tags=0x7f0603b0;
		public static final int tb_btn_right=0x7f06057f;
		public static final int tb_ibtn_addition=0x7f06057e;
		public static final int tb_ibtn_back=0x7f060323;
		public static final int tb_ibtn_more=0x7f06057d;
		public static final int tb_ll_addition=0x7f06057c;
		public static final int tb_rl_back=0x7f060322;
		public static final int tb_rl_title=0x7f06057a;
		public static final int tb_tv1=0x7f060324;
		public static final int tb_tv2=0x7f060325;
		public static final int tb_tv_title=0x7f06057b;
		public static final int textCounterTextView=0x7f060561;
		public static final int textEditText=0x7f06055f;
		public static final int textEnd=0x7f060035;
		public static final int textStart=0x7f060034;
		public static final int textView1=0x7f0603a9;
		public static final int textViewTag=0x7f0602a0;
		public static final int the_group_name=0x7f060530;
		public static final int timePicker1=0x7f060571;
		public static final int timepicker_input=0x7f06050d;
		public static final int timestamp=0x7f060537;
		public static final int title=0x7f060098;
		public static final int titleEditText=0x7f06055c;
		public static final int titleLayout=0x7f06055b;
		public static final int title_bar=0x7f060066;
		public static final int title_bar_manager=0x7f06024e;
		public static final int title_btn_left=0x7f060577;
		public static final int title_btn_right=0x7f060579;
		public static final int title_tv_name=0x7f060578;
		public static final int top=0x7f060007;
		public static final int top_bar=0x7f060096;
		public static final int trm_radio_group=0x7f06040d;
		public static final int trm_radio_recent=0x7f06040c;
		public static final int trm_radiogroup=0x7f0603fc;
		public static final int tv=0x7f0602d7;
		public static final int tv1=0x7f0602d8;
		public static final int tv2=0x7f0602d9;
		public static final int tv3=0x7f0602db;
		public static final int tv4=0x7f0602dd;
		public static final int tv_ack=0x7f060546;
		public static final int tv_all_message=0x7f0603db;
		public static final int tv_camrea=0x7f0603c9;
		public static final int tv_cancel=0x7f0603ca;
		public static final int tv_chatcontent=0x7f06053c;
		public static final int tv_company_link=0x7f06054b;
		public static final int tv_company_name=0x7f06054a;
		public static final int tv_delivered=0x7f060547;
		public static final int tv_group_messagenum=0x7f060536;
		public static final int tv_group_name=0x7f06004d;
		public static final int tv_group_name_value=0x7f06004e;
		public static final int tv_group_time=0x7f060535;
		public static final int tv_length=0x7f060541;
		public static final int tv_loaing=0x7f0601e0;
		public static final int tv_location=0x7f06053b;
		public static final int tv_message=0x7f0603f7;
		public static final int tv_msg=0x7f0604ac;
		public static final int tv_name=0x7f060434;
		public static final int tv_nick_name_value=0x7f060050;
		public static final int tv_phone=0x7f060584;
		public static final int tv_tag=0x7f0601d8;
		public static final int tv_tagmessage=0x7f060266;
		public static final int tv_text=0x7f0604e9;
		public static final int tv_text_limit=0x7f060554;
		public static final int tv_time=0x7f0604a9;
		public static final int tv_title=0x7f0603f6;
		public static final int tv_userid=0x7f06053a;
		public static final int udad_address=0x7f06035f;
		public static final int udad_content=0x7f06035d;
		public static final int udad_count=0x7f060362;
		public static final int udad_datecount=0x7f06035e;
		public static final int udad_datetime=0x7f06035c;
		public static final int udad_describe=0x7f060363;
		public static final int udad_iv_delete=0x7f060364;
		public static final int udad_payer=0x7f060361;
		public static final int udad_time=0x7f060360;
		public static final int uead_iv_event=0x7f060365;
		public static final int uead_tv_address=0x7f060368;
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
	
	public static final class menu {
		public static final int alert_dialog = 0x7f0b0000;
		public static final int baidu_map = 0x7f0b0001;
		public static final int base_info_acty = 0x7f0b0002;
		public static final int command_groups_acty = 0x7f0b0003;
		public static final int delete_message = 0x7f0b0004;
		public static final int forget_password_acty = 0x7f0b0005;
		public static final int forward_message = 0x7f0b0006;
		public static final int image_grid = 0x7f0b0007;
		public static final int join_groups_acty = 0x7f0b0008;
		public static final int like_me = 0x7f0b0009;
		public static final int main = 0x7f0b000a;
		public static final int me_like = 0x7f0b000b;
		public static final int much_people_send_info = 0x7f0b000c;
		public static final int pick_contact_no_checkbox = 0x7f0b000d;
		public static final int regi_unit_acty = 0x7f0b000e;
		public static final int report_acty = 0x7f0b000f;
		public static final int show_big_image = 0x7f0b0010;
	}
	
	public static final class raw {
		public static final int click = 0x7f050000;
	}
	
	public static final class string {

		public static final int Add_a_button_was_clicked = 2131296493;
		public static final int Are_logged_out = 2131296378;
		public static final int Are_removed = 2131296495;

		public static final int Delete_failed = 2131296498;
		public static final int Dissolve_group_chat_tofail = 2131296509;
		public static final int Download_the_pictures = 2131296480;
		public static final int Download_the_pictures_new = 2131296481;
		public static final int Exit_the_group_chat_failure = 2131296508;
		public static final int Failed_to_create_groups = 2131296485;
		public static final int Failed_to_get_group_chat_information = 2131296497;
		public static final int Into_the_blacklist = 2131296443;
		public static final int Is_download_voice_click_later = 2131296424;
		public static final int Is_moved_into_blacklist = 2131296449;
		public static final int Is_to_create_a_group_chat = 2131296484;
		public static final int Less_than_chat_server_connection = 2131296426;
		public static final int Making_sure_your_location = 2131296456;
		public static final int Modify_the_group_name_successful = 2131296506;
		public static final int Move_into_blacklist_failure = 2131296451;
		public static final int Move_into_blacklist_success = 2131296450;
		public static final int Network_error = 2131296415;
		public static final int Recording_without_permission = 2131296464;
		public static final int Select_the_contact = 2131296482;
		public static final int Send_the_following_pictures = 2131296422;
		public static final int Send_voice_need_sdcard_support = 2131296461;
		public static final int The_delete_button_is_clicked = 2131296492;
		public static final int The_recording_time_is_too_short = 2131296465;
		public static final int action_settings = 2131296375;
		public static final int add_own_guanzhu = 2131296486;
		public static final int agree_ment = 2131296382;
		public static final int agree_ment10 = 2131296391;
		public static final int agree_ment2 = 2131296383;
		public static final int agree_ment3 = 2131296384;
		public static final int agree_ment4 = 2131296385;
		public static final int agree_ment5 = 2131296386;
		public static final int agree_ment6 = 2131296387;
		public static final int agree_ment7 = 2131296388;
		public static final int agree_ment8 = 2131296389;
		public static final int agree_ment9 = 2131296390;
		public static final int aiteta = 2131296379;
		public static final int app_name = 2131296374;
		public static final int are_empty_group_of_news = 2131296504;
		public static final int attach_file = 2131296434;
		public static final int attach_location = 2131296432;
		public static final int attach_more = 2131296438;
		public static final int attach_picture = 2131296430;
		public static final int attach_send_gift = 2131296433;
		public static final int attach_smile = 2131296429;
		public static final int attach_take_pic = 2131296431;
		public static final int attach_video_call = 2131296437;
		public static final int attach_voice = 2131296435;
		public static final int attach_voice_call = 2131296436;
		public static final int baidutieba = 2131296364;
		public static final int baidutieba_client_inavailable = 2131296318;
		public static final int being_added = 2131296501;
		public static final int bluetooth = 2131296354;
		public static final int button_pushtotalk = 2131296460;
		public static final int button_save = 2131296483;
		public static final int button_send = 2131296428;
		public static final int cancel = 2131296289;
		public static final int cant_find_pictures = 2131296448;
		public static final int change_the_group_name_failed_please = 2131296507;
		public static final int chatting_is_dissolution = 2131296503;
		public static final int close_account = 2131296398;
		public static final int confirm_resend = 2131296441;
		public static final int confirm_the_members = 2131296496;
		public static final int connect_failuer_toast = 2131296402;
		public static final int copy_message = 2131296472;
		public static final int copyright = 2131296392;
		public static final int delete = 2131296467;
		public static final int delete_conversation = 2131296401;
		public static final int delete_conversation_messages = 2131296400;
		public static final int delete_message = 2131296469;
		public static final int delete_video = 2131296471;
		public static final int delete_voice = 2131296470;
		/**
		 * 解散群组提示语
		 */
		public static final int dissolution_group_hint = 2131296488;
		public static final int douban = 2131296335;
		public static final int dropbox = 2131296345;
		public static final int email = 2131296330;
		public static final int evernote = 2131296337;
		public static final int exit_group = 2131296490;
		/**
		 * 退出群的提示语
		 */
		public static final int exit_group_hint = 2131296487;
		public static final int facebook = 2131296326;
		public static final int facebookmessenger = 2131296363;
		public static final int file = 2131296410;
		public static final int finish = 2131296290;
		public static final int flickr = 2131296343;
		public static final int forward = 2131296468;
		public static final int foursquare = 2131296340;
		public static final int gd_add = 2131296267;
		public static final int gd_all_friends = 2131296279;
		public static final int gd_compass = 2131296272;
		public static final int gd_compose = 2131296259;
		public static final int gd_edit = 2131296266;
		public static final int gd_export = 2131296260;
		public static final int gd_eye = 2131296278;
		public static final int gd_gallery = 2131296281;
		public static final int gd_go_home = 2131296256;
		public static final int gd_group = 2131296280;
		public static final int gd_help = 2131296273;
		public static final int gd_info = 2131296274;
		public static final int gd_list = 2131296276;
		public static final int gd_locate = 2131296265;
		public static final int gd_locate_myself = 2131296271;
		public static final int gd_mail = 2131296283;
		public static final int gd_pick_photo = 2131296264;
		public static final int gd_refresh = 2131296262;
		public static final int gd_search = 2131296257;
		public static final int gd_settings = 2131296275;
		public static final int gd_share = 2131296261;
		public static final int gd_slideshow = 2131296282;
		public static final int gd_sort_alpha = 2131296270;
		public static final int gd_sort_by_size = 2131296269;
		public static final int gd_star = 2131296268;
		public static final int gd_take_photo = 2131296263;
		public static final int gd_talk = 2131296258;
		public static final int gd_trashcan = 2131296277;
		public static final int google_plus_client_inavailable = 2131296309;
		public static final int googleplus = 2131296339;
		public static final int gorup_not_found = 2131296500;
		public static final int have_you_removed = 2131296425;
		public static final int hello_world = 2131296395;
		public static final int instagram = 2131296347;
		public static final int instagram_client_inavailable = 2131296312;
		public static final int instapager_email_or_password_incorrect = 2131296362;
		public static final int instapager_login_html = 2131296288;
		public static final int instapaper = 2131296357;
		public static final int instapaper_email = 2131296358;
		public static final int instapaper_login = 2131296360;
		public static final int instapaper_logining = 2131296361;
		public static final int instapaper_pwd = 2131296359;
		/**
		 * 是否修改群名
		 */
		public static final int is_modify_the_group_name = 2131296505;
		/**
		 * 是否退出群组
		 */
		public static final int is_quit_the_group_chat = 2131296502;
		public static final int jion_companyinfo = 2131296381;
		public static final int kaixin = 2131296329;
		public static final int kakaostory = 2131296352;
		public static final int kakaostory_client_inavailable = 2131296316;
		public static final int kakaotalk = 2131296351;
		public static final int kakaotalk_client_inavailable = 2131296315;
		public static final int laiwang = 2131296365;
		public static final int laiwang_client_inavailable = 2131296319;
		public static final int laiwangmoments = 2131296366;
		public static final int line = 2131296353;
		public static final int line_client_inavailable = 2131296314;
		public static final int linkedin = 2131296338;
		public static final int list_friends = 2131296298;
		public static final int location_message = 2131296405;
		public static final int location_prefix = 2131296407;
		public static final int location_recv = 2131296404;
		/**
		 * 退出登录提示语
		 */
		public static final int logout_hint = 2131296489;
		public static final int mingdao = 2131296350;
		public static final int mingdao_share_content = 2131296370;
		public static final int move_up_to_cancel = 2131296458;
		public static final int move_up_to_send = 2131296459;
		public static final int multi_share = 2131296294;
		public static final int neteasemicroblog = 2131296334;
		public static final int network_unavailable = 2131296403;
		/**
		 * 整个举报页面未选中项
		 */
		public static final int no_choose_report = 2131296510;
		public static final int not_add_myself = 2131296414;
		public static final int not_connect_to_server = 2131296452;
		public static final int not_delete_myself = 2131296494;
		public static final int now_refresh_list = 2131296474;
		public static final int ok = 2131296421;
		public static final int people = 2131296491;
		public static final int picture = 2131296408;
		public static final int pinterest = 2131296342;
		public static final int pinterest_client_inavailable = 2131296311;
		public static final int please_check = 2131296455;
		public static final int pocket = 2131296356;
		public static final int prompt = 2131296420;
		public static final int ptr_last_updated = 2131296514;
		public static final int ptr_pull_to_refresh = 2131296511;
		public static final int ptr_refreshing = 2131296513;
		public static final int ptr_release_to_refresh = 2131296512;
		public static final int pull_to_refresh = 2131296300;
		public static final int pull_to_refresh_pull_label = 2131296284;
		public static final int pull_to_refresh_refreshing_label = 2131296286;
		public static final int pull_to_refresh_release_label = 2131296285;
		public static final int pull_to_refresh_tap_label = 2131296287;
		public static final int qq = 2131296341;
		public static final int qq_client_inavailable = 2131296310;
		public static final int qzone = 2131296322;
		public static final int receive_the_passthrough = 2131296416;
		public static final int recoding_fail = 2131296462;
		public static final int recording_video = 2131296406;
		public static final int refreshing = 2131296302;
		public static final int register_ok = 2131296377;
		public static final int register_title = 2131296376;
		public static final int release_to_cancel = 2131296463;
		public static final int release_to_refresh = 2131296301;
		public static final int renren = 2131296328;
		public static final int resend = 2131296442;
		public static final int sd_card_does_not_exist = 2131296453;
		public static final int search_header = 2131296499;
		public static final int search_new = 2131296447;
		public static final int search_note = 2131296521;
		public static final int search_note_msg = 2131296523;
		public static final int search_note_press = 2131296522;
		public static final int select_a_friend = 2131296304;
		public static final int select_one_plat_at_least = 2131296297;
		public static final int send_fail = 2131296444;
		public static final int send_failure_please = 2131296466;
		public static final int shake = 2131296413;
		public static final int shake2share = 2131296303;
		public static final int share = 2131296293;
		public static final int share_canceled = 2131296296;
		public static final int share_completed = 2131296295;
		public static final int share_failed = 2131296299;
		public static final int share_to = 2131296292;
		public static final int share_to_baidutieba = 2131296367;
		public static final int share_to_mingdao = 2131296371;
		public static final int share_to_qq = 2131296369;
		public static final int share_to_qzone = 2131296368;
		public static final int share_to_qzone_default = 2131296372;
		public static final int sharing = 2131296291;
		public static final int shortmessage = 2131296331;
		public static final int sinaweibo = 2131296320;
		public static final int sohumicroblog = 2131296332;
		public static final int sohusuishenkan = 2131296333;
		public static final int tencentweibo = 2131296321;
		public static final int text_ack_msg = 2131296439;
		public static final int text_delivered_msg = 2131296440;
		public static final int the_current_group = 2131296478;
		public static final int the_current_network = 2131296427;
		public static final int title_activity_alert_dialog = 2131296419;
		public static final int title_activity_baidu_map = 2131296454;
		public static final int title_activity_base_info_acty = 2131296393;
		public static final int title_activity_choose_company_acty = 2131296394;
		public static final int title_activity_command_groups_acty = 2131296397;
		public static final int title_activity_forget_password_acty = 2131296399;
		public static final int title_activity_forward_message = 2131296445;
		public static final int title_activity_image_grid = 2131296423;
		public static final int title_activity_join_groups_acty = 2131296396;
		public static final int title_activity_like_me = 2131296473;
		public static final int title_activity_me_like = 2131296475;
		public static final int title_activity_much_people_send_info = 2131296476;
		public static final int title_activity_pick_contact_no_checkbox = 2131296446;
		public static final int title_activity_report_acty = 2131296479;
		public static final int title_activity_show_big_image = 2131296418;
		public static final int title_activity_signup_page_acty = 2131296417;
		public static final int tumblr = 2131296344;
		public static final int twitter = 2131296327;
		public static final int uer_agreenment = 2131296380;
		public static final int unable_to_get_loaction = 2131296457;
		public static final int use_login_button = 2131296373;
		public static final int video = 2131296409;
		public static final int vkontakte = 2131296346;
		public static final int voice = 2131296412;
		public static final int voice_call = 2131296411;
		public static final int website = 2131296306;
		public static final int wechat = 2131296323;
		public static final int wechat_client_inavailable = 2131296308;
		public static final int wechatfavorite = 2131296325;
		public static final int wechatmoments = 2131296324;
		public static final int weibo_oauth_regiseter = 2131296305;
		public static final int weibo_upload_content = 2131296307;
		public static final int whatsapp = 2131296355;
		public static final int whatsapp_client_inavailable = 2131296317;
		public static final int xlistview_footer_hint_normal = 2131296519;
		public static final int xlistview_footer_hint_ready = 2131296520;
		public static final int xlistview_header_hint_loading = 2131296517;
		public static final int xlistview_header_hint_normal = 2131296515;
		public static final int xlistview_header_hint_ready = 2131296516;
		public static final int xlistview_header_last_time = 2131296518;
		public static final int yixin = 2131296348;
		public static final int yixin_client_inavailable = 2131296313;
		public static final int yixinmoments = 2131296349;
		public static final int you_are_group = 2131296477;
		public static final int youdao = 2131296336;
	}
	
	public static final class style {
		public static final int AnimationPreview = 2131361851;
		public static final int AppBaseTheme = 2131361858;
		public static final int AppTheme = 2131361859;
		public static final int BottomDialog = 2131361861;
		public static final int ContentOverlay = 2131361852;
		public static final int CustomDialog = 2131361865;
		public static final int CustomProgressDialog = 2131361864;
		public static final int GreenDroid = 2131361799;
		public static final int GreenDroid_Animation = 2131361838;
		public static final int GreenDroid_Animation_PopDown = 2131361839;
		public static final int GreenDroid_Animation_PopDown_Center = 2131361842;
		public static final int GreenDroid_Animation_PopDown_Left = 2131361840;
		public static final int GreenDroid_Animation_PopDown_Right = 2131361841;
		public static final int GreenDroid_Animation_PopUp = 2131361843;
		public static final int GreenDroid_Animation_PopUp_Center = 2131361846;
		public static final int GreenDroid_Animation_PopUp_Left = 2131361844;
		public static final int GreenDroid_Animation_PopUp_Right = 2131361845;
		public static final int GreenDroid_Widget = 2131361800;
		public static final int GreenDroid_Widget_ActionBar = 2131361824;
		public static final int GreenDroid_Widget_ActionBar_Dashboard = 2131361825;
		public static final int GreenDroid_Widget_ActionBar_Empty = 2131361826;
		public static final int GreenDroid_Widget_ActionBar_Item = 2131361827;
		public static final int GreenDroid_Widget_ActionBar_Title = 2131361828;
		public static final int GreenDroid_Widget_ItemView = 2131361801;
		public static final int GreenDroid_Widget_ItemView_DescriptionItemView = 2131361804;
		public static final int GreenDroid_Widget_ItemView_DrawableItemView = 2131361806;
		public static final int GreenDroid_Widget_ItemView_DrawableItemView_Drawable = 2131361807;
		public static final int GreenDroid_Widget_ItemView_DrawableItemView_Text = 2131361808;
		public static final int GreenDroid_Widget_ItemView_LongTextItemView = 2131361803;
		public static final int GreenDroid_Widget_ItemView_ProgressItemView = 2131361809;
		public static final int GreenDroid_Widget_ItemView_ProgressItemView_ProgressBar = 2131361810;
		public static final int GreenDroid_Widget_ItemView_ProgressItemView_Text = 2131361811;
		public static final int GreenDroid_Widget_ItemView_SeparatorItemView = 2131361805;
		public static final int GreenDroid_Widget_ItemView_SubtextItemView = 2131361815;
		public static final int GreenDroid_Widget_ItemView_SubtextItemView_Subtext = 2131361817;
		public static final int GreenDroid_Widget_ItemView_SubtextItemView_Text = 2131361816;
		public static final int GreenDroid_Widget_ItemView_SubtitleItemView = 2131361812;
		public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Subtitle = 2131361814;
		public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Text = 2131361813;
		public static final int GreenDroid_Widget_ItemView_TextItemView = 2131361802;
		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView = 2131361818;
		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Subtitle = 2131361820;
		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Text = 2131361819;
		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Thumbnail = 2131361821;
		public static final int GreenDroid_Widget_PageIndicator = 2131361837;
		public static final int GreenDroid_Widget_QuickAction = 2131361830;
		public static final int GreenDroid_Widget_QuickAction_Bar = 2131361831;
		public static final int GreenDroid_Widget_QuickAction_Bar_Item = 2131361834;
		public static final int GreenDroid_Widget_QuickAction_Grid = 2131361832;
		public static final int GreenDroid_Widget_QuickAction_Grid_Item = 2131361836;
		public static final int GreenDroid_Widget_QuickAction_Item = 2131361833;
		public static final int GreenDroid_Widget_QuickAction_VerticalBar_Item = 2131361835;
		public static final int GreenDroid_Widget_SegmentedBar = 2131361822;
		public static final int GreenDroid_Widget_SegmentedHost = 2131361823;
		public static final int GreenDroid_Widget_TabIndicator = 2131361829;
		public static final int MyCheckBox = 2131361883;
		public static final int MyDialog = 2131361863;
		public static final int MyDialogStyle = 2131361881;
		public static final int ScaledDialog = 2131361866;
		public static final int TV_content = 2131361877;
		public static final int TV_title = 2131361876;
		public static final int TextAppearance = 2131361792;
		public static final int TextAppearance_GdpulltorefreshHeadStyle = 2131361798;
		public static final int TextAppearance_Large = 2131361793;
		public static final int TextAppearance_Medium = 2131361794;
		public static final int TextAppearance_Separator = 2131361796;
		public static final int TextAppearance_Small = 2131361795;
		public static final int TextAppearance_TabIndicator = 2131361797;
		public static final int Theme_GreenDroid = 2131361854;
		public static final int Theme_GreenDroid_Light = 2131361856;
		public static final int Theme_GreenDroid_Light_NoTitleBar = 2131361857;
		public static final int Theme_GreenDroid_NoTitleBar = 2131361855;
		public static final int Theme_ZhangYuan = 2131361884;
		public static final int base = 2131361872;
		public static final int chat_content_date_style = 2131361880;
		public static final int chat_text_date_style = 2131361878;
		public static final int chat_text_name_style = 2131361879;
		public static final int dialog = 2131361871;
		public static final int foodRatingBar = 2131361882;
		public static final int item_content = 2131361875;
		public static final int item_time = 2131361873;
		public static final int item_title = 2131361874;
		public static final int loading_small = 2131361853;
		public static final int menu = 2131361867;
		public static final int popWindowAnimBottom = 2131361868;
		public static final int popup_down_in_out = 2131361849;
		public static final int popup_in_out = 2131361862;
		public static final int popup_left_in_out = 2131361847;
		public static final int popup_right_in_out = 2131361848;
		public static final int popup_top_in_out = 2131361850;
		public static final int pulltorefresh_style = 2131361870;
		public static final int tab_rb_style = 2131361860;
		public static final int usedata_baseInfo_relativeLayout_list_single = 2131361869;
	}
	
	public static final class styleable {
        public static final int AbsListView_cacheColorHint = 6;
        public static final int AbsListView_choiceMode = 9;
        public static final int AbsListView_drawSelectorOnTop = 1;
        public static final int AbsListView_fastScrollAlwaysVisible = 10;
        public static final int AbsListView_fastScrollEnabled = 7;
        public static final int AbsListView_listSelector = 0;
        public static final int AbsListView_scrollingCache = 3;
        public static final int AbsListView_smoothScrollbar = 8;
        public static final int AbsListView_stackFromBottom = 2;
        public static final int AbsListView_textFilterEnabled = 4;
        public static final int AbsListView_transcriptMode = 5;
        public static final int ActionBar_dividerDrawable = 0;
        public static final int ActionBar_dividerWidth = 1;
        public static final int ActionBar_homeDrawable = 4;
        public static final int ActionBar_maxItems = 5;
        public static final int ActionBar_title = 2;
        public static final int ActionBar_type = 3;
        public static final int AsyncImageView_defaultSrc = 0;
        public static final int AsyncImageView_inDensity = 2;
        public static final int AsyncImageView_url = 1;
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius = 2;
        public static final int DrawableItem_drawable = 0;
        public static final int Item_enabled = 0;
        public static final int ListView_dividerHeight = 0;
        public static final int ListView_footerDividersEnabled = 2;
        public static final int ListView_headerDividersEnabled = 1;
        public static final int ListView_overScrollFooter = 4;
        public static final int ListView_overScrollHeader = 3;
        public static final int PageIndicator_activeDot = 1;
        public static final int PageIndicator_dotCount = 0;
        public static final int PageIndicator_dotDrawable = 2;
        public static final int PageIndicator_dotSpacing = 3;
        public static final int PageIndicator_dotType = 5;
        public static final int PageIndicator_gravity = 4;
        public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
        public static final int ProgressItem_isInProgress = 0;
        public static final int SegmentedBar_dividerDrawable = 0;
        public static final int SegmentedBar_dividerWidth = 1;
        public static final int SegmentedHost_segmentedBar = 0;
        public static final int SegmentedHost_segmentedContentView = 1;
        public static final int SlidingMenu_aboveTouchMode = 5;
        public static final int SlidingMenu_behindFadeDegree = 10;
        public static final int SlidingMenu_behindFadeEnabled = 9;
        public static final int SlidingMenu_behindOffset = 2;
        public static final int SlidingMenu_behindScrollScale = 4;
        public static final int SlidingMenu_behindTouchMode = 6;
        public static final int SlidingMenu_behindWidth = 3;
        public static final int SlidingMenu_selectorDrawable = 12;
        public static final int SlidingMenu_selectorEnabled = 11;
        public static final int SlidingMenu_shadowDrawable = 7;
        public static final int SlidingMenu_shadowWidth = 8;
        public static final int SlidingMenu_viewAbove = 0;
        public static final int SlidingMenu_viewBehind = 1;
        public static final int SubtextItem_subtext = 0;
        public static final int SubtitleItem_subtitle = 0;
        public static final int TextItem_text = 0;
        public static final int ThumbnailItem_thumbnail = 0;
        public static final int ThumbnailItem_thumbnailURL = 1;
        public static final int TitleFlowIndicator_clipPadding = 1;
        public static final int TitleFlowIndicator_customTypeface = 10;
        public static final int TitleFlowIndicator_footerColor = 8;
        public static final int TitleFlowIndicator_footerLineHeight = 7;
        public static final int TitleFlowIndicator_footerTriangleHeight = 9;
        public static final int TitleFlowIndicator_selectedBold = 3;
        public static final int TitleFlowIndicator_selectedColor = 2;
        public static final int TitleFlowIndicator_selectedSize = 4;
        public static final int TitleFlowIndicator_textColor = 5;
        public static final int TitleFlowIndicator_textSize = 6;
        public static final int TitleFlowIndicator_titlePadding = 0;
        public static final int ViewFlow_sidebuffer = 0;
        public static final int ViewGroup_addStatesFromChildren = 7;
        public static final int ViewGroup_alwaysDrawnWithCache = 6;
        public static final int ViewGroup_animateLayoutChanges = 0;
        public static final int ViewGroup_animationCache = 4;
        public static final int ViewGroup_clipChildren = 1;
        public static final int ViewGroup_clipToPadding = 2;
        public static final int ViewGroup_descendantFocusability = 8;
        public static final int ViewGroup_layoutAnimation = 3;
        public static final int ViewGroup_persistentDrawingCache = 5;
        public static final int ViewGroup_splitMotionEvents = 9;
        public static final int View_accessibilityFocusable = 66;
        public static final int View_alpha = 50;
        public static final int View_clickable = 36;
        public static final int View_contentDescription = 47;
        public static final int View_drawingCacheQuality = 40;
        public static final int View_duplicateParentState = 42;
        public static final int View_fadeScrollbars = 18;
        public static final int View_fadingEdge = 28;
        public static final int View_fadingEdgeLength = 30;
        public static final int View_filterTouchesWhenObscured = 39;
        public static final int View_fitsSystemWindows = 14;
        public static final int View_focusable = 11;
        public static final int View_focusableInTouchMode = 12;
        public static final int View_hapticFeedbackEnabled = 46;
        public static final int View_id = 0;
        public static final int View_importantForAccessibility = 65;
        public static final int View_isScrollContainer = 17;
        public static final int View_keepScreenOn = 41;
        public static final int View_layerType = 61;
        public static final int View_layoutDirection = 62;
        public static final int View_longClickable = 37;
        public static final int View_minHeight = 43;
        public static final int View_minWidth = 44;
        public static final int View_nextFocusDown = 34;
        public static final int View_nextFocusForward = 35;
        public static final int View_nextFocusLeft = 31;
        public static final int View_nextFocusRight = 32;
        public static final int View_nextFocusUp = 33;
        public static final int View_onClick = 48;
        public static final int View_overScrollMode = 49;
        public static final int View_padding = 4;
        public static final int View_paddingBottom = 8;
        public static final int View_paddingEnd = 10;
        public static final int View_paddingLeft = 5;
        public static final int View_paddingRight = 7;
        public static final int View_paddingStart = 9;
        public static final int View_paddingTop = 6;
        public static final int View_requiresFadingEdge = 29;
        public static final int View_rotation = 55;
        public static final int View_rotationX = 56;
        public static final int View_rotationY = 57;
        public static final int View_saveEnabled = 38;
        public static final int View_scaleX = 58;
        public static final int View_scaleY = 59;
        public static final int View_scrollX = 2;
        public static final int View_scrollY = 3;
        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 26;
        public static final int View_scrollbarAlwaysDrawVerticalTrack = 27;
        public static final int View_scrollbarDefaultDelayBeforeFade = 20;
        public static final int View_scrollbarFadeDuration = 19;
        public static final int View_scrollbarSize = 21;
        public static final int View_scrollbarStyle = 16;
        public static final int View_scrollbarThumbHorizontal = 22;
        public static final int View_scrollbarThumbVertical = 23;
        public static final int View_scrollbarTrackHorizontal = 24;
        public static final int View_scrollbarTrackVertical = 25;
        public static final int View_scrollbars = 15;
        public static final int View_soundEffectsEnabled = 45;
        public static final int View_tag = 1;
        public static final int View_textAlignment = 64;
        public static final int View_textDirection = 63;
        public static final int View_transformPivotX = 53;
        public static final int View_transformPivotY = 54;
        public static final int View_translationX = 51;
        public static final int View_translationY = 52;
        public static final int View_verticalScrollbarPosition = 60;
        public static final int View_visibility = 13;
        public static final int swipelistviewstyle_right_width = 0;
        public static final int[] AbsListView = {
                2130772180, 2130772181, 2130772182, 2130772183,
                2130772184, 2130772185, 2130772186, 2130772187,
                2130772188, 2130772189, 2130772190
        };
        public static final int[] ActionBar = {
                2130772047, 2130772048, 2130772051, 2130772052,
                2130772053, 2130772054
        };
        public static final int[] AsyncImageView = {
                2130772055, 2130772056, 2130772057
        };
        public static final int[] CircleFlowIndicator = {
                2130772065, 2130772066, 2130772067, 2130772068,
                2130772069, 2130772070, 2130772071
        };
        public static final int[] DescriptionItem = {};
        public static final int[] DrawableItem = {
                2130772042
        };
        public static final int[] Item = {
                2130772039
        };
        public static final int[] ListView = {
                2130772191, 2130772192, 2130772193, 2130772194,
                2130772195
        };
        public static final int[] LongTextItem = {};
        public static final int[] PageIndicator = {
                2130772058, 2130772059, 2130772060, 2130772061,
                2130772062, 2130772063
        };
        public static final int[] PinterestLikeAdapterView = {
                2130772099, 2130772100, 2130772101, 2130772102
        };
        public static final int[] ProgressItem = {
                2130772041
        };
        public static final int[] SegmentedBar = {
                2130772047, 2130772048
        };
        public static final int[] SegmentedHost = {
                2130772049, 2130772050
        };
        public static final int[] SeparatorItem = {};
        public static final int[] SlidingMenu = {
                2130772083, 2130772084, 2130772085, 2130772086,
                2130772087, 2130772088, 2130772089, 2130772090,
                2130772091, 2130772092, 2130772093, 2130772094,
                2130772095
        };
        public static final int[] SubtextItem = {
                2130772044
        };
        public static final int[] SubtitleItem = {
                2130772043
        };
        public static final int[] TextItem = {
                2130772040
        };
        public static final int[] ThumbnailItem = {
                2130772045, 2130772046
        };
        public static final int[] TitleFlowIndicator = {
                2130772072, 2130772073, 2130772074, 2130772075,
                2130772076, 2130772077, 2130772078, 2130772079,
                2130772080, 2130772081, 2130772082
        };
        public static final int[] View = {
                2130772103, 2130772104, 2130772105, 2130772106,
                2130772107, 2130772108, 2130772109, 2130772110,
                2130772111, 2130772112, 2130772113, 2130772114,
                2130772115, 2130772116, 2130772117, 2130772118,
                2130772119, 2130772120, 2130772121, 2130772122,
                2130772123, 2130772124, 2130772125, 2130772126,
                2130772127, 2130772128, 2130772129, 2130772130,
                2130772131, 2130772132, 2130772133, 2130772134,
                2130772135, 2130772136, 2130772137, 2130772138,
                2130772139, 2130772140, 2130772141, 2130772142,
                2130772143, 2130772144, 2130772145, 2130772146,
                2130772147, 2130772148, 2130772149, 2130772150,
                2130772151, 2130772152, 2130772153, 2130772154,
                2130772155, 2130772156, 2130772157, 2130772158,
                2130772159, 2130772160, 2130772161, 2130772162,
                2130772163, 2130772164, 2130772165, 2130772166,
                2130772167, 2130772168, 2130772169
        };
        public static final int[] ViewFlow = {
                2130772064
        };
        public static final int[] ViewGroup = {
                2130772170, 2130772171, 2130772172, 2130772173,
                2130772174, 2130772175, 2130772176, 2130772177,
                2130772178, 2130772179
        };
        public static final int[] swipelistviewstyle = {
                2130772096
        };
	}
}
