package listener;


public interface VersionListener {
    void onVersion(String version);
}
