/*
 * Retrofit interface with one GET call that returns the app configuration, wrapped in a response,
 * as a Single.
 */
package app.config

import com.lantalix.wonderfulprinter.entity.AppConfiguration
import com.lantalix.wonderfulprinter.entity.Response
import io.reactivex.Single
import retrofit2.http.GET

interface AppConfigApi {
    @GET("/api/v2_0/system/config/app/configuration")
    fun fetchConfiguration(): Single<Response<AppConfiguration>>
}
