/*
 * Shows a refreshable, swipe-to-delete list of document files in one of three modes picked by the
 * "FILE_TYPE" argument: all files, QQ files or WeChat files. A pull-to-refresh asks DocViewModel
 * to load files for the mode, and its LiveData result is copied into mNormalFiles, the master
 * list. The checked radio tab then decides whether the adapter shows that list itself or a
 * filtered clone of it. Deleting a row removes the file from disk, from the MediaStore files table
 * and from both lists, and the title bar and QQ/WeChat entries open further fragments in
 * fg_container.
 */
package com.lantalix.wonderfulprinter.ui.printdocument;

import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.FileAdapter;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintDocumentBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.ListUtils;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.about.AboutUsWebFragment;
import com.xh.searchfile.bean.NormalFile;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DocumentFragment extends BaseFragment<DocViewModel, FragmentPrintDocumentBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Mode codes. They are read from the "FILE_TYPE" argument, passed to
     * DocViewModel.loadThirdFils and handed to SearchDocFragment as "TYPE", where 3 selects the
     * all-files lookup.
     */
    public static final int ALL_FILE=3;
    public static final int QQ_FILE=1;
    public static final int WECHAT_FILE=2;
    private int mType=ALL_FILE;
    /**
     * Master list. The adapter is built on this same instance, so the All tab shows it directly,
     * while the other tabs get shallow clones of it.
     */
    private ArrayList<NormalFile> mNormalFiles =new ArrayList<>();
    private FileAdapter mFileAdapter;
    /**
     * Inflated QQ/WeChat entry view; it stays null unless onInit inflated the stub, which only
     * happens in all-files mode when not on first launch.
     */
    private View mThridView;
    /**
     * Set after a successful delete and cleared by the next LiveData emission, which then only
     * stops the refresh animation instead of replacing the list.
     */
    private boolean mIsDelete;

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_print_document;
    }

    @Override
    public Class<DocViewModel> viewModelClass() {
        return DocViewModel.class;
    }

    /**
     * Does nothing when PrinterDatabase.autoLogin is set. Otherwise it adds an icon right of the
     * title that opens AboutUsWebFragment with doc_ask_url and NEED_TOKEN set to true.
     */
    private void addAskImageView() {
        if (PrinterDatabase.autoLogin) {
            return;
        }
        ImageView askImage = new ImageView(getContext());
        askImage.setOnClickListener(new DebouncedClickListener(v -> {
            AboutUsWebFragment askFragment = new AboutUsWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TARGET_URL", getResources().getString(R.string.doc_ask_url));
            bundle.putBoolean("NEED_TOKEN", true);
            ((BaseActivity) getActivity()).changCurrentUI(askFragment, bundle, R.id.fg_container);
        }));
        askImage.setPadding(SizeUtils.dp2px(14.0F), 0, SizeUtils.dp2px(14.0F), 0);
        askImage.setImageResource(R.drawable.icon_doc_ask);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dataBinding.titleBar.addView(askImage, layoutParams);
    }

    @Override
    public void onInit() {
        initArg();
        // The title follows the mode; any value other than QQ_FILE or WECHAT_FILE gets the plain
        // print-document title.
        dataBinding.titleBar.setTitleTxt(mType == QQ_FILE ? R.string.doc_from_qq : (mType == WECHAT_FILE ? R.string.doc_from_wechat : R.string.print_doc));
        dataBinding.titleBar.setLeftBtnOnclickListener(this);
        dataBinding.titleBar.setRightBtnOnclickListener(this);
        // The stub is inflated at most once, here. changeThridViewVisible relies on mThridView
        // staying null in every other case.
        if (!PrinterDatabase.firstLaunch && mType == ALL_FILE) {
            mThridView = dataBinding.root.getViewStub().inflate();
            View qqBtn = mThridView.findViewById(R.id.ll_doc_qq);
            View wechatBtn = mThridView.findViewById(R.id.ll_doc_wechat);
            qqBtn.setOnClickListener(new DebouncedClickListener(this));
            wechatBtn.setOnClickListener(new DebouncedClickListener(this));
        }

        dataBinding.refreshLayout.setReboundDuration(120);
        // Each refresh reloads for the current mode. Results arrive through the LiveData observer
        // below, which also ends the refresh animation.
        dataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mType == QQ_FILE) {
                viewModel.loadThirdFils(QQ_FILE, true);
            } else if (mType == WECHAT_FILE) {
                viewModel.loadThirdFils(WECHAT_FILE, true);
            } else {
                viewModel.loadAllFiles();
            }
        });

        dataBinding.radioGroup.setOnCheckedChangeListener(this);

        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(Color.parseColor("#f3f3f3"), 4, 2);
        dataBinding.recyclerView.addItemDecoration(itemDecoration);

        // Each file row gets one delete item in the menu its swipe opens; the empty view gets none.
        dataBinding.recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // mFileAdapter is assigned further down, but it is only read when this lambda runs for
            // a row, after the adapter is bound.
            if (!mFileAdapter.getData().isEmpty()) {
                rightMenu.addMenuItem(new SwipeMenuItem(getContext()).setText(R.string.delete).setTextColor(Color.WHITE)
                        .setBackgroundColor(Color.RED).setWidth(SizeUtils.dp2px(70)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        dataBinding.recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The open menu is closed before the row can be removed, so it does not stay attached
            // to a row that is going away.
            menuBridge.closeMenu();
            List<NormalFile> normalFiles = mFileAdapter.getData();
            // A position outside the current data, such as the empty view's position 0 when the
            // list has 0 items (0 >= 0), is reported as a failure and nothing is deleted.
            if (adapterPosition >= normalFiles.size()) {
                ToastHelper.showToastRes(R.string.delete_file_failed);
                return;
            }
            // MediaStore and both lists are changed only after the file itself is deleted; if
            // FileUtils.delete returns false, the lists are left as they were.
            if (FileUtils.delete(normalFiles.get(adapterPosition).getPath())) {
                mIsDelete=true;
                // Drops the MediaStore row whose DATA column equals the deleted path, so later
                // queries of that table no longer return the file.
                getContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                        MediaStore.Files.FileColumns.DATA + " =? ",
                        new String[]{normalFiles.get(adapterPosition).getPath()});
                // This is the adapter's current data. On a filter tab that is a clone, so the
                // entry is also removed from the master list.
                NormalFile deletedFile = normalFiles.remove(adapterPosition);
                if (normalFiles != mNormalFiles) {
                    mNormalFiles.remove(deletedFile);
                }
                // Only the removed row is animated out. The rows below shift up without a full
                // rebind.
                mFileAdapter.notifyItemRemoved(adapterPosition);
            } else {
                ToastHelper.showToastRes(R.string.delete_file_failed);
            }
        });

        //文件列表
        mFileAdapter = new FileAdapter(R.layout.item_doc, mNormalFiles);
        mFileAdapter.bindToRecyclerView(dataBinding.recyclerView);
        mFileAdapter.setEmptyView(R.layout.layout_doc_empty_view);
        mFileAdapter.openLoadAnimation();

        viewModel.getLiveData().observe(this, normalFiles -> {
            if (mIsDelete) {
                // After a delete, the data is already current locally, so this emission only
                // finishes the refresh.
                dataBinding.refreshLayout.finishRefresh();
                mIsDelete = false;
            } else {
                dataBinding.refreshLayout.finishRefresh();
                // Refilling in place keeps the adapter and the master list the same object while
                // the All tab is active.
                mNormalFiles.clear();
                mNormalFiles.addAll(normalFiles);
                // Reapplies the checked tab's filter to the new data.
                notifyDataChanged();
            }
        });

        // Queued on the view's message queue, so it runs after onInit returns. autoRefresh fires
        // the refresh listener above, which performs the first load.
        dataBinding.refreshLayout.post(() -> dataBinding.refreshLayout.autoRefresh());
        // Position 1 matches the All tab; onCheckedChanged sets 1 to 4 per tab.
        dataBinding.setPosition(1);
    }

    /**
     * Rebuilds what the adapter shows after mNormalFiles changed. For example, with a.txt, b.pdf
     * and c.docx, the txt tab keeps a.txt, the pdf tab keeps b.pdf and the word tab keeps c.docx.
     * A path with any other ending stays in every tab, since each filter only removes listed
     * endings. These filters must match those in onCheckedChanged.
     */
    private void notifyDataChanged() {
        switch (dataBinding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_btn_all:
                mFileAdapter.notifyDataSetChanged();
                break;

            case R.id.radio_btn_txt:
                // clone is a shallow copy of the ArrayList. Removing entries from it leaves the
                // master list intact, but both lists share the same NormalFile objects.
                ArrayList<NormalFile> txtFiles = (ArrayList<NormalFile>) mNormalFiles.clone();
                ListUtils.removeMatching(txtFiles, (file) -> file.getPath().endsWith(".doc") || file.getPath().endsWith(".pdf") || file.getPath().endsWith(".docx"));
                mFileAdapter.setNewData(txtFiles);
                break;

            case R.id.radio_btn_pdf:
                ArrayList<NormalFile> pdfFiles = (ArrayList<NormalFile>) mNormalFiles.clone();
                ListUtils.removeMatching(pdfFiles, (file) -> file.getPath().endsWith(".doc") || file.getPath().endsWith(".txt") || file.getPath().endsWith(".docx"));
                mFileAdapter.setNewData(pdfFiles);
                break;

            case R.id.radio_btn_word:
                ArrayList<NormalFile> wordFiles = (ArrayList<NormalFile>) mNormalFiles.clone();
                ListUtils.removeMatching(wordFiles, (file) -> file.getPath().endsWith(".pdf") || file.getPath().endsWith(".txt"));
                mFileAdapter.setNewData(wordFiles);
                break;

        }
    }

    /**
     * Without arguments, or without the key, the mode stays ALL_FILE.
     */
    private void initArg() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("FILE_TYPE", ALL_FILE);
        }
    }

    /**
     * Each tab records a tracking event, swaps the adapter data, sets the binding position and
     * shows the QQ/WeChat entries only on the All tab.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_all:
                LantalixUtilKt.trackEventBasic(
                        requireContext(),"D_文档打印_全部"
                );
                // Hands back the master list itself, so deletes and reloads change the shown data
                // directly.
                mFileAdapter.setNewData(mNormalFiles);
                dataBinding.setPosition(1);
                // Only shown when not on first launch, matching the condition under which the stub
                // was inflated.
                changeThridViewVisible(!PrinterDatabase.firstLaunch);
                break;

            case R.id.radio_btn_txt:
                LantalixUtilKt.trackEventBasic(
                        requireContext(),"D_文档打印_txt"
                );
                ArrayList<NormalFile> txtFiles = (ArrayList<NormalFile>) mNormalFiles.clone();
                ListUtils.removeMatching(txtFiles, (file) -> file.getPath().endsWith(".doc") || file.getPath().endsWith(".pdf") || file.getPath().endsWith(".docx"));
                mFileAdapter.setNewData(txtFiles);
                dataBinding.setPosition(3);
                changeThridViewVisible(false);
                break;

            case R.id.radio_btn_pdf:
                LantalixUtilKt.trackEventBasic(
                        requireContext(),"D_文档打印_pdf"
                );
                ArrayList<NormalFile> pdfFiles = (ArrayList<NormalFile>) mNormalFiles.clone();
                ListUtils.removeMatching(pdfFiles, (file) -> file.getPath().endsWith(".doc") || file.getPath().endsWith(".txt") || file.getPath().endsWith(".docx"));
                mFileAdapter.setNewData(pdfFiles);
                dataBinding.setPosition(4);
                changeThridViewVisible(false);
                break;

            case R.id.radio_btn_word:
                LantalixUtilKt.trackEventBasic(
                        requireContext(),"D_文档打印_word"
                );
                ArrayList<NormalFile> wordFiles = (ArrayList<NormalFile>) mNormalFiles.clone();
                ListUtils.removeMatching(wordFiles, (file) -> file.getPath().endsWith(".pdf") || file.getPath().endsWith(".txt"));
                mFileAdapter.setNewData(wordFiles);
                dataBinding.setPosition(2);
                changeThridViewVisible(false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_area:
                requireActivity().onBackPressed();
                break;

            case R.id.title_right_area:
                LantalixUtilKt.trackEventBasic(
                        requireContext(),"D_文档打印_搜索"
                );
                Bundle args = new Bundle();
                // SearchDocViewModel.getDataSource uses this value to pick which fragment's loaded
                // files to search.
                args.putInt("TYPE", mType);
                SearchDocFragment searchFragment = new SearchDocFragment();
                ((BaseActivity) getActivity()).changCurrentUI(searchFragment, args, R.id.fg_container);
                break;

            case R.id.ll_doc_qq:
                // A fresh instance in QQ mode. In that mode it neither inflates the QQ/WeChat
                // entries nor loads all files.
                DocumentFragment qqFragment = new DocumentFragment();
                Bundle qqbundle = new Bundle();
                qqbundle.putInt("FILE_TYPE", QQ_FILE);
                ((BaseActivity) getActivity()).changCurrentUI(qqFragment, qqbundle, R.id.fg_container);
                break;

            case R.id.ll_doc_wechat:
                DocumentFragment wechatFragment = new DocumentFragment();
                Bundle wechatbundle = new Bundle();
                wechatbundle.putInt("FILE_TYPE", WECHAT_FILE);
                ((BaseActivity) getActivity()).changCurrentUI(wechatFragment, wechatbundle, R.id.fg_container);
                break;

        }
    }

    /**
     * Does nothing outside all-files mode or when the entry view was never inflated.
     */
    private void changeThridViewVisible(boolean isVisible) {
        if (mType == ALL_FILE && mThridView != null) {
            mThridView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }


}
