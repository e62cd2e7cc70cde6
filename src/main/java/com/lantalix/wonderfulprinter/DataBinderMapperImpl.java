package com.lantalix.wonderfulprinter;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

import com.lantalix.beautifulprinter.R;

import java.util.ArrayList;
import java.util.List;

/*
 * Maps each layout resource id to a numeric code, and gathers the related binder mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to its numeric code. The initial capacity of 332 equals the number
   * of entries put in the static block below, so the backing arrays are sized once and never grow
   * while the table is filled. Adding layouts past that count still works; SparseIntArray simply
   * grows its arrays. The field is static, so the table is filled once when the class loads and
   * every instance shares it. SparseIntArray keeps its keys sorted and finds them by binary
   * search, so the order of the puts below does not affect lookups.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(332);

  static {
    // Codes start at 1 and never use 0, because SparseIntArray.get(key) returns 0 for a key that
    // is absent, which leaves 0 free to mean the layout is not mapped. The ids come from
    // com.lantalix.beautifulprinter.R, not from an R class in this package, so every layout named
    // here must exist in that resource set or the class will not compile. Entries run in
    // alphabetical order of layout name, and codes are numbered consecutively from that order.
    // Each layout must appear only once, because put on a key that is already present silently
    // replaces its earlier code. No two layouts may share a code either, or the two would become
    // indistinguishable to anything reading the values.
    layoutCodes.put(R.layout.activity_a4_check_printer_ribbon, 1);
    layoutCodes.put(R.layout.activity_boli_special_detail, 2);
    layoutCodes.put(R.layout.activity_city_location, 3);
    layoutCodes.put(R.layout.activity_container, 4);
    layoutCodes.put(R.layout.activity_custom_camera, 5);
    layoutCodes.put(R.layout.activity_edit_text2, 6);
    layoutCodes.put(R.layout.activity_follow_and_fan, 7);
    layoutCodes.put(R.layout.activity_follow_and_fan_search, 8);
    layoutCodes.put(R.layout.activity_guide, 9);
    layoutCodes.put(R.layout.activity_learn_chinese_main, 10);
    layoutCodes.put(R.layout.activity_learn_chinese_print_priview_web, 11);
    layoutCodes.put(R.layout.activity_learn_chinese_strokes_web, 12);
    layoutCodes.put(R.layout.activity_look_webview_picture, 13);
    layoutCodes.put(R.layout.activity_my_message, 14);
    layoutCodes.put(R.layout.activity_pay_test_aactivity, 15);
    layoutCodes.put(R.layout.activity_picture_crop, 16);
    layoutCodes.put(R.layout.activity_print_history, 17);
    layoutCodes.put(R.layout.activity_province_location, 18);
    layoutCodes.put(R.layout.activity_public_search_history, 19);
    layoutCodes.put(R.layout.activity_rotate_image, 20);
    layoutCodes.put(R.layout.adapter_action_sheet, 21);
    layoutCodes.put(R.layout.adapter_follow_and_fans, 22);
    layoutCodes.put(R.layout.adapter_frinend_message, 23);
    layoutCodes.put(R.layout.adapter_location, 24);
    layoutCodes.put(R.layout.adapter_material_group_move, 25);
    layoutCodes.put(R.layout.adapter_my_material, 26);
    layoutCodes.put(R.layout.adapter_my_material_detail, 27);
    layoutCodes.put(R.layout.adapter_print_history, 28);
    layoutCodes.put(R.layout.adapter_system_message, 29);
    layoutCodes.put(R.layout.adapter_word_lib, 30);
    layoutCodes.put(R.layout.adapter_wrong_book_list, 31);
    layoutCodes.put(R.layout.adapter_wrong_book_list_new, 32);
    layoutCodes.put(R.layout.boli_secret_home_fragment, 33);
    layoutCodes.put(R.layout.boli_secretbook_fragment, 34);
    layoutCodes.put(R.layout.choice_dynamic_fragment, 35);
    layoutCodes.put(R.layout.collection_dynamic_fragment, 36);
    layoutCodes.put(R.layout.common_dynamic_no_comment, 37);
    layoutCodes.put(R.layout.community_home_fragment, 38);
    layoutCodes.put(R.layout.community_lable_detail_list_activity, 39);
    layoutCodes.put(R.layout.community_lable_detail_list_fragment, 40);
    layoutCodes.put(R.layout.community_picture_preview_activity, 41);
    layoutCodes.put(R.layout.community_picture_preview_fragment, 42);
    layoutCodes.put(R.layout.curriculum_table_edit_activity, 43);
    layoutCodes.put(R.layout.curriculum_table_edit_fragment, 44);
    layoutCodes.put(R.layout.dialog_action_sheet, 45);
    layoutCodes.put(R.layout.dialog_bind_vipcrad, 46);
    layoutCodes.put(R.layout.dialog_change_course_name, 47);
    layoutCodes.put(R.layout.dialog_change_manuscript_name, 48);
    layoutCodes.put(R.layout.dialog_chinese_poems_select_content, 49);
    layoutCodes.put(R.layout.dialog_chinese_stroke, 50);
    layoutCodes.put(R.layout.dialog_chinese_word_select_content, 51);
    layoutCodes.put(R.layout.dialog_common_select_picture, 52);
    layoutCodes.put(R.layout.dialog_connect_other_productline_device_tip, 53);
    layoutCodes.put(R.layout.dialog_crop_white, 54);
    layoutCodes.put(R.layout.dialog_custom_device_color, 55);
    layoutCodes.put(R.layout.dialog_custom_tag_height, 56);
    layoutCodes.put(R.layout.dialog_dynamic_comment, 57);
    layoutCodes.put(R.layout.dialog_dynamic_like_user_list, 58);
    layoutCodes.put(R.layout.dialog_edit_name_view, 59);
    layoutCodes.put(R.layout.dialog_english_word_detail, 60);
    layoutCodes.put(R.layout.dialog_filter_subject_list, 61);
    layoutCodes.put(R.layout.dialog_filter_wrong_issue, 62);
    layoutCodes.put(R.layout.dialog_fragment_choose_print_device_type, 63);
    layoutCodes.put(R.layout.dialog_fragment_glossary, 64);
    layoutCodes.put(R.layout.dialog_home_page_ad, 65);
    layoutCodes.put(R.layout.dialog_home_page_change_device_type_tip, 66);
    layoutCodes.put(R.layout.dialog_local_picture_preview, 67);
    layoutCodes.put(R.layout.dialog_material_change_orderby, 68);
    layoutCodes.put(R.layout.dialog_material_detail, 69);
    layoutCodes.put(R.layout.dialog_move_selected_material, 70);
    layoutCodes.put(R.layout.dialog_move_selected_wrong_book, 71);
    layoutCodes.put(R.layout.dialog_move_words_to_wordbook, 72);
    layoutCodes.put(R.layout.dialog_new_save_to_material, 73);
    layoutCodes.put(R.layout.dialog_paste_tip, 74);
    layoutCodes.put(R.layout.dialog_print_count, 75);
    layoutCodes.put(R.layout.dialog_print_picture_crop, 76);
    layoutCodes.put(R.layout.dialog_print_preview, 77);
    layoutCodes.put(R.layout.dialog_publish_dynamic_add_label, 78);
    layoutCodes.put(R.layout.dialog_quick_comment_fragment, 79);
    layoutCodes.put(R.layout.dialog_save_to_material, 80);
    layoutCodes.put(R.layout.dialog_wrong_book_grades, 81);
    layoutCodes.put(R.layout.dialog_wrong_book_icon_list, 82);
    layoutCodes.put(R.layout.dialog_wrong_book_layout, 83);
    layoutCodes.put(R.layout.document_picture_cutting_activity, 84);
    layoutCodes.put(R.layout.document_picture_cutting_fragment, 85);
    layoutCodes.put(R.layout.dynamic_detail_activity, 86);
    layoutCodes.put(R.layout.dynamic_detail_fragment, 87);
    layoutCodes.put(R.layout.dynamic_publish_activity, 88);
    layoutCodes.put(R.layout.dynamic_publish_fragment, 89);
    layoutCodes.put(R.layout.edit_picture_fragment, 90);
    layoutCodes.put(R.layout.edit_question_fragment, 91);
    layoutCodes.put(R.layout.fans_fragment, 92);
    layoutCodes.put(R.layout.follow_and_fan_search_fragment, 93);
    layoutCodes.put(R.layout.follow_dynamic_fragment, 94);
    layoutCodes.put(R.layout.found_fragment, 95);
    layoutCodes.put(R.layout.fragment_a4_ocr_print_preview, 96);
    layoutCodes.put(R.layout.fragment_about_us, 97);
    layoutCodes.put(R.layout.fragment_account_mgr, 98);
    layoutCodes.put(R.layout.fragment_add_wrong_book_info, 99);
    layoutCodes.put(R.layout.fragment_add_wrong_book_tag, 100);
    layoutCodes.put(R.layout.fragment_app_setting, 101);
    layoutCodes.put(R.layout.fragment_banner, 102);
    layoutCodes.put(R.layout.fragment_base_print, 103);
    layoutCodes.put(R.layout.fragment_batch_add_labels, 104);
    layoutCodes.put(R.layout.fragment_batch_print, 105);
    layoutCodes.put(R.layout.fragment_bubble, 106);
    layoutCodes.put(R.layout.fragment_choose_issue, 107);
    layoutCodes.put(R.layout.fragment_choosy_material, 108);
    layoutCodes.put(R.layout.fragment_close_time, 109);
    layoutCodes.put(R.layout.fragment_comment_detail, 110);
    layoutCodes.put(R.layout.fragment_connect_course, 111);
    layoutCodes.put(R.layout.fragment_connect_device, 112);
    layoutCodes.put(R.layout.fragment_connect_ft_device, 113);
    layoutCodes.put(R.layout.fragment_daily_smile, 114);
    layoutCodes.put(R.layout.fragment_device_color_change, 115);
    layoutCodes.put(R.layout.fragment_device_info, 116);
    layoutCodes.put(R.layout.fragment_doc_print_preview, 117);
    layoutCodes.put(R.layout.fragment_doc_search, 118);
    layoutCodes.put(R.layout.fragment_draft, 119);
    layoutCodes.put(R.layout.fragment_draft_box, 120);
    layoutCodes.put(R.layout.fragment_edit_paper, 121);
    layoutCodes.put(R.layout.fragment_edit_paper_bottom, 122);
    layoutCodes.put(R.layout.fragment_edit_paper_horizontal, 123);
    layoutCodes.put(R.layout.fragment_edit_paper_select_picture, 124);
    layoutCodes.put(R.layout.fragment_edit_paper_table, 125);
    layoutCodes.put(R.layout.fragment_emoji, 126);
    layoutCodes.put(R.layout.fragment_everyday_learn_2, 127);
    layoutCodes.put(R.layout.fragment_export_word, 128);
    layoutCodes.put(R.layout.fragment_feedback, 129);
    layoutCodes.put(R.layout.fragment_filter_wrong_issue, 130);
    layoutCodes.put(R.layout.fragment_font, 131);
    layoutCodes.put(R.layout.fragment_friend_message, 132);
    layoutCodes.put(R.layout.fragment_glossary, 133);
    layoutCodes.put(R.layout.fragment_glossary_web, 134);
    layoutCodes.put(R.layout.fragment_graffiti, 135);
    layoutCodes.put(R.layout.fragment_guide_1, 136);
    layoutCodes.put(R.layout.fragment_help_feedback, 137);
    layoutCodes.put(R.layout.fragment_home_model_a, 138);
    layoutCodes.put(R.layout.fragment_issue_detail, 139);
    layoutCodes.put(R.layout.fragment_knows_lib_home, 140);
    layoutCodes.put(R.layout.fragment_knows_print_preview, 141);
    layoutCodes.put(R.layout.fragment_learn_chinese_filter, 142);
    layoutCodes.put(R.layout.fragment_login, 143);
    layoutCodes.put(R.layout.fragment_make_tag, 144);
    layoutCodes.put(R.layout.fragment_make_tag_bottom, 145);
    layoutCodes.put(R.layout.fragment_manager_wrong_book, 146);
    layoutCodes.put(R.layout.fragment_manuscript_print_preview, 147);
    layoutCodes.put(R.layout.fragment_manuscripts_camera, 148);
    layoutCodes.put(R.layout.fragment_material, 149);
    layoutCodes.put(R.layout.fragment_material_picture_details, 150);
    layoutCodes.put(R.layout.fragment_material_square_oversea, 151);
    layoutCodes.put(R.layout.fragment_material_view_pager_layout, 152);
    layoutCodes.put(R.layout.fragment_multi_pic, 153);
    layoutCodes.put(R.layout.fragment_my_friend, 154);
    layoutCodes.put(R.layout.fragment_my_material_details, 155);
    layoutCodes.put(R.layout.fragment_my_material_new, 156);
    layoutCodes.put(R.layout.fragment_new_user_center, 157);
    layoutCodes.put(R.layout.fragment_note_my_materail, 158);
    layoutCodes.put(R.layout.fragment_note_paper, 159);
    layoutCodes.put(R.layout.fragment_ocr, 160);
    layoutCodes.put(R.layout.fragment_official_word, 161);
    layoutCodes.put(R.layout.fragment_paper_detail, 162);
    layoutCodes.put(R.layout.fragment_paper_lib_home, 163);
    layoutCodes.put(R.layout.fragment_pdf_setting, 164);
    layoutCodes.put(R.layout.fragment_personal_home, 165);
    layoutCodes.put(R.layout.fragment_picture_home, 166);
    layoutCodes.put(R.layout.fragment_lantalix_print_picture_preview, 167);
    layoutCodes.put(R.layout.fragment_print_document, 168);
    layoutCodes.put(R.layout.fragment_print_history, 169);
    layoutCodes.put(R.layout.fragment_print_history_2, 170);
    layoutCodes.put(R.layout.fragment_print_pdf, 171);
    layoutCodes.put(R.layout.fragment_print_picture, 172);
    layoutCodes.put(R.layout.fragment_print_picture_preview, 173);
    layoutCodes.put(R.layout.fragment_print_preview, 174);
    layoutCodes.put(R.layout.fragment_print_preview_doc, 175);
    layoutCodes.put(R.layout.fragment_print_preview_issue_deatil, 176);
    layoutCodes.put(R.layout.fragment_print_preview_learn_language, 177);
    layoutCodes.put(R.layout.fragment_print_preview_manuscripts, 178);
    layoutCodes.put(R.layout.fragment_print_tag_home, 179);
    layoutCodes.put(R.layout.fragment_print_tag_template_list, 180);
    layoutCodes.put(R.layout.fragment_print_txt, 181);
    layoutCodes.put(R.layout.fragment_push_setting, 182);
    layoutCodes.put(R.layout.fragment_question_camera, 183);
    layoutCodes.put(R.layout.fragment_question_crop, 184);
    layoutCodes.put(R.layout.fragment_question_detail_new, 185);
    layoutCodes.put(R.layout.fragment_recyclerview, 186);
    layoutCodes.put(R.layout.fragment_recyclerview_refresh, 187);
    layoutCodes.put(R.layout.fragment_register_2, 188);
    layoutCodes.put(R.layout.fragment_scan_manuscripts, 189);
    layoutCodes.put(R.layout.fragment_scan_manuscripts_choose_page, 190);
    layoutCodes.put(R.layout.fragment_search_material, 191);
    layoutCodes.put(R.layout.fragment_search_question_edit, 192);
    layoutCodes.put(R.layout.fragment_search_question_print, 193);
    layoutCodes.put(R.layout.fragment_search_result, 194);
    layoutCodes.put(R.layout.fragment_search_tutorial, 195);
    layoutCodes.put(R.layout.fragment_select_avatar_frame, 196);
    layoutCodes.put(R.layout.fragment_select_user, 197);
    layoutCodes.put(R.layout.fragment_self_test_prints, 198);
    layoutCodes.put(R.layout.fragment_show_pdf, 199);
    layoutCodes.put(R.layout.fragment_show_txt, 200);
    layoutCodes.put(R.layout.fragment_show_word, 201);
    layoutCodes.put(R.layout.fragment_study_information, 202);
    layoutCodes.put(R.layout.fragment_study_plan, 203);
    layoutCodes.put(R.layout.fragment_system_message, 204);
    layoutCodes.put(R.layout.fragment_to_do_list, 205);
    layoutCodes.put(R.layout.fragment_txt_choose_page, 206);
    layoutCodes.put(R.layout.fragment_use_tutorial, 207);
    layoutCodes.put(R.layout.fragment_use_tutorial_page, 208);
    layoutCodes.put(R.layout.fragment_user_info_setting, 209);
    layoutCodes.put(R.layout.fragment_usercenter, 210);
    layoutCodes.put(R.layout.fragment_usercenter_new, 211);
    layoutCodes.put(R.layout.fragment_web, 212);
    layoutCodes.put(R.layout.fragment_word_choose_page, 213);
    layoutCodes.put(R.layout.fragment_word_lib_web, 214);
    layoutCodes.put(R.layout.fragment_wrong_analysis, 215);
    layoutCodes.put(R.layout.fragment_wrong_book_list, 216);
    layoutCodes.put(R.layout.fragment_wrong_issue_custom_date, 217);
    layoutCodes.put(R.layout.fragment_wrong_issue_labels, 218);
    layoutCodes.put(R.layout.fragment_year_calendar, 219);
    layoutCodes.put(R.layout.friend_message_actvity, 220);
    layoutCodes.put(R.layout.friend_message_actvity_fragment, 221);
    layoutCodes.put(R.layout.home_page_fragment, 222);
    layoutCodes.put(R.layout.include_doc_slide_left_and_right, 223);
    layoutCodes.put(R.layout.include_dynamic_list_bottom_container, 224);
    layoutCodes.put(R.layout.include_dynamic_list_comment, 225);
    layoutCodes.put(R.layout.include_dynamic_list_header, 226);
    layoutCodes.put(R.layout.include_dynamic_list_pictures, 227);
    layoutCodes.put(R.layout.include_empty_layout, 228);
    layoutCodes.put(R.layout.include_error_view, 229);
    layoutCodes.put(R.layout.include_home_page_tutorial, 230);
    layoutCodes.put(R.layout.include_l3_print_width_tips, 231);
    layoutCodes.put(R.layout.include_recomment_material, 232);
    layoutCodes.put(R.layout.include_settin_print_width, 233);
    layoutCodes.put(R.layout.include_template_bottom, 234);
    layoutCodes.put(R.layout.include_template_title_bar, 235);
    layoutCodes.put(R.layout.inclue_doc_bottom, 236);
    layoutCodes.put(R.layout.item_bottom_curriculum_table, 237);
    layoutCodes.put(R.layout.item_bottom_curriculum_table_detail, 238);
    layoutCodes.put(R.layout.item_curriculum_table_template, 239);
    layoutCodes.put(R.layout.item_dynamic_like_user, 240);
    layoutCodes.put(R.layout.item_manuscript_list, 241);
    layoutCodes.put(R.layout.item_manuscripts_detail, 242);
    layoutCodes.put(R.layout.item_material_square_tab, 243);
    layoutCodes.put(R.layout.item_material_type_detial, 244);
    layoutCodes.put(R.layout.item_my_dynamic, 245);
    layoutCodes.put(R.layout.item_my_material_group, 246);
    layoutCodes.put(R.layout.item_ocr_picture, 247);
    layoutCodes.put(R.layout.item_recommend_content, 248);
    layoutCodes.put(R.layout.item_search_word, 249);
    layoutCodes.put(R.layout.item_study_information, 250);
    layoutCodes.put(R.layout.item_template, 251);
    layoutCodes.put(R.layout.item_wrong_book_cover, 252);
    layoutCodes.put(R.layout.item_wrong_book_grade, 253);
    layoutCodes.put(R.layout.item_wrong_book_home_layout, 254);
    layoutCodes.put(R.layout.item_wrong_book_list_date, 255);
    layoutCodes.put(R.layout.item_year_calendar_child, 256);
    layoutCodes.put(R.layout.item_year_calendar_parent, 257);
    layoutCodes.put(R.layout.itme_mutual_follow, 258);
    layoutCodes.put(R.layout.lastnew_dynamic_fragment, 259);
    layoutCodes.put(R.layout.layout_analysis, 260);
    layoutCodes.put(R.layout.layout_edit_paper_bubble, 261);
    layoutCodes.put(R.layout.layout_edit_paper_emoji, 262);
    layoutCodes.put(R.layout.layout_edit_paper_qrcode, 263);
    layoutCodes.put(R.layout.layout_edit_paper_table, 264);
    layoutCodes.put(R.layout.layout_edit_paper_text, 265);
    layoutCodes.put(R.layout.layout_empty_history, 266);
    layoutCodes.put(R.layout.layout_empty_personal_home, 267);
    layoutCodes.put(R.layout.layout_fragment_take_question_print, 268);
    layoutCodes.put(R.layout.layout_make_tag_qrcode, 269);
    layoutCodes.put(R.layout.layout_make_tag_text, 270);
    layoutCodes.put(R.layout.layout_my_friend, 271);
    layoutCodes.put(R.layout.layout_note_paper_text, 272);
    layoutCodes.put(R.layout.layout_personal_info, 273);
    layoutCodes.put(R.layout.layout_print_paper, 274);
    layoutCodes.put(R.layout.layout_print_picture_edit, 275);
    layoutCodes.put(R.layout.layout_print_picture_eraser, 276);
    layoutCodes.put(R.layout.layout_print_picture_filter, 277);
    layoutCodes.put(R.layout.layout_print_setting_bottom, 278);
    layoutCodes.put(R.layout.layout_print_wrong_detail, 279);
    layoutCodes.put(R.layout.layout_print_wrong_detail_new, 280);
    layoutCodes.put(R.layout.layout_puzzle_filter, 281);
    layoutCodes.put(R.layout.layout_scan_picture_edit, 282);
    layoutCodes.put(R.layout.layout_scan_picture_eraser, 283);
    layoutCodes.put(R.layout.layout_scan_picture_filter, 284);
    layoutCodes.put(R.layout.layout_usercenter_content, 285);
    layoutCodes.put(R.layout.layout_web_fragment_collection, 286);
    layoutCodes.put(R.layout.layout_web_fragment_select_content, 287);
    layoutCodes.put(R.layout.layout_wrong_analysis_empty, 288);
    layoutCodes.put(R.layout.material_detail_activity, 289);
    layoutCodes.put(R.layout.material_detail_fragment, 290);
    layoutCodes.put(R.layout.material_preview_picture_activity, 291);
    layoutCodes.put(R.layout.material_preview_picture_fragment, 292);
    layoutCodes.put(R.layout.material_recomment_activity, 293);
    layoutCodes.put(R.layout.material_recomment_fragment, 294);
    layoutCodes.put(R.layout.new_base_toolbar, 295);
    layoutCodes.put(R.layout.ocr_camera_activity, 296);
    layoutCodes.put(R.layout.ocr_camera_fragment, 297);
    layoutCodes.put(R.layout.ocr_crop_fragment, 298);
    layoutCodes.put(R.layout.paper_detail_activity, 299);
    layoutCodes.put(R.layout.paper_detail_fragment, 300);
    layoutCodes.put(R.layout.personal_home_content, 301);
    layoutCodes.put(R.layout.personal_home_fragment, 302);
    layoutCodes.put(R.layout.scan_edit_activity, 303);
    layoutCodes.put(R.layout.scan_edit_fragment, 304);
    layoutCodes.put(R.layout.scan_multi_activity, 305);
    layoutCodes.put(R.layout.scan_multi_fragment, 306);
    layoutCodes.put(R.layout.search_user_follow_activity, 307);
    layoutCodes.put(R.layout.search_user_follow_fragment, 308);
    layoutCodes.put(R.layout.select_friend_actvity, 309);
    layoutCodes.put(R.layout.select_friend_actvity_fragment, 310);
    layoutCodes.put(R.layout.sns_pictur_fragment, 311);
    layoutCodes.put(R.layout.sns_picture_preview_activity, 312);
    layoutCodes.put(R.layout.subject_lib_list_fragment, 313);
    layoutCodes.put(R.layout.take_photo_history_fragment, 314);
    layoutCodes.put(R.layout.template_home_activity, 315);
    layoutCodes.put(R.layout.template_home_fragment, 316);
    layoutCodes.put(R.layout.template_list_fragment, 317);
    layoutCodes.put(R.layout.template_list_tab, 318);
    layoutCodes.put(R.layout.toolbar_study_plan, 319);
    layoutCodes.put(R.layout.view_all_move_delete, 320);
    layoutCodes.put(R.layout.view_bottom_all_delete, 321);
    layoutCodes.put(R.layout.view_bottom_all_do, 322);
    layoutCodes.put(R.layout.view_material_bottom, 323);
    layoutCodes.put(R.layout.view_material_toolbar_search, 324);
    layoutCodes.put(R.layout.view_no_data, 325);
    layoutCodes.put(R.layout.view_no_friend_data, 326);
    layoutCodes.put(R.layout.view_print_preview_bottom, 327);
    layoutCodes.put(R.layout.view_question_bottom_menu, 328);
    layoutCodes.put(R.layout.view_search_new, 329);
    layoutCodes.put(R.layout.welcome_activity, 330);
    layoutCodes.put(R.layout.wrong_book_home_activity, 331);
    // This is the last entry. Its code, 332, equals both the entry count and the capacity given to
    // layoutCodes, which holds only while the numbering has no gaps and no repeats. For example,
    // appending one more layout as code 333 gives 333 entries, and the capacity of 332 would then
    // need raising to 333 for the arrays to stay presized.
    layoutCodes.put(R.layout.wrong_book_home_fragment, 332);
  }

  /**
   * Returns the other mappers this one is combined with; here that is only the mapper of the data
   * binding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call, and nothing here caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}
