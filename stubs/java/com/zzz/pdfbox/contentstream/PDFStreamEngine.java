// Stand-in for the PdfBox-Android content-stream engine (com.zzz.pdfbox), not served by any registry.
// Reads a page content stream (operands, then an operator) and hands each operator to the
// processor registered for its name; keeps the graphics state stack (the current transformation
// matrix) that the state operators change. Drawing an XObject calls showXObject with its name
// and the matrix in force.
package com.zzz.pdfbox.contentstream;

import android.graphics.Matrix;

import com.zzz.pdfbox.contentstream.operator.OperatorProcessor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PDFStreamEngine {
    private final Map<String, OperatorProcessor> operators = new HashMap<>();
    private final Deque<Matrix> stack = new ArrayDeque<>();
    private Matrix ctm = new Matrix();

    public final void addOperator(OperatorProcessor op) {
        op.setContext(this);
        operators.put(op.getName(), op);
    }

    public Matrix getCurrentTransformationMatrix() {
        return ctm;
    }

    public void saveGraphicsState() {
        stack.push(new Matrix(ctm));
    }

    public void restoreGraphicsState() {
        if (!stack.isEmpty()) ctm = stack.pop();
    }

    /** Interprets a decoded content stream. */
    public void processStream(String content) {
        List<Object> operands = new ArrayList<>();
        int i = 0, n = content.length();
        while (i < n) {
            char c = content.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '%') {
                while (i < n && content.charAt(i) != '\n') i++;
            } else if (c == '/') {
                int s = ++i;
                while (i < n && !isDelimiter(content.charAt(i))) i++;
                operands.add("/" + content.substring(s, i));
            } else if (c == '(') {
                int depth = 1, s = ++i;
                while (i < n && depth > 0) {
                    char d = content.charAt(i++);
                    if (d == '\\') i++;
                    else if (d == '(') depth++;
                    else if (d == ')') depth--;
                }
                operands.add(content.substring(s, Math.max(s, i - 1)));
            } else if (c == '[' || c == ']' || c == '<' || c == '>') {
                i++;
            } else {
                int s = i;
                while (i < n && !isDelimiter(content.charAt(i))) i++;
                if (s == i) {
                    i++;
                    continue;
                }
                String token = content.substring(s, i);
                try {
                    operands.add(Float.parseFloat(token));
                } catch (NumberFormatException e) {
                    processOperator(token, operands);
                    operands = new ArrayList<>();
                }
            }
        }
    }

    private static boolean isDelimiter(char c) {
        return Character.isWhitespace(c) || "()<>[]{}/%".indexOf(c) >= 0;
    }

    protected void processOperator(String name, List<Object> operands) {
        OperatorProcessor processor = operators.get(name);
        if (processor != null) processor.process(name, operands);
    }

    /** Called for "Do": the XObject's name and the transformation in force (its unit square maps there). */
    public void showXObject(String name, Matrix ctm) {
    }
}
