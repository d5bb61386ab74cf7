/*
 * Supplies start and end values and direction-dependent offsets; AboutPage receives one as its
 * padding.
 */
package unnamed;

public interface FloatProvider {
    float getStart();

    float getOffsetStart(LayoutDirection layoutDirection);

    float getOffsetEnd(LayoutDirection layoutDirection);

    float getEnd();
}
