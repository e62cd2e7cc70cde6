/*
 * Keeps one static current matrix and a stack of saved copies that every caller shares.
 * resetMatrix must run before pushMatrix or getMatrix, because currentMatrix starts null.
 */
package ar.ixvenex.render;

import android.opengl.Matrix;

import java.util.Stack;

public class MatrixStack {
    public static float[] tempMatrixA = new float[16];
    public static float[] tempMatrixB = new float[16];
    public static float[] origin = {0.0f, 0.0f, 0.0f};
    public static float[] axisX = {0.0f, 0.0f, 0.0f};
    public static float[] axisY = {0.0f, 0.0f, 0.0f};
    public static float[] currentMatrix;
    public static Stack<float[]> matrixStack = new Stack<>();

    public static void resetMatrix() {
        currentMatrix = new float[16];
        Matrix.setIdentityM(currentMatrix, 0);
    }

    /**
     * Returns the live array, not a copy, so callers that modify it change the current matrix.
     */
    public static float[] getMatrix() {
        return currentMatrix;
    }

    /**
     * Throws EmptyStackException if there has been no matching pushMatrix.
     */
    public static void popMatrix() {
        currentMatrix = matrixStack.pop();
    }

    public static void pushMatrix() {
        // Pushing a clone keeps later edits to currentMatrix out of the saved copy.
        matrixStack.push(currentMatrix.clone());
    }
}
