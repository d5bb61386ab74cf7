/*
 * Exception with one of two fixed messages: purpose 1 gives the coroutine-scope text, and any
 * other value gives the rememberCoroutineScope text.
 */
package unnamed;

public final class CompositionScopeException extends ComposeException {
    public CompositionScopeException(int purpose) {
        super(purpose == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 1);
    }
}
