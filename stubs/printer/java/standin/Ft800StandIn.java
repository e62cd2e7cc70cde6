package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

/**
 * Stand-in FT800 printer on its command port (9101, on 127.0.0.1 only). It reads the frames the
 * app sends (1B 1A, ver, id, type, ctl, port, 3 reserved, length Int32 LE, data, CRC-32 LE of all
 * after the start bytes) and answers: a handshake (type 0) with its port, a query (03 00) with its
 * firmware version.
 */
public class Ft800StandIn implements AutoCloseable {
    public static final byte PORT = 5;
    public final List<byte[]> received = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private final String firmware;

    public Ft800StandIn(String firmware) throws IOException {
        this.firmware = firmware;
        server = new ServerSocket(9101, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serve, "ft800-standin");
        t.setDaemon(true);
        t.start();
    }

    private void serve() {
        try (Socket s = server.accept()) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] header = new byte[14];
                in.readFully(header);
                // a handshake (type 0) carries no data, whatever its length field says
                int len = header[4] == 0 ? 0
                        : (header[10] & 0xFF) | (header[11] & 0xFF) << 8 | (header[12] & 0xFF) << 16 | (header[13] & 0xFF) << 24;
                byte[] rest = new byte[len + 4];
                in.readFully(rest);
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                frame.write(header);
                frame.write(rest);
                received.add(frame.toByteArray());
                byte type = header[4];
                if (type == 0) {
                    out.write(frame(0, new byte[]{0, 0, 0, PORT}));
                } else if (type == 1 && len >= 2 && rest[0] == 3 && rest[1] == 0) {
                    byte[] version = firmware.getBytes(StandardCharsets.UTF_8);
                    byte[] data = new byte[6 + version.length];
                    data[0] = 3;
                    data[4] = 1; // field 1: firmware version
                    System.arraycopy(version, 0, data, 6, version.length);
                    out.write(frame(1, data));
                }
                out.flush();
            }
        } catch (IOException ignored) {
            // the app closed the link
        }
    }

    static byte[] frame(int type, byte[] data) {
        byte[] f = new byte[18 + data.length];
        f[0] = 0x1B;
        f[1] = 0x1A;
        f[2] = 1;
        f[4] = (byte) type;
        f[6] = PORT;
        f[10] = (byte) data.length;
        f[11] = (byte) (data.length >> 8);
        System.arraycopy(data, 0, f, 14, data.length);
        CRC32 crc = new CRC32();
        crc.update(f, 2, 12 + data.length);
        long v = crc.getValue();
        for (int i = 0; i < 4; i++) f[14 + data.length + i] = (byte) (v >> (8 * i));
        return f;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
