/*
 * Searches the file names of a document list that has already been loaded elsewhere.
 * SearchDocViewModel.getDataSource takes the list from the DocumentFragment underneath, chosen by
 * the "TYPE" argument. On each text change, the whole list and the typed keyword go to search, and
 * the LiveData result replaces the adapter data.
 */
package com.lantalix.wonderfulprinter.ui.printdocument;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.FileAdapter;
import com.lantalix.wonderfulprinter.databinding.FragmentDocSearchBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.xh.searchfile.bean.NormalFile;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;

public class SearchDocFragment extends BaseFragment<SearchDocViewModel, FragmentDocSearchBinding> {


    /**
     * Mirrors DocumentFragment's mode. getArguments() must be non-null here, since initArgs does
     * not check it.
     */
    private int mType;
    private ArrayList<NormalFile> mNormalFiles =new ArrayList<>();
    private FileAdapter mFileAdapter;

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_doc_search;
    }

    @Override
    public Class viewModelClass() {
        return SearchDocViewModel.class;
    }

    private void initArgs() {
        mType = getArguments().getInt("TYPE");
    }

    @Override
    public void onInit() {
        initArgs();

        dataBinding.cancelText.setOnClickListener(new DebouncedClickListener(v -> {
            LantalixUtilKt.trackEventBasic(
                    requireContext(),"D_文档打印_搜索_取消"
            );
            getActivity().onBackPressed();
        }));

        dataBinding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        DefaultItemDecoration itemDecoration =new DefaultItemDecoration(0xfff2f2f2, 4, 1);
        dataBinding.resultList.addItemDecoration(itemDecoration);
        // The adapter starts on an empty list. Its rows come only from search results.
        mFileAdapter = new FileAdapter(R.layout.item_doc, mNormalFiles);
        mFileAdapter.searching = true;
        mFileAdapter.bindToRecyclerView(dataBinding.resultList);
        mFileAdapter.setEmptyView(R.layout.layout_doc_empty, dataBinding.resultList);
        mFileAdapter.openLoadAnimation();

        // Reassigning the field does not change the adapter's data; from here on, the field is
        // just the search source. It may be null if the source LiveData has no value, which search
        // allows.
        mNormalFiles = (ArrayList<NormalFile>) viewModel.getDataSource(getFragmentManager(), mType);
        viewModel.getLiveData().observe(this, normalFiles -> mFileAdapter.setNewData(normalFiles));

        dataBinding.searchEditText.requestFocus();
        dataBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is set before searching, so rows bound from the new result use it.
                mFileAdapter.setKeyword(s.toString());
                viewModel.search(mNormalFiles, s.toString());
            }
        });
    }

}
