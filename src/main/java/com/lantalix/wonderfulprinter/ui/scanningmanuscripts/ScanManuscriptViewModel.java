/*
 * Holds the paged list of scanned manuscripts. loadManuscriptDataList asks the repository for the
 * current page, and applyLoadedData either replaces the list (page 1) or appends to it, advancing
 * page and publishing remainingCount. Deletions go to the repository first, and the local list is
 * pruned when the reply is handled. addData and replacePositionData edit the list directly and
 * leave edit mode. The static dispatch methods let reply callbacks in this package reach the
 * private handlers.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import repository.ScanManuscriptRepository;

public class ScanManuscriptViewModel extends BaseViewModel {


    /**
     * Size of the first page, used as the full-page size when judging later pages.
     */
    private int maxSize;

    private MutableLiveData<List<ManuscriptEntity>> manusDataLists = new MutableLiveData<>(new ArrayList<>());
    /**
     * After page 1 this is that page's item count; after later pages it is -1 when a page came
     * back smaller than maxSize and 1 otherwise.
     */
    private MutableLiveData<Integer> remainingCount = new MutableLiveData<>();
    private MutableLiveData<Boolean> isEditStatus = new MutableLiveData<>();
    /**
     * Next page to request; starts at 1 and resetPageToOne returns it there.
     */
    private int page = 1;
    private ScanManuscriptRepository repository = new ScanManuscriptRepository();

    public MutableLiveData<Boolean> userHasLogin = new MutableLiveData<>(false);

    /**
     * Removes every entity whose id is in batchIds from the list captured when the delete started,
     * republishes it, then reports success with a null value.
     */
    private void removeDeletedEntities(List entities, List<Integer> batchIds,  UpdateCallBack<Object> callBack, Object s) {
        for (Iterator<ManuscriptEntity> iterator = entities.iterator(); iterator.hasNext(); ) {
            ManuscriptEntity newBeanX = iterator.next();
            for (Integer id : batchIds) {
                if (id == newBeanX.getId()) {
                    iterator.remove();
                }
            }
        }
        manusDataLists.setValue(entities);
        if (callBack != null) {
            callBack.success(null);
        }
    }

    /**
     * Prunes the deleted id from the captured list, republishes it and shows the delete-success
     * toast.
     */
    private void removeManuscriptById(List entities, int id, Object s) {
        for (Iterator<ManuscriptEntity> iterator = entities.iterator(); iterator.hasNext(); ) {
            ManuscriptEntity newBeanX = iterator.next();
            if (id == newBeanX.getId()) {
                iterator.remove();
            }
        }
        manusDataLists.setValue(entities);
        ToastUtils.showShort(R.string.delete_succ);
    }

    /**
     * Worked case: page 1 brings 20 items, so maxSize is 20, page becomes 2 and remainingCount 20.
     * Page 2 brings 7, so the list grows to 27, page becomes 3 and remainingCount is -1. An empty
     * page leaves page unchanged, so the same page is asked for next time, and sets -1.
     */
    private void applyLoadedData(List data) {
        if (page == 1) {
            maxSize = data.size();
            manusDataLists.setValue(data);
            ++page;
            remainingCount.setValue(data.size());
        } else {
            if (data.size() > 0) {
                ++page;
                // The merged pages go into a new list, so the published value is a different
                // object from the previous one.
                List temp = new ArrayList<>();
                if (manusDataLists != null && manusDataLists.getValue() != null) {
                    temp.addAll(manusDataLists.getValue());
                }
                temp.addAll(data);
                manusDataLists.setValue(temp);
            }
            remainingCount.setValue(data.size() < maxSize ? -1 : 1);
        }
    }

    /**
     * Inserts the new manuscript at the top and leaves edit mode; the list is mutated in place and
     * re-set to notify observers.
     */
    public void addData(ManuscriptEntity data) {
        List<ManuscriptEntity> list = manusDataLists.getValue();
        if (list == null) return;

        list.add(0, data);
        manusDataLists.setValue(list);
        isEditStatus.setValue(false);
    }

    /**
     * deleteNoText goes to the repository as given; batchIds is only used to prune the local list
     * once the reply comes back.
     */
    public void batchDeletePaper(List<Integer> batchIds, String deleteNoText,  UpdateCallBack<Object> callBack) {
        if (manusDataLists != null && manusDataLists.getValue() != null) {
            List list = manusDataLists.getValue();
            performRequest(repository.deletePapers(deleteNoText), result -> removeDeletedEntities(list, batchIds, callBack, result));
        }
    }

    /**
     * Linear scan for an entity with the given id; false when the list is empty or unset.
     */
    public boolean checkListHasData(int id) {
        if (manusDataLists == null || manusDataLists.getValue() == null || manusDataLists.getValue().size() == 0) {
            return false;
        } else {
            boolean isHasData = false;
            List<ManuscriptEntity> list = manusDataLists.getValue();
            for (int i = 0; i < list.size(); i++) {
                if (id == list.get(i).getId()) {
                    isHasData = true;
                    break;
                }
            }
            return isHasData;
        }
    }

    /**
     * Replaces the list with an empty one but leaves page as it is, so call resetPageToOne before
     * reloading from the start.
     */
    public void clearManuscriptEntity() {
        if (manusDataLists == null || manusDataLists.getValue() == null) {
            return;
        }
        manusDataLists.setValue(new ArrayList<>());
    }

    /**
     * 删除指定位置的数据
     *
     * @param id 删除的数据id
     */
    public void deleteEmptyData(int position, int id) {
        if (manusDataLists == null || manusDataLists.getValue() == null) {
            return;
        }

        List list = manusDataLists.getValue();

        // The id check guards against a position that no longer points at the intended item; a
        // mismatch or an out-of-range position does nothing.
        if (position < list.size() && ((ManuscriptEntity) list.get(position)).getId() == id) {
            list.remove(position);
            manusDataLists.setValue(list);
        }
    }

    /**
     * Sends the single id as a string to the same repository call used for batch deletes.
     */
    public void deletePaper(int id) {
        if (manusDataLists == null || manusDataLists.getValue() == null) {
            return;
        }

        List list = manusDataLists.getValue();
        performRequest(repository.deletePapers(String.valueOf(id)), result -> removeManuscriptById(list, id, result));
    }

    /**
     * An unset edit status counts as false.
     */
    public boolean getEditStatus() {
        return isEditStatus != null && isEditStatus.getValue() != null && isEditStatus.getValue();
    }

    /**
     * 替换指定位置的数据
     */
    public void replacePositionData(int position, ManuscriptEntity data) {
        if (manusDataLists == null || manusDataLists.getValue() == null) {
            return;
        }
        List list = manusDataLists.getValue();
        // position must be an existing index; the item is swapped in place and the list re-set.
        list.remove(position);
        list.add(position, data);
        manusDataLists.setValue(list);
        isEditStatus.setValue(false);
    }

    public MutableLiveData<Boolean> getIsEditStatus() {
        return isEditStatus;
    }

    public MutableLiveData<List<ManuscriptEntity>> getManusDataLists() {
        return manusDataLists;
    }

    public MutableLiveData<Integer> getRemainingCount() {
        return remainingCount;
    }

    public void loadManuscriptDataList() {
        performRequestWithoutDialog(repository.getManuscriptList(page), data -> applyLoadedData(data));
    }

    public void resetPageToOne() {
        this.page = 1;
    }

    public void setIsEditStatus(boolean isEdit) {
        this.isEditStatus.setValue(isEdit);
    }

    public void setUserHasLogin(Boolean isLogin) {
        this.userHasLogin.setValue(isLogin);
    }

    /** Reply of a page request, as handed on by ScanManuscriptListCallback. */
    static void dispatchLoadManuscripts(ScanManuscriptViewModel viewModel, List data) {
        viewModel.applyLoadedData(data);
    }

    /** Reply of a single delete, as handed on by ScanManuscriptIndexCallback. */
    static void dispatchDeletePaper(ScanManuscriptViewModel viewModel, List entities, int id, Object reply) {
        viewModel.removeManuscriptById(entities, id, reply);
    }

    /** Reply of a batch delete, as handed on by ScanManuscriptUpdateCallback. */
    static void dispatchBatchDelete(ScanManuscriptViewModel viewModel, List entities, List batchIds, UpdateCallBack callBack, Object reply) {
        viewModel.removeDeletedEntities(entities, batchIds, callBack, reply);
    }
}
