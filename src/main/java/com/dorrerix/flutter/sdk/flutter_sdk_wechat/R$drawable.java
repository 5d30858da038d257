/*
 * Holds a flat table of named int values, one public static field per drawable name, in a final
 * class that other code can only read through its static fields. Nothing is computed: a caller
 * reads a field by name and passes the int onward, so the field name is the lookup key and its
 * value is the result. The JVM assigns every field once, during class initialization, which runs
 * on the first read of any of them. Values rise strictly in declaration order with no repeats,
 * though the sequence has gaps.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_wechat;

/**
 * 资源文件映射类
 */
public final class R$drawable {
    /**
     * The private constructor and the final class together mean that no instance can be created
     * from other classes and no subclass can exist, so static field reads are the only use.
     */
    private R$drawable() {}

    /**
     * No field is declared final, so none is a compile-time constant. Other classes read the
     * current value at run time instead of having it inlined, and any code can reassign a field,
     * which changes what later reads return. This first value, 2131165224, starts a run that
     * climbs by one per field up to 2131165286 at abc_spinner_textfield_background_material, 63
     * fields in all.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131165224;

    public static int abc_action_bar_item_background_material = 2131165225;

    public static int abc_btn_borderless_material = 2131165226;

    public static int abc_btn_check_material = 2131165227;

    public static int abc_btn_check_material_anim = 2131165228;

    public static int abc_btn_check_to_on_mtrl_000 = 2131165229;

    public static int abc_btn_check_to_on_mtrl_015 = 2131165230;

    public static int abc_btn_colored_material = 2131165231;

    public static int abc_btn_default_mtrl_shape = 2131165232;

    public static int abc_btn_radio_material = 2131165233;

    public static int abc_btn_radio_material_anim = 2131165234;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131165235;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131165236;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131165237;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131165238;

    public static int abc_cab_background_internal_bg = 2131165239;

    public static int abc_cab_background_top_material = 2131165240;

    public static int abc_cab_background_top_mtrl_alpha = 2131165241;

    public static int abc_control_background_material = 2131165242;

    public static int abc_dialog_material_background = 2131165243;

    public static int abc_edit_text_material = 2131165244;

    public static int abc_ic_ab_back_material = 2131165245;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131165246;

    public static int abc_ic_clear_material = 2131165247;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131165248;

    public static int abc_ic_go_search_api_material = 2131165249;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131165250;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131165251;

    public static int abc_ic_menu_overflow_material = 2131165252;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131165253;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131165254;

    public static int abc_ic_menu_share_mtrl_alpha = 2131165255;

    public static int abc_ic_search_api_material = 2131165256;

    public static int abc_ic_voice_search_api_material = 2131165257;

    public static int abc_item_background_holo_dark = 2131165258;

    public static int abc_item_background_holo_light = 2131165259;

    public static int abc_list_divider_material = 2131165260;

    public static int abc_list_divider_mtrl_alpha = 2131165261;

    public static int abc_list_focused_holo = 2131165262;

    public static int abc_list_longpressed_holo = 2131165263;

    public static int abc_list_pressed_holo_dark = 2131165264;

    public static int abc_list_pressed_holo_light = 2131165265;

    public static int abc_list_selector_background_transition_holo_dark = 2131165266;

    public static int abc_list_selector_background_transition_holo_light = 2131165267;

    public static int abc_list_selector_disabled_holo_dark = 2131165268;

    public static int abc_list_selector_disabled_holo_light = 2131165269;

    public static int abc_list_selector_holo_dark = 2131165270;

    public static int abc_list_selector_holo_light = 2131165271;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131165272;

    public static int abc_popup_background_mtrl_mult = 2131165273;

    public static int abc_ratingbar_indicator_material = 2131165274;

    public static int abc_ratingbar_material = 2131165275;

    public static int abc_ratingbar_small_material = 2131165276;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131165277;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165278;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165279;

    public static int abc_scrubber_primary_mtrl_alpha = 2131165280;

    public static int abc_scrubber_track_mtrl_alpha = 2131165281;

    public static int abc_seekbar_thumb_material = 2131165282;

    public static int abc_seekbar_tick_mark_material = 2131165283;

    public static int abc_seekbar_track_material = 2131165284;

    public static int abc_spinner_mtrl_am_alpha = 2131165285;

    public static int abc_spinner_textfield_background_material = 2131165286;

    /**
     * The run breaks here: 2131165286 is followed by 2131165289, so 2131165287 and 2131165288
     * belong to no field. Lookups go by name, so these holes do not affect readers. To keep every
     * value distinct, an added field needs a number that no field already uses.
     */
    public static int abc_switch_thumb_material = 2131165289;

    public static int abc_switch_track_mtrl_alpha = 2131165290;

    public static int abc_tab_indicator_material = 2131165291;

    public static int abc_tab_indicator_mtrl_alpha = 2131165292;

    public static int abc_text_cursor_material = 2131165293;

    public static int abc_textfield_activated_mtrl_alpha = 2131165297;

    public static int abc_textfield_default_mtrl_alpha = 2131165298;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131165299;

    public static int abc_textfield_search_default_mtrl_alpha = 2131165300;

    public static int abc_textfield_search_material = 2131165301;

    public static int abc_vector_test = 2131165302;

    /**
     * This jump of 13, from abc_vector_test at 2131165302 to 2131165315, leaves twelve values
     * unused. Later stretches step by one again, such as the btn_ fields from 2131165336 to
     * 2131165343.
     */
    public static int avd_hide_password = 2131165315;

    public static int avd_show_password = 2131165316;

    public static int back_white = 2131165319;

    public static int bg_common_dialog = 2131165324;

    public static int bg_loading_dialog = 2131165325;

    public static int bg_permission_dialog = 2131165327;

    public static int bg_qrcode_pay = 2131165328;

    public static int bg_radis_28ae67_10 = 2131165329;

    public static int bg_toast = 2131165330;

    public static int btn_checkbox_checked_mtrl = 2131165336;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165337;

    public static int btn_checkbox_unchecked_mtrl = 2131165338;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165339;

    public static int btn_radio_off_mtrl = 2131165340;

    public static int btn_radio_off_to_on_mtrl_animation = 2131165341;

    public static int btn_radio_on_mtrl = 2131165342;

    public static int btn_radio_on_to_off_mtrl_animation = 2131165343;

    public static int design_fab_background = 2131165353;

    public static int design_ic_visibility = 2131165354;

    public static int design_ic_visibility_off = 2131165355;

    public static int design_password_eye = 2131165356;

    public static int design_snackbar_background = 2131165357;

    public static int dialog_full_btn_bg = 2131165361;

    public static int dialog_left_btn_bg = 2131165362;

    public static int dialog_right_btn_bg = 2131165363;

    public static int ic_big_back = 2131165369;

    public static int ic_clock_black_24dp = 2131165378;

    public static int ic_keyboard_black_24dp = 2131165384;

    public static int ic_mtrl_checked_circle = 2131165390;

    public static int ic_mtrl_chip_checked_black = 2131165391;

    public static int ic_mtrl_chip_checked_circle = 2131165392;

    public static int ic_mtrl_chip_close_circle = 2131165393;

    /**
     * The material_ fields from 2131165419 through 2131165428 form an unbroken run of ten values,
     * one per field in declaration order.
     */
    public static int material_cursor_drawable = 2131165419;

    public static int material_ic_calendar_black_24dp = 2131165420;

    public static int material_ic_clear_black_24dp = 2131165421;

    public static int material_ic_edit_black_24dp = 2131165422;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131165423;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131165424;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131165425;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131165426;

    public static int material_ic_menu_arrow_down_black_24dp = 2131165427;

    public static int material_ic_menu_arrow_up_black_24dp = 2131165428;

    public static int mtrl_dialog_background = 2131165440;

    public static int mtrl_dropdown_arrow = 2131165441;

    public static int mtrl_ic_arrow_drop_down = 2131165442;

    public static int mtrl_ic_arrow_drop_up = 2131165443;

    public static int mtrl_ic_cancel = 2131165444;

    public static int mtrl_ic_error = 2131165448;

    public static int mtrl_popupmenu_background = 2131165451;

    public static int mtrl_tabs_default_indicator = 2131165465;

    public static int navigation_empty_icon = 2131165466;

    public static int notification_action_background = 2131165467;

    public static int notification_bg = 2131165468;

    public static int notification_bg_low = 2131165469;

    public static int notification_bg_low_normal = 2131165470;

    public static int notification_bg_low_pressed = 2131165471;

    public static int notification_bg_normal = 2131165472;

    public static int notification_bg_normal_pressed = 2131165473;

    public static int notification_icon_background = 2131165474;

    /**
     * This is a single-value gap: notification_icon_background holds 2131165474 and this field
     * holds 2131165476, so 2131165475 is skipped while its neighbours otherwise step by one.
     */
    public static int notification_template_icon_bg = 2131165476;

    public static int notification_template_icon_low_bg = 2131165477;

    public static int notification_tile_bg = 2131165478;

    public static int notify_panel_notification_icon_bg = 2131165479;

    public static int permissionx_default_dialog_bg = 2131165489;

    public static int permissionx_ic_alert = 2131165490;

    public static int permissionx_ic_location = 2131165491;

    public static int permissionx_ic_setting = 2131165492;

    public static int permissionx_ic_storage = 2131165493;

    /**
     * This is the widest gap in the table: permissionx_ic_storage ends at 2131165493 and this
     * field resumes at 2131165580, so 86 values lie unused between them.
     */
    public static int tooltip_frame_dark = 2131165580;

    public static int tooltip_frame_light = 2131165581;

    /**
     * This is the last and largest value, 2131165582. It stays below Integer.MAX_VALUE
     * (2147483647) by 16318065, so every field value is positive and fits in an int without
     * wrapping.
     */
    public static int top_bar_back = 2131165582;
}
