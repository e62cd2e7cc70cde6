/*
 * Holds a named group of sites together with a mutable websites list. Equality and hashing include
 * that list's contents, so adding or removing entries changes both results. An instance stored as
 * a hash key or set member should keep its list unchanged while stored.
 */
package com.lantalix.wonderfulprinter.entity

/**
 * websites is a var that defaults to a fresh empty list for each instance, so the list can be
 * replaced as well as mutated in place.
 */
data class WebSitesEntity(
    val id: Int,
    val group_id: Int,
    val name: String,
    val type: Int,
    val uid: Int,
    var websites: MutableList<SingleWebSiteEntity> = mutableListOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebSitesEntity) return false

        if (id != other.id) return false
        if (group_id != other.group_id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (uid != other.uid) return false
        // List equality compares elements pairwise in order, using SingleWebSiteEntity's equals.
        if (websites != other.websites) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + group_id
        result = 31 * result + name.hashCode()
        result = 31 * result + type
        result = 31 * result + uid
        result = 31 * result + websites.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebSitesEntity(id=$id, group_id=$group_id, name=$name, type=$type, uid=$uid, websites=$websites)"
    }
}
