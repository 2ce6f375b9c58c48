/*
 * Holds integer IDs for drawable resources as compile-time constants that other code passes to
 * Android resource lookups in place of file names. The class keeps no state and runs no logic.
 * Every value shares the upper 16 bits 0x7f08, and the lower 16 bits pick the entry. Names ascend
 * alphabetically, and their values ascend in the same order. Because each field is a static final
 * int with a constant initializer, javac copies the number into every class that reads it, so
 * changing a value here has no effect on already compiled callers until they are rebuilt.
 */
package com.lib.caincamera;

/** Drawable resources */
public final class R$drawable {
		/**
		 * Android packs a resource ID as package byte, type byte, then a 16-bit entry index, so
		 * 0x7f080007 splits into 0x7f, 0x08 and entry 7. In decimal that is 2130706432 + 524288 +
		 * 7 = 2131230727, which is the form logs and resource error messages usually print.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
		/**
		 * The abc_ entries take consecutive values from 0x7f080007 up to 0x7f08005c, 86 values
		 * with no gap, so within this run each field is one higher than the field above it.
		 */
		public static final int abc_action_bar_item_background_material = 0x7f080008;
		public static final int abc_btn_borderless_material = 0x7f080009;
		public static final int abc_btn_check_material = 0x7f08000a;
		public static final int abc_btn_check_material_anim = 0x7f08000b;
		public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
		public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
		public static final int abc_btn_colored_material = 0x7f08000e;
		public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
		public static final int abc_btn_radio_material = 0x7f080010;
		public static final int abc_btn_radio_material_anim = 0x7f080011;
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
		public static final int abc_cab_background_internal_bg = 0x7f080016;
		public static final int abc_cab_background_top_material = 0x7f080017;
		public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
		public static final int abc_control_background_material = 0x7f080019;
		public static final int abc_dialog_material_background = 0x7f08001a;
		public static final int abc_edit_text_material = 0x7f08001b;
		public static final int abc_ic_ab_back_material = 0x7f08001c;
		public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
		public static final int abc_ic_clear_material = 0x7f08001e;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
		public static final int abc_ic_go_search_api_material = 0x7f080020;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
		public static final int abc_ic_menu_overflow_material = 0x7f080023;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
		public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
		public static final int abc_ic_search_api_material = 0x7f080027;
		public static final int abc_ic_star_black_16dp = 0x7f080028;
		public static final int abc_ic_star_black_36dp = 0x7f080029;
		public static final int abc_ic_star_black_48dp = 0x7f08002a;
		public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
		public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
		public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
		public static final int abc_ic_voice_search_api_material = 0x7f08002e;
		public static final int abc_item_background_holo_dark = 0x7f08002f;
		public static final int abc_item_background_holo_light = 0x7f080030;
		public static final int abc_list_divider_material = 0x7f080031;
		public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
		public static final int abc_list_focused_holo = 0x7f080033;
		public static final int abc_list_longpressed_holo = 0x7f080034;
		public static final int abc_list_pressed_holo_dark = 0x7f080035;
		public static final int abc_list_pressed_holo_light = 0x7f080036;
		public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
		public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
		public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
		public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
		public static final int abc_list_selector_holo_dark = 0x7f08003b;
		public static final int abc_list_selector_holo_light = 0x7f08003c;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
		public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
		public static final int abc_ratingbar_indicator_material = 0x7f08003f;
		public static final int abc_ratingbar_material = 0x7f080040;
		public static final int abc_ratingbar_small_material = 0x7f080041;
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
		public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
		public static final int abc_seekbar_thumb_material = 0x7f080047;
		public static final int abc_seekbar_tick_mark_material = 0x7f080048;
		public static final int abc_seekbar_track_material = 0x7f080049;
		public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
		public static final int abc_spinner_textfield_background_material = 0x7f08004b;
		public static final int abc_switch_thumb_material = 0x7f08004c;
		public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
		public static final int abc_tab_indicator_material = 0x7f08004e;
		public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
		public static final int abc_text_cursor_material = 0x7f080050;
		public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
		public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
		public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
		public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
		public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
		public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
		public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
		public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
		public static final int abc_textfield_search_material = 0x7f08005b;
		/**
		 * Ends the gap-free run: the next field jumps from 0x5c to 0x89, 45 higher, so no code may
		 * derive one ID by adding an offset to another.
		 */
		public static final int abc_vector_test = 0x7f08005c;
		public static final int avd_hide_password = 0x7f080089;
		public static final int avd_show_password = 0x7f08008a;
		/**
		 * The bg_ entries are not consecutive either: bg_dialog_cancel is 0x96 but bg_dialog_ok is
		 * 0x98, so even fields with a shared prefix cannot be walked by incrementing.
		 */
		public static final int bg_bottom_fragment = 0x7f08008d;
		public static final int bg_btn_media = 0x7f08008e;
		public static final int bg_dialog = 0x7f080095;
		public static final int bg_dialog_cancel = 0x7f080096;
		public static final int bg_dialog_ok = 0x7f080098;
		public static final int bg_effect_type = 0x7f08009a;
		public static final int bg_music_fragment = 0x7f0800a5;
		public static final int bg_picker_fragment = 0x7f0800a8;
		public static final int bg_record_speed = 0x7f0800a9;
		public static final int bg_record_speed_select = 0x7f0800aa;
		public static final int bg_tab_indicator = 0x7f0800ad;
		/**
		 * The checkbox and radio entries come in on/off pairs with two transition entries beside
		 * them, yet their values still skip 0xb4 between the checkbox group and the radio group.
		 */
		public static final int btn_checkbox_checked_mtrl = 0x7f0800b0;
		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b1;
		public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b2;
		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b3;
		public static final int btn_radio_off_mtrl = 0x7f0800b5;
		public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b6;
		public static final int btn_radio_on_mtrl = 0x7f0800b7;
		public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800b8;
		public static final int design_bottom_navigation_item_background = 0x7f0800c5;
		public static final int design_fab_background = 0x7f0800c6;
		public static final int design_ic_visibility = 0x7f0800c7;
		public static final int design_ic_visibility_off = 0x7f0800c8;
		public static final int design_password_eye = 0x7f0800c9;
		public static final int design_snackbar_background = 0x7f0800ca;
		/**
		 * The ic_camera_ group runs from 0x137 to 0x15b without a gap, 37 values, and starts 109
		 * above design_snackbar_background at 0xca.
		 */
		public static final int ic_camera_blur_normal = 0x7f080137;
		public static final int ic_camera_blur_selected = 0x7f080138;
		public static final int ic_camera_compare_normal = 0x7f080139;
		public static final int ic_camera_compare_pressed = 0x7f08013a;
		public static final int ic_camera_effect_dark = 0x7f08013b;
		public static final int ic_camera_effect_light = 0x7f08013c;
		public static final int ic_camera_effect_selected = 0x7f08013d;
		public static final int ic_camera_flash_off = 0x7f08013e;
		public static final int ic_camera_flash_on = 0x7f08013f;
		public static final int ic_camera_gallery_dark = 0x7f080140;
		public static final int ic_camera_gallery_foreground_dark = 0x7f080141;
		public static final int ic_camera_gallery_foreground_light = 0x7f080142;
		public static final int ic_camera_gallery_holder_dark = 0x7f080143;
		public static final int ic_camera_gallery_holder_light = 0x7f080144;
		public static final int ic_camera_gallery_light = 0x7f080145;
		public static final int ic_camera_music = 0x7f080146;
		public static final int ic_camera_preview_close = 0x7f080147;
		/**
		 * Each ratio name has a dark and a light variant on adjacent values, with dark always one
		 * lower, as in 0x148 and 0x149; that holds only while the names keep sorting dark before
		 * light.
		 */
		public static final int ic_camera_ratio_11_dark = 0x7f080148;
		public static final int ic_camera_ratio_11_light = 0x7f080149;
		public static final int ic_camera_ratio_34_dark = 0x7f08014a;
		public static final int ic_camera_ratio_34_light = 0x7f08014b;
		public static final int ic_camera_ratio_916_dark = 0x7f08014c;
		public static final int ic_camera_ratio_916_light = 0x7f08014d;
		public static final int ic_camera_ratio_full_dark = 0x7f08014e;
		public static final int ic_camera_ratio_full_light = 0x7f08014f;
		public static final int ic_camera_record_delete = 0x7f080150;
		public static final int ic_camera_record_done = 0x7f080151;
		public static final int ic_camera_setting = 0x7f080152;
		public static final int ic_camera_setting_more_dark = 0x7f080153;
		public static final int ic_camera_setting_more_light = 0x7f080154;
		public static final int ic_camera_sticker_dark = 0x7f080155;
		public static final int ic_camera_sticker_light = 0x7f080156;
		public static final int ic_camera_switch_camera_dark = 0x7f080157;
		public static final int ic_camera_switch_camera_light = 0x7f080158;
		public static final int ic_camera_thumbnail_placeholder = 0x7f080159;
		public static final int ic_camera_vignette_normal = 0x7f08015a;
		public static final int ic_camera_vignette_selected = 0x7f08015b;
		public static final int ic_close = 0x7f080165;
		/**
		 * The ic_media_ entries run from 0x178 to 0x17f, and the ic_mtrl_ entries continue
		 * straight on from 0x180, so two prefixes can share one unbroken run.
		 */
		public static final int ic_media_album_indicator = 0x7f080178;
		public static final int ic_media_picker_camera = 0x7f080179;
		public static final int ic_media_picker_close = 0x7f08017a;
		public static final int ic_media_picker_error = 0x7f08017b;
		public static final int ic_media_picker_indicator = 0x7f08017c;
		public static final int ic_media_picker_preview = 0x7f08017d;
		public static final int ic_media_picker_selected = 0x7f08017e;
		public static final int ic_media_picker_unselected = 0x7f08017f;
		public static final int ic_mtrl_checked_circle = 0x7f080180;
		public static final int ic_mtrl_chip_checked_black = 0x7f080181;
		public static final int ic_mtrl_chip_checked_circle = 0x7f080182;
		public static final int ic_mtrl_chip_close_circle = 0x7f080183;
		public static final int ic_preview_none = 0x7f080184;
		public static final int ic_settings_arrow_right = 0x7f080195;
		/**
		 * The three icon_media_checkbox values 0x1a7 to 0x1a9 sort after every ic_ name, because
		 * an underscore has a lower character code than the letter o.
		 */
		public static final int icon_media_checkbox = 0x7f0801a7;
		public static final int icon_media_checkbox_select = 0x7f0801a8;
		public static final int icon_media_checkbox_unselect = 0x7f0801a9;
		/**
		 * Jumps from 0x1a9 to 0x2c2, 281 higher, at the start of the material_ entries.
		 */
		public static final int material_ic_calendar_black_24dp = 0x7f0802c2;
		public static final int material_ic_clear_black_24dp = 0x7f0802c3;
		public static final int material_ic_edit_black_24dp = 0x7f0802c4;
		public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802c5;
		public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802c6;
		public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802c7;
		public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802c8;
		public static final int mtrl_dialog_background = 0x7f0802c9;
		public static final int mtrl_dropdown_arrow = 0x7f0802ca;
		public static final int mtrl_ic_arrow_drop_down = 0x7f0802cb;
		public static final int mtrl_ic_arrow_drop_up = 0x7f0802cc;
		public static final int mtrl_ic_cancel = 0x7f0802cd;
		public static final int mtrl_ic_error = 0x7f0802ce;
		public static final int mtrl_popupmenu_background = 0x7f0802cf;
		public static final int mtrl_popupmenu_background_dark = 0x7f0802d0;
		public static final int mtrl_tabs_default_indicator = 0x7f0802d1;
		public static final int navigation_empty_icon = 0x7f0802d2;
		/**
		 * The notification_ entries fill 0x2d3 to 0x2dd in name order, so
		 * notification_bg_low_normal lands between notification_bg_low and
		 * notification_bg_low_pressed.
		 */
		public static final int notification_action_background = 0x7f0802d3;
		public static final int notification_bg = 0x7f0802d4;
		public static final int notification_bg_low = 0x7f0802d5;
		public static final int notification_bg_low_normal = 0x7f0802d6;
		public static final int notification_bg_low_pressed = 0x7f0802d7;
		public static final int notification_bg_normal = 0x7f0802d8;
		public static final int notification_bg_normal_pressed = 0x7f0802d9;
		public static final int notification_icon_background = 0x7f0802da;
		public static final int notification_template_icon_bg = 0x7f0802db;
		public static final int notification_template_icon_low_bg = 0x7f0802dc;
		public static final int notification_tile_bg = 0x7f0802dd;
		public static final int notify_panel_notification_icon_bg = 0x7f0802de;
		public static final int test_custom_background = 0x7f0802e4;
		/**
		 * Jumps from test_custom_background at 0x2e4 to 0x3a9, 197 higher.
		 */
		public static final int tooltip_frame_dark = 0x7f0803a9;
		public static final int tooltip_frame_light = 0x7f0803aa;
		/**
		 * Holds the highest value in the class, 0x7f080439, which is 143 above
		 * tooltip_frame_light. Every ID here lies between 0x7f080007 and this value.
		 */
		public static final int video_focus = 0x7f080439;
		/**
		 * The private constructor and the final class together mean the class is used only through
		 * its static fields: it can be neither instantiated nor subclassed.
		 */
		private R$drawable() {}
}
