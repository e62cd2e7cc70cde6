/*
 * Fragment for the about screen. The layout's buttons route through onClick, which opens pages in
 * AboutUsWebFragment, swaps in agreement pages through the hosting BaseActivity, or copies an
 * account name to the clipboard. onInit binds the click listener, the title bar back button and
 * the version text. The dialog, launcher and phone helpers stand beside this flow; within this
 * file only showDialog leads to launchWechat.
 */
package com.lantalix.wonderfulprinter.ui.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentAboutUsBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.fragment.ButtonDialogFragment;

import java.util.List;

public class AboutUsFragment extends BaseFragment<BaseViewModel, FragmentAboutUsBinding> implements View.OnClickListener {
    @Override
    public int layoutResourseId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }
    
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_official_website:
                //官网
                jump("https://oversea-api.example" + getString(R.string.offical_site_url));
                break;
            case R.id.btn_official_blog:
                //官方博客
                jump(R.string.offical_blog);
                break;
            case R.id.btn_user_aggrement:
                //用户协议
                Fragment fg = new AboutUsWebFragment();
    
                // The bundle becomes the fragment's arguments and is also handed to
                // changCurrentUI. Because NEED_TOKEN is missing, the fragment reads false.
                // getActivity() is cast, so this screen has to be hosted by a BaseActivity.
                Bundle bundle = new Bundle();
                bundle.putString(AboutUsWebFragment.TARGET_URL,
                        getResources().getString(R.string.xiaohao_protocol_url));
                fg.setArguments(bundle);
    
                ((BaseActivity) getActivity()).changCurrentUI(fg, bundle, R.id.fg_container);
                break;
            case R.id.btn_privacy:
                //隐私协议
                Fragment fg2 = new AboutUsWebFragment();
    
                Bundle bundle2 = new Bundle();
                bundle2.putString(AboutUsWebFragment.TARGET_URL,
                        getResources().getString(R.string.privacy_protocol_url));
                fg2.setArguments(bundle2);
    
                ((BaseActivity) getActivity()).changCurrentUI(fg2, bundle2, R.id.fg_container);
                break;
            case R.id.btn_official_wechat:
                //微信公众号
                ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context
                        .CLIPBOARD_SERVICE);
                String tempStr = getResources().getString(R.string.xiaohao);
                ClipData clipData = ClipData.newPlainText("text", tempStr);
                clip.setPrimaryClip(clipData);
                ToastUtils.showShort(R.string.wechat_public_account_hint);
                break;
            default:
                break;
        }
    }
    
    /**
     * newInstance gets needToken true, so the page loads through loadUrlWithHeaders, and it is
     * added over this screen in fg_container.
     */
    private void jump(String url) {
        Fragment fragment = AboutUsWebFragment.newInstance(url, true);
        addNewFragment(fragment, R.id.fg_container);
    }
    
    /**
     * The fragment is built by hand with only TARGET_URL. The NEED_TOKEN lookup then falls back to
     * false, and the page uses plain loadUrl.
     */
    private void jump(int urlResId) {
        String url = getResources().getString(urlResId);
        Fragment fg = new AboutUsWebFragment();
    
        Bundle bundle = new Bundle();
        bundle.putString(AboutUsWebFragment.TARGET_URL,
                url);
    
        fg.setArguments(bundle);
    
        addNewFragment(fg, R.id.fg_container);
    }

    /**
     * Shows a two-button dialog whose message comes from the given resource. The first listener
     * passed calls launchWechat; the second only dismisses.
     */
    private void showDialog(int titleId) {

         new ButtonDialogFragment().show(getResources().getString(R.string.dialog_hint),getResources().getString(titleId),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                launchWechat();
            }
        },( dialog,  which) -> {
                dialog.dismiss();
                return ;
        },getFragmentManager());
    }

    /**
     * Starts the launcher activity of package com.tencent.mm in a new task, but only after
     * isWeixinAvilible finds that package. Otherwise a toast reports that it is not installed.
     */
    private void launchWechat() {
        if(isWeixinAvilible()){
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        }else {
            ToastHelper.showToast("未安装微信");
        }
    }

    /**
     * Opens the dialer with the number filled in. ACTION_DIAL needs no call permission, and the
     * user still has to press call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Scans every installed package for the name com.tencent.mm and returns true at the first
     * match. A null list counts as not installed.
     */
    public boolean isWeixinAvilible() {
        PackageManager packageManager = getActivity().getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                if(pn.equals("com.tencent.mm")){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onInit() {
        // The binding's userInfo variable gets a DebouncedClickListener built around this
        // fragment, which is the View.OnClickListener whose onClick does the routing above.
        dataBinding.setUserInfo(new DebouncedClickListener(this));
        dataBinding.titleBar.setLeftBtnOnclickListener(v -> requireActivity().onBackPressed());
        // The text is V. followed by the version name AppUtils reports for the app.
        dataBinding.versionText.setText("V." + AppUtils.getAppVersionName());
    }
}
