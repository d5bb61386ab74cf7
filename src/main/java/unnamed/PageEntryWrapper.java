/*
 * Subclass of PageEntryBase that passes its callback and content straight to the base constructor.
 */
package unnamed;

public final class PageEntryWrapper extends PageEntryBase {
    public PageEntryWrapper(Callback_Style callback, ComposableLambda2 content) {
        super(callback, content);
    }
}
