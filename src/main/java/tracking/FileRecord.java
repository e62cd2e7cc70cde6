package tracking;

/** A file attached to a timing: its id, name, JSON text, raw bytes and path. */
public class FileRecord {
    public final String id;
    public final String name;
    public final String json;
    public final byte[] bytes;
    public final String path;

    public FileRecord(String id, String name, String json, byte[] bytes, String path) {
        this.id = id;
        this.name = name;
        this.json = json;
        this.bytes = bytes;
        this.path = path;
    }
}
