package app.callback

interface PaperStateListener {
    fun onPaperState(state: Int)
}
