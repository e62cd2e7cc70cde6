/*
 * Lists the template kinds with fixed codes 1 to 5. of scans the values in order and returns null
 * for any unknown code, such as of(6).
 */
package com.lantalix.wonderfulprinter.ui.printtemplate;

public enum TemplateType {
    Note(1), Todo(2), Course(3), Calendar(4), Common(5);

    private int code;

    TemplateType(int code) {
        this.code = code;
    }

    public static TemplateType of(int code) {
        for (TemplateType data : TemplateType.values()) {
            if (data.getCode() == code) {
                return data;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
