/*
 * A RelativeLayout that inflates the rectcontainer layout and keeps references to an inner content
 * container and four edge containers (top, left, right, bottom). Each constructor calls initViews
 * once, so the references are set before the view is used. It also exposes public fields for
 * border sizes, a border colour, per-edge pressed flags, a dirty flag, bitmaps and a Paint, all
 * starting at zero, false or null.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lantalix.beautifulprinter.R;

public class RectContainerView extends RelativeLayout {
    public Paint paint = new Paint();

    public RelativeLayout containerTop = null;
    public RelativeLayout containerLeft = null;
    public RelativeLayout containerRight = null;
    public RelativeLayout containerBottom = null;
    public LinearLayout trueContainer = null;
    public Bitmap canvasBitmap = null;

    /**
     * Per-edge border sizes, all starting at 0.
     */
    public int leftBorder = 0;
    public int topBorder = 0;
    public int rightBorder = 0;
    public int bottomBorder = 0;

    public int borderColor = 0;

    /**
     * One pressed flag per edge, all starting false.
     */
    public boolean leftPressed = false;
    public boolean topPressed = false;
    public boolean rightPressed = false;
    public boolean bottomPressed = false;

    public boolean dirty = false;

    public Bitmap leftBitmap = null;
    public Bitmap topBitmap = null;
    public Bitmap rightBitmap = null;
    public Bitmap bottomBitmap = null;

    public Bitmap centerBitmap = null;

    public RectContainerView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Returns the inner LinearLayout that holds the wrapped content, typed as View. It is null
     * only if the inflated layout lacks true_container.
     */
    public View getTrueContainer() {
        return trueContainer;
    }

    public void initViews() {
        // Inflating with a null root drops the root element's layout_ attributes, so addView gives
        // the inflated tree default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rectcontainer, null);
        addView(view);

        trueContainer = view.findViewById(R.id.true_container);

        // Each lookup searches the inflated tree and yields null if its id is absent from the
        // layout.
        containerTop = view.findViewById(R.id.container_top);
        containerLeft = view.findViewById(R.id.container_left);
        containerRight = view.findViewById(R.id.container_right);
        containerBottom = view.findViewById(R.id.container_bottom);
    }

    public RectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RectContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
}
