/*
 * Lets different types hand out one preview image URL through a shared getter.
 */
package com.lantalix.wonderfulprinter.entity;

public interface EditPaperPreviewBean {

    String getPreviewImgUrl();
}
