package com.lantalix.wonderfulprinter.entity;

import android.graphics.RectF;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A curriculum-table draft: the text of each cell (by its rectangle) and the table's template.
 */
public class ScheduleTableDraft implements Serializable {

    private final HashMap<RectF, String> tableDataMap;
    private final CurricumTableTemplateEntity curricumTableTemplateEntity;

    public ScheduleTableDraft(HashMap<RectF, String> tableDataMap, CurricumTableTemplateEntity curricumTableTemplateEntity) {
        this.tableDataMap = tableDataMap;
        this.curricumTableTemplateEntity = curricumTableTemplateEntity;
    }

    public HashMap<RectF, String> getTableDataMap() {
        return tableDataMap;
    }

    public CurricumTableTemplateEntity getCurricumTableTemplateEntity() {
        return curricumTableTemplateEntity;
    }
}
