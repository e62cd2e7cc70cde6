/*
 * Holds a bucket name, base URL and a private token that is read back through
 * SecurityUtils.decrypt.
 */
package com.lantalix.wonderfulprinter.entity

import net.zalrorix.SecurityUtils

data class QiniuOssEntity(
    val bucket_name: String,
    private val token: String,
    val base_url: String
) {
    fun getAesToken(): String = SecurityUtils.decrypt(token)
}
