/*
 * Declares ExtendedTarget as a TargetBase subtype that adds no members.
 */
package unnamed;

public interface ExtendedTarget extends TargetBase {
}
