/*
 * Holds a question id with its view and print URLs.
 */
package com.lantalix.wonderfulprinter.entity

class SearchQuestionResultEntity(
    val question_id: Int,
    val html_view_url: String,
    val html_print_url: String
)
