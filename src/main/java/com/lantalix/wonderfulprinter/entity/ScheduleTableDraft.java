package com.lantalix.wonderfulprinter.entity;

import android.graphics.RectF;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A curriculum-table draft: the text of each cell (by its rectangle) and the table's template.
 */
public class ScheduleTableDraft implements Serializable {

    // RectF is not Serializable, so the map is written by writeObject as each cell's edges and text.
    private transient HashMap<RectF, String> tableDataMap;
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

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(tableDataMap.size());
        for (Map.Entry<RectF, String> entry : tableDataMap.entrySet()) {
            RectF rect = entry.getKey();
            out.writeFloat(rect.left);
            out.writeFloat(rect.top);
            out.writeFloat(rect.right);
            out.writeFloat(rect.bottom);
            out.writeObject(entry.getValue());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int size = in.readInt();
        tableDataMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            RectF rect = new RectF(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
            tableDataMap.put(rect, (String) in.readObject());
        }
    }
}
