// Stand-in for the PdfBox-Android content-stream engine (com.zzz.pdfbox), not served by any registry.
package com.zzz.pdfbox.contentstream.operator;

import com.zzz.pdfbox.contentstream.PDFStreamEngine;

import java.util.List;

/** Handles one content-stream operator. */
public abstract class OperatorProcessor {
    protected PDFStreamEngine context;

    public void setContext(PDFStreamEngine context) {
        this.context = context;
    }

    protected final PDFStreamEngine getContext() {
        return context;
    }

    public abstract void process(String operator, List<Object> operands);

    public abstract String getName();

    protected static float number(List<Object> operands, int index) {
        Object o = operands.get(index);
        return o instanceof Float ? (Float) o : 0f;
    }
}
