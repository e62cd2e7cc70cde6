/*
 * Finds the DocumentFragment whose loaded files a search should cover, and filters those files by
 * name into a LiveData that SearchDocFragment observes.
 */
package com.lantalix.wonderfulprinter.ui.printdocument;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.xh.searchfile.bean.NormalFile;

import java.util.ArrayList;
import java.util.List;

public class SearchDocViewModel extends BaseViewModel {

    private MutableLiveData<List<NormalFile>> mLiveData=new MutableLiveData<>();

    /**
     * Type 3 reads the first fragment in the manager. Any other type reads the second-to-last one,
     * the fragment beneath the search screen; for example, with [all, qq, search] it reads index
     * 1. The result is that fragment's DocViewModel LiveData value, which may be null, or an empty
     * list if the fragment is not a DocumentFragment.
     */
    public List<NormalFile> getDataSource(FragmentManager fragmentManager, int type) {
        if (type==3&&fragmentManager.getFragments().size()>=0) {
            Fragment fragment = fragmentManager.getFragments().get(0);
            if (fragment instanceof DocumentFragment) {
                DocViewModel viewModel = ViewModelProviders.of(fragment).get(DocViewModel.class);
                return viewModel.getLiveData().getValue();
            }
        } else if (fragmentManager.getFragments().size()-2>=0) {
            Fragment fragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 2);
            if (fragment instanceof DocumentFragment) {
                DocViewModel viewModel = ViewModelProviders.of(fragment).get(DocViewModel.class);

                return viewModel.getLiveData().getValue();
            }
        }
        return new ArrayList<>();
    }

    /**
     * An empty key yields an empty result, so nothing is listed until text is typed. Matching is a
     * case-sensitive substring test on the name; entries with empty names are skipped.
     */
    public void search(List<NormalFile> normalFiles,String key) {
        if (TextUtils.isEmpty(key)) {
            mLiveData.setValue(new ArrayList<>());
            return;
        }

        ArrayList<NormalFile> result=new ArrayList<>();
        if (normalFiles != null) {
            for (NormalFile baseFile : normalFiles) {
                String fileName = baseFile.getName();
                if (!TextUtils.isEmpty(fileName)) {
                    if (fileName.contains(key)) {
                        result.add(baseFile);
                    }
                }
            }
        }
        // Uses setValue, so it must be called on the main thread, as the TextWatcher does.
        mLiveData.setValue(result);
    }


    public MutableLiveData<List<NormalFile>> getLiveData() {
        return mLiveData;
    }
}
