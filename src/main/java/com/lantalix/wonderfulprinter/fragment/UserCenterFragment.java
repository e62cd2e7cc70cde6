/*
 * Drives the user center screen: it shows the user's name, mileage and avatar, an unread-message
 * badge, and a title bar that fades from transparent to white as the page scrolls. onInit
 * registers with EventBus, sets the debounced click handler and sizes the header from the status
 * bar and screen height. When the local database reports a login, it also binds the cached user at
 * once and then fetches fresh user info and the unread count through performRequest. EventBus
 * subscribers and a LiveEventBus observer rebind or refetch when login, nickname, mileage or
 * messages change elsewhere, and onDestroyView unregisters.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.activity.LoginActivity;
import com.lantalix.wonderfulprinter.activity.MyMaterialActivity;
import com.lantalix.wonderfulprinter.databinding.FragmentUsercenterNewBinding;
import com.lantalix.wonderfulprinter.entity.Mileage;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.about.AboutUsWebFragment;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.followandfan.FollowAndFanActivity;
import com.lantalix.wonderfulprinter.ui.helpfeedback.HelpFeedbackFragment;
import com.lantalix.wonderfulprinter.ui.message.SystemMessageFragment;
import com.lantalix.wonderfulprinter.ui.printhistory.PrintHistoryActivity;
import com.lantalix.wonderfulprinter.ui.usercenter.AppSettingFragment;
import com.lantalix.wonderfulprinter.ui.usercenter.MyCollectionActivity;
import com.lantalix.wonderfulprinter.ui.usercenter.UserInfoSettingActivity;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

import repository.UserRepository;

public class UserCenterFragment extends BaseFragment<UserCenterViewModel, FragmentUsercenterNewBinding> implements View.OnClickListener {

    /**
     * Fade distance in pixels; initViewParams first sets it from a 95dp estimate, and
     * computeScrollRange replaces it with the measured header height once layout has run.
     */
    public int headerHeight;
    /**
     * Scroll offset at which the title bar becomes fully white, always headerHeight plus the
     * offset where the fade starts.
     */
    public int scrollThreshold;
    /**
     * Created lazily by the refresh methods; the fragment builds its own instance rather than
     * using the view model's field.
     */
    public UserRepository userRepository;

    /**
     * 处理用户信息回调
     */
    private void onUserInfoLoaded(boolean success, UserBean response, ResponseError error) {
        // Failures are ignored, so the logged-in flag and any cached info already bound stay as
        // they were.
        if (success) {
            dataBinding.setLoggedIn(true);
            bindUserInfo(response);
        }
    }

    /**
     * 计算滚动范围
     */
    private void computeScrollRange(int topViewTopMargin) {
        // Runs from a post on rlTopView, after layout, so getHeight returns the measured height
        // rather than 0.
        headerHeight = dataBinding.rlTopView.getHeight();
        scrollThreshold = (headerHeight + topViewTopMargin);
    }

    /**
     * 滚动
     */
    private void updateTitleAlpha(int topViewTopMargin, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Three bands: transparent before the fade starts, partial white inside the fade range,
        // solid white past scrollThreshold.
        if (scrollY >= topViewTopMargin && scrollY <= scrollThreshold) {
            // Linear progress from 0 to 1 across the header height; e.g. start offset 44,
            // headerHeight 285, scrollY 186 gives (186-44)/285 ≈ 0.5, half-opaque white.
            float progress = 1.0f / (Math.abs(headerHeight) * 1.0f) * (scrollY - topViewTopMargin);
            // The float alpha is applied to plain white, so only opacity changes while scrolling.
            int alphaColor = ColorUtils.setAlphaComponent(0xFFFFFF, progress);
            dataBinding.titleBar.setBackgroundColor(alphaColor);
            dataBinding.titleBarHeight.setBackgroundColor(alphaColor);
        } else if (scrollY < topViewTopMargin) {
            dataBinding.titleBar.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
            dataBinding.titleBarHeight.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        } else {
            dataBinding.titleBar.setBackgroundColor(ColorUtils.getColor(com.just.agentweb.R.color.white));
            dataBinding.titleBarHeight.setBackgroundColor(ColorUtils.getColor(com.just.agentweb.R.color.white));
        }
    }

    /**
     * 复制
     */
    private boolean copyLantalixId(View v) {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text between the first and second colon of versionText, e.g. "ID:123" copies
        // "123".
        ClipData mClipData = ClipData.newPlainText("text", dataBinding.versionText.getText().toString().split(":")[1]);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShort(getResources().getString(R.string.replicated_id_successful));
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public final void refreshMessageCount() {
        if (userRepository == null) userRepository = new UserRepository();
        // The result reaches onMessageCountLoaded, which updates the badge only on success.
        performRequest(userRepository.fetchUnreadMessageCount(), this::onMessageCountLoaded);
    }

    public final void refreshUserInfo() {
        if (userRepository == null) userRepository = new UserRepository();
        performRequest(userRepository.fetchUserInfo(), this::onUserInfoLoaded);
        // Every user-info refresh also refreshes the unread count.
        refreshMessageCount();
    }

    public final void updateMessageBadge(int messageCount) {
        // Updates both the hosting activity's badge and this screen's message icon, choosing the
        // "count" icon only for a positive count.
        mActivity.setMessageBadgeVisible(messageCount > 0);
        Drawable drawale;
        if (messageCount > 0) {
            drawale = getResources().getDrawable(R.drawable.ic_message_count);
        } else {
            drawale = getResources().getDrawable(R.drawable.ic_message);
        }
        // setCompoundDrawables draws using the drawable's existing bounds, so they must be set
        // here or the icon would not appear.
        drawale.setBounds(0, 0, drawale.getMinimumWidth(), drawale.getMinimumHeight());
        dataBinding.messageText.setCompoundDrawables(null, drawale, null, null);
    }

    public final void bindUserInfo(UserBean r) {
        // The name falls back from nickname to Lantalix id to the numeric id.
        dataBinding.phoneText.setText((r.getNickname() != null ? r.getNickname() : (r.getLantalix_id() != null ? r.getLantalix_id() : String.valueOf(r.getId()))));
        // Mileage supplies the formatted number and its unit from the raw mileage.
        Mileage mileage = new Mileage(r.getMileage());
        SpanUtils pattr = new SpanUtils();
        pattr.append(getString(R.string.mileage)).append(":")
                .append(mileage.getMileageString() + mileage.getUnit())
                .setFontSize(24, true);
        dataBinding.statusText.setText(pattr.create());
        dataBinding.avatar.loadImage(r.getAvatar(), null);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.toolbar).init();
    }

    public final void initViewParams() {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Despite its name, this holds the screen height.
        int screenWidth = ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams titleBarParams = dataBinding.titleBarHeight.getLayoutParams();
        // The spacer view takes the status bar height, and the title bar is pushed down by the
        // same amount so it sits below the status bar.
        titleBarParams.height = statusBarHeight;
        dataBinding.titleBarHeight.setLayoutParams(titleBarParams);
        //title
        ViewGroup.MarginLayoutParams tvParams = (ViewGroup.MarginLayoutParams) dataBinding.titleBar.getLayoutParams();
        tvParams.topMargin = statusBarHeight;
        dataBinding.titleBar.setLayoutParams(tvParams);
        //用户信息
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dataBinding.rlTopView.getLayoutParams();
        // Header top margin is 11.84% of screen height, e.g. 2000px gives 236px.
        params.topMargin = (int) (screenWidth * 0.1184f);
        dataBinding.rlTopView.setLayoutParams(params);
        //计算滚动范围
        int topViewTopMargin = params.topMargin - titleBarParams.height - SizeUtils.dp2px(44f);
        headerHeight = SizeUtils.dp2px(95f);
        scrollThreshold = headerHeight + topViewTopMargin;

        // Replaces the 95dp estimate with the real header height once the view is laid out.
        dataBinding.rlTopView.post(() -> computeScrollRange(topViewTopMargin));
        // The listener captures topViewTopMargin but reads headerHeight and scrollThreshold from
        // the fields on each scroll, so the posted remeasure takes effect.
        dataBinding.nestedScrollvView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateTitleAlpha(topViewTopMargin, v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * Has a side effect: when not logged in it opens LoginActivity and returns false, so callers
     * simply return.
     */
    public final boolean isLogin() {
        PrinterDatabase database = PrinterDatabase.getInstance(getActivity());
        if (!database.isLoggedIn()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Entries that call isLogin first are gated behind login; feedback, settings, store and
        // device open for anyone, and unmatched ids do nothing.
        switch (v.getId()) {
            case R.id.tv_name:
            case R.id.tv_dynamic:
            case R.id.iv_avatar:
            case R.id.tv_person_home:
                if (!isLogin()) return;
                UserInfoSettingActivity.start(getActivity(), false);
                break;
            case R.id.btn_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.tv_fee_back:
                mActivity.showFragment(new HelpFeedbackFragment(), null, false);
                break;
            case R.id.tv_message:
                if (!isLogin()) return;
                SystemMessageFragment fragment = new SystemMessageFragment();
                mActivity.showFragment(fragment, null, false);
                // This fragment also receives NotifyOnFreshEvent in autoRefreshMessage, so opening
                // messages refetches the unread count here.
                EventBus.getDefault().post(new Event.UpdataSystemMessageEvent());
                //重新获取
                EventBus.getDefault().post(new Event.NotifyOnFreshEvent());

                break;
            case R.id.tv_setting:
                AppSettingFragment setting = new AppSettingFragment();
                mActivity.showFragment(setting, null, false);
                break;
            case R.id.tv_my_favorite:
                if (!isLogin()) return;
                MyCollectionActivity.start(getActivity());
                break;
            case R.id.tv_my_material:
                if (!isLogin()) return;
                MyMaterialActivity.start(getContext());
                break;
            case R.id.tv_fans:
                if (!isLogin()) return;
                // Fans and follows share the activity; the last flag is true for fans and false
                // for follows, and both use the stored user's id.
                FollowAndFanActivity.start(getActivity(), PrinterDatabase.peekInstance().getUserMeta().getUser().getId(), false, true);
                break;
            case R.id.tv_follow:
                if (!isLogin()) return;
                FollowAndFanActivity.start(getActivity(), PrinterDatabase.peekInstance().getUserMeta().getUser().getId(), false, false);
                break;
            case R.id.tv_lantalix_store:
                Bundle args = new Bundle();
                // The web fragment reads its page address from the TARGET_URL argument, taken here
                // from a string resource.
                args.putString("TARGET_URL", getContext().getString(R.string.lantalix_shopping_taobao_shop_pager));
                mActivity.showFragment(new AboutUsWebFragment(), args, false);
                break;
            case R.id.tv_print_history:  //打印历史
                if (!isLogin()) return;
                PrintHistoryActivity.start(getActivity());
                break;
            case R.id.tv_my_device:  //我的设备
                ConnectDeviceActivity.Companion.startActivity(requireActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onInit, so each created view registers exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInit() {
        EventBus.getDefault().register(this);
        dataBinding.setClickHandler(new DebouncedClickListener(this));
        initViewParams();
        // Cached user data is bound immediately so the header is filled while the network refresh
        // is in flight.
        dataBinding.setLoggedIn(PrinterDatabase.peekInstance().isLoggedIn());
        if (PrinterDatabase.peekInstance().isLoggedIn()) {
            bindUserInfo(PrinterDatabase.peekInstance().getUserMeta().getUser());
            refreshUserInfo();
        }
        // Long-pressing the version text copies the id via copyLantalixId.
        dataBinding.versionText.setOnLongClickListener(this::copyLantalixId);
        boolean b = PrinterDatabase.firstLaunch;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMileage(Event.UpdateMileageEvent e) {
        String mileage = e.getMileage();
        // The mileage arrives as a string and is parsed as an integer; a non-numeric value throws
        // NumberFormatException.
        Mileage m = new Mileage(Integer.valueOf(mileage));
        // Plain text here, so the enlarged value font used by bindUserInfo is not kept after this
        // update.
        dataBinding.statusText.setText(getString(R.string.mileage) + ":" + m.getMileageString() + m.getUnit());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNickEvent(Event.NickNameEvent event) {
        // Values come from the local database, not from the event.
        dataBinding.phoneText.setText(PrinterDatabase.peekInstance().getNickname());
        dataBinding.avatar.loadImage(PrinterDatabase.peekInstance().getAvatarUrl(), null);
    }

    /**
     * Sticky, so a logout posted while this view did not exist is still applied when onInit
     * registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void userOutLogin(Event.UserOutLoginEvent e) {
        dataBinding.setLoggedIn(PrinterDatabase.peekInstance().isLoggedIn());
        // After logout the badge and message icon are reset as for zero unread messages.
        updateMessageBadge(0);
    }

    private void onMessageCountLoaded(boolean success, Integer response, ResponseError error) {
        if (success) updateMessageBadge(response);
    }

    private void onUserInfoUpdated(Object response) {
        // The payload is ignored; the user is reread from the local database.
        bindUserInfo(PrinterDatabase.peekInstance().getUserMeta().getUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoRefreshMessage(Event.NotifyOnFreshEvent e) {
        refreshMessageCount();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void autoRefreshUserInfo(Event.UserLoginRefreshMileageEvent e) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNickAndAvatar(Event.NickNameAndAvatarEvent e) {
        refreshUserInfo();
    }

    @Override
    public Class viewModelClass() {
        return UserCenterViewModel.class;
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_usercenter_new;
    }

    @Override
    public void observe() {
        // Observed with the fragment as lifecycle owner, so updates are delivered only while it is
        // active.
        LiveEventBus.get("on_user_info_updated").observe(this, this::onUserInfoUpdated);
    }
}
