/*
 * Holds one public static int per drawable name, in the shape of an Android R class, so other code
 * can refer to a drawable by field name instead of by a literal number. Nothing in the class reads
 * or changes these values; callers read the static fields directly. The first group of fields is
 * listed out of numeric order, but every field from abc_ab_share_pack_mtrl_alpha to the end is
 * listed in ascending value. Because of this, position in the file tells you nothing about a value
 * in the first group.
 */
package com.dorrerix.flutter.sdk.flutter_knowrhythm_library;

/**
 * The class is final and its constructor is private, so it cannot be instantiated or subclassed
 * and serves only as a namespace. Its fields are not final, so they are not compile-time
 * constants: Java does not allow them as switch case labels, and each use reads the field's
 * current value at run time instead of inlining a number.
 */
public final class R$drawable {
  /**
   * The values in this first group fill gaps in the ascending run further down. For example, back
   * (2131165317) comes right after avd_show_password (2131165316) and before the btn_ entries that
   * start at 2131165336.
   */
  public static int back = 2131165317;

  /**
   * 2131165318 belongs to no field in this class, so the value after back is not back_white. Never
   * compute one ID from another by adding an offset; always name the field.
   */
  public static int back_white = 2131165319;

  /**
   * backb through black_back take the 14 unbroken values 2131165320 to 2131165333. The next two
   * values, 2131165334 and 2131165335, are used by no field here.
   */
  public static int backb = 2131165320;

  public static int bg_comment_white = 2131165321;

  public static int bg_comment_white_bottom = 2131165322;

  public static int bg_comment_white_top = 2131165323;

  public static int bg_common_dialog = 2131165324;

  public static int bg_loading_dialog = 2131165325;

  public static int bg_pay_loading_dialog = 2131165326;

  public static int bg_permission_dialog = 2131165327;

  public static int bg_qrcode_pay = 2131165328;
  
  public static int bg_radis_28ae67_10 = 2131165329;
  
  public static int bg_toast = 2131165330;
  
  public static int black_arrow_down = 2131165331;
  
  public static int black_arrow_up = 2131165332;
  
  public static int black_back = 2131165333;
  
  /**
   * These two values, 2131165351 and 2131165352, sit between checkbox_num_white_selector
   * (2131165350) and design_fab_background (2131165353) in the sorted run below.
   */
  public static int circle_gray = 2131165351;
  
  public static int circle_white = 2131165352;
  
  /**
   * The three dialog_ values, 2131165361 to 2131165363, fall in the gap between
   * design_snackbar_background (2131165357) and ic_arrow_drop_down_white_24dp (2131165368).
   */
  public static int dialog_full_btn_bg = 2131165361;
  
  public static int dialog_left_btn_bg = 2131165362;
  
  public static int dialog_right_btn_bg = 2131165363;
  
  /**
   * This value, 2131165369, is one more than ic_arrow_drop_down_white_24dp's 2131165368, although
   * the two fields are listed far apart.
   */
  public static int ic_big_back = 2131165369;
  
  /**
   * At 2131165406, this is the last out-of-order entry. It lies between ic_preview_radio_on
   * (2131165397) and material_cursor_drawable (2131165419).
   */
  public static int loading_bg = 2131165406;
  
  /**
   * This is the lowest value in the class. From this field to the end, each value is larger than
   * the one before it.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131165224;
  
  /**
   * The abc_ fields form one unbroken run of 79 values, from 2131165224 to 2131165302. Inside this
   * run only, the field k places after the first has the value 2131165224 + k; for example,
   * abc_btn_check_material is 3 places on and holds 2131165227.
   */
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
  
  public static int abc_star_black_48dp = 2131165287;
  
  public static int abc_star_half_black_48dp = 2131165288;
  
  public static int abc_switch_thumb_material = 2131165289;
  
  public static int abc_switch_track_mtrl_alpha = 2131165290;
  
  public static int abc_tab_indicator_material = 2131165291;
  
  public static int abc_tab_indicator_mtrl_alpha = 2131165292;
  
  public static int abc_text_cursor_material = 2131165293;
  
  public static int abc_text_select_handle_left_mtrl = 2131165294;
  
  public static int abc_text_select_handle_middle_mtrl = 2131165295;
  
  public static int abc_text_select_handle_right_mtrl = 2131165296;
  
  public static int abc_textfield_activated_mtrl_alpha = 2131165297;
  
  public static int abc_textfield_default_mtrl_alpha = 2131165298;
  
  public static int abc_textfield_search_activated_mtrl_alpha = 2131165299;
  
  public static int abc_textfield_search_default_mtrl_alpha = 2131165300;
  
  public static int abc_textfield_search_material = 2131165301;
  
  /**
   * This run ends at 2131165302, and the next value used is 2131165315. That leaves 12 values
   * unassigned in this class.
   */
  public static int abc_vector_test = 2131165302;
  
  /**
   * These two values, 2131165315 and 2131165316, come just before back (2131165317) from the first
   * group.
   */
  public static int avd_hide_password = 2131165315;
  
  public static int avd_show_password = 2131165316;
  
  /**
   * The btn_ and checkbox_num_ fields together take the 15 unbroken values 2131165336 to
   * 2131165350.
   */
  public static int btn_checkbox_checked_mtrl = 2131165336;
  
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165337;
  
  public static int btn_checkbox_unchecked_mtrl = 2131165338;
  
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165339;
  
  public static int btn_radio_off_mtrl = 2131165340;
  
  public static int btn_radio_off_to_on_mtrl_animation = 2131165341;
  
  public static int btn_radio_on_mtrl = 2131165342;
  
  public static int btn_radio_on_to_off_mtrl_animation = 2131165343;
  
  public static int checkbox_num_black_selector = 2131165344;
  
  public static int checkbox_num_blue_selector = 2131165345;
  
  public static int checkbox_num_green_selector = 2131165346;
  
  public static int checkbox_num_grey_selector = 2131165347;
  
  public static int checkbox_num_orange_selector = 2131165348;
  
  public static int checkbox_num_red_selector = 2131165349;
  
  public static int checkbox_num_white_selector = 2131165350;
  
  /**
   * The design_ fields take 2131165353 to 2131165357. That run starts just after circle_white
   * (2131165352) from the first group.
   */
  public static int design_fab_background = 2131165353;
  
  public static int design_ic_visibility = 2131165354;
  
  public static int design_ic_visibility_off = 2131165355;
  
  public static int design_password_eye = 2131165356;
  
  public static int design_snackbar_background = 2131165357;
  
  /**
   * The ic_ values do not form a run. They are 2131165368, 2131165376, 2131165378, 2131165380,
   * 2131165381, 2131165383 and 2131165384, followed by the block below.
   */
  public static int ic_arrow_drop_down_white_24dp = 2131165368;
  
  public static int ic_check_white_18dp = 2131165376;
  
  public static int ic_clock_black_24dp = 2131165378;
  
  public static int ic_empty_dracula = 2131165380;
  
  public static int ic_empty_zhihu = 2131165381;
  
  public static int ic_gif = 2131165383;
  
  public static int ic_keyboard_black_24dp = 2131165384;
  
  /**
   * From here through ic_preview_radio_on, eight fields take the unbroken values 2131165390 to
   * 2131165397.
   */
  public static int ic_mtrl_checked_circle = 2131165390;
  
  public static int ic_mtrl_chip_checked_black = 2131165391;
  
  public static int ic_mtrl_chip_checked_circle = 2131165392;
  
  public static int ic_mtrl_chip_close_circle = 2131165393;
  
  public static int ic_photo_camera_white_24dp = 2131165394;
  
  public static int ic_play_circle_outline_white_48dp = 2131165395;
  
  public static int ic_preview_radio_off = 2131165396;
  
  public static int ic_preview_radio_on = 2131165397;
  
  /**
   * The ten material_ fields take 2131165419 to 2131165428 with no gap.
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
  
  /**
   * The mtrl_ values are 2131165440 to 2131165444, then 2131165448, 2131165451 and 2131165465, so
   * this group has gaps.
   */
  public static int mtrl_dialog_background = 2131165440;
  
  public static int mtrl_dropdown_arrow = 2131165441;
  
  public static int mtrl_ic_arrow_drop_down = 2131165442;
  
  public static int mtrl_ic_arrow_drop_up = 2131165443;
  
  public static int mtrl_ic_cancel = 2131165444;
  
  public static int mtrl_ic_error = 2131165448;
  
  public static int mtrl_popupmenu_background = 2131165451;
  
  public static int mtrl_tabs_default_indicator = 2131165465;
  
  /**
   * The values from 2131165466 through notification_icon_background's 2131165474 are unbroken.
   */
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
   * 2131165475 belongs to no field in this class. From this value (2131165476) through
   * ps_view_press (2131165555), 80 fields take every value with no gap.
   */
  public static int notification_template_icon_bg = 2131165476;
  
  public static int notification_template_icon_low_bg = 2131165477;
  
  public static int notification_tile_bg = 2131165478;
  
  public static int notify_panel_notification_icon_bg = 2131165479;
  
  public static int num_oval_black = 2131165480;
  
  public static int num_oval_black_def = 2131165481;
  
  public static int num_oval_blue = 2131165482;
  
  public static int num_oval_def = 2131165483;
  
  public static int num_oval_green = 2131165484;
  
  public static int num_oval_grey = 2131165485;
  
  public static int num_oval_orange = 2131165486;
  
  public static int num_oval_red = 2131165487;
  
  public static int num_oval_white = 2131165488;
  
  public static int permissionx_default_dialog_bg = 2131165489;
  
  public static int permissionx_ic_alert = 2131165490;
  
  public static int permissionx_ic_location = 2131165491;
  
  public static int permissionx_ic_setting = 2131165492;
  
  public static int permissionx_ic_storage = 2131165493;
  
  /**
   * The ps_ fields are 62 consecutive values, from 2131165494 to 2131165555.
   */
  public static int ps_album_bg = 2131165494;
  
  public static int ps_anim_progress = 2131165495;
  
  public static int ps_audio_placeholder = 2131165496;
  
  public static int ps_btn_left_bottom_selector = 2131165497;
  
  public static int ps_btn_left_normal = 2131165498;
  
  public static int ps_btn_left_select = 2131165499;
  
  public static int ps_btn_right_bottom_selector = 2131165500;
  
  public static int ps_btn_right_normal = 2131165501;
  
  public static int ps_btn_right_select = 2131165502;
  
  public static int ps_btn_selector = 2131165503;
  
  public static int ps_cancel_default_bg = 2131165504;
  
  public static int ps_checkbox_selector = 2131165505;
  
  public static int ps_default_num_oval_normal = 2131165506;
  
  public static int ps_default_num_oval_selected = 2131165507;
  
  public static int ps_default_num_selector = 2131165508;
  
  public static int ps_dialog_loading_bg = 2131165509;
  
  public static int ps_dialog_shadow = 2131165510;
  
  public static int ps_gif_tag = 2131165511;
  
  public static int ps_ic_audio = 2131165512;
  
  public static int ps_ic_audio_placeholder = 2131165513;
  
  public static int ps_ic_audio_play = 2131165514;
  
  public static int ps_ic_audio_play_cover = 2131165515;
  
  public static int ps_ic_audio_stop = 2131165516;
  
  public static int ps_ic_back = 2131165517;
  
  public static int ps_ic_black_back = 2131165518;
  
  public static int ps_ic_camera = 2131165519;
  
  public static int ps_ic_default_arrow = 2131165520;
  
  public static int ps_ic_delete = 2131165521;
  
  public static int ps_ic_editor = 2131165522;
  
  public static int ps_ic_fast_play = 2131165523;
  
  public static int ps_ic_grey_arrow = 2131165524;
  
  public static int ps_ic_no_data = 2131165525;
  
  public static int ps_ic_normal = 2131165526;
  
  public static int ps_ic_normal_back = 2131165527;
  
  public static int ps_ic_placeholder = 2131165528;
  
  public static int ps_ic_preview_selected = 2131165529;
  
  public static int ps_ic_progress = 2131165530;
  
  public static int ps_ic_seek_bar_thumb = 2131165531;
  
  public static int ps_ic_selected = 2131165532;
  
  public static int ps_ic_shadow_bg = 2131165533;
  
  public static int ps_ic_slow_audio = 2131165534;
  
  public static int ps_ic_trans_1px = 2131165535;
  
  public static int ps_ic_video = 2131165536;
  
  public static int ps_ic_video_play = 2131165537;
  
  public static int ps_image_placeholder = 2131165538;
  
  public static int ps_item_select_bg = 2131165539;
  
  public static int ps_layer_progress = 2131165540;
  
  public static int ps_num_oval = 2131165541;
  
  public static int ps_orange_oval = 2131165542;
  
  public static int ps_original_checkbox = 2131165543;
  
  public static int ps_original_wechat_normal = 2131165544;
  
  public static int ps_original_wechat_selected = 2131165545;
  
  public static int ps_preview_checkbox_selector = 2131165546;
  
  public static int ps_preview_gallery_bg = 2131165547;
  
  public static int ps_preview_gallery_frame = 2131165548;
  
  public static int ps_seek_bar_thumb_normal = 2131165549;
  
  public static int ps_seek_bar_thumb_pressed = 2131165550;
  
  public static int ps_select_complete_bg = 2131165551;
  
  public static int ps_select_complete_normal_bg = 2131165552;
  
  public static int ps_transparent_space = 2131165553;
  
  public static int ps_view_normal = 2131165554;
  
  public static int ps_view_press = 2131165555;
  
  /**
   * The values 2131165556 to 2131165579 are used by no field here. From this entry to the last, 24
   * fields take 2131165580 to 2131165603 without a gap.
   */
  public static int tooltip_frame_dark = 2131165580;
  
  public static int tooltip_frame_light = 2131165581;
  
  public static int top_bar_back = 2131165582;
  
  /**
   * The ucrop_ fields run from 2131165583 to 2131165603. ucrop_wrapper_controls_shape holds
   * 2131165603, the highest value in the class.
   */
  public static int ucrop_crop = 2131165583;
  
  public static int ucrop_gallery_bg = 2131165584;
  
  public static int ucrop_gallery_current = 2131165585;
  
  public static int ucrop_ic_angle = 2131165586;
  
  public static int ucrop_ic_crop = 2131165587;
  
  public static int ucrop_ic_crop_unselected = 2131165588;
  
  public static int ucrop_ic_cross = 2131165589;
  
  public static int ucrop_ic_done = 2131165590;
  
  public static int ucrop_ic_next = 2131165591;
  
  public static int ucrop_ic_reset = 2131165592;
  
  public static int ucrop_ic_rotate = 2131165593;
  
  public static int ucrop_ic_rotate_unselected = 2131165594;
  
  public static int ucrop_ic_scale = 2131165595;
  
  public static int ucrop_ic_scale_unselected = 2131165596;
  
  public static int ucrop_rotate = 2131165597;
  
  public static int ucrop_scale = 2131165598;
  
  public static int ucrop_shadow_upside = 2131165599;
  
  public static int ucrop_vector_ic_crop = 2131165600;
  
  public static int ucrop_vector_loader = 2131165601;
  
  public static int ucrop_vector_loader_animated = 2131165602;
  
  public static int ucrop_wrapper_controls_shape = 2131165603;

  /**
   * The private constructor blocks instantiation; all access goes through the static fields.
   */
  private R$drawable() {}
}
