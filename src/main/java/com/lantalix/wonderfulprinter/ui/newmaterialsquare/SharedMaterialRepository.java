/*
 * Lazily created, process-wide holder that owns one MaterialRepository and lets screens register
 * the current pager and search view models. Static helpers look up the singleton and forward the
 * more-data flag and requests for recommended materials to whichever view model was registered
 * last. The matching setter must therefore run before those helpers are used.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare;

import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.search.SearchMaterialViewModel;

import app.material.MaterialRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SharedMaterialRepository {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SharedMaterialRepository sINSTANCE;
    private MaterialViewPagerViewModel materialViewPagerViewModel;
    private SearchMaterialViewModel searchMaterialViewModel;
    /**
     * Built once in the constructor, so every caller of getMaterialSquareRepository gets the same
     * instance.
     */
    private MaterialRepository materialSquareRepository = null;

    private SharedMaterialRepository() {
        this.materialSquareRepository = new MaterialRepository();
    }

    public static SharedMaterialRepository getInstance() {
        if (sINSTANCE == null) {
            sINSTANCE = new SharedMaterialRepository();
        }
        return sINSTANCE;
    }

    /**
     * Requires a pager view model to be registered; the flag's current value is read straight from
     * it.
     */
    public static boolean hasMoreData() {
        return getInstance().materialViewPagerViewModel.getCanLoadMoreData().getValue();
    }

    /**
     * Assumes a pager view model is registered; unlike the search variant, it does no null check
     * before forwarding.
     */
    public static void loadRecommentMaterial(MaterialSquareListEntity currentMaterial, @NotNull LoadRecommentMaterialCallback<List<MaterialSquareListEntity>> callback) {
        getInstance().getMaterialViewPagerViewModel().loadRecommentMaterial(currentMaterial, callback);
    }

    /**
     * When no search view model is registered, the call returns without invoking the callback, so
     * callers must not wait on it.
     */
    public static void loadRecommentMaterialForSearch(MaterialSquareListEntity currentMaterial, @NotNull LoadRecommentMaterialCallback<List<MaterialSquareListEntity>> callback) {
        if (getInstance().getSearchMaterialViewModel() != null) {
            getInstance().getSearchMaterialViewModel().getNextFourMaterials(currentMaterial, callback);
        }
    }

    public static MaterialRepository getMaterialSquareRepository() {
        return getInstance().materialSquareRepository;
    }

    public MaterialViewPagerViewModel getMaterialViewPagerViewModel() {
        return materialViewPagerViewModel;
    }

    public SearchMaterialViewModel getSearchMaterialViewModel() {
        return searchMaterialViewModel;
    }

    /**
     * Replaces any earlier registration, and the singleton keeps a strong reference until it is
     * replaced. Passing null unregisters.
     */
    public void setMaterialViewPagerViewModel(MaterialViewPagerViewModel materialViewPagerViewModel) {
        this.materialViewPagerViewModel = materialViewPagerViewModel;
    }

    /**
     * Passing null turns loadRecommentMaterialForSearch into a silent no-op.
     */
    public void setSearchMaterialViewModel(SearchMaterialViewModel searchMaterialViewModel) {
        this.searchMaterialViewModel = searchMaterialViewModel;
    }
}
