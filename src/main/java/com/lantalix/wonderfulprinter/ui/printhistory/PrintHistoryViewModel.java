/*
 * Loads pages of print history and deletes entries through PrintHistoryRepository. getPrintList
 * starts the request without a progress dialog; PrintListCallback receives the list and stores it,
 * through postPrintList, in the LiveData the fragment observes. First and later pages land in the
 * same LiveData, so the observer must track which page it requested.
 */
package com.lantalix.wonderfulprinter.ui.printhistory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.entity.PrintHistoryEntity;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.List;

import repository.PrintHistoryRepository;

import io.reactivex.Single;

public class PrintHistoryViewModel extends BaseViewModel {
    private MutableLiveData<List<PrintHistoryEntity>> printHistoryData=new MutableLiveData<>();
    private PrintHistoryRepository repository=new PrintHistoryRepository();
    public void getPrintList(int page,int printTypeId) {
        // The result comes back asynchronously through PrintListCallback, not as a return value.
        performRequestWithoutDialog(repository.getPrintList(page,printTypeId),new PrintListCallback(this));
    }
    private void setPrintList(List<PrintHistoryEntity> list) {
        // setValue is the main-thread LiveData update and notifies active observers at once.
        printHistoryData.setValue(list);
    }
    // Called by PrintListCallback with the loaded page.
    public static void postPrintList(PrintHistoryViewModel viewModel, List list) {
        viewModel.setPrintList(list);
    }

    public LiveData<List<PrintHistoryEntity>> getPrintHistoryData() {
        return printHistoryData;
    }
    /**
     * Returns the request without running it; the caller subscribes, as the fragment does through
     * performRequest.
     */
    public Single<Response<Object>> deletePrint(String ids) {
       return repository.deletePrint(ids);
    }
}
