/*
 * Computes the largest float metric across the g04 items in the holder's list b_3 and returns it
 * boxed as a Float. kind 0 reads a.e() from each item and any other kind reads a.i.c(); each
 * branch scans the list once, remembers the first item holding the maximum, then reads the metric
 * from that winner.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxValueInvoker implements n62 {
    public final int kind;
    public final s6 holder;

    public MaxValueInvoker(s6 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Object best = null;
        s6 holder = this.holder;
        int kind = this.kind;
        float width;
        // Both branches pick the entry with the largest value, or 0 when there is none.
        switch(kind) {
            case 0:
                Object source = holder.b_3;
                // b_3 must hold an ArrayList of g04 items, or these casts throw
                // ClassCastException.
                ArrayList infos = (ArrayList)source;
                if (!infos.isEmpty()) {
                    Object first = infos.get(0);
                    float bestWidth = ((g04)first).a.e();
                    int lastIndex = infos.size() - 1;
                    best = first;
                    // A one-item list skips the loop, so that item wins.
                    if (1 <= lastIndex) {
                        int index = 1;

                        while(true) {
                            Object candidate = infos.get(index);
                            width = ((g04)candidate).a.e();
                            float nextBest = bestWidth;
                            // Only a strictly larger value replaces the best, so ties keep the
                            // earlier item. Example: 2.0, 7.5, 4.0 gives 7.5 from the second item.
                            if (Float.compare(bestWidth, width) < 0) {
                                nextBest = width;
                                best = candidate;
                            }

                            // The loop stops right after comparing the item at lastIndex, so every
                            // item from index 1 on is checked exactly once.
                            if (index == lastIndex) {
                                break;
                            }

                            ++index;
                            bestWidth = nextBest;
                        }
                    }
                }

                if ((g04)best != null) {
                    // The metric is read again from the winner rather than reusing bestWidth.
                    width = ((g04)best).a.e();
                } else {
                    width = 0.0F;
                }

                return width;
            // Every kind other than 0, including negative values, takes this branch.
            default:
                source = holder.b_3;
                ArrayList infoList = (ArrayList)source;
                if (!infoList.isEmpty()) {
                    Object firstInfo = infoList.get(0);
                    width = ((g04)firstInfo).a.i.c();
                    int lastPosition = infoList.size() - 1;
                    best = firstInfo;
                    if (1 <= lastPosition) {
                        int position = 1;

                        while(true) {
                            Object next = infoList.get(position);
                            float nextWidth = ((g04)next).a.i.c();
                            float largest = width;
                            if (Float.compare(width, nextWidth) < 0) {
                                largest = nextWidth;
                                best = next;
                            }

                            if (position == lastPosition) {
                                break;
                            }

                            ++position;
                            width = largest;
                        }
                    }
                }

                if ((g04)best != null) {
                    width = ((g04)best).a.i.c();
                } else {
                    width = 0.0F;
                }

                return width;
        }
    }
}
