/*
 * Lists the kinds of content a StickerStatus can record as its type.
 */
package com.lantalix.wonderfulprinter.entity;

public enum StickerType {
    BUBBLE, EMOJI, PICTURE, QRCODE, BARCODE, VOICE, TABLE
}
