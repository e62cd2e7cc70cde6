/*
 * Shows the user's glossaries in a two-column grid and switches between a browse mode and an edit
 * mode. The visibility of menuText is the mode flag: the item click handlers and the back callback
 * read it to decide whether a tap opens a glossary, toggles its selection or opens the rename
 * dialog. Selection is stored on the list entities themselves, and the selected count and the
 * select-all label are rebuilt from them. The list comes from the view model's LiveData, which is
 * reloaded by pull-to-refresh, by creating or deleting glossaries and by two bus events.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentGlossaryBinding;
import com.lantalix.wonderfulprinter.entity.UserGlossaryListEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.widget.ConfirmDialog2;

import java.util.List;

public class GlossaryFragment extends BaseFragment<GlossaryViewModel, FragmentGlossaryBinding> implements View.OnClickListener {

    private WordBookListAdapter adapter;
    /**
     * True while the select-all label offers to cancel. It is flipped by the select-all button,
     * recomputed by changeAllSelectTextContent and reset to false when edit mode ends.
     */
    private boolean isAllSelector;

    /**
     * In edit mode, back only leaves edit mode. Otherwise the callback disables itself before
     * forwarding to the activity, so the dispatcher does not hand the same press back to it, and
     * then re-enables itself for the next press.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (dataBinding.menuText.getVisibility() == View.VISIBLE) {
                changeUI(false);
            } else {
                backPressedCallback.setEnabled(false);
                requireActivity().onBackPressed();
                backPressedCallback.setEnabled(true);
            }
        }
    };

    /**
     * Counts the selection from the id string. For example, "3,7," splits into two entries because
     * String.split drops trailing empty strings, so the count is 2. If that count equals the
     * adapter's item count, the label switches to cancel-all and isAllSelector becomes true.
     */
    private void changeAllSelectTextContent() {
        String selectedID = getSelectedID();
        if (!TextUtils.isEmpty(selectedID)) {
            String[] split = selectedID.split(",");
            if (split.length == adapter.getItemCount()) {
                dataBinding.leftText.setText(R.string.all_cancel);
                isAllSelector = true;
            } else {
                dataBinding.leftText.setText(R.string.all_selected);
                isAllSelector = false;
            }
            dataBinding.setCount(split.length);
        } else {
            dataBinding.leftText.setText(R.string.all_selected);
            isAllSelector = false;
            dataBinding.setCount(0);
        }

    }

    /**
     * 改变UI变化
     */
    private void changeUI(boolean isEdit) {
        if (isEdit) {
            dataBinding.menuText.setVisibility(View.VISIBLE);
            dataBinding.firstImage.setVisibility(View.GONE);
            dataBinding.secondImage.setVisibility(View.GONE);
            dataBinding.bottomContainer.setVisibility(View.VISIBLE);
            dataBinding.leftText.setText(getString(R.string.select_all));
            dataBinding.refreshLayout.setEnableRefresh(false);
        } else {
            dataBinding.menuText.setVisibility(View.GONE);
            dataBinding.firstImage.setVisibility(View.VISIBLE);
            dataBinding.secondImage.setVisibility(View.VISIBLE);
            dataBinding.bottomContainer.setVisibility(View.GONE);
            isAllSelector = false;
            dataBinding.refreshLayout.setEnableRefresh(true);
        }
        dataBinding.setCount(0);
        setViewInEditState(isEdit, false);
    }

    /**
     * Concatenates the ids of selected items, each followed by a comma. For example, items 3 and 7
     * give "3,7,". Returns "" when nothing is selected, which callers treat as no selection; the
     * same string is passed unchanged to deleteUserBooks.
     */
    private String getSelectedID() {
        String result = "";
        List<UserGlossaryListEntity> data = adapter.getData();
        for (UserGlossaryListEntity datum : data) {
            if (datum.isSelect()) {
                result += datum.getId() + ",";
            }
        }
        return result;
    }

    private void initView() {
        dataBinding.setClickListener(new DebouncedClickListener(this));
        adapter = new WordBookListAdapter();
        dataBinding.wrongBookList.setAdapter(adapter);
        dataBinding.wrongBookList.setItemAnimator(new MyDefaultItemAnimator());
        dataBinding.wrongBookList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A tap on the name inside a card opens the rename dialog only in edit mode. The dialog
        // receives the book's icon id, adapter position, id and name; in browse mode this tap does
        // nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserGlossaryListEntity book = (UserGlossaryListEntity) adapter.getItem(position);
                if (dataBinding.menuText.getVisibility() == View.VISIBLE && view.getId() == R.id.text_view_name) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bookIconId", book.getIcon_id());
                    bundle.putInt("position", position);
                    bundle.putInt("bookId", book.getId());
                    bundle.putString("bookName", book.getName());
                    showDialogFragment(bundle);
                }
            }
        });

        // In edit mode a tap toggles that item's selection and refreshes the label and count. In
        // browse mode it opens that glossary's web page in fg_container.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserGlossaryListEntity item = (UserGlossaryListEntity) adapter.getItem(position);
                if (dataBinding.menuText.getVisibility() == View.VISIBLE) {
                    item.setSelect(!item.isSelect());
                    adapter.notifyItemChanged(position);
                    changeAllSelectTextContent();
                } else {
                    GlossaryWebFragment glossaryWebFragment = GlossaryWebFragment.newInstance(item.getId(), item.getIcon_id(), item.getName());
                    addNewFragment(glossaryWebFragment, R.id.fg_container);
                }
            }
        });

        dataBinding.refreshLayout.setEnableRefresh(true);
        dataBinding.refreshLayout.setEnableLoadMore(false);
        dataBinding.refreshLayout.autoRefresh();
        dataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.getUserGlossaryList();
        });
        //处理返回事件
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    private void showDelete() {

        // The ids are read again inside the confirm action so they match the selection at
        // confirmation time. deleteUserBooks must run before changeUI(false), because changeUI
        // clears every select flag.
        if (TextUtils.isEmpty(getSelectedID())) {
            ToastHelper.showToast(getString(R.string.please_select_wan_to_delete_item_firest));
        } else {
            new ConfirmDialog2(getActivity(), getString(R.string.isDelete), "", "", () -> {
                viewModel.deleteUserBooks(getSelectedID());
                changeUI(false);
            }).show();
        }
    }

    /**
     * 创建和更新词汇表的dialog
     */
    private void showDialogFragment(Bundle bundle) {
        // Any dialog still attached under the same tag is removed first, so only one exists. The
        // create button passes a null bundle; the name tap passes the book's fields.
        GlossaryDialogFragment manageFragment = (GlossaryDialogFragment) getChildFragmentManager().findFragmentByTag("GlossaryDialogFragment");

        if (manageFragment != null) {
            getChildFragmentManager().beginTransaction().remove(manageFragment).commit();
        }

        GlossaryDialogFragment newFrag = new GlossaryDialogFragment();
        newFrag.setArguments(bundle);
        newFrag.show(getChildFragmentManager(), "GlossaryDialogFragment");
        newFrag.setResultListerner(new GlossaryDialogFragment.LantalixWrongBookListener() {
            @Override
            public void updateResult(int position, int iconId, String wordBookName, String iconUrl) {
                UserGlossaryListEntity item = adapter.getItem(position);
                item.setIcon_id(iconId);
                item.setIcon(iconUrl);
                item.setName(wordBookName);
                adapter.notifyItemChanged(position);
                changeUI(false);
            }

            @Override
            public void createResult(UserGlossaryListEntity newBook) {
                dataBinding.refreshLayout.autoRefresh();
            }
        });

    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_glossary;
    }

    @Override
    public Class<GlossaryViewModel> viewModelClass() {
        return GlossaryViewModel.class;
    }

    @Override
    public void observe() {
        // One event triggers a reload. The other forwards an "id,name" string that the view model
        // uses to rename one entry.
        LiveEventBus.get("request_user_wordbook_list", Integer.class).observe(getViewLifecycleOwner(), integer -> {
            viewModel.getUserGlossaryList();
        });

        LiveEventBus.get("change_user_wordbook_name", String.class).observe(getViewLifecycleOwner(), s -> {
            viewModel.changeWordbookName(s);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_create:
                showDialogFragment(null);
                break;
            case R.id.tv_complete:
                changeUI(false);
                break;
            case R.id.iv_edit:
                changeUI(true);
                break;
            case R.id.text_view_all_select:
                // Select-all applies the new flag to every entity, so the count becomes the full
                // list size or 0.
                isAllSelector = !isAllSelector;
                if (isAllSelector) {
                    dataBinding.leftText.setText(getString(R.string.unselected_all));
                } else {
                    dataBinding.leftText.setText(getString(R.string.select_all));
                }
                setViewInEditState(true, isAllSelector);
                break;
            case R.id.text_view_delete:
                showDelete();
                break;
        }
    }

    @Override
    public void onInit() {
        initView();
        initData();
    }

    private void initData() {
        // getUserGlossaryList starts a request and returns the shared LiveData. Each emission
        // replaces the adapter data, toggles the empty view and stops the refresh spinner if it is
        // showing.
        viewModel.getUserGlossaryList().observe(getViewLifecycleOwner(), userGlossaryListEntities -> {
            adapter.setNewData(userGlossaryListEntities);
            PrintUtils.toggleEmptyView(adapter, dataBinding.wrongBookList, dataBinding.noDataView.getRoot());
            if (dataBinding.refreshLayout.getState().isOpening) {
                dataBinding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Sets both flags on every entity and redraws the whole grid. The count is the full list size
     * when selecting and 0 otherwise.
     */
    private void setViewInEditState(boolean isEdit, boolean isSelect) {
        List<UserGlossaryListEntity> data = adapter.getData();
        for (UserGlossaryListEntity datum : data) {
            datum.setEdit(isEdit);
            datum.setSelect(isSelect);
        }
        adapter.notifyDataSetChanged();
        dataBinding.setCount(isSelect ? data.size() : 0);
    }
}
