/*
 * Loads one material detail through the shared repository and exposes it as read-only LiveData.
 * loadingData tracks whether that request is in flight.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.MaterialDetailEntity;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import callback.CallbackDefaults;
import callback.ResponseCallback;

public class MaterialDetailViewModel extends BaseViewModel {
    /**
     * Set to true when a request starts and back to false in each of the three callbacks.
     */
    public MutableLiveData<Boolean> loadingData = new MutableLiveData<>(false);

    private MutableLiveData<MaterialDetailEntity> materialDetailEntityMutableLiveData = new MutableLiveData<>();
    /**
     * Uses setValue, so it must be called on the main thread, as the fragment's onInit does.
     */
    public void loadMaterialDetail(int id){
        loadingData.setValue(true);
        performRequestWithoutDialog(SharedMaterialRepository.getMaterialSquareRepository().getMaterialDetail(id), new ResponseCallback<MaterialDetailEntity>() {
            @Override
            public void callback(MaterialDetailEntity entity) {
                // Only the success path publishes a value. The error callbacks clear
                // loadingData and go to the shared defaults.
                loadingData.setValue(false);
                // A null entity on the success path still reaches the fragment, which shows a
                // load-failed toast.
                materialDetailEntityMutableLiveData.setValue(entity);
            }

            @Override
            public void errorCallback(ResponseError e) {
                loadingData.setValue(false);
                CallbackDefaults.errorCallback(this, e);
            }

            @Override
            public void netErrorCallback() {
                loadingData.setValue(false);
                CallbackDefaults.netErrorCallback(this);
            }
        });
    }

    /**
     * Hands out the mutable field typed as LiveData, so observers cannot post values themselves.
     */
    public LiveData<MaterialDetailEntity> getMaterialDetailEntityMutableLiveData() {
        return materialDetailEntityMutableLiveData;
    }

}
