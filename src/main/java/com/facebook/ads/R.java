package com.facebook.ads;

public final class R
{
    public static final class array
    {

        public array()
        {
        }
    }

    public static final class attr
    {

        public static final int adSize = 0x7f010021;
        public static final int adSizes = 0x7f010022;
        public static final int adUnitId = 0x7f010023;
        public static final int buttonSize = 0x7f0100f8;
        public static final int circleCrop = 0x7f0100d1;
        public static final int colorScheme = 0x7f0100f9;
        public static final int fastScrollEnabled = 0x7f0100e6;
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0100e9;
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0100ea;
        public static final int fastScrollVerticalThumbDrawable = 0x7f0100e7;
        public static final int fastScrollVerticalTrackDrawable = 0x7f0100e8;
        public static final int font = 0x7f0100ca;
        public static final int fontProviderAuthority = 0x7f0100c3;
        public static final int fontProviderCerts = 0x7f0100c6;
        public static final int fontProviderFetchStrategy = 0x7f0100c7;
        public static final int fontProviderFetchTimeout = 0x7f0100c8;
        public static final int fontProviderPackage = 0x7f0100c4;
        public static final int fontProviderQuery = 0x7f0100c5;
        public static final int fontStyle = 0x7f0100c9;
        public static final int fontWeight = 0x7f0100cb;
        public static final int imageAspectRatio = 0x7f0100d0;
        public static final int imageAspectRatioAdjust = 0x7f0100cf;
        public static final int layoutManager = 0x7f0100e2;
        public static final int reverseLayout = 0x7f0100e4;
        public static final int spanCount = 0x7f0100e3;
        public static final int stackFromEnd = 0x7f0100e5;
        public static final int scopeUris = 0x7f0100fa;

        public attr()
        {
        }
    }

    public static final class bool
    {

        public static final int abc_action_bar_embed_tabs = 0x7f080000;

        public bool()
        {
        }
    }

    public static final class color
    {

        public static final int notification_action_color_filter = 0x7f090000;
        public static final int notification_icon_bg_color = 0x7f090047;
        public static final int notification_material_background_media_default_color = 0x7f090048;
        public static final int primary_text_default_material_dark = 0x7f09004d;
        public static final int ripple_material_light = 0x7f090052;
        public static final int secondary_text_default_material_dark = 0x7f090053;
        public static final int secondary_text_default_material_light = 0x7f090054;
        public static final int common_google_signin_btn_text_dark = 0x7f090073;
        public static final int common_google_signin_btn_text_dark_default = 0x7f09002a;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f09002b;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f09002c;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f09002d;
        public static final int common_google_signin_btn_text_light = 0x7f090074;
        public static final int common_google_signin_btn_text_light_default = 0x7f09002e;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f09002f;
        public static final int common_google_signin_btn_text_light_focused = 0x7f090030;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f090031;
        public static final int common_google_signin_btn_tint = 0x7f090075;

        public color()
        {
        }
    }

    public static final class dimen
    {

        public static final int compat_button_inset_horizontal_material = 0x7f060061;
        public static final int compat_button_inset_vertical_material = 0x7f060062;
        public static final int compat_button_padding_horizontal_material = 0x7f060063;
        public static final int compat_button_padding_vertical_material = 0x7f060064;
        public static final int compat_control_corner_material = 0x7f060065;
        public static final int fastscroll_default_thickness = 0x7f060068;
        public static final int fastscroll_margin = 0x7f060069;
        public static final int fastscroll_minimum_range = 0x7f06006a;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060072;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060073;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f060074;
        public static final int notification_action_icon_size = 0x7f060075;
        public static final int notification_action_text_size = 0x7f060076;
        public static final int notification_big_circle_margin = 0x7f060077;
        public static final int notification_content_margin_start = 0x7f060012;
        public static final int notification_large_icon_height = 0x7f060078;
        public static final int notification_large_icon_width = 0x7f060079;
        public static final int notification_main_column_padding_top = 0x7f060013;
        public static final int notification_media_narrow_margin = 0x7f060014;
        public static final int notification_right_icon_size = 0x7f06007a;
        public static final int notification_right_side_padding_top = 0x7f060010;
        public static final int notification_small_icon_background_padding = 0x7f06007b;
        public static final int notification_small_icon_size_as_large = 0x7f06007c;
        public static final int notification_subtext_size = 0x7f06007d;
        public static final int notification_top_pad = 0x7f06007e;
        public static final int notification_top_pad_large_text = 0x7f06007f;

        public dimen()
        {
        }
    }

    public static final class drawable
    {

        public static final int googleg_disabled_color_18 = 0x7f020084;
        public static final int googleg_standard_color_18 = 0x7f020085;
        public static final int notification_action_background = 0x7f020090;
        public static final int notification_bg = 0x7f020091;
        public static final int notification_bg_low = 0x7f020092;
        public static final int notification_bg_low_normal = 0x7f020093;
        public static final int notification_bg_low_pressed = 0x7f020094;
        public static final int notification_bg_normal = 0x7f020095;
        public static final int notification_bg_normal_pressed = 0x7f020096;
        public static final int notification_icon_background = 0x7f020097;
        public static final int notification_template_icon_bg = 0x7f02009d;
        public static final int notification_template_icon_low_bg = 0x7f02009e;
        public static final int notification_tile_bg = 0x7f020098;
        public static final int notify_panel_notification_icon_bg = 0x7f020099;
        public static final int common_full_open_on_phone = 0x7f020071;
        public static final int common_google_signin_btn_icon_dark = 0x7f020072;
        public static final int common_google_signin_btn_icon_light = 0x7f020077;
        public static final int common_google_signin_btn_text_dark = 0x7f02007b;
        public static final int common_google_signin_btn_text_light = 0x7f020080;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020073;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020074;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020075;
        public static final int common_google_signin_btn_icon_disabled = 0x7f020076;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020078;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020079;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02007a;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02007c;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02007d;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02007e;
        public static final int common_google_signin_btn_text_disabled = 0x7f02007f;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020081;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020082;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020083;

        public drawable()
        {
        }
    }

    public static final class id
    {

        public static final int radio = 0x7f0a0066;
        public static final int action_container = 0x7f0a008a;
        public static final int action_divider = 0x7f0a0091;
        public static final int action_image = 0x7f0a008b;
        public static final int action_text = 0x7f0a008c;
        public static final int actions = 0x7f0a009a;
        public static final int async = 0x7f0a0021;
        public static final int blocking = 0x7f0a0022;
        public static final int chronometer = 0x7f0a0096;
        public static final int end_padder = 0x7f0a009c;
        public static final int forever = 0x7f0a0023;
        public static final int icon = 0x7f0a0053;
        public static final int icon_group = 0x7f0a009b;
        public static final int info = 0x7f0a0097;
        public static final int italic = 0x7f0a0024;
        public static final int line1 = 0x7f0a0006;
        public static final int line3 = 0x7f0a0007;
        public static final int media_actions = 0x7f0a0090;
        public static final int none = 0x7f0a0014;
        public static final int normal = 0x7f0a0010;
        public static final int notification_background = 0x7f0a0098;
        public static final int notification_main_column = 0x7f0a0093;
        public static final int notification_main_column_container = 0x7f0a0092;
        public static final int right_icon = 0x7f0a0099;
        public static final int right_side = 0x7f0a0094;
        public static final int text = 0x7f0a000b;
        public static final int text2 = 0x7f0a000c;
        public static final int time = 0x7f0a0095;
        public static final int title = 0x7f0a000d;
        public static final int action0 = 0x7f0a008d;
        public static final int button = 0x7f0a0041;
        public static final int cancel_action = 0x7f0a008e;
        public static final int dark = 0x7f0a0039;
        public static final int standard = 0x7f0a0036;
        public static final int wide = 0x7f0a0037;
        public static final int status_bar_latest_event_content = 0x7f0a008f;
        public static final int wrap_content = 0x7f0a0020;
        public static final int item_touch_helper_previous_elevation = 0x7f0a0005;
        public static final int center = 0x7f0a0043;
        public static final int adjust_height = 0x7f0a0028;
        public static final int adjust_width = 0x7f0a0029;
        public static final int auto = 0x7f0a0038;
        public static final int icon_only = 0x7f0a0035;
        public static final int light = 0x7f0a003a;

        public id()
        {
        }
    }

    public static final class integer
    {

        public static final int cancel_button_image_alpha = 0x7f0b0002;
        public static final int status_bar_notification_info_maxnum = 0x7f0b0005;
        public static final int google_play_services_version = 0x7f0b0004;

        public integer()
        {
        }
    }

    public static final class layout
    {

        public static final int notification_action = 0x7f030026;
        public static final int notification_action_tombstone = 0x7f030027;
        public static final int notification_media_action = 0x7f030028;
        public static final int notification_media_cancel_action = 0x7f030029;
        public static final int notification_template_big_media = 0x7f03002a;
        public static final int notification_template_big_media_narrow = 0x7f03002c;
        public static final int notification_template_lines_media = 0x7f030030;
        public static final int notification_template_media = 0x7f030031;
        public static final int notification_template_part_chronometer = 0x7f030033;
        public static final int notification_template_part_time = 0x7f030034;
        public static final int notification_template_big_media_custom = 0x7f03002b;
        public static final int notification_template_big_media_narrow_custom = 0x7f03002d;
        public static final int notification_template_custom_big = 0x7f03002e;
        public static final int notification_template_icon_group = 0x7f03002f;
        public static final int notification_template_media_custom = 0x7f030032;

        public layout()
        {
        }
    }

    public static final class raw
    {

        public raw()
        {
        }
    }

    public static final class string
    {

        public static final int common_google_play_services_enable_button = 0x7f05002a;
        public static final int common_google_play_services_enable_text = 0x7f05002b;
        public static final int common_google_play_services_enable_title = 0x7f05002c;
        public static final int common_google_play_services_install_button = 0x7f05002d;
        public static final int common_google_play_services_install_text = 0x7f05002e;
        public static final int common_google_play_services_install_title = 0x7f05002f;
        public static final int common_google_play_services_notification_ticker = 0x7f050031;
        public static final int common_google_play_services_unknown_issue = 0x7f050032;
        public static final int common_google_play_services_unsupported_text = 0x7f050033;
        public static final int common_google_play_services_update_button = 0x7f050034;
        public static final int common_google_play_services_update_text = 0x7f050035;
        public static final int common_google_play_services_update_title = 0x7f050036;
        public static final int common_google_play_services_updating_text = 0x7f050037;
        public static final int common_google_play_services_wear_update_text = 0x7f050038;
        public static final int common_open_on_phone = 0x7f050039;
        public static final int common_signin_button_text = 0x7f05003a;
        public static final int common_signin_button_text_long = 0x7f05003b;
        public static final int fcm_fallback_notification_channel_label = 0x7f05003c;
        public static final int status_bar_notification_info_overflow = 0x7f050045;
        public static final int s1 = 0x7f05003d;
        public static final int s2 = 0x7f05003e;
        public static final int s3 = 0x7f05003f;
        public static final int s4 = 0x7f050040;
        public static final int s5 = 0x7f050041;
        public static final int s6 = 0x7f050042;

        public string()
        {
        }
    }

    public static final class style
    {

        public static final int TextAppearance_Compat_Notification_Title = 0x7f070093;
        public static final int Widget_Compat_NotificationActionText = 0x7f070096;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f07011d;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f070091;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f07008e;
        public static final int TextAppearance_Compat_Notification = 0x7f07008d;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f070095;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f070090;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f07011e;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f070094;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f070092;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f07008f;
        public static final int Theme_IAPTheme = 0x7f070130;

        public style()
        {
        }
    }

    public static final class styleable
    {

        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 0x00000002;
        public static final int LoadingImageView_imageAspectRatio = 0x00000001;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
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
        public static final int[] AdsAttrs = {
            0x7f010021, 0x7f010022, 0x7f010023
        };
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = {
            0x7f0100c9, 0x7f0100ca, 0x7f0100cb
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamily = {
            0x7f0100c3, 0x7f0100c4, 0x7f0100c5, 0x7f0100c6, 0x7f0100c7, 0x7f0100c8
        };
        public static final int[] LoadingImageView = {
            0x7f0100cf, 0x7f0100d0, 0x7f0100d1
        };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int[] RecyclerView = {
            0x10100c4, 0x10100f1, 0x7f0100e2, 0x7f0100e3, 0x7f0100e4, 0x7f0100e5, 0x7f0100e6, 0x7f0100e7, 0x7f0100e8, 0x7f0100e9,
            0x7f0100ea
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton = {
            0x7f0100f8, 0x7f0100f9, 0x7f0100fa
        };

        public styleable()
        {
        }
    }

}
