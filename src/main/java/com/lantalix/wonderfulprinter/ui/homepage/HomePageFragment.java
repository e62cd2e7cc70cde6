/*
 * Builds the home screen that launches each print feature, shows the printer series and power, and
 * loads remotely configured cover art, banner and ad dialogs. onInit wires everything in order: it
 * sizes views from screen metrics, subscribes to view-model LiveData, a LiveEventBus channel and
 * EventBus events, then asks the view model to load its data. Scroll offsets computed in
 * initViewParameter are read by the scroll listener to fade in the bar behind the status area. The
 * draft-box hint and the one-time series tip keep their shown state in KeyValueStore, so each
 * stays hidden across launches once dismissed.
 */
package com.lantalix.wonderfulprinter.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.activity.MainActivity;
import com.lantalix.wonderfulprinter.databinding.HomePageFragmentBinding;
import com.lantalix.wonderfulprinter.entity.HomePageBannerEntity;
import com.lantalix.wonderfulprinter.entity.HomePageEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.fragment.LantalixHomePageAdDialogFragment;
import com.lantalix.wonderfulprinter.popups.ChangePrinterSeriesModelPopup;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.device.DeviceInfoFragment;
import com.lantalix.wonderfulprinter.ui.draftbox.DraftBoxActivity;
import com.lantalix.wonderfulprinter.ui.editpaper.ChooseOrientationActivity;
import com.lantalix.wonderfulprinter.ui.ocr.OcrCameraActivity;
import com.lantalix.wonderfulprinter.ui.printbanner.PrintBannerActivity;
import com.lantalix.wonderfulprinter.ui.printpiture.home.PictureHomeActivity;
import com.lantalix.wonderfulprinter.ui.printtag.PrintTagHomeActivity;
import com.lantalix.wonderfulprinter.ui.printtemplate.TemplateHomeActivity;
import com.lantalix.wonderfulprinter.ui.printweb.WebFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanManuscriptsActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.qmuiteam.qmui.widget.popup.QMUIPopups;

/**
 * Clicks from the data-bound layout come back through onClick, wrapped in a DebouncedClickListener
 * in onInit.
 */
public class HomePageFragment extends BaseFragment<HomePageViewModel, HomePageFragmentBinding> implements View.OnClickListener {

    /**
     * Created in the constructor and launched with a null input by the document tile; the picked
     * Uri goes to LantalixUtilKt.handleDocUri.
     */
    public ActivityResultLauncher<Object> launcher;

    /**
     * Mirrors the stored training-level flag so updateFunctionVisible writes and fades only on the
     * first draft-box click.
     */
    private boolean mNewFunctionVisible = true;

    // 这是手机顶部地步区域距离底部滑动多少像素开始改变透明度
    private int scrollPoint;

    // 这是手机顶部底部区域距离底部滑动多少像素不再改变透明度
    private int finalScrollPoint;

    // 这是整个上面的图片滑动的距离
    private int alphaScrollRange;

    /**
     * Result launchers must be registered while the fragment is being created, so the registration
     * happens here and not in onInit.
     */
    public HomePageFragment() {
        super();
        launcher = registerForActivityResult(new ActivityResultContract<Object, Uri>() {
            @Override
            public Uri parseResult(int resultCode, @Nullable Intent intent) {
                // A cancelled picker or a result without an Intent yields a null Uri, which is
                // still passed to the callback below.
                return intent != null ? intent.getData() : null;
            }

            @Override
            @NonNull
            public Intent createIntent(@NonNull Context context, Object input) {
                return LantalixUtilKt.createDocumentPickerIntent();
            }
        }, uri -> {
            LantalixUtilKt.handleDocUri(uri, requireActivity());
        });

    }

    /**
     * Sizes header and tile views from screen metrics and computes the three scroll fields used by
     * the listener in onInit; onInit calls it before attaching that listener.
     */
    private void initViewParameter() {
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        int statusBarHeight = BarUtils.getStatusBarHeight();

        // 246dp tall and 52.8% of screen width; on a 1080 px wide screen the width is 570 px.
        ViewGroup.LayoutParams shadowButtonLayoutParams = dataBinding.shadowButton.getLayoutParams();
        shadowButtonLayoutParams.height = SizeUtils.dp2px(246);
        // Widths scale with screen width; heights come from SizeUtils.a with fixed arguments.
        shadowButtonLayoutParams.width = (int) (screenWidth * 0.528f);
        dataBinding.shadowButton.setLayoutParams(shadowButtonLayoutParams);

        // Footer and panel share one size (34.4% of width, 115dp) and both pin to the right edge,
        // one aligned to the top of play_paper_block and the other to its bottom.
        RelativeLayout.LayoutParams footerLayoutParams = (RelativeLayout.LayoutParams) dataBinding.shadowFooter.getLayoutParams();
        footerLayoutParams.height = SizeUtils.dp2px(115);
        footerLayoutParams.width = (int) (screenWidth * 0.344);
        footerLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.play_paper_block);
        footerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dataBinding.shadowFooter.setLayoutParams(footerLayoutParams);

        RelativeLayout.LayoutParams panelLayoutParams = (RelativeLayout.LayoutParams) dataBinding.shadowPanel.getLayoutParams();
        panelLayoutParams.height = SizeUtils.dp2px(115);
        panelLayoutParams.width = footerLayoutParams.width;
        panelLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.play_paper_block);
        panelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dataBinding.shadowPanel.setLayoutParams(panelLayoutParams);

        // The content padding depends on the header height, which is only known after layout
        dataBinding.shadowButton.post(() -> {
            dataBinding.countText.setPadding(SizeUtils.dp2px(22), dataBinding.subtitleText.getHeight() + SizeUtils.dp2px(6), 0, 0);
        });

        // The header image takes 40.18% of screen height; with a 2000 px screen that is 803 px,
        // and firstIcon's bottom margin becomes 180 px (22.5% of it).
        ViewGroup.LayoutParams secondIconLayoutParams = dataBinding.secondIcon.getLayoutParams();
        secondIconLayoutParams.height = (int) (screenHeight * 0.4018f);
        dataBinding.secondIcon.setLayoutParams(secondIconLayoutParams);

        ViewGroup.MarginLayoutParams firstIconLayoutParams = (ViewGroup.MarginLayoutParams) dataBinding.firstIcon.getLayoutParams();
        firstIconLayoutParams.bottomMargin = (int) (secondIconLayoutParams.height * 0.225f);
        dataBinding.firstIcon.setLayoutParams(firstIconLayoutParams);

        // Negative by design: 20% of the header height used as a negative top margin, so
        // infoLayout overlaps the header's lower part, and reused as the fade distance.
        this.alphaScrollRange = -(int) (secondIconLayoutParams.height * 0.2f);
        ViewGroup.MarginLayoutParams infoLayoutParams = (ViewGroup.MarginLayoutParams) dataBinding.infoLayout.getLayoutParams();
        infoLayoutParams.topMargin = alphaScrollRange;
        dataBinding.infoLayout.setLayoutParams(infoLayoutParams);

        // The status bar is made transparent in initImmersionBar, so dividerView fills its height
        // and footerFrame starts just below it; the scroll listener colors both together.
        ViewGroup.LayoutParams dividerLayoutParams = dataBinding.dividerView.getLayoutParams();
        dividerLayoutParams.height = statusBarHeight;
        dataBinding.dividerView.setLayoutParams(dividerLayoutParams);

        ViewGroup.MarginLayoutParams footerFrameLayoutParams = (ViewGroup.MarginLayoutParams) dataBinding.footerFrame.getLayoutParams();
        footerFrameLayoutParams.topMargin = statusBarHeight;
        dataBinding.footerFrame.setLayoutParams(footerFrameLayoutParams);

        // Scroll offset where the header fade starts. Example: with secondIcon 803 px tall and
        // alphaScrollRange -160, scrollPoint = 643 - SizeUtils.dp2px(44) - statusBarHeight, and
        // finalScrollPoint lies 160 px further down.
        scrollPoint = secondIconLayoutParams.height + alphaScrollRange - SizeUtils.dp2px(44) - statusBarHeight;
        finalScrollPoint = scrollPoint + Math.abs(alphaScrollRange);

        // Defaults to true, so the training-level icon is shown until the draft box is opened
        // once.
        boolean trainingVisible = KeyValueStore.getBoolean("HOME_PAGE_NEW_FUNCATION_VISIBLE_TRAINING_LEVEL", true);
        mNewFunctionVisible = trainingVisible;
        PrintUtils.setViewVisibilityFade(dataBinding.thirdIcon, trainingVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * EventBus delivers this on the main thread because registration happens in onInit; a null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdDialogEvent(Event.HomePageADFragmentClickEvent clickEvent) {
        if (null != clickEvent) {
            int action = clickEvent.getPosition();
            String actionParam = clickEvent.getUrl();
            // Action 17 shows the next queued ad instead of jumping; any other action goes to
            // PrintUtils.handleJumpAction with the event's URL as parameter.
            if (action == 17) {
                showFirstAD();
            } else {
                PrintUtils.handleJumpAction(false, action, actionParam);
            }
        }
    }

    /**
     * The event's content is not read; any start or stop just re-queries the power level, which
     * reaches the icon through getPrinterPowerStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStartOrStopServiceEvent(Event.StartOrStopService event) {
        viewModel.updatePrinterPower();
    }

    /**
     * The status bar stays transparent and content is not inset, which is why initViewParameter
     * offsets the top views by the status bar height.
     */
    @Override
    public void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(false).keyboardEnable(true).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ocr:
                requireContext().startActivity(new Intent(getActivity(), OcrCameraActivity.class));
                break;
            case R.id.print_pic_block: {
                PrintUtils.animateScaleDefault(v);
                PictureHomeActivity.Companion.start(requireActivity());
                break;
            }
            case R.id.print_doc_block: {
                // The input is ignored by createIntent, so null is enough to open the document
                // picker.
                launcher.launch(null);
                break;
            }
            case R.id.print_banner:
                PrintBannerActivity.Companion.start(requireActivity());
                break;
            case R.id.scan_manuscript:
                // The scan screen opens only through LoginActivity.startLoginIfNeeded's callback.
                LoginActivity.startLoginIfNeeded(requireContext(), () -> {
                    ScanManuscriptsActivity.start(requireContext());
                });
                break;
            case R.id.web_print:
                // When the host is MainActivity its own showFragment is used; otherwise the base
                // class's mActivity handles the switch.
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).showFragment(new WebFragment(), null, false);
                } else {
                    mActivity.showFragment(new WebFragment(), null, false);
                }
                break;
            case R.id.play_paper_block: {
                PrintUtils.animateScaleDefault(v);
                ChooseOrientationActivity.startAction(requireContext());
                break;
            }
            case R.id.make_tag:
                PrintTagHomeActivity.Companion.start(requireContext());
                break;
            // Opening the draft box also retires the training-level icon for good.
            case R.id.tv_draft_box: {
                updateFunctionVisible();
                DraftBoxActivity.Companion.start(requireActivity());
                break;
            }
            case R.id.banner_block:
                // Only the first banner entry is clickable; a null LiveData value or an empty list
                // makes the tap do nothing.
                if (viewModel.getBannerEntity() != null && viewModel.getBannerEntity().getValue() != null && viewModel.getBannerEntity().getValue().size() != 0) {
                    bannerClick(viewModel.getBannerEntity().getValue().get(0));
                }
                break;
            case R.id.text_view_device_type:
                showChangePrinterSeriesPop();
                break;
            case R.id.template_print:
                TemplateHomeActivity.start(requireContext());
                break;
            case R.id.text_view_connect: {
                ConnectDeviceActivity.Companion.startActivity(requireActivity());
                break;
            }
            case R.id.image_view_power: {
                PrinterManager.Companion.getCurrentPrinter().getName();
                mActivity.showFragment(DeviceInfoFragment.Companion.newInstance(), null, false);
                break;
            }
        }
    }

    /**
     * Pairs with the registration in onInit, so events stop when the view is destroyed and a
     * recreated view registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus rejects a second registration of the same subscriber, so both register and
        // unregister check isRegistered first.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs the setup in order: the click handler and view sizes come first, so the scroll listener
     * sees computed offsets and observers find sized views; data loads are triggered only after
     * all observers are attached.
     */
    @Override
    public void onInit() {
        dataBinding.setClickHandler(new DebouncedClickListener(HomePageFragment.this));
        initViewParameter();

        // Other screens post the new series title on this channel; observing with the view
        // lifecycle stops updates when the view is destroyed.
        LiveEventBus
                .get("on_change_printer_type", String.class)
                .observe(getViewLifecycleOwner(), title -> dataBinding.statusText.setText(title));

        viewModel
                .getPrinterPowerStatus()
                .observe(
                        getViewLifecycleOwner(),
                        (HomePageViewModel.PrinterPower powerStatus) -> {
                            // Maps the three known power levels to icons; any other value leaves
                            // the current icon unchanged.
                            switch (powerStatus) {
                                case PrinterPowerMax:
                                    dataBinding.fourthIcon.setImageResource(R.drawable.shouye_dayinji_lvse);
                                    break;
                                case PrinterPowerMiddle:
                                    dataBinding.fourthIcon.setImageResource(R.drawable.shouye_dayinji_huangse);
                                    break;
                                case PrinterPowerLeast:
                                    dataBinding.fourthIcon.setImageResource(R.drawable.shouye_dayinji_hongse);
                                    break;
                                default:
                                    break;
                            }
                        }
                );

        dataBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Three zones: below scrollPoint the bar is transparent, past finalScrollPoint it
                // is fully colored, and in between the alpha rises linearly. Example: with
                // alphaScrollRange -160 and scrollY = scrollPoint + 80, the alpha fraction is
                // 1/160 × 80 = 0.5.
                if (scrollY >= scrollPoint && scrollY <= finalScrollPoint) {
                    // The float form of setAlphaComponent takes a 0..1 fraction, and the range
                    // check above keeps it within those bounds.
                    int alpha = ColorUtils.setAlphaComponent(16777215, 1F / (Math.abs(alphaScrollRange) * 1.0f) * (scrollY - scrollPoint));

                    dataBinding.footerFrame.setBackgroundColor(alpha);
                    dataBinding.dividerView.setBackgroundColor(alpha);
                } else if (scrollY < scrollPoint) {
                    dataBinding.footerFrame.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
                    dataBinding.dividerView.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
                } else {
                    // Past the fade zone the bar is fully opaque, matching the end of the fade.
                    dataBinding.footerFrame.setBackgroundColor(ColorUtils.getColor(com.just.agentweb.R.color.white));
                    dataBinding.dividerView.setBackgroundColor(ColorUtils.getColor(com.just.agentweb.R.color.white));
                }
            }
        });

        // Day and night each have a remote image and background plus bundled fallbacks; every
        // emission of the day flag repaints both header views.
        viewModel
                .getIsDaytime()
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isDaytime) {
                        // With remote data present, an empty URL uses the bundled drawable at
                        // once, and a failed Glide load falls back to the same drawable through
                        // error().
                        if (viewModel.hasConveData()) {
                            String coverImag = viewModel.getCoverImage(isDaytime);
                            String coverBackground = viewModel.getCoverBackground(isDaytime);
                            
                            if(TextUtils.isEmpty(coverImag)) {
                                dataBinding.firstIcon.setImageResource(isDaytime ? R.drawable.shouye_baitian_icon : R.drawable.shouye_yewang_icon);
                            } else {
                                Glide
                                        .with(HomePageFragment.this)
                                        .load(coverImag)
                                        .apply(new RequestOptions()
                                                .error(isDaytime ? R.drawable.shouye_baitian_icon : R.drawable.shouye_yewang_icon))
                                        .into(dataBinding.firstIcon);
                            }
                            
                            if(TextUtils.isEmpty(coverBackground)) {
                                dataBinding.secondIcon.setBackgroundResource(isDaytime ? R.drawable.shouye_baitian_beijing : R.drawable.shouye_yewang_beijing);
                            } else {
                                Glide
                                        .with(HomePageFragment.this)
                                        .load(coverBackground)
                                        .apply(new RequestOptions()
                                                .error(isDaytime ? R.drawable.shouye_baitian_beijing : R.drawable.shouye_yewang_beijing))
                                        .into(dataBinding.secondIcon);
                            }
                        } else {
                            dataBinding.firstIcon.setImageResource(isDaytime ? R.drawable.shouye_baitian_icon : R.drawable.shouye_yewang_icon);
                            dataBinding.secondIcon.setBackgroundResource(isDaytime ? R.drawable.shouye_baitian_beijing : R.drawable.shouye_yewang_beijing);
                        }
                    }
                });
        // Only the first banner's image is shown; a null or empty list hides the whole card, and
        // no branch here makes it visible again.
        viewModel
                .getBannerEntity()
                .observe(getViewLifecycleOwner(), homePageBannerEntities -> {
                    if (homePageBannerEntities != null && homePageBannerEntities.size() > 0) {
                        Glide
                                .with(HomePageFragment.this)
                                .load(homePageBannerEntities.get(0).getImage())
                                .into(dataBinding.avatarImage);
                    } else {
                        dataBinding.shadowCard.setVisibility(View.GONE);
                    }
                });

        // Registered here and not in onCreate so that it pairs with the unregistration in
        // onDestroyView.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Each of these loads reports through the observers or callbacks attached above.
        viewModel.loadBanner();
        getPopup();
        viewModel.updatePrinterPower();
        updateCoverPicture();

        // The series tip anchors on statusText, so its text is set first.
        initDeviceTypeTextContent();
        showChangeDeviceTypePopups();
    }

    /**
     * Public entry point that forwards to the view model; the result reaches the header through
     * the getIsDaytime observer.
     */
    public void updateCoverPicture() {
        // Makes the call a no-op while viewModel is still null.
        if (viewModel == null) {
            return;
        }
        viewModel.updateCoverPicture();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.home_page_fragment;
    }

    @Override
    public Class<HomePageViewModel> viewModelClass() {
        return HomePageViewModel.class;
    }

    /**
     * Banner taps use the same jump handling as ad-dialog events, with the entity's action and
     * action parameter.
     */
    private void bannerClick(HomePageBannerEntity entity) {
        PrintUtils.handleJumpAction(false, entity.getAction(), entity.getAction_param());
    }

    /**
     * Once the ads are loaded, the view model calls showFirstAD to show the first one.
     */
    private void getPopup() {
        viewModel.loadAD(this::showFirstAD);

    }

    /**
     * Falls back to the default series when none is selected, via getSerialsOrDefault.
     */
    private void initDeviceTypeTextContent() {
        dataBinding.statusText.setText(PrinterManager.Companion.getSerialsOrDefault().getSerialNameRes());
    }

    /**
     * 展示切换打印机系列按钮弹窗
     */
    private void showChangeDeviceTypePopups() {
        // Shows the tip at most once: the flag is stored right after scheduling it, before the
        // popup actually appears.
        boolean isShownChangePrinterSeriesPopups = KeyValueStore.getBoolean("CHANGE_DEVICE_TYPE_KEY", false);
        if (isShownChangePrinterSeriesPopups) {
            return;
        }

        // A plain white TextView with 10dp horizontal and 15dp vertical padding is the popup's
        // content.
        TextView textView = new TextView(getContext());
        int horizontalPadding = SizeUtils.dp2px(10f);
        int verticalPadding = SizeUtils.dp2px(15f);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setText(R.string.click_here_change_device_type);
        textView.setTextColor(Color.WHITE);

        com.qmuiteam.qmui.widget.popup.QMUIPopup tipPopup = QMUIPopups
                .popup(requireContext(), SizeUtils.dp2px(180f))
                .preferredDirection(1)
                .view(textView)
                .bgColor(ColorUtils.getColor(R.color.text_color_2d2d2d))
                .radius(SizeUtils.dp2px(20f))
                .shadow(true)
                .arrow(true)
                .animStyle(3);

        // Posting waits until statusText is attached and laid out, so the popup has a valid
        // anchor; the nested postDelayed closes it after 1500 ms.
        dataBinding.statusText.post(() -> {
            tipPopup.show(dataBinding.statusText);
            dataBinding.statusText.postDelayed(() -> {
                tipPopup.dismiss();
            }, 1500);
        });


        KeyValueStore.putBoolean("CHANGE_DEVICE_TYPE_KEY", true);
    }

    /**
     * 展示切换打印机系列弹窗
     */
    private void showChangePrinterSeriesPop() {
        // The popup changes the selected series itself; this method only refreshes the label when
        // it closes.
        ChangePrinterSeriesModelPopup popup = new ChangePrinterSeriesModelPopup(requireContext());

        new com.lxj.xpopup.XPopup.Builder(requireContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // Reads the series again on dismiss, so the label is correct whether or
                        // not the user changed it.
                        dataBinding.statusText.setText(PrinterManager.Companion.getSerialsOrDefault().getSerialNameRes());
                    }
                })
                .asCustom(popup)
                .show();
    }

    /**
     * 展示首页广告图弹窗
     */
    private void showFirstAD() {
        // An empty queue shows nothing; otherwise the first ad's image is preloaded before the
        // dialog appears, so the dialog opens with its image ready.
        if (!viewModel.adListIsEmpty()) {
             // Inside the callback the head of the queue is read, shown, then removed, so each
             // later showFirstAD call (such as from action 17) shows the next ad.
             viewModel.preloadImg(requireContext(), () -> {
                 HomePageEntity tmp = viewModel.getFirstHomePageEntity();
                 LantalixHomePageAdDialogFragment adDialogFragment = new LantalixHomePageAdDialogFragment();
                 Bundle adDialogBundle = new Bundle();
                 adDialogBundle.putString("HOME_PAGE_AD_ACTION_PARAM", tmp.getAction_param());
                 adDialogBundle.putString("HOME_PAGE_AD_ACTION_IMAGE", tmp.getImage());
                 adDialogBundle.putInt("HOME_PAGE_AD_ACTION", tmp.getAction());
                 adDialogBundle.putInt("HOME_PAGE_AD_ID", tmp.getId());
                 adDialogFragment.setArguments(adDialogBundle);
                 // The image URL is part of the tag, giving each ad dialog its own FragmentManager
                 // tag.
                 adDialogFragment.show(requireFragmentManager(), "LantalixHomePageAdDialogFragment" + tmp.getImage());
                 viewModel.removeFirstAD();
             });
        }
    }

    /**
     * 将培训分级按钮消失
     */
    private void updateFunctionVisible() {
        // Only the first call has any effect; after that the flag is false both here and in
        // KeyValueStore.
        if (!mNewFunctionVisible) {
            return;
        }
        mNewFunctionVisible = false;
        // Stored so initViewParameter hides the icon on every later launch.
        KeyValueStore.putBoolean("HOME_PAGE_NEW_FUNCATION_VISIBLE_TRAINING_LEVEL", false);
        PrintUtils.setViewVisibilityFade(dataBinding.thirdIcon, View.GONE);
    }
}
