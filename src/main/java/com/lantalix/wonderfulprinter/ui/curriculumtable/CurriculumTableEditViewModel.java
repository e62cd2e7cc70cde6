/*
 * Holds the state of the timetable editor as LiveData: the list of tables, the course list of the
 * current table, the selected course and the edit flag. Loading chains two requests: the built-in
 * tables first, then either the saved tables when logged in, or a local "自定义" placeholder appended
 * last when logged out. Rename and delete call the repository through performRequest, then patch
 * the current list in place and set it again so observers are notified. The static handlers
 * receive the view model explicitly and run as the performRequest callbacks.
 */
package com.lantalix.wonderfulprinter.ui.curriculumtable;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CurriculumTableDataiEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import curriculum.CurriculumRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CurriculumTableEditViewModel extends BaseViewModel {
    private CurriculumRepository repository;
    /**
     * Starts as an empty list. Handlers mutate that same list instance and then call setValue
     * again with it.
     */
    private MutableLiveData<List<CurriculumTableDataiEntity.TimetableCourseListBean>> courseListData;
    private MutableLiveData<CurriculumTableDataiEntity.TimetableCourseListBean> currentSelect;
    private MutableLiveData<List<CurriculumTableDataiEntity>> curriculumData;
    private MutableLiveData<Boolean> isEditStatus;

    public CurriculumTableEditViewModel() {
        isEditStatus = new MutableLiveData<>(false);
        currentSelect = new MutableLiveData<>();
        courseListData = new MutableLiveData<>(new ArrayList<>());
        curriculumData = new MutableLiveData<>(new ArrayList<>());
        repository = new CurriculumRepository();
    }

    /**
     * temp collects the results of both chained requests before a single setValue.
     */
    public void loadCurriculumTableData() {
        List<CurriculumTableDataiEntity> temp = new ArrayList<>();
        performRequest(repository.getCurriculumTables(), tables -> handleLoadCurriculumResult(this, temp, tables));
    }

    public static void handleLoadCurriculumResult(CurriculumTableEditViewModel viewModel,
            List<CurriculumTableDataiEntity> temp, List<CurriculumTableDataiEntity> tables) {
        temp.addAll(tables);
        if (PrinterDatabase.peekInstance().isLoggedIn()) {
            viewModel.performRequest(viewModel.repository.getSavedCurriculumTables(),
                    savedTables -> handleLoadCourseListResult(viewModel, temp, savedTables));
        } else {
            // The placeholder has "自定义" as both name and icon. ItemCurriculumTableGroup matches
            // exactly that pair to show its bundled drawable, and handleCustomCourseUpdate assumes
            // this entry is last.
            CurriculumTableDataiEntity t = new CurriculumTableDataiEntity();
            t.setName("自定义");
            t.setIcon("自定义");
            temp.add(t);
            viewModel.curriculumData.setValue(temp);
        }
    }

    public static void handleLoadCourseListResult(CurriculumTableEditViewModel viewModel,
            List<CurriculumTableDataiEntity> temp, List<CurriculumTableDataiEntity> savedTables) {
        temp.addAll(savedTables);
        viewModel.curriculumData.setValue(temp);
    }

    /**
     * An empty or null name returns silently, while a missing selection shows a toast.
     */
    public void modifyCourseName(final String name) {
        if (TextUtils.isEmpty(name)) return;

        // network
        if (currentSelect == null || currentSelect.getValue() == null) {
            ToastUtils.showShort(R.string.options_tips);
            return;
        }
        final CurriculumTableDataiEntity.TimetableCourseListBean selected = currentSelect.getValue();
        // The selection is captured here, so the rename applies to this bean even if the selection
        // changes before the response.
        performRequest(repository.updateTimetableCourse(selected.getId(), name),
            course -> handleModifyNameResult(this, name, selected, course));
    }

    /**
     * This overload takes the selection at the time it is called, not at the time of the request.
     */
    public static void handleModifyNameResult(CurriculumTableEditViewModel viewModel, String name,
            CurriculumTableDataiEntity.TimetableCourseListBean course) {
        handleModifyNameResult(viewModel, name, viewModel.currentSelect.getValue(), course);
    }

    /**
     * Renames every list entry with the selected id, then the selected bean itself, which may be
     * the same object. For example, selecting id 5 and entering "Math" changes each entry with id
     * 5. currentSelect is set again only if it still holds that bean, so its observers see the new
     * name.
     */
    private static void handleModifyNameResult(CurriculumTableEditViewModel viewModel, String name,
            CurriculumTableDataiEntity.TimetableCourseListBean selected,
            CurriculumTableDataiEntity.TimetableCourseListBean course) {
        List<CurriculumTableDataiEntity.TimetableCourseListBean> list = viewModel.courseListData.getValue();
        // Relies on courseListData holding a list. The constructor supplies an empty one.
        for (int i = 0; i < list.size(); i++) {
            if (selected.getId() == list.get(i).getId()) {
                list.get(i).setName(name);
            }
        }
        CurriculumTableDataiEntity.TimetableCourseListBean cur = selected;
        cur.setName(name);
        viewModel.courseListData.setValue(list);
        if (viewModel.currentSelect.getValue() == cur) viewModel.currentSelect.setValue(cur);
    }

    /**
     * Appends the course, makes it the selection, and shows the add-success toast.
     */
    public void addNewCourse(CurriculumTableDataiEntity.TimetableCourseListBean data) {
        List<CurriculumTableDataiEntity.TimetableCourseListBean> list = courseListData.getValue();
        list.add(data);
        courseListData.setValue(list);
        currentSelect.setValue(data);
        ToastUtils.showShort(R.string.add_success);
    }

    public void deleteCourse() {
        if (currentSelect == null || currentSelect.getValue() == null) {
            ToastUtils.showShort(R.string.options_tips);
            return;
        }
        final CurriculumTableDataiEntity.TimetableCourseListBean selected = currentSelect.getValue();
        // Passes the bean captured here, so the removal targets it even if the selection changes
        // meanwhile.
        performRequest(repository.deleteCurriculum(selected.getId()),
            success -> handleDeleteBeanResult(this, selected, success));
    }

    /**
     * Compares against currentSelect at callback time, so the selection must still be set. A false
     * result changes nothing and shows no toast.
     */
    public static void handleDeleteCurrentResult(CurriculumTableEditViewModel viewModel, Boolean success) {
        if (success) {
            List<CurriculumTableDataiEntity.TimetableCourseListBean> list = viewModel.courseListData.getValue();
            for (Iterator<CurriculumTableDataiEntity.TimetableCourseListBean> iterator = list.iterator(); iterator.hasNext(); ) {
                CurriculumTableDataiEntity.TimetableCourseListBean item = iterator.next();
                if (item.getId() == viewModel.currentSelect.getValue().getId()) {
                    iterator.remove();
                }
            }
            viewModel.courseListData.setValue(list);
            viewModel.currentSelect.setValue(null);
            ToastUtils.showShort(R.string.delete_succ);
        }
    }

    public void deleteCourse(CurriculumTableDataiEntity.TimetableCourseListBean data) {
        if (data == null) {
            ToastUtils.showShort(R.string.options_tips);
            return;
        }
        performRequest(repository.deleteCurriculum(data.getId()),
            success -> handleDeleteBeanResult(this, data, success));
    }

    /**
     * Removes all entries with the id of data and then clears the selection, even when data was
     * not the selected course. A false result leaves everything unchanged.
     */
    public static void handleDeleteBeanResult(CurriculumTableEditViewModel viewModel,
            CurriculumTableDataiEntity.TimetableCourseListBean data, Boolean success) {
        if (success) {
            List<CurriculumTableDataiEntity.TimetableCourseListBean> list = viewModel.courseListData.getValue();
            for (Iterator<CurriculumTableDataiEntity.TimetableCourseListBean> iterator = list.iterator(); iterator.hasNext(); ) {
                CurriculumTableDataiEntity.TimetableCourseListBean item = iterator.next();
                if (item.getId() == data.getId()) {
                    iterator.remove();
                }
            }
            viewModel.courseListData.setValue(list);
            viewModel.currentSelect.setValue(null);
            ToastUtils.showShort(R.string.delete_succ);
        }
    }

    public void updataUserCustomCourse() {
        List<CurriculumTableDataiEntity> temp = curriculumData.getValue();
        // temp is the list currently in curriculumData, so the update edits it in place.
        performRequest(repository.getSavedCurriculumTables(), savedTables -> handleCustomCourseUpdate(this, temp, savedTables));
    }

    public static void handleCustomCourseUpdate(CurriculumTableEditViewModel viewModel,
            List<CurriculumTableDataiEntity> temp, List<CurriculumTableDataiEntity> savedTables) {
        // Drops the last entry, the placeholder when it was added, then appends the saved tables.
        // For example, [A, B, 自定义] with saved [S1] becomes [A, B, S1]. The list must be non-empty,
        // or remove(-1) throws IndexOutOfBoundsException.
        temp.remove(temp.size() - 1);
        temp.addAll(savedTables);
        viewModel.curriculumData.setValue(temp);
    }

    public MutableLiveData<List<CurriculumTableDataiEntity.TimetableCourseListBean>> getCourseListData() {
        return courseListData;
    }

    public MutableLiveData<List<CurriculumTableDataiEntity>> getCurriculumData() {
        return curriculumData;
    }

    public MutableLiveData<CurriculumTableDataiEntity.TimetableCourseListBean> getCurrentSelect() {
        return currentSelect;
    }

    /**
     * Exposed as read-only LiveData. Changes go through setEditStatus.
     */
    public LiveData<Boolean> isEditStatus() {
        return isEditStatus;
    }

    public void setCourseListData(List<CurriculumTableDataiEntity.TimetableCourseListBean> children) {
        courseListData.setValue(children);
    }

    public void setCurrentSelect(CurriculumTableDataiEntity.TimetableCourseListBean item) {
        currentSelect.setValue(item);
    }

    public void setEditStatus(boolean b) {
        isEditStatus.setValue(b);
    }

}
