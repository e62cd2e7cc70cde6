/*
 * Holds the displayed picture URL and sends material-group requests. setPictureUrl rejects empty
 * paths with a toast, leaving the LiveData with its earlier value or null. Both request methods
 * create the repository on first use and share it afterwards. Responses arrive through
 * CreateGroupCallback and SaveSuccessCallback, which call the static success handlers here.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper.ui.snspicture;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import app.material.MaterialRepository;

public class SnsPicturViewModel extends BaseViewModel {
    private MutableLiveData<String> pictureUrl;
    private MaterialRepository materialSquareRepository;

    public SnsPicturViewModel() {
        pictureUrl = new MutableLiveData<>();
    }

    public void setPictureUrl(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort(R.string.get_bitmap_failed);
            return;
        }
        pictureUrl.setValue(imagePath);
    }

    public void createMaterialGroup(String groupName, SnsPicturFragment.CreateGroupResult createGroupResult) {
        if (materialSquareRepository == null) {
            materialSquareRepository = new MaterialRepository();
        }
        // Wraps the fragment's result in CreateGroupCallback so onCreateGroupSuccess runs it after
        // the toast.
        performRequestWithoutDialog(materialSquareRepository.createMaterialGroup(groupName), new CreateGroupCallback(createGroupResult));
    }

    public static void onCreateGroupSuccess(SnsPicturFragment.CreateGroupResult CreateGroupResult, Object o) {
        ToastUtils.showShort(R.string.create_success);
        CreateGroupResult.result();
    }

    public void savePictureToMyMaterial(int groupId) {
        // Does nothing until a URL has been set, since the request sends the current URL along
        // with the group id.
        if (pictureUrl == null || pictureUrl.getValue() == null) {
            return;
        }
        if (materialSquareRepository == null) {
            materialSquareRepository = new MaterialRepository();
        }
        performRequestWithoutDialog(materialSquareRepository.renameMaterialGroup(groupId, pictureUrl.getValue()), SaveSuccessCallback.INSTANCE);
    }

    public static void onSavePictureSuccess(Object o) {
        // Response object is ignored; success only shows a toast.
        ToastUtils.showShort(R.string.collection_success);
    }

    public LiveData<String> getPictureUrl() {
        return pictureUrl;
    }

}
