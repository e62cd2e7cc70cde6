package com.lantalix.wonderfulprinter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.print.LearnEnglishPrintPreviewFragment;

/**
 * Print preview of the foreign-language prints (a self test of a study day, or one word with the
 * chosen parts); LearnEnglishPrintPreviewFragment reads what it shows and reports from the extras.
 */
public class PreviewPrintLearnLanguageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fg_container, LearnEnglishPrintPreviewFragment.Companion.newInstance())
                    .commit();
        }
    }

    /** The self test of a study plan's day: its words, the plan, the day and the text scale. */
    public static void startSelfTest(Context context, String url, String words, int dayMillis, int studyId,
                                     int count, float scale) {
        Intent intent = new Intent(context, PreviewPrintLearnLanguageActivity.class);
        intent.putExtra(LearnEnglishPrintPreviewFragment.WEBURL, url);
        intent.putExtra(LearnEnglishPrintPreviewFragment.PRINT_WORDS, words);
        intent.putExtra(LearnEnglishPrintPreviewFragment.SELECTED_DAY_MILLIS, dayMillis);
        intent.putExtra(LearnEnglishPrintPreviewFragment.BOOK_ID, studyId);
        intent.putExtra(LearnEnglishPrintPreviewFragment.PRINT_WORD_COUNT, count);
        intent.putExtra(LearnEnglishPrintPreviewFragment.WEB_VIEW_SCALE, scale);
        intent.putExtra(LearnEnglishPrintPreviewFragment.FORM_SELF_TEST, true);
        context.startActivity(intent);
    }

    /** One word: which of its phonetic symbol, translation, spelling and example are printed. */
    public static void startEnglishPrint(Context context, String url, String wordKey, int wordId,
                                         Boolean phoneticSymbol, Boolean translation, Boolean word, Boolean example) {
        Intent intent = new Intent(context, PreviewPrintLearnLanguageActivity.class);
        intent.putExtra(LearnEnglishPrintPreviewFragment.WEBURL, url);
        intent.putExtra(LearnEnglishPrintPreviewFragment.PRINT_WORDS, wordKey);
        intent.putExtra(LearnEnglishPrintPreviewFragment.BOOK_ID, wordId);
        intent.putExtra(LearnEnglishPrintPreviewFragment.SHOW_PH, Boolean.TRUE.equals(phoneticSymbol));
        intent.putExtra(LearnEnglishPrintPreviewFragment.SHOW_TRANSLATION, Boolean.TRUE.equals(translation));
        intent.putExtra(LearnEnglishPrintPreviewFragment.SHOW_WORD, Boolean.TRUE.equals(word));
        intent.putExtra(LearnEnglishPrintPreviewFragment.SHOW_EXAMPLE, Boolean.TRUE.equals(example));
        intent.putExtra(LearnEnglishPrintPreviewFragment.FORM_ENGLISH_WORD, true);
        context.startActivity(intent);
    }
}
