/*
 * Maps 382 drawable names to distinct int identifiers, held as public static int fields of a final
 * class that is never instantiated or subclassed. The fields sit in ascending character-code order
 * of name. Each value is exactly one more than the value of the field before it, so the values run
 * without gaps from 0x7f070028 to 0x7f0701a5. Callers read a field by name to get its identifier,
 * and the class has no methods and no state besides these fields. Because the fields are not
 * final, they are not constant expressions, so every read happens at run time and none can serve
 * as a switch case label.
 */
package com.dorrerix.konwrhythm;

/**
 * The class is final and its only constructor is private, so the static fields are its whole
 * usable surface. Access always goes through the class name, for example R$drawable.back, because
 * no instance can exist to read them through.
 */
public final class R$drawable {
  /**
   * First of 79 fields sharing the abc_ prefix, which run to 0x7f070076. Counting from zero, the
   * n-th field of the class holds 0x7f070028 + n: this field is n = 0, and the last abc_ field is
   * n = 78, which gives 0x28 + 0x4e = 0x76.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f070028;
  
  public static int abc_action_bar_item_background_material = 0x7f070029;
  
  public static int abc_btn_borderless_material = 0x7f07002a;
  
  public static int abc_btn_check_material = 0x7f07002b;
  
  /**
   * A name that is a prefix of another sorts first, so abc_btn_check_material takes the lower
   * value, 0x7f07002b, and this longer name follows at 0x7f07002c.
   */
  public static int abc_btn_check_material_anim = 0x7f07002c;
  
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f07002d;
  
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f07002e;
  
  public static int abc_btn_colored_material = 0x7f07002f;
  
  public static int abc_btn_default_mtrl_shape = 0x7f070030;
  
  public static int abc_btn_radio_material = 0x7f070031;
  
  public static int abc_btn_radio_material_anim = 0x7f070032;
  
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070033;
  
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070034;
  
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070035;
  
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070036;
  
  public static int abc_cab_background_internal_bg = 0x7f070037;
  
  public static int abc_cab_background_top_material = 0x7f070038;
  
  public static int abc_cab_background_top_mtrl_alpha = 0x7f070039;
  
  public static int abc_control_background_material = 0x7f07003a;
  
  public static int abc_dialog_material_background = 0x7f07003b;
  
  public static int abc_edit_text_material = 0x7f07003c;
  
  public static int abc_ic_ab_back_material = 0x7f07003d;
  
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f07003e;
  
  public static int abc_ic_clear_material = 0x7f07003f;
  
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f070040;
  
  public static int abc_ic_go_search_api_material = 0x7f070041;
  
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070042;
  
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070043;
  
  public static int abc_ic_menu_overflow_material = 0x7f070044;
  
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070045;
  
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070046;
  
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f070047;
  
  public static int abc_ic_search_api_material = 0x7f070048;
  
  public static int abc_ic_voice_search_api_material = 0x7f070049;
  
  public static int abc_item_background_holo_dark = 0x7f07004a;
  
  public static int abc_item_background_holo_light = 0x7f07004b;
  
  public static int abc_list_divider_material = 0x7f07004c;
  
  public static int abc_list_divider_mtrl_alpha = 0x7f07004d;
  
  public static int abc_list_focused_holo = 0x7f07004e;
  
  public static int abc_list_longpressed_holo = 0x7f07004f;
  
  public static int abc_list_pressed_holo_dark = 0x7f070050;
  
  public static int abc_list_pressed_holo_light = 0x7f070051;
  
  public static int abc_list_selector_background_transition_holo_dark = 0x7f070052;
  
  public static int abc_list_selector_background_transition_holo_light = 0x7f070053;
  
  public static int abc_list_selector_disabled_holo_dark = 0x7f070054;
  
  public static int abc_list_selector_disabled_holo_light = 0x7f070055;
  
  public static int abc_list_selector_holo_dark = 0x7f070056;
  
  public static int abc_list_selector_holo_light = 0x7f070057;
  
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f070058;
  
  public static int abc_popup_background_mtrl_mult = 0x7f070059;
  
  public static int abc_ratingbar_indicator_material = 0x7f07005a;
  
  public static int abc_ratingbar_material = 0x7f07005b;
  
  public static int abc_ratingbar_small_material = 0x7f07005c;
  
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f07005d;
  
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005e;
  
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005f;
  
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f070060;
  
  public static int abc_scrubber_track_mtrl_alpha = 0x7f070061;
  
  public static int abc_seekbar_thumb_material = 0x7f070062;
  
  public static int abc_seekbar_tick_mark_material = 0x7f070063;
  
  public static int abc_seekbar_track_material = 0x7f070064;
  
  public static int abc_spinner_mtrl_am_alpha = 0x7f070065;
  
  public static int abc_spinner_textfield_background_material = 0x7f070066;
  
  public static int abc_star_black_48dp = 0x7f070067;
  
  public static int abc_star_half_black_48dp = 0x7f070068;
  
  public static int abc_switch_thumb_material = 0x7f070069;
  
  public static int abc_switch_track_mtrl_alpha = 0x7f07006a;
  
  public static int abc_tab_indicator_material = 0x7f07006b;
  
  public static int abc_tab_indicator_mtrl_alpha = 0x7f07006c;
  
  public static int abc_text_cursor_material = 0x7f07006d;
  
  public static int abc_text_select_handle_left_mtrl = 0x7f07006e;
  
  public static int abc_text_select_handle_middle_mtrl = 0x7f07006f;
  
  public static int abc_text_select_handle_right_mtrl = 0x7f070070;
  
  public static int abc_textfield_activated_mtrl_alpha = 0x7f070071;
  
  public static int abc_textfield_default_mtrl_alpha = 0x7f070072;
  
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070073;
  
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f070074;
  
  public static int abc_textfield_search_material = 0x7f070075;
  
  public static int abc_vector_test = 0x7f070076;
  
  /**
   * The 12 authsdk_ fields continue the count without a gap: the last abc_ value is 0x7f070076, so
   * this one is 0x7f070077 and the run ends at 0x7f070082.
   */
  public static int authsdk_bg_loading_dialog = 0x7f070077;
  
  public static int authsdk_checkbox_checked_bg = 0x7f070078;
  
  public static int authsdk_checkbox_uncheck_bg = 0x7f070079;
  
  public static int authsdk_dialog_login_btn_bg = 0x7f07007a;
  
  public static int authsdk_dialog_shape_corner = 0x7f07007b;
  
  public static int authsdk_load_dot_white = 0x7f07007c;
  
  public static int authsdk_privacy_btn = 0x7f07007d;
  
  public static int authsdk_privacy_btn_normal = 0x7f07007e;
  
  public static int authsdk_privacy_btn_press = 0x7f07007f;
  
  public static int authsdk_privacyclose_bg = 0x7f070080;
  
  public static int authsdk_return_bg = 0x7f070081;
  
  public static int authsdk_waiting_icon = 0x7f070082;
  
  /**
   * avd_hide_password and avd_show_password come after the authsdk_ run because 'v' sorts after
   * 'u', taking 0x7f070083 and 0x7f070084.
   */
  public static int avd_hide_password = 0x7f070083;
  
  public static int avd_show_password = 0x7f070084;
  
  public static int back = 0x7f070085;
  
  public static int back_black = 0x7f070086;
  
  public static int back_white = 0x7f070087;
  
  /**
   * Ordering is by character code, not by word: '_' (0x5F) sorts below 'b' (0x62), so back_white
   * takes 0x7f070087 and backb follows at 0x7f070088.
   */
  public static int backb = 0x7f070088;
  
  /**
   * Ten bg_ fields occupy 0x7f070089 through 0x7f070092. A value depends only on the field's
   * sorted position, so a shared prefix groups names together without carrying any meaning of its
   * own in the numbers.
   */
  public static int bg_comment_white = 0x7f070089;
  
  public static int bg_comment_white_bottom = 0x7f07008a;
  
  public static int bg_comment_white_top = 0x7f07008b;
  
  public static int bg_common_dialog = 0x7f07008c;
  
  public static int bg_loading_dialog = 0x7f07008d;
  
  public static int bg_pay_loading_dialog = 0x7f07008e;
  
  public static int bg_permission_dialog = 0x7f07008f;
  
  public static int bg_qrcode_pay = 0x7f070090;
  
  public static int bg_radis_28ae67_10 = 0x7f070091;
  
  public static int bg_toast = 0x7f070092;
  
  public static int black_arrow_down = 0x7f070093;
  
  public static int black_arrow_up = 0x7f070094;
  
  public static int black_back = 0x7f070095;
  
  /**
   * The ten btn_ fields take 0x7f070096 to 0x7f07009f and follow black_back because 'bt' sorts
   * after 'bl'.
   */
  public static int btn_c20_gold = 0x7f070096;
  
  public static int btn_c20_gray = 0x7f070097;
  
  public static int btn_checkbox_checked_mtrl = 0x7f070098;
  
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070099;
  
  public static int btn_checkbox_unchecked_mtrl = 0x7f07009a;
  
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07009b;
  
  public static int btn_radio_off_mtrl = 0x7f07009c;
  
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f07009d;
  
  public static int btn_radio_on_mtrl = 0x7f07009e;
  
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f07009f;
  
  /**
   * Seven checkbox_num_ fields, 0x7f0700a0 to 0x7f0700a6, order by the colour word that ends each
   * name: black, blue, green, grey, orange, red, white.
   */
  public static int checkbox_num_black_selector = 0x7f0700a0;
  
  public static int checkbox_num_blue_selector = 0x7f0700a1;
  
  public static int checkbox_num_green_selector = 0x7f0700a2;
  
  public static int checkbox_num_grey_selector = 0x7f0700a3;
  
  public static int checkbox_num_orange_selector = 0x7f0700a4;
  
  public static int checkbox_num_red_selector = 0x7f0700a5;
  
  public static int checkbox_num_white_selector = 0x7f0700a6;
  
  public static int circle_gray = 0x7f0700a7;
  
  public static int circle_white = 0x7f0700a8;
  
  /**
   * Five design_ fields sit at 0x7f0700a9 to 0x7f0700ad. design_ic_visibility precedes
   * design_ic_visibility_off because it is a prefix of it.
   */
  public static int design_fab_background = 0x7f0700a9;
  
  public static int design_ic_visibility = 0x7f0700aa;
  
  public static int design_ic_visibility_off = 0x7f0700ab;
  
  public static int design_password_eye = 0x7f0700ac;
  
  public static int design_snackbar_background = 0x7f0700ad;
  
  /**
   * Seven dialog_ fields take 0x7f0700ae to 0x7f0700b4, with bottom, center, close, full, left,
   * right and top in plain letter order.
   */
  public static int dialog_bottom_btn = 0x7f0700ae;
  
  public static int dialog_center_btn = 0x7f0700af;
  
  public static int dialog_close_white = 0x7f0700b0;
  
  public static int dialog_full_btn_bg = 0x7f0700b1;
  
  public static int dialog_left_btn_bg = 0x7f0700b2;
  
  public static int dialog_right_btn_bg = 0x7f0700b3;
  
  public static int dialog_top_btn = 0x7f0700b4;
  
  public static int error_bg = 0x7f0700b5;
  
  public static int error_ic = 0x7f0700b6;
  
  /**
   * Start of 37 ic_ fields, running from 0x7f0700b7 to 0x7f0700db without a gap.
   */
  public static int ic_arrow_back_black_24 = 0x7f0700b7;
  
  public static int ic_arrow_drop_down_white_24dp = 0x7f0700b8;
  
  public static int ic_big_back = 0x7f0700b9;
  
  public static int ic_call_answer = 0x7f0700ba;
  
  public static int ic_call_answer_low = 0x7f0700bb;
  
  public static int ic_call_answer_video = 0x7f0700bc;
  
  public static int ic_call_answer_video_low = 0x7f0700bd;
  
  public static int ic_call_decline = 0x7f0700be;
  
  public static int ic_call_decline_low = 0x7f0700bf;
  
  public static int ic_check_white_18dp = 0x7f0700c0;
  
  public static int ic_clear_black_24 = 0x7f0700c1;
  
  public static int ic_clock_black_24dp = 0x7f0700c2;
  
  public static int ic_empty = 0x7f0700c3;
  
  public static int ic_empty_dracula = 0x7f0700c4;
  
  public static int ic_empty_zhihu = 0x7f0700c5;
  
  public static int ic_failed = 0x7f0700c6;
  
  public static int ic_gif = 0x7f0700c7;
  
  public static int ic_keyboard_black_24dp = 0x7f0700c8;
  
  /**
   * ic_logo1 (0x7f0700c9) precedes ic_logo_round (0x7f0700ca) because '1' is 0x31 and '_' is 0x5F.
   */
  public static int ic_logo1 = 0x7f0700c9;
  
  public static int ic_logo_round = 0x7f0700ca;
  
  public static int ic_m3_chip_check = 0x7f0700cb;
  
  public static int ic_m3_chip_checked_circle = 0x7f0700cc;
  
  public static int ic_m3_chip_close = 0x7f0700cd;
  
  public static int ic_mtrl_checked_circle = 0x7f0700ce;
  
  public static int ic_mtrl_chip_checked_black = 0x7f0700cf;
  
  public static int ic_mtrl_chip_checked_circle = 0x7f0700d0;
  
  public static int ic_mtrl_chip_close_circle = 0x7f0700d1;
  
  public static int ic_photo_camera_white_24dp = 0x7f0700d2;
  
  public static int ic_play_circle_outline_white_48dp = 0x7f0700d3;
  
  public static int ic_preview_radio_off = 0x7f0700d4;
  
  public static int ic_preview_radio_on = 0x7f0700d5;
  
  public static int ic_record_tips = 0x7f0700d6;
  
  public static int ic_record_tips_arrow = 0x7f0700d7;
  
  public static int ic_search_black_24 = 0x7f0700d8;
  
  public static int ic_slogon = 0x7f0700d9;
  
  public static int ic_splash_bottom_logo = 0x7f0700da;
  
  public static int ic_succeed = 0x7f0700db;
  
  /**
   * icon_video_bg follows every ic_ field because, after the shared 'ic', '_' (0x5F) sorts below
   * 'o' (0x6F). It takes 0x7f0700dc, one past the last ic_ value.
   */
  public static int icon_video_bg = 0x7f0700dc;
  
  public static int indeterminate_static = 0x7f0700dd;
  
  public static int loading_bg = 0x7f0700de;
  
  public static int login_change_way = 0x7f0700df;
  
  /**
   * Eleven m3_ fields, 0x7f0700e0 to 0x7f0700ea, come before the material_ and mtrl_ runs because
   * 'm3' < 'ma' < 'mt' by character code ('3' is 0x33, 'a' 0x61, 't' 0x74).
   */
  public static int m3_avd_hide_password = 0x7f0700e0;
  
  public static int m3_avd_show_password = 0x7f0700e1;
  
  public static int m3_bottom_sheet_drag_handle = 0x7f0700e2;
  
  public static int m3_password_eye = 0x7f0700e3;
  
  public static int m3_popupmenu_background_overlay = 0x7f0700e4;
  
  public static int m3_radiobutton_ripple = 0x7f0700e5;
  
  public static int m3_selection_control_ripple = 0x7f0700e6;
  
  public static int m3_tabs_background = 0x7f0700e7;
  
  public static int m3_tabs_line_indicator = 0x7f0700e8;
  
  public static int m3_tabs_rounded_line_indicator = 0x7f0700e9;
  
  public static int m3_tabs_transparent_background = 0x7f0700ea;
  
  /**
   * Ten material_ fields, 0x7f0700eb to 0x7f0700f4. The arrow names order by the word after
   * keyboard_arrow_: left, next, previous, right.
   */
  public static int material_cursor_drawable = 0x7f0700eb;
  
  public static int material_ic_calendar_black_24dp = 0x7f0700ec;
  
  public static int material_ic_clear_black_24dp = 0x7f0700ed;
  
  public static int material_ic_edit_black_24dp = 0x7f0700ee;
  
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700ef;
  
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700f0;
  
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700f1;
  
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700f2;
  
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0700f3;
  
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0700f4;
  
  /**
   * The 37 mtrl_ fields span 0x7f0700f5 to 0x7f070119. Names that differ only in later words keep
   * sorting character by character, so mtrl_switch_thumb (0x7f07010d) precedes
   * mtrl_switch_thumb_checked (0x7f07010e).
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0700f5;
  
  public static int mtrl_checkbox_button = 0x7f0700f6;
  
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0700f7;
  
  public static int mtrl_checkbox_button_icon = 0x7f0700f8;
  
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0700f9;
  
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0700fa;
  
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0700fb;
  
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0700fc;
  
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0700fd;
  
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0700fe;
  
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f0700ff;
  
  public static int mtrl_dialog_background = 0x7f070100;
  
  public static int mtrl_dropdown_arrow = 0x7f070101;
  
  public static int mtrl_ic_arrow_drop_down = 0x7f070102;
  
  public static int mtrl_ic_arrow_drop_up = 0x7f070103;
  
  public static int mtrl_ic_cancel = 0x7f070104;
  
  public static int mtrl_ic_check_mark = 0x7f070105;
  
  public static int mtrl_ic_checkbox_checked = 0x7f070106;
  
  public static int mtrl_ic_checkbox_unchecked = 0x7f070107;
  
  public static int mtrl_ic_error = 0x7f070108;
  
  public static int mtrl_ic_indeterminate = 0x7f070109;
  
  public static int mtrl_navigation_bar_item_background = 0x7f07010a;
  
  public static int mtrl_popupmenu_background = 0x7f07010b;
  
  public static int mtrl_popupmenu_background_overlay = 0x7f07010c;
  
  public static int mtrl_switch_thumb = 0x7f07010d;
  
  public static int mtrl_switch_thumb_checked = 0x7f07010e;
  
  public static int mtrl_switch_thumb_checked_pressed = 0x7f07010f;
  
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f070110;
  
  public static int mtrl_switch_thumb_pressed = 0x7f070111;
  
  public static int mtrl_switch_thumb_pressed_checked = 0x7f070112;
  
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f070113;
  
  public static int mtrl_switch_thumb_unchecked = 0x7f070114;
  
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f070115;
  
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f070116;
  
  public static int mtrl_switch_track = 0x7f070117;
  
  public static int mtrl_switch_track_decoration = 0x7f070118;
  
  public static int mtrl_tabs_default_indicator = 0x7f070119;
  
  public static int navigation_empty_icon = 0x7f07011a;
  
  /**
   * Twelve notification_ fields, 0x7f07011b to 0x7f070126, come before
   * notify_panel_notification_icon_bg because 'notifi' and 'notify' first differ at 'i' versus
   * 'y'.
   */
  public static int notification_action_background = 0x7f07011b;
  
  public static int notification_bg = 0x7f07011c;
  
  public static int notification_bg_low = 0x7f07011d;
  
  public static int notification_bg_low_normal = 0x7f07011e;
  
  public static int notification_bg_low_pressed = 0x7f07011f;
  
  public static int notification_bg_normal = 0x7f070120;
  
  public static int notification_bg_normal_pressed = 0x7f070121;
  
  public static int notification_icon_background = 0x7f070122;
  
  public static int notification_oversize_large_icon_bg = 0x7f070123;
  
  public static int notification_template_icon_bg = 0x7f070124;
  
  public static int notification_template_icon_low_bg = 0x7f070125;
  
  public static int notification_tile_bg = 0x7f070126;
  
  public static int notify_panel_notification_icon_bg = 0x7f070127;
  
  /**
   * Nine num_oval_ fields take 0x7f070128 to 0x7f070130. num_oval_black_def sits between
   * num_oval_black and num_oval_blue: it extends the shorter name, and 'a' in black sorts below
   * 'u' in blue.
   */
  public static int num_oval_black = 0x7f070128;
  
  public static int num_oval_black_def = 0x7f070129;
  
  public static int num_oval_blue = 0x7f07012a;
  
  public static int num_oval_def = 0x7f07012b;
  
  public static int num_oval_green = 0x7f07012c;
  
  public static int num_oval_grey = 0x7f07012d;
  
  public static int num_oval_orange = 0x7f07012e;
  
  public static int num_oval_red = 0x7f07012f;
  
  public static int num_oval_white = 0x7f070130;
  
  /**
   * The five permissionx_ fields sit at 0x7f070131 to 0x7f070135, right after the num_oval_ run,
   * since 'p' follows 'n' and no name here starts with 'o'.
   */
  public static int permissionx_default_dialog_bg = 0x7f070131;
  
  public static int permissionx_ic_alert = 0x7f070132;
  
  public static int permissionx_ic_location = 0x7f070133;
  
  public static int permissionx_ic_setting = 0x7f070134;
  
  public static int permissionx_ic_storage = 0x7f070135;
  
  /**
   * Start of 62 ps_ fields, from 0x7f070136 to 0x7f070173. As a check of the position rule, this
   * field is the 270th after the first, and 0x28 + 270 (0x10e) gives 0x136.
   */
  public static int ps_album_bg = 0x7f070136;
  
  public static int ps_anim_progress = 0x7f070137;
  
  public static int ps_audio_placeholder = 0x7f070138;
  
  public static int ps_btn_left_bottom_selector = 0x7f070139;
  
  public static int ps_btn_left_normal = 0x7f07013a;
  
  public static int ps_btn_left_select = 0x7f07013b;
  
  public static int ps_btn_right_bottom_selector = 0x7f07013c;
  
  public static int ps_btn_right_normal = 0x7f07013d;
  
  public static int ps_btn_right_select = 0x7f07013e;
  
  public static int ps_btn_selector = 0x7f07013f;
  
  public static int ps_cancel_default_bg = 0x7f070140;
  
  public static int ps_checkbox_selector = 0x7f070141;
  
  public static int ps_default_num_oval_normal = 0x7f070142;
  
  public static int ps_default_num_oval_selected = 0x7f070143;
  
  public static int ps_default_num_selector = 0x7f070144;
  
  public static int ps_dialog_loading_bg = 0x7f070145;
  
  public static int ps_dialog_shadow = 0x7f070146;
  
  public static int ps_gif_tag = 0x7f070147;
  
  public static int ps_ic_audio = 0x7f070148;
  
  public static int ps_ic_audio_placeholder = 0x7f070149;
  
  public static int ps_ic_audio_play = 0x7f07014a;
  
  public static int ps_ic_audio_play_cover = 0x7f07014b;
  
  public static int ps_ic_audio_stop = 0x7f07014c;
  
  public static int ps_ic_back = 0x7f07014d;
  
  public static int ps_ic_black_back = 0x7f07014e;
  
  public static int ps_ic_camera = 0x7f07014f;
  
  public static int ps_ic_default_arrow = 0x7f070150;
  
  public static int ps_ic_delete = 0x7f070151;
  
  public static int ps_ic_editor = 0x7f070152;
  
  public static int ps_ic_fast_play = 0x7f070153;
  
  public static int ps_ic_grey_arrow = 0x7f070154;
  
  public static int ps_ic_no_data = 0x7f070155;
  
  public static int ps_ic_normal = 0x7f070156;
  
  public static int ps_ic_normal_back = 0x7f070157;
  
  public static int ps_ic_placeholder = 0x7f070158;
  
  public static int ps_ic_preview_selected = 0x7f070159;
  
  public static int ps_ic_progress = 0x7f07015a;
  
  public static int ps_ic_seek_bar_thumb = 0x7f07015b;
  
  public static int ps_ic_selected = 0x7f07015c;
  
  public static int ps_ic_shadow_bg = 0x7f07015d;
  
  public static int ps_ic_slow_audio = 0x7f07015e;
  
  public static int ps_ic_trans_1px = 0x7f07015f;
  
  public static int ps_ic_video = 0x7f070160;
  
  public static int ps_ic_video_play = 0x7f070161;
  
  public static int ps_image_placeholder = 0x7f070162;
  
  public static int ps_item_select_bg = 0x7f070163;
  
  public static int ps_layer_progress = 0x7f070164;
  
  public static int ps_num_oval = 0x7f070165;
  
  public static int ps_orange_oval = 0x7f070166;
  
  public static int ps_original_checkbox = 0x7f070167;
  
  public static int ps_original_wechat_normal = 0x7f070168;
  
  public static int ps_original_wechat_selected = 0x7f070169;
  
  public static int ps_preview_checkbox_selector = 0x7f07016a;
  
  public static int ps_preview_gallery_bg = 0x7f07016b;
  
  public static int ps_preview_gallery_frame = 0x7f07016c;
  
  public static int ps_seek_bar_thumb_normal = 0x7f07016d;
  
  public static int ps_seek_bar_thumb_pressed = 0x7f07016e;
  
  public static int ps_select_complete_bg = 0x7f07016f;
  
  public static int ps_select_complete_normal_bg = 0x7f070170;
  
  public static int ps_transparent_space = 0x7f070171;
  
  public static int ps_view_normal = 0x7f070172;
  
  public static int ps_view_press = 0x7f070173;
  
  /**
   * Ten record_ fields, 0x7f070174 to 0x7f07017d, precede the four recording_ fields at 0x7f07017e
   * to 0x7f070181 because '_' (0x5F) sorts below 'i' (0x69).
   */
  public static int record_dialog_btn_bg = 0x7f070174;
  
  public static int record_dialog_delete = 0x7f070175;
  
  public static int record_dialog_finish = 0x7f070176;
  
  public static int record_dialog_pause_ic = 0x7f070177;
  
  public static int record_dialog_play_ic = 0x7f070178;
  
  public static int record_dialog_resume = 0x7f070179;
  
  public static int record_dialog_save_bg = 0x7f07017a;
  
  public static int record_dialog_save_check_ic = 0x7f07017b;
  
  public static int record_seek_bar_bg = 0x7f07017c;
  
  public static int record_seek_bar_thumb = 0x7f07017d;
  
  public static int recording_more = 0x7f07017e;
  
  public static int recording_no_data = 0x7f07017f;
  
  public static int recording_pause = 0x7f070180;
  
  public static int recording_play = 0x7f070181;
  
  public static int red_dot = 0x7f070182;
  
  /**
   * retry_btn_selector (0x7f070185) follows retry_btn_default and retry_btn_press because 's'
   * sorts after both 'd' and 'p'.
   */
  public static int retry_btn_default = 0x7f070183;
  
  public static int retry_btn_press = 0x7f070184;
  
  public static int retry_btn_selector = 0x7f070185;
  
  /**
   * splash_bg (0x7f070186) precedes splash_bg_1 (0x7f070187) because it is a prefix of it. The
   * five splash_ fields end at 0x7f07018a.
   */
  public static int splash_bg = 0x7f070186;
  
  public static int splash_bg_1 = 0x7f070187;
  
  public static int splash_info_bg = 0x7f070188;
  
  public static int splash_logo = 0x7f070189;
  
  public static int splash_skip_bg = 0x7f07018a;
  
  public static int test_level_drawable = 0x7f07018b;
  
  /**
   * tooltip_frame_dark and tooltip_frame_light come before top_bar_back because 'too' sorts below
   * 'top'.
   */
  public static int tooltip_frame_dark = 0x7f07018c;
  
  public static int tooltip_frame_light = 0x7f07018d;
  
  public static int top_bar_back = 0x7f07018e;
  
  /**
   * Twenty-one ucrop_ fields run from 0x7f07018f to 0x7f0701a3. Each _unselected name follows its
   * shorter base, for example ucrop_ic_crop at 0x7f070193 and then ucrop_ic_crop_unselected at
   * 0x7f070194.
   */
  public static int ucrop_crop = 0x7f07018f;
  
  public static int ucrop_gallery_bg = 0x7f070190;
  
  public static int ucrop_gallery_current = 0x7f070191;
  
  public static int ucrop_ic_angle = 0x7f070192;
  
  public static int ucrop_ic_crop = 0x7f070193;
  
  public static int ucrop_ic_crop_unselected = 0x7f070194;
  
  public static int ucrop_ic_cross = 0x7f070195;
  
  public static int ucrop_ic_done = 0x7f070196;
  
  public static int ucrop_ic_next = 0x7f070197;
  
  public static int ucrop_ic_reset = 0x7f070198;
  
  public static int ucrop_ic_rotate = 0x7f070199;
  
  public static int ucrop_ic_rotate_unselected = 0x7f07019a;
  
  public static int ucrop_ic_scale = 0x7f07019b;
  
  public static int ucrop_ic_scale_unselected = 0x7f07019c;
  
  public static int ucrop_rotate = 0x7f07019d;
  
  public static int ucrop_scale = 0x7f07019e;
  
  public static int ucrop_shadow_upside = 0x7f07019f;
  
  public static int ucrop_vector_ic_crop = 0x7f0701a0;
  
  public static int ucrop_vector_loader = 0x7f0701a1;
  
  public static int ucrop_vector_loader_animated = 0x7f0701a2;
  
  public static int ucrop_wrapper_controls_shape = 0x7f0701a3;
  
  /**
   * The final two fields close the sequence at 0x7f0701a5. With 382 fields starting at 0x7f070028,
   * the last value is 0x7f070028 + 381 (0x17d).
   */
  public static int weibosdk_common_shadow_top = 0x7f0701a4;
  
  public static int weibosdk_empty_failed = 0x7f0701a5;
  
  /**
   * The private constructor is the only one, so no code outside the class can create an instance.
   * Together with the final modifier, this leaves the static fields as the only members in use.
   */
  private R$drawable() {}
}
