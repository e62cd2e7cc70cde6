package com.lantalix.wonderfulprinter.widget.wave.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * A decoded voice clip: 16-bit PCM samples read from a WAV file, with one gain value per frame of
 * SAMPLES_PER_FRAME samples for drawing the waveform.
 */
public class SoundFile {

    public static final int SAMPLES_PER_FRAME = 1024;

    /** Told how much of the file has been read; returning false stops the reading. */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    private final String path;
    private int sampleRate;
    private int channels;
    private int numSamples;
    private ShortBuffer samples;
    private int[] frameGains;

    private SoundFile(String path) {
        this.path = path;
    }

    /**
     * Reads a PCM WAV file. Returns null when the file is missing, is not 16-bit PCM WAV, or the
     * listener stopped the reading.
     */
    public static SoundFile create(String fileName, ProgressListener progressListener) throws IOException {
        File file = new File(fileName);
        if (!file.exists() || !fileName.toLowerCase().endsWith(".wav")) {
            return null;
        }
        SoundFile soundFile = new SoundFile(fileName);
        if (!soundFile.readWav(file, progressListener)) {
            return null;
        }
        return soundFile;
    }

    private boolean readWav(File file, ProgressListener progressListener) throws IOException {
        byte[] all = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < all.length) {
                int n = in.read(all, off, all.length - off);
                if (n < 0) break;
                off += n;
                if (progressListener != null && !progressListener.reportProgress(off * 1.0 / all.length)) {
                    return false;
                }
            }
        }
        ByteBuffer buf = ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN);
        if (all.length < 12 || buf.getInt(0) != 0x46464952 /* RIFF */ || buf.getInt(8) != 0x45564157 /* WAVE */) {
            return false;
        }
        int pos = 12;
        int bitsPerSample = 0;
        int dataOffset = -1;
        int dataSize = 0;
        while (pos + 8 <= all.length) {
            int chunkId = buf.getInt(pos);
            int chunkSize = buf.getInt(pos + 4);
            if (chunkId == 0x20746d66 /* "fmt " */) {
                int audioFormat = buf.getShort(pos + 8) & 0xffff;
                channels = buf.getShort(pos + 10) & 0xffff;
                sampleRate = buf.getInt(pos + 12);
                bitsPerSample = buf.getShort(pos + 22) & 0xffff;
                if (audioFormat != 1) {
                    return false;
                }
            } else if (chunkId == 0x61746164 /* "data" */) {
                dataOffset = pos + 8;
                dataSize = Math.min(chunkSize, all.length - dataOffset);
                break;
            }
            pos += 8 + chunkSize + (chunkSize & 1);
        }
        if (dataOffset < 0 || bitsPerSample != 16 || channels <= 0 || sampleRate <= 0) {
            return false;
        }
        buf.position(dataOffset);
        buf.limit(dataOffset + dataSize);
        ShortBuffer data = buf.slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        samples = ShortBuffer.allocate(data.remaining());
        samples.put(data);
        samples.rewind();
        numSamples = samples.capacity() / channels;
        computeGains();
        return true;
    }

    private void computeGains() {
        int numFrames = (numSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        frameGains = new int[numFrames];
        for (int f = 0; f < numFrames; f++) {
            int start = f * SAMPLES_PER_FRAME;
            int end = Math.min(numSamples, start + SAMPLES_PER_FRAME);
            int gain = 0;
            for (int i = start; i < end; i++) {
                int value = 0;
                for (int c = 0; c < channels; c++) {
                    value += Math.abs(samples.get(i * channels + c));
                }
                value /= channels;
                if (value > gain) gain = value;
            }
            // Square root keeps quiet speech visible next to loud peaks.
            frameGains[f] = (int) Math.sqrt(gain);
        }
    }

    public String getPath() {
        return path;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getNumSamples() {
        return numSamples;
    }

    public int getNumFrames() {
        return frameGains.length;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public ShortBuffer getSamples() {
        return samples.asReadOnlyBuffer();
    }

    /** Clip length in milliseconds. */
    public int getDurationMs() {
        return sampleRate == 0 ? 0 : (int) (numSamples * 1000L / sampleRate);
    }
}
