/*
 * Shows the user's fonts in a CommonWebView that is built in code and placed inside a refresh
 * layout. Page scripts reach the inner FontShopBridge as "lantalixApp". The bridge loads shop
 * pages and posts event bus events, which return to this fragment between onStart and onStop to
 * toggle the title bar's order label or start a purchase through MyShopViewModel. The pay result
 * LiveData drives toasts and a step back in the page, and the web view is destroyed with the
 * fragment.
 */
package com.lantalix.wonderfulprinter.ui.fontshop;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.MyShopFragmentBinding;
import com.lantalix.wonderfulprinter.entity.PayResultEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

import androidx.activity.OnBackPressedCallback;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.StringUtils;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Deprecated
public class MyFontFragment extends BaseFragment<MyShopViewModel,MyShopFragmentBinding> implements OnRefreshListener {

    private CommonWebView mCommonWebView;

    private TextView fontShop;

    public static MyFontFragment newInstance() {

        return new MyFontFragment();
    }




    @Override
    public Class<MyShopViewModel> viewModelClass() {
        return MyShopViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.my_shop_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mCommonWebView is set in onInit, so it can still be null if the fragment is destroyed
        // before that ran.
        if (mCommonWebView != null) {
            mCommonWebView.destroyWebView();
        }
    }

    @Override
    public void onInit() {
        dataBinding.titleBar.reset();

        mCommonWebView = new CommonWebView(getContext());
        mCommonWebView.hideLoading();
        mCommonWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        //刷新相关
        dataBinding.smartRefreshLayout.setEnableRefresh(false);
        dataBinding.smartRefreshLayout.addView(mCommonWebView);
        dataBinding.smartRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh is switched off above, so onRefresh and the finishRefresh in
        // onPageFinished only act if refresh is turned on again.
        dataBinding.smartRefreshLayout.setOnRefreshListener(this);

        //titlebar相关
        fontShop = dataBinding.titleBar.findViewById(R.id.title_right);
        fontShop.setText(R.string.font_buy_hhistory);
        fontShop.setGravity(Gravity.CENTER);
        dataBinding.titleBar.showRightArea();
        // Hides the right icon button so only the text label shows on the right.
        dataBinding.titleBar.findViewById(R.id.title_right_btn).setVisibility(View.GONE);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);



        dataBinding.titleBar.setTitleTxt(R.string.my_font);
        // Posts MyFontOrderVisibleEvent(false, ...), which this fragment's own showMyOrderEvent
        // receives to hide the label. That handler reads only isVisible.
        dataBinding.titleBar.setRightBtnOnclickListener(view -> {
                mCommonWebView.loadUrl("http://fontshop.example/api/v2_0/shop/order");

                EventBus.getDefault().post(new Event.MyFontOrderVisibleEvent(false, getString(R.string.font_buy_hhistory)));
        });
        dataBinding.titleBar.setLeftBtnOnclickListener(v -> requireActivity().onBackPressed());

        // The bridge holds the view through a WeakReference. It is registered before the first
        // load so the first page can call it.
        mCommonWebView.getWebView().addJavascriptInterface(new FontShopBridge(mCommonWebView) ,
                "lantalixApp");


        mCommonWebView
                .loadUrl("http://fontshop.example/api/v2_0/shop/products/mine");


        viewModel.getPayResultMutableLiveData().observe(this, policyEntity -> {
            // pay_status 1 is success, and null or any other status shows a failure toast. Success
            // steps the page back, shows the label again and posts UpdateUserFontEvent.
            if (policyEntity == null || policyEntity.getPay_status() != 1) {
                ToastUtils.showShort(R.string.pay_failed);
            } else {
                ToastUtils.showShort(R.string.pay_success);

                mCommonWebView.goBack();
                fontShop.setVisibility(View.VISIBLE);

                EventBus.getDefault().post(new Event.UpdateUserFontEvent());

            }
        });

        // A WebView holds one client, so this replaces any client set earlier. When a page
        // finishes it hides the loading view and ends a refresh that is still open.
        mCommonWebView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mCommonWebView.hideLoading();
                if (dataBinding.smartRefreshLayout.getState().isOpening) {
                    dataBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });


    }


    /**
     * Goes back in the page first, and shows the label when no earlier entry remains. At the start
     * of history it disables itself before calling the activity's onBackPressed, so the dispatcher
     * does not send the press back here.
     */
    public OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (mCommonWebView.canGoBack()) {
                mCommonWebView.goBack();
                if (!mCommonWebView.getWebView().canGoBackOrForward(-1)) {
                    fontShop.setVisibility(View.VISIBLE);
                }
            } else {
                onBackPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMyOrderEvent(Event.MyFontOrderVisibleEvent event) {
        if (event.isVisible()) {
            fontShop.setVisibility(View.VISIBLE);
        } else {
            fontShop.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyFontEvent(Event.BuyMyFontEvent event) {
        // This handler takes BuyMyFontEvent, not the BuyFontEvent that FontShopFragment handles,
        // so a purchase from this page's bridge reaches only this view model.
        viewModel.buyFont(requireActivity(), event.getProductId(), event.getPayType(), event.isFree());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryPayResultEvent(Event.QueryPayResultEvent event) {
        viewModel.queryPayResult();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Reloads the current page, and onPageFinished then closes the refresh header.
        mCommonWebView.getWebView().reload();
    }

    public class FontShopBridge {

        public WeakReference<CommonWebView> mWebViewWeakReference;

        public FontShopBridge(CommonWebView mWebView) {
            mWebViewWeakReference = new WeakReference<>(mWebView);
        }

        @JavascriptInterface
        public void goShopIndex(int tagId) {
            CommonWebView mCommonWebView = mWebViewWeakReference.get();
            if (mCommonWebView != null) {
                mCommonWebView.setNeedClearHistory(true);
            }
            final String url = "http://fontshop.example/api/v2_0/shop?tagId=" + tagId;
            loadUrl(url);
        }

        @JavascriptInterface
        public void goShopProduct(int productId) {
            final String url = "http://fontshop.example/api/v2_0/shop/product/" + productId;
            loadUrl(url);
            // The posted event hides the order label while the product page shows.
            EventBus.getDefault().post(new Event.MyFontOrderVisibleEvent(false, StringUtils.getString(R.string.font_introduced)));
        }

        @JavascriptInterface
        public void goBuyFont(int productId, int payType, String productName, float price) {
            // A price of exactly 0 marks the order free. For example, goBuyFont(7, 2, name, 0f)
            // sends free = true, and the view model queries the result without opening a payment
            // app.
            EventBus.getDefault().post(new Event.BuyMyFontEvent(productId, payType, price == 0));

        }

        private void loadUrl(final String url) {
            final CommonWebView mCommonWebView = mWebViewWeakReference.get();
            if (mCommonWebView == null) {
                return;
            }
            // WebView calls must run on the main thread, so the load is scheduled there from the
            // bridge's background thread. If the view has already been collected, nothing is
            // loaded.
            io.reactivex.Completable.fromAction(() -> mCommonWebView.loadUrl(url))
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe();
        }

    }
}
