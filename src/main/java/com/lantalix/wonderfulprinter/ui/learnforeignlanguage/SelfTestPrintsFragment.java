/*
 * Shows a web page where the user picks words for a self-test, then sends the picked words to
 * print preview. onInit reads the arguments, sets up the toolbar and a JavaScript bridge, loads
 * the page chosen by type and sets up the font controls. The page status callbacks set
 * isPageFinished, and print checks it before asking the page for its selection. Font size is kept
 * in mFontSize as a percent and is pushed to the page each time the seek bar reports a change.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.PreviewPrintLearnLanguageActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentSelfTestPrintsBinding;
import com.lantalix.wonderfulprinter.entity.H5SelectedWordEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;
import com.lantalix.wonderfulprinter.widget.CommonWebView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public class SelfTestPrintsFragment extends BaseFragment<SelfTestPrintsViewModel, FragmentSelfTestPrintsBinding> {
    public static final int EVERYDAY_WORD = 100;
    public static final int BOOK_WORD = 200;
    /**
     * Picks the page: EVERYDAY_WORD or BOOK_WORD; any other value leaves the URL empty.
     */
    private int type;
    private int count;
    private int studyId;
    private int wordBookId;
    private int timeStamp;
    //标记H5是否已经加载完了
    private boolean isPageFinished;
    /**
     * Font scale in percent, kept between 50 and 200; it is sent to the page as is and divided by
     * 100 for preview.
     */
    private int mFontSize = 100;
    /**
     * model is read but never assigned in this class, so the daily-words URL carries its default
     * of 0.
     */
    private int model;

    public static SelfTestPrintsFragment newInstance() {
        return new SelfTestPrintsFragment();
    }

    public static SelfTestPrintsFragment newInstance(Bundle bundle) {
        SelfTestPrintsFragment fragment = new SelfTestPrintsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the URL from fields set in onInit, so it must run after the arguments are read; daily
     * words send count, studyId, timeStamp and model, while a word book sends only wordBookId.
     */
    private void loadUrl() {
        String url = "";
        if (type == EVERYDAY_WORD) {
            url = "https://oversea-api.example/api/v2_0/study/foreign/select/dailywords" + "?count=" + count + "&studyId=" + studyId + "&timeStamp=" + timeStamp + "&model=" + model;
        } else if (type == BOOK_WORD) {
            url = "https://oversea-api.example/api/v2_0/study/foreign/select/newWords" + "?wordBookId=" + wordBookId;
        }
        dataBinding.commonWebView.loadUrlWithHeaders(url);
    }

    @Override
    public void onInit() {
        //开启WebView调试调用Chrome检查工具
        if ((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Without arguments every field stays 0, so type matches neither constant and an empty URL
        // is loaded.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            count = getArguments().getInt("count");
            studyId = getArguments().getInt("studyId");
            timeStamp = getArguments().getInt("timeStamp");
            wordBookId = getArguments().getInt("wordBookId");
        }

        dataBinding.toolbar.showLeftViews();
        dataBinding.toolbar.setLeftBtnOnclickListener(v -> {
            requireActivity().onBackPressed();
        });

        dataBinding.toolbar.showRightButton();
        dataBinding.toolbar.setRightBtnOnclickListener(v -> {
            print();
        });

        // The bridge is registered before loadUrl so the page's scripts can reach it as
        // lantalixApp from the first load.
        dataBinding.commonWebView.getWebView().addJavascriptInterface(new LantalixWebViewBridge(getActivity()), "lantalixApp");

        loadUrl();

        initFontSizeAdjust();

        dataBinding.commonWebView.setPageStatusListener(new CommonWebView.PageStatusListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // While loading, printing is blocked and the font button is disabled.
                isPageFinished = false;
                dataBinding.fontSize.setEnabled(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                isPageFinished = true;
                dataBinding.fontSize.setEnabled(true);
                // Puts the stored size back on the seek bar after each load.
                dataBinding.seekbarFontSize.setProgress(mFontSize);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // An error leaves isPageFinished false, so print stays a no-op, but the font
                // button is re-enabled.
                isPageFinished = false;
                dataBinding.fontSize.setEnabled(true);
            }
        });
    }

    private void initFontSizeAdjust() {
        dataBinding.fontSize.setOnClickListener(v -> {
            // Toggles the selected state and fades the size panel in or out to match.
            boolean selected = !dataBinding.fontSize.isSelected();
            dataBinding.fontSize.setSelected(selected);
            PrintUtils.setViewVisibilityFade(dataBinding.fontSizeBlock, selected ? View.VISIBLE : View.GONE);
        });
        dataBinding.resetText.setOnClickListener(v -> {
            mFontSize = 100;
            dataBinding.seekbarFontSize.setProgress(100);
        });
        dataBinding.smallerFont.setOnClickListener(v -> {
            // Steps of 5 with a floor of 50: from 55 it becomes 50; from 50, 45 would be below the
            // floor, so it stays 50 and a toast is shown.
            if (mFontSize - 5 < 50) {
                mFontSize = 50;
                ToastHelper.showToastRes(R.string.the_font_size_is_already_the_smallest);
            } else {
                mFontSize -= 5;
            }
            dataBinding.seekbarFontSize.setProgress(mFontSize);
        });
        dataBinding.biggerFont.setOnClickListener(v -> {
            // Ceiling of 200: from 195 it becomes 200; from 200 it stays there and a toast is
            // shown.
            if (mFontSize + 5 > 200) {
                mFontSize = 200;
                ToastHelper.showToastRes(R.string.the_font_size_is_already_the_largest);
            } else {
                mFontSize += 5;
            }
            dataBinding.seekbarFontSize.setProgress(mFontSize);
        });
        dataBinding.seekbarFontSize.setForEditPaper(true);
        dataBinding.seekbarFontSize.setOnProgressChangedListener(new CustomSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(CustomSeekBar seekbar, int progress, float progressFloat, boolean formUser) {
                // Seek bar changes are stored here and pushed to the page; the +/- buttons are
                // then enabled except at the matching limit.
                mFontSize = progress;
                studyEnglishZoomFontSize(mFontSize);

                // Both buttons are re-enabled first, so moving off a limit restores the button
                // that was disabled there.
                dataBinding.biggerFont.setEnabled(true);
                dataBinding.smallerFont.setEnabled(true);

                if (mFontSize == 200) {
                    dataBinding.biggerFont.setEnabled(false);
                } else if (mFontSize == 50) {
                    dataBinding.smallerFont.setEnabled(false);
                }
            }
        });
        // Syncs the seek bar with the starting value of 100.
        dataBinding.seekbarFontSize.setProgress(mFontSize);
    }

    private void resetWebView() {
        String url = "javascript:" +
                "function sendCommand(param){" +
                "var url='js-call://?height='+param;" +
                "document.location = url;" +
                "}";
        url += "sendCommand(document.body.getBoundingClientRect().height);";
        dataBinding.commonWebView.loadUrl(url);
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_self_test_prints;
    }

    @Override
    public Class<SelfTestPrintsViewModel> viewModelClass() {
        return SelfTestPrintsViewModel.class;
    }

    private void print() {
        // Nothing happens until the page has finished loading without error.
        if (!isPageFinished) {
            return;
        }
        // Asks the page for the selected words; the result reaches the callback as a JSON-encoded
        // value.
        dataBinding.commonWebView.getWebView().evaluateJavascript("javascript:window.lantalixWeb.studyGetSelectedWords()", value -> {
            if (TextUtils.isEmpty(value)) {
                return;
            }
            Gson gson = new Gson();
            // A string result arrives wrapped in quotes with its inner quotes escaped, so the
            // first and last characters and all backslashes are removed to leave plain JSON for
            // Gson.
            String result = value.substring(1, value.length() - 1).replace("\\", "");
            H5SelectedWordEntity entity = null;
            // A parse failure is only logged; entity stays null and the empty-content toast is
            // shown.
            try {
                entity = gson.fromJson(result, H5SelectedWordEntity.class);
            } catch (JsonParseException e) {
                ThrowableExtKt.logError(e);
            }
            if (entity == null || TextUtils.isEmpty(entity.getWords())) {
                ToastHelper.showToastRes(R.string.empty_print_content);
                return;
            }

            // Percent becomes a scale factor, e.g. 150 gives 1.5.
            float progressFloat = mFontSize * 1f / 100;
            // The selected words and mode go into the print URL as path segments.
            String url = "http://oversea-api.example/api/v2_0/study/foreign/words/" + entity.getWords() + "/print/" + entity.getMode();
            String word = entity.getWords();
            // Preview opens only through the connection check; the lambda returns null to satisfy
            // the Kotlin callback, and an analytics event is recorded when it runs.
            ConnectDeviceActivity.Companion.doWithCheckConnect(requireActivity(), true, () -> {
                PreviewPrintLearnLanguageActivity.startSelfTest(getContext(), url, word, timeStamp, studyId, count, progressFloat);
                LantalixUtilKt.trackEventBasic(requireContext(), "F_学外语_自测打印_打印预览");
                return null;
            });
        });
    }

    /**
     * Passes the percent to the page's zoom function and ignores the returned value.
     */
    private void studyEnglishZoomFontSize(int progress) {
        String url = "javascript:window.lantalixWeb.studyEnglishZoomFontSize(" + progress + ")";
        dataBinding.commonWebView.getWebView().evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }
}
