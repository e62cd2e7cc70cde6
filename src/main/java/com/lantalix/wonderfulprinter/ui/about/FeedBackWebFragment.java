/*
 * Shows a feedback web page in a WebView and can switch the page between two printer product
 * lines. The page URL comes from the current product line, and the page is loaded with a POST form
 * body. That body always holds device and app details, and it adds profile fields when a user is
 * logged in. Tapping the title opens a bottom dialog that switches the product line, retitles the
 * screen and reloads the page. Back presses step through the web history before leaving the
 * screen. Requests from the page to pick a file start a system image picker, and the chosen image
 * is returned in onActivityResult. initData must run before initViews, because initViews loads
 * mUrl and sets the title from printerDeviceType.
 */
package com.lantalix.wonderfulprinter.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.fragment.BaseFragment;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.CommonWebView;

import java.util.ArrayList;

/**
 * 意见反馈Fragment
 */

public class FeedBackWebFragment extends BaseFragment {

    /**
     * Argument key for the URL used only when the product line is not L, A or FT.
     */
    public static final String TARGET_URL = "TARGET_URL";

    /**
     * Argument key for a boolean flag that newInstanceForFeedback sets to true.
     */
    public static final String FEEDBACK = "FEEDBACK";

    /**
     * Request code that matches the image picker result in onActivityResult to the pending file
     * callback.
     */
    private static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 12;

    public CommonWebView mCommonWebView;

    private TextView mTitleTextView;

    /**
     * Pending answer for the page's file chooser, stored when the picker opens and set back to
     * null once answered.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Built on the first share tap and reused on later taps.
     */
    private ActionSheetDialog actionSheetDialog;

    /**
     * URL of the feedback page that is loaded now; the share sheet opens the same value in an
     * external browser.
     */
    public String mUrl;

    /**
     * Starts from the global current product line, but the switch dialog changes only this field.
     */
    private PrinterProductLine printerDeviceType;

    /**
     * Registered in onAttach with this fragment as lifecycle owner, so it stops receiving events
     * once the fragment is destroyed.
     */
    public OnBackPressedCallback mOnBackPressedCallback=new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (mCommonWebView.getWebView().canGoBack()) {
                mCommonWebView.getWebView().goBack();
            } else {
                // Disabling the callback first lets the following onBackPressed reach the
                // activity's default handling instead of coming back here.
                mOnBackPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };

    /**
     * 初始化分享网页对话框
     */
    private void initActionSheetDialog() {

        // The dialog is created lazily, on the first share tap only.
        if (actionSheetDialog == null) {

            ArrayList<String> sheets = new ArrayList<>();

            sheets.add(getString(R.string.use_the_system_browser));

            actionSheetDialog = new ActionSheetDialog(requireContext(), sheets);
            // The sheet has one entry, so any click opens mUrl with ACTION_VIEW.
            actionSheetDialog.setOnClickListener(which -> {
                Uri uri = Uri.parse(mUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
        }
        actionSheetDialog.show();
    }

    private void initData() {
        // Read once, when the view is first created.
        printerDeviceType = PrinterStateManager.currentProductLine;
        Bundle arguments = getArguments();

        // Without arguments mUrl stays null, and initViews then skips loading a page.
        if (arguments != null) {
            String url;
            // For L, A or FT a fixed resource URL overrides TARGET_URL; for example, line A with a
            // TARGET_URL argument still loads the A feedback URL. For other lines a missing key
            // gives the text "null" through String.valueOf.
            switch (printerDeviceType) {
                case L:
                    url = StringUtils.getString(R.string.feedback_h5_url);
                    break;
                case A:
                case FT:
                    url = StringUtils.getString(R.string.device_type_a_feedback_url);
                    break;
                default:
                    url = String.valueOf(arguments.get(TARGET_URL));
                    break;
            }
            mUrl = url;

        }

    }

    private void initViews(View rootView) {
        mTitleTextView = rootView.findViewById(R.id.title_middle);
        // The title arrow starts in its collapsed state.
        updateTitleTextViewRightDrawable(false);
        updateTitleText();
        // Center the title in its RelativeLayout parent
        ViewKt.updateLayoutParams(mTitleTextView, params -> {
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
                // The sibling anchors are removed so they do not conflict with centering in the
                // parent.
                layoutParams.removeRule(RelativeLayout.LEFT_OF);
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            return null;
        });

        // Goes through the dispatcher, so this button also steps back through the web history
        // first.
        rootView.findViewById(R.id.image_view_back)
                .setOnClickListener(v -> requireActivity().onBackPressed());

        rootView.findViewById(R.id.image_view_close)
                .setOnClickListener(v -> {
                    // Disables the callback before dispatching, so close leaves at once and
                    // ignores the web history.
                    mOnBackPressedCallback.setEnabled(false);
                    requireActivity().onBackPressed();
                });
        mCommonWebView = rootView.findViewById(R.id.common_webview);

        // The bridge must be added before the first page load so that page scripts can see the
        // "lantalixApp" object.
        mCommonWebView.getWebView().addJavascriptInterface(
                new LantalixWebViewBridge(getActivity()), "lantalixApp");

        // The page loads only after the bridge is attached.
        if (!TextUtils.isEmpty(mUrl)) {
            openFeedbackWebPage();
        }

        mTitleTextView.setOnClickListener(v -> {
            // Flips the arrow to the open state; the dialog's dismiss listener sets it back to
            // collapsed.
            updateTitleTextViewRightDrawable(!v.isSelected());
            showChangeDeviceTypeDialogFragment();
        });

        rootView.findViewById(R.id.image_view_share).setOnClickListener(v ->
                initActionSheetDialog());

        mCommonWebView.getWebView().setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // Returning true tells the WebView that this code owns filePathCallback and will
            // answer it.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }

        });

    }

    /**
     * The URL stored here is used only for product lines other than L, A and FT (see initData).
     */
    public static FeedBackWebFragment newInstanceForFeedback(String url) {
        FeedBackWebFragment feedbackWebFragment = new FeedBackWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TARGET_URL, url);
        bundle.putBoolean(FEEDBACK, true);
        feedbackWebFragment.setArguments(bundle);
        return feedbackWebFragment;
    }

    private void openFeedbackWebPage() {
        // Manufacturer and model are joined by a space and percent-encoded; osVersion is the SDK
        // integer, so it needs no encoding.
        String clientInfo = Uri.encode(com.blankj.utilcode.util.DeviceUtils.getManufacturer() + " " + com.blankj.utilcode.util.DeviceUtils.getModel());
        String clientVersion = Uri.encode(AppUtils.getAppVersionName());
        String osVersion = com.blankj.utilcode.util.DeviceUtils.getSDKVersionCode() + "";
        String data;
        // A guest body looks like "clientInfo=...&clientVersion=...&osVersion=33"; a logged-in
        // body puts nickname, avatar and openid in front of these fields.
        if (PrinterDatabase.peekInstance().isLoggedIn()) {
            String nickname = PrinterDatabase.peekInstance().getNickname();
            String avatarUrl = PrinterDatabase.peekInstance().getAvatarUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                // Rewrites a fixed http host prefix in the avatar URL to an https one; an empty or
                // null value is left as it is.
                avatarUrl = avatarUrl.replace("http://oss.example", "https://img-res.example");
            }
            data = "nickname=" + Uri.encode(nickname) + "&" +
                    "avatar=" + Uri.encode(avatarUrl) + "&" +
                    "openid=" + Uri.encode(String.valueOf(PrinterDatabase.peekInstance().getUserId())) + "&" +
                    "clientInfo=" + clientInfo + "&" +
                    "clientVersion=" + clientVersion + "&" +
                    "osVersion=" + osVersion;
        } else {
            data = "clientInfo=" + clientInfo + "&" +
                    "clientVersion=" + clientVersion + "&" +
                    "osVersion=" + osVersion;
        }
        // Each value is URL-encoded, so '&' or '=' inside a value cannot split fields; the encoded
        // body is ASCII, so the default charset of getBytes does not change it.
        mCommonWebView.postData(mUrl, data.getBytes());
    }

    /**
     * android5.0 图片选择
     */

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {

        // Kept until onActivityResult answers it.
        mUploadMessageForAndroid5 = uploadMsg;
        // Asks for openable content of any image type and wraps the request in a system chooser.
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }


    private void showChangeDeviceTypeDialogFragment() {
        CommonDialogFragment langDialog =
                CommonDialogFragment.newInstance(R.layout.fragment_feedback_bottom_dialog,
                        ScreenUtils.getScreenWidth(), SizeUtils.dp2px(245.0F), Gravity.BOTTOM);
        // Choosing the line already in use only closes the dialog. Otherwise the code switches the
        // line, retitles the screen, clears the WebView history and then loads the new line's URL.
        langDialog.addClickListener(R.id.text_view_l, view1 -> {
            if (printerDeviceType == PrinterProductLine.L) {
                langDialog.dismissDialog();
                return;
            }
            printerDeviceType = PrinterProductLine.L;
            updateTitleText();
            mCommonWebView.getWebView().clearHistory();
            mUrl = StringUtils.getString(R.string.feedback_h5_url);
            openFeedbackWebPage();
            langDialog.dismissDialog();
        }).addClickListener(R.id.text_view_a, view1 -> {
            // FT is not A here, so choosing A while on FT reloads the A URL even though the
            // checkmark already showed A.
            if (printerDeviceType == PrinterProductLine.A) {
                langDialog.dismissDialog();
                return;
            }
            printerDeviceType = PrinterProductLine.A;
            updateTitleText();
            mCommonWebView.getWebView().clearHistory();
            mUrl = StringUtils.getString(R.string.device_type_a_feedback_url);
            openFeedbackWebPage();
            langDialog.dismissDialog();
        }).addClickListener(R.id.image_view_close, view1 -> {
            langDialog.dismissDialog();
        });

        // Runs once the dialog view exists. The checkmark marks the current line, and FT shares
        // the A checkmark.
        langDialog.setOnViewCreateListener(view -> {
            TextView tvL = view.findViewById(R.id.text_view_l);
            TextView tvA = view.findViewById(R.id.text_view_a);
            tvL.setText(new SpanUtils()
                    .append(StringUtils.getString(R.string.boli_issue_printer)).appendSpace(15)
                    .append("( L1、L2、L3、L5...... ）")
                    .setForegroundColor(ColorUtils.getColor(R.color.text_color_9b9b9b))
                    .create());
            tvA.setText(new SpanUtils()
                    .append(StringUtils.getString(R.string.boli_home_printer)).appendSpace(15)
                    .append("( A4、FT800 )")
                    .setForegroundColor(ColorUtils.getColor(R.color.text_color_9b9b9b))
                    .create());
            view.findViewById(R.id.image_view_a)
                    .setVisibility(printerDeviceType == PrinterProductLine.A || printerDeviceType == PrinterProductLine.FT ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.image_view_l)
                    .setVisibility(printerDeviceType == PrinterProductLine.L ? View.VISIBLE : View.GONE);
        });
        // Sets the title arrow back to collapsed however the dialog closes.
        langDialog.setOnDismissListener(() ->
                updateTitleTextViewRightDrawable(false));
        langDialog.show(getChildFragmentManager(), "changeDeviceTypeDialogFragment");
    }

    private void updateTitleText() {
        // Product lines other than L, A and FT leave the title text as it is.
        switch (printerDeviceType) {
            case L:
                mTitleTextView.setText(R.string.boli_issue_printer);
                break;
            case FT:
            case A:
                mTitleTextView.setText(R.string.boli_home_printer);
                break;
        }
    }


    /**
     * The selected state follows whether the dialog is open, and the drawable is placed at the end
     * side.
     */
    private void updateTitleTextViewRightDrawable(boolean isShowUp) {
        mTitleTextView.setSelected(isShowUp);
        mTitleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isShowUp ? R.drawable.ic_feedback_title_select : R.drawable.ic_feedback_title_normal, 0);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // addCallback with this fragment as owner ties the back handling to this fragment's
        // lifecycle.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is created.
        if (container == null) {
            return null;
        }

        // mRootView is reused when it is already set, so initData and initViews run once per
        // instance and the loaded page survives the view being recreated.
        if (mRootView == null) {

            mRootView = inflater.inflate(R.layout.fragment_about_us_web, container,
                    false);
            initData();
            initViews(mRootView);
        }


        return mRootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results with other request codes, or with no pending callback, are ignored.
        if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5 && null != mUploadMessageForAndroid5) {
            Uri result = null;
            if (intent != null && intent.getData() != null) {
                // A cancelled or failed pick is answered with null, and the callback is then
                // cleared so it is answered only once.
                result = resultCode == Activity.RESULT_OK ? intent
                        .getData() : null;
            }
            // Returns the single picked image as a one-element array, or null when nothing was
            // picked.
            mUploadMessageForAndroid5.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadMessageForAndroid5 = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the fragment is destroyed.
        mCommonWebView.destroyWebView();
    }

}
