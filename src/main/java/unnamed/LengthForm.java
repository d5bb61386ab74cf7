/*
 * Three fixed forms, short, long and indefinite, carrying no other data.
 */
package unnamed;

public enum LengthForm {
    Short,
    Long,
    Indefinite
}
