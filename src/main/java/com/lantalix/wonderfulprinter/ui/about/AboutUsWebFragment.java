/*
 * Shows one web page in a CommonWebView, with a title bar whose middle text follows the page
 * title. Arguments from newInstance or a hand-built bundle give the url and whether it loads with
 * headers. onCreateView reads them and builds the views only the first time. A back callback
 * registered in onAttach steps back through web history before letting the activity handle back,
 * and onDestroy releases the web view.
 */
package com.lantalix.wonderfulprinter.ui.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.fragment.BaseFragment;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

import java.util.ArrayList;
import java.util.List;

public class AboutUsWebFragment extends BaseFragment {
    
    /**
     * 加载的url
     */
    public static final String TARGET_URL = "TARGET_URL";
    
    /**
     * 是否需要token
     */
    public static final String NEED_TOKEN = "NEED_TOKEN";
    
    /**
     * 是否需要token
     */
    private boolean mIsNeedToken;
    
    /**
     * 加载的url
     */
    public String mUrl;
    
    /**
     * titleBar
     */
    private CommonTitleBar commonTitleBar;
    
    /**
     * actionSheetDialog
     */
    private ActionSheetDialog actionSheetDialog;
    
    /**
     * webView
     */
    public CommonWebView mCommonWebView;
    
    public AboutUsWebFragment() {
        // Required empty public constructor
    }


    /**
     * 初始化弹窗
     */
    @SuppressLint("QueryPermissionsNeeded")
    private void initActionSheetDialog() {
        // The dialog is built on first use and then reused. Its only item opens mUrl in an outside
        // browser through ACTION_VIEW, so the tapped index is not read.
        if (actionSheetDialog == null) {
            List<String> listData = new ArrayList<>();

            listData.add(getString(R.string.use_the_system_browser));

            actionSheetDialog = new ActionSheetDialog(getActivity(), listData);
            
            actionSheetDialog.setOnClickListener((index) -> {
                Uri uri = Uri.parse(mUrl);
                // 指定数据对象
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
        }
        
        actionSheetDialog.show();
    }

    
    /**
     * 初始化数据
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // String.valueOf turns a missing TARGET_URL into the text "null", which passes the
            // isEmpty check in initViews. getBoolean falls back to false when NEED_TOKEN is
            // absent.
            mUrl = String.valueOf(bundle.get(AboutUsWebFragment.TARGET_URL));
            mIsNeedToken = bundle.getBoolean(AboutUsWebFragment.NEED_TOKEN);
        }
    }
    
    /**
     * 初始化View
     */
    private void initViews(final View view) {
        final TextView mTitleView = view.findViewById(R.id.title_middle);
        
        view.findViewById(R.id.image_view_share).setOnClickListener(v -> initActionSheetDialog());
        // Back goes through the dispatcher, so mOnBackPressedCallback steps back in web history
        // first.
        view.findViewById(R.id.image_view_back).setOnClickListener(v -> requireActivity().onBackPressed());
        view.findViewById(R.id.image_view_close).setOnClickListener(v -> {
            // Close disables the callback first, so the dispatcher skips web history and the
            // activity handles back at once.
            mOnBackPressedCallback.setEnabled(false);
            requireActivity().onBackPressed();
        });
        
        mCommonWebView = view.findViewById(R.id.common_webview);
        // Page scripts can reach LantalixWebViewBridge under the name lantalixApp.
        mCommonWebView.getWebView().addJavascriptInterface(new LantalixWebViewBridge(getActivity()), "lantalixApp");
        /**
         * 是否为空url
         */
        if (!TextUtils.isEmpty(mUrl)) {
            // With a token the load goes through loadUrlWithHeaders. An empty url loads nothing.
            if (mIsNeedToken) {
                mCommonWebView.loadUrlWithHeaders(mUrl);
            } else {
                mCommonWebView.loadUrl(mUrl);
            }
        }
        
        mCommonWebView.getWebView()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView webView, String title) {
                        super.onReceivedTitle(webView, title);
                        mTitleView.setText(title);
                    }
                });
    }
    
    /**
     * The callback is enabled from the start. When the page has no history left, it disables
     * itself and dispatches back again; without the disable it would receive that same call once
     * more. It stays disabled afterwards.
     */
    public OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (mCommonWebView.getWebView().canGoBack()) {
                mCommonWebView.getWebView().goBack();
            } else {
                mOnBackPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };
    
    /**
     * @param url       url
     * @param needToken 是否需要token
     * @return fragment
     */
    public static AboutUsWebFragment newInstance(String url, boolean needToken) {
        AboutUsWebFragment targetFragment = new AboutUsWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TARGET_URL, url);
        bundle.putBoolean(NEED_TOKEN, needToken);
        targetFragment.setArguments(bundle);
        
        return targetFragment;
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, mOnBackPressedCallback);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // With no container the fragment has no view, and initData and initViews do not run.
        if (container == null) {
            //当父布局为空时传空
            return null;
        }
        
        // The root view is kept, so later calls return it without reloading the page or reading
        // the arguments again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_about_us_web, container, false);

            initData();
            initViews(mRootView);
        }
        
        return mRootView;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonWebView.destroyWebView();
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
    }
}
