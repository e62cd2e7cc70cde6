// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), not served by any
// registry: a TextView for linked content, with the movement method that lets its clickable spans
// take taps while plain text passes them on.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

public class ExpandableTextView extends AppCompatTextView {
    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LocalLinkMovementMethod.getInstance());
    }

    public void setContent(CharSequence content) {
        setText(content);
    }

    /** Lines shown while the text is contracted. */
    private static final int CONTRACTED_LINES = 6;

    private ExpandableStatusFix statusModel;
    private boolean needLink = true;
    private boolean needOfficialTag;
    private OnExpandOrContractClickListener expandOrContractClickListener;

    /** Called with the new state each time a tap expands or contracts the text. */
    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    /**
     * Takes the expand state from the model (kept by a list item, so a recycled row shows its
     * item's state) and writes every change back to it; a tap on the text toggles the state.
     */
    public void setTextStatusModel(ExpandableStatusFix model) {
        statusModel = model;
        applyStatus();
        setOnClickListener(v -> {
            if (statusModel == null) {
                return;
            }
            StatusType next = statusModel.getStatus() == StatusType.STATUS_CONTRACT
                    ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
            statusModel.setStatus(next);
            applyStatus();
            if (expandOrContractClickListener != null) {
                expandOrContractClickListener.onClick(next);
            }
        });
    }

    private void applyStatus() {
        boolean contracted = statusModel != null && statusModel.getStatus() == StatusType.STATUS_CONTRACT;
        setMaxLines(contracted ? CONTRACTED_LINES : Integer.MAX_VALUE);
    }

    public void setNeedLink(boolean needLink) {
        this.needLink = needLink;
    }

    public boolean isNeedLink() {
        return needLink;
    }

    public void setNeedOfficialTag(boolean needOfficialTag) {
        this.needOfficialTag = needOfficialTag;
    }

    public boolean isNeedOfficialTag() {
        return needOfficialTag;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        expandOrContractClickListener = listener;
    }

    /** Clicks a ClickableSpan under the finger; other touches are left to the view. */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        private static LocalLinkMovementMethod sInstance;

        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) sInstance = new LocalLinkMovementMethod();
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getActionMasked();
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return super.onTouchEvent(widget, buffer, event);
            }
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) return false;
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length == 0 || x > layout.getLineRight(line)) {
                Selection.removeSelection(buffer);
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            } else {
                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
            }
            return true;
        }
    }
}
