package com.google.android.material;

public final class R {
    /**
     * Drawable resource ids held as plain ints. Each is passed to calls such as Resources.getDrawable
     * or ContextCompat.getDrawable, which look it up in the app's resource table. If a value here does
     * not match that table, the call returns a different drawable or throws
     * Resources.NotFoundException.
     */
    public static final class drawable {
        /**
         * These fields are static but not final, so they are not compile-time constants. They cannot
         * be used as switch case labels, so compare them with if/else instead. Their values are also
         * read when the class is used rather than being copied into callers at compile time.
         */
        public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;
        public static int abc_action_bar_item_background_material = 0x7f08002d;
        public static int abc_btn_borderless_material = 0x7f08002e;
        public static int abc_btn_check_material = 0x7f08002f;
        public static int abc_btn_check_material_anim = 0x7f080030;
        public static int abc_btn_check_to_on_mtrl_000 = 0x7f080031;
        public static int abc_btn_check_to_on_mtrl_015 = 0x7f080032;
        public static int abc_btn_colored_material = 0x7f080033;
        public static int abc_btn_default_mtrl_shape = 0x7f080034;
        public static int abc_btn_radio_material = 0x7f080035;
        public static int abc_btn_radio_material_anim = 0x7f080036;
        public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;
        public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;
        public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;
        public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;
        public static int abc_cab_background_internal_bg = 0x7f08003b;
        public static int abc_cab_background_top_material = 0x7f08003c;
        public static int abc_cab_background_top_mtrl_alpha = 0x7f08003d;
        public static int abc_control_background_material = 0x7f08003e;
        public static int abc_dialog_material_background = 0x7f08003f;
        public static int abc_edit_text_material = 0x7f080040;
        public static int abc_ic_ab_back_material = 0x7f080041;
        public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;
        public static int abc_ic_clear_material = 0x7f080043;
        public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;
        public static int abc_ic_go_search_api_material = 0x7f080045;
        public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;
        public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;
        public static int abc_ic_menu_overflow_material = 0x7f080048;
        public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;
        public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;
        public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;
        public static int abc_ic_search_api_material = 0x7f08004c;
        public static int abc_ic_voice_search_api_material = 0x7f08004d;
        public static int abc_item_background_holo_dark = 0x7f08004e;
        public static int abc_item_background_holo_light = 0x7f08004f;
        public static int abc_list_divider_material = 0x7f080050;
        public static int abc_list_divider_mtrl_alpha = 0x7f080051;
        public static int abc_list_focused_holo = 0x7f080052;
        public static int abc_list_longpressed_holo = 0x7f080053;
        public static int abc_list_pressed_holo_dark = 0x7f080054;
        public static int abc_list_pressed_holo_light = 0x7f080055;
        public static int abc_list_selector_background_transition_holo_dark = 0x7f080056;
        public static int abc_list_selector_background_transition_holo_light = 0x7f080057;
        public static int abc_list_selector_disabled_holo_dark = 0x7f080058;
        public static int abc_list_selector_disabled_holo_light = 0x7f080059;
        public static int abc_list_selector_holo_dark = 0x7f08005a;
        public static int abc_list_selector_holo_light = 0x7f08005b;
        public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;
        public static int abc_popup_background_mtrl_mult = 0x7f08005d;
        public static int abc_ratingbar_indicator_material = 0x7f08005e;
        public static int abc_ratingbar_material = 0x7f08005f;
        public static int abc_ratingbar_small_material = 0x7f080060;
        public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;
        public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;
        public static int abc_scrubber_primary_mtrl_alpha = 0x7f080064;
        public static int abc_scrubber_track_mtrl_alpha = 0x7f080065;
        public static int abc_seekbar_thumb_material = 0x7f080066;
        public static int abc_seekbar_tick_mark_material = 0x7f080067;
        public static int abc_seekbar_track_material = 0x7f080068;
        public static int abc_spinner_mtrl_am_alpha = 0x7f080069;
        public static int abc_spinner_textfield_background_material = 0x7f08006a;
        public static int abc_star_black_48dp = 0x7f08006b;
        public static int abc_star_half_black_48dp = 0x7f08006c;
        public static int abc_switch_thumb_material = 0x7f08006d;
        public static int abc_switch_track_mtrl_alpha = 0x7f08006e;
        public static int abc_tab_indicator_material = 0x7f08006f;
        public static int abc_tab_indicator_mtrl_alpha = 0x7f080070;
        public static int abc_text_cursor_material = 0x7f080071;
        public static int abc_text_select_handle_left_mtrl = 0x7f080072;
        public static int abc_text_select_handle_middle_mtrl = 0x7f080073;
        public static int abc_text_select_handle_right_mtrl = 0x7f080074;
        public static int abc_textfield_activated_mtrl_alpha = 0x7f080075;
        public static int abc_textfield_default_mtrl_alpha = 0x7f080076;
        public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;
        public static int abc_textfield_search_default_mtrl_alpha = 0x7f080078;
        public static int abc_textfield_search_material = 0x7f080079;
        public static int abc_vector_test = 0x7f08007a;
        /**
         * The ids are not contiguous: 0x7f08007a is followed by 0x7f0800ff. Never compute one
         * drawable's id by adding an offset to another's. Always refer to each field by name.
         */
        public static int avd_hide_password = 0x7f0800ff;
        public static int avd_show_password = 0x7f080100;
        public static int btn_checkbox_checked_mtrl = 0x7f080187;
        public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080188;
        public static int btn_checkbox_unchecked_mtrl = 0x7f080189;
        public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08018a;
        public static int btn_radio_off_mtrl = 0x7f08018b;
        public static int btn_radio_off_to_on_mtrl_animation = 0x7f08018c;
        public static int btn_radio_on_mtrl = 0x7f08018d;
        public static int btn_radio_on_to_off_mtrl_animation = 0x7f08018e;
        public static int design_fab_background = 0x7f0801c9;
        public static int design_ic_visibility = 0x7f0801ca;
        public static int design_ic_visibility_off = 0x7f0801cb;
        public static int design_password_eye = 0x7f0801cc;
        public static int design_snackbar_background = 0x7f0801cd;
        /**
         * 0x7f080258 is followed here by 0x7f08025a, with 0x7f080259 skipped. Code that loops over a
         * range of ids would reach an entry that has no field in this class.
         */
        public static int ic_clock_black_24dp = 0x7f080258;
        public static int ic_keyboard_black_24dp = 0x7f08025a;
        /**
         * Ids rise in the same order as the field names sort, not by any grouping of related
         * drawables. Two drawables that are used together may therefore be far apart in value.
         */
        public static int ic_m3_chip_check = 0x7f08025b;
        public static int ic_m3_chip_checked_circle = 0x7f08025c;
        public static int ic_m3_chip_close = 0x7f08025d;
        public static int ic_mtrl_checked_circle = 0x7f08025f;
        public static int ic_mtrl_chip_checked_black = 0x7f080260;
        public static int ic_mtrl_chip_checked_circle = 0x7f080261;
        public static int ic_mtrl_chip_close_circle = 0x7f080262;
        public static int m3_appbar_background = 0x7f080278;
        public static int m3_popupmenu_background_overlay = 0x7f080279;
        public static int m3_radiobutton_ripple = 0x7f08027a;
        public static int m3_selection_control_ripple = 0x7f08027b;
        public static int m3_tabs_background = 0x7f08027c;
        public static int m3_tabs_line_indicator = 0x7f08027d;
        public static int m3_tabs_rounded_line_indicator = 0x7f08027e;
        public static int m3_tabs_transparent_background = 0x7f08027f;
        public static int material_cursor_drawable = 0x7f080280;
        public static int material_ic_calendar_black_24dp = 0x7f080281;
        public static int material_ic_clear_black_24dp = 0x7f080282;
        public static int material_ic_edit_black_24dp = 0x7f080283;
        public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080284;
        public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080285;
        public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080286;
        public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080287;
        public static int material_ic_menu_arrow_down_black_24dp = 0x7f080288;
        public static int material_ic_menu_arrow_up_black_24dp = 0x7f080289;
        public static int mtrl_bottomsheet_drag_handle = 0x7f080399;
        public static int mtrl_checkbox_button = 0x7f08039a;
        public static int mtrl_checkbox_button_checked_unchecked = 0x7f08039b;
        public static int mtrl_checkbox_button_icon = 0x7f08039c;
        public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08039d;
        public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08039e;
        public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08039f;
        public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803a0;
        public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803a1;
        public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803a2;
        public static int mtrl_checkbox_button_unchecked_checked = 0x7f0803a3;
        public static int mtrl_dialog_background = 0x7f0803a4;
        public static int mtrl_dropdown_arrow = 0x7f0803a5;
        public static int mtrl_ic_arrow_drop_down = 0x7f0803a6;
        public static int mtrl_ic_arrow_drop_up = 0x7f0803a7;
        public static int mtrl_ic_cancel = 0x7f0803a8;
        public static int mtrl_ic_check_mark = 0x7f0803a9;
        public static int mtrl_ic_checkbox_checked = 0x7f0803aa;
        public static int mtrl_ic_checkbox_unchecked = 0x7f0803ab;
        public static int mtrl_ic_error = 0x7f0803ac;
        public static int mtrl_ic_indeterminate = 0x7f0803ad;
        public static int mtrl_navigation_bar_item_background = 0x7f0803ae;
        public static int mtrl_popupmenu_background = 0x7f0803af;
        public static int mtrl_popupmenu_background_overlay = 0x7f0803b0;
        public static int mtrl_switch_thumb = 0x7f0803b1;
        public static int mtrl_switch_thumb_checked = 0x7f0803b2;
        public static int mtrl_switch_thumb_checked_pressed = 0x7f0803b3;
        public static int mtrl_switch_thumb_checked_unchecked = 0x7f0803b4;
        public static int mtrl_switch_thumb_pressed = 0x7f0803b5;
        public static int mtrl_switch_thumb_pressed_checked = 0x7f0803b6;
        public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0803b7;
        public static int mtrl_switch_thumb_unchecked = 0x7f0803b8;
        public static int mtrl_switch_thumb_unchecked_checked = 0x7f0803b9;
        public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0803ba;
        public static int mtrl_switch_track = 0x7f0803bb;
        public static int mtrl_switch_track_decoration = 0x7f0803bc;
        public static int mtrl_tabs_default_indicator = 0x7f0803bd;
        public static int navigation_empty_icon = 0x7f0803bf;
        public static int notification_action_background = 0x7f0803c0;
        public static int notification_bg = 0x7f0803c1;
        public static int notification_bg_low = 0x7f0803c2;
        public static int notification_bg_low_normal = 0x7f0803c3;
        public static int notification_bg_low_pressed = 0x7f0803c4;
        public static int notification_bg_normal = 0x7f0803c5;
        public static int notification_bg_normal_pressed = 0x7f0803c6;
        public static int notification_icon_background = 0x7f0803c7;
        public static int notification_template_icon_bg = 0x7f0803c8;
        public static int notification_template_icon_low_bg = 0x7f0803c9;
        public static int notification_tile_bg = 0x7f0803ca;
        public static int notify_panel_notification_icon_bg = 0x7f0803cb;
        /**
         * Every value in this class is nonzero. Code that uses 0 to mean "no drawable" therefore never
         * collides with any of these ids.
         */
        public static int test_level_drawable = 0x7f0803fb;
        public static int tooltip_frame_dark = 0x7f0803fd;
        public static int tooltip_frame_light = 0x7f0803fe;
    }
}
