package listener;

/** The printer's reported name/firmware string. */
public interface NameListener {
    void onName(String name);
}
