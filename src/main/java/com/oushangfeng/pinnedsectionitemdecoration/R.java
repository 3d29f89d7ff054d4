package com.oushangfeng.pinnedsectionitemdecoration;

public final class R {
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131492864;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624058;
        public static final int ripple_material_light = 2131624094;
        public static final int secondary_text_default_material_light = 2131624096;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131361888;
        public static final int compat_button_inset_vertical_material = 2131361889;
        public static final int compat_button_padding_horizontal_material = 2131361890;
        public static final int compat_button_padding_vertical_material = 2131361891;
        public static final int compat_control_corner_material = 2131361892;
        public static final int fastscroll_default_thickness = 2131361933;
        public static final int fastscroll_margin = 2131361934;
        public static final int fastscroll_minimum_range = 2131361935;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361953;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131361954;
        public static final int item_touch_helper_swipe_escape_velocity = 2131361955;
        public static final int notification_action_icon_size = 2131361956;
        public static final int notification_action_text_size = 2131361957;
        public static final int notification_big_circle_margin = 2131361958;
        public static final int notification_content_margin_start = 2131361818;
        public static final int notification_large_icon_height = 2131361959;
        public static final int notification_large_icon_width = 2131361960;
        public static final int notification_main_column_padding_top = 2131361819;
        public static final int notification_media_narrow_margin = 2131361820;
        public static final int notification_right_icon_size = 2131361961;
        public static final int notification_right_side_padding_top = 2131361816;
        public static final int notification_small_icon_background_padding = 2131361962;
        public static final int notification_small_icon_size_as_large = 2131361963;
        public static final int notification_subtext_size = 2131361964;
        public static final int notification_top_pad = 2131361965;
        public static final int notification_top_pad_large_text = 2131361966;
    }

    public static final class drawable {
        public static final int divider = 2130837787;
        public static final int notification_action_background = 2130837953;
        public static final int notification_bg = 2130837954;
        public static final int notification_bg_low = 2130837955;
        public static final int notification_bg_low_normal = 2130837956;
        public static final int notification_bg_low_pressed = 2130837957;
        public static final int notification_bg_normal = 2130837958;
        public static final int notification_bg_normal_pressed = 2130837959;
        public static final int notification_icon_background = 2130837960;
        public static final int notification_template_icon_bg = 2130838141;
        public static final int notification_template_icon_low_bg = 2130838142;
        public static final int notification_tile_bg = 2130837961;
        public static final int notify_panel_notification_icon_bg = 2130837962;
    }

    public static final class id {
        public static final int action_container = 2131756006;
        public static final int action_divider = 2131756013;
        public static final int action_image = 2131756007;
        public static final int action_text = 2131756008;
        public static final int actions = 2131756022;
        public static final int async = 2131755104;
        public static final int blocking = 2131755105;
        public static final int chronometer = 2131756018;
        public static final int forever = 2131755106;
        public static final int icon = 2131755145;
        public static final int icon_group = 2131756023;
        public static final int info = 2131756019;
        public static final int italic = 2131755107;
        public static final int item_touch_helper_previous_elevation = 2131755023;
        public static final int line1 = 2131755024;
        public static final int line3 = 2131755025;
        public static final int normal = 2131755065;
        public static final int notification_background = 2131756020;
        public static final int notification_main_column = 2131756015;
        public static final int notification_main_column_container = 2131756014;
        public static final int right_icon = 2131756021;
        public static final int right_side = 2131756016;
        public static final int text = 2131755034;
        public static final int text2 = 2131755035;
        public static final int time = 2131756017;
        public static final int title = 2131755038;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131558410;
    }

    public static final class layout {
        public static final int notification_action = 2130968801;
        public static final int notification_action_tombstone = 2130968802;
        public static final int notification_template_custom_big = 2130968809;
        public static final int notification_template_icon_group = 2130968810;
        public static final int notification_template_part_chronometer = 2130968814;
        public static final int notification_template_part_time = 2130968815;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131296276;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131427475;
        public static final int TextAppearance_Compat_Notification_Info = 2131427476;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427654;
        public static final int TextAppearance_Compat_Notification_Time = 2131427479;
        public static final int TextAppearance_Compat_Notification_Title = 2131427481;
        public static final int Widget_Compat_NotificationActionContainer = 2131427483;
        public static final int Widget_Compat_NotificationActionText = 2131427484;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130772302, 2130772303, 2130772304, 2130772305, 2130772306, 2130772307};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = {2130772308, 2130772309, 2130772310};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] RecyclerView = {16842948, 16842993, 2130772412, 2130772413, 2130772414, 2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420};
    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130772416;
        public static final int fastScrollHorizontalThumbDrawable = 2130772419;
        public static final int fastScrollHorizontalTrackDrawable = 2130772420;
        public static final int fastScrollVerticalThumbDrawable = 2130772417;
        public static final int fastScrollVerticalTrackDrawable = 2130772418;
        public static final int font = 2130772309;
        public static final int fontProviderAuthority = 2130772302;
        public static final int fontProviderCerts = 2130772305;
        public static final int fontProviderFetchStrategy = 2130772306;
        public static final int fontProviderFetchTimeout = 2130772307;
        public static final int fontProviderPackage = 2130772303;
        public static final int fontProviderQuery = 2130772304;
        public static final int fontStyle = 2130772308;
        public static final int fontWeight = 2130772310;
        public static final int layoutManager = 2130772412;
        public static final int reverseLayout = 2130772414;
        public static final int spanCount = 2130772413;
        public static final int stackFromEnd = 2130772415;
    }
}
