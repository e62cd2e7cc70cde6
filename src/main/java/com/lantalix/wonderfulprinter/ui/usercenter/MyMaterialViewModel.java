/*
 * Holds the recent-materials list and the material-group list as LiveData for MyMaterialFragment,
 * each starting as an empty list. Load, delete and create requests go through the base class's
 * request helpers, each with a callback object bound to this instance. The package-visible static
 * methods are the points where results are written back: two set the lists, and two react to a
 * finished delete or create by reloading. Those methods call setValue or start requests that do,
 * so they must run on the main thread.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import app.material.MaterialRepository;

import java.util.ArrayList;
import java.util.List;

public class MyMaterialViewModel extends BaseViewModel {
    private MutableLiveData<List<MaterialEntity>> recently = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<List<MaterialEntity>> group = new MutableLiveData<>(new ArrayList<>());
    private MaterialRepository repository = new MaterialRepository();

    public LiveData<List<MaterialEntity>> getRecently() {
        return recently;
    }

    public LiveData<List<MaterialEntity>> getGroup() {
        return group;
    }

    /**
     * Unlike delete and create, the two list loads use the request helper without a dialog.
     */
    public void getRecentlyData() {
        performRequestWithoutDialog(repository.searchMaterialPage("", 1, 10),
                new MyMaterialViewModelRefreshCallback(this));
    }

    static void applyRecentlyList(MyMaterialViewModel viewModel, List<MaterialEntity> list) {
        viewModel.recently.setValue(list);
    }

    public void getGroupData() {
        performRequestWithoutDialog(repository.getMaterialsByGroup(1),
                new MyMaterialListCallback(this));
    }

    static void applyGroupList(MyMaterialViewModel viewModel, List<MaterialEntity> list) {
        viewModel.group.setValue(list);
    }

    /**
     * Receives the comma-terminated id string built by the fragment, for example "12,15,", and
     * passes it on unchanged.
     */
    public void deleteCategory(String materialGroupsIds) {

        performRequest(repository.deleteMaterialGroups(materialGroupsIds),
                new MyMaterialViewModelAltCallback(this));
    }

    /**
     * Reloads both lists, then shows a success toast.
     */
    static void onDeleteCategoryDone(MyMaterialViewModel viewModel, Object object) {
        viewModel.getGroupData();
        viewModel.getRecentlyData();
        ToastUtils.showShort(StringUtils.getString(R.string.delete_succ));
    }

    public void createGroup(String name) {
        performRequest(repository.createMaterialGroup(name), new MyMaterialViewModelCallback(this));
    }

    /**
     * Reloads only the group list, then shows a success toast.
     */
    static void onCreateGroupDone(MyMaterialViewModel viewModel, Object object) {
        viewModel.getGroupData();
        ToastUtils.showShort(StringUtils.getString(R.string.create_success));
    }
}
