/*
 * Abstract base that implements MediaEffect and declares no members of its own.
 */
package unnamed;

public abstract class EffectBase implements MediaEffect {}
