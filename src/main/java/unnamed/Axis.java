/*
 * Three orientation choices: vertical only, horizontal only, or both axes.
 */
package unnamed;

public enum Axis {
    Vertical,
    Horizontal,
    Both;
}
