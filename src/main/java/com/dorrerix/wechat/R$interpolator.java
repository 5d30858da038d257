/*
 * Gives each interpolator resource name a public static int id, assigned by field initializers
 * when the class is first initialized. The private constructor prevents instances.
 */
package com.dorrerix.wechat;

public final class R$interpolator {
  public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131361792;
  
  public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131361793;
  
  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131361794;
  
  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131361795;
  
  public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131361796;
  
  public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131361797;
  
  public static int fast_out_slow_in = 2131361798;
  
  /**
   * The values jump from 2131361798 to 2131361806 here, so no id may be derived from its
   * neighbour.
   */
  public static int mtrl_fast_out_linear_in = 2131361806;
  
  public static int mtrl_fast_out_slow_in = 2131361807;
  
  public static int mtrl_linear = 2131361808;
  
  public static int mtrl_linear_out_slow_in = 2131361809;
  
  private R$interpolator() {}
}
