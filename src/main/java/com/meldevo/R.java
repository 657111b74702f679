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
	
}
