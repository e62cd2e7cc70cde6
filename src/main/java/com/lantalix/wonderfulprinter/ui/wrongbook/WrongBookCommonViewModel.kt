/*
 * Keeps the user's wrong-book list and the subject icon list, loading both from
 * WrongBookRepository and editing the list locally after a create, modify or delete. Local edits
 * change the list held in _userWrongBookList and then reassign it, because LiveData notifies
 * observers only on a new set, not on changes inside the list it holds. Create and modify
 * subscribe to the repository directly, on the io scheduler with results on the main thread. They
 * report failures through PrintUtils.handleResponseError, not through the callback.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lantalix.wonderfulprinter.entity.CommonCallBack
import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.entity.WrongBookSubjectIconEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import repository.WrongBookRepository

class WrongBookCommonViewModel  : BaseViewModel() {
    private val repository = WrongBookRepository()
    private val _userWrongBookList = MutableLiveData<MutableList<UserWrongBookEntity>>()
    private val wrongBookIconListMutableLiveData: MutableLiveData<List<WrongBookSubjectIconEntity>> = MutableLiveData()

    fun getUserWrongBookList(): LiveData<MutableList<UserWrongBookEntity>> {
        return this._userWrongBookList
    }

    /**
     * 删除错题本数据
     */
    fun deleteUserWrongBook(id:Int,back:CommonCallBack<Boolean>? = null) =performRequestWithoutDialog(repository.removeTag(id.toString())) {
        // The callback is optional; when it is null the delete still runs, but no one is told.
        back?.result(true)
    }

    /**
     * 刷新userWrongBookList中的元素
     */
    fun updateWrongBookData(wrongBookEntity: UserWrongBookEntity) {
        // Every item with a matching id is overwritten field by field, duplicates included. For
        // example, with ids [3, 5] and an entity of id 5, the fields go into the second item and
        // observers are notified once; with id 9 nothing changes and no one is notified.
        var isFindChange = false
        _userWrongBookList.value?.let {
            it.forEach { item->
                if (item.id == wrongBookEntity.id) {
                    //找到需要修改的
                    isFindChange = true
                    item.uid = wrongBookEntity.uid
                    item.name = wrongBookEntity.name
                    item.number = wrongBookEntity.number
                    item.icon_id = wrongBookEntity.icon_id
                    item.grade_id = wrongBookEntity.grade_id
                    item.icon_url = wrongBookEntity.icon_url
                }
            }
        }

        if(isFindChange){
            // Reassigning the same list is what makes observers redraw the in-place edits.
            _userWrongBookList.value = _userWrongBookList.value
        }
    }

    /**
     * 提交错题本
     */
    fun modifyWrongBook(id:Int,icon_id:Int,grade_id:Int,name:String,callBack:CommonCallBack<UserWrongBookEntity>){
        repository.submitWrongBook(id,icon_id,grade_id,name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .also{ observable->
                autoDispose(observable.subscribe { r: Response<Any> ->
                    if (r.isResult) {
                        // On success the callback gets null rather than an entity, so the caller
                        // gets no server copy of the edited book.
                        callBack.result(null)
                    } else {
                        PrintUtils.handleResponseError(r.errors)
                    }
                })
            }
    }

    fun createWrongBookSubject(subjectId:Int,name:String,back: CommonCallBack<UserWrongBookEntity>?){
        repository.getUserWrongBook(subjectId, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .also {
                autoDispose(it.subscribe { r: Response<UserWrongBookEntity> ->
                    if (r.isResult) {
                        // Hands the server's new UserWrongBookEntity to back, if one was given.
                        back?.result(r.data)
                    } else {
                        PrintUtils.handleResponseError(r.errors)
                    }
                })
            }
    }

    fun loadUserWrongBook()= performRequestWithoutDialog(repository.getUserWrongBooks(0), _userWrongBookList)

    fun loadWrongBookIconList() {
        // Fetches only while no icon list is held, so later calls reuse the cached list; two calls
        // made before the first response arrives would both fetch.
        if (wrongBookIconListMutableLiveData.value == null) {
            performRequestWithoutDialog(repository.getSubjectIcons(), wrongBookIconListMutableLiveData)
        }
    }


    val wrongBookIconListLiveData: LiveData<List<WrongBookSubjectIconEntity>>
        get() = wrongBookIconListMutableLiveData

    fun updateUserWrongBookList(b: MutableList<UserWrongBookEntity>) {
        _userWrongBookList.value = b
    }

    /**
     * 添加错题本
     */
    fun addNewWrongBook(position:UserWrongBookEntity){
        // The newest book goes to the front. If the list was never loaded, nothing is inserted and
        // observers get null again.
        _userWrongBookList.value?.add(0,position)
        _userWrongBookList.value = _userWrongBookList.value
    }

    companion object {
        /**
         * Same as the deleteUserWrongBook response handler: a successful delete reports true.
         */
        @JvmStatic
        fun notifyDeleteResult(back: CommonCallBack<Boolean>?, result: Any?) {
            back?.result(true)
        }
    }
}
