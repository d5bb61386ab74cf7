/*
 * Describes a run of the parent's input text, starting at position and spanning length characters.
 * The run is tagged with an encoding mode and an index into the parent's encoder table. byteCount
 * reports the run's encoded size. toString shows the mode followed by the charset name or a
 * printable form of the text.
 */
package unnamed;

import java.nio.charset.Charset;

public final class QrSegment {
    public final Clock parent;
    public final SegmentMode mode;
    public final int position;
    public final int index;
    public final int length;
    
    public QrSegment(Clock parent, SegmentMode mode, int position, int index, int length) {
        this.parent = parent;
        this.mode = mode;
        this.position = position;
        this.index = index;
        this.length = length;
    }
    
    public final int byteCount() {
        SegmentMode m = this.mode;
        SegmentMode byte_ = SegmentMode.BYTE;
        int len = this.length;
        // Only byte mode re-encodes. A run holding one é has length 1 but takes 2 bytes under
        // UTF-8; other modes return the character count.
        if (m == byte_) {
            // index must be valid for the encoder table and position plus length must fit in the
            // text, or the array access or substring throws.
            EncodingInput parentData = (EncodingInput) parent.input;
            EncoderSet table = (EncoderSet) parentData.encoderSet;
            String str = (String) parentData.text;
            String substring = str.substring(this.position, len + this.position);
            Charset c = table.encoders[this.index].charset();
            byte[] bytes = substring.getBytes(c);
            return bytes.length;
        }
        return len;
    }
    
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        SegmentMode m = this.mode;
        sb.append(m);
        sb.append('(');
        EncodingInput parentData = (EncodingInput) parent.input;
        if (m == SegmentMode.ECI) {
            EncoderSet table = (EncoderSet) parentData.encoderSet;
            Charset c = table.encoders[this.index].charset();
            String dispName = c.displayName();
            sb.append(dispName);
        } else {
            String s = (String) parentData.text;
            int len = this.length;
            int start = this.position;
            String substring = s.substring(start, len + start);
            // Printable ASCII is shown as is, everything else as '.'
            StringBuilder display = new StringBuilder();
            int i = 0;
            while (i < substring.length()) {
                char c = substring.charAt(i);
                // For example, a tab between A and b prints as A.b.
                if (c >= ' ' && substring.charAt(i) <= '~') {
                    display.append(substring.charAt(i));
                } else {
                    display.append('.');
                }
                i++;
            }
            String result = display.toString();
            sb.append(result);
        }
        sb.append(')');
        return sb.toString();
    }
}
