// Stand-in for the PdfBox-Android content-stream engine (com.zzz.pdfbox), not served by any registry.
package com.zzz.pdfbox.contentstream.operator.state;

import com.zzz.pdfbox.contentstream.operator.OperatorProcessor;

import java.util.List;

/** "gs": names an extended graphics state (no matrix change). */
public class SetGraphicsStateParameters extends OperatorProcessor {
    @Override
    public void process(String operator, List<Object> operands) {
        
    }

    @Override
    public String getName() {
        return "gs";
    }
}
