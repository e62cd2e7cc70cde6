package com.lantalix.wonderfulprinter;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.lantalix.wonderfulprinter.databinding.ItemTemplateBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemWrongBookCoverBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemWrongBookGradeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemWrongBookHomeLayoutBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemWrongBookListDateBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemYearCalendarChildBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItemYearCalendarParentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ItmeMutualFollowBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LastnewDynamicFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutAnalysisBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutEditPaperBubbleBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutEditPaperEmojiBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutEditPaperQrcodeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutEditPaperTableBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutEditPaperTextBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutEmptyHistoryBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutEmptyPersonalHomeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutFragmentTakeQuestionPrintBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutMakeTagQrcodeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutMakeTagTextBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutMyFriendBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutNotePaperTextBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutPersonalInfoBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutPrintPaperBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutPrintPictureEditBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutPrintPictureEraserBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutPrintPictureFilterBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutPrintSettingBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutPrintWrongDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutPrintWrongDetailNewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutPuzzleFilterBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutScanPictureEditBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutScanPictureEraserBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutScanPictureFilterBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutUsercenterContentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutWebFragmentCollectionBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutWebFragmentSelectContentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.LayoutWrongAnalysisEmptyBindingImpl;
import com.lantalix.wonderfulprinter.databinding.MaterialDetailActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.MaterialDetailFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.MaterialPreviewPictureActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.MaterialPreviewPictureFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.MaterialRecommentActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.MaterialRecommentFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.NewBaseToolbarBindingImpl;
import com.lantalix.wonderfulprinter.databinding.OcrCameraActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.OcrCameraFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.OcrCropFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.PaperDetailActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.PaperDetailFragmentBindingImpl;

/**
 * Data binding mapper for one contiguous block of layouts. It holds no state, and createBinding
 * builds a new binding object on every call from the component and root view it is given. Because
 * the method is final, a subclass cannot substitute other bindings for these ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for internal layout ids 251 to 300 after checking the root view's tag.
  public final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View root,
      int layoutId, Object tag) {
    // The ids run consecutively from 251 to 300 and each appears once; a duplicate case label
    // would not compile. The number, the tag string and the binding class in one case form a
    // triple that has to change together. Renumbering a case without moving its tag and class
    // hands the root to the wrong binding, or makes every inflation of that layout throw.
    switch(layoutId) {
      // Every case passes bindingComponent through unchanged, null included, so each binding class
      // receives exactly what the caller supplied.
      case  251: {
        // The comparison is called on the string literal, so a null tag is simply unequal and
        // leads to the throw below, not to a NullPointerException. The match is exact and
        // case-sensitive: the "layout/" prefix, the layout name and the "_0" suffix must all
        // agree. A root carrying any other tag is rejected, even if the id is right.
        if ("layout/item_template_0".equals(tag)) {
          return new ItemTemplateBindingImpl(bindingComponent, root);
        }
        // Each case either returns or throws, so control never falls through into the next case.
        // The message names the layout and appends the received tag by string concatenation, which
        // prints "null" when the tag is null. A new case must also end in a return or a throw, or
        // it will run the next case's check.
        throw new java.lang.IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/item_wrong_book_cover_0".equals(tag)) {
          return new ItemWrongBookCoverBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for item_wrong_book_cover is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/item_wrong_book_grade_0".equals(tag)) {
          return new ItemWrongBookGradeBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for item_wrong_book_grade is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/item_wrong_book_home_layout_0".equals(tag)) {
          return new ItemWrongBookHomeLayoutBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for item_wrong_book_home_layout is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/item_wrong_book_list_date_0".equals(tag)) {
          return new ItemWrongBookListDateBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for item_wrong_book_list_date is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/item_year_calendar_child_0".equals(tag)) {
          return new ItemYearCalendarChildBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for item_year_calendar_child is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/item_year_calendar_parent_0".equals(tag)) {
          return new ItemYearCalendarParentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for item_year_calendar_parent is invalid. Received: " + tag);
      }
      case  258: {
        // The tag and the class name follow the layout name exactly as spelled. Any renaming has
        // to be applied to the layout resource, this tag string and the binding class together, or
        // the tag check fails.
        if ("layout/itme_mutual_follow_0".equals(tag)) {
          return new ItmeMutualFollowBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for itme_mutual_follow is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/lastnew_dynamic_fragment_0".equals(tag)) {
          return new LastnewDynamicFragmentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for lastnew_dynamic_fragment is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/layout_analysis_0".equals(tag)) {
          return new LayoutAnalysisBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_analysis is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/layout_edit_paper_bubble_0".equals(tag)) {
          return new LayoutEditPaperBubbleBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_edit_paper_bubble is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/layout_edit_paper_emoji_0".equals(tag)) {
          return new LayoutEditPaperEmojiBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_edit_paper_emoji is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/layout_edit_paper_qrcode_0".equals(tag)) {
          return new LayoutEditPaperQrcodeBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_edit_paper_qrcode is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/layout_edit_paper_table_0".equals(tag)) {
          return new LayoutEditPaperTableBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_edit_paper_table is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/layout_edit_paper_text_0".equals(tag)) {
          return new LayoutEditPaperTextBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_edit_paper_text is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/layout_empty_history_0".equals(tag)) {
          return new LayoutEmptyHistoryBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_empty_history is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/layout_empty_personal_home_0".equals(tag)) {
          return new LayoutEmptyPersonalHomeBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_empty_personal_home is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/layout_fragment_take_question_print_0".equals(tag)) {
          return new LayoutFragmentTakeQuestionPrintBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_fragment_take_question_print is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/layout_make_tag_qrcode_0".equals(tag)) {
          return new LayoutMakeTagQrcodeBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_make_tag_qrcode is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/layout_make_tag_text_0".equals(tag)) {
          return new LayoutMakeTagTextBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_make_tag_text is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/layout_my_friend_0".equals(tag)) {
          return new LayoutMyFriendBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_my_friend is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/layout_note_paper_text_0".equals(tag)) {
          return new LayoutNotePaperTextBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_note_paper_text is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/layout_personal_info_0".equals(tag)) {
          return new LayoutPersonalInfoBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_personal_info is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/layout_print_paper_0".equals(tag)) {
          return new LayoutPrintPaperBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_print_paper is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/layout_print_picture_edit_0".equals(tag)) {
          return new LayoutPrintPictureEditBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_print_picture_edit is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/layout_print_picture_eraser_0".equals(tag)) {
          return new LayoutPrintPictureEraserBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_print_picture_eraser is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/layout_print_picture_filter_0".equals(tag)) {
          return new LayoutPrintPictureFilterBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_print_picture_filter is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/layout_print_setting_bottom_0".equals(tag)) {
          return new LayoutPrintSettingBottomBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_print_setting_bottom is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/layout_print_wrong_detail_0".equals(tag)) {
          return new LayoutPrintWrongDetailBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_print_wrong_detail is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/layout_print_wrong_detail_new_0".equals(tag)) {
          return new LayoutPrintWrongDetailNewBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_print_wrong_detail_new is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/layout_puzzle_filter_0".equals(tag)) {
          return new LayoutPuzzleFilterBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_puzzle_filter is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/layout_scan_picture_edit_0".equals(tag)) {
          return new LayoutScanPictureEditBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_scan_picture_edit is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/layout_scan_picture_eraser_0".equals(tag)) {
          return new LayoutScanPictureEraserBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_scan_picture_eraser is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/layout_scan_picture_filter_0".equals(tag)) {
          return new LayoutScanPictureFilterBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_scan_picture_filter is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/layout_usercenter_content_0".equals(tag)) {
          return new LayoutUsercenterContentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_usercenter_content is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/layout_web_fragment_collection_0".equals(tag)) {
          return new LayoutWebFragmentCollectionBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_web_fragment_collection is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/layout_web_fragment_select_content_0".equals(tag)) {
          return new LayoutWebFragmentSelectContentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_web_fragment_select_content is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/layout_wrong_analysis_empty_0".equals(tag)) {
          return new LayoutWrongAnalysisEmptyBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_wrong_analysis_empty is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/material_detail_activity_0".equals(tag)) {
          return new MaterialDetailActivityBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for material_detail_activity is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/material_detail_fragment_0".equals(tag)) {
          return new MaterialDetailFragmentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for material_detail_fragment is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/material_preview_picture_activity_0".equals(tag)) {
          return new MaterialPreviewPictureActivityBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for material_preview_picture_activity is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/material_preview_picture_fragment_0".equals(tag)) {
          return new MaterialPreviewPictureFragmentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for material_preview_picture_fragment is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/material_recomment_activity_0".equals(tag)) {
          return new MaterialRecommentActivityBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for material_recomment_activity is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/material_recomment_fragment_0".equals(tag)) {
          return new MaterialRecommentFragmentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for material_recomment_fragment is invalid. Received: " + tag);
      }
      // The toolbar binding is the only entry here whose constructor takes an array of root views
      // instead of a single View, so the one root is wrapped in a one-element array. Keep this
      // form if the case is edited. Passing the bare root would not match that constructor, and
      // wrapping the root for the other bindings would not match theirs.
      case  295: {
        if ("layout/new_base_toolbar_0".equals(tag)) {
          return new NewBaseToolbarBindingImpl(bindingComponent, new View[]{root});
        }
        throw new java.lang.IllegalArgumentException("The tag for new_base_toolbar is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/ocr_camera_activity_0".equals(tag)) {
          return new OcrCameraActivityBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for ocr_camera_activity is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/ocr_camera_fragment_0".equals(tag)) {
          return new OcrCameraFragmentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for ocr_camera_fragment is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/ocr_crop_fragment_0".equals(tag)) {
          return new OcrCropFragmentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for ocr_crop_fragment is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/paper_detail_activity_0".equals(tag)) {
          return new PaperDetailActivityBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for paper_detail_activity is invalid. Received: " + tag);
      }
      // Id 300 is the top of this block. A larger id reaches the null return at the end rather
      // than an exception, so extending the range means adding cases here, not relying on the
      // default path.
      case  300: {
        if ("layout/paper_detail_fragment_0".equals(tag)) {
          return new PaperDetailFragmentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for paper_detail_fragment is invalid. Received: " + tag);
      }
    }
    // Any layoutId with no case in this switch ends up here and yields null instead of an
    // exception. An id outside this block therefore comes back as "no binding", and the caller has
    // to handle the null. Only a known id with the wrong tag throws; an unknown id never does.
    return null;
  }

}
