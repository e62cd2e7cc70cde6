/*
 * Builds the configuration API through the inherited buildApi and passes its fetch straight to
 * callers, with no caching, mapping or error handling added.
 */
package app.config

import com.lantalix.wonderfulprinter.entity.AppConfiguration
import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader
import io.reactivex.Single

class AppConfigRepository : FileDownloader() {
    val api: AppConfigApi = buildApi(AppConfigApi::class.java)

    fun loadConfiguration(): Single<Response<AppConfiguration>> {
        return api.fetchConfiguration()
    }
}
