/*
 * Declares a Retrofit GET endpoint that returns the mall link strings as an RxJava Single of
 * Response.
 */
package com.lantalix.wonderfulprinter.repository.system

import com.lantalix.wonderfulprinter.entity.Response
import io.reactivex.Single
import retrofit2.http.GET

interface SystemConfigApi {

    @GET("/api/v2_0/system/config/mall/links")
    fun getMallLinks() : Single<Response<List<String>>>

}
