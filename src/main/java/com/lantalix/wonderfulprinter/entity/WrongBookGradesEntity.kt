/*
 * Holds a grade entry identified by the pair cat_id and id; name and the mutable question_num take
 * no part in equality or hashing.
 */
package com.lantalix.wonderfulprinter.entity

data class WrongBookGradesEntity(
        val cat_id: Int,
        val id: Int,
        val name: String,
        var question_num: Int
) {
    override fun equals(other: Any?): Boolean {
        return if (other is WrongBookGradesEntity)
            other.id == id && other.cat_id == cat_id
        else
            false
    }

    /**
     * Hashes the same two fields that equals compares, so changing question_num keeps a stored
     * instance findable; e.g. cat_id 2 and id 5 give 2*31+5 = 67.
     */
    override fun hashCode(): Int {
        var result = cat_id
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "WrongBookGradesEntity(cat_id=$cat_id, id=$id, name=$name, question_num=$question_num)"
    }
}
