/*
 * Holds one public static int per integer resource name, in the same non-final, static-only form
 * as the drawable table, and lists them in ascending value.
 */
package com.dorrerix.flutter.sdk.flutter_knowrhythm_library;

public final class R$integer {
  /**
   * The first nine fields take the unbroken values 2131296256 to 2131296264, and the next nine
   * take 2131296301 to 2131296309.
   */
  public static int abc_config_activityDefaultDur = 2131296256;
  
  public static int abc_config_activityShortDur = 2131296257;
  
  public static int app_bar_elevation_anim_duration = 2131296258;
  
  public static int bottom_sheet_slide_duration = 2131296259;
  
  public static int cancel_button_image_alpha = 2131296260;
  
  public static int config_tooltipAnimTime = 2131296261;
  
  public static int design_snackbar_text_max_lines = 2131296262;
  
  public static int design_tab_indicator_anim_duration_ms = 2131296263;
  
  public static int hide_password_duration = 2131296264;
  
  public static int mtrl_badge_max_character_count = 2131296301;
  
  public static int mtrl_btn_anim_delay_ms = 2131296302;
  
  public static int mtrl_btn_anim_duration_ms = 2131296303;
  
  public static int mtrl_calendar_header_orientation = 2131296304;
  
  public static int mtrl_calendar_selection_text_lines = 2131296305;
  
  public static int mtrl_calendar_year_selector_span = 2131296306;
  
  public static int mtrl_card_anim_delay_ms = 2131296307;
  
  public static int mtrl_card_anim_duration_ms = 2131296308;
  
  public static int mtrl_chip_anim_duration = 2131296309;
  
  /**
   * After this value (2131296318), the remaining values are 2131296322, 2131296323 and 2131296324,
   * so they do not follow on by one.
   */
  public static int mtrl_tab_indicator_anim_duration_ms = 2131296318;
  
  public static int show_password_duration = 2131296322;
  
  public static int status_bar_notification_info_maxnum = 2131296323;
  
  public static int ucrop_progress_loading_anim_time = 2131296324;

  private R$integer() {}
}
