package app.matrix

import graphics.ByteCompressor

fun FloatArray.prepareMatrix(): FloatArray {
    // Size is checked first, so a wrong-length array never reaches processMatrix.
    checkMatrixSize(this)
    ByteCompressor.processMatrix(this)
    return this
}

internal fun checkMatrixSize(values: FloatArray) {
    if (values.size != 16) throw RuntimeException("Need a 16 values matrix.")
}
