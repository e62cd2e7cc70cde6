/*
 * Supplies the paper library screen with its filter lists (subjects, areas, years) and a paged
 * list of papers. PaperSourceFactor gives the paging library PaperSource instances. loadInitial on
 * a PaperSource calls loadFirstPage, and loadAfter or loadBefore call loadOtherPagers. Both
 * loaders query the repository with the shared paramMap and report progress through refreshState,
 * isShowEmptyView and networkStatus. After paramMap changes, invalidateDataSource makes the paging
 * library build a new source, which reloads from page 1 with the current filters.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.paperlib

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.blankj.utilcode.util.LogUtils
import com.lantalix.wonderfulprinter.entity.KnowsLibSubjectEntity
import com.lantalix.wonderfulprinter.entity.PaperEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.ui.followandfan.fans.NetworkStatus
import com.scwang.smartrefresh.layout.constant.RefreshState
import repository.KnowsLibRepository
import callback.ResponseCallback

class PaperLibHomeViewModel : BaseViewModel() {

    private val repository: KnowsLibRepository = KnowsLibRepository()

    /**
     * Holds a no-op until a later page load fails, then repeats that failed request. Each new
     * failure replaces it.
     */
    var retry: () -> Unit = {}

    var subjectList = MutableLiveData<List<KnowsLibSubjectEntity>>()

    var areaList = MutableLiveData<List<String>>()

    var yearList = MutableLiveData<List<Int>>()

    var refreshState = MutableLiveData<RefreshState>()

    /**
     * Filters sent with every getPapers call. They are read when each request is made, so a change
     * only affects later pages unless the source is invalidated.
     */
    val paramMap = hashMapOf<String, String?>()

    private val paperSourceFactor = PaperSourceFactor()

    val isShowEmptyView = MutableLiveData<Boolean>()

    val networkStatus = MutableLiveData<NetworkStatus>()

    var pagerList: LiveData<PagedList<PaperEntity>>

    var paperSource: DataSource<Int, PaperEntity> = paperSourceFactor.create()

    init {
        subjectList.value = arrayListOf()
        areaList.value = arrayListOf()
        yearList.value = arrayListOf()

        // loadInitial never reads requestedLoadSize, so the hint of 20 does not change what page 1
        // fetches. Without placeholders, the list holds only loaded items.
        val pageSize = PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(20)
            .setEnablePlaceholders(false)
            .build()

        val livePagerListBuilder = LivePagedListBuilder(paperSourceFactor, pageSize)
        // The built LiveData gets its source from paperSourceFactor and asks the factory for a
        // fresh one after each invalidation.
        pagerList = livePagerListBuilder.build()

    }

    @SuppressLint("CheckResult")
    fun loadFirstPage(iRequestRawCallback: ResponseCallback<List<PaperEntity>>) {
        repository.getPapers(1, paramMap)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally {
                // Runs on the main thread after success or error, because it comes after
                // observeOn. This lets it set value directly.
                refreshState.value = RefreshState.RefreshFinish
            }
            .subscribe({
                // When isResult is false, the paging callback is not called and the empty flag
                // keeps its old value.
                if (it.isResult()) {
                    iRequestRawCallback.callback(it.getData())
                    isShowEmptyView.value = it.getData().isEmpty()
                }
            }, {
                LogUtils.e(it.message)
                it.printStackTrace()
                // A failed first page shows the empty view.
                isShowEmptyView.value = true
            })
    }

    @SuppressLint("CheckResult")
    fun loadOtherPagers(
        page: Int,
        iRequestRawCallback: ResponseCallback<List<PaperEntity>>
    ) {
        repository.getPapers(page, paramMap)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally {
                refreshState.value = RefreshState.RefreshReleased
            }
            .subscribe({
                if (it.isResult()) {
                    iRequestRawCallback.callback(it.getData())
                    if (it.getData().isEmpty())
                        // An empty page sets the state to None.
                        refreshState.value = RefreshState.None

                    networkStatus.postValue(NetworkStatus.LOADED)
                }
            }, {
                // Captures page and callback so retry repeats this exact request. For example, if
                // page 3 fails, retry() loads page 3 again, and on success the paging library gets
                // next key 4.
                retry = fun() {
                    loadOtherPagers(page, iRequestRawCallback)
                }
                networkStatus.postValue(NetworkStatus.FAILED)
                LogUtils.e(it.message)
                it.printStackTrace()
            })
    }

    fun invalidateDataSource() {
        // Does nothing if no source has been posted yet. Otherwise, invalidation makes the paging
        // library create a new PaperSource and load page 1 again.
        paperSourceFactor.sourceLiveData.value?.invalidate()
    }


    inner class PaperSourceFactor : DataSource.Factory<Int, PaperEntity>() {
        val sourceLiveData: MutableLiveData<PaperSource> = MutableLiveData()

        override fun create(): DataSource<Int, PaperEntity> {
            val source = PaperSource()
            // Uses postValue, not value, so the call is allowed from the background thread the
            // paging library may create sources on.
            sourceLiveData.postValue(source)
            return source
        }
    }

    inner class PaperSource : PageKeyedDataSource<Int, PaperEntity>() {

        override fun loadAfter(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, PaperEntity>
        ) {
            // For example, key 2 requests page 2 and hands back 3 as the next key.
            loadOtherPagers(params.key, ResponseCallback { callback.onResult(it, params.key + 1) })
        }

        override fun loadBefore(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, PaperEntity>
        ) {
            // loadInitial gives null as the previous key, so the paging library has no key to load
            // before page 1.
            loadOtherPagers(params.key, ResponseCallback { callback.onResult(it, params.key - 1) })
        }

        /**
         * 加载第一页，之后的页码从 2 开始
         */
        override fun loadInitial(
            params: PageKeyedDataSource.LoadInitialParams<Int>,
            callback: PageKeyedDataSource.LoadInitialCallback<Int, PaperEntity>
        ) {
            // loadFirstPage also drives refreshState and isShowEmptyView for the first page.
            loadFirstPage(ResponseCallback { callback.onResult(it, null, 2) })
        }

    }

    fun loadAreas() {
        // The reply list is changed in place, with "全部" placed at index 0 before it is published.
        performRequestWithoutDialog(
            repository.getAreas()
        ) { list ->
            list.add(0, "全部")
            areaList.value = list
        }
    }

    fun loadSubject() {
        // Passes subjectList itself rather than a block, so no leading entry is added here.
        performRequestWithoutDialog(repository.getSubjects(), subjectList)
    }

    fun loadYears() {
        // The -1 sentinel goes in at index 0, ahead of the real years, before the list is
        // published.
        performRequestWithoutDialog(repository.getYears()) { list ->
            list.add(0, -1)
            yearList.value = list
        }
    }

    companion object {
        /** The loadAreas reply step: the "all" entry goes first, then the list is published. */
        @JvmStatic
        fun populateAreas(viewModel: PaperLibHomeViewModel, list: MutableList<String>) {
            list.add(0, "全部")
            // Sets value rather than posting it, so the caller must be on the main thread.
            viewModel.areaList.value = list
        }

        /** The loadYears reply step: -1 goes first, then the list is published. */
        @JvmStatic
        fun populateYears(viewModel: PaperLibHomeViewModel, list: MutableList<Int>) {
            list.add(0, -1)
            viewModel.yearList.value = list
        }

        /** The loadAfter reply step: the next page key is one past the page just requested. */
        @JvmStatic
        fun notifyAfterLoaded(
            callback: PageKeyedDataSource.LoadCallback<Int, PaperEntity>,
            params: PageKeyedDataSource.LoadParams<Int>,
            list: List<PaperEntity>
        ) {
            callback.onResult(list, params.key + 1)
        }

        /** The loadBefore reply step: the previous page key is one before the page requested. */
        @JvmStatic
        fun notifyBeforeLoaded(
            callback: PageKeyedDataSource.LoadCallback<Int, PaperEntity>,
            params: PageKeyedDataSource.LoadParams<Int>,
            list: List<PaperEntity>
        ) {
            callback.onResult(list, params.key - 1)
        }

        /** The loadInitial reply step: no previous page, and the next page is 2. */
        @JvmStatic
        fun notifyInitialLoaded(
            callback: PageKeyedDataSource.LoadInitialCallback<Int, PaperEntity>,
            list: List<PaperEntity>
        ) {
            // Matches loadInitial: the null previous key blocks loadBefore.
            callback.onResult(list, null, 2)
        }
    }
}
