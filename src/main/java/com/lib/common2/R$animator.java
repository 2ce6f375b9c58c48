/*
 * Maps animator resource names to integer identifiers, so other code can refer to each animator by
 * a constant name rather than a raw number.
 */
package com.lib.common2;

public final class R$animator {
  /**
   * Each field is a compile-time constant, so code using it has the number copied in when
   * compiled, and changing a value needs those callers rebuilt.
   */
  public static final int design_appbar_state_list_animator = 0x7f020000;
  public static final int design_fab_hide_motion_spec = 0x7f020001;
  public static final int design_fab_show_motion_spec = 0x7f020002;
  public static final int mtrl_btn_state_list_anim = 0x7f020004;
  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020005;
  public static final int mtrl_card_state_list_anim = 0x7f020006;
  public static final int mtrl_chip_state_list_anim = 0x7f020007;
  public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f020008;
  public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020009;
  public static final int mtrl_extended_fab_show_motion_spec = 0x7f02000a;
  public static final int mtrl_extended_fab_state_list_animator = 0x7f02000b;
  public static final int mtrl_fab_hide_motion_spec = 0x7f02000c;
  public static final int mtrl_fab_show_motion_spec = 0x7f02000d;
  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02000e;
  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02000f;

  /**
   * The private constructor stops instantiation; the class only groups these constants.
   */
  private R$animator() {}
}
