package atspan;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.iyao.eastat.span.DataBindingSpan;

/**
 * Builds the text of an @-mention: the given text, coloured, with the mentioned user's object set
 * as a span over all of it, so the user can be read back from the edited text with getSpans and
 * the mention is deleted as a whole (see SpanEditHelper).
 */
public final class AtUserSpanBuilder {

    public static final AtUserSpanBuilder INSTANCE = new AtUserSpanBuilder();

    private static final int MENTION_COLOR = Color.parseColor("#4A90E2");

    private AtUserSpanBuilder() {
    }

    public SpannableStringBuilder build(CharSequence text, DataBindingSpan data) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(data, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(MENTION_COLOR), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
