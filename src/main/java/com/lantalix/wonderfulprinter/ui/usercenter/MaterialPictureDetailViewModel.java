/*
 * Supplies the picture detail fragment with its material requests and a group list it can observe.
 * getGroupListData fetches groups with getMaterialsByGroup(0), shows no loading dialog, and passes
 * this model to MaterialPictureDetailViewModelCallback; updateGroupList publishes a list on
 * groupList. The other three request methods only return the repository's Single, which the
 * fragment runs through performRequest.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import app.material.MaterialRepository;

import java.util.ArrayList;
import java.util.List;

public class MaterialPictureDetailViewModel extends BaseViewModel {

    private MaterialRepository repository;
    private MutableLiveData<List<MaterialEntity>> groupList;

    public MaterialPictureDetailViewModel() {
        super();
        repository = new MaterialRepository();
        // Starts as an empty list, so an observer receives an empty value at once; the fragment
        // ignores it.
        groupList = new MutableLiveData<>(new ArrayList<>());
    }

    /**
     * setValue must be called on the main thread and notifies active observers right away.
     */
    void updateGroupList(List<MaterialEntity> list) {
        groupList.setValue(list);
    }

    public LiveData<List<MaterialEntity>> getGroupList() {
        return groupList;
    }

    public void getGroupListData() {
        performRequestWithoutDialog(repository.getMaterialsByGroup(0), new MaterialPictureDetailViewModelCallback(this));
    }

    public io.reactivex.Single<Response<Object>> createGroup(String name) {
        return repository.createMaterialGroup(name);
    }

    public io.reactivex.Single<Response<Object>> deleteMaterial(String itemId) {
        return repository.searchMaterials(itemId);
    }

    public io.reactivex.Single<Response<Object>> editMaterialCategory(int gid,String itemId) {
        return repository.uploadMaterial(gid,itemId);
    }


}
