/*
 * Fills a lazy-list builder in a fixed order: two keyed items first, then one item chosen from the
 * state, or one block of entries for a non-empty list. Each item gets a key, a ValueMapper and a
 * content type string, and the loading, failed and empty items share the "library_state" type. The
 * state is tested against ya3.a, then xa3.a, then MediaListState; any other state reaches
 * UnreachableUtil.f and returns null.
 */
package unnamed;

import java.util.List;

/**
 * Builds the lazy list of the library screen: floating tools, the video header
 * and an entry for the current library state.
 */
public final class LibraryStateContent implements Callback {

    public final ab3 state;

    public final ConfigValue navigator;

    public final Callback floatingTools;

    public final ValueProducer header;

    public final ValueProducer loading;

    public final ValueProducer failed;

    public final CombineHandler itemFactory;

    public final d72 itemContent;

    public final boolean compact;

    public final boolean offline;

    public LibraryStateContent(ab3 state, ConfigValue navigator,
                               Callback floatingTools, ValueProducer header,
                               ValueProducer loading, ValueProducer failed,
                               CombineHandler itemFactory, d72 itemContent,
                               boolean compact, boolean offline) {
        this.state = state;
        this.navigator = navigator;
        this.floatingTools = floatingTools;
        this.header = header;
        this.loading = loading;
        this.failed = failed;
        this.itemFactory = itemFactory;
        this.itemContent = itemContent;
        this.compact = compact;
        this.offline = offline;
    }

    @Override
    public final Object invoke(Object builder) {
        hu2 b = (hu2) builder;
        b.getClass();

        ValueMapper headerMapper = new ValueMapper(6);
        // Key and content type are both "floating_tools"; the content lambda captures the
        // navigator and the floating tools.
        ComposeLambda headerClick = new ComposeLambda(22, navigator, floatingTools);
        b.I(
                "floating_tools",
                headerMapper,
                "floating_tools",
                new ActionOptions(headerClick, true, -1882517452)
        );

        ValueMapper videoHeaderMapper = new ValueMapper(7);
        // The header lambda captures the state together with the header and loading producers.
        ComposeLambdaBlock videoHeaderClick = new ComposeLambdaBlock(
                state, header, loading, 12
        );
        b.I(
                "video_header",
                videoHeaderMapper,
                "video_header",
                new ActionOptions(videoHeaderClick, true, 443564893)
        );

        // One entry for the library state: loading, failed, empty or the item list
        if (MediaHelpers.e(state, ya3.a)) {
            // Loading captures nothing, so the prebuilt kb.y content is used; the empty item
            // likewise uses kb.z.
            b.I("loading", new ValueMapper(8), "library_state", kb.y);
        } else if (MediaHelpers.e(state, xa3.a)) {
            ValueMapper errMapper = new ValueMapper(9);
            // Only the failed branch captures a producer, wrapped in an os with variant 6.
            ActionOptions errBlock = new ActionOptions(new os(6, failed), true, 94234995
            );
            b.I("failed", errMapper, "library_state", errBlock);
        } else {
            // List state
            if (!(state instanceof MediaListState)) {
                UnreachableUtil.f();
                return null;
            }
            List items = ((MediaListState) state).a;
            // An empty list adds a single "empty" item rather than a block of zero entries.
            if (items.isEmpty()) {
                b.I("empty", new ValueMapper(10), "library_state", kb.z);
            } else {
                rf6 keyFn = rf6.h;
                ValueMapper mapper = new ValueMapper(11);
                int size = items.size();
                eo factory = new eo(7, items);
                co mapperFn = new co(9, mapper, items);
                sf6 composeFn = new sf6(
                        items, itemFactory, itemContent, compact, offline
                );
                ActionOptions block = new ActionOptions(composeFn, true, -1117249557);

                // The whole list is added in one call on b.l with the size taken at build time;
                // factory, mapperFn and composeFn all capture the same items list, and composeFn
                // also takes the item factory, item content and both flags.
                b.l.l(
                        size,
                        new KeyedValue(factory, hu2.n, mapperFn, block)
                );
            }
        }

        return j66.a;
    }
}
