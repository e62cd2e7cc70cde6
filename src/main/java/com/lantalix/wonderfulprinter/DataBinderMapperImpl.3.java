package com.lantalix.wonderfulprinter;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lantalix.wonderfulprinter.databinding.DialogChineseWordSelectContentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogCommonSelectPictureBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogConnectOtherProductlineDeviceTipBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogCropWhiteBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogCustomDeviceColorBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogCustomTagHeightBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogDynamicCommentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogDynamicLikeUserListBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogEditNameViewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogEnglishWordDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogFilterSubjectListBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogFilterWrongIssueBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogFragmentChoosePrintDeviceTypeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogFragmentGlossaryBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogHomePageAdBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogHomePageChangeDeviceTypeTipBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogLocalPicturePreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogMaterialChangeOrderbyBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogMaterialDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogMoveSelectedMaterialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogMoveSelectedWrongBookBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogMoveWordsToWordbookBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogNewSaveToMaterialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogPasteTipBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogPrintCountBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogPrintPictureCropBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogPrintPreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogPublishDynamicAddLabelBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogQuickCommentFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogSaveToMaterialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogWrongBookGradesBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogWrongBookIconListBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogWrongBookLayoutBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DocumentPictureCuttingActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DocumentPictureCuttingFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DynamicDetailActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DynamicDetailFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DynamicPublishActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DynamicPublishFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.EditPictureFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.EditQuestionFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FansFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FollowAndFanSearchFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FollowDynamicFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FoundFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentA4OcrPrintPreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentAboutUsBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentAccountMgrBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentAddWrongBookInfoBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentAddWrongBookTagBindingImpl;

/**
 * Maps a numeric layout id plus the root view's tag to the binding class for that layout. Each id
 * is tied to exactly one tag string and one binding class. Changing one of the three without the
 * other two makes the matching case throw every time that layout is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 51 to 100; the view's tag must match the layout.
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Case order has no effect on which entry is chosen. Every case block ends in a return or a
    // throw, so no case falls through into the next. A new case that leaves out both would run the
    // following case's tag check and fail with the wrong layout name in the message.
    switch(layoutId) {
      // 51 is the lowest id this method handles. Java rejects duplicate case labels at compile
      // time, so reusing an id for another layout breaks the build instead of silently shadowing
      // an entry.
      case 51: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // NullPointerException. A view without a tag therefore reaches the
        // IllegalArgumentException below, with "Received: null" in the message. The match is exact
        // and case-sensitive: the view's tag must carry both the "layout/" prefix and the "_0"
        // suffix.
        if ("layout/dialog_chinese_word_select_content_0".equals(tag)) {
          // Reached only after the tag check passes, so a binding is never built on a view whose
          // tag names a different layout.
          return new DialogChineseWordSelectContentBindingImpl(component, view);
        }
        // A known id with the wrong tag throws here, while an unknown id yields null at the end of
        // the method. The message includes the received tag, so a mismatched id and view pair can
        // be traced from the log.
        throw new IllegalArgumentException("The tag for dialog_chinese_word_select_content is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_common_select_picture_0".equals(tag)) {
          return new DialogCommonSelectPictureBindingImpl(component, view);
        }
        // The layout name in this message has no "layout/" prefix and no "_0" suffix. It is
        // therefore not the string the check above expects, and copying it onto a view would still
        // fail.
        throw new IllegalArgumentException("The tag for dialog_common_select_picture is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dialog_connect_other_productline_device_tip_0".equals(tag)) {
          return new DialogConnectOtherProductlineDeviceTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_other_productline_device_tip is invalid. Received: " + tag);
      }
      case 54: {
        // The activity and fragment layouts with matching names (84 and 85, 86 and 87, 88 and 89)
        // are separate entries with their own tags and binding classes. Swapping the ids within
        // such a pair makes both of them throw.
        if ("layout/dialog_crop_white_0".equals(tag)) {
          return new DialogCropWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crop_white is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dialog_custom_device_color_0".equals(tag)) {
          return new DialogCustomDeviceColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_device_color is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dialog_custom_tag_height_0".equals(tag)) {
          return new DialogCustomTagHeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_tag_height is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dialog_dynamic_comment_0".equals(tag)) {
          return new DialogDynamicCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_comment is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dialog_dynamic_like_user_list_0".equals(tag)) {
          return new DialogDynamicLikeUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_like_user_list is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dialog_edit_name_view_0".equals(tag)) {
          return new DialogEditNameViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_name_view is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dialog_english_word_detail_0".equals(tag)) {
          return new DialogEnglishWordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_english_word_detail is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_filter_subject_list_0".equals(tag)) {
          return new DialogFilterSubjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_subject_list is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_filter_wrong_issue_0".equals(tag)) {
          return new DialogFilterWrongIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_wrong_issue is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_fragment_choose_print_device_type_0".equals(tag)) {
          return new DialogFragmentChoosePrintDeviceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_choose_print_device_type is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_fragment_glossary_0".equals(tag)) {
          return new DialogFragmentGlossaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_glossary is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_home_page_ad_0".equals(tag)) {
          return new DialogHomePageAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_page_ad is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_home_page_change_device_type_tip_0".equals(tag)) {
          return new DialogHomePageChangeDeviceTypeTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_page_change_device_type_tip is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_local_picture_preview_0".equals(tag)) {
          return new DialogLocalPicturePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_local_picture_preview is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_material_change_orderby_0".equals(tag)) {
          return new DialogMaterialChangeOrderbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_material_change_orderby is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_material_detail_0".equals(tag)) {
          return new DialogMaterialDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_material_detail is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_move_selected_material_0".equals(tag)) {
          return new DialogMoveSelectedMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_move_selected_material is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_move_selected_wrong_book_0".equals(tag)) {
          return new DialogMoveSelectedWrongBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_move_selected_wrong_book is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_move_words_to_wordbook_0".equals(tag)) {
          return new DialogMoveWordsToWordbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_move_words_to_wordbook is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_new_save_to_material_0".equals(tag)) {
          return new DialogNewSaveToMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_save_to_material is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dialog_paste_tip_0".equals(tag)) {
          return new DialogPasteTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_paste_tip is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dialog_print_count_0".equals(tag)) {
          return new DialogPrintCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_count is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dialog_print_picture_crop_0".equals(tag)) {
          return new DialogPrintPictureCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_picture_crop is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dialog_print_preview_0".equals(tag)) {
          return new DialogPrintPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_preview is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dialog_publish_dynamic_add_label_0".equals(tag)) {
          return new DialogPublishDynamicAddLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_publish_dynamic_add_label is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dialog_quick_comment_fragment_0".equals(tag)) {
          return new DialogQuickCommentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quick_comment_fragment is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dialog_save_to_material_0".equals(tag)) {
          return new DialogSaveToMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_to_material is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dialog_wrong_book_grades_0".equals(tag)) {
          return new DialogWrongBookGradesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wrong_book_grades is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dialog_wrong_book_icon_list_0".equals(tag)) {
          return new DialogWrongBookIconListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wrong_book_icon_list is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_wrong_book_layout_0".equals(tag)) {
          return new DialogWrongBookLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wrong_book_layout is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/document_picture_cutting_activity_0".equals(tag)) {
          return new DocumentPictureCuttingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_picture_cutting_activity is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/document_picture_cutting_fragment_0".equals(tag)) {
          return new DocumentPictureCuttingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_picture_cutting_fragment is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dynamic_detail_activity_0".equals(tag)) {
          return new DynamicDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_detail_activity is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dynamic_detail_fragment_0".equals(tag)) {
          return new DynamicDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_detail_fragment is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dynamic_publish_activity_0".equals(tag)) {
          return new DynamicPublishActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_publish_activity is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dynamic_publish_fragment_0".equals(tag)) {
          return new DynamicPublishFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_publish_fragment is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/edit_picture_fragment_0".equals(tag)) {
          return new EditPictureFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_picture_fragment is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/edit_question_fragment_0".equals(tag)) {
          return new EditQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_question_fragment is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fans_fragment_0".equals(tag)) {
          return new FansFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fans_fragment is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/follow_and_fan_search_fragment_0".equals(tag)) {
          return new FollowAndFanSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_and_fan_search_fragment is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/follow_dynamic_fragment_0".equals(tag)) {
          return new FollowDynamicFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_dynamic_fragment is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/found_fragment_0".equals(tag)) {
          return new FoundFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for found_fragment is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_a4_ocr_print_preview_0".equals(tag)) {
          return new FragmentA4OcrPrintPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_a4_ocr_print_preview is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_account_mgr_0".equals(tag)) {
          return new FragmentAccountMgrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_mgr is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_add_wrong_book_info_0".equals(tag)) {
          return new FragmentAddWrongBookInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_wrong_book_info is invalid. Received: " + tag);
      }
      // 100 is the top of the range handled here. Any id above it has no case and reaches the null
      // return below.
      case 100: {
        if ("layout/fragment_add_wrong_book_tag_0".equals(tag)) {
          return new FragmentAddWrongBookTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_wrong_book_tag is invalid. Received: " + tag);
      }
    }
    // Reached for any layoutId without a case, including ids below 51. Callers get null, not an
    // exception, and must check for it before using the result.
    return null;
  }
}
