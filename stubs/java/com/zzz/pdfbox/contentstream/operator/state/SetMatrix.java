// Stand-in for the PdfBox-Android content-stream engine (com.zzz.pdfbox), not served by any registry.
package com.zzz.pdfbox.contentstream.operator.state;

import com.zzz.pdfbox.contentstream.operator.OperatorProcessor;

import java.util.List;

/** "Tm": sets the text matrix; kept for text positions (images are placed by "cm"). */
public class SetMatrix extends OperatorProcessor {
    private final float[] textMatrix = {1, 0, 0, 1, 0, 0};

    @Override
    public void process(String operator, List<Object> operands) {
        if (operands.size() < 6) return;
        for (int i = 0; i < 6; i++) textMatrix[i] = number(operands, i);
    }

    public float[] getTextMatrix() {
        return textMatrix.clone();
    }

    @Override
    public String getName() {
        return "Tm";
    }
}
