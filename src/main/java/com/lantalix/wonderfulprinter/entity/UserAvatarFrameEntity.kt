/*
 * Holds one avatar frame record whose identity is its id alone, so two records with the same id
 * are equal and hash alike whatever their other fields hold.
 */
package com.lantalix.wonderfulprinter.entity

data class UserAvatarFrameEntity(
        val id: Int,
        val name: String,
        val avatar_frame: String,
        val created_at: String?,
        val description: String
) {
    override fun equals(other: Any?): Boolean {
        return if (other !is UserAvatarFrameEntity) {
            false
        } else other.id == this.id
    }

    /**
     * Returns id, the only field equals compares, which keeps equal frames in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "UserAvatarFrameEntity(id=$id, name=$name, avatar_frame=$avatar_frame, created_at=$created_at, description=$description)"
    }

    companion object {
        /**
         * Builds a placeholder with id 0 and an empty avatar_frame; since equality is by id, it
         * equals any other frame whose id is 0.
         */
        fun createEmptyAvatarFrame(): UserAvatarFrameEntity {
            return UserAvatarFrameEntity(0, "无挂件", "", "", "褪去浮华的外衣，我们皆是凡人")
        }
    }
}
