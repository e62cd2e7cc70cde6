package com.lantalix.wonderfulprinter;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lantalix.wonderfulprinter.databinding.FragmentAppSettingBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentBannerBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentBasePrintBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentBatchAddLabelsBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentBatchPrintBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentBubbleBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentChooseIssueBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentChoosyMaterialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentCloseTimeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentCommentDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentConnectCourseBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentConnectDeviceBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentConnectFtDeviceBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentDailySmileBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentDeviceColorChangeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentDeviceInfoBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentDocPrintPreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentDocSearchBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentDraftBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentDraftBoxBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperHorizontalBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperSelectPictureBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentEditPaperTableBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentEmojiBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentEverydayLearn2BindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentExportWordBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentFeedbackBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentFilterWrongIssueBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentFontBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentFriendMessageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentGlossaryBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentGlossaryWebBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentGraffitiBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentGuide1BindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentHelpFeedbackBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentHomeModelABindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentIssueDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentKnowsLibHomeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentKnowsPrintPreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentLearnChineseFilterBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentLoginBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMakeTagBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMakeTagBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentManagerWrongBookBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentManuscriptPrintPreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentManuscriptsCameraBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMaterialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMaterialPictureDetailsBindingImpl;

/**
 * Maps the internal layout ids declared below to their generated binding classes. It checks the
 * root view's tag before building a binding, so a view is only wrapped by the class made for its
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each constant is an internal id used only as a switch label below. Java rejects duplicate case
   * labels, so the values must stay distinct. They rise by exactly one from 101, in alphabetical
   * order of layout name. Inserting a layout in the middle would shift every later value, and the
   * method name promises the block covers 101 to 150.
   */
  private static final int LAYOUT_FRAGMENTAPPSETTING = 101;

  private static final int LAYOUT_FRAGMENTBANNER = 102;

  private static final int LAYOUT_FRAGMENTBASEPRINT = 103;

  private static final int LAYOUT_FRAGMENTBATCHADDLABELS = 104;

  private static final int LAYOUT_FRAGMENTBATCHPRINT = 105;

  private static final int LAYOUT_FRAGMENTBUBBLE = 106;

  private static final int LAYOUT_FRAGMENTCHOOSEISSUE = 107;

  private static final int LAYOUT_FRAGMENTCHOOSYMATERIAL = 108;

  private static final int LAYOUT_FRAGMENTCLOSETIME = 109;

  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 110;

  private static final int LAYOUT_FRAGMENTCONNECTCOURSE = 111;

  private static final int LAYOUT_FRAGMENTCONNECTDEVICE = 112;

  private static final int LAYOUT_FRAGMENTCONNECTFTDEVICE = 113;

  private static final int LAYOUT_FRAGMENTDAILYSMILE = 114;

  private static final int LAYOUT_FRAGMENTDEVICECOLORCHANGE = 115;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 116;

  private static final int LAYOUT_FRAGMENTDOCPRINTPREVIEW = 117;

  private static final int LAYOUT_FRAGMENTDOCSEARCH = 118;

  private static final int LAYOUT_FRAGMENTDRAFT = 119;

  private static final int LAYOUT_FRAGMENTDRAFTBOX = 120;

  private static final int LAYOUT_FRAGMENTEDITPAPER = 121;

  private static final int LAYOUT_FRAGMENTEDITPAPERBOTTOM = 122;

  private static final int LAYOUT_FRAGMENTEDITPAPERHORIZONTAL = 123;

  private static final int LAYOUT_FRAGMENTEDITPAPERSELECTPICTURE = 124;

  private static final int LAYOUT_FRAGMENTEDITPAPERTABLE = 125;

  private static final int LAYOUT_FRAGMENTEMOJI = 126;

  private static final int LAYOUT_FRAGMENTEVERYDAYLEARN2 = 127;

  private static final int LAYOUT_FRAGMENTEXPORTWORD = 128;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 129;

  private static final int LAYOUT_FRAGMENTFILTERWRONGISSUE = 130;

  private static final int LAYOUT_FRAGMENTFONT = 131;

  private static final int LAYOUT_FRAGMENTFRIENDMESSAGE = 132;

  private static final int LAYOUT_FRAGMENTGLOSSARY = 133;

  private static final int LAYOUT_FRAGMENTGLOSSARYWEB = 134;

  private static final int LAYOUT_FRAGMENTGRAFFITI = 135;

  private static final int LAYOUT_FRAGMENTGUIDE1 = 136;

  private static final int LAYOUT_FRAGMENTHELPFEEDBACK = 137;

  private static final int LAYOUT_FRAGMENTHOMEMODELA = 138;

  private static final int LAYOUT_FRAGMENTISSUEDETAIL = 139;

  private static final int LAYOUT_FRAGMENTKNOWSLIBHOME = 140;

  private static final int LAYOUT_FRAGMENTKNOWSPRINTPREVIEW = 141;

  private static final int LAYOUT_FRAGMENTLEARNCHINESEFILTER = 142;

  private static final int LAYOUT_FRAGMENTLOGIN = 143;

  private static final int LAYOUT_FRAGMENTMAKETAG = 144;

  private static final int LAYOUT_FRAGMENTMAKETAGBOTTOM = 145;

  private static final int LAYOUT_FRAGMENTMANAGERWRONGBOOK = 146;

  private static final int LAYOUT_FRAGMENTMANUSCRIPTPRINTPREVIEW = 147;

  private static final int LAYOUT_FRAGMENTMANUSCRIPTSCAMERA = 148;

  private static final int LAYOUT_FRAGMENTMATERIAL = 149;

  /**
   * This is the upper end of the range this method handles. An id of 151 or more, or one below
   * 101, gets no case and leads to the null return.
   */
  private static final int LAYOUT_FRAGMENTMATERIALPICTUREDETAILS = 150;

  // Creates the binding for internal layout ids 101 to 150 after checking the view's tag.
  public final ViewDataBinding createBindingForLayouts101To150(DataBindingComponent component, View view, int internalId, Object tag) {
      // Each case is a braced block that either returns a new binding or throws, so no case falls
      // through into the next. A new case must keep that shape, or it will silently run the
      // following layout's check.
      switch(internalId) {
        case  LAYOUT_FRAGMENTAPPSETTING: {
          // The literal sits on the left of equals, so a null tag compares false and reaches the
          // throw below instead of raising a NullPointerException. The match is exact and
          // case-sensitive, and the trailing "_0" is part of the required string. Any other value
          // for this id throws, even one that names the same layout.
          if ("layout/fragment_app_setting_0".equals(tag)) {
            // Each call builds a new binding object over the given view. Calling twice with the
            // same view yields two separate bindings. The component is passed through unchanged.
            return new FragmentAppSettingBindingImpl(component, view);
          }
          // Reached when the id is known but the tag differs, including a null tag. In that case
          // the message ends in "Received: null". Throwing here keeps a mismatched view from being
          // wrapped in the wrong binding class.
          throw new IllegalArgumentException("The tag for fragment_app_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANNER: {
          if ("layout/fragment_banner_0".equals(tag)) {
            return new FragmentBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEPRINT: {
          if ("layout/fragment_base_print_0".equals(tag)) {
            return new FragmentBasePrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_print is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHADDLABELS: {
          if ("layout/fragment_batch_add_labels_0".equals(tag)) {
            return new FragmentBatchAddLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_add_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHPRINT: {
          if ("layout/fragment_batch_print_0".equals(tag)) {
            return new FragmentBatchPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_print is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUBBLE: {
          if ("layout/fragment_bubble_0".equals(tag)) {
            return new FragmentBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEISSUE: {
          if ("layout/fragment_choose_issue_0".equals(tag)) {
            return new FragmentChooseIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSYMATERIAL: {
          // The spelling "choosy" appears identically in the tag, the message and the class name.
          // A rename has to touch all three, or this case will throw for every view.
          if ("layout/fragment_choosy_material_0".equals(tag)) {
            return new FragmentChoosyMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choosy_material is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOSETIME: {
          if ("layout/fragment_close_time_0".equals(tag)) {
            return new FragmentCloseTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_close_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTDETAIL: {
          if ("layout/fragment_comment_detail_0".equals(tag)) {
            return new FragmentCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTCOURSE: {
          if ("layout/fragment_connect_course_0".equals(tag)) {
            return new FragmentConnectCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTDEVICE: {
          if ("layout/fragment_connect_device_0".equals(tag)) {
            return new FragmentConnectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTFTDEVICE: {
          if ("layout/fragment_connect_ft_device_0".equals(tag)) {
            return new FragmentConnectFtDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_ft_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYSMILE: {
          if ("layout/fragment_daily_smile_0".equals(tag)) {
            return new FragmentDailySmileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_smile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICECOLORCHANGE: {
          if ("layout/fragment_device_color_change_0".equals(tag)) {
            return new FragmentDeviceColorChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_color_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCPRINTPREVIEW: {
          if ("layout/fragment_doc_print_preview_0".equals(tag)) {
            return new FragmentDocPrintPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doc_print_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCSEARCH: {
          if ("layout/fragment_doc_search_0".equals(tag)) {
            return new FragmentDocSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doc_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAFT: {
          if ("layout/fragment_draft_0".equals(tag)) {
            return new FragmentDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAFTBOX: {
          if ("layout/fragment_draft_box_0".equals(tag)) {
            return new FragmentDraftBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draft_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPAPER: {
          if ("layout/fragment_edit_paper_0".equals(tag)) {
            return new FragmentEditPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_paper is invalid. Received: " + tag);
        }
        // As with make tag, the bottom variant needs its own exact tag. A view from
        // fragment_edit_paper_bottom gets its own binding class and is never treated as
        // fragment_edit_paper.
        case  LAYOUT_FRAGMENTEDITPAPERBOTTOM: {
          if ("layout/fragment_edit_paper_bottom_0".equals(tag)) {
            return new FragmentEditPaperBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_paper_bottom is invalid. Received: " + tag);
        }
        // The horizontal edit paper layout has its own id, tag and binding class. A view inflated
        // from it never passes the check for plain fragment_edit_paper, and the reverse holds too.
        case  LAYOUT_FRAGMENTEDITPAPERHORIZONTAL: {
          if ("layout/fragment_edit_paper_horizontal_0".equals(tag)) {
            return new FragmentEditPaperHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_paper_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPAPERSELECTPICTURE: {
          if ("layout/fragment_edit_paper_select_picture_0".equals(tag)) {
            return new FragmentEditPaperSelectPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_paper_select_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPAPERTABLE: {
          if ("layout/fragment_edit_paper_table_0".equals(tag)) {
            return new FragmentEditPaperTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_paper_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOJI: {
          if ("layout/fragment_emoji_0".equals(tag)) {
            return new FragmentEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVERYDAYLEARN2: {
          // The tag keeps the underscore before the digit, giving "_2_0", while the constant and
          // class names drop it. The last "_0" follows the layout name as in every other tag. The
          // "_2" belongs to the layout name itself.
          if ("layout/fragment_everyday_learn_2_0".equals(tag)) {
            return new FragmentEverydayLearn2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_everyday_learn_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORTWORD: {
          if ("layout/fragment_export_word_0".equals(tag)) {
            return new FragmentExportWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export_word is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERWRONGISSUE: {
          if ("layout/fragment_filter_wrong_issue_0".equals(tag)) {
            return new FragmentFilterWrongIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_wrong_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONT: {
          if ("layout/fragment_font_0".equals(tag)) {
            return new FragmentFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_font is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDMESSAGE: {
          if ("layout/fragment_friend_message_0".equals(tag)) {
            return new FragmentFriendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGLOSSARY: {
          if ("layout/fragment_glossary_0".equals(tag)) {
            return new FragmentGlossaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_glossary is invalid. Received: " + tag);
        }
        // The web variant of the glossary layout is a separate case with its own tag. Its view
        // cannot satisfy the plain fragment_glossary check above.
        case  LAYOUT_FRAGMENTGLOSSARYWEB: {
          if ("layout/fragment_glossary_web_0".equals(tag)) {
            return new FragmentGlossaryWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_glossary_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRAFFITI: {
          if ("layout/fragment_graffiti_0".equals(tag)) {
            return new FragmentGraffitiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_graffiti is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE1: {
          // As with the everyday learn layout, the digit is separated by an underscore in the tag
          // but not in the constant or class name. The expected string ends in "_1_0".
          if ("layout/fragment_guide_1_0".equals(tag)) {
            return new FragmentGuide1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPFEEDBACK: {
          if ("layout/fragment_help_feedback_0".equals(tag)) {
            return new FragmentHelpFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMODELA: {
          // The single trailing letter is part of the layout name. The tag ends in "_a_0" and the
          // class ends in "ModelA". Both must change together if the layout is renamed.
          if ("layout/fragment_home_model_a_0".equals(tag)) {
            return new FragmentHomeModelABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_model_a is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTISSUEDETAIL: {
          if ("layout/fragment_issue_detail_0".equals(tag)) {
            return new FragmentIssueDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_issue_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNOWSLIBHOME: {
          if ("layout/fragment_knows_lib_home_0".equals(tag)) {
            return new FragmentKnowsLibHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knows_lib_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNOWSPRINTPREVIEW: {
          if ("layout/fragment_knows_print_preview_0".equals(tag)) {
            return new FragmentKnowsPrintPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knows_print_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNCHINESEFILTER: {
          if ("layout/fragment_learn_chinese_filter_0".equals(tag)) {
            return new FragmentLearnChineseFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_chinese_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKETAG: {
          if ("layout/fragment_make_tag_0".equals(tag)) {
            return new FragmentMakeTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_tag is invalid. Received: " + tag);
        }
        // The bottom variant is matched separately from fragment_make_tag. The tags differ only by
        // the "_bottom" part, and equals does not accept a prefix match.
        case  LAYOUT_FRAGMENTMAKETAGBOTTOM: {
          if ("layout/fragment_make_tag_bottom_0".equals(tag)) {
            return new FragmentMakeTagBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_tag_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERWRONGBOOK: {
          if ("layout/fragment_manager_wrong_book_0".equals(tag)) {
            return new FragmentManagerWrongBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_wrong_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUSCRIPTPRINTPREVIEW: {
          if ("layout/fragment_manuscript_print_preview_0".equals(tag)) {
            return new FragmentManuscriptPrintPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manuscript_print_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUSCRIPTSCAMERA: {
          // This layout name is "manuscripts", plural, while the print preview layout above uses
          // "manuscript", singular. The tag string, message and class name must each keep their
          // own spelling. Unifying them would make the equals check fail.
          if ("layout/fragment_manuscripts_camera_0".equals(tag)) {
            return new FragmentManuscriptsCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manuscripts_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATERIAL: {
          if ("layout/fragment_material_0".equals(tag)) {
            return new FragmentMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATERIALPICTUREDETAILS: {
          if ("layout/fragment_material_picture_details_0".equals(tag)) {
            return new FragmentMaterialPictureDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material_picture_details is invalid. Received: " + tag);
        }
      }
    // Reached only when internalId matches no case, since every case returns or throws. Null
    // therefore means "this method handles no such id", while a known id with a wrong tag throws.
    // Callers must check for null before using the result.
    return null;
  }

}
