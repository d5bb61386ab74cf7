/*
 * Holds an ordered list of re5 segments. The constructor checks the list and fails through bf2.o
 * if any segment starts before the previous one ends. Equality, hash and text all come from the
 * list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionSegments implements ProviderHooks {
    public final ArrayList segments;

    public SlowMotionSegments(ArrayList arrayList) {
        this.segments = arrayList;
        boolean z = false;
        // Segments must not overlap: each one has to start at or after the previous end.
        if (!arrayList.isEmpty()) {
            // j holds the previous segment's end (b), and each segment's start (a) is compared
            // with it; for example, a first end of 5 followed by a start of 4 sets z. An empty or
            // single-element list always passes.
            long j = ((re5) arrayList.get(0)).b;
            int i = 1;
            while (true) {
                if (i >= arrayList.size()) {
                    break;
                } else if (((re5) arrayList.get(i)).a < j) {
                    z = true;
                    break;
                } else {
                    j = ((re5) arrayList.get(i)).b;
                    i++;
                }
            }
        }
        // bf2.o gets false only when an overlap was found; a start equal to the previous end is
        // allowed.
        bf2.o(!z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SlowMotionSegments.class != obj.getClass()) {
            return false;
        }
        // Two instances are equal when their lists hold equal segments in the same order.
        return this.segments.equals(((SlowMotionSegments) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
