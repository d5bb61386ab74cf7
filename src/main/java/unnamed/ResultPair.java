/*
 * Immutable pair of a UserInputPolicy and an ApplicationScope, both fixed at construction.
 */
package unnamed;

public final class ResultPair {
    public final UserInputPolicy request;
    public final ApplicationScope handler;

    public ResultPair(UserInputPolicy request, ApplicationScope handler) {
        this.request = request;
        this.handler = handler;
    }
}
