/*
 * Reports one integer count to the implementer through a single method.
 */
package app.callback

interface CountCallback {
    fun onCount(count: Int)
}
