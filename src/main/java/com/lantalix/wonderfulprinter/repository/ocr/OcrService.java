/*
 * Empty Retrofit interface that OcrRepository's constructor creates from the OCR Retrofit
 * instance.
 */
package com.lantalix.wonderfulprinter.repository.ocr;

public interface OcrService {
}
