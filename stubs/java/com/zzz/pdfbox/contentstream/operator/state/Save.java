// Stand-in for the PdfBox-Android content-stream engine (com.zzz.pdfbox), not served by any registry.
package com.zzz.pdfbox.contentstream.operator.state;

import com.zzz.pdfbox.contentstream.operator.OperatorProcessor;

import java.util.List;

/** "q": saves the graphics state. */
public class Save extends OperatorProcessor {
    @Override
    public void process(String operator, List<Object> operands) {
        context.saveGraphicsState();
    }

    @Override
    public String getName() {
        return "q";
    }
}
