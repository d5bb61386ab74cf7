/*
 * Final subclass of ComposeSlot adding no members or overrides.
 */
package unnamed;

public final class DefaultComposeSlot extends ComposeSlot {}
