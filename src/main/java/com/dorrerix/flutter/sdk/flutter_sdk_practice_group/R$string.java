/*
 * Maps each string resource name to the integer id that Android looks up to fetch the localized
 * text, with one public static int per string. Every value starts with 0x7f11, which means package
 * byte 0x7f and type byte 0x11. The low 16 bits give the entry index, which here goes past 0xff
 * and uses all four hex digits. Callers pass a field to methods such as getString or setText, and
 * the text itself is resolved by the resource system. Nothing in this class holds or formats it.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_practice_group;

/**
 * Works only as a namespace of static ids. The private constructor at its end blocks
 * instantiation.
 */
public final class R$string {
  /**
   * Entry 0 of the 0x7f11 block. These fields are not final, so they cannot be switch case labels,
   * and each read happens at run time instead of the value being copied into the calling code.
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
   * The largest gap here: abc_toolbar_collapse_description is 0x1a and this field is 0x8f, so the
   * 116 entries from 0x1b to 0x8e have no field in this class. Never compute an id from a
   * neighbour's value.
   */
  public static int album_name_all = 0x7f11008f;

  public static int alipay_standard_sdk_loading = 0x7f110090;

  public static int alipay_standard_sdk_loading_go_auth = 0x7f110091;

  public static int alipay_standard_sdk_loading_go_pay = 0x7f110092;

  /**
   * Entry 0x93 is skipped between alipay_standard_sdk_loading_go_pay at 0x92 and this field.
   */
  public static int app_name = 0x7f110094;

  public static int appbar_scrolling_view_behavior = 0x7f110095;

  public static int bottom_sheet_behavior = 0x7f110097;

  public static int bottomsheet_action_expand_halfway = 0x7f11009a;

  public static int button_apply = 0x7f11009d;

  public static int button_apply_default = 0x7f11009e;

  public static int button_back = 0x7f11009f;

  public static int button_ok = 0x7f1100a0;

  public static int button_original = 0x7f1100a1;

  public static int button_preview = 0x7f1100a2;

  public static int button_sure = 0x7f1100a3;

  public static int button_sure_default = 0x7f1100a4;

  /**
   * Entries 0xa5 to 0xab are skipped after button_sure_default at 0xa4.
   */
  public static int character_counter_content_description = 0x7f1100ac;

  public static int character_counter_overflowed_content_description = 0x7f1100ad;

  public static int character_counter_pattern = 0x7f1100ae;

  public static int clear_text_end_icon_content_description = 0x7f1100af;

  public static int empty_text = 0x7f1100b0;

  public static int error_file_type = 0x7f1100b2;

  public static int error_icon_content_description = 0x7f1100b3;

  public static int error_no_video_activity = 0x7f1100b4;

  public static int error_over_count = 0x7f1100b5;

  public static int error_over_count_default = 0x7f1100b6;

  public static int error_over_original_count = 0x7f1100b7;

  public static int error_over_original_size = 0x7f1100b8;

  public static int error_over_quality = 0x7f1100b9;

  public static int error_type_conflict = 0x7f1100ba;

  public static int error_under_quality = 0x7f1100bb;

  /**
   * Entries 0xbc to 0xc4 are skipped after error_under_quality at 0xbb.
   */
  public static int exposed_dropdown_menu_content_description = 0x7f1100c5;

  public static int fab_transformation_scrim_behavior = 0x7f1100c6;

  public static int fab_transformation_sheet_behavior = 0x7f1100c7;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f1100c8;

  public static int icon_content_description = 0x7f1100d0;

  public static int item_view_role_description = 0x7f1100d1;

  /**
   * R$layout has a field with this same name, with the id 0x7f0b0059. The type byte 0x11 versus
   * 0x0b keeps the two ids apart. Passing the layout id where a string id is expected would look
   * up the wrong kind of resource.
   */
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
   * From here the entry index needs more than two hex digits: 0x7f110104 has entry 0x0104 = 260.
   * The type byte stays 0x11, so the index can grow up to 0xffff without reaching another type's
   * ids.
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

  /**
   * Entries 0x12c to 0x135 are skipped after mtrl_picker_toggle_to_year_selection at 0x12b.
   */
  public static int password_toggle_content_description = 0x7f110136;

  public static int path_password_eye = 0x7f110137;

  public static int path_password_eye_mask_strike_through = 0x7f110138;

  public static int path_password_eye_mask_visible = 0x7f110139;

  public static int path_password_strike_through = 0x7f11013a;

  /**
   * Names are ordered by character code, not by word, so this mixed-case name comes after
   * path_password_strike_through because 'y' sorts after 't'. Its id, 0x13b, follows that
   * position. updatePayStatus sits after the ucrop_ names for the same reason.
   */
  public static int paySuccess = 0x7f11013b;

  public static int permissionx_access_background_location = 0x7f11013c;

  public static int permissionx_manage_external_storage = 0x7f11013d;

  public static int permissionx_system_alert_window = 0x7f11013e;

  public static int permissionx_write_settings = 0x7f11013f;

  public static int photo_grid_capture = 0x7f110140;

  public static int price = 0x7f110141;

  public static int ps_all_audio = 0x7f110142;

  public static int ps_audio = 0x7f110143;

  public static int ps_audio_empty = 0x7f110144;

  public static int ps_audio_error = 0x7f110145;

  public static int ps_camera = 0x7f110146;

  public static int ps_camera_roll = 0x7f110147;

  public static int ps_camera_roll_num = 0x7f110148;

  public static int ps_cancel = 0x7f110149;

  public static int ps_choose_limit_seconds = 0x7f11014a;

  public static int ps_choose_max_seconds = 0x7f11014b;

  public static int ps_choose_min_seconds = 0x7f11014c;

  public static int ps_completed = 0x7f11014d;

  public static int ps_confirm = 0x7f11014e;

  public static int ps_current_month = 0x7f11014f;

  public static int ps_current_week = 0x7f110150;

  public static int ps_data_exception = 0x7f110151;

  public static int ps_data_null = 0x7f110152;

  public static int ps_default_original_image = 0x7f110153;

  public static int ps_done = 0x7f110154;

  public static int ps_done_front_num = 0x7f110155;

  public static int ps_editor = 0x7f110156;

  /**
   * R$layout also has a ps_empty field, with the id 0x7f0b00a1. The two names match but the
   * resources differ, and the type byte tells them apart.
   */
  public static int ps_empty = 0x7f110157;

  public static int ps_empty_audio_title = 0x7f110158;

  public static int ps_empty_title = 0x7f110159;

  public static int ps_error = 0x7f11015a;

  public static int ps_gif_tag = 0x7f11015b;

  public static int ps_go_setting = 0x7f11015c;

  public static int ps_jurisdiction = 0x7f11015d;

  public static int ps_know = 0x7f11015e;

  public static int ps_long_chart = 0x7f11015f;

  public static int ps_message_audio_max_num = 0x7f110160;

  public static int ps_message_max_num = 0x7f110161;

  public static int ps_message_video_max_num = 0x7f110162;

  public static int ps_min_audio_num = 0x7f110163;

  public static int ps_min_img_num = 0x7f110164;

  public static int ps_min_video_num = 0x7f110165;

  public static int ps_not_crop_data = 0x7f110166;

  public static int ps_original_image = 0x7f110167;

  public static int ps_pause_audio = 0x7f110168;

  public static int ps_photograph = 0x7f110169;

  public static int ps_play_audio = 0x7f11016a;

  public static int ps_please = 0x7f11016b;

  public static int ps_please_select = 0x7f11016c;

  public static int ps_preview = 0x7f11016d;

  public static int ps_preview_image_num = 0x7f11016e;

  public static int ps_preview_num = 0x7f11016f;

  public static int ps_prompt = 0x7f110170;

  public static int ps_prompt_audio_content = 0x7f110171;

  public static int ps_prompt_image_content = 0x7f110172;

  public static int ps_prompt_video_content = 0x7f110173;

  public static int ps_quit_audio = 0x7f110174;

  public static int ps_record_video = 0x7f110175;

  public static int ps_rule = 0x7f110176;

  public static int ps_save_audio_error = 0x7f110177;

  public static int ps_save_image_error = 0x7f110178;

  public static int ps_save_success = 0x7f110179;

  public static int ps_save_video_error = 0x7f11017a;

  public static int ps_select = 0x7f11017b;

  public static int ps_select_audio_max_second = 0x7f11017c;

  public static int ps_select_audio_min_second = 0x7f11017d;

  public static int ps_select_max_size = 0x7f11017e;

  public static int ps_select_min_size = 0x7f11017f;

  public static int ps_select_no_support = 0x7f110180;

  public static int ps_select_video_max_second = 0x7f110181;

  public static int ps_select_video_min_second = 0x7f110182;

  public static int ps_send = 0x7f110183;

  public static int ps_send_num = 0x7f110184;

  public static int ps_stop_audio = 0x7f110185;

  public static int ps_take_picture = 0x7f110186;

  public static int ps_tape = 0x7f110187;

  public static int ps_use_camera = 0x7f110188;

  public static int ps_use_sound = 0x7f110189;

  public static int ps_video_error = 0x7f11018a;

  public static int ps_video_toast = 0x7f11018b;

  public static int ps_warning = 0x7f11018c;

  public static int ps_webp_tag = 0x7f11018d;

  /**
   * Entries 0x18e and 0x18f are skipped after ps_webp_tag at 0x18d.
   */
  public static int search_menu_title = 0x7f110190;

  public static int status_bar_notification_info_overflow = 0x7f110196;

  /**
   * Entry 0x197 is skipped after status_bar_notification_info_overflow at 0x196.
   */
  public static int ucrop_crop = 0x7f110198;

  public static int ucrop_error_input_data_is_absent = 0x7f110199;

  public static int ucrop_gif_tag = 0x7f11019a;

  public static int ucrop_label_edit_photo = 0x7f11019b;

  public static int ucrop_label_original = 0x7f11019c;

  public static int ucrop_menu_crop = 0x7f11019d;

  public static int ucrop_mutate_exception_hint = 0x7f11019e;

  public static int ucrop_not_crop = 0x7f11019f;

  public static int ucrop_rotate = 0x7f1101a0;

  public static int ucrop_scale = 0x7f1101a1;

  public static int updatePayStatus = 0x7f1101a2;

  /**
   * The highest index in this class, 0x1a3 = 419. The gaps mean far fewer than 420 fields are
   * declared.
   */
  public static int updatePayStatusError = 0x7f1101a3;

  /**
   * Private and empty, so the class cannot be instantiated from outside. Every member is static.
   */
  private R$string() {}
}
