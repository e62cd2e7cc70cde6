package com.lantalix.wonderfulprinter;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lantalix.wonderfulprinter.databinding.FragmentShowWordBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentStudyInformationBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentStudyPlanBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentSystemMessageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentToDoListBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentTxtChoosePageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentUseTutorialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentUseTutorialPageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentUserInfoSettingBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentUsercenterBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentUsercenterNewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentWebBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentWordChoosePageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentWordLibWebBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentWrongAnalysisBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentWrongBookListBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentWrongIssueCustomDateBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentWrongIssueLabelsBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentYearCalendarBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FriendMessageActvityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FriendMessageActvityFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.HomePageFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeDocSlideLeftAndRightBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeDynamicListBottomContainerBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeDynamicListCommentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeDynamicListHeaderBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeDynamicListPicturesBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeEmptyLayoutBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeErrorViewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeHomePageTutorialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeL3PrintWidthTipsBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeRecommentMaterialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeSettinPrintWidthBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeTemplateBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.IncludeTemplateTitleBarBindingImpl;
import com.lantalix.wonderfulprinter.databinding.InclueDocBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemBottomCurriculumTableBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemBottomCurriculumTableDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemCurriculumTableTemplateBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemDynamicLikeUserBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemManuscriptListBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemManuscriptsDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemMaterialSquareTabBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemMaterialTypeDetialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemMyDynamicBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemMyMaterialGroupBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemOcrPictureBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemRecommendContentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemSearchWordBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemStudyInformationBindingImpl;

/**
 * Maps a layout id and its root view's tag to a binding instance for the fifty layouts in the
 * switch below. Each case accepts exactly one tag text. A known id with any other tag throws, and
 * an id that no case lists returns null. Callers must handle both outcomes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The view is expected to be the root of the layout named by layoutId, already carrying its tag.
   * bindingComponent is passed to the binding constructor as given. Every successful call builds a
   * new binding object; nothing is cached or reused between calls, so two calls for the same view
   * yield two separate instances.
   */
  public final ViewDataBinding getDataBinderForLayout(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Java rejects duplicate case labels, so each id can map to only one layout. When adding a
    // layout, give it an unused label, add the matching import, and keep the tag literal and the
    // error message naming the same layout.
    switch(layoutId) {
      case  201: {
        // The literal is the receiver of equals, so a null tag does not throw NullPointerException
        // here; it compares false and reaches the IllegalArgumentException below. String.equals
        // also returns false for any object that is not a String, so a StringBuilder or other
        // CharSequence holding this same text is rejected too. The match is exact and case
        // sensitive, including the "layout/" prefix and the "_0" suffix;
        // "layout/fragment_show_word_1" or "fragment_show_word_0" both fail.
        if ("layout/fragment_show_word_0".equals(tag)) {
          // The view is handed straight to the constructor; what the binding then reads from the
          // view is decided there, not here.
          return new FragmentShowWordBindingImpl(bindingComponent, view);
        }
        // String concatenation prints a null tag as "Received: null", so that text in a log means
        // the root view had no tag at all rather than a wrong one. The message names the layout by
        // its file name, so it identifies which case was hit even though the id itself is not
        // printed.
        throw new IllegalArgumentException("The tag for fragment_show_word is invalid. Received: " + tag);
      }
      // Same rule as the first case: only "layout/fragment_study_information_0" is accepted for
      // this id, and every other tag, null included, throws.
      case  202: {
        if ("layout/fragment_study_information_0".equals(tag)) {
          return new FragmentStudyInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_information is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_study_plan_0".equals(tag)) {
          return new FragmentStudyPlanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_plan is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_system_message_0".equals(tag)) {
          return new FragmentSystemMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_message is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_to_do_list_0".equals(tag)) {
          return new FragmentToDoListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_to_do_list is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/fragment_txt_choose_page_0".equals(tag)) {
          return new FragmentTxtChoosePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_txt_choose_page is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/fragment_use_tutorial_0".equals(tag)) {
          return new FragmentUseTutorialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_use_tutorial is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/fragment_use_tutorial_page_0".equals(tag)) {
          return new FragmentUseTutorialPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_use_tutorial_page is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/fragment_user_info_setting_0".equals(tag)) {
          return new FragmentUserInfoSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info_setting is invalid. Received: " + tag);
      }
      // fragment_usercenter and fragment_usercenter_new have separate ids, tags and binding
      // classes. A tag for one never matches the case of the other, so passing the wrong id for a
      // view throws instead of silently binding the other layout.
      case  210: {
        if ("layout/fragment_usercenter_0".equals(tag)) {
          return new FragmentUsercenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/fragment_usercenter_new_0".equals(tag)) {
          return new FragmentUsercenterNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usercenter_new is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/fragment_word_choose_page_0".equals(tag)) {
          return new FragmentWordChoosePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_word_choose_page is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/fragment_word_lib_web_0".equals(tag)) {
          return new FragmentWordLibWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_word_lib_web is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/fragment_wrong_analysis_0".equals(tag)) {
          return new FragmentWrongAnalysisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wrong_analysis is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/fragment_wrong_book_list_0".equals(tag)) {
          return new FragmentWrongBookListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wrong_book_list is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_wrong_issue_custom_date_0".equals(tag)) {
          return new FragmentWrongIssueCustomDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wrong_issue_custom_date is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/fragment_wrong_issue_labels_0".equals(tag)) {
          return new FragmentWrongIssueLabelsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wrong_issue_labels is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/fragment_year_calendar_0".equals(tag)) {
          return new FragmentYearCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_year_calendar is invalid. Received: " + tag);
      }
      // The tag literal, the message and the class name all use the spelling "actvity". The tag
      // must match the literal character for character, so correcting the spelling in only one
      // place would make every lookup for this layout throw.
      case  220: {
        if ("layout/friend_message_actvity_0".equals(tag)) {
          return new FriendMessageActvityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_message_actvity is invalid. Received: " + tag);
      }
      // This tag begins with the same text as the one in the case above. Because equals compares
      // the whole string, the two never match each other's case.
      case  221: {
        if ("layout/friend_message_actvity_fragment_0".equals(tag)) {
          return new FriendMessageActvityFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_message_actvity_fragment is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/home_page_fragment_0".equals(tag)) {
          return new HomePageFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_page_fragment is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/include_doc_slide_left_and_right_0".equals(tag)) {
          return new IncludeDocSlideLeftAndRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_doc_slide_left_and_right is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/include_dynamic_list_bottom_container_0".equals(tag)) {
          return new IncludeDynamicListBottomContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_dynamic_list_bottom_container is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/include_dynamic_list_comment_0".equals(tag)) {
          return new IncludeDynamicListCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_dynamic_list_comment is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/include_dynamic_list_header_0".equals(tag)) {
          return new IncludeDynamicListHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_dynamic_list_header is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/include_dynamic_list_pictures_0".equals(tag)) {
          return new IncludeDynamicListPicturesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_dynamic_list_pictures is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/include_empty_layout_0".equals(tag)) {
          return new IncludeEmptyLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_layout is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/include_error_view_0".equals(tag)) {
          return new IncludeErrorViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_error_view is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/include_home_page_tutorial_0".equals(tag)) {
          return new IncludeHomePageTutorialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_home_page_tutorial is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/include_l3_print_width_tips_0".equals(tag)) {
          return new IncludeL3PrintWidthTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_l3_print_width_tips is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/include_recomment_material_0".equals(tag)) {
          return new IncludeRecommentMaterialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_recomment_material is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/include_settin_print_width_0".equals(tag)) {
          return new IncludeSettinPrintWidthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_settin_print_width is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/include_template_bottom_0".equals(tag)) {
          return new IncludeTemplateBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_template_bottom is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/include_template_title_bar_0".equals(tag)) {
          return new IncludeTemplateTitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_template_title_bar is invalid. Received: " + tag);
      }
      // The spelling "inclue" in the tag is matched exactly. A tag spelled "include_doc_bottom_0"
      // does not match this case and throws.
      case  236: {
        if ("layout/inclue_doc_bottom_0".equals(tag)) {
          return new InclueDocBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inclue_doc_bottom is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/item_bottom_curriculum_table_0".equals(tag)) {
          return new ItemBottomCurriculumTableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_curriculum_table is invalid. Received: " + tag);
      }
      // item_bottom_curriculum_table_detail shares a prefix with the layout in the case before it.
      // Only the full tag selects a case, so the shorter name never matches here.
      case  238: {
        if ("layout/item_bottom_curriculum_table_detail_0".equals(tag)) {
          return new ItemBottomCurriculumTableDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_curriculum_table_detail is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/item_curriculum_table_template_0".equals(tag)) {
          return new ItemCurriculumTableTemplateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_curriculum_table_template is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/item_dynamic_like_user_0".equals(tag)) {
          return new ItemDynamicLikeUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_like_user is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/item_manuscript_list_0".equals(tag)) {
          return new ItemManuscriptListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_manuscript_list is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/item_manuscripts_detail_0".equals(tag)) {
          return new ItemManuscriptsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_manuscripts_detail is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/item_material_square_tab_0".equals(tag)) {
          return new ItemMaterialSquareTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_material_square_tab is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/item_material_type_detial_0".equals(tag)) {
          return new ItemMaterialTypeDetialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_material_type_detial is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/item_my_dynamic_0".equals(tag)) {
          return new ItemMyDynamicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_dynamic is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/item_my_material_group_0".equals(tag)) {
          return new ItemMyMaterialGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_material_group is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/item_ocr_picture_0".equals(tag)) {
          return new ItemOcrPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ocr_picture is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/item_recommend_content_0".equals(tag)) {
          return new ItemRecommendContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_content is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/item_search_word_0".equals(tag)) {
          return new ItemSearchWordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_word is invalid. Received: " + tag);
      }
      // Last listed case. An id outside the listed labels skips every case and falls through to
      // the return below, without any tag check.
      case  250: {
        if ("layout/item_study_information_0".equals(tag)) {
          return new ItemStudyInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study_information is invalid. Received: " + tag);
      }
    }
    // Reached only for ids that no case lists; the tag is never examined then. A null result means
    // this mapper does not handle the id, which is different from the exceptions above, where the
    // id is known but the tag is wrong.
    return null;
  }

}
