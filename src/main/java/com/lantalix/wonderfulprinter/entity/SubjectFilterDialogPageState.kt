/*
 * Enumerates three dialog page states: FILTER, AREA and QUESTION_TYPE.
 */
package com.lantalix.wonderfulprinter.entity

enum class SubjectFilterDialogPageState {
    FILTER,
    AREA,
    QUESTION_TYPE
}
