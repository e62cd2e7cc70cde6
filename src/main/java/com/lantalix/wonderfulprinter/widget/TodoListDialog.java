/*
 * A bottom dialog that edits a list of text lines as LantalixTodoListContentView rows inside a
 * scroll view and returns the non-empty lines on confirm. setInputs seeds items, and onStart
 * rebuilds the rows from items on every start, so edits left unconfirmed are dropped. Rows are
 * added from the trailer, by the IME done or Enter key, or by pasting clipboard text split into
 * lines; deleting a row selects the first one. When a listener is set, confirm passes the
 * collected lines to it and keeps them in items for the next opening.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bottom sheet for editing a list of lines. contentLayout holds one LantalixTodoListContentView row
 * per line, followed by one trailing view created in onStart that must stay last. Every
 * "getChildCount() - 1" relies on that trailer.
 */
public class TodoListDialog extends Dialog {

    public LinearLayout contentLayout;
    /**
     * 已输入的内容
     */
    public List<String> items = new ArrayList<>();
    public OnListSubmitListener submitListener;
    /**
     * Zero until populateItems has run; scrollToItem scrolls by this fixed step for each added
     * row.
     */
    public int contentHeight;

    public ScrollView scrollView;

    public TodoListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the slide animation applies to this window.
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.bottom_dialog_slide_animation);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_todo_list_input_content);
        initViews();
        initWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        contentLayout.removeAllViews();
        LantalixTodoListContentView contentView = new LantalixTodoListContentView(getContext(),
                false);
        contentView.setOnClickListener(this::onAddClicked);
        contentLayout.addView(contentView);
        // Posted so that the trailer has been laid out and getHeight() returns its real size.
        contentLayout.post(() -> populateItems(contentView));
    }

    private void populateItems(LantalixTodoListContentView contentView) {
        // Scroll distance applied each time a row is added: SizeUtils.dp2px(24.5f), plus the trailer's
        // height, plus 10.
        contentHeight = SizeUtils.dp2px(24.5f) + contentView.getHeight() + 10;
        // An empty or null list still starts with one blank row.
        if (items == null || items.size() == 0) {
            addEmptyItem();
        } else {
            for (int i = 0; i < items.size(); i++) {
                LantalixTodoListContentView item = new LantalixTodoListContentView(getContext());
                item.setInputContent(items.get(i));
                item.setDelLineListener(() -> removeItem(item));
                item.setOnPasteCallback(() -> handlePasteOnItem(item));
                // Inserting at getChildCount() - 1 keeps the trailer last.
                contentLayout.addView(item, contentLayout.getChildCount() - 1);
                if (i == 0) item.selectItem(true);
                bindEditorAction(item);
            }
        }
        KeyboardUtils.showSoftInput(contentLayout);
    }

    @Override
    public void dismiss() {
        if (getOwnerActivity() != null && !getOwnerActivity().isFinishing()) {
            KeyboardUtils.hideSoftInput(contentLayout);
        }
        super.dismiss();
    }

    /**
     * Scrolls by a fixed distance rather than to the item's actual position.
     */
    private void scrollToItem(LantalixTodoListContentView item) {
        scrollView.smoothScrollBy(0, contentHeight);
        toggleKeyboard(true);
        item.selectItem(true);
    }

    public void setSubmitListener(OnListSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface OnListSubmitListener {
        void onSubmit(List<String> mTvInputArr);
    }

    /**
     * Must be called before the dialog starts, since onStart reads items. A null list leaves it
     * empty.
     */
    public void setInputs(List<String> inputs) {
        items.clear();
        if (inputs == null) return;
        items.addAll(inputs);
    }

    public final void addEmptyItem() {
        addItemAt(true,0);
    }

    public final void addItemAt(boolean addLast, int index) {
        addItem(addLast, index, null);
    }

    /**
     * When addLast is true the index is ignored and the row goes just before the trailer.
     */
    public final void addItem(boolean addLast, int index, String contentStr) {

        LantalixTodoListContentView item = new LantalixTodoListContentView(getContext());

        if (!TextUtils.isEmpty(contentStr)) {
            item.setInputContent(contentStr);
        }

        if (addLast) {
            contentLayout.addView(item, contentLayout.getChildCount() - 1);
        } else {
            contentLayout.addView(item, index);
        }

        item.setDelLineListener(() -> removeItemAndRefocus(item));
        item.setOnPasteCallback(() -> handlePasteOnRow(item));

        item.setSelected(true);

        // This also deselects the new row itself; the posted scrollToItem selects it again
        // afterwards.
        for (int i = 0; i < contentLayout.getChildCount() - 1; i++) {
            if (contentLayout.getChildAt(i) instanceof LantalixTodoListContentView) {
                LantalixTodoListContentView child = (LantalixTodoListContentView) contentLayout.getChildAt(i);
                child.selectItem(false);
            }
        }

        bindEditorAction(item);

        scrollView.post(() -> scrollToItem(item));
    }

    /**
     * Applies only to editable rows that have an edit text. Returning true consumes the key, so
     * the IME does not act on it as well.
     */
    public final void bindEditorAction(LantalixTodoListContentView item) {
        if (item != null && item.getInputEdittext() != null && item.isEditable()) {
            item.getInputEdittext().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if ((actionId == EditorInfo.IME_ACTION_DONE)
                            || (event != null
                            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            && event.getAction() == KeyEvent.ACTION_DOWN)) {
                        int index = contentLayout.indexOfChild(item);
                        // The last row sits at getChildCount() - 2; with rows A, B, C and the
                        // trailer, Enter on C (index 2) appends a row, while Enter on A (index 0)
                        // inserts one at index 1.
                        if (index == contentLayout.getChildCount() - 2) { //向最后一行添加
                            addEmptyItem();
                        } else {
                            addItemAt(false, index + 1);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Replaces a newline followed by one or more blank or whitespace-only lines with a single
     * "\n"; "a\n\n  \nb" becomes "a\nb". A lone line break is left as it is, and null gives "".
     */
    public final String collapseBlankLines(String pasteStr) {
        if (pasteStr != null) {
            String regex = "(\r?\n(\\s*\r?\n)+)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(pasteStr);
            return matcher.replaceAll("\n");
        } else {
            return "";
        }
    }

    private void onAddClicked(View view) {
        addEmptyItem();
    }

    /**
     * Rows with empty text are skipped; rows "x", "", "y" submit ["x", "y"]. If no text remains,
     * the listener gets null and items is cleared even without a listener, but a non-empty result
     * updates items only when a listener is set.
     */
    public final void submitItems() {
        if (contentLayout.getChildCount() <= 1) {
            if (submitListener != null) submitListener.onSubmit(null);
            items.clear();
            return;
        }
        int count = contentLayout.getChildCount() - 1;
        List<String> data = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            if (contentLayout.getChildAt(i) instanceof LantalixTodoListContentView) {
                LantalixTodoListContentView view = (LantalixTodoListContentView) contentLayout.getChildAt(i);
                if (!TextUtils.isEmpty(view.getInputContent())) {
                    data.add(view.getInputContent());
                }
            }
        }
        if (data.size() == 0) {
            if (submitListener != null) submitListener.onSubmit(null);
            items.clear();
            return;
        }
        if (submitListener != null) {
            submitListener.onSubmit(data);
            items.clear();
            items.addAll(data);
        }
    }

    private void removeItem(LantalixTodoListContentView item) {
        contentLayout.removeView(item);
        focusFirstItem();
    }

    /**
     * With only the trailer left the keyboard is hidden; otherwise child 0 must be a row, because
     * the trailer is always last.
     */
    public final void focusFirstItem() {
        if (contentLayout.getChildCount() <= 1) {
            toggleKeyboard(false);
            return;
        }
        LantalixTodoListContentView view = (LantalixTodoListContentView) contentLayout.getChildAt(0);
        if (view == null) return;
        view.selectItem(true);
    }

    private void removeItemAndRefocus(LantalixTodoListContentView todoItem) {
        contentLayout.removeView(todoItem);
        focusFirstItem();
    }

    /**
     * Lines go into consecutive slots starting at index, so they land above the row that pasted.
     * Pasting "a\nb" at index 1 fills slots 1 and 2 and moves that row to 3. An empty clipboard
     * splits into one "" and adds one blank row.
     */
    public final void pasteClipboardAt(int index) {
        String pasteStr = readClipboard();
        String[] pasteStrs = pasteStr.split("\n|\r");
        for (int i = 0; i < pasteStrs.length; i++) {
            addItem(false, index + i, pasteStrs[i]);
        }
    }

    /**
     * Needs an owner activity to reach the clipboard service. It returns "" when there is no clip
     * or no text, and otherwise the text with blank lines collapsed.
     */
    public final String readClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getOwnerActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemCount() > 0) {
            CharSequence clipText = clipboard.getPrimaryClip().getItemAt(0).getText();
            String pasteStr = clipText == null ? null : clipText.toString();
            if (!TextUtils.isEmpty(pasteStr)) {
                return collapseBlankLines(pasteStr);
            }
        }
        return "";
    }

    /**
     * Acts only when the keyboard's current state differs from the one requested, and only while
     * the owner activity is alive.
     */
    public final void toggleKeyboard(boolean open) {
        if (getOwnerActivity() != null && !getOwnerActivity().isFinishing()) {
            if (KeyboardUtils.isSoftInputVisible(getOwnerActivity())) { //键盘显示
                if (!open) KeyboardUtils.hideSoftInput(contentLayout);
            } else {
                if (open) KeyboardUtils.showSoftInput(contentLayout);
                //键盘隐藏
            }
        }
    }

    public final void initWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public final void initViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClicked);
        contentLayout = findViewById(R.id.content_block);
        scrollView = findViewById(R.id.scroll_view);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Submits before dismissing, so the listener sees the rows while they still exist.
     */
    private void onConfirmClicked(View view) {
        submitItems();
        dismiss();
    }

    /**
     * The index is taken at paste time, so it reflects any rows inserted or removed since this row
     * was created.
     */
    private void handlePasteOnItem(LantalixTodoListContentView item) {
        int index = contentLayout.indexOfChild(item);
        pasteClipboardAt(index);
    }

    private void handlePasteOnRow(LantalixTodoListContentView item) {
        int index = contentLayout.indexOfChild(item);
        pasteClipboardAt(index);
    }
}
