/*
 * Extends StateHolderBase with one mutable HeldState field named state.
 */
package unnamed;

public final class SheetContentView extends StateHolderBase {

    public HeldState state;
}
