/*
 * Holds integer ids for string resources, one public static int per name. They are passed to
 * Android calls such as Context.getString or TextView.setText(int), which look the text up for the
 * current locale and configuration. Nothing here runs: there are no methods, callers only read the
 * fields, and the class cannot be instantiated or subclassed. Each id is distinct within the
 * class, and the values rise as the names go down.
 */
package com.example.flutter_tuner_sdk;

/**
 * Final, with only a private constructor below, so the class is neither subclassed nor
 * instantiated and is reached only through its static fields.
 */
public final class R$string {

    /**
     * An instance would carry no state, as every field is static.
     */
    private R$string() {
    }

    /**
     * The fields are static but not final, so each use reads the current value at run time,
     * nothing is inlined into callers, and the ids cannot be switch case labels. Passing an id
     * that matches no resource to Resources.getString throws Resources.NotFoundException rather
     * than returning null. This first run climbs by one from 2131820544 to 2131820570.
     */
    public static int abc_action_bar_home_description = 2131820544;
    public static int abc_action_bar_up_description = 2131820545;
    public static int abc_action_menu_overflow_description = 2131820546;
    public static int abc_action_mode_done = 2131820547;
    public static int abc_activity_chooser_view_see_all = 2131820548;
    public static int abc_activitychooserview_choose_application = 2131820549;
    public static int abc_capital_off = 2131820550;
    public static int abc_capital_on = 2131820551;
    public static int abc_menu_alt_shortcut_label = 2131820552;
    public static int abc_menu_ctrl_shortcut_label = 2131820553;
    public static int abc_menu_delete_shortcut_label = 2131820554;
    public static int abc_menu_enter_shortcut_label = 2131820555;
    public static int abc_menu_function_shortcut_label = 2131820556;
    public static int abc_menu_meta_shortcut_label = 2131820557;
    public static int abc_menu_shift_shortcut_label = 2131820558;
    public static int abc_menu_space_shortcut_label = 2131820559;
    public static int abc_menu_sym_shortcut_label = 2131820560;
    public static int abc_prepend_shortcut_label = 2131820561;
    public static int abc_search_hint = 2131820562;
    public static int abc_searchview_description_clear = 2131820563;
    public static int abc_searchview_description_query = 2131820564;
    public static int abc_searchview_description_search = 2131820565;
    public static int abc_searchview_description_submit = 2131820566;
    public static int abc_searchview_description_voice = 2131820567;
    public static int abc_shareactionprovider_share_with = 2131820568;
    public static int abc_shareactionprovider_share_with_application = 2131820569;
    public static int abc_toolbar_collapse_description = 2131820570;
    /**
     * The value jumps here from 2131820570 to 2131820692, a step of 122, so no id can be worked
     * out from a neighbouring field; always use the field by name.
     */
    public static int app_name = 2131820692;
    public static int appbar_scrolling_view_behavior = 2131820693;
    public static int bottom_sheet_behavior = 2131820695;
    public static int bottomsheet_action_expand_halfway = 2131820698;
    public static int character_counter_content_description = 2131820716;
    public static int character_counter_overflowed_content_description = 2131820717;
    public static int character_counter_pattern = 2131820718;
    public static int clear_text_end_icon_content_description = 2131820719;
    public static int error_icon_content_description = 2131820723;
    /**
     * The nine exo_download_ fields are consecutive, 2131820732 through 2131820740.
     */
    public static int exo_download_completed = 2131820732;
    public static int exo_download_description = 2131820733;
    public static int exo_download_downloading = 2131820734;
    public static int exo_download_failed = 2131820735;
    public static int exo_download_notification_channel_name = 2131820736;
    public static int exo_download_paused = 2131820737;
    public static int exo_download_paused_for_network = 2131820738;
    public static int exo_download_paused_for_wifi = 2131820739;
    public static int exo_download_removing = 2131820740;
    public static int exposed_dropdown_menu_content_description = 2131820741;
    public static int fab_transformation_scrim_behavior = 2131820742;
    public static int fab_transformation_sheet_behavior = 2131820743;
    public static int hide_bottom_view_on_scroll_behavior = 2131820744;
    public static int icon_content_description = 2131820752;
    public static int item_view_role_description = 2131820753;
    /**
     * This name also appears in R$layout with value 2131427417; the two are separate resources of
     * different kinds, so R$string.material_clock_display_divider is the one to pass where a
     * string is expected.
     */
    public static int material_clock_display_divider = 2131820770;
    public static int material_clock_toggle_content_description = 2131820771;
    public static int material_hour_selection = 2131820773;
    public static int material_hour_suffix = 2131820774;
    public static int material_minute_selection = 2131820775;
    public static int material_minute_suffix = 2131820776;
    public static int material_slider_range_end = 2131820782;
    public static int material_slider_range_start = 2131820783;
    public static int material_timepicker_am = 2131820785;
    public static int material_timepicker_clock_mode_description = 2131820786;
    public static int material_timepicker_hour = 2131820787;
    public static int material_timepicker_minute = 2131820788;
    public static int material_timepicker_pm = 2131820789;
    public static int material_timepicker_select_time = 2131820790;
    public static int material_timepicker_text_input_mode_description = 2131820791;
    public static int mtrl_badge_numberless_content_description = 2131820792;
    public static int mtrl_chip_close_icon_content_description = 2131820804;
    public static int mtrl_exceed_max_badge_number_content_description = 2131820805;
    public static int mtrl_exceed_max_badge_number_suffix = 2131820806;
    /**
     * The mtrl_picker_ fields skip values in places, for example from 2131820808 to 2131820810 and
     * from 2131820838 to 2131820840, so even a run sharing one prefix is not contiguous.
     */
    public static int mtrl_picker_a11y_next_month = 2131820807;
    public static int mtrl_picker_a11y_prev_month = 2131820808;
    public static int mtrl_picker_announce_current_selection = 2131820810;
    public static int mtrl_picker_cancel = 2131820812;
    public static int mtrl_picker_confirm = 2131820813;
    public static int mtrl_picker_date_header_selected = 2131820814;
    public static int mtrl_picker_date_header_title = 2131820815;
    public static int mtrl_picker_date_header_unselected = 2131820816;
    public static int mtrl_picker_day_of_week_column_header = 2131820817;
    public static int mtrl_picker_invalid_format = 2131820819;
    public static int mtrl_picker_invalid_format_example = 2131820820;
    public static int mtrl_picker_invalid_format_use = 2131820821;
    public static int mtrl_picker_invalid_range = 2131820822;
    public static int mtrl_picker_navigate_to_year_description = 2131820824;
    public static int mtrl_picker_out_of_range = 2131820825;
    public static int mtrl_picker_range_header_only_end_selected = 2131820826;
    public static int mtrl_picker_range_header_only_start_selected = 2131820827;
    public static int mtrl_picker_range_header_selected = 2131820828;
    public static int mtrl_picker_range_header_title = 2131820829;
    public static int mtrl_picker_range_header_unselected = 2131820830;
    public static int mtrl_picker_save = 2131820831;
    public static int mtrl_picker_text_input_date_hint = 2131820833;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131820834;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131820835;
    public static int mtrl_picker_text_input_day_abbr = 2131820836;
    public static int mtrl_picker_text_input_month_abbr = 2131820837;
    public static int mtrl_picker_text_input_year_abbr = 2131820838;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131820840;
    public static int mtrl_picker_toggle_to_day_selection = 2131820841;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131820842;
    public static int mtrl_picker_toggle_to_year_selection = 2131820843;
    public static int password_toggle_content_description = 2131820854;
    public static int path_password_eye = 2131820855;
    public static int path_password_eye_mask_strike_through = 2131820856;
    public static int path_password_eye_mask_visible = 2131820857;
    public static int path_password_strike_through = 2131820858;
    /**
     * The four permissionx_ fields sit one apart, 2131820860 to 2131820863.
     */
    public static int permissionx_access_background_location = 2131820860;
    public static int permissionx_manage_external_storage = 2131820861;
    public static int permissionx_system_alert_window = 2131820862;
    public static int permissionx_write_settings = 2131820863;
    /**
     * At 2131820944, this field follows 2131820863 above, a gap of 81.
     */
    public static int search_menu_title = 2131820944;
    /**
     * Last and largest value, 2131820950; like every id here it is positive and fits an int.
     */
    public static int status_bar_notification_info_overflow = 2131820950;
}
