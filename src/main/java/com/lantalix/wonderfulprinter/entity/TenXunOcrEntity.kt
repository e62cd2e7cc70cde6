/*
 * Wraps a single nullable, reassignable OcrResponse, and as a plain class it compares by identity.
 */
package com.lantalix.wonderfulprinter.entity

class TenXunOcrEntity(

    var Response: OcrResponse?
)
