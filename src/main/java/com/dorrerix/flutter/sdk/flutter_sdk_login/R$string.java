/*
 * Holds one public static int per named string resource, with no behaviour or state beyond these
 * fields. Every value shares the upper half 0x7f11, which differs from 0x7f0b in R$layout, 0x7f0f
 * in R$plurals and 0x7f14 in R$xml, so a string ID here never equals a layout, plural or xml ID
 * from those classes. Within the class, the values rise strictly from top to bottom.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_login;

/**
 * The class is final and has only a private constructor, so it is read only through its static
 * fields; for example, R$string.app_name gives 0x7f110094.
 */
public final class R$string {
  /**
   * As in the other holders, these fields are static but not final. References therefore read them
   * at run time instead of inlining the number, and none can serve as a constant case label.
   */
  public static int abc_action_bar_home_description = 0x7f110000;

  public static int abc_action_bar_up_description = 0x7f110001;

  public static int abc_action_menu_overflow_description = 0x7f110002;

  public static int abc_action_mode_done = 0x7f110003;

  public static int abc_activity_chooser_view_see_all = 0x7f110004;

  public static int abc_activitychooserview_choose_application = 0x7f110005;

  public static int abc_capital_off = 0x7f110006;

  public static int abc_capital_on = 0x7f110007;

  public static int abc_menu_alt_shortcut_label = 0x7f110008;

  public static int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static int abc_menu_function_shortcut_label = 0x7f11000c;

  public static int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static int abc_menu_space_shortcut_label = 0x7f11000f;

  public static int abc_menu_sym_shortcut_label = 0x7f110010;

  public static int abc_prepend_shortcut_label = 0x7f110011;

  public static int abc_search_hint = 0x7f110012;

  public static int abc_searchview_description_clear = 0x7f110013;

  public static int abc_searchview_description_query = 0x7f110014;

  public static int abc_searchview_description_search = 0x7f110015;

  public static int abc_searchview_description_submit = 0x7f110016;

  public static int abc_searchview_description_voice = 0x7f110017;

  public static int abc_shareactionprovider_share_with = 0x7f110018;

  public static int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * The 27 abc_ fields above fill the contiguous run 0x7f110000 to 0x7f11001a, 27 values for 27
   * fields. This entry then jumps to 0x7f110094, so counting fields does not locate an ID from
   * here on.
   */
  public static int app_name = 0x7f110094;

  public static int appbar_scrolling_view_behavior = 0x7f110095;

  public static int authsdk_app_name = 0x7f110096;

  public static int bottom_sheet_behavior = 0x7f110097;

  public static int bottomsheet_action_expand_halfway = 0x7f11009a;

  public static int character_counter_content_description = 0x7f1100ac;

  public static int character_counter_overflowed_content_description = 0x7f1100ad;

  public static int character_counter_pattern = 0x7f1100ae;

  public static int clear_text_end_icon_content_description = 0x7f1100af;

  public static int error_icon_content_description = 0x7f1100b3;

  public static int exposed_dropdown_menu_content_description = 0x7f1100c5;

  public static int fab_transformation_scrim_behavior = 0x7f1100c6;

  public static int fab_transformation_sheet_behavior = 0x7f1100c7;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f1100c8;

  public static int icon_content_description = 0x7f1100d0;

  public static int item_view_role_description = 0x7f1100d1;

  public static int material_clock_display_divider = 0x7f1100e2;

  public static int material_clock_toggle_content_description = 0x7f1100e3;

  public static int material_hour_selection = 0x7f1100e5;

  public static int material_hour_suffix = 0x7f1100e6;

  public static int material_minute_selection = 0x7f1100e7;

  public static int material_minute_suffix = 0x7f1100e8;

  public static int material_slider_range_end = 0x7f1100ee;

  public static int material_slider_range_start = 0x7f1100ef;

  public static int material_timepicker_am = 0x7f1100f1;

  public static int material_timepicker_clock_mode_description = 0x7f1100f2;

  public static int material_timepicker_hour = 0x7f1100f3;

  public static int material_timepicker_minute = 0x7f1100f4;

  public static int material_timepicker_pm = 0x7f1100f5;

  public static int material_timepicker_select_time = 0x7f1100f6;

  public static int material_timepicker_text_input_mode_description = 0x7f1100f7;

  public static int mtrl_badge_numberless_content_description = 0x7f1100f8;

  /**
   * The values go from 0x7f1100f8 straight to 0x7f110104, skipping eleven numbers. Neighbouring
   * names in this list therefore need not have neighbouring IDs.
   */
  public static int mtrl_chip_close_icon_content_description = 0x7f110104;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f110105;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f110106;

  public static int mtrl_picker_a11y_next_month = 0x7f110107;

  public static int mtrl_picker_a11y_prev_month = 0x7f110108;

  public static int mtrl_picker_announce_current_selection = 0x7f11010a;

  public static int mtrl_picker_cancel = 0x7f11010c;

  public static int mtrl_picker_confirm = 0x7f11010d;

  public static int mtrl_picker_date_header_selected = 0x7f11010e;

  public static int mtrl_picker_date_header_title = 0x7f11010f;

  public static int mtrl_picker_date_header_unselected = 0x7f110110;

  public static int mtrl_picker_day_of_week_column_header = 0x7f110111;

  public static int mtrl_picker_invalid_format = 0x7f110113;

  public static int mtrl_picker_invalid_format_example = 0x7f110114;

  public static int mtrl_picker_invalid_format_use = 0x7f110115;

  public static int mtrl_picker_invalid_range = 0x7f110116;

  public static int mtrl_picker_navigate_to_year_description = 0x7f110118;

  public static int mtrl_picker_out_of_range = 0x7f110119;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f11011a;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f11011b;

  public static int mtrl_picker_range_header_selected = 0x7f11011c;

  public static int mtrl_picker_range_header_title = 0x7f11011d;

  public static int mtrl_picker_range_header_unselected = 0x7f11011e;

  public static int mtrl_picker_save = 0x7f11011f;

  public static int mtrl_picker_text_input_date_hint = 0x7f110121;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f110122;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f110123;

  public static int mtrl_picker_text_input_day_abbr = 0x7f110124;

  public static int mtrl_picker_text_input_month_abbr = 0x7f110125;

  public static int mtrl_picker_text_input_year_abbr = 0x7f110126;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110128;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f110129;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f11012a;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f11012b;

  public static int password_toggle_content_description = 0x7f110136;

  public static int path_password_eye = 0x7f110137;

  public static int path_password_eye_mask_strike_through = 0x7f110138;

  public static int path_password_eye_mask_visible = 0x7f110139;

  public static int path_password_strike_through = 0x7f11013a;

  public static int permissionx_access_background_location = 0x7f11013c;

  public static int permissionx_manage_external_storage = 0x7f11013d;

  public static int permissionx_system_alert_window = 0x7f11013e;

  public static int permissionx_write_settings = 0x7f11013f;

  /**
   * The last two entries, 0x7f110190 and 0x7f110196, are the highest in the class. A new name
   * sorted after them would need a value above 0x7f110196 to keep the order ascending.
   */
  public static int search_menu_title = 0x7f110190;

  public static int status_bar_notification_info_overflow = 0x7f110196;

  /**
   * The private constructor keeps this class a static-only holder, matching R$layout and R$xml.
   */
  private R$string() {
  }
}
