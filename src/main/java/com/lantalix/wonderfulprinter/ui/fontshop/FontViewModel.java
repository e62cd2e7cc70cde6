/*
 * Supplies the font list shown by FontFragment. loadFonts first publishes a list that holds only a
 * built-in default font. It then fetches the user's fonts on an IO thread and, back on the main
 * thread, appends them to that same list. Clearing the view model empties the list and resets the
 * shared static selection in FontItemView.
 */
package com.lantalix.wonderfulprinter.ui.fontshop;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.FontEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.widget.FontItemView;

import java.util.ArrayList;
import java.util.List;

import repository.EditPaperRepository;
import repository.FontRepository;

public class FontViewModel extends BaseViewModel {

    private EditPaperRepository mEditPaperRepository = new EditPaperRepository();

    private MutableLiveData<List<FontEntity>> mFontEntityList = new MutableLiveData<>();

    @SuppressLint("CheckResult")
    public void loadFonts() {
        // Empties the previous list object in place before a new list replaces it.
        if(mFontEntityList.getValue() != null){
            mFontEntityList.getValue().clear();
        }
        FontEntity simheis = new FontEntity();
        // Id 999999 marks the default font, and FontFragment auto-selects the row with this id
        // when nothing is selected.
        simheis.setId(999999);
        simheis.setName(StringUtils.getString(R.string.default_font));
        simheis.setTypeface("simheis.ttf");
        List<FontEntity> entityList = new ArrayList<>();
        entityList.add(simheis);
        mFontEntityList.setValue(entityList);
        // The subscription's Disposable is not kept, hence the lint suppression; stream errors are
        // only printed.
        new FontRepository().getUserFonts().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (response.isResult()) {
                        // Appends to the list built by this call while it is still current and
                        // sets the same instance again, so observers run once more.
                        if (mFontEntityList.getValue() == entityList) {
                            entityList.addAll(response.getData());
                            mFontEntityList.setValue(entityList);
                        }
                    } else {
                        // A failed result leaves only the default font in the list.
                        PrintUtils.showResponseError(response.getErrors());
                    }
                },
                error -> {
                    error.printStackTrace();
                });

    }

    @Override
    public void onCleared() {
        super.onCleared();
        mFontEntityList.getValue().clear();
        // The selection is static, so it is reset here to keep it from outliving this view model.
        FontItemView.selectedEntity = null;
    }

    public MutableLiveData<List<FontEntity>> getFontEntityList() {
        return mFontEntityList;
    }
}
