/*
 * Exposes the mall links through a Retrofit service created lazily on first use by the inherited
 * createService; each read of mallLinks builds a fresh request Single.
 */
package com.lantalix.wonderfulprinter.repository.system

import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.foundation.base.FileDownloader
import io.reactivex.Single

class SystemConfigRepository : FileDownloader() {

    val api: SystemConfigApi by lazy {
        createService(SystemConfigApi::class.java)
    }

    val mallLinks: Single<Response<List<String>>>
        get() = api.getMallLinks()
}
