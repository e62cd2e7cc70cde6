package packet;

/** Raster rows ready to send: the bytes and how many rows they hold. */
public class Segment {
    public final byte[] data;
    public final int height;

    public Segment(byte[] data, int height) {
        this.data = data;
        this.height = height;
    }
}
