/*
 * Holds integer ids for layout resources, one public static int per layout name. They are passed
 * to Android calls that take a layout id, such as LayoutInflater.inflate or
 * Activity.setContentView. Nothing in the class runs: it has no methods, callers only read a field
 * and hand its number to the platform, and the class can be neither instantiated nor subclassed.
 * Within the class every value is distinct and the values rise as the names go down, but they are
 * not contiguous.
 */
package com.example.flutter_tuner_sdk;

/**
 * Marked final so no subclass can add members or state under this name.
 */
public final class R$layout {

    /**
     * Private and empty, so no code outside the class can create an instance; one would hold
     * nothing anyway, since every field is static.
     */
    private R$layout() {
    }

    /**
     * The fields are static but not final, so they are not compile-time constants. Each use reads
     * the field at run time instead of a number copied into the caller, an assignment anywhere
     * would change the id for every later reader in the process, and the ids cannot serve as
     * switch case labels. This first run steps by one, 2131427328, 2131427329, 2131427330 and so
     * on up to 2131427355.
     */
    public static int abc_action_bar_title_item = 2131427328;
    public static int abc_action_bar_up_container = 2131427329;
    public static int abc_action_menu_item_layout = 2131427330;
    public static int abc_action_menu_layout = 2131427331;
    public static int abc_action_mode_bar = 2131427332;
    public static int abc_action_mode_close_item_material = 2131427333;
    public static int abc_activity_chooser_view = 2131427334;
    public static int abc_activity_chooser_view_list_item = 2131427335;
    public static int abc_alert_dialog_button_bar_material = 2131427336;
    public static int abc_alert_dialog_material = 2131427337;
    public static int abc_alert_dialog_title_material = 2131427338;
    public static int abc_cascading_menu_item_layout = 2131427339;
    public static int abc_dialog_title_material = 2131427340;
    public static int abc_expanded_menu_layout = 2131427341;
    public static int abc_list_menu_item_checkbox = 2131427342;
    public static int abc_list_menu_item_icon = 2131427343;
    public static int abc_list_menu_item_layout = 2131427344;
    public static int abc_list_menu_item_radio = 2131427345;
    public static int abc_popup_menu_header_item_layout = 2131427346;
    public static int abc_popup_menu_item_layout = 2131427347;
    public static int abc_screen_content_include = 2131427348;
    public static int abc_screen_simple = 2131427349;
    public static int abc_screen_simple_overlay_action_mode = 2131427350;
    public static int abc_screen_toolbar = 2131427351;
    public static int abc_search_dropdown_item_icons_2line = 2131427352;
    public static int abc_search_view = 2131427353;
    public static int abc_select_dialog_material = 2131427354;
    public static int abc_tooltip = 2131427355;
    /**
     * The step from abc_tooltip at 2131427355 to this field at 2131427365 is 10, not 1, so an id
     * must always be taken from its named field and never worked out by adding an offset to a
     * neighbour.
     */
    public static int activity_security_webview = 2131427365;
    public static int custom_dialog = 2131427373;
    public static int design_bottom_navigation_item = 2131427374;
    public static int design_bottom_sheet_dialog = 2131427375;
    public static int design_layout_snackbar = 2131427376;
    public static int design_layout_snackbar_include = 2131427377;
    public static int design_layout_tab_icon = 2131427378;
    public static int design_layout_tab_text = 2131427379;
    public static int design_menu_item_action_area = 2131427380;
    public static int design_navigation_item = 2131427381;
    public static int design_navigation_item_header = 2131427382;
    public static int design_navigation_item_separator = 2131427383;
    public static int design_navigation_item_subheader = 2131427384;
    public static int design_navigation_menu = 2131427385;
    public static int design_navigation_menu_item = 2131427386;
    public static int design_text_input_end_icon = 2131427387;
    public static int design_text_input_start_icon = 2131427388;
    public static int dialog_common_confirm = 2131427389;
    public static int dialog_loading = 2131427390;
    public static int dialog_open_app = 2131427391;
    public static int dialog_permission_tips = 2131427393;
    public static int dialog_popup = 2131427394;
    public static int dialog_privacy_agreement = 2131427395;
    /**
     * Another jump, from 2131427395 above to 2131427408 here, shows the same rule: position in the
     * list says nothing about the value.
     */
    public static int layout_toast = 2131427408;
    public static int material_chip_input_combo = 2131427415;
    public static int material_clock_display = 2131427416;
    /**
     * R$string also has a field named material_clock_display_divider, but its value is 2131820770
     * against 2131427417 here, so the class chosen must match the kind of resource the receiving
     * call expects.
     */
    public static int material_clock_display_divider = 2131427417;
    public static int material_clock_period_toggle = 2131427418;
    public static int material_clock_period_toggle_land = 2131427419;
    public static int material_clockface_textview = 2131427420;
    public static int material_clockface_view = 2131427421;
    public static int material_radial_view_group = 2131427422;
    public static int material_textinput_timepicker = 2131427423;
    public static int material_time_chip = 2131427424;
    public static int material_time_input = 2131427425;
    public static int material_timepicker = 2131427426;
    public static int material_timepicker_dialog = 2131427427;
    public static int material_timepicker_textinput_display = 2131427428;
    public static int mtrl_alert_dialog = 2131427431;
    public static int mtrl_alert_dialog_actions = 2131427432;
    public static int mtrl_alert_dialog_title = 2131427433;
    public static int mtrl_alert_select_dialog_item = 2131427434;
    public static int mtrl_alert_select_dialog_multichoice = 2131427435;
    public static int mtrl_alert_select_dialog_singlechoice = 2131427436;
    public static int mtrl_calendar_day = 2131427438;
    public static int mtrl_calendar_day_of_week = 2131427439;
    public static int mtrl_calendar_days_of_week = 2131427440;
    public static int mtrl_calendar_horizontal = 2131427441;
    public static int mtrl_calendar_month = 2131427442;
    public static int mtrl_calendar_month_labeled = 2131427443;
    public static int mtrl_calendar_month_navigation = 2131427444;
    public static int mtrl_calendar_months = 2131427445;
    public static int mtrl_calendar_vertical = 2131427446;
    public static int mtrl_calendar_year = 2131427447;
    public static int mtrl_layout_snackbar = 2131427448;
    public static int mtrl_layout_snackbar_include = 2131427449;
    public static int mtrl_picker_actions = 2131427451;
    public static int mtrl_picker_dialog = 2131427452;
    public static int mtrl_picker_fullscreen = 2131427453;
    public static int mtrl_picker_header_dialog = 2131427454;
    public static int mtrl_picker_header_fullscreen = 2131427455;
    public static int mtrl_picker_header_selection_text = 2131427456;
    public static int mtrl_picker_header_title_text = 2131427457;
    public static int mtrl_picker_header_toggle = 2131427458;
    public static int mtrl_picker_text_input_date = 2131427459;
    public static int mtrl_picker_text_input_date_range = 2131427460;
    /**
     * The notification_ fields run from 2131427463 to 2131427477, one apart, in the same order as
     * their names.
     */
    public static int notification_action = 2131427463;
    public static int notification_action_tombstone = 2131427464;
    public static int notification_media_action = 2131427465;
    public static int notification_media_cancel_action = 2131427466;
    public static int notification_template_big_media = 2131427467;
    public static int notification_template_big_media_custom = 2131427468;
    public static int notification_template_big_media_narrow = 2131427469;
    public static int notification_template_big_media_narrow_custom = 2131427470;
    public static int notification_template_custom_big = 2131427471;
    public static int notification_template_icon_group = 2131427472;
    public static int notification_template_lines_media = 2131427473;
    public static int notification_template_media = 2131427474;
    public static int notification_template_media_custom = 2131427475;
    public static int notification_template_part_chronometer = 2131427476;
    public static int notification_template_part_time = 2131427477;
    public static int permissionx_default_dialog_layout = 2131427478;
    public static int permissionx_permission_item = 2131427479;
    public static int select_dialog_item_material = 2131427506;
    public static int select_dialog_multichoice_material = 2131427507;
    public static int select_dialog_singlechoice_material = 2131427508;
    /**
     * Last and largest value, 2131427511, still well under Integer.MAX_VALUE of 2147483647, so
     * every id here is a positive int.
     */
    public static int support_simple_spinner_dropdown_item = 2131427511;
}
