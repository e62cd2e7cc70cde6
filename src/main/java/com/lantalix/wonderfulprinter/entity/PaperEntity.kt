package com.lantalix.wonderfulprinter.entity

/**
 * Describes one paper with difficulty, full mark, title, type, grade, subject, course, year, exam
 * date and question count.
 */
data class PaperEntity(
    val paper_id: Int,
    val difficulty: Float,
    val full_mark: Int,
    val title: String,
    val type_name: String,
    val grade: Int,
    val subject: Int,
    val subject_name: String,
    val course_id: Int,
    val year: Int,
    val exame_date: String,
    val question_count: Int
)
