/*
 * A single checklist row in a FrameLayout, holding a circle marker, a bottom divider, a delete
 * icon and, when editable, a single-line paste-aware edit text. Non-editable rows swap the delete
 * icon for an "add new line" hint. Children are built on the first attach, because building needs
 * the margin layout params the parent supplies. A touch-down on an editable row deselects the
 * sibling rows in the root's content_block and selects this row. Selection is posted, and it
 * toggles the cursor, focus and selected state, which the circle and divider mirror. Delete taps
 * and pastes are forwarded to listeners set by the owner.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;

public class LantalixTodoListContentView extends FrameLayout {

    /**
     * Notified when the delete icon is tapped; the row does not remove itself.
     */
    public interface DelLineListener {
        void onDelLine();
    }

    public PasteEditText inputEditText;
    public DelLineListener delLineListener;
    public PasteCallback pasteCallback;
    public boolean editable = true;

    /**
     * editable is assigned after the chained constructor returns. This still takes effect because
     * children are built only in onAttachedToWindow.
     */
    public LantalixTodoListContentView(Context context, boolean editable) {
        this(context, null);
        this.editable = editable;
    }

    public LantalixTodoListContentView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates an editable row.
     */
    public LantalixTodoListContentView(Context context) {
        this(context, true);
    }

    /**
     * The XML path never sets editable, so it keeps its default of true.
     */
    public LantalixTodoListContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without this check, detaching and reattaching the row would add a second set of
        // children.
        if (getChildCount() == 0) {
            buildItemLayout(getContext());
        }
    }

    public void selectItem(boolean select) {
        // Posting defers the focus change until the current touch dispatch has finished. Calls run
        // in queue order, so a deselect posted before a select runs first.
        post(() -> setFocusState(select));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Read-only rows take part in no selection.
            if (!isEditable()) {
                return super.dispatchTouchEvent(ev);
            }
            if (getRootView() == null) {
                return super.dispatchTouchEvent(ev);
            }
            // Rows outside a content_block LinearLayout just pass the event on.
            if (!(getRootView().findViewById(R.id.content_block) instanceof LinearLayout)) {
                return super.dispatchTouchEvent(ev);
            }
            LinearLayout contentBlock = (LinearLayout) getRootView().findViewById(R.id.content_block);
            // The bound is getChildCount() - 1, so the last child of content_block is never
            // visited. With 4 children, only indices 0 to 2 are deselected.
            for (int i = 0; i < contentBlock.getChildCount() - 1; i++) {
                if (contentBlock.getChildAt(i) instanceof LantalixTodoListContentView) {
                    LantalixTodoListContentView itemView = (LantalixTodoListContentView) contentBlock.getChildAt(i);
                    itemView.selectItem(false);
                }
            }

            selectItem(true);
        }
        // The touch still reaches the children, so the edit text receives it after the selection
        // is queued.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * setSelected drives the selector backgrounds of the circle and divider, because both
     * duplicate the parent's state.
     */
    private void setFocusState(boolean isFocus) {
        if (inputEditText != null) {
            inputEditText.setCursorVisible(isFocus);
            if (isFocus) {
                inputEditText.requestFocus();
            } else {
                inputEditText.clearFocus();
            }
        }
        setSelected(isFocus);
    }

    public final void buildItemLayout(Context context) {

        setPadding(SizeUtils.dp2px(13.0f), 0, SizeUtils.dp2px(13.0f), 0);
        // The cast needs the parent to have supplied MarginLayoutParams. That is why this runs
        // only after attach, when getLayoutParams is no longer null.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.topMargin = SizeUtils.dp2px(24.5f);
        setLayoutParams(params);

        // circle view
        View circleView = new View(context);
        LayoutParams circleLayoutParams = new LayoutParams(SizeUtils.dp2px(22.0f), SizeUtils.dp2px(22.0f));
        circleLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        circleView.setLayoutParams(circleLayoutParams);
        circleView.setBackgroundResource(R.drawable.selector_todolist_circle_view);
        // Lets the circle selector follow the row's selected state.
        circleView.setDuplicateParentStateEnabled(true);

        // line view
        View lineView = new View(context);
        LayoutParams lineLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f));
        lineLayoutParams.gravity = Gravity.BOTTOM;
        // 34.5dp clears the 22dp circle and leaves a 12.5dp gap, matching the edit text's left
        // margin.
        lineLayoutParams.leftMargin = SizeUtils.dp2px(34.5f);
        lineView.setLayoutParams(lineLayoutParams);
        lineView.setBackgroundResource(R.drawable.selector_todolist_line_view);
        lineView.setDuplicateParentStateEnabled(true);

        // cancel view
        ImageView cancelView = new ImageView(context);
        LayoutParams cancelLayoutParams = new LayoutParams(SizeUtils.dp2px(20.0f), SizeUtils.dp2px(20.0f));
        cancelLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        cancelView.setLayoutParams(cancelLayoutParams);
        // The tag lets the child be found with findViewWithTag.
        cancelView.setTag("cancelView");
        cancelView.setImageResource(R.drawable.damuban_qingdan_shuruneirong_shanchu_normal);
        cancelView.setOnClickListener(this::onDelClick);

        if (editable) {
            inputEditText = new PasteEditText(context);
            // onPaste calls pasteCallback without a null check, so setOnPasteCallback must be
            // called before the user can paste.
            inputEditText.setOnPasteCallback(this::onPaste);
            LayoutParams inputEditLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inputEditLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            inputEditText.setLayoutParams(inputEditLayoutParams);
            // These margins mutate the params object already set above, so they still apply at
            // layout. The 20dp right margin keeps text off the 20dp delete icon.
            inputEditLayoutParams.leftMargin = SizeUtils.dp2px(34.5f);
            inputEditLayoutParams.rightMargin = SizeUtils.dp2px(20.0f);
            inputEditLayoutParams.bottomMargin = SizeUtils.dp2px(4.5f);
            inputEditText.setPadding(0, 0, SizeUtils.dp2px(14.5f), 0);
            inputEditText.setSingleLine(true);
            inputEditText.setBackgroundColor(ColorUtils.getColor(com.just.agentweb.R.color.white));
            inputEditText.setTag("inputEditText");
            inputEditText.setSingleLine(true);
            inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Added first, so FrameLayout draws the circle, divider and icon over it.
            addView(inputEditText);
        }

        addView(circleView);
        addView(lineView);
        addView(cancelView);

        // Posted so the editable check and its view swap run after building completes.
        post(() -> showAddLineHint(cancelView, context));
    }

    private void onPaste() {
        pasteCallback.onPaste();
    }

    private void showAddLineHint(ImageView cancelView, Context context) {
        // Read-only rows replace the delete icon with the hint, using the same margins and padding
        // as the edit text so the two kinds of row line up.
        if (!editable) {
            removeView(cancelView);

            TextView textView = new TextView(context);
            LayoutParams textViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(textViewLayoutParams);
            textViewLayoutParams.leftMargin = SizeUtils.dp2px(34.5f);
            textViewLayoutParams.rightMargin = SizeUtils.dp2px(20.0f);
            textViewLayoutParams.bottomMargin = SizeUtils.dp2px(4.5f);
            textView.setPadding(0, 0, SizeUtils.dp2px(14.5f), 0);
            textView.setTextColor(ColorUtils.getColor(R.color.help_button_view));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setText(R.string.add_new_line);

            // Keeps the read-only row from taking focus.
            setFocusable(false);
            clearFocus();
            addView(textView);
        }
    }

    public void setDelLineListener(DelLineListener delLineListener) {
        this.delLineListener = delLineListener;
    }

    private void onDelClick(View view) {
        if (this.delLineListener != null) {
            delLineListener.onDelLine();
        }
    }

    /**
     * Posting lets a call made before attach take effect after buildItemLayout has created the
     * edit text.
     */
    public void setInputContent(String content) {
        post(() -> setInputText(content));
    }

    private void setInputText(String content) {
        // Read-only rows have no edit text, so the content is dropped.
        if (inputEditText == null) {
            return;
        }
        inputEditText.setText(content);
    }

    /**
     * Returns null for read-only rows and for rows not yet built.
     */
    public String getInputContent() {
        if (inputEditText == null) {
            return null;
        }

        return inputEditText.getText().toString();
    }

    public void setOnPasteCallback(PasteCallback pasteCallback) {
        this.pasteCallback = pasteCallback;
    }

    public PasteEditText getInputEdittext() {
        return inputEditText;
    }

    public boolean isEditable() {
        return editable;
    }
}
