/*
 * Holds the state for picking your own materials: a category list filled from a group-0 request,
 * and LiveData with one page of materials for a group. Both loads go through
 * performRequestWithoutDialog with a callback object. The static accept methods take results back
 * into the instance. When offline, each load shows a network-error toast and skips the request.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.MaterialEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import app.material.MaterialRepository;

import java.util.ArrayList;
import java.util.List;

public class EditPaperMyMaterialViewModel extends BaseViewModel {
    /**
     * Starts as an empty list, so observers get a non-null value before any load.
     */
    private MutableLiveData<List<MaterialEntity>> materialData = new MutableLiveData<>(new ArrayList<>());
    private List<MaterialEntity> materialCategoryData = new ArrayList<>();
    private MaterialRepository repository = new MaterialRepository();

    /**
     * An empty result leaves the list unchanged. Otherwise the "all categories" entry is inserted
     * at index 0 after appending, so 3 fetched entries give 4, with the synthetic one first. Each
     * call appends again and adds another synthetic entry.
     */
    private void appendCategories(List<MaterialEntity> data) {
        if (data.size() > 0) {
            materialCategoryData.addAll(data);
            materialCategoryData.add(0, new MaterialEntity(WonderfulPrinterApplication.getInstance().getString(R.string.all_categories)));
        }
    }

    /**
     * Changes the shared entities in place, selecting every entry whose id equals id and clearing
     * the rest. It then returns the same list object, not a copy.
     */
    public List<MaterialEntity> getCategory(int id) {
        for (int i = 0; i < materialCategoryData.size(); i++) {
            if (id == materialCategoryData.get(i).getId()) {
                materialCategoryData.get(i).setSelected(true);
            } else {
                materialCategoryData.get(i).setSelected(false);
            }
        }
        return materialCategoryData;
    }

    public void getCategoryData() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.getMaterialsByGroup(0), new MyMaterialListLoadCallback(this));
    }

    /**
     * Offline, it publishes an empty list so observers show a cleared page instead of the previous
     * one. Page size is fixed at 20.
     */
    public void getData(String groupId, int page) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            setMaterials(new ArrayList<>());
            return;
        }
        performRequestWithoutDialog(repository.searchMaterialPage(groupId, page, 20), new MyMaterialListSyncCallback(this));
    }

    private void setMaterials(List<MaterialEntity> data) {
        materialData.setValue(data);
    }

    /**
     * Static entry points that hand fetched data to a given instance's private updaters.
     */
    public static void acceptCategoryData(EditPaperMyMaterialViewModel instance, List<MaterialEntity> data) {
        instance.appendCategories(data);
    }

    public static void acceptMaterialData(EditPaperMyMaterialViewModel instance, List<MaterialEntity> data) {
        instance.setMaterials(data);
    }

    public LiveData<List<MaterialEntity>> getMaterialData() {
        return materialData;
    }
}
