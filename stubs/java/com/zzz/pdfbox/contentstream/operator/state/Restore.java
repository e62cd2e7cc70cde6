// Stand-in for the PdfBox-Android content-stream engine (com.zzz.pdfbox), not served by any registry.
package com.zzz.pdfbox.contentstream.operator.state;

import com.zzz.pdfbox.contentstream.operator.OperatorProcessor;

import java.util.List;

/** "Q": restores the graphics state. */
public class Restore extends OperatorProcessor {
    @Override
    public void process(String operator, List<Object> operands) {
        context.restoreGraphicsState();
    }

    @Override
    public String getName() {
        return "Q";
    }
}
