package app.callback

interface SensorListener {
    fun onSensor(value: Int)
}
