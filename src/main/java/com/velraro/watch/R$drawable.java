/*
 * Gives each named drawable an int ID in Android's resource ID layout, which packs a package byte,
 * a type byte and a 16-bit entry number into one value. Every field shares the top bytes 0x7F08,
 * and only the low 16 bits differ from one field to the next. The names appear in character-code
 * order, and the entries rise by one per field in that order. So the n-th field, counting from
 * one, holds 0x7F080006 plus n. Nothing is computed or changed at run time: the class only
 * declares constants for other code to read.
 */
package com.velraro.watch;

/**
 * Final, with no methods and only public static final int fields set from literals, so under Java
 * rules every field is a compile-time constant. javac copies such a number into each class that
 * reads it instead of loading it from here at run time. A changed value therefore reaches a caller
 * only after that caller is recompiled too. No field changes after class initialisation, and there
 * is no instance state, so reads from any thread need no locking.
 */
public final class R$drawable {
  /**
   * In the resource ID layout the top byte (0x7F) is the package, the next byte (0x08) is the
   * resource type, and the low 16 bits are the entry. So 0x7F080007 splits into 0x7F, 0x08 and
   * entry 0x0007 = 7. This is the lowest entry in the class and position one in the list, which
   * fits the rule used throughout: entry equals position plus 6, here 1 + 6 = 7.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080007;
  
  /**
   * Second field, so position 2 gives entry 2 + 6 = 8, written 0x0008. Every later field adds
   * exactly one. To check a value by eye, count fields from the top and add 6, or take the entry
   * and subtract 6 to get the position. Because the entries never repeat, any two fields hold
   * different ints, so they can all serve together as case labels in one Java switch without a
   * duplicate-label error.
   */
  public static final int abc_action_bar_item_background_material = 0x7F080008;
  
  public static final int abc_btn_borderless_material = 0x7F080009;
  
  public static final int abc_btn_check_material = 0x7F08000A;
  
  public static final int abc_btn_check_material_anim = 0x7F08000B;
  
  /**
   * The _000 and _015 suffixes are compared as text, one character at a time, not as numbers. At
   * the first difference '0' (code 48) precedes '1' (code 49), so _000 holds entry 0x0C = 12 and
   * _015 holds 0x0D = 13, at positions 6 and 7.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000C;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000D;
  
  public static final int abc_btn_colored_material = 0x7F08000E;
  
  public static final int abc_btn_default_mtrl_shape = 0x7F08000F;
  
  public static final int abc_btn_radio_material = 0x7F080010;
  
  public static final int abc_btn_radio_material_anim = 0x7F080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080013;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080015;
  
  public static final int abc_cab_background_internal_bg = 0x7F080016;
  
  public static final int abc_cab_background_top_material = 0x7F080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7F080018;
  
  public static final int abc_control_background_material = 0x7F080019;
  
  public static final int abc_dialog_material_background = 0x7F08001A;
  
  public static final int abc_edit_text_material = 0x7F08001B;
  
  public static final int abc_ic_ab_back_material = 0x7F08001C;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001D;
  
  public static final int abc_ic_clear_material = 0x7F08001E;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001F;
  
  public static final int abc_ic_go_search_api_material = 0x7F080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7F080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080026;
  
  public static final int abc_ic_search_api_material = 0x7F080027;
  
  public static final int abc_ic_voice_search_api_material = 0x7F080028;
  
  public static final int abc_item_background_holo_dark = 0x7F080029;
  
  public static final int abc_item_background_holo_light = 0x7F08002A;
  
  public static final int abc_list_divider_material = 0x7F08002B;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7F08002C;
  
  public static final int abc_list_focused_holo = 0x7F08002D;
  
  public static final int abc_list_longpressed_holo = 0x7F08002E;
  
  public static final int abc_list_pressed_holo_dark = 0x7F08002F;
  
  public static final int abc_list_pressed_holo_light = 0x7F080030;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7F080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7F080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7F080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7F080034;
  
  public static final int abc_list_selector_holo_dark = 0x7F080035;
  
  public static final int abc_list_selector_holo_light = 0x7F080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7F080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7F080039;
  
  public static final int abc_ratingbar_material = 0x7F08003A;
  
  public static final int abc_ratingbar_small_material = 0x7F08003B;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08003C;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08003D;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08003E;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08003F;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7F080040;
  
  public static final int abc_seekbar_thumb_material = 0x7F080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7F080042;
  
  public static final int abc_seekbar_track_material = 0x7F080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7F080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7F080045;
  
  public static final int abc_star_black_48dp = 0x7F080046;
  
  public static final int abc_star_half_black_48dp = 0x7F080047;
  
  public static final int abc_switch_thumb_material = 0x7F080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7F080049;
  
  public static final int abc_tab_indicator_material = 0x7F08004A;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004B;
  
  public static final int abc_text_cursor_material = 0x7F08004C;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7F08004D;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7F08004E;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7F08004F;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7F080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7F080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080053;
  
  public static final int abc_textfield_search_material = 0x7F080054;
  
  public static final int abc_vector_test = 0x7F080055;
  
  /**
   * The ordering here crosses from one name prefix to the next. Comparing abc_vector_test with
   * actual_step_month_no_pass, the 'a' matches, and then 'b' (98) precedes 'c' (99), so every abc_
   * name sorts first. abc_vector_test sits at position 79 with entry 0x55 = 85, and this field at
   * position 80 with 0x56 = 86.
   */
  public static final int actual_step_month_no_pass = 0x7F080056;
  
  public static final int actual_step_month_pass = 0x7F080057;
  
  public static final int add_card = 0x7F080058;
  
  public static final int addcontact = 0x7F080059;
  
  public static final int alarm = 0x7F08005A;
  
  public static final int alarm_add = 0x7F08005B;
  
  public static final int alarmempty = 0x7F08005C;
  
  public static final int arrow_left_enable = 0x7F08005D;
  
  public static final int arrow_right_disable = 0x7F08005E;
  
  public static final int arrow_right_enable = 0x7F08005F;
  
  public static final int avd_hide_password = 0x7F080060;
  
  public static final int avd_show_password = 0x7F080061;
  
  public static final int average_calories = 0x7F080062;
  
  public static final int average_heartrate = 0x7F080063;
  
  public static final int average_step = 0x7F080064;
  
  public static final int average_temperature = 0x7F080065;
  
  public static final int avg_hrv = 0x7F080066;
  
  public static final int avg_pressure = 0x7F080067;
  
  /**
   * back comes before bg_black_transparent because at the second character 'a' (97) precedes 'g'
   * (103). back is at position 98, so its entry is 98 + 6 = 104 = 0x68, and bg_black_transparent
   * follows at 0x69 = 105.
   */
  public static final int back = 0x7F080068;
  
  public static final int bg_black_transparent = 0x7F080069;
  
  public static final int bg_header_today = 0x7F08006A;
  
  public static final int bg_icon_ecg = 0x7F08006B;
  
  public static final int bg_icon_map = 0x7F08006C;
  
  public static final int blood_pressure_common = 0x7F08006D;
  
  public static final int brvah_sample_footer_loading = 0x7F08006E;
  
  public static final int brvah_sample_footer_loading_progress = 0x7F08006F;
  
  public static final int btn_bg_ok_device = 0x7F080070;
  
  public static final int btn_care = 0x7F080071;
  
  public static final int btn_checkbox_checked_mtrl = 0x7F080072;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080073;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7F080074;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080075;
  
  public static final int btn_layout = 0x7F080076;
  
  public static final int btn_oxg_query = 0x7F080077;
  
  public static final int btn_query = 0x7F080078;
  
  public static final int btn_query_n = 0x7F080079;
  
  public static final int btn_radio_off_mtrl = 0x7F08007A;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7F08007B;
  
  public static final int btn_radio_on_mtrl = 0x7F08007C;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7F08007D;
  
  public static final int cal = 0x7F08007E;
  
  /**
   * card_del is a prefix of card_delete, and a shorter name that is a prefix of a longer one sorts
   * first. So card_del holds entry 0x7F = 127, at position 121, and card_delete holds 0x80 = 128.
   * Going from 0x7F to 0x80 only changes the entry bits. The type byte 0x08 stays the same because
   * the entry field is 16 bits wide.
   */
  public static final int card_del = 0x7F08007F;
  
  public static final int card_delete = 0x7F080080;
  
  public static final int card_ex = 0x7F080081;
  
  public static final int card_undefined = 0x7F080082;
  
  public static final int care_cal = 0x7F080083;
  
  public static final int care_edit_bg = 0x7F080084;
  
  public static final int care_export = 0x7F080085;
  
  public static final int care_export_bg = 0x7F080086;
  
  public static final int care_export_gou = 0x7F080087;
  
  public static final int care_health = 0x7F080088;
  
  public static final int care_icon = 0x7F080089;
  
  public static final int care_item_bg = 0x7F08008A;
  
  public static final int care_personal = 0x7F08008B;
  
  public static final int care_sleep = 0x7F08008C;
  
  public static final int care_spinner_bg = 0x7F08008D;
  
  public static final int care_sport = 0x7F08008E;
  
  public static final int care_tab_select = 0x7F08008F;
  
  public static final int care_tab_unselect = 0x7F080090;
  
  public static final int care_unbind = 0x7F080091;
  
  public static final int chead = 0x7F080092;
  
  public static final int check_card_bg = 0x7F080093;
  
  public static final int checkbox = 0x7F080094;
  
  public static final int checkbox_select = 0x7F080095;
  
  public static final int checkbox_style = 0x7F080096;
  
  public static final int circle_63c01e = 0x7F080097;
  
  public static final int circle_cc47ff = 0x7F080098;
  
  public static final int circle_corner_solid_bg = 0x7F080099;
  
  public static final int circle_corner_solid_disabled = 0x7F08009A;
  
  public static final int circle_corner_solid_enabled = 0x7F08009B;
  
  public static final int circle_ff74b6 = 0x7F08009C;
  
  public static final int cloors = 0x7F08009D;
  
  public static final int close = 0x7F08009E;
  
  public static final int contact = 0x7F08009F;
  
  public static final int contact_check = 0x7F0800A0;
  
  public static final int control_card1 = 0x7F0800A1;
  
  public static final int control_card2 = 0x7F0800A2;
  
  public static final int cp_checked_size = 0x7F0800A3;
  
  public static final int cpselect = 0x7F0800A4;
  
  public static final int cpselectd = 0x7F0800A5;
  
  public static final int custom_progressbar_bg = 0x7F0800A6;
  
  public static final int cutover = 0x7F0800A7;
  
  public static final int cv_bg_material = 0x7F0800A8;
  
  public static final int day_btn = 0x7F0800A9;
  
  public static final int deep_sleep = 0x7F0800AA;
  
  public static final int design_fab_background = 0x7F0800AB;
  
  public static final int design_ic_visibility = 0x7F0800AC;
  
  public static final int design_ic_visibility_off = 0x7F0800AD;
  
  public static final int design_password_eye = 0x7F0800AE;
  
  public static final int design_snackbar_background = 0x7F0800AF;
  
  public static final int detail_distribute = 0x7F0800B0;
  
  public static final int detail_kcal = 0x7F0800B1;
  
  public static final int detail_speed = 0x7F0800B2;
  
  public static final int detail_step = 0x7F0800B3;
  
  public static final int detail_time = 0x7F0800B4;
  
  public static final int device_btn_bind = 0x7F0800B5;
  
  public static final int device_layout = 0x7F0800B6;
  
  public static final int dial = 0x7F0800B7;
  
  public static final int dialog_edit_bg = 0x7F0800B8;
  
  public static final int dialog_privacy_bg = 0x7F0800B9;
  
  public static final int distancesum = 0x7F0800BA;
  
  public static final int dra_click_bg_trp = 0x7F0800BB;
  
  public static final int ecg = 0x7F0800BC;
  
  public static final int ecg_bg = 0x7F0800BD;
  
  public static final int ecg_circle = 0x7F0800BE;
  
  /**
   * ecg holds 0xBC = 188, then ecg_bg 189, ecg_circle 190 and ecghst 0xBF = 191. All the ecg_
   * names come before ecghst because after "ecg" the underscore (95) is lower than 'h' (104). ecg
   * itself leads the group because it is a prefix of the others.
   */
  public static final int ecghst = 0x7F0800BF;
  
  public static final int emptycontact = 0x7F0800C0;
  
  public static final int findwatch = 0x7F0800C1;
  
  public static final int flashlight_off = 0x7F0800C2;
  
  public static final int flashlight_on = 0x7F0800C3;
  
  public static final int fmup = 0x7F0800C4;
  
  public static final int gif_blood_oxygen = 0x7F0800C5;
  
  public static final int gif_heart = 0x7F0800C6;
  
  public static final int gif_hrv = 0x7F0800C7;
  
  public static final int gif_temperature = 0x7F0800C8;
  
  public static final int go = 0x7F0800C9;
  
  public static final int google = 0x7F0800CA;
  
  /**
   * heart holds 0xCB = 203 and leads heart1 through heart4 because it is a prefix of each. heart4
   * ends at 0xCF = 207, and highoxg follows at 0xD0 = 208, since 'e' (101) precedes 'i' (105) at
   * the second character.
   */
  public static final int heart = 0x7F0800CB;
  
  public static final int heart1 = 0x7F0800CC;
  
  public static final int heart2 = 0x7F0800CD;
  
  public static final int heart3 = 0x7F0800CE;
  
  public static final int heart4 = 0x7F0800CF;
  
  public static final int highoxg = 0x7F0800D0;
  
  public static final int home_more = 0x7F0800D1;
  
  public static final int ic_add_qr_code = 0x7F0800D2;
  
  public static final int ic_add_qr_nucleic = 0x7F0800D3;
  
  public static final int ic_arrow_down_24dp = 0x7F0800D4;
  
  public static final int ic_back_black = 0x7F0800D5;
  
  public static final int ic_ble_link = 0x7F0800D6;
  
  public static final int ic_camera_take_photo = 0x7F0800D7;
  
  /**
   * ic_card_color1 holds 0xD8 = 216. The next three values go to color10 (217), color11 (218) and
   * color12 (219), and only then comes color2 at 0xDC = 220. This is because the digits are
   * compared as characters, not as numbers. So adding 1 to ic_card_color1 yields ic_card_color10,
   * not ic_card_color2. Stepping through the colours by arithmetic on these IDs therefore does not
   * follow their numeric suffixes.
   */
  public static final int ic_card_color1 = 0x7F0800D8;
  
  public static final int ic_card_color10 = 0x7F0800D9;
  
  public static final int ic_card_color11 = 0x7F0800DA;
  
  public static final int ic_card_color12 = 0x7F0800DB;
  
  /**
   * ic_card_color2 holds 0xDC = 220, one past ic_card_color12 at 0xDB = 219. color3 through color9
   * follow at 221 to 227, ending with ic_card_color9 at 0xE3 = 227. So the twelve colour IDs are
   * contiguous, from 216 to 227, but in text order rather than numeric order.
   */
  public static final int ic_card_color2 = 0x7F0800DC;
  
  public static final int ic_card_color3 = 0x7F0800DD;
  
  public static final int ic_card_color4 = 0x7F0800DE;
  
  public static final int ic_card_color5 = 0x7F0800DF;
  
  public static final int ic_card_color6 = 0x7F0800E0;
  
  public static final int ic_card_color7 = 0x7F0800E1;
  
  public static final int ic_card_color8 = 0x7F0800E2;
  
  public static final int ic_card_color9 = 0x7F0800E3;
  
  public static final int ic_clock_black_24dp = 0x7F0800E4;
  
  public static final int ic_collectlogbox_n = 0x7F0800E5;
  
  public static final int ic_collectlogbox_s = 0x7F0800E6;
  
  public static final int ic_common_check_selector = 0x7F0800E7;
  
  public static final int ic_default_head = 0x7F0800E8;
  
  public static final int ic_deletephoto = 0x7F0800E9;
  
  public static final int ic_device_add_black = 0x7F0800EA;
  
  /**
   * With single-digit suffixes, text order matches numeric order. ic_device_battery_1 through
   * ic_device_battery_6 hold 0xEB = 235 through 0xF0 = 240. In the values as shown, battery_k
   * equals battery_1 plus k minus 1; for example battery_4 = 0xEB + 3 = 0xEE = 238.
   */
  public static final int ic_device_battery_1 = 0x7F0800EB;
  
  public static final int ic_device_battery_2 = 0x7F0800EC;
  
  public static final int ic_device_battery_3 = 0x7F0800ED;
  
  public static final int ic_device_battery_4 = 0x7F0800EE;
  
  public static final int ic_device_battery_5 = 0x7F0800EF;
  
  public static final int ic_device_battery_6 = 0x7F0800F0;
  
  public static final int ic_device_mac = 0x7F0800F1;
  
  public static final int ic_device_retey = 0x7F0800F2;
  
  public static final int ic_dial_no_order = 0x7F0800F3;
  
  public static final int ic_diamond = 0x7F0800F4;
  
  public static final int ic_ecg = 0x7F0800F5;
  
  public static final int ic_email = 0x7F0800F6;
  
  public static final int ic_jiantou_right = 0x7F0800F7;
  
  public static final int ic_keyboard_black_24dp = 0x7F0800F8;
  
  public static final int ic_launcher_background = 0x7F0800F9;
  
  public static final int ic_launcher_foreground = 0x7F0800FA;
  
  public static final int ic_map_start = 0x7F0800FB;
  
  public static final int ic_member_center_top1 = 0x7F0800FC;
  
  public static final int ic_member_center_top2 = 0x7F0800FD;
  
  public static final int ic_member_center_top3 = 0x7F0800FE;
  
  /**
   * ic_member_item_normal_bg holds 0xFF = 255 and ic_member_item_select_bg holds 0x100 = 256. The
   * entry passes from one byte into two without touching the type byte. The type byte would only
   * change if an entry went past 0xFFFF, far above the largest entry here, 0x2C5.
   */
  public static final int ic_member_item_normal_bg = 0x7F0800FF;
  
  public static final int ic_member_item_select_bg = 0x7F080100;
  
  public static final int ic_mtrl_checked_circle = 0x7F080101;
  
  public static final int ic_mtrl_chip_checked_black = 0x7F080102;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7F080103;
  
  public static final int ic_mtrl_chip_close_circle = 0x7F080104;
  
  public static final int ic_my_collection = 0x7F080105;
  
  public static final int ic_my_idcard = 0x7F080106;
  
  public static final int ic_net_error = 0x7F080107;
  
  public static final int ic_nfc_card = 0x7F080108;
  
  public static final int ic_open_vip_bg = 0x7F080109;
  
  public static final int ic_orange_arrow_down = 0x7F08010A;
  
  public static final int ic_password = 0x7F08010B;
  
  public static final int ic_privileges_bg = 0x7F08010C;
  
  public static final int ic_qr_card_facebook = 0x7F08010D;
  
  public static final int ic_qr_card_ins = 0x7F08010E;
  
  public static final int ic_qr_card_line = 0x7F08010F;
  
  public static final int ic_qr_card_linked = 0x7F080110;
  
  public static final int ic_qr_card_skype = 0x7F080111;
  
  public static final int ic_qr_card_twitter = 0x7F080112;
  
  public static final int ic_qr_card_whatsapp = 0x7F080113;
  
  public static final int ic_qr_code_ali = 0x7F080114;
  
  public static final int ic_qr_code_paypal = 0x7F080115;
  
  public static final int ic_qr_code_qq = 0x7F080116;
  
  public static final int ic_qr_code_wx = 0x7F080117;
  
  public static final int ic_scan = 0x7F080118;
  
  public static final int ic_switch_camera = 0x7F080119;
  
  public static final int ic_take_photo = 0x7F08011A;
  
  public static final int ic_top_bg_device = 0x7F08011B;
  
  public static final int ic_unbind_device_dialog = 0x7F08011C;
  
  public static final int ic_update_circle = 0x7F08011D;
  
  public static final int ic_verify_code = 0x7F08011E;
  
  public static final int ic_vip = 0x7F08011F;
  
  public static final int icon_auto_test_config = 0x7F080120;
  
  public static final int icon_back = 0x7F080121;
  
  public static final int icon_back_white = 0x7F080122;
  
  public static final int icon_blood_pressure = 0x7F080123;
  
  public static final int icon_blood_pressure_big = 0x7F080124;
  
  public static final int icon_body_temperature = 0x7F080125;
  
  public static final int icon_body_temperature_big = 0x7F080126;
  
  public static final int icon_calories = 0x7F080127;
  
  public static final int icon_calories_big = 0x7F080128;
  
  public static final int icon_chart_bldprs = 0x7F080129;
  
  public static final int icon_chart_boxy = 0x7F08012A;
  
  public static final int icon_chart_data = 0x7F08012B;
  
  public static final int icon_chart_data_ecg = 0x7F08012C;
  
  public static final int icon_chart_data_sleep = 0x7F08012D;
  
  public static final int icon_chart_data_sport = 0x7F08012E;
  
  public static final int icon_chart_tempt = 0x7F08012F;
  
  public static final int icon_device_sport = 0x7F080130;
  
  public static final int icon_device_sport_big = 0x7F080131;
  
  public static final int icon_ecg = 0x7F080132;
  
  public static final int icon_ecg_rpt = 0x7F080133;
  
  public static final int icon_ecg_start = 0x7F080134;
  
  public static final int icon_env_temperature = 0x7F080135;
  
  public static final int icon_env_temperature_big = 0x7F080136;
  
  public static final int icon_female_health = 0x7F080137;
  
  public static final int icon_female_health_big = 0x7F080138;
  
  public static final int icon_heartrate = 0x7F080139;
  
  public static final int icon_heartrate_big = 0x7F08013A;
  
  public static final int icon_his_ecg = 0x7F08013B;
  
  public static final int icon_hrv = 0x7F08013C;
  
  public static final int icon_hrv_big = 0x7F08013D;
  
  public static final int icon_left_last = 0x7F08013E;
  
  public static final int icon_low_battery_setting = 0x7F08013F;
  
  public static final int icon_map = 0x7F080140;
  
  public static final int icon_oxygen = 0x7F080141;
  
  public static final int icon_oxygen_big = 0x7F080142;
  
  public static final int icon_pressure = 0x7F080143;
  
  public static final int icon_pressure_big = 0x7F080144;
  
  public static final int icon_pressure_line = 0x7F080145;
  
  public static final int icon_return = 0x7F080146;
  
  public static final int icon_right_next = 0x7F080147;
  
  /**
   * icon_ring holds 0x148 = 328 and leads the icon_ring_model_ group because it is a prefix of
   * every name in it. Within the group, gr15 (0x149 = 329) comes before all the r-numbered names
   * because 'g' (103) precedes 'r' (114).
   */
  public static final int icon_ring = 0x7F080148;
  
  public static final int icon_ring_model_gr15 = 0x7F080149;
  
  public static final int icon_ring_model_r10 = 0x7F08014A;
  
  public static final int icon_ring_model_r11 = 0x7F08014B;
  
  public static final int icon_ring_model_r12 = 0x7F08014C;
  
  /**
   * icon_ring_model_r12_1 holds 0x14D = 333, between r12 (0x14C = 332) and r15 (0x14E = 334).
   * Against r12 it sorts after because r12 is its prefix. Against r15 it sorts before because at
   * the first difference '2' (50) precedes '5' (53).
   */
  public static final int icon_ring_model_r12_1 = 0x7F08014D;
  
  public static final int icon_ring_model_r15 = 0x7F08014E;
  
  public static final int icon_ring_model_r15_2 = 0x7F08014F;
  
  public static final int icon_ring_model_r16 = 0x7F080150;
  
  public static final int icon_ring_model_r17 = 0x7F080151;
  
  public static final int icon_ring_model_r18 = 0x7F080152;
  
  public static final int icon_ring_model_r19 = 0x7F080153;
  
  public static final int icon_ring_model_r20 = 0x7F080154;
  
  public static final int icon_ring_model_r21 = 0x7F080155;
  
  public static final int icon_ring_model_r26 = 0x7F080156;
  
  public static final int icon_ring_model_r27 = 0x7F080157;
  
  /**
   * icon_ring_model_r9 holds 0x158 = 344, the last in its group, one past r27 at 0x157 = 343. At
   * the first differing character '9' (57) is greater than '2' (50). So in ID order r9 comes after
   * r10 through r27, even though 9 is the smallest model number.
   */
  public static final int icon_ring_model_r9 = 0x7F080158;
  
  public static final int icon_shoes_model_s9 = 0x7F080159;
  
  public static final int icon_sleep = 0x7F08015A;
  
  public static final int icon_sleep_big = 0x7F08015B;
  
  public static final int icon_sport_go = 0x7F08015C;
  
  public static final int icon_sport_hide = 0x7F08015D;
  
  public static final int icon_sport_pause = 0x7F08015E;
  
  public static final int icon_sport_show = 0x7F08015F;
  
  public static final int icon_sport_start = 0x7F080160;
  
  public static final int icon_sport_stop = 0x7F080161;
  
  public static final int icon_step_target_pass = 0x7F080162;
  
  public static final int icon_stop_find = 0x7F080163;
  
  public static final int icon_switch_off = 0x7F080164;
  
  /**
   * icon_switch_on sits at position 351, and 351 + 6 = 357 = 0x165, which matches the literal.
   * icon_switch_off, just above it, holds 0x164 = 356 because "of" precedes "on" ('f' 102 before
   * 'n' 110).
   */
  public static final int icon_switch_on = 0x7F080165;
  
  public static final int icon_syn_data = 0x7F080166;
  
  public static final int icon_today_distance = 0x7F080167;
  
  public static final int icon_today_energy = 0x7F080168;
  
  public static final int icon_unit_setting = 0x7F080169;
  
  public static final int image_calories = 0x7F08016A;
  
  public static final int image_distribute = 0x7F08016B;
  
  public static final int image_duration = 0x7F08016C;
  
  public static final int image_go = 0x7F08016D;
  
  public static final int image_one = 0x7F08016E;
  
  public static final int image_pause = 0x7F08016F;
  
  public static final int image_play = 0x7F080170;
  
  public static final int image_stop = 0x7F080171;
  
  public static final int image_tab_device_default = 0x7F080172;
  
  public static final int image_tab_device_hilight = 0x7F080173;
  
  public static final int image_tab_home_default = 0x7F080174;
  
  public static final int image_tab_home_hilight = 0x7F080175;
  
  public static final int image_tab_mine_default = 0x7F080176;
  
  public static final int image_tab_mine_hilight = 0x7F080177;
  
  public static final int image_tab_news_default = 0x7F080178;
  
  public static final int image_tab_news_hilight = 0x7F080179;
  
  public static final int image_tab_sport_default = 0x7F08017A;
  
  public static final int image_tab_sport_hilight = 0x7F08017B;
  
  public static final int image_three = 0x7F08017C;
  
  public static final int image_two = 0x7F08017D;
  
  public static final int indicator = 0x7F08017E;
  
  public static final int info = 0x7F08017F;
  
  public static final int item_applist_bg = 0x7F080180;
  
  public static final int item_layout = 0x7F080181;
  
  public static final int item_layout_bg = 0x7F080182;
  
  public static final int iv_audio_phone_1 = 0x7F080183;
  
  public static final int iv_audip_phone_2 = 0x7F080184;
  
  public static final int layer_list_progress_drawable_1 = 0x7F080185;
  
  public static final int layer_list_progress_drawable_2 = 0x7F080186;
  
  public static final int light_sleep = 0x7F080187;
  
  public static final int location = 0x7F080188;
  
  public static final int lowoxg = 0x7F080189;
  
  public static final int map = 0x7F08018A;
  
  public static final int marker2 = 0x7F08018B;
  
  public static final int material_cursor_drawable = 0x7F08018C;
  
  public static final int material_ic_calendar_black_24dp = 0x7F08018D;
  
  public static final int material_ic_clear_black_24dp = 0x7F08018E;
  
  public static final int material_ic_edit_black_24dp = 0x7F08018F;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F080190;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F080191;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F080192;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F080193;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7F080194;
  
  /**
   * Spot check from the middle of the list: material_ic_menu_arrow_up_black_24dp is at position
   * 399, and 399 + 6 = 405 = 0x195, the value shown. The _down_ sibling above it holds 0x194 = 404
   * because 'd' (100) precedes 'u' (117).
   */
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7F080195;
  
  public static final int max_calories = 0x7F080196;
  
  public static final int max_heartrate = 0x7F080197;
  
  public static final int max_hrv = 0x7F080198;
  
  public static final int max_pressure = 0x7F080199;
  
  public static final int max_temperature = 0x7F08019A;
  
  public static final int min_heartrate = 0x7F08019B;
  
  public static final int min_hrv = 0x7F08019C;
  
  public static final int min_pressure = 0x7F08019D;
  
  public static final int min_temperature = 0x7F08019E;
  
  public static final int mine_top_bg = 0x7F08019F;
  
  public static final int mtrl_dialog_background = 0x7F0801A0;
  
  public static final int mtrl_dropdown_arrow = 0x7F0801A1;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7F0801A2;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7F0801A3;
  
  public static final int mtrl_ic_cancel = 0x7F0801A4;
  
  public static final int mtrl_ic_error = 0x7F0801A5;
  
  public static final int mtrl_navigation_bar_item_background = 0x7F0801A6;
  
  public static final int mtrl_popupmenu_background = 0x7F0801A7;
  
  public static final int mtrl_popupmenu_background_dark = 0x7F0801A8;
  
  public static final int mtrl_tabs_default_indicator = 0x7F0801A9;
  
  public static final int mydevice = 0x7F0801AA;
  
  public static final int myloc = 0x7F0801AB;
  
  public static final int nav_item_color_state = 0x7F0801AC;
  
  public static final int navigation_empty_icon = 0x7F0801AD;
  
  public static final int nodisturb = 0x7F0801AE;
  
  public static final int normaloxg = 0x7F0801AF;
  
  public static final int notice = 0x7F0801B0;
  
  public static final int notification_action_background = 0x7F0801B1;
  
  public static final int notification_bg = 0x7F0801B2;
  
  public static final int notification_bg_low = 0x7F0801B3;
  
  public static final int notification_bg_low_normal = 0x7F0801B4;
  
  public static final int notification_bg_low_pressed = 0x7F0801B5;
  
  public static final int notification_bg_normal = 0x7F0801B6;
  
  public static final int notification_bg_normal_pressed = 0x7F0801B7;
  
  public static final int notification_icon_background = 0x7F0801B8;
  
  public static final int notification_template_icon_bg = 0x7F0801B9;
  
  public static final int notification_template_icon_low_bg = 0x7F0801BA;
  
  public static final int notification_tile_bg = 0x7F0801BB;
  
  public static final int notify_panel_notification_icon_bg = 0x7F0801BC;
  
  public static final int nucleic_back_img = 0x7F0801BD;
  
  public static final int nucleic_code = 0x7F0801BE;
  
  /**
   * oxg holds 0x1BF and oxygen_common holds 0x1C0. Comparing them, "ox" matches, and then 'g'
   * (103) precedes 'y' (121), so the shorter name does not win here only by length. It wins
   * because the third character differs first.
   */
  public static final int oxg = 0x7F0801BF;
  
  public static final int oxygen_common = 0x7F0801C0;
  
  public static final int pb_shape_blue = 0x7F0801C1;
  
  public static final int permissionx_default_dialog_bg = 0x7F0801C2;
  
  public static final int permissionx_ic_alert = 0x7F0801C3;
  
  public static final int permissionx_ic_install = 0x7F0801C4;
  
  public static final int permissionx_ic_location = 0x7F0801C5;
  
  public static final int permissionx_ic_setting = 0x7F0801C6;
  
  public static final int permissionx_ic_storage = 0x7F0801C7;
  
  public static final int prayer_bg_selector = 0x7F0801C8;
  
  public static final int preference_list_divider_material = 0x7F0801C9;
  
  public static final int press = 0x7F0801CA;
  
  public static final int privileges_1 = 0x7F0801CB;
  
  public static final int privileges_2 = 0x7F0801CC;
  
  public static final int privileges_3 = 0x7F0801CD;
  
  public static final int progress_1 = 0x7F0801CE;
  
  public static final int progress_2 = 0x7F0801CF;
  
  public static final int progress_3 = 0x7F0801D0;
  
  public static final int progress_4 = 0x7F0801D1;
  
  public static final int progress_ecg = 0x7F0801D2;
  
  public static final int progress_round = 0x7F0801D3;
  
  public static final int ps_album_bg = 0x7F0801D4;
  
  public static final int ps_anim_progress = 0x7F0801D5;
  
  public static final int ps_audio_placeholder = 0x7F0801D6;
  
  public static final int ps_btn_left_bottom_selector = 0x7F0801D7;
  
  public static final int ps_btn_left_normal = 0x7F0801D8;
  
  public static final int ps_btn_left_select = 0x7F0801D9;
  
  public static final int ps_btn_right_bottom_selector = 0x7F0801DA;
  
  public static final int ps_btn_right_normal = 0x7F0801DB;
  
  public static final int ps_btn_right_select = 0x7F0801DC;
  
  public static final int ps_btn_selector = 0x7F0801DD;
  
  public static final int ps_cancel_default_bg = 0x7F0801DE;
  
  public static final int ps_checkbox_selector = 0x7F0801DF;
  
  public static final int ps_default_num_oval_normal = 0x7F0801E0;
  
  public static final int ps_default_num_oval_selected = 0x7F0801E1;
  
  public static final int ps_default_num_selector = 0x7F0801E2;
  
  public static final int ps_dialog_loading_bg = 0x7F0801E3;
  
  public static final int ps_dialog_shadow = 0x7F0801E4;
  
  public static final int ps_gif_tag = 0x7F0801E5;
  
  public static final int ps_ic_audio = 0x7F0801E6;
  
  public static final int ps_ic_audio_placeholder = 0x7F0801E7;
  
  public static final int ps_ic_audio_play = 0x7F0801E8;
  
  public static final int ps_ic_audio_play_cover = 0x7F0801E9;
  
  public static final int ps_ic_audio_stop = 0x7F0801EA;
  
  public static final int ps_ic_back = 0x7F0801EB;
  
  public static final int ps_ic_black_back = 0x7F0801EC;
  
  public static final int ps_ic_camera = 0x7F0801ED;
  
  public static final int ps_ic_default_arrow = 0x7F0801EE;
  
  public static final int ps_ic_delete = 0x7F0801EF;
  
  public static final int ps_ic_editor = 0x7F0801F0;
  
  public static final int ps_ic_fast_play = 0x7F0801F1;
  
  public static final int ps_ic_grey_arrow = 0x7F0801F2;
  
  public static final int ps_ic_no_data = 0x7F0801F3;
  
  public static final int ps_ic_normal = 0x7F0801F4;
  
  public static final int ps_ic_normal_back = 0x7F0801F5;
  
  public static final int ps_ic_placeholder = 0x7F0801F6;
  
  public static final int ps_ic_preview_selected = 0x7F0801F7;
  
  public static final int ps_ic_progress = 0x7F0801F8;
  
  public static final int ps_ic_seek_bar_thumb = 0x7F0801F9;
  
  public static final int ps_ic_selected = 0x7F0801FA;
  
  public static final int ps_ic_shadow_bg = 0x7F0801FB;
  
  public static final int ps_ic_slow_audio = 0x7F0801FC;
  
  public static final int ps_ic_trans_1px = 0x7F0801FD;
  
  public static final int ps_ic_video = 0x7F0801FE;
  
  public static final int ps_ic_video_play = 0x7F0801FF;
  
  public static final int ps_image_placeholder = 0x7F080200;
  
  public static final int ps_item_select_bg = 0x7F080201;
  
  public static final int ps_layer_progress = 0x7F080202;
  
  public static final int ps_num_oval = 0x7F080203;
  
  public static final int ps_orange_oval = 0x7F080204;
  
  public static final int ps_original_checkbox = 0x7F080205;
  
  public static final int ps_original_wechat_normal = 0x7F080206;
  
  public static final int ps_original_wechat_selected = 0x7F080207;
  
  public static final int ps_preview_checkbox_selector = 0x7F080208;
  
  public static final int ps_preview_gallery_bg = 0x7F080209;
  
  public static final int ps_preview_gallery_frame = 0x7F08020A;
  
  public static final int ps_seek_bar_thumb_normal = 0x7F08020B;
  
  public static final int ps_seek_bar_thumb_pressed = 0x7F08020C;
  
  public static final int ps_select_complete_bg = 0x7F08020D;
  
  public static final int ps_select_complete_normal_bg = 0x7F08020E;
  
  public static final int ps_transparent_space = 0x7F08020F;
  
  public static final int ps_view_normal = 0x7F080210;
  
  public static final int ps_view_press = 0x7F080211;
  
  public static final int radar_marker = 0x7F080212;
  
  public static final int radio_group_selector = 0x7F080213;
  
  public static final int rapid_eye_movement_sleep = 0x7F080214;
  
  public static final int record_selected = 0x7F080215;
  
  public static final int rect_date_select_picker_bg = 0x7F080216;
  
  public static final int rect_ffffff = 0x7F080217;
  
  public static final int rect_solid_20dbc6 = 0x7F080218;
  
  public static final int rect_solid_ededed = 0x7F080219;
  
  public static final int rect_sroke_f6b3f7 = 0x7F08021A;
  
  public static final int rest_step = 0x7F08021B;
  
  public static final int save = 0x7F08021C;
  
  public static final int scankit_appbar_pressed_selected = 0x7F08021D;
  
  public static final int scankit_appbar_pressed_shape = 0x7F08021E;
  
  public static final int scankit_back = 0x7F08021F;
  
  public static final int scankit_dialog_bg = 0x7F080220;
  
  public static final int scankit_flash_selected_selector2 = 0x7F080221;
  
  public static final int scankit_flash_selector = 0x7F080222;
  
  public static final int scankit_flashlight_layer_off = 0x7F080223;
  
  public static final int scankit_flashlight_layer_on = 0x7F080224;
  
  public static final int scankit_flashlight_off = 0x7F080225;
  
  public static final int scankit_flashlight_on = 0x7F080226;
  
  public static final int scankit_hivision_light = 0x7F080227;
  
  public static final int scankit_ic_back = 0x7F080228;
  
  public static final int scankit_ic_light_off = 0x7F080229;
  
  public static final int scankit_ic_light_on = 0x7F08022A;
  
  public static final int scankit_ic_photo = 0x7F08022B;
  
  public static final int scankit_photo = 0x7F08022C;
  
  public static final int scankit_scan_light = 0x7F08022D;
  
  public static final int scankit_scan_tail = 0x7F08022E;
  
  public static final int search_card = 0x7F08022F;
  
  public static final int sedentary = 0x7F080230;
  
  public static final int select_switch_upload_log = 0x7F080231;
  
  public static final int selector_agreement_agree = 0x7F080232;
  
  public static final int selector_agreement_refuse = 0x7F080233;
  
  public static final int selector_arrow_right = 0x7F080234;
  
  public static final int selector_cancel = 0x7F080235;
  
  public static final int selector_face_tab = 0x7F080236;
  
  public static final int selector_face_tab_blood_pressure = 0x7F080237;
  
  public static final int selector_face_tab_calorie = 0x7F080238;
  
  public static final int selector_face_tab_heartrate = 0x7F080239;
  
  public static final int selector_face_tab_oxygen = 0x7F08023A;
  
  public static final int selector_face_tab_pressure = 0x7F08023B;
  
  public static final int selector_face_tab_sleep = 0x7F08023C;
  
  public static final int selector_face_tab_step = 0x7F08023D;
  
  public static final int selector_face_tab_temperature = 0x7F08023E;
  
  public static final int selector_face_tab_text_color = 0x7F08023F;
  
  public static final int selector_feedback = 0x7F080240;
  
  public static final int selector_linearlayout = 0x7F080241;
  
  public static final int selector_record_type = 0x7F080242;
  
  public static final int selector_select_picture_all_corners = 0x7F080243;
  
  public static final int selector_select_picture_bottom_corners = 0x7F080244;
  
  public static final int selector_select_picture_top_corners = 0x7F080245;
  
  public static final int selector_sure = 0x7F080246;
  
  public static final int shape_00bbff_r12 = 0x7F080247;
  
  public static final int shape_00bbff_r13 = 0x7F080248;
  
  public static final int shape_00bbff_r20_line = 0x7F080249;
  
  public static final int shape_00bbff_r8_line = 0x7F08024A;
  
  public static final int shape_3581ed_r12 = 0x7F08024B;
  
  public static final int shape_666666_r20_line = 0x7F08024C;
  
  public static final int shape_bg_ffffff_line_00bbff_r12 = 0x7F08024D;
  
  public static final int shape_common_corners_5dp_solid_transparent00 = 0x7F08024E;
  
  public static final int shape_common_corners_5dp_solid_transparent2e = 0x7F08024F;
  
  public static final int shape_common_corners_5dp_solid_white = 0x7F080250;
  
  public static final int shape_dddddd_r12 = 0x7F080251;
  
  public static final int shape_deep_sleep_dot = 0x7F080252;
  
  public static final int shape_e3e3e3_r6 = 0x7F080253;
  
  public static final int shape_ebedf2_r12 = 0x7F080254;
  
  public static final int shape_f96623_left_r8 = 0x7F080255;
  
  public static final int shape_f96623_right_r8 = 0x7F080256;
  
  public static final int shape_ff7300_r6 = 0x7F080257;
  
  public static final int shape_gray_r12 = 0x7F080258;
  
  public static final int shape_handle_test_heart_bg = 0x7F080259;
  
  public static final int shape_handle_test_pressure_bg = 0x7F08025A;
  
  public static final int shape_home_top = 0x7F08025B;
  
  public static final int shape_light_sleep_dot = 0x7F08025C;
  
  public static final int shape_notify_bg = 0x7F08025D;
  
  public static final int shape_pop_shadow = 0x7F08025E;
  
  public static final int shape_prayer_normal = 0x7F08025F;
  
  public static final int shape_prayer_select = 0x7F080260;
  
  public static final int shape_pressure_corner = 0x7F080261;
  
  public static final int shape_progressbar_bg_r12 = 0x7F080262;
  
  public static final int shape_progressbar_bg_r20 = 0x7F080263;
  
  public static final int shape_progressbar_progress_r12 = 0x7F080264;
  
  public static final int shape_progressbar_progress_r20 = 0x7F080265;
  
  public static final int shape_rapid_eye_movement_sleep_dot = 0x7F080266;
  
  public static final int shape_record_range_bg = 0x7F080267;
  
  /**
   * shape_round__ffffff, with a double underscore, holds 0x268 = 616. It sorts before
   * shape_round_corner_1 because after "shape_round_" the next characters are '_' (95) and 'c'
   * (99). The name is used exactly as written, with both underscores.
   */
  public static final int shape_round__ffffff = 0x7F080268;
  
  /**
   * shape_round_corner_1 holds 0x269 = 617, followed by _10 (618), _11 (619) and only then _2 at
   * 0x26C = 620. This is the same text-order effect as the card colour IDs. So
   * shape_round_corner_1 plus 1 is shape_round_corner_10, not shape_round_corner_2.
   */
  public static final int shape_round_corner_1 = 0x7F080269;
  
  public static final int shape_round_corner_10 = 0x7F08026A;
  
  public static final int shape_round_corner_11 = 0x7F08026B;
  
  public static final int shape_round_corner_2 = 0x7F08026C;
  
  public static final int shape_round_corner_3 = 0x7F08026D;
  
  public static final int shape_round_corner_4 = 0x7F08026E;
  
  public static final int shape_round_corner_5 = 0x7F08026F;
  
  public static final int shape_round_corner_6 = 0x7F080270;
  
  public static final int shape_round_corner_7 = 0x7F080271;
  
  public static final int shape_round_corner_8 = 0x7F080272;
  
  /**
   * shape_round_corner_9 closes the numbered group at 0x273 = 627. shape_round_corner_markview
   * follows at 0x274 = 628 because 'm' (109) is greater than '9' (57). The eleven numbered IDs
   * therefore run contiguously from 617 to 627.
   */
  public static final int shape_round_corner_9 = 0x7F080273;
  
  public static final int shape_round_corner_markview = 0x7F080274;
  
  public static final int shape_round_corner_markview_step = 0x7F080275;
  
  public static final int shape_select_picture_bottom_corners_no_selected = 0x7F080276;
  
  public static final int shape_select_picture_bottom_corners_selected = 0x7F080277;
  
  public static final int shape_select_picture_dialog_bg = 0x7F080278;
  
  public static final int shape_select_picture_top_corners_no_selected = 0x7F080279;
  
  public static final int shape_select_picture_top_corners_selected = 0x7F08027A;
  
  public static final int shape_wakeup_sleep_dot = 0x7F08027B;
  
  public static final int shape_white_2 = 0x7F08027C;
  
  public static final int shape_white_r12 = 0x7F08027D;
  
  public static final int shape_white_r12_line = 0x7F08027E;
  
  public static final int shape_white_r12_line_eeeeee = 0x7F08027F;
  
  public static final int shape_white_r30 = 0x7F080280;
  
  /**
   * sleep holds 0x281 = 641 and leads the sleep_ names as their common prefix. Within that group,
   * sleep_score_bg (0x288 = 648) precedes sleep_sleep (0x289 = 649) because "sc" precedes "sl",
   * 'c' (99) before 'l' (108).
   */
  public static final int sleep = 0x7F080281;
  
  public static final int sleep_advice_bg = 0x7F080282;
  
  public static final int sleep_bg = 0x7F080283;
  
  public static final int sleep_icon_1 = 0x7F080284;
  
  public static final int sleep_icon_2 = 0x7F080285;
  
  public static final int sleep_icon_3 = 0x7F080286;
  
  public static final int sleep_icon_4 = 0x7F080287;
  
  public static final int sleep_score_bg = 0x7F080288;
  
  public static final int sleep_sleep = 0x7F080289;
  
  public static final int sleep_time = 0x7F08028A;
  
  public static final int sleep_wakeup = 0x7F08028B;
  
  public static final int splash_bg = 0x7F08028C;
  
  public static final int splash_icon = 0x7F08028D;
  
  public static final int splash_icon2 = 0x7F08028E;
  
  public static final int sport_white_round = 0x7F08028F;
  
  public static final int stepdays = 0x7F080290;
  
  public static final int stepsum = 0x7F080291;
  
  public static final int steptarget = 0x7F080292;
  
  public static final int switch_btn_bg_green = 0x7F080293;
  
  public static final int switch_btn_bg_white = 0x7F080294;
  
  public static final int switch_btn_normal = 0x7F080295;
  
  public static final int switch_btn_pressed = 0x7F080296;
  
  public static final int tab_care = 0x7F080297;
  
  public static final int tab_device = 0x7F080298;
  
  public static final int tab_home = 0x7F080299;
  
  public static final int tab_mine = 0x7F08029A;
  
  public static final int tab_news = 0x7F08029B;
  
  public static final int tab_sport = 0x7F08029C;
  
  public static final int tel = 0x7F08029D;
  
  public static final int test_custom_background = 0x7F08029E;
  
  public static final int text_tab_selector = 0x7F08029F;
  
  public static final int thumb_selctor = 0x7F0802A0;
  
  public static final int today_calories = 0x7F0802A1;
  
  public static final int tooltip_frame_dark = 0x7F0802A2;
  
  public static final int tooltip_frame_light = 0x7F0802A3;
  
  public static final int total_distance = 0x7F0802A4;
  
  public static final int total_step = 0x7F0802A5;
  
  public static final int track_selctor = 0x7F0802A6;
  
  public static final int ucrop_crop = 0x7F0802A7;
  
  public static final int ucrop_gallery_bg = 0x7F0802A8;
  
  public static final int ucrop_gallery_current = 0x7F0802A9;
  
  public static final int ucrop_ic_angle = 0x7F0802AA;
  
  public static final int ucrop_ic_crop = 0x7F0802AB;
  
  public static final int ucrop_ic_crop_unselected = 0x7F0802AC;
  
  public static final int ucrop_ic_cross = 0x7F0802AD;
  
  public static final int ucrop_ic_done = 0x7F0802AE;
  
  public static final int ucrop_ic_next = 0x7F0802AF;
  
  public static final int ucrop_ic_reset = 0x7F0802B0;
  
  public static final int ucrop_ic_rotate = 0x7F0802B1;
  
  public static final int ucrop_ic_rotate_unselected = 0x7F0802B2;
  
  public static final int ucrop_ic_scale = 0x7F0802B3;
  
  public static final int ucrop_ic_scale_unselected = 0x7F0802B4;
  
  public static final int ucrop_rotate = 0x7F0802B5;
  
  public static final int ucrop_scale = 0x7F0802B6;
  
  public static final int ucrop_shadow_upside = 0x7F0802B7;
  
  public static final int ucrop_vector_ic_crop = 0x7F0802B8;
  
  public static final int ucrop_vector_loader = 0x7F0802B9;
  
  public static final int ucrop_vector_loader_animated = 0x7F0802BA;
  
  public static final int ucrop_wrapper_controls_shape = 0x7F0802BB;
  
  public static final int upfota = 0x7F0802BC;
  
  public static final int utils_toast_bg = 0x7F0802BD;
  
  public static final int v_fail = 0x7F0802BE;
  
  public static final int v_ipone = 0x7F0802BF;
  
  public static final int v_ok = 0x7F0802C0;
  
  public static final int v_shouhuan = 0x7F0802C1;
  
  public static final int wakeup_sleep = 0x7F0802C2;
  
  public static final int water = 0x7F0802C3;
  
  public static final int weather = 0x7F0802C4;
  
  /**
   * Last field. It holds entry 0x2C5 = 709 at position 703, and 703 + 6 = 709. So the 703 fields
   * cover every entry from 7 through 709 exactly once, with no gaps and no repeats. Any int in
   * 0x7F080007..0x7F0802C5 therefore matches exactly one field, and any value outside that range
   * matches none.
   */
  public static final int wrist = 0x7F0802C5;
}
