/*
 * Holds named int constants, one per string entry, that other code can pass wherever an int string
 * identifier is expected. The class is only a namespace: it has no state beyond its static final
 * fields and cannot be instantiated. Each value is a compile-time constant, so the Java compiler
 * copies it into every class that reads it. A value changed here therefore reaches callers only
 * once they are recompiled as well. Names run in alphabetical order and the values rise with them,
 * with gaps between groups.
 */
package com.lib.common;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated, and its members are reached only as static fields.
 */
public final class R$string {
	/**
	 * The first block, whose names start with abc, has no gaps: each value is exactly one more
	 * than the one before it, from 2131886082 up to 2131886108.
	 */
	public static final int abc_action_bar_home_description = 2131886082;
	public static final int abc_action_bar_up_description = 2131886083;
	public static final int abc_action_menu_overflow_description = 2131886084;
	public static final int abc_action_mode_done = 2131886085;
	public static final int abc_activity_chooser_view_see_all = 2131886086;
	public static final int abc_activitychooserview_choose_application = 2131886087;
	public static final int abc_capital_off = 2131886088;
	public static final int abc_capital_on = 2131886089;
	public static final int abc_menu_alt_shortcut_label = 2131886090;
	public static final int abc_menu_ctrl_shortcut_label = 2131886091;
	public static final int abc_menu_delete_shortcut_label = 2131886092;
	public static final int abc_menu_enter_shortcut_label = 2131886093;
	public static final int abc_menu_function_shortcut_label = 2131886094;
	public static final int abc_menu_meta_shortcut_label = 2131886095;
	public static final int abc_menu_shift_shortcut_label = 2131886096;
	public static final int abc_menu_space_shortcut_label = 2131886097;
	public static final int abc_menu_sym_shortcut_label = 2131886098;
	public static final int abc_prepend_shortcut_label = 2131886099;
	public static final int abc_search_hint = 2131886100;
	public static final int abc_searchview_description_clear = 2131886101;
	public static final int abc_searchview_description_query = 2131886102;
	public static final int abc_searchview_description_search = 2131886103;
	public static final int abc_searchview_description_submit = 2131886104;
	public static final int abc_searchview_description_voice = 2131886105;
	public static final int abc_shareactionprovider_share_with = 2131886106;
	public static final int abc_shareactionprovider_share_with_application = 2131886107;
	public static final int abc_toolbar_collapse_description = 2131886108;
	/**
	 * A gap opens here, because 2131886108 is followed by 2131886120. The distance between two
	 * names is therefore not fixed, and one identifier cannot be computed from another by adding
	 * an offset.
	 */
	public static final int adhoc_camera_no_permission_tip = 2131886120;
	public static final int adhoc_camera_permission_tip_message = 2131886121;
	public static final int adhoc_client_id_empty_tips = 2131886122;
	public static final int adhoc_commmon_failed = 2131886123;
	public static final int adhoc_common_success = 2131886124;
	public static final int adhoc_dialog_loading = 2131886125;
	public static final int adhoc_enter_experiment_tip = 2131886126;
	public static final int adhoc_exit_experiment_failed = 2131886127;
	public static final int adhoc_exit_experiment_success = 2131886128;
	public static final int adhoc_failed_unknown = 2131886129;
	public static final int adhoc_get_flag_tip_message = 2131886130;
	public static final int adhoc_join_experiment_failed = 2131886131;
	public static final int adhoc_joined_experiment = 2131886132;
	public static final int adhoc_no_experiments = 2131886133;
	public static final int adhoc_scan_result_empty = 2131886134;
	public static final int adhoc_tester_editor_in = 2131886135;
	public static final int adhoc_tester_editor_out = 2131886136;
	public static final int adhoc_tester_exit_experiment = 2131886137;
	public static final int adhoc_tester_scanner = 2131886138;
	public static final int adhoc_tester_scanner_default = 2131886139;
	public static final int adhoc_tester_tips_1 = 2131886140;
	public static final int adhoc_tester_tips_2 = 2131886141;
	public static final int adhoc_tester_tips_3 = 2131886142;
	public static final int adhoc_warning = 2131886143;
	/**
	 * Every value in the class is distinct, so no two names share a number, and any value maps
	 * back to exactly one field.
	 */
	public static final int app_name = 2131886150;
	public static final int appbar_scrolling_view_behavior = 2131886151;
	public static final int bottom_sheet_behavior = 2131886199;
	public static final int btn_close_flashlight_text = 2131886200;
	public static final int btn_open_flashlight_text = 2131886205;
	public static final int btn_scan_local_pic = 2131886206;
	public static final int character_counter_content_description = 2131886215;
	public static final int character_counter_pattern = 2131886217;
	public static final int define_roundedimageview = 2131886253;
	public static final int fab_transformation_scrim_behavior = 2131886317;
	public static final int fab_transformation_sheet_behavior = 2131886318;
	public static final int hide_bottom_view_on_scroll_behavior = 2131886327;
	/**
	 * These nine library_roundedimageview entries form another contiguous run, from 2131886390 to
	 * 2131886398.
	 */
	public static final int library_roundedimageview_author = 2131886390;
	public static final int library_roundedimageview_authorWebsite = 2131886391;
	public static final int library_roundedimageview_isOpenSource = 2131886392;
	public static final int library_roundedimageview_libraryDescription = 2131886393;
	public static final int library_roundedimageview_libraryName = 2131886394;
	public static final int library_roundedimageview_libraryVersion = 2131886395;
	public static final int library_roundedimageview_libraryWebsite = 2131886396;
	public static final int library_roundedimageview_licenseId = 2131886397;
	public static final int library_roundedimageview_repositoryLink = 2131886398;
	public static final int msg_default_status = 2131886470;
	public static final int mtrl_chip_close_icon_content_description = 2131886472;
	public static final int not_installed_whatsapp = 2131886510;
	public static final int password_toggle_content_description = 2131886514;
	/**
	 * These four path_password entries are contiguous as well, from 2131886515 to 2131886518, and
	 * they sit right after password_toggle_content_description at 2131886514.
	 */
	public static final int path_password_eye = 2131886515;
	public static final int path_password_eye_mask_strike_through = 2131886516;
	public static final int path_password_eye_mask_visible = 2131886517;
	public static final int path_password_strike_through = 2131886518;
	public static final int scan_fail = 2131886539;
	public static final int search_menu_title = 2131886547;
	public static final int share_to = 2131886554;
	/**
	 * This is the last and largest value in the class. Because the values ascend with the
	 * alphabetical names, a new name that sorts after this one would take a larger number.
	 */
	public static final int status_bar_notification_info_overflow = 2131886564;

	/**
	 * This constructor is private and empty, so nothing outside the class can create an instance.
	 * The class holds only static constants, so an instance would carry no data.
	 */
	private R$string() {
	}
}
