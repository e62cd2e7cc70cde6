package app.callback

interface DisconnectListener {
    fun onDisconnect()
}
