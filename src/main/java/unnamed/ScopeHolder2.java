/*
 * Reports a kq3 scope and whether the holder is still active.
 */
package unnamed;

public interface ScopeHolder2 {
   kq3 getScope();

   boolean isActive();
}
