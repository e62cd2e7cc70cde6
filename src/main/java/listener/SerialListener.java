package listener;


public interface SerialListener {
    void onSerial(String serial);
}
