/*
 * Hosts a foreign-language study web page inside a pull-to-refresh layout, under a native title
 * bar whose back button returns to the previous screen. The view is built once and reused, and the
 * page can call into the app through a JavaScript bridge. The page reloads either on a pull or
 * when another screen posts NotifyLearLanguageWebFragmentReloadEvent, which is why the fragment
 * stays registered with EventBus from onCreate to onDestroy.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class LearnForeginLanguageWebFragment extends com.lantalix.wonderfulprinter.fragment.BaseFragment implements OnRefreshListener {
    private com.lantalix.wonderfulprinter.widget.CommonWebView mWebView;
    private SmartRefreshLayout smartRefreshLayout;

    private void initTitleBar() {
        com.lantalix.wonderfulprinter.widget.CommonTitleBar titleBar = mRootView.findViewById(R.id.title);
        titleBar.showLeftViews();
        titleBar.setLeftBtnOnclickListener(view -> getActivity().onBackPressed());
        titleBar.setTitleTxt(com.lantalix.beautifulprinter.R.string.study_english);
    }

    private void initViews(View view) {
        initTitleBar();
        smartRefreshLayout = view.findViewById(com.lantalix.beautifulprinter.R.id.smart_refresh_layout);
        smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; the page has no load-more.
        smartRefreshLayout.setEnableLoadMore(false);
        mWebView = view.findViewById(com.lantalix.beautifulprinter.R.id.common_web_view);
        mWebView.setHideProgressBar(true);
        // Page scripts reach the bridge under the name lantalixApp, so renaming it breaks the page's
        // calls.
        mWebView.getWebView().addJavascriptInterface(new LantalixWebViewBridge(getActivity()),
                "lantalixApp");
        mWebView.loadUrlWithHeaders("https://oversea-api.example/api/v2_0/study/foreign");
        // When a load finishes, the loading indicator is hidden and any open refresh is closed, so
        // a pull ends once the reloaded page is done.
        mWebView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.hideLoading();
                if (smartRefreshLayout != null && smartRefreshLayout.getState().isOpening) {
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and set up only the first time. Later calls return the same view,
        // first detached from its old parent, because a view that already has a parent cannot be
        // added to another container.
        if (mRootView == null) {
            mRootView = inflater.inflate(com.lantalix.beautifulprinter.R.layout.fragment_learn_foregin_web, container, false);
            initViews(mRootView);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The web view is torn down in onDestroy rather than with the view, matching the cached
        // root that outlives view recreation.
        mWebView.destroyWebView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyLearLanguageWebFragmentReloadEvent(Event.NotifyLearLanguageWebFragmentReloadEvent event) {
        // The reload is posted to the web view's queue, so it runs through the view's message
        // loop.
        mWebView.post(() -> mWebView.getWebView().reload());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mWebView.post(() -> mWebView.getWebView().reload());
    }
}
