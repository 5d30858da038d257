/*
 * Maps drawable resource names to int ids, one public static field per drawable, so code can name
 * a drawable by field instead of by raw number. The class has no methods and cannot be
 * instantiated; callers only read the fields, for example passing them to Android APIs that take a
 * drawable id. Ids rise strictly down the list in the same order as the names, so no two fields
 * share a value, though the sequence skips numbers in several places.
 */
package com.dorrerix.photopicker;

import androidx.annotation.DrawableRes;

/**
 * Being final and holding only static state, the class acts as a namespace. Since the ids are not
 * contiguous, look each one up by its field name and never derive it from a neighbouring field by
 * adding an offset.
 */
public final class R$drawable {
  @DrawableRes
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f070028;

  /**
   * Every field repeats the same annotation. A new entry without it still compiles but loses the
   * lint check that catches mixing drawable ids with ids of other resource kinds.
   */
  @DrawableRes
  public static int abc_action_bar_item_background_material = 0x7f070029;

  @DrawableRes
  public static int abc_btn_borderless_material = 0x7f07002a;

  @DrawableRes
  public static int abc_btn_check_material = 0x7f07002b;

  @DrawableRes
  public static int abc_btn_check_material_anim = 0x7f07002c;

  @DrawableRes
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f07002d;

  @DrawableRes
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f07002e;

  @DrawableRes
  public static int abc_btn_colored_material = 0x7f07002f;

  @DrawableRes
  public static int abc_btn_default_mtrl_shape = 0x7f070030;

  @DrawableRes
  public static int abc_btn_radio_material = 0x7f070031;

  @DrawableRes
  public static int abc_btn_radio_material_anim = 0x7f070032;

  @DrawableRes
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070033;

  @DrawableRes
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070034;

  @DrawableRes
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070035;

  @DrawableRes
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070036;

  @DrawableRes
  public static int abc_cab_background_internal_bg = 0x7f070037;

  @DrawableRes
  public static int abc_cab_background_top_material = 0x7f070038;

  @DrawableRes
  public static int abc_cab_background_top_mtrl_alpha = 0x7f070039;

  @DrawableRes
  public static int abc_control_background_material = 0x7f07003a;

  @DrawableRes
  public static int abc_dialog_material_background = 0x7f07003b;

  @DrawableRes
  public static int abc_edit_text_material = 0x7f07003c;

  @DrawableRes
  public static int abc_ic_ab_back_material = 0x7f07003d;

  @DrawableRes
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f07003e;

  @DrawableRes
  public static int abc_ic_clear_material = 0x7f07003f;

  @DrawableRes
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f070040;

  @DrawableRes
  public static int abc_ic_go_search_api_material = 0x7f070041;

  @DrawableRes
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070042;

  @DrawableRes
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070043;

  @DrawableRes
  public static int abc_ic_menu_overflow_material = 0x7f070044;

  @DrawableRes
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070045;

  @DrawableRes
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070046;

  @DrawableRes
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f070047;

  @DrawableRes
  public static int abc_ic_search_api_material = 0x7f070048;

  @DrawableRes
  public static int abc_ic_voice_search_api_material = 0x7f070049;

  @DrawableRes
  public static int abc_item_background_holo_dark = 0x7f07004a;

  @DrawableRes
  public static int abc_item_background_holo_light = 0x7f07004b;

  @DrawableRes
  public static int abc_list_divider_material = 0x7f07004c;

  @DrawableRes
  public static int abc_list_divider_mtrl_alpha = 0x7f07004d;

  @DrawableRes
  public static int abc_list_focused_holo = 0x7f07004e;

  @DrawableRes
  public static int abc_list_longpressed_holo = 0x7f07004f;

  @DrawableRes
  public static int abc_list_pressed_holo_dark = 0x7f070050;

  @DrawableRes
  public static int abc_list_pressed_holo_light = 0x7f070051;

  @DrawableRes
  public static int abc_list_selector_background_transition_holo_dark = 0x7f070052;

  @DrawableRes
  public static int abc_list_selector_background_transition_holo_light = 0x7f070053;

  @DrawableRes
  public static int abc_list_selector_disabled_holo_dark = 0x7f070054;

  @DrawableRes
  public static int abc_list_selector_disabled_holo_light = 0x7f070055;

  @DrawableRes
  public static int abc_list_selector_holo_dark = 0x7f070056;

  @DrawableRes
  public static int abc_list_selector_holo_light = 0x7f070057;

  @DrawableRes
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f070058;

  @DrawableRes
  public static int abc_popup_background_mtrl_mult = 0x7f070059;

  @DrawableRes
  public static int abc_ratingbar_indicator_material = 0x7f07005a;

  @DrawableRes
  public static int abc_ratingbar_material = 0x7f07005b;

  @DrawableRes
  public static int abc_ratingbar_small_material = 0x7f07005c;

  @DrawableRes
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f07005d;

  @DrawableRes
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005e;

  @DrawableRes
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005f;

  @DrawableRes
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f070060;

  @DrawableRes
  public static int abc_scrubber_track_mtrl_alpha = 0x7f070061;

  @DrawableRes
  public static int abc_seekbar_thumb_material = 0x7f070062;

  @DrawableRes
  public static int abc_seekbar_tick_mark_material = 0x7f070063;

  @DrawableRes
  public static int abc_seekbar_track_material = 0x7f070064;

  @DrawableRes
  public static int abc_spinner_mtrl_am_alpha = 0x7f070065;

  @DrawableRes
  public static int abc_spinner_textfield_background_material = 0x7f070066;

  /**
   * The sequence jumps from 0x7f070066 on the previous field to 0x7f070069 here. The number of
   * fields between two entries therefore says nothing about the numeric distance between their
   * ids.
   */
  @DrawableRes
  public static int abc_switch_thumb_material = 0x7f070069;

  @DrawableRes
  public static int abc_switch_track_mtrl_alpha = 0x7f07006a;

  @DrawableRes
  public static int abc_tab_indicator_material = 0x7f07006b;

  @DrawableRes
  public static int abc_tab_indicator_mtrl_alpha = 0x7f07006c;

  @DrawableRes
  public static int abc_text_cursor_material = 0x7f07006d;

  /**
   * Another skip, from 0x7f07006d to 0x7f070071. Code that iterates over a numeric range of ids
   * would hit values no field in this class names.
   */
  @DrawableRes
  public static int abc_textfield_activated_mtrl_alpha = 0x7f070071;

  @DrawableRes
  public static int abc_textfield_default_mtrl_alpha = 0x7f070072;

  @DrawableRes
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070073;

  @DrawableRes
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f070074;

  @DrawableRes
  public static int abc_textfield_search_material = 0x7f070075;

  @DrawableRes
  public static int abc_vector_test = 0x7f070076;

  @DrawableRes
  public static int avd_hide_password = 0x7f070083;

  @DrawableRes
  public static int avd_show_password = 0x7f070084;

  @DrawableRes
  public static int bg_comment_white = 0x7f070089;

  @DrawableRes
  public static int bg_comment_white_bottom = 0x7f07008a;

  @DrawableRes
  public static int bg_comment_white_top = 0x7f07008b;

  @DrawableRes
  public static int bg_common_dialog = 0x7f07008c;

  @DrawableRes
  public static int bg_loading_dialog = 0x7f07008d;

  @DrawableRes
  public static int bg_permission_dialog = 0x7f07008f;

  @DrawableRes
  public static int bg_toast = 0x7f070092;

  @DrawableRes
  public static int btn_checkbox_checked_mtrl = 0x7f070098;

  @DrawableRes
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070099;

  @DrawableRes
  public static int btn_checkbox_unchecked_mtrl = 0x7f07009a;

  @DrawableRes
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07009b;

  @DrawableRes
  public static int btn_radio_off_mtrl = 0x7f07009c;

  @DrawableRes
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f07009d;

  @DrawableRes
  public static int btn_radio_on_mtrl = 0x7f07009e;

  @DrawableRes
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f07009f;

  /**
   * Ids jump from 0x7f07009f to 0x7f0700a9 at this entry. Ordering still holds: each field's value
   * is larger than every value listed above it.
   */
  @DrawableRes
  public static int design_fab_background = 0x7f0700a9;

  @DrawableRes
  public static int design_ic_visibility = 0x7f0700aa;

  @DrawableRes
  public static int design_ic_visibility_off = 0x7f0700ab;

  @DrawableRes
  public static int design_password_eye = 0x7f0700ac;

  @DrawableRes
  public static int design_snackbar_background = 0x7f0700ad;

  @DrawableRes
  public static int dialog_full_btn_bg = 0x7f0700b1;

  @DrawableRes
  public static int dialog_left_btn_bg = 0x7f0700b2;

  @DrawableRes
  public static int dialog_right_btn_bg = 0x7f0700b3;

  @DrawableRes
  public static int ic_arrow_drop_down_white_24dp = 0x7f0700b8;

  @DrawableRes
  public static int ic_check_white_18dp = 0x7f0700c0;

  @DrawableRes
  public static int ic_clock_black_24dp = 0x7f0700c2;

  @DrawableRes
  public static int ic_empty_dracula = 0x7f0700c4;

  @DrawableRes
  public static int ic_empty_zhihu = 0x7f0700c5;

  @DrawableRes
  public static int ic_gif = 0x7f0700c7;

  @DrawableRes
  public static int ic_keyboard_black_24dp = 0x7f0700c8;

  @DrawableRes
  public static int ic_mtrl_checked_circle = 0x7f0700ce;

  @DrawableRes
  public static int ic_mtrl_chip_checked_black = 0x7f0700cf;

  @DrawableRes
  public static int ic_mtrl_chip_checked_circle = 0x7f0700d0;

  @DrawableRes
  public static int ic_mtrl_chip_close_circle = 0x7f0700d1;

  @DrawableRes
  public static int ic_photo_camera_white_24dp = 0x7f0700d2;

  @DrawableRes
  public static int ic_play_circle_outline_white_48dp = 0x7f0700d3;

  @DrawableRes
  public static int ic_preview_radio_off = 0x7f0700d4;

  @DrawableRes
  public static int ic_preview_radio_on = 0x7f0700d5;

  @DrawableRes
  public static int material_cursor_drawable = 0x7f0700eb;

  @DrawableRes
  public static int material_ic_calendar_black_24dp = 0x7f0700ec;

  @DrawableRes
  public static int material_ic_clear_black_24dp = 0x7f0700ed;

  @DrawableRes
  public static int material_ic_edit_black_24dp = 0x7f0700ee;

  @DrawableRes
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700ef;

  @DrawableRes
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700f0;

  @DrawableRes
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700f1;

  @DrawableRes
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700f2;

  @DrawableRes
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0700f3;

  @DrawableRes
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0700f4;

  @DrawableRes
  public static int mtrl_dialog_background = 0x7f070100;

  @DrawableRes
  public static int mtrl_dropdown_arrow = 0x7f070101;

  @DrawableRes
  public static int mtrl_ic_arrow_drop_down = 0x7f070102;

  @DrawableRes
  public static int mtrl_ic_arrow_drop_up = 0x7f070103;

  @DrawableRes
  public static int mtrl_ic_cancel = 0x7f070104;

  /**
   * The step here is from 0x7f070104 to 0x7f070108, so mtrl_ic_cancel and mtrl_ic_error are not
   * adjacent ids even though they are adjacent fields.
   */
  @DrawableRes
  public static int mtrl_ic_error = 0x7f070108;

  @DrawableRes
  public static int mtrl_popupmenu_background = 0x7f07010b;

  /**
   * The jump from 0x7f07010b to 0x7f070119 is one of the larger gaps in the list. Inserting a
   * field between two existing ones must keep the values ascending to preserve the order the rest
   * of the list follows.
   */
  @DrawableRes
  public static int mtrl_tabs_default_indicator = 0x7f070119;

  @DrawableRes
  public static int navigation_empty_icon = 0x7f07011a;

  @DrawableRes
  public static int notification_action_background = 0x7f07011b;

  @DrawableRes
  public static int notification_bg = 0x7f07011c;

  @DrawableRes
  public static int notification_bg_low = 0x7f07011d;

  @DrawableRes
  public static int notification_bg_low_normal = 0x7f07011e;

  @DrawableRes
  public static int notification_bg_low_pressed = 0x7f07011f;

  @DrawableRes
  public static int notification_bg_normal = 0x7f070120;

  @DrawableRes
  public static int notification_bg_normal_pressed = 0x7f070121;

  @DrawableRes
  public static int notification_icon_background = 0x7f070122;

  @DrawableRes
  public static int notification_template_icon_bg = 0x7f070124;

  @DrawableRes
  public static int notification_template_icon_low_bg = 0x7f070125;

  @DrawableRes
  public static int notification_tile_bg = 0x7f070126;

  @DrawableRes
  public static int notify_panel_notification_icon_bg = 0x7f070127;

  @DrawableRes
  public static int permissionx_default_dialog_bg = 0x7f070131;

  @DrawableRes
  public static int permissionx_ic_alert = 0x7f070132;

  @DrawableRes
  public static int permissionx_ic_location = 0x7f070133;

  @DrawableRes
  public static int permissionx_ic_setting = 0x7f070134;

  @DrawableRes
  public static int permissionx_ic_storage = 0x7f070135;

  /**
   * The largest gap in the class falls here, from 0x7f070135 to 0x7f07018c. This field and the
   * next one hold the two highest ids.
   */
  @DrawableRes
  public static int tooltip_frame_dark = 0x7f07018c;

  @DrawableRes
  public static int tooltip_frame_light = 0x7f07018d;

  /**
   * Private and empty, so no instance can be created. With the class final, no subclass can expose
   * a constructor either, which leaves static field access as the only way to use it.
   */
  private R$drawable() {
  }
}
