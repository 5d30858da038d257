/*
 * Holds one public static int per interpolator name, listed in ascending value, in the same
 * static-only, non-final form.
 */
package com.dorrerix.flutter.sdk.flutter_knowrhythm_library;

public final class R$interpolator {
  public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131361792;
  
  public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131361793;
  
  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131361794;
  
  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131361795;
  
  public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131361796;
  
  public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131361797;
  
  public static int fast_out_slow_in = 2131361798;
  
  /**
   * The first seven values run unbroken from 2131361792 to 2131361798. This run continues from
   * 2131361806 to 2131361809.
   */
  public static int mtrl_fast_out_linear_in = 2131361806;
  
  public static int mtrl_fast_out_slow_in = 2131361807;
  
  public static int mtrl_linear = 2131361808;
  
  public static int mtrl_linear_out_slow_in = 2131361809;

  private R$interpolator() {}
}
