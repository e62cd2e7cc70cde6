package com.lantalix.wonderfulprinter.entity;

/**
 * What a print preview is showing; the preview dialog picks its settings by it.
 */
public enum LantalixPrinPreviewtMode {
    PrintWrongIssuePreview,
    PrintWrongIssueHoriPreview,
    printWrongDetail,
    PrintBatch,
    printKnowsPreview,
    printKnowsPaperPreview,
    PrintPapersPreview,
    PrintScanPapersPreview,
    PrintScanPapersPreviewMulti,
    PrintOCRPreview,
    PrintDocPreview,
    PrintWebPreview,
    PrintPicturePreview,
    PrintPictureHasRippedPaperPreview,
    PrintTagPreview,
    PrintToDoListPreview,
    PrintNoteListPreview,
    PrintCurriculumTablePreview,
    PrintHoriBannerPreview,
    PrintChineseTermsPreview,
    PrintChineseStrokePreview,
    PrintSigleStrokePreview,
    PrintChinesePomePreview,
    PrintChineseCompositionPreview,
    PrintLanguageDefaultPreview,
    PrintLanguageSelectContentPreview,
    PrintCalendarTemplate
}
