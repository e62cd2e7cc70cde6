package clicks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Tells a single tap from a double tap: a second tap within 300 ms is a double click; otherwise
 * the single click is reported once that time has passed.
 */
public abstract class MultiClickListener implements View.OnClickListener {
    private static final long DOUBLE_CLICK_TIME = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingSingleClick;

    @Override
    public void onClick(View v) {
        if (pendingSingleClick != null) {
            handler.removeCallbacks(pendingSingleClick);
            pendingSingleClick = null;
            onDoubleClick(v);
            return;
        }
        pendingSingleClick = () -> {
            pendingSingleClick = null;
            onSingleClick(v);
        };
        handler.postDelayed(pendingSingleClick, DOUBLE_CLICK_TIME);
    }

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);
}
