/*
 * Keeps the user's glossary list in one MutableLiveData that the fragment observes. Loads from
 * StudyPlanRepository fill it through performRequestWithoutDialog. The local edit methods change
 * the current list in place and then setValue the same list so observers run again.
 * getUserGlossaryList both starts a fetch and returns the LiveData, so calling it again is how a
 * reload happens.
 */
package com.lantalix.wonderfulprinter.ui.learnforeignlanguage;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import repository.StudyPlanRepository;

import com.lantalix.wonderfulprinter.entity.UserGlossaryListEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

import java.util.Iterator;
import java.util.List;

public class GlossaryViewModel extends BaseViewModel {

    private MutableLiveData<List<UserGlossaryListEntity>> glossaryListData = new MutableLiveData<>();

    /**
     * Reads the current value without a null check, so a list must already have been loaded.
     */
    public void addUserGlossaryListData(UserGlossaryListEntity data) {
        List<UserGlossaryListEntity> liveDataValue = glossaryListData.getValue();
        liveDataValue.add(data);
        glossaryListData.setValue(liveDataValue);
    }

    /**
     * Expects "id,name". For example, "12,Travel" renames book 12 to "Travel". Any other number of
     * parts, such as a name containing a comma, falls back to a full reload. A non-numeric id
     * makes Integer.parseInt throw NumberFormatException.
     */
    public void changeWordbookName(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }
        String[] split = string.split(",");
        if (split.length != 2) {
            getUserGlossaryList();
            return;
        }
        int bookId = Integer.parseInt(split[0]);
        List<UserGlossaryListEntity> liveDataValue = glossaryListData.getValue();
        if (liveDataValue == null) {
            return;
        }
        for (UserGlossaryListEntity value : liveDataValue) {
            if (value.getId() == bookId) {
                value.setName(split[1]);
                break;
            }
        }
        glossaryListData.setValue(liveDataValue);
    }

    public LiveData<List<UserGlossaryListEntity>> getUserGlossaryList() {
        performRequestWithoutDialog(new StudyPlanRepository().getUserWordbookList(), glossaryListData);
        return glossaryListData;
    }

    /**
     * Removes only the first entity with the id, through the iterator so the list can be changed
     * while it is being walked.
     */
    public void removeUserBook(int bookId) {
        List<UserGlossaryListEntity> liveDataValue = glossaryListData.getValue();
        if (liveDataValue == null) {
            return;
        }
        for (Iterator<UserGlossaryListEntity> iterator = liveDataValue.iterator(); iterator.hasNext(); ) {
            UserGlossaryListEntity value = iterator.next();
            if (value.getId() == bookId) {
                iterator.remove();
                break;
            }
        }
        glossaryListData.setValue(liveDataValue);
    }

    /**
     * Replaces the entry at the position and, like addUserGlossaryListData, needs a loaded list.
     */
    public void updateGlossaryListData(UserGlossaryListEntity data, int position) {
        List<UserGlossaryListEntity> liveDataValue = glossaryListData.getValue();
        liveDataValue.set(position, data);
        glossaryListData.setValue(liveDataValue);
    }

    /**
     * Takes the comma-joined id string built by the fragment and reloads the list only when the
     * server reports success.
     */
    public void deleteUserBooks(String string) {
        performRequestWithoutDialog(new StudyPlanRepository().deleteUserWordbooks(string), (Boolean success) -> {
            if (success) {
                getUserGlossaryList();
            }
        });
    }

    /**
     * The delete reply step: the list is reloaded only on success.
     */
    public static void onDeleteUserBooksResult(GlossaryViewModel viewModel, Boolean success) {
        if (success) {
            viewModel.getUserGlossaryList();
        }
    }
}
