/*
 * Names the three parts of a slider: two thumbs and the track.
 */
package unnamed;

public enum SliderPart {
   ENDTHUMB,
   STARTTHUMB,
   TRACK;
}
