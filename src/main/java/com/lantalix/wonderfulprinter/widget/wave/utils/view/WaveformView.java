package com.lantalix.wonderfulprinter.widget.wave.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lantalix.wonderfulprinter.widget.wave.utils.SoundFile;

/**
 * Draws a finished clip's waveform across the whole width and a playhead. Pixel positions map
 * linearly onto play positions in milliseconds.
 */
public class WaveformView extends View {

    private SoundFile soundFile;
    private float density = 1f;
    private int playbackPos = -1;
    private int playFinish;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playheadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#B3B3B3"));
        playedPaint.setColor(Color.parseColor("#FF7A45"));
        playheadPaint.setColor(Color.parseColor("#FF7A45"));
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        playbackPos = -1;
        invalidate();
    }

    /**
     * Line widths follow the screen density.
     */
    public void computeLayout(float density) {
        this.density = density;
        wavePaint.setStrokeWidth(Math.max(1f, density));
        playedPaint.setStrokeWidth(Math.max(1f, density));
        playheadPaint.setStrokeWidth(Math.max(1f, density * 1.5f));
        invalidate();
    }

    private int durationMs() {
        return soundFile == null ? 0 : soundFile.getDurationMs();
    }

    /** Play position in milliseconds for a pixel position. */
    public int toPlayPosition(int pixels) {
        int width = getWidth();
        if (width <= 0) return 0;
        return (int) ((long) pixels * durationMs() / width);
    }

    /** Pixel position for a play position in milliseconds. */
    public int toPixelPosition(int playPosition) {
        int duration = durationMs();
        if (duration <= 0) return 0;
        return (int) ((long) playPosition * getWidth() / duration);
    }

    /** The end of the clip in milliseconds. */
    public int getEndPlayPosition() {
        return durationMs();
    }

    /** Playhead pixel; -1 hides it. */
    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    /** 1 once playback reached the end, 0 otherwise. */
    public void setPlayFinish(int finish) {
        playFinish = finish;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null) {
            return;
        }
        int[] gains = soundFile.getFrameGains();
        int width = getWidth();
        int height = getHeight();
        if (gains.length == 0 || width <= 0) {
            return;
        }
        int maxGain = 1;
        for (int g : gains) maxGain = Math.max(maxGain, g);
        float centre = height / 2f;
        int played = playFinish == 1 ? width : playbackPos;
        int step = Math.max(1, Math.round(2 * density));
        for (int x = 0; x < width; x += step) {
            int frame = (int) ((long) x * gains.length / width);
            float half = gains[frame] * 1f / maxGain * (height / 2f - density);
            canvas.drawLine(x, centre - half, x, centre + half, x <= played ? playedPaint : wavePaint);
        }
        if (playbackPos >= 0) {
            canvas.drawLine(playbackPos, 0, playbackPos, height, playheadPaint);
        }
    }
}
