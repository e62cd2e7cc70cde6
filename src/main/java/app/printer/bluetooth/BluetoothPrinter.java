/*
 * Drives a printer over a Bluetooth RFCOMM serial link. connect opens the socket and starts a
 * background reader that polls the input stream, queues recognised frames in inputQueue and hands
 * them to parseResponse, which fills listeners and updates the shared send state. printData splits
 * a raster image into chunks and sends them in a loop steered by sendId and waitId; the reader
 * thread advances or rewinds those counters under stateLock as acknowledgement frames arrive, and
 * waitForAck rewinds them itself after a two-second silence. printStream pauses the reader through
 * receiving and pushes a prepared stream packet by packet, reporting progress on the main thread.
 */
package app.printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evbelor.lib.mt800.PrinterStatus;
import com.evbelor.lib.mt800.utils.ByteUtils;
import com.evbelor.lib.mt800.utils.IoUtils;
import com.evbelor.lib.mt800.utils.Sha1Hasher;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;

import listener.AuthListener;
import listener.BrandListener;
import listener.DataListener;
import listener.NameListener;
import listener.SerialListener;
import listener.StandbyListener;
import listener.StatusListener;
import listener.VersionListener;
import logging.Logger;
import okhttp3.Call;
import packet.PacketUtils;
import packet.Segment;
import printer.PrinterManager2;
import printer.ProgressListener;

public class BluetoothPrinter extends PrinterDriver {
    /**
     * Standard Bluetooth Serial Port Profile UUID, so the socket opens the printer's serial
     * service.
     */
    public static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** The ribbon (mileage) licence server; a setting, so that a run can point it elsewhere. */
    public static String authServer = "https://api.example/third/mt/modular";
    /**
     * Guards sendId, waitId, readyToSend and the onState calls, which the reader thread and
     * printData change from different threads.
     */
    public static final Object stateLock = new Object();
    /**
     * Held by sendRaw so that checking cancelled and writing happen as one step for every sendRaw
     * caller.
     */
    public static final Object writeLock = new Object();

    /**
     * Index of the oldest chunk not yet acknowledged; printData's send loop ends once it reaches
     * the chunk count.
     */
    public volatile int waitId;
    /**
     * Index of the next chunk to send; when it equals waitId, nothing is in flight and printData
     * sends a fresh pair of chunks.
     */
    public volatile int sendId;

    public NameListener nameListener;
    public SerialListener serialListener;
    public DataListener dataListener;
    public VersionListener versionListener;
    public StatusListener statusListener;
    public BrandListener brandListener;
    public StandbyListener standbyListener;
    public AuthListener authListener;

    public BluetoothAdapter bluetoothAdapter;
    public BluetoothSocket socket;

    public OutputStream outputStream;
    public InputStream inputStream = null;
    public String macAddress;

    /**
     * Both flags are set from status frames only while sending is true; printData's final loop
     * waits until both are true.
     */
    public boolean jobDone = false;
    public boolean ackReceived = false;
    /**
     * True for the length of printData; it decides whether status frames update jobDone and
     * ackReceived and when onState is posted.
     */
    public volatile boolean sending = false;
    /**
     * Once set, sendRaw throws and printData stops; only resetCancel clears it, so it must be
     * called before the next job.
     */
    public volatile boolean cancelled = false;
    /**
     * While true, the background reader skips polling so that printStream can read replies from
     * the stream itself.
     */
    public volatile boolean receiving = false;

    /**
     * Printer mode as last reported by a status frame, -1 before any report; printData picks its
     * closing feed from it.
     */
    public volatile int mode = -1;
    /**
     * Posts printStream's progress and completion callbacks onto the main thread.
     */
    public MainThreadHandler mainHandler = new MainThreadHandler();

    /**
     * Appended after the derived key in deriveKey's reply; nothing in this class changes it.
     */
    public int sequence = 0;

    public String version = "";
    public String deviceId = "";
    public String deviceName = "";

    /**
     * Set by each printData call; sendChunk uses it to choose between PacketUtils.getRawChunk and
     * getChunk.
     */
    public boolean rawMode = false;

    /**
     * Bytes of recognised frames, written by the reader thread and consumed from the head by
     * parseResponse; connect, disconnect and any parse error clear it.
     */
    public LinkedBlockingDeque<Byte> inputQueue;
    /**
     * Four challenge bytes, filled from an incoming frame just before deriveKey is called.
     */
    public byte[] keyBuffer = new byte[4];
    /**
     * Time of the last successful chunk write; waitForAck measures its two-second timeout from
     * here.
     */
    public long lastWriteTime = System.currentTimeMillis();
    /**
     * Set to true by an acknowledgement frame or a timeout, and cleared after each send round, so
     * printData sends again only after one of these.
     */
    public volatile boolean readyToSend = true;
    /**
     * Counts send rounds that start with sendId equal to waitId; the sixth such round in a row
     * aborts the job.
     */
    public int retryTimes = 0;
    /**
     * Byte patterns that classify incoming data: a read is queued for parseResponse only if at
     * least one of them is found in it, and parseResponse tests them in a fixed order.
     */
    public byte[] dataPattern = {};
    public byte[] keyPattern = {};
    public byte[] otherPattern = {};
    public byte[] authPattern = ("auth").getBytes();
    public byte[] cancelPattern = ("can").getBytes();
    public byte[] snPattern = ("").getBytes();
    public byte[] statusPattern = ("status").getBytes();
    public byte[] namePattern = ("").getBytes();
    public byte[] statePattern = ("").getBytes();
    public byte[] brandPattern = ("").getBytes();
    public byte[] standbyPattern = ("").getBytes();
    public byte[] getKeyPattern = ("getkey").getBytes();
    public byte[] setKeyPattern = ("setkey").getBytes();

    /**
     * Handler bound to the main looper, whatever thread creates it.
     */
    public static class MainThreadHandler extends Handler {
        public MainThreadHandler() {
            super(Looper.getMainLooper());
        }
    }


    /**
     * Uses the device's default Bluetooth adapter for discovery control and socket creation.
     */
    public BluetoothPrinter() {
        inputQueue = new LinkedBlockingDeque<>();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Returns true only when the socket connected and both streams were obtained; on success it
     * also starts the reader thread.
     */
    @Override
    public boolean connect(String id, String name) {
        boolean connected;
        boolean result = false;
        // Lets the new reader thread poll at once, even if an earlier printStream left the flag
        // set.
        this.receiving = false;
        // An open link is closed first, so one instance holds at most one socket.
        if (isConnected())
            disconnect();
        // Discovery is cancelled because a running scan slows an RFCOMM connect down.
        this.bluetoothAdapter.cancelDiscovery();
        // id must be a 17-character MAC string containing colons; anything else fails without
        // touching the socket.
        if (id == null || id.length() != 17 || !id.contains(":")) {
            connected = false;
        } else {
            try {
                this.macAddress = id;
                // An insecure RFCOMM socket connects without requiring an authenticated link key.
                this.socket = this.bluetoothAdapter.getRemoteDevice(id).createInsecureRfcommSocketToServiceRecord(sppUuid);
                int attempts = 0;
                // Waits at most five times 500 ms, only while discovery still runs and cancelling
                // it keeps failing.
                while (this.bluetoothAdapter.isDiscovering() &&
                        !this.bluetoothAdapter.cancelDiscovery() && attempts < 5) {
                    Thread.sleep(500L);
                    attempts++;
                }
                this.socket.connect();
                this.inputStream = this.socket.getInputStream();
                this.outputStream = this.socket.getOutputStream();
                connected = true;
            } catch (Exception exception) {
                exception.printStackTrace();
                try {
                    this.socket.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
                connected = result;
            }
        }
        result = connected;
        if (connected) {
            // Stale bytes from an earlier link are dropped before the new reader starts.
            this.inputQueue.clear();
            // The reader runs on the IO pool until isConnected turns false, for example after
            // disconnect.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask() {

                public Object doInBackground() throws Throwable {
                    while (isConnected()) {
                        // When receiving is true the loop only sleeps, leaving the stream to
                        // printStream.
                        if (!BluetoothPrinter.this.receiving) {
                            // Waits up to 1000 ms and returns the bytes available at the first
                            // moment any arrive, or an empty array.
                            byte[] received = BluetoothPrinter.this.readBytes(1000L);
                            // A read containing a known pattern is queued whole for parseResponse;
                            // any other non-empty read is handled at once as a headerless frame.
                            if (received != null && received.length > 0)
                                if (PacketUtils.indexOf(received, BluetoothPrinter.this.statePattern) != -1 ||
                                        PacketUtils.indexOf(received, BluetoothPrinter.this.statusPattern) != -1 ||
                                        PacketUtils.indexOf(received, BluetoothPrinter.this.cancelPattern) != -1 ||
                                        PacketUtils.indexOf(received, BluetoothPrinter.this.namePattern) != -1 ||
                                        PacketUtils.indexOf(received, BluetoothPrinter.this.authPattern) != -1 ||
                                        PacketUtils.indexOf(received, BluetoothPrinter.this.snPattern) != -1 ||
                                        PacketUtils.indexOf(received, BluetoothPrinter.this.brandPattern) != -1 ||
                                        PacketUtils.indexOf(received, BluetoothPrinter.this.standbyPattern) != -1 ||
                                        PacketUtils.indexOf(received, BluetoothPrinter.this.getKeyPattern) != -1 ||
                                        PacketUtils.indexOf(received, BluetoothPrinter.this.setKeyPattern) != -1 ||
                                        PacketUtils.indexOf(received, BluetoothPrinter.this.dataPattern) != -1) {
                                    for (int i = 0; i < received.length; i++)
                                        BluetoothPrinter.this.inputQueue.put(Byte.valueOf(received[i]));
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("size==");
                                    stringBuilder.append(received.length);
                                    // A headerless read whose first byte is 86 is taken as the
                                    // device name; any other is parsed as a headerless status
                                    // frame.
                                    if (received[0] == 86) {
                                        if (BluetoothPrinter.this.nameListener != null) {
                                            String str = (new String(received)).replaceAll("", "");
                                            BluetoothPrinter.this.nameListener.onName(str);
                                            BluetoothPrinter.this.deviceName = str;
                                        }
                                    } else {
                                        BluetoothPrinter.this.handleLegacyStatus(received);
                                    }
                                }
                            // Parses the queue whenever it holds bytes, including any left over
                            // from an earlier read.
                            if (!BluetoothPrinter.this.inputQueue.isEmpty())
                                BluetoothPrinter.this.parseResponse(BluetoothPrinter.this.inputQueue);
                        }
                        // 50 ms pause between polls, also taken while receiving is true.
                        Thread.sleep(50L);
                    }
                    return null;
                }

                public void onSuccess(Object result) {
                }
            });
        }
        return result;
    }

    /**
     * Closes both streams and the socket; the closed socket no longer reports connected, which
     * ends the reader loop and printData's status wait.
     */
    @Override
    public void disconnect() {
        IoUtils.close(new Closeable[]{this.inputStream, this.outputStream, this.socket});
        this.inputQueue.clear();
    }

    /**
     * True only while a socket exists and reports an open link.
     */
    public boolean isConnected() {
        boolean bool;
        if (this.socket != null && this.socket.isConnected()) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    /**
     * Synchronized on the instance, so writes never interleave with each other or with readBytes.
     * Throws when connect never succeeded; an IO failure returns false instead. Only writes under
     * 100 bytes are logged.
     */
    public synchronized boolean writeBytes(byte[] data) {
        if (this.outputStream == null)
            throw new RuntimeException("u must connect printer first!");
        if (data.length < 100) {
            Logger.INSTANCE.print("writeData", hexString(data));
        }
        boolean success = false;
        try {
            byte[] buffer = new byte[1024];
            int length;
            // Sends at most 1024 bytes per write and flushes each one; 2500 bytes go out as 1024,
            // 1024 and 452, starting at offsets 0, 1024 and 2048.
            for (int remaining = data.length; remaining > 0; remaining -= length) {
                length = Math.min(remaining, 1024);
                System.arraycopy(data, data.length - remaining, buffer, 0, length);
                this.outputStream.write(buffer, 0, length);
                this.outputStream.flush();
            }
            success = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return success;
    }

    /**
     * length is a timeout in milliseconds. Polls available(); the first time bytes are present it
     * reads that many in one call and stops, otherwise it sleeps a tenth of the timeout, so 1000
     * means up to ten 100 ms sleeps. Returns an empty array on timeout.
     */
    public synchronized byte[] readBytes(long length) {
        byte[] result = new byte[0];
        if (inputStream == null) {
            throw new RuntimeException("u must do OpenPort first!");
        }
        long timePass = 0L;
        while (timePass < length) {
            try {
                int size = inputStream.available();
                if (size > 0) {
                    result = new byte[size];
                    inputStream.read(result);
                    // Pushes the elapsed time past the timeout so the loop ends after one
                    // successful read.
                    timePass = length + 1L;
                } else {
                    // 至少按1ms计时，避免超时小于10ms时无限循环
                    long step = Math.max(length / 10L, 1L);
                    Thread.sleep(step);
                    timePass += step;
                }
            } catch (Exception error) {
                // Any error ends the wait and returns whatever was read, usually an empty array.
                error.printStackTrace();
                break;
            }
        }
        if (result.length > 0) {
            Logger.INSTANCE.print("readData", hexString(result));
        }
        return result;
    }

    /**
     * Maps the 16-bit status word at offset 0 to a state code, testing bits in a fixed priority:
     * 2→1, 8→2, 16→3, 32→4, 512→9, 64→7, 1→6, 128→5, else 8. A word of 10 has bits 2 and 8 set,
     * and bit 2 is tested first, so it yields 1.
     */
    public final int parseState(byte[] data) {
        Logger.INSTANCE.print("test", "dispatchState---" + hexString(data));
        int stateCode = PacketUtils.readShort(data, 0);
        if ((stateCode & 2) == 2) {
            return 1;
        } else if ((stateCode & 8) == 8) {
            return 2;
        } else if ((stateCode & 16) == 16) {
            return 3;
        } else if ((stateCode & 32) == 32) {
            return 4;
        } else if ((stateCode & 512) == 512) {
            return 9;
        } else if ((stateCode & 64) == 64) {
            return 7;
        } else if ((stateCode & 1) == 1) {
            return 6;
        } else {
            if ((stateCode & 128) == 128) {
                return 5;
            }
            return 8;
        }
    }

    /**
     * Answers a four-byte challenge: XORs it with four bytes taken from the stored MAC address and
     * writes the result followed by sequence. Needs macAddress from a successful connect.
     */
    public final void deriveKey(byte[] keySegment) {
        Logger.INSTANCE.print("test", "key-->" + hexString(keySegment));
        Logger.INSTANCE.print("test", "mac-->" + this.macAddress);
        String[] mac = this.macAddress.replace("", "").split("");
        byte[] newMac = ByteUtils.Companion.hexStringToBytes(Arrays.toString(new String[]{mac[5], mac[4], mac[3], mac[2]}).replaceAll("", ""));
        Logger.INSTANCE.print("test", "macKey-->" + hexString(newMac));
        // The mask makes the byte unsigned before the modulo: 0xFE gives 254 % 4 = 2, where -2 % 4
        // would be -2 and match no case, leaving ret all zero.
        Logger.INSTANCE.print("test", "key0-->" + (keySegment[0] & 255) % 4);
        byte[] ret = new byte[4];
        // The first challenge byte picks the pairing of challenge and MAC bytes; with case 2,
        // ret[0]=k0^m2, ret[1]=k1^m3, ret[2]=k2^m0, ret[3]=k3^m1.
        switch ((keySegment[0] & 255) % 4) {
            case 0:
                ret[0] = (byte) (keySegment[0] ^ newMac[0]);
                ret[1] = (byte) (keySegment[1] ^ newMac[1]);
                ret[2] = (byte) (keySegment[2] ^ newMac[2]);
                ret[3] = (byte) (keySegment[3] ^ newMac[3]);
                break;
            case 1:
                ret[0] = (byte) (keySegment[0] ^ newMac[1]);
                ret[1] = (byte) (keySegment[1] ^ newMac[0]);
                ret[2] = (byte) (keySegment[2] ^ newMac[3]);
                ret[3] = (byte) (keySegment[3] ^ newMac[2]);
                break;
            case 2:
                ret[0] = (byte) (keySegment[0] ^ newMac[2]);
                ret[1] = (byte) (keySegment[1] ^ newMac[3]);
                ret[2] = (byte) (keySegment[2] ^ newMac[0]);
                ret[3] = (byte) (keySegment[3] ^ newMac[1]);
                break;
            case 3:
                ret[0] = (byte) (keySegment[0] ^ newMac[3]);
                ret[1] = (byte) (keySegment[1] ^ newMac[2]);
                ret[2] = (byte) (keySegment[2] ^ newMac[1]);
                ret[3] = (byte) (keySegment[3] ^ newMac[0]);
                break;
        }
        writeBytes(ByteUtils.Companion.concatBytes(new byte[]{}, ret, ByteUtils.Companion.intToBytes(this.sequence)));
    }

    /**
     * Parses a status frame that arrives without a header: status word at bytes 0–1, job-done flag
     * and power both at byte 3, standby time as an int at byte 4, density at 8, mode at 9,
     * temperature as a short at 10.
     */
    public final void handleLegacyStatus(byte[] data) {

        if (PacketUtils.indexOf(data, new byte[]{}) != -1) {
            Logger.INSTANCE.print("test", "");
            this.keyBuffer[0] = data[3];
            this.keyBuffer[1] = data[4];
            this.keyBuffer[2] = data[5];
            this.keyBuffer[3] = data[6];

            deriveKey(this.keyBuffer);
        }
        Logger.INSTANCE.print("test", "-----------旧指令，无数据头获取状态-------");
        // Mode is taken only from frames of at least 13 bytes; shorter frames leave the previous
        // mode.
        if (data.length >= 13) {
            this.mode = data[9];
        }
        byte[] stateBytes = new byte[]{(byte) data[0], (byte) data[1]};
        // In this frame the buffer counts as empty when bit 256 of the status word is clear.
        boolean bufferIsNull = (PacketUtils.readShort(stateBytes, 0) & 256) != 256;

        byte batteryCapacity = (byte) data[3];
        // jobDone and ackReceived change only during printData, whose final loop waits for both to
        // be true.
        if (this.sending) {
            if (batteryCapacity == (byte) 1) {
                this.jobDone = true;
            } else {
                this.jobDone = false;
            }
            if (bufferIsNull) {//true==空 false==非空
                this.ackReceived = true;
            } else {
                this.ackReceived = false;
            }
        }

        // Listeners are fed only from full frames of at least 13 bytes.
        if (this.statusListener != null && data.length >= 13) {
            int state = parseState(stateBytes);
            byte power = data[3];
            int standbyTime = PacketUtils.readInt(data, 4);
            int temperature = PacketUtils.readShort(data, 10);
            byte density = data[8];
            // While a job is sending and the buffer is already empty, the state callback is held
            // back; battery, mode and other values are still posted.
            synchronized (stateLock) {
                if (!this.sending || !this.ackReceived) {
                    statusListener.onState(state);
                }
            }
            statusListener.onBattery(power);
            statusListener.onMode(this.mode);
            statusListener.onStandbyTime(standbyTime);
            statusListener.onDensity(density);
            statusListener.onTemperature(temperature);
            statusListener.onPrinterStatus(
                    new PrinterStatus(state, power, standbyTime, density, this.mode, temperature, bufferIsNull,
                            batteryCapacity == (byte) 1));
        }
    }

    /**
     * Consumes one frame from the head of the queue, then calls itself after 10 ms for the rest.
     * The first four bytes are tested against cancel, serial, name and auth patterns; otherwise
     * two more bytes form a six-byte header tested against the remaining patterns. The first match
     * wins, so the order of tests matters.
     */
    public void parseResponse(LinkedBlockingDeque<Byte> data) {
        // Fewer than four queued bytes are left for a later call, once the reader has added more.
        if (data == null || data.isEmpty() || data.size() < 4) {
            return;
        }
        int index;
        byte[] command;
        try {
            byte[] commandHeader = new byte[4];

            // 读取命令头
            for (index = 0; index < 4; index++) {
                // poll returns null on an empty queue and the unboxing then throws, so a frame cut
                // short lands in the catch below and clears the whole queue.
                commandHeader[index] = data.poll();
            }
            Logger.INSTANCE.print("test", "head --- " + PacketUtils.toHex(commandHeader));

            // 取消
            if (PacketUtils.indexOf(commandHeader, this.cancelPattern) != -1) {
                Logger.INSTANCE.print("test", "cancel --- " + PacketUtils.toHex(commandHeader));
            }
            // 编号
            else if (PacketUtils.indexOf(commandHeader, snPattern) != -1) {
                // The length byte at header offset 2 counts one more than the serial bytes; a
                // value of 9 reads 8 bytes.
                index = commandHeader[2] - 1;
                byte[] snData = new byte[index];
                for (int i = 0; i < index; i++) {
                    snData[i] = data.poll();
                }
                if (null != serialListener) {
                    snData = ByteUtils.Companion.concatBytes(commandHeader, snData);
                    Logger.INSTANCE.print("test","snData---"+snData.length);
                    Logger.INSTANCE.print("test","snData---"+ PacketUtils.toHex(snData));

                    byte[] str = new byte[index];
                    int length = 3;
                    // Copies the serial bytes starting at offset 3 of header plus body: with 8
                    // bytes and a 12-byte total, offsets 3 to 10.
                    System.arraycopy(snData, length, str, 0, index);
                    String sn = new String(str).replaceAll("", "");
                    serialListener.onSerial(sn);
                }
            }

            // 名称
            else if (PacketUtils.indexOf(commandHeader, this.namePattern) != -1) {
                // The name length is header byte 3; a value of 5 reads five more bytes.
                int length = commandHeader[3];
                byte[] buffer = new byte[length];
                for (index = 0; index < length; index++) {
                    buffer[index] = data.poll();
                }
                Logger.INSTANCE.print("test", "" + PacketUtils.toHex(buffer));

                if (null != nameListener) {
                    String dv = (new String(buffer)).replaceAll("", "");
                    nameListener.onName(dv);
                    this.deviceName = dv;
                }
            }
            // 授权
            else if (PacketUtils.indexOf(commandHeader, this.authPattern) != -1) {
                // One status byte follows the header and is passed on to authListener.
                byte isAuth = data.poll();
                byte[] authData = ByteUtils.Companion.concatBytes(commandHeader, new byte[]{
                        isAuth
                });
                Logger.INSTANCE.print("test", "auth --- " + PacketUtils.toHex(authData));

                if(null != authListener){
                    authListener.onAuth(isAuth, "");
                }
            }
            else{

                // Every other frame carries two more header bytes, which form the six-byte header
                // the remaining patterns are tested against.
                byte[] header1 = new byte[]{
                        (byte) data.poll().byteValue(),
                        (byte) data.poll().byteValue()
                };


                byte[] fullHeader = ByteUtils.Companion.concatBytes(commandHeader, header1);
                // 报错状态
                if (PacketUtils.indexOf(fullHeader, this.statusPattern) != -1) {
                    // Status push frame: three more bytes, of which bytes 1–2 are the status word.
                    byte[] stateData = new byte[]{(byte) data.poll().byteValue(),
                            (byte) data.poll().byteValue(),
                            (byte) data.poll().byteValue()
                    };

                    Logger.INSTANCE.print("test", "auto---" + PacketUtils.toHex(ByteUtils.Companion.concatBytes(fullHeader, stateData)));

                    byte[] stateBits = new byte[]{stateData[1],
                            stateData[2]
                    };

                    // Here the flag is true when bit 256 is set, the reverse of the sense used for
                    // the full state frame below.
                    boolean bufferIsNull = (PacketUtils.readShort(stateBits, 0) & 256) == 256;

                    // While a job is sending, the pushed state is posted only when that bit is
                    // set; otherwise it is always posted.
                    if (this.statusListener != null) {
                        synchronized (stateLock) {
                            if (this.sending) {
                                if (bufferIsNull) {
                                    this.statusListener.onState(parseState(stateBits));
                                    Logger.INSTANCE.print("test", "auto post state-----------bufferIsNull==" + bufferIsNull);
                                }
                            } else {
                                this.statusListener.onState(parseState(stateBits));
                                Logger.INSTANCE.print("test", "auto post state-----------");
                            }
                        }
                    }

                } else if (PacketUtils.indexOf(fullHeader, this.statePattern) != -1) {

                    // Full state frame: 12 more bytes give 18 in total, laid out as status word
                    // 5–6, job-done flag 7, power 8, standby int at 9, density 13, mode 14,
                    // temperature short at 15.
                    byte[] stateData = new byte[12];

                    for (int i = 0; i < stateData.length; i++)
                        stateData[i] = data.poll();
                    stateData = ByteUtils.Companion.concatBytes(fullHeader, stateData);
                    Logger.INSTANCE.print("test", "state---" + PacketUtils.toHex(stateData));

                    if (stateData.length > 14)
                        this.mode = stateData[14];
                    byte[] stateBits = new byte[]{stateData[5],
                            stateData[6]
                    };

                    // Buffer counts as empty when bit 256 is clear, matching the headerless frame.
                    boolean bufferIsNull = (PacketUtils.readShort(stateBits, 0) & 256) != 256;

                    byte batteryCapacity = stateData[7];

                    if (this.sending) {
                        if (batteryCapacity == (byte) 1) {
                            this.jobDone = true;
                        } else {
                            this.jobDone = false;
                        }

                        if (bufferIsNull) {//true==空 false==非空
                            this.ackReceived = true;
                        } else {
                            this.ackReceived = false;
                        }
                    }

                    if (this.statusListener != null && stateData.length >= 18) {
                        int state = parseState(stateBits);
                        byte power = stateData[8];
                        int standbyTime = PacketUtils.readInt(stateData, 9);
                        int temperature = PacketUtils.readShort(stateData, 15);
                        byte density = stateData[13];
                        // As in handleLegacyStatus, onState is held back while sending once the
                        // buffer is empty.
                        synchronized (stateLock) {
                            if (!this.sending || !this.ackReceived) {
                                this.statusListener.onState(state);
                            }
                        }
                        this.statusListener.onBattery(power);
                        this.statusListener.onMode(this.mode);
                        this.statusListener.onStandbyTime(standbyTime);
                        this.statusListener.onDensity(density);
                        this.statusListener.onTemperature(temperature);
                        this.statusListener.onPrinterStatus(
                                new PrinterStatus(state, power, standbyTime, density, this.mode, temperature, bufferIsNull,
                                        batteryCapacity == (byte) 1));
                    }
                }
                // 品牌
                else if (PacketUtils.indexOf(fullHeader, this.brandPattern) != -1) {

                    // Header byte 5 holds the brand length; a value of 6 reads six more bytes.
                    int brandLength = fullHeader[5];
                    command = new byte[brandLength];
                    for (index = 0; index < command.length; index++)
                        command[index] = (byte) data.poll().byteValue();

                    Logger.INSTANCE.print("test", "brand --- " + PacketUtils.toHex(ByteUtils.Companion.concatBytes(fullHeader, command)));
                    if (null != this.brandListener) {

                        String brand = (new String(command)).replaceAll("", "");
                        this.brandListener.onBrand(brand);
                    }
                }
                // 休眠
                else if (PacketUtils.indexOf(fullHeader, this.standbyPattern) != -1) {
                    // Three bytes follow; the int at offset 5 of the nine-byte frame spans the
                    // last header byte and those three.
                    byte[] buffer = new byte[3];
                    for (int i = 0; i < buffer.length; i++)
                        buffer[i] = (byte) data.poll().byteValue();

                    buffer = ByteUtils.Companion.concatBytes(fullHeader, buffer);
                    Logger.INSTANCE.print("test", "" + PacketUtils.toHex(buffer));
                    if (null != this.standbyListener) {
                        this.standbyListener.onStandbyTime(PacketUtils.readInt(buffer, 5));
                    }
                }
                // 读取key
                else if (PacketUtils.indexOf(fullHeader, this.getKeyPattern) != -1) {
                    // Reply to a key read: a two-byte key id, a length byte, then that many value
                    // bytes. The id picks which listener or field receives the value; {-53, 0} is
                    // the id setDensity writes.
                    byte[] keyBuffer = new byte[]{(byte) data.poll().byteValue(),
                            (byte) data.poll().byteValue()
                    };

                    int keyLength = (byte) data.poll().byteValue();
                    byte[] keyData = new byte[keyLength];
                    for (int i = 0; i < keyLength; i++) {
                        keyData[i] = (byte) data.poll().byteValue();
                    }
                    byte[] density = new byte[]{-53,
                            0
                    };
                    byte[] standby = new byte[]{-111,
                            1
                    };
                    byte[] getID = new byte[]{(byte) 4,
                            0
                    };
                    byte[] getVersion = new byte[]{-75,
                            1
                    };

                    if (PacketUtils.indexOf(keyBuffer, density) != -1) {
                        if (this.statusListener != null) {
                            this.statusListener.onDensity(keyData[0]);
                        }
                    } else if (PacketUtils.indexOf(keyBuffer, standby) != -1) {
                        // Standby time is passed on only when the value is exactly four bytes, the
                        // size readInt needs.
                        if (this.statusListener != null && keyLength == 4) {
                            this.statusListener.onStandbyTime(PacketUtils.readInt(keyData, 0));
                        }
                    } else if (PacketUtils.indexOf(keyBuffer, getID) != -1) {
                        if (null != this.dataListener) {
                            String version = (new String(keyData)).replaceAll("", "");
                            this.dataListener.onData(version);
                            // Stored as well so later code can read the id without a listener.
                            this.deviceId = version;
                        }
                    } else if (PacketUtils.indexOf(keyBuffer, getVersion) != -1) {
                        if (null != this.versionListener) {
                            String version = (new String(keyData)).replaceAll("", "");
                            this.versionListener.onVersion(version);
                            // queryVersion polls this field for up to two seconds after sending
                            // its query.
                            this.version = version;
                        }
                    }
                    Logger.INSTANCE.print("test", "getKey result --- " +
                            PacketUtils.toHex(ByteUtils.Companion.concatBytes(fullHeader, keyBuffer, new byte[]{
                                    (byte) keyLength
                            }, keyData)));

                }
                // 设置key
                else if (PacketUtils.indexOf(fullHeader, this.setKeyPattern) != -1) {

                    // Reply to a key write: consumes the two-byte id and the length byte so the
                    // queue stays aligned; the result is only logged.
                    byte keyBuffer[] = new byte[]{(byte) data.poll().byteValue(),
                            (byte) data.poll().byteValue()
                    };
                    int keyLength = (byte) data.poll().byteValue();
                    byte[] density = new byte[]{-53,
                            0
                    };
                    byte[] standby = new byte[]{-111,
                            1
                    };
                    byte[] getID = new byte[]{(byte) 4,
                            0
                    };
                    byte[] getVersion = new byte[]{-75,
                            1
                    };

                    if (PacketUtils.indexOf(keyBuffer, density) == -1 &&
                            PacketUtils.indexOf(keyBuffer, standby) == -1 &&
                            PacketUtils.indexOf(keyBuffer, getID) == -1) {
                        PacketUtils.indexOf(keyBuffer, getVersion);
                    }
                    Logger.INSTANCE.print("test", "setKey result--- " +
                            PacketUtils.toHex(ByteUtils.Companion.concatBytes(fullHeader, keyBuffer, new byte[]{
                                    (byte) keyLength
                            })));
                }
                // 加密
                else if (PacketUtils.indexOf(fullHeader, this.keyPattern) != -1) {

                    // One more byte follows; the challenge is header bytes 3–5 plus that byte,
                    // answered at once through deriveKey.
                    byte[] keyByte = new byte[]{(byte) data.poll().byteValue()
                    };
                    Logger.INSTANCE.print("test", "key--- " +
                            PacketUtils.toHex(ByteUtils.Companion.concatBytes(fullHeader, keyByte)));

                    this.keyBuffer[0] = fullHeader[3];
                    this.keyBuffer[1] = fullHeader[4];
                    this.keyBuffer[2] = fullHeader[5];
                    this.keyBuffer[3] = keyByte[0];
                    deriveKey(this.keyBuffer);

                } else {
                    // Chunk acknowledgement: four more bytes give ten in total, with the chunk id
                    // as a short at offset 3 and a result flag at offset 5.
                    if (PacketUtils.indexOf(fullHeader, this.dataPattern) != -1) {
                        byte buffer[] = new byte[4];
                        for (int i = 0; i < 4; i++)
                            buffer[i] = (byte) data.poll().byteValue();
                        byte[] allbytes = PacketUtils.concat(fullHeader, buffer);
                        int id = PacketUtils.readShort(allbytes, 3);
                        synchronized (stateLock) {
                            byte flag = allbytes[5];

                            // Flag 0 for the awaited chunk slides the window by one: with waitId 0
                            // and sendId 1, an ack for id 0 makes them 1 and 2. Other ids are
                            // ignored.
                            if (flag == (byte) 0x00) {
                                if (id == waitId) {
                                    waitId++;
                                    sendId++;
                                }
                            } else {
                                Logger.INSTANCE.print("test", "data error---------------");
                                // 校验失败要重新发
                                waitId = id;
                                sendId = id;
                            }

                            // Wakes printData's loop whatever the outcome, including an ignored
                            // id.
                            readyToSend = true;
                        }
                    } else {
                        PacketUtils.indexOf(fullHeader, this.otherPattern);
                    }
                }
            }

            // Bytes left after this frame are parsed by a recursive call, one level per remaining
            // frame.
            if (!data.isEmpty()) {
                Logger.INSTANCE.print("test", "" + data.size());
                Thread.sleep(10);
                parseResponse(data);
            }
            return;
        } catch (Exception e) {
            // Any error drops every queued byte, so parsing restarts on the next frame boundary
            // the reader delivers.
            e.printStackTrace();
            data.clear();
            return;
        }

    }

    @Override
    public void setStatusListener(StatusListener l) {
        statusListener = l;
    }

    /**
     * Stores the listener and writes a query; the answer reaches it through the reader thread.
     * Errors, including writing before connect, are printed, not thrown.
     */
    @Override
    public void setNameListener(NameListener l) {
        nameListener = l;
        try {
            writeBytes(new byte[]{
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the listener and writes a query; the answer arrives as a standby frame in
     * parseResponse.
     */
    @Override
    public void setStandbyListener(StandbyListener l) {
        standbyListener = l;
        try {
            writeBytes(new byte[]{
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the listener and writes a query; the answer arrives as a serial frame in
     * parseResponse.
     */
    @Override
    public void setSerialListener(SerialListener l) {
        serialListener = l;
        try {
            writeBytes(new byte[]{
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the listener and posts a request to authServer signed with a SHA-1 hash of the
     * current timestamp. authListener is called later, from auth frames parsed by parseResponse.
     */
    @Override
    public void setAuthListener(String value, AuthListener l) {
        authListener = l;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String signature = Sha1Hasher.INSTANCE.hashTime(timeStamp);
        OkHttpUtils.post()
                .url(authServer)
                .addParams("apiKey", "")
                .addParams("timeStamp", timeStamp)
                .addParams("signature", signature)
                .addParams("requestType", "1001")
                .addParams("", value)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    @Override
    public void clearStatusListener() {
        statusListener = null;
    }

    /**
     * Writes a status query; the reply is handled by the reader thread as a state frame or a
     * headerless status frame. printData's final loop calls it every 50 ms.
     */
    @Override
    public void requestStatus() {
        try {
            writeBytes(new byte[]{
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written after every printData run, including cancels and aborts.
     */
    @Override
    public void sendEmptyPacket() {
        try {
            writeBytes(new byte[]{});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws once cancelled is set, which ends printData through its catch and finally.
     */
    public final boolean sendRaw(byte[] data) throws InterruptedException {
        synchronized (writeLock) {
            if (this.cancelled) {
                throw new InterruptedException("cancel send");
            }
            return writeBytes(data);
        }
    }

    /**
     * Returns false for an index past the end, so sending the chunk after the last one does
     * nothing. lastWriteTime is updated only after a successful write.
     */
    public final boolean sendChunk(List<byte[]> chunks, int index) {
        if (index >= chunks.size()) {
            return false;
        } else {
            Logger.INSTANCE.print("test", "sendData------wait_id=" + waitId + " send_id=" + index);
            byte[] chunk;
            if (this.rawMode){
                chunk = PacketUtils.getRawChunk(chunks, index);
            }
            else{
                chunk = PacketUtils.getChunk(chunks, index);
            }
            try {
                long start = System.currentTimeMillis();
                boolean success = sendRaw(chunk);
                if (success) {
                    lastWriteTime = System.currentTimeMillis();
                    Logger.INSTANCE.print("test", index + " time= " + (lastWriteTime - start));
                    return success;
                } else {
                    Logger.INSTANCE.print("test", "" + index);
                    return success;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Spins until readyToSend is true or 2000 ms have passed since lastWriteTime. On timeout it
     * rewinds sendId to waitId, so the unacknowledged chunks are sent again. If the last write was
     * 1500 ms ago, it waits at most 500 ms more.
     */
    public final void waitForAck() {
        if (cancelled) return;
        long waitTime = 2000;
        while (System.currentTimeMillis() - lastWriteTime < waitTime) {
            if (readyToSend) {
                return;
            }
        }
        //超过2秒未收到反馈，改为已发送
        Logger.INSTANCE.print("test", "----------------------timeout------------");
        // Runs under stateLock so it cannot interleave with an acknowledgement frame that updates
        // the same counters.
        synchronized (stateLock) {
            sendId = waitId;
            readyToSend = true;
        }

    }

    /**
     * Sends the mode encoded by PacketUtils.encodeInt after setHeader; false on any error,
     * including not being connected.
     */
    @Override
    public boolean setMode(int mode) {
        try {
            byte[] body = PacketUtils.encodeInt(mode);
            byte[] data = PacketUtils.concat(setHeader, PacketUtils.concat(new byte[]{}, body));

            return writeBytes(data);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Writes a version query, then checks version every 100 ms for up to 2000 ms; parseResponse
     * fills it from the getKey reply. version is not cleared first, so a value from an earlier
     * reply is returned at once. Returns an empty string on timeout or error.
     */
    @Override
    public String queryVersion(VersionListener listener) {
        this.versionListener = listener;
        try {
            byte[] data = PacketUtils.concat(queryHeader, new byte[]{
            });
            boolean isSuccess = writeBytes(data);

            long currentTimeMillis = System.currentTimeMillis();
            if (isSuccess) {
                while (System.currentTimeMillis() - currentTimeMillis < 2000) {
                    if (StringUtils.isTrimEmpty(this.version)) {
                        Thread.sleep(100L);
                        continue;
                    }
                    return this.version;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }


    /**
     * Writes key {-53, 0} with a one-byte value; density 3 gives the body {-53, 0, 1, 3}. The cast
     * keeps only the low byte, so 200 is sent as -56.
     */
    @Override
    public boolean setDensity(int density) {
        try {
            byte[] body = new byte[]{-53,
                    0,
                    1,
                    (byte) density
                    //-53:0编号为key号 1,density参数长度1 参数
            };
            Logger.INSTANCE.print("test", "" + hexString(
                    PacketUtils.concat(setHeader, body)));
            return writeBytes(PacketUtils.concat(setHeader, body));
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Must be called after a cancel before printData can send again.
     */
    @Override
    public void resetCancel() {
        this.cancelled = false;
    }

    /**
     * Sends a header frame with paper width and image height, then the chunks under a
     * two-in-flight window, then a feed, and waits for status to report buffer empty and job done.
     * True when finished without cancel while still connected; false after too many retries.
     */
    @Override
    public boolean printData(byte[] rasterData, int paperMode, boolean isRaw) {
        this.rawMode = isRaw;

        long printTime = System.currentTimeMillis();
        // A job cancelled before it starts only writes the closing packet and reports true.
        if (this.cancelled) {
            sendEmptyPacket();
            return true;
        }
        byte[] ReportMode = new byte[]{};

        byte[] PrimeMode;

        if (isRaw) {
            PrimeMode = new byte[]{};
        } else {
            PrimeMode = ReportMode;
        }
        Segment segment;
        byte[] corruptionAlgorithm;

        // split returns the image data prepared for paperMode together with its height, which goes
        // into the header frame.
        segment = PacketUtils.split(rasterData, paperMode);
        int dataHeight = segment.height;
        rasterData = segment.data;
        corruptionAlgorithm = PacketUtils.buildFrame(PrimeMode,
                PacketUtils.encodeByte(PrinterManager2.paperWidth),
                PacketUtils.encodeByte(dataHeight));

        Logger.INSTANCE.print("test", "height == " + dataHeight);
        Logger.INSTANCE.print("test", "dataLength == " + rasterData.length);
        // Both counters start at chunk 0 and readyToSend is true, so the first round sends chunks
        // 0 and 1.
        this.sendId = this.waitId = 0;
        this.retryTimes = 0;
        this.readyToSend = true;

        try {
            this.sending = true;
            this.jobDone = false;
            this.ackReceived = false;

            // send first packet
            sendRaw(corruptionAlgorithm);

            // 分包
            List<byte[]> chunks = PacketUtils.chunkData(rasterData);

            Logger.INSTANCE.print("test", "size-----" + chunks.size());
            // Runs until every chunk is acknowledged or the job is cancelled; rounds start only
            // when readyToSend is true.
            while (this.waitId < chunks.size() && !this.cancelled) {
                if (this.readyToSend) {
                    synchronized (stateLock) {
                        int currentFrame = this.sendId;
                        // Equal counters mean nothing is in flight, at the start, after an error
                        // or after a timeout: chunk sendId is sent and, if it succeeds, the next
                        // one too. With sendId 2 both chunks 2 and 3 go out and sendId becomes 3.
                        if (currentFrame == this.waitId) {//收到回调后发
                            this.retryTimes++;
                            // retryTimes rises on every such round, including the first, so six in
                            // a row without a normal ack abort the job.
                            if (this.retryTimes > 5) {
                                sendEmptyPacket();
                                this.cancelled = true;
                                return false;
                            }
                            Logger.INSTANCE.print("test", "send_id = " + this.sendId + " reSendTimes ==" + this.retryTimes);
                            if (sendChunk(chunks, this.sendId)) {
                                this.sendId++;
                                sendChunk(chunks, this.sendId);//发送下一段
                            }
                        } else if (currentFrame < chunks.size()) {
                            this.retryTimes = 0;
                            sendChunk(chunks, this.sendId);
                        }
                        // Cleared inside the lock so only a later ack or timeout starts the next
                        // round.
                        this.readyToSend = false;
                    }
                    waitForAck();//等待接收结果
                }
            }
            long endTimestamp = System.currentTimeMillis();
            Logger.INSTANCE.print("send", "send finish=====> " + (endTimestamp - printTime) + "");

            // A cancel during sending returns true; the finally block still runs.
            if (this.cancelled) {
                sendEmptyPacket();
                return true;
            }

            // Mode 0 closes with thirteen bytes of 10, any other mode with a single byte 12.
            if (this.mode == 0) {
                byte[] feed = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
                sendRaw(feed);
            } else {
                sendRaw(new byte[]{12});
            }

            // Reset so that only status reported after the feed can end the wait below.
            this.jobDone = false;
            this.ackReceived = false;
            // A closed link (disconnect) ends the wait: no status can come in any more.
            while ((!ackReceived || !jobDone) && !this.cancelled && isConnected()) {
                // keep sending status request
                requestStatus();
                // loop slow
                Thread.sleep(50);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.sending = false;
            sendEmptyPacket();
        }
        // False when cancelled or when the link dropped while waiting for status.
        return !this.cancelled && isConnected();
    }

    /**
     * Pauses the reader thread, splits the stream into packets and writes them one at a time,
     * waiting for a reply to each. Progress and completion go to the listener on the main thread.
     */
    @Override
    public void printStream(InputStream inputStream, final ProgressListener l) {
        try {
            receiving = true;
            // The pause lets the reader thread see receiving; any readBytes call it is inside
            // still holds the monitor, so this method's reads wait for it.
            Thread.sleep(500);
            byte[] data = PacketUtils.readStream(inputStream);
            List<byte[]> packets = PacketUtils.splitPackets(data);

            int packetSize = packets.size();

            for (int i = 0; i < packetSize; i++) {
                final int percent;
                byte[] packet = PacketUtils.getPacket(packets, i);
                //封包分段
                if (writeBytes(packet)) {
                    byte[] reply = new byte[0];
                    boolean sendNext = true;
                    boolean isSuccess = false;
                    while (sendNext) {
                        //读数据
                        reply = readBytes(500);
                        // With no reply the packet is written once more, then short 8 ms reads
                        // decide success or failure.
                        if (reply.length == 0) {
                            if (!writeBytes(packet)) {
                                mainHandler.post(new Runnable() {
                                    public void run() {
                                        l.onComplete();
                                    }
                                });
                                // A failed rewrite reports completion and leaves only the inner
                                // loop; the outer loop, still with sendNext true, reads again.
                                break;
                            }
                            while (sendNext) {
                                byte[] bytes = readBytes(8L);
                                if (bytes.length == 0) {
                                    sendNext = false;
                                    isSuccess = false;
                                }
                                if (hexString(bytes).contains("")) {
                                    sendNext = false;
                                    isSuccess = true;
                                }
                            }
                        }
                        if (hexString(reply).contains("")) {
                            isSuccess = true;
                            sendNext = false;
                        }
                    }
                    // An unconfirmed packet ends the transfer and reports completion.
                    if (!isSuccess) {
                        mainHandler.post(new Runnable() {
                            public void run() {
                                l.onComplete();
                            }
                        });
                        break;
                    }
                    // Integer percentage of packets done: with 3 packets, 33, 66, then 100.
                    percent = (i + 1) * 100 / packetSize;
                    // At 100 percent the link is closed before the last progress value is posted.
                    if (percent == 100)
                        disconnect();
                    mainHandler.post(new Runnable() {
                        public void run() {
                            l.onProgress(percent);
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        public void run() {
                            l.onComplete();
                        }
                    });
                    break;
                }
            }
            // Reached only without an exception; the catch calls onComplete on the current thread
            // and leaves receiving set.
            this.receiving = false;
        } catch (Exception e) {
            l.onComplete();
        }
    }
}
