/*
 * Groups three task and reward flags; generated equality compares all three.
 */
package com.lantalix.wonderfulprinter.entity

data class UserProfileStatus(
    val reward_received: Boolean,
    val task_completed: Boolean,
    val task_on: Boolean
)
