/*
 * Enumerates the four MirrorType values that callers choose between.
 */
package com.lantalix.wonderfulprinter.entity

enum class MirrorType {
    VMIRROR, HMIRROR, VHMIRROR, NONE
}
