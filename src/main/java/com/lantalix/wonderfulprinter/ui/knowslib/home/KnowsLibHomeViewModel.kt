/*
 * Holds the grade, user grade and subject state for the home screen and sends each request through
 * performRequestWithoutDialog. That call either takes a MutableLiveData to receive the result or a
 * lambda that handles it. The fragment reads only the public LiveData views and gradesList; the
 * user grade changes only from loadUserGrades or after updateUserGrades gets its reply.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lantalix.wonderfulprinter.entity.KnowsLibGradesEntity
import com.lantalix.wonderfulprinter.entity.KnowsLibSubjectEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

import repository.KnowsLibRepository

class KnowsLibHomeViewModel : BaseViewModel() {

    private val repository = KnowsLibRepository()


    private val _userGradesMutableLiveData = MutableLiveData<KnowsLibGradesEntity>()
    val userGradesMutableLiveData: LiveData<KnowsLibGradesEntity> get() = _userGradesMutableLiveData

    /**
     * loadGrades appends to this list and never clears it, so every call adds the whole reply
     * again; 12 is only the starting capacity.
     */
    var gradesList = ArrayList<KnowsLibGradesEntity>(12)

    private val _subjectList = MutableLiveData<List<KnowsLibSubjectEntity>>()
    val subjectList: LiveData<List<KnowsLibSubjectEntity>> get() = _subjectList

    /**
     * The callback runs after gradesList holds the reply, so the fragment can build its picker
     * from it.
     */
    fun loadGrades(callback: (() -> Unit)? = null) {
        performRequestWithoutDialog(repository.getGrades()) {
            gradesList.addAll(it)
            callback?.invoke()
        }

    }

    fun loadSubject(grade_id: Int) {
        performRequestWithoutDialog(
            repository.getSubjects(grade_id),
            _subjectList
        )
    }

    fun loadUserGrades() {
        performRequestWithoutDialog(
            repository.getUserGrades(),
            _userGradesMutableLiveData
        )
    }

    /**
     * The LiveData is set only in the reply step, so the screen and its subject reload change only
     * after the server has taken the new grade_id.
     */
    fun updateUserGrades(grades: KnowsLibGradesEntity) {
        performRequestWithoutDialog(repository.updateUserGrades(grades.grade_id)) {
            _userGradesMutableLiveData.value = grades
        }

    }

    companion object {
        /** The loadGrades reply step: appends the grades, then runs the callback if there is one. */
        @JvmStatic
        fun loadGradesCallback(viewModel: KnowsLibHomeViewModel, callback: (() -> Unit)?, list: List<KnowsLibGradesEntity>) {
            viewModel.gradesList.addAll(list)
            callback?.invoke()
        }

        /** The updateUserGrades reply step: the chosen grade becomes the user's grade. */
        @JvmStatic
        fun updateUserGradesCallback(viewModel: KnowsLibHomeViewModel, grades: KnowsLibGradesEntity, result: Any?) {
            // The companion may set the private backing field directly because it lives inside the
            // same class.
            viewModel._userGradesMutableLiveData.value = grades
        }
    }
}
