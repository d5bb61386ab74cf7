/*
 * Single-operation contract: implementors provide one no-argument release().
 */
package unnamed;

public interface Releasable {
    void release();
}
