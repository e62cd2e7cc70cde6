package com.lantalix.wonderfulprinter;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

import com.lantalix.beautifulprinter.R;
import java.util.HashMap;

/**
 * Holds lookup tables for the androidx data binding runtime, which this class extends through
 * DataBinderMapper. The tables are keyed by layout: each bound layout's tag string maps to its
 * resource id. Both tables are sized for the same 332 layouts, so adding or removing a bound
 * layout means updating both the entries and the two capacities.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The 332 matches the number of entries put into LayoutIdLookup.sKeys below. SparseIntArray
   * treats it as a starting capacity and grows past it on demand, so a wrong number costs extra
   * copying, not failed lookups. SparseIntArray keeps its int keys sorted and finds them by binary
   * search. It needs no boxing, which is why a plain int-to-int table uses it instead of a
   * HashMap.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(332);

  /** Maps layout tag names to layout resource ids. */
  public static class LayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 332 up to a 512-bucket table. With the default load
     * factor of 0.75, that table resizes only after 384 entries (512 × 0.75 = 384). So the 332
     * puts in the static block never trigger a rehash, and up to 52 more entries fit before the
     * first resize. Values are boxed Integer ids. A get with a tag that is not listed returns
     * null, so a caller that unboxes the result to int must check for null first or it gets a
     * NullPointerException.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<>(332);

    static {
      // Every key has three parts: the prefix "layout/", the layout file name, and the suffix
      // "_0". For example, "layout/activity_a4_check_printer_ribbon_0" pairs with
      // R.layout.activity_a4_check_printer_ribbon. The middle part must be character for character
      // the same as the name of the R.layout field on the same line. A key differing by one letter
      // is simply a different string, so its layout would never be found by tag.
      sKeys.put("layout/activity_a4_check_printer_ribbon_0", R.layout.activity_a4_check_printer_ribbon);
      sKeys.put("layout/activity_boli_special_detail_0", R.layout.activity_boli_special_detail);
      sKeys.put("layout/activity_city_location_0", R.layout.activity_city_location);
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_custom_camera_0", R.layout.activity_custom_camera);
      // The digit that ends the file name here belongs to the name itself. "activity_edit_text2"
      // plus "_0" gives "activity_edit_text2_0", so a name ending in a digit still takes the full
      // "_0" suffix.
      sKeys.put("layout/activity_edit_text2_0", R.layout.activity_edit_text2);
      sKeys.put("layout/activity_follow_and_fan_0", R.layout.activity_follow_and_fan);
      sKeys.put("layout/activity_follow_and_fan_search_0", R.layout.activity_follow_and_fan_search);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_learn_chinese_main_0", R.layout.activity_learn_chinese_main);
      sKeys.put("layout/activity_learn_chinese_print_priview_web_0", R.layout.activity_learn_chinese_print_priview_web);
      sKeys.put("layout/activity_learn_chinese_strokes_web_0", R.layout.activity_learn_chinese_strokes_web);
      sKeys.put("layout/activity_look_webview_picture_0", R.layout.activity_look_webview_picture);
      sKeys.put("layout/activity_my_message_0", R.layout.activity_my_message);
      sKeys.put("layout/activity_pay_test_aactivity_0", R.layout.activity_pay_test_aactivity);
      sKeys.put("layout/activity_picture_crop_0", R.layout.activity_picture_crop);
      sKeys.put("layout/activity_print_history_0", R.layout.activity_print_history);
      sKeys.put("layout/activity_province_location_0", R.layout.activity_province_location);
      sKeys.put("layout/activity_public_search_history_0", R.layout.activity_public_search_history);
      sKeys.put("layout/activity_rotate_image_0", R.layout.activity_rotate_image);
      sKeys.put("layout/adapter_action_sheet_0", R.layout.adapter_action_sheet);
      sKeys.put("layout/adapter_follow_and_fans_0", R.layout.adapter_follow_and_fans);
      // The key repeats the file name exactly as the R.layout field spells it. Changing the
      // spelling in only one of the two places would pair this id with a tag that never occurs, or
      // leave the real tag without an entry.
      sKeys.put("layout/adapter_frinend_message_0", R.layout.adapter_frinend_message);
      sKeys.put("layout/adapter_location_0", R.layout.adapter_location);
      sKeys.put("layout/adapter_material_group_move_0", R.layout.adapter_material_group_move);
      sKeys.put("layout/adapter_my_material_0", R.layout.adapter_my_material);
      sKeys.put("layout/adapter_my_material_detail_0", R.layout.adapter_my_material_detail);
      sKeys.put("layout/adapter_print_history_0", R.layout.adapter_print_history);
      sKeys.put("layout/adapter_system_message_0", R.layout.adapter_system_message);
      sKeys.put("layout/adapter_word_lib_0", R.layout.adapter_word_lib);
      sKeys.put("layout/adapter_wrong_book_list_0", R.layout.adapter_wrong_book_list);
      sKeys.put("layout/adapter_wrong_book_list_new_0", R.layout.adapter_wrong_book_list_new);
      sKeys.put("layout/boli_secret_home_fragment_0", R.layout.boli_secret_home_fragment);
      sKeys.put("layout/boli_secretbook_fragment_0", R.layout.boli_secretbook_fragment);
      sKeys.put("layout/choice_dynamic_fragment_0", R.layout.choice_dynamic_fragment);
      sKeys.put("layout/collection_dynamic_fragment_0", R.layout.collection_dynamic_fragment);
      sKeys.put("layout/common_dynamic_no_comment_0", R.layout.common_dynamic_no_comment);
      sKeys.put("layout/community_home_fragment_0", R.layout.community_home_fragment);
      sKeys.put("layout/community_lable_detail_list_activity_0", R.layout.community_lable_detail_list_activity);
      sKeys.put("layout/community_lable_detail_list_fragment_0", R.layout.community_lable_detail_list_fragment);
      sKeys.put("layout/community_picture_preview_activity_0", R.layout.community_picture_preview_activity);
      sKeys.put("layout/community_picture_preview_fragment_0", R.layout.community_picture_preview_fragment);
      sKeys.put("layout/curriculum_table_edit_activity_0", R.layout.curriculum_table_edit_activity);
      sKeys.put("layout/curriculum_table_edit_fragment_0", R.layout.curriculum_table_edit_fragment);
      sKeys.put("layout/dialog_action_sheet_0", R.layout.dialog_action_sheet);
      sKeys.put("layout/dialog_bind_vipcrad_0", R.layout.dialog_bind_vipcrad);
      sKeys.put("layout/dialog_change_course_name_0", R.layout.dialog_change_course_name);
      sKeys.put("layout/dialog_change_manuscript_name_0", R.layout.dialog_change_manuscript_name);
      sKeys.put("layout/dialog_chinese_poems_select_content_0", R.layout.dialog_chinese_poems_select_content);
      sKeys.put("layout/dialog_chinese_stroke_0", R.layout.dialog_chinese_stroke);
      sKeys.put("layout/dialog_chinese_word_select_content_0", R.layout.dialog_chinese_word_select_content);
      sKeys.put("layout/dialog_common_select_picture_0", R.layout.dialog_common_select_picture);
      sKeys.put("layout/dialog_connect_other_productline_device_tip_0", R.layout.dialog_connect_other_productline_device_tip);
      sKeys.put("layout/dialog_crop_white_0", R.layout.dialog_crop_white);
      sKeys.put("layout/dialog_custom_device_color_0", R.layout.dialog_custom_device_color);
      sKeys.put("layout/dialog_custom_tag_height_0", R.layout.dialog_custom_tag_height);
      sKeys.put("layout/dialog_dynamic_comment_0", R.layout.dialog_dynamic_comment);
      sKeys.put("layout/dialog_dynamic_like_user_list_0", R.layout.dialog_dynamic_like_user_list);
      sKeys.put("layout/dialog_edit_name_view_0", R.layout.dialog_edit_name_view);
      sKeys.put("layout/dialog_english_word_detail_0", R.layout.dialog_english_word_detail);
      sKeys.put("layout/dialog_filter_subject_list_0", R.layout.dialog_filter_subject_list);
      sKeys.put("layout/dialog_filter_wrong_issue_0", R.layout.dialog_filter_wrong_issue);
      sKeys.put("layout/dialog_fragment_choose_print_device_type_0", R.layout.dialog_fragment_choose_print_device_type);
      sKeys.put("layout/dialog_fragment_glossary_0", R.layout.dialog_fragment_glossary);
      sKeys.put("layout/dialog_home_page_ad_0", R.layout.dialog_home_page_ad);
      sKeys.put("layout/dialog_home_page_change_device_type_tip_0", R.layout.dialog_home_page_change_device_type_tip);
      sKeys.put("layout/dialog_local_picture_preview_0", R.layout.dialog_local_picture_preview);
      sKeys.put("layout/dialog_material_change_orderby_0", R.layout.dialog_material_change_orderby);
      sKeys.put("layout/dialog_material_detail_0", R.layout.dialog_material_detail);
      sKeys.put("layout/dialog_move_selected_material_0", R.layout.dialog_move_selected_material);
      sKeys.put("layout/dialog_move_selected_wrong_book_0", R.layout.dialog_move_selected_wrong_book);
      sKeys.put("layout/dialog_move_words_to_wordbook_0", R.layout.dialog_move_words_to_wordbook);
      sKeys.put("layout/dialog_new_save_to_material_0", R.layout.dialog_new_save_to_material);
      sKeys.put("layout/dialog_paste_tip_0", R.layout.dialog_paste_tip);
      sKeys.put("layout/dialog_print_count_0", R.layout.dialog_print_count);
      sKeys.put("layout/dialog_print_picture_crop_0", R.layout.dialog_print_picture_crop);
      sKeys.put("layout/dialog_print_preview_0", R.layout.dialog_print_preview);
      sKeys.put("layout/dialog_publish_dynamic_add_label_0", R.layout.dialog_publish_dynamic_add_label);
      sKeys.put("layout/dialog_quick_comment_fragment_0", R.layout.dialog_quick_comment_fragment);
      sKeys.put("layout/dialog_save_to_material_0", R.layout.dialog_save_to_material);
      sKeys.put("layout/dialog_wrong_book_grades_0", R.layout.dialog_wrong_book_grades);
      sKeys.put("layout/dialog_wrong_book_icon_list_0", R.layout.dialog_wrong_book_icon_list);
      sKeys.put("layout/dialog_wrong_book_layout_0", R.layout.dialog_wrong_book_layout);
      sKeys.put("layout/document_picture_cutting_activity_0", R.layout.document_picture_cutting_activity);
      sKeys.put("layout/document_picture_cutting_fragment_0", R.layout.document_picture_cutting_fragment);
      sKeys.put("layout/dynamic_detail_activity_0", R.layout.dynamic_detail_activity);
      sKeys.put("layout/dynamic_detail_fragment_0", R.layout.dynamic_detail_fragment);
      sKeys.put("layout/dynamic_publish_activity_0", R.layout.dynamic_publish_activity);
      sKeys.put("layout/dynamic_publish_fragment_0", R.layout.dynamic_publish_fragment);
      sKeys.put("layout/edit_picture_fragment_0", R.layout.edit_picture_fragment);
      sKeys.put("layout/edit_question_fragment_0", R.layout.edit_question_fragment);
      sKeys.put("layout/fans_fragment_0", R.layout.fans_fragment);
      sKeys.put("layout/follow_and_fan_search_fragment_0", R.layout.follow_and_fan_search_fragment);
      sKeys.put("layout/follow_dynamic_fragment_0", R.layout.follow_dynamic_fragment);
      sKeys.put("layout/found_fragment_0", R.layout.found_fragment);
      sKeys.put("layout/fragment_a4_ocr_print_preview_0", R.layout.fragment_a4_ocr_print_preview);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_account_mgr_0", R.layout.fragment_account_mgr);
      sKeys.put("layout/fragment_add_wrong_book_info_0", R.layout.fragment_add_wrong_book_info);
      sKeys.put("layout/fragment_add_wrong_book_tag_0", R.layout.fragment_add_wrong_book_tag);
      sKeys.put("layout/fragment_app_setting_0", R.layout.fragment_app_setting);
      sKeys.put("layout/fragment_banner_0", R.layout.fragment_banner);
      sKeys.put("layout/fragment_base_print_0", R.layout.fragment_base_print);
      sKeys.put("layout/fragment_batch_add_labels_0", R.layout.fragment_batch_add_labels);
      sKeys.put("layout/fragment_batch_print_0", R.layout.fragment_batch_print);
      sKeys.put("layout/fragment_bubble_0", R.layout.fragment_bubble);
      sKeys.put("layout/fragment_choose_issue_0", R.layout.fragment_choose_issue);
      sKeys.put("layout/fragment_choosy_material_0", R.layout.fragment_choosy_material);
      sKeys.put("layout/fragment_close_time_0", R.layout.fragment_close_time);
      sKeys.put("layout/fragment_comment_detail_0", R.layout.fragment_comment_detail);
      sKeys.put("layout/fragment_connect_course_0", R.layout.fragment_connect_course);
      sKeys.put("layout/fragment_connect_device_0", R.layout.fragment_connect_device);
      sKeys.put("layout/fragment_connect_ft_device_0", R.layout.fragment_connect_ft_device);
      sKeys.put("layout/fragment_daily_smile_0", R.layout.fragment_daily_smile);
      sKeys.put("layout/fragment_device_color_change_0", R.layout.fragment_device_color_change);
      sKeys.put("layout/fragment_device_info_0", R.layout.fragment_device_info);
      sKeys.put("layout/fragment_doc_print_preview_0", R.layout.fragment_doc_print_preview);
      sKeys.put("layout/fragment_doc_search_0", R.layout.fragment_doc_search);
      sKeys.put("layout/fragment_draft_0", R.layout.fragment_draft);
      sKeys.put("layout/fragment_draft_box_0", R.layout.fragment_draft_box);
      sKeys.put("layout/fragment_edit_paper_0", R.layout.fragment_edit_paper);
      sKeys.put("layout/fragment_edit_paper_bottom_0", R.layout.fragment_edit_paper_bottom);
      sKeys.put("layout/fragment_edit_paper_horizontal_0", R.layout.fragment_edit_paper_horizontal);
      sKeys.put("layout/fragment_edit_paper_select_picture_0", R.layout.fragment_edit_paper_select_picture);
      sKeys.put("layout/fragment_edit_paper_table_0", R.layout.fragment_edit_paper_table);
      sKeys.put("layout/fragment_emoji_0", R.layout.fragment_emoji);
      // Only the final "_0" is the suffix. Here the file name is "fragment_everyday_learn_2", so
      // the key reads "layout/fragment_everyday_learn_2_0". Code that recovers a file name from a
      // key must strip exactly the last two characters. Cutting at the first underscore followed
      // by a digit would lose the "_2" that belongs to the name. The same holds for
      // fragment_guide_1, fragment_print_history_2 and fragment_register_2.
      sKeys.put("layout/fragment_everyday_learn_2_0", R.layout.fragment_everyday_learn_2);
      sKeys.put("layout/fragment_export_word_0", R.layout.fragment_export_word);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_filter_wrong_issue_0", R.layout.fragment_filter_wrong_issue);
      sKeys.put("layout/fragment_font_0", R.layout.fragment_font);
      sKeys.put("layout/fragment_friend_message_0", R.layout.fragment_friend_message);
      sKeys.put("layout/fragment_glossary_0", R.layout.fragment_glossary);
      sKeys.put("layout/fragment_glossary_web_0", R.layout.fragment_glossary_web);
      sKeys.put("layout/fragment_graffiti_0", R.layout.fragment_graffiti);
      // The name is "fragment_guide_1", and the trailing "_0" is added after it. The key therefore
      // ends in "_1_0", not "_1".
      sKeys.put("layout/fragment_guide_1_0", R.layout.fragment_guide_1);
      sKeys.put("layout/fragment_help_feedback_0", R.layout.fragment_help_feedback);
      sKeys.put("layout/fragment_home_model_a_0", R.layout.fragment_home_model_a);
      sKeys.put("layout/fragment_issue_detail_0", R.layout.fragment_issue_detail);
      sKeys.put("layout/fragment_knows_lib_home_0", R.layout.fragment_knows_lib_home);
      sKeys.put("layout/fragment_knows_print_preview_0", R.layout.fragment_knows_print_preview);
      sKeys.put("layout/fragment_learn_chinese_filter_0", R.layout.fragment_learn_chinese_filter);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_make_tag_0", R.layout.fragment_make_tag);
      sKeys.put("layout/fragment_make_tag_bottom_0", R.layout.fragment_make_tag_bottom);
      sKeys.put("layout/fragment_manager_wrong_book_0", R.layout.fragment_manager_wrong_book);
      sKeys.put("layout/fragment_manuscript_print_preview_0", R.layout.fragment_manuscript_print_preview);
      sKeys.put("layout/fragment_manuscripts_camera_0", R.layout.fragment_manuscripts_camera);
      sKeys.put("layout/fragment_material_0", R.layout.fragment_material);
      sKeys.put("layout/fragment_material_picture_details_0", R.layout.fragment_material_picture_details);
      sKeys.put("layout/fragment_material_square_oversea_0", R.layout.fragment_material_square_oversea);
      sKeys.put("layout/fragment_material_view_pager_layout_0", R.layout.fragment_material_view_pager_layout);
      sKeys.put("layout/fragment_multi_pic_0", R.layout.fragment_multi_pic);
      sKeys.put("layout/fragment_my_friend_0", R.layout.fragment_my_friend);
      sKeys.put("layout/fragment_my_material_details_0", R.layout.fragment_my_material_details);
      sKeys.put("layout/fragment_my_material_new_0", R.layout.fragment_my_material_new);
      sKeys.put("layout/fragment_new_user_center_0", R.layout.fragment_new_user_center);
      sKeys.put("layout/fragment_note_my_materail_0", R.layout.fragment_note_my_materail);
      sKeys.put("layout/fragment_note_paper_0", R.layout.fragment_note_paper);
      sKeys.put("layout/fragment_ocr_0", R.layout.fragment_ocr);
      sKeys.put("layout/fragment_official_word_0", R.layout.fragment_official_word);
      sKeys.put("layout/fragment_paper_detail_0", R.layout.fragment_paper_detail);
      sKeys.put("layout/fragment_paper_lib_home_0", R.layout.fragment_paper_lib_home);
      sKeys.put("layout/fragment_pdf_setting_0", R.layout.fragment_pdf_setting);
      sKeys.put("layout/fragment_personal_home_0", R.layout.fragment_personal_home);
      sKeys.put("layout/fragment_picture_home_0", R.layout.fragment_picture_home);
      sKeys.put("layout/fragment_lantalix_print_picture_preview_0", R.layout.fragment_lantalix_print_picture_preview);
      sKeys.put("layout/fragment_print_document_0", R.layout.fragment_print_document);
      sKeys.put("layout/fragment_print_history_0", R.layout.fragment_print_history);
      // "fragment_print_history" and "fragment_print_history_2" are separate layouts with separate
      // ids. Their keys differ only by the "_2" before the suffix, so both must stay listed for
      // each to be found.
      sKeys.put("layout/fragment_print_history_2_0", R.layout.fragment_print_history_2);
      sKeys.put("layout/fragment_print_pdf_0", R.layout.fragment_print_pdf);
      sKeys.put("layout/fragment_print_picture_0", R.layout.fragment_print_picture);
      sKeys.put("layout/fragment_print_picture_preview_0", R.layout.fragment_print_picture_preview);
      sKeys.put("layout/fragment_print_preview_0", R.layout.fragment_print_preview);
      sKeys.put("layout/fragment_print_preview_doc_0", R.layout.fragment_print_preview_doc);
      sKeys.put("layout/fragment_print_preview_issue_deatil_0", R.layout.fragment_print_preview_issue_deatil);
      sKeys.put("layout/fragment_print_preview_learn_language_0", R.layout.fragment_print_preview_learn_language);
      sKeys.put("layout/fragment_print_preview_manuscripts_0", R.layout.fragment_print_preview_manuscripts);
      sKeys.put("layout/fragment_print_tag_home_0", R.layout.fragment_print_tag_home);
      sKeys.put("layout/fragment_print_tag_template_list_0", R.layout.fragment_print_tag_template_list);
      sKeys.put("layout/fragment_print_txt_0", R.layout.fragment_print_txt);
      sKeys.put("layout/fragment_push_setting_0", R.layout.fragment_push_setting);
      sKeys.put("layout/fragment_question_camera_0", R.layout.fragment_question_camera);
      sKeys.put("layout/fragment_question_crop_0", R.layout.fragment_question_crop);
      sKeys.put("layout/fragment_question_detail_new_0", R.layout.fragment_question_detail_new);
      sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_recyclerview_refresh_0", R.layout.fragment_recyclerview_refresh);
      // As with the other names that end in a digit, the "_2" is part of the file name and the
      // "_0" after it is the suffix.
      sKeys.put("layout/fragment_register_2_0", R.layout.fragment_register_2);
      sKeys.put("layout/fragment_scan_manuscripts_0", R.layout.fragment_scan_manuscripts);
      sKeys.put("layout/fragment_scan_manuscripts_choose_page_0", R.layout.fragment_scan_manuscripts_choose_page);
      sKeys.put("layout/fragment_search_material_0", R.layout.fragment_search_material);
      sKeys.put("layout/fragment_search_question_edit_0", R.layout.fragment_search_question_edit);
      sKeys.put("layout/fragment_search_question_print_0", R.layout.fragment_search_question_print);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_tutorial_0", R.layout.fragment_search_tutorial);
      sKeys.put("layout/fragment_select_avatar_frame_0", R.layout.fragment_select_avatar_frame);
      sKeys.put("layout/fragment_select_user_0", R.layout.fragment_select_user);
      sKeys.put("layout/fragment_self_test_prints_0", R.layout.fragment_self_test_prints);
      sKeys.put("layout/fragment_show_pdf_0", R.layout.fragment_show_pdf);
      sKeys.put("layout/fragment_show_txt_0", R.layout.fragment_show_txt);
      sKeys.put("layout/fragment_show_word_0", R.layout.fragment_show_word);
      sKeys.put("layout/fragment_study_information_0", R.layout.fragment_study_information);
      sKeys.put("layout/fragment_study_plan_0", R.layout.fragment_study_plan);
      sKeys.put("layout/fragment_system_message_0", R.layout.fragment_system_message);
      sKeys.put("layout/fragment_to_do_list_0", R.layout.fragment_to_do_list);
      sKeys.put("layout/fragment_txt_choose_page_0", R.layout.fragment_txt_choose_page);
      sKeys.put("layout/fragment_use_tutorial_0", R.layout.fragment_use_tutorial);
      sKeys.put("layout/fragment_use_tutorial_page_0", R.layout.fragment_use_tutorial_page);
      sKeys.put("layout/fragment_user_info_setting_0", R.layout.fragment_user_info_setting);
      sKeys.put("layout/fragment_usercenter_0", R.layout.fragment_usercenter);
      sKeys.put("layout/fragment_usercenter_new_0", R.layout.fragment_usercenter_new);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_word_choose_page_0", R.layout.fragment_word_choose_page);
      sKeys.put("layout/fragment_word_lib_web_0", R.layout.fragment_word_lib_web);
      sKeys.put("layout/fragment_wrong_analysis_0", R.layout.fragment_wrong_analysis);
      sKeys.put("layout/fragment_wrong_book_list_0", R.layout.fragment_wrong_book_list);
      sKeys.put("layout/fragment_wrong_issue_custom_date_0", R.layout.fragment_wrong_issue_custom_date);
      sKeys.put("layout/fragment_wrong_issue_labels_0", R.layout.fragment_wrong_issue_labels);
      sKeys.put("layout/fragment_year_calendar_0", R.layout.fragment_year_calendar);
      sKeys.put("layout/friend_message_actvity_0", R.layout.friend_message_actvity);
      sKeys.put("layout/friend_message_actvity_fragment_0", R.layout.friend_message_actvity_fragment);
      sKeys.put("layout/home_page_fragment_0", R.layout.home_page_fragment);
      sKeys.put("layout/include_doc_slide_left_and_right_0", R.layout.include_doc_slide_left_and_right);
      sKeys.put("layout/include_dynamic_list_bottom_container_0", R.layout.include_dynamic_list_bottom_container);
      sKeys.put("layout/include_dynamic_list_comment_0", R.layout.include_dynamic_list_comment);
      sKeys.put("layout/include_dynamic_list_header_0", R.layout.include_dynamic_list_header);
      sKeys.put("layout/include_dynamic_list_pictures_0", R.layout.include_dynamic_list_pictures);
      sKeys.put("layout/include_empty_layout_0", R.layout.include_empty_layout);
      sKeys.put("layout/include_error_view_0", R.layout.include_error_view);
      sKeys.put("layout/include_home_page_tutorial_0", R.layout.include_home_page_tutorial);
      sKeys.put("layout/include_l3_print_width_tips_0", R.layout.include_l3_print_width_tips);
      sKeys.put("layout/include_recomment_material_0", R.layout.include_recomment_material);
      sKeys.put("layout/include_settin_print_width_0", R.layout.include_settin_print_width);
      sKeys.put("layout/include_template_bottom_0", R.layout.include_template_bottom);
      sKeys.put("layout/include_template_title_bar_0", R.layout.include_template_title_bar);
      sKeys.put("layout/inclue_doc_bottom_0", R.layout.inclue_doc_bottom);
      sKeys.put("layout/item_bottom_curriculum_table_0", R.layout.item_bottom_curriculum_table);
      sKeys.put("layout/item_bottom_curriculum_table_detail_0", R.layout.item_bottom_curriculum_table_detail);
      sKeys.put("layout/item_curriculum_table_template_0", R.layout.item_curriculum_table_template);
      sKeys.put("layout/item_dynamic_like_user_0", R.layout.item_dynamic_like_user);
      sKeys.put("layout/item_manuscript_list_0", R.layout.item_manuscript_list);
      sKeys.put("layout/item_manuscripts_detail_0", R.layout.item_manuscripts_detail);
      sKeys.put("layout/item_material_square_tab_0", R.layout.item_material_square_tab);
      sKeys.put("layout/item_material_type_detial_0", R.layout.item_material_type_detial);
      sKeys.put("layout/item_my_dynamic_0", R.layout.item_my_dynamic);
      sKeys.put("layout/item_my_material_group_0", R.layout.item_my_material_group);
      sKeys.put("layout/item_ocr_picture_0", R.layout.item_ocr_picture);
      sKeys.put("layout/item_recommend_content_0", R.layout.item_recommend_content);
      sKeys.put("layout/item_search_word_0", R.layout.item_search_word);
      sKeys.put("layout/item_study_information_0", R.layout.item_study_information);
      sKeys.put("layout/item_template_0", R.layout.item_template);
      sKeys.put("layout/item_wrong_book_cover_0", R.layout.item_wrong_book_cover);
      sKeys.put("layout/item_wrong_book_grade_0", R.layout.item_wrong_book_grade);
      sKeys.put("layout/item_wrong_book_home_layout_0", R.layout.item_wrong_book_home_layout);
      sKeys.put("layout/item_wrong_book_list_date_0", R.layout.item_wrong_book_list_date);
      sKeys.put("layout/item_year_calendar_child_0", R.layout.item_year_calendar_child);
      sKeys.put("layout/item_year_calendar_parent_0", R.layout.item_year_calendar_parent);
      sKeys.put("layout/itme_mutual_follow_0", R.layout.itme_mutual_follow);
      sKeys.put("layout/lastnew_dynamic_fragment_0", R.layout.lastnew_dynamic_fragment);
      sKeys.put("layout/layout_analysis_0", R.layout.layout_analysis);
      sKeys.put("layout/layout_edit_paper_bubble_0", R.layout.layout_edit_paper_bubble);
      sKeys.put("layout/layout_edit_paper_emoji_0", R.layout.layout_edit_paper_emoji);
      sKeys.put("layout/layout_edit_paper_qrcode_0", R.layout.layout_edit_paper_qrcode);
      sKeys.put("layout/layout_edit_paper_table_0", R.layout.layout_edit_paper_table);
      sKeys.put("layout/layout_edit_paper_text_0", R.layout.layout_edit_paper_text);
      sKeys.put("layout/layout_empty_history_0", R.layout.layout_empty_history);
      sKeys.put("layout/layout_empty_personal_home_0", R.layout.layout_empty_personal_home);
      sKeys.put("layout/layout_fragment_take_question_print_0", R.layout.layout_fragment_take_question_print);
      sKeys.put("layout/layout_make_tag_qrcode_0", R.layout.layout_make_tag_qrcode);
      sKeys.put("layout/layout_make_tag_text_0", R.layout.layout_make_tag_text);
      sKeys.put("layout/layout_my_friend_0", R.layout.layout_my_friend);
      sKeys.put("layout/layout_note_paper_text_0", R.layout.layout_note_paper_text);
      sKeys.put("layout/layout_personal_info_0", R.layout.layout_personal_info);
      sKeys.put("layout/layout_print_paper_0", R.layout.layout_print_paper);
      sKeys.put("layout/layout_print_picture_edit_0", R.layout.layout_print_picture_edit);
      sKeys.put("layout/layout_print_picture_eraser_0", R.layout.layout_print_picture_eraser);
      sKeys.put("layout/layout_print_picture_filter_0", R.layout.layout_print_picture_filter);
      sKeys.put("layout/layout_print_setting_bottom_0", R.layout.layout_print_setting_bottom);
      sKeys.put("layout/layout_print_wrong_detail_0", R.layout.layout_print_wrong_detail);
      sKeys.put("layout/layout_print_wrong_detail_new_0", R.layout.layout_print_wrong_detail_new);
      sKeys.put("layout/layout_puzzle_filter_0", R.layout.layout_puzzle_filter);
      sKeys.put("layout/layout_scan_picture_edit_0", R.layout.layout_scan_picture_edit);
      sKeys.put("layout/layout_scan_picture_eraser_0", R.layout.layout_scan_picture_eraser);
      sKeys.put("layout/layout_scan_picture_filter_0", R.layout.layout_scan_picture_filter);
      sKeys.put("layout/layout_usercenter_content_0", R.layout.layout_usercenter_content);
      sKeys.put("layout/layout_web_fragment_collection_0", R.layout.layout_web_fragment_collection);
      sKeys.put("layout/layout_web_fragment_select_content_0", R.layout.layout_web_fragment_select_content);
      sKeys.put("layout/layout_wrong_analysis_empty_0", R.layout.layout_wrong_analysis_empty);
      sKeys.put("layout/material_detail_activity_0", R.layout.material_detail_activity);
      sKeys.put("layout/material_detail_fragment_0", R.layout.material_detail_fragment);
      sKeys.put("layout/material_preview_picture_activity_0", R.layout.material_preview_picture_activity);
      sKeys.put("layout/material_preview_picture_fragment_0", R.layout.material_preview_picture_fragment);
      sKeys.put("layout/material_recomment_activity_0", R.layout.material_recomment_activity);
      sKeys.put("layout/material_recomment_fragment_0", R.layout.material_recomment_fragment);
      sKeys.put("layout/new_base_toolbar_0", R.layout.new_base_toolbar);
      sKeys.put("layout/ocr_camera_activity_0", R.layout.ocr_camera_activity);
      sKeys.put("layout/ocr_camera_fragment_0", R.layout.ocr_camera_fragment);
      sKeys.put("layout/ocr_crop_fragment_0", R.layout.ocr_crop_fragment);
      sKeys.put("layout/paper_detail_activity_0", R.layout.paper_detail_activity);
      sKeys.put("layout/paper_detail_fragment_0", R.layout.paper_detail_fragment);
      sKeys.put("layout/personal_home_content_0", R.layout.personal_home_content);
      sKeys.put("layout/personal_home_fragment_0", R.layout.personal_home_fragment);
      sKeys.put("layout/scan_edit_activity_0", R.layout.scan_edit_activity);
      sKeys.put("layout/scan_edit_fragment_0", R.layout.scan_edit_fragment);
      sKeys.put("layout/scan_multi_activity_0", R.layout.scan_multi_activity);
      sKeys.put("layout/scan_multi_fragment_0", R.layout.scan_multi_fragment);
      sKeys.put("layout/search_user_follow_activity_0", R.layout.search_user_follow_activity);
      sKeys.put("layout/search_user_follow_fragment_0", R.layout.search_user_follow_fragment);
      sKeys.put("layout/select_friend_actvity_0", R.layout.select_friend_actvity);
      sKeys.put("layout/select_friend_actvity_fragment_0", R.layout.select_friend_actvity_fragment);
      sKeys.put("layout/sns_pictur_fragment_0", R.layout.sns_pictur_fragment);
      sKeys.put("layout/sns_picture_preview_activity_0", R.layout.sns_picture_preview_activity);
      sKeys.put("layout/subject_lib_list_fragment_0", R.layout.subject_lib_list_fragment);
      sKeys.put("layout/take_photo_history_fragment_0", R.layout.take_photo_history_fragment);
      sKeys.put("layout/template_home_activity_0", R.layout.template_home_activity);
      sKeys.put("layout/template_home_fragment_0", R.layout.template_home_fragment);
      sKeys.put("layout/template_list_fragment_0", R.layout.template_list_fragment);
      sKeys.put("layout/template_list_tab_0", R.layout.template_list_tab);
      sKeys.put("layout/toolbar_study_plan_0", R.layout.toolbar_study_plan);
      sKeys.put("layout/view_all_move_delete_0", R.layout.view_all_move_delete);
      sKeys.put("layout/view_bottom_all_delete_0", R.layout.view_bottom_all_delete);
      sKeys.put("layout/view_bottom_all_do_0", R.layout.view_bottom_all_do);
      sKeys.put("layout/view_material_bottom_0", R.layout.view_material_bottom);
      sKeys.put("layout/view_material_toolbar_search_0", R.layout.view_material_toolbar_search);
      sKeys.put("layout/view_no_data_0", R.layout.view_no_data);
      sKeys.put("layout/view_no_friend_data_0", R.layout.view_no_friend_data);
      sKeys.put("layout/view_print_preview_bottom_0", R.layout.view_print_preview_bottom);
      sKeys.put("layout/view_question_bottom_menu_0", R.layout.view_question_bottom_menu);
      sKeys.put("layout/view_search_new_0", R.layout.view_search_new);
      sKeys.put("layout/welcome_activity_0", R.layout.welcome_activity);
      sKeys.put("layout/wrong_book_home_activity_0", R.layout.wrong_book_home_activity);
      // This is the 332nd entry, matching the capacity passed to both this map and layoutCodes.
      // Entries are in alphabetical order of key only to make them easy to scan. A HashMap keeps
      // no order, so where a line sits in this block has no effect on lookup, and new entries can
      // go anywhere as long as their keys are unique.
      sKeys.put("layout/wrong_book_home_fragment_0", R.layout.wrong_book_home_fragment);
    }
  }
}
