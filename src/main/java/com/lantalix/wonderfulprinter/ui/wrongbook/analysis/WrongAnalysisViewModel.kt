/*
 * Backs a wrong-question analysis screen by loading a grade rank with per-subject question counts,
 * and per-subject analysis that becomes difficulty/proficiency buckets plus a breakdown of the
 * most common labels. Both request methods call the repository through performRequest and hand
 * results to handlers that fill the LiveData fields. Subject analysis results are cached per index
 * in two maps, and a cache hit republishes copies instead of requesting again. The lists inside
 * sealedAnalysisList and wrongCauseDataList are reused and cleared on each load, so the maps keep
 * copies.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.analysis

import androidx.lifecycle.MutableLiveData
import com.lantalix.wonderfulprinter.entity.GradeIssueRankEntity
import com.lantalix.wonderfulprinter.entity.SubjectAnalysisEntity
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import repository.WrongBookRepository

class WrongAnalysisViewModel : BaseViewModel() {

    private val wrongBookRepository = WrongBookRepository()


    val rank = MutableLiveData<Int>() //年级排名

    //用户已做的题目科目及数量
    val userSubjects = MutableLiveData<List<UserWrongBookEntity>>()

    //用户已做的题目 总数
    val totalIssueCount = MutableLiveData<Int>()

    // 易混知识点
    val wrongCauseDataList = MutableLiveData<MutableList<SealedWrongCause>>()
    /**
     * Keyed by the index passed to requestSubjetAnalysis, not by subject id; it is written in the
     * same call as sealedAnalysisMap.
     */
    var wrongCauseDataMap: MutableMap<Int, MutableList<SealedWrongCause>> = mutableMapOf()

    //sealedAnalysisEntity
    var sealedAnalysisList = MutableLiveData<MutableList<SealedAnalysis>>()
    var sealedAnalysisMap: MutableMap<Int, MutableList<SealedAnalysis>> = mutableMapOf()

    data class SealedWrongCause(val count: Int, val labelName: String)

    data class SealedAnalysis(val count: Int, val levelName: String, val difficulty: Int, val proficient: Int)


    /**
     * Seeds empty lists because onSubjectAnalysisLoaded reads both values with !! and refills them
     * in place.
     */
    init {
        sealedAnalysisList.value = ArrayList()
        wrongCauseDataList.value = ArrayList()
    }


    private fun onSubjectAnalysisLoaded(
        subid: Int,
        number: Int,
        data: SubjectAnalysisEntity
    ) {
        //概括数据
        val sealedAnalysis = sealedAnalysisList.value!!
        sealedAnalysis.clear()
        sealedAnalysis.add(
            SealedAnalysis(
                data.difficulty1_proficient1,
                "很简单未掌握的(${data.difficulty1_proficient1})",
                1, 1
            )
        )
        sealedAnalysis.add(
            SealedAnalysis(
                data.difficulty1_proficient2,
                "很简单掌握一般般的(${data.difficulty1_proficient2})",
                1, 2
            )
        )
        sealedAnalysis.add(
            SealedAnalysis(
                data.difficulty2_proficient1,
                "不难却未掌握的(${data.difficulty2_proficient1})",
                2, 1
            )
        )
        // Largest bucket first, e.g. counts 2, 5, 0 become 5, 2, 0.
        sealedAnalysis.sortByDescending { it.count }
        sealedAnalysisList.postValue(sealedAnalysis)
        // Stores a copy because this same list object is cleared on the next load.
        sealedAnalysisMap.put(subid, sealedAnalysis.toMutableList())


        //易混知识点
        val causeData = wrongCauseDataList.value!!
        causeData.clear()
        var whatIissed = 0
        // Keeps at most the three labels with the highest counts, skipping any with a count of
        // zero.
        data.labels?.sortedByDescending { it.count }?.let {
            (if (it.size > 3) it.subList(0, 3) else it).forEach flower@{ item ->
                if (item.count == 0)
                    return@flower
                whatIissed += item.count
                causeData.add(SealedWrongCause(item.count, item.name))
            }
        }
        // The remainder goes under "其他": with number 10 and labels 4, 3, 1 it adds 2. If the label
        // counts reach or exceed number, no remainder entry is added.
        val isseedOthers = number - whatIissed
        if (isseedOthers > 0)
            causeData.add(SealedWrongCause(isseedOthers, "其他"))
        // Uses setValue, which LiveData requires on the main thread, unlike the postValue used for
        // the buckets.
        wrongCauseDataList.value = causeData
        wrongCauseDataMap.put(subid, causeData.toMutableList())
    }


    override fun onCleared() {
        super.onCleared()
        wrongCauseDataList.value?.clear()
        sealedAnalysisList.value?.clear()
        wrongCauseDataMap.clear()
    }

    /**
     * 请求成绩概括
     */
    fun requestSubjetAnalysis(userWrongBookEntity: UserWrongBookEntity, index: Int) {
        val gradeId = userWrongBookEntity.grade_id
        val subid = userWrongBookEntity.id
        val number = userWrongBookEntity.number
        // Both maps are filled together, so a hit in both means this index was already loaded.
        if (wrongCauseDataMap.containsKey(index) && sealedAnalysisMap.containsKey(index)) {
            // 使用缓存的副本, 以免后续请求清空缓存内容
            wrongCauseDataList.value = wrongCauseDataMap[index]?.toMutableList()
            sealedAnalysisList.value = sealedAnalysisMap[index]?.toMutableList()
            return
        }
        val subjectAnalysis = wrongBookRepository.getSubjectAnalysis(gradeId, subid)
        performRequest(subjectAnalysis) { data ->
            if (data == null) return@performRequest
            onSubjectAnalysisLoaded(index, number, data)
        }
    }

    /**
     * 请求科目分析：题目数量 & 年级排名
     */
    fun requestGradeSubjectRank(subid: Int) {
        val subjectAnalysisUser = wrongBookRepository.getGradeIssueRank(subid)
        performRequest(subjectAnalysisUser) { data ->
            onGradeSubjectRankLoaded(this, data)
        }
    }

    companion object {
        /**
         * Handler of the grade rank response: rank, subjects and their total question count.
         */
        @JvmStatic
        fun onGradeSubjectRankLoaded(model: WrongAnalysisViewModel, data: GradeIssueRankEntity?) {
            // A null response posts nothing.
            data ?: return
            model.rank.postValue(data.rank)
            model.userSubjects.postValue(data.subjects)
            // Total is the sum of each subject's number; null subjects gives 0.
            var totalIssue = 0
            data.subjects?.forEach { subj ->
                totalIssue += subj.number
            }
            model.totalIssueCount.postValue(totalIssue)
        }

        /**
         * Handler of the subject analysis response; index keys the cache, number is the subject's
         * question count.
         */
        @JvmStatic
        fun onSubjectAnalysisLoaded(model: WrongAnalysisViewModel, index: Int, number: Int, data: SubjectAnalysisEntity?) {
            if (data == null) return
            // Passes index through as the cache key for both maps.
            model.onSubjectAnalysisLoaded(index, number, data)
        }
    }
}
