/*
 * Keeps rich-text styling as spans on this EditText's editable text: bold and italic as StyleSpan,
 * underline, strikethrough and pixel sizes as AbsoluteSizeSpan. The toggle and range methods work
 * on a selection. They add one span over the range, or cut the range out of existing spans and put
 * back the pieces that lie outside it. The whole-text apply and remove methods set or clear a
 * public flag and cover or strip the current text. The watcher added on attach copies the style of
 * the character before the cursor, plus any flagged whole-text style, onto newly inserted text.
 * Spans can be exported as SpanEntity lists and restored, and size spans are stored already
 * multiplied by `scale`, which rescaling and clamping both read.
 */
package com.lantalix.wonderfulprinter.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.wonderfulprinter.entity.SerializableAbsoluteSizeSpan;
import com.lantalix.wonderfulprinter.entity.SerializableStrikethroughSpan;
import com.lantalix.wonderfulprinter.entity.SerializableStyleSpan;
import com.lantalix.wonderfulprinter.entity.SerializableUnderlineSpan;
import com.lantalix.wonderfulprinter.entity.SpanEntity;
import com.lantalix.wonderfulprinter.entity.StylePart;
import com.lantalix.wonderfulprinter.entity.TextSizeStylePart;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;

import java.util.ArrayList;
import java.util.List;

public class StyleEditText extends AppCompatEditText {

    /**
     * Written in onTextChanged and read in afterTextChanged of the same edit: the start index and
     * inserted character count of the latest change.
     */
    public int changeStart;
    public int changeLength;
    /**
     * These four whole-text flags are set by the apply methods and cleared by the remove methods,
     * and the text watcher reads them so that text typed later gets the same style.
     */
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public boolean strikethrough;
    /**
     * The factor that every stored AbsoluteSizeSpan size is taken to include already;
     * rescaleTextSizes divides by it and clampTextSize multiplies its bounds by it.
     */
    public float scale = 1f;
    public final int defaultStyle = Typeface.BOLD;

    public StyleEditText(Context context) {
        super(context);
    }

    public StyleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Changes only the factor and leaves existing size spans alone, unlike rescaleTextSizes, so
     * the current sizes are treated as already being at this scale.
     */
    public void setCacheL3Scale(float scale) {
        this.scale = scale;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Newly typed text inherits the styles of the character before the cursor and the active whole-text styles
        addTextChangedListener(new TextWatcher() {
            // The cursor position is captured before the edit, so the lookup in afterTextChanged
            // still finds the character left of where typing began, even though the cursor has
            // moved by then.
            public int selectionStartBeforeChange = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                selectionStartBeforeChange = getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeLength = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    boolean bold = false;
                    boolean italic = false;
                    // For a cursor at 5, this queries the span range 4..5, which is the character
                    // just before the insertion point; that character keeps its index because the
                    // insertion comes after it.
                    StyleSpan[] styleSpans = s.getSpans(selectionStartBeforeChange - 1, selectionStartBeforeChange, StyleSpan.class);
                    for (StyleSpan styleSpan : styleSpans) {
                        if (styleSpan.getStyle() == Typeface.BOLD) {
                            bold = true;
                        }
                        if (styleSpan.getStyle() == Typeface.ITALIC) {
                            italic = true;
                        }
                    }

                    // The locals shadow the fields of the same name, so the whole-text flags must
                    // be reached through StyleEditText.this; either source is enough to style the
                    // inserted range.
                    if (bold || StyleEditText.this.bold) {
                        s.setSpan(new StyleSpan(Typeface.BOLD), changeStart, changeStart + changeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (italic || StyleEditText.this.italic) {
                        s.setSpan(new StyleSpan(Typeface.ITALIC), changeStart, changeStart + changeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    UnderlineSpan[] underlineSpans = s.getSpans(selectionStartBeforeChange - 1, selectionStartBeforeChange, UnderlineSpan.class);
                    // Here no local shadows the field, so the bare name is the whole-text
                    // underline flag.
                    if (underlineSpans.length != 0 || underline) {
                        s.setSpan(new UnderlineSpan(), changeStart, changeStart + changeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    StrikethroughSpan[] strikethroughSpans = s.getSpans(selectionStartBeforeChange - 1, selectionStartBeforeChange, StrikethroughSpan.class);
                    if (strikethroughSpans.length != 0 || strikethrough) {
                        s.setSpan(new StrikethroughSpan(), changeStart, changeStart + changeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Size has no whole-text flag, so inserted text gets a size span only when the
                    // preceding character has one; otherwise it shows the view's own text size.
                    AbsoluteSizeSpan[] absoluteSizeSpans = s.getSpans(selectionStartBeforeChange - 1, selectionStartBeforeChange, AbsoluteSizeSpan.class);
                    if (absoluteSizeSpans.length != 0) {
                        // When several size spans touch that character, the last one returned
                        // decides the size.
                        AbsoluteSizeSpan sizeSpan = absoluteSizeSpans[absoluteSizeSpans.length - 1];
                        s.setSpan(new AbsoluteSizeSpan(sizeSpan.getSize()), changeStart, changeStart + changeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Throwable e) {
                    // Any Throwable from the styling steps is logged and swallowed, so the typed
                    // text itself stays in place.
                    ThrowableExtKt.logError(e);
                }
            }
        });
    }

    /**
     * Adds the spans on top of whatever is already there without clearing first, and leaves the
     * whole-text flags unchanged; each entity's range must fit the current text length.
     */
    public void setAllSpanEntities(List<SpanEntity> spanEntities) {
        if (spanEntities == null) return;
        for (SpanEntity spanEntity : spanEntities) {
            getEditableText().setSpan(spanEntity.getSpan(), spanEntity.getStart(), spanEntity.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The early return keeps existing size spans when the base size already matches. Otherwise
     * every size span is cleared, so the whole text shows the new base size.
     */
    public void setAllTextSize(float sizeSp) {
        final int textSizePx = SizeUtils.sp2px(sizeSp);
        if (getTextSize() == textSizePx) {
            return;
        }
        clearTextSizeSpans();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }

    /**
     * getSpans hands back an array, so spans can be removed while looping over it.
     */
    public final void clearTextSizeSpans() {
        for (AbsoluteSizeSpan span : getEditableText().getSpans(0, getEditableText().length(), AbsoluteSizeSpan.class)) {
            getEditableText().removeSpan(span);
        }
    }

    /**
     * Serializable copies of the spans are returned with their current ranges, in the order style,
     * underline, strikethrough, size, so a draft that holds them can be written.
     */
    public List<SpanEntity> getAllSpanEntities() {
        List<SpanEntity> spanEntities = new ArrayList<>();
        // Bold and italic both export as SerializableStyleSpan, told apart only by the style value
        // they carry.
        for (StyleSpan span : getEditableText().getSpans(0, length(), StyleSpan.class)) {
            spanEntities.add(new SpanEntity(new SerializableStyleSpan(span.getStyle()), getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span)));
        }

        for (UnderlineSpan span : getEditableText().getSpans(0, length(), UnderlineSpan.class)) {
            spanEntities.add(new SpanEntity(new SerializableUnderlineSpan(), getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span)));
        }

        for (StrikethroughSpan span : getEditableText().getSpans(0, length(), StrikethroughSpan.class)) {
            spanEntities.add(new SpanEntity(new SerializableStrikethroughSpan(), getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span)));
        }

        // Sizes are exported in pixels as stored, so they already include the current scale.
        for (AbsoluteSizeSpan span : getEditableText().getSpans(0, length(), AbsoluteSizeSpan.class)) {
            spanEntities.add(new SpanEntity(new SerializableAbsoluteSizeSpan(span.getSize()), getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span)));
        }
        return spanEntities;
    }

    /**
     * With a bare cursor, start equals end, and both the apply branch and the remove branch return
     * without changing anything.
     */
    public void toggleBold() {
        final int start = getSelectionStart();
        final int end = getSelectionEnd();
        toggleBoldRange(start, end);
    }

    /**
     * The range is unbolded only when every character in it already has a BOLD span; otherwise a
     * bold span is added.
     */
    public final void toggleBoldRange(int start, int end) {
        if (!isStyleRange(Typeface.BOLD, start, end)) {
            applyStyleRange(Typeface.BOLD, start, end);
        } else {
            removeStyleRange(Typeface.BOLD, start, end);
        }
    }

    /**
     * The flag stops a second call from stacking another full-length span. Exclusive bounds mean
     * text typed at either end is styled only through the watcher reading the flag.
     */
    public void applyBold() {
        if (!bold) {
            bold = true;
            getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Strips every span with exactly the BOLD style, including those set by range toggles, but
     * only while the flag is set; with the flag off, selection bold stays.
     */
    public void removeBold() {
        if (bold) {
            for (StyleSpan span : getEditableText().getSpans(0, length(), StyleSpan.class)) {
                if (span.getStyle() == Typeface.BOLD) {
                    getEditableText().removeSpan(span);
                }
            }
            bold = false;
        }
    }

    public void toggleItalic() {
        final int start = getSelectionStart();
        final int end = getSelectionEnd();
        toggleItalicRange(start, end);
    }

    /**
     * Works like toggleBoldRange, with the ITALIC style.
     */
    public final void toggleItalicRange(int start, int end) {
        if (!isStyleRange(Typeface.ITALIC, start, end)) {
            applyStyleRange(Typeface.ITALIC, start, end);
        } else {
            removeStyleRange(Typeface.ITALIC, start, end);
        }
    }

    public void applyItalic() {
        if (!italic) {
            italic = true;
            getEditableText().setSpan(new StyleSpan(Typeface.ITALIC), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Like removeBold, this strips every ITALIC span in the text, not only the whole-text one.
     */
    public void removeItalic() {
        if (italic) {
            for (StyleSpan span : getEditableText().getSpans(0, length(), StyleSpan.class)) {
                if (span.getStyle() == Typeface.ITALIC) {
                    getEditableText().removeSpan(span);
                }
            }
            italic = false;
        }
    }

    public void toggleUnderline() {
        final int start = getSelectionStart();
        final int end = getSelectionEnd();
        toggleUnderlineRange(start, end);
    }

    /**
     * The range check needs every character in it to be underlined before this toggle removes
     * underline.
     */
    public final void toggleUnderlineRange(int start, int end) {
        if (!isUnderlineRange(start, end)) {
            applyUnderlineRange(start, end);
        } else {
            removeUnderlineRange(start, end);
        }
    }

    public void applyUnderline() {
        if (!underline) {
            underline = true;
            getEditableText().setSpan(new UnderlineSpan(), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Removes every underline span, range ones included, and does this only while the whole-text
     * flag is set.
     */
    public void removeUnderline() {
        if (underline) {
            for (UnderlineSpan span : getEditableText().getSpans(0, length(), UnderlineSpan.class)) {
                getEditableText().removeSpan(span);
            }
            underline = false;
        }
    }

    public void toggleStrikethrough() {
        final int start = getSelectionStart();
        final int end = getSelectionEnd();
        toggleStrikethroughRange(start, end);
    }

    /**
     * Strikethrough follows the same all-characters rule as underline before the toggle removes
     * it.
     */
    public final void toggleStrikethroughRange(int start, int end) {
        if (!isStrikethroughRange(start, end)) {
            applyStrikethroughRange(start, end);
        } else {
            removeStrikethroughRange(start, end);
        }
    }

    public void applyStrikethrough() {
        if (!strikethrough) {
            strikethrough = true;
            getEditableText().setSpan(new StrikethroughSpan(), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Clears every strikethrough span in the text, but only while the whole-text flag is on.
     */
    public void removeStrikethrough() {
        if (strikethrough) {
            for (StrikethroughSpan span : getEditableText().getSpans(0, length(), StrikethroughSpan.class)) {
                getEditableText().removeSpan(span);
            }
            strikethrough = false;
        }
    }

    /**
     * Every strikethrough span touching the range is removed first and its bounds are kept; for
     * example, a span over 0..10 with 3..5 removed comes back as 0..3 and 5..10.
     */
    public final void removeStrikethroughRange(int start, int end) {
        if (start >= end) return;
        final StrikethroughSpan[] spans = getEditableText().getSpans(start, end, StrikethroughSpan.class);
        final List<StylePart> parts = new ArrayList<>();
        for (StrikethroughSpan span : spans) {
            parts.add(new StylePart(getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span)));
            getEditableText().removeSpan(span);
        }

        // Restore the parts of the removed spans that lie outside the range
        for (StylePart part : parts) {
            // Parts that isValid rejects are dropped and are not put back.
            if (!part.isValid()) continue;
            if (part.getStart() < start) {
                getEditableText().setSpan(new StrikethroughSpan(), part.getStart(), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (part.getEnd() > end) {
                getEditableText().setSpan(new StrikethroughSpan(), end, part.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The new span is laid over any existing ones rather than merged with them.
     */
    public final void applyStrikethroughRange(int start, int end) {
        if (start >= end) return;

        final StrikethroughSpan[] spans = getEditableText().getSpans(start, end, StrikethroughSpan.class);
        final List<StylePart> parts = new ArrayList<>();
        for (StrikethroughSpan span : spans) {
            parts.add(new StylePart(getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span)));
        }

        boolean needApply = true;
        for (StylePart part : parts) {
            // A single span covering the whole range turns this call into a removal; for example,
            // with a span over 2..8, applying 3..5 leaves 2..3 and 5..8.
            if (part.getStart() <= start && part.getEnd() >= end) {
                needApply =  false;
                break;
            }
        }

        if (needApply) {
            getEditableText().setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            removeStrikethroughRange(start, end);
        }
    }

    /**
     * With a bare cursor, the result is true only when the characters on both sides are struck,
     * and false at either end of the text.
     */
    public final boolean isStrikethroughRange(int start, int end) {
        if (start > end) return false;

        if (start == end) {
            if (start - 1 < 0 || start + 1 > getEditableText().length()) {
                return false;
            }

            StrikethroughSpan[] spansBefore = getEditableText().getSpans(start - 1, start, StrikethroughSpan.class);
            StrikethroughSpan[] spansAfter = getEditableText().getSpans(start, start + 1, StrikethroughSpan.class);
            return spansBefore.length > 0 && spansAfter.length > 0;
        } else {
            // Struck characters are collected in order, so the builder is a subsequence of the
            // selected text, and it equals that text only when every character is struck. For
            // "abc" with b unstruck, "ac" differs from "abc".
            final StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (getEditableText().getSpans(i, i + 1, StrikethroughSpan.class).length > 0) {
                    builder.append(getEditableText().subSequence(i, i + 1).toString());
                }
            }
            String selectText = getEditableText().subSequence(start, end).toString();
            return selectText.equals(builder.toString());
        }
    }

    /**
     * Uses the same cursor and all-characters rules as isStrikethroughRange, here for underline
     * spans.
     */
    public final boolean isUnderlineRange(int start, int end) {
        if (start > end) return false;

        if (start == end) {
            if (start - 1 < 0 || start + 1 > getEditableText().length()) {
                return false;
            }

            UnderlineSpan[] spansBefore = getEditableText().getSpans(start - 1, start, UnderlineSpan.class);
            UnderlineSpan[] spansAfter = getEditableText().getSpans(start, start + 1, UnderlineSpan.class);
            return spansBefore.length > 0 && spansAfter.length > 0;
        } else {
            final StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (getEditableText().getSpans(i, i + 1, UnderlineSpan.class).length > 0) {
                    builder.append(getEditableText().subSequence(i, i + 1).toString());
                }
            }
            String selectText = getEditableText().subSequence(start, end).toString();
            return selectText.equals(builder.toString());
        }
    }

    /**
     * Cuts the range out of every underline span it touches and puts back the pieces that lie
     * outside the range, as removeStrikethroughRange does.
     */
    public final void removeUnderlineRange(int start, int end) {
        if (start >= end) return;
        final UnderlineSpan[] spans = getEditableText().getSpans(start, end, UnderlineSpan.class);
        final List<StylePart> parts = new ArrayList<>();
        for (UnderlineSpan span : spans) {
            parts.add(new StylePart(getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span)));
            getEditableText().removeSpan(span);
        }

        for (StylePart part : parts) {
            if (!part.isValid()) continue;
            if (part.getStart() < start) {
                getEditableText().setSpan(new UnderlineSpan(), part.getStart(), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (part.getEnd() > end) {
                getEditableText().setSpan(new UnderlineSpan(), end, part.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * A style other than the four Typeface constants gives false, and so does a cursor case that
     * does not match.
     */
    public final boolean isStyleRange(int style, int start, int end) {
        if (style != Typeface.NORMAL
                && style != Typeface.BOLD
                && style != Typeface.ITALIC
                && style != Typeface.BOLD_ITALIC
        ) {
            return false;
        }

        if (start > end) return false;

        if (start == end) {
            if (start - 1 < 0 || start + 1 > getEditableText().length()) {
                return false;
            }

            StyleSpan[] spansBefore = getEditableText().getSpans(start - 1, start, StyleSpan.class);
            StyleSpan[] spansAfter = getEditableText().getSpans(start, start + 1, StyleSpan.class);
            if (spansBefore.length > 0 && spansAfter.length > 0) {

                // Only the first span returned on each side is compared, so a character carrying
                // both bold and italic spans may match either, depending on which comes first.
                if (spansBefore[0].getStyle() == style && spansAfter[0].getStyle() == style) {
                    return true;
                }
            }
        } else {
            final StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                StyleSpan[] spans = getEditableText().getSpans(i, i + 1, StyleSpan.class);
                for (StyleSpan span : spans) {
                    // The match must be exact, so a BOLD_ITALIC span does not count as BOLD.
                    if (span.getStyle() == style) {
                        builder.append(getEditableText().subSequence(i, i + 1).toString());
                        break;
                    }

                }
            }
            String selectText = getEditableText().subSequence(start, end).toString();
            return selectText.equals(builder.toString());
        }
        return false;
    }

    public final void removeStyleRange(int style, int start, int end) {
        if (style != Typeface.NORMAL
                && style != Typeface.BOLD
                && style != Typeface.ITALIC
                && style != Typeface.BOLD_ITALIC
        ) {
            return;
        }

        if (start >= end) return;
        // Spans of other styles that overlap the range are left as they are.
        final StyleSpan[] spans = getEditableText().getSpans(start, end, StyleSpan.class);
        final List<StylePart> parts = new ArrayList<>();
        for (StyleSpan span : spans) {
            if (span.getStyle() == style) {
                parts.add(new StylePart(getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span)));
                getEditableText().removeSpan(span);
            }
        }

        // The removed spans are put back on their parts outside the range. For example, a span
        // over 2..10 with 4..6 removed becomes 2..4 and 6..10. The pieces put back never
        // overlap [start, end).
        for (StylePart part : parts) {
            if (!part.isValid()) continue;
            if (part.getStart() < start) {
                getEditableText().setSpan(new StyleSpan(style), part.getStart(), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (part.getEnd() > end) {
                getEditableText().setSpan(new StyleSpan(style), end, part.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Mirrors applyStrikethroughRange, but only spans of exactly this style are considered, and an
     * invalid style is ignored.
     */
    public final void applyStyleRange(int style, int start, int end) {
        if (style != Typeface.NORMAL
                && style != Typeface.BOLD
                && style != Typeface.ITALIC
                && style != Typeface.BOLD_ITALIC
        ) {
            return;
        }
        if (start >= end) return;

        final StyleSpan[] spans = getEditableText().getSpans(start, end, StyleSpan.class);
        final List<StylePart> parts = new ArrayList<>();
        for (StyleSpan span : spans) {
            // Only spans of exactly this style can make the range count as already covered.
            if (span.getStyle() == style) {
                parts.add(new StylePart(getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span)));
            }
        }

        boolean needApply = true;
        for (StylePart part : parts) {
            if (part.getStart() <= start && part.getEnd() >= end) {
                needApply =  false;
                break;
            }
        }

        if (needApply) {
            getEditableText().setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            removeStyleRange(style, start, end);
        }
    }

    /**
     * Same covered-means-remove rule as the strikethrough version.
     */
    public final void applyUnderlineRange(int start, int end) {
        if (start >= end) return;

        final UnderlineSpan[] spans = getEditableText().getSpans(start, end, UnderlineSpan.class);
        final List<StylePart> parts = new ArrayList<>();
        for (UnderlineSpan span : spans) {
            parts.add(new StylePart(getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span)));
        }

        boolean needApply = true;
        for (StylePart part : parts) {
            if (part.getStart() <= start && part.getEnd() >= end) {
                needApply =  false;
                break;
            }
        }

        if (needApply) {
            getEditableText().setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            removeUnderlineRange(start, end);
        }
    }

    /**
     * Steps the selected text up or down by one sp, converted to pixels; with a bare cursor,
     * nothing changes.
     */
    public void adjustTextSize(boolean isIncrease) {
        adjustTextSizeRange(getSelectionStart(), getSelectionEnd(), isIncrease);
    }

    public final void adjustTextSizeRange(int start, int end, boolean isIncrease) {
        if (start >= end) return;

        final AbsoluteSizeSpan[] spans = getEditableText().getSpans(start, end, AbsoluteSizeSpan.class);
        final List<TextSizeStylePart> parts = new ArrayList<>();

        // The size at the selection start is the base for the step
        AbsoluteSizeSpan[] absoluteSizeSpans = getEditableText().getSpans(getSelectionStart(), getSelectionStart() + 1, AbsoluteSizeSpan.class);
        float textSize = getTextSize();
        if (absoluteSizeSpans.length != 0) {
            textSize = absoluteSizeSpans[absoluteSizeSpans.length - 1].getSize();
        }

        // Every size span touching the range is removed and its own size kept, so the pieces put
        // back outside the range keep their original sizes.
        for (AbsoluteSizeSpan span : spans) {
            parts.add(new TextSizeStylePart(getEditableText().getSpanStart(span), getEditableText().getSpanEnd(span), span.getSize()));
            getEditableText().removeSpan(span);
        }

        for (int i = parts.size() - 1; i >= 0; i--) {
            if (!parts.get(i).isValid()) continue;
            if (parts.get(i).getStart() < start) {
                getEditableText().setSpan(new AbsoluteSizeSpan(parts.get(i).getTextSize()), parts.get(i).getStart(), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (parts.get(i).getEnd() > end) {
                getEditableText().setSpan(new AbsoluteSizeSpan(parts.get(i).getTextSize()), end, parts.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The float text size is cut to an int before the step. If one sp is 3 px, a base of 90
        // gives 93 when growing or 87 when shrinking, and the result then goes through
        // clampTextSize.
        int textSizeNew = isIncrease ? ((int) textSize + SizeUtils.sp2px(1f)) : ((int) textSize - SizeUtils.sp2px(1f));
        getEditableText().setSpan(new AbsoluteSizeSpan(clampTextSize(textSizeNew)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Stored sizes are moved from the old scale to the new one, and the base text size stays
     * unchanged.
     */
    public void rescaleTextSizes(float newScale) {
        AbsoluteSizeSpan[] spans = getEditableText().getSpans(0, length(), AbsoluteSizeSpan.class);
        TextSizeStylePart[] parts = new TextSizeStylePart[spans.length];
        for (int i = 0; i < spans.length; i++) {
            int spanStart = getEditableText().getSpanStart(spans[i]);
            int spanEnd = getEditableText().getSpanEnd(spans[i]);
            // Each size is divided by the old scale and multiplied by the new one, then cut to an
            // int. For example, 61 at scale 1 becomes 91 at 1.5, and going back gives 60, so
            // repeated rescaling can lose a pixel.
            int newTextSize = (int) (spans[i].getSize() * 1.0f / scale * newScale);
            parts[i] = new TextSizeStylePart(spanStart, spanEnd, newTextSize);
            getEditableText().removeSpan(spans[i]);
        }

        // All spans are removed before any is re-added, and each part keeps its old start and end,
        // so ranges are unchanged.
        for (TextSizeStylePart part : parts) {
            final AbsoluteSizeSpan span = new AbsoluteSizeSpan(part.getTextSize());
            getEditableText().setSpan(span, part.getStart(), part.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The field is updated only after the loop, because the loop divides by the old value.
        scale = newScale;
    }

    /**
     * Both bounds follow the current scale. At scale 1.5 the limits are SizeUtils.sp2px(30f) and
     * SizeUtils.sp2px(382.5f).
     */
    public final int clampTextSize(int textSize) {
        final int min = SizeUtils.sp2px(20f * scale);
        final int max = SizeUtils.sp2px(255f * scale);
        // If one sp is 3 px and scale is 1, the bounds are 60 and 765, so 43 comes back as 60 and
        // 93 is returned unchanged.
        return Math.min(Math.max(textSize, min), max);
    }
}
