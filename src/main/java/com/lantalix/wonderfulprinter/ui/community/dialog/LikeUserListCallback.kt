/*
 * Forwards a loaded like-user page to onLikeUserListLoaded, together with the ViewModel and the
 * cursor box captured when the request was made, so the handler knows which cursor the page
 * answers.
 */
package com.lantalix.wonderfulprinter.ui.community.dialog

import callback.ResponseCallback
import com.lantalix.wonderfulprinter.entity.DynamicLikeUserEntity
import kotlin.jvm.internal.Ref

class LikeUserListCallback(
    private val lastIdRef: Ref.IntRef,
    private val viewModel: DynamicLikeUserListViewModel,
) : ResponseCallback<List<DynamicLikeUserEntity>> {
    override fun callback(result: List<DynamicLikeUserEntity>) {
        DynamicLikeUserListViewModel.onLikeUserListLoaded(lastIdRef, viewModel, result)
    }
}
