// Stand-in for the AdHub ad SDK's countdown ring: a plain view that keeps the progress it is given.
package com.adhub.ads.widget;

import android.content.Context;
import android.view.View;

public class CircleProgressView extends View {
    private int progress;

    public CircleProgressView(Context context) {
        super(context);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
