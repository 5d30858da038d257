/*
 * Gives every view, layout and tag id name a public static int id, so code can refer to an id by
 * name instead of by its number. The class has no methods and no instances and serves only as a
 * namespace. The static block near the end assigns all the values the first time the class is
 * initialized. Values rise in declaration order, and names are sorted by character code, but the
 * numbers have gaps. An id therefore cannot be computed from a neighbour by adding an offset and
 * must be read by name.
 */
package com.dorrerix.wechat;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated, and its fields are only reached through the class name, as in R$id.title.
 */
public final class R$id {
  /**
   * Names are ordered by character code, which puts all-capital names such as this one ahead of
   * every lowercase name. Its assignment in the static block gives it 2131230721, the smallest
   * value in the table.
   */
  public static int BOTTOM_END;
  
  public static int BOTTOM_START;
  
  /**
   * NO_DEBUG receives 2131230726 and BOTTOM_START receives 2131230722, so the three numbers
   * between them belong to no field here. Ids are not contiguous and must be looked up by name
   * rather than reached by stepping from a neighbour.
   */
  public static int NO_DEBUG;
  
  public static int SHOW_ALL;
  
  public static int SHOW_PATH;
  
  public static int SHOW_PROGRESS;
  
  public static int TOP_END;
  
  public static int TOP_START;
  
  public static int accelerate;
  
  public static int accessibility_action_clickable_span;
  
  /**
   * The 32 custom-action fields run from _0 to _31, but because names sort by character, _10
   * through _19 sit between _1 and _2, and _3 comes after _29. Their values follow that text
   * order: _1 is 2131230737, _10 is 2131230738 and _2 is 2131230748. So _0 plus 2 does not give _2
   * (it gives _11), and there is no arithmetic from suffix to id.
   */
  public static int accessibility_custom_action_0;
  
  public static int accessibility_custom_action_1;
  
  public static int accessibility_custom_action_10;
  
  public static int accessibility_custom_action_11;
  
  public static int accessibility_custom_action_12;
  
  public static int accessibility_custom_action_13;
  
  public static int accessibility_custom_action_14;
  
  public static int accessibility_custom_action_15;
  
  public static int accessibility_custom_action_16;
  
  public static int accessibility_custom_action_17;
  
  public static int accessibility_custom_action_18;
  
  public static int accessibility_custom_action_19;
  
  public static int accessibility_custom_action_2;
  
  public static int accessibility_custom_action_20;
  
  public static int accessibility_custom_action_21;
  
  public static int accessibility_custom_action_22;
  
  public static int accessibility_custom_action_23;
  
  public static int accessibility_custom_action_24;
  
  public static int accessibility_custom_action_25;
  
  public static int accessibility_custom_action_26;
  
  public static int accessibility_custom_action_27;
  
  public static int accessibility_custom_action_28;
  
  public static int accessibility_custom_action_29;
  
  public static int accessibility_custom_action_3;
  
  public static int accessibility_custom_action_30;
  
  public static int accessibility_custom_action_31;
  
  public static int accessibility_custom_action_4;
  
  public static int accessibility_custom_action_5;
  
  public static int accessibility_custom_action_6;
  
  public static int accessibility_custom_action_7;
  
  public static int accessibility_custom_action_8;
  
  public static int accessibility_custom_action_9;
  
  /**
   * The fields from action_bar down to activity_chooser_view_content take the values 2131230772
   * through 2131230790 with no gap, one per field in declaration order.
   */
  public static int action_bar;
  
  public static int action_bar_activity_content;
  
  public static int action_bar_container;
  
  public static int action_bar_root;
  
  public static int action_bar_spinner;
  
  public static int action_bar_subtitle;
  
  public static int action_bar_title;
  
  public static int action_container;
  
  public static int action_context_bar;
  
  public static int action_divider;
  
  public static int action_image;
  
  public static int action_menu_divider;
  
  public static int action_menu_presenter;
  
  public static int action_mode_bar;
  
  public static int action_mode_bar_stub;
  
  public static int action_mode_close_button;
  
  public static int action_text;
  
  public static int actions;
  
  public static int activity_chooser_view_content;
  
  /**
   * Short everyday words such as add, auto, center and end are ids like any other field here. They
   * share the same int type as the view ids, so the type system cannot tell one kind of id from
   * another where an int is expected.
   */
  public static int add;
  
  public static int alertTitle;
  
  public static int aligned;
  
  public static int animateToEnd;
  
  public static int animateToStart;
  
  public static int asConfigured;
  
  public static int async;
  
  public static int auto;
  
  public static int autoComplete;
  
  public static int autoCompleteToEnd;
  
  public static int autoCompleteToStart;
  
  public static int barrier;
  
  public static int baseline;
  
  public static int blocking;
  
  public static int bottom;
  
  public static int bounce;
  
  public static int buttonPanel;
  
  public static int cancel_button;
  
  public static int center;
  
  public static int chain;
  
  public static int checkbox;
  
  public static int checked;
  
  public static int chronometer;
  
  public static int circle_center;
  
  public static int clear_text;
  
  public static int clockwise;
  
  /**
   * This field holds an id like its neighbours. Because it is not final, Java does not copy its
   * value into code that reads it. Readers fetch it at run time, so the value can change here
   * without rebuilding those readers, but a rename has to be found by searching for the field
   * name.
   */
  public static int coil_request_manager;
  
  public static int confirm_button;
  
  public static int container;
  
  public static int content;
  
  public static int contentPanel;
  
  public static int contiguous;
  
  public static int coordinator;
  
  public static int cos;
  
  public static int counterclockwise;
  
  public static int custom;
  
  public static int customPanel;
  
  public static int cut;
  
  public static int date_picker_actions;
  
  public static int decelerate;
  
  public static int decelerateAndComplete;
  
  public static int decor_content_parent;
  
  public static int default_activity_button;
  
  public static int deltaRelative;
  
  public static int design_bottom_sheet;
  
  public static int design_menu_item_action_area;
  
  public static int design_menu_item_action_area_stub;
  
  public static int design_menu_item_text;
  
  public static int design_navigation_view;
  
  public static int dialog_button;
  
  public static int disjoint;
  
  public static int dragDown;
  
  public static int dragEnd;
  
  public static int dragLeft;
  
  public static int dragRight;
  
  public static int dragStart;
  
  public static int dragUp;
  
  public static int dropdown_menu;
  
  public static int easeIn;
  
  public static int easeInOut;
  
  public static int easeOut;
  
  public static int edit_query;
  
  public static int elastic;
  
  public static int end;
  
  public static int endToStart;
  
  public static int expand_activities_button;
  
  public static int expanded_menu;
  
  public static int fade;
  
  public static int fill;
  
  public static int filled;
  
  public static int fixed;
  
  public static int flip;
  
  public static int floating;
  
  public static int forever;
  
  public static int ghost_view;
  
  public static int ghost_view_holder;
  
  public static int gone;
  
  public static int group_divider;
  
  public static int header_title;
  
  public static int home;
  
  public static int honorRequest;
  
  public static int icon;
  
  public static int icon_group;
  
  public static int ignore;
  
  public static int ignoreRequest;
  
  public static int image;
  
  public static int img_left;
  
  public static int img_wx;
  
  public static int info;
  
  public static int invisible;
  
  public static int inward;
  
  public static int italic;
  
  public static int item_touch_helper_previous_elevation;
  
  /**
   * Camel-case names like ivBack and ivQRCode sit among snake_case ones, and ordering compares raw
   * characters. ivBack comes before ivQRCode because 'B' precedes 'Q'. Both come after
   * item_touch_helper_previous_elevation because 'v' follows 't'.
   */
  public static int ivBack;
  
  public static int ivQRCode;
  
  public static int jumpToEnd;
  
  public static int jumpToStart;
  
  public static int labeled;
  
  public static int layout;
  
  public static int left;
  
  public static int leftToRight;
  
  public static int line1;
  
  /**
   * There is no line2 field, yet line1 is 2131231054 and line3 is 2131231055, adjacent values. A
   * numeric suffix in a name says nothing about the value it receives.
   */
  public static int line3;
  
  public static int linear;
  
  public static int listMode;
  
  public static int list_item;
  
  public static int llBody;
  
  public static int masked;
  
  /**
   * Even names with a shared prefix can have gaps between them. material_clock_display gets
   * 2131231070 and material_clock_face gets 2131231072, which skips 2131231071.
   */
  public static int material_clock_display;
  
  public static int material_clock_face;
  
  public static int material_clock_hand;
  
  public static int material_clock_period_am_button;
  
  public static int material_clock_period_pm_button;
  
  public static int material_clock_period_toggle;
  
  public static int material_hour_text_input;
  
  public static int material_hour_tv;
  
  public static int material_label;
  
  public static int material_minute_text_input;
  
  public static int material_minute_tv;
  
  public static int material_textinput_timepicker;
  
  public static int material_timepicker_cancel_button;
  
  public static int material_timepicker_container;
  
  public static int material_timepicker_mode_button;
  
  public static int material_timepicker_ok_button;
  
  public static int material_timepicker_view;
  
  public static int material_value_index;
  
  /**
   * A name that extends another sorts right after it. Here messageText (2131231097) follows
   * message (2131231096), and in the same way text2 follows text.
   */
  public static int message;
  
  public static int messageText;
  
  public static int middle;
  
  public static int mini;
  
  public static int month_grid;
  
  public static int month_navigation_bar;
  
  public static int month_navigation_fragment_toggle;
  
  public static int month_navigation_next;
  
  public static int month_navigation_previous;
  
  public static int month_title;
  
  public static int motion_base;
  
  /**
   * The 23 mtrl_* fields from here to mtrl_view_tag_bottom_padding take the consecutive values
   * 2131231107 through 2131231129. They carry straight on from month_title (2131231105) and
   * motion_base (2131231106).
   */
  public static int mtrl_anchor_parent;
  
  public static int mtrl_calendar_day_selector_frame;
  
  public static int mtrl_calendar_days_of_week;
  
  public static int mtrl_calendar_frame;
  
  public static int mtrl_calendar_main_pane;
  
  public static int mtrl_calendar_months;
  
  public static int mtrl_calendar_selection_frame;
  
  public static int mtrl_calendar_text_input_frame;
  
  public static int mtrl_calendar_year_selector_frame;
  
  public static int mtrl_card_checked_layer_id;
  
  public static int mtrl_child_content_container;
  
  public static int mtrl_internal_children_alpha_tag;
  
  public static int mtrl_motion_snapshot_view;
  
  public static int mtrl_picker_fullscreen;
  
  public static int mtrl_picker_header;
  
  public static int mtrl_picker_header_selection_text;
  
  public static int mtrl_picker_header_title_and_selection;
  
  public static int mtrl_picker_header_toggle;
  
  public static int mtrl_picker_text_input_date;
  
  public static int mtrl_picker_text_input_range_end;
  
  public static int mtrl_picker_text_input_range_start;
  
  public static int mtrl_picker_title_text;
  
  public static int mtrl_view_tag_bottom_padding;
  
  public static int multiply;
  
  public static int navigation_header_container;
  
  /**
   * negativeBtn and negativeLayout get the adjacent values 2131231139 and 2131231140. positiveBtn
   * and positiveLayout, further down, get 2131231204 and 2131231205.
   */
  public static int negativeBtn;
  
  public static int negativeLayout;
  
  public static int none;
  
  public static int normal;
  
  public static int notification_background;
  
  public static int notification_main_column;
  
  public static int notification_main_column_container;
  
  /**
   * Opposite names do not get paired values: off gets 2131231152 and on gets 2131231154. The field
   * after on, outline, jumps to 2131231174.
   */
  public static int off;
  
  public static int on;
  
  public static int outline;
  
  public static int outward;
  
  public static int packed;
  
  public static int parallax;
  
  public static int parent;
  
  public static int parentPanel;
  
  public static int parentRelative;
  
  public static int parent_matrix;
  
  public static int password_toggle;
  
  public static int path;
  
  public static int pathRelative;
  
  public static int percent;
  
  /**
   * permissionIcon, permissionText and permissionsLayout take 2131231189, 2131231190 and
   * 2131231191. permissionText comes before permissionsLayout because the uppercase 'T' has a
   * lower character code than 's'.
   */
  public static int permissionIcon;
  
  public static int permissionText;
  
  public static int permissionsLayout;
  
  public static int pin;
  
  public static int position;
  
  public static int positiveBtn;
  
  public static int positiveLayout;
  
  public static int postLayout;
  
  public static int progress_circular;
  
  public static int progress_horizontal;
  
  public static int radio;
  
  public static int rectangles;
  
  public static int refreshBtn;
  
  public static int reverseSawtooth;
  
  public static int right;
  
  public static int rightToLeft;
  
  public static int right_icon;
  
  public static int right_side;
  
  public static int rounded;
  
  public static int row_index_key;
  
  public static int save_non_transition_alpha;
  
  public static int save_overlay_view;
  
  public static int sawtooth;
  
  public static int scale;
  
  public static int screen;
  
  public static int scrollIndicatorDown;
  
  public static int scrollIndicatorUp;
  
  public static int scrollView;
  
  public static int scrollable;
  
  public static int search_badge;
  
  public static int search_bar;
  
  public static int search_button;
  
  public static int search_close_btn;
  
  public static int search_edit_frame;
  
  public static int search_go_btn;
  
  public static int search_mag_icon;
  
  public static int search_plate;
  
  public static int search_src_text;
  
  public static int search_voice_btn;
  
  public static int select_dialog_listview;
  
  public static int selected;
  
  public static int selection_type;
  
  public static int shortcut;
  
  public static int sin;
  
  public static int slide;
  
  public static int snackbar_action;
  
  public static int snackbar_text;
  
  public static int spacer;
  
  public static int spline;
  
  public static int split_action_bar;
  
  public static int split_line;
  
  public static int split_line_vertical;
  
  public static int split_view;
  
  public static int split_view_vertical;
  
  public static int spread;
  
  public static int spread_inside;
  
  public static int square;
  
  public static int src_atop;
  
  public static int src_in;
  
  public static int src_over;
  
  public static int standard;
  
  public static int start;
  
  public static int startHorizontal;
  
  public static int startToEnd;
  
  public static int startVertical;
  
  public static int staticLayout;
  
  public static int staticPostLayout;
  
  public static int stop;
  
  public static int stretch;
  
  public static int submenuarrow;
  
  public static int submit_area;
  
  public static int tabMode;
  
  public static int tag_accessibility_actions;
  
  public static int tag_accessibility_clickable_spans;
  
  public static int tag_accessibility_heading;
  
  public static int tag_accessibility_pane_title;
  
  public static int tag_screen_reader_focusable;
  
  public static int tag_transition_group;
  
  public static int tag_unhandled_key_event_manager;
  
  public static int tag_unhandled_key_listeners;
  
  public static int text;
  
  public static int text2;
  
  public static int textLayout;
  
  public static int textSpacerNoButtons;
  
  public static int textSpacerNoTitle;
  
  public static int text_input_end_icon;
  
  public static int text_input_error_icon;
  
  public static int text_input_start_icon;
  
  public static int textinput_counter;
  
  public static int textinput_error;
  
  public static int textinput_helper_text;
  
  public static int textinput_placeholder;
  
  public static int textinput_prefix_text;
  
  public static int textinput_suffix_text;
  
  public static int time;
  
  public static int title;
  
  public static int titleDividerNoCustom;
  
  public static int titleLayout;
  
  public static int title_template;
  
  public static int top;
  
  public static int topPanel;
  
  public static int touch_outside;
  
  public static int transition_current_scene;
  
  public static int transition_layout_save;
  
  public static int transition_position;
  
  public static int transition_scene_layoutid_cache;
  
  public static int transition_transform;
  
  public static int triangle;
  
  /**
   * tvContent (2131231409) and tv_content (2131231424) are separate fields with separate values.
   * They differ only by case and an underscore, so swapping one for the other still compiles but
   * points at a different id. Both camel-case tv names sort ahead of the tv_ names because 'C' and
   * 'T' have lower codes than '_'.
   */
  public static int tvContent;
  
  public static int tvPrice;
  
  public static int tvTips;
  
  public static int tvTitle;
  
  public static int tvTopTitle;
  
  /**
   * tv_1 through tv_4 get 2131231416 through 2131231419 in step, unlike the custom actions,
   * because single-digit suffixes sort the same way as their numbers. A name such as tv_10 would
   * sort between tv_1 and tv_2.
   */
  public static int tv_1;
  
  public static int tv_2;
  
  public static int tv_3;
  
  public static int tv_4;
  
  public static int tv_agree;
  
  public static int tv_cancel;
  
  public static int tv_confirm;
  
  public static int tv_content;
  
  public static int tv_disagree;
  
  public static int tv_title;
  
  public static int unchecked;
  
  public static int uniform;
  
  public static int unlabeled;
  
  public static int up;
  
  public static int viewBg;
  
  public static int view_offset_helper;
  
  public static int view_tree_lifecycle_owner;
  
  public static int visible;
  
  public static int withinBounds;
  
  public static int wrap;
  
  /**
   * This is the last field in the list, and its value, 2131231483, is the largest. Every field
   * above it holds a smaller number.
   */
  public static int wrap_content;
  
  static {
    // The assignments run once, in text order, when the class is first initialized, and Java does
    // that before the first read of any field from another class. Until then each int holds its
    // default of 0. Because the fields are not final, these values are not compile-time constants,
    // so they cannot be used as case labels in a switch statement.
    BOTTOM_END = 2131230721;
    BOTTOM_START = 2131230722;
    NO_DEBUG = 2131230726;
    SHOW_ALL = 2131230728;
    SHOW_PATH = 2131230729;
    SHOW_PROGRESS = 2131230730;
    TOP_END = 2131230732;
    TOP_START = 2131230733;
    accelerate = 2131230734;
    accessibility_action_clickable_span = 2131230735;
    accessibility_custom_action_0 = 2131230736;
    accessibility_custom_action_1 = 2131230737;
    // _10 takes 2131230738, the value right after _1. This shows the custom actions are numbered
    // by their sorted text order, not by their suffix.
    accessibility_custom_action_10 = 2131230738;
    accessibility_custom_action_11 = 2131230739;
    accessibility_custom_action_12 = 2131230740;
    accessibility_custom_action_13 = 2131230741;
    accessibility_custom_action_14 = 2131230742;
    accessibility_custom_action_15 = 2131230743;
    accessibility_custom_action_16 = 2131230744;
    accessibility_custom_action_17 = 2131230745;
    accessibility_custom_action_18 = 2131230746;
    accessibility_custom_action_19 = 2131230747;
    accessibility_custom_action_2 = 2131230748;
    accessibility_custom_action_20 = 2131230749;
    accessibility_custom_action_21 = 2131230750;
    accessibility_custom_action_22 = 2131230751;
    accessibility_custom_action_23 = 2131230752;
    accessibility_custom_action_24 = 2131230753;
    accessibility_custom_action_25 = 2131230754;
    accessibility_custom_action_26 = 2131230755;
    accessibility_custom_action_27 = 2131230756;
    accessibility_custom_action_28 = 2131230757;
    accessibility_custom_action_29 = 2131230758;
    accessibility_custom_action_3 = 2131230759;
    accessibility_custom_action_30 = 2131230760;
    accessibility_custom_action_31 = 2131230761;
    accessibility_custom_action_4 = 2131230762;
    accessibility_custom_action_5 = 2131230763;
    accessibility_custom_action_6 = 2131230764;
    accessibility_custom_action_7 = 2131230765;
    accessibility_custom_action_8 = 2131230766;
    accessibility_custom_action_9 = 2131230767;
    // action_bar takes 2131230772, five above accessibility_custom_action_9 at 2131230767, so four
    // numbers in between are used by no field of this class.
    action_bar = 2131230772;
    action_bar_activity_content = 2131230773;
    action_bar_container = 2131230774;
    action_bar_root = 2131230775;
    action_bar_spinner = 2131230776;
    action_bar_subtitle = 2131230777;
    action_bar_title = 2131230778;
    action_container = 2131230779;
    action_context_bar = 2131230780;
    action_divider = 2131230781;
    action_image = 2131230782;
    action_menu_divider = 2131230783;
    action_menu_presenter = 2131230784;
    action_mode_bar = 2131230785;
    action_mode_bar_stub = 2131230786;
    action_mode_close_button = 2131230787;
    action_text = 2131230788;
    actions = 2131230789;
    activity_chooser_view_content = 2131230790;
    add = 2131230792;
    alertTitle = 2131230796;
    aligned = 2131230797;
    animateToEnd = 2131230802;
    animateToStart = 2131230803;
    asConfigured = 2131230807;
    async = 2131230808;
    // auto takes 2131230827, nineteen above async at 2131230808. The name order still holds, since
    // "asy" sorts before "aut".
    auto = 2131230827;
    autoComplete = 2131230828;
    autoCompleteToEnd = 2131230829;
    autoCompleteToStart = 2131230830;
    barrier = 2131230831;
    baseline = 2131230832;
    blocking = 2131230836;
    bottom = 2131230837;
    bounce = 2131230842;
    buttonPanel = 2131230851;
    cancel_button = 2131230859;
    center = 2131230862;
    chain = 2131230867;
    checkbox = 2131230871;
    checked = 2131230872;
    chronometer = 2131230873;
    circle_center = 2131230874;
    clear_text = 2131230875;
    clockwise = 2131230879;
    coil_request_manager = 2131230881;
    confirm_button = 2131230884;
    container = 2131230886;
    content = 2131230887;
    contentPanel = 2131230889;
    contiguous = 2131230890;
    coordinator = 2131230894;
    cos = 2131230895;
    counterclockwise = 2131230896;
    custom = 2131230899;
    customPanel = 2131230900;
    cut = 2131230901;
    date_picker_actions = 2131230903;
    decelerate = 2131230904;
    decelerateAndComplete = 2131230905;
    decor_content_parent = 2131230906;
    default_activity_button = 2131230907;
    deltaRelative = 2131230909;
    design_bottom_sheet = 2131230911;
    design_menu_item_action_area = 2131230912;
    design_menu_item_action_area_stub = 2131230913;
    design_menu_item_text = 2131230914;
    design_navigation_view = 2131230915;
    dialog_button = 2131230916;
    disjoint = 2131230923;
    dragDown = 2131230926;
    dragEnd = 2131230927;
    dragLeft = 2131230928;
    dragRight = 2131230929;
    dragStart = 2131230930;
    dragUp = 2131230931;
    dropdown_menu = 2131230932;
    easeIn = 2131230933;
    easeInOut = 2131230934;
    easeOut = 2131230935;
    edit_query = 2131230938;
    elastic = 2131230940;
    end = 2131230945;
    endToStart = 2131230946;
    expand_activities_button = 2131230954;
    expanded_menu = 2131230955;
    fade = 2131230956;
    fill = 2131230957;
    filled = 2131230960;
    fixed = 2131230967;
    flip = 2131230968;
    floating = 2131230969;
    forever = 2131230971;
    ghost_view = 2131230976;
    ghost_view_holder = 2131230977;
    gone = 2131230980;
    group_divider = 2131230983;
    header_title = 2131230986;
    home = 2131230990;
    honorRequest = 2131230992;
    icon = 2131230994;
    icon_group = 2131230995;
    ignore = 2131230997;
    ignoreRequest = 2131230998;
    image = 2131230999;
    img_left = 2131231006;
    img_wx = 2131231008;
    info = 2131231015;
    invisible = 2131231016;
    inward = 2131231017;
    italic = 2131231018;
    item_touch_helper_previous_elevation = 2131231019;
    ivBack = 2131231021;
    ivQRCode = 2131231026;
    jumpToEnd = 2131231040;
    jumpToStart = 2131231041;
    labeled = 2131231042;
    layout = 2131231043;
    left = 2131231050;
    leftToRight = 2131231051;
    line1 = 2131231054;
    line3 = 2131231055;
    linear = 2131231056;
    listMode = 2131231057;
    list_item = 2131231058;
    llBody = 2131231059;
    masked = 2131231067;
    material_clock_display = 2131231070;
    material_clock_face = 2131231072;
    material_clock_hand = 2131231073;
    material_clock_period_am_button = 2131231075;
    material_clock_period_pm_button = 2131231076;
    material_clock_period_toggle = 2131231077;
    material_hour_text_input = 2131231078;
    material_hour_tv = 2131231079;
    material_label = 2131231080;
    material_minute_text_input = 2131231081;
    material_minute_tv = 2131231082;
    material_textinput_timepicker = 2131231083;
    material_timepicker_cancel_button = 2131231084;
    material_timepicker_container = 2131231085;
    material_timepicker_mode_button = 2131231086;
    material_timepicker_ok_button = 2131231087;
    material_timepicker_view = 2131231088;
    material_value_index = 2131231089;
    message = 2131231096;
    messageText = 2131231097;
    middle = 2131231098;
    mini = 2131231099;
    month_grid = 2131231100;
    month_navigation_bar = 2131231101;
    month_navigation_fragment_toggle = 2131231102;
    month_navigation_next = 2131231103;
    month_navigation_previous = 2131231104;
    month_title = 2131231105;
    motion_base = 2131231106;
    mtrl_anchor_parent = 2131231107;
    mtrl_calendar_day_selector_frame = 2131231108;
    mtrl_calendar_days_of_week = 2131231109;
    mtrl_calendar_frame = 2131231110;
    mtrl_calendar_main_pane = 2131231111;
    mtrl_calendar_months = 2131231112;
    mtrl_calendar_selection_frame = 2131231113;
    mtrl_calendar_text_input_frame = 2131231114;
    mtrl_calendar_year_selector_frame = 2131231115;
    mtrl_card_checked_layer_id = 2131231116;
    mtrl_child_content_container = 2131231117;
    mtrl_internal_children_alpha_tag = 2131231118;
    mtrl_motion_snapshot_view = 2131231119;
    mtrl_picker_fullscreen = 2131231120;
    mtrl_picker_header = 2131231121;
    mtrl_picker_header_selection_text = 2131231122;
    mtrl_picker_header_title_and_selection = 2131231123;
    mtrl_picker_header_toggle = 2131231124;
    mtrl_picker_text_input_date = 2131231125;
    mtrl_picker_text_input_range_end = 2131231126;
    mtrl_picker_text_input_range_start = 2131231127;
    mtrl_picker_title_text = 2131231128;
    mtrl_view_tag_bottom_padding = 2131231129;
    multiply = 2131231130;
    navigation_header_container = 2131231138;
    negativeBtn = 2131231139;
    negativeLayout = 2131231140;
    none = 2131231146;
    normal = 2131231147;
    notification_background = 2131231149;
    notification_main_column = 2131231150;
    notification_main_column_container = 2131231151;
    off = 2131231152;
    on = 2131231154;
    // outline takes 2131231174, twenty above on at 2131231154. Nothing in the field list fills the
    // numbers between them.
    outline = 2131231174;
    outward = 2131231175;
    packed = 2131231177;
    parallax = 2131231179;
    parent = 2131231180;
    parentPanel = 2131231181;
    parentRelative = 2131231182;
    parent_matrix = 2131231183;
    password_toggle = 2131231184;
    path = 2131231185;
    pathRelative = 2131231186;
    percent = 2131231188;
    permissionIcon = 2131231189;
    permissionText = 2131231190;
    permissionsLayout = 2131231191;
    pin = 2131231196;
    position = 2131231203;
    positiveBtn = 2131231204;
    positiveLayout = 2131231205;
    postLayout = 2131231206;
    progress_circular = 2131231211;
    progress_horizontal = 2131231212;
    radio = 2131231230;
    rectangles = 2131231233;
    refreshBtn = 2131231238;
    reverseSawtooth = 2131231242;
    right = 2131231243;
    rightToLeft = 2131231244;
    right_icon = 2131231245;
    right_side = 2131231246;
    rounded = 2131231257;
    row_index_key = 2131231258;
    save_non_transition_alpha = 2131231261;
    save_overlay_view = 2131231262;
    sawtooth = 2131231263;
    scale = 2131231264;
    screen = 2131231266;
    scrollIndicatorDown = 2131231268;
    scrollIndicatorUp = 2131231269;
    scrollView = 2131231271;
    scrollable = 2131231272;
    search_badge = 2131231273;
    search_bar = 2131231274;
    search_button = 2131231275;
    search_close_btn = 2131231276;
    search_edit_frame = 2131231277;
    search_go_btn = 2131231278;
    search_mag_icon = 2131231279;
    search_plate = 2131231280;
    search_src_text = 2131231281;
    search_voice_btn = 2131231282;
    select_dialog_listview = 2131231284;
    selected = 2131231285;
    selection_type = 2131231287;
    shortcut = 2131231290;
    sin = 2131231294;
    slide = 2131231298;
    snackbar_action = 2131231299;
    snackbar_text = 2131231300;
    spacer = 2131231304;
    spline = 2131231307;
    split_action_bar = 2131231308;
    split_line = 2131231309;
    split_line_vertical = 2131231310;
    split_view = 2131231311;
    split_view_vertical = 2131231312;
    spread = 2131231313;
    spread_inside = 2131231314;
    square = 2131231316;
    src_atop = 2131231317;
    src_in = 2131231318;
    src_over = 2131231319;
    standard = 2131231320;
    start = 2131231321;
    startHorizontal = 2131231322;
    startToEnd = 2131231323;
    startVertical = 2131231324;
    staticLayout = 2131231328;
    staticPostLayout = 2131231329;
    stop = 2131231331;
    stretch = 2131231332;
    submenuarrow = 2131231333;
    submit_area = 2131231334;
    tabMode = 2131231337;
    tag_accessibility_actions = 2131231338;
    tag_accessibility_clickable_spans = 2131231339;
    tag_accessibility_heading = 2131231340;
    tag_accessibility_pane_title = 2131231341;
    // tag_screen_reader_focusable is 2131231345, four above tag_accessibility_pane_title at
    // 2131231341. tag_transition_group then skips one more number to 2131231347.
    tag_screen_reader_focusable = 2131231345;
    tag_transition_group = 2131231347;
    tag_unhandled_key_event_manager = 2131231348;
    tag_unhandled_key_listeners = 2131231349;
    text = 2131231353;
    text2 = 2131231354;
    textLayout = 2131231356;
    textSpacerNoButtons = 2131231357;
    textSpacerNoTitle = 2131231358;
    text_input_end_icon = 2131231362;
    text_input_error_icon = 2131231363;
    text_input_start_icon = 2131231364;
    textinput_counter = 2131231368;
    textinput_error = 2131231369;
    textinput_helper_text = 2131231370;
    textinput_placeholder = 2131231371;
    textinput_prefix_text = 2131231372;
    textinput_suffix_text = 2131231373;
    time = 2131231374;
    title = 2131231376;
    titleDividerNoCustom = 2131231377;
    titleLayout = 2131231378;
    title_template = 2131231381;
    top = 2131231385;
    topPanel = 2131231387;
    touch_outside = 2131231394;
    transition_current_scene = 2131231398;
    transition_layout_save = 2131231400;
    transition_position = 2131231402;
    transition_scene_layoutid_cache = 2131231403;
    transition_transform = 2131231404;
    triangle = 2131231405;
    tvContent = 2131231409;
    tvPrice = 2131231411;
    tvTips = 2131231413;
    tvTitle = 2131231414;
    tvTopTitle = 2131231415;
    tv_1 = 2131231416;
    tv_2 = 2131231417;
    tv_3 = 2131231418;
    tv_4 = 2131231419;
    tv_agree = 2131231420;
    tv_cancel = 2131231422;
    tv_confirm = 2131231423;
    tv_content = 2131231424;
    tv_disagree = 2131231429;
    tv_title = 2131231444;
    unchecked = 2131231450;
    uniform = 2131231451;
    unlabeled = 2131231452;
    up = 2131231453;
    viewBg = 2131231464;
    view_offset_helper = 2131231468;
    view_tree_lifecycle_owner = 2131231471;
    visible = 2131231475;
    withinBounds = 2131231481;
    wrap = 2131231482;
    // The last assignment gives wrap_content 2131231483. Reordering these lines would not change
    // any value, because each field is assigned directly by name.
    wrap_content = 2131231483;
  }
  
  /**
   * The constructor is private and empty, so no instance can be made from outside. The class
   * exists only to hold its static fields.
   */
  private R$id() {}
}
