/*
 * Removes the common leading whitespace from every line of a string. trimIndent measures the
 * indent of each non-blank line and takes the smallest. It strips that many characters from each
 * line, drops a blank first or last line, and joins the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StringIndents extends StringsBase {
    public static String trimIndent(String s) {
        List lines = CharSequences.lines(s);
        ArrayList nonBlank = new ArrayList<>();
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            Object line = iterator.next();
            if (!CharSequences.isBlank((String) line)) {
                nonBlank.add(line);
            }
        }
        // The size of the non-blank list is passed to sizeOrDefault together with 10 to get the
        // initial capacity.
        ArrayList indents = new ArrayList<>(CollectionUtils.sizeOrDefault(nonBlank, 10));
        int size = nonBlank.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object o = nonBlank.get(position);
            position++;
            String line = (String) o;
            int length = line.length();
            int indent = 0;
            // Counts leading whitespace; -1 marks a line that is whitespace throughout and is
            // mapped to the full length, though blank lines were already filtered out above.
            while (true) {
                if (indent >= length) {
                    indent = -1;
                    break;
                }
                if (!CharChecks.isWhitespace(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Iterator indentIterator = indents.iterator();
        Comparable smallest;
        // The smallest indent is found with compareTo, and an empty list (every line blank) leaves
        // it null, so minIndent becomes 0. For example, indents 4 and 2 give 2.
        if (!indentIterator.hasNext()) {
            smallest = null;
        } else {
            smallest = (Comparable) indentIterator.next();
            while (indentIterator.hasNext()) {
                Comparable candidate = (Comparable) indentIterator.next();
                if (smallest.compareTo(candidate) > 0) {
                    smallest = candidate;
                }
            }
        }
        Integer smallestIndent = (Integer) smallest;
        int minIndent;
        if (smallestIndent != null) {
            minIndent = smallestIndent;
        } else {
            minIndent = 0;
        }
        int length = s.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList trimmed = new ArrayList<>();
        for (Object o : lines) {
            int next = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            String line = (String) o;
            String result;
            // A blank first or last line yields null and is dropped, while blank inner lines are
            // kept and trimmed like the others.
            if (index != 0 && index != lastIndex || !CharSequences.isBlank(line)) {
                if (minIndent < 0) {
                    ErrorReporter.illegalArgument(InlineHelpers.concat(minIndent, "Requested character count ", " is less than zero."));
                    return null;
                }
                int lineLength = line.length();
                // At most the line's own length is removed, so with minIndent 4 an inner line of
                // two spaces becomes an empty string instead of throwing. For example, "  a" and "
                // b" give indent 2 and become "a" and "  b".
                if (minIndent <= lineLength) {
                    lineLength = minIndent;
                }
                result = line.substring(lineLength);
            } else {
                result = null;
            }
            if (result != null) {
                trimmed.add(result);
            }
            index = next;
        }
        // The builder is presized to the length of the original string.
        StringBuilder builder = new StringBuilder(length);
        CollectionJoins.joinTo(trimmed, builder, null, 124);
        return builder.toString();
    }
}
