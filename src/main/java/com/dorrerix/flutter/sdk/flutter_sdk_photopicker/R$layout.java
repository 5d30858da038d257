/*
 * Maps each layout name to the integer resource id that Android's resource system uses to find
 * that layout in the packaged app. Callers pass one of these ids to an API such as
 * Activity.setContentView or LayoutInflater.inflate, which resolves it against the resource table
 * at run time. Every value follows the standard 0xPPTTEEEE form: package byte 0x7f, type byte 0x0b
 * shared by all 152 fields here, and a 16-bit entry index. The class keeps no state beyond these
 * fields and has no instances.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_photopicker;

/**
 * Marked final so no subclass can exist to shadow or add to these ids; code reaches them only as
 * static fields of this class.
 */
public final class R$layout {


    /**
     * The fields are static but not final, so javac treats none of them as a compile-time
     * constant: each read loads the current field value, and none can appear as a switch case
     * label. Worked example: 0x7f0b0000 splits into package 0x7f, type 0x0b and entry 0x0000, the
     * lowest layout entry listed.
     */
    public static int abc_action_bar_title_item = 0x7f0b0000;


    public static int abc_action_bar_up_container = 0x7f0b0001;


    public static int abc_action_menu_item_layout = 0x7f0b0002;


    public static int abc_action_menu_layout = 0x7f0b0003;


    public static int abc_action_mode_bar = 0x7f0b0004;


    public static int abc_action_mode_close_item_material = 0x7f0b0005;


    public static int abc_activity_chooser_view = 0x7f0b0006;


    public static int abc_activity_chooser_view_list_item = 0x7f0b0007;


    public static int abc_alert_dialog_button_bar_material = 0x7f0b0008;


    public static int abc_alert_dialog_material = 0x7f0b0009;


    public static int abc_alert_dialog_title_material = 0x7f0b000a;


    public static int abc_cascading_menu_item_layout = 0x7f0b000b;


    public static int abc_dialog_title_material = 0x7f0b000c;


    public static int abc_expanded_menu_layout = 0x7f0b000d;


    public static int abc_list_menu_item_checkbox = 0x7f0b000e;


    public static int abc_list_menu_item_icon = 0x7f0b000f;


    public static int abc_list_menu_item_layout = 0x7f0b0010;


    public static int abc_list_menu_item_radio = 0x7f0b0011;


    public static int abc_popup_menu_header_item_layout = 0x7f0b0012;


    public static int abc_popup_menu_item_layout = 0x7f0b0013;


    public static int abc_screen_content_include = 0x7f0b0014;


    public static int abc_screen_simple = 0x7f0b0015;


    public static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;


    public static int abc_screen_toolbar = 0x7f0b0017;


    public static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;


    public static int abc_search_view = 0x7f0b0019;


    public static int abc_select_dialog_material = 0x7f0b001a;


    public static int abc_tooltip = 0x7f0b001b;


    public static int activity_crop_image = 0x7f0b001c;


    /**
     * The previous entry is 0x001c, 28, and this one is 0x001f, 31, skipping 29 and 30. Ids rise
     * down the list but not always by one, so no layout id may be derived from another by adding
     * an offset.
     */
    public static int activity_matisse = 0x7f0b001f;


    public static int activity_media_preview = 0x7f0b0020;


    public static int activity_photos = 0x7f0b0021;


    /**
     * Another jump, from entry 0x0021 to 0x0025, four apart; lookups must always go by field name,
     * never by position in the list.
     */
    public static int activity_security_webview = 0x7f0b0025;


    public static int activity_select_pics = 0x7f0b0026;


    public static int activity_video = 0x7f0b0029;


    public static int album_list_item = 0x7f0b002a;


    public static int custom_dialog = 0x7f0b002d;


    /**
     * The design_ fields form an unbroken run from entry 0x002e to 0x003c, fifteen ids one apart.
     * Such runs are contiguous only within themselves, not across the class.
     */
    public static int design_bottom_navigation_item = 0x7f0b002e;


    public static int design_bottom_sheet_dialog = 0x7f0b002f;


    public static int design_layout_snackbar = 0x7f0b0030;


    public static int design_layout_snackbar_include = 0x7f0b0031;


    public static int design_layout_tab_icon = 0x7f0b0032;


    public static int design_layout_tab_text = 0x7f0b0033;


    public static int design_menu_item_action_area = 0x7f0b0034;


    public static int design_navigation_item = 0x7f0b0035;


    public static int design_navigation_item_header = 0x7f0b0036;


    public static int design_navigation_item_separator = 0x7f0b0037;


    public static int design_navigation_item_subheader = 0x7f0b0038;


    public static int design_navigation_menu = 0x7f0b0039;


    public static int design_navigation_menu_item = 0x7f0b003a;


    public static int design_text_input_end_icon = 0x7f0b003b;


    public static int design_text_input_start_icon = 0x7f0b003c;


    public static int dialog_common_confirm = 0x7f0b003d;


    public static int dialog_loading = 0x7f0b003e;


    public static int dialog_open_app = 0x7f0b003f;


    /**
     * The entry index skips from 0x003f to 0x0041 here, leaving one value out.
     */
    public static int dialog_permission_tips = 0x7f0b0041;


    public static int dialog_popup = 0x7f0b0042;


    public static int dialog_privacy_agreement = 0x7f0b0043;


    public static int dialog_take_photo = 0x7f0b0045;


    public static int fragment_media_selection = 0x7f0b0047;


    public static int fragment_preview_item = 0x7f0b0048;


    public static int item_activity_photos = 0x7f0b004c;


    public static int item_activity_video = 0x7f0b004d;


    public static int layout_toast = 0x7f0b0050;


    /**
     * The index jumps from 0x0050 for layout_toast to 0x0057 here, seven apart.
     */
    public static int material_chip_input_combo = 0x7f0b0057;


    public static int material_clock_display = 0x7f0b0058;


    /**
     * The same name, material_clock_display_divider, also appears in R$string as 0x7f1100e2. The
     * type bytes 0x0b and 0x11 keep the two ids distinct, so each must be read from the class that
     * matches the resource type the calling API expects.
     */
    public static int material_clock_display_divider = 0x7f0b0059;


    public static int material_clock_period_toggle = 0x7f0b005a;


    public static int material_clock_period_toggle_land = 0x7f0b005b;


    public static int material_clockface_textview = 0x7f0b005c;


    public static int material_clockface_view = 0x7f0b005d;


    public static int material_radial_view_group = 0x7f0b005e;


    public static int material_textinput_timepicker = 0x7f0b005f;


    public static int material_time_chip = 0x7f0b0060;


    public static int material_time_input = 0x7f0b0061;


    public static int material_timepicker = 0x7f0b0062;


    public static int material_timepicker_dialog = 0x7f0b0063;


    public static int material_timepicker_textinput_display = 0x7f0b0064;


    public static int media_grid_content = 0x7f0b0065;


    public static int media_grid_item = 0x7f0b0066;


    public static int mtrl_alert_dialog = 0x7f0b0067;


    public static int mtrl_alert_dialog_actions = 0x7f0b0068;


    public static int mtrl_alert_dialog_title = 0x7f0b0069;


    public static int mtrl_alert_select_dialog_item = 0x7f0b006a;


    public static int mtrl_alert_select_dialog_multichoice = 0x7f0b006b;


    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0b006c;


    /**
     * Entry 0x006e follows 0x006c, again leaving a gap of one index.
     */
    public static int mtrl_calendar_day = 0x7f0b006e;


    public static int mtrl_calendar_day_of_week = 0x7f0b006f;


    public static int mtrl_calendar_days_of_week = 0x7f0b0070;


    public static int mtrl_calendar_horizontal = 0x7f0b0071;


    public static int mtrl_calendar_month = 0x7f0b0072;


    public static int mtrl_calendar_month_labeled = 0x7f0b0073;


    public static int mtrl_calendar_month_navigation = 0x7f0b0074;


    public static int mtrl_calendar_months = 0x7f0b0075;


    public static int mtrl_calendar_vertical = 0x7f0b0076;


    public static int mtrl_calendar_year = 0x7f0b0077;


    public static int mtrl_layout_snackbar = 0x7f0b0078;


    public static int mtrl_layout_snackbar_include = 0x7f0b0079;


    public static int mtrl_picker_actions = 0x7f0b007b;


    public static int mtrl_picker_dialog = 0x7f0b007c;


    public static int mtrl_picker_fullscreen = 0x7f0b007d;


    public static int mtrl_picker_header_dialog = 0x7f0b007e;


    public static int mtrl_picker_header_fullscreen = 0x7f0b007f;


    public static int mtrl_picker_header_selection_text = 0x7f0b0080;


    public static int mtrl_picker_header_title_text = 0x7f0b0081;


    public static int mtrl_picker_header_toggle = 0x7f0b0082;


    public static int mtrl_picker_text_input_date = 0x7f0b0083;


    public static int mtrl_picker_text_input_date_range = 0x7f0b0084;


    /**
     * The entry jumps from 0x0084 to 0x0087, and two fields on it jumps again, from 0x0088 to
     * 0x008f.
     */
    public static int notification_action = 0x7f0b0087;


    public static int notification_action_tombstone = 0x7f0b0088;


    public static int notification_template_custom_big = 0x7f0b008f;


    public static int notification_template_icon_group = 0x7f0b0090;


    public static int notification_template_part_chronometer = 0x7f0b0094;


    public static int notification_template_part_time = 0x7f0b0095;


    public static int permissionx_default_dialog_layout = 0x7f0b0096;


    public static int permissionx_permission_item = 0x7f0b0097;


    public static int photo_capture_item = 0x7f0b0098;


    /**
     * The ps_ fields run without gaps from entry 0x0099 to 0x00ae, twenty-two consecutive ids.
     */
    public static int ps_activity_container = 0x7f0b0099;


    public static int ps_album_folder_item = 0x7f0b009a;


    public static int ps_alert_dialog = 0x7f0b009b;


    public static int ps_bottom_nav_bar = 0x7f0b009c;


    public static int ps_common_dialog = 0x7f0b009d;


    public static int ps_complete_selected_layout = 0x7f0b009e;


    public static int ps_custom_preview_image = 0x7f0b009f;


    public static int ps_dialog_camera_selected = 0x7f0b00a0;


    /**
     * This name matches the ps_empty string id 0x7f110157 in R$string, but this one carries type
     * byte 0x0b. The two are separate resources and cannot be swapped between a layout lookup and
     * a string lookup.
     */
    public static int ps_empty = 0x7f0b00a1;


    public static int ps_fragment_preview = 0x7f0b00a2;


    public static int ps_fragment_selector = 0x7f0b00a3;


    public static int ps_item_grid_audio = 0x7f0b00a4;


    public static int ps_item_grid_camera = 0x7f0b00a5;


    public static int ps_item_grid_image = 0x7f0b00a6;


    public static int ps_item_grid_video = 0x7f0b00a7;


    public static int ps_preview_audio = 0x7f0b00a8;


    public static int ps_preview_gallery_item = 0x7f0b00a9;


    public static int ps_preview_image = 0x7f0b00aa;


    public static int ps_preview_video = 0x7f0b00ab;


    public static int ps_remind_dialog = 0x7f0b00ac;


    public static int ps_title_bar = 0x7f0b00ad;


    public static int ps_window_folder = 0x7f0b00ae;


    /**
     * The entry jumps from 0x00ae to 0x00b2 after the last ps_ layout.
     */
    public static int select_dialog_item_material = 0x7f0b00b2;


    public static int select_dialog_multichoice_material = 0x7f0b00b3;


    public static int select_dialog_singlechoice_material = 0x7f0b00b4;


    public static int support_simple_spinner_dropdown_item = 0x7f0b00b7;


    /**
     * The ucrop_ fields run without gaps from entry 0x00b8 to 0x00c0, nine consecutive ids.
     */
    public static int ucrop_activity_multiple = 0x7f0b00b8;


    public static int ucrop_activity_photobox = 0x7f0b00b9;


    public static int ucrop_aspect_ratio = 0x7f0b00ba;


    public static int ucrop_controls = 0x7f0b00bb;


    public static int ucrop_fragment_photobox = 0x7f0b00bc;


    public static int ucrop_gallery_adapter_item = 0x7f0b00bd;


    public static int ucrop_layout_rotate_wheel = 0x7f0b00be;


    public static int ucrop_layout_scale_wheel = 0x7f0b00bf;


    /**
     * The highest entry here is 0x00c0, 192, across only 152 fields because of the gaps, so the
     * top index is not a field count.
     */
    public static int ucrop_view = 0x7f0b00c0;

    /**
     * The private constructor stops other code from creating instances; with only static members,
     * an instance would hold nothing.
     */
    private R$layout() {
    }
}
