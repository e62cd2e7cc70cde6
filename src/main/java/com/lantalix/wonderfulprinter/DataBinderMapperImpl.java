/*
 * Turns a data binding request for a layout resource id into the binding object for that layout,
 * and maps view tag strings back to resource ids. getDataBinder looks the resource id up in
 * layoutCodes to get an internal code and demands a non-null tag on the view. It then computes
 * (code - 1) / 50 to pick one of seven createBindingForLayouts methods, and that method matches
 * the exact code, checks the tag string and builds the binding. The View[] overload serves only
 * the three layouts whose bindings take an array of root views. getLayoutId reads
 * LayoutIdLookup.sKeys, and collectDependencies adds the data binding library's base adapters
 * mapper.
 */
package com.lantalix.wonderfulprinter;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityA4CheckPrinterRibbonBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityBoliSpecialDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityCityLocationBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityContainerBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityCustomCameraBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityEditText2BindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityFollowAndFanBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityFollowAndFanSearchBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityGuideBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityLearnChineseMainBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityLearnChinesePrintPriviewWebBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityLearnChineseStrokesWebBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityLookWebviewPictureBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityMyMessageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityPayTestAactivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityPictureCropBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityPrintHistoryBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityProvinceLocationBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityPublicSearchHistoryBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityRotateImageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterActionSheetBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterFollowAndFansBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterFrinendMessageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterLocationBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterMaterialGroupMoveBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterMyMaterialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterMyMaterialDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterPrintHistoryBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterSystemMessageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterWordLibBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterWrongBookListBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterWrongBookListNewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.BoliSecretHomeFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.BoliSecretbookFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ChoiceDynamicFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CollectionDynamicFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommunityHomeFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommunityLableDetailListActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommunityLableDetailListFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommunityPicturePreviewActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommunityPicturePreviewFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CurriculumTableEditActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CurriculumTableEditFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogActionSheetBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogBindVipcradBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogChangeCourseNameBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogChangeManuscriptNameBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogChinesePoemsSelectContentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogChineseStrokeBindingImpl;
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
import com.lantalix.wonderfulprinter.databinding.FragmentLantalixPrintPicturePreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentLearnChineseFilterBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentLoginBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMakeTagBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMakeTagBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentManagerWrongBookBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentManuscriptPrintPreviewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentManuscriptsCameraBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMaterialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.FragmentMaterialPictureDetailsBindingImpl;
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
import com.lantalix.wonderfulprinter.databinding.PersonalHomeContentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.PersonalHomeFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ScanEditActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ScanEditFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ScanMultiActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ScanMultiFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SearchUserFollowActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SearchUserFollowFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SelectFriendActvityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SelectFriendActvityFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SnsPicturFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SnsPicturePreviewActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SubjectLibListFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.TakePhotoHistoryFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.TemplateHomeActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.TemplateHomeFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.TemplateListFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.TemplateListTabBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ToolbarStudyPlanBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewAllMoveDeleteBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewBottomAllDeleteBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewBottomAllDoBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewMaterialBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewMaterialToolbarSearchBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewNoDataBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewNoFriendDataBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewPrintPreviewBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewQuestionBottomMenuBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewSearchNewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.WelcomeActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.WrongBookHomeActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.WrongBookHomeFragmentBindingImpl;


/*
 * Maps each layout resource id to a numeric code, and gathers the related binder mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal codes start at 1 because layoutCodes.get returns 0 for an absent key. These names are
   * the case labels of createBindingForLayouts1To50, so each must hold the number that
   * layoutCodes.put gives the same layout. If activity_a4_check_printer_ribbon were put with 1
   * while this constant held 2, code 1 would reach that switch, match no case and fall to default,
   * returning null instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYA4CHECKPRINTERRIBBON = 1;

  /**
   * Case labels in one switch must be distinct compile-time constants, so giving this name the
   * same value as a neighbour would stop the class compiling rather than fail at run time.
   */
  private static final int LAYOUT_ACTIVITYBOLISPECIALDETAIL = 2;

  /**
   * A private static final int set from a literal is a constant expression, so the value 3 is
   * inlined into every case label and comparison that names it; changing it here changes the
   * switch in createBindingForLayouts1To50 with it.
   */
  private static final int LAYOUT_ACTIVITYCITYLOCATION = 3;

  private static final int LAYOUT_ACTIVITYCONTAINER = 4;

  /**
   * Value 5 pairs with layoutCodes.put(R.layout.activity_custom_camera, 5). The switch only ever
   * sees this code and never the resource id, so the put value and this constant have to move
   * together.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMCAMERA = 5;

  private static final int LAYOUT_ACTIVITYEDITTEXT2 = 6;

  private static final int LAYOUT_ACTIVITYFOLLOWANDFAN = 7;

  /**
   * Code 8 belongs to activity_follow_and_fan_search and code 7 to activity_follow_and_fan;
   * although one name extends the other, each layout has its own resource id, its own code and its
   * own tag string.
   */
  private static final int LAYOUT_ACTIVITYFOLLOWANDFANSEARCH = 8;

  private static final int LAYOUT_ACTIVITYGUIDE = 9;

  /**
   * For code 10 the batch index is (10 - 1) / 50 = 9 / 50 = 0 under integer division, so
   * getDataBinder hands it to createBindingForLayouts1To50.
   */
  private static final int LAYOUT_ACTIVITYLEARNCHINESEMAIN = 10;

  private static final int LAYOUT_ACTIVITYLEARNCHINESEPRINTPRIVIEWWEB = 11;

  private static final int LAYOUT_ACTIVITYLEARNCHINESESTROKESWEB = 12;

  private static final int LAYOUT_ACTIVITYLOOKWEBVIEWPICTURE = 13;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 14;

  private static final int LAYOUT_ACTIVITYPAYTESTAACTIVITY = 15;

  private static final int LAYOUT_ACTIVITYPICTURECROP = 16;

  private static final int LAYOUT_ACTIVITYPRINTHISTORY = 17;

  private static final int LAYOUT_ACTIVITYPROVINCELOCATION = 18;

  private static final int LAYOUT_ACTIVITYPUBLICSEARCHHISTORY = 19;

  private static final int LAYOUT_ACTIVITYROTATEIMAGE = 20;

  /**
   * Codes 21 to 32 here belong to adapter layouts; like the activity codes before them they all
   * give batch 0, because every value from 1 to 50 does.
   */
  private static final int LAYOUT_ADAPTERACTIONSHEET = 21;

  private static final int LAYOUT_ADAPTERFOLLOWANDFANS = 22;

  private static final int LAYOUT_ADAPTERFRINENDMESSAGE = 23;

  private static final int LAYOUT_ADAPTERLOCATION = 24;

  private static final int LAYOUT_ADAPTERMATERIALGROUPMOVE = 25;

  private static final int LAYOUT_ADAPTERMYMATERIAL = 26;

  /**
   * Code 27 and code 26 differ only by the trailing _detail in their layout names; the tag check
   * in each case compares the whole string, so a view tagged for one is rejected by the other.
   */
  private static final int LAYOUT_ADAPTERMYMATERIALDETAIL = 27;

  private static final int LAYOUT_ADAPTERPRINTHISTORY = 28;

  private static final int LAYOUT_ADAPTERSYSTEMMESSAGE = 29;

  private static final int LAYOUT_ADAPTERWORDLIB = 30;

  private static final int LAYOUT_ADAPTERWRONGBOOKLIST = 31;

  private static final int LAYOUT_ADAPTERWRONGBOOKLISTNEW = 32;

  private static final int LAYOUT_BOLISECRETHOMEFRAGMENT = 33;

  private static final int LAYOUT_BOLISECRETBOOKFRAGMENT = 34;

  private static final int LAYOUT_CHOICEDYNAMICFRAGMENT = 35;

  private static final int LAYOUT_COLLECTIONDYNAMICFRAGMENT = 36;

  private static final int LAYOUT_COMMONDYNAMICNOCOMMENT = 37;

  private static final int LAYOUT_COMMUNITYHOMEFRAGMENT = 38;

  /**
   * Codes 39 and 40 are an activity and fragment pair; each has its own case and its own tag, and
   * a view tagged for 40 but routed as 39 throws IllegalArgumentException.
   */
  private static final int LAYOUT_COMMUNITYLABLEDETAILLISTACTIVITY = 39;

  private static final int LAYOUT_COMMUNITYLABLEDETAILLISTFRAGMENT = 40;

  private static final int LAYOUT_COMMUNITYPICTUREPREVIEWACTIVITY = 41;

  private static final int LAYOUT_COMMUNITYPICTUREPREVIEWFRAGMENT = 42;

  private static final int LAYOUT_CURRICULUMTABLEEDITACTIVITY = 43;

  private static final int LAYOUT_CURRICULUMTABLEEDITFRAGMENT = 44;

  /**
   * Dialog layouts begin at 45 in this block and continue past 50 into the next batch, so that
   * group is split across two creation methods purely by number.
   */
  private static final int LAYOUT_DIALOGACTIONSHEET = 45;

  private static final int LAYOUT_DIALOGBINDVIPCRAD = 46;

  private static final int LAYOUT_DIALOGCHANGECOURSENAME = 47;

  private static final int LAYOUT_DIALOGCHANGEMANUSCRIPTNAME = 48;

  private static final int LAYOUT_DIALOGCHINESEPOEMSSELECTCONTENT = 49;

  /**
   * 50 is the last code of the first batch: (50 - 1) / 50 = 0, while 51 gives 50 / 50 = 1 and goes
   * to createBindingForLayouts51To100. No constant above 50 placed in the first method's switch
   * could be reached from getDataBinder.
   */
  private static final int LAYOUT_DIALOGCHINESESTROKE = 50;

  /**
   * These three ids lie outside the 1 to 50 block. 295 falls in the 251 to 300 batch and 323 and
   * 324 in the 301 to 350 batch, so the single-view switch never sends them to
   * createBindingForLayouts1To50. Each value must equal what layoutCodes maps its
   * layout to, or the comparisons in the View[] overload will never match.
   */
  private static final int LAYOUT_NEWBASETOOLBAR = 295;

  /**
   * Like 295, this value is compared with == in the View[] overload, and it also appears as the
   * literal case 323 in createBindingForLayouts301To350, where the single-view path wraps the view
   * in a one-element array before building the binding.
   */
  private static final int LAYOUT_VIEWMATERIALBOTTOM = 323;

  /**
   * 324 is the highest of the three array-taking codes; (324 - 1) / 50 = 6, so a single view for
   * this layout is built by createBindingForLayouts301To350 case 324.
   */
  private static final int LAYOUT_VIEWMATERIALTOOLBARSEARCH = 324;

  /**
   * Builds the binding for a layout inflated as one root view. It returns null when layoutId has
   * no code in layoutCodes or when the code's batch index has no branch, and throws
   * RuntimeException when a mapped layout's view has no tag. Otherwise it returns whatever the
   * chosen creation method returns, which may itself throw IllegalArgumentException for a tag that
   * names another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unmapped resource id yields 0 here
    // instead of an exception. Example: R.layout.fragment_login yields 143.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only positive codes are handled; every value put into layoutCodes is at least 1, so 0 means
    // unmapped. The view is not touched before this test, so an unmapped layoutId returns null
    // even when view itself is null.
    if(localizedLayoutId > 0) {
      // The tag is read once and the same object is passed to the creation method, which compares
      // it against the one string valid for that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any mapped layout whose root view carries no tag, before a batch is chosen,
        // so the creation methods never receive a null tag along this path. A view whose tag has
        // the wrong value gets past here and fails later with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in batches of 50 ids per creation method
      switch((localizedLayoutId - 1) / 50) {
        // Batch 0 holds codes 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0. Subtracting 1 first
        // keeps 50 in this batch; 50 / 50 alone would give 1.
        case 0:
          return createBindingForLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
        // Codes 51 to 100 give batch 1: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1. Example:
        // dialog_print_count has code 75, and (75 - 1) / 50 = 1, so createBindingForLayouts51To100
        // builds it.
        case 1:
          return createBindingForLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
        // Codes 101 to 150 give batch 2. Example: fragment_login is 143, and (143 - 1) / 50 = 142
        // / 50 = 2, so the case LAYOUT_FRAGMENTLOGIN in createBindingForLayouts101To150 handles
        // it.
        case 2:
          return createBindingForLayouts101To150(bindingComponent, view, localizedLayoutId, tag);
        // Codes 151 to 200 give batch 3; fragment_ocr at 160 gives (160 - 1) / 50 = 159 / 50 = 3.
        case 3:
          return createBindingForLayouts151To200(bindingComponent, view, localizedLayoutId, tag);
        // Codes 201 to 250 give batch 4; home_page_fragment at 222 gives 221 / 50 = 4.
        case 4:
          return createBindingForLayouts201To250(bindingComponent, view, localizedLayoutId, tag);
        // Codes 251 to 300 give batch 5. new_base_toolbar at 295 also arrives here, since (295 -
        // 1) / 50 = 5, and that method wraps the single view in an array for its binding.
        case 5:
          return createBindingForLayouts251To300(bindingComponent, view, localizedLayoutId, tag);
        // Codes 301 to 350 give batch 6, and so does font_shop_fragment's 340: (340 - 1) / 50 =
        // 339 / 50 = 6, which is why createBindingForLayouts301To350 carries a case 340.
        case 6:
          return createBindingForLayouts301To350(bindingComponent, view, localizedLayoutId, tag);
        // Reached only by a code of 351 or more, since codes here are positive; 351 gives (351 -
        // 1) / 50 = 7. No value put into layoutCodes is that large, so with the current table this
        // branch only breaks out to the final return null.
        default:
          break;
      }
    }
    // Shared null result for an unmapped layoutId and for a code past the last batch; the return
    // value does not tell the caller which of the two happened.
    return null;
  }

  /**
   * Builds the binding for a layout whose binding takes several root views. It handles only the
   * codes 295, 323 and 324; for every other layout, mapped or not, it returns null, and for a null
   * or empty array it returns null without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checking null and length first keeps views[0] below from throwing NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views != null && views.length != 0) {
      // Same lookup as the single-view overload, giving 0 for an unmapped id. Example:
      // R.layout.view_material_bottom yields 323.
      int localizedLayoutId = layoutCodes.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first root view's tag is read; tags on views[1] and later are never checked
        // here.
        final Object tag = views[0].getTag();
        // This test comes before the three code comparisons, so any mapped layout with an untagged
        // first view throws, even one this method would not build. For example fragment_login
        // (143) with an untagged views[0] throws here instead of returning null.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The three checks are separate ifs rather than a switch; a code can equal at most one of
        // the constants, so their order does not change the result.
        if(localizedLayoutId == LAYOUT_NEWBASETOOLBAR) {
          // The literal is the receiver of equals, so a non-String tag just fails the test; a null
          // tag cannot reach here because of the check above.
          if ("layout/new_base_toolbar_0".equals(tag)) {
            // The whole array goes to the constructor, including any views after the first whose
            // tags were not checked.
            return new NewBaseToolbarBindingImpl(bindingComponent, views);
          }
          // The message names the layout and the tag actually received, so a tag belonging to a
          // different layout shows up directly in the exception text.
          throw new IllegalArgumentException("The tag for new_base_toolbar is invalid. Received: " + tag);
        }
        // Code 323 can arrive through this overload or through the single-view path; both end in
        // ViewMaterialBottomBindingImpl built from an array.
        if(localizedLayoutId == LAYOUT_VIEWMATERIALBOTTOM) {
          if ("layout/view_material_bottom_0".equals(tag)) {
            // As with the toolbar case above, the caller's array is passed whole rather than just
            // its first element.
            return new ViewMaterialBottomBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_material_bottom is invalid. Received: " + tag);
        }
        // 324 is the last array-taking code checked; any other positive code falls through all
        // three ifs to the null return.
        if(localizedLayoutId == LAYOUT_VIEWMATERIALTOOLBARSEARCH) {
          if ("layout/view_material_toolbar_search_0".equals(tag)) {
            return new ViewMaterialToolbarSearchBindingImpl(bindingComponent, views);
          }
          // Thrown only when the code is 324 but the first view's tag is some other string, for
          // instance a tag for view_material_bottom.
          throw new IllegalArgumentException("The tag for view_material_toolbar_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a null or empty array, an unmapped layoutId, or a mapped layout other than the
    // three above; fragment_login with a tagged views[0] returns null here rather than a binding.
    return null;
  }

  /**
   * Converts a view tag string back to a layout resource id through LayoutIdLookup.sKeys, whose
   * keys are the same strings the creation methods compare tags against; 0 stands for no result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the lookup; HashMap.get would accept a null key and return null here too,
    // since no null key is put, so the result is the same 0 either way.
    if (tag == null) {
      return 0;
    }
    // A tag absent from LayoutIdLookup.sKeys yields 0, the same value a null tag gives.
    // Callers cannot tell "no tag" from "unknown tag".
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // The explicit null test avoids auto-unboxing a null Integer, which would throw
    // NullPointerException for an unknown tag. Example: "layout/fragment_login_0" maps to
    // R.layout.fragment_login, while "layout/fragment_login_1" maps to nothing and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a binding for codes 1 to 50. Each case compares tag with the one string valid for its
   * layout and either constructs that layout's binding from the single view or throws
   * IllegalArgumentException; a code with no case, such as 0 or 51, reaches default and returns
   * null. The method is public, so a caller may pass a null tag directly, which fails every equals
   * test and throws.
   */
  public final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // The case labels are the named constants declared above, so this switch agrees with
    // layoutCodes only while those constants equal the put values.
    switch(localizedLayoutId) {
      // Code 1. The expected tag wraps the layout name as layout/<name>_0, the same string used as
      // this layout's key in LayoutIdLookup.sKeys.
      case  LAYOUT_ACTIVITYA4CHECKPRINTERRIBBON: {
        // Calling equals on the literal means a null or non-String tag gives false instead of
        // NullPointerException.
        if ("layout/activity_a4_check_printer_ribbon_0".equals(tag)) {
          return new ActivityA4CheckPrinterRibbonBindingImpl(bindingComponent, view);
        }
        // Every case either returns or throws, so control never falls through into the next case.
        throw new IllegalArgumentException("The tag for activity_a4_check_printer_ribbon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOLISPECIALDETAIL: {
        if ("layout/activity_boli_special_detail_0".equals(tag)) {
          return new ActivityBoliSpecialDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_boli_special_detail is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_city_location: layoutCodes gives 3, (3 - 1) / 50 = 0 selects
      // this method, and the switch matches LAYOUT_ACTIVITYCITYLOCATION.
      case  LAYOUT_ACTIVITYCITYLOCATION: {
        if ("layout/activity_city_location_0".equals(tag)) {
          return new ActivityCityLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_location is invalid. Received: " + tag);
      }
      // Code 4. The view passed on is the single root view given to getDataBinder, unchanged.
      case  LAYOUT_ACTIVITYCONTAINER: {
        if ("layout/activity_container_0".equals(tag)) {
          return new ActivityContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMCAMERA: {
        if ("layout/activity_custom_camera_0".equals(tag)) {
          return new ActivityCustomCameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITTEXT2: {
        if ("layout/activity_edit_text2_0".equals(tag)) {
          return new ActivityEditText2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_text2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWANDFAN: {
        if ("layout/activity_follow_and_fan_0".equals(tag)) {
          return new ActivityFollowAndFanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_and_fan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWANDFANSEARCH: {
        if ("layout/activity_follow_and_fan_search_0".equals(tag)) {
          return new ActivityFollowAndFanSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_and_fan_search is invalid. Received: " + tag);
      }
      // A view tagged layout/activity_guide_0 yields ActivityGuideBindingImpl; a view tagged for
      // another layout, such as layout/activity_container_0, throws here with that tag in the
      // message even though the tag is valid elsewhere.
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNCHINESEMAIN: {
        if ("layout/activity_learn_chinese_main_0".equals(tag)) {
          return new ActivityLearnChineseMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_chinese_main is invalid. Received: " + tag);
      }
      // Code 11. The tag literal keeps the layout name's spelling exactly as the resource is
      // named; any difference in spelling fails the equals test.
      case  LAYOUT_ACTIVITYLEARNCHINESEPRINTPRIVIEWWEB: {
        if ("layout/activity_learn_chinese_print_priview_web_0".equals(tag)) {
          return new ActivityLearnChinesePrintPriviewWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_chinese_print_priview_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNCHINESESTROKESWEB: {
        if ("layout/activity_learn_chinese_strokes_web_0".equals(tag)) {
          return new ActivityLearnChineseStrokesWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_chinese_strokes_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOOKWEBVIEWPICTURE: {
        if ("layout/activity_look_webview_picture_0".equals(tag)) {
          return new ActivityLookWebviewPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_webview_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMESSAGE: {
        if ("layout/activity_my_message_0".equals(tag)) {
          return new ActivityMyMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYTESTAACTIVITY: {
        if ("layout/activity_pay_test_aactivity_0".equals(tag)) {
          return new ActivityPayTestAactivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_test_aactivity is invalid. Received: " + tag);
      }
      // Code 16, reached for R.layout.activity_picture_crop: (16 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYPICTURECROP: {
        if ("layout/activity_picture_crop_0".equals(tag)) {
          return new ActivityPictureCropBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRINTHISTORY: {
        if ("layout/activity_print_history_0".equals(tag)) {
          return new ActivityPrintHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROVINCELOCATION: {
        if ("layout/activity_province_location_0".equals(tag)) {
          return new ActivityProvinceLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_province_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLICSEARCHHISTORY: {
        if ("layout/activity_public_search_history_0".equals(tag)) {
          return new ActivityPublicSearchHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_public_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROTATEIMAGE: {
        if ("layout/activity_rotate_image_0".equals(tag)) {
          return new ActivityRotateImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rotate_image is invalid. Received: " + tag);
      }
      // Codes 21 (adapter_action_sheet) and 45 (dialog_action_sheet) have tags ending in the same
      // words but with different prefixes; equals compares the whole string, so neither tag is
      // accepted for the other code.
      case  LAYOUT_ADAPTERACTIONSHEET: {
        if ("layout/adapter_action_sheet_0".equals(tag)) {
          return new AdapterActionSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_action_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFOLLOWANDFANS: {
        if ("layout/adapter_follow_and_fans_0".equals(tag)) {
          return new AdapterFollowAndFansBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_follow_and_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFRINENDMESSAGE: {
        if ("layout/adapter_frinend_message_0".equals(tag)) {
          return new AdapterFrinendMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_frinend_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERLOCATION: {
        if ("layout/adapter_location_0".equals(tag)) {
          return new AdapterLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMATERIALGROUPMOVE: {
        if ("layout/adapter_material_group_move_0".equals(tag)) {
          return new AdapterMaterialGroupMoveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_material_group_move is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMYMATERIAL: {
        if ("layout/adapter_my_material_0".equals(tag)) {
          return new AdapterMyMaterialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_my_material is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMYMATERIALDETAIL: {
        if ("layout/adapter_my_material_detail_0".equals(tag)) {
          return new AdapterMyMaterialDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_my_material_detail is invalid. Received: " + tag);
      }
      // Code 28 for adapter_print_history; activity_print_history is code 17 and
      // fragment_print_history is code 169, each with its own tag and case.
      case  LAYOUT_ADAPTERPRINTHISTORY: {
        if ("layout/adapter_print_history_0".equals(tag)) {
          return new AdapterPrintHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_print_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSYSTEMMESSAGE: {
        if ("layout/adapter_system_message_0".equals(tag)) {
          return new AdapterSystemMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWORDLIB: {
        if ("layout/adapter_word_lib_0".equals(tag)) {
          return new AdapterWordLibBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_word_lib is invalid. Received: " + tag);
      }
      // Code 31. Its tag is a prefix-sharing neighbour of code 32's tag, and equals does not
      // accept a string that merely starts the same way.
      case  LAYOUT_ADAPTERWRONGBOOKLIST: {
        if ("layout/adapter_wrong_book_list_0".equals(tag)) {
          return new AdapterWrongBookListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wrong_book_list is invalid. Received: " + tag);
      }
      // Code 32. layout/adapter_wrong_book_list_0 is not accepted here, because equals requires
      // the full string layout/adapter_wrong_book_list_new_0.
      case  LAYOUT_ADAPTERWRONGBOOKLISTNEW: {
        if ("layout/adapter_wrong_book_list_new_0".equals(tag)) {
          return new AdapterWrongBookListNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wrong_book_list_new is invalid. Received: " + tag);
      }
      case  LAYOUT_BOLISECRETHOMEFRAGMENT: {
        if ("layout/boli_secret_home_fragment_0".equals(tag)) {
          return new BoliSecretHomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for boli_secret_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOLISECRETBOOKFRAGMENT: {
        if ("layout/boli_secretbook_fragment_0".equals(tag)) {
          return new BoliSecretbookFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for boli_secretbook_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOICEDYNAMICFRAGMENT: {
        if ("layout/choice_dynamic_fragment_0".equals(tag)) {
          return new ChoiceDynamicFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for choice_dynamic_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTIONDYNAMICFRAGMENT: {
        if ("layout/collection_dynamic_fragment_0".equals(tag)) {
          return new CollectionDynamicFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for collection_dynamic_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDYNAMICNOCOMMENT: {
        if ("layout/common_dynamic_no_comment_0".equals(tag)) {
          return new CommonDynamicNoCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_dynamic_no_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYHOMEFRAGMENT: {
        if ("layout/community_home_fragment_0".equals(tag)) {
          return new CommunityHomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_home_fragment is invalid. Received: " + tag);
      }
      // Codes 39 and 41 are activities whose fragments have codes 40 and 42; all four have
      // separate cases in this method because every one of them is at most 50.
      case  LAYOUT_COMMUNITYLABLEDETAILLISTACTIVITY: {
        if ("layout/community_lable_detail_list_activity_0".equals(tag)) {
          return new CommunityLableDetailListActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_lable_detail_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYLABLEDETAILLISTFRAGMENT: {
        if ("layout/community_lable_detail_list_fragment_0".equals(tag)) {
          return new CommunityLableDetailListFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_lable_detail_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYPICTUREPREVIEWACTIVITY: {
        if ("layout/community_picture_preview_activity_0".equals(tag)) {
          return new CommunityPicturePreviewActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_picture_preview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYPICTUREPREVIEWFRAGMENT: {
        if ("layout/community_picture_preview_fragment_0".equals(tag)) {
          return new CommunityPicturePreviewFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_picture_preview_fragment is invalid. Received: " + tag);
      }
      // Code 43, curriculum_table_edit_activity; its fragment at 44 is handled by the next case.
      case  LAYOUT_CURRICULUMTABLEEDITACTIVITY: {
        if ("layout/curriculum_table_edit_activity_0".equals(tag)) {
          return new CurriculumTableEditActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for curriculum_table_edit_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRICULUMTABLEEDITFRAGMENT: {
        if ("layout/curriculum_table_edit_fragment_0".equals(tag)) {
          return new CurriculumTableEditFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for curriculum_table_edit_fragment is invalid. Received: " + tag);
      }
      // Code 45, the first dialog layout; the dialog group continues in
      // createBindingForLayouts51To100 from 51.
      case  LAYOUT_DIALOGACTIONSHEET: {
        if ("layout/dialog_action_sheet_0".equals(tag)) {
          return new DialogActionSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_action_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDVIPCRAD: {
        if ("layout/dialog_bind_vipcrad_0".equals(tag)) {
          return new DialogBindVipcradBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_vipcrad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGECOURSENAME: {
        if ("layout/dialog_change_course_name_0".equals(tag)) {
          return new DialogChangeCourseNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_course_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEMANUSCRIPTNAME: {
        if ("layout/dialog_change_manuscript_name_0".equals(tag)) {
          return new DialogChangeManuscriptNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_manuscript_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHINESEPOEMSSELECTCONTENT: {
        if ("layout/dialog_chinese_poems_select_content_0".equals(tag)) {
          return new DialogChinesePoemsSelectContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chinese_poems_select_content is invalid. Received: " + tag);
      }
      // Last case of this method, code 50. Code 51 has no case here, so passing 51 directly
      // returns null through default; getDataBinder never does that because 51 yields batch 1.
      case  LAYOUT_DIALOGCHINESESTROKE: {
        if ("layout/dialog_chinese_stroke_0".equals(tag)) {
          return new DialogChineseStrokeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chinese_stroke is invalid. Received: " + tag);
      }
      // Also reached by 0 or a negative code passed directly; getDataBinder filters those out with
      // its localizedLayoutId > 0 test.
      default:
        return null;
    }
  }

  /**
   * Maps R.layout resource ids to internal codes and is read by both getDataBinder overloads. 332
   * is only the starting capacity: SparseIntArray grows as more keys are put and keeps its keys
   * sorted, so each get is a binary search of at most nine steps for the 333 keys put here.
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
    // activity_guide takes 9 and fragment_guide_1 takes 136; the two land in different batches, 0
    // and 2.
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
    // adapter_action_sheet gets 21 and dialog_action_sheet gets 45; each resource id is a separate
    // key, so similar names do not collide.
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
    // 45 is the code compared in case LAYOUT_DIALOGACTIONSHEET; the constant and this value must
    // be equal.
    layoutCodes.put(R.layout.dialog_action_sheet, 45);
    layoutCodes.put(R.layout.dialog_bind_vipcrad, 46);
    layoutCodes.put(R.layout.dialog_change_course_name, 47);
    layoutCodes.put(R.layout.dialog_change_manuscript_name, 48);
    layoutCodes.put(R.layout.dialog_chinese_poems_select_content, 49);
    // Last code of batch 0; the next put, 51, is the first code handled by
    // createBindingForLayouts51To100.
    layoutCodes.put(R.layout.dialog_chinese_stroke, 50);
    // 51 starts batch 1: (51 - 1) / 50 = 1. Its case in createBindingForLayouts51To100 is the
    // literal 51, not a named constant.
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
    // dialog_fragment_glossary takes 64 while fragment_glossary takes 133; (64 - 1) / 50 = 1 and
    // (133 - 1) / 50 = 2 send them to different methods.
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
    // dialog_print_count takes 75, giving batch (75 - 1) / 50 = 1.
    layoutCodes.put(R.layout.dialog_print_count, 75);
    layoutCodes.put(R.layout.dialog_print_picture_crop, 76);
    layoutCodes.put(R.layout.dialog_print_preview, 77);
    layoutCodes.put(R.layout.dialog_publish_dynamic_add_label, 78);
    layoutCodes.put(R.layout.dialog_quick_comment_fragment, 79);
    layoutCodes.put(R.layout.dialog_save_to_material, 80);
    layoutCodes.put(R.layout.dialog_wrong_book_grades, 81);
    layoutCodes.put(R.layout.dialog_wrong_book_icon_list, 82);
    layoutCodes.put(R.layout.dialog_wrong_book_layout, 83);
    // The activity and fragment pair 84 and 85 both give batch 1, so both cases live in
    // createBindingForLayouts51To100.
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
    // 100 is the top of batch 1: (100 - 1) / 50 = 1.
    layoutCodes.put(R.layout.fragment_add_wrong_book_tag, 100);
    // 101 starts batch 2 and matches LAYOUT_FRAGMENTAPPSETTING, which is declared further down the
    // class; a static final int constant can serve as a case label wherever in the class it is
    // declared.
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
    // fragment_edit_paper takes 121 and its variants follow at 122 to 125; layout_edit_paper_table
    // is a different layout at 264.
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
    // fragment_login takes 143, giving batch (143 - 1) / 50 = 2 and the case LAYOUT_FRAGMENTLOGIN
    // in createBindingForLayouts101To150.
    layoutCodes.put(R.layout.fragment_login, 143);
    layoutCodes.put(R.layout.fragment_make_tag, 144);
    layoutCodes.put(R.layout.fragment_make_tag_bottom, 145);
    layoutCodes.put(R.layout.fragment_manager_wrong_book, 146);
    layoutCodes.put(R.layout.fragment_manuscript_print_preview, 147);
    layoutCodes.put(R.layout.fragment_manuscripts_camera, 148);
    layoutCodes.put(R.layout.fragment_material, 149);
    // 150 ends batch 2 and must equal LAYOUT_FRAGMENTMATERIALPICTUREDETAILS.
    layoutCodes.put(R.layout.fragment_material_picture_details, 150);
    // 151 starts batch 3, handled by the literal case 151 in createBindingForLayouts151To200.
    layoutCodes.put(R.layout.fragment_material_square_oversea, 151);
    layoutCodes.put(R.layout.fragment_material_view_pager_layout, 152);
    layoutCodes.put(R.layout.fragment_multi_pic, 153);
    layoutCodes.put(R.layout.fragment_my_friend, 154);
    layoutCodes.put(R.layout.fragment_my_material_details, 155);
    layoutCodes.put(R.layout.fragment_my_material_new, 156);
    // fragment_new_user_center takes 157, separate from fragment_usercenter at 210 and
    // fragment_usercenter_new at 211.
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
    // Code 167 is matched by case 167 in createBindingForLayouts151To200; the number, not this
    // line's position in the list, decides where the layout is dispatched.
    layoutCodes.put(R.layout.fragment_lantalix_print_picture_preview, 167);
    layoutCodes.put(R.layout.fragment_print_document, 168);
    // fragment_print_history takes 169 and fragment_print_history_2 takes 170; both give batch (n
    // - 1) / 50 = 3.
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
    // fragment_recyclerview takes 186 and fragment_recyclerview_refresh 187; (186 - 1) / 50 = 3
    // and (187 - 1) / 50 = 3, so both are built by createBindingForLayouts151To200.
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
    // 200 ends batch 3: (200 - 1) / 50 = 3.
    layoutCodes.put(R.layout.fragment_show_txt, 200);
    // 201 starts batch 4: (201 - 1) / 50 = 4, handled by createBindingForLayouts201To250.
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
    // home_page_fragment takes 222, giving batch 221 / 50 = 4.
    layoutCodes.put(R.layout.home_page_fragment, 222);
    layoutCodes.put(R.layout.include_doc_slide_left_and_right, 223);
    layoutCodes.put(R.layout.include_dynamic_list_bottom_container, 224);
    layoutCodes.put(R.layout.include_dynamic_list_comment, 225);
    layoutCodes.put(R.layout.include_dynamic_list_header, 226);
    layoutCodes.put(R.layout.include_dynamic_list_pictures, 227);
    // include_empty_layout takes 228; view_no_data at 325 is a separate layout in another batch.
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
    // 250 ends batch 4: (250 - 1) / 50 = 4.
    layoutCodes.put(R.layout.item_study_information, 250);
    // 251 starts batch 5, handled by createBindingForLayouts251To300.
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
    // material_detail_activity takes 289 and its fragment 290; both give batch 5.
    layoutCodes.put(R.layout.material_detail_activity, 289);
    layoutCodes.put(R.layout.material_detail_fragment, 290);
    layoutCodes.put(R.layout.material_preview_picture_activity, 291);
    layoutCodes.put(R.layout.material_preview_picture_fragment, 292);
    layoutCodes.put(R.layout.material_recomment_activity, 293);
    layoutCodes.put(R.layout.material_recomment_fragment, 294);
    // new_base_toolbar is the first of the three layouts whose binding takes a View[]; 295 must
    // stay equal to LAYOUT_NEWBASETOOLBAR and to the literal case 295, or one of the two paths
    // stops matching.
    layoutCodes.put(R.layout.new_base_toolbar, 295);
    layoutCodes.put(R.layout.ocr_camera_activity, 296);
    layoutCodes.put(R.layout.ocr_camera_fragment, 297);
    layoutCodes.put(R.layout.ocr_crop_fragment, 298);
    layoutCodes.put(R.layout.paper_detail_activity, 299);
    // 300 ends batch 5: (300 - 1) / 50 = 5.
    layoutCodes.put(R.layout.paper_detail_fragment, 300);
    // 301 starts batch 6: (301 - 1) / 50 = 6, handled by createBindingForLayouts301To350.
    layoutCodes.put(R.layout.personal_home_content, 301);
    layoutCodes.put(R.layout.personal_home_fragment, 302);
    // scan_edit_activity takes 303 and scan_edit_fragment 304; each has its own case and tag.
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
    // view_material_bottom takes 323, equal to LAYOUT_VIEWMATERIALBOTTOM and to the literal case
    // 323 that wraps a single view in an array.
    layoutCodes.put(R.layout.view_material_bottom, 323);
    // view_material_toolbar_search takes 324, the last of the three array-taking codes.
    layoutCodes.put(R.layout.view_material_toolbar_search, 324);
    layoutCodes.put(R.layout.view_no_data, 325);
    layoutCodes.put(R.layout.view_no_friend_data, 326);
    layoutCodes.put(R.layout.view_print_preview_bottom, 327);
    layoutCodes.put(R.layout.view_question_bottom_menu, 328);
    layoutCodes.put(R.layout.view_search_new, 329);
    layoutCodes.put(R.layout.welcome_activity, 330);
    layoutCodes.put(R.layout.wrong_book_home_activity, 331);
    // 332 is the highest code in the unbroken run from 1; no layout is put with 333 to 339, and no
    // creation method has a case for them.
    layoutCodes.put(R.layout.wrong_book_home_fragment, 332);
    // font_shop_fragment takes 340, past the unbroken run. getDataBinder computes (340 - 1) / 50 =
    // 6 and calls createBindingForLayouts301To350, whose case 340 builds the binding; a code of
    // 351 or above would instead reach getDataBinder's default branch and return null.
    layoutCodes.put(R.layout.font_shop_fragment, 340);
  }

  // Creates the binding for internal layout ids 51 to 100; the view's tag must match the layout.
  public final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Cases here are integer literals rather than named constants, so each literal alone ties a
    // code to its layout in this method and must equal the value put for that layout in
    // layoutCodes. layoutId holds the code from layoutCodes, not the R.layout id getDataBinder
    // received. There is no default label; an unlisted code leaves the switch and reaches the
    // return null at the end.
    switch(layoutId) {
      // Code 51, the first of this batch: (51 - 1) / 50 = 1 routes it here.
      case 51: {
        if ("layout/dialog_chinese_word_select_content_0".equals(tag)) {
          return new DialogChineseWordSelectContentBindingImpl(component, view);
        }
        // Thrown when the view is tagged for any other layout; the received tag is appended to the
        // message as is.
        throw new IllegalArgumentException("The tag for dialog_chinese_word_select_content is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_common_select_picture_0".equals(tag)) {
          return new DialogCommonSelectPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_select_picture is invalid. Received: " + tag);
      }
      // Code 53. The tag literal spells the layout name in full, so it must be changed together
      // with the layout's file name.
      case 53: {
        if ("layout/dialog_connect_other_productline_device_tip_0".equals(tag)) {
          return new DialogConnectOtherProductlineDeviceTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_other_productline_device_tip is invalid. Received: " + tag);
      }
      // Code 54, dialog_crop_white, reached through (54 - 1) / 50 = 1.
      case 54: {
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
      // Code 63. dialog_fragment_choose_print_device_type is a different layout from
      // dialog_home_page_change_device_type_tip at 66, despite the shared words.
      case 63: {
        if ("layout/dialog_fragment_choose_print_device_type_0".equals(tag)) {
          return new DialogFragmentChoosePrintDeviceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_choose_print_device_type is invalid. Received: " + tag);
      }
      // Code 64, dialog_fragment_glossary; fragment_glossary at 133 is built by a different
      // method.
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
      // Code 75, the worked example for batch 1: dialog_print_count gives (75 - 1) / 50 = 1.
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
      // Code 77, dialog_print_preview, is distinct from fragment_print_preview at 174; a view
      // tagged layout/fragment_print_preview_0 but routed as 77 throws here.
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
      // Code 80, dialog_save_to_material; dialog_new_save_to_material is a separate layout at 73
      // with its own tag.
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
      // Codes 84 and 85 form an activity and fragment pair; the two tags differ only in their last
      // word, and each is accepted only by its own case.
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
      // Code 86, dynamic_detail_activity; dynamic_detail_fragment at 87 follows.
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
      // Code 92, fans_fragment, reached through (92 - 1) / 50 = 1.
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
      // Code 96. The tag includes the digit in the layout name,
      // layout/fragment_a4_ocr_print_preview_0, and must match it exactly.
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
      // Highest code in this method; 101 belongs to the next batch, since (101 - 1) / 50 = 2.
      case 100: {
        if ("layout/fragment_add_wrong_book_tag_0".equals(tag)) {
          return new FragmentAddWrongBookTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_wrong_book_tag is invalid. Received: " + tag);
      }
    }
    // Reached when the code matches no case; with no default label, control leaves the switch and
    // lands here.
    return null;
  }

  /**
   * Named codes for the third batch are declared between two methods; their position in the class
   * makes no difference to Java, and createBindingForLayouts101To150 uses them as case labels.
   * Each must equal the value put for its layout in layoutCodes, here 101 for
   * fragment_app_setting.
   */
  private static final int LAYOUT_FRAGMENTAPPSETTING = 101;

  private static final int LAYOUT_FRAGMENTBANNER = 102;

  /**
   * 103 for fragment_base_print; (103 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTBASEPRINT = 103;

  private static final int LAYOUT_FRAGMENTBATCHADDLABELS = 104;

  private static final int LAYOUT_FRAGMENTBATCHPRINT = 105;

  private static final int LAYOUT_FRAGMENTBUBBLE = 106;

  /**
   * 107 for fragment_choose_issue; the same distinct-constant rule as the first batch applies,
   * since these are case labels in one switch.
   */
  private static final int LAYOUT_FRAGMENTCHOOSEISSUE = 107;

  private static final int LAYOUT_FRAGMENTCHOOSYMATERIAL = 108;

  private static final int LAYOUT_FRAGMENTCLOSETIME = 109;

  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 110;

  private static final int LAYOUT_FRAGMENTCONNECTCOURSE = 111;

  /**
   * 112 and 113 belong to fragment_connect_device and fragment_connect_ft_device, two separate
   * layouts with separate tags.
   */
  private static final int LAYOUT_FRAGMENTCONNECTDEVICE = 112;

  private static final int LAYOUT_FRAGMENTCONNECTFTDEVICE = 113;

  private static final int LAYOUT_FRAGMENTDAILYSMILE = 114;

  private static final int LAYOUT_FRAGMENTDEVICECOLORCHANGE = 115;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 116;

  private static final int LAYOUT_FRAGMENTDOCPRINTPREVIEW = 117;

  private static final int LAYOUT_FRAGMENTDOCSEARCH = 118;

  /**
   * 119 for fragment_draft and 120 for fragment_draft_box; each has its own case.
   */
  private static final int LAYOUT_FRAGMENTDRAFT = 119;

  private static final int LAYOUT_FRAGMENTDRAFTBOX = 120;

  /**
   * 121 for fragment_edit_paper, the first of five edit_paper codes running to 125.
   */
  private static final int LAYOUT_FRAGMENTEDITPAPER = 121;

  private static final int LAYOUT_FRAGMENTEDITPAPERBOTTOM = 122;

  private static final int LAYOUT_FRAGMENTEDITPAPERHORIZONTAL = 123;

  private static final int LAYOUT_FRAGMENTEDITPAPERSELECTPICTURE = 124;

  private static final int LAYOUT_FRAGMENTEDITPAPERTABLE = 125;

  private static final int LAYOUT_FRAGMENTEMOJI = 126;

  /**
   * 127 for fragment_everyday_learn_2, whose tag ends in _2_0 because the layout name itself ends
   * in _2.
   */
  private static final int LAYOUT_FRAGMENTEVERYDAYLEARN2 = 127;

  private static final int LAYOUT_FRAGMENTEXPORTWORD = 128;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 129;

  private static final int LAYOUT_FRAGMENTFILTERWRONGISSUE = 130;

  private static final int LAYOUT_FRAGMENTFONT = 131;

  private static final int LAYOUT_FRAGMENTFRIENDMESSAGE = 132;

  private static final int LAYOUT_FRAGMENTGLOSSARY = 133;

  private static final int LAYOUT_FRAGMENTGLOSSARYWEB = 134;

  private static final int LAYOUT_FRAGMENTGRAFFITI = 135;

  /**
   * 136 for fragment_guide_1; its tag is layout/fragment_guide_1_0.
   */
  private static final int LAYOUT_FRAGMENTGUIDE1 = 136;

  private static final int LAYOUT_FRAGMENTHELPFEEDBACK = 137;

  private static final int LAYOUT_FRAGMENTHOMEMODELA = 138;

  private static final int LAYOUT_FRAGMENTISSUEDETAIL = 139;

  private static final int LAYOUT_FRAGMENTKNOWSLIBHOME = 140;

  private static final int LAYOUT_FRAGMENTKNOWSPRINTPREVIEW = 141;

  private static final int LAYOUT_FRAGMENTLEARNCHINESEFILTER = 142;

  /**
   * 143 for fragment_login: getDataBinder computes (143 - 1) / 50 = 2 and sends it to
   * createBindingForLayouts101To150, where this constant is the case label.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 143;

  private static final int LAYOUT_FRAGMENTMAKETAG = 144;

  private static final int LAYOUT_FRAGMENTMAKETAGBOTTOM = 145;

  private static final int LAYOUT_FRAGMENTMANAGERWRONGBOOK = 146;

  private static final int LAYOUT_FRAGMENTMANUSCRIPTPRINTPREVIEW = 147;

  private static final int LAYOUT_FRAGMENTMANUSCRIPTSCAMERA = 148;

  private static final int LAYOUT_FRAGMENTMATERIAL = 149;

  /**
   * 150 is the last code of batch 2; (150 - 1) / 50 = 2, while 151 gives 3.
   */
  private static final int LAYOUT_FRAGMENTMATERIALPICTUREDETAILS = 150;

  // Creates the binding for internal layout ids 101 to 150 after checking the view's tag.
  public final ViewDataBinding createBindingForLayouts101To150(DataBindingComponent component, View view, int internalId, Object tag) {
      // Matches internalId, the value from layoutCodes, against the named constants declared just
      // above. Like the previous method it has no default label, so an unlisted code leaves the
      // switch and returns null.
      switch(internalId) {
        // Code 101, the first of this batch: (101 - 1) / 50 = 2.
        case  LAYOUT_FRAGMENTAPPSETTING: {
          if ("layout/fragment_app_setting_0".equals(tag)) {
            return new FragmentAppSettingBindingImpl(component, view);
          }
          // As in the other batches, a tag for any other layout ends here with the received tag in
          // the message.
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
        // Code 104, fragment_batch_add_labels; fragment_batch_print is 105 and handled by the next
        // case.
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
        // Code 112. A view tagged layout/fragment_connect_ft_device_0 does not match here; it
        // belongs to code 113.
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
        // Code 119. layout/fragment_draft_box_0 is not accepted, because equals requires exactly
        // layout/fragment_draft_0.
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
        // Code 121. The four cases after it handle the edit_paper variants, each with a longer tag
        // that this case does not accept.
        case  LAYOUT_FRAGMENTEDITPAPER: {
          if ("layout/fragment_edit_paper_0".equals(tag)) {
            return new FragmentEditPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPAPERBOTTOM: {
          if ("layout/fragment_edit_paper_bottom_0".equals(tag)) {
            return new FragmentEditPaperBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_paper_bottom is invalid. Received: " + tag);
        }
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
        // Code 127. The tag carries both the layout name's own _2 and the _0 ending shared by
        // every tag.
        case  LAYOUT_FRAGMENTEVERYDAYLEARN2: {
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
        // Code 133, fragment_glossary; dialog_fragment_glossary at 64 is built by
        // createBindingForLayouts51To100.
        case  LAYOUT_FRAGMENTGLOSSARY: {
          if ("layout/fragment_glossary_0".equals(tag)) {
            return new FragmentGlossaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_glossary is invalid. Received: " + tag);
        }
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
        // Code 136. Its tag layout/fragment_guide_1_0 differs from activity_guide's
        // layout/activity_guide_0 handled at code 9.
        case  LAYOUT_FRAGMENTGUIDE1: {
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
        // Code 143, the worked example: R.layout.fragment_login gives 143 in layoutCodes, batch 2
        // selects this method, and a view tagged layout/fragment_login_0 yields
        // FragmentLoginBindingImpl.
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
        // Last case of this method, code 150.
        case  LAYOUT_FRAGMENTMATERIALPICTUREDETAILS: {
          if ("layout/fragment_material_picture_details_0".equals(tag)) {
            return new FragmentMaterialPictureDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material_picture_details is invalid. Received: " + tag);
        }
      }
    // Reached for any code without a case, such as 151 passed here directly.
    return null;
  }

  /**
   * Builds bindings for codes 151 to 200 using literal case labels. The mapper parameter is the
   * DataBindingComponent handed to getDataBinder and is passed unchanged to each constructor. An
   * unlisted code leaves the switch and returns null; a wrong tag throws IllegalArgumentException.
   */
  public final ViewDataBinding createBindingForLayouts151To200(DataBindingComponent mapper, View view, int layoutId, Object tag) {
    switch(layoutId) {
      // Code 151, first of batch 3: (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/fragment_material_square_oversea_0".equals(tag)) {
          return new FragmentMaterialSquareOverseaBindingImpl(mapper, view);
        }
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
      // Code 156, fragment_my_material_new; fragment_my_material_details at 155 has its own case
      // just before.
      case 156: {
        if ("layout/fragment_my_material_new_0".equals(tag)) {
          return new FragmentMyMaterialNewBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_material_new is invalid. Received: " + tag);
      }
      // Code 157, fragment_new_user_center; the usercenter layouts at 210 and 211 are built by
      // createBindingForLayouts201To250.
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
      // Code 160, fragment_ocr: (160 - 1) / 50 = 3.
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
      // Code 167, matched by the literal; the tag below is the only string accepted for it.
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
      // Codes 169 and 170 are two print history layouts; layout/fragment_print_history_2_0 is
      // rejected here and accepted only by case 170.
      case 169: {
        if ("layout/fragment_print_history_0".equals(tag)) {
          return new FragmentPrintHistoryBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_history is invalid. Received: " + tag);
      }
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
      // Code 174, fragment_print_preview; the print preview variants follow at 175 to 178 with
      // longer tags.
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
      // Code 186. layout/fragment_recyclerview_refresh_0 fails this test and belongs to case 187.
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
      // Code 188, fragment_register_2; the tag ends in _2_0 because the layout name ends in _2.
      case 188: {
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
      // Last case of this method, code 200: (200 - 1) / 50 = 3, while 201 gives 4.
      case 200: {
        if ("layout/fragment_show_txt_0".equals(tag)) {
          return new FragmentShowTxtBindingImpl(mapper, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_txt is invalid. Received: " + tag);
      }
    }
    // Reached for any code this switch does not list; there is no default label.
    return null;
  }

  /**
   * Builds bindings for codes 201 to 250 from literal case labels; each case returns a binding for
   * a matching tag or throws, and any other code returns null after the switch.
   */
  public final ViewDataBinding createBindingForLayouts201To250(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    switch(layoutId) {
      // Code 201, first of batch 4: (201 - 1) / 50 = 4.
      case  201: {
        if ("layout/fragment_show_word_0".equals(tag)) {
          return new FragmentShowWordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_word is invalid. Received: " + tag);
      }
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
      // Code 210, fragment_usercenter; layout/fragment_usercenter_new_0 fails this test and
      // belongs to case 211.
      case  210: {
        if ("layout/fragment_usercenter_0".equals(tag)) {
          return new FragmentUsercenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
      }
      // Code 211, fragment_usercenter_new.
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
      // Codes 220 and 221 are friend_message_actvity and its fragment; the layout names are used
      // exactly as spelled in the tag strings.
      case  220: {
        if ("layout/friend_message_actvity_0".equals(tag)) {
          return new FriendMessageActvityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_message_actvity is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/friend_message_actvity_fragment_0".equals(tag)) {
          return new FriendMessageActvityFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_message_actvity_fragment is invalid. Received: " + tag);
      }
      // Code 222, home_page_fragment: (222 - 1) / 50 = 4.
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
      // Code 228, include_empty_layout; view_no_data at 325 is a separate layout built by
      // createBindingForLayouts301To350.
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
      // Code 236. The tag layout/inclue_doc_bottom_0 must match the layout name exactly as
      // spelled, so a tag written include_doc_bottom would be rejected.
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
      // Last case of this method, code 250: (250 - 1) / 50 = 4.
      case  250: {
        if ("layout/item_study_information_0".equals(tag)) {
          return new ItemStudyInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study_information is invalid. Received: " + tag);
      }
    }
    // Reached for any code this switch does not list.
    return null;
  }

  // Builds the binding for internal layout ids 251 to 300 after checking the root view's tag.
  public final ViewDataBinding createBindingForLayouts251To300(DataBindingComponent bindingComponent, View root,
      int layoutId, Object tag) {
    // Covers codes 251 to 300. All cases but 295 pass the root view directly; case 295 wraps it in
    // a one-element array. The fully qualified java.lang.IllegalArgumentException used here is the
    // same class thrown by the other methods, since java.lang is always imported.
    switch(layoutId) {
      // Code 251, first of batch 5: (251 - 1) / 50 = 5.
      case  251: {
        if ("layout/item_template_0".equals(tag)) {
          return new ItemTemplateBindingImpl(bindingComponent, root);
        }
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
      // Code 258. The tag layout/itme_mutual_follow_0 must match the layout name exactly as
      // spelled.
      case  258: {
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
      // Code 265, layout_edit_paper_text, one of five layout_edit_paper codes from 261 to 265.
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
      // Codes 289 and 290 are material_detail_activity and its fragment; each tag is accepted only
      // by its own case.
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
      // Code 295, new_base_toolbar, reached on the single-view path through (295 - 1) / 50 = 5.
      case  295: {
        if ("layout/new_base_toolbar_0".equals(tag)) {
          // This binding's constructor takes a View[], so the single root view is wrapped in a new
          // one-element array; the View[] overload reaches the same constructor with the caller's
          // array.
          return new NewBaseToolbarBindingImpl(bindingComponent, new View[]{root});
        }
        // Same failure as the View[] overload's check for this layout: a tag other than
        // layout/new_base_toolbar_0 throws.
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
      // Last case of this method, code 300: (300 - 1) / 50 = 5, while 301 gives 6.
      case  300: {
        if ("layout/paper_detail_fragment_0".equals(tag)) {
          return new PaperDetailFragmentBindingImpl(bindingComponent, root);
        }
        throw new java.lang.IllegalArgumentException("The tag for paper_detail_fragment is invalid. Received: " + tag);
      }
    }
    // Reached for any code this switch does not list.
    return null;
  }

  /**
   * Creates the binding for the internal layout ids 301 to 332 after checking the view's tag.
   */
  public final ViewDataBinding createBindingForLayouts301To350(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Also reached for 340 besides 301 to 332, since getDataBinder computes (340 - 1) / 50 = 6.
    // Unlike the previous three methods this switch has a default label, which returns null for
    // any unlisted code, including 333 to 339.
    switch(localizedLayoutId) {
      // Code 301, first of batch 6: (301 - 1) / 50 = 6.
      case 301: {
        if ("layout/personal_home_content_0".equals(tag)) {
          return new PersonalHomeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_home_content is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/personal_home_fragment_0".equals(tag)) {
          return new PersonalHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_home_fragment is invalid. Received: " + tag);
      }
      // Codes 303 and 304, scan_edit_activity and its fragment, each accept only their own tag.
      case 303: {
        if ("layout/scan_edit_activity_0".equals(tag)) {
          return new ScanEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_edit_activity is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/scan_edit_fragment_0".equals(tag)) {
          return new ScanEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_edit_fragment is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/scan_multi_activity_0".equals(tag)) {
          return new ScanMultiActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_multi_activity is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/scan_multi_fragment_0".equals(tag)) {
          return new ScanMultiFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_multi_fragment is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/search_user_follow_activity_0".equals(tag)) {
          return new SearchUserFollowActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_user_follow_activity is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/search_user_follow_fragment_0".equals(tag)) {
          return new SearchUserFollowFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_user_follow_fragment is invalid. Received: " + tag);
      }
      // Code 309. The tag layout/select_friend_actvity_0 must match the layout name exactly as
      // spelled.
      case 309: {
        if ("layout/select_friend_actvity_0".equals(tag)) {
          return new SelectFriendActvityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_friend_actvity is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/select_friend_actvity_fragment_0".equals(tag)) {
          return new SelectFriendActvityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_friend_actvity_fragment is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/sns_pictur_fragment_0".equals(tag)) {
          return new SnsPicturFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sns_pictur_fragment is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/sns_picture_preview_activity_0".equals(tag)) {
          return new SnsPicturePreviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sns_picture_preview_activity is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/subject_lib_list_fragment_0".equals(tag)) {
          return new SubjectLibListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subject_lib_list_fragment is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/take_photo_history_fragment_0".equals(tag)) {
          return new TakePhotoHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for take_photo_history_fragment is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/template_home_activity_0".equals(tag)) {
          return new TemplateHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_home_activity is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/template_home_fragment_0".equals(tag)) {
          return new TemplateHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_home_fragment is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/template_list_fragment_0".equals(tag)) {
          return new TemplateListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_list_fragment is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/template_list_tab_0".equals(tag)) {
          return new TemplateListTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_list_tab is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/toolbar_study_plan_0".equals(tag)) {
          return new ToolbarStudyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_study_plan is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/view_all_move_delete_0".equals(tag)) {
          return new ViewAllMoveDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_all_move_delete is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/view_bottom_all_delete_0".equals(tag)) {
          return new ViewBottomAllDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_all_delete is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/view_bottom_all_do_0".equals(tag)) {
          return new ViewBottomAllDoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_all_do is invalid. Received: " + tag);
      }
      // Code 323, view_material_bottom, one of the three layouts whose binding takes an array of
      // views.
      case 323: {
        if ("layout/view_material_bottom_0".equals(tag)) {
          // The single view is wrapped in a one-element array, since this binding's constructor
          // takes a View[]; the View[] overload passes the caller's array instead.
          return new ViewMaterialBottomBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_material_bottom is invalid. Received: " + tag);
      }
      // Code 324, view_material_toolbar_search, the other array-taking layout in this batch.
      case 324: {
        if ("layout/view_material_toolbar_search_0".equals(tag)) {
          // Wrapped in a one-element array for the same reason as case 323.
          return new ViewMaterialToolbarSearchBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_material_toolbar_search is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/view_no_data_0".equals(tag)) {
          return new ViewNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_data is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/view_no_friend_data_0".equals(tag)) {
          return new ViewNoFriendDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_friend_data is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/view_print_preview_bottom_0".equals(tag)) {
          return new ViewPrintPreviewBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_print_preview_bottom is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/view_question_bottom_menu_0".equals(tag)) {
          return new ViewQuestionBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_question_bottom_menu is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/view_search_new_0".equals(tag)) {
          return new ViewSearchNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_new is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/welcome_activity_0".equals(tag)) {
          return new WelcomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_activity is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/wrong_book_home_activity_0".equals(tag)) {
          return new WrongBookHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wrong_book_home_activity is invalid. Received: " + tag);
      }
      // Code 332, the highest in the unbroken run from 1.
      case 332: {
        if ("layout/wrong_book_home_fragment_0".equals(tag)) {
          return new WrongBookHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wrong_book_home_fragment is invalid. Received: " + tag);
      }
      // Code 340 for font_shop_fragment, outside the unbroken run; getDataBinder reaches it
      // because (340 - 1) / 50 = 6.
      case 340: {
        if ("layout/font_shop_fragment_0".equals(tag)) {
          // The binding class is named by its full package path because the import list does not
          // name it.
          return new com.lantalix.wonderfulprinter.databinding.FontShopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for font_shop_fragment is invalid. Received: " + tag);
      }
      // Returns null for any code without a case, including 0, negatives and 333 to 339 if passed
      // directly.
      default:
        return null;
    }
  }

  /** Maps layout tag names to layout resource ids. */
  public static class LayoutIdLookup {
    /**
     * Reverse direction of layoutCodes: keyed by tag string and valued by R.layout resource id,
     * and read by getLayoutId. new HashMap<>(332) rounds its table up to 512 buckets with a resize
     * threshold of 384 at the default load factor 0.75, so the 333 entries put below fit without a
     * resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<>(332);

    static {
      // Each key is exactly the string the matching creation method compares the view's tag with,
      // so getLayoutId and getDataBinder agree on which layout a tag names. Example:
      // layout/activity_a4_check_printer_ribbon_0 maps to
      // R.layout.activity_a4_check_printer_ribbon, which layoutCodes turns into 1.
      sKeys.put("layout/activity_a4_check_printer_ribbon_0", R.layout.activity_a4_check_printer_ribbon);
      sKeys.put("layout/activity_boli_special_detail_0", R.layout.activity_boli_special_detail);
      sKeys.put("layout/activity_city_location_0", R.layout.activity_city_location);
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_custom_camera_0", R.layout.activity_custom_camera);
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
      // HashMap.put on a key already present replaces its value, so each tag string appears once
      // here; a repeated tag would keep only the last resource id.
      sKeys.put("layout/adapter_action_sheet_0", R.layout.adapter_action_sheet);
      sKeys.put("layout/adapter_follow_and_fans_0", R.layout.adapter_follow_and_fans);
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
      // Tag for the layout with code 50, the last code of batch 0; the next key belongs to code
      // 51.
      sKeys.put("layout/dialog_chinese_stroke_0", R.layout.dialog_chinese_stroke);
      // The value is the resource id, not the internal code: getLayoutId returns
      // R.layout.dialog_chinese_word_select_content here, and layoutCodes would turn that id into
      // 51.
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
      sKeys.put("layout/fragment_everyday_learn_2_0", R.layout.fragment_everyday_learn_2);
      sKeys.put("layout/fragment_export_word_0", R.layout.fragment_export_word);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_filter_wrong_issue_0", R.layout.fragment_filter_wrong_issue);
      sKeys.put("layout/fragment_font_0", R.layout.fragment_font);
      sKeys.put("layout/fragment_friend_message_0", R.layout.fragment_friend_message);
      sKeys.put("layout/fragment_glossary_0", R.layout.fragment_glossary);
      sKeys.put("layout/fragment_glossary_web_0", R.layout.fragment_glossary_web);
      sKeys.put("layout/fragment_graffiti_0", R.layout.fragment_graffiti);
      sKeys.put("layout/fragment_guide_1_0", R.layout.fragment_guide_1);
      sKeys.put("layout/fragment_help_feedback_0", R.layout.fragment_help_feedback);
      sKeys.put("layout/fragment_home_model_a_0", R.layout.fragment_home_model_a);
      sKeys.put("layout/fragment_issue_detail_0", R.layout.fragment_issue_detail);
      sKeys.put("layout/fragment_knows_lib_home_0", R.layout.fragment_knows_lib_home);
      sKeys.put("layout/fragment_knows_print_preview_0", R.layout.fragment_knows_print_preview);
      sKeys.put("layout/fragment_learn_chinese_filter_0", R.layout.fragment_learn_chinese_filter);
      // getLayoutId("layout/fragment_login_0") returns R.layout.fragment_login, and passing that
      // id to getDataBinder leads through code 143 to FragmentLoginBindingImpl.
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
      // Tag for the layout put with code 167; the key is the same string case 167 compares
      // against.
      sKeys.put("layout/fragment_lantalix_print_picture_preview_0", R.layout.fragment_lantalix_print_picture_preview);
      sKeys.put("layout/fragment_print_document_0", R.layout.fragment_print_document);
      sKeys.put("layout/fragment_print_history_0", R.layout.fragment_print_history);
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
      // Tag for new_base_toolbar, one of the three array-taking layouts; its resource id leads to
      // code 295 in layoutCodes.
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
      // Tag for view_material_bottom, code 323 in layoutCodes.
      sKeys.put("layout/view_material_bottom_0", R.layout.view_material_bottom);
      // Tag for view_material_toolbar_search, code 324 in layoutCodes.
      sKeys.put("layout/view_material_toolbar_search_0", R.layout.view_material_toolbar_search);
      sKeys.put("layout/view_no_data_0", R.layout.view_no_data);
      sKeys.put("layout/view_no_friend_data_0", R.layout.view_no_friend_data);
      sKeys.put("layout/view_print_preview_bottom_0", R.layout.view_print_preview_bottom);
      sKeys.put("layout/view_question_bottom_menu_0", R.layout.view_question_bottom_menu);
      sKeys.put("layout/view_search_new_0", R.layout.view_search_new);
      sKeys.put("layout/welcome_activity_0", R.layout.welcome_activity);
      sKeys.put("layout/wrong_book_home_activity_0", R.layout.wrong_book_home_activity);
      // Tag for the layout with code 332, the last of the unbroken run.
      sKeys.put("layout/wrong_book_home_fragment_0", R.layout.wrong_book_home_fragment);
      // Tag for font_shop_fragment, whose resource id maps to code 340 in layoutCodes and is built
      // by case 340 in createBindingForLayouts301To350.
      sKeys.put("layout/font_shop_fragment_0", R.layout.font_shop_fragment);
    }
  }

  /**
   * The app declares no BR fields of its own, so no id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id; localId is never read.
    return null;
  }

  /**
   * Returns the mappers this one depends on: a single instance of the data binding library's base
   * adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The ArrayList is returned as a List, so callers get a list holding that one mapper.
    return result;
  }
}
