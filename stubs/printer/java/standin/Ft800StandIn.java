package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

import com.evbelor.lib_ft800.operator.wifi.WifiPrinter;

/**
 * Stand-in FT800 printer on 127.0.0.1: a print port and, on the next port, its command port, on
 * free ports that it gives the app through the setting WifiPrinter.PORT_PROPERTY. It reads the
 * frames the app sends (1B 1A, ver, id, type, ctl, port, 3 reserved, length Int32 LE, data, CRC-32
 * LE of all after the start bytes). On the command port it answers a handshake (type 0) with its
 * port, a query 03 00 with its firmware version (field 1) and its status (field 3: no fault, idle),
 * the serial number query (01 00 20) and the standby time query (01 00 04 90 01), and keeps the
 * standby time it is set (02 00 04 90 01), and takes the firmware upgrade command (0C 00, the
 * image's length). On the print port it answers each frame, keeps each page's data and reports the
 * page printed (type 3, 01, task id) on the command port PRINT_MILLIS after it took the data; it
 * keeps a firmware image (0C 00) of the length the upgrade command announced.
 */
public class Ft800StandIn implements AutoCloseable {
    public static final byte PORT = 5;
    /** How long a page takes to print. */
    public static final long PRINT_MILLIS = 500;
    public final List<byte[]> received = new CopyOnWriteArrayList<>();
    /** The print data of each page: raster rows of the page header's width. */
    public final List<byte[]> pages = new CopyOnWriteArrayList<>();
    public volatile int standbySeconds = 1800;
    /** The firmware image last flashed. */
    public volatile byte[] flashed;
    private volatile int upgradeLength = -1;
    private final ServerSocket print;
    private final ServerSocket command;
    private final String firmware;
    private final String serial;
    private volatile OutputStream commandOut;

    public Ft800StandIn(String firmware) throws IOException {
        this(firmware, "FT800-SN-0001");
    }

    public Ft800StandIn(String firmware, String serial) throws IOException {
        this.firmware = firmware;
        this.serial = serial;
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        ServerSocket p;
        ServerSocket c;
        while (true) {
            p = new ServerSocket(0, 5, lo);
            try {
                c = new ServerSocket(p.getLocalPort() + 1, 5, lo);
                break;
            } catch (IOException taken) {
                p.close();
            }
        }
        print = p;
        command = c;
        System.setProperty(WifiPrinter.PORT_PROPERTY, String.valueOf(p.getLocalPort()));
        accept(command, true);
        accept(print, false);
    }

    private void accept(ServerSocket server, boolean isCommand) {
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    Thread link = new Thread(() -> serve(s, isCommand), "ft800-standin-link");
                    link.setDaemon(true);
                    link.start();
                }
            } catch (IOException ignored) {
                // closed
            }
        }, "ft800-standin");
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket s, boolean isCommand) {
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            if (isCommand) commandOut = out;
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
                synchronized (this) {
                    if (isCommand) command(header[4], rest, len, out);
                    else print(header[4], rest, len, out);
                    out.flush();
                }
            }
        } catch (IOException ignored) {
            // the app closed the link
        }
    }

    private void command(byte type, byte[] d, int len, OutputStream out) throws IOException {
        if (type == 0) {
            out.write(frame(0, new byte[]{0, 0, 0, PORT}));
        } else if (type == 1 && len >= 2 && d[0] == 3 && d[1] == 0) {
            out.write(frame(1, field(3, 1, firmware.getBytes(StandardCharsets.UTF_8))));
            out.write(frame(1, field(3, 3, new byte[]{0, 0, 1})));
        } else if (type == 1 && len >= 3 && d[0] == 1 && d[1] == 0 && d[2] == 0x20) {
            out.write(frame(1, field(1, 1, serial.getBytes(StandardCharsets.UTF_8))));
        } else if (type == 1 && len >= 5 && d[0] == 1 && d[1] == 0 && d[3] == (byte) 0x90 && d[4] == 1) {
            byte[] answer = field(1, 0x90, new byte[]{(byte) standbySeconds, (byte) (standbySeconds >> 8), (byte) (standbySeconds >> 16), 0});
            answer[5] = 1;
            out.write(frame(1, answer));
        } else if (type == 1 && len >= 10 && d[0] == 2 && d[1] == 0 && d[3] == (byte) 0x90 && d[4] == 1) {
            standbySeconds = (d[6] & 0xFF) | (d[7] & 0xFF) << 8 | (d[8] & 0xFF) << 16;
        } else if (type == 1 && len >= 6 && d[0] == 0x0C && d[1] == 0) {
            upgradeLength = int32(d, 2);
            out.write(frame(1, new byte[]{d[0], d[1], 0, 0})); // ready for the image
        }
    }

    private void print(byte type, byte[] d, int len, OutputStream out) throws IOException {
        if (type == 1) {
            out.write(frame(1, new byte[]{d[0], d[1], 0, 0})); // page header taken
        } else if (type == 2 && len >= 12 && d[0] == 0x0C && d[1] == 0) {
            byte[] image = new byte[len - 12];
            System.arraycopy(d, 12, image, 0, image.length);
            boolean whole = image.length == upgradeLength && int32(d, 8) == upgradeLength;
            if (whole) flashed = image;
            upgradeLength = -1;
            out.write(frame(2, new byte[]{0, (byte) (whole ? 0 : 1)})); // image taken and flashed, or refused
        } else if (type == 2 && len >= 12) {
            byte[] page = new byte[len - 12];
            System.arraycopy(d, 12, page, 0, page.length);
            pages.add(page);
            out.write(frame(2, new byte[]{0, 0})); // data packet 0 taken
            byte task = d[2];
            Thread printing = new Thread(() -> report(task), "ft800-standin-print");
            printing.setDaemon(true);
            printing.start();
        }
    }

    /** Prints the page of the task, then reports it printed on the command port. */
    private void report(byte task) {
        try {
            Thread.sleep(PRINT_MILLIS);
            OutputStream report = commandOut;
            if (report != null) {
                synchronized (this) {
                    report.write(frame(3, new byte[]{1, task})); // page of the task printed
                    report.flush();
                }
            }
        } catch (IOException | InterruptedException ignored) {
            // the app closed the link
        }
    }

    private static int int32(byte[] d, int at) {
        return (d[at] & 0xFF) | (d[at + 1] & 0xFF) << 8 | (d[at + 2] & 0xFF) << 16 | (d[at + 3] & 0xFF) << 24;
    }

    /** A query answer: the query's two bytes, 0, 0, the field number (two bytes), the value. */
    private static byte[] field(int query, int field, byte[] value) {
        byte[] data = new byte[6 + value.length];
        data[0] = (byte) query;
        data[4] = (byte) field;
        System.arraycopy(value, 0, data, 6, value.length);
        return data;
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
        print.close();
        command.close();
    }
}
