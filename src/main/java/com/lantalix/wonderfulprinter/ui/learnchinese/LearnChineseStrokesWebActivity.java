/*
 * Shows a remote HTML page for one of six learn-Chinese content kinds, selected by the
 * LearnChineseModel in the launching intent, and leads from it to a print preview. onCreate reads
 * the extras into model and webWord, picks the page URL and toolbar title from them, then wires
 * the toolbar, a JavaScript bridge and the text zoom before loading the page. The toolbar's right
 * button either opens the preview at once or first shows a popup whose choices are turned into a
 * JavaScript string. That string, together with model, webWord and the current fontSize, is handed
 * to LearnChinesePrintPriviewWebActivity inside the callback of ConnectDeviceActivity's
 * doWithCheckConnect.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityLearnChineseStrokesWebBinding;
import com.lantalix.wonderfulprinter.entity.LearnChineseModel;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.popups.ChineseCompositionSelectContentPopups;
import com.lantalix.wonderfulprinter.popups.ChinesePoemsSelectContentPopups;
import com.lantalix.wonderfulprinter.popups.ChineseWordSelectContentPopups;
import com.lantalix.wonderfulprinter.popups.FontSizePopupView;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;

/**
 * @Description: 汉字打印web
 */
public class LearnChineseStrokesWebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * WebView text zoom is a percentage, so 140 renders text at 140% of the default size; it is
     * also the popup's starting value.
     */
    private final int initialFontSize = 140;
    private ActivityLearnChineseStrokesWebBinding databinding;
    private String titleStr;
    private String url;
    private LearnChineseModel model;
    private String webWord;
    /**
     * Last zoom chosen in the font-size popup. It starts at the initial 140 and is forwarded to
     * the preview even if the user never changes it.
     */
    private int fontSize = initialFontSize;
    private FontSizePopupView fontSizePopupView;

    /**
     * Intent extra keys; LearnChineseWordActivity writes the same "MODEL" key as a literal string.
     */
    public final static String MODEL = "MODEL";
    public final static String KEY_WORD = "KEY_WORD";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        databinding = DataBindingUtil.setContentView(this, R.layout.activity_learn_chinese_strokes_web);

        // Must run after setContentView, because setFontSizeVisibility touches the binding, and
        // before initView, which reads url and titleStr.
        getData();

        initView();
    }

    /**
     * The intent must carry a MODEL extra, because model is dereferenced straight away for logging
     * and for the switch.
     */
    private void getData() {
        model = (LearnChineseModel) getIntent().getSerializableExtra(MODEL);
        webWord = getIntent().getStringExtra(KEY_WORD);
        LogUtils.eTag("LearnChineseModel", "LearnChineseModel " + model.getModelCode());

        // A model not listed here leaves url and titleStr null. The detail cases append webWord
        // unencoded, so they rely on the three-argument start; without it the text "null" ends up
        // in the query.
        switch (model) {
            case STROKES_HOME:
                url = "https://oversea-api.printer.example/api/v2_0/chinese/html/strokeDetail";
                titleStr = getString(R.string.chinese_strokes_knowledge);
                break;
            case WORD_HOME_WORD_DETAIL:
                url = "https://oversea-api.printer.example/api/v2_0/chinese/html/wordDetail?word=" + webWord;
                titleStr = getString(R.string.chinese_single_word_detail);
                break;
            case WORD_HOME_TERMS_DETAIL:
                url = "https://oversea-api.printer.example/api/v2_0/chinese/html/termsDetail?word=" + webWord;
                titleStr = getString(R.string.chinese_terms_word_detail);
                break;
            case WORD_HOME_IDIOM_DETAIL:
                url = "https://oversea-api.printer.example/api/v2_0/chinese/html/idiomDetail?word=" + webWord;
                titleStr = getString(R.string.chinese_idiom_word_detail);
                break;
            case POMES_HOME_DEATIL:
                url = "https://oversea-api.printer.example/api/v2_0/chinese/html/poemDetail?poemId=" + webWord;
                titleStr = getString(R.string.chinese_pomes_detail);
                // Only the poem and composition pages show the font-size entry (titleText plus its
                // divider line); it is hidden for every other model.
                setFontSizeVisibility(true);
                break;
            case COMPOSITION_HOME_DETAIL:
                url = "https://oversea-api.printer.example/api/v2_0/chinese/html/compositionDetail?compositionId=" + webWord;
                titleStr = getString(R.string.chinese_composition_detail);
                setFontSizeVisibility(true);
                break;
        }
    }


    private void initView() {
        // The layout's click handler is a debounced wrapper around this activity, so taps reach
        // onClick through it.
        databinding.setViewModel(new DebouncedClickListener(this));

        databinding.toolbar.setTitleTxt(titleStr);
        databinding.toolbar.setLeftBtnOnclickListener(v -> goBack());
        databinding.toolbar.showRightButton();
        // Opens the preview flow first, then records an analytics event. someEvents only logs for
        // the idiom, poem and composition models.
        databinding.toolbar.setRightBtnOnclickListener(v -> {
            showPopups();
            someEvents();
        });

        // The bridge is registered under the JavaScript name "lantalixApp" before loadUrl, so the
        // page can see it on its first load.
        databinding.webView.getWebView().addJavascriptInterface(new LantalixWebViewBridge(this), "lantalixApp");
        databinding.webView.loadUrl(url);
        setWebViewFontSize(initialFontSize);
    }

    private void setFontSizeVisibility(boolean show) {
        databinding.titleText.setVisibility(show ? View.VISIBLE : View.GONE);
        databinding.line.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * STROKES_HOME skips any popup and previews with an empty script.
     */
    private void showPopups() {
        switch (model) {
            case STROKES_HOME:
                gotoPrintPreviewActivity(new StringBuilder());
                break;
            case WORD_HOME_WORD_DETAIL:
                showPopupsForWordDetail();
                break;
            case WORD_HOME_TERMS_DETAIL:
                showPopupsForTermsDetail();
                break;
            case WORD_HOME_IDIOM_DETAIL:
                showPopupsForIdiomDetail();
                break;
            case POMES_HOME_DEATIL:
                // the page answers "1" when the poem has an explanation to choose from
                databinding.webView.evaluateJs("window.lantalixWeb.chinesePoemHasExplain();", s -> {
                    // Comparing from the literal side also handles a null result. Any answer other
                    // than "1" goes straight to preview with an empty script.
                    if ("1".equals(s)) {
                        showPopupsForPoem();
                    } else {
                        gotoPrintPreviewActivity(new StringBuilder());
                    }
                });
                break;

            case COMPOSITION_HOME_DETAIL:
                showPopupsForComposition();
                break;
        }
    }

    public void setWebViewFontSize(int fontSize) {
        databinding.webView.getWebView().getSettings().setTextZoom(fontSize);
    }

    private void initFontSizePopup() {
        // The callback both stores the value in the field and applies it in one expression, so a
        // later preview uses the chosen zoom. Values range from 80 to 200 and start at 140;
        // returning null satisfies the Kotlin Unit result.
        fontSizePopupView = new FontSizePopupView(this, fontSize -> {
            setWebViewFontSize(this.fontSize = fontSize);
            return null;
        }, 80, 200, initialFontSize);
    }


    /**
     * Builds one JavaScript string of statements for the preview page. For example, explain=true,
     * strokes=true and lines=3 give
     * "window.lantalixWeb.chineseShowWordExplain();window.lantalixWeb.chineseShowStrokes();window.lantalixWeb.chineseSetStrokeCellLines(3);".
     */
    private void showPopupsForWordDetail() {
        ChineseWordSelectContentPopups wordPopup = new ChineseWordSelectContentPopups(this);
        wordPopup.setConfirmBlock((explain, strokes, lines) -> {
            StringBuilder script = new StringBuilder();
            if (explain) {
                script.append("window.lantalixWeb.chineseShowWordExplain();");
            } else {
                script.append("window.lantalixWeb.chineseHideWordExplain();");
            }
            if (strokes) {
                script.append("window.lantalixWeb.chineseShowStrokes();");
                script.append("window.lantalixWeb.chineseSetStrokeCellLines(").append(lines).append(");");
            } else {
                script.append("window.lantalixWeb.chineseHideStrokes();");
            }
            gotoPrintPreviewActivity(script);
            return null;
        });
        wordPopup.showPopup();
    }

    /**
     * Same popup and stroke handling as the single-word case; only the explain toggle calls the
     * terms functions.
     */
    private void showPopupsForTermsDetail() {
        ChineseWordSelectContentPopups wordPopup = new ChineseWordSelectContentPopups(this);
        wordPopup.setConfirmBlock((explain, strokes, lines) -> {
            StringBuilder script = new StringBuilder();
            if (explain) {
                script.append("window.lantalixWeb.chineseShowTermsExplain();");
            } else {
                script.append("window.lantalixWeb.chineseHideTermsExplain();");
            }
            if (strokes) {
                script.append("window.lantalixWeb.chineseShowStrokes();");
                script.append("window.lantalixWeb.chineseSetStrokeCellLines(").append(lines).append(");");
            } else {
                script.append("window.lantalixWeb.chineseHideStrokes();");
            }
            gotoPrintPreviewActivity(script);
            return null;
        });
        wordPopup.showPopup();
    }

    /**
     * Same as the terms case, but the explain toggle calls the idiom functions.
     */
    private void showPopupsForIdiomDetail() {
        ChineseWordSelectContentPopups wordPopup = new ChineseWordSelectContentPopups(this);
        wordPopup.setConfirmBlock((explain, strokes, lines) -> {
            StringBuilder script = new StringBuilder();
            if (explain) {
                script.append("window.lantalixWeb.chineseShowIdiomExplain();");
            } else {
                script.append("window.lantalixWeb.chineseHideIdiomExplain();");
            }
            if (strokes) {
                script.append("window.lantalixWeb.chineseShowStrokes();");
                script.append("window.lantalixWeb.chineseSetStrokeCellLines(").append(lines).append(");");
            } else {
                script.append("window.lantalixWeb.chineseHideStrokes();");
            }
            gotoPrintPreviewActivity(script);
            return null;
        });
        wordPopup.showPopup();
    }

    /**
     * Each of the two flags always emits either a show or a hide call, so the script always
     * contains exactly two statements.
     */
    private void showPopupsForPoem() {
        ChinesePoemsSelectContentPopups poemPopups = new ChinesePoemsSelectContentPopups(this);
        poemPopups.setConfirmBlock((isOriginal, isExplain) -> {
            StringBuilder script = new StringBuilder();
            if (isOriginal) {
                script.append("window.lantalixWeb.chineseShowPoemOrigin();");
            } else {
                script.append("window.lantalixWeb.chineseHidePoemOrigin();");
            }
            if (isExplain) {
                script.append("window.lantalixWeb.chineseShowPoemExplain();");
            } else {
                script.append("window.lantalixWeb.chineseHidePoemExplain();");
            }
            gotoPrintPreviewActivity(script);
            return null;
        });
        poemPopups.showPopup();
    }

    /**
     * isExplain here controls the composition comment section, not an explanation.
     */
    private void showPopupsForComposition() {
        ChineseCompositionSelectContentPopups compositionPopup = new ChineseCompositionSelectContentPopups(this);
        compositionPopup.setConfirmBlock((isOriginal, isExplain) -> {
            StringBuilder script = new StringBuilder();
            if (isOriginal) {
                script.append("window.lantalixWeb.chineseShowCompositionOrigin();");
            } else {
                script.append("window.lantalixWeb.chineseHideCompositionOrigin();");
            }
            if (isExplain) {
                script.append("window.lantalixWeb.chineseShowCompositionComment();");
            } else {
                script.append("window.lantalixWeb.chineseHideCompositionComment();");
            }
            gotoPrintPreviewActivity(script);
            return null;
        });
        compositionPopup.showPopup();
    }

    /**
     * The StringBuilder is captured, and it is converted to text and paired with fontSize only
     * when the connect-check callback runs.
     */
    private void gotoPrintPreviewActivity(StringBuilder script) {
        ConnectDeviceActivity.Companion.doWithCheckConnect(this, true, () -> {
            LearnChinesePrintPriviewWebActivity.start(LearnChineseStrokesWebActivity.this, model, webWord, fontSize, script.toString());
            return null;
        });

    }

    /**
     * Each model not listed here logs nothing.
     */
    private void someEvents() {
        switch (model) {
            case WORD_HOME_IDIOM_DETAIL:
                LantalixUtilKt.trackEventBasic(this, "C_学中文_成语打印预览");
                break;
            case POMES_HOME_DEATIL:
                LantalixUtilKt.trackEventBasic(this, "C_学中文_古诗文_打印预览");
                break;
            case COMPOSITION_HOME_DETAIL:
                LantalixUtilKt.trackEventBasic(this, "C_学中文_作文打印预览");
                break;
        }
    }

    /**
     * Omits KEY_WORD, which suits STROKES_HOME because its URL is the only one that does not use
     * webWord.
     */
    public static void start(Context context, LearnChineseModel chineseModel) {
        Intent intent = new Intent(context, LearnChineseStrokesWebActivity.class);
        intent.putExtra(LearnChineseStrokesWebActivity.MODEL, chineseModel);
        context.startActivity(intent);
    }

    public static void start(Context context, LearnChineseModel chineseModel, String key_word) {
        Intent intent = new Intent(context, LearnChineseStrokesWebActivity.class);
        intent.putExtra(LearnChineseStrokesWebActivity.MODEL, chineseModel);
        intent.putExtra(LearnChineseStrokesWebActivity.KEY_WORD, key_word);
        context.startActivity(intent);
    }

    /**
     * Used by the toolbar's left button. It steps back through the WebView's history first and
     * closes the activity only when there is no page to return to.
     */
    private boolean goBack() {
        if (databinding.webView.canGoBack()) {
            databinding.webView.goBack();
            return true;
        }

        finish();
        return false;
    }

    @Override
    public void onClick(View v) {
        // The popup is created lazily on the first tap and then reused, so it keeps whatever state
        // it holds between openings.
        if (v.getId() == R.id.font_size) {
            if (fontSizePopupView == null) {
                initFontSizePopup();
            }
            fontSizePopupView.showPopup();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the toolbar's back button.
        if (databinding.webView.canGoBack()) {
            databinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView once the activity is torn down.
        databinding.webView.destroyWebView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with trackPageStart in onResume, this brackets the time the page is visible,
        // keyed by class name.
        LantalixUtilKt.trackPageEnd(this, this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this, this.getClass().getName());
    }
}
