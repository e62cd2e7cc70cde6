/*
 * Holds the camera screen's two LiveData path lists: a growing batch for multi mode and a
 * one-element list for single mode. Mutators change the current list in place and set it again so
 * that the fragment's observers fire. Each list must first be seeded through a load method,
 * because addNewPath(String) and updateSingPath do not create one. A static helper also builds a
 * manuscript entity from image and preview path lists.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ManuscriptsCameraViewModel extends BaseViewModel {

    private MutableLiveData<List<String>> mMutiplePaths = new MutableLiveData<>();

    private MutableLiveData<ArrayList<String>> mSinglePath = new MutableLiveData<>();

    /**
     * If either list is null, the entity is returned with no images and no name. Otherwise each
     * path becomes one ImageListBean in the matching list, in order, and the entity gets the
     * localized default name.
     */
    public static ManuscriptEntity buildEntityByPaths(List<String> imagePaths, List<String> previewImagePaths) {
        ManuscriptEntity manuscriptEntity = new ManuscriptEntity();
        if (imagePaths == null || previewImagePaths == null) return manuscriptEntity;
        List<ManuscriptEntity.ImageListBean> image_path_list = new ArrayList<>();
        List<ManuscriptEntity.ImageListBean> preview_image_path_list = new ArrayList<>();
        for (String s : previewImagePaths) {
            ManuscriptEntity.ImageListBean imageListBean = new ManuscriptEntity.ImageListBean();
            imageListBean.setUrl(s);
            preview_image_path_list.add(imageListBean);
        }
        for (String s : imagePaths) {
            ManuscriptEntity.ImageListBean imageListBean = new ManuscriptEntity.ImageListBean();
            imageListBean.setUrl(s);
            image_path_list.add(imageListBean);
        }

        manuscriptEntity.setImage_list(image_path_list);
        manuscriptEntity.setPreview_image_list(preview_image_path_list);
        manuscriptEntity.setName(WonderfulPrinterApplication.getInstance().getResources().getString(R.string.new_paper));
        return manuscriptEntity;
    }

    public MutableLiveData<List<String>> getMutiplePaths() {
        return mMutiplePaths;
    }

    public void addNewPath(String path) {
        List<String> originalList = mMutiplePaths.getValue();
        // Throws if loadPicPath has not run, because the value is dereferenced without a null
        // check, unlike the list overload.
        originalList.add(path);
        mMutiplePaths.setValue(originalList);
    }

    public void removePath(String path) {
        List<String> originalList = mMutiplePaths.getValue();
        if (originalList != null && !TextUtils.isEmpty(path)) {
            Iterator<String> it = originalList.iterator();
            while (it.hasNext()) {
                // Removes only the first matching path, so a duplicate stays. The value is set
                // again even when nothing matched, so observers fire anyway.
                if (it.next().equals(path)) {
                    it.remove();
                    break;
                }
            }
            mMutiplePaths.setValue(originalList);
        }
    }

    public void updateSingPath(String path) {
        ArrayList<String> paths = mSinglePath.getValue();
        // Clearing first keeps the list at exactly one path, which is the single-mode crop input.
        // This requires loadSinglePath to have run.
        paths.clear();
        paths.add(path);
        mSinglePath.setValue(paths);
    }

    public void addNewPath(List<String> path) {
        // Creates the list on demand. An empty argument still re-sets the value, which notifies
        // observers.
        if (mMutiplePaths.getValue() == null) {
            ArrayList<String> strings = new ArrayList<>();
            mMutiplePaths.setValue(strings);
        }
        List<String> originalList = mMutiplePaths.getValue();
        originalList.addAll(path);
        mMutiplePaths.setValue(originalList);
    }

    public MutableLiveData<ArrayList<String>> getSinglePath() {
        return mSinglePath;
    }

    public void loadPicPath(ArrayList<String> list) {
        mMutiplePaths.setValue(list);
    }

    public void loadSinglePath(ArrayList<String> list) {
        mSinglePath.setValue(list);
    }
}
