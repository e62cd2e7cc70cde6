package app.callback

interface IntValueListener {
    fun onValue(value: Int)
}
