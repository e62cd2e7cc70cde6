/*
 * Delivers a single label string through the interface's one method.
 */
package app.callback

interface LabelCallback {
    fun onLabel(label: String)
}
