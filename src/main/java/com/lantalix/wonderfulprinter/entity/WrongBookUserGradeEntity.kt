/*
 * Holds a user's grade categories and a count of unclassified questions; equality and hashing
 * cover both fields and reach down through the nested category and grade lists.
 */
package com.lantalix.wonderfulprinter.entity

data class WrongBookUserGradeEntity(
        val grade_cats: List<WrongBookLabelEntity>,
        var unclassified_question_num: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrongBookUserGradeEntity) return false

        if (grade_cats != other.grade_cats) return false
        // unclassified_question_num is a var that takes part in equality and hashing, so changing
        // it alters both; per-grade question counts deeper down do not, since grades compare by
        // cat_id and id.
        if (unclassified_question_num != other.unclassified_question_num) return false

        return true
    }

    override fun hashCode(): Int {
        var result = grade_cats.hashCode()
        result = 31 * result + unclassified_question_num
        return result
    }

    override fun toString(): String {
        return "WrongBookUserGradeEntity(grade_cats=$grade_cats, unclassified_question_num=$unclassified_question_num)"
    }
}
