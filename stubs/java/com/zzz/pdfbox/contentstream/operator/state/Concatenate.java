// Stand-in for the PdfBox-Android content-stream engine (com.zzz.pdfbox), not served by any registry.
package com.zzz.pdfbox.contentstream.operator.state;

import android.graphics.Matrix;

import com.zzz.pdfbox.contentstream.operator.OperatorProcessor;

import java.util.List;

/** "cm": multiplies the current transformation matrix by [a b c d e f]. */
public class Concatenate extends OperatorProcessor {
    @Override
    public void process(String operator, List<Object> operands) {
        if (operands.size() < 6) return;
        Matrix m = new Matrix();
        m.setValues(new float[]{number(operands, 0), number(operands, 2), number(operands, 4),
                number(operands, 1), number(operands, 3), number(operands, 5), 0, 0, 1});
        context.getCurrentTransformationMatrix().preConcat(m);
    }

    @Override
    public String getName() {
        return "cm";
    }
}
