/*
 * Holds a flat table of named int values, one public static field per name, with no logic beyond
 * storing them. A user of the table reads a field by name and gets the number; nothing in the
 * class reads or changes the fields itself. The fields appear in ascending ASCII order of their
 * names, and their values rise strictly with that order, so no two fields share a value. None of
 * the fields is final, so each is an ordinary mutable static that readers fetch from this class at
 * run time rather than a constant copied into them.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_photopicker;

/**
 * Being final, the class cannot be subclassed, and with the private constructor at the end no
 * other class can create an instance, so it works only as a namespace for its static fields.
 */
public final class R$id {

  /**
   * All values share the upper 16 bits 0x7f08 and differ only in the low 16 bits. As a worked
   * number, 0x7f080000 is 127 × 16,777,216 + 8 × 65,536 = 2,131,230,720, so this field holds
   * 2,131,230,721. The top byte 0x7f is below 0x80, which keeps every value here positive as a
   * Java int. Uppercase names lead the table because ASCII capitals sort before lowercase letters.
   */
  public static int BOTTOM_END = 0x7f080001;

  public static int BOTTOM_START = 0x7f080002;

  /**
   * Values are not contiguous. BOTTOM_START is 0x7f080002 and this field is 0x7f080006, so adding
   * one to a value does not reach the next declared field. Each field has to be read by its own
   * name.
   */
  public static int NO_DEBUG = 0x7f080006;

  /**
   * Each field is a plain static int, not a constant expression, so it cannot label a case in a
   * switch statement. A read in another class fetches the current value at run time. Any
   * assignment, such as SHOW_ALL = 0, changes what every later reader sees. Because the field is
   * not volatile, the language gives no ordering promise for such a change across threads.
   */
  public static int SHOW_ALL = 0x7f080008;

  public static int SHOW_PATH = 0x7f080009;

  public static int SHOW_PROGRESS = 0x7f08000a;

  public static int TOP_END = 0x7f08000c;

  public static int TOP_START = 0x7f08000d;

  /**
   * This is the first lowercase name. Lowercase letters sort after the underscore (0x5f), so the
   * capitalised TOP_START at 0x7f08000d comes directly before it at 0x7f08000e.
   */
  public static int accelerate = 0x7f08000e;

  public static int accessibility_action_clickable_span = 0x7f08000f;

  /**
   * The numbered series runs from 0 to 31 but is ordered by name as text, not by number. Thus _1
   * is 0x7f080011, _10 is 0x7f080012 and _2 only comes at 0x7f08001c. Mapping an index n to a
   * field by adding n to this value gives the right field only for n = 0 and n = 1. For example,
   * 0x7f080010 + 2 = 0x7f080012, which is _10, and + 31 = 0x7f08002f, which is _9.
   */
  public static int accessibility_custom_action_0 = 0x7f080010;

  public static int accessibility_custom_action_1 = 0x7f080011;

  public static int accessibility_custom_action_10 = 0x7f080012;

  public static int accessibility_custom_action_11 = 0x7f080013;

  public static int accessibility_custom_action_12 = 0x7f080014;

  public static int accessibility_custom_action_13 = 0x7f080015;

  public static int accessibility_custom_action_14 = 0x7f080016;

  public static int accessibility_custom_action_15 = 0x7f080017;

  public static int accessibility_custom_action_16 = 0x7f080018;

  public static int accessibility_custom_action_17 = 0x7f080019;

  public static int accessibility_custom_action_18 = 0x7f08001a;

  public static int accessibility_custom_action_19 = 0x7f08001b;

  /**
   * _2 sits after _19 because the character '2' follows the whole "1…" block in text order. Its
   * value, 0x7f08001c, is 12 steps past _0, not 2.
   */
  public static int accessibility_custom_action_2 = 0x7f08001c;

  public static int accessibility_custom_action_20 = 0x7f08001d;

  public static int accessibility_custom_action_21 = 0x7f08001e;

  public static int accessibility_custom_action_22 = 0x7f08001f;

  public static int accessibility_custom_action_23 = 0x7f080020;

  public static int accessibility_custom_action_24 = 0x7f080021;

  public static int accessibility_custom_action_25 = 0x7f080022;

  public static int accessibility_custom_action_26 = 0x7f080023;

  public static int accessibility_custom_action_27 = 0x7f080024;

  public static int accessibility_custom_action_28 = 0x7f080025;

  public static int accessibility_custom_action_29 = 0x7f080026;

  public static int accessibility_custom_action_3 = 0x7f080027;

  public static int accessibility_custom_action_30 = 0x7f080028;

  public static int accessibility_custom_action_31 = 0x7f080029;

  public static int accessibility_custom_action_4 = 0x7f08002a;

  public static int accessibility_custom_action_5 = 0x7f08002b;

  public static int accessibility_custom_action_6 = 0x7f08002c;

  public static int accessibility_custom_action_7 = 0x7f08002d;

  public static int accessibility_custom_action_8 = 0x7f08002e;

  /**
   * _9 closes the series at 0x7f08002f, which is 0x2f − 0x10 = 31 steps past _0. The 32 names fill
   * one unbroken value run with no gaps.
   */
  public static int accessibility_custom_action_9 = 0x7f08002f;

  /**
   * actionDown and actionDownUp come before action_bar because capital 'D' (0x44) sorts below the
   * underscore (0x5f). The same byte rule puts ivEditor ahead of iv_back, llBody ahead of
   * ll_play_menu and tvCamera ahead of tv_1. An entry placed out of this order would break the
   * pairing of name order and value order that holds throughout the table.
   */
  public static int actionDown = 0x7f080031;

  public static int actionDownUp = 0x7f080032;

  public static int actionUp = 0x7f080033;

  public static int action_bar = 0x7f080034;

  public static int action_bar_activity_content = 0x7f080035;

  public static int action_bar_container = 0x7f080036;

  public static int action_bar_root = 0x7f080037;

  public static int action_bar_spinner = 0x7f080038;

  public static int action_bar_subtitle = 0x7f080039;

  public static int action_bar_title = 0x7f08003a;

  public static int action_container = 0x7f08003b;

  public static int action_context_bar = 0x7f08003c;

  public static int action_divider = 0x7f08003d;

  public static int action_image = 0x7f08003e;

  public static int action_menu_divider = 0x7f08003f;

  public static int action_menu_presenter = 0x7f080040;

  public static int action_mode_bar = 0x7f080041;

  public static int action_mode_bar_stub = 0x7f080042;

  public static int action_mode_close_button = 0x7f080043;

  public static int action_text = 0x7f080044;

  public static int actions = 0x7f080045;

  public static int activity_chooser_view_content = 0x7f080046;

  public static int add = 0x7f080048;

  public static int album_cover = 0x7f080049;

  public static int album_media_count = 0x7f08004a;

  public static int album_name = 0x7f08004b;

  public static int alertTitle = 0x7f08004c;

  public static int aligned = 0x7f08004d;

  public static int allStates = 0x7f08004f;

  public static int androidx_window_activity_scope = 0x7f080051;

  public static int animateToEnd = 0x7f080052;

  public static int animateToStart = 0x7f080053;

  public static int antiClockwise = 0x7f080054;

  public static int anticipate = 0x7f080055;

  public static int asConfigured = 0x7f080057;

  public static int async = 0x7f080058;

  /**
   * From async at 0x7f080058 this field jumps to 0x7f08006b, a step of 0x13 = 19. That is the
   * widest step between neighbouring fields in the table, so a field's position alone says nothing
   * exact about its value.
   */
  public static int auto = 0x7f08006b;

  public static int autoComplete = 0x7f08006c;

  public static int autoCompleteToEnd = 0x7f08006d;

  public static int autoCompleteToStart = 0x7f08006e;

  public static int barrier = 0x7f08006f;

  public static int baseline = 0x7f080070;

  public static int bestChoice = 0x7f080073;

  public static int blocking = 0x7f080074;

  public static int bottom = 0x7f080075;

  public static int bottom_line = 0x7f080077;

  public static int bottom_nar_bar = 0x7f080078;

  public static int bottom_toolbar = 0x7f080079;

  public static int bounce = 0x7f08007a;

  public static int btnCheck = 0x7f08007f;

  /**
   * As a worked lookup, reading btnOk yields 0x7f080080, which is 2,131,230,720 + 128 =
   * 2,131,230,848. btnCheck just before it is one less, because "btnC" sorts below "btnO".
   */
  public static int btnOk = 0x7f080080;

  public static int btn_cancel = 0x7f080081;

  public static int btn_commit = 0x7f080082;

  public static int buttonPanel = 0x7f080083;

  public static int button_apply = 0x7f080084;

  public static int button_back = 0x7f080085;

  public static int button_preview = 0x7f080086;

  public static int callMeasure = 0x7f080088;

  public static int cancelBtn = 0x7f080089;

  public static int cancel_button = 0x7f08008b;

  public static int carryVelocity = 0x7f08008c;

  public static int cb_original = 0x7f08008d;

  public static int center = 0x7f08008e;

  public static int chain = 0x7f080093;

  public static int chain2 = 0x7f080094;

  public static int check_view = 0x7f080096;

  public static int checkbox = 0x7f080097;

  public static int checked = 0x7f080098;

  public static int chronometer = 0x7f080099;

  public static int circle_center = 0x7f08009a;

  public static int clear_text = 0x7f08009b;

  public static int clipImageLayout = 0x7f08009c;

  public static int clockwise = 0x7f08009f;

  public static int closest = 0x7f0800a0;

  public static int coil_request_manager = 0x7f0800a1;

  public static int confirm_button = 0x7f0800a4;

  public static int constraint = 0x7f0800a5;

  public static int container = 0x7f0800a6;

  public static int content = 0x7f0800a7;

  public static int contentPanel = 0x7f0800a9;

  public static int contiguous = 0x7f0800aa;

  public static int continuousVelocity = 0x7f0800ab;

  public static int controls_shadow = 0x7f0800ac;

  public static int controls_wrapper = 0x7f0800ad;

  public static int coordinator = 0x7f0800ae;

  public static int cos = 0x7f0800af;

  public static int counterclockwise = 0x7f0800b0;

  public static int currentState = 0x7f0800b2;

  public static int custom = 0x7f0800b3;

  public static int customPanel = 0x7f0800b4;

  public static int cut = 0x7f0800b5;

  public static int date_picker_actions = 0x7f0800b7;

  public static int decelerate = 0x7f0800b8;

  public static int decelerateAndComplete = 0x7f0800b9;

  public static int decor_content_parent = 0x7f0800ba;

  public static int default_activity_button = 0x7f0800bb;

  public static int deltaRelative = 0x7f0800bd;

  public static int design_bottom_sheet = 0x7f0800bf;

  public static int design_menu_item_action_area = 0x7f0800c0;

  public static int design_menu_item_action_area_stub = 0x7f0800c1;

  public static int design_menu_item_text = 0x7f0800c2;

  public static int design_navigation_view = 0x7f0800c3;

  public static int dialog_button = 0x7f0800c4;

  public static int disjoint = 0x7f0800cb;

  public static int dragAnticlockwise = 0x7f0800cc;

  public static int dragClockwise = 0x7f0800cd;

  public static int dragDown = 0x7f0800ce;

  public static int dragEnd = 0x7f0800cf;

  public static int dragLeft = 0x7f0800d0;

  public static int dragRight = 0x7f0800d1;

  public static int dragStart = 0x7f0800d2;

  public static int dragUp = 0x7f0800d3;

  public static int dropdown_menu = 0x7f0800d4;

  public static int easeIn = 0x7f0800d5;

  public static int easeInOut = 0x7f0800d6;

  public static int easeOut = 0x7f0800d7;

  public static int east = 0x7f0800d8;

  public static int edit_query = 0x7f0800da;

  public static int elastic = 0x7f0800dc;

  public static int empty_view = 0x7f0800de;

  public static int empty_view_content = 0x7f0800df;

  public static int end = 0x7f0800e1;

  public static int endToStart = 0x7f0800e2;

  public static int expand_activities_button = 0x7f0800ea;

  public static int expanded_menu = 0x7f0800eb;

  public static int fade = 0x7f0800ec;

  public static int fill = 0x7f0800ed;

  public static int filled = 0x7f0800f0;

  public static int first_image = 0x7f0800f1;

  public static int fixed = 0x7f0800f7;

  public static int flip = 0x7f0800f8;

  public static int floating = 0x7f0800f9;

  public static int folder_list = 0x7f0800fa;

  public static int forever = 0x7f0800fb;

  public static int fragment_container = 0x7f0800fc;

  public static int fragment_container_view_tag = 0x7f0800fd;

  public static int frost = 0x7f0800fe;

  public static int ghost_view = 0x7f080100;

  public static int ghost_view_holder = 0x7f080101;

  public static int gif = 0x7f080102;

  public static int glide_custom_view_target_tag = 0x7f080103;

  public static int gone = 0x7f080104;

  public static int group_divider = 0x7f080107;

  public static int header_title = 0x7f08010a;

  public static int hint = 0x7f08010d;

  public static int home = 0x7f08010e;

  public static int honorRequest = 0x7f080110;

  public static int horizontal_only = 0x7f080111;

  public static int icon = 0x7f080112;

  public static int icon_group = 0x7f080113;

  public static int ignore = 0x7f080115;

  public static int ignoreRequest = 0x7f080116;

  public static int image = 0x7f080117;

  public static int image_view = 0x7f080118;

  public static int image_view_crop = 0x7f080119;

  public static int image_view_logo = 0x7f08011a;

  public static int image_view_state_aspect_ratio = 0x7f08011b;

  public static int image_view_state_rotate = 0x7f08011c;

  public static int image_view_state_scale = 0x7f08011d;

  public static int immediateStop = 0x7f080121;

  public static int included = 0x7f080125;

  public static int info = 0x7f080127;

  public static int invisible = 0x7f080128;

  public static int inward = 0x7f080129;

  public static int italic = 0x7f08012a;

  public static int item_touch_helper_previous_elevation = 0x7f08012b;

  public static int ivEditor = 0x7f08012e;

  public static int ivImage = 0x7f08012f;

  public static int ivPicture = 0x7f080130;

  public static int ivPlay = 0x7f080131;

  public static int iv_back = 0x7f080134;

  public static int iv_photo = 0x7f080138;

  public static int iv_play = 0x7f080139;

  public static int iv_play_back = 0x7f08013a;

  public static int iv_play_fast = 0x7f08013b;

  public static int iv_play_video = 0x7f08013c;

  public static int iv_src = 0x7f08013d;

  public static int iv_tempView = 0x7f08013e;

  public static int jumpToEnd = 0x7f080140;

  public static int jumpToStart = 0x7f080141;

  public static int labeled = 0x7f080142;

  public static int layout = 0x7f080143;

  public static int layout_aspect_ratio = 0x7f080144;

  public static int layout_rl = 0x7f080145;

  public static int layout_root = 0x7f080146;

  public static int layout_rotate_wheel = 0x7f080147;

  public static int layout_scale_wheel = 0x7f080148;

  public static int layout_tip = 0x7f080149;

  public static int left = 0x7f08014a;

  public static int leftToRight = 0x7f08014b;

  /**
   * line1, line3 and linear hold the consecutive values 0x14e, 0x14f and 0x150. The digits '1'
   * (0x31) and '3' (0x33) sort below the letter 'a' (0x61), which fixes this order.
   */
  public static int line1 = 0x7f08014e;

  public static int line3 = 0x7f08014f;

  public static int linear = 0x7f080150;

  public static int listMode = 0x7f080151;

  public static int list_item = 0x7f080152;

  public static int llBody = 0x7f080153;

  public static int ll_play_menu = 0x7f080154;

  public static int loading = 0x7f080155;

  public static int locale = 0x7f080156;

  public static int ltr = 0x7f080157;

  public static int magical = 0x7f080159;

  public static int masked = 0x7f08015b;

  public static int match_constraint = 0x7f08015c;

  public static int match_parent = 0x7f08015d;

  public static int material_clock_display = 0x7f08015e;

  public static int material_clock_face = 0x7f080160;

  public static int material_clock_hand = 0x7f080161;

  public static int material_clock_period_am_button = 0x7f080163;

  public static int material_clock_period_pm_button = 0x7f080164;

  public static int material_clock_period_toggle = 0x7f080165;

  public static int material_hour_text_input = 0x7f080166;

  public static int material_hour_tv = 0x7f080167;

  public static int material_label = 0x7f080168;

  public static int material_minute_text_input = 0x7f080169;

  public static int material_minute_tv = 0x7f08016a;

  public static int material_textinput_timepicker = 0x7f08016b;

  public static int material_timepicker_cancel_button = 0x7f08016c;

  public static int material_timepicker_container = 0x7f08016d;

  public static int material_timepicker_mode_button = 0x7f08016e;

  public static int material_timepicker_ok_button = 0x7f08016f;

  public static int material_timepicker_view = 0x7f080170;

  public static int material_value_index = 0x7f080171;

  public static int media_thumbnail = 0x7f080175;

  public static int menu_crop = 0x7f080176;

  public static int menu_loader = 0x7f080177;

  public static int message = 0x7f080178;

  public static int messageText = 0x7f080179;

  public static int middle = 0x7f08017a;

  public static int mini = 0x7f08017b;

  public static int month_grid = 0x7f08017c;

  public static int month_navigation_bar = 0x7f08017d;

  public static int month_navigation_fragment_toggle = 0x7f08017e;

  public static int month_navigation_next = 0x7f08017f;

  public static int month_navigation_previous = 0x7f080180;

  public static int month_title = 0x7f080181;

  public static int motion_base = 0x7f080182;

  public static int mtrl_anchor_parent = 0x7f080183;

  public static int mtrl_calendar_day_selector_frame = 0x7f080184;

  public static int mtrl_calendar_days_of_week = 0x7f080185;

  public static int mtrl_calendar_frame = 0x7f080186;

  public static int mtrl_calendar_main_pane = 0x7f080187;

  public static int mtrl_calendar_months = 0x7f080188;

  public static int mtrl_calendar_selection_frame = 0x7f080189;

  public static int mtrl_calendar_text_input_frame = 0x7f08018a;

  public static int mtrl_calendar_year_selector_frame = 0x7f08018b;

  public static int mtrl_card_checked_layer_id = 0x7f08018c;

  public static int mtrl_child_content_container = 0x7f08018d;

  public static int mtrl_internal_children_alpha_tag = 0x7f08018e;

  public static int mtrl_motion_snapshot_view = 0x7f08018f;

  public static int mtrl_picker_fullscreen = 0x7f080190;

  public static int mtrl_picker_header = 0x7f080191;

  public static int mtrl_picker_header_selection_text = 0x7f080192;

  public static int mtrl_picker_header_title_and_selection = 0x7f080193;

  public static int mtrl_picker_header_toggle = 0x7f080194;

  public static int mtrl_picker_text_input_date = 0x7f080195;

  public static int mtrl_picker_text_input_range_end = 0x7f080196;

  public static int mtrl_picker_text_input_range_start = 0x7f080197;

  public static int mtrl_picker_title_text = 0x7f080198;

  public static int mtrl_view_tag_bottom_padding = 0x7f080199;

  public static int multiply = 0x7f08019a;

  public static int music_seek_bar = 0x7f08019b;

  public static int navigation_header_container = 0x7f0801a2;

  public static int negativeBtn = 0x7f0801a3;

  public static int negativeLayout = 0x7f0801a4;

  public static int neverCompleteToEnd = 0x7f0801a6;

  public static int neverCompleteToStart = 0x7f0801a7;

  public static int noState = 0x7f0801a9;

  public static int none = 0x7f0801aa;

  public static int normal = 0x7f0801ab;

  public static int north = 0x7f0801ac;

  public static int notification_background = 0x7f0801ad;

  public static int notification_main_column = 0x7f0801ae;

  public static int notification_main_column_container = 0x7f0801af;

  /**
   * off, okBtn and on hold 0x1b0, 0x1b1 and 0x1b2, ordered by 'f' < 'k' < 'n'. The next field,
   * original, jumps 18 values to 0x1c4.
   */
  public static int off = 0x7f0801b0;

  public static int okBtn = 0x7f0801b1;

  public static int on = 0x7f0801b2;

  public static int original = 0x7f0801c4;

  public static int originalLayout = 0x7f0801c5;

  public static int outline = 0x7f0801c6;

  public static int outward = 0x7f0801c7;

  public static int overshoot = 0x7f0801c8;

  public static int packed = 0x7f0801c9;

  public static int pager = 0x7f0801ca;

  public static int parallax = 0x7f0801cb;

  public static int parent = 0x7f0801cc;

  public static int parentPanel = 0x7f0801cd;

  public static int parentRelative = 0x7f0801ce;

  public static int parent_matrix = 0x7f0801cf;

  public static int password_toggle = 0x7f0801d0;

  public static int path = 0x7f0801d1;

  public static int pathRelative = 0x7f0801d2;

  public static int percent = 0x7f0801d4;

  public static int permissionIcon = 0x7f0801d5;

  public static int permissionText = 0x7f0801d6;

  public static int permissionsLayout = 0x7f0801d7;

  public static int photoView = 0x7f0801d8;

  public static int pickPhotoBtn = 0x7f0801d9;

  public static int pick_cancel = 0x7f0801da;

  public static int pick_photo = 0x7f0801db;

  public static int pin = 0x7f0801dc;

  public static int position = 0x7f0801e3;

  public static int positiveBtn = 0x7f0801e4;

  public static int positiveLayout = 0x7f0801e5;

  public static int postLayout = 0x7f0801e6;

  public static int preview_image = 0x7f0801e8;

  public static int progress = 0x7f0801e9;

  public static int progressBar = 0x7f0801ea;

  public static int progress_circular = 0x7f0801eb;

  public static int progress_horizontal = 0x7f0801ec;

  /**
   * The ps_ entries fill 0x7f0801ee through 0x7f0801fd, which is 16 consecutive values.
   * ps_tv_select_num precedes ps_tv_selected because '_' (0x5f) sorts below 'e' (0x65) after the
   * shared "select" prefix.
   */
  public static int ps_complete_select = 0x7f0801ee;

  public static int ps_iv_arrow = 0x7f0801ef;

  public static int ps_iv_delete = 0x7f0801f0;

  public static int ps_iv_left_back = 0x7f0801f1;

  public static int ps_rl_album_bg = 0x7f0801f2;

  public static int ps_rl_album_click = 0x7f0801f3;

  public static int ps_tv_cancel = 0x7f0801f4;

  public static int ps_tv_complete = 0x7f0801f5;

  public static int ps_tv_editor = 0x7f0801f6;

  public static int ps_tv_photo = 0x7f0801f7;

  public static int ps_tv_preview = 0x7f0801f8;

  public static int ps_tv_select_num = 0x7f0801f9;

  public static int ps_tv_selected = 0x7f0801fa;

  public static int ps_tv_selected_word = 0x7f0801fb;

  public static int ps_tv_title = 0x7f0801fc;

  public static int ps_tv_video = 0x7f0801fd;

  public static int radio = 0x7f0801fe;

  public static int rectangles = 0x7f080201;

  public static int recycler = 0x7f080202;

  public static int recycler_gallery = 0x7f080203;

  public static int recyclerview = 0x7f080205;

  public static int reverseSawtooth = 0x7f08020a;

  public static int right = 0x7f08020b;

  public static int rightToLeft = 0x7f08020c;

  public static int right_icon = 0x7f08020d;

  public static int right_side = 0x7f08020e;

  public static int rl_title_bar = 0x7f080211;

  public static int rollback = 0x7f080212;

  public static int root = 0x7f080213;

  public static int rootView = 0x7f080214;

  public static int rootViewBg = 0x7f080215;

  public static int rotate_scroll_wheel = 0x7f080217;

  public static int round_group = 0x7f080218;

  public static int rounded = 0x7f080219;

  public static int row_index_key = 0x7f08021a;

  public static int rtl = 0x7f08021b;

  public static int save_non_transition_alpha = 0x7f08021d;

  public static int save_overlay_view = 0x7f08021e;

  public static int sawtooth = 0x7f08021f;

  public static int scale = 0x7f080220;

  public static int scale_scroll_wheel = 0x7f080221;

  public static int screen = 0x7f080222;

  public static int scrollIndicatorDown = 0x7f080224;

  public static int scrollIndicatorUp = 0x7f080225;

  public static int scrollView = 0x7f080227;

  public static int scrollable = 0x7f080228;

  public static int search_badge = 0x7f080229;

  public static int search_bar = 0x7f08022a;

  public static int search_button = 0x7f08022b;

  public static int search_close_btn = 0x7f08022c;

  public static int search_edit_frame = 0x7f08022d;

  public static int search_go_btn = 0x7f08022e;

  public static int search_mag_icon = 0x7f08022f;

  public static int search_plate = 0x7f080230;

  public static int search_src_text = 0x7f080231;

  public static int search_voice_btn = 0x7f080232;

  public static int select_click_area = 0x7f080233;

  public static int select_dialog_listview = 0x7f080234;

  public static int selected = 0x7f080235;

  public static int selected_album = 0x7f080236;

  public static int selection_type = 0x7f080237;

  public static int sharedValueSet = 0x7f080238;

  public static int sharedValueUnset = 0x7f080239;

  public static int shortcut = 0x7f08023a;

  public static int sin = 0x7f08023e;

  public static int size = 0x7f08023f;

  public static int skipped = 0x7f080241;

  public static int slide = 0x7f080242;

  public static int snackbar_action = 0x7f080243;

  public static int snackbar_text = 0x7f080244;

  public static int south = 0x7f080247;

  public static int spacer = 0x7f080248;

  public static int special_effects_controller_view_tag = 0x7f080249;

  public static int spline = 0x7f08024b;

  public static int split_action_bar = 0x7f08024c;

  public static int split_line = 0x7f08024d;

  public static int split_line_vertical = 0x7f08024e;

  public static int split_view = 0x7f08024f;

  public static int split_view_vertical = 0x7f080250;

  public static int spread = 0x7f080251;

  public static int spread_inside = 0x7f080252;

  public static int spring = 0x7f080253;

  public static int square = 0x7f080254;

  public static int src_atop = 0x7f080255;

  public static int src_in = 0x7f080256;

  public static int src_over = 0x7f080257;

  public static int standard = 0x7f080258;

  public static int start = 0x7f080259;

  public static int startHorizontal = 0x7f08025a;

  public static int startToEnd = 0x7f08025b;

  public static int startVertical = 0x7f08025c;

  public static int state_aspect_ratio = 0x7f08025d;

  public static int state_rotate = 0x7f08025e;

  public static int state_scale = 0x7f08025f;

  public static int staticLayout = 0x7f080260;

  public static int staticPostLayout = 0x7f080261;

  public static int stop = 0x7f080263;

  public static int stretch = 0x7f080264;

  public static int submenuarrow = 0x7f080265;

  public static int submit_area = 0x7f080266;

  public static int support_container = 0x7f080268;

  public static int tabMode = 0x7f080269;

  /**
   * The tag_ entries fill 0x7f08026a through 0x7f080276, which is 13 values with no gap. The
   * following takePhotoBtn, take_photo and text continue that run up to 0x7f080279. The shared
   * prefix links these fields only by name; each is an independent int.
   */
  public static int tag_accessibility_actions = 0x7f08026a;

  public static int tag_accessibility_clickable_spans = 0x7f08026b;

  public static int tag_accessibility_heading = 0x7f08026c;

  public static int tag_accessibility_pane_title = 0x7f08026d;

  public static int tag_on_apply_window_listener = 0x7f08026e;

  public static int tag_on_receive_content_listener = 0x7f08026f;

  public static int tag_on_receive_content_mime_types = 0x7f080270;

  public static int tag_screen_reader_focusable = 0x7f080271;

  public static int tag_state_description = 0x7f080272;

  public static int tag_transition_group = 0x7f080273;

  public static int tag_unhandled_key_event_manager = 0x7f080274;

  public static int tag_unhandled_key_listeners = 0x7f080275;

  public static int tag_window_insets_animation_callback = 0x7f080276;

  public static int takePhotoBtn = 0x7f080277;

  public static int take_photo = 0x7f080278;

  /**
   * text, text2, textSpacerNoButtons, text_input_end_icon and textinput_counter appear in that
   * order because '2' < 'S' < '_' < 'i' in ASCII. Their values are 0x279, 0x27a, 0x27d, 0x282 and
   * 0x288, so the order of values matches the order of names.
   */
  public static int text = 0x7f080279;

  public static int text2 = 0x7f08027a;

  public static int textSpacerNoButtons = 0x7f08027d;

  public static int textSpacerNoTitle = 0x7f08027e;

  public static int text_input_end_icon = 0x7f080282;

  public static int text_input_error_icon = 0x7f080283;

  public static int text_input_start_icon = 0x7f080284;

  public static int text_view_crop = 0x7f080285;

  public static int text_view_rotate = 0x7f080286;

  public static int text_view_scale = 0x7f080287;

  public static int textinput_counter = 0x7f080288;

  public static int textinput_error = 0x7f080289;

  public static int textinput_helper_text = 0x7f08028a;

  public static int textinput_placeholder = 0x7f08028b;

  public static int textinput_prefix_text = 0x7f08028c;

  public static int textinput_suffix_text = 0x7f08028d;

  public static int time = 0x7f08028e;

  public static int title = 0x7f080290;

  public static int titleDividerNoCustom = 0x7f080291;

  public static int title_bar = 0x7f080293;

  public static int title_bar_line = 0x7f080294;

  public static int title_template = 0x7f080295;

  public static int toolbar = 0x7f080297;

  public static int toolbar_title = 0x7f080298;

  public static int top = 0x7f080299;

  public static int topPanel = 0x7f08029b;

  public static int top_line = 0x7f08029d;

  public static int top_status_bar = 0x7f08029e;

  public static int top_toolbar = 0x7f08029f;

  public static int touch_outside = 0x7f0802a2;

  public static int transition_current_scene = 0x7f0802a6;

  public static int transition_layout_save = 0x7f0802a8;

  public static int transition_position = 0x7f0802aa;

  public static int transition_scene_layoutid_cache = 0x7f0802ab;

  public static int transition_transform = 0x7f0802ac;

  public static int triangle = 0x7f0802ad;

  public static int tvCamera = 0x7f0802af;

  public static int tvCheck = 0x7f0802b0;

  public static int tvContent = 0x7f0802b1;

  public static int tvTitle = 0x7f0802b6;

  /**
   * tv_1 to tv_4 take the consecutive values 0x7f0802b8 to 0x7f0802bb. Digits sort before letters,
   * so tv_agree follows immediately at 0x7f0802bc.
   */
  public static int tv_1 = 0x7f0802b8;

  public static int tv_2 = 0x7f0802b9;

  public static int tv_3 = 0x7f0802ba;

  public static int tv_4 = 0x7f0802bb;

  public static int tv_agree = 0x7f0802bc;

  public static int tv_audio_name = 0x7f0802bd;

  public static int tv_cancel = 0x7f0802be;

  public static int tv_confirm = 0x7f0802bf;

  public static int tv_content = 0x7f0802c0;

  public static int tv_current_data_time = 0x7f0802c1;

  public static int tv_current_time = 0x7f0802c2;

  public static int tv_data_empty = 0x7f0802c3;

  public static int tv_disagree = 0x7f0802c5;

  public static int tv_duration = 0x7f0802c6;

  public static int tv_folder_name = 0x7f0802c7;

  public static int tv_media_tag = 0x7f0802cb;

  public static int tv_select_tag = 0x7f0802d0;

  public static int tv_title = 0x7f0802d4;

  public static int tv_total_duration = 0x7f0802d5;

  public static int ucrop = 0x7f0802d6;

  public static int ucrop_frame = 0x7f0802d7;

  public static int ucrop_multiple = 0x7f0802d8;

  public static int ucrop_photobox = 0x7f0802d9;

  public static int unchecked = 0x7f0802da;

  public static int uniform = 0x7f0802db;

  public static int unlabeled = 0x7f0802dc;

  public static int up = 0x7f0802dd;

  public static int vertical_only = 0x7f0802e2;

  public static int videoParent = 0x7f0802e3;

  public static int videoView = 0x7f0802e4;

  public static int video_duration = 0x7f0802e5;

  public static int video_line = 0x7f0802e6;

  public static int video_play_button = 0x7f0802e7;

  public static int viewBorder = 0x7f0802e9;

  public static int viewPager = 0x7f0802ea;

  public static int view_current_select = 0x7f0802eb;

  public static int view_offset_helper = 0x7f0802ec;

  public static int view_overlay = 0x7f0802ed;

  public static int view_transition = 0x7f0802ee;

  public static int view_tree_lifecycle_owner = 0x7f0802ef;

  public static int view_tree_saved_state_registry_owner = 0x7f0802f1;

  public static int view_tree_view_model_store_owner = 0x7f0802f2;

  public static int visible = 0x7f0802f3;

  public static int visible_removing_fragment_view_tag = 0x7f0802f4;

  public static int web_view = 0x7f0802f5;

  public static int west = 0x7f0802f6;

  public static int withinBounds = 0x7f0802f9;

  /**
   * wrap, wrap_content, wrap_content_constrained and then wrapper_controls follow one another,
   * because the underscore (0x5f) sorts below 'p' (0x70) at the fifth character. Their values run
   * 0x2fa, 0x2fb, 0x2fc and 0x2fd with no gap.
   */
  public static int wrap = 0x7f0802fa;

  public static int wrap_content = 0x7f0802fb;

  public static int wrap_content_constrained = 0x7f0802fc;

  public static int wrapper_controls = 0x7f0802fd;

  public static int wrapper_reset_rotate = 0x7f0802fe;

  public static int wrapper_rotate_by_angle = 0x7f0802ff;

  public static int wrapper_states = 0x7f080300;

  public static int x_left = 0x7f080301;

  /**
   * This is the last and largest value. 0x302 = 770, so it holds 2,131,230,720 + 770 =
   * 2,131,231,490. Across the table, the low 16 bits therefore range from 0x0001 to 0x0302.
   */
  public static int x_right = 0x7f080302;



  /**
   * The constructor is private and empty, and nothing in the class calls it, so no instances
   * exist. The field values come from their initialisers when the class is initialised. Because
   * the fields are not constant variables, the first read of any one of them triggers that
   * initialisation.
   */
  private R$id() {}
}
