/*
 * Pairs a question_id with an order value in an immutable data class.
 */
package com.lantalix.wonderfulprinter.entity

data class MaterialQuestionEntity(
    val question_id: Int,
    val order: Int
)
