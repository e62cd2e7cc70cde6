/*
 * Models an OCR reply whose fields are all nullable and mutable, so a reply may carry any subset
 * of angle, language, page size, request id, text lines and Error.
 */
package com.lantalix.wonderfulprinter.entity

class OcrResponse(
    /**
     * 表示文字识别框的旋转角度。
     */
    var Angel: Double?,
    /**
     * 语言类型
     */
    var Language: String?,
    var PdfPageSize: Int?,
    var RequestId: String?,
    /**
     * 文字行框列表
     */
    var TextDetections: List<TextDetection>?,
    /**
     * 错误信息
     */
    var Error: Error?
)
