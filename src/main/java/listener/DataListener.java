package listener;

/** The device id the printer reports. */
public interface DataListener {
    void onData(String data);
}
