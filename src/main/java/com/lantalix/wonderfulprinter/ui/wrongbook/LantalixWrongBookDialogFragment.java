/*
 * A dialog for creating or renaming a wrong book. It pages through subject icons fetched from the
 * repository and checks the name typed into a text field. On create, it opens and loads the icon
 * pages, and arguments (bookIconId, position, bookName, bookId) switch it into edit mode with an
 * icon already chosen. Clicks on an icon page set mBookIconId and iconUrl. The submit button then
 * calls findWrongBook or addTagToWrongBook and reports a code-200 result to the listener set
 * through setResultListerner.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook;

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
import android.view.WindowManager;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.ViewPagerRlvAdapter;
import com.lantalix.wonderfulprinter.adapter.WrongBookSubjectIconAdapter;
import com.lantalix.wonderfulprinter.databinding.DialogWrongBookLayoutBinding;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.entity.WrongBookSubjectIconEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.SingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.WrongBookRepository;

public class LantalixWrongBookDialogFragment extends DialogFragment {
    private DialogWrongBookLayoutBinding databinding;
    /**
     * One RecyclerView per page of up to 8 icons, in page order. Its index is the ViewPager page
     * index.
     */
    private List<RecyclerView> mRecyclerViews = new ArrayList<>();
    /**
     * Id of the chosen icon. It comes from the arguments first, then from a click or a default
     * pick. Submission is refused while it is 0 or less.
     */
    private int mBookIconId;
    /**
     * Position argument handed back unchanged in updateResult.
     */
    private int position;
    /**
     * Stays null until the user taps an icon in this dialog.
     */
    private String iconUrl = null;
    private WrongBookRepository repository;
    private EditTextWatcher editTextWatcher;
    private Disposable iconDisposable;
    private LantalixWrongBookListener resultListerner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance. initIconList runs later from onCreateView and needs
        // it.
        if (repository == null) {
            repository = new WrongBookRepository();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets a translucent black window background and drops the title bar. Both are done before
        // the content view is returned.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x6B000000));
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // The binding is kept across view recreation, so initView and the icon request run only
        // once per fragment instance.
        if (null == databinding) {
            databinding = DataBindingUtil.inflate(inflater, R.layout.dialog_wrong_book_layout, container, false);
            initView();
        }
        return databinding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
            int widthPixels = ScreenUtils.getScreenWidth();
            // The window fills the screen, and the content layout is then inset by 15% of the
            // screen width on each side. For a 1080 px screen that is 162 px per side, leaving 756
            // px.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) databinding.contentLayout.getLayoutParams();
            params.leftMargin = params.rightMargin = (int) (widthPixels * 0.15f);
            databinding.contentLayout.setLayoutParams(params);

        }
        super.onStart();
        // The watcher is removed before it is added so it is never registered twice. initView
        // already adds it once, and onStop removes it.
        databinding.editTextName.removeTextChangedListener(editTextWatcher);
        databinding.editTextName.addTextChangedListener(editTextWatcher);
        // Posting waits until the view is laid out before the keyboard is requested.
        databinding.bottomContainer.post(() -> KeyboardUtils.showSoftInput(databinding.editTextName));
    }


    private void initView() {
        initIconList();
        editTextWatcher = new EditTextWatcher();
        databinding.editTextName.addTextChangedListener(editTextWatcher);
        // A non-empty bookName puts the dialog in edit mode by labelling the button R.string.ok.
        // The click handler later reads that label to choose between update and create.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mBookIconId = bundle.getInt("bookIconId", -1);
            position = bundle.getInt("position", -1);
            String bookName = bundle.getString("bookName", "");
            if (!TextUtils.isEmpty(bookName)) {
                databinding.textViewCreate.setText(R.string.ok);
            }
            databinding.editTextName.setText(bookName);
            // Places the cursor after the prefilled name.
            databinding.editTextName.setSelection(bookName.length());
        }
        databinding.textViewCancel.setOnClickListener(v -> dismissDialog());
        databinding.textViewCreate.setOnClickListener(v -> {
            String userInputText = databinding.editTextName.getText().toString();
            if (TextUtils.isEmpty(userInputText)) {
                ToastUtils.showShort(R.string.please_input_subject_name);
                return;
            }

            // Names longer than 6 characters show the tip and stop submission. The watcher turns
            // the counter red at the same limit.
            if (userInputText.length() > 6) {
                databinding.textViewTips.setVisibility(View.VISIBLE);
                return;
            }

            // Also catches the -1 default when no bookIconId argument was given and no icon has
            // been picked.
            if (mBookIconId <= 0) {
                ToastUtils.showShort(R.string.please_choice_subject_icon);
                return;
            }
            if (StringUtils.getString(R.string.ok).equals(databinding.textViewCreate.getText().toString())) {
                updateWrongBook(userInputText);
            } else {
                createWrongBook(userInputText);
            }
            // Dismiss is called right after the request starts, so the network callbacks run after
            // the dialog is closed.
            dismissDialog();
        });

    }


    private void initIconList() {
        // When offline, the create button is disabled and no pages are built.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.NET_WORK_ERROR);
            databinding.textViewCreate.setEnabled(false);
            return;
        }
        repository.getSubjectIcons().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<List<WrongBookSubjectIconEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        iconDisposable = d;
                    }

                    @Override
                    public void onSuccess(Response<List<WrongBookSubjectIconEntity>> response) {
                        calculationWordBookIcons(response.getData());
                        // An empty icon list gives no pages. Returning here keeps
                        // defaultSelectFirstIcon from reading a page that does not exist.
                        if (mRecyclerViews.size() <= 0) {
                            return;
                        }
                        databinding.viewPagerContent.setAdapter(new ViewPagerRlvAdapter(mRecyclerViews));
                        databinding.customIndicator.setViewPager(databinding.viewPagerContent);
                        // A positive bookIconId argument selects that icon and scrolls to its
                        // page. Otherwise the first icon is chosen.
                        if (null != getArguments() && getArguments().getInt("bookIconId", 0) > 0) {
                            resetIconStatus(getArguments().getInt("bookIconId", 0));
                        } else {
                            defaultSelectFirstIcon();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        databinding.editTextName.removeTextChangedListener(editTextWatcher);
    }

    @Override
    public void onDestroy() {
        if (iconDisposable != null) {
            // Cancels the icon request if it is still running when the fragment is destroyed.
            iconDisposable.dispose();
        }
        super.onDestroy();
    }

    private void createWrongBook(String userInputText) {
        repository.findWrongBook(mBookIconId, userInputText)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<WrongBookEntityNew>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<WrongBookEntityNew> response) {
                        // The listener hears only about code 200. Any other code just closes the
                        // dialog, and errors show a toast.
                        if (response.getErrors().getCode() == 200 && resultListerner != null) {
                            resultListerner.createResult(response.getData());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR);
                    }
                });
    }

    private void dismissDialog() {
        // Hides the keyboard first if it is showing in the top activity. The dialog is only
        // dismissed when it still has a window.
        if (KeyboardUtils.isSoftInputVisible(ActivityUtils.getTopActivity())) {
            KeyboardUtils.hideSoftInput(databinding.editTextName);
        }
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().dismiss();
        }
    }


    /**
     * Splits the icons into pages of 8. A page is a 4-column grid, so it holds up to 2 rows. With
     * 19 icons, count is 2 and remainder is 3, which gives pages 0–7, 8–15 and 16–18. The sublists
     * are views over the response list.
     */
    private void calculationWordBookIcons(List<WrongBookSubjectIconEntity> iconEntities) {
        int size = iconEntities.size();
        int pageCount = 8;
        int count = size / pageCount;
        int remainder = size % pageCount;
        for (int i = 0; i < count; i++) {
            List<WrongBookSubjectIconEntity> subList = iconEntities.subList(i * pageCount, pageCount * (i + 1));
            addRecyclerView(subList);
        }
        if (remainder > 0) {
            List<WrongBookSubjectIconEntity> subList = iconEntities.subList(iconEntities.size() - remainder, iconEntities.size());
            addRecyclerView(subList);
        }
    }

    private void addRecyclerView(List<WrongBookSubjectIconEntity> subList) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Every page shares mItemClickListener, so a click on any page goes through the same
        // selection logic.
        BaseQuickAdapter<WrongBookSubjectIconEntity, BaseViewHolder> adapter = new WrongBookSubjectIconAdapter(R.layout.item_wrong_book_icon, subList);
        adapter.setOnItemClickListener(mItemClickListener);
        adapter.bindToRecyclerView(recyclerView);
        mRecyclerViews.add(recyclerView);
    }

    /**
     * Here position is the index inside the clicked page's adapter, not the position field. Every
     * page's adapter gets the same selectedId and is redrawn, so all pages draw against one chosen
     * id. The chosen id and URL are then stored for submission and updateResult.
     */
    private BaseQuickAdapter.OnItemClickListener mItemClickListener = (adapter, view, position) -> {
        for (int i = 0; i < mRecyclerViews.size(); i++) {
            RecyclerView rlv = mRecyclerViews.get(i);
            WrongBookSubjectIconAdapter mAdapter = (WrongBookSubjectIconAdapter) rlv.getAdapter();
            if (mAdapter != null) {
                mAdapter.selectedId = ((WrongBookSubjectIconAdapter) adapter).getItem(position).getId();
                mAdapter.notifyDataSetChanged();
            }
        }
        mBookIconId = ((WrongBookSubjectIconEntity) adapter.getData().get(position)).getId();
        iconUrl = ((WrongBookSubjectIconEntity) adapter.getData().get(position)).getIcon();
    };

    /**
     * 更新选中的图标状态
     */
    private void resetIconStatus(int bookIconId) {
        // Scans the pages in order. The first page holding the id becomes the current ViewPager
        // item and the method returns. If no page holds it, the first icon is chosen instead.
        for (int i = 0; i < mRecyclerViews.size(); i++) {
            RecyclerView rlv = mRecyclerViews.get(i);
            WrongBookSubjectIconAdapter mAdapter = (WrongBookSubjectIconAdapter) rlv.getAdapter();
            if (null != mAdapter) {
                mAdapter.selectedId = bookIconId;
                mAdapter.notifyDataSetChanged();
                int dataSize = mAdapter.getItemCount();
                for (int j = 0; j < dataSize; j++) {
                    WrongBookSubjectIconEntity mData = mAdapter.getItem(j);
                    if (null != mData && mData.getId() == bookIconId) {
                        databinding.viewPagerContent.setCurrentItem(i);
                        mBookIconId = bookIconId;
                        return;
                    }
                }
            }
        }
        defaultSelectFirstIcon();
    }

    /**
     * 默认选中第一个icon
     */
    private void defaultSelectFirstIcon() {
        // Callers reach this only after checking that at least one page exists.
        WrongBookSubjectIconAdapter mAdapter = (WrongBookSubjectIconAdapter) mRecyclerViews.get(0).getAdapter();
        if (null != mAdapter && mAdapter.getData().size() > 0) {
            // The selection is applied 200 ms later through the edit text's handler. Only item 0
            // is redrawn.
            databinding.editTextName.postDelayed(() -> {
                mBookIconId = ((WrongBookSubjectIconEntity) mAdapter.getData().get(0)).getId();
                mAdapter.selectedId = mBookIconId;
                mAdapter.notifyItemChanged(0);
            }, 200);
        }
    }

    private void updateWrongBook(String userInputText) {
        // Without a bookId argument of 0 or more, a toast is shown and no request is sent.
        int bookId = -1;
        if (null != getArguments()) {
            bookId = getArguments().getInt("bookId", -1);
        }
        if (bookId < 0) {
            ToastUtils.showShort(R.string.ERROR_NORMAL_ERROR);
            return;
        }
        repository.addTagToWrongBook(mBookIconId, bookId, userInputText)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (response.getErrors().getCode() == 200 && resultListerner != null) {
                            // Reports the name as it is in the edit text when the response
                            // arrives, and the iconUrl field, which is null unless an icon was
                            // tapped.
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
     * The listener is only called on code-200 responses. If it is not set, results are dropped.
     */
    public void setResultListerner(LantalixWrongBookListener resultListerner) {
        this.resultListerner = resultListerner;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * createResult receives the newly created book. updateResult receives the position argument
     * plus the new icon id, name and icon URL.
     */
    public interface LantalixWrongBookListener {
        void createResult(WrongBookEntityNew data);

        void updateResult(int position, int boolIconId, String bookName, String bookUrl);
    }

    public class EditTextWatcher implements TextWatcher {
        /**
         * The private constructor means only the enclosing fragment creates watchers.
         */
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
            // Reads the field's current length and shows it in the remaining-count text. The
            // colour is red above 6 characters and grey otherwise.
            int length = databinding.editTextName.getText().toString().length();
            if (length > 6) {
                databinding.textViewRemaining.setTextColor(0xFFFF0808);
            } else {
                databinding.textViewRemaining.setTextColor(0xFF979797);
            }
            databinding.textViewRemaining.setText(StringUtils.getString(R.string.input_subject_name_remaining_count, String.valueOf(length)));
        }
    }
}
