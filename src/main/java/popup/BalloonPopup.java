package popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A tip balloon shown under an anchor view: a small arrow pointing up at the anchor and a
 * rounded box holding the content view. Arrow position 0 puts the arrow at the start of the box,
 * 1 in the middle and 2 at the end.
 */
public class BalloonPopup {
    private static final int ARROW_WIDTH_DP = 14;
    private static final int ARROW_HEIGHT_DP = 7;
    private static final int CORNER_DP = 8;

    private final Context context;
    private final int width;
    private int arrowPosition;
    private int backgroundColor = Color.DKGRAY;
    private View contentView;
    private int marginStart;
    private int marginEnd;
    private int offsetY;
    private boolean outsideTouchable;
    private boolean focusable;
    private PopupWindow window;

    BalloonPopup(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    public BalloonPopup setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
        return this;
    }

    public BalloonPopup setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public BalloonPopup setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public BalloonPopup setMarginStart(int marginStart) {
        this.marginStart = marginStart;
        return this;
    }

    public BalloonPopup setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
        return this;
    }

    public BalloonPopup setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BalloonPopup setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public BalloonPopup setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    /** Shows the balloon below the anchor, shifted by the start margin and the y offset. */
    public void showAsDropDown(View anchor) {
        if (window == null) {
            window = new PopupWindow(buildBalloon(), width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            window.setOutsideTouchable(outsideTouchable);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!window.isShowing()) {
            window.showAsDropDown(anchor, marginStart - marginEnd, offsetY);
        }
    }

    private View buildBalloon() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);

        View arrow = new ArrowView(context, backgroundColor);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(
                Math.round(ARROW_WIDTH_DP * density), Math.round(ARROW_HEIGHT_DP * density));
        int edge = Math.round(CORNER_DP * 2 * density);
        switch (arrowPosition) {
            case 1:
                arrowParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
                break;
            case 2:
                arrowParams.gravity = android.view.Gravity.END;
                arrowParams.setMarginEnd(edge);
                break;
            default:
                arrowParams.gravity = android.view.Gravity.START;
                arrowParams.setMarginStart(edge);
                break;
        }
        box.addView(arrow, arrowParams);

        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(CORNER_DP * density);
        View content = contentView != null ? contentView : new View(context);
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        content.setBackground(background);
        box.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    /** The upward triangle that points at the anchor. */
    private static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(getWidth() / 2f, 0f);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0f, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
