/*
 * Holds the three filter lists for the learn-Chinese screens as LiveData and fills them from
 * LearnChineseRepository on demand. Each public loader first checks connectivity, then hands the
 * repository call and a setter to performRequestWithoutDialog. The setter puts an "all" entry with
 * id 0 at the front of the list and publishes it. Composition, poem and idiom filters share the
 * same three LiveData, so whichever load wrote a slot last decides what that slot shows. The
 * static on...Loaded methods let other code push results through the same setters.
 */
package com.lantalix.wonderfulprinter.ui.learnchinese;

import repository.LearnChineseRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.LearnChineseFilterEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class LearnChineseIdiomViewModel extends BaseViewModel {

    /**
     * First-level filter list. It starts as an empty list, so observers get a non-null value
     * before any load. Written by the composition grade, poem parent tag and idiom parent tag
     * loads.
     */
    private MutableLiveData<List<LearnChineseFilterEntity>> fistData=new MutableLiveData<>(new ArrayList<>());
    /**
     * Second-level filter list, written by the composition category, poem child tag and idiom
     * child tag loads.
     */
    private MutableLiveData<List<LearnChineseFilterEntity>> secondData=new MutableLiveData<>(new ArrayList<>());
    /**
     * Third-level filter list, written by the dynasty, composition recommendation and idiom struct
     * loads.
     */
    private MutableLiveData<List<LearnChineseFilterEntity>> threeData=new MutableLiveData<>(new ArrayList<>());

    private LearnChineseRepository repository = new LearnChineseRepository();

    /**
     * Inserts the "all" entry at index 0 of the caller's own list, so that list must be mutable;
     * an immutable list throws UnsupportedOperationException. LiveData.setValue must run on the
     * main thread. The other list-taking setters below follow the same two rules, each for its own
     * slot.
     */
    private void setCompositionCegoryData(List<LearnChineseFilterEntity> entityList) {
        entityList.add(0, new LearnChineseFilterEntity(0, WonderfulPrinterApplication.getInstance().getString(R.string.all)));
        secondData.setValue(entityList);
    }

    private void setPomeChildTagsData(List<LearnChineseFilterEntity> pomeChildTagsData) {
        pomeChildTagsData.add(0, new LearnChineseFilterEntity(0, WonderfulPrinterApplication.getInstance().getString(R.string.all)));
        secondData.setValue(pomeChildTagsData);
    }


    private void setCompositionGradeData(List<LearnChineseFilterEntity> compositionGrade) {
        compositionGrade.add(0, new LearnChineseFilterEntity(0, WonderfulPrinterApplication.getInstance().getString(R.string.all)));
        fistData.setValue(compositionGrade);
    }

    /**
     * Unlike the other setters, this one builds a fresh list from plain strings, so the input list
     * is left unchanged. Ids follow position: ["A","B"] becomes all=0, A=1, B=2. An empty input
     * yields only the "all" entry.
     */
    private void setPomeDynastysData(List<String> pomeDynastys) {
        List<LearnChineseFilterEntity> temp = new ArrayList<>();
        temp.add(0, new LearnChineseFilterEntity(0, WonderfulPrinterApplication.getInstance().getString(R.string.all)));
        for (int i = 0; i < pomeDynastys.size(); i++) {
            temp.add(new LearnChineseFilterEntity(i + 1, pomeDynastys.get(i)));
        }
        threeData.setValue(temp);
    }

    private void setPomeParentTagsData(List<LearnChineseFilterEntity> pomeParentTagsData) {
        pomeParentTagsData.add(0, new LearnChineseFilterEntity(0, WonderfulPrinterApplication.getInstance().getString(R.string.all)));
        fistData.setValue(pomeParentTagsData);
    }

    private void setCompositionRecommentData(List<LearnChineseFilterEntity> list) {
        list.add(0, new LearnChineseFilterEntity(0, WonderfulPrinterApplication.getInstance().getString(R.string.all)));
        threeData.setValue(list);
    }

    private void setIdiomChildTagsData(List<LearnChineseFilterEntity> list) {
        list.add(0, new LearnChineseFilterEntity(0, WonderfulPrinterApplication.getInstance().getString(R.string.all)));
        secondData.setValue(list);
    }

    private void setIdiomStructData(List<LearnChineseFilterEntity> list) {
        list.add(0, new LearnChineseFilterEntity(0, WonderfulPrinterApplication.getInstance().getString(R.string.all)));
        threeData.setValue(list);
    }

    /**
     * Static forwarders: each passes the list to the matching private setter of the given view
     * model. The same rules therefore apply: the list must be mutable, the call must be on the
     * main thread, and viewModel must not be null.
     */
    public static void onCompositionCegoryLoaded(LearnChineseIdiomViewModel viewModel, List<LearnChineseFilterEntity> list) {
        viewModel.setCompositionCegoryData(list);
    }

    public static void onPomeChildTagsLoaded(LearnChineseIdiomViewModel viewModel, List<LearnChineseFilterEntity> list) {
        viewModel.setPomeChildTagsData(list);
    }

    public static void onCompositionGradeLoaded(LearnChineseIdiomViewModel viewModel, List<LearnChineseFilterEntity> list) {
        viewModel.setCompositionGradeData(list);
    }

    public static void onPomeDynastysLoaded(LearnChineseIdiomViewModel viewModel, List<String> list) {
        viewModel.setPomeDynastysData(list);
    }

    public static void onPomeParentTagsLoaded(LearnChineseIdiomViewModel viewModel, List<LearnChineseFilterEntity> list) {
        viewModel.setPomeParentTagsData(list);
    }

    public static void onCompositionRecommentLoaded(LearnChineseIdiomViewModel viewModel, List<LearnChineseFilterEntity> list) {
        viewModel.setCompositionRecommentData(list);
    }

    public static void onIdiomChildTagsLoaded(LearnChineseIdiomViewModel viewModel, List<LearnChineseFilterEntity> list) {
        viewModel.setIdiomChildTagsData(list);
    }

    public static void onIdiomStructLoaded(LearnChineseIdiomViewModel viewModel, List<LearnChineseFilterEntity> list) {
        viewModel.setIdiomStructData(list);
    }

    /**
     * Returned as read-only LiveData, so only this class can change the values.
     */
    public LiveData<List<LearnChineseFilterEntity>> getFistData(){
        return fistData;
    }

    public LiveData<List<LearnChineseFilterEntity>> getSecondData(){
        return secondData;
    }

    public LiveData<List<LearnChineseFilterEntity>> getThreeData(){
        return threeData;
    }


    /**
     * When NetworkUtils.isConnected() is false, a toast with the network error text is shown and no request
     * is made, so the current LiveData value stays as it was. The other loaders follow the same
     * pattern.
     */
    public void getCompositionCegory() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.getCompositionCegory(), this::setCompositionCegoryData);
    }

    public void getCompositionGrade() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.getCompositionGrade(), this::setCompositionGradeData);
    }

    public void getCompositionRecomment() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.getCompositionRecomment(), this::setCompositionRecommentData);

    }

    /**
     * fid goes straight to the repository call, and the result fills the second slot.
     */
    public void getIdiomChildTags(int fid) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.getIdiomChildTags(fid), this::setIdiomChildTagsData);
    }

    public void getIdiomParentTags() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        // Unlike the other loaders, this one hands fistData itself instead of a setter, so no
        // "all" entry is added here before the list reaches the first slot.
        performRequestWithoutDialog(repository.getIdiomParentTags(), fistData);
    }

    public void getIdiomStruct() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.getIdiomStruct(), this::setIdiomStructData);

    }

    public void getPomeChildTags() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.getPomeChildTags(), this::setPomeChildTagsData);
    }

    public void getPomeDynastys() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        // The response is a list of strings, which setPomeDynastysData turns into numbered
        // entities.
        performRequestWithoutDialog(repository.getPomeDynastys(), this::setPomeDynastysData);
    }

    public void getPomeParentTags() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(WonderfulPrinterApplication.getInstance().getString(R.string.net_error_hint));
            return;
        }
        performRequestWithoutDialog(repository.getPomeParentTags(), this::setPomeParentTagsData);
    }

}
