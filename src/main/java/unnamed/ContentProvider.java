/*
 * Supplies a Route through its single method provideRoute.
 */
package unnamed;

public interface ContentProvider {
    Route provideRoute();
}
