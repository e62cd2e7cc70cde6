/*
 * Holds three integer counts and a nullable list of LabelIssueCount entries.
 */
package com.lantalix.wonderfulprinter.entity

data class SubjectAnalysisEntity(
    val difficulty1_proficient1: Int,
    val difficulty1_proficient2: Int,
    val difficulty2_proficient1: Int,
    val labels: List<LabelIssueCount>?
)
