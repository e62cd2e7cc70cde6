package recording;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Records 16-bit mono PCM from an AudioRecord into dir + baseName + ".wav" on a worker thread and
 * draws the recent amplitudes around baseLine on a surface while recording.
 */
public class WaveRecorder {

    public static final int MSG_FINISHED = 1;
    public static final int MSG_ERROR = 2;

    /** Vertical middle of the drawn waveform, in surface pixels. */
    public int baseLine;
    public volatile boolean isRecording;

    private AudioRecord audioRecord;
    private Thread thread;
    private final List<Integer> amplitudes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveRecorder() {
        paint.setColor(Color.parseColor("#FF7A45"));
        paint.setStrokeWidth(3f);
    }

    /**
     * Starts a take. The callback receives MSG_FINISHED (obj = the wav File) or MSG_ERROR (obj = the
     * exception) on the main thread.
     */
    public void start(AudioRecord audioRecord, int bufferSize, SurfaceView surfaceView, String baseName,
                      String dir, Handler.Callback callback) {
        if (isRecording) {
            return;
        }
        this.audioRecord = audioRecord;
        Handler handler = new Handler(Looper.getMainLooper(), callback);
        File pcm = new File(dir + baseName + ".pcm");
        File wav = new File(dir + baseName + ".wav");
        int sampleRate = audioRecord.getSampleRate();
        isRecording = true;
        amplitudes.clear();
        thread = new Thread(() -> {
            short[] buffer = new short[Math.max(1, bufferSize / 2)];
            try (FileOutputStream out = new FileOutputStream(pcm)) {
                audioRecord.startRecording();
                ByteBuffer bytes = ByteBuffer.allocate(buffer.length * 2).order(ByteOrder.LITTLE_ENDIAN);
                while (isRecording) {
                    int n = audioRecord.read(buffer, 0, buffer.length);
                    if (n <= 0) {
                        continue;
                    }
                    bytes.clear();
                    int peak = 0;
                    for (int i = 0; i < n; i++) {
                        bytes.putShort(buffer[i]);
                        peak = Math.max(peak, Math.abs(buffer[i]));
                    }
                    out.write(bytes.array(), 0, n * 2);
                    drawAmplitude(surfaceView, peak);
                }
                audioRecord.stop();
                out.flush();
            } catch (IOException | IllegalStateException e) {
                isRecording = false;
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                handler.sendMessage(Message.obtain(handler, MSG_ERROR, e));
                return;
            }
            try {
                writeWav(pcm, wav, sampleRate);
                pcm.delete();
                handler.sendMessage(Message.obtain(handler, MSG_FINISHED, wav));
            } catch (IOException e) {
                handler.sendMessage(Message.obtain(handler, MSG_ERROR, e));
            }
        });
        thread.start();
    }

    /** Ends the take; the wav file is written right after. */
    public void stop() {
        isRecording = false;
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Stops a running take and drops the recorder's state. The AudioRecord stays with its owner. */
    public void release() {
        stop();
        audioRecord = null;
        thread = null;
        amplitudes.clear();
    }

    private void drawAmplitude(SurfaceView surfaceView, int peak) {
        if (surfaceView == null) {
            return;
        }
        SurfaceHolder holder = surfaceView.getHolder();
        int width = surfaceView.getWidth();
        int height = surfaceView.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        amplitudes.add(peak);
        int step = 6;
        int max = width / step;
        while (amplitudes.size() > max) {
            amplitudes.remove(0);
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            float half = Math.max(1, Math.min(baseLine, height - baseLine));
            for (int i = 0; i < amplitudes.size(); i++) {
                float h = amplitudes.get(i) / 32768f * half;
                float x = i * step;
                canvas.drawLine(x, baseLine - h, x, baseLine + h, paint);
            }
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private static void writeWav(File pcm, File wav, int sampleRate) throws IOException {
        long dataLen = pcm.length();
        try (RandomAccessFile out = new RandomAccessFile(wav, "rw");
             java.io.FileInputStream in = new java.io.FileInputStream(pcm)) {
            out.setLength(0);
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put(new byte[]{'R', 'I', 'F', 'F'});
            header.putInt((int) (36 + dataLen));
            header.put(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            header.putInt(16);
            header.putShort((short) 1);
            header.putShort((short) 1);
            header.putInt(sampleRate);
            header.putInt(sampleRate * 2);
            header.putShort((short) 2);
            header.putShort((short) 16);
            header.put(new byte[]{'d', 'a', 't', 'a'});
            header.putInt((int) dataLen);
            out.write(header.array());
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
