/*
 * Keeps a list of pending requests, each carrying a continuation in field b. The list is drained
 * in one of two ways: resumeAll resumes every entry with j66.a and then clears the list, and
 * cancelAll cancels every entry with a given cause. The constructor chooses the backing array's
 * element type from kind, and both drain methods read entries as mt0.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class PendingRequests {
    public final vl3 requests;

    public PendingRequests(int kind) {
        switch (kind) {
            case 1: {
                this.requests = new vl3(new cv2[16]);
                return;
            }
            default: {
                this.requests = new vl3(new mt0[16]);
                return;
            }
        }
    }

    public void cancelAll(CancellationException cause) {
        // The count and the continuations are copied before any cancellation. Callbacks that
        // remove entries therefore do not shift the loop.
        int count = this.requests.c;
        ie0[] continuations = new ie0[count];
        int cancelIndex = 0;
        int copyIndex = 0;
        while (true) {
            vl3 requests = this.requests;
            if (copyIndex >= requests.c) {
                break;
            }
            continuations[copyIndex] = ((mt0) requests.a[copyIndex]).b;
            ++copyIndex;
        }

        while (cancelIndex < count) {
            continuations[cancelIndex].v(cause);
            ++cancelIndex;
        }

        // After cancelling, the list is expected to be empty; if it is not, jl2.c is called with a
        // message.
        if (this.requests.c != 0) {
            jl2.c("uncancelled requests present");
        }
    }

    public void resumeAll() {
        // The range ends at c - 1, so with c = 3 indices 0..2 are visited, covering only the
        // stored entries.
        ln2 range = vj2.p0(0, this.requests.c - 1);
        int index = range.a;
        int last = range.b_3;
        if (index <= last) {
            while (true) {
                ((mt0) this.requests.a[index]).b.c(j66.a);
                if (index == last) {
                    break;
                }

                ++index;
            }
        }

        // The list is cleared only after every entry has been resumed.
        this.requests.h();
    }
}
