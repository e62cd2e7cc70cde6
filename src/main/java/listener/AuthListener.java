package listener;

/** Answer of the ribbon (mileage) authorisation: code from the printer, message. */
public interface AuthListener {
    void onAuth(int code, String message);
}
