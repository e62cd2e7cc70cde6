/*
 * Holds the group screen's state as LiveData and starts material requests through a repository.
 * Page, group-list and rename requests run here through the base class, with callbacks bound to
 * this view model. Create, delete and move instead return a Single, which the fragment runs
 * itself. Each post method uses setValue, which LiveData allows only on the main thread.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import app.material.MaterialRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class MyMaterialDetailViewModel extends BaseViewModel {


    /**
     * Starts as an empty list rather than null; the fragment ignores this value until a page has
     * been requested.
     */
    private MutableLiveData<List<MaterialEntity>> groupDetail;
    /**
     * Also starts as an empty list, so observers see a non-null list before the first fetch.
     */
    private MutableLiveData<List<MaterialEntity>> groupList;
    private MutableLiveData<String> groupNameData;
    private MaterialRepository repository;

    public MyMaterialDetailViewModel() {
        this.groupDetail = new MutableLiveData<>(new ArrayList<MaterialEntity>());
        this.groupList = new MutableLiveData<>(new ArrayList<MaterialEntity>());
        this.groupNameData = new MutableLiveData<>();
        this.repository = new MaterialRepository();
    }

    /**
     * Sets the name the fragment shows as its toolbar title, then shows a success toast.
     */
    void postGroupName(String groupName, MaterialEntity material) {
        groupNameData.setValue(groupName);
        ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.update_success));
    }

    void postGroupDetail(List<MaterialEntity> materials) {
        groupDetail.setValue(materials);
    }

    void postGroupList(List<MaterialEntity> materials) {
        groupList.setValue(materials);
    }

    public Single<Response<Object>> createGroup(String groupName) {
        return repository.createMaterialGroup(groupName);
    }

    public Single<Response<Object>> deleteMaterial(String ids) {
        return repository.searchMaterials(ids);
    }

    /**
     * Runs the rename as its own request and passes the new name along to the callback.
     */
    public void editCategory(int groupId, String groupName) {
        //编辑分组名字

        performRequest(repository.getMaterial(groupId, groupName), new MyMaterialDetailViewModelItemCallback(this, groupName));

    }

    public Single<Response<Object>> editMaterialCategory(int id, String ids) {
        return repository.uploadMaterial(id, ids);
    }

    public LiveData<List<MaterialEntity>> getGroupDetail() {
        return groupDetail;
    }

    public void getGroupDetailData(int groupId, int page) {
        // Fixed page size of 20; the fragment numbers pages from 1.
        performRequestWithoutDialog(repository.getMaterialsPage(groupId, page, 20), new MyMaterialDetailViewModelListCallback(this));
    }

    public LiveData<List<MaterialEntity>> getGroupList() {
        return groupList;
    }

    public void getGroupListData() {
        performRequestWithoutDialog(repository.getMaterialsByGroup(0), new MyMaterialDetailViewModelRefreshCallback(this));
    }

    public LiveData<String> getGroupNameData() {
        return groupNameData;
    }
}
