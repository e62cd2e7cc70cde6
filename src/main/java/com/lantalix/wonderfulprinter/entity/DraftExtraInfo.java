package com.lantalix.wonderfulprinter.entity;

/**
 * 草稿附加标记：0 竖版纸，1 横版纸，2 自由编辑，3 模板
 */
public interface DraftExtraInfo {
    /**
     * Values are strings, so compare them with equals, not ==.
     */
    String Vertical_Paper = "0";
    String Horizontal_Paper = "1";
    String Tag_Free_Edit = "2";
    String Tag_Template = "3";
}
