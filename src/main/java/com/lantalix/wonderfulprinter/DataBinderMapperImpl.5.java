package com.lantalix.wonderfulprinter;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lantalix.wonderfulprinter.databinding.FragmentMaterialSquareOverseaBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMaterialViewPagerLayoutBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMultiPicBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMyFriendBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMyMaterialDetailsBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMyMaterialNewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentNewUserCenterBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentNoteMyMaterailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentNotePaperBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentOcrBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentOfficialWordBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPaperDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPaperLibHomeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPdfSettingBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPersonalHomeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPictureHomeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentLantalixPrintPicturePreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintDocumentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintHistory2BindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintHistoryBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPdfBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPictureBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPicturePreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewDocBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewIssueDeatilBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewLearnLanguageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewManuscriptsBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintTagHomeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintTagTemplateListBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintTxtBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentPushSettingBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentQuestionCameraBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentQuestionCropBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentQuestionDetailNewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentRecyclerviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentRecyclerviewRefreshBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentRegister2BindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentScanManuscriptsBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentScanManuscriptsChoosePageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentSearchMaterialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentSearchQuestionEditBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentSearchQuestionPrintBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentSearchResultBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentSearchTutorialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentSelectAvatarFrameBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentSelectUserBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentSelfTestPrintsBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentShowPdfBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentShowTxtBindingImpl;

// Maps the layout ids 151 to 200 and their tags to the matching generated fragment bindings.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns the binding for a view inflated from one of the layouts with ids 151 to 200. The
   * layout id picks the binding class, and the tag has to name that same layout. Checking both
   * together means a view carrying another layout's tag is never wrapped in the wrong binding
   * type. The mapper and the view are passed unchanged to the chosen binding's constructor.
   */
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId, Object tag) {
    // Every case either returns a binding or throws, so no case falls through into the next one or
    // reaches the null at the end. A case stays correct only while its id, its tag literal and its
    // binding class all refer to the same layout. If any one of the three disagrees with the
    // others, every lookup for that layout throws.
    switch(layoutId) {
      // Lowest id this mapper handles. Anything below it matches no case and ends in the null
      // return.
      case 151: {
        // The literal is the receiver of equals, so a null tag gives false and reaches the throw
        // instead of raising a NullPointerException. The match is exact and case-sensitive. Only
        // the tag with the "_0" suffix is accepted, and any other suffix or spelling is rejected
        // like a wrong layout.
        if ("layout/fragment_material_square_oversea_0".equals(tag)) {
          return new FragmentMaterialSquareOverseaBindingImpl(mapper, view);
        }
        // The received tag is appended to the message so a wrong or missing tag is visible at
        // once; a null tag prints as "null". The exception is unchecked and is not caught here, so
        // it reaches whoever asked for the binding.
        throw new IllegalArgumentException("The tag for fragment_material_square_oversea is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_material_view_pager_layout_0".equals(tag)) {
          return new FragmentMaterialViewPagerLayoutBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_view_pager_layout is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_multi_pic_0".equals(tag)) {
          return new FragmentMultiPicBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_pic is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_my_friend_0".equals(tag)) {
          return new FragmentMyFriendBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_friend is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_my_material_details_0".equals(tag)) {
          return new FragmentMyMaterialDetailsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_material_details is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_my_material_new_0".equals(tag)) {
          return new FragmentMyMaterialNewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_material_new is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_new_user_center_0".equals(tag)) {
          return new FragmentNewUserCenterBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_user_center is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_note_my_materail_0".equals(tag)) {
          return new FragmentNoteMyMaterailBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_my_materail is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_note_paper_0".equals(tag)) {
          return new FragmentNotePaperBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_paper is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_ocr_0".equals(tag)) {
          return new FragmentOcrBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ocr is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_official_word_0".equals(tag)) {
          return new FragmentOfficialWordBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_word is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_paper_detail_0".equals(tag)) {
          return new FragmentPaperDetailBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paper_detail is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_paper_lib_home_0".equals(tag)) {
          return new FragmentPaperLibHomeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paper_lib_home is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_pdf_setting_0".equals(tag)) {
          return new FragmentPdfSettingBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_setting is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_personal_home_0".equals(tag)) {
          return new FragmentPersonalHomeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_home is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_picture_home_0".equals(tag)) {
          return new FragmentPictureHomeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_home is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_lantalix_print_picture_preview_0".equals(tag)) {
          return new FragmentLantalixPrintPicturePreviewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lantalix_print_picture_preview is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_print_document_0".equals(tag)) {
          return new FragmentPrintDocumentBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_document is invalid. Received: " + tag);
      }
      // fragment_print_history and fragment_print_history_2 share a prefix but have their own ids,
      // tags and binding classes. Because the comparison is exact, neither case accepts the other
      // layout's tag.
      case 169: {
        if ("layout/fragment_print_history_0".equals(tag)) {
          return new FragmentPrintHistoryBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_history is invalid. Received: " + tag);
      }
      // Here the layout's own name ends in "_2", and the "_0" suffix comes after it, giving
      // "_2_0". Dropping either part makes the tag stop matching.
      case 170: {
        if ("layout/fragment_print_history_2_0".equals(tag)) {
          return new FragmentPrintHistory2BindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_history_2 is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_print_pdf_0".equals(tag)) {
          return new FragmentPrintPdfBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_pdf is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_print_picture_0".equals(tag)) {
          return new FragmentPrintPictureBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_picture is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_print_picture_preview_0".equals(tag)) {
          return new FragmentPrintPicturePreviewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_picture_preview is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_print_preview_0".equals(tag)) {
          return new FragmentPrintPreviewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_preview is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_print_preview_doc_0".equals(tag)) {
          return new FragmentPrintPreviewDocBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_preview_doc is invalid. Received: " + tag);
      }
      case 176: {
        // The tag literal, the message and the binding class keep the layout's name character for
        // character, as it stands. Changing the spelling in only one of these places makes the tag
        // check fail for this layout.
        if ("layout/fragment_print_preview_issue_deatil_0".equals(tag)) {
          return new FragmentPrintPreviewIssueDeatilBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_preview_issue_deatil is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_print_preview_learn_language_0".equals(tag)) {
          return new FragmentPrintPreviewLearnLanguageBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_preview_learn_language is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_print_preview_manuscripts_0".equals(tag)) {
          return new FragmentPrintPreviewManuscriptsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_preview_manuscripts is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_print_tag_home_0".equals(tag)) {
          return new FragmentPrintTagHomeBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_tag_home is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_print_tag_template_list_0".equals(tag)) {
          return new FragmentPrintTagTemplateListBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_tag_template_list is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_print_txt_0".equals(tag)) {
          return new FragmentPrintTxtBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_txt is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_push_setting_0".equals(tag)) {
          return new FragmentPushSettingBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_setting is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_question_camera_0".equals(tag)) {
          return new FragmentQuestionCameraBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_camera is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_question_crop_0".equals(tag)) {
          return new FragmentQuestionCropBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_crop is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_question_detail_new_0".equals(tag)) {
          return new FragmentQuestionDetailNewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_detail_new is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_recyclerview_0".equals(tag)) {
          return new FragmentRecyclerviewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_recyclerview_refresh_0".equals(tag)) {
          return new FragmentRecyclerviewRefreshBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_refresh is invalid. Received: " + tag);
      }
      case 188: {
        // Same pattern as fragment_print_history_2: the trailing "_2" belongs to the layout name,
        // and the accepted tag is "layout/fragment_register_2_0".
        if ("layout/fragment_register_2_0".equals(tag)) {
          return new FragmentRegister2BindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_2 is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_scan_manuscripts_0".equals(tag)) {
          return new FragmentScanManuscriptsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_manuscripts is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_scan_manuscripts_choose_page_0".equals(tag)) {
          return new FragmentScanManuscriptsChoosePageBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_manuscripts_choose_page is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_search_material_0".equals(tag)) {
          return new FragmentSearchMaterialBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_material is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_search_question_edit_0".equals(tag)) {
          return new FragmentSearchQuestionEditBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_question_edit is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_search_question_print_0".equals(tag)) {
          return new FragmentSearchQuestionPrintBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_question_print is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_search_tutorial_0".equals(tag)) {
          return new FragmentSearchTutorialBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_tutorial is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_select_avatar_frame_0".equals(tag)) {
          return new FragmentSelectAvatarFrameBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_avatar_frame is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_select_user_0".equals(tag)) {
          return new FragmentSelectUserBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_user is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_self_test_prints_0".equals(tag)) {
          return new FragmentSelfTestPrintsBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_test_prints is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_show_pdf_0".equals(tag)) {
          return new FragmentShowPdfBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_pdf is invalid. Received: " + tag);
      }
      // Highest id this mapper handles. Ids above it match no case and end in the null return.
      case 200: {
        if ("layout/fragment_show_txt_0".equals(tag)) {
          return new FragmentShowTxtBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_txt is invalid. Received: " + tag);
      }
    }
    // Reached only when the id is outside 151 to 200, because every case inside the range returns
    // or throws. An unknown id therefore gives null rather than an exception. A caller has to
    // check for null, while a known id with a bad tag always throws.
    return null;
  }

}
