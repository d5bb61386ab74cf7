package unnamed;

import java.util.List;

/**
 * Item content for a lazy list: renders the row for the item at a given index
 * and remembers the row's click action.
 */
public final class ComposableItemContent implements g72 {

    public final List items;               // source list being displayed
    public final Object key;                      // compared against the current item
    public final ComposeContentFunction renderer;     // computes the label string for the item
    public final int flags;                       // bits of these flags are passed to the renderer call
    public final ActionContext scope;                      // passed to the click action
    public final ModalSheetState source;                  // passed to the click action
    public final ValueProducer onClick;                 // passed to the click action
    public final Callback onDrag;           // passed to the click action
    public final Callback contentFactory;         // maps an item to the value passed to the row
    public final ql3 state;                 // passed to the click action

    /**
     * Constructor
     *
     * @param items      source list
     * @param key        compared against the current item
     * @param renderer   computes the label for the item
     * @param flags      flags, partly forwarded to the renderer
     * @param scope      passed to the click action
     * @param source     passed to the click action
     * @param onClick    passed to the click action
     * @param onDrag     passed to the click action
     * @param contentFactory maps an item to the value passed to the row
     * @param state      passed to the click action
     */
    public ComposableItemContent(List items, Object key, ComposeContentFunction renderer, int flags, ActionContext scope, ModalSheetState source, ValueProducer onClick, Callback onDrag, Callback contentFactory, ql3 state) {
        this.items = items;
        this.key = key;
        this.renderer = renderer;
        this.flags = flags;
        this.scope = scope;
        this.source = source;
        this.onClick = onClick;
        this.onDrag = onDrag;
        this.contentFactory = contentFactory;
        this.state = state;
    }

    /** Renders the row for the item at the given index. The fourth argument holds the change flags. */
    @Override
    public final Object h(Object lazyItemScope, Object changedFlagsBoxed, Object composerArg, Object changedBoxed) {
        bv2 scope = (bv2)lazyItemScope;
        // The second boxed argument is the item index, despite its name.
        int index = ((Number)changedFlagsBoxed).intValue();
        i82 composer = (i82)composerArg;
        int changedFlags = ((Number)changedBoxed).intValue();

        int newChanged = changedFlags;
        // When bits 1..2 are unset the scope's change state is unknown, so it is compared now: 4
        // means changed, 2 means same.
        if ((changedFlags & 6) == 0) {
            newChanged |= composer.f((Object) scope) ? 4 : 2;
        }
        // Same for the index in bits 4..5: 32 changed, 16 same.
        if ((changedFlags & 48) == 0) {
            newChanged |= composer.d(index) ? 32 : 16;
        }

        // Mask 147 with 146 left means nothing changed; the body is skipped unless the composer
        // requires work anyway.
        if (composer.V(newChanged & 1, (newChanged & 147) != 146)) {
            // ---- read values and prepare captures ----
            Object element = this.items.get(index);
            composer.e0(-1645700923);

            boolean matchesKey = Fragment5.eq(element, this.key);

            // Shifting by 6 then masking with 8 forwards only one bit of flags to the renderer;
            // for example flags 512 gives 8.
            Integer rendererFlags = (this.flags >> 6) & 8;

            String leftLabel = (String)this.renderer.invoke(element, composer, rendererFlags);

            // ---- click action: recreate when any capture changed ----
            boolean changedListeners =
                    composer.h(this.scope) |
                    composer.f(this.source) |
                    composer.f(this.onClick) |
                    composer.f(this.onDrag) |
                    composer.h(element);

            // The stored click action is reused across recompositions; it is rebuilt only when a
            // captured value changed or nothing was stored yet.
            Object rememberedClick = composer.Q();
            if (changedListeners || rememberedClick == ComposeDefaults.EMPTY) {
                ItemContentAction clickLambda =
                        new ItemContentAction(
                                element,
                                this.scope,
                                this.state,
                                this.source,
                                this.onClick,
                                this.onDrag
                        );

                // Stored so the next pass can return the same instance from Q().
                composer.n0(clickLambda);
                rememberedClick = clickLambda;
            }

            // ---- build the row ----
            Object contentWrapper = this.contentFactory.invoke(element);

            Toggle.render(
                    0,
                    (ValueProducer) rememberedClick,
                    composer,
                    (ph3) contentWrapper,
                    (String) leftLabel,
                    matchesKey
            );
            // Closes the group opened by e0 above; the two calls must stay paired.
            composer.q(false);
        } else {
            // Skipped pass: nothing is recomposed for this row.
            composer.Y();
        }

        return j66.a;
    }
}
