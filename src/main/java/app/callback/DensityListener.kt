/*
 * Passes an integer density value to the listener's single method.
 */
package app.callback

interface DensityListener {
    fun onDensity(density: Int)
}
