/*
 * Builds a MessageText by appending plain or already styled text while recording style ranges over
 * it. An appended MessageText brings its spans along, moved by the text length at the moment of
 * appending. pushSpan opens a range at the current end; popSpans closes that range and every range
 * opened after it at the length current at that time. build turns each recorded range into a
 * SpanData, in recording order, over the final string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SpannedTextBuilder implements Appendable
{
    public final StringBuilder text;
    /**
     * Stack of ranges still waiting for an end. Each is the same object held in spans, so closing
     * it here changes what build later reads.
     */
    public final ArrayList<MutableRange> openSpans;
    /**
     * Every range, open or closed, in the order it was recorded.
     */
    public final ArrayList<MutableRange> spans;

    public SpannedTextBuilder(int capacity)
    {
        this.text = new StringBuilder(capacity);
        this.openSpans = new ArrayList<>();
        this.spans = new ArrayList<>();
        new ArrayList<>();
    }

    public SpannedTextBuilder() {
        this(16);
    }

    public SpannedTextBuilder(MessageText message) {
        this();
        this.appendSpanned(message);
    }

    /**
     * The range is complete when added, so it goes into spans only and never onto the open stack.
     */
    public void addSpan(SpanKind kind, int start, int end) {
        MutableRange range = new MutableRange(kind, start, end, 8);
        this.spans.add(range);
    }

    @Override
    public Appendable append(final char c) {
        this.text.append(c);
        return this;
    }

    /**
     * Any other CharSequence is appended as plain characters with no ranges.
     */
    @Override
    public Appendable append(final CharSequence value) {
        if (value instanceof MessageText) {
            this.appendSpanned((MessageText)value);
            return this;
        }
        this.text.append(value);
        return this;
    }

    @Override
    public Appendable append(final CharSequence value, final int startIndex, final int endIndex) {
        if (value instanceof MessageText) {
            this.appendSpannedRange((MessageText)value, startIndex, endIndex);
            return this;
        }
        this.text.append(value, startIndex, endIndex);
        return this;
    }

    public void appendString(final String value) {
        this.text.append(value);
    }

    /**
     * Source spans are moved by the text length before the append. With "ab" already built and a
     * source span 0..1 over "cd", the range recorded is 2..3.
     */
    public void appendSpanned(final MessageText source) {
        final StringBuilder textBuilder = this.text;
        final int startPos = textBuilder.length();
        textBuilder.append(source.text);
        final List<SpanData> sourceSpans = source.spans;
        if (sourceSpans != null) {
            for (int i = 0, size = sourceSpans.size(); i < size; ++i) {
                final SpanData span = (SpanData)sourceSpans.get(i);
                final MutableRange mutableRange = new MutableRange(span.item, span.start + startPos, span.end + startPos, span.tag);
                spans.add(mutableRange);
            }
        }
    }

    /**
     * Only the characters from start to end are copied. The spans come from
     * SpanUtils.spansInRange, and each one is shifted by the length before the append.
     */
    public void appendSpannedRange(final MessageText source, final int start, final int end) {
        final StringBuilder textBuilder = this.text;
        final int startPos = textBuilder.length();
        textBuilder.append(source.text, start, end);
        final List<SpanData> sourceSpans = SpanUtils.spansInRange(source, start, end, null);
        if (sourceSpans != null) {
            for (int i = 0, size = sourceSpans.size(); i < size; ++i) {
                final SpanData span = (SpanData)sourceSpans.get(i);
                final MutableRange mutableRange = new MutableRange(span.item, span.start + startPos, span.end + startPos, span.tag);
                this.spans.add(mutableRange);
            }
        }
    }

    /**
     * Closes the range at spanIndex and every range pushed after it, from the top down, ending
     * each at the current length. With three open ranges, popSpans(1) closes index 2 and then
     * index 1. An index not below the open count is passed to Preconditions2.fail.
     */
    public void popSpans(final int spanIndex) {
        if (spanIndex >= this.openSpans.size()) {
            Preconditions2.fail(spanIndex + " should be less than " + this.openSpans.size());
        }
        while (this.openSpans.size() - 1 >= spanIndex) {
            if (this.openSpans.isEmpty()) {
                Preconditions2.fail("Nothing to pop.");
            }
            this.openSpans.remove(this.openSpans.size() - 1).end = this.text.length();
        }
    }

    /**
     * Returns the stack position to pass to popSpans later.
     */
    public int pushSpan(final SpanStyle style) {
        // End 0 is a placeholder until popSpans replaces it. A range that is never popped still
        // carries that placeholder into build.
        final MutableRange mutableRange = new MutableRange(style, this.text.length(), 0, 12);
        this.openSpans.add(mutableRange);
        this.spans.add(mutableRange);
        return this.openSpans.size() - 1;
    }

    public MessageText build() {
        final StringBuilder textBuilder = this.text;
        final String textString = textBuilder.toString();
        final ArrayList<MutableRange> spanRanges = this.spans;
        final ArrayList<SpanData> frozenSpans = new ArrayList<>(spanRanges.size());
        for (int index = 0, size = spanRanges.size(); index < size; ++index) {
            // freeze receives the final text length along with each range.
            frozenSpans.add(((MutableRange)spanRanges.get(index)).freeze(textBuilder.length()));
        }
        return new MessageText(textString, frozenSpans);
    }
}
