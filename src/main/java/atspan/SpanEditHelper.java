package atspan;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.widget.EditText;

import com.iyao.eastat.span.DataBindingSpan;

/**
 * Makes an EditText treat @-mentions (DataBindingSpan spans, see AtUserSpanBuilder) as one unit:
 * its text is kept as a SpannableStringBuilder, and a delete key pressed right after a mention
 * removes the whole mention instead of its last character.
 */
public final class SpanEditHelper {

    public static final SpanEditHelper INSTANCE = new SpanEditHelper();

    private SpanEditHelper() {
    }

    public void attach(EditText editText) {
        editText.setEditableFactory(new Editable.Factory() {
            @Override
            public Editable newEditable(CharSequence source) {
                return new SpannableStringBuilder(source);
            }
        });
        editText.setText(editText.getText());
        editText.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_DOWN
                && deleteMention(editText.getText()));
    }

    /**
     * Deletes the mention that ends at the cursor. Returns false (nothing done) when the cursor
     * is not at the end of a mention or a range of text is selected.
     */
    private boolean deleteMention(Editable text) {
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        if (start != end || start <= 0) {
            return false;
        }
        DataBindingSpan[] spans = ((Spannable) text).getSpans(start, end, DataBindingSpan.class);
        for (DataBindingSpan span : spans) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd == start) {
                text.removeSpan(span);
                text.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }
}
