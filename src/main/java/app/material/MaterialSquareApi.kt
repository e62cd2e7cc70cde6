/*
 * Declares the Retrofit endpoints for the material square: a GET feed limited by a count query,
 * and two form-encoded POSTs that record a view and publish images, each yielding one Response
 * through a Single.
 */
package app.material

import com.lantalix.wonderfulprinter.entity.OverseaMaterialSquareListEntity
import com.lantalix.wonderfulprinter.entity.Response
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MaterialSquareApi {
    @GET("/api/v2_0/overseas/material/feed")
    fun fetchFeed(@Query("count") count: Int): Single<Response<List<OverseaMaterialSquareListEntity>>>

    @FormUrlEncoded
    @POST("/api/v2_0/overseas/material/view")
    fun viewMaterial(@Field("id") id: Int): Single<Response<Any>>

    /**
     * Sends three separate plain-string form fields, exactly as the caller passes them; nothing
     * here encodes them as lists.
     */
    @FormUrlEncoded
    @POST("/api/v2_0/overseas/material/post")
    fun postMaterial(
        @Field("imageClasses") imageClasses: String,
        @Field("imageSizes") imageSizes: String,
        @Field("imageUrls") imageUrls: String
    ): Single<Response<Any>>
}
