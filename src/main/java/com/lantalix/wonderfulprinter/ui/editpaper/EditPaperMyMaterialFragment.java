/*
 * Lists the user's materials in a three-column paged grid with pull-to-refresh and load-more, lets
 * the user filter them by category and select images, and returns the selected image URLs to the
 * calling activity. Refresh and load-more set page and call viewModel.getData. The material
 * LiveData observer then replaces or appends the adapter data depending on page, and closes the
 * refresh or load state. The category popup writes categoryIds and triggers a refresh, and the
 * confirm button collects the adapter's selection into the result intent.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentNoteMyMaterailBinding;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.MyDefaultItemAnimator;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EditPaperMyMaterialFragment extends BaseFragment<EditPaperMyMaterialViewModel, FragmentNoteMyMaterailBinding> implements OnRefreshLoadMoreListener, View.OnClickListener {

    private ImageAdapter adapters;
    private static int MAXCOUNT = 9;
    private FilterMaterialAdapter filterAdapter;
    /**
     * A value of 0 means no category and is sent to getData as an empty string.
     */
    private int categoryIds;
    /**
     * Stays at -1 until the first refresh, and the observer ignores data while page < 0. A refresh
     * sets it to 1 and each load-more adds 1, so a refresh followed by two load-mores requests
     * pages 1, 2 and 3.
     */
    private int page = -1;
    /**
     * The result intent key for the selected URLs, under which the caller reads the list back.
     */
    public static String MY_MATERIAL_URLS_KEY = "MY_MATERIAL_URLS_KEY";

    /**
     * Closes both the refresh and load-more states, but only while the layout is in an opening
     * state. An empty page marks no more data, and onRefresh clears that mark again.
     */
    private void finishSmartRefreshLayout(int size) {
        if (dataBinding.smartRefreshLayout.getState().isOpening) {
            if (size > 0) {
                dataBinding.smartRefreshLayout.finishLoadMore();
            } else {
                dataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            dataBinding.smartRefreshLayout.finishRefresh();
        }
    }

    private ArrayList<String> getSelectImages() {
        // Keeps the order of the adapter's returned list, with each entity contributing its image
        // URL.
        ArrayList<MaterialEntity> ms = adapters.getSelectImages();
        ArrayList<String> list = new ArrayList<>();
        for (MaterialEntity m : ms) {
            list.add(m.getImage_url());
        }
        return list;
    }

    private void initListener() {
        adapters.setmSelectListener((entity, isSelect, count) -> {
            setSelectImageCount(count);
        });
        viewModel.getMaterialData().observe(this, list -> {
            if (page < 0) {
                return;
            }
            if (page == 1) {
                adapters.setNewData(list);
                // Only a first page can show the empty view, while an empty later page just ends
                // load-more.
                if (list.size() <= 0) {
                    adapters.setEmptyView(R.layout.view_no_data, dataBinding.recyclerView);
                }
            } else {
                adapters.addData(list);
            }
            finishSmartRefreshLayout(list.size());
        });
    }

    public static EditPaperMyMaterialFragment newInstance() {
        EditPaperMyMaterialFragment fragment = new EditPaperMyMaterialFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    private void setResult(ArrayList<String> list) {
        Intent intent = new Intent();
        // Sets the result and then finishes the host activity, which delivers the list to whoever
        // started EditPaperMyMaterialActivity for a result.
        intent.putStringArrayListExtra(MY_MATERIAL_URLS_KEY, list);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    private void setSelectImageCount(int n) {
        if (n == 0) {
            dataBinding.tvLeft.setEnabled(false);
        } else {
            dataBinding.tvLeft.setEnabled(true);
        }
        // The label is the ok string followed by the count in parentheses, for example "(3)" after
        // three selections.
        dataBinding.tvLeft.setText(getString(R.string.ok) + "(" + n + ")");
    }

    private void showFilter() {
        if (dataBinding.containerFilter.getVisibility() == View.GONE) {
            // A tap outside the popup closes it without changing the category.
            dataBinding.viewOutside.setOnClickListener((v) -> {
                dataBinding.containerFilter.setVisibility(View.GONE);
            });
            dataBinding.containerFilter.setVisibility(View.VISIBLE);

            // The list is rebuilt from the view model each time the popup opens, with the current
            // categoryIds passed in.
            filterAdapter.setNewData(viewModel.getCategory(categoryIds));
            filterAdapter.setOnItemClickListener((adapter, view, position) -> {
                final MaterialEntity category = (MaterialEntity) adapter.getItem(position);
                categoryIds = category.getId();
                dataBinding.tvRight.setText(category.getName());
                dataBinding.containerFilter.setVisibility(View.GONE);
                // autoRefresh leads to onRefresh, which resets page to 1 and reloads the grid with
                // the new category.
                dataBinding.smartRefreshLayout.autoRefresh();
            });
        } else {
            dataBinding.containerFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.tv_title:
                showFilter();
                break;
            case R.id.toolbar_right: //确定
                setResult(getSelectImages());
                break;
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onInit() {
        getArguments();
        dataBinding.setClickListener(new DebouncedClickListener(this));
        dataBinding.smartRefreshLayout.autoRefresh();
        dataBinding.smartRefreshLayout.setEnableLoadMore(true);
        dataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dataBinding.recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        // MAXCOUNT is passed as the adapter's first argument. Selection changes come back through
        // the listener registered with setmSelectListener in initListener.
        adapters = new ImageAdapter(MAXCOUNT, false, false);
        dataBinding.recyclerView.setAdapter(adapters);
        filterAdapter = new FilterMaterialAdapter();
        dataBinding.recyclerViewFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerViewFilter.setAdapter(filterAdapter);
        // Loads the categories that showFilter later reads through getCategory.
        viewModel.getCategoryData();
        initListener();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_note_my_materail;
    }

    @Override
    public Class<EditPaperMyMaterialViewModel> viewModelClass() {
        return EditPaperMyMaterialViewModel.class;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        // Requests the next page with the same category rule as onRefresh.
        viewModel.getData(categoryIds != 0 ? ("" + categoryIds) : "", page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clears any no-more-data state left by an earlier empty page, so load-more works again.
        refreshLayout.resetNoMoreData();
        viewModel.getData(categoryIds != 0 ? ("" + categoryIds) : "", page);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
