/*
 * Holds the discover screen's selected section as LiveData, starting at LastnewDynamic. It
 * converts pager positions 0–3 into FoundModel values for FoundFragment to observe and to read
 * directly when refreshing a page.
 */
package com.lantalix.wonderfulprinter.ui.community;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.community.CommunityRepository;

import com.lantalix.wonderfulprinter.entity.BoliSpeciaLabelEntity;
import com.lantalix.wonderfulprinter.entity.CommunityChoiseTabEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.List;

public class FoundViewModel extends BaseViewModel {

    private MutableLiveData<FoundModel> selectModel;
    private MutableLiveData<List<CommunityChoiseTabEntity>> choiseTabList;
    private MutableLiveData<List<BoliSpeciaLabelEntity>> boliTabList;
    private CommunityRepository repository;

    public FoundViewModel() {

        selectModel = new MutableLiveData<>(FoundModel.LastnewDynamic);
        choiseTabList = new MutableLiveData<>();
        boliTabList = new MutableLiveData<>();
        repository = new CommunityRepository();

    }

    /**
     * The mapping mirrors the FoundModel codes. Positions outside 0–3 leave the selection
     * unchanged.
     */
    public void updateSelectModel(int position) {

        switch (position) {
            case 0:
                updateSelectModel(FoundModel.FollowDynamic);
                break;
            case 1:
                updateSelectModel(FoundModel.Choise);
                break;
            case 2:
                updateSelectModel(FoundModel.LastnewDynamic);
                break;
            case 3:
                updateSelectModel(FoundModel.BoliSecretBook);
                break;
            default:

                break;
        }
    }


    public void updateSelectModel(FoundModel model) {

        // setValue must be called on the main thread, and it notifies observers even when the same
        // model is set again.
        selectModel.setValue(model);

    }

    public LiveData<FoundModel> getCurrentSelectModel() {

        return selectModel;
    }

    public FoundModel getCurrentSelectModelValue() {

        // Reads the current value without observing; it holds LastnewDynamic until the first
        // update.
        return selectModel.getValue();
    }
}
