/*
 * Shows one word book as a web page and handles the book's menu actions: batch edit, delete and
 * rename. `initView` reads the book id and name from the arguments, registers the JavaScript
 * bridge, loads the page and wires the buttons. The page calls the bridge to delete or move
 * selected words. Requests go through `StudyPlanRepository`, and results return to the page
 * through `evaluateJavascript`. `LiveEventBus` events carry the book id or new name so other
 * screens can refresh. `wordBookId` and `languageRepository` are both set in `initView`, so every
 * other path depends on `onInit` having run first.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import repository.StudyPlanRepository;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentGlossaryWebBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.ui.webview.LantalixWebViewBridge;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one word book as a web page loaded by its id. The page calls back through the "lantalixApp"
 * bridge, and this class calls the page's window.lantalixWeb functions.
 */
public class GlossaryWebFragment extends BaseFragment<BaseViewModel,FragmentGlossaryWebBinding> {
    /**
     * Built on the first tap of `hintImage` and reused on later taps, so its items and handler are
     * fixed at that point.
     */
    private ActionSheetDialog moreActionDialog;
    private View view;
    /**
     * Taken from the "id" argument. It stays 0 when there are no arguments. Every request and
     * event payload in this class uses it.
     */
    private int wordBookId;
    /**
     * Assigned in `initView`; the bridge methods and request helpers all dereference it.
     */
    private StudyPlanRepository languageRepository;

    /**
     * Only the OK button triggers the delete request. Leaving the screen happens later in
     * `requestServerDeleteTheGlossary`, and only when the server reports success.
     */
    private void confirmDeleteTheGlossary() {
        CommonDialogFragment confirmDialogFragment = CommonDialogFragment
                .newInstance(R.layout.dialog_common_layout, 0.72f, 0f);
        // Runs once the dialog's view exists, so the ids below resolve inside
        // `dialog_common_layout` rather than the fragment.
        confirmDialogFragment.setOnViewCreateListener((view) -> {
            TextView cancelTextView = view.findViewById(R.id.text_view_cancel);
            TextView okTextView = view.findViewById(R.id.tv_ok);
            TextView contentTextView = view.findViewById(R.id.text_view_content);
            cancelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            okTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            contentTextView.setTextColor(0xFF030303);
            cancelTextView.setTextColor(0xFF2D2D2D);
            okTextView.setTextColor(0xFFFE453A);
            contentTextView.setText(R.string.do_you_want_to_delete_this_glossary);
            // The request is started before the dialog is dismissed; its result arrives
            // asynchronously.
            okTextView.setOnClickListener((v) -> {
                requestServerDeleteTheGlossary();
                confirmDialogFragment.dismissDialog();
            });
            cancelTextView.setOnClickListener((v) -> confirmDialogFragment.dismissDialog());
        });
        confirmDialogFragment.show(getParentFragmentManager(), "confirmDialogFragment");
    }

    private void initView() {
        languageRepository = new StudyPlanRepository();
        dataBinding.backImage.setOnClickListener(view -> getActivity().onBackPressed());
        // `wordBookId` is read at click time, so the test screen receives the id loaded from the
        // arguments, not the field's initial 0.
        dataBinding.contentText.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", SelfTestPrintsFragment.BOOK_WORD);
            bundle.putInt("wordBookId", wordBookId);
            addNewFragment(SelfTestPrintsFragment.newInstance(bundle), R.id.fg_container);
        });
        dataBinding.hintImage.setOnClickListener((view) -> {
            if (moreActionDialog == null) {
                List<String> dataSource = new ArrayList<>();
                dataSource.add(StringUtils.getString(R.string.the_batch_edito));
                dataSource.add(StringUtils.getString(R.string.delect_glossary));
                dataSource.add(StringUtils.getString(R.string.rename));
                moreActionDialog = new ActionSheetDialog(requireContext(), dataSource,
                        (position) -> {
                            // Positions follow the order of `dataSource` above (0 batch edit, 1
                            // delete, 2 rename), so reordering the list means updating these
                            // cases.
                            switch (position) {
                                case 0:
                                    // Batch edit turns on the loading flag and asks the page to
                                    // enter selection mode; the `hintText` handler below undoes
                                    // both.
                                    dataBinding.setLoading(true);
                                    startSelection();
                                    break;
                                case 1:
                                    confirmDeleteTheGlossary();
                                    break;
                                case 2:
                                    showRenameTheGlossaryDialog();
                                    break;
                            }
                        });
            }
            moreActionDialog.show();
        });
        // Leaves selection mode. The code also clicks it programmatically after delete or move
        // responses, and when words are "moved" into the book they came from.
        dataBinding.hintText.setOnClickListener((view) -> {
                    dataBinding.setLoading(false);
                    cancelSelection();
                }
        );
        // The bridge is registered before loadUrl so the page's scripts find "lantalixApp" on its
        // first load.
        dataBinding.webView.getWebView().addJavascriptInterface(new lantalixGlossaryBridge(requireActivity()), "lantalixApp");
        // Without arguments no page loads and `wordBookId` keeps 0.
        if (getArguments() != null) {
            // A missing "id" key also yields 0. For example, id 42 is appended as the last path
            // segment of the page address.
            wordBookId = getArguments().getInt("id", 0);
            String url = "https://oversea-api.printer.example/api/v2_0/study/foreign/newwordbook/" + wordBookId;
            dataBinding.nameText.setText(getArguments().getString("name"));
            dataBinding.webView.loadUrl(url);
        }
    }

    /**
     * `wordbookId` is the source book reported by the page and `words` the id string the page
     * sent.
     */
    private void showMoveToWordbookDialog(Integer wordbookId, String words) {
        MoveWordToWordbookDialog dialog = MoveWordToWordbookDialog.Companion.newInstance();
        dialog.setMoveWordbookCallback((wordbook) -> {
            // Picking the source book itself sends no request and only ends selection mode.
            if (wordbook.getId() == wordbookId) {
                dataBinding.hintText.performClick();
            } else {
                requestServerMoveWordsToWordbook(wordbookId, words, wordbook.getId());
            }
        });
        dialog.show(getParentFragmentManager(), "MoveWordToWordbookDialog");
    }

    /**
     * The current name is shown as the hint. Input is capped at 6 characters, and a blank or
     * whitespace-only entry shows a toast and keeps the dialog open. Otherwise the trimmed name is
     * sent and the dialog closes.
     */
    private void showRenameTheGlossaryDialog() {
        CommonDialogFragment changeNameDialog = CommonDialogFragment
                .newInstance(R.layout.dialog_change_wordbook_name, 0.72f, 0f);
        changeNameDialog.setOnViewCreateListener((view) -> {
            EditText editText = view.findViewById(R.id.edit_text_group_name);
            editText.setHint(dataBinding.nameText.getText());
            // The posted call asks for the keyboard again once the view's queued work runs, in
            // addition to the immediate call below.
            editText.post(() -> KeyboardUtils.showSoftInput(editText));
            TextView okTV = view.findViewById(R.id.tv_ok);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            KeyboardUtils.showSoftInput(editText);
            okTV.setOnClickListener((v) -> {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showShort("请输入单词本的名字");
                    return;
                }
                requestServerChangeTheGlossaryName(editText.getText().toString().trim());
                changeNameDialog.dismiss();
            });
        });
        // Hides the keyboard on every dismissal, including after OK.
        changeNameDialog.setOnDismissListener(() -> {
            KeyboardUtils.hideSoftInput(getActivity());
        });
        changeNameDialog.show(getParentFragmentManager(), "changeNameDialog");
    }

    /**
     * The keys written here are read back in `initView` ("id", "name") and in
     * `requestServerChangeTheGlossaryName` ("iconId"). `iconId` is only ever passed back to the
     * server unchanged.
     */
    public static GlossaryWebFragment newInstance(int wordbookId, int iconId, String wordbookName) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", wordbookId);
        bundle.putInt("iconId", iconId);
        bundle.putString("name", wordbookName);
        GlossaryWebFragment fragment = new GlossaryWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public class lantalixGlossaryBridge extends LantalixWebViewBridge {

        public lantalixGlossaryBridge(FragmentActivity activity) {
            super(activity);
        }

        @JavascriptInterface
        @SuppressLint("CheckResult")
        public void goDeleteWordsFromWordbook(int wordbookId, String ids) {
            // A negative book id or an empty id string shows a toast and returns before any
            // request is made.
            if (wordbookId < 0) {
                ToastUtils.showShort("单词本的id错误");
                return;
            }
            if (TextUtils.isEmpty(ids)) {
                ToastUtils.showShort("删除的单词不允许为空");
                return;
            }
            // The delete runs on the io scheduler and its result is handled on the main thread.
            // The response's data flag is forwarded to the page; errors are only printed and shown
            // as a toast.
            languageRepository.deleteWordsFromWordbook(wordbookId, ids)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            (response) -> onDeleteWordsFromWordbookResponse(response.getData()),
                            (e) -> {
                                e.printStackTrace();
                                ToastUtils.showShort(e.getMessage());
                            });
        }

        /**
         * Same checks as the delete method, but no request is made here; the move only happens
         * after the user picks a target book in the dialog.
         */
        @JavascriptInterface
        public void goMoveWordsToWordbook(int wordbookId, String ids) {
            if (wordbookId < 0) {
                ToastUtils.showShort("单词本的id错误");
                return;
            }
            if (TextUtils.isEmpty(ids)) {
                ToastUtils.showShort("删除的单词不允许为空");
                return;
            }
            showMoveToWordbookDialog(wordbookId, ids);
        }
    }

    /**
     * Posts the current book id so list screens reload, then reports the result to the page. Once
     * the page's script finishes, `hintText` is clicked to leave selection mode and clear the
     * loading flag.
     */
    public void onDeleteWordsFromWordbookResponse(boolean result) {
        LiveEventBus.get("request_user_wordbook_list", Integer.class).post(wordBookId);
        // The boolean is concatenated as a JavaScript literal, for example true gives
        // `"...onDeleteWordsFromWordbookResponse(true)"`.
        String evaluate = "javascript:window.lantalixWeb.onDeleteWordsFromWordbookResponse(" + result + ")";
        dataBinding.webView.getWebView()
                .evaluateJavascript(evaluate,
                        (value) -> dataBinding.hintText.performClick());
    }

    /**
     * Mirrors the delete response: refresh event, page callback with the boolean as a literal,
     * then leave selection mode.
     */
    public void onMoveWordsToWordbookResponse(boolean result) {
        LiveEventBus.get("request_user_wordbook_list", Integer.class).post(wordBookId);
        String evaluate = "javascript:window.lantalixWeb.onMoveWordsToWordbookResponse(" + result + ")";
        dataBinding.webView.getWebView()
                .evaluateJavascript(evaluate,
                        (value) -> dataBinding.hintText.performClick());
    }

    /**
     * The stored `iconId` is sent back unchanged. On success the title is updated and the event
     * carries "id,name", e.g. `"42,Verbs"` for book 42.
     */
    private void requestServerChangeTheGlossaryName(String newName) {
        performRequest(languageRepository.changeWordbookName(wordBookId, requireArguments().getInt("iconId"), newName),
                (state, b, s) -> {
                    if (b) {
                        dataBinding.nameText.setText(newName);
                        LiveEventBus.get("change_user_wordbook_name", String.class).post(wordBookId + "," + newName);
                    }
                });
    }

    /**
     * Only success is handled here: a toast, a list refresh event, then navigation back off this
     * screen.
     */
    private void requestServerDeleteTheGlossary() {
        performRequest(languageRepository.deleteWordbook(String.valueOf(wordBookId)),
                (state, success, s) -> {
                    if (success) {
                        ToastUtils.showShort(R.string.delete_succ);
                        LiveEventBus.get("request_user_wordbook_list", Integer.class).post(wordBookId);
                        requireActivity().onBackPressed();
                    }
                });
    }

    /**
     * Whatever flag `performRequest` hands over is passed straight to
     * `onMoveWordsToWordbookResponse`, which reports it to the page.
     */
    private void requestServerMoveWordsToWordbook(Integer fromWordbook, String wordIds, int toWordbook) {
        performRequest(languageRepository.moveWordsToWordbook(fromWordbook, toWordbook, wordIds),
                (state, b, s) -> onMoveWordsToWordbookResponse(b));
    }

    /**
     * The callback is empty; the script's return value is ignored.
     */
    public void cancelSelection() {
        dataBinding.webView.getWebView().evaluateJavascript("javascript:window.lantalixWeb.cancelSelection()", (value) -> {
        });
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_glossary_web;
    }

    /**
     * All setup of this fragment runs from here via `initView`.
     */
    @Override
    public void onInit() {
        initView();
    }

    /**
     * Called only from the batch-edit menu item, after the loading flag is set.
     */
    public void startSelection() {
        dataBinding.webView.getWebView().evaluateJavascript("javascript:window.lantalixWeb.startSelection()", (value) -> {
        });
    }

    @Override
    public Class<BaseViewModel> viewModelClass() {
        return BaseViewModel.class;
    }
}
