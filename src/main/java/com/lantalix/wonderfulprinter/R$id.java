package com.lantalix.wonderfulprinter;

/**
 * Each field maps one view id name to an int, in ascending name order. Every value shown is one
 * more than the value on the line above. For example, device_icon is 0x7f0901ec and device_name on
 * the next line is 0x7f0901ed. A name's position in the list and its value therefore move
 * together. Every value shown shares the high half 0x7f09 and differs only in the low 16 bits, so
 * no two names shown here map to the same int.
 */
public final class R$id {
	/**
	 * These are static final ints with constant initializers, so Java copies the value into every
	 * class that reads them, and they can serve as switch case labels. If a value changes here, a
	 * class compiled against the old one keeps the old number until it is recompiled.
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
	/**
	 * Ordering compares characters exactly, and capitals sort before lower case. That is why
	 * disableHome (0x7f0901f9) comes before disabled (0x7f0901fd), with
	 * disableIntraAutoTransition, disablePostScroll and disableScroll in between.
	 */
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
	/**
	 * draw3x3 and draw4x4 are adjacent ids (0x7f090211, 0x7f090212). drawPhi follows because
	 * capital P sorts after the digits' prefix "draw" plus a digit.
	 */
	public static final int draw3x3 = 0x7f090211;
	public static final int draw4x4 = 0x7f090212;
	public static final int drawPhi = 0x7f090213;
	public static final int drawerContentContainer = 0x7f090214;
	public static final int drawerLayout = 0x7f090215;
	public static final int drop = 0x7f090216;
	public static final int dropDownMenu = 0x7f090217;
	/**
	 * dropdown_editable and edittext_dropdown_editable are separate ids (0x7f090218 vs
	 * 0x7f09023f). A view tagged with one is not found by a lookup on the other. The same holds
	 * for the noneditable pair.
	 */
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
	/**
	 * The capital R puts edit_Replycontent ahead of edit_block. It takes 0x7f090222, the first
	 * value in the edit_ group.
	 */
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
	/**
	 * eraser_1 to eraser_5 hold consecutive values 0x7f090254 to 0x7f090258. For example, eraser_3
	 * equals eraser_1 + 2. Inserting a name that sorts between them would break that spacing.
	 */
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
	public static final int fl;
	public static final int flFrame = 0x7f090292;
	public static final int fl_ads = 0x7f090293;
	public static final int fl_badge = 0x7f090294;
	public static final int fl_bottom = 0x7f090295;
	public static final int fl_checkbox = 0x7f090296;
	public static final int fl_collection_tips;
	public static final int fl_container = 0x7f090298;
	public static final int fl_content;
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
	/**
	 * The four foot_info_list_view_*_id names sort by their middle word (empty, error, loading,
	 * net_error). That gives consecutive values 0x7f0902c1 to 0x7f0902c4.
	 */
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
	/**
	 * fragment_container_view_tag is an ordinary int in this table like its neighbours. Its value
	 * 0x7f0902d3 sits between fragment_container and fragment_emoji only because of spelling.
	 */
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
	/**
	 * glide_custom_view_target_tag follows gl_surface_view because the underscore sorts after the
	 * letter l in this ordering, at 0x7f0902ed.
	 */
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
	public static final int group_connect_block;
	public static final int group_connect_help = 0x7f0902f8;
	public static final int group_devices;
	public static final int group_divider = 0x7f0902fa;
	public static final int group_list_item_accessoryView = 0x7f0902fb;
	public static final int group_list_item_detailTextView = 0x7f0902fc;
	public static final int group_list_item_holder_after_title = 0x7f0902fd;
	public static final int group_list_item_holder_before_accessory = 0x7f0902fe;
	public static final int group_list_item_imageView = 0x7f0902ff;
	public static final int group_list_item_textView = 0x7f090300;
	public static final int group_list_item_tips_dot = 0x7f090301;
	public static final int group_list_item_tips_new = 0x7f090302;
	/**
	 * group_list_section_header_textView ends the group_list_ block at 0x7f090303. The eight
	 * group_list_item_ names before it run from 0x7f0902fb to 0x7f090302.
	 */
	public static final int group_list_section_header_textView = 0x7f090303;
	public static final int group_no_connect_wifi = 0x7f090304;
	public static final int group_pager = 0x7f090305;
	public static final int grouping = 0x7f090306;
	public static final int groups = 0x7f090307;
	public static final int guide_line = 0x7f090308;
	public static final int guide_line_view;
	public static final int guideline = 0x7f09030a;
	/**
	 * h263 and h264 come after guideline and before h_sawtooth_view because digits sort before the
	 * underscore. That gives 0x7f09030b and 0x7f09030c.
	 */
	public static final int h263 = 0x7f09030b;
	public static final int h264 = 0x7f09030c;
	public static final int h_sawtooth_bottom_view = 0x7f09030d;
	public static final int h_sawtooth_view = 0x7f09030e;
	public static final int h_sawtooth_view_top = 0x7f09030f;
	public static final int hardware = 0x7f090310;
	public static final int has_grades_container = 0x7f090311;
	/**
	 * heAac sorts after hardware and has_grades_container because 'e' follows 'a'. It takes
	 * 0x7f090312.
	 */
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
	/**
	 * hy_web_view and hy_webview differ only by an underscore but carry different values
	 * (0x7f090323 and 0x7f090324). A lookup must use the exact name the view was tagged with.
	 */
	public static final int hy_web_view = 0x7f090323;
	public static final int hy_webview = 0x7f090324;
	public static final int icon = 0x7f090325;
	public static final int icon_group = 0x7f090326;
	public static final int icon_only = 0x7f090327;
	public static final int id_et_input = 0x7f090328;
	public static final int id_ll_ok = 0x7f090329;
	public static final int id_ll_root = 0x7f09032a;
	/**
	 * id_titleBar precedes id_tv_input because 'i' sorts before 'v' in the second segment. They
	 * hold 0x7f09032b and 0x7f09032c.
	 */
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
	public static final int image_view_device_color;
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
	public static final int image_view_loading;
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
	/**
	 * The three picture ids are numbered by spelling, not by count. one is 0x7f09038d, three is
	 * 0x7f09038e and two is 0x7f09038f. Code that adds an offset to image_view_picture_one to
	 * reach "the next picture" gets three, not two.
	 */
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
	/**
	 * image_view_select, image_view_selected and image_view_selector are three distinct ids
	 * (0x7f0903a1, 0x7f0903a2, 0x7f0903a3). Passing the wrong one of these similar names finds a
	 * different view or none.
	 */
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
	/**
	 * img and image_view are separate prefixes. img sorts after every image_ name because 'g'
	 * follows 'a' in the third letter, so img starts at 0x7f0903bb.
	 */
	public static final int img = 0x7f0903bb;
	public static final int img_above = 0x7f0903bc;
	public static final int img_add;
	public static final int img_add_chinese = 0x7f0903be;
	public static final int img_album = 0x7f0903bf;
	public static final int img_arrow = 0x7f0903c0;
	public static final int img_arrow_right = 0x7f0903c1;
	public static final int img_auto = 0x7f0903c2;
	public static final int img_avatar = 0x7f0903c3;
	public static final int img_back;
	public static final int img_badge = 0x7f0903c5;
	public static final int img_badge_without_time = 0x7f0903c6;
	public static final int img_banner = 0x7f0903c7;
	public static final int img_bg = 0x7f0903c8;
	public static final int img_border = 0x7f0903c9;
	public static final int img_bottom = 0x7f0903ca;
	public static final int img_bubble = 0x7f0903cb;
	public static final int img_bubble_badge = 0x7f0903cc;
	public static final int img_cancel;
	public static final int img_cancel_edit_bottom = 0x7f0903ce;
	public static final int img_center = 0x7f0903cf;
	public static final int img_check = 0x7f0903d0;
	public static final int img_child_comment_one = 0x7f0903d1;
	public static final int img_child_comment_two = 0x7f0903d2;
	public static final int img_clear = 0x7f0903d3;
	public static final int img_close;
	public static final int img_close_bubble = 0x7f0903d5;
	public static final int img_close_choose;
	public static final int img_close_filter = 0x7f0903d7;
	public static final int img_close_handle_pic = 0x7f0903d8;
}
