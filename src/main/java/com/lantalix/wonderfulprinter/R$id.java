/*
 * Holds int identifiers as public static final fields of a final class that has no behaviour of
 * its own and cannot be instantiated; other code can only read these fields by name. The values
 * form ascending runs in which neighbouring fields mostly differ by one, and hex and decimal
 * literals are mixed inside a run. For example, fl = 2131296913 = 0x7f090291 sits between
 * 0x7f090290 and 0x7f090292. Most fields from text_view_replay to tv_type are blank finals filled
 * by two static blocks, so they are not compile-time constants and hold their values only once
 * class initialization has run.
 */
package com.lantalix.wonderfulprinter;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated, and every member is static. The dollar sign is an ordinary identifier character in
 * Java, so code refers to this top-level type as R$id exactly as written.
 */
public final class R$id {
	/**
	 * This is the lowest value of the first hex run: 0x7f0901ec is 2131296748. From here down to
	 * img_close_handle_pic at 0x7f0903d8 there are 493 fields for the 493 values 0x1ec through
	 * 0x3d8, since 0x3d8 minus 0x1ec is 492. Because the field has a constant initializer, javac
	 * copies 2131296748 into every class that reads it. Changing a value here has no effect on
	 * those callers until they are recompiled.
	 */
	public static final int device_icon = 0x7f0901ec;
	public static final int device_name = 0x7f0901ed;
	public static final int device_setting = 0x7f0901ee;
	public static final int device_status = 0x7f0901ef;
	public static final int dialog_btn_cancel = 0x7f0901f0;
	public static final int dialog_btn_sure = 0x7f0901f1;
	public static final int dialog_button = 0x7f0901f2;
	public static final int dialog_ll = 0x7f0901f3;
	public static final int dialog_title = 0x7f0901f4;
	public static final int difficulty_block = 0x7f0901f5;
	public static final int difficulty_block_line = 0x7f0901f6;
	public static final int dimensions = 0x7f0901f7;
	public static final int direct = 0x7f0901f8;
	public static final int disableHome = 0x7f0901f9;
	public static final int disableIntraAutoTransition = 0x7f0901fa;
	public static final int disablePostScroll = 0x7f0901fb;
	public static final int disableScroll = 0x7f0901fc;
	public static final int disabled = 0x7f0901fd;
	public static final int disconnetion = 0x7f0901fe;
	public static final int disjoint = 0x7f0901ff;
	public static final int disposable = 0x7f090200;
	public static final int divide_line_one = 0x7f090201;
	public static final int divide_line_two = 0x7f090202;
	public static final int divider = 0x7f090203;
	public static final int divider_bottom = 0x7f090204;
	public static final int divider_top = 0x7f090205;
	public static final int dng = 0x7f090206;
	public static final int do_more_print = 0x7f090207;
	public static final int download = 0x7f090208;
	public static final int dragAnticlockwise = 0x7f090209;
	public static final int dragClockwise = 0x7f09020a;
	public static final int dragDown = 0x7f09020b;
	public static final int dragEnd = 0x7f09020c;
	public static final int dragLeft = 0x7f09020d;
	public static final int dragRight = 0x7f09020e;
	public static final int dragStart = 0x7f09020f;
	public static final int dragUp = 0x7f090210;
	public static final int draw3x3 = 0x7f090211;
	public static final int draw4x4 = 0x7f090212;
	public static final int drawPhi = 0x7f090213;
	public static final int drawerContentContainer = 0x7f090214;
	public static final int drawerLayout = 0x7f090215;
	public static final int drop = 0x7f090216;
	public static final int dropDownMenu = 0x7f090217;
	public static final int dropdown_editable = 0x7f090218;
	public static final int dropdown_menu = 0x7f090219;
	public static final int dropdown_noneditable = 0x7f09021a;
	public static final int duration_image_tip = 0x7f09021b;
	public static final int duration_progressbar = 0x7f09021c;
	public static final int dynamicpublish = 0x7f09021d;
	public static final int easeIn = 0x7f09021e;
	public static final int easeInOut = 0x7f09021f;
	public static final int easeOut = 0x7f090220;
	public static final int east = 0x7f090221;
	public static final int edit_Replycontent = 0x7f090222;
	public static final int edit_block = 0x7f090223;
	public static final int edit_container = 0x7f090224;
	public static final int edit_controller = 0x7f090225;
	public static final int edit_crop_count = 0x7f090226;
	public static final int edit_height = 0x7f090227;
	public static final int edit_input_book_name = 0x7f090228;
	public static final int edit_input_vip_card_number = 0x7f090229;
	public static final int edit_input_vip_card_password = 0x7f09022a;
	public static final int edit_insert_search = 0x7f09022b;
	public static final int edit_query = 0x7f09022c;
	public static final int edit_text = 0x7f09022d;
	public static final int edit_text_block = 0x7f09022e;
	public static final int edit_text_bubble = 0x7f09022f;
	public static final int edit_text_comment = 0x7f090230;
	public static final int edit_text_content = 0x7f090231;
	public static final int edit_text_count = 0x7f090232;
	public static final int edit_text_custom = 0x7f090233;
	public static final int edit_text_custom_length = 0x7f090234;
	public static final int edit_text_group_name = 0x7f090235;
	public static final int edit_text_length = 0x7f090236;
	public static final int edit_text_middle = 0x7f090237;
	public static final int edit_text_name = 0x7f090238;
	public static final int edit_text_search = 0x7f090239;
	public static final int edit_text_wifi_password = 0x7f09023a;
	public static final int edit_view = 0x7f09023b;
	public static final int editor_divider = 0x7f09023c;
	public static final int editpicture = 0x7f09023d;
	public static final int editquestion = 0x7f09023e;
	public static final int edittext_dropdown_editable = 0x7f09023f;
	public static final int edittext_dropdown_noneditable = 0x7f090240;
	public static final int edt_category = 0x7f090241;
	public static final int edt_input = 0x7f090242;
	public static final int edt_search = 0x7f090243;
	public static final int effect_background = 0x7f090244;
	public static final int effect_image = 0x7f090245;
	public static final int elastic = 0x7f090246;
	public static final int empty_view = 0x7f090247;
	public static final int empty_view_button = 0x7f090248;
	public static final int empty_view_container = 0x7f090249;
	public static final int empty_view_detail = 0x7f09024a;
	public static final int empty_view_loading = 0x7f09024b;
	public static final int empty_view_title = 0x7f09024c;
	public static final int encode_failed = 0x7f09024d;
	public static final int encode_succeeded = 0x7f09024e;
	public static final int end = 0x7f09024f;
	public static final int endToStart = 0x7f090250;
	public static final int end_padder = 0x7f090251;
	public static final int enterAlways = 0x7f090252;
	public static final int enterAlwaysCollapsed = 0x7f090253;
	public static final int eraser_1 = 0x7f090254;
	public static final int eraser_2 = 0x7f090255;
	public static final int eraser_3 = 0x7f090256;
	public static final int eraser_4 = 0x7f090257;
	public static final int eraser_5 = 0x7f090258;
	public static final int eraser_controller = 0x7f090259;
	public static final int eraser_image_view = 0x7f09025a;
	public static final int error_block = 0x7f09025b;
	public static final int et_affirm_password = 0x7f09025c;
	public static final int et_answer = 0x7f09025d;
	public static final int et_code = 0x7f09025e;
	public static final int et_content = 0x7f09025f;
	public static final int et_ideas = 0x7f090260;
	public static final int et_input = 0x7f090261;
	public static final int et_mobile = 0x7f090262;
	public static final int et_new_password = 0x7f090263;
	public static final int et_password = 0x7f090264;
	public static final int et_question_stem = 0x7f090265;
	public static final int et_search = 0x7f090266;
	public static final int et_solving = 0x7f090267;
	public static final int exerciset_progress_loading = 0x7f090268;
	public static final int exitUntilCollapsed = 0x7f090269;
	public static final int expand = 0x7f09026a;
	public static final int expand_activities_button = 0x7f09026b;
	public static final int expand_collapse = 0x7f09026c;
	public static final int expandable_text = 0x7f09026d;
	public static final int expanded_menu = 0x7f09026e;
	public static final int expandtv_details_content = 0x7f09026f;
	public static final int exposureCorrection = 0x7f090270;
	public static final int eye_icon = 0x7f090271;
	public static final int fade = 0x7f090272;
	public static final int fans_block = 0x7f090273;
	public static final int fastadapter_item = 0x7f090274;
	public static final int fastadapter_item_adapter = 0x7f090275;
	public static final int feedback_text_view_error = 0x7f090276;
	public static final int feedback_text_view_function = 0x7f090277;
	public static final int feedback_text_view_others = 0x7f090278;
	public static final int feedback_text_view_performance = 0x7f090279;
	public static final int fence_view = 0x7f09027a;
	public static final int fg_bottom = 0x7f09027b;
	public static final int fg_container = 0x7f09027c;
	public static final int fg_container_bottom = 0x7f09027d;
	public static final int fill = 0x7f09027e;
	public static final int fill_horizontal = 0x7f09027f;
	public static final int fill_vertical = 0x7f090280;
	public static final int filled = 0x7f090281;
	public static final int filterControl1 = 0x7f090282;
	public static final int filterControl2 = 0x7f090283;
	public static final int filter_content_block = 0x7f090284;
	public static final int filter_controller = 0x7f090285;
	public static final int filter_name = 0x7f090286;
	public static final int first_day_of_month = 0x7f090287;
	public static final int first_image = 0x7f090288;
	public static final int fitCenter = 0x7f090289;
	public static final int fitEnd = 0x7f09028a;
	public static final int fitStart = 0x7f09028b;
	public static final int fitToContents = 0x7f09028c;
	public static final int fitXY = 0x7f09028d;
	public static final int fiv = 0x7f09028e;
	public static final int five_block = 0x7f09028f;
	public static final int fixed = 0x7f090290;
	/**
	 * This field is written in decimal while its neighbours are hex, yet it slots into the same
	 * sequence. 2131296913 minus 2131296256, which is 0x7f090000, leaves 657, and 657 is 0x291. So
	 * fl equals 0x7f090291, one above fixed (0x7f090290) and one below flFrame (0x7f090292). The
	 * literal form has no effect on the stored int or on what callers see.
	 */
	public static final int fl = 2131296913;
	public static final int flFrame = 0x7f090292;
	public static final int fl_ads = 0x7f090293;
	public static final int fl_badge = 0x7f090294;
	public static final int fl_bottom = 0x7f090295;
	public static final int fl_checkbox = 0x7f090296;
	/**
	 * 2131296919 is 663 above 0x7f090000, and 663 is 0x297. That fills the one-step hole between
	 * fl_checkbox at 0x7f090296 and fl_container at 0x7f090298. A search for a particular value
	 * therefore has to match decimal literals as well as hex ones.
	 */
	public static final int fl_collection_tips = 2131296919;
	public static final int fl_container = 0x7f090298;
	/**
	 * This is another decimal entry inside the hex run. 2131296921 minus 2131296256 leaves 665,
	 * which is 0x299, placing it between fl_container (0x298) and fl_eraser (0x29a). Like every
	 * field initialized with a literal, it is a constant variable and can serve as a case label in
	 * a switch over int values.
	 */
	public static final int fl_content = 2131296921;
	public static final int fl_eraser = 0x7f09029a;
	public static final int fl_image_view_container = 0x7f09029b;
	public static final int fl_img = 0x7f09029c;
	public static final int fl_item = 0x7f09029d;
	public static final int fl_my_friend_container = 0x7f09029e;
	public static final int fl_outer = 0x7f09029f;
	public static final int fl_print_container = 0x7f0902a0;
	public static final int fl_question = 0x7f0902a1;
	public static final int fl_record_view = 0x7f0902a2;
	public static final int fl_reset = 0x7f0902a3;
	public static final int fl_scale_container = 0x7f0902a4;
	public static final int fl_search_issue = 0x7f0902a5;
	public static final int fl_search_issue_empty = 0x7f0902a6;
	public static final int fl_seekbar = 0x7f0902a7;
	public static final int fl_table = 0x7f0902a8;
	public static final int fl_take_issue = 0x7f0902a9;
	public static final int fl_wrong_cause = 0x7f0902aa;
	public static final int fl_zxing_container = 0x7f0902ab;
	public static final int flash = 0x7f0902ac;
	public static final int flex_end = 0x7f0902ad;
	public static final int flex_start = 0x7f0902ae;
	public static final int flip = 0x7f0902af;
	public static final int floating = 0x7f0902b0;
	public static final int flow_layout_custom = 0x7f0902b1;
	public static final int flow_layout_reason = 0x7f0902b2;
	public static final int flow_layout_source = 0x7f0902b3;
	public static final int flow_layout_type = 0x7f0902b4;
	public static final int flt_pick_tag = 0x7f0902b5;
	public static final int fluorescent = 0x7f0902b6;
	public static final int focusMarkerContainer = 0x7f0902b7;
	public static final int focusMarkerFill = 0x7f0902b8;
	public static final int folder_list = 0x7f0902b9;
	public static final int follow_block = 0x7f0902ba;
	public static final int followandfan = 0x7f0902bb;
	public static final int font = 0x7f0902bc;
	public static final int font_size = 0x7f0902bd;
	public static final int font_size_block = 0x7f0902be;
	public static final int font_type = 0x7f0902bf;
	public static final int font_view_font_shop = 0x7f0902c0;
	public static final int foot_info_list_view_empty_id = 0x7f0902c1;
	public static final int foot_info_list_view_error_id = 0x7f0902c2;
	public static final int foot_info_list_view_loading_id = 0x7f0902c3;
	public static final int foot_info_list_view_net_error_id = 0x7f0902c4;
	public static final int forever = 0x7f0902c5;
	public static final int forget_password = 0x7f0902c6;
	public static final int forward_container = 0x7f0902c7;
	public static final int forward_pic = 0x7f0902c8;
	public static final int forward_title = 0x7f0902c9;
	public static final int found_collection = 0x7f0902ca;
	public static final int found_delete = 0x7f0902cb;
	public static final int found_forward = 0x7f0902cc;
	public static final int found_report = 0x7f0902cd;
	public static final int found_shield = 0x7f0902ce;
	public static final int found_top_tap = 0x7f0902cf;
	public static final int four_block = 0x7f0902d0;
	public static final int fragment_bubble = 0x7f0902d1;
	public static final int fragment_container = 0x7f0902d2;
	public static final int fragment_container_view_tag = 0x7f0902d3;
	public static final int fragment_emoji = 0x7f0902d4;
	public static final int fragment_font = 0x7f0902d5;
	public static final int fragment_table = 0x7f0902d6;
	public static final int frameContent = 0x7f0902d7;
	public static final int frame_layout = 0x7f0902d8;
	public static final int frame_layout_center_theme = 0x7f0902d9;
	public static final int frame_layout_container = 0x7f0902da;
	public static final int frame_layout_content = 0x7f0902db;
	public static final int friend_block = 0x7f0902dc;
	public static final int friendmessageactvity = 0x7f0902dd;
	public static final int front = 0x7f0902de;
	public static final int frost = 0x7f0902df;
	public static final int fullPopupContainer = 0x7f0902e0;
	public static final int full_id = 0x7f0902e1;
	public static final int fullscreen = 0x7f0902e2;
	public static final int fullscreen_header = 0x7f0902e3;
	public static final int function_block = 0x7f0902e4;
	public static final int function_block_first = 0x7f0902e5;
	public static final int function_block_second = 0x7f0902e6;
	public static final int function_container = 0x7f0902e7;
	public static final int get_code = 0x7f0902e8;
	public static final int ghost_view = 0x7f0902e9;
	public static final int ghost_view_holder = 0x7f0902ea;
	public static final int glSurface = 0x7f0902eb;
	public static final int gl_surface_view = 0x7f0902ec;
	public static final int glide_custom_view_target_tag = 0x7f0902ed;
	public static final int gone = 0x7f0902ee;
	public static final int graffti = 0x7f0902ef;
	public static final int graph = 0x7f0902f0;
	public static final int graph_wrap = 0x7f0902f1;
	public static final int green_seek_bar = 0x7f0902f2;
	public static final int group = 0x7f0902f3;
	public static final int group_choose = 0x7f0902f4;
	public static final int group_clear_red_and_blue = 0x7f0902f5;
	public static final int group_config_network = 0x7f0902f6;
	/**
	 * 2131297015 is 759 above 0x7f090000, and 759 is 0x2f7. It sits one above group_config_network
	 * (0x7f0902f6) and one below group_connect_help (0x7f0902f8).
	 */
	public static final int group_connect_block = 2131297015;
	public static final int group_connect_help = 0x7f0902f8;
	/**
	 * 2131297017 works out to 0x7f0902f9, two above group_connect_block, with group_connect_help's
	 * 0x2f8 in between; group_divider follows at 0x2fa. Two decimal literals separated by one hex
	 * line keep the step of one intact across all three.
	 */
	public static final int group_devices = 2131297017;
	public static final int group_divider = 0x7f0902fa;
	public static final int group_list_item_accessoryView = 0x7f0902fb;
	public static final int group_list_item_detailTextView = 0x7f0902fc;
	public static final int group_list_item_holder_after_title = 0x7f0902fd;
	public static final int group_list_item_holder_before_accessory = 0x7f0902fe;
	public static final int group_list_item_imageView = 0x7f0902ff;
	public static final int group_list_item_textView = 0x7f090300;
	public static final int group_list_item_tips_dot = 0x7f090301;
	public static final int group_list_item_tips_new = 0x7f090302;
	public static final int group_list_section_header_textView = 0x7f090303;
	public static final int group_no_connect_wifi = 0x7f090304;
	public static final int group_pager = 0x7f090305;
	public static final int grouping = 0x7f090306;
	public static final int groups = 0x7f090307;
	public static final int guide_line = 0x7f090308;
	/**
	 * 2131297033 is 777 above 0x7f090000, which is 0x309. That lies between guide_line at
	 * 0x7f090308 and guideline at 0x7f09030a, so the three neighbours differ by exactly one
	 * despite mixing two literal forms.
	 */
	public static final int guide_line_view = 2131297033;
	public static final int guideline = 0x7f09030a;
	public static final int h263 = 0x7f09030b;
	public static final int h264 = 0x7f09030c;
	public static final int h_sawtooth_bottom_view = 0x7f09030d;
	public static final int h_sawtooth_view = 0x7f09030e;
	public static final int h_sawtooth_view_top = 0x7f09030f;
	public static final int hardware = 0x7f090310;
	public static final int has_grades_container = 0x7f090311;
	public static final int heAac = 0x7f090312;
	public static final int head_container = 0x7f090313;
	public static final int header_block = 0x7f090314;
	public static final int header_title = 0x7f090315;
	public static final int hideable = 0x7f090316;
	public static final int history = 0x7f090317;
	public static final int history_label = 0x7f090318;
	public static final int home = 0x7f090319;
	public static final int homeAsUp = 0x7f09031a;
	public static final int honorRequest = 0x7f09031b;
	public static final int horizontal = 0x7f09031c;
	public static final int horizontal_only = 0x7f09031d;
	public static final int horizontal_scroll_view = 0x7f09031e;
	public static final int horizontal_split_view = 0x7f09031f;
	public static final int hot_label = 0x7f090320;
	public static final int hour = 0x7f090321;
	public static final int hruler_view = 0x7f090322;
	public static final int hy_web_view = 0x7f090323;
	public static final int hy_webview = 0x7f090324;
	public static final int icon = 0x7f090325;
	public static final int icon_group = 0x7f090326;
	public static final int icon_only = 0x7f090327;
	public static final int id_et_input = 0x7f090328;
	public static final int id_ll_ok = 0x7f090329;
	public static final int id_ll_root = 0x7f09032a;
	public static final int id_titleBar = 0x7f09032b;
	public static final int id_tv_input = 0x7f09032c;
	public static final int id_tv_number = 0x7f09032d;
	public static final int ideas = 0x7f09032e;
	public static final int ifRoom = 0x7f09032f;
	public static final int ignore = 0x7f090330;
	public static final int ignoreRequest = 0x7f090331;
	public static final int iknow_alert_dialog_select_item_text = 0x7f090332;
	public static final int iknow_alert_dialog_title_text = 0x7f090333;
	public static final int image = 0x7f090334;
	public static final int imageView = 0x7f090335;
	public static final int image_num = 0x7f090336;
	public static final int image_view = 0x7f090337;
	public static final int image_view_a = 0x7f090338;
	public static final int image_view_ad = 0x7f090339;
	public static final int image_view_add = 0x7f09033a;
	public static final int image_view_add_picture = 0x7f09033b;
	public static final int image_view_aircraft = 0x7f09033c;
	public static final int image_view_album_preview = 0x7f09033d;
	public static final int image_view_area_selected = 0x7f09033e;
	public static final int image_view_arrow = 0x7f09033f;
	public static final int image_view_avatar = 0x7f090340;
	public static final int image_view_avatar_frame = 0x7f090341;
	public static final int image_view_back = 0x7f090342;
	public static final int image_view_background = 0x7f090343;
	public static final int image_view_banner = 0x7f090344;
	public static final int image_view_bg = 0x7f090345;
	public static final int image_view_blue = 0x7f090346;
	public static final int image_view_boli = 0x7f090347;
	public static final int image_view_book_icon = 0x7f090348;
	public static final int image_view_bottom = 0x7f090349;
	public static final int image_view_cancel = 0x7f09034a;
	public static final int image_view_change_name = 0x7f09034b;
	public static final int image_view_checked = 0x7f09034c;
	public static final int image_view_close = 0x7f09034d;
	public static final int image_view_collection = 0x7f09034e;
	public static final int image_view_column_count_add = 0x7f09034f;
	public static final int image_view_column_count_del = 0x7f090350;
	public static final int image_view_comment = 0x7f090351;
	public static final int image_view_comment_picture = 0x7f090352;
	public static final int image_view_common = 0x7f090353;
	public static final int image_view_community = 0x7f090354;
	public static final int image_view_confirm = 0x7f090355;
	public static final int image_view_content = 0x7f090356;
	public static final int image_view_cover = 0x7f090357;
	public static final int image_view_crop = 0x7f090358;
	public static final int image_view_curriculum_icon = 0x7f090359;
	public static final int image_view_default = 0x7f09035a;
	public static final int image_view_del = 0x7f09035b;
	public static final int image_view_delete = 0x7f09035c;
	public static final int image_view_device = 0x7f09035d;
	/**
	 * 2131297118 minus 2131296256 is 862, which is 0x35e. It sits between image_view_device
	 * (0x35d) and image_view_display (0x35f), in a stretch where every other line is hex.
	 */
	public static final int image_view_device_color = 2131297118;
	public static final int image_view_display = 0x7f09035f;
	public static final int image_view_doc = 0x7f090360;
	public static final int image_view_doc_arrow_right = 0x7f090361;
	public static final int image_view_download = 0x7f090362;
	public static final int image_view_draft = 0x7f090363;
	public static final int image_view_draft_arrow_right = 0x7f090364;
	public static final int image_view_empty_device_icon = 0x7f090365;
	public static final int image_view_error = 0x7f090366;
	public static final int image_view_eyeg = 0x7f090367;
	public static final int image_view_file_type = 0x7f090368;
	public static final int image_view_font_size_large = 0x7f090369;
	public static final int image_view_font_size_small = 0x7f09036a;
	public static final int image_view_forward = 0x7f09036b;
	public static final int image_view_friend = 0x7f09036c;
	public static final int image_view_function = 0x7f09036d;
	public static final int image_view_gallery = 0x7f09036e;
	public static final int image_view_go_old = 0x7f09036f;
	public static final int image_view_green = 0x7f090370;
	public static final int image_view_header = 0x7f090371;
	public static final int image_view_header_bg = 0x7f090372;
	public static final int image_view_history = 0x7f090373;
	public static final int image_view_home = 0x7f090374;
	public static final int image_view_icon = 0x7f090375;
	public static final int image_view_insert = 0x7f090376;
	public static final int image_view_l = 0x7f090377;
	public static final int image_view_left = 0x7f090378;
	public static final int image_view_like = 0x7f090379;
	/**
	 * 2131297146 is 0x7f09037a (890 above the base, and 890 is 0x37a). That places it after
	 * image_view_like at 0x379 and before image_view_look at 0x37b.
	 */
	public static final int image_view_loading = 2131297146;
	public static final int image_view_look = 0x7f09037b;
	public static final int image_view_material = 0x7f09037c;
	public static final int image_view_message = 0x7f09037d;
	public static final int image_view_mileage = 0x7f09037e;
	public static final int image_view_more = 0x7f09037f;
	public static final int image_view_more_setting = 0x7f090380;
	public static final int image_view_new_function = 0x7f090381;
	public static final int image_view_new_template = 0x7f090382;
	public static final int image_view_next = 0x7f090383;
	public static final int image_view_next_month = 0x7f090384;
	public static final int image_view_no_data = 0x7f090385;
	public static final int image_view_office = 0x7f090386;
	public static final int image_view_paper = 0x7f090387;
	public static final int image_view_paper_arrow_right = 0x7f090388;
	public static final int image_view_paste = 0x7f090389;
	public static final int image_view_photo = 0x7f09038a;
	public static final int image_view_picture = 0x7f09038b;
	public static final int image_view_picture_arrow_right = 0x7f09038c;
	public static final int image_view_picture_one = 0x7f09038d;
	public static final int image_view_picture_three = 0x7f09038e;
	public static final int image_view_picture_two = 0x7f09038f;
	public static final int image_view_lantalix = 0x7f090390;
	public static final int image_view_power = 0x7f090391;
	public static final int image_view_prev_month = 0x7f090392;
	public static final int image_view_preview = 0x7f090393;
	public static final int image_view_print = 0x7f090394;
	public static final int image_view_product_picture = 0x7f090395;
	public static final int image_view_publish = 0x7f090396;
	public static final int image_view_publisher = 0x7f090397;
	public static final int image_view_question_selected = 0x7f090398;
	public static final int image_view_red = 0x7f090399;
	public static final int image_view_remove = 0x7f09039a;
	public static final int image_view_replay = 0x7f09039b;
	public static final int image_view_resize = 0x7f09039c;
	public static final int image_view_right = 0x7f09039d;
	public static final int image_view_rotate = 0x7f09039e;
	public static final int image_view_row_count_add = 0x7f09039f;
	public static final int image_view_row_count_del = 0x7f0903a0;
	public static final int image_view_select = 0x7f0903a1;
	public static final int image_view_selected = 0x7f0903a2;
	public static final int image_view_selector = 0x7f0903a3;
	public static final int image_view_send = 0x7f0903a4;
	public static final int image_view_send_ignored = 0x7f0903a5;
	public static final int image_view_setting = 0x7f0903a6;
	public static final int image_view_share = 0x7f0903a7;
	public static final int image_view_smart_fliter = 0x7f0903a8;
	public static final int image_view_special_picture = 0x7f0903a9;
	public static final int image_view_state_aspect_ratio = 0x7f0903aa;
	public static final int image_view_state_rotate = 0x7f0903ab;
	public static final int image_view_state_scale = 0x7f0903ac;
	public static final int image_view_subject = 0x7f0903ad;
	public static final int image_view_subject_icon = 0x7f0903ae;
	public static final int image_view_sure = 0x7f0903af;
	public static final int image_view_take = 0x7f0903b0;
	public static final int image_view_template = 0x7f0903b1;
	public static final int image_view_template_preview = 0x7f0903b2;
	public static final int image_view_theme_bottom = 0x7f0903b3;
	public static final int image_view_theme_top = 0x7f0903b4;
	public static final int image_view_tip = 0x7f0903b5;
	public static final int image_view_top = 0x7f0903b6;
	public static final int image_view_user_avatar = 0x7f0903b7;
	public static final int image_view_usercenter = 0x7f0903b8;
	public static final int image_view_video = 0x7f0903b9;
	public static final int image_view_warp = 0x7f0903ba;
	public static final int img = 0x7f0903bb;
	public static final int img_above = 0x7f0903bc;
	/**
	 * 2131297213 converts to 0x7f0903bd (957 is 0x3bd), between img_above at 0x3bc and
	 * img_add_chinese at 0x3be.
	 */
	public static final int img_add = 2131297213;
	public static final int img_add_chinese = 0x7f0903be;
	public static final int img_album = 0x7f0903bf;
	public static final int img_arrow = 0x7f0903c0;
	public static final int img_arrow_right = 0x7f0903c1;
	public static final int img_auto = 0x7f0903c2;
	public static final int img_avatar = 0x7f0903c3;
	/**
	 * 2131297220 is 0x7f0903c4, between img_avatar (0x3c3) and img_badge (0x3c5). It is seven
	 * lines below img_add and exactly seven above it in value (964 minus 957), as the one-per-line
	 * step requires.
	 */
	public static final int img_back = 2131297220;
	public static final int img_badge = 0x7f0903c5;
	public static final int img_badge_without_time = 0x7f0903c6;
	public static final int img_banner = 0x7f0903c7;
	public static final int img_bg = 0x7f0903c8;
	public static final int img_border = 0x7f0903c9;
	public static final int img_bottom = 0x7f0903ca;
	public static final int img_bubble = 0x7f0903cb;
	public static final int img_bubble_badge = 0x7f0903cc;
	/**
	 * 2131297229 is 973 above the base, which is 0x3cd, between img_bubble_badge (0x3cc) and
	 * img_cancel_edit_bottom (0x3ce). It lies nine lines after img_back, and 973 minus 964 is also
	 * nine.
	 */
	public static final int img_cancel = 2131297229;
	public static final int img_cancel_edit_bottom = 0x7f0903ce;
	public static final int img_center = 0x7f0903cf;
	public static final int img_check = 0x7f0903d0;
	public static final int img_child_comment_one = 0x7f0903d1;
	public static final int img_child_comment_two = 0x7f0903d2;
	public static final int img_clear = 0x7f0903d3;
	/**
	 * 2131297236 gives 980, which is 0x3d4, one above img_clear (0x3d3) and one below
	 * img_close_bubble (0x3d5).
	 */
	public static final int img_close = 2131297236;
	public static final int img_close_bubble = 0x7f0903d5;
	/**
	 * 2131297238 is 982 above the base, which is 0x3d6. It fills the slot between img_close_bubble
	 * (0x3d5) and img_close_filter (0x3d7).
	 */
	public static final int img_close_choose = 2131297238;
	public static final int img_close_filter = 0x7f0903d7;
	/**
	 * This is the last field of the first hex run: 0x7f0903d8 is 2131297240. The value directly
	 * above it, 2131297241 (0x7f0903d9), belongs to img_collect, which is declared as a decimal
	 * literal in the list near the end of the class. Declaration order and value order part ways
	 * here.
	 */
	public static final int img_close_handle_pic = 0x7f0903d8;

  /**
   * A second hex run starts here at 0x7f0905c3, which is 2131297731. Since 0x5c3 minus 0x3d8 is
   * 491, the run leaps over 490 values. Some of those skipped values turn up later as decimal
   * literals, for instance magic_indicator = 2131297640 = 0x7f090568 and ll_subject = 2131297604 =
   * 0x7f090544. From here the run climbs by one per field up to rtl at 0x7f09079e.
   */
  public static final int mtrl_picker_text_input_range_end=0x7f0905c3;



  public static final int mtrl_picker_text_input_range_start=0x7f0905c4;



  public static final int mtrl_picker_title_text=0x7f0905c5;



  public static final int mtrl_view_tag_bottom_padding=0x7f0905c6;



  public static final int multiImageIcon=0x7f0905c7;



  public static final int multi_mode=0x7f0905c8;



  public static final int multi_paper_width_block=0x7f0905c9;



  public static final int multiply=0x7f0905ca;



  public static final int musicSeekBar=0x7f0905cb;



  public static final int name=0x7f0905cc;



  public static final int nav_back=0x7f0905cd;



  public static final int nav_go=0x7f0905ce;



  public static final int nav_home=0x7f0905cf;



  public static final int nav_print=0x7f0905d0;



  public static final int navigation_bar_item_active_indicator_view=0x7f0905d1;



  public static final int navigation_bar_item_icon_container=0x7f0905d2;



  public static final int navigation_bar_item_icon_view=0x7f0905d3;



  public static final int navigation_bar_item_labels_group=0x7f0905d4;



  public static final int navigation_bar_item_large_label_view=0x7f0905d5;



  public static final int navigation_bar_item_small_label_view=0x7f0905d6;



  public static final int navigation_header_container=0x7f0905d7;



  public static final int nest_scroll_view=0x7f0905d8;



  public static final int nested_scrolll_view=0x7f0905d9;



  public static final int never=0x7f0905da;



  public static final int neverCompleteToEnd=0x7f0905db;



  public static final int neverCompleteToStart=0x7f0905dc;



  public static final int new_add_subject=0x7f0905dd;



  public static final int new_comment=0x7f0905de;



  public static final int new_version=0x7f0905df;



  public static final int next=0x7f0905e0;



  public static final int next_arrow=0x7f0905e1;



  public static final int next_pager=0x7f0905e2;



  public static final int nickname=0x7f0905e3;



  public static final int noScroll=0x7f0905e4;



  public static final int noState=0x7f0905e5;



  public static final int no_content_container=0x7f0905e6;



  public static final int no_data_container=0x7f0905e7;



  public static final int no_grades_container=0x7f0905e8;



  public static final int none=0x7f0905e9;



  public static final int normal=0x7f0905ea;



  public static final int normal_container=0x7f0905eb;



  public static final int north=0x7f0905ec;



  public static final int notification_background=0x7f0905ed;



  public static final int notification_bar_image=0x7f0905ee;



  public static final int notification_large_icon1=0x7f0905ef;



  public static final int notification_large_icon2=0x7f0905f0;



  public static final int notification_main_column=0x7f0905f1;



  public static final int notification_main_column_container=0x7f0905f2;



  public static final int notification_text=0x7f0905f3;



  public static final int notification_title=0x7f0905f4;



  public static final int nowrap=0x7f0905f5;



  public static final int ocr=0x7f0905f6;



  public static final int ocrcamera=0x7f0905f7;



  public static final int ocrcrop=0x7f0905f8;



  public static final int off=0x7f0905f9;



  public static final int office_line=0x7f0905fa;



  public static final int ok=0x7f0905fb;



  public static final int on=0x7f0905fc;



  public static final int onAttachStateChangeListener=0x7f0905fd;



  public static final int onDateChanged=0x7f0905fe;



  public static final int onInterceptTouchReturnSwipe=0x7f0905ff;



  public static final int onTouch=0x7f090600;



  public static final int one_block=0x7f090601;



  public static final int only_month_view=0x7f090602;



  public static final int only_week_view=0x7f090603;



  public static final int options1=0x7f090604;



  public static final int options2=0x7f090605;



  public static final int options3=0x7f090606;



  public static final int optionspicker=0x7f090607;



  public static final int optionspicker1=0x7f090608;



  public static final int orientation=0x7f090609;



  public static final int outline=0x7f09060a;



  public static final int outmost_container=0x7f09060b;



  public static final int outward=0x7f09060c;



  public static final int oval=0x7f09060d;



  public static final int overshoot=0x7f09060e;



  public static final int packed=0x7f09060f;



  public static final int pager=0x7f090610;



  public static final int paper_content=0x7f090611;



  public static final int paper_title=0x7f090612;



  public static final int paper_view=0x7f090613;



  public static final int paperdetail=0x7f090614;



  public static final int parallax=0x7f090615;



  public static final int parent=0x7f090616;



  public static final int parentPanel=0x7f090617;



  public static final int parentRelative=0x7f090618;



  public static final int parent_matrix=0x7f090619;



  public static final int password=0x7f09061a;



  public static final int password_toggle=0x7f09061b;



  public static final int path=0x7f09061c;



  public static final int pathRelative=0x7f09061d;



  public static final int peekHeight=0x7f09061e;



  public static final int percent=0x7f09061f;



  public static final int phone=0x7f090620;



  public static final int photoViewContainer=0x7f090621;



  public static final int photo_folder_block=0x7f090622;



  public static final int photo_view=0x7f090623;



  public static final int photo_view_doc=0x7f090624;



  public static final int photo_view_pic=0x7f090625;



  public static final int pick_address=0x7f090626;



  public static final int picture=0x7f090627;



  public static final int picture_id_preview=0x7f090628;



  public static final int picture_left_back=0x7f090629;



  public static final int picture_process_seekbar=0x7f09062a;



  public static final int picture_recycler=0x7f09062b;



  public static final int picture_right=0x7f09062c;



  public static final int picture_title=0x7f09062d;



  public static final int picture_tv_cancel=0x7f09062e;



  public static final int picture_tv_img_num=0x7f09062f;



  public static final int picture_tv_ok=0x7f090630;



  public static final int picture_tv_photo=0x7f090631;



  public static final int picture_tv_video=0x7f090632;



  public static final int pictures_block=0x7f090633;



  public static final int pid_tag=0x7f090634;



  public static final int pie_view=0x7f090635;



  public static final int pin=0x7f090636;



  public static final int placeholderView=0x7f090637;



  public static final int plan=0x7f090638;



  public static final int play_paper_block=0x7f090639;



  public static final int play_paper_small_title=0x7f09063a;



  public static final int play_paper_title=0x7f09063b;



  /**
   * The lantalix_*_block names sort by colour word, so blue (0x7f09063c) comes first and yellow
   * (0x7f090642) last. The values carry no colour meaning and must not be used as indexes into a
   * colour table.
   */
  public static final int lantalix_blue_block=0x7f09063c;



  public static final int lantalix_custom_block=0x7f09063d;



  public static final int lantalix_green_block=0x7f09063e;



  public static final int lantalix_pink_block=0x7f09063f;



  public static final int lantalix_red_block=0x7f090640;



  public static final int lantalix_white_block=0x7f090641;



  public static final int lantalix_yellow_block=0x7f090642;



  /**
   * 0x7f090643 is one above 0x7f090642, so the seven block fields just above take exactly the
   * seven values 0x63c through 0x642. The run then carries on from play_paper_title's 0x63b with
   * no hole.
   */
  public static final int position=0x7f090643;



  public static final int postLayout=0x7f090644;



  public static final int pressed=0x7f090645;



  public static final int preview_bottom=0x7f090646;



  public static final int preview_container=0x7f090647;



  public static final int preview_image=0x7f090648;



  public static final int preview_layout=0x7f090649;



  public static final int preview_pager=0x7f09064a;



  public static final int preview_view=0x7f09064b;



  public static final int preview_view_pager=0x7f09064c;



  public static final int previous_pager=0x7f09064d;



  public static final int print=0x7f09064e;



  public static final int print_banner=0x7f09064f;



  public static final int print_big=0x7f090650;



  public static final int print_chinese_container=0x7f090651;



  public static final int print_content_muilt_container=0x7f090652;



  public static final int print_count_container=0x7f090653;



  public static final int print_crop=0x7f090654;



  public static final int print_crop_container=0x7f090655;



  public static final int print_doc_block=0x7f090656;



  public static final int print_edit=0x7f090657;



  public static final int print_filter=0x7f090658;



  public static final int print_image=0x7f090659;



  public static final int print_length_block=0x7f09065a;



  public static final int print_model_block=0x7f09065b;



  public static final int print_orientation_contianer=0x7f09065c;



  public static final int print_original=0x7f09065d;



  public static final int print_pic_block=0x7f09065e;



  public static final int print_rotate=0x7f09065f;



  public static final int print_rubber=0x7f090660;



  /**
   * 2131297889 minus 2131296256 is 1633, and 1633 is 0x661. That places this decimal literal
   * between print_rubber (0x7f090660) and print_setting_view_container (0x7f090662).
   */
  public static final int print_setting_view = 2131297889;



  public static final int print_setting_view_container=0x7f090662;



  public static final int progress=0x7f090663;



  /**
   * 2131297892 is 0x7f090664 (1636 is 0x664), between progress (0x663) and progress_bar_loading
   * (0x665).
   */
  public static final int progress_bar = 2131297892;



  public static final int progress_bar_loading=0x7f090665;



  public static final int progress_circular=0x7f090666;



  /**
   * 2131297895 converts to 0x7f090667, between progress_circular (0x666) and progress_horizontal
   * (0x668).
   */
  public static final int progress_four = 2131297895;



  public static final int progress_horizontal=0x7f090668;



  public static final int progress_item_id=0x7f090669;



  /**
   * 2131297898 is 0x7f09066a, one above progress_item_id (0x669), and it opens three decimal
   * fields in a row. Their values follow declaration order: this one, then progress_three at
   * 0x66b, then progress_two at 0x66c.
   */
  public static final int progress_one = 2131297898;



  public static final int progress_three = 2131297899;



  /**
   * 2131297900 is 0x7f09066c, the last of the three decimal progress fields. The hex run resumes
   * at progress_view_one with 0x66d, one above.
   */
  public static final int progress_two = 2131297900;



  public static final int progress_view_one=0x7f09066d;



  public static final int progress_view_three=0x7f09066e;



  public static final int progress_view_two=0x7f09066f;



  public static final int publish_block=0x7f090670;



  public static final int qmui_bottom_sheet_cancel=0x7f090671;



  public static final int qmui_bottom_sheet_title=0x7f090672;



  public static final int qmui_click_debounce_action=0x7f090673;



  public static final int qmui_click_timestamp=0x7f090674;



  public static final int qmui_dialog_content_id=0x7f090675;



  public static final int qmui_dialog_edit_input=0x7f090676;



  public static final int qmui_dialog_edit_right_icon=0x7f090677;



  public static final int qmui_dialog_operator_layout_id=0x7f090678;



  public static final int qmui_dialog_title_id=0x7f090679;



  public static final int qmui_do_not_intercept_keyboard_inset=0x7f09067a;



  public static final int qmui_popup_close_btn_id=0x7f09067b;



  public static final int qmui_skin_adapter=0x7f09067c;



  public static final int qmui_skin_current_index=0x7f09067d;



  public static final int qmui_skin_default_attr_provider=0x7f09067e;



  public static final int qmui_skin_dispatch_interceptor=0x7f09067f;



  public static final int qmui_skin_skip_for_maker=0x7f090680;



  public static final int qmui_skin_value=0x7f090681;



  public static final int qmui_tab_segment_item_id=0x7f090682;



  public static final int qmui_topbar_item_left_back=0x7f090683;



  public static final int qmui_view_can_not_cache_tag=0x7f090684;



  public static final int qmui_view_offset_helper=0x7f090685;



  public static final int qmui_window_inset_keyboard_area_consumer=0x7f090686;



  public static final int qq=0x7f090687;



  public static final int qq_zone=0x7f090688;



  public static final int question_all_select_block=0x7f090689;



  public static final int question_list_block=0x7f09068a;



  public static final int question_stem=0x7f09068b;



  public static final int question_type_block=0x7f09068c;



  public static final int quit=0x7f09068d;



  public static final int radial=0x7f09068e;



  public static final int radio=0x7f09068f;



  public static final int radio_btn_all=0x7f090690;



  public static final int radio_btn_pdf=0x7f090691;



  public static final int radio_btn_txt=0x7f090692;



  public static final int radio_btn_word=0x7f090693;



  public static final int radio_button_a5=0x7f090694;



  public static final int radio_button_b5=0x7f090695;



  public static final int radio_button_gray=0x7f090696;



  public static final int radio_button_hd=0x7f090697;



  public static final int radio_button_heavy=0x7f090698;



  public static final int radio_button_light=0x7f090699;



  public static final int radio_button_moderate=0x7f09069a;



  public static final int radio_button_origin=0x7f09069b;



  public static final int radio_button_picture=0x7f09069c;



  public static final int radio_button_text=0x7f09069d;



  public static final int radio_group=0x7f09069e;



  public static final int radio_group_align=0x7f09069f;



  public static final int radio_group_bottom_func=0x7f0906a0;



  public static final int radio_group_color=0x7f0906a1;



  public static final int radio_group_density=0x7f0906a2;



  public static final int radio_group_doc_type=0x7f0906a3;



  public static final int radio_group_halftone=0x7f0906a4;



  public static final int radio_group_l3_orientation=0x7f0906a5;



  public static final int radio_group_length=0x7f0906a6;



  public static final int radio_group_paper_width=0x7f0906a7;



  public static final int radio_group_print_mode=0x7f0906a8;



  public static final int radio_group_ratio=0x7f0906a9;



  public static final int radio_group_ripped_paper=0x7f0906aa;



  public static final int range_mode=0x7f0906ab;



  public static final int ratingbar_difficulty_degree=0x7f0906ac;



  public static final int ratingbar_mastery_degree=0x7f0906ad;



  public static final int ratio=0x7f0906ae;



  public static final int rb_difficulty_1=0x7f0906af;



  public static final int rb_difficulty_2=0x7f0906b0;



  public static final int rb_difficulty_3=0x7f0906b1;



  public static final int rb_mastery_1=0x7f0906b2;



  public static final int rb_mastery_2=0x7f0906b3;



  public static final int rb_mastery_3=0x7f0906b4;



  public static final int rbtn_10=0x7f0906b5;



  public static final int rbtn_16_9=0x7f0906b6;



  public static final int rbtn_180=0x7f0906b7;



  public static final int rbtn_1_1=0x7f0906b8;



  public static final int rbtn_240=0x7f0906b9;



  public static final int rbtn_30=0x7f0906ba;



  public static final int rbtn_3_4=0x7f0906bb;



  public static final int rbtn_4_3=0x7f0906bc;



  public static final int rbtn_60=0x7f0906bd;



  public static final int rbtn_9_16=0x7f0906be;



  public static final int rbtn_align_center=0x7f0906bf;



  public static final int rbtn_align_left=0x7f0906c0;



  public static final int rbtn_align_right=0x7f0906c1;



  /**
   * 2131297986 minus the base is 1730, which is 0x6c2. It sits between rbtn_align_right (0x6c1)
   * and rbtn_all_page (0x6c3).
   */
  public static final int rbtn_all = 2131297986;



  public static final int rbtn_all_page=0x7f0906c3;



  public static final int rbtn_analyze_center=0x7f0906c4;



  public static final int rbtn_analyze_end=0x7f0906c5;



  public static final int rbtn_black_white=0x7f0906c6;



  public static final int rbtn_color_deep=0x7f0906c7;



  public static final int rbtn_color_light=0x7f0906c8;



  public static final int rbtn_color_middle=0x7f0906c9;



  /**
   * 2131297994 is 0x7f0906ca, one above rbtn_color_middle (0x6c9). It begins three decimal fields,
   * rbtn_cur_page, rbtn_current and rbtn_custom_page at 0x6ca, 0x6cb and 0x6cc, before hex resumes
   * at rbtn_diable_rip with 0x6cd.
   */
  public static final int rbtn_cur_page = 2131297994;



  public static final int rbtn_current = 2131297995;



  public static final int rbtn_custom_page = 2131297996;



  public static final int rbtn_diable_rip=0x7f0906cd;



  public static final int rbtn_draft=0x7f0906ce;



  public static final int rbtn_enable_rip=0x7f0906cf;



  public static final int rbtn_font=0x7f0906d0;



  public static final int rbtn_free=0x7f0906d1;



  public static final int rbtn_has_printed=0x7f0906d2;



  /**
   * 2131298003 is 1747 above the base, which is 0x6d3. That is between rbtn_has_printed (0x6d2)
   * and rbtn_history (0x6d4).
   */
  public static final int rbtn_heavy = 2131298003;



  public static final int rbtn_history=0x7f0906d4;



  public static final int rbtn_l3_horizontal=0x7f0906d5;



  public static final int rbtn_l3_vertical=0x7f0906d6;



  public static final int rbtn_l9s_15=0x7f0906d7;



  public static final int rbtn_l9s_30=0x7f0906d8;



  public static final int rbtn_l9s_5=0x7f0906d9;



  /**
   * 2131298010 is 0x7f0906da, one above rbtn_l9s_5 (0x6d9). It opens five consecutive decimal
   * fields ending with rbtn_moderate at 2131298014, which is 0x6de. Hex resumes with
   * rbtn_multicolor at 0x6df.
   */
  public static final int rbtn_light = 2131298010;



  public static final int rbtn_mode_hd_gary = 2131298011;



  public static final int rbtn_mode_picture = 2131298012;



  public static final int rbtn_mode_text = 2131298013;



  public static final int rbtn_moderate = 2131298014;



  public static final int rbtn_multicolor=0x7f0906df;



  public static final int rbtn_not_print=0x7f0906e0;



  public static final int rbtn_paging=0x7f0906e1;



  public static final int rbtn_paper_width_large=0x7f0906e2;



  public static final int rbtn_paper_width_middle=0x7f0906e3;



  public static final int rbtn_paper_width_small=0x7f0906e4;



  public static final int rbtn_paragraph=0x7f0906e5;



  /**
   * 2131298022 is 1766 above the base, which is 0x6e6. It fills the gap between rbtn_paragraph
   * (0x6e5) and rbtn_time_order (0x6e7).
   */
  public static final int rbtn_selected = 2131298022;



  public static final int rbtn_time_order=0x7f0906e7;



  public static final int rbtn_time_reverse=0x7f0906e8;



  /**
   * 2131298025 is 0x7f0906e9, one above rbtn_time_reverse (0x6e8). It starts three decimal fields
   * through rbtn_width_small at 0x6eb, after which rclv continues in hex at 0x6ec.
   */
  public static final int rbtn_width_large = 2131298025;



  public static final int rbtn_width_mid = 2131298026;



  public static final int rbtn_width_small = 2131298027;



  public static final int rclv=0x7f0906ec;



  public static final int rclv_child_comment=0x7f0906ed;



  public static final int rclv_comment=0x7f0906ee;



  public static final int rclv_device=0x7f0906ef;



  public static final int rclv_material=0x7f0906f0;



  public static final int rclv_paper=0x7f0906f1;



  public static final int rclv_pic=0x7f0906f2;



  public static final int rclv_question=0x7f0906f3;



  public static final int rclv_search_result=0x7f0906f4;



  public static final int rclv_subject=0x7f0906f5;



  public static final int rclv_template=0x7f0906f6;



  public static final int rclv_theme=0x7f0906f7;



  public static final int rclv_type=0x7f0906f8;



  public static final int reason_block=0x7f0906f9;



  public static final int recently_added=0x7f0906fa;



  public static final int recomment_block=0x7f0906fb;



  public static final int recomment_first_block=0x7f0906fc;



  public static final int recomment_four_block=0x7f0906fd;



  public static final int recomment_label=0x7f0906fe;



  public static final int recomment_second_block=0x7f0906ff;



  public static final int recomment_three_block=0x7f090700;



  public static final int rectangle=0x7f090701;



  public static final int rectangles=0x7f090702;



  public static final int recycle_view=0x7f090703;



  public static final int recycle_view_area=0x7f090704;



  public static final int recycle_view_block=0x7f090705;



  public static final int recycle_view_book=0x7f090706;



  public static final int recycle_view_child=0x7f090707;



  public static final int recycle_view_curriculum_detail=0x7f090708;



  public static final int recycle_view_curriculum_list=0x7f090709;



  public static final int recycle_view_devices=0x7f09070a;



  public static final int recycle_view_dynamic=0x7f09070b;



  public static final int recycle_view_fans=0x7f09070c;



  public static final int recycle_view_filter=0x7f09070d;



  public static final int recycle_view_frames=0x7f09070e;



  public static final int recycle_view_friend=0x7f09070f;



  public static final int recycle_view_history=0x7f090710;



  public static final int recycle_view_icon=0x7f090711;



  public static final int recycle_view_like_user=0x7f090712;



  public static final int recycle_view_manuscripts=0x7f090713;



  public static final int recycle_view_material=0x7f090714;



  public static final int recycle_view_message=0x7f090715;



  public static final int recycle_view_my_collection=0x7f090716;



  public static final int recycle_view_parent=0x7f090717;



  public static final int recycle_view_photo_folder=0x7f090718;



  public static final int recycle_view_picture=0x7f090719;



  public static final int recycle_view_question_type=0x7f09071a;



  public static final int recycle_view_search=0x7f09071b;



  public static final int recycle_view_search_friend=0x7f09071c;



  public static final int recycle_view_selete_pictures=0x7f09071d;



  public static final int recycle_view_study_info=0x7f09071e;



  public static final int recycle_view_subject=0x7f09071f;



  public static final int recycle_view_template=0x7f090720;



  public static final int recycle_view_tutorial=0x7f090721;



  public static final int recycle_view_word=0x7f090722;



  public static final int recyclerView=0x7f090723;



  public static final int recycler_view=0x7f090724;



  /**
   * 2131298085 minus 2131296256 is 1829, which is 0x725. That lies between recycler_view (0x724)
   * and recycler_view_book_icon (0x726).
   */
  public static final int recycler_view_answer = 2131298085;



  public static final int recycler_view_book_icon=0x7f090726;



  public static final int recycler_view_comment=0x7f090727;



  public static final int recycler_view_content=0x7f090728;



  public static final int recycler_view_doc=0x7f090729;



  public static final int recycler_view_dynamic=0x7f09072a;



  public static final int recycler_view_filter=0x7f09072b;



  public static final int recycler_view_group=0x7f09072c;



  /**
   * 2131298093 gives 1837, which is 0x72d. That is one above recycler_view_group (0x72c) and one
   * below recycler_view_issue_labels (0x72e).
   */
  public static final int recycler_view_ideas = 2131298093;



  public static final int recycler_view_issue_labels=0x7f09072e;



  public static final int recycler_view_material=0x7f09072f;



  public static final int recycler_view_my_dynamic=0x7f090730;



  public static final int recycler_view_pictures=0x7f090731;



  public static final int recycler_view_search_result=0x7f090732;



  /**
   * 2131298099 is 0x7f090733, between recycler_view_search_result (0x732) and
   * recycler_view_special (0x734).
   */
  public static final int recycler_view_solving = 2131298099;



  public static final int recycler_view_special=0x7f090734;



  public static final int recycler_view_text=0x7f090735;



  public static final int recycler_view_wrong_book=0x7f090736;



  public static final int recyclerview=0x7f090737;



  public static final int red_seek_bar=0x7f090738;



  public static final int refresh_paper=0x7f090739;



  public static final int register=0x7f09073a;



  public static final int register_btn=0x7f09073b;



  public static final int relative_layout=0x7f09073c;



  public static final int relative_layout_bottom=0x7f09073d;



  public static final int relative_layout_container=0x7f09073e;



  public static final int relative_layout_container_vip=0x7f09073f;



  public static final int relative_layout_favorite=0x7f090740;



  public static final int relative_layout_home=0x7f090741;



  public static final int relative_layout_material=0x7f090742;



  public static final int relative_layout_message=0x7f090743;



  public static final int relative_layout_lantalix=0x7f090744;



  public static final int relative_layout_top=0x7f090745;



  public static final int relative_layout_wrong_book=0x7f090746;



  public static final int repeat=0x7f090747;



  public static final int res_id=0x7f090748;



  public static final int reset_block=0x7f090749;



  public static final int restart=0x7f09074a;



  public static final int restart_preview=0x7f09074b;



  public static final int return_scan_result=0x7f09074c;



  public static final int reverse=0x7f09074d;



  public static final int reverseSawtooth=0x7f09074e;



  public static final int rg_difficulty=0x7f09074f;



  public static final int rg_mastery=0x7f090750;



  public static final int rg_question_stem=0x7f090751;



  public static final int rgp=0x7f090752;



  /**
   * 2131298131 is 1875 above the base, which is 0x753. It sits between rgp (0x752) and rgp_l9s
   * (0x754).
   */
  public static final int rgp_density = 2131298131;



  public static final int rgp_l9s=0x7f090754;



  public static final int rgp_layout=0x7f090755;



  public static final int rgp_print=0x7f090756;



  /**
   * 2131298135 is 0x7f090757, one above rgp_print (0x756). It begins five decimal fields running
   * to rgp_select_pages at 2131298139, which is 0x75b, before rgp_time resumes hex at 0x75c.
   */
  public static final int rgp_print_content = 2131298135;



  public static final int rgp_print_mode = 2131298136;



  public static final int rgp_print_width = 2131298137;



  public static final int rgp_rip = 2131298138;



  public static final int rgp_select_pages = 2131298139;



  public static final int rgp_time=0x7f09075c;



  public static final int right=0x7f09075d;



  public static final int rightToLeft=0x7f09075e;



  public static final int right_align=0x7f09075f;



  public static final int right_center=0x7f090760;



  public static final int right_icon=0x7f090761;



  public static final int right_side=0x7f090762;



  public static final int ring=0x7f090763;



  public static final int ripped_paper_container=0x7f090764;



  public static final int ripped_paper_empty=0x7f090765;



  public static final int ripped_paper_off=0x7f090766;



  public static final int ripped_paper_on=0x7f090767;



  public static final int rl_addhottopic_view=0x7f090768;



  public static final int rl_avatar_line=0x7f090769;



  public static final int rl_bg=0x7f09076a;



  public static final int rl_block=0x7f09076b;



  /**
   * 2131298156 minus the base is 1900, which is 0x76c. It lies between rl_block (0x76b) and
   * rl_bottomsheet_layout (0x76d).
   */
  public static final int rl_bottom = 2131298156;



  public static final int rl_bottomsheet_layout=0x7f09076d;



  public static final int rl_childcomment_layout1=0x7f09076e;



  public static final int rl_chinese_pomes=0x7f09076f;



  public static final int rl_container_item=0x7f090770;



  public static final int rl_container_title=0x7f090771;



  public static final int rl_current_plan=0x7f090772;



  public static final int rl_first_image=0x7f090773;



  public static final int rl_hottopic_layout=0x7f090774;



  public static final int rl_pic=0x7f090775;



  public static final int rl_pick_tag=0x7f090776;



  public static final int rl_picture_title=0x7f090777;



  public static final int rl_play_view=0x7f090778;



  public static final int rl_point=0x7f090779;



  public static final int rl_share=0x7f09077a;



  public static final int rl_show=0x7f09077b;



  public static final int rl_top_view=0x7f09077c;



  public static final int rl_wave=0x7f09077d;



  /**
   * 2131298174 is 0x7f09077e, between rl_wave (0x77d) and rlv_comment_block (0x77f).
   */
  public static final int rlv = 2131298174;



  public static final int rlv_comment_block=0x7f09077f;



  public static final int rlv_eraser_size=0x7f090780;



  public static final int rlv_font_shop=0x7f090781;



  public static final int rlv_history_label=0x7f090782;



  public static final int rlv_info=0x7f090783;



  public static final int rlv_large=0x7f090784;



  public static final int rlv_mask=0x7f090785;



  public static final int rlv_middle=0x7f090786;



  public static final int rlv_multi_pic=0x7f090787;



  public static final int rlv_not_login=0x7f090788;



  public static final int rlv_lantalix_shop=0x7f090789;



  public static final int rlv_report=0x7f09078a;



  public static final int rlv_seach_result=0x7f09078b;



  public static final int rlv_single_pic=0x7f09078c;



  public static final int rlv_small=0x7f09078d;



  /**
   * 2131298190 is 1934 above the base, which is 0x78e. It starts four decimal fields ending with
   * rlv_subject_two at 0x791; rlv_title_bar then continues in hex at 0x792.
   */
  public static final int rlv_subject_four = 2131298190;



  public static final int rlv_subject_one = 2131298191;



  public static final int rlv_subject_three = 2131298192;



  public static final int rlv_subject_two = 2131298193;



  public static final int rlv_title_bar=0x7f090792;



  public static final int root_view=0x7f090793;



  public static final int root_view_container=0x7f090794;



  public static final int rotate_scroll_wheel=0x7f090795;



  public static final int round_img=0x7f090796;



  public static final int round_view_search_issue=0x7f090797;



  public static final int round_view_take_issue=0x7f090798;



  public static final int rounded=0x7f090799;



  public static final int rounded_img=0x7f09079a;



  public static final int row=0x7f09079b;



  public static final int row_index_key=0x7f09079c;



  public static final int row_reverse=0x7f09079d;



  /**
   * This is the last hex literal in the class: 0x7f09079e is 2131298206. The next value declared
   * above it is seekbar_font_size at 2131298277 (0x7f0907e5), written in decimal in the list near
   * the end of the class.
   */
  public static final int rtl=0x7f09079e;


    /**
     * This is the first of the blank finals. It is declared without a value and receives
     * 2131298682 in the first static block. A static final field without an initializer is not a
     * constant variable, so javac does not copy its value into callers. Each read loads the field
     * at run time, and the first such read triggers initialization of R$id. A field like this also
     * cannot be a case label, so a switch that can use fl cannot use this one.
     */
    public static final int text_view_replay;
    public static final int text_view_repote;
    public static final int text_view_reset;
    public static final int text_view_retake;
    public static final int text_view_right;
    public static final int text_view_ripped_paper;
    public static final int text_view_ripped_paper_tip;
    public static final int text_view_rotate;
    public static final int text_view_rubber;
    public static final int text_view_save;
    public static final int text_view_scale;
    public static final int text_view_search;
    public static final int text_view_select_count;
    /**
     * Unlike its blank neighbours, this field carries its value at the declaration, which makes it
     * a constant variable even inside the blank run. 2131298695 sits between
     * text_view_select_count (2131298694) and text_view_select_icon (2131298696). That is why the
     * first static block goes straight from 694 to 696.
     */
    public static final int text_view_select_grade = 2131298695;
    public static final int text_view_select_icon;
    public static final int text_view_select_width;
    public static final int text_view_self_test;
    public static final int text_view_send;
    public static final int text_view_set_count;
    public static final int text_view_set_density;
    public static final int text_view_setting_name;
    public static final int text_view_sharpen;
    public static final int text_view_sharpen_line;
    public static final int text_view_shop;
    public static final int text_view_shop_desc;
    public static final int text_view_size;
    public static final int text_view_small_title;
    public static final int text_view_smart_filter_ask;
    public static final int text_view_song;
    public static final int text_view_step_one;
    public static final int text_view_step_one_tip;
    public static final int text_view_step_three;
    public static final int text_view_step_three_tip;
    public static final int text_view_step_two;
    public static final int text_view_step_two_tip;
    public static final int text_view_strokes;
    public static final int text_view_subject_count;
    public static final int text_view_subject_name;
    public static final int text_view_sure;
    public static final int text_view_tab;
    public static final int text_view_tang;
    public static final int text_view_template_name;
    public static final int text_view_text;
    public static final int text_view_text_count;
    public static final int text_view_text_line;
    public static final int text_view_three;
    public static final int text_view_time;
    public static final int text_view_time_five;
    public static final int text_view_time_four;
    public static final int text_view_time_one;
    public static final int text_view_time_three;
    public static final int text_view_time_two;
    public static final int text_view_tip;
    public static final int text_view_tip_one;
    public static final int text_view_tip_two;
    public static final int text_view_tips;
    public static final int text_view_title;
    public static final int text_view_title_name;
    public static final int text_view_to_name;
    public static final int text_view_total;
    public static final int text_view_translation;
    public static final int text_view_two;
    public static final int text_view_user_center;
    public static final int text_view_user_name;
    public static final int text_view_version;
    public static final int text_view_vertical;
    public static final int text_view_whether_select;
    public static final int text_view_white;
    public static final int text_view_wifi_name;
    public static final int text_view_word;
    public static final int text_view_wrong_book_tips;
    public static final int text_view_wrong_length_tips;
    public static final int text_view_yellow;
    public static final int text_view_zuowen_title;
    public static final int textinput_counter;
    public static final int textinput_error;
    public static final int textinput_helper_text;
    public static final int textinput_placeholder;
    public static final int textinput_prefix_text;
    public static final int textinput_suffix_text;
    public static final int texture;
    public static final int texture_view;
    /**
     * This blank field gets 2131298764 in the first static block. The next four values, 2131298765
     * to 2131298768, are given at their declarations. tfl_label at 2131298769 is blank again, so
     * constant and non-constant fields alternate inside one run of consecutive values.
     */
    public static final int tfl_address;
    public static final int tfl_book = 2131298765;
    public static final int tfl_cause_from = 2131298766;
    public static final int tfl_cause_of_error = 2131298767;
    public static final int tfl_custom_tag = 2131298768;
    public static final int tfl_label;
    /**
     * Initialized here with 2131298770, between tfl_label (2131298769) and tfl_tag (2131298771).
     * Both of those neighbours are assigned in the static block, so only this one of the three may
     * appear as a case label.
     */
    public static final int tfl_question_type = 2131298770;
    public static final int tfl_tag;
    public static final int tfl_topic;
    public static final int theme_block;
    public static final int thinWorm;
    public static final int three_block;
    public static final int three_line_item_id;
    public static final int thumb;
    public static final int time;
    public static final int timepicker;
    public static final int tip;
    public static final int title;
    public static final int titleBar;
    public static final int titleDividerNoCustom;
    /**
     * 2131298784 sits between titleDividerNoCustom (2131298783) and title_bar_alpha (2131298785),
     * both blank. Their assignments in the first static block therefore jump from 783 to 785.
     */
    public static final int title_bar = 2131298784;
    public static final int title_bar_alpha;
    public static final int title_bar_block;
    public static final int title_bar_height;
    public static final int title_bg;
    public static final int title_container;
    public static final int title_divider;
    public static final int title_image;
    public static final int title_layout;
    /**
     * This opens four fields with initializers, 2131298793 through title_middle at 2131298796.
     * title_layout (792) before them and title_out_frame (797) after them are blank, so the static
     * block skips the four values in between.
     */
    public static final int title_left = 2131298793;
    public static final int title_left_area = 2131298794;
    public static final int title_left_btn = 2131298795;
    public static final int title_middle = 2131298796;
    public static final int title_out_frame;
    public static final int title_right;
    public static final int title_right_area;
    public static final int title_right_btn;
    public static final int title_right_contianer;
    public static final int title_right_menu;
    /**
     * 2131298803 fills the slot between title_right_menu (2131298802) and title_template
     * (2131298804), both of which are filled by the static block.
     */
    public static final int title_right_remove = 2131298803;
    public static final int title_template;
    public static final int title_text;
    public static final int toConnect;
    public static final int to_paper;
    public static final int toggle;
    public static final int toolbar;
    public static final int toolbar_block;
    public static final int toolbar_layout;
    /**
     * 2131298812 lies between toolbar_layout (2131298811) and toolbar_right (2131298813). Both
     * neighbours are blank finals.
     */
    public static final int toolbar_line = 2131298812;
    public static final int toolbar_right;
    public static final int toolbar_title;
    /**
     * 2131298815 sits between toolbar_title (2131298814) and toolbar_view_bottom (2131298816), so
     * the static block steps from 814 to 816 around it.
     */
    public static final int toolbar_top = 2131298815;
    public static final int toolbar_view_bottom;
    public static final int top;
    public static final int topPanel;
    public static final int top_bar;
    public static final int top_container;
    public static final int top_sawtooth_view;
    public static final int top_view;
    public static final int top_view_bg;
    public static final int torch;
    public static final int total;
    public static final int touch_block;
    public static final int touch_outside;
    public static final int transitionToEnd;
    public static final int transitionToStart;
    public static final int transition_current_scene;
    public static final int transition_layout_save;
    public static final int transition_position;
    public static final int transition_scene_layoutid_cache;
    public static final int transition_transform;
    public static final int triangle;
    public static final int true_container;
    public static final int tv;
    public static final int tvArea;
    public static final int tvFontSizeTitle;
    public static final int tvPermissionIntent;
    public static final int tvPermissionTitle;
    public static final int tvTitle;
    public static final int tv_18;
    public static final int tv_PlayPause;
    public static final int tv_Quit;
    public static final int tv_Stop;
    public static final int tv_add_book;
    public static final int tv_add_more_hint;
    public static final int tv_add_tag;
    /**
     * This field and tv_address on the next line hold 2131298850 and 2131298851 as constants. The
     * blank fields around them, tv_add_tag at 849 and tv_address_detailed at 852, get their values
     * in the static block.
     */
    public static final int tv_add_wrong_book = 2131298850;
    public static final int tv_address = 2131298851;
    public static final int tv_address_detailed;
    public static final int tv_adjust;
    public static final int tv_agree;
    /**
     * 2131298855 sits between tv_agree (2131298854) and tv_all (2131298856), both blank finals.
     */
    public static final int tv_album = 2131298855;
    public static final int tv_all;
    public static final int tv_all_comment;
    public static final int tv_all_count;
    public static final int tv_all_selected;
    public static final int tv_analysis;
    public static final int tv_analysis_title;
    /**
     * 2131298862 fills the slot between tv_analysis_title (2131298861) and tv_area (2131298863).
     */
    public static final int tv_answer = 2131298862;
    public static final int tv_area;
    public static final int tv_at;
    public static final int tv_at_name;
    public static final int tv_badge;
    public static final int tv_badge_count;
    public static final int tv_banner_preview;
    public static final int tv_batch_export;
    public static final int tv_bind;
    public static final int tv_birthday;
    public static final int tv_black_white;
    public static final int tv_black_white_reverse;
    /**
     * 2131298874 lies between tv_black_white_reverse (2131298873) and tv_border (2131298875).
     */
    public static final int tv_book_name = 2131298874;
    public static final int tv_border;
    public static final int tv_bottom_note;
    public static final int tv_brush;
    public static final int tv_bubble;
    /**
     * Together with tv_by_time on the next line, this field holds the constant pair 2131298879 and
     * 2131298880. The static block goes from tv_bubble at 878 straight to tv_cache at 881.
     */
    public static final int tv_by_like = 2131298879;
    public static final int tv_by_time = 2131298880;
    public static final int tv_cache;
    public static final int tv_cancel;
    public static final int tv_cancle;
    public static final int tv_cause_four;
    public static final int tv_cause_from;
    public static final int tv_cause_of_error;
    public static final int tv_cause_one;
    public static final int tv_cause_three;
    public static final int tv_cause_two;
    public static final int tv_change_avatar;
    public static final int tv_child_comment_one;
    public static final int tv_child_comment_two;
    public static final int tv_chinese_printing_content_multi;
    public static final int tv_choose_product;
    public static final int tv_clean;
    public static final int tv_clear_note;
    public static final int tv_clear_red_and_blue;
    public static final int tv_click_to_connect;
    public static final int tv_collect;
    public static final int tv_collect_count;
    public static final int tv_collection_count;
    public static final int tv_color;
    public static final int tv_comment;
    public static final int tv_comment_content;
    public static final int tv_comment_like_count;
    public static final int tv_complete;
    public static final int tv_confirm;
    /**
     * 2131298908 sits between tv_confirm (2131298907) and tv_content_type (2131298909).
     */
    public static final int tv_content = 2131298908;
    public static final int tv_content_type;
    /**
     * 2131298910 lies between tv_content_type (909) and tv_copies_title (911), each of which is
     * assigned in the static block.
     */
    public static final int tv_copies = 2131298910;
    public static final int tv_copies_title;
    public static final int tv_copy;
    public static final int tv_count;
    /**
     * This opens four constants, 2131298914 through tv_count_two at 2131298917. Because tv_count
     * (913) and tv_create_time (918) are blank, the static block jumps from 913 to 918.
     */
    public static final int tv_count_four = 2131298914;
    public static final int tv_count_one = 2131298915;
    public static final int tv_count_three = 2131298916;
    public static final int tv_count_two = 2131298917;
    public static final int tv_create_time;
    public static final int tv_crop;
    public static final int tv_current;
    public static final int tv_current_plan;
    /**
     * 2131298922 sits between tv_current_plan (2131298921) and tv_custom_tag (2131298923).
     */
    public static final int tv_custom_page = 2131298922;
    public static final int tv_custom_tag;
    public static final int tv_cut_reset;
    public static final int tv_data;
    public static final int tv_date;
    public static final int tv_default;
    public static final int tv_delete;
    public static final int tv_density_title;
    public static final int tv_desc;
    public static final int tv_details_header;
    public static final int tv_details_time;
    public static final int tv_device_available;
    public static final int tv_difficulty_degree;
    public static final int tv_difficulty_degree_all;
    public static final int tv_divider;
    public static final int tv_download_percent;
    public static final int tv_draft_box;
    public static final int tv_duration;
    public static final int tv_dynamic;
    public static final int tv_dynamic_count;
    public static final int tv_dynamic_topic;
    public static final int tv_edit;
    public static final int tv_edit_region;
    public static final int tv_edit_text;
    public static final int tv_emoji;
    public static final int tv_empty;
    public static final int tv_eraser;
    public static final int tv_fans;
    public static final int tv_fans_count;
    public static final int tv_fee_back;
    public static final int tv_feedback;
    public static final int tv_feman;
    public static final int tv_file_date;
    public static final int tv_file_name;
    public static final int tv_filter;
    public static final int tv_finish;
    public static final int tv_folder_name;
    public static final int tv_follow;
    public static final int tv_follow_count;
    public static final int tv_follow_status;
    public static final int tv_font;
    public static final int tv_font_name;
    /**
     * 2131298964 fills the one-value gap between tv_font_name (963) and tv_font_style (965).
     */
    public static final int tv_font_size = 2131298964;
    public static final int tv_font_style;
    public static final int tv_forward;
    public static final int tv_function;
    public static final int tv_get_code;
    public static final int tv_go_community;
    public static final int tv_goto_score;
    /**
     * 2131298971 lies between tv_goto_score (970) and tv_grade_name (972).
     */
    public static final int tv_grade = 2131298971;
    public static final int tv_grade_name;
    public static final int tv_graffiti;
    public static final int tv_group;
    public static final int tv_h_mirror;
    public static final int tv_has_connected;
    /**
     * 2131298977 sits between tv_has_connected (976) and tv_hint (978).
     */
    public static final int tv_heading = 2131298977;
    public static final int tv_hint;
    public static final int tv_hint_end;
    /**
     * 2131298980 fills the slot between tv_hint_end (979) and tv_horizontal (981).
     */
    public static final int tv_history = 2131298980;
    public static final int tv_horizontal;
    public static final int tv_hot_or_newest;
    public static final int tv_hot_search;
    public static final int tv_hottopic_follwo;
    public static final int tv_hottopic_title;
    public static final int tv_id;
    public static final int tv_idea;
    public static final int tv_img_num;
    public static final int tv_insert;
    public static final int tv_insert_paper;
    public static final int tv_isGif;
    public static final int tv_issue_count;
    public static final int tv_issue_no;
    public static final int tv_italic;
    public static final int tv_item_recyle_found_header;
    public static final int tv_knowledge_point;
    public static final int tv_knows;
    public static final int tv_l3_print_orientation;
    public static final int tv_label;
    public static final int tv_label_count;
    public static final int tv_label_name;
    /**
     * 2131299002 lies between tv_label_name (2131299001) and tv_large_size (2131299003), both
     * assigned in the static block.
     */
    public static final int tv_landscape = 2131299002;
    public static final int tv_large_size;
    public static final int tv_launguage;
    /**
     * 2131299005 sits between tv_launguage (004) and tv_left_font_name (006). tv_length, two lines
     * down at 2131299007, is another constant one step further on.
     */
    public static final int tv_left = 2131299005;
    public static final int tv_left_font_name;
    public static final int tv_length = 2131299007;
    public static final int tv_level_name_one;
    public static final int tv_level_name_three;
    public static final int tv_level_name_two;
    public static final int tv_like;
    public static final int tv_like_count;
    public static final int tv_likecount;
    public static final int tv_line_space;
    public static final int tv_living;
    public static final int tv_ll_question_type;
    public static final int tv_load_fail;
    public static final int tv_load_more_message;
    public static final int tv_location;
    public static final int tv_loging_status;
    public static final int tv_long_chart;
    public static final int tv_look_choosy;
    public static final int tv_look_count;
    public static final int tv_look_origin_dynamic;
    public static final int tv_mack;
    public static final int tv_man;
    public static final int tv_mastery_degree;
    public static final int tv_mastery_degree_all;
    /**
     * 2131299029 lies between tv_mastery_degree_all (028) and tv_material_square (030).
     */
    public static final int tv_material = 2131299029;
    public static final int tv_material_square;
    public static final int tv_message;
    public static final int tv_mileage;
    public static final int tv_mileage_count;
    /**
     * 2131299034 sits between tv_mileage_count (033) and tv_month (035).
     */
    public static final int tv_modify = 2131299034;
    public static final int tv_month;
    public static final int tv_move;
    public static final int tv_multicolor;
    public static final int tv_musicStatus;
    public static final int tv_musicTime;
    public static final int tv_musicTotal;
    public static final int tv_my_device;
    public static final int tv_my_favorite;
    public static final int tv_my_font;
    public static final int tv_my_material;
    public static final int tv_my_message;
    public static final int tv_my_word;
    /**
     * This opens constants 2131299047 through tv_name_three at 2131299050. tv_name_title (051) is
     * blank, then tv_name_two (052) and tv_nick_name (053) are constants again, and tv_nickname
     * (054) is blank.
     */
    public static final int tv_name = 2131299047;
    public static final int tv_name_four = 2131299048;
    public static final int tv_name_one = 2131299049;
    public static final int tv_name_three = 2131299050;
    public static final int tv_name_title;
    public static final int tv_name_two = 2131299052;
    public static final int tv_nick_name = 2131299053;
    public static final int tv_nickname;
    public static final int tv_no_more_data;
    public static final int tv_not_18;
    public static final int tv_note;
    /**
     * 2131299058 lies between tv_note (057) and tv_ok (059). tv_page_count, two lines down at
     * 2131299060, sits just above tv_ok.
     */
    public static final int tv_ocr = 2131299058;
    public static final int tv_ok;
    public static final int tv_page_count = 2131299060;
    public static final int tv_pager_indicator;
    public static final int tv_paper_width;
    public static final int tv_paper_width_name;
    public static final int tv_pass_note;
    public static final int tv_password_condition;
    public static final int tv_person_content;
    public static final int tv_person_date;
    public static final int tv_person_home;
    public static final int tv_person_info;
    public static final int tv_personality;
    public static final int tv_phone;
    public static final int tv_pic_count;
    public static final int tv_pick;
    public static final int tv_pick_address;
    public static final int tv_pick_tag;
    public static final int tv_picture;
    public static final int tv_picture_edit;
    public static final int tv_play;
    public static final int tv_lantalix_age;
    public static final int tv_lantalix_store;
    /**
     * 2131299081 is one above the blank field that receives 2131299080 and one below tv_preview
     * (2131299082). tv_print, two lines down, takes 2131299083.
     */
    public static final int tv_portrait = 2131299081;
    public static final int tv_preview;
    public static final int tv_print = 2131299083;
    public static final int tv_print_content_title;
    public static final int tv_print_count;
    public static final int tv_print_history;
    public static final int tv_print_length;
    public static final int tv_print_mode_title;
    public static final int tv_print_now;
    public static final int tv_print_question;
    public static final int tv_print_width_title;
    public static final int tv_printed_count;
    public static final int tv_profile;
    public static final int tv_prompt;
    public static final int tv_protocol;
    public static final int tv_protocol_content;
    public static final int tv_qq;
    public static final int tv_qq_zone;
    public static final int tv_qrcode;
    public static final int tv_question;
    /**
     * 2131299101 sits between tv_question (100) and tv_read_count (102). tv_reframe_picture, a few
     * lines down at 2131299104, likewise fills the gap between 103 and 105.
     */
    public static final int tv_rank = 2131299101;
    public static final int tv_read_count;
    public static final int tv_receive_feather;
    public static final int tv_reframe_picture = 2131299104;
    public static final int tv_refresh;
    public static final int tv_replace;
    public static final int tv_reply;
    /**
     * This blank field is filled not by the first static block but by the second, with 2131299108.
     * That value lies between tv_reply (107) and tv_report_type_name (109).
     */
    public static final int tv_report;
    public static final int tv_report_type_name;
    public static final int tv_reset;
    public static final int tv_retake;
    public static final int tv_retry;
    public static final int tv_review_tips;
    public static final int tv_right;
    public static final int tv_right_select_font_name;
    /**
     * This blank field is assigned 2131299116 in the second static block. The first block goes
     * from tv_right_select_font_name at 115 straight to tv_save at 117.
     */
    public static final int tv_rotate;
    public static final int tv_save;
    public static final int tv_save_pic;
    public static final int tv_save_time;
    public static final int tv_scan_device;
    public static final int tv_score_unreceived;
    /**
     * This field and the next two are assigned 2131299122, 2131299123 and 2131299124 in the second
     * static block. The first block steps from tv_score_unreceived (121) to tv_search_device
     * (125).
     */
    public static final int tv_search;
    public static final int tv_search_again;
    public static final int tv_search_course;
    public static final int tv_search_device;
    public static final int tv_search_empty;
    public static final int tv_search_no_network;
    public static final int tv_search_question;
    public static final int tv_select_all;
    public static final int tv_select_paper_Height;
    public static final int tv_send;
    public static final int tv_send_message;
    public static final int tv_setting;
    public static final int tv_sex;
    public static final int tv_share;
    public static final int tv_share_qq;
    public static final int tv_share_wechat;
    public static final int tv_show_vip;
    public static final int tv_sign;
    public static final int tv_signature;
    public static final int tv_skip;
    public static final int tv_solving;
    public static final int tv_sort_comment;
    public static final int tv_start;
    public static final int tv_state;
    public static final int tv_subject;
    public static final int tv_subject_name;
    public static final int tv_sure;
    public static final int tv_sys_content;
    public static final int tv_sys_date;
    public static final int tv_sys_title;
    public static final int tv_tab;
    public static final int tv_table;
    public static final int tv_tag;
    /**
     * This field is assigned 2131299155 in the second static block, between tv_tag (154) and
     * tv_task_center (156).
     */
    public static final int tv_tag_note;
    public static final int tv_task_center;
    public static final int tv_text;
    public static final int tv_text_bar;
    public static final int tv_text_count;
    public static final int tv_text_qr;
    public static final int tv_theme;
    public static final int tv_thumbsUp;
    public static final int tv_time;
    public static final int tv_time_max;
    public static final int tv_tip;
    public static final int tv_tip_content;
    /**
     * tv_tip_horizontal, tv_tip_vertical and tv_title two lines down take 2131299167, 168 and 169
     * in the second static block. The first block jumps from tv_tip_content (166) to
     * tv_title_camera (170).
     */
    public static final int tv_tip_horizontal;
    public static final int tv_tip_vertical;
    public static final int tv_title;
    public static final int tv_title_camera;
    public static final int tv_title_four;
    public static final int tv_title_nickname;
    public static final int tv_title_one;
    public static final int tv_title_three;
    public static final int tv_title_two;
    public static final int tv_topic_name;
    /**
     * This field is assigned 2131299177 in the second static block, between tv_topic_name (176)
     * and tv_total_reply_count (178).
     */
    public static final int tv_total_count;
    public static final int tv_total_reply_count;
    /**
     * This is the last blank final; it receives 2131299179 in the first static block. tv_type_name
     * in the decimal list below continues the run at 2131299180.
     */
    public static final int tv_type;

    static {
        // The block runs once during class initialization. Fields with constant initializers,
        // including those declared after this block, are already set when it starts, and it runs
        // before the later static block. Each blank final must be assigned exactly once across the
        // two blocks; leaving one out or assigning it twice is a compile-time error. Adding a
        // blank field therefore needs exactly one matching assignment.
        text_view_replay = 2131298682;
        text_view_repote = 2131298683;
        text_view_reset = 2131298684;
        text_view_retake = 2131298685;
        text_view_right = 2131298686;
        text_view_ripped_paper = 2131298687;
        text_view_ripped_paper_tip = 2131298688;
        text_view_rotate = 2131298689;
        text_view_rubber = 2131298690;
        text_view_save = 2131298691;
        text_view_scale = 2131298692;
        text_view_search = 2131298693;
        text_view_select_count = 2131298694;
        // The value jumps from 2131298694 on the previous line to 2131298696 because 2131298695
        // belongs to text_view_select_grade, which is initialized at its declaration.
        text_view_select_icon = 2131298696;
        text_view_select_width = 2131298697;
        text_view_self_test = 2131298698;
        text_view_send = 2131298699;
        text_view_set_count = 2131298700;
        text_view_set_density = 2131298701;
        text_view_setting_name = 2131298702;
        text_view_sharpen = 2131298703;
        text_view_sharpen_line = 2131298704;
        text_view_shop = 2131298705;
        text_view_shop_desc = 2131298706;
        text_view_size = 2131298707;
        text_view_small_title = 2131298708;
        text_view_smart_filter_ask = 2131298709;
        text_view_song = 2131298710;
        text_view_step_one = 2131298711;
        text_view_step_one_tip = 2131298712;
        text_view_step_three = 2131298713;
        text_view_step_three_tip = 2131298714;
        text_view_step_two = 2131298715;
        text_view_step_two_tip = 2131298716;
        text_view_strokes = 2131298717;
        text_view_subject_count = 2131298718;
        text_view_subject_name = 2131298719;
        text_view_sure = 2131298720;
        text_view_tab = 2131298721;
        text_view_tang = 2131298722;
        text_view_template_name = 2131298723;
        text_view_text = 2131298724;
        text_view_text_count = 2131298725;
        text_view_text_line = 2131298726;
        text_view_three = 2131298727;
        text_view_time = 2131298728;
        text_view_time_five = 2131298729;
        text_view_time_four = 2131298730;
        text_view_time_one = 2131298731;
        text_view_time_three = 2131298732;
        text_view_time_two = 2131298733;
        text_view_tip = 2131298734;
        text_view_tip_one = 2131298735;
        text_view_tip_two = 2131298736;
        text_view_tips = 2131298737;
        text_view_title = 2131298738;
        text_view_title_name = 2131298739;
        text_view_to_name = 2131298740;
        text_view_total = 2131298741;
        text_view_translation = 2131298742;
        text_view_two = 2131298743;
        text_view_user_center = 2131298744;
        text_view_user_name = 2131298745;
        text_view_version = 2131298746;
        text_view_vertical = 2131298747;
        text_view_whether_select = 2131298748;
        text_view_white = 2131298749;
        text_view_wifi_name = 2131298750;
        text_view_word = 2131298751;
        text_view_wrong_book_tips = 2131298752;
        text_view_wrong_length_tips = 2131298753;
        text_view_yellow = 2131298754;
        text_view_zuowen_title = 2131298755;
        // 2131298756 follows text_view_zuowen_title's 2131298755 with no gap, so the text_view and
        // textinput fields share one unbroken run.
        textinput_counter = 2131298756;
        textinput_error = 2131298757;
        textinput_helper_text = 2131298758;
        textinput_placeholder = 2131298759;
        textinput_prefix_text = 2131298760;
        textinput_suffix_text = 2131298761;
        texture = 2131298762;
        texture_view = 2131298763;
        tfl_address = 2131298764;
        // The jump from tfl_address's 2131298764 to 2131298769 leaves out 765 through 768, which
        // belong to the four tfl fields initialized at their declarations.
        tfl_label = 2131298769;
        // 2131298771 comes right after a skipped 2131298770, which belongs to tfl_question_type.
        tfl_tag = 2131298771;
        tfl_topic = 2131298772;
        theme_block = 2131298773;
        thinWorm = 2131298774;
        three_block = 2131298775;
        three_line_item_id = 2131298776;
        thumb = 2131298777;
        time = 2131298778;
        timepicker = 2131298779;
        tip = 2131298780;
        title = 2131298781;
        titleBar = 2131298782;
        titleDividerNoCustom = 2131298783;
        // The step from 2131298783 to 2131298785 passes over title_bar's declared 2131298784.
        title_bar_alpha = 2131298785;
        title_bar_block = 2131298786;
        title_bar_height = 2131298787;
        title_bg = 2131298788;
        title_container = 2131298789;
        title_divider = 2131298790;
        title_image = 2131298791;
        title_layout = 2131298792;
        // Moving from title_layout's 2131298792 to 2131298797 passes over 793 to 796, which are
        // the four title fields that carry their own initializers.
        title_out_frame = 2131298797;
        title_right = 2131298798;
        title_right_area = 2131298799;
        title_right_btn = 2131298800;
        title_right_contianer = 2131298801;
        title_right_menu = 2131298802;
        // 2131298804 comes after a gap at 2131298803, which title_right_remove holds as a
        // constant.
        title_template = 2131298804;
        title_text = 2131298805;
        toConnect = 2131298806;
        to_paper = 2131298807;
        toggle = 2131298808;
        toolbar = 2131298809;
        toolbar_block = 2131298810;
        toolbar_layout = 2131298811;
        // 2131298813 follows 811 on the previous line, leaving out toolbar_line's 812. Two lines
        // down, the step from 814 to 816 likewise skips toolbar_top's 815.
        toolbar_right = 2131298813;
        toolbar_title = 2131298814;
        toolbar_view_bottom = 2131298816;
        top = 2131298817;
        topPanel = 2131298818;
        top_bar = 2131298819;
        top_container = 2131298820;
        top_sawtooth_view = 2131298821;
        top_view = 2131298822;
        top_view_bg = 2131298823;
        torch = 2131298824;
        total = 2131298825;
        touch_block = 2131298826;
        touch_outside = 2131298827;
        transitionToEnd = 2131298828;
        transitionToStart = 2131298829;
        transition_current_scene = 2131298830;
        transition_layout_save = 2131298831;
        transition_position = 2131298832;
        transition_scene_layoutid_cache = 2131298833;
        transition_transform = 2131298834;
        triangle = 2131298835;
        true_container = 2131298836;
        tv = 2131298837;
        tvArea = 2131298838;
        tvFontSizeTitle = 2131298839;
        tvPermissionIntent = 2131298840;
        tvPermissionTitle = 2131298841;
        tvTitle = 2131298842;
        tv_18 = 2131298843;
        tv_PlayPause = 2131298844;
        tv_Quit = 2131298845;
        tv_Stop = 2131298846;
        tv_add_book = 2131298847;
        tv_add_more_hint = 2131298848;
        tv_add_tag = 2131298849;
        // 2131298852 follows tv_add_tag's 849 on the previous line. The values 850 and 851 belong
        // to the two constants declared between them.
        tv_address_detailed = 2131298852;
        tv_adjust = 2131298853;
        tv_agree = 2131298854;
        // 2131298856 follows 854, passing over tv_album's declared 2131298855.
        tv_all = 2131298856;
        tv_all_comment = 2131298857;
        tv_all_count = 2131298858;
        tv_all_selected = 2131298859;
        tv_analysis = 2131298860;
        tv_analysis_title = 2131298861;
        // The step from 2131298861 to 2131298863 passes over tv_answer's 862.
        tv_area = 2131298863;
        tv_at = 2131298864;
        tv_at_name = 2131298865;
        tv_badge = 2131298866;
        tv_badge_count = 2131298867;
        tv_banner_preview = 2131298868;
        tv_batch_export = 2131298869;
        tv_bind = 2131298870;
        tv_birthday = 2131298871;
        tv_black_white = 2131298872;
        tv_black_white_reverse = 2131298873;
        // 2131298875 follows 873, leaving out tv_book_name's 874.
        tv_border = 2131298875;
        tv_bottom_note = 2131298876;
        tv_brush = 2131298877;
        tv_bubble = 2131298878;
        // The jump from tv_bubble's 878 to 881 passes over 879 and 880, which are held by
        // tv_by_like and tv_by_time.
        tv_cache = 2131298881;
        tv_cancel = 2131298882;
        tv_cancle = 2131298883;
        tv_cause_four = 2131298884;
        tv_cause_from = 2131298885;
        tv_cause_of_error = 2131298886;
        tv_cause_one = 2131298887;
        tv_cause_three = 2131298888;
        tv_cause_two = 2131298889;
        tv_change_avatar = 2131298890;
        tv_child_comment_one = 2131298891;
        tv_child_comment_two = 2131298892;
        tv_chinese_printing_content_multi = 2131298893;
        tv_choose_product = 2131298894;
        tv_clean = 2131298895;
        tv_clear_note = 2131298896;
        tv_clear_red_and_blue = 2131298897;
        tv_click_to_connect = 2131298898;
        tv_collect = 2131298899;
        tv_collect_count = 2131298900;
        tv_collection_count = 2131298901;
        tv_color = 2131298902;
        tv_comment = 2131298903;
        tv_comment_content = 2131298904;
        tv_comment_like_count = 2131298905;
        tv_complete = 2131298906;
        tv_confirm = 2131298907;
        // 2131298909 follows tv_confirm's 907, leaving out tv_content's 908. On the next line, 911
        // likewise passes over tv_copies' 910.
        tv_content_type = 2131298909;
        tv_copies_title = 2131298911;
        tv_copy = 2131298912;
        tv_count = 2131298913;
        // The jump from tv_count's 913 to 918 passes over 914 to 917, the four count fields that
        // are initialized at their declarations.
        tv_create_time = 2131298918;
        tv_crop = 2131298919;
        tv_current = 2131298920;
        tv_current_plan = 2131298921;
        // 2131298923 follows 921, passing over tv_custom_page's 922.
        tv_custom_tag = 2131298923;
        tv_cut_reset = 2131298924;
        tv_data = 2131298925;
        tv_date = 2131298926;
        tv_default = 2131298927;
        tv_delete = 2131298928;
        tv_density_title = 2131298929;
        tv_desc = 2131298930;
        tv_details_header = 2131298931;
        tv_details_time = 2131298932;
        tv_device_available = 2131298933;
        tv_difficulty_degree = 2131298934;
        tv_difficulty_degree_all = 2131298935;
        tv_divider = 2131298936;
        tv_download_percent = 2131298937;
        tv_draft_box = 2131298938;
        tv_duration = 2131298939;
        tv_dynamic = 2131298940;
        tv_dynamic_count = 2131298941;
        tv_dynamic_topic = 2131298942;
        tv_edit = 2131298943;
        tv_edit_region = 2131298944;
        tv_edit_text = 2131298945;
        tv_emoji = 2131298946;
        tv_empty = 2131298947;
        tv_eraser = 2131298948;
        tv_fans = 2131298949;
        tv_fans_count = 2131298950;
        tv_fee_back = 2131298951;
        tv_feedback = 2131298952;
        tv_feman = 2131298953;
        tv_file_date = 2131298954;
        tv_file_name = 2131298955;
        tv_filter = 2131298956;
        tv_finish = 2131298957;
        tv_folder_name = 2131298958;
        tv_follow = 2131298959;
        tv_follow_count = 2131298960;
        tv_follow_status = 2131298961;
        tv_font = 2131298962;
        tv_font_name = 2131298963;
        // The step from 963 to 965 leaves out tv_font_size's 964.
        tv_font_style = 2131298965;
        tv_forward = 2131298966;
        tv_function = 2131298967;
        tv_get_code = 2131298968;
        tv_go_community = 2131298969;
        tv_goto_score = 2131298970;
        // 2131298972 follows 970, passing over tv_grade's 971.
        tv_grade_name = 2131298972;
        tv_graffiti = 2131298973;
        tv_group = 2131298974;
        tv_h_mirror = 2131298975;
        tv_has_connected = 2131298976;
        // 2131298978 follows 976, leaving out tv_heading's 977. Two lines on, 981 after 979 passes
        // over tv_history's 980.
        tv_hint = 2131298978;
        tv_hint_end = 2131298979;
        tv_horizontal = 2131298981;
        tv_hot_or_newest = 2131298982;
        tv_hot_search = 2131298983;
        tv_hottopic_follwo = 2131298984;
        tv_hottopic_title = 2131298985;
        tv_id = 2131298986;
        tv_idea = 2131298987;
        tv_img_num = 2131298988;
        tv_insert = 2131298989;
        tv_insert_paper = 2131298990;
        tv_isGif = 2131298991;
        tv_issue_count = 2131298992;
        tv_issue_no = 2131298993;
        tv_italic = 2131298994;
        tv_item_recyle_found_header = 2131298995;
        tv_knowledge_point = 2131298996;
        tv_knows = 2131298997;
        tv_l3_print_orientation = 2131298998;
        tv_label = 2131298999;
        tv_label_count = 2131299000;
        tv_label_name = 2131299001;
        // 2131299003 follows 001, leaving out tv_landscape's 2131299002.
        tv_large_size = 2131299003;
        tv_launguage = 2131299004;
        // 2131299006 skips tv_left's 005, and the next line's 008 skips tv_length's 007.
        tv_left_font_name = 2131299006;
        tv_level_name_one = 2131299008;
        tv_level_name_three = 2131299009;
        tv_level_name_two = 2131299010;
        tv_like = 2131299011;
        tv_like_count = 2131299012;
        tv_likecount = 2131299013;
        tv_line_space = 2131299014;
        tv_living = 2131299015;
        tv_ll_question_type = 2131299016;
        tv_load_fail = 2131299017;
        tv_load_more_message = 2131299018;
        tv_location = 2131299019;
        tv_loging_status = 2131299020;
        tv_long_chart = 2131299021;
        tv_look_choosy = 2131299022;
        tv_look_count = 2131299023;
        tv_look_origin_dynamic = 2131299024;
        tv_mack = 2131299025;
        tv_man = 2131299026;
        tv_mastery_degree = 2131299027;
        tv_mastery_degree_all = 2131299028;
        // 2131299030 follows 028, leaving out tv_material's 029.
        tv_material_square = 2131299030;
        tv_message = 2131299031;
        tv_mileage = 2131299032;
        tv_mileage_count = 2131299033;
        // 2131299035 follows 033, passing over tv_modify's 034.
        tv_month = 2131299035;
        tv_move = 2131299036;
        tv_multicolor = 2131299037;
        tv_musicStatus = 2131299038;
        tv_musicTime = 2131299039;
        tv_musicTotal = 2131299040;
        tv_my_device = 2131299041;
        tv_my_favorite = 2131299042;
        tv_my_font = 2131299043;
        tv_my_material = 2131299044;
        tv_my_message = 2131299045;
        tv_my_word = 2131299046;
        // The jump from tv_my_word's 046 to 051 passes over the four name constants at 047 to 050.
        // The next line's 054 then skips tv_name_two and tv_nick_name at 052 and 053.
        tv_name_title = 2131299051;
        tv_nickname = 2131299054;
        tv_no_more_data = 2131299055;
        tv_not_18 = 2131299056;
        tv_note = 2131299057;
        // 2131299059 skips tv_ocr's 058, and the next line's 061 skips tv_page_count's 060.
        tv_ok = 2131299059;
        tv_pager_indicator = 2131299061;
        tv_paper_width = 2131299062;
        tv_paper_width_name = 2131299063;
        tv_pass_note = 2131299064;
        tv_password_condition = 2131299065;
        tv_person_content = 2131299066;
        tv_person_date = 2131299067;
        tv_person_home = 2131299068;
        tv_person_info = 2131299069;
        tv_personality = 2131299070;
        tv_phone = 2131299071;
        tv_pic_count = 2131299072;
        tv_pick = 2131299073;
        tv_pick_address = 2131299074;
        tv_pick_tag = 2131299075;
        tv_picture = 2131299076;
        tv_picture_edit = 2131299077;
        tv_play = 2131299078;
        tv_lantalix_age = 2131299079;
        tv_lantalix_store = 2131299080;
        // 2131299082 follows 080, leaving out tv_portrait's 081. The next line's 084 passes over
        // tv_print's 083.
        tv_preview = 2131299082;
        tv_print_content_title = 2131299084;
        tv_print_count = 2131299085;
        tv_print_history = 2131299086;
        tv_print_length = 2131299087;
        tv_print_mode_title = 2131299088;
        tv_print_now = 2131299089;
        tv_print_question = 2131299090;
        tv_print_width_title = 2131299091;
        tv_printed_count = 2131299092;
        tv_profile = 2131299093;
        tv_prompt = 2131299094;
        tv_protocol = 2131299095;
        tv_protocol_content = 2131299096;
        tv_qq = 2131299097;
        tv_qq_zone = 2131299098;
        tv_qrcode = 2131299099;
        tv_question = 2131299100;
        // 2131299102 skips tv_rank's 101. Two lines down, 105 skips tv_reframe_picture's 104.
        tv_read_count = 2131299102;
        tv_receive_feather = 2131299103;
        tv_refresh = 2131299105;
        tv_replace = 2131299106;
        tv_reply = 2131299107;
        // 2131299109 follows 107 because 108 goes to tv_report in the later static block.
        tv_report_type_name = 2131299109;
        tv_reset = 2131299110;
        tv_retake = 2131299111;
        tv_retry = 2131299112;
        tv_review_tips = 2131299113;
        tv_right = 2131299114;
        tv_right_select_font_name = 2131299115;
        // 2131299117 follows 115 because 116 goes to tv_rotate in the later static block.
        tv_save = 2131299117;
        tv_save_pic = 2131299118;
        tv_save_time = 2131299119;
        tv_scan_device = 2131299120;
        tv_score_unreceived = 2131299121;
        // 2131299125 follows 121 because 122 to 124 are assigned to the three search fields in the
        // later static block.
        tv_search_device = 2131299125;
        tv_search_empty = 2131299126;
        tv_search_no_network = 2131299127;
        tv_search_question = 2131299128;
        tv_select_all = 2131299129;
        tv_select_paper_Height = 2131299130;
        tv_send = 2131299131;
        tv_send_message = 2131299132;
        tv_setting = 2131299133;
        tv_sex = 2131299134;
        tv_share = 2131299135;
        tv_share_qq = 2131299136;
        tv_share_wechat = 2131299137;
        tv_show_vip = 2131299138;
        tv_sign = 2131299139;
        tv_signature = 2131299140;
        tv_skip = 2131299141;
        tv_solving = 2131299142;
        tv_sort_comment = 2131299143;
        tv_start = 2131299144;
        tv_state = 2131299145;
        tv_subject = 2131299146;
        tv_subject_name = 2131299147;
        tv_sure = 2131299148;
        tv_sys_content = 2131299149;
        tv_sys_date = 2131299150;
        tv_sys_title = 2131299151;
        tv_tab = 2131299152;
        tv_table = 2131299153;
        tv_tag = 2131299154;
        // 2131299156 follows 154 because 155 goes to tv_tag_note in the later static block.
        tv_task_center = 2131299156;
        tv_text = 2131299157;
        tv_text_bar = 2131299158;
        tv_text_count = 2131299159;
        tv_text_qr = 2131299160;
        tv_theme = 2131299161;
        tv_thumbsUp = 2131299162;
        tv_time = 2131299163;
        tv_time_max = 2131299164;
        tv_tip = 2131299165;
        tv_tip_content = 2131299166;
        // 2131299170 follows 166 because 167 to 169 are assigned to the two tip fields and
        // tv_title in the later static block.
        tv_title_camera = 2131299170;
        tv_title_four = 2131299171;
        tv_title_nickname = 2131299172;
        tv_title_one = 2131299173;
        tv_title_three = 2131299174;
        tv_title_two = 2131299175;
        tv_topic_name = 2131299176;
        // 2131299178 follows 176 because 177 goes to tv_total_count in the later static block.
        tv_total_reply_count = 2131299178;
        // This is the last assignment of the first block. Its 2131299179 is the value that
        // tv_type_name, in the list below, continues from.
        tv_type = 2131299179;
    }

    /**
     * The decimal list here is not in value order with the runs around it. app_bar_layout is
     * 2131296374, which is 0x7f090076 (118 above the base), well below device_icon's 0x7f0901ec.
     * From this line down to text_view_power the values ascend but with gaps, and many of them
     * fall into holes between the hex runs.
     */
    public static final int app_bar_layout = 2131296374;
    public static final int back = 2131296401;
    public static final int big_image_view = 2131296418;
    public static final int btn_answer_add = 2131296480;
    public static final int btn_confirm = 2131296488;
    public static final int btn_font_size = 2131296493;
    public static final int btn_ideas_add = 2131296496;
    public static final int btn_ocr = 2131296503;
    public static final int btn_question_stem_edit = 2131296513;
    public static final int btn_save = 2131296515;
    public static final int btn_solving_add = 2131296520;
    public static final int camera_view = 2131296555;
    public static final int circle_img_avatar = 2131296612;
    public static final int cl_choose_page = 2131296617;
    public static final int common_title_bar = 2131296653;
    public static final int coordLayout = 2131296687;
    /**
     * 2131296703 is 447 above the base, which is 0x7f0901bf. It is the highest value in this list
     * that lies below device_icon, 45 under its 0x7f0901ec.
     */
    public static final int crop_image_view = 2131296703;
    /**
     * 2131297241 is 985 above the base, which is 0x7f0903d9, exactly one above
     * img_close_handle_pic's 0x7f0903d8 at the end of the first hex run.
     */
    public static final int img_collect = 2131297241;
    public static final int img_contribute = 2131297249;
    public static final int img_device = 2131297255;
    public static final int img_download = 2131297256;
    public static final int img_insert_paper = 2131297264;
    public static final int img_landscape = 2131297266;
    public static final int img_light = 2131297272;
    public static final int img_minus = 2131297277;
    public static final int img_ok = 2131297281;
    public static final int img_portrait = 2131297286;
    public static final int img_preview = 2131297287;
    public static final int img_print = 2131297289;
    public static final int img_take = 2131297307;
    /**
     * 2131297319 is 1063 above the base, which is 0x7f090427. It lies inside the stretch the hex
     * runs skip between 0x3d8 and 0x5c3.
     */
    public static final int img_video = 2131297319;
    /**
     * 2131297380 converts to 0x7f090464 (1124 is 0x464). The next line's iv_original is
     * 0x7f09048e.
     */
    public static final int iv_bottom_show = 2131297380;
    public static final int iv_original = 2131297422;
    /**
     * 2131297476 is 0x7f0904c4. layout_print_width follows at 0x4c5, and layout_rip_paper at 0x4c7
     * is two above that.
     */
    public static final int layout_print_mode = 2131297476;
    public static final int layout_print_width = 2131297477;
    public static final int layout_rip_paper = 2131297479;
    /**
     * 2131297549 is 1293 above the base, which is 0x7f09050d. The ll fields that follow rise
     * unevenly to ll_subject at 0x7f090544.
     */
    public static final int ll_container = 2131297549;
    public static final int ll_original = 2131297586;
    public static final int ll_print_container = 2131297591;
    public static final int ll_question_content = 2131297593;
    public static final int ll_set_knows_content = 2131297598;
    public static final int ll_subject = 2131297604;
    /**
     * 2131297640 is 1384 above the base, which is 0x7f090568. It is the highest value in this list
     * below the second hex run, 91 short of its first value 0x7f0905c3.
     */
    public static final int magic_indicator = 2131297640;
    /**
     * 2131298277 is 2021 above the base, which is 0x7f0907e5. That is the first value in this list
     * above rtl's 0x7f09079e, 71 higher.
     */
    public static final int seekbar_font_size = 2131298277;
    public static final int setting = 2131298293;
    /**
     * This field and the next three hold 2131298315 to 2131298318, which is 0x7f09080b to
     * 0x7f09080e, a small consecutive run within the list.
     */
    public static final int show_tip_answer = 2131298315;
    public static final int show_tip_container = 2131298316;
    public static final int show_tip_ideas = 2131298317;
    public static final int show_tip_solving = 2131298318;
    public static final int smart_refresh_layout = 2131298342;
    public static final int smart_tab_layout_view_line = 2131298344;
    /**
     * 2131298424 is 2168 above the base, which is 0x7f090878.
     */
    public static final int tab_layout = 2131298424;
    public static final int text_view_light_color = 2131298624;
    public static final int text_view_network_error = 2131298644;
    public static final int text_view_no_more_data = 2131298647;
    /**
     * 2131298661 is 0x7f090965, the highest value before the blank-final run. It is 21 below
     * text_view_replay's 2131298682.
     */
    public static final int text_view_power = 2131298661;
    /**
     * 2131299180 is one above tv_type's 2131299179, which the first static block assigns. From
     * here to zoom there are 243 fields with values 2131299180 through 2131299422, each one above
     * the line before.
     */
    public static final int tv_type_name = 2131299180;
    public static final int tv_update = 2131299181;
    public static final int tv_use_tutorial = 2131299182;
    public static final int tv_user_id = 2131299183;
    public static final int tv_user_identity = 2131299184;
    public static final int tv_user_subject = 2131299185;
    public static final int tv_username = 2131299186;
    public static final int tv_v_mirror = 2131299187;
    public static final int tv_version = 2131299188;
    public static final int tv_version_code = 2131299189;
    public static final int tv_version_des = 2131299190;
    public static final int tv_vertical = 2131299191;
    public static final int tv_video_bubble = 2131299192;
    public static final int tv_vip_number = 2131299193;
    public static final int tv_voice_qr = 2131299194;
    public static final int tv_wechat = 2131299195;
    public static final int tv_wechat_circle = 2131299196;
    public static final int tv_word = 2131299197;
    public static final int tv_wrong_analysis = 2131299198;
    public static final int tv_wrong_book_count = 2131299199;
    public static final int tv_wrong_book_name = 2131299200;
    public static final int tv_wrong_count = 2131299201;
    public static final int tv_year = 2131299202;
    public static final int two_block = 2131299203;
    public static final int two_line_item_id = 2131299204;
    public static final int txtFollow = 2131299205;
    public static final int txtTitle = 2131299206;
    public static final int type_block = 2131299207;
    public static final int type_circle = 2131299208;
    public static final int type_rect = 2131299209;
    public static final int type_title = 2131299210;
    public static final int ucrop = 2131299211;
    public static final int ucrop_mulit_photobox = 2131299212;
    public static final int ucrop_photobox = 2131299213;
    public static final int unchecked = 2131299214;
    public static final int underline = 2131299215;
    public static final int uniform = 2131299216;
    public static final int unlabeled = 2131299217;
    public static final int up = 2131299218;
    public static final int upush_notification1 = 2131299219;
    public static final int upush_notification2 = 2131299220;
    public static final int upush_notification_app_name = 2131299221;
    public static final int upush_notification_banner = 2131299222;
    public static final int upush_notification_content = 2131299223;
    public static final int upush_notification_content_layout = 2131299224;
    public static final int upush_notification_date = 2131299225;
    public static final int upush_notification_large_iv = 2131299226;
    public static final int upush_notification_shade_iv = 2131299227;
    public static final int upush_notification_small_icon = 2131299228;
    public static final int upush_notification_title = 2131299229;
    public static final int upush_notification_top_layout = 2131299230;
    public static final int useLogo = 2131299231;
    public static final int use_height = 2131299232;
    public static final int use_padding_top = 2131299233;
    public static final int user_ask_record_placeholder = 2131299234;
    public static final int user_avatar = 2131299235;
    public static final int user_center_block = 2131299236;
    public static final int user_center_list = 2131299237;
    public static final int user_identity = 2131299238;
    public static final int usercenter_item_icon = 2131299239;
    public static final int usercenter_title = 2131299240;
    public static final int utvBottomIconView = 2131299241;
    public static final int utvLeftIconView = 2131299242;
    public static final int utvRightIconView = 2131299243;
    public static final int utvTopIconView = 2131299244;
    public static final int v_sawtooth_end_view = 2131299245;
    public static final int v_sawtooth_view = 2131299246;
    public static final int vertical = 2131299247;
    public static final int vertical_only = 2131299248;
    public static final int vg_no_friend = 2131299249;
    public static final int video = 2131299250;
    public static final int video_content = 2131299251;
    public static final int video_player = 2131299252;
    public static final int video_view = 2131299253;
    public static final int view = 2131299254;
    public static final int viewPager = 2131299255;
    public static final int view_1 = 2131299256;
    public static final int view_2 = 2131299257;
    public static final int view_badge = 2131299258;
    public static final int view_bg = 2131299259;
    public static final int view_blank = 2131299260;
    public static final int view_boring_bottom = 2131299261;
    public static final int view_bottom = 2131299262;
    public static final int view_bottom_a = 2131299263;
    public static final int view_bottom_container_bg = 2131299264;
    public static final int view_bottom_divide_line = 2131299265;
    public static final int view_bottom_l = 2131299266;
    public static final int view_cancel = 2131299267;
    public static final int view_clear_blue_and_red_bg = 2131299268;
    public static final int view_clip_arrow_view = 2131299269;
    public static final int view_column_bg = 2131299270;
    public static final int view_complete = 2131299271;
    public static final int view_connect_help_bg = 2131299272;
    public static final int view_container = 2131299273;
    public static final int view_custom_paper_length = 2131299274;
    public static final int view_custom_paper_length_divide_line = 2131299275;
    public static final int view_divide_line = 2131299276;
    public static final int view_divide_line_for_check_page = 2131299277;
    public static final int view_divide_line_for_pic = 2131299278;
    public static final int view_divider = 2131299279;
    public static final int view_divider_left = 2131299280;
    public static final int view_divider_line_font_size = 2131299281;
    public static final int view_divider_line_l3_orientation = 2131299282;
    public static final int view_divider_line_paper_widith = 2131299283;
    public static final int view_divider_line_print_chinese = 2131299284;
    public static final int view_divider_line_print_chinese_pome = 2131299285;
    public static final int view_divider_line_print_crop = 2131299286;
    public static final int view_divider_line_print_density = 2131299287;
    public static final int view_divider_line_print_length = 2131299288;
    public static final int view_divider_line_print_mode = 2131299289;
    public static final int view_divider_line_print_mulit_content = 2131299290;
    public static final int view_divider_line_print_orientation = 2131299291;
    public static final int view_divider_line_ripped_paper = 2131299292;
    public static final int view_divider_one = 2131299293;
    public static final int view_divider_right = 2131299294;
    public static final int view_divider_second = 2131299295;
    public static final int view_divider_two = 2131299296;
    public static final int view_dividing_line = 2131299297;
    public static final int view_doc_bg = 2131299298;
    public static final int view_draft_bg = 2131299299;
    public static final int view_drag = 2131299300;
    public static final int view_dynamic = 2131299301;
    public static final int view_edit_bg = 2131299302;
    public static final int view_edit_line = 2131299303;
    public static final int view_empty_banner = 2131299304;
    public static final int view_empty_bg = 2131299305;
    public static final int view_empty_view = 2131299306;
    public static final int view_fans = 2131299307;
    public static final int view_filter_line = 2131299308;
    public static final int view_follow = 2131299309;
    public static final int view_font_size_bg = 2131299310;
    public static final int view_gray = 2131299311;
    public static final int view_hide_folder = 2131299312;
    public static final int view_hide_folder_two = 2131299313;
    public static final int view_ignored = 2131299314;
    public static final int view_inject_click = 2131299315;
    public static final int view_light_color = 2131299316;
    public static final int view_line = 2131299317;
    public static final int view_line_bottom = 2131299318;
    public static final int view_margin = 2131299319;
    public static final int view_mask = 2131299320;
    public static final int view_mask_view = 2131299321;
    public static final int view_max_select_mask = 2131299322;
    public static final int view_offset_helper = 2131299323;
    public static final int view_one_and_two = 2131299324;
    public static final int view_outside = 2131299325;
    public static final int view_overlay = 2131299326;
    public static final int view_pager = 2131299327;
    public static final int view_pager_content = 2131299328;
    public static final int view_pager_dynamic = 2131299329;
    public static final int view_pager_pdf = 2131299330;
    public static final int view_pager_preview = 2131299331;
    public static final int view_pager_secretbook = 2131299332;
    public static final int view_pager_tags = 2131299333;
    public static final int view_paper_bg = 2131299334;
    public static final int view_picture_bg = 2131299335;
    public static final int view_point = 2131299336;
    public static final int view_root_bg = 2131299337;
    public static final int view_row_bg = 2131299338;
    public static final int view_search_view = 2131299339;
    public static final int view_second_line = 2131299340;
    public static final int view_show_arrow = 2131299341;
    public static final int view_stub_empty = 2131299342;
    public static final int view_stub_first_tip = 2131299343;
    public static final int view_stub_third = 2131299344;
    public static final int view_stub_webview = 2131299345;
    public static final int view_text_size = 2131299346;
    public static final int view_title_bar = 2131299347;
    public static final int view_top = 2131299348;
    public static final int view_top_line = 2131299349;
    public static final int view_touch_cancel = 2131299350;
    public static final int view_transition = 2131299351;
    public static final int view_tree_lifecycle_owner = 2131299352;
    public static final int view_tree_saved_state_registry_owner = 2131299353;
    public static final int view_tree_view_model_store_owner = 2131299354;
    public static final int view_two_and_three = 2131299355;
    public static final int view_type = 2131299356;
    public static final int view_unread = 2131299357;
    public static final int view_wifi_name_bg = 2131299358;
    public static final int viewfinder_view = 2131299359;
    public static final int visible = 2131299360;
    public static final int visible_removing_fragment_view_tag = 2131299361;
    public static final int visit_title = 2131299362;
    public static final int volume_progressbar = 2131299363;
    public static final int vp = 2131299364;
    public static final int vp_month = 2131299365;
    public static final int vp_result = 2131299366;
    public static final int vp_topic = 2131299367;
    public static final int vp_week = 2131299368;
    public static final int vrluer_view = 2131299369;
    public static final int wavesfv = 2131299370;
    public static final int waveview = 2131299371;
    public static final int webView = 2131299372;
    public static final int webView_title = 2131299373;
    public static final int web_addr = 2131299374;
    public static final int web_commonwebview = 2131299375;
    public static final int web_font = 2131299376;
    public static final int web_hybridwebview = 2131299377;
    public static final int web_name = 2131299378;
    public static final int web_parent_layout_id = 2131299379;
    public static final int web_print = 2131299380;
    public static final int web_view = 2131299381;
    public static final int web_view_content = 2131299382;
    public static final int web_view_for_collect = 2131299383;
    public static final int webview = 2131299384;
    public static final int webview_for_crop = 2131299385;
    public static final int webview_root_layout = 2131299386;
    public static final int wechat = 2131299387;
    public static final int wechat_circle = 2131299388;
    public static final int wechat_pay = 2131299389;
    public static final int weibo = 2131299390;
    public static final int west = 2131299391;
    public static final int white = 2131299392;
    public static final int wide = 2131299393;
    public static final int widget_container = 2131299394;
    public static final int widget_error_tip_hybridwebview = 2131299395;
    public static final int widget_error_tip_load_fail = 2131299396;
    public static final int widget_error_tip_loading = 2131299397;
    public static final int withText = 2131299398;
    public static final int withinBounds = 2131299399;
    public static final int word_book_bg = 2131299400;
    public static final int word_count = 2131299401;
    public static final int word_icon = 2131299402;
    public static final int word_name = 2131299403;
    public static final int word_text_view = 2131299404;
    public static final int worm = 2131299405;
    public static final int wrap = 2131299406;
    public static final int wrap_content = 2131299407;
    public static final int wrap_content_constrained = 2131299408;
    public static final int wrap_reverse = 2131299409;
    public static final int wrapper_controls = 2131299410;
    public static final int wrapper_reset_rotate = 2131299411;
    public static final int wrapper_rotate_by_angle = 2131299412;
    public static final int wrapper_states = 2131299413;
    public static final int wrongbookhome = 2131299414;
    public static final int x_left = 2131299415;
    public static final int x_right = 2131299416;
    public static final int xpopup_divider = 2131299417;
    public static final int xpopup_divider1 = 2131299418;
    public static final int xpopup_divider2 = 2131299419;
    public static final int year = 2131299420;
    public static final int zero_corner_chip = 2131299421;
    /**
     * This is the highest value in the class, 2131299422. It is still 16184225 below
     * Integer.MAX_VALUE (2147483647), so every value here is a positive int and none can wrap when
     * read into int arithmetic of this size.
     */
    public static final int zoom = 2131299422;

    static {
        // The second static block runs after the first and assigns the ten remaining blank finals,
        // 2131299108 through 2131299177. No code in this class reads them in between, so moving
        // these lines into the first block would not change any value callers see. Every one of
        // the ten is declared blank above and would fail to compile without exactly this one
        // assignment.
        tv_report = 2131299108;
        tv_rotate = 2131299116;
        tv_search = 2131299122;
        tv_search_again = 2131299123;
        tv_search_course = 2131299124;
        tv_tag_note = 2131299155;
        tv_tip_horizontal = 2131299167;
        tv_tip_vertical = 2131299168;
        // 2131299169 completes the consecutive trio 167, 168 and 169 started by the two tip fields
        // just above.
        tv_title = 2131299169;
        tv_total_count = 2131299177;
    }

    /**
     * The constructor is private and empty, so only code inside R$id could call it, and none does;
     * the fields are reached through the class, never through an instance.
     */
    private R$id() {
    }
}
