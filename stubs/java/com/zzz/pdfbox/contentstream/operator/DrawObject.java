// Stand-in for the PdfBox-Android content-stream engine (com.zzz.pdfbox), not served by any registry.
package com.zzz.pdfbox.contentstream.operator;

import java.util.List;

/** "Do": draws the named XObject. */
public class DrawObject extends OperatorProcessor {
    @Override
    public void process(String operator, List<Object> operands) {
        if (operands.isEmpty() || !(operands.get(0) instanceof String)) return;
        String name = ((String) operands.get(0)).substring(1);
        context.showXObject(name, context.getCurrentTransformationMatrix());
    }

    @Override
    public String getName() {
        return "Do";
    }
}
