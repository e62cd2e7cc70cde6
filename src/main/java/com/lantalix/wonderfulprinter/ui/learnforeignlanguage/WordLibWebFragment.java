/*
 * Hosts a web view that shows a word-library page chosen by the fragment arguments and exposes a
 * JavaScript bridge for opening lexicon detail pages. The binding is created once and reused, so
 * initView, the bridge registration and the first load happen once per fragment instance. The
 * title bar starts with fixed text and then follows the page title the web view reports.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentWordLibWebBinding;
import com.lantalix.wonderfulprinter.fragment.BaseFragment;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;

public class WordLibWebFragment extends BaseFragment {

    /**
     * Kept across view recreation; onCreateView reuses it instead of inflating again.
     */
    private FragmentWordLibWebBinding mBinding;

    private void initView() {
        mBinding.titleBar.showLeftViews();
        mBinding.titleBar.setLeftBtnOnclickListener(view -> getActivity().onBackPressed());
        // Exposed to page scripts as "lantalixApp". @JavascriptInterface methods run off the UI
        // thread, so loading is posted to the WebView.
        mBinding.webView.getWebView().addJavascriptInterface(new LantalixWebViewBridge(getActivity()) {

            // Called from page scripts with a lexicon type and a mode, and loads that lexicon page
            // in the same web view.
            @JavascriptInterface
            @Override
            public void goStudyLexiconDetail(int type, int mood) {
                mBinding.webView.getWebView().post(() ->
                        mBinding.webView.loadUrl("https://api.lexicon.example/api/v2_0/study/foreign/lexicon/" +
                                "" + type + "?mode=" + mood));
            }

        }, "lantalixApp");
        mBinding.titleBar.setTitleTxt("词库名");
        // Without arguments no page is loaded; a missing id or mode defaults to 0.
        if (getArguments() != null) {
            String url = "https://api.lexicon.example/api/v2_0/study/foreign/lexicon/" + getArguments().getInt("id",
                    0) + "?mode=" + getArguments().getInt("mode", 0);
            mBinding.webView.loadUrl(url);
        }
        // From here on, each title the web view reports replaces the fixed title text.
        setWebViewTitle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Later calls return the same root view without running initView again.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_word_lib_web, container, false);
            mBinding.setFragment(this);
            initView();
        }
        return mBinding.getRoot();
    }

    public void setWebViewTitle() {
        mBinding.webView.setOnGetTitleListener(s -> mBinding.titleBar.setTitleTxt(s));
    }
}
