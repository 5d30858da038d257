/*
 * Maps each drawable resource name of the com.example.mid_play_sdk package to an int identifier,
 * with one public static field per drawable, so code can name an image, background or animation
 * instead of writing a raw number. Each value follows Android's resource ID layout: a package
 * byte, a type byte and a 16-bit entry index. Here every field starts with 0x7F07, so fields
 * differ only in the low entry index. The class holds no other state and has no behaviour. Fields
 * can be read in any order, and their order in the source carries no meaning.
 */
package com.example.mid_play_sdk;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated, so
 * its fields are reached only through static access such as R$drawable.bg_toast.
 */
public final class R$drawable {
	/**
	 * The fields are static but not final, so javac does not inline them as compile-time
	 * constants. Every use reads the field's current value at runtime, and an assignment anywhere
	 * changes what all later reads see. This one holds entry index 0x018D.
	 */
	public static int tooltip_frame_light = 0x7F07018D;
	public static int bg_toast = 0x7F070092;
	public static int abc_list_longpressed_holo = 0x7F07004F;
	public static int navigation_empty_icon = 0x7F07011A;
	public static int ic_mtrl_chip_checked_black = 0x7F0700CF;
	public static int notify_panel_notification_icon_bg = 0x7F070127;
	/**
	 * The dark and light tooltip frames sit at neighbouring entries, 0x018C and 0x018D. Which one
	 * is used depends on the field a caller names, because the class itself keeps no theme state.
	 */
	public static int tooltip_frame_dark = 0x7F07018C;
	public static int design_snackbar_background = 0x7F0700AD;
	public static int material_ic_calendar_black_24dp = 0x7F0700EC;
	public static int abc_dialog_material_background = 0x7F07003B;
	public static int abc_cab_background_top_mtrl_alpha = 0x7F070039;
	public static int abc_control_background_material = 0x7F07003A;
	public static int abc_list_pressed_holo_dark = 0x7F070050;
	public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7F0700F1;
	public static int abc_ratingbar_material = 0x7F07005B;
	public static int permissionx_ic_location = 0x7F070133;
	public static int bg_common_dialog = 0x7F07008C;
	public static int abc_list_selector_holo_light = 0x7F070057;
	public static int abc_list_pressed_holo_light = 0x7F070051;
	public static int notification_template_icon_low_bg = 0x7F070125;
	public static int abc_list_selector_holo_dark = 0x7F070056;
	public static int abc_textfield_activated_mtrl_alpha = 0x7F070071;
	public static int material_ic_keyboard_arrow_right_black_24dp = 0x7F0700F2;
	public static int abc_textfield_default_mtrl_alpha = 0x7F070072;
	public static int abc_textfield_search_default_mtrl_alpha = 0x7F070074;
	public static int abc_ic_go_search_api_material = 0x7F070041;
	public static int notification_bg = 0x7F07011C;
	public static int mtrl_dropdown_arrow = 0x7F070101;
	public static int design_ic_visibility = 0x7F0700AA;
	public static int notification_icon_background = 0x7F070122;
	public static int abc_ic_ab_back_material = 0x7F07003D;
	public static int abc_spinner_textfield_background_material = 0x7F070066;
	public static int ic_clock_black_24dp = 0x7F0700C2;
	public static int abc_tab_indicator_material = 0x7F07006B;
	public static int abc_seekbar_tick_mark_material = 0x7F070063;
	public static int abc_ic_commit_search_api_mtrl_alpha = 0x7F070040;
	public static int abc_list_focused_holo = 0x7F07004E;
	public static int mtrl_dialog_background = 0x7F070100;
	public static int abc_ratingbar_indicator_material = 0x7F07005A;
	public static int bg_permission_dialog = 0x7F07008F;
	public static int abc_switch_track_mtrl_alpha = 0x7F07006A;
	public static int design_ic_visibility_off = 0x7F0700AB;
	/**
	 * Entry 0x0035 holds frame _00001 of the switch animation. Frame _00012 appears further down
	 * at 0x0036, so the two frames are separate drawables with separate ids.
	 */
	public static int abc_btn_switch_to_on_mtrl_00001 = 0x7F070035;
	public static int material_ic_edit_black_24dp = 0x7F0700EE;
	public static int mtrl_ic_error = 0x7F070108;
	public static int abc_seekbar_track_material = 0x7F070064;
	public static int permissionx_default_dialog_bg = 0x7F070131;
	public static int mtrl_tabs_default_indicator = 0x7F070119;
	public static int notification_template_icon_bg = 0x7F070124;
	public static int notification_action_background = 0x7F07011B;
	public static int abc_ratingbar_small_material = 0x7F07005C;
	public static int abc_menu_hardkey_panel_mtrl_mult = 0x7F070058;
	public static int mtrl_popupmenu_background = 0x7F07010B;
	public static int abc_item_background_holo_light = 0x7F07004B;
	public static int permissionx_ic_storage = 0x7F070135;
	public static int mtrl_ic_arrow_drop_down = 0x7F070102;
	public static int dialog_full_btn_bg = 0x7F0700B1;
	public static int abc_textfield_search_activated_mtrl_alpha = 0x7F070073;
	public static int abc_popup_background_mtrl_mult = 0x7F070059;
	public static int dialog_right_btn_bg = 0x7F0700B3;
	public static int mtrl_ic_cancel = 0x7F070104;
	public static int abc_seekbar_thumb_material = 0x7F070062;
	public static int abc_scrubber_primary_mtrl_alpha = 0x7F070060;
	public static int abc_ic_clear_material = 0x7F07003F;
	public static int design_fab_background = 0x7F0700A9;
	public static int material_cursor_drawable = 0x7F0700EB;
	/**
	 * Frame _005 is stored at 0x005F and frame _000 at 0x005E. The entry indices are consecutive
	 * even though the frame numbers in the names are not.
	 */
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F07005F;
	public static int abc_list_divider_material = 0x7F07004C;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F07005E;
	public static int abc_vector_test = 0x7F070076;
	public static int abc_list_divider_mtrl_alpha = 0x7F07004D;
	public static int abc_ic_arrow_drop_right_black_24dp = 0x7F07003E;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070042;
	public static int abc_ic_menu_cut_mtrl_alpha = 0x7F070043;
	public static int abc_ic_menu_selectall_mtrl_alpha = 0x7F070046;
	public static int abc_ic_menu_share_mtrl_alpha = 0x7F070047;
	public static int abc_switch_thumb_material = 0x7F070069;
	public static int abc_textfield_search_material = 0x7F070075;
	public static int abc_scrubber_control_off_mtrl_alpha = 0x7F07005D;
	public static int material_ic_keyboard_arrow_left_black_24dp = 0x7F0700EF;
	public static int abc_ic_voice_search_api_material = 0x7F070049;
	public static int notification_bg_normal_pressed = 0x7F070121;
	public static int material_ic_menu_arrow_up_black_24dp = 0x7F0700F4;
	public static int ic_keyboard_black_24dp = 0x7F0700C8;
	public static int ic_mtrl_chip_close_circle = 0x7F0700D1;
	public static int permissionx_ic_alert = 0x7F070132;
	public static int material_ic_menu_arrow_down_black_24dp = 0x7F0700F3;
	public static int abc_ic_menu_overflow_material = 0x7F070044;
	public static int notification_bg_normal = 0x7F070120;
	public static int abc_text_cursor_material = 0x7F07006D;
	public static int abc_cab_background_top_material = 0x7F070038;
	public static int top_bar_back = 0x7F07018E;
	public static int abc_item_background_holo_dark = 0x7F07004A;
	public static int ic_mtrl_checked_circle = 0x7F0700CE;
	public static int notification_tile_bg = 0x7F070126;
	public static int abc_cab_background_internal_bg = 0x7F070037;
	public static int ic_mtrl_chip_checked_circle = 0x7F0700D0;
	public static int abc_ic_search_api_material = 0x7F070048;
	public static int notification_bg_low_normal = 0x7F07011E;
	public static int notification_bg_low = 0x7F07011D;
	public static int abc_tab_indicator_mtrl_alpha = 0x7F07006C;
	public static int abc_scrubber_track_mtrl_alpha = 0x7F070061;
	/**
	 * From here the entry indices climb by one per line, from 0x0028 to 0x0034, then jump to
	 * 0x0036. The missing 0x0035 is held by abc_btn_switch_to_on_mtrl_00001 above, so sorting by
	 * value would interleave fields from different places in this list.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 0x7F070028;
	public static int abc_action_bar_item_background_material = 0x7F070029;
	public static int abc_btn_borderless_material = 0x7F07002A;
	public static int abc_btn_check_material = 0x7F07002B;
	public static int abc_btn_check_material_anim = 0x7F07002C;
	/**
	 * The _000 and _015 check frames are adjacent entries, 0x002D and 0x002E, following
	 * abc_btn_check_material_anim at 0x002C.
	 */
	public static int abc_btn_check_to_on_mtrl_000 = 0x7F07002D;
	public static int abc_btn_check_to_on_mtrl_015 = 0x7F07002E;
	public static int abc_btn_colored_material = 0x7F07002F;
	public static int abc_btn_default_mtrl_shape = 0x7F070030;
	public static int abc_btn_radio_material = 0x7F070031;
	public static int abc_btn_radio_material_anim = 0x7F070032;
	public static int abc_btn_radio_to_on_mtrl_000 = 0x7F070033;
	public static int abc_btn_radio_to_on_mtrl_015 = 0x7F070034;
	public static int abc_btn_switch_to_on_mtrl_00012 = 0x7F070036;
	public static int abc_edit_text_material = 0x7F07003C;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070045;
	public static int abc_list_selector_background_transition_holo_dark = 0x7F070052;
	public static int abc_list_selector_background_transition_holo_light = 0x7F070053;
	public static int abc_list_selector_disabled_holo_dark = 0x7F070054;
	public static int abc_list_selector_disabled_holo_light = 0x7F070055;
	public static int abc_spinner_mtrl_am_alpha = 0x7F070065;
	/**
	 * The hide and show password drawables are consecutive entries, 0x0083 and 0x0084.
	 * design_password_eye, at 0x00AC, is a separate drawable with its own id.
	 */
	public static int avd_hide_password = 0x7F070083;
	public static int avd_show_password = 0x7F070084;
	public static int bg_loading_dialog = 0x7F07008D;
	/**
	 * These eight fields, 0x0098 to 0x009F, alternate between a resting state and the transition
	 * away from it. For example, checked is 0x0098 and the checked-to-unchecked animation is
	 * 0x0099. A caller wanting the motion must name the animation field, because the resting field
	 * is a different id.
	 */
	public static int btn_checkbox_checked_mtrl = 0x7F070098;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F070099;
	public static int btn_checkbox_unchecked_mtrl = 0x7F07009A;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F07009B;
	public static int btn_radio_off_mtrl = 0x7F07009C;
	public static int btn_radio_off_to_on_mtrl_animation = 0x7F07009D;
	public static int btn_radio_on_mtrl = 0x7F07009E;
	public static int btn_radio_on_to_off_mtrl_animation = 0x7F07009F;
	public static int design_password_eye = 0x7F0700AC;
	/**
	 * dialog_left_btn_bg at 0x00B2 lies between dialog_full_btn_bg at 0x00B1 and
	 * dialog_right_btn_bg at 0x00B3, even though they are declared far apart here.
	 */
	public static int dialog_left_btn_bg = 0x7F0700B2;
	public static int material_ic_clear_black_24dp = 0x7F0700ED;
	public static int material_ic_keyboard_arrow_next_black_24dp = 0x7F0700F0;
	public static int mtrl_ic_arrow_drop_up = 0x7F070103;
	public static int notification_bg_low_pressed = 0x7F07011F;
	/**
	 * This entry, 0x0134, completes a contiguous block of permissionx drawables: default dialog
	 * background 0x0131, alert 0x0132, location 0x0133, setting 0x0134 and storage 0x0135.
	 */
	public static int permissionx_ic_setting = 0x7F070134;

	/**
	 * An empty private constructor blocks instantiation with new. The class exists only as a
	 * holder for the static ids above.
	 */
	private R$drawable() {
	}
}
