package com.lantalix.wonderfulprinter;

/**
 * Resource identifier constants for views, from mtrl_picker_text_input_range_end
 * through rtl.
 */
public final class R$id {
  /**
   * Every initialized value here is a compile-time constant, so Java copies it into each class
   * that reads it. Code compiled against one build of this class keeps the old numbers if this
   * class alone is rebuilt. Recompile all callers together with it.
   */
  public static final int mtrl_picker_text_input_range_end=0x7f0905c3;



  /**
   * Initialized values rise by one per entry in name order. range_start is 0x7f0905c4, exactly
   * range_end 0x7f0905c3 plus one, because "end" sorts before "start". Adding or removing any name
   * shifts the values of all later names. Never store these numbers across builds or hard-code
   * them elsewhere.
   */
  public static final int mtrl_picker_text_input_range_start=0x7f0905c4;



  public static final int mtrl_picker_title_text=0x7f0905c5;



  /**
   * Any value in this class can serve as the key for View.setTag(int, Object). That method throws
   * IllegalArgumentException for keys whose top byte is below 2, and these all begin with 0x7f.
   */
  public static final int mtrl_view_tag_bottom_padding=0x7f0905c6;



  /**
   * An uppercase letter sorts before '_'. That is why multiImageIcon (0x7f0905c7) comes before
   * multi_mode (0x7f0905c8), and noScroll and noState come before no_content_container.
   */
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



  /**
   * nest_scroll_view (0x7f0905d8) and nested_scrolll_view (0x7f0905d9) are distinct IDs. The field
   * name must stay spelled exactly as the resource is named. Renaming it here alone leaves every
   * reference through R.id and every Resources.getIdentifier lookup by that string unresolved.
   */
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



  /**
   * notification_large_icon1 and notification_large_icon2 are 0x7f0905ef and 0x7f0905f0. Their
   * trailing digits match their order here only because the names differ in nothing but that
   * digit.
   */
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



  /**
   * onTouch takes 0x7f090600 right after onInterceptTouchReturnSwipe at 0x7f0905ff. The carry into
   * the next hex digit is ordinary counting and marks no boundary between groups of names.
   */
  public static final int onTouch=0x7f090600;



  public static final int one_block=0x7f090601;



  public static final int only_month_view=0x7f090602;



  public static final int only_week_view=0x7f090603;



  /**
   * options1, options2 and options3 are consecutive (0x7f090604 to 0x7f090606) for the same
   * name-order reason. optionspicker and optionspicker1 follow directly after them.
   */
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



  /**
   * pid_tag (0x7f090634) and the other names ending in _tag or _key are ordinary IDs in the same
   * sequence. They get no separate range, so they shift like any other entry when names are added.
   */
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



  public static final int print_setting_view;



  public static final int print_setting_view_container=0x7f090662;



  public static final int progress=0x7f090663;



  public static final int progress_bar;



  public static final int progress_bar_loading=0x7f090665;



  public static final int progress_circular=0x7f090666;



  public static final int progress_four;



  public static final int progress_horizontal=0x7f090668;



  public static final int progress_item_id=0x7f090669;



  public static final int progress_one;



  public static final int progress_three;



  public static final int progress_two;



  /**
   * progress_view_one, progress_view_three and progress_view_two come in that order (0x7f09066d to
   * 0x7f09066f) because "three" sorts before "two". Index by name, not by position.
   */
  public static final int progress_view_one=0x7f09066d;



  public static final int progress_view_three=0x7f09066e;



  public static final int progress_view_two=0x7f09066f;



  public static final int publish_block=0x7f090670;



  public static final int qmui_bottom_sheet_cancel=0x7f090671;



  public static final int qmui_bottom_sheet_title=0x7f090672;



  public static final int qmui_click_debounce_action=0x7f090673;



  /**
   * qmui_click_debounce_action and qmui_click_timestamp sit next to each other (0x7f090673,
   * 0x7f090674) only through name order. Code keying two values to one view must name each
   * constant rather than derive one from the other.
   */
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



  /**
   * Each value starts with 0x7f, so its top bit is clear and the int is positive. None can equal
   * -1, which RadioGroup.getCheckedRadioButtonId returns when nothing is checked. The comparison
   * against -1 stays unambiguous for every ID listed here.
   */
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



  /**
   * rb_difficulty_1 to rb_difficulty_3 happen to be consecutive (0x7f0906af to 0x7f0906b1) only
   * because no other name sorts between them. A new name beginning with rb_difficulty_ would break
   * arithmetic such as rb_difficulty_1 + n.
   */
  public static final int rb_difficulty_1=0x7f0906af;



  public static final int rb_difficulty_2=0x7f0906b0;



  public static final int rb_difficulty_3=0x7f0906b1;



  public static final int rb_mastery_1=0x7f0906b2;



  public static final int rb_mastery_2=0x7f0906b3;



  public static final int rb_mastery_3=0x7f0906b4;



  /**
   * Names are ordered character by character, not by the numbers inside them. The sequence runs
   * rbtn_10 (0x7f0906b5), rbtn_16_9, rbtn_180 (0x7f0906b7), rbtn_1_1 (0x7f0906b8), rbtn_240,
   * rbtn_30. rbtn_1_1 lands after rbtn_180 because '8' sorts before '_'. Neighbouring values say
   * nothing about the numbers in the names.
   */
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



  public static final int rbtn_all;



  public static final int rbtn_all_page=0x7f0906c3;



  public static final int rbtn_analyze_center=0x7f0906c4;



  public static final int rbtn_analyze_end=0x7f0906c5;



  public static final int rbtn_black_white=0x7f0906c6;



  public static final int rbtn_color_deep=0x7f0906c7;



  public static final int rbtn_color_light=0x7f0906c8;



  public static final int rbtn_color_middle=0x7f0906c9;



  public static final int rbtn_cur_page;



  public static final int rbtn_current;



  public static final int rbtn_custom_page;



  public static final int rbtn_diable_rip=0x7f0906cd;



  public static final int rbtn_draft=0x7f0906ce;



  public static final int rbtn_enable_rip=0x7f0906cf;



  public static final int rbtn_font=0x7f0906d0;



  public static final int rbtn_free=0x7f0906d1;



  public static final int rbtn_has_printed=0x7f0906d2;



  public static final int rbtn_heavy;



  public static final int rbtn_history=0x7f0906d4;



  public static final int rbtn_l3_horizontal=0x7f0906d5;



  public static final int rbtn_l3_vertical=0x7f0906d6;



  /**
   * The same character ordering puts rbtn_l9s_15 (0x7f0906d7) and rbtn_l9s_30 (0x7f0906d8) before
   * rbtn_l9s_5 (0x7f0906d9). Mapping a checked ID to a number therefore needs an explicit lookup,
   * not subtraction from the first ID.
   */
  public static final int rbtn_l9s_15=0x7f0906d7;



  public static final int rbtn_l9s_30=0x7f0906d8;



  public static final int rbtn_l9s_5=0x7f0906d9;



  public static final int rbtn_light;



  public static final int rbtn_mode_hd_gary;



  public static final int rbtn_mode_picture;



  public static final int rbtn_mode_text;



  public static final int rbtn_moderate;



  public static final int rbtn_multicolor=0x7f0906df;



  public static final int rbtn_not_print=0x7f0906e0;



  public static final int rbtn_paging=0x7f0906e1;



  public static final int rbtn_paper_width_large=0x7f0906e2;



  public static final int rbtn_paper_width_middle=0x7f0906e3;



  public static final int rbtn_paper_width_small=0x7f0906e4;



  public static final int rbtn_paragraph=0x7f0906e5;



  public static final int rbtn_selected;



  public static final int rbtn_time_order=0x7f0906e7;



  public static final int rbtn_time_reverse=0x7f0906e8;



  public static final int rbtn_width_large;



  public static final int rbtn_width_mid;



  public static final int rbtn_width_small;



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



  /**
   * recycle_view (0x7f090703) is also separate from recyclerView, recycler_view and recyclerview.
   * The names differ by only a few letters, but each lookup works only with its own ID.
   */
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



  /**
   * recyclerView (0x7f090723), recycler_view (0x7f090724) and recyclerview (0x7f090737) are three
   * separate IDs. findViewById with one will not find a view declared with another, so code must
   * use exactly the name its layout declares.
   */
  public static final int recyclerView=0x7f090723;



  public static final int recycler_view=0x7f090724;



  public static final int recycler_view_answer;



  public static final int recycler_view_book_icon=0x7f090726;



  public static final int recycler_view_comment=0x7f090727;



  public static final int recycler_view_content=0x7f090728;



  public static final int recycler_view_doc=0x7f090729;



  public static final int recycler_view_dynamic=0x7f09072a;



  public static final int recycler_view_filter=0x7f09072b;



  public static final int recycler_view_group=0x7f09072c;



  public static final int recycler_view_ideas;



  public static final int recycler_view_issue_labels=0x7f09072e;



  public static final int recycler_view_material=0x7f09072f;



  public static final int recycler_view_my_dynamic=0x7f090730;



  public static final int recycler_view_pictures=0x7f090731;



  public static final int recycler_view_search_result=0x7f090732;



  public static final int recycler_view_solving;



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



  /**
   * rg_difficulty (0x7f09074f) and rg_mastery (0x7f090750) follow the rb_ and rbtn_ entries, since
   * "rg" sorts after "rb". Related controls scattered this way are still found only through their
   * own names.
   */
  public static final int rg_difficulty=0x7f09074f;



  public static final int rg_mastery=0x7f090750;



  public static final int rg_question_stem=0x7f090751;



  public static final int rgp=0x7f090752;



  public static final int rgp_density;



  public static final int rgp_l9s=0x7f090754;



  public static final int rgp_layout=0x7f090755;



  public static final int rgp_print=0x7f090756;



  public static final int rgp_print_content;



  public static final int rgp_print_mode;



  public static final int rgp_print_width;



  public static final int rgp_rip;



  public static final int rgp_select_pages;



  public static final int rgp_time=0x7f09075c;



  /**
   * right (0x7f09075d) and rightToLeft (0x7f09075e) precede right_align because 'T' sorts before
   * '_'. The same rule as multiImageIcon against multi_mode applies.
   */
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



  public static final int rl_bottom;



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



  public static final int rlv;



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



  public static final int rlv_subject_four;



  public static final int rlv_subject_one;



  public static final int rlv_subject_three;



  public static final int rlv_subject_two;



  public static final int rlv_title_bar=0x7f090792;



  public static final int root_view=0x7f090793;



  public static final int root_view_container=0x7f090794;



  public static final int rotate_scroll_wheel=0x7f090795;



  public static final int round_img=0x7f090796;



  public static final int round_view_search_issue=0x7f090797;



  public static final int round_view_take_issue=0x7f090798;



  public static final int rounded=0x7f090799;



  public static final int rounded_img=0x7f09079a;



  /**
   * row, row_index_key and row_reverse are 0x7f09079b to 0x7f09079d. row_index_key lands between
   * the other two only through name order.
   */
  public static final int row=0x7f09079b;



  public static final int row_index_key=0x7f09079c;



  public static final int row_reverse=0x7f09079d;



  /**
   * This is the last entry of the class. The initialized values span 0x7f0905c3 to 0x7f09079e, a
   * difference of 0x1db (475), so the span covers 476 consecutive values.
   */
  public static final int rtl=0x7f09079e;


}
