/*
 * Keeps the paging state and an ordered cache of every material loaded for one tab, and issues
 * repository requests for refresh, load-more and the detail dialog's recommendations. Order 5 uses
 * offset paging, 20 items at an offset equal to the cache size; other orders page by number using
 * the tab's label id and orderBy. The static on… methods take a view model and forward to private
 * handlers that update the cache, page, maxCount, hasCanLoadMore and isLoading, and post new items
 * for the fragment. isLoading is shared: loadMore and loadRecommentMaterial back off while it is
 * set, and refresh sets it without checking.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.material.MaterialRepository;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.entity.MaterialSquareTabEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MaterialViewPagerViewModel extends BaseViewModel {
    /**
     * Next page number for paged requests; refresh resets it to 0, and each successful paged load
     * increments it.
     */
    private int page = 0;
    /**
     * Page size seen on refresh, set to the first page's size in paged mode or to 20 in offset
     * mode; a later page smaller than this ends paging, and 0 disables it.
     */
    private int maxCount;

    private int labelId = 0;
    private int orderBy = 0;
    private MaterialRepository materialSquareRepository;
    private MutableLiveData<List<MaterialSquareListEntity>> materialListLiveData;
    private MutableLiveData<List<MaterialSquareListEntity>> recommendMaterialListLiveData;
    /**
     * Every loaded item in display order; gives the offset for order 5 and the neighbours used for
     * recommendations.
     */
    private List<MaterialSquareListEntity> mAllMaterialSquareListEntities;
    private MaterialSquareTabEntity entity;
    private boolean isLoading;
    private MutableLiveData<Boolean> hasCanLoadMore;



    public MaterialViewPagerViewModel() {
        materialSquareRepository = new MaterialRepository();
        // Starts true so the first load-more check passes before any data has arrived.
        hasCanLoadMore = new MutableLiveData<>(true);
        isLoading = false;
        materialListLiveData = new MutableLiveData<>();
        recommendMaterialListLiveData = new MutableLiveData<>();
        mAllMaterialSquareListEntities = new ArrayList<>();
    }


    public void setEntity(MaterialSquareTabEntity entity) {
        this.entity = entity;
        this.labelId = entity.getLabel_id();
    }

    /**
     * Returns whether the order actually changed, so callers can skip reloading.
     */
    public boolean setOrderBy(int orderBy) {
        if (orderBy == this.orderBy) {
            return false;
        }
        this.orderBy = orderBy;
        return true;
    }

    public void clearCacheMaterials() {
        mAllMaterialSquareListEntities.clear();
    }

    public void refresh() {
        isLoading = true;
        //orderBy为5时按已有数量偏移请求,其余按页请求
        if (orderBy == 5) {
            // In offset mode the cache is kept, so the request starts after items already cached.
            maxCount = 20;
            performRequestWithoutDialog(materialSquareRepository.getMaterialSquarePage(20, mAllMaterialSquareListEntities.size()),
                    new MaterialPagerFourthCallback(this));
        } else {
            // Paged mode starts again from page 0 with an empty cache.
            page = 0;
            mAllMaterialSquareListEntities.clear();
            performRequestWithoutDialog(materialSquareRepository.getMaterialSquare(labelId, orderBy, page),
                    new MaterialPagerFirstCallback(this));
        }
    }

    public void loadMore() {
        // Drops the call while a request is running, so scroll and pull triggers cannot both ask
        // for the same data.
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (orderBy == 5) {

            // With 40 cached items this asks for items 40 to 59.
            performRequestWithoutDialog(materialSquareRepository.getMaterialSquarePage(20, mAllMaterialSquareListEntities.size()),
                    new MaterialPagerThirdCallback(this));
        } else {
            performRequestWithoutDialog(materialSquareRepository.getMaterialSquare(labelId, orderBy, page),
                    new MaterialPagerSecondCallback(this));
        }
    }

    /**
     * Collects up to four items that follow the given one in the cache. When too few follow and
     * more can be loaded, it fetches the next page, appends it to the cache and to the fragment's
     * list, and calls itself again with the larger cache.
     */
    @SuppressLint("CheckResult")
    public void loadRecommentMaterial(MaterialSquareListEntity materialSquareListEntity, @NotNull LoadRecommentMaterialCallback<List<MaterialSquareListEntity>> callback) {
        int position = getMaterialEntityPositon(materialSquareListEntity);
        if (position == -1){
            callback.empty();
            return;
        }
        //当点击后的position + 1 = allData.size() ,请求下一页数据
        if (position + 1 >= mAllMaterialSquareListEntities.size()){
            if (!hasCanLoadMore.getValue()) {
                callback.empty();
                return;
            }
            if (isLoading){
                callback.error();
                return;
            }
            isLoading = true;
            materialSquareRepository.getMaterialSquare(labelId,orderBy,page)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(materialSquareListEntityResponse -> {
                        if (materialSquareListEntityResponse.getErrors().getCode() == 200) {
                            if (maxCount == 0 || materialSquareListEntityResponse.getData().size() == 0) {
                                hasCanLoadMore.setValue(false);
                            } else {
                                hasCanLoadMore.setValue(materialSquareListEntityResponse.getData().size() >= maxCount);
                            }
                            page++;
                            addNewData(materialSquareListEntityResponse.getData());
                            materialListLiveData.setValue(materialSquareListEntityResponse.getData());
                            isLoading = false;
                         //递归获取
                            loadRecommentMaterial(materialSquareListEntity,callback);
                        }else {
                            isLoading = false;
                            callback.error();
                        }
                    },throwable -> {
                        isLoading = false;
                        callback.error();
                    });
            return;
        }
        {
            List<MaterialSquareListEntity> tempList = new ArrayList<>(4);
            int times = 0;
            // Example: for the item at position 10 of 12 cached, only position 11 is taken, so a
            // fetch follows if more can load and nothing else is loading.
            int nextPosition = position + 1;
            //不超过4个素材推文
            while (nextPosition < mAllMaterialSquareListEntities.size() && times < 4){
                tempList.add(mAllMaterialSquareListEntities.get(nextPosition));
                nextPosition ++;
                times ++;
            }
            //已存在4个素材推文
            if (tempList.size() >= 4){
                callback.success(tempList);
                return;
            }
            //不存在4个素材推文,判断是否可以继续加载&跳过加载逻辑
            if (!hasCanLoadMore.getValue()) {
                callback.success(tempList);
                return;
            }
            if (isLoading){
                callback.success(tempList);
                return;
            }
            isLoading = true;
            //从网络获取
            materialSquareRepository.getMaterialSquare(labelId,orderBy,page)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(materialSquareListEntityResponse -> {
                        if (materialSquareListEntityResponse.getErrors().getCode() == 200) {
                            tempList.clear();
                            if (maxCount == 0 || materialSquareListEntityResponse.getData().size() == 0) {
                                hasCanLoadMore.setValue(false);
                            } else {
                                hasCanLoadMore.setValue(materialSquareListEntityResponse.getData().size() >= maxCount);
                            }
                            page++;
                            addNewData(materialSquareListEntityResponse.getData());
                            materialListLiveData.setValue(materialSquareListEntityResponse.getData());
                            isLoading = false;
                            //递归调用
                            loadRecommentMaterial(materialSquareListEntity,callback);
                        }else {
                            isLoading = false;
                            callback.success(tempList);
                        }
                    },throwable -> {
                        isLoading = false;
                        // On failure the caller still gets the partial list gathered before the
                        // request.
                        callback.success(tempList);
                    });
        }

    }

    /**
     * Linear search by equals; returns the first match, or -1 when the cache is empty or holds no
     * equal item.
     */
    private int getMaterialEntityPositon(MaterialSquareListEntity source) {
        if (mAllMaterialSquareListEntities == null || mAllMaterialSquareListEntities.size() == 0){
            return -1;
        }
        for (int i = 0; i < mAllMaterialSquareListEntities.size(); i++) {
            if (source.equals(mAllMaterialSquareListEntities.get(i))){
                return i;
            }
        }
        return -1;
    }

    private void handleRefreshLoaded(List<MaterialSquareListEntity> result){
        // The first page's size becomes the full-page size: with 20 here, a later page of 15 ends
        // paging.
        maxCount = result.size();
        page++;
        addNewData(result);
        materialListLiveData.setValue(result);
        hasCanLoadMore.setValue(result.size() != 0);
        isLoading = false;
    }

    private void handlePagedLoadMore(List<MaterialSquareListEntity> result){
        // An empty page, or a zero maxCount from an empty first page, stops paging; otherwise only
        // a full-sized page allows more.
        if (maxCount == 0 || result.size() == 0) {
            hasCanLoadMore.setValue(false);
        } else {
            hasCanLoadMore.setValue(result.size() >= maxCount);
        }
        page++;
        addNewData(result);
        materialListLiveData.setValue(result);
        isLoading = false;
    }

    private void handleOffsetLoadMore(List<MaterialSquareListEntity> result){
        // maxCount is 20 from the offset refresh, so a full batch of 20 means more may exist.
        hasCanLoadMore.setValue(result.size() >= maxCount);
        addNewData(result);
        materialListLiveData.setValue(result);
        isLoading = false;
    }

    private void handleRefreshPrepended(List<MaterialSquareListEntity> result){
        // Puts the new items in front of the cache and posts the whole cache, which the fragment
        // inserts at the top of its list.
        mAllMaterialSquareListEntities.addAll(0,result);
        recommendMaterialListLiveData.setValue(mAllMaterialSquareListEntities);
        hasCanLoadMore.setValue(result.size() >= maxCount);
        isLoading = false;
    }

    /**
     * Static entry points that take the target view model and run its matching private handler.
     */
    public static void onRefreshLoaded(MaterialViewPagerViewModel viewPagerViewModel,List<MaterialSquareListEntity> result){
        viewPagerViewModel.handleRefreshLoaded(result);
    }

    public static void onPagedLoadMore(MaterialViewPagerViewModel viewPagerViewModel,List<MaterialSquareListEntity> result){
        viewPagerViewModel.handlePagedLoadMore(result);
    }

    public static void onOffsetLoadMore(MaterialViewPagerViewModel viewPagerViewModel,List<MaterialSquareListEntity> result) {
        viewPagerViewModel.handleOffsetLoadMore(result);
    }

    public static void onRefreshPrepended(MaterialViewPagerViewModel viewPagerViewModel,List<MaterialSquareListEntity> result){
        viewPagerViewModel.handleRefreshPrepended(result);
    }

    /**
     * Only appends to the cache; callers post to the LiveData themselves.
     */
    public void addNewData(List<MaterialSquareListEntity> allMaterialSquareListEntities) {
        mAllMaterialSquareListEntities.addAll(allMaterialSquareListEntities);
    }

    public MaterialSquareTabEntity getEntity() {
        return entity;
    }

    public LiveData<List<MaterialSquareListEntity>> getMaterialLiveData() {
        return materialListLiveData;
    }

    public LiveData<Boolean> getCanLoadMoreData() {
        return hasCanLoadMore;
    }

    public MutableLiveData<List<MaterialSquareListEntity>> getRecommendMaterialListLiveData() {
        return recommendMaterialListLiveData;
    }
}
