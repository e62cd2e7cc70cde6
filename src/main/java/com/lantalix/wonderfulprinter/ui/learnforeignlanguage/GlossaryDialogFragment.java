/*
 * Shows a dialog where the user names a word book and picks its icon, then creates it or updates
 * it through StudyPlanRepository and passes the result to a listener. When the view is first
 * inflated, initView loads the icons from the repository. It splits them into pages of eight, each
 * a four-column grid inside a ViewPager, and preselects either the icon given in the arguments or
 * the first one. Icon taps, the preselection and the submit button all share mBookIconId and
 * iconUrl. A non-empty "bookName" argument changes the button text to the ok string, and that text
 * later decides between update and create.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.GlossaryAdapter;
import com.lantalix.wonderfulprinter.adapter.ViewPagerRlvAdapter;
import com.lantalix.wonderfulprinter.databinding.DialogWrongBookLayoutBinding;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.UserGlossaryListEntity;
import com.lantalix.wonderfulprinter.entity.WordBooksIconEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import repository.StudyPlanRepository;

import io.reactivex.SingleObserver;

import app.rxandroid.MainThreadSchedulers;

import io.reactivex.schedulers.Schedulers;

public class GlossaryDialogFragment extends DialogFragment {

    /**
     * The listener is built here so it exists before addRecyclerView attaches it to each page
     * adapter during initView.
     */
    public GlossaryDialogFragment() {
        // Clears selection across every page's adapter, then marks the tapped cell. The
        // tag true mirrors the selected state. It also records the icon id and url used by create
        // and update.
        mItemClickListener = (baseQuickAdapter, view, position) -> {
            mCurrentItem = databinding.viewPagerContent.getCurrentItem();
            for (RecyclerView recyclerView : mRecyclerViews) {
                BaseQuickAdapter pageAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
                if (pageAdapter == null) {
                    continue;
                }
                for (int i = 0; i < pageAdapter.getItemCount(); i++) {
                    // A position whose view is not currently bound can return null, so that cell
                    // is skipped instead of being cleared.
                    View iconContainer = pageAdapter.getViewByPosition(i, R.id.linear_layout_container);
                    if (iconContainer != null) {
                        iconContainer.setSelected(false);
                        iconContainer.setTag(null);
                    }
                }
            }
            View itemView = baseQuickAdapter.getViewByPosition(position, R.id.linear_layout_container);
            itemView.setSelected(true);
            itemView.setTag(true);
            // This id is what the submit button checks and sends to createGlossary or
            // updateGlossary.
            mBookIconId = ((WordBooksIconEntity) baseQuickAdapter.getData().get(position)).getId();
            iconUrl = ((WordBooksIconEntity) baseQuickAdapter.getData().get(position)).getIcon();
        };
    }

    /**
     * Inflated once and kept for the fragment's lifetime, so the views and loaded pages survive
     * view recreation.
     */
    private DialogWrongBookLayoutBinding databinding;
    /**
     * One RecyclerView per page of up to eight icons, in ViewPager order.
     */
    private List<RecyclerView> mRecyclerViews = new ArrayList<>();
    private StudyPlanRepository repository;
    private LantalixWrongBookListener resultListerner;
    /**
     * Zero or negative means no icon is chosen, and submit refuses to proceed in that case.
     */
    private int mBookIconId;
    /**
     * Taken from the "position" argument and passed back unchanged in updateResult.
     */
    private int position;
    /**
     * Set only by the tap listener, so updateResult receives null if the icon came from
     * preselection and was never tapped.
     */
    private String iconUrl = null;
    private EditTextWatcher editTextWatcher;
    private int mCurrentItem;
    private BaseQuickAdapter.OnItemClickListener mItemClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because initIconList, which runs from onCreateView, uses it right away.
        if (repository == null) {
            repository = new StudyPlanRepository();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both window calls come before the view is returned, because a window feature must be
        // requested before the dialog's content is set.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x6B000000));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The null check means initView, and therefore the icon request, runs only once per
        // fragment instance.
        if (databinding == null) {
            databinding = DataBindingUtil.inflate(inflater, R.layout.dialog_wrong_book_layout, container, false);
            initView();
        }

        return databinding.getRoot();
    }

    @Override
    public void onStart() {
        // Makes the window match the screen and insets the content by 15% of the screen width on
        // each side; for a width of 1080 that gives margins of 162 and a content width of 756.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
            int width = ScreenUtils.getScreenWidth();
            getDialog().getWindow().setLayout(-1, -1);
            getDialog().getWindow().setGravity(Gravity.CENTER);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) databinding.contentLayout.getLayoutParams();
            layoutParams.leftMargin = (int) (width * 0.15f);
            layoutParams.rightMargin = (int) (width * 0.15f);
            databinding.contentLayout.setLayoutParams(layoutParams);
        }
        super.onStart();
        // Removing before adding keeps exactly one registration, including the first time, when
        // initView has already added the watcher; onStop removes it again.
        databinding.editTextName.removeTextChangedListener(editTextWatcher);
        databinding.editTextName.addTextChangedListener(editTextWatcher);
        // Posted so the keyboard is requested only after the view is attached and laid out.
        databinding.bottomContainer.post(() -> {
            KeyboardUtils.showSoftInput(databinding.editTextName);
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        databinding.editTextName.removeTextChangedListener(editTextWatcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        initIconList();
        databinding.editTextName.addTextChangedListener(editTextWatcher = new EditTextWatcher());
        databinding.textViewTitle.setText(R.string.add_word_book);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Defaults to -1 when absent; the async preselection may overwrite it once the icons
            // arrive.
            mBookIconId = bundle.getInt("bookIconId", -1);
            position = bundle.getInt("position", -1);
            String bookName = bundle.getString("bookName", "");
            // A non-empty name marks edit mode by changing the button text, which the submit
            // handler compares against later.
            if (!TextUtils.isEmpty(bookName)) {
                databinding.textViewCreate.setText(R.string.ok);
            }
            databinding.editTextName.setText(bookName);
            // Puts the cursor after the prefilled name.
            databinding.editTextName.setSelection(bookName.length());
        }
        databinding.textViewCancel.setOnClickListener(v -> dismissDialog());
        databinding.textViewCreate.setOnClickListener(v -> {
            String name = databinding.editTextName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.please_input_subject_name);
                return;
            } else {
                // Same six-character limit the watcher colours against; for example, a
                // seven-letter name shows the tip and submits nothing.
                if (name.length() > 6) {
                    databinding.textViewTips.setVisibility(View.VISIBLE);
                    return;
                }
            }
            if (mBookIconId <= 0) {
                ToastUtils.showShort(R.string.please_choice_subject_icon);
            } else {
                // The mode comes from the button label: the ok text means edit, anything else
                // means create.
                if (StringUtils.getString(R.string.ok).equals(databinding.textViewCreate.getText().toString())) {
                    updateWrongBook(name);
                } else {
                    createWrongBook(name);
                }
                // Closes right after starting the request without waiting for it, so success or
                // failure is reported later through the listener or a toast.
                dismissDialog();
            }
        });
    }

    private void dismissDialog() {
        // The soft input is hidden only when it is showing in the top activity.
        if (KeyboardUtils.isSoftInputVisible(ActivityUtils.getTopActivity())) {
            KeyboardUtils.hideSoftInput(databinding.editTextName);
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().dismiss();
        }
    }

    private void initIconList() {
        // When offline, no pages are built and the create button is disabled, so the user cannot
        // submit.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.NET_WORK_ERROR);
            databinding.textViewCreate.setEnabled(false);
            return;
        }
        // The request runs on the IO scheduler, and the pages are built on the main thread,
        // because they create views.
        repository.getWordBooksIcons()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(new SingleObserver<Response<List<WordBooksIconEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Response<List<WordBooksIconEntity>> response) {
                        // A null context means the fragment is detached; addRecyclerView needs a
                        // context to build views.
                        if (getContext() == null) {
                            return;
                        }
                        calculationWordBookIcons(response.getData());
                        // An empty icon list leaves the ViewPager with no adapter and selects
                        // nothing.
                        if (mRecyclerViews.size() <= 0) {
                            return;
                        }
                        databinding.viewPagerContent.setAdapter(new ViewPagerRlvAdapter(mRecyclerViews));
                        // Both defaults (0 here, -1 in initView) fail the > 0 test, so only a real
                        // icon id triggers a lookup.
                        if (getArguments() != null && getArguments().getInt("bookIconId", 0) > 0) {
                            resetIconStatus(getArguments().getInt("bookIconId", 0));
                        } else {
                            defaultSelectFirstIcon();
                        }
                        // The indicator is bound after the adapter is set so it sees the page
                        // count.
                        databinding.customIndicator.setViewPager(databinding.viewPagerContent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR);
                    }
                });
    }

    private void defaultSelectFirstIcon() {
        // Only the first page is inspected; its first icon becomes the default.
        BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerViews.get(0).getAdapter();
        if (adapter != null && adapter.getData().size() > 0) {
            // The 200 ms delay gives the grid time to bind item views so getViewByPosition can
            // find position 0; iconUrl is not set on this path.
            databinding.editTextName.postDelayed(() -> {
                View iconContainer = adapter.getViewByPosition(0, R.id.linear_layout_container);
                iconContainer.setSelected(true);
                iconContainer.setTag(true);
                mBookIconId = ((WordBooksIconEntity) adapter.getData().get(0)).getId();
            }, 200);
        }
    }

    // Splits the icons into pages of eight, one grid per page
    private void calculationWordBookIcons(List<WordBooksIconEntity> list) {
        // For 19 icons, rows is 2, giving pages 0–7 and 8–15, and lastRowCount is 3, giving a
        // final page 16–18. An empty list yields no pages.
        int rows = list.size() / 8;
        int lastRowCount = list.size() % 8;

        for (int i = 0; i < rows; i++) {
            // Each page gets a subList view over the response list, not a copy.
            addRecyclerView(list.subList(i * 8, (i + 1) * 8));
        }
        if (lastRowCount > 0) {
            addRecyclerView(list.subList(list.size() - lastRowCount, list.size()));
        }

    }

    private void addRecyclerView(List<WordBooksIconEntity> rowList) {
        RecyclerView mRecyclerView = new RecyclerView(getContext());
        // Four columns means a full page of eight shows as two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter adapter = new GlossaryAdapter(R.layout.item_wrong_book_icon, rowList);
        // Every page shares one listener, which is how a tap clears the selection on all other
        // pages.
        adapter.setOnItemClickListener(mItemClickListener);
        // Binding attaches the adapter to the RecyclerView and lets getViewByPosition locate item
        // views later.
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerViews.add(mRecyclerView);
    }

    /**
     * Searches every page for the icon id; on a match it switches to that page and marks the icon
     * as selected.
     */
    private void resetIconStatus(int bookIconId) {
        for (int i = 0; i < mRecyclerViews.size(); i++) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerViews.get(i).getAdapter();
            // A null or empty page ends the whole search, so pages after it are not examined.
            if (adapter == null || adapter.getData().size() <= 0) {
                return;
            }
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (((WordBooksIconEntity) adapter.getData().get(j)).getId() == bookIconId) {
                    final int finaliIndex = i;
                    final int finaljIndex = j;
                    // The indices are copied into finals for the delayed lambda; the delay lets
                    // the ViewPager and grid lay out before the view lookup.
                    databinding.viewPagerContent.postDelayed(() -> {
                        databinding.viewPagerContent.setCurrentItem(finaliIndex);
                        mCurrentItem = finaliIndex;
                        View iconContainer = adapter.getViewByPosition(finaljIndex, R.id.linear_layout_container);
                        iconContainer.setSelected(true);
                        iconContainer.setTag(true);
                        mBookIconId = bookIconId;
                    }, 200);
                }
            }
        }
    }

    private void createWrongBook(String subjectName) {
        repository.createGlossary(mBookIconId, subjectName)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(new SingleObserver<Response<UserGlossaryListEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Response<UserGlossaryListEntity> userGlossaryListEntityResponse) {
                        // A code of 200 in the response's errors object is treated as success; a
                        // listener that is null drops the result.
                        if (userGlossaryListEntityResponse.getErrors().getCode() == 200 && resultListerner != null) {
                            resultListerner.createResult(userGlossaryListEntityResponse.getData());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR);
                    }
                });
    }

    private void updateWrongBook(String subjectName) {
        // Editing needs a "bookId" argument of zero or more; without one, the user sees a toast
        // and no request is sent.
        int bookId = -1;
        if (getArguments() != null) {
            bookId = getArguments().getInt("bookId", -1);
        }
        if (bookId < 0) {
            ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR);
            return;
        }
        repository.updateGlossary(bookId, mBookIconId, subjectName)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(new SingleObserver<Response<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        if (response.getErrors().getCode() == 200 && resultListerner != null) {
                            // Reports the field's text as it is when the response arrives, along
                            // with iconUrl, which may be null.
                            resultListerner.updateResult(position, mBookIconId, databinding.editTextName.getText().toString(), iconUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR);
                    }
                });
    }

    /**
     * Implemented by the host: createResult gets the new entity, and updateResult gets the row
     * position, icon id, name and icon URL.
     */
    public interface LantalixWrongBookListener {
        void createResult(UserGlossaryListEntity userGlossaryListEntity);

        void updateResult(int position, int bookIconId, String bookName, String iconUrl);
    }

    /**
     * Must be set before the user submits; results that arrive while it is null are discarded.
     */
    public void setResultListerner(LantalixWrongBookListener resultListerner) {
        this.resultListerner = resultListerner;
    }

    /**
     * Updates the character-count label as the name changes.
     */
    public class EditTextWatcher implements TextWatcher {

        private EditTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field directly; this is the same text as s.
            int count = databinding.editTextName.getText().toString().length();
            // More than six characters switches the label to the warning colour, and six or fewer
            // switches it back; the label then shows the count through a string resource.
            if (count > 6) {
                databinding.textViewRemaining.setTextColor(0xFFFF0808);
            } else {
                databinding.textViewRemaining.setTextColor(0xFF979797);
            }
            databinding.textViewRemaining.setText(StringUtils.getString(R.string.input_subject_name_remaining_count, String.valueOf(count)));
        }
    }

}
