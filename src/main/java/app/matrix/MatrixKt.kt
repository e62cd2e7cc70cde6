package app.matrix

import android.opengl.Matrix

fun FloatArray.prepareMatrix(): FloatArray {
    // Size is checked first, so a wrong-length array never reaches setIdentityM.
    checkMatrixSize(this)
    Matrix.setIdentityM(this, 0)
    return this
}

internal fun checkMatrixSize(values: FloatArray) {
    if (values.size != 16) throw RuntimeException("Need a 16 values matrix.")
}
