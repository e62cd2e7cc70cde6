/*
 * Holds integer identifiers for drawable resources as compile-time constants, one per named image,
 * shape, selector or animation, and has no behaviour of its own. The 2334 fields take the values
 * 0x7f080006 through 0x7f080923. That span is also 2334 wide, so as long as no value repeats, the
 * values form one run with no gaps. Every value shares the top two bytes 0x7f and 0x08 and differs
 * only in its low 16 bits. Callers read the fields directly, so no call order or shared mutable
 * state is involved.
 */
package com.lantalix.wonderfulprinter;

/**
 * Java accepts the dollar sign in identifiers, so R$drawable is a single top-level class name and
 * source code must spell it that way. Declaring the class final means no subclass can add fields
 * or hide these ones.
 */
public final class R$drawable {
  /**
   * Each field is static final with a constant initializer, so the Java compiler copies the number
   * into every class that reads it. A changed value therefore reaches those classes only when they
   * are recompiled too. Worked number: 0x7f080006 is 2131230726 in decimal. The leading byte 0x7f
   * keeps every value here below 2^31, so all of them are positive ints.
   */
  public static final int _xpopup_shadow = 0x7f080006;

  /**
   * Under the Android resource-ID layout, the top byte is the package ID, the next byte is the
   * type ID and the low 16 bits are the entry index within that type. Here the entry is 0x0007 =
   * 7, exactly one above the previous field's entry of 6.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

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

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * The entry index rises by one from each field to the next, in the order the fields are written.
   * Comparing two IDs here therefore tells which field is declared first: for example, 0x7f080055
   * < 0x7f080056 puts this field just before the next one.
   */
  public static final int abc_vector_test = 0x7f080055;

  public static final int about_icon = 0x7f080056;

  public static final int account_mgr_icon = 0x7f080057;

  public static final int add_device = 0x7f080058;

  public static final int add_font_size_selected = 0x7f080059;

  public static final int add_printer = 0x7f08005a;

  public static final int add_wrong_book_icon_normal = 0x7f08005b;

  public static final int add_wrong_book_icon_select = 0x7f08005c;

  public static final int addimg = 0x7f08005d;

  public static final int around_friends = 0x7f08005e;

  public static final int around_friends_pressed = 0x7f08005f;

  public static final int arrow_down = 0x7f080060;

  public static final int arrow_up = 0x7f080061;

  public static final int audio_placeholder = 0x7f080062;

  public static final int avd_hide_password = 0x7f080063;

  public static final int avd_show_password = 0x7f080064;

  public static final int aviary_crop_knob = 0x7f080065;

  public static final int aviary_delete_knob = 0x7f080066;

  public static final int aviary_resize_knob = 0x7f080067;

  public static final int back = 0x7f080068;

  public static final int background_tab = 0x7f080069;

  public static final int banner_net_error = 0x7f08006a;

  public static final int banner_point = 0x7f08006b;

  public static final int banner_point_select = 0x7f08006c;

  public static final int bedage_view_color_red_radius = 0x7f08006d;

  public static final int bg_000000_10dp = 0x7f08006e;

  public static final int bg_2d2d2d_4dp = 0x7f08006f;

  public static final int bg_333333_circle = 0x7f080070;

  public static final int bg_80ffffff_6dp = 0x7f080071;

  public static final int bg_add_dialog = 0x7f080072;

  public static final int bg_add_wrong_book_max_pic = 0x7f080073;

  public static final int bg_add_wrongbook_integrity = 0x7f080074;

  public static final int bg_b3b3b3_circle = 0x7f080075;

  public static final int bg_bar_code_tag = 0x7f080076;

  public static final int bg_border_2d2d2d_20dp = 0x7f080077;

  public static final int bg_border_2d2d2d_4dp = 0x7f080078;

  public static final int bg_border_cfcfcf = 0x7f080079;

  public static final int bg_border_dddddd = 0x7f08007a;

  public static final int bg_border_dddddd_12dp = 0x7f08007b;

  public static final int bg_border_ffffff_4dp = 0x7f08007c;

  public static final int bg_bubble_camera = 0x7f08007d;

  public static final int bg_bubble_print_web = 0x7f08007e;

  public static final int bg_bubble_take_question_edit = 0x7f08007f;

  public static final int bg_bubble_video = 0x7f080080;

  public static final int bg_c7c7c7_4dp = 0x7f080081;

  public static final int bg_cccccc_15dp = 0x7f080082;

  public static final int bg_ccfcfcfc_12dp = 0x7f080083;

  public static final int bg_color_cecece = 0x7f080084;

  public static final int bg_connect_guide = 0x7f080085;

  public static final int bg_d8d8d8_20dp = 0x7f080086;

  public static final int bg_dadada_6dp = 0x7f080087;

  public static final int bg_dialog = 0x7f080088;

  public static final int bg_dialog_storik_gray = 0x7f080089;

  public static final int bg_dialog_storik_green = 0x7f08008a;

  public static final int bg_dialog_vip = 0x7f08008b;

  public static final int bg_dynamic_tag = 0x7f08008c;

  public static final int bg_e4e4e4_2dp = 0x7f08008d;

  public static final int bg_eeeff0_5dp = 0x7f08008e;

  public static final int bg_f05a52_22dp = 0x7f08008f;

  public static final int bg_f1f1f1_18dp = 0x7f080090;

  public static final int bg_f3f3f3_16dp = 0x7f080091;

  public static final int bg_f4f3f3_28dp = 0x7f080092;

  public static final int bg_f5f5f5_15dp = 0x7f080093;

  public static final int bg_f8f8f8_12dp = 0x7f080094;

  public static final int bg_f8f8f8_4dp = 0x7f080095;

  public static final int bg_f8f8f8_6dp = 0x7f080096;

  public static final int bg_f8f8f8_topleft_right_radius_22 = 0x7f080097;

  public static final int bg_fdf4e4_4dp = 0x7f080098;

  public static final int bg_ffffff_10dp = 0x7f080099;

  public static final int bg_ffffff_12dp = 0x7f08009a;

  public static final int bg_ffffff_12dp_top_left_and_right = 0x7f08009b;

  public static final int bg_ffffff_13dp = 0x7f08009c;

  public static final int bg_ffffff_14dp = 0x7f08009d;

  public static final int bg_ffffff_16dp = 0x7f08009e;

  public static final int bg_ffffff_18dp = 0x7f08009f;

  public static final int bg_ffffff_26dp = 0x7f0800a0;

  public static final int bg_ffffff_4dp = 0x7f0800a1;

  public static final int bg_ffffff_6dp = 0x7f0800a2;

  public static final int bg_ffffff_border_1a000000_5dp = 0x7f0800a3;

  public static final int bg_ffffff_border_2d2d2d_4dp = 0x7f0800a4;

  public static final int bg_ffffff_border_979797_23dp = 0x7f0800a5;

  public static final int bg_ffffff_border_9b9b9b = 0x7f0800a6;

  public static final int bg_ffffff_border_c7c7c7_4dp = 0x7f0800a7;

  public static final int bg_ffffff_bottom_10dp = 0x7f0800a8;

  public static final int bg_ffffff_bottom_12dp = 0x7f0800a9;

  public static final int bg_ffffff_bottom_14dp = 0x7f0800aa;

  public static final int bg_ffffff_radius_14_border_2d2d2d = 0x7f0800ab;

  public static final int bg_ffffff_top_12dp = 0x7f0800ac;

  public static final int bg_ffffff_topleft_right_radius_10 = 0x7f0800ad;

  public static final int bg_ffffff_topleft_right_radius_14 = 0x7f0800ae;

  public static final int bg_ffffff_topleft_right_radius_20 = 0x7f0800af;

  public static final int bg_gray_10_btn = 0x7f0800b0;

  public static final int bg_high_gray_bubble = 0x7f0800b1;

  public static final int bg_main_color_15dp = 0x7f0800b2;

  public static final int bg_main_color_15dp_padding = 0x7f0800b3;

  public static final int bg_main_color_20dp = 0x7f0800b4;

  public static final int bg_main_color_27dp = 0x7f0800b5;

  public static final int bg_main_color_2dp_padding = 0x7f0800b6;

  public static final int bg_main_color_4dp = 0x7f0800b7;

  public static final int bg_main_color_6dp = 0x7f0800b8;

  public static final int bg_main_color_circle = 0x7f0800b9;

  public static final int bg_main_color_left_27dp = 0x7f0800ba;

  public static final int bg_material_search_bubble = 0x7f0800bb;

  public static final int bg_material_switch_bubble = 0x7f0800bc;

  public static final int bg_material_tag = 0x7f0800bd;

  /**
   * Field order does not follow name order, since this name sorts before the previous
   * bg_material_tag yet carries the larger value 0x7f0800be. Code must not assume the names are
   * alphabetical, for instance by binary-searching the fields by name.
   */
  public static final int bg_lantalix_mileage = 0x7f0800be;

  public static final int bg_lantalix_mileage_normal = 0x7f0800bf;

  public static final int bg_selector_b3b3b3_main_13dp = 0x7f0800c0;

  public static final int bg_selector_f8f8f8_effaeb_15dp = 0x7f0800c1;

  public static final int bg_selector_f8f8f8_main_4dp = 0x7f0800c2;

  public static final int bg_selector_ffffff_f5f5f5 = 0x7f0800c3;

  public static final int bg_user_center = 0x7f0800c4;

  public static final int bg_web_print_count = 0x7f0800c5;

  public static final int bg_white_border_d7d7d7_16dp = 0x7f0800c6;

  public static final int bg_white_storik_999999_6dp = 0x7f0800c7;

  public static final int bg_wrong_book_bubble = 0x7f0800c8;

  public static final int biaoqian_tanchuang_normal = 0x7f0800c9;

  public static final int biaoqian_yuanjiao_normal = 0x7f0800ca;

  public static final int blue_font_add_enabled = 0x7f0800cb;

  public static final int blue_font_sub_enabled = 0x7f0800cc;

  public static final int bluepoint = 0x7f0800cd;

  public static final int bold = 0x7f0800ce;

  public static final int bold_en = 0x7f0800cf;

  public static final int bold_enabled = 0x7f0800d0;

  public static final int boli_a4 = 0x7f0800d1;

  public static final int boli_l1 = 0x7f0800d2;

  public static final int boli_l10 = 0x7f0800d3;

  public static final int boli_l2 = 0x7f0800d4;

  public static final int boli_l3 = 0x7f0800d5;

  public static final int boli_l5 = 0x7f0800d6;

  public static final int boli_l8 = 0x7f0800d7;

  public static final int boli_l9 = 0x7f0800d8;

  public static final int bookmark_disabled = 0x7f0800d9;

  public static final int border_b6b6b6_16dp = 0x7f0800da;

  public static final int border_f2f1f1_ffffff_14dp = 0x7f0800db;

  public static final int bottom_tool = 0x7f0800dc;

  public static final int brvah_sample_footer_loading = 0x7f0800dd;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800de;

  public static final int bt_printer_default = 0x7f0800df;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800e0;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e1;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e2;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e3;

  public static final int btn_radio_off_mtrl = 0x7f0800e4;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e5;

  public static final int btn_radio_on_mtrl = 0x7f0800e6;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e7;

  public static final int button_background_disabled = 0x7f0800e8;

  public static final int buybuybuy = 0x7f0800e9;

  public static final int camera_flash_off = 0x7f0800ea;

  public static final int camera_flash_tip_bg = 0x7f0800eb;

  public static final int camera_flash_torch = 0x7f0800ec;

  public static final int camera_guide_arrow = 0x7f0800ed;

  public static final int camera_guide_phone_right = 0x7f0800ee;

  public static final int camera_guide_phone_wrong = 0x7f0800ef;

  public static final int camera_guide_tip = 0x7f0800f0;

  public static final int camera_icon_album = 0x7f0800f1;

  public static final int camera_icon_album_pressed = 0x7f0800f2;

  public static final int camera_icon_cancel = 0x7f0800f3;

  public static final int camera_light_tip_bg = 0x7f0800f4;

  public static final int camera_ocr_photo_normal_icon = 0x7f0800f5;

  public static final int camera_photo_repick = 0x7f0800f6;

  public static final int camera_photo_repick_pressed = 0x7f0800f7;

  public static final int camera_photo_select = 0x7f0800f8;

  public static final int camera_photo_select_pressed = 0x7f0800f9;

  public static final int camera_selector_take_photo_icon = 0x7f0800fa;

  public static final int camera_take_photo_normal_icon = 0x7f0800fb;

  public static final int camera_take_photo_pressed_icon = 0x7f0800fc;

  public static final int camera_tip_bg = 0x7f0800fd;

  public static final int cameraview_focus_marker_fill = 0x7f0800fe;

  public static final int cameraview_focus_marker_outline = 0x7f0800ff;

  public static final int caogao_normal = 0x7f080100;

  public static final int caogao_selected = 0x7f080101;

  public static final int center_align = 0x7f080102;

  public static final int center_align_en = 0x7f080103;

  public static final int check_code_icon = 0x7f080104;

  public static final int checkbox_selector = 0x7f080105;

  public static final int chuangzhitiao_xiaoxi_wode_beijinkuang_baise = 0x7f080106;

  public static final int chuanzhitiao_beijingkuang_normal = 0x7f080107;

  public static final int chuanzhitiao_beijingkuanglv_normal = 0x7f080108;

  public static final int chuanzhitiao_fasong_normal = 0x7f080109;

  public static final int chuanzhitiao_guanzhu_guanzhu_normal = 0x7f08010a;

  public static final int chuanzhitiao_guanzhu_siliao_normal = 0x7f08010b;

  public static final int chuanzhitiao_guanzhu_xianghuguanzhu_normal = 0x7f08010c;

  public static final int chuanzhitiao_guanzhu_yiguanzhu_normal = 0x7f08010d;

  public static final int chuanzhitiao_guanzhu_zhitiao_normal = 0x7f08010e;

  public static final int chuanzhitiao_huifu_normal = 0x7f08010f;

  public static final int chuanzhitiao_shanchu_normal = 0x7f080110;

  public static final int chuanzhitiao_shouye_icon_feiji = 0x7f080111;

  public static final int chuanzhitiao_shouye_tupian_normal = 0x7f080112;

  public static final int chuanzhitiao_tupianyulan_dayin = 0x7f080113;

  public static final int chuanzhitiao_tupianyulan_fanhui = 0x7f080114;

  public static final int chuanzhitiao_tupianyulan_gengduo = 0x7f080115;

  public static final int chuanzhitiao_xiazai_normal = 0x7f080116;

  public static final int chuanzhitiao_zhitiao_yulan_feiji = 0x7f080117;

  public static final int chuanzhitiao_zhitiaoxiangqing_shanchu_ = 0x7f080118;

  public static final int chuanzhitiao_zhitiaoxiangqing_shzhuanfa = 0x7f080119;

  public static final int chuanzhitiao_zhitiaoxiangqing_xiazai = 0x7f08011a;

  public static final int chuanzhitiao_zhuanfa_normal = 0x7f08011b;

  public static final int clean_cache = 0x7f08011c;

  public static final int clear_icon = 0x7f08011d;

  public static final int collect = 0x7f08011e;

  public static final int collect_love = 0x7f08011f;

  public static final int collection_current = 0x7f080120;

  public static final int common_alert_waiting_anim_white = 0x7f080121;

  public static final int common_alter_dialog_selector_nbt = 0x7f080122;

  public static final int common_camera_album_flash = 0x7f080123;

  public static final int common_camera_album_history = 0x7f080124;

  public static final int common_camera_album_selector = 0x7f080125;

  public static final int common_camera_cancel_selector = 0x7f080126;

  public static final int common_full_open_on_phone = 0x7f080127;

  public static final int common_google_signin_btn_icon_dark = 0x7f080128;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080129;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08012a;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08012b;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08012c;

  public static final int common_google_signin_btn_icon_light = 0x7f08012d;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08012e;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08012f;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080130;

  public static final int common_google_signin_btn_text_dark = 0x7f080131;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080132;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080133;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080134;

  public static final int common_google_signin_btn_text_disabled = 0x7f080135;

  public static final int common_google_signin_btn_text_light = 0x7f080136;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080137;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080138;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080139;

  public static final int common_gray_arrow_icon_right_normal = 0x7f08013a;

  public static final int common_gray_arrow_icon_right_pressed = 0x7f08013b;

  public static final int common_image_placeholder_loading = 0x7f08013c;

  public static final int common_listview_pull_down_anim = 0x7f08013d;

  public static final int common_listview_pull_down_icon_1 = 0x7f08013e;

  public static final int common_listview_pull_down_icon_2 = 0x7f08013f;

  public static final int common_listview_pull_down_icon_3 = 0x7f080140;

  public static final int common_listview_refresh_anim = 0x7f080141;

  public static final int common_listview_refresh_icon_1 = 0x7f080142;

  public static final int common_listview_refresh_icon_2 = 0x7f080143;

  public static final int common_listview_refresh_icon_3 = 0x7f080144;

  public static final int common_listview_refresh_icon_4 = 0x7f080145;

  public static final int common_listview_refresh_icon_5 = 0x7f080146;

  public static final int common_listview_refresh_icon_6 = 0x7f080147;

  public static final int common_loading_progressbar_anim_drawable = 0x7f080148;

  public static final int common_photo_back_normal = 0x7f080149;

  public static final int common_photo_back_pressed = 0x7f08014a;

  public static final int common_photo_delete_normal = 0x7f08014b;

  public static final int common_photo_delete_pressed = 0x7f08014c;

  public static final int common_photo_rotate_left_normal = 0x7f08014d;

  public static final int common_photo_rotate_left_pressed = 0x7f08014e;

  public static final int common_photo_rotate_right = 0x7f08014f;

  public static final int common_photo_rotate_right_normal = 0x7f080150;

  public static final int common_photo_rotate_right_p = 0x7f080151;

  public static final int common_photo_rotate_right_pressed = 0x7f080152;

  public static final int common_photo_rotate_right_selector = 0x7f080153;

  public static final int common_photo_selector_back_button = 0x7f080154;

  public static final int common_photo_selector_cancle_button = 0x7f080155;

  public static final int common_photo_selector_delete_button = 0x7f080156;

  public static final int common_photo_selector_ok_button = 0x7f080157;

  public static final int common_photo_selector_rotate_left_button = 0x7f080158;

  public static final int common_photo_selector_rotate_right_button = 0x7f080159;

  public static final int common_selector_gray_arrow_icon_right = 0x7f08015a;

  public static final int common_toast_background = 0x7f08015b;

  public static final int common_toast_frame = 0x7f08015c;

  public static final int common_waiting_animation_rotation_black = 0x7f08015d;

  public static final int common_waiting_animation_rotation_white = 0x7f08015e;

  public static final int connect_device_guide_0 = 0x7f08015f;

  public static final int connect_device_guide_1 = 0x7f080160;

  public static final int connect_device_guide_2 = 0x7f080161;

  public static final int connect_device_guide_3 = 0x7f080162;

  public static final int conver_paper_bg = 0x7f080163;

  public static final int corners_bg_white_2r_borderd = 0x7f080164;

  public static final int count_red_dot = 0x7f080165;

  public static final int crop_guide_hand = 0x7f080166;

  public static final int crop_image_menu_flip = 0x7f080167;

  public static final int crop_image_menu_rotate_left = 0x7f080168;

  public static final int crop_image_menu_rotate_right = 0x7f080169;

  public static final int cuotiben_chuangjiankemu_beijing = 0x7f08016a;

  public static final int cuotiben_zhanweitu = 0x7f08016b;

  public static final int custom_center_dialog_nomal = 0x7f08016c;

  public static final int cv_bg_material = 0x7f08016d;

  public static final int dabiaoqian_guanbi_normal = 0x7f08016e;

  public static final int dabiaoqian_queren_normal = 0x7f08016f;

  public static final int dabiaoqian_xiala_normal = 0x7f080170;

  public static final int dacuoti_beijing_normal = 0x7f080171;

  public static final int dacuoti_shouye_kemu_beijin = 0x7f080172;

  public static final int damuban_kechengbiao_shanchu = 0x7f080173;

  public static final int damuban_l3_xuanzhe_zhikuang = 0x7f080174;

  public static final int damuban_qingdan_shuruneirong_shanchu_normal = 0x7f080175;

  public static final int damuban_shezhi_tishi = 0x7f080176;

  public static final int damuban_shuruneirong = 0x7f080177;

  public static final int damuban_xiazai_normal = 0x7f080178;

  public static final int dashed_cccccc_15dp = 0x7f080179;

  public static final int dashed_cccccc_4dp = 0x7f08017a;

  public static final int dashed_ededed = 0x7f08017b;

  public static final int datupian_caijian_jbsl_normal = 0x7f08017c;

  public static final int datupian_caijian_jbsl_selected = 0x7f08017d;

  public static final int datupian_caijian_sbs_normal = 0x7f08017e;

  public static final int datupian_caijian_sbs_selected = 0x7f08017f;

  public static final int datupian_caijian_sibs_normal = 0x7f080180;

  public static final int datupian_caijian_sibs_selected = 0x7f080181;

  public static final int datupian_caijian_slbj_normal = 0x7f080182;

  public static final int datupian_caijian_slbj_selected = 0x7f080183;

  public static final int datupian_caijian_yby_normal = 0x7f080184;

  public static final int datupian_caijian_yby_selected = 0x7f080185;

  public static final int datupian_caijian_ziyou_normal = 0x7f080186;

  public static final int datupian_caijian_ziyou_selected = 0x7f080187;

  public static final int datupian_fanhui_normal = 0x7f080188;

  public static final int datupian_jia_normal = 0x7f080189;

  public static final int datupian_jia_select = 0x7f08018a;

  public static final int datupian_jian_normal = 0x7f08018b;

  public static final int datupian_jian_select = 0x7f08018c;

  public static final int dawendan_charu_wanzhitiao = 0x7f08018d;

  public static final int dawendan_zihao_tiaozheng = 0x7f08018e;

  public static final int dawendang_leixing_qq = 0x7f08018f;

  public static final int dawendang_leixing_weixin = 0x7f080190;

  public static final int dawendang_shouye_biaoqianlan = 0x7f080191;

  public static final int dayin_xiala_normal = 0x7f080192;

  public static final int dayin_xialaheise_normal = 0x7f080193;

  public static final int dayinyulan_boli_normal = 0x7f080194;

  public static final int dayinyulan_boli_selected = 0x7f080195;

  public static final int dayinyulan_queding_normal = 0x7f080196;

  public static final int dayinyulan_xiangshang = 0x7f080197;

  public static final int dayinyulan_xiangxia = 0x7f080198;

  /**
   * Declaring two fields with the same name would fail to compile, but nothing in Java stops two
   * fields from sharing a value. A lookup from an int back to a name is only unambiguous while
   * every value stays distinct, as the unbroken run from 0x7f080006 to 0x7f080923 shows it is now.
   */
  public static final int def = 0x7f080199;

  public static final int default_avatar = 0x7f08019a;

  public static final int default_button = 0x7f08019b;

  public static final int del_font_size_selected = 0x7f08019c;

  public static final int delete = 0x7f08019d;

  public static final int design_fab_background = 0x7f08019e;

  public static final int design_ic_visibility = 0x7f08019f;

  public static final int design_ic_visibility_off = 0x7f0801a0;

  public static final int design_password_eye = 0x7f0801a1;

  public static final int design_snackbar_background = 0x7f0801a2;

  public static final int develist_item_back = 0x7f0801a3;

  public static final int dialog_bg = 0x7f0801a4;

  public static final int dialog_custom_bg = 0x7f0801a5;

  public static final int dialog_logo = 0x7f0801a6;

  public static final int dialog_shadow = 0x7f0801a7;

  public static final int dialog_tip_avatar = 0x7f0801a8;

  public static final int difficulty_degree_selected = 0x7f0801a9;

  public static final int difficulty_degree_unselected = 0x7f0801aa;

  public static final int do_more = 0x7f0801ab;

  public static final int do_more_print = 0x7f0801ac;

  public static final int download = 0x7f0801ad;

  public static final int drawable_fixed_circle = 0x7f0801ae;

  public static final int edit_frame_normal = 0x7f0801af;

  public static final int edit_input_report_reason = 0x7f0801b0;

  public static final int edit_search_location = 0x7f0801b1;

  public static final int emotion = 0x7f0801b2;

  public static final int empty_drawable = 0x7f0801b3;

  public static final int error = 0x7f0801b4;

  public static final int exercise_animation_list = 0x7f0801b5;

  public static final int exercise_loading_1 = 0x7f0801b6;

  public static final int exercise_loading_2 = 0x7f0801b7;

  public static final int exercise_loading_3 = 0x7f0801b8;

  public static final int exercise_loading_4 = 0x7f0801b9;

  public static final int exercise_loading_5 = 0x7f0801ba;

  public static final int exercise_loading_shape = 0x7f0801bb;

  public static final int fabu_biaoqian_normal = 0x7f0801bc;

  public static final int fabu_xiangqing_biaoqian_normal = 0x7f0801bd;

  public static final int fabu_xiangqing_dingwei_normal = 0x7f0801be;

  public static final int faxian_chakantupian_kongjian_normal = 0x7f0801bf;

  public static final int faxian_chakantupian_pengyouquan_normal = 0x7f0801c0;

  public static final int faxian_chakantupian_qq_normal = 0x7f0801c1;

  public static final int faxian_chakantupian_sucai_normal = 0x7f0801c2;

  public static final int faxian_chakantupian_weixin_normal = 0x7f0801c3;

  public static final int faxian_shequ_chakandatu_fanhui = 0x7f0801c4;

  public static final int faxianxiangqing_shoucang_normal = 0x7f0801c5;

  public static final int filter_black_white = 0x7f0801c6;

  public static final int filter_dark = 0x7f0801c7;

  public static final int filter_detail = 0x7f0801c8;

  public static final int filter_edge = 0x7f0801c9;

  public static final int filter_halation = 0x7f0801ca;

  public static final int filter_image = 0x7f0801cb;

  public static final int filter_ink = 0x7f0801cc;

  public static final int filter_inverted = 0x7f0801cd;

  public static final int filter_mesh = 0x7f0801ce;

  public static final int filter_origin = 0x7f0801cf;

  public static final int filter_ranule = 0x7f0801d0;

  public static final int filter_shading = 0x7f0801d1;

  public static final int filter_sketch = 0x7f0801d2;

  public static final int filter_text1 = 0x7f0801d3;

  public static final int filter_text2 = 0x7f0801d4;

  public static final int filter_text3 = 0x7f0801d5;

  public static final int filter_text_origin = 0x7f0801d6;

  public static final int filter_threshold = 0x7f0801d7;

  public static final int filter_unsharpmask = 0x7f0801d8;

  public static final int find_selected = 0x7f0801d9;

  public static final int focus_fail = 0x7f0801da;

  public static final int focus_idle = 0x7f0801db;

  public static final int focus_success = 0x7f0801dc;

  public static final int font_add = 0x7f0801dd;

  public static final int font_add_enabled = 0x7f0801de;

  public static final int font_button = 0x7f0801df;

  public static final int font_button_selected = 0x7f0801e0;

  public static final int font_disen = 0x7f0801e1;

  public static final int font_en = 0x7f0801e2;

  public static final int font_sub = 0x7f0801e3;

  public static final int font_sub_enabled = 0x7f0801e4;

  public static final int found_back = 0x7f0801e5;

  public static final int found_comment = 0x7f0801e6;

  public static final int found_delete = 0x7f0801e7;

  public static final int found_emotion = 0x7f0801e8;

  public static final int found_fenxiang = 0x7f0801e9;

  public static final int found_game = 0x7f0801ea;

  public static final int found_link = 0x7f0801eb;

  public static final int found_list_view = 0x7f0801ec;

  public static final int found_location = 0x7f0801ed;

  public static final int found_lookpic = 0x7f0801ee;

  public static final int found_make = 0x7f0801ef;

  public static final int found_material = 0x7f0801f0;

  public static final int found_more = 0x7f0801f1;

  public static final int found_photo = 0x7f0801f2;

  public static final int found_pingbi = 0x7f0801f3;

  public static final int found_point = 0x7f0801f4;

  public static final int found_point_small = 0x7f0801f5;

  public static final int found_report = 0x7f0801f6;

  public static final int found_share = 0x7f0801f7;

  public static final int found_study = 0x7f0801f8;

  public static final int found_topic = 0x7f0801f9;

  public static final int found_topic_nomal = 0x7f0801fa;

  public static final int found_zan = 0x7f0801fb;

  public static final int found_zan_s = 0x7f0801fc;

  public static final int fount_next = 0x7f0801fd;

  public static final int gif_convey_paper_dialog = 0x7f0801fe;

  public static final int gif_loading = 0x7f0801ff;

  public static final int gif_tag = 0x7f080200;

  public static final int gongyong_xuanze_normal = 0x7f080201;

  public static final int gongyong_xuanze_selected = 0x7f080202;

  public static final int googleg_disabled_color_18 = 0x7f080203;

  public static final int googleg_standard_color_18 = 0x7f080204;

  public static final int greenpoint = 0x7f080205;

  public static final int guide_first = 0x7f080206;

  public static final int guide_four = 0x7f080207;

  public static final int guide_go_enable = 0x7f080208;

  public static final int guide_go_unable = 0x7f080209;

  public static final int guide_next_enable = 0x7f08020a;

  public static final int guide_next_unable = 0x7f08020b;

  public static final int guide_second = 0x7f08020c;

  public static final int guide_three = 0x7f08020d;

  public static final int history = 0x7f08020e;

  public static final int home = 0x7f08020f;

  public static final int home_logo = 0x7f080210;

  public static final int home_page_ad_cancel = 0x7f080211;

  public static final int home_pressed = 0x7f080212;

  public static final int home_selected = 0x7f080213;

  public static final int homework_question_image_loading = 0x7f080214;

  /**
   * Worked position check: this is the 528th field and holds entry 0x0215 = 533. That is its
   * position plus 5, the same offset as the first field (position 1, entry 6).
   */
  public static final int hy_ft800 = 0x7f080215;

  public static final int ic_a4_print_doc = 0x7f080216;

  public static final int ic_a4_print_paper = 0x7f080217;

  public static final int ic_a4_print_picture = 0x7f080218;

  public static final int ic_a4_scan_manuscript = 0x7f080219;

  public static final int ic_add_wrong_book_delete = 0x7f08021a;

  public static final int ic_add_wrong_book_edit = 0x7f08021b;

  public static final int ic_add_wrong_book_ocr = 0x7f08021c;

  public static final int ic_add_wrong_book_subscript = 0x7f08021d;

  public static final int ic_adjust_paper_length = 0x7f08021e;

  public static final int ic_adjust_paper_length_enabled = 0x7f08021f;

  public static final int ic_align_bottom_check = 0x7f080220;

  public static final int ic_align_bottom_normal = 0x7f080221;

  public static final int ic_align_top_checked = 0x7f080222;

  public static final int ic_align_top_normal = 0x7f080223;

  public static final int ic_align_vertical_center_checked = 0x7f080224;

  public static final int ic_align_vertical_center_normal = 0x7f080225;

  public static final int ic_analysis_help = 0x7f080226;

  public static final int ic_answer_null = 0x7f080227;

  public static final int ic_answer_value = 0x7f080228;

  public static final int ic_arrow_down_choose_product = 0x7f080229;

  public static final int ic_arrow_down_print_setting = 0x7f08022a;

  public static final int ic_arrow_right = 0x7f08022b;

  public static final int ic_arrow_right_filter_wrong_book = 0x7f08022c;

  public static final int ic_arrow_right_white = 0x7f08022d;

  public static final int ic_arrow_up_print_setting = 0x7f08022e;

  public static final int ic_back = 0x7f08022f;

  public static final int ic_back_white = 0x7f080230;

  public static final int ic_badge_x_level_1 = 0x7f080231;

  public static final int ic_badge_x_level_2 = 0x7f080232;

  public static final int ic_badge_x_level_3 = 0x7f080233;

  public static final int ic_badge_x_level_4 = 0x7f080234;

  public static final int ic_badge_x_level_5 = 0x7f080235;

  public static final int ic_big_border = 0x7f080236;

  public static final int ic_bluetooth_connected = 0x7f080237;

  public static final int ic_bluetooth_disconnect = 0x7f080238;

  public static final int ic_camera = 0x7f080239;

  public static final int ic_cancel_edit_paper_bottom = 0x7f08023a;

  public static final int ic_checked = 0x7f08023b;

  public static final int ic_clean_cache_complete = 0x7f08023c;

  public static final int ic_clear_history_label = 0x7f08023d;

  public static final int ic_clear_note = 0x7f08023e;

  public static final int ic_clear_note_disable = 0x7f08023f;

  public static final int ic_clock_black_24dp = 0x7f080240;

  public static final int ic_clockin = 0x7f080241;

  public static final int ic_close = 0x7f080242;

  public static final int ic_close_crop_white_dialog = 0x7f080243;

  public static final int ic_close_dialog_edit_text = 0x7f080244;

  public static final int ic_close_live = 0x7f080245;

  public static final int ic_close_time_check = 0x7f080246;

  public static final int ic_collapse_holo_light = 0x7f080247;

  public static final int ic_collapse_large_holo_light = 0x7f080248;

  public static final int ic_collapse_small_holo_light = 0x7f080249;

  public static final int ic_collect_white = 0x7f08024a;

  public static final int ic_collection_wrong_book = 0x7f08024b;

  public static final int ic_complete_study = 0x7f08024c;

  public static final int ic_complete_study_plan = 0x7f08024d;

  public static final int ic_connect_device_arrow = 0x7f08024e;

  public static final int ic_connect_device_name_arrow = 0x7f08024f;

  public static final int ic_connect_failed = 0x7f080250;

  public static final int ic_connect_ft_ask = 0x7f080251;

  public static final int ic_connect_help_step_one = 0x7f080252;

  public static final int ic_connect_help_step_three = 0x7f080253;

  public static final int ic_connect_help_step_two = 0x7f080254;

  public static final int ic_connect_success = 0x7f080255;

  public static final int ic_contribute_material_button_bg = 0x7f080256;

  public static final int ic_crop_print = 0x7f080257;

  public static final int ic_crop_rotate = 0x7f080258;

  public static final int ic_crop_white = 0x7f080259;

  public static final int ic_default_template = 0x7f08025a;

  public static final int ic_device_a = 0x7f08025b;

  public static final int ic_device_battery = 0x7f08025c;

  public static final int ic_device_ft = 0x7f08025d;

  public static final int ic_device_info = 0x7f08025e;

  public static final int ic_device_l10 = 0x7f08025f;

  public static final int ic_device_l3 = 0x7f080260;

  public static final int ic_device_setting = 0x7f080261;

  public static final int ic_device_type_arrow_right = 0x7f080262;

  public static final int ic_device_type_blue_icon = 0x7f080263;

  public static final int ic_device_type_pink_icon = 0x7f080264;

  public static final int ic_device_type_yellow_icon = 0x7f080265;

  public static final int ic_dialog_close = 0x7f080266;

  public static final int ic_doubt = 0x7f080267;

  public static final int ic_down_arrow = 0x7f080268;

  public static final int ic_download_image_white = 0x7f080269;

  public static final int ic_draft_box = 0x7f08026a;

  public static final int ic_dragger = 0x7f08026b;

  public static final int ic_dynamic_comment_send = 0x7f08026c;

  public static final int ic_dynamic_look = 0x7f08026d;

  public static final int ic_dynamic_more = 0x7f08026e;

  public static final int ic_dynamic_top_mark = 0x7f08026f;

  public static final int ic_edit_text = 0x7f080270;

  public static final int ic_edit_text_unselect = 0x7f080271;

  public static final int ic_edt_magnifier_search_material = 0x7f080272;

  public static final int ic_empty_device = 0x7f080273;

  public static final int ic_empty_transparent = 0x7f080274;

  public static final int ic_english_word_book = 0x7f080275;

  public static final int ic_expand_holo_light = 0x7f080276;

  public static final int ic_expand_large_holo_light = 0x7f080277;

  public static final int ic_expand_small_holo_light = 0x7f080278;

  public static final int ic_export_analyse = 0x7f080279;

  public static final int ic_export_title = 0x7f08027a;

  public static final int ic_export_title_analyse_center = 0x7f08027b;

  public static final int ic_export_title_analyse_end = 0x7f08027c;

  public static final int ic_feedback = 0x7f08027d;

  public static final int ic_feedback_new_replay = 0x7f08027e;

  public static final int ic_feedback_title_normal = 0x7f08027f;

  public static final int ic_feedback_title_select = 0x7f080280;

  public static final int ic_female = 0x7f080281;

  public static final int ic_filter = 0x7f080282;

  public static final int ic_filter_press = 0x7f080283;

  public static final int ic_font_color_deep_normal = 0x7f080284;

  public static final int ic_font_color_deep_select = 0x7f080285;

  public static final int ic_font_color_light_normal = 0x7f080286;

  public static final int ic_font_color_light_select = 0x7f080287;

  public static final int ic_font_color_middle_normal = 0x7f080288;

  public static final int ic_font_color_middle_select = 0x7f080289;

  public static final int ic_font_shop = 0x7f08028a;

  public static final int ic_font_style = 0x7f08028b;

  public static final int ic_font_style_unselect = 0x7f08028c;

  public static final int ic_half_circle = 0x7f08028d;

  public static final int ic_half_circle_down = 0x7f08028e;

  public static final int ic_home_bg = 0x7f08028f;

  public static final int ic_home_connect_arrow = 0x7f080290;

  public static final int ic_home_doc = 0x7f080291;

  public static final int ic_home_knows = 0x7f080292;

  public static final int ic_home_paper = 0x7f080293;

  public static final int ic_home_pic = 0x7f080294;

  public static final int ic_horizontal_mirror = 0x7f080295;

  public static final int ic_horizontal_mirror_press = 0x7f080296;

  public static final int ic_hot_comment = 0x7f080297;

  public static final int ic_hy_t260 = 0x7f080298;

  public static final int ic_indicator_circle = 0x7f080299;

  public static final int ic_indicator_rect = 0x7f08029a;

  public static final int ic_indicator_triangle = 0x7f08029b;

  public static final int ic_insert_paper_white = 0x7f08029c;

  public static final int ic_ios_rotation_loading = 0x7f08029d;

  public static final int ic_keyboard_black_24dp = 0x7f08029e;

  public static final int ic_knowls_card = 0x7f08029f;

  public static final int ic_l3_horizontal_checked = 0x7f0802a0;

  public static final int ic_l3_horizontal_uncheck = 0x7f0802a1;

  public static final int ic_l3_vertical_checked = 0x7f0802a2;

  public static final int ic_l3_vertical_uncheck = 0x7f0802a3;

  public static final int ic_large_border = 0x7f0802a4;

  public static final int ic_launcher = 0x7f0802a5;

  public static final int ic_launcher_new = 0x7f0802a6;

  public static final int ic_launcher_test = 0x7f0802a7;

  public static final int ic_left = 0x7f0802a8;

  public static final int ic_like_normal = 0x7f0802a9;

  public static final int ic_like_selected = 0x7f0802aa;

  public static final int ic_locaton_selected = 0x7f0802ab;

  public static final int ic_m3_chip_check = 0x7f0802ac;

  public static final int ic_m3_chip_checked_circle = 0x7f0802ad;

  public static final int ic_m3_chip_close = 0x7f0802ae;

  public static final int ic_make_tag_clear = 0x7f0802af;

  public static final int ic_make_tag_emoji = 0x7f0802b0;

  public static final int ic_make_tag_horizontal_text = 0x7f0802b1;

  public static final int ic_make_tag_horizontal_text_selected = 0x7f0802b2;

  public static final int ic_make_tag_theme = 0x7f0802b3;

  public static final int ic_make_tag_vertical_text = 0x7f0802b4;

  public static final int ic_make_tag_vertical_text_selected = 0x7f0802b5;

  public static final int ic_male = 0x7f0802b6;

  public static final int ic_master_1 = 0x7f0802b7;

  public static final int ic_master_3 = 0x7f0802b8;

  public static final int ic_master_5 = 0x7f0802b9;

  public static final int ic_material_add = 0x7f0802ba;

  public static final int ic_material_big_style = 0x7f0802bb;

  public static final int ic_material_chuanzhitiao = 0x7f0802bc;

  public static final int ic_material_collect_count = 0x7f0802bd;

  public static final int ic_material_detail_right_arrow = 0x7f0802be;

  public static final int ic_material_download = 0x7f0802bf;

  public static final int ic_material_edit = 0x7f0802c0;

  public static final int ic_material_look_count = 0x7f0802c1;

  public static final int ic_material_options = 0x7f0802c2;

  public static final int ic_material_print = 0x7f0802c3;

  public static final int ic_material_print_count = 0x7f0802c4;

  public static final int ic_material_search = 0x7f0802c5;

  public static final int ic_material_search_magnifier = 0x7f0802c6;

  public static final int ic_material_stagger_style = 0x7f0802c7;

  public static final int ic_message = 0x7f0802c8;

  public static final int ic_message_count = 0x7f0802c9;

  public static final int ic_message_send = 0x7f0802ca;

  public static final int ic_middle_border = 0x7f0802cb;

  public static final int ic_mtrl_checked_circle = 0x7f0802cc;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802cd;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802ce;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802cf;

  public static final int ic_multi_pic_template = 0x7f0802d0;

  public static final int ic_my_device = 0x7f0802d1;

  public static final int ic_my_favorite = 0x7f0802d2;

  public static final int ic_my_material = 0x7f0802d3;

  public static final int ic_my_message = 0x7f0802d4;

  public static final int ic_my_message_count = 0x7f0802d5;

  public static final int ic_new_for_puzzle = 0x7f0802d6;

  public static final int ic_no_border = 0x7f0802d7;

  public static final int ic_no_material_add = 0x7f0802d8;

  public static final int ic_none_border = 0x7f0802d9;

  public static final int ic_ocr = 0x7f0802da;

  public static final int ic_official_logo = 0x7f0802db;

  public static final int ic_ok_choose_print_page = 0x7f0802dc;

  public static final int ic_ok_dialog_edit_text = 0x7f0802dd;

  public static final int ic_oversea_contribute_material = 0x7f0802de;

  public static final int ic_oversea_print = 0x7f0802df;

  public static final int ic_pack_up = 0x7f0802e0;

  public static final int ic_paper = 0x7f0802e1;

  public static final int ic_paper_bg = 0x7f0802e2;

  public static final int ic_paper_print_icon = 0x7f0802e3;

  public static final int ic_pdf_horizontal = 0x7f0802e4;

  public static final int ic_pdf_horizontal_selected = 0x7f0802e5;

  public static final int ic_pdf_vertical = 0x7f0802e6;

  public static final int ic_pdf_vertical_selected = 0x7f0802e7;

  public static final int ic_personal_home_more = 0x7f0802e8;

  public static final int ic_personal_vip = 0x7f0802e9;

  public static final int ic_personan_home_nodata = 0x7f0802ea;

  public static final int ic_picture_bg = 0x7f0802eb;

  public static final int ic_picture_print_icon = 0x7f0802ec;

  public static final int ic_placeholder = 0x7f0802ed;

  public static final int ic_play_paper_paste_clip_content = 0x7f0802ee;

  /**
   * Another order example: this name falls between ic_play_paper_paste_clip_content and
   * ic_print_history, not among the other ic_l names. Its entry 0x02ef = 751 still sits exactly
   * one above the previous field's 0x02ee.
   */
  public static final int ic_lantalix_creator = 0x7f0802ef;

  public static final int ic_lantalix_shop = 0x7f0802f0;

  public static final int ic_lantalix_store = 0x7f0802f1;

  public static final int ic_print_history = 0x7f0802f2;

  public static final int ic_publish_dynamic = 0x7f0802f3;

  public static final int ic_qr_code = 0x7f0802f4;

  public static final int ic_qrcode_logo = 0x7f0802f5;

  public static final int ic_question_history = 0x7f0802f6;

  public static final int ic_replace_pic = 0x7f0802f7;

  public static final int ic_replace_pic_press = 0x7f0802f8;

  public static final int ic_report_bg = 0x7f0802f9;

  public static final int ic_report_bubble_bg = 0x7f0802fa;

  public static final int ic_report_error = 0x7f0802fb;

  public static final int ic_report_title = 0x7f0802fc;

  public static final int ic_right = 0x7f0802fd;

  public static final int ic_right_user_center_12_13 = 0x7f0802fe;

  public static final int ic_right_user_center_15_16 = 0x7f0802ff;

  public static final int ic_scan_draft_bg = 0x7f080300;

  public static final int ic_search_device_empty_go_shop = 0x7f080301;

  public static final int ic_search_device_video_first_frame = 0x7f080302;

  public static final int ic_search_friend = 0x7f080303;

  public static final int ic_search_issue_analysis = 0x7f080304;

  public static final int ic_search_l9 = 0x7f080305;

  public static final int ic_search_question = 0x7f080306;

  public static final int ic_search_question_again = 0x7f080307;

  public static final int ic_search_question_ask = 0x7f080308;

  public static final int ic_search_question_crop_rotate = 0x7f080309;

  public static final int ic_search_question_no_result = 0x7f08030a;

  public static final int ic_search_question_picture_preview_close = 0x7f08030b;

  public static final int ic_search_question_picture_preview_recrop = 0x7f08030c;

  public static final int ic_search_take_bubble_close = 0x7f08030d;

  public static final int ic_search_user = 0x7f08030e;

  public static final int ic_seekbar_thumb = 0x7f08030f;

  public static final int ic_select_all = 0x7f080310;

  public static final int ic_select_paper_arrow = 0x7f080311;

  public static final int ic_setting = 0x7f080312;

  public static final int ic_shengyin = 0x7f080313;

  public static final int ic_signal_one = 0x7f080314;

  public static final int ic_signal_three = 0x7f080315;

  public static final int ic_signal_two = 0x7f080316;

  public static final int ic_single_pic_edit = 0x7f080317;

  public static final int ic_small_border = 0x7f080318;

  public static final int ic_sort_comment = 0x7f080319;

  public static final int ic_sort_comment_bg_bottom = 0x7f08031a;

  public static final int ic_sort_comment_bg_top = 0x7f08031b;

  public static final int ic_star = 0x7f08031c;

  public static final int ic_study_chinese = 0x7f08031d;

  public static final int ic_study_chinese_bg = 0x7f08031e;

  public static final int ic_study_note = 0x7f08031f;

  public static final int ic_sure_edit_paper_bottom = 0x7f080320;

  public static final int ic_take_issue_analysis = 0x7f080321;

  public static final int ic_task_center_bg = 0x7f080322;

  public static final int ic_tip_bubblue_search_take = 0x7f080323;

  public static final int ic_title_bar_home = 0x7f080324;

  public static final int ic_toolbar_option = 0x7f080325;

  public static final int ic_training_level = 0x7f080326;

  public static final int ic_unchecked = 0x7f080327;

  public static final int ic_use_tutorial = 0x7f080328;

  public static final int ic_user_center_bg = 0x7f080329;

  public static final int ic_user_center_top = 0x7f08032a;

  public static final int ic_user_center_top_left = 0x7f08032b;

  public static final int ic_user_center_top_unlogin = 0x7f08032c;

  public static final int ic_user_center_unlogin = 0x7f08032d;

  public static final int ic_user_center_vip = 0x7f08032e;

  public static final int ic_vertical_mirror = 0x7f08032f;

  public static final int ic_vertical_mirror_press = 0x7f080330;

  public static final int ic_video = 0x7f080331;

  public static final int ic_video_camera = 0x7f080332;

  public static final int ic_video_play = 0x7f080333;

  public static final int ic_web_fragment_ask = 0x7f080334;

  public static final int ic_web_fragment_groups_arrow = 0x7f080335;

  public static final int ic_webfragment_close = 0x7f080336;

  public static final int ic_welcome_bottom = 0x7f080337;

  public static final int ic_wing_left = 0x7f080338;

  public static final int ic_wing_right = 0x7f080339;

  public static final int ic_wrong_analysis_banner = 0x7f08033a;

  public static final int ic_wrong_book_bg = 0x7f08033b;

  public static final int ic_wrong_book_lable = 0x7f08033c;

  public static final int ic_wrong_book_list_add = 0x7f08033d;

  public static final int ic_wrong_book_list_print = 0x7f08033e;

  public static final int ic_wrong_book_more = 0x7f08033f;

  public static final int ic_wrong_book_select_month_right_arrow = 0x7f080340;

  public static final int ic_wrong_issue_check_checked = 0x7f080341;

  public static final int ic_wrong_issue_check_normal = 0x7f080342;

  public static final int ic_wrongbook_dropdown_green = 0x7f080343;

  public static final int ic_wrongbook_dropdown_normal = 0x7f080344;

  public static final int icon_about = 0x7f080345;

  public static final int icon_about_fragment = 0x7f080346;

  public static final int icon_activition_vip_tips = 0x7f080347;

  public static final int icon_add = 0x7f080348;

  public static final int icon_add_wrong_book = 0x7f080349;

  public static final int icon_add_wrong_close = 0x7f08034a;

  public static final int icon_add_wrongbook_camera = 0x7f08034b;

  public static final int icon_adjust = 0x7f08034c;

  public static final int icon_album = 0x7f08034d;

  public static final int icon_album_selected = 0x7f08034e;

  public static final int icon_align_center_ckeck = 0x7f08034f;

  public static final int icon_align_center_normal = 0x7f080350;

  public static final int icon_align_left_ckeck = 0x7f080351;

  public static final int icon_align_left_normal = 0x7f080352;

  public static final int icon_align_right_ckeck = 0x7f080353;

  public static final int icon_align_right_normal = 0x7f080354;

  public static final int icon_arrow_down = 0x7f080355;

  public static final int icon_arrow_left = 0x7f080356;

  public static final int icon_arrow_right = 0x7f080357;

  public static final int icon_audio = 0x7f080358;

  public static final int icon_back = 0x7f080359;

  public static final int icon_back_white = 0x7f08035a;

  public static final int icon_badge = 0x7f08035b;

  public static final int icon_bianjitumu_zaipaiyizhang = 0x7f08035c;

  public static final int icon_boli_device_colors = 0x7f08035d;

  public static final int icon_book_bg = 0x7f08035e;

  public static final int icon_book_pike = 0x7f08035f;

  public static final int icon_book_selected = 0x7f080360;

  public static final int icon_bottom_metarial_normal = 0x7f080361;

  public static final int icon_bottom_metarial_press = 0x7f080362;

  public static final int icon_bottom_tab_bar_publihs = 0x7f080363;

  public static final int icon_bubble = 0x7f080364;

  public static final int icon_camera = 0x7f080365;

  public static final int icon_camera_light = 0x7f080366;

  public static final int icon_charging = 0x7f080367;

  public static final int icon_chat_left_paper_bg = 0x7f080368;

  public static final int icon_check = 0x7f080369;

  public static final int icon_clear_blue = 0x7f08036a;

  public static final int icon_clear_blue_checked = 0x7f08036b;

  public static final int icon_clear_multicolor = 0x7f08036c;

  public static final int icon_clear_multicolor_checked = 0x7f08036d;

  public static final int icon_clear_red = 0x7f08036e;

  public static final int icon_clear_red_checked = 0x7f08036f;

  public static final int icon_collection_normal = 0x7f080370;

  public static final int icon_collection_word_normal = 0x7f080371;

  public static final int icon_collection_word_select = 0x7f080372;

  public static final int icon_community_collection = 0x7f080373;

  public static final int icon_community_collection_count = 0x7f080374;

  public static final int icon_community_print_count = 0x7f080375;

  public static final int icon_complete = 0x7f080376;

  public static final int icon_copy = 0x7f080377;

  public static final int icon_crop_ocr = 0x7f080378;

  public static final int icon_cuotiben_chuanjiancuotiben = 0x7f080379;

  public static final int icon_cuotiben_guanlicuotiben = 0x7f08037a;

  public static final int icon_cuotiben_guolv_normal = 0x7f08037b;

  public static final int icon_cuotiben_guolv_select = 0x7f08037c;

  public static final int icon_cuotiben_meixuannianji_cuowu = 0x7f08037d;

  public static final int icon_cuotiben_quanxinyonghu = 0x7f08037e;

  public static final int icon_cuotiben_tishi = 0x7f08037f;

  public static final int icon_cuotiben_xuanzefenlei_jiaobiao = 0x7f080380;

  public static final int icon_cut_cancel = 0x7f080381;

  public static final int icon_cut_cut = 0x7f080382;

  public static final int icon_cut_reset = 0x7f080383;

  public static final int icon_cut_rotate = 0x7f080384;

  public static final int icon_cut_sure = 0x7f080385;

  public static final int icon_device = 0x7f080386;

  public static final int icon_device_blue = 0x7f080387;

  public static final int icon_device_green = 0x7f080388;

  public static final int icon_device_l5s = 0x7f080389;

  public static final int icon_device_l8 = 0x7f08038a;

  public static final int icon_device_normal = 0x7f08038b;

  public static final int icon_device_red = 0x7f08038c;

  public static final int icon_device_t260 = 0x7f08038d;

  public static final int icon_devicelist_found = 0x7f08038e;

  public static final int icon_devicelist_scan = 0x7f08038f;

  public static final int icon_doc_ask = 0x7f080390;

  public static final int icon_doc_delete = 0x7f080391;

  public static final int icon_doc_item_right = 0x7f080392;

  public static final int icon_doc_qq = 0x7f080393;

  public static final int icon_doc_search = 0x7f080394;

  public static final int icon_doc_wechat = 0x7f080395;

  public static final int icon_download_complete = 0x7f080396;

  public static final int icon_draft = 0x7f080397;

  public static final int icon_draft_disable = 0x7f080398;

  public static final int icon_dynamic_comment_bg = 0x7f080399;

  public static final int icon_dynamic_like_more = 0x7f08039a;

  public static final int icon_dynamic_publish = 0x7f08039b;

  public static final int icon_edit = 0x7f08039c;

  public static final int icon_edit_paper_center = 0x7f08039d;

  public static final int icon_edit_paper_center_disable = 0x7f08039e;

  public static final int icon_edit_paper_center_horizontal = 0x7f08039f;

  public static final int icon_edit_paper_center_horizontal_disable = 0x7f0803a0;

  public static final int icon_edit_paper_text_font_checked = 0x7f0803a1;

  public static final int icon_edit_paper_text_font_normal = 0x7f0803a2;

  public static final int icon_edit_paper_text_style_checked = 0x7f0803a3;

  public static final int icon_edit_paper_text_style_normal = 0x7f0803a4;

  public static final int icon_edit_picture_adjust = 0x7f0803a5;

  public static final int icon_edit_picture_cancel = 0x7f0803a6;

  public static final int icon_edit_picture_clear_blue = 0x7f0803a7;

  public static final int icon_edit_picture_clear_red = 0x7f0803a8;

  public static final int icon_edit_picture_eraser = 0x7f0803a9;

  public static final int icon_edit_picture_reset = 0x7f0803aa;

  public static final int icon_edit_picture_revoke = 0x7f0803ab;

  public static final int icon_edit_picture_revoke_disable = 0x7f0803ac;

  public static final int icon_edit_picture_sure = 0x7f0803ad;

  public static final int icon_edit_picture_unrevoke = 0x7f0803ae;

  public static final int icon_edit_picture_unrevoke_disable = 0x7f0803af;

  public static final int icon_edit_question_add_to_book = 0x7f0803b0;

  public static final int icon_edit_question_insert_paper = 0x7f0803b1;

  public static final int icon_edit_question_more = 0x7f0803b2;

  public static final int icon_edit_question_ocr = 0x7f0803b3;

  public static final int icon_edit_question_search = 0x7f0803b4;

  public static final int icon_feeback = 0x7f0803b5;

  public static final int icon_feedback_checked = 0x7f0803b6;

  public static final int icon_file_excel = 0x7f0803b7;

  public static final int icon_file_pdf = 0x7f0803b8;

  public static final int icon_file_txt = 0x7f0803b9;

  public static final int icon_file_word = 0x7f0803ba;

  public static final int icon_follow_fans_message = 0x7f0803bb;

  public static final int icon_font_add_disable = 0x7f0803bc;

  public static final int icon_font_add_normal = 0x7f0803bd;

  public static final int icon_font_bold_normal = 0x7f0803be;

  public static final int icon_font_bold_select = 0x7f0803bf;

  public static final int icon_font_count = 0x7f0803c0;

  public static final int icon_font_italic_normal = 0x7f0803c1;

  public static final int icon_font_italic_select = 0x7f0803c2;

  public static final int icon_font_minus_disable = 0x7f0803c3;

  public static final int icon_font_minus_normal = 0x7f0803c4;

  public static final int icon_font_normal = 0x7f0803c5;

  public static final int icon_font_pressed = 0x7f0803c6;

  public static final int icon_font_purchase_history = 0x7f0803c7;

  public static final int icon_font_shop = 0x7f0803c8;

  public static final int icon_font_size_add = 0x7f0803c9;

  public static final int icon_font_size_del = 0x7f0803ca;

  public static final int icon_font_strike_normal = 0x7f0803cb;

  public static final int icon_font_strike_select = 0x7f0803cc;

  public static final int icon_font_underline_normal = 0x7f0803cd;

  public static final int icon_font_underline_select = 0x7f0803ce;

  public static final int icon_found_comment = 0x7f0803cf;

  public static final int icon_found_zan = 0x7f0803d0;

  public static final int icon_found_zan_s = 0x7f0803d1;

  public static final int icon_gaoqinghuijie_jinggao = 0x7f0803d2;

  public static final int icon_go_edit_paper = 0x7f0803d3;

  public static final int icon_graffiti = 0x7f0803d4;

  public static final int icon_graffiti_brush = 0x7f0803d5;

  public static final int icon_graffiti_clear_disable = 0x7f0803d6;

  public static final int icon_graffiti_clear_enable = 0x7f0803d7;

  public static final int icon_graffiti_color = 0x7f0803d8;

  public static final int icon_graffiti_eraser = 0x7f0803d9;

  public static final int icon_graffiti_revoke_disable = 0x7f0803da;

  public static final int icon_graffiti_revoke_enable = 0x7f0803db;

  public static final int icon_graffiti_unrevoke_disable = 0x7f0803dc;

  public static final int icon_graffiti_unrevoke_enable = 0x7f0803dd;

  public static final int icon_guanlicuotiben_shanchu = 0x7f0803de;

  public static final int icon_guanlicuotiben_tianjia = 0x7f0803df;

  public static final int icon_guide_bottom = 0x7f0803e0;

  public static final int icon_guide_right = 0x7f0803e1;

  public static final int icon_history = 0x7f0803e2;

  public static final int icon_horizontal_edit_paper_sawtooth = 0x7f0803e3;

  public static final int icon_horizontal_edit_paper_sawtooth_large = 0x7f0803e4;

  public static final int icon_horizontal_edit_paper_sawtooth_middle = 0x7f0803e5;

  public static final int icon_horizontal_normal = 0x7f0803e6;

  public static final int icon_horizontal_press = 0x7f0803e7;

  public static final int icon_insert = 0x7f0803e8;

  public static final int icon_italic_normal = 0x7f0803e9;

  public static final int icon_italic_selected = 0x7f0803ea;

  public static final int icon_keyboard_down = 0x7f0803eb;

  public static final int icon_keyboard_up = 0x7f0803ec;

  public static final int icon_l3_paper_zoom_in = 0x7f0803ed;

  public static final int icon_l3_paper_zoom_out = 0x7f0803ee;

  public static final int icon_landscape_preview = 0x7f0803ef;

  public static final int icon_learn_language_bg = 0x7f0803f0;

  public static final int icon_learn_language_bg_normal = 0x7f0803f1;

  public static final int icon_learn_language_calendar = 0x7f0803f2;

  public static final int icon_learn_language_not = 0x7f0803f3;

  public static final int icon_learn_language_select_day = 0x7f0803f4;

  public static final int icon_learn_language_today = 0x7f0803f5;

  public static final int icon_learn_language_yes = 0x7f0803f6;

  public static final int icon_line_space_add_disable = 0x7f0803f7;

  public static final int icon_line_space_add_normal = 0x7f0803f8;

  public static final int icon_line_space_minus_disable = 0x7f0803f9;

  public static final int icon_line_space_minus_normal = 0x7f0803fa;

  public static final int icon_login_close = 0x7f0803fb;

  public static final int icon_logo_welcome = 0x7f0803fc;

  public static final int icon_manuscript_ocr = 0x7f0803fd;

  public static final int icon_manuscripts_retake_big = 0x7f0803fe;

  public static final int icon_material_tab_arrow_down = 0x7f0803ff;

  public static final int icon_material_tab_arrow_up = 0x7f080400;

  public static final int icon_mind_background = 0x7f080401;

  public static final int icon_muanscript_preview = 0x7f080402;

  public static final int icon_my_dynamic_bg = 0x7f080403;

  public static final int icon_my_message = 0x7f080404;

  public static final int icon_my_topic = 0x7f080405;

  public static final int icon_my_topic_add = 0x7f080406;

  public static final int icon_neet_zan = 0x7f080407;

  public static final int icon_new_template = 0x7f080408;

  public static final int icon_new_words = 0x7f080409;

  public static final int icon_next_arrow = 0x7f08040a;

  public static final int icon_no_paper = 0x7f08040b;

  public static final int icon_ocr_huanhang_normal = 0x7f08040c;

  public static final int icon_ocr_huanhang_select = 0x7f08040d;

  public static final int icon_open_mouth = 0x7f08040e;

  public static final int icon_other_home_send_message = 0x7f08040f;

  public static final int icon_paper_background = 0x7f080410;

  public static final int icon_paper_top = 0x7f080411;

  public static final int icon_paper_width_arrow = 0x7f080412;

  public static final int icon_photo_handle = 0x7f080413;

  /**
   * Worked decimal conversion: 0x7f080414 = 2131230720 + 0x414 = 2131230720 + 1044 = 2131231764.
   * Subtracting the shared prefix 0x7f080000 (2131230720) from any field yields its entry index
   * directly.
   */
  public static final int icon_lantalix = 0x7f080414;

  public static final int icon_lantalix_blue = 0x7f080415;

  public static final int icon_lantalix_green = 0x7f080416;

  public static final int icon_lantalix_pink = 0x7f080417;

  public static final int icon_lantalix_red = 0x7f080418;

  public static final int icon_lantalix_wihte = 0x7f080419;

  public static final int icon_lantalix_yellow = 0x7f08041a;

  public static final int icon_portrait_preview = 0x7f08041b;

  public static final int icon_print = 0x7f08041c;

  public static final int icon_print_banner = 0x7f08041d;

  public static final int icon_print_big_pic = 0x7f08041e;

  public static final int icon_print_document = 0x7f08041f;

  public static final int icon_print_normal = 0x7f080420;

  public static final int icon_print_pic_back = 0x7f080421;

  public static final int icon_print_pic_brightness_normal = 0x7f080422;

  public static final int icon_print_pic_brightness_press = 0x7f080423;

  public static final int icon_print_pic_clean = 0x7f080424;

  public static final int icon_print_pic_clip = 0x7f080425;

  public static final int icon_print_pic_contrast_normal = 0x7f080426;

  public static final int icon_print_pic_contrast_press = 0x7f080427;

  public static final int icon_print_pic_edit = 0x7f080428;

  public static final int icon_print_pic_eraser = 0x7f080429;

  public static final int icon_print_pic_filter = 0x7f08042a;

  public static final int icon_print_pic_rotate = 0x7f08042b;

  public static final int icon_print_pic_sharpen_normal = 0x7f08042c;

  public static final int icon_print_pic_sharpen_press = 0x7f08042d;

  public static final int icon_print_pic_sure = 0x7f08042e;

  public static final int icon_print_picture = 0x7f08042f;

  public static final int icon_print_press = 0x7f080430;

  public static final int icon_print_reset = 0x7f080431;

  public static final int icon_print_rotate = 0x7f080432;

  public static final int icon_print_tag_close = 0x7f080433;

  public static final int icon_print_tag_pop_bg = 0x7f080434;

  public static final int icon_print_with_text = 0x7f080435;

  public static final int icon_print_wrong_book = 0x7f080436;

  public static final int icon_print_wrong_book_home_create = 0x7f080437;

  public static final int icon_print_wrong_book_home_edit = 0x7f080438;

  public static final int icon_printer_dialog = 0x7f080439;

  public static final int icon_printer_dialog_add = 0x7f08043a;

  public static final int icon_printer_dialog_add_disable = 0x7f08043b;

  public static final int icon_printer_dialog_minus = 0x7f08043c;

  public static final int icon_printer_dialog_minus_disable = 0x7f08043d;

  public static final int icon_question_photo_crop = 0x7f08043e;

  public static final int icon_question_photo_edit = 0x7f08043f;

  public static final int icon_question_photo_edit_disable = 0x7f080440;

  public static final int icon_recommend_forward = 0x7f080441;

  public static final int icon_recomment_collection_normal = 0x7f080442;

  public static final int icon_recomment_collection_select = 0x7f080443;

  public static final int icon_recomment_delete = 0x7f080444;

  public static final int icon_recomment_report = 0x7f080445;

  public static final int icon_recomment_setting = 0x7f080446;

  public static final int icon_recommond_print_count = 0x7f080447;

  public static final int icon_red_blue_cancel = 0x7f080448;

  public static final int icon_red_blue_ocr = 0x7f080449;

  public static final int icon_red_blue_print = 0x7f08044a;

  public static final int icon_red_blue_revoke = 0x7f08044b;

  public static final int icon_red_blue_revoke_disable = 0x7f08044c;

  public static final int icon_red_blue_unrevoke = 0x7f08044d;

  public static final int icon_red_blue_unrevoke_disable = 0x7f08044e;

  public static final int icon_red_circle = 0x7f08044f;

  public static final int icon_revoke_disable = 0x7f080450;

  public static final int icon_revoke_green = 0x7f080451;

  public static final int icon_rotate = 0x7f080452;

  public static final int icon_rotate_90 = 0x7f080453;

  public static final int icon_rotate_90_checked = 0x7f080454;

  public static final int icon_rotate_left_90 = 0x7f080455;

  public static final int icon_rotate_left_press = 0x7f080456;

  public static final int icon_rotate_right_90 = 0x7f080457;

  public static final int icon_rotate_right_press = 0x7f080458;

  public static final int icon_rubber = 0x7f080459;

  public static final int icon_rubber_checked = 0x7f08045a;

  public static final int icon_sawtooth = 0x7f08045b;

  public static final int icon_sawtooth_large = 0x7f08045c;

  public static final int icon_sawtooth_left = 0x7f08045d;

  public static final int icon_sawtooth_middle = 0x7f08045e;

  public static final int icon_sawtooth_right = 0x7f08045f;

  public static final int icon_sawtooth_vertical = 0x7f080460;

  public static final int icon_scan_cancel = 0x7f080461;

  public static final int icon_scan_manuscripts_bg = 0x7f080462;

  public static final int icon_scan_manuscripts_edit = 0x7f080463;

  public static final int icon_scan_manuscripts_eraser = 0x7f080464;

  public static final int icon_scan_manuscripts_exit = 0x7f080465;

  public static final int icon_scan_manuscripts_filter = 0x7f080466;

  public static final int icon_scan_manuscripts_image_view = 0x7f080467;

  public static final int icon_scan_manuscripts_ocr = 0x7f080468;

  public static final int icon_scan_manuscripts_retake = 0x7f080469;

  public static final int icon_script_album = 0x7f08046a;

  public static final int icon_script_camera_cancel = 0x7f08046b;

  public static final int icon_search_question = 0x7f08046c;

  public static final int icon_search_question_crop_cancel = 0x7f08046d;

  public static final int icon_search_question_crop_search = 0x7f08046e;

  public static final int icon_search_question_press = 0x7f08046f;

  public static final int icon_search_question_rotate = 0x7f080470;

  public static final int icon_search_text = 0x7f080471;

  public static final int icon_select_down = 0x7f080472;

  public static final int icon_select_up = 0x7f080473;

  public static final int icon_setting = 0x7f080474;

  public static final int icon_share = 0x7f080475;

  public static final int icon_shequ_louzhu = 0x7f080476;

  public static final int icon_shequ_shouchang = 0x7f080477;

  public static final int icon_shop = 0x7f080478;

  public static final int icon_show_vip = 0x7f080479;

  public static final int icon_slide_right = 0x7f08047a;

  public static final int icon_smart_filter_ask = 0x7f08047b;

  public static final int icon_smart_fliter_close = 0x7f08047c;

  public static final int icon_smart_fliter_open = 0x7f08047d;

  public static final int icon_social_share_logo = 0x7f08047e;

  public static final int icon_study_chinese_gray = 0x7f08047f;

  public static final int icon_study_english = 0x7f080480;

  public static final int icon_sure = 0x7f080481;

  public static final int icon_sys_list_select = 0x7f080482;

  public static final int icon_take_photo = 0x7f080483;

  public static final int icon_text_enhance_normal = 0x7f080484;

  public static final int icon_text_enhance_selected = 0x7f080485;

  public static final int icon_text_horizontal_normal = 0x7f080486;

  public static final int icon_text_horizontal_selected = 0x7f080487;

  public static final int icon_text_vertical_normal = 0x7f080488;

  public static final int icon_text_vertical_selected = 0x7f080489;

  public static final int icon_threshold = 0x7f08048a;

  public static final int icon_threshold_checked = 0x7f08048b;

  public static final int icon_topic_detail_publish_btn = 0x7f08048c;

  public static final int icon_topic_like = 0x7f08048d;

  public static final int icon_topic_unlike = 0x7f08048e;

  public static final int icon_unrevoke = 0x7f08048f;

  public static final int icon_unrevoke_green = 0x7f080490;

  public static final int icon_update = 0x7f080491;

  public static final int icon_update_avatar = 0x7f080492;

  public static final int icon_update_bg = 0x7f080493;

  public static final int icon_vertical_normal = 0x7f080494;

  public static final int icon_vertical_press = 0x7f080495;

  public static final int icon_vipcard = 0x7f080496;

  public static final int icon_wanzhitiao_biaoge_bianji = 0x7f080497;

  public static final int icon_wanzhitiao_biaoge_bianji_shouqi = 0x7f080498;

  public static final int icon_wanzhitiao_biaoge_tanchjuang_shouqi = 0x7f080499;

  public static final int icon_wanzhitiao_xuanze_tupian_paizhao = 0x7f08049a;

  public static final int icon_web_cut_cancel = 0x7f08049b;

  public static final int icon_web_cut_cut = 0x7f08049c;

  public static final int icon_web_cut_reset = 0x7f08049d;

  public static final int icon_web_cut_rotate = 0x7f08049e;

  public static final int icon_web_cut_sure = 0x7f08049f;

  public static final int icon_web_go = 0x7f0804a0;

  public static final int icon_webview_placeholder = 0x7f0804a1;

  public static final int icon_welcome_text = 0x7f0804a2;

  public static final int icon_wrong_book = 0x7f0804a3;

  public static final int icon_wrong_book_delete = 0x7f0804a4;

  public static final int icon_wrong_book_dialog_bg = 0x7f0804a5;

  public static final int icon_wrong_book_home_search = 0x7f0804a6;

  public static final int icon_wrong_book_home_take = 0x7f0804a7;

  public static final int icon_wrongbook_edit = 0x7f0804a8;

  public static final int icon_wrongbook_selected_normal = 0x7f0804a9;

  public static final int icon_wrongbook_selected_selected = 0x7f0804aa;

  public static final int icon_wuguajian_touxiang = 0x7f0804ab;

  public static final int icon_xuewaiyu_danciben_gengduo = 0x7f0804ac;

  public static final int icon_zhanweitu_yuajiao_7 = 0x7f0804ad;

  public static final int icon_zhishiku_shijuan = 0x7f0804ae;

  public static final int icon_zhishiku_shouye = 0x7f0804af;

  public static final int icon_zhishiku_zhentiku = 0x7f0804b0;

  public static final int image_placeholder = 0x7f0804b1;

  public static final int img_contribute_material_rule = 0x7f0804b2;

  public static final int inset_horizontal_edit_paper_edt = 0x7f0804b3;

  public static final int italic = 0x7f0804b4;

  public static final int italic_en = 0x7f0804b5;

  public static final int italic_enabled = 0x7f0804b6;

  public static final int item_select_bg = 0x7f0804b7;

  public static final int iv_print_web_flush = 0x7f0804b8;

  public static final int iv_pritn_web_collect = 0x7f0804b9;

  public static final int kechenbiao_bianji_normal = 0x7f0804ba;

  public static final int kechenbiao_bianji_selected = 0x7f0804bb;

  public static final int kechenbiao_shanchu_normal = 0x7f0804bc;

  public static final int kechenbiao_shanchu_selected = 0x7f0804bd;

  public static final int kechenbiao_tianjia_normal = 0x7f0804be;

  public static final int kechenbiao_tianjia_selected = 0x7f0804bf;

  public static final int kechengbiao_zidingyi_normal = 0x7f0804c0;

  public static final int kprogresshud_spinner = 0x7f0804c1;

  public static final int larger_font = 0x7f0804c2;

  public static final int layer_down = 0x7f0804c3;

  public static final int layer_down_disabled = 0x7f0804c4;

  public static final int layer_list_align_bottom = 0x7f0804c5;

  public static final int layer_list_align_center_vertical = 0x7f0804c6;

  public static final int layer_list_align_top = 0x7f0804c7;

  public static final int layer_list_bg_font_bold = 0x7f0804c8;

  public static final int layer_list_bg_font_italic = 0x7f0804c9;

  public static final int layer_list_bg_font_strike = 0x7f0804ca;

  public static final int layer_list_bg_font_underline = 0x7f0804cb;

  public static final int layer_list_bg_left_right_margin_16 = 0x7f0804cc;

  public static final int layer_list_bottom_tab = 0x7f0804cd;

  public static final int layer_list_divider_bg = 0x7f0804ce;

  public static final int layer_list_drag_bar = 0x7f0804cf;

  public static final int layer_list_edit_paper_selected = 0x7f0804d0;

  public static final int layer_list_edit_table_retract = 0x7f0804d1;

  public static final int layer_list_emoji_tab_bg = 0x7f0804d2;

  public static final int layer_list_horizontal_text = 0x7f0804d3;

  public static final int layer_list_main_shadow = 0x7f0804d4;

  public static final int layer_list_rbtn_align_center = 0x7f0804d5;

  public static final int layer_list_rbtn_align_left = 0x7f0804d6;

  public static final int layer_list_rbtn_align_right = 0x7f0804d7;

  public static final int layer_list_seekbar = 0x7f0804d8;

  public static final int layer_list_seekbar_blue = 0x7f0804d9;

  public static final int layer_list_seekbar_disable = 0x7f0804da;

  public static final int layer_list_seekbar_red = 0x7f0804db;

  public static final int layer_list_shadow = 0x7f0804dc;

  public static final int layer_list_top_bottom_divider_bg_f5f5f5 = 0x7f0804dd;

  public static final int layer_list_vertical_text = 0x7f0804de;

  public static final int layer_list_welcome_new = 0x7f0804df;

  public static final int layer_list_white_margin_bottom_13 = 0x7f0804e0;

  public static final int layer_list_white_margin_right_13 = 0x7f0804e1;

  public static final int layer_upper = 0x7f0804e2;

  public static final int layer_upper_disabled = 0x7f0804e3;

  public static final int left_align = 0x7f0804e4;

  public static final int left_align_deep = 0x7f0804e5;

  public static final int left_align_en = 0x7f0804e6;

  public static final int linearlayout_add_wrong_book_radius = 0x7f0804e7;

  public static final int linearlayout_radius = 0x7f0804e8;

  public static final int linearlayout_subject_bg = 0x7f0804e9;

  public static final int liner_layout_stroke = 0x7f0804ea;

  public static final int liujinqu = 0x7f0804eb;

  public static final int loader_failure = 0x7f0804ec;

  public static final int location_pick = 0x7f0804ed;

  public static final int location_search = 0x7f0804ee;

  public static final int lock = 0x7f0804ef;

  public static final int login_close_eye = 0x7f0804f0;

  public static final int login_code_select = 0x7f0804f1;

  public static final int login_eye_icon = 0x7f0804f2;

  public static final int login_facebook = 0x7f0804f3;

  public static final int login_icon = 0x7f0804f4;

  public static final int login_ins = 0x7f0804f5;

  public static final int login_line = 0x7f0804f6;

  public static final int login_lock_icon = 0x7f0804f7;

  public static final int login_lock_icon_select = 0x7f0804f8;

  public static final int login_phone_icon = 0x7f0804f9;

  public static final int login_phone_icon_select = 0x7f0804fa;

  public static final int login_qq = 0x7f0804fb;

  public static final int login_third = 0x7f0804fc;

  public static final int login_twitter = 0x7f0804fd;

  public static final int login_wechat = 0x7f0804fe;

  public static final int lookup_amatorka = 0x7f0804ff;

  public static final int lsq_homepage_icon_camera = 0x7f080500;

  public static final int m3_appbar_background = 0x7f080501;

  public static final int m3_popupmenu_background_overlay = 0x7f080502;

  public static final int m3_radiobutton_ripple = 0x7f080503;

  public static final int m3_selection_control_ripple = 0x7f080504;

  public static final int m3_tabs_background = 0x7f080505;

  public static final int m3_tabs_line_indicator = 0x7f080506;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080507;

  public static final int m3_tabs_transparent_background = 0x7f080508;

  public static final int magnifier_icon = 0x7f080509;

  public static final int mastery_degree_1_selected = 0x7f08050a;

  public static final int mastery_degree_1_unselected = 0x7f08050b;

  public static final int mastery_degree_2_selected = 0x7f08050c;

  public static final int mastery_degree_2_unselected = 0x7f08050d;

  public static final int mastery_degree_3_selected = 0x7f08050e;

  public static final int mastery_degree_3_unselected = 0x7f08050f;

  public static final int mastery_degree_4_selected = 0x7f080510;

  public static final int mastery_degree_4_unselected = 0x7f080511;

  public static final int mastery_degree_5_selected = 0x7f080512;

  public static final int mastery_degree_5_unselected = 0x7f080513;

  public static final int mastery_degree_selected = 0x7f080514;

  public static final int mastery_degree_unselected = 0x7f080515;

  public static final int material_boli = 0x7f080516;

  public static final int material_cursor_drawable = 0x7f080517;

  public static final int material_ic_calendar_black_24dp = 0x7f080518;

  public static final int material_ic_clear_black_24dp = 0x7f080519;

  public static final int material_ic_edit_black_24dp = 0x7f08051a;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08051b;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08051c;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08051d;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08051e;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08051f;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080520;

  public static final int material_selected = 0x7f080521;

  public static final int material_square_icon = 0x7f080522;

  public static final int mine_selected = 0x7f080523;

  public static final int mobcommon_authorize_bottom_left_round_btn = 0x7f080524;

  public static final int mobcommon_authorize_bottom_right_round_btn = 0x7f080525;

  public static final int mobcommon_authorize_dialog_bg = 0x7f080526;

  public static final int mtrl_dialog_background = 0x7f080527;

  public static final int mtrl_dropdown_arrow = 0x7f080528;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080529;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08052a;

  public static final int mtrl_ic_cancel = 0x7f08052b;

  public static final int mtrl_ic_error = 0x7f08052c;

  public static final int mtrl_navigation_bar_item_background = 0x7f08052d;

  public static final int mtrl_popupmenu_background = 0x7f08052e;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08052f;

  public static final int mtrl_tabs_default_indicator = 0x7f080530;

  public static final int my_favorite = 0x7f080531;

  public static final int my_home = 0x7f080532;

  public static final int my_icon = 0x7f080533;

  public static final int my_icon_pressed = 0x7f080534;

  public static final int my_material = 0x7f080535;

  public static final int my_material_icon = 0x7f080536;

  public static final int my_poooly = 0x7f080537;

  public static final int my_usercenter_top = 0x7f080538;

  public static final int my_usercneter_top = 0x7f080539;

  public static final int namecard_paper = 0x7f08053a;

  public static final int nav_back = 0x7f08053b;

  public static final int nav_go = 0x7f08053c;

  public static final int nav_home = 0x7f08053d;

  public static final int navigation_empty_icon = 0x7f08053e;

  public static final int next_arrow = 0x7f08053f;

  public static final int no_collection = 0x7f080540;

  public static final int no_material = 0x7f080541;

  public static final int no_page_content = 0x7f080542;

  public static final int no_print_history = 0x7f080543;

  public static final int no_wrongbook = 0x7f080544;

  public static final int normal_paper_icon = 0x7f080545;

  public static final int note_function_icon = 0x7f080546;

  public static final int notification_action_background = 0x7f080547;

  public static final int notification_bg = 0x7f080548;

  public static final int notification_bg_low = 0x7f080549;

  public static final int notification_bg_low_normal = 0x7f08054a;

  public static final int notification_bg_low_pressed = 0x7f08054b;

  public static final int notification_bg_normal = 0x7f08054c;

  public static final int notification_bg_normal_pressed = 0x7f08054d;

  public static final int notification_icon_background = 0x7f08054e;

  public static final int notification_template_icon_bg = 0x7f08054f;

  public static final int notification_template_icon_low_bg = 0x7f080550;

  public static final int notification_tile_bg = 0x7f080551;

  public static final int notify_panel_notification_icon_bg = 0x7f080552;

  public static final int num_oval = 0x7f080553;

  public static final int ocr_caijian_quxiao = 0x7f080554;

  public static final int ocr_caijian_xuanzhuang = 0x7f080555;

  public static final int ocr_quxiao_normal = 0x7f080556;

  public static final int ocr_wenbenshibie_normal = 0x7f080557;

  public static final int ocr_xuanzhuang_normal = 0x7f080558;

  public static final int orange_oval = 0x7f080559;

  public static final int p_seekbar_thumb_normal = 0x7f08055a;

  public static final int p_seekbar_thumb_pressed = 0x7f08055b;

  public static final int paper_function_icon = 0x7f08055c;

  public static final int phone_icon = 0x7f08055d;

  public static final int photo_crop_loading_bg = 0x7f08055e;

  public static final int photo_selector_back = 0x7f08055f;

  public static final int photo_selector_rotate_left = 0x7f080560;

  public static final int photo_selector_rotate_right = 0x7f080561;

  public static final int pic_photo_rotate_right_normal = 0x7f080562;

  public static final int pic_photo_rotate_right_pressed = 0x7f080563;

  public static final int pic_photo_selector_rotate_right_button = 0x7f080564;

  public static final int picture_audio = 0x7f080565;

  public static final int picture_back = 0x7f080566;

  public static final int picture_btn_music_shape = 0x7f080567;

  public static final int picture_checkbox_selector = 0x7f080568;

  public static final int picture_icon = 0x7f080569;

  public static final int picture_layer_progress = 0x7f08056a;

  public static final int picture_loading = 0x7f08056b;

  public static final int picture_sb_thumb = 0x7f08056c;

  /**
   * Entry 0x056d = 1389 marks the 1384th field. This again shows value minus 5 equals declaration
   * position, which holds at each field checked from the start of the class to its end.
   */
  public static final int lantalix_color_custom = 0x7f08056d;

  public static final int lantalix_shequ_normal = 0x7f08056e;

  public static final int lantalix_shequ_selected = 0x7f08056f;

  public static final int lantalix_shouye_normal = 0x7f080570;

  public static final int lantalix_shouye_selected = 0x7f080571;

  public static final int lantalix_sucai_normal = 0x7f080572;

  public static final int lantalix_sucai_selected = 0x7f080573;

  public static final int lantalix_wode_normal = 0x7f080574;

  public static final int lantalix_wode_selected = 0x7f080575;

  public static final int popup_window_bg = 0x7f080576;

  public static final int popup_window_bg_50 = 0x7f080577;

  public static final int postion = 0x7f080578;

  public static final int print = 0x7f080579;

  public static final int print_count = 0x7f08057a;

  public static final int print_font = 0x7f08057b;

  public static final int print_pic_block = 0x7f08057c;

  public static final int print_web_crop = 0x7f08057d;

  public static final int progress = 0x7f08057e;

  public static final int progress_wating_anim = 0x7f08057f;

  public static final int qingdan_xiazai_normal = 0x7f080580;

  public static final int qipao_disen = 0x7f080581;

  public static final int qipao_en = 0x7f080582;

  public static final int qmui_divider = 0x7f080583;

  public static final int qmui_divider_bottom_bitmap = 0x7f080584;

  public static final int qmui_divider_top_bitmap = 0x7f080585;

  public static final int qmui_icon_checkbox_checked = 0x7f080586;

  public static final int qmui_icon_checkbox_normal = 0x7f080587;

  public static final int qmui_icon_checkmark = 0x7f080588;

  public static final int qmui_icon_chevron = 0x7f080589;

  public static final int qmui_icon_notify_done = 0x7f08058a;

  public static final int qmui_icon_notify_error = 0x7f08058b;

  public static final int qmui_icon_notify_info = 0x7f08058c;

  public static final int qmui_icon_popup_close = 0x7f08058d;

  public static final int qmui_icon_popup_close_with_bg = 0x7f08058e;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f08058f;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f080590;

  public static final int qmui_icon_scroll_bar = 0x7f080591;

  public static final int qmui_icon_switch_checked = 0x7f080592;

  public static final int qmui_icon_switch_normal = 0x7f080593;

  public static final int qmui_icon_tip_new = 0x7f080594;

  public static final int qmui_icon_topbar_back = 0x7f080595;

  public static final int qmui_popup_arrow_down = 0x7f080596;

  public static final int qmui_popup_bg = 0x7f080597;

  public static final int qmui_s_checkbox = 0x7f080598;

  public static final int qmui_s_icon_switch = 0x7f080599;

  public static final int qmui_s_list_item_bg_1 = 0x7f08059a;

  public static final int qmui_s_list_item_bg_2 = 0x7f08059b;

  public static final int qmui_s_switch_thumb = 0x7f08059c;

  public static final int qmui_s_switch_track = 0x7f08059d;

  public static final int qmui_switch_thumb = 0x7f08059e;

  public static final int qmui_switch_thumb_checked = 0x7f08059f;

  public static final int qmui_switch_track = 0x7f0805a0;

  public static final int qmui_switch_track_checked = 0x7f0805a1;

  public static final int qmui_tips_point = 0x7f0805a2;

  public static final int qq = 0x7f0805a3;

  public static final int qq_icon = 0x7f0805a4;

  public static final int qq_zone = 0x7f0805a5;

  public static final int quanju_arrow_next = 0x7f0805a6;

  public static final int quanju_queshengtu_er = 0x7f0805a7;

  public static final int quanju_queshengtu_meiyouneirong = 0x7f0805a8;

  public static final int quanju_queshengtu_wangluoyichang = 0x7f0805a9;

  public static final int quanju_queshengtu_yi = 0x7f0805aa;

  public static final int quanju_queshengye_kongwangluo = 0x7f0805ab;

  public static final int quanju_xuanze_normal = 0x7f0805ac;

  public static final int quanju_xuanze_select = 0x7f0805ad;

  public static final int quanju_youhuadong_disable = 0x7f0805ae;

  public static final int quanju_youhuadong_normal = 0x7f0805af;

  public static final int quanju_zuohuadong_disable = 0x7f0805b0;

  public static final int quanju_zuohuadong_normal = 0x7f0805b1;

  public static final int question_delete = 0x7f0805b2;

  public static final int question_edit = 0x7f0805b3;

  public static final int question_edit_note = 0x7f0805b4;

  public static final int question_edit_ocr = 0x7f0805b5;

  public static final int question_edit_picture = 0x7f0805b6;

  public static final int question_edit_search = 0x7f0805b7;

  public static final int question_filter_selected = 0x7f0805b8;

  public static final int question_move = 0x7f0805b9;

  public static final int redpoint = 0x7f0805ba;

  public static final int return_black = 0x7f0805bb;

  public static final int return_trans = 0x7f0805bc;

  public static final int right_align = 0x7f0805bd;

  public static final int right_align_en = 0x7f0805be;

  public static final int ripple_bottom_raidus_14 = 0x7f0805bf;

  public static final int ripple_broder_radius4_color_2d_width_1px = 0x7f0805c0;

  public static final int ripple_btn_radius4_color_main = 0x7f0805c1;

  public static final int ripple_camera_take_photo = 0x7f0805c2;

  public static final int ripple_dynamic_list_follow = 0x7f0805c3;

  public static final int ripple_dynamic_list_item = 0x7f0805c4;

  public static final int ripple_eeeeee_radius_8 = 0x7f0805c5;

  public static final int ripple_f8f8f8 = 0x7f0805c6;

  public static final int ripple_found_publish = 0x7f0805c7;

  public static final int ripple_icon_dynamic_list_collection = 0x7f0805c8;

  public static final int ripple_icon_dynamic_list_comment = 0x7f0805c9;

  public static final int ripple_icon_dynamic_list_like = 0x7f0805ca;

  public static final int ripple_icon_dynamic_list_more_white = 0x7f0805cb;

  public static final int ripple_icon_dynamic_list_share = 0x7f0805cc;

  public static final int ripple_icon_material_sort = 0x7f0805cd;

  public static final int ripple_icon_scale = 0x7f0805ce;

  public static final int ripple_icon_wrong_book_list_more = 0x7f0805cf;

  public static final int ripple_main_radius_15 = 0x7f0805d0;

  public static final int ripple_make_tag_clear = 0x7f0805d1;

  public static final int ripple_lantalix_bottombar_commuinty = 0x7f0805d2;

  public static final int ripple_lantalix_bottombar_homepage = 0x7f0805d3;

  public static final int ripple_lantalix_bottombar_material = 0x7f0805d4;

  public static final int ripple_lantalix_bottombar_usercenter = 0x7f0805d5;

  public static final int ripple_lantalix_color_blue = 0x7f0805d6;

  public static final int ripple_lantalix_color_green = 0x7f0805d7;

  public static final int ripple_lantalix_color_pink = 0x7f0805d8;

  public static final int ripple_lantalix_color_red = 0x7f0805d9;

  public static final int ripple_lantalix_color_white = 0x7f0805da;

  public static final int ripple_lantalix_color_yello = 0x7f0805db;

  public static final int ripple_radiu_12_color_white = 0x7f0805dc;

  public static final int ripple_radiu_12_color_white_no_mask = 0x7f0805dd;

  public static final int ripple_radiu_2_color_fcf9fc = 0x7f0805de;

  public static final int ripple_radius26_main_color = 0x7f0805df;

  public static final int ripple_radius3_color_main = 0x7f0805e0;

  public static final int ripple_radius_13_textcolor_2d_to_white_bg_white_to_main = 0x7f0805e1;

  public static final int ripple_radius_14_white = 0x7f0805e2;

  public static final int ripple_radius_16_stork_1_color_2d = 0x7f0805e3;

  public static final int ripple_radius_6_color_white = 0x7f0805e4;

  public static final int ripple_rclv_item_select = 0x7f0805e5;

  public static final int ripple_report_question_tv_bg = 0x7f0805e6;

  public static final int ripple_round_12_border_ffffff = 0x7f0805e7;

  public static final int ripple_round_12_main_color = 0x7f0805e8;

  public static final int ripple_tab_indicator_wrong_analysis = 0x7f0805e9;

  public static final int ripple_take_print = 0x7f0805ea;

  public static final int ripple_text_view_radiu_13 = 0x7f0805eb;

  public static final int ripple_text_view_radiu_13_bg_fff = 0x7f0805ec;

  public static final int ripple_text_view_radiu_13_maincolor = 0x7f0805ed;

  public static final int ripple_text_view_radiu_4_strok_1 = 0x7f0805ee;

  public static final int ripple_top_radius_14 = 0x7f0805ef;

  public static final int ripple_user_avater_frames = 0x7f0805f0;

  public static final int ripple_white = 0x7f0805f1;

  public static final int ripple_white_radius_7 = 0x7f0805f2;

  public static final int ripple_wrong_book_add_new_book = 0x7f0805f3;

  public static final int round_corner_background = 0x7f0805f4;

  public static final int saocuoti_xiangce_normal = 0x7f0805f5;

  public static final int saomiaowengao_bianji_normal = 0x7f0805f6;

  public static final int saomiaowengao_bianji_xuanzhuang = 0x7f0805f7;

  public static final int saomiaowengao_chexiao_normal = 0x7f0805f8;

  public static final int saomiaowengao_lvjing_normal = 0x7f0805f9;

  public static final int saomiaowengao_paizhao_fangda = 0x7f0805fa;

  public static final int saomiaowengao_paizhao_quxiao = 0x7f0805fb;

  public static final int saomiaowengao_paizhao_shanguangdeng = 0x7f0805fc;

  public static final int saomiaowengao_paizhao_wancheng = 0x7f0805fd;

  public static final int saomiaowengao_paizhao_xiangce = 0x7f0805fe;

  public static final int saomiaowengao_paizhao_zidong = 0x7f0805ff;

  public static final int saomiaowengao_quanxuan_normal = 0x7f080600;

  public static final int saomiaowengao_queren_normal = 0x7f080601;

  public static final int saomiaowengao_sahnchu_normal = 0x7f080602;

  public static final int saomiaowengao_tiaozheng_normal = 0x7f080603;

  public static final int saomiaowengao_wenbenshibie_normal = 0x7f080604;

  public static final int saomiaowengao_wengaoxiangqing_gengduo = 0x7f080605;

  public static final int saomiaowengao_xiangpica_normal = 0x7f080606;

  public static final int saomiaowengao_xuanzhong_normal = 0x7f080607;

  public static final int saomiaowengao_xuanzhuancaijian_normal = 0x7f080608;

  public static final int saomiaowengao_xuanzhuang_normal = 0x7f080609;

  public static final int saomiaowengao_zidong_normal = 0x7f08060a;

  public static final int save = 0x7f08060b;

  public static final int save_material = 0x7f08060c;

  public static final int scan_image = 0x7f08060d;

  public static final int scan_light = 0x7f08060e;

  public static final int scan_tips = 0x7f08060f;

  public static final int scrape_card_close_normal = 0x7f080610;

  public static final int scrape_card_close_pressed = 0x7f080611;

  public static final int scrape_card_close_selector = 0x7f080612;

  public static final int search = 0x7f080613;

  public static final int search_result_left_scroll_arrow = 0x7f080614;

  public static final int search_result_left_scroll_hand = 0x7f080615;

  public static final int search_result_left_scroll_text = 0x7f080616;

  /**
   * Short names such as this one follow the same rule as the rest. Only the int value matters to
   * callers, and 0x7f080617 has entry 0x0617 = 1559, the 1554th field.
   */
  public static final int sel = 0x7f080617;

  public static final int selecor_pic_love = 0x7f080618;

  public static final int select_grades_normal = 0x7f080619;

  public static final int select_grades_select = 0x7f08061a;

  public static final int selector_add_wrong_book = 0x7f08061b;

  public static final int selector_adjust_paper_length = 0x7f08061c;

  public static final int selector_align_bottom = 0x7f08061d;

  public static final int selector_align_center = 0x7f08061e;

  public static final int selector_align_center_vertical = 0x7f08061f;

  public static final int selector_align_left = 0x7f080620;

  public static final int selector_align_right = 0x7f080621;

  public static final int selector_align_top = 0x7f080622;

  public static final int selector_area = 0x7f080623;

  public static final int selector_banner_font = 0x7f080624;

  public static final int selector_banner_italic = 0x7f080625;

  public static final int selector_banner_text_horizontal = 0x7f080626;

  public static final int selector_banner_text_vertical = 0x7f080627;

  public static final int selector_bg_eef7eb_transparent = 0x7f080628;

  public static final int selector_bg_left_5dp = 0x7f080629;

  public static final int selector_bg_main_fafafa = 0x7f08062a;

  public static final int selector_bg_main_to_fff_radiu_5 = 0x7f08062b;

  public static final int selector_bg_right_5dp = 0x7f08062c;

  public static final int selector_black_white = 0x7f08062d;

  public static final int selector_bold = 0x7f08062e;

  public static final int selector_btn_25 = 0x7f08062f;

  public static final int selector_btn_confirm = 0x7f080630;

  public static final int selector_btn_select_color_f5_normal_color_fff = 0x7f080631;

  public static final int selector_camera_flash = 0x7f080632;

  public static final int selector_center_align = 0x7f080633;

  public static final int selector_check = 0x7f080634;

  public static final int selector_choice = 0x7f080635;

  public static final int selector_clear_blue = 0x7f080636;

  public static final int selector_clear_multicolor = 0x7f080637;

  public static final int selector_clear_note = 0x7f080638;

  public static final int selector_clear_red = 0x7f080639;

  public static final int selector_close_time_check = 0x7f08063a;

  public static final int selector_color_deep = 0x7f08063b;

  public static final int selector_color_light = 0x7f08063c;

  public static final int selector_color_middle = 0x7f08063d;

  public static final int selector_common_select_status = 0x7f08063e;

  public static final int selector_connect_ft_step = 0x7f08063f;

  public static final int selector_crop_reset = 0x7f080640;

  public static final int selector_crop_rotate_horizontal = 0x7f080641;

  public static final int selector_crop_rotate_left = 0x7f080642;

  public static final int selector_crop_rotate_right = 0x7f080643;

  public static final int selector_crop_rotate_vertical = 0x7f080644;

  public static final int selector_curriculum_detail = 0x7f080645;

  public static final int selector_cut_feedback = 0x7f080646;

  public static final int selector_default_template = 0x7f080647;

  public static final int selector_density_heavy = 0x7f080648;

  public static final int selector_density_light = 0x7f080649;

  public static final int selector_density_middle = 0x7f08064a;

  public static final int selector_doc_preview_left_slide = 0x7f08064b;

  public static final int selector_doc_preview_right_slide = 0x7f08064c;

  public static final int selector_down = 0x7f08064d;

  public static final int selector_draft = 0x7f08064e;

  public static final int selector_dynamic_list_collection = 0x7f08064f;

  public static final int selector_dynamic_list_like = 0x7f080650;

  public static final int selector_edit_history = 0x7f080651;

  public static final int selector_edit_paper_bar_code = 0x7f080652;

  public static final int selector_edit_paper_bottom = 0x7f080653;

  public static final int selector_edit_paper_center_horizontal = 0x7f080654;

  public static final int selector_edit_paper_center_vertical = 0x7f080655;

  public static final int selector_edit_paper_check = 0x7f080656;

  public static final int selector_edit_paper_qr_code = 0x7f080657;

  public static final int selector_edit_paper_text_color_check = 0x7f080658;

  public static final int selector_edit_paper_text_font = 0x7f080659;

  public static final int selector_edit_paper_text_style = 0x7f08065a;

  public static final int selector_edit_picture_revoke = 0x7f08065b;

  public static final int selector_edit_picture_unrevoke = 0x7f08065c;

  public static final int selector_edit_text = 0x7f08065d;

  public static final int selector_eeeeee_gradient_radius_25 = 0x7f08065e;

  public static final int selector_f6f6f6_radius_15 = 0x7f08065f;

  public static final int selector_feedback_bottom = 0x7f080660;

  public static final int selector_feedback_btn = 0x7f080661;

  public static final int selector_feedback_btn_color_white = 0x7f080662;

  public static final int selector_filter = 0x7f080663;

  public static final int selector_font_bg = 0x7f080664;

  public static final int selector_font_bold = 0x7f080665;

  public static final int selector_font_italic = 0x7f080666;

  public static final int selector_font_size_add = 0x7f080667;

  public static final int selector_font_size_minus = 0x7f080668;

  public static final int selector_font_strike = 0x7f080669;

  public static final int selector_font_style = 0x7f08066a;

  public static final int selector_font_underline = 0x7f08066b;

  public static final int selector_function_back = 0x7f08066c;

  public static final int selector_gradient_dddddd_button_bg = 0x7f08066d;

  public static final int selector_graffiti_clear = 0x7f08066e;

  public static final int selector_graffiti_revoke = 0x7f08066f;

  public static final int selector_graffiti_unrevoke = 0x7f080670;

  public static final int selector_gray_white = 0x7f080671;

  public static final int selector_green_white = 0x7f080672;

  public static final int selector_guide_go = 0x7f080673;

  public static final int selector_guide_next = 0x7f080674;

  public static final int selector_horizontal_mirror = 0x7f080675;

  public static final int selector_italic = 0x7f080676;

  public static final int selector_item_select_status = 0x7f080677;

  public static final int selector_keyboard = 0x7f080678;

  public static final int selector_knows_question = 0x7f080679;

  public static final int selector_l3_horizontal = 0x7f08067a;

  public static final int selector_l3_paper_zoom = 0x7f08067b;

  public static final int selector_l3_vertical = 0x7f08067c;

  public static final int selector_left_align = 0x7f08067d;

  public static final int selector_left_colour_swtich = 0x7f08067e;

  public static final int selector_like_comment = 0x7f08067f;

  public static final int selector_line_space_add = 0x7f080680;

  public static final int selector_line_space_bg = 0x7f080681;

  public static final int selector_line_space_minus = 0x7f080682;

  public static final int selector_line_space_text_color = 0x7f080683;

  public static final int selector_login_btn = 0x7f080684;

  public static final int selector_login_color = 0x7f080685;

  public static final int selector_mastery_degree_1 = 0x7f080686;

  public static final int selector_mastery_degree_2 = 0x7f080687;

  public static final int selector_mastery_degree_3 = 0x7f080688;

  public static final int selector_mastery_degree_4 = 0x7f080689;

  public static final int selector_mastery_degree_5 = 0x7f08068a;

  public static final int selector_material_big_stagger = 0x7f08068b;

  public static final int selector_multi_paper_select = 0x7f08068c;

  public static final int selector_normal_9b9b9b_to_2d2d2d = 0x7f08068d;

  public static final int selector_normal_9b9b9b_to_main = 0x7f08068e;

  public static final int selector_ocr_crop_warp = 0x7f08068f;

  public static final int selector_page_checked = 0x7f080690;

  public static final int selector_pdf_horizontal = 0x7f080691;

  public static final int selector_pdf_vertical = 0x7f080692;

  public static final int selector_pick_book = 0x7f080693;

  public static final int selector_pickerview_btn = 0x7f080694;

  public static final int selector_picture = 0x7f080695;

  public static final int selector_picture_confirm = 0x7f080696;

  public static final int selector_picture_filter = 0x7f080697;

  public static final int selector_play_paper_font_size_add = 0x7f080698;

  public static final int selector_play_paper_font_size_del = 0x7f080699;

  public static final int selector_play_paper_table_count_add = 0x7f08069a;

  public static final int selector_play_paper_table_count_del = 0x7f08069b;

  public static final int selector_playpaper_text_font = 0x7f08069c;

  public static final int selector_playpaper_text_qipao = 0x7f08069d;

  public static final int selector_playpaper_text_style = 0x7f08069e;

  public static final int selector_playpaper_text_way = 0x7f08069f;

  public static final int selector_print = 0x7f0806a0;

  public static final int selector_print_picture_crop_16_9 = 0x7f0806a1;

  public static final int selector_print_picture_crop_1_1 = 0x7f0806a2;

  public static final int selector_print_picture_crop_3_4 = 0x7f0806a3;

  public static final int selector_print_picture_crop_4_3 = 0x7f0806a4;

  public static final int selector_print_picture_crop_9_16 = 0x7f0806a5;

  public static final int selector_print_picture_crop_custom = 0x7f0806a6;

  public static final int selector_print_preview_bg = 0x7f0806a7;

  public static final int selector_print_preview_radio_button_text_color = 0x7f0806a8;

  public static final int selector_print_setting_view_radiobutton_bg = 0x7f0806a9;

  public static final int selector_printer_dialog_add = 0x7f0806aa;

  public static final int selector_printer_dialog_minus = 0x7f0806ab;

  public static final int selector_printer_picture_jia = 0x7f0806ac;

  public static final int selector_printer_picture_jian = 0x7f0806ad;

  public static final int selector_publish_dynamic_bg = 0x7f0806ae;

  public static final int selector_quanju_xuanze = 0x7f0806af;

  public static final int selector_question_edit = 0x7f0806b0;

  public static final int selector_question_filter = 0x7f0806b1;

  public static final int selector_radio_btn_left = 0x7f0806b2;

  public static final int selector_radio_btn_middle = 0x7f0806b3;

  public static final int selector_radio_btn_right = 0x7f0806b4;

  public static final int selector_radiu4_normal_9b_to_97 = 0x7f0806b5;

  public static final int selector_radius_4_bg_effaeb_f8f8f8 = 0x7f0806b6;

  public static final int selector_radius_4_bg_maincolor_f8f8f8 = 0x7f0806b7;

  public static final int selector_rbtn_left = 0x7f0806b8;

  public static final int selector_rbtn_right = 0x7f0806b9;

  public static final int selector_red_blue_revoke = 0x7f0806ba;

  public static final int selector_red_blue_unrevoke = 0x7f0806bb;

  public static final int selector_red_white = 0x7f0806bc;

  public static final int selector_replace_pic = 0x7f0806bd;

  public static final int selector_revoke_green = 0x7f0806be;

  public static final int selector_right_align = 0x7f0806bf;

  public static final int selector_right_colour_swtich = 0x7f0806c0;

  public static final int selector_rotate_90 = 0x7f0806c1;

  public static final int selector_rubber = 0x7f0806c2;

  public static final int selector_scan_manuscrites_pick = 0x7f0806c3;

  public static final int selector_search_question = 0x7f0806c4;

  public static final int selector_search_question_edit_confirm = 0x7f0806c5;

  public static final int selector_search_question_indicator = 0x7f0806c6;

  public static final int selector_select_text_view = 0x7f0806c7;

  public static final int selector_smart_filter = 0x7f0806c8;

  public static final int selector_style_text_color = 0x7f0806c9;

  public static final int selector_subject_filter_item_bg = 0x7f0806ca;

  public static final int selector_tab_button_bg = 0x7f0806cb;

  public static final int selector_template_bg = 0x7f0806cc;

  public static final int selector_text_color_2d_white = 0x7f0806cd;

  public static final int selector_text_color_9b_to_2d2d2d = 0x7f0806ce;

  public static final int selector_text_color_9b_to_333 = 0x7f0806cf;

  public static final int selector_text_color_9b_to_ff0808 = 0x7f0806d0;

  public static final int selector_text_color_bab9b9_to_2d2d2d = 0x7f0806d1;

  public static final int selector_text_color_main_white = 0x7f0806d2;

  public static final int selector_text_color_select = 0x7f0806d3;

  public static final int selector_text_color_select_666_main_color = 0x7f0806d4;

  public static final int selector_text_color_select_666_main_color_touch = 0x7f0806d5;

  public static final int selector_text_enhance = 0x7f0806d6;

  public static final int selector_text_feed_back = 0x7f0806d7;

  public static final int selector_text_feed_back2 = 0x7f0806d8;

  public static final int selector_text_feed_back3 = 0x7f0806d9;

  public static final int selector_text_select_color_b3_normal_main_color = 0x7f0806da;

  public static final int selector_text_view_leftbottom_12_righttop_12 = 0x7f0806db;

  public static final int selector_textcolor = 0x7f0806dc;

  public static final int selector_threshold = 0x7f0806dd;

  public static final int selector_todolist_circle_view = 0x7f0806de;

  public static final int selector_todolist_line_view = 0x7f0806df;

  public static final int selector_topic_tab = 0x7f0806e0;

  public static final int selector_under_line = 0x7f0806e1;

  public static final int selector_unrevoke_green = 0x7f0806e2;

  public static final int selector_up = 0x7f0806e3;

  public static final int selector_vertical_mirror = 0x7f0806e4;

  public static final int selector_white = 0x7f0806e5;

  public static final int selector_wrong_book_icon = 0x7f0806e6;

  public static final int selector_wrong_book_icon_new = 0x7f0806e7;

  public static final int selector_wrong_book_list_filter_button = 0x7f0806e8;

  public static final int selector_wrong_book_select = 0x7f0806e9;

  public static final int selector_wrongbook_filter = 0x7f0806ea;

  public static final int selector_wrongbook_filter_all = 0x7f0806eb;

  public static final int setting_icon = 0x7f0806ec;

  public static final int setting_language = 0x7f0806ed;

  public static final int shape_badge_gradient = 0x7f0806ee;

  public static final int shape_badge_outline = 0x7f0806ef;

  public static final int shape_black_trans44_radius8 = 0x7f0806f0;

  public static final int shape_border_9b9b9b_radiu_25 = 0x7f0806f1;

  public static final int shape_border_main_color_radiu_15 = 0x7f0806f2;

  public static final int shape_brightness_seek_bar = 0x7f0806f3;

  public static final int shape_btn_2d2d2d_stroke_radius_dp4_width_1 = 0x7f0806f4;

  public static final int shape_btn_4a4a4a_stroke_radius_dp4_width_1 = 0x7f0806f5;

  public static final int shape_btn_b3b3b3_stroke = 0x7f0806f6;

  public static final int shape_btn_bangbang_publish = 0x7f0806f7;

  public static final int shape_btn_collection = 0x7f0806f8;

  public static final int shape_btn_dfdfdf_stroke_radius12 = 0x7f0806f9;

  public static final int shape_btn_disable = 0x7f0806fa;

  public static final int shape_btn_disable_25 = 0x7f0806fb;

  public static final int shape_btn_enable = 0x7f0806fc;

  public static final int shape_btn_enable_25 = 0x7f0806fd;

  public static final int shape_btn_feedback = 0x7f0806fe;

  public static final int shape_btn_follw = 0x7f0806ff;

  public static final int shape_btn_gray_stroke_radius12 = 0x7f080700;

  public static final int shape_btn_green = 0x7f080701;

  public static final int shape_btn_green_stroke = 0x7f080702;

  public static final int shape_btn_green_stroke_radius12 = 0x7f080703;

  public static final int shape_btn_insert = 0x7f080704;

  public static final int shape_btn_publish = 0x7f080705;

  public static final int shape_btn_radius27_color_d8d8d8 = 0x7f080706;

  public static final int shape_btn_radius28_color_5bb43b = 0x7f080707;

  public static final int shape_btn_radius28_color_black = 0x7f080708;

  public static final int shape_btn_radius28_color_eaeaea = 0x7f080709;

  public static final int shape_btn_radius28_color_f4f4f4 = 0x7f08070a;

  public static final int shape_btn_radius30_color_fff = 0x7f08070b;

  public static final int shape_btn_radius4_color_5bb43b = 0x7f08070c;

  public static final int shape_btn_radius4_color_afe64e_to_44b616 = 0x7f08070d;

  public static final int shape_btn_radius4_color_stroke_color_2d2d2d = 0x7f08070e;

  public static final int shape_btn_radius5_color_dadada = 0x7f08070f;

  public static final int shape_btn_radius5_color_fff = 0x7f080710;

  public static final int shape_btn_radius_13 = 0x7f080711;

  public static final int shape_btn_radius_6 = 0x7f080712;

  public static final int shape_btn_radius_6_buy_printer = 0x7f080713;

  public static final int shape_btn_red = 0x7f080714;

  public static final int shape_btn_white = 0x7f080715;

  public static final int shape_circle_background = 0x7f080716;

  public static final int shape_circle_white = 0x7f080717;

  public static final int shape_common_ripple_color_fcf9fc_radius_2 = 0x7f080718;

  public static final int shape_common_ripple_color_white_radius_12 = 0x7f080719;

  public static final int shape_commuity_detail_commen_picture_placeholder = 0x7f08071a;

  public static final int shape_crop_reset_disable = 0x7f08071b;

  public static final int shape_crop_reset_enable = 0x7f08071c;

  public static final int shape_dash_line = 0x7f08071d;

  public static final int shape_default_button = 0x7f08071e;

  public static final int shape_dialog_bg = 0x7f08071f;

  public static final int shape_dialog_radius_6_5_btn = 0x7f080720;

  public static final int shape_dialog_radius_6_5_btn_color_e5 = 0x7f080721;

  public static final int shape_dialog_radius_6_5_btn_color_fff = 0x7f080722;

  public static final int shape_doc_left_checked = 0x7f080723;

  public static final int shape_doc_left_normal = 0x7f080724;

  public static final int shape_doc_middle_checked = 0x7f080725;

  public static final int shape_doc_middle_normal = 0x7f080726;

  public static final int shape_doc_right_checked = 0x7f080727;

  public static final int shape_doc_right_normal = 0x7f080728;

  public static final int shape_dot_bg_normal = 0x7f080729;

  public static final int shape_dot_bg_selected = 0x7f08072a;

  public static final int shape_edit_paper_emoji_bg = 0x7f08072b;

  public static final int shape_edit_picture_rbtn = 0x7f08072c;

  public static final int shape_edit_picture_rbtn_bottom = 0x7f08072d;

  public static final int shape_edit_picture_rbtn_left = 0x7f08072e;

  public static final int shape_edit_picture_rbtn_right = 0x7f08072f;

  public static final int shape_edit_picture_rbtn_top = 0x7f080730;

  public static final int shape_edit_picture_tv_bg = 0x7f080731;

  public static final int shape_edit_question_tv_bg = 0x7f080732;

  public static final int shape_edit_text_corner = 0x7f080733;

  public static final int shape_edit_text_corner_f8f8f8 = 0x7f080734;

  public static final int shape_edit_text_insert = 0x7f080735;

  public static final int shape_edit_text_radiu_4_stroke_1 = 0x7f080736;

  public static final int shape_eeeeee_radius_25 = 0x7f080737;

  public static final int shape_eeeeee_radius_8 = 0x7f080738;

  public static final int shape_emoji_tab_bg = 0x7f080739;

  public static final int shape_eraser_circle = 0x7f08073a;

  public static final int shape_f4f3f3_radius_15 = 0x7f08073b;

  public static final int shape_feedback_text_view = 0x7f08073c;

  public static final int shape_feedback_text_view_normal = 0x7f08073d;

  public static final int shape_ffa097_radius_12 = 0x7f08073e;

  public static final int shape_ffffff_radius_20_top_left_right = 0x7f08073f;

  public static final int shape_fragment_layout_radiu_3_color_00000000 = 0x7f080740;

  public static final int shape_fragment_layout_radiu_3_color_12000000 = 0x7f080741;

  public static final int shape_fragment_layout_radiu_3_color_3b000000 = 0x7f080742;

  public static final int shape_fragment_layout_radiu_3_color_42000000 = 0x7f080743;

  public static final int shape_glide_placeholder = 0x7f080744;

  public static final int shape_glide_placeholder_radius_4 = 0x7f080745;

  public static final int shape_gradient_button_bg = 0x7f080746;

  public static final int shape_graffiti_bg = 0x7f080747;

  public static final int shape_graffiti_brush_size_bg = 0x7f080748;

  public static final int shape_guide_btn = 0x7f080749;

  public static final int shape_home_page_connect_button = 0x7f08074a;

  public static final int shape_learn_chinese_radius_12_color_fff = 0x7f08074b;

  public static final int shape_left_colour_switch = 0x7f08074c;

  public static final int shape_left_colour_switch_checked = 0x7f08074d;

  public static final int shape_line_space_checked = 0x7f08074e;

  public static final int shape_line_space_normal = 0x7f08074f;

  public static final int shape_lt_lb_radius_7_color_white = 0x7f080750;

  public static final int shape_main_color_round23_stroke2 = 0x7f080751;

  public static final int shape_manager_wrong_book_bg = 0x7f080752;

  public static final int shape_material_banner_bg = 0x7f080753;

  public static final int shape_material_square_image_background = 0x7f080754;

  public static final int shape_material_tab_noselect = 0x7f080755;

  public static final int shape_material_tab_selected = 0x7f080756;

  public static final int shape_paper_fragment_item_bg = 0x7f080757;

  public static final int shape_picture_filter_normal_radius_2 = 0x7f080758;

  public static final int shape_picture_filter_select = 0x7f080759;

  public static final int shape_play_paper_view_selected = 0x7f08075a;

  public static final int shape_lantalix_bottom_bar = 0x7f08075b;

  public static final int shape_pop_item = 0x7f08075c;

  public static final int shape_print_bg_gradient = 0x7f08075d;

  public static final int shape_print_crop_tv = 0x7f08075e;

  public static final int shape_print_crop_tv_en = 0x7f08075f;

  public static final int shape_print_doc_paper_count_stroke = 0x7f080760;

  public static final int shape_print_pic_console = 0x7f080761;

  public static final int shape_print_picture_circle_normal = 0x7f080762;

  public static final int shape_print_picture_circle_press = 0x7f080763;

  public static final int shape_print_preview_checked = 0x7f080764;

  public static final int shape_print_preview_normal = 0x7f080765;

  public static final int shape_printer_dialog = 0x7f080766;

  public static final int shape_printer_dialog_radius12 = 0x7f080767;

  public static final int shape_printer_dialog_radius13 = 0x7f080768;

  public static final int shape_printer_dialog_radius25 = 0x7f080769;

  public static final int shape_printer_dialog_radius25_bottom = 0x7f08076a;

  public static final int shape_printer_dialog_radius25_top = 0x7f08076b;

  public static final int shape_printer_dialog_text_view_cancel = 0x7f08076c;

  public static final int shape_printer_dialog_text_view_print = 0x7f08076d;

  public static final int shape_printer_dialog_top_icon = 0x7f08076e;

  public static final int shape_publish_dynamic_add_label = 0x7f08076f;

  public static final int shape_radio_group = 0x7f080770;

  public static final int shape_radiu_8_color_2f2f2f = 0x7f080771;

  public static final int shape_radius2_f8 = 0x7f080772;

  public static final int shape_radius4_color_f4f4f4 = 0x7f080773;

  public static final int shape_radius_12_color_fff = 0x7f080774;

  public static final int shape_radius_12_fbfbfb_border_eee = 0x7f080775;

  public static final int shape_radius_14_stroke_ffffff = 0x7f080776;

  public static final int shape_radius_15_ffffff_29_alpha = 0x7f080777;

  public static final int shape_radius_18_e4 = 0x7f080778;

  public static final int shape_radius_20_white_border = 0x7f080779;

  public static final int shape_radius_32_top_ffffff = 0x7f08077a;

  public static final int shape_radius_4_e4 = 0x7f08077b;

  public static final int shape_radius_4_strokecolor_dadada_1 = 0x7f08077c;

  public static final int shape_radius_6 = 0x7f08077d;

  public static final int shape_radius_7_bg_10000000 = 0x7f08077e;

  public static final int shape_radius_7_white = 0x7f08077f;

  public static final int shape_radius_8_e4 = 0x7f080780;

  public static final int shape_radius_8_f8f8f8 = 0x7f080781;

  public static final int shape_radius_9_solid_e4f2e5 = 0x7f080782;

  public static final int shape_rclv_divider_12_ffffff = 0x7f080783;

  public static final int shape_rclv_divider_1_color_eeeeee = 0x7f080784;

  public static final int shape_red_blue_enable = 0x7f080785;

  public static final int shape_red_radius_ff0808 = 0x7f080786;

  public static final int shape_report_tips_backgrout = 0x7f080787;

  public static final int shape_right_colour_switch = 0x7f080788;

  public static final int shape_right_colour_switch_checked = 0x7f080789;

  public static final int shape_round_12_border = 0x7f08078a;

  public static final int shape_round_12_border_ffffff_bg = 0x7f08078b;

  public static final int shape_round_12_ffffff = 0x7f08078c;

  public static final int shape_round_12_top_ffffff = 0x7f08078d;

  public static final int shape_round_13_main_color = 0x7f08078e;

  public static final int shape_round_14_main_color = 0x7f08078f;

  public static final int shape_round_4_f8f8f8 = 0x7f080790;

  public static final int shape_round_4_main_color = 0x7f080791;

  public static final int shape_scan_manuscripts_content_radius_26 = 0x7f080792;

  public static final int shape_search_doc_edt = 0x7f080793;

  public static final int shape_search_material_edt_bg = 0x7f080794;

  public static final int shape_search_question = 0x7f080795;

  public static final int shape_search_question_pressed = 0x7f080796;

  public static final int shape_search_result_tv_bg = 0x7f080797;

  public static final int shape_search_result_tv_bg_selected = 0x7f080798;

  public static final int shape_seek_bar = 0x7f080799;

  public static final int shape_seek_bar_blue = 0x7f08079a;

  public static final int shape_seek_bar_enhance = 0x7f08079b;

  public static final int shape_seek_bar_red = 0x7f08079c;

  public static final int shape_select_picture_confirm_normal = 0x7f08079d;

  public static final int shape_select_picture_confirm_select = 0x7f08079e;

  public static final int shape_selected_bg_f4f4f4 = 0x7f08079f;

  public static final int shape_serarch_edit_text = 0x7f0807a0;

  public static final int shape_show_botton = 0x7f0807a1;

  public static final int shape_stroke = 0x7f0807a2;

  public static final int shape_stroke_colorfafafa_1 = 0x7f0807a3;

  public static final int shape_talk_item_my = 0x7f0807a4;

  public static final int shape_talk_item_other = 0x7f0807a5;

  public static final int shape_template_normal = 0x7f0807a6;

  public static final int shape_template_select = 0x7f0807a7;

  public static final int shape_text_view_connect = 0x7f0807a8;

  public static final int shape_text_view_radius_13_color_ffffff = 0x7f0807a9;

  public static final int shape_to_do_list_head = 0x7f0807aa;

  public static final int shape_todo_list_circle_view_normal = 0x7f0807ab;

  public static final int shape_todo_list_circle_view_select = 0x7f0807ac;

  public static final int shape_top_round_12_border_ffffff = 0x7f0807ad;

  public static final int shape_topic_botton_radius = 0x7f0807ae;

  public static final int shape_topic_botton_un = 0x7f0807af;

  public static final int shape_trans_white_12 = 0x7f0807b0;

  public static final int shape_tv_page_count = 0x7f0807b1;

  public static final int shape_tv_subject_collection_normal = 0x7f0807b2;

  public static final int shape_tv_subject_collection_selected = 0x7f0807b3;

  public static final int shape_view_radius_1_main_color = 0x7f0807b4;

  public static final int shape_vip_right = 0x7f0807b5;

  public static final int shape_web_fragment_print = 0x7f0807b6;

  public static final int shape_white_17 = 0x7f0807b7;

  public static final int shape_white_corner_bg = 0x7f0807b8;

  public static final int shape_white_round23_stroke2 = 0x7f0807b9;

  public static final int shape_wrong_book_add_new_book = 0x7f0807ba;

  public static final int shebeilianjie_lantalix_l3_normal = 0x7f0807bb;

  public static final int shequ_bolimiji_yanjing = 0x7f0807bc;

  public static final int shequ_chakandatu_charu_wanzhitiao = 0x7f0807bd;

  public static final int shequ_chakandatu_dayin = 0x7f0807be;

  public static final int shequ_chakandatu_shouchang = 0x7f0807bf;

  public static final int shequ_chakandatu_xiazai = 0x7f0807c0;

  public static final int shequ_chakantupian_shanchu = 0x7f0807c1;

  public static final int shequ_dongtailiebiao_gengduo_white = 0x7f0807c2;

  public static final int shequ_fabudongtai_next_arrow = 0x7f0807c3;

  public static final int shequ_huatiicon_normal = 0x7f0807c4;

  public static final int shequ_liebiao_dianzan_normal = 0x7f0807c5;

  public static final int shequ_liebiao_dianzan_select = 0x7f0807c6;

  public static final int shequ_liebiao_fenxiang = 0x7f0807c7;

  public static final int shequ_liebiao_pinglun = 0x7f0807c8;

  public static final int shequ_liebiao_shouchang_normal = 0x7f0807c9;

  public static final int shequ_liebiao_shouchang_select = 0x7f0807ca;

  public static final int shequ_pinglunzujian_queding = 0x7f0807cb;

  public static final int shequ_pinglunzujian_shanchu = 0x7f0807cc;

  public static final int shequ_pinglunzujian_tianjia_tupian = 0x7f0807cd;

  public static final int shoot_wrong = 0x7f0807ce;

  public static final int shop_selected = 0x7f0807cf;

  public static final int shopping_entrance = 0x7f0807d0;

  public static final int shouye_baitian_beijing = 0x7f0807d1;

  public static final int shouye_baitian_icon = 0x7f0807d2;

  public static final int shouye_bianlitie_normal = 0x7f0807d3;

  public static final int shouye_chakangengduo_xiangyou = 0x7f0807d4;

  public static final int shouye_chuangzhitiao = 0x7f0807d5;

  public static final int shouye_dabiaoqian = 0x7f0807d6;

  public static final int shouye_dabiaoqian_normal = 0x7f0807d7;

  public static final int shouye_dacuoti_icon = 0x7f0807d8;

  public static final int shouye_dahengfu = 0x7f0807d9;

  public static final int shouye_datupian_icon = 0x7f0807da;

  public static final int shouye_dawangye = 0x7f0807db;

  public static final int shouye_dawendang = 0x7f0807dc;

  public static final int shouye_dawendang_icon = 0x7f0807dd;

  public static final int shouye_dayinji_hongse = 0x7f0807de;

  public static final int shouye_dayinji_huangse = 0x7f0807df;

  public static final int shouye_dayinji_lvse = 0x7f0807e0;

  public static final int shouye_gengduozixun = 0x7f0807e1;

  public static final int shouye_gonglue_beijingkuai = 0x7f0807e2;

  public static final int shouye_gonglue_tip = 0x7f0807e3;

  public static final int shouye_kechengbiao_normal = 0x7f0807e4;

  public static final int shouye_kousuan = 0x7f0807e5;

  public static final int shouye_mubandayin = 0x7f0807e6;

  public static final int shouye_ocr_normal = 0x7f0807e7;

  /**
   * The low 16 bits can hold entries up to 0xffff = 65535, and the largest entry here is only
   * 0x0923 = 2339. An entry past 0xffff would carry into the type byte and give a value outside
   * this class's shared 0x7f08 prefix.
   */
  public static final int shouye_lantalix = 0x7f0807e8;

  public static final int shouye_shequ_kuaisupinglun_quxiao = 0x7f0807e9;

  public static final int shouye_shiyonggonglue = 0x7f0807ea;

  public static final int shouye_wanzhitiao_icon = 0x7f0807eb;

  public static final int shouye_wanzhitiao_normal = 0x7f0807ec;

  public static final int shouye_wenbenshibie = 0x7f0807ed;

  public static final int shouye_wenbenshibie_normal = 0x7f0807ee;

  public static final int shouye_wengaosaomiao = 0x7f0807ef;

  public static final int shouye_xuehanyu = 0x7f0807f0;

  public static final int shouye_xuehanyu_normal = 0x7f0807f1;

  public static final int shouye_xuewaiyu = 0x7f0807f2;

  public static final int shouye_yewang_beijing = 0x7f0807f3;

  public static final int shouye_yewang_icon = 0x7f0807f4;

  public static final int shouye_zhishiku = 0x7f0807f5;

  public static final int shouye_zixun_eyes = 0x7f0807f6;

  public static final int shouye_zuixing = 0x7f0807f7;

  public static final int show_all_down = 0x7f0807f8;

  public static final int show_all_up = 0x7f0807f9;

  public static final int shucai_guangchang_tuijian_shucai = 0x7f0807fa;

  public static final int simple_print_type = 0x7f0807fb;

  public static final int simple_red_dot = 0x7f0807fc;

  public static final int simple_toast_bg = 0x7f0807fd;

  public static final int skin_common_alert_waiting_anim = 0x7f0807fe;

  public static final int skin_common_alter_dialog_nbt_normal = 0x7f0807ff;

  public static final int skin_common_alter_dialog_nbt_pressed = 0x7f080800;

  public static final int skin_common_alter_dialog_selector_nbt = 0x7f080801;

  public static final int skin_common_waiting_animation_rotation = 0x7f080802;

  public static final int skin_search_question_icon = 0x7f080803;

  public static final int ssdk_auth_title_back = 0x7f080804;

  public static final int ssdk_back_arr = 0x7f080805;

  public static final int ssdk_checkboxed = 0x7f080806;

  public static final int ssdk_country_back_arrow = 0x7f080807;

  public static final int ssdk_country_cl_divider = 0x7f080808;

  public static final int ssdk_country_clear_search = 0x7f080809;

  public static final int ssdk_country_search_icon = 0x7f08080a;

  public static final int ssdk_country_sharesdk_icon = 0x7f08080b;

  public static final int ssdk_exception_icon = 0x7f08080c;

  public static final int ssdk_identify_icon = 0x7f08080d;

  public static final int ssdk_input_bg_focus = 0x7f08080e;

  public static final int ssdk_left_back = 0x7f08080f;

  public static final int ssdk_load_dot_white = 0x7f080810;

  public static final int ssdk_loading = 0x7f080811;

  public static final int ssdk_logo = 0x7f080812;

  public static final int ssdk_mobile_logo = 0x7f080813;

  public static final int ssdk_oks_classic_accountkit = 0x7f080814;

  public static final int ssdk_oks_classic_alipay = 0x7f080815;

  public static final int ssdk_oks_classic_alipaymoments = 0x7f080816;

  public static final int ssdk_oks_classic_bluetooth = 0x7f080817;

  public static final int ssdk_oks_classic_check_checked = 0x7f080818;

  public static final int ssdk_oks_classic_check_default = 0x7f080819;

  public static final int ssdk_oks_classic_cmcc = 0x7f08081a;

  public static final int ssdk_oks_classic_dingding = 0x7f08081b;

  public static final int ssdk_oks_classic_douban = 0x7f08081c;

  public static final int ssdk_oks_classic_douyin = 0x7f08081d;

  public static final int ssdk_oks_classic_dropbox = 0x7f08081e;

  public static final int ssdk_oks_classic_email = 0x7f08081f;

  public static final int ssdk_oks_classic_evernote = 0x7f080820;

  public static final int ssdk_oks_classic_facebook = 0x7f080821;

  public static final int ssdk_oks_classic_facebookmessenger = 0x7f080822;

  public static final int ssdk_oks_classic_flickr = 0x7f080823;

  public static final int ssdk_oks_classic_foursquare = 0x7f080824;

  public static final int ssdk_oks_classic_googleplus = 0x7f080825;

  public static final int ssdk_oks_classic_honoraccount = 0x7f080826;

  public static final int ssdk_oks_classic_hwaccount = 0x7f080827;

  public static final int ssdk_oks_classic_instagram = 0x7f080828;

  public static final int ssdk_oks_classic_instapaper = 0x7f080829;

  public static final int ssdk_oks_classic_kaixin = 0x7f08082a;

  public static final int ssdk_oks_classic_kakaostory = 0x7f08082b;

  public static final int ssdk_oks_classic_kakaotalk = 0x7f08082c;

  public static final int ssdk_oks_classic_kuaishou = 0x7f08082d;

  public static final int ssdk_oks_classic_laiwang = 0x7f08082e;

  public static final int ssdk_oks_classic_laiwangmoments = 0x7f08082f;

  public static final int ssdk_oks_classic_line = 0x7f080830;

  public static final int ssdk_oks_classic_linkedin = 0x7f080831;

  public static final int ssdk_oks_classic_littleredbook = 0x7f080832;

  public static final int ssdk_oks_classic_meipai = 0x7f080833;

  public static final int ssdk_oks_classic_mingdao = 0x7f080834;

  public static final int ssdk_oks_classic_oasis = 0x7f080835;

  public static final int ssdk_oks_classic_pinterest = 0x7f080836;

  public static final int ssdk_oks_classic_platform_cell_back = 0x7f080837;

  public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f080838;

  public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f080839;

  public static final int ssdk_oks_classic_pocket = 0x7f08083a;

  public static final int ssdk_oks_classic_progressbar = 0x7f08083b;

  public static final int ssdk_oks_classic_qq = 0x7f08083c;

  public static final int ssdk_oks_classic_qzone = 0x7f08083d;

  public static final int ssdk_oks_classic_reddit = 0x7f08083e;

  public static final int ssdk_oks_classic_renren = 0x7f08083f;

  public static final int ssdk_oks_classic_shortmessage = 0x7f080840;

  public static final int ssdk_oks_classic_sinaweibo = 0x7f080841;

  public static final int ssdk_oks_classic_snapchat = 0x7f080842;

  public static final int ssdk_oks_classic_taptap = 0x7f080843;

  public static final int ssdk_oks_classic_telecom = 0x7f080844;

  public static final int ssdk_oks_classic_telegram = 0x7f080845;

  public static final int ssdk_oks_classic_tencentweibo = 0x7f080846;

  public static final int ssdk_oks_classic_tiktok = 0x7f080847;

  public static final int ssdk_oks_classic_tumblr = 0x7f080848;

  public static final int ssdk_oks_classic_twitter = 0x7f080849;

  public static final int ssdk_oks_classic_vkontakte = 0x7f08084a;

  public static final int ssdk_oks_classic_watermelonvideo = 0x7f08084b;

  public static final int ssdk_oks_classic_wechat = 0x7f08084c;

  public static final int ssdk_oks_classic_wechatfavorite = 0x7f08084d;

  public static final int ssdk_oks_classic_wechatmoments = 0x7f08084e;

  public static final int ssdk_oks_classic_wework = 0x7f08084f;

  public static final int ssdk_oks_classic_whatsapp = 0x7f080850;

  public static final int ssdk_oks_classic_xmaccount = 0x7f080851;

  public static final int ssdk_oks_classic_yinxiang = 0x7f080852;

  public static final int ssdk_oks_classic_yixin = 0x7f080853;

  public static final int ssdk_oks_classic_yixinmoments = 0x7f080854;

  public static final int ssdk_oks_classic_youdao = 0x7f080855;

  public static final int ssdk_oks_classic_youtube = 0x7f080856;

  public static final int ssdk_oks_ptr_ptr = 0x7f080857;

  public static final int ssdk_title_div = 0x7f080858;

  public static final int ssdk_weibo_common_shadow_top = 0x7f080859;

  public static final int ssdk_weibo_empty_failed = 0x7f08085a;

  public static final int stroke_979797_5dp = 0x7f08085b;

  public static final int style_disen = 0x7f08085c;

  public static final int style_en = 0x7f08085d;

  public static final int sucai_biaoqian_xuanzhong = 0x7f08085e;

  public static final int sucai_guanchang_banner_yingyin = 0x7f08085f;

  public static final int sucai_guangchang_tuijian_tupian_shuliang = 0x7f080860;

  public static final int sucai_shouye_tishi = 0x7f080861;

  public static final int sucai_tuijian_chakangengduosucai = 0x7f080862;

  public static final int sucaiguangchang_chakan_shuliang = 0x7f080863;

  public static final int sucaiguangchang_dayin_normal = 0x7f080864;

  public static final int sucaiguangchang_dayin_shuliang = 0x7f080865;

  public static final int sucaiguangchang_dianzan_normal = 0x7f080866;

  public static final int sucaiguangchang_duotu_chakangengduo = 0x7f080867;

  public static final int sucaiguangchang_fanhui = 0x7f080868;

  public static final int sucaiguangchang_gaibian_paixu_queding = 0x7f080869;

  public static final int sucaiguangchang_paixu_normal = 0x7f08086a;

  public static final int sucaiguangchang_qiehuanpaixu = 0x7f08086b;

  public static final int sucaiguangchang_shoucang_normal = 0x7f08086c;

  public static final int sucaiguangchang_shouchang_shuliang = 0x7f08086d;

  public static final int sucaiguangchang_tishi_normal = 0x7f08086e;

  public static final int sucaiguangchang_tupianyulan_dayin_normal = 0x7f08086f;

  public static final int sucaiguangchang_tupianyulan_dianzan_normal = 0x7f080870;

  public static final int sucaiguangchang_tupianyulan_dianzan_selected = 0x7f080871;

  public static final int sucaiguangchang_tupianyulan_pinglun_normal = 0x7f080872;

  public static final int sucaiguangchang_tupianyulan_shoucang_selected = 0x7f080873;

  public static final int sucaiguangchang_tupianyulan_wanzhitiao_normal = 0x7f080874;

  public static final int sucaiguangchang_tupianyulan_xiazai_normal = 0x7f080875;

  public static final int support_app_icon = 0x7f080876;

  public static final int sys_avatar = 0x7f080877;

  public static final int talk_add = 0x7f080878;

  public static final int talk_photo = 0x7f080879;

  public static final int talk_pic = 0x7f08087a;

  public static final int talk_sound = 0x7f08087b;

  public static final int test_custom_background = 0x7f08087c;

  public static final int test_level_drawable = 0x7f08087d;

  public static final int text_icon = 0x7f08087e;

  public static final int text_search_input_bg = 0x7f08087f;

  public static final int text_view_dynamic_label_bg = 0x7f080880;

  public static final int textfield_activated_mtrl_alpha = 0x7f080881;

  public static final int textfield_default_mtrl_alpha = 0x7f080882;

  public static final int theme_icon = 0x7f080883;

  public static final int tip = 0x7f080884;

  public static final int to_paper = 0x7f080885;

  public static final int todolist_function_icon = 0x7f080886;

  public static final int tooltip_frame_dark = 0x7f080887;

  public static final int tooltip_frame_light = 0x7f080888;

  public static final int topic = 0x7f080889;

  public static final int topic_find = 0x7f08088a;

  public static final int ucrop_ic_angle = 0x7f08088b;

  public static final int ucrop_ic_crop = 0x7f08088c;

  public static final int ucrop_ic_cross = 0x7f08088d;

  public static final int ucrop_ic_delete_photo = 0x7f08088e;

  public static final int ucrop_ic_done = 0x7f08088f;

  public static final int ucrop_ic_reset = 0x7f080890;

  public static final int ucrop_ic_rotate = 0x7f080891;

  public static final int ucrop_ic_scale = 0x7f080892;

  public static final int ucrop_oval_true = 0x7f080893;

  public static final int ucrop_shadow_upside = 0x7f080894;

  public static final int ucrop_vector_loader = 0x7f080895;

  public static final int ucrop_vector_loader_animated = 0x7f080896;

  public static final int umeng_push_notification_default_large_icon = 0x7f080897;

  public static final int umeng_push_notification_default_small_icon = 0x7f080898;

  public static final int uncenter_align = 0x7f080899;

  public static final int under_line = 0x7f08089a;

  public static final int under_line_en = 0x7f08089b;

  public static final int under_line_enabled = 0x7f08089c;

  public static final int unleft_align = 0x7f08089d;

  public static final int unlock = 0x7f08089e;

  public static final int unright_align = 0x7f08089f;

  public static final int utils_toast_bg = 0x7f0808a0;

  public static final int video_back = 0x7f0808a1;

  public static final int video_backward_icon = 0x7f0808a2;

  public static final int video_brightness_6_white_36dp = 0x7f0808a3;

  public static final int video_click_error_selector = 0x7f0808a4;

  public static final int video_click_pause_selector = 0x7f0808a5;

  public static final int video_click_play_selector = 0x7f0808a6;

  public static final int video_dialog_progress = 0x7f0808a7;

  public static final int video_dialog_progress_bg = 0x7f0808a8;

  public static final int video_enlarge = 0x7f0808a9;

  public static final int video_error_normal = 0x7f0808aa;

  public static final int video_error_pressed = 0x7f0808ab;

  public static final int video_forward_icon = 0x7f0808ac;

  public static final int video_icon = 0x7f0808ad;

  public static final int video_jump_btn_bg = 0x7f0808ae;

  public static final int video_loading = 0x7f0808af;

  public static final int video_loading_bg = 0x7f0808b0;

  public static final int video_pause_normal = 0x7f0808b1;

  public static final int video_pause_pressed = 0x7f0808b2;

  public static final int video_play_normal = 0x7f0808b3;

  public static final int video_play_pressed = 0x7f0808b4;

  public static final int video_progress = 0x7f0808b5;

  public static final int video_seek_progress = 0x7f0808b6;

  public static final int video_seek_thumb = 0x7f0808b7;

  public static final int video_seek_thumb_normal = 0x7f0808b8;

  public static final int video_seek_thumb_pressed = 0x7f0808b9;

  public static final int video_shrink = 0x7f0808ba;

  public static final int video_small_close = 0x7f0808bb;

  public static final int video_title_bg = 0x7f0808bc;

  public static final int video_volume_icon = 0x7f0808bd;

  public static final int video_volume_progress_bg = 0x7f0808be;

  public static final int voice_seach_result_edit_icon = 0x7f0808bf;

  public static final int wanzhitiao_biaoge = 0x7f0808c0;

  public static final int wanzhitiao_erweima_normal = 0x7f0808c1;

  public static final int wanzhitiao_erweima_queding_normal = 0x7f0808c2;

  public static final int wanzhitiao_erweima_quxiao_normal = 0x7f0808c3;

  public static final int wanzhitiao_erweima_tiaoxingma_normal = 0x7f0808c4;

  public static final int wanzhitiao_erweima_tiaoxingma_selected = 0x7f0808c5;

  public static final int wanzhitiao_erweima_wenbenshuru_normal = 0x7f0808c6;

  public static final int wanzhitiao_erweima_xuanzeerweima_normal = 0x7f0808c7;

  public static final int wanzhitiao_erweima_xuanzeerweima_selected = 0x7f0808c8;

  public static final int wanzhitiao_erweima_yuyinshuru_normal = 0x7f0808c9;

  public static final int wanzhitiao_shouhui_cexiao_normal = 0x7f0808ca;

  public static final int wanzhitiao_shouhui_xuanzhuan_normal = 0x7f0808cb;

  public static final int wanzhitiao_shouhui_zihao_normal = 0x7f0808cc;

  public static final int wanzhitiao_shuliang_jianshao_enable = 0x7f0808cd;

  public static final int wanzhitiao_shuliang_jianshao_normal = 0x7f0808ce;

  public static final int wanzhitiao_shuliang_zengjia_enable = 0x7f0808cf;

  public static final int wanzhitiao_shuliang_zengjia_normal = 0x7f0808d0;

  public static final int wanzhitiao_wenben_cuotiben_selected = 0x7f0808d1;

  public static final int wanzhitiao_wenben_shousou_selected = 0x7f0808d2;

  public static final int wanzhitiao_yuyin_kaishishiting_normal = 0x7f0808d3;

  public static final int wanzhitiao_yuyin_luzhi_normal = 0x7f0808d4;

  public static final int wanzhitiao_yuyin_qingchuchonglu_normal = 0x7f0808d5;

  public static final int wanzhitiao_yuyin_zantingbofang_normal = 0x7f0808d6;

  public static final int wanzhitiao_zihao_jianshao_enable = 0x7f0808d7;

  public static final int wanzhitiao_zihao_jianshao_normal = 0x7f0808d8;

  public static final int wanzhitiao_zihao_zengjia_enable = 0x7f0808d9;

  public static final int wanzhitiao_zihao_zengjia_normal = 0x7f0808da;

  public static final int web_back_disabled = 0x7f0808db;

  public static final int web_back_enabled = 0x7f0808dc;

  public static final int web_go_disabled = 0x7f0808dd;

  public static final int web_go_enabled = 0x7f0808de;

  public static final int web_history = 0x7f0808df;

  public static final int web_paper = 0x7f0808e0;

  public static final int web_print_count = 0x7f0808e1;

  public static final int web_print_font = 0x7f0808e2;

  public static final int wechat = 0x7f0808e3;

  public static final int wechat_circle = 0x7f0808e4;

  public static final int wechat_icon = 0x7f0808e5;

  public static final int weibo = 0x7f0808e6;

  public static final int welcom_bottom_logo = 0x7f0808e7;

  public static final int wenbenshibie_fuzhi_normal = 0x7f0808e8;

  public static final int wenbenshibie_jiaodui_normal = 0x7f0808e9;

  public static final int wenbenshibie_quxiaojiaodui_selected = 0x7f0808ea;

  public static final int wenbenshibie_zhitiao_normal = 0x7f0808eb;

  public static final int wendangdayin_jia_disabled = 0x7f0808ec;

  public static final int wendangdayin_jia_normal = 0x7f0808ed;

  public static final int wendangdayin_jian_disabled = 0x7f0808ee;

  public static final int wendangdayin_jian_normal = 0x7f0808ef;

  public static final int wendangdayin_sousuo_normal = 0x7f0808f0;

  public static final int wheel_bg = 0x7f0808f1;

  public static final int wheel_val = 0x7f0808f2;

  public static final int white_drawable = 0x7f0808f3;

  public static final int wode_shangchengrukou_bg_normal = 0x7f0808f4;

  public static final int wode_ziti_normal = 0x7f0808f5;

  public static final int wodeziti_zitishangdian_normal = 0x7f0808f6;

  public static final int working = 0x7f0808f7;

  public static final int wrong_book_share = 0x7f0808f8;

  public static final int wrong_issue_icon = 0x7f0808f9;

  public static final int wrongbook_filter_selected = 0x7f0808fa;

  public static final int wrongbook_filter_unselected = 0x7f0808fb;

  public static final int wrongbook_title_bg = 0x7f0808fc;

  public static final int xiaoxi_chuanzhitiao_normal = 0x7f0808fd;

  public static final int xiaoxi_jia_normal = 0x7f0808fe;

  public static final int xiaoxi_xiaozhitiao_normal = 0x7f0808ff;

  public static final int xinsucaiguangchang_tupianyulan_shoucang_normal = 0x7f080900;

  public static final int xinsucaiguangchang_zushoucang_shoucang_normal = 0x7f080901;

  public static final int xuanzetupian_duoxuan_normal = 0x7f080902;

  public static final int xuanzetupian_duoxuan_select = 0x7f080903;

  public static final int xuanzetupian_fanhui = 0x7f080904;

  public static final int xuehanyu_bihua_normal = 0x7f080905;

  public static final int xuehanyu_chengyu_normal = 0x7f080906;

  public static final int xuehanyu_dayin_normal = 0x7f080907;

  public static final int xuehanyu_gaozhonggushiwen_normal = 0x7f080908;

  public static final int xuehanyu_gushi_normal = 0x7f080909;

  public static final int xuehanyu_gushiwen_normal = 0x7f08090a;

  public static final int xuehanyu_shangla_normal = 0x7f08090b;

  public static final int xuehanyu_shijing_normal = 0x7f08090c;

  public static final int xuehanyu_songci_normal = 0x7f08090d;

  public static final int xuehanyu_sousuo_normal_gray = 0x7f08090e;

  public static final int xuehanyu_xiangxia_normal = 0x7f08090f;

  public static final int xuehanyu_xiaoxuegushiwen_normal = 0x7f080910;

  public static final int xuehanyu_xiazai_normal = 0x7f080911;

  public static final int xuehanyu_youxiuzuowen_normal = 0x7f080912;

  public static final int xuehanyu_zhongxuegushiwen_normal = 0x7f080913;

  public static final int xuehanyu_zici_normal = 0x7f080914;

  public static final int xuehanyu_zihaofangda_normal = 0x7f080915;

  public static final int xuehanyu_zihaofangda_selected = 0x7f080916;

  public static final int xuehanyu_zihaosuoxiao_normal = 0x7f080917;

  public static final int xuehanyu_zihaosuoxiao_selected = 0x7f080918;

  public static final int xuehanyu_ziti_normal = 0x7f080919;

  public static final int xuehanyu_ziti_selected = 0x7f08091a;

  public static final int xuehanyu_zuowen_normal = 0x7f08091b;

  public static final int xuehanyu_zuowensucai_normal = 0x7f08091c;

  public static final int xuewaiyu_ciku_normal = 0x7f08091d;

  public static final int zhitiaoxiangqing_kaitou_normal = 0x7f08091e;

  public static final int zhuye_chuanzhitiao_normal = 0x7f08091f;

  public static final int zhuye_guanzhu_normal = 0x7f080920;

  public static final int zhuye_liaotian_normal = 0x7f080921;

  public static final int zhuye_xianghuguanzhu_normal = 0x7f080922;

  /**
   * Last field: 0x7f080923 = 2131230720 + 2339 = 2131233059. Its entry 2339 equals the field count
   * 2334 plus the offset 5, so the run ends exactly where the count predicts.
   */
  public static final int zhuye_yiguanzhu = 0x7f080923;

  /**
   * Because the constructor is private, only code inside this class could create an instance, and
   * none does. The static fields are read through the class name and need no instance.
   */
  private R$drawable() {}
}
