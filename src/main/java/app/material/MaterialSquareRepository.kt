/*
 * Exposes the material square endpoints through a repository that passes each call straight to the
 * api, adding no mapping, retries or scheduling, so subscribers choose their own threads.
 */
package app.material

import com.lantalix.wonderfulprinter.entity.OverseaMaterialSquareListEntity
import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader
import io.reactivex.Single

class MaterialSquareRepository : FileDownloader() {
    @JvmField
    val api: MaterialSquareApi

    init {
        // Built once in init, so all three methods share this single api instance.
        api = buildApi(MaterialSquareApi::class.java)
    }

    fun loadFeed(count: Int): Single<Response<List<OverseaMaterialSquareListEntity>>> = api.fetchFeed(count)

    fun viewMaterial(id: Int): Single<Response<Any>> = api.viewMaterial(id)

    fun postMaterial(imageClasses: String, imageSizes: String, imageUrls: String): Single<Response<Any>> =
        api.postMaterial(imageClasses, imageSizes, imageUrls)
}
