/*
 * Shows a font shop web page chosen by the host activity's Model and links page actions to
 * payment. onInit picks the URL and title, exposes LantalixWebViewBridge to the page as
 * "lantalixApp", and watches the view model's pay result. Event bus events start purchases, query
 * results and switch pages, and they are received only between onStart and onStop. The right title
 * button opens the order page. It is hidden on product and order pages and shown again when back
 * navigation reaches the first page.
 */
package com.lantalix.wonderfulprinter.ui.fontshop;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FontShopFragmentBinding;
import com.lantalix.wonderfulprinter.entity.PayResultEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;

import androidx.activity.OnBackPressedCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FontShopFragment extends BaseFragment<FontShopViewModel,FontShopFragmentBinding> {

    private String url;
    private TextView titleRight;

    public static FontShopFragment newInstance() {

        return new FontShopFragment();
    }
    @Override
    public int layoutResourseId() {
        return R.layout.font_shop_fragment;
    }

    @Override
    public Class<FontShopViewModel> viewModelClass() {
        return FontShopViewModel.class;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryPayResultEvent(Event.QueryPayResultEvent event) {
        viewModel.queryPayResult();
    }

    @Override
    public void onInit() {
        titleRight = (TextView) dataBinding.titleBar.findTitleView(R.id.title_right);

        //得到模式
        FontShopActivity.Model model = (FontShopActivity.Model) requireActivity().getIntent().getSerializableExtra("model");
        if (model == FontShopActivity.Model.MY_FONT) {
            dataBinding.titleBar.setTitleTxt(R.string.my_font);
            url = "http://fontshop.example/api/v2_0/shop/products/mine";
        } else if (model == FontShopActivity.Model.FONT_SHOP) {
            dataBinding.titleBar.setTitleTxt(R.string.font_shop);
            url = "http://fontshop.example/api/v2_0/shop/products";
        } else if (model == FontShopActivity.Model.FONT_DETAIL) {
            dataBinding.titleBar.setTitleTxt(R.string.font_shop);
            String productId = requireActivity().getIntent().getStringExtra("productId");
            // For productId "12" this loads .../shop/product/12 and hides the right button, as
            // goShopProduct does.
            url = "http://fontshop.example/api/v2_0/shop/product/" + productId;
            titleRight.setVisibility(View.GONE);
        }


        // The bridge is registered before the first loadUrl because an injected interface only
        // becomes visible to scripts on the next page load.
        dataBinding.webView.getWebView().addJavascriptInterface(
                new LantalixWebViewBridge(requireActivity()), "lantalixApp");


        dataBinding.webView
                .loadUrl(url);



        //title bar
        dataBinding.titleBar.setLineVisibility(false);
        // Opens the order page and hides the button. The back callback shows it again once the web
        // history is used up.
        dataBinding.titleBar.setRightBtnOnclickListener(v -> {
            dataBinding.webView.loadUrl("http://fontshop.example/api/v2_0/shop/order");
            titleRight.setVisibility(View.GONE);
        });
        dataBinding.titleBar.setLeftBtnOnclickListener(v -> requireActivity().onBackPressed());
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);


        //监听支付结果
        viewModel.getPayResultMutableLiveData().observe(this, policyEntity -> {
            // pay_status 1 counts as paid, and a null entity or any other status shows the failure
            // toast. On success the page steps back one entry, the right area returns, and
            // UpdateUserFontEvent is posted.
            if (policyEntity == null || policyEntity.getPay_status() != 1) {
                ToastUtils.showShort(R.string.pay_failed);
            } else {
                ToastUtils.showShort(R.string.pay_success);

                dataBinding.webView.goBack();
                dataBinding.titleBar.showRightArea();

                EventBus.getDefault().post(new Event.UpdateUserFontEvent());

            }
        });

        // Page titles replace the title chosen from the Model once a page reports one.
        dataBinding.webView.setOnGetTitleListener(title -> dataBinding.titleBar.setTitleTxt(title));

    }


    /**
     * Steps back through web history first. Before handing the press to the activity it disables
     * itself, because otherwise the dispatcher would call this same callback again.
     */
    public OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            //网页可以回退时先回退网页,否则退出页面
            if (dataBinding.webView.canGoBack()) {
                dataBinding.webView.goBack();
                // If no earlier entry remains after going back, the first page is showing, so the
                // order button returns.
                if (!dataBinding.webView.getWebView().canGoBackOrForward(-1)) {
                    titleRight.setVisibility(View.VISIBLE);
                }
            } else {
                mOnBackPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyFontEvent(Event.BuyFontEvent event) {
        // Passes the activity because both payment paths in the view model need one.
        viewModel.buyFont(requireActivity(), event.getProductId(), event.getPayType(), event.isFree());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goShopIndex(Event.GoShopIndex event) {
        // For tagId 3 this loads the shop index filtered by tag 3 and shows the right button
        // again.
        final String url = "http://fontshop.example/api/v2_0/shop?tagId=" + event.getTagId();
        dataBinding.webView.loadUrl(url);
        titleRight.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goShopProduct(Event.GoShopProduct event) {
        final String url = "http://fontshop.example/api/v2_0/shop/product/" + event.getProductId();
        dataBinding.webView.loadUrl(url);
        titleRight.setVisibility(View.GONE);
    }


}
