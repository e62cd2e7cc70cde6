/*
 * Groups a list of grade entries under a labelled category, with equality and hashing that cover
 * every field.
 */
package com.lantalix.wonderfulprinter.entity

data class WrongBookLabelEntity(
    val grades: List<WrongBookGradesEntity>,
    val id: Int,
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrongBookLabelEntity) return false

        // Grades are compared element by element in order through WrongBookGradesEntity equality,
        // which checks only cat_id and id, so lists whose entries differ only in question_num
        // still compare equal.
        if (grades != other.grades) return false
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = grades.hashCode()
        result = 31 * result + id
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "WrongBookLabelEntity(grades=$grades, id=$id, name=$name)"
    }
}
