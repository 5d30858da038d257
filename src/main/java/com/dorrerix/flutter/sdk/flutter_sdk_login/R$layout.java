/*
 * Holds one public static int per named layout and has no behaviour, shared state or required call
 * order beyond these fields. Every value shares the upper half 0x7f0b. The values rise strictly
 * from top to bottom, so no two fields in this class hold the same number. Other code reads a
 * field by name to get the identifier it stands for.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_login;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Callers read its fields statically; for example, R$layout.login_layout yields
 * 0x7f0b0051.
 */
public final class R$layout {
  /**
   * These fields are static but not final, so Java does not treat them as compile-time constants.
   * Each reference reads the field when it runs rather than having the number copied into the
   * caller. For the same reason, none of them can be used as a switch case label.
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

  /**
   * The low half here is 0x001b, which is 27, and this is the 28th field. The next field jumps to
   * 0x0025, which is 37. A field's position in the list therefore does not give its value, and an
   * ID must not be found by adding an offset to a neighbour's.
   */
  public static int abc_tooltip = 0x7f0b001b;

  public static int activity_security_webview = 0x7f0b0025;

  public static int activity_temp = 0x7f0b0028;

  public static int authsdk_dialog_layout = 0x7f0b002b;

  public static int authsdk_loading_dialog_layout = 0x7f0b002c;

  public static int custom_dialog = 0x7f0b002d;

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
   * This value, 0x7f0b0041, follows dialog_open_app at 0x7f0b003f. Code may rely on the layout IDs
   * here being unique and ascending, but not on them being consecutive.
   */
  public static int dialog_permission_tips = 0x7f0b0041;

  public static int dialog_popup = 0x7f0b0042;

  public static int dialog_privacy_agreement = 0x7f0b0043;

  public static int layout_toast = 0x7f0b0050;

  public static int login_layout = 0x7f0b0051;

  public static int material_chip_input_combo = 0x7f0b0057;

  public static int material_clock_display = 0x7f0b0058;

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

  public static int mtrl_alert_dialog = 0x7f0b0067;

  public static int mtrl_alert_dialog_actions = 0x7f0b0068;

  public static int mtrl_alert_dialog_title = 0x7f0b0069;

  public static int mtrl_alert_select_dialog_item = 0x7f0b006a;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0b006b;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0b006c;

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

  public static int notification_action = 0x7f0b0087;

  public static int notification_action_tombstone = 0x7f0b0088;

  public static int notification_template_custom_big = 0x7f0b008f;

  public static int notification_template_icon_group = 0x7f0b0090;

  public static int notification_template_part_chronometer = 0x7f0b0094;

  public static int notification_template_part_time = 0x7f0b0095;

  public static int permissionx_default_dialog_layout = 0x7f0b0096;

  public static int permissionx_permission_item = 0x7f0b0097;

  public static int select_dialog_item_material = 0x7f0b00b2;

  public static int select_dialog_multichoice_material = 0x7f0b00b3;

  public static int select_dialog_singlechoice_material = 0x7f0b00b4;

  public static int support_simple_spinner_dropdown_item = 0x7f0b00b7;

  /**
   * These last three entries hold the largest values in the class, 0x7f0b00c3 to 0x7f0b00c5. A new
   * name sorted after them must take a value above 0x7f0b00c5 to keep the ascending order.
   */
  public static int widget_pns_action_bar = 0x7f0b00c3;

  public static int widget_pns_optional_viewgroup = 0x7f0b00c4;

  public static int widget_pns_protocol = 0x7f0b00c5;

  /**
   * Keeping the constructor private leaves the class as a pure holder of the static identifiers
   * above.
   */
  private R$layout() {
  }
}
