/*
 * Holds one video record with two URL fields and an integer status; its hand-written equality,
 * hashing and text form each cover all five fields.
 */
package com.lantalix.wonderfulprinter.entity

data class VideoEntity(
        val id: Int,
        val name: String,
        val url: String,
        val h5url: String,
        val status: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (h5url != other.h5url) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds the fields in declaration order, multiplying the running value by 31 before adding the
     * next one; Int overflow simply wraps, and equal videos still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + h5url.hashCode()
        result = 31 * result + status
        return result
    }

    override fun toString(): String {
        return "VideoEntity(id=$id, name=$name, url=$url, h5url=$h5url, status=$status)"
    }
}
