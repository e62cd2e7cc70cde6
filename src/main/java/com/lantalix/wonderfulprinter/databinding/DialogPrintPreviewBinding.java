/*
 * Keeps typed references to the views of one dialog layout, so callers use fields instead of
 * looking views up by id. DialogPrintPreviewBindingImpl finds the views in the inflated layout and
 * stores them in an index array. It then passes them, in a fixed order, to the single constructor
 * here, which assigns each one to a final public field. The base ViewDataBinding receives the
 * binding component, the root view and the local field count. After construction nothing here
 * changes: every field is set once and afterwards only read.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

/**
 * Declares no binding variables, only view fields. Instances come from a subclass such as
 * DialogPrintPreviewBindingImpl, which locates the views and calls the constructor.
 */
public abstract class DialogPrintPreviewBinding extends ViewDataBinding {
  /**
   * Filled from slot 47 of the implementation's index array, the view with id bigger_font. Slots
   * 45 and 46 hold smallerFontIcon and fontSizeSeekBar.
   */
  @NonNull
  public final ImageView biggerFontIcon;

  /**
   * Filled from slot 98, id bottom_container.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Typed as TextView, not Button, and filled from id btn_confirm at slot 103, the highest slot
   * the implementation maps.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * Filled from id container_custom_length at slot 68. The next slot, 69, is customLengthEdit.
   */
  @NonNull
  public final LinearLayout customLengthContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout customPageContainer;

  /**
   * An EditText from id edit_text_custom, slot 69. It is the only editable field among these
   * views.
   */
  @NonNull
  public final EditText customLengthEdit;

  @NonNull
  public final RelativeLayout fontSizeBlock;

  /**
   * Slot 1, id image_view_cancel. Slot 2 is tipsTextView and slot 3 is imageViewConfirm.
   */
  @NonNull
  public final ImageView imageViewCancel;

  @NonNull
  public final ImageView imageViewConfirm;

  @NonNull
  public final ImageView logoImage;

  /**
   * Slot 95, id img_add. deleteImage is slot 93 and countTextView is slot 94.
   */
  @NonNull
  public final ImageView addImage;

  /**
   * Slot 58, id img_add_chinese. deleteChineseImage is slot 56 and countChineseTextView is slot
   * 57.
   */
  @NonNull
  public final ImageView addChineseImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView deleteChineseImage;

  @NonNull
  public final ImageView bottomShowImage;

  /**
   * Filled from the view whose id is just line (slot 97). It is a plain View like the divider
   * fields, but its id does not start with view_divider_line.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout printChineseContainer;

  /**
   * Filled from id print_content_muilt_container at slot 23. The id is spelled differently from
   * the field name.
   */
  @NonNull
  public final RelativeLayout printContentMultiContainer;

  @NonNull
  public final RelativeLayout printCountContainer;

  @NonNull
  public final LinearLayout printCropContainer;

  @NonNull
  public final RelativeLayout printLengthBlock;

  /**
   * Filled from id print_model_block at slot 15. Anyone searching the layout by this field's name
   * must look for print_model, not print_mode.
   */
  @NonNull
  public final RelativeLayout printModeBlock;

  /**
   * Filled from id print_orientation_contianer at slot 64, with that spelling.
   */
  @NonNull
  public final RelativeLayout printOrientationContainer;

  /**
   * Slot 21. pictureRadioButton (19) and textRadioButton (20) sit just after printModeRadioGroup
   * (18) in the slot numbering.
   */
  @NonNull
  public final RadioButton hdRadioButton;

  @NonNull
  public final RadioButton heavyRadioButton;

  @NonNull
  public final RadioButton lightRadioButton;

  @NonNull
  public final RadioButton moderateRadioButton;

  @NonNull
  public final RadioButton pictureRadioButton;

  @NonNull
  public final RadioButton textRadioButton;

  /**
   * Slot 5. The buttons mapped right after it are light, moderate and heavy at slots 6, 7 and 8.
   */
  @NonNull
  public final RadioGroup densityRadioGroup;

  /**
   * Slot 11, id radio_group_l3_orientation. l3HorizontalRadioButton and l3VerticalRadioButton
   * follow at slots 12 and 13.
   */
  @NonNull
  public final RadioGroup l3OrientationRadioGroup;

  /**
   * Slot 87. The width buttons are slots 88 (small), 89 (middle) and 90 (large), the reverse of
   * their field order here.
   */
  @NonNull
  public final RadioGroup paperWidthRadioGroup;

  @NonNull
  public final RadioGroup printModeRadioGroup;

  /**
   * Slot 81. The on, off and empty buttons are slots 82, 83 and 84.
   */
  @NonNull
  public final RadioGroup rippedPaperRadioGroup;

  @NonNull
  public final RadioButton l3HorizontalRadioButton;

  @NonNull
  public final RadioButton l3VerticalRadioButton;

  @NonNull
  public final RadioButton paperWidthLargeRadioButton;

  @NonNull
  public final RadioButton paperWidthMiddleRadioButton;

  @NonNull
  public final RadioButton paperWidthSmallRadioButton;

  /**
   * A TextView from id reset_block at slot 44. fontSizeBlock at slot 43 is a RelativeLayout, so
   * the two block fields have different types.
   */
  @NonNull
  public final TextView resetBlock;

  @NonNull
  public final RelativeLayout rippedPaperContainer;

  @NonNull
  public final RadioButton rippedPaperEmptyRadioButton;

  @NonNull
  public final RadioButton rippedPaperOffRadioButton;

  @NonNull
  public final RadioButton rippedPaperOnRadioButton;

  /**
   * Filled from id rl_chinese_pomes at slot 49.
   */
  @NonNull
  public final RelativeLayout chinesePomesLayout;

  /**
   * The only field taken from slot 0, which the id table does not list because mapBindings puts
   * the layout root there. The implementation clears this view's tag after construction.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as the app's CustomSeekBar, from id seekbar_font_size at slot 46. If the layout used a
   * different seek bar class, the cast in the implementation would throw.
   */
  @NonNull
  public final CustomSeekBar fontSizeSeekBar;

  @NonNull
  public final ImageView smallerFontIcon;

  /**
   * Slot 74, id text_view_A5. b5TextView is slot 75.
   */
  @NonNull
  public final TextView a5TextView;

  @NonNull
  public final TextView allPageTextView;

  @NonNull
  public final TextView analysisTextView;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final TextView b5TextView;

  @NonNull
  public final TextView chinesePrintCenterTextView;

  @NonNull
  public final TextView chinesePrintLeftTextView;

  @NonNull
  public final TextView chinesePrintRightTextView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView countChineseTextView;

  @NonNull
  public final TextView cropTextView;

  @NonNull
  public final TextView currentPageTextView;

  @NonNull
  public final TextView customLengthTextView;

  @NonNull
  public final TextView customPageTextView;

  @NonNull
  public final TextView exampleTextView;

  /**
   * Slot 17, id text_view_high_gray_tip. It sits between printModeTextView (16) and
   * printModeRadioGroup (18).
   */
  @NonNull
  public final TextView highGrayTipTextView;

  /**
   * Filled from id text_view_horization at slot 66. horizontalPrintOriginTextView comes from
   * text_view_horization_print_origin at slot 73.
   */
  @NonNull
  public final TextView horizontalTextView;

  @NonNull
  public final TextView horizontalPrintOriginTextView;

  @NonNull
  public final TextView materialTextView;

  /**
   * Slot 96, id text_view_max_print_count_tip.
   */
  @NonNull
  public final TextView maxPrintCountTipTextView;

  @NonNull
  public final TextView originTextView;

  @NonNull
  public final TextView pageTextView;

  @NonNull
  public final TextView phoneticTextView;

  @NonNull
  public final TextView printContentTextView;

  @NonNull
  public final TextView printCropTextView;

  @NonNull
  public final TextView printLengthTextView;

  @NonNull
  public final TextView printModeTextView;

  @NonNull
  public final TextView printOrientationTextView;

  @NonNull
  public final TextView printWidthTextView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final TextView rippedPaperTextView;

  @NonNull
  public final TextView rippedPaperTipTextView;

  /**
   * Slot 2, id text_view_tips, between the cancel and confirm images.
   */
  @NonNull
  public final TextView tipsTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView translationTextView;

  @NonNull
  public final TextView wordTextView;

  /**
   * Slot 102, id tv_bottom_note. bottomShowImage is slot 101.
   */
  @NonNull
  public final TextView bottomNoteTextView;

  /**
   * Filled from id tv_chinese_printing_content_multi at slot 50.
   */
  @NonNull
  public final TextView chinesePrintingContentTextView;

  /**
   * Filled from id tvFontSizeTitle at slot 42, the only camel-case id in the mapping.
   */
  @NonNull
  public final TextView fontSizeTitleTextView;

  @NonNull
  public final TextView ideaTextView;

  @NonNull
  public final TextView knowsTextView;

  @NonNull
  public final TextView l3PrintOrientationTextView;

  @NonNull
  public final TextView tagTextView;

  /**
   * Slot 41. Every divider field is a plain View filled from an id starting with
   * view_divider_line; the next field, for example, is slot 14.
   */
  @NonNull
  public final View fontSizeDividerView;

  @NonNull
  public final View l3OrientationDividerView;

  /**
   * Filled from id view_divider_line_paper_widith at slot 91.
   */
  @NonNull
  public final View paperWidthDividerView;

  @NonNull
  public final View chineseDividerView;

  @NonNull
  public final View chinesePomeDividerView;

  @NonNull
  public final View cropDividerView;

  @NonNull
  public final View printDensityDividerView;

  @NonNull
  public final View lengthDividerView;

  @NonNull
  public final View printModeDividerView;

  /**
   * Filled from id view_divider_line_print_mulit_content at slot 48.
   */
  @NonNull
  public final View printMulitContentDividerView;

  @NonNull
  public final View orientationDividerView;

  @NonNull
  public final View rippedPaperDividerView;

  /**
   * Arguments are matched by position. Many share a type, such as the TextViews, so swapping two
   * of them still compiles but puts the wrong view in each field. _localFieldCount tells
   * ViewDataBinding how many observable fields this binding tracks; the implementation passes 0.
   * No argument is checked, so a view that mapBindings did not find is stored as null despite the
   * annotations.
   */
  public DialogPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView biggerFontIcon, LinearLayout bottomContainer, TextView confirmButton,
      LinearLayout customLengthContainer, LinearLayout contentContainer,
      LinearLayout customPageContainer, EditText customLengthEdit, RelativeLayout fontSizeBlock,
      ImageView imageViewCancel, ImageView imageViewConfirm, ImageView logoImage,
      ImageView addImage, ImageView addChineseImage, ImageView deleteImage,
      ImageView deleteChineseImage, ImageView bottomShowImage, View dividerLine,
      RelativeLayout printChineseContainer, RelativeLayout printContentMultiContainer,
      RelativeLayout printCountContainer, LinearLayout printCropContainer,
      RelativeLayout printLengthBlock, RelativeLayout printModeBlock,
      RelativeLayout printOrientationContainer, RadioButton hdRadioButton,
      RadioButton heavyRadioButton, RadioButton lightRadioButton, RadioButton moderateRadioButton,
      RadioButton pictureRadioButton, RadioButton textRadioButton,
      RadioGroup densityRadioGroup, RadioGroup l3OrientationRadioGroup,
      RadioGroup paperWidthRadioGroup, RadioGroup printModeRadioGroup,
      RadioGroup rippedPaperRadioGroup, RadioButton l3HorizontalRadioButton,
      RadioButton l3VerticalRadioButton, RadioButton paperWidthLargeRadioButton,
      RadioButton paperWidthMiddleRadioButton, RadioButton paperWidthSmallRadioButton,
      TextView resetBlock, RelativeLayout rippedPaperContainer,
      RadioButton rippedPaperEmptyRadioButton, RadioButton rippedPaperOffRadioButton,
      RadioButton rippedPaperOnRadioButton, RelativeLayout chinesePomesLayout,
      ConstraintLayout rootLayout, CustomSeekBar fontSizeSeekBar, ImageView smallerFontIcon,
      TextView a5TextView, TextView allPageTextView, TextView analysisTextView,
      TextView answerTextView, TextView b5TextView, TextView chinesePrintCenterTextView,
      TextView chinesePrintLeftTextView, TextView chinesePrintRightTextView,
      TextView countTextView, TextView countChineseTextView, TextView cropTextView,
      TextView currentPageTextView, TextView customLengthTextView, TextView customPageTextView,
      TextView exampleTextView, TextView highGrayTipTextView, TextView horizontalTextView,
      TextView horizontalPrintOriginTextView, TextView materialTextView,
      TextView maxPrintCountTipTextView, TextView originTextView, TextView pageTextView,
      TextView phoneticTextView, TextView printContentTextView, TextView printCropTextView,
      TextView printLengthTextView, TextView printModeTextView, TextView printOrientationTextView,
      TextView printWidthTextView, TextView questionTextView, TextView rippedPaperTextView,
      TextView rippedPaperTipTextView, TextView tipsTextView, TextView titleTextView,
      TextView translationTextView, TextView wordTextView, TextView bottomNoteTextView,
      TextView chinesePrintingContentTextView, TextView fontSizeTitleTextView,
      TextView ideaTextView, TextView knowsTextView, TextView l3PrintOrientationTextView,
      TextView tagTextView, View fontSizeDividerView, View l3OrientationDividerView,
      View paperWidthDividerView, View chineseDividerView, View chinesePomeDividerView,
      View cropDividerView, View printDensityDividerView, View lengthDividerView,
      View printModeDividerView, View printMulitContentDividerView, View orientationDividerView,
      View rippedPaperDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biggerFontIcon = biggerFontIcon;
    this.bottomContainer = bottomContainer;
    this.confirmButton = confirmButton;
    this.customLengthContainer = customLengthContainer;
    this.contentContainer = contentContainer;
    this.customPageContainer = customPageContainer;
    this.customLengthEdit = customLengthEdit;
    this.fontSizeBlock = fontSizeBlock;
    this.imageViewCancel = imageViewCancel;
    this.imageViewConfirm = imageViewConfirm;
    this.logoImage = logoImage;
    this.addImage = addImage;
    this.addChineseImage = addChineseImage;
    this.deleteImage = deleteImage;
    this.deleteChineseImage = deleteChineseImage;
    this.bottomShowImage = bottomShowImage;
    this.dividerLine = dividerLine;
    this.printChineseContainer = printChineseContainer;
    this.printContentMultiContainer = printContentMultiContainer;
    this.printCountContainer = printCountContainer;
    this.printCropContainer = printCropContainer;
    this.printLengthBlock = printLengthBlock;
    this.printModeBlock = printModeBlock;
    this.printOrientationContainer = printOrientationContainer;
    this.hdRadioButton = hdRadioButton;
    this.heavyRadioButton = heavyRadioButton;
    this.lightRadioButton = lightRadioButton;
    this.moderateRadioButton = moderateRadioButton;
    this.pictureRadioButton = pictureRadioButton;
    this.textRadioButton = textRadioButton;
    this.densityRadioGroup = densityRadioGroup;
    this.l3OrientationRadioGroup = l3OrientationRadioGroup;
    this.paperWidthRadioGroup = paperWidthRadioGroup;
    this.printModeRadioGroup = printModeRadioGroup;
    this.rippedPaperRadioGroup = rippedPaperRadioGroup;
    this.l3HorizontalRadioButton = l3HorizontalRadioButton;
    this.l3VerticalRadioButton = l3VerticalRadioButton;
    this.paperWidthLargeRadioButton = paperWidthLargeRadioButton;
    this.paperWidthMiddleRadioButton = paperWidthMiddleRadioButton;
    this.paperWidthSmallRadioButton = paperWidthSmallRadioButton;
    this.resetBlock = resetBlock;
    this.rippedPaperContainer = rippedPaperContainer;
    this.rippedPaperEmptyRadioButton = rippedPaperEmptyRadioButton;
    this.rippedPaperOffRadioButton = rippedPaperOffRadioButton;
    this.rippedPaperOnRadioButton = rippedPaperOnRadioButton;
    this.chinesePomesLayout = chinesePomesLayout;
    this.rootLayout = rootLayout;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.smallerFontIcon = smallerFontIcon;
    this.a5TextView = a5TextView;
    this.allPageTextView = allPageTextView;
    this.analysisTextView = analysisTextView;
    this.answerTextView = answerTextView;
    this.b5TextView = b5TextView;
    this.chinesePrintCenterTextView = chinesePrintCenterTextView;
    this.chinesePrintLeftTextView = chinesePrintLeftTextView;
    this.chinesePrintRightTextView = chinesePrintRightTextView;
    this.countTextView = countTextView;
    this.countChineseTextView = countChineseTextView;
    this.cropTextView = cropTextView;
    this.currentPageTextView = currentPageTextView;
    this.customLengthTextView = customLengthTextView;
    this.customPageTextView = customPageTextView;
    this.exampleTextView = exampleTextView;
    this.highGrayTipTextView = highGrayTipTextView;
    this.horizontalTextView = horizontalTextView;
    this.horizontalPrintOriginTextView = horizontalPrintOriginTextView;
    this.materialTextView = materialTextView;
    this.maxPrintCountTipTextView = maxPrintCountTipTextView;
    this.originTextView = originTextView;
    this.pageTextView = pageTextView;
    this.phoneticTextView = phoneticTextView;
    this.printContentTextView = printContentTextView;
    this.printCropTextView = printCropTextView;
    this.printLengthTextView = printLengthTextView;
    this.printModeTextView = printModeTextView;
    this.printOrientationTextView = printOrientationTextView;
    this.printWidthTextView = printWidthTextView;
    this.questionTextView = questionTextView;
    this.rippedPaperTextView = rippedPaperTextView;
    this.rippedPaperTipTextView = rippedPaperTipTextView;
    this.tipsTextView = tipsTextView;
    this.titleTextView = titleTextView;
    this.translationTextView = translationTextView;
    this.wordTextView = wordTextView;
    this.bottomNoteTextView = bottomNoteTextView;
    this.chinesePrintingContentTextView = chinesePrintingContentTextView;
    this.fontSizeTitleTextView = fontSizeTitleTextView;
    this.ideaTextView = ideaTextView;
    this.knowsTextView = knowsTextView;
    this.l3PrintOrientationTextView = l3PrintOrientationTextView;
    this.tagTextView = tagTextView;
    this.fontSizeDividerView = fontSizeDividerView;
    this.l3OrientationDividerView = l3OrientationDividerView;
    this.paperWidthDividerView = paperWidthDividerView;
    this.chineseDividerView = chineseDividerView;
    this.chinesePomeDividerView = chinesePomeDividerView;
    this.cropDividerView = cropDividerView;
    this.printDensityDividerView = printDensityDividerView;
    this.lengthDividerView = lengthDividerView;
    this.printModeDividerView = printModeDividerView;
    this.printMulitContentDividerView = printMulitContentDividerView;
    this.orientationDividerView = orientationDividerView;
    this.rippedPaperDividerView = rippedPaperDividerView;
  }
}
