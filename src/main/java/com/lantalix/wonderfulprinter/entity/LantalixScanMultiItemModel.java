package com.lantalix.wonderfulprinter.entity;

/**
 * State of the scanned-manuscript grid: browsing, editing, or moving items.
 */
public enum LantalixScanMultiItemModel {
    Normal, EditStatus, NormalEditMoveStatus, SelectEditMoveStatus
}
