package com.lantalix.wonderfulprinter.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A seek bar whose progress is a float between min and max (android:min / android:max of the
 * layout, 0 to 100 otherwise). The listener hears every change, the value when the finger lifts,
 * and a final call after each change.
 */
public class CustomSeekBar extends FrameLayout {

    /** Callbacks of a CustomSeekBar; each one is optional. */
    public interface OnProgressChangeListener {
        default void onProgressChanged(CustomSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
        }

        default void getProgressOnActionUp(CustomSeekBar seekBar, int progress, float progressFloat) {
        }

        default void getProgressOnFinally(CustomSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }

    /** Base class for listeners that override only what they need. */
    public abstract static class OnProgressChangedListener implements OnProgressChangeListener {
    }

    private final SeekBar seekBar;
    private float min = 0f;
    private float max = 100f;
    private float progress;
    private boolean forEditPaper;
    private boolean changeForRealTime;
    private boolean forCustomDeviceColor;
    private OnProgressChangeListener listener;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            min = attrs.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "min", min);
            max = attrs.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "max", max);
        }
        progress = min;
        seekBar = new SeekBar(context);
        setup();
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (fromUser) {
                    progress = min + value;
                    if (listener != null) {
                        listener.onProgressChanged(CustomSeekBar.this, getProgressInt(), progress, true);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(CustomSeekBar.this, getProgressInt(), progress);
                    listener.getProgressOnFinally(CustomSeekBar.this, getProgressInt(), progress, true);
                }
            }
        });
    }

    /** Sets the range the bar covers; the progress is kept. */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setup();
    }

    /** Applies the range and the progress to the bar. */
    public void setup() {
        seekBar.setMax(Math.max(1, Math.round(max - min)));
        seekBar.setProgress(Math.round(Math.max(min, Math.min(max, progress)) - min));
    }

    public void setOnProgressChangedListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public float getProgress() {
        return progress;
    }

    /** Sets the progress and tells the listener (not from the user); the bar shows it within min and max. */
    public void setProgress(float value) {
        progress = value;
        seekBar.setProgress(Math.round(Math.max(min, Math.min(max, value)) - min));
        if (listener != null) {
            listener.onProgressChanged(this, getProgressInt(), progress, false);
            listener.getProgressOnFinally(this, getProgressInt(), progress, false);
        }
    }

    private int getProgressInt() {
        return Math.round(progress);
    }

    public void setForEditPaper(boolean forEditPaper) {
        this.forEditPaper = forEditPaper;
    }

    public boolean isForEditPaper() {
        return forEditPaper;
    }

    /** A bar for one LED colour channel covers the channel's 0 to 255. */
    public void setForCustomDeviceColor(boolean forCustomDeviceColor) {
        this.forCustomDeviceColor = forCustomDeviceColor;
        if (forCustomDeviceColor) {
            setRange(0f, 255f);
        }
    }

    public boolean isForCustomDeviceColor() {
        return forCustomDeviceColor;
    }

    public void setChangeForRealTime(boolean changeForRealTime) {
        this.changeForRealTime = changeForRealTime;
    }

    public boolean isChangeForRealTime() {
        return changeForRealTime;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }
}
