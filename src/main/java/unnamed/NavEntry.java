/*
 * Pairs a key, a content key and a metadata map with the composable content that renders the
 * entry. renderContent runs content with key as its argument inside a restart group, skips when
 * the composer reports nothing to do, and attaches a RecomposeAction so the entry can rerun
 * itself. equals compares key, contentKey and metadata with objectsEqual but compares content by
 * identity, and hashCode follows the same split. The second constructor copies the first three
 * fields from another entry and swaps in new content.
 */
package unnamed;

import java.util.Map;

public final class NavEntry {
    public final Object key;
    public final Object contentKey;
    public final Map metadata;
    public final ComposableLambda2 content;

    public NavEntry(Object key, Object contentKey, Map metadata, ComposableLambda2 content) {
        this.key = key;
        this.contentKey = contentKey;
        this.metadata = metadata;
        this.content = content;
    }

    public final void renderContent(int i, Composer composer) {
        composer.startRestartGroup(295512821);
        int changed;
        // When the caller left the low two bits of i clear, this entry's own state is computed: 4
        // when the composer reports it changed, 2 when not.
        if ((i & 6) == 0) {
            changed = (composer.changed(this) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object entryKey = this.key;
            Integer num = 0;
            // Passing 0 as flags leaves ComposableLambda2 to add only its own changed bit.
            this.content.invokeWithParam(entryKey, composer, num);
        } else {
            composer.skipToGroupEnd();
        }
        SessionHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeAction(i, 5, this);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class<?> cls = obj.getClass();
                if (NavEntry.class == cls) {
                    NavEntry other = (NavEntry) obj;
                    if (MediaHelpers.objectsEqual(this.key, other.key) && MediaHelpers.objectsEqual(this.contentKey, other.contentKey) && MediaHelpers.objectsEqual(this.metadata, other.metadata) && this.content == other.content) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires key, contentKey and metadata to be non-null, because hashCode is called on each
        // of them directly.
        int keyHash = this.key.hashCode() * 31;
        int contentKeyHash = this.contentKey.hashCode() * 31 + keyHash;
        int metadataHash = this.metadata.hashCode() * 31 + contentKeyHash;
        // content adds its identity hash, since ComposableLambda2 does not override hashCode; this
        // matches the identity comparison in equals.
        return this.content.hashCode() * 31 + metadataHash;
    }

    @Override
    public final String toString() {
        return "NavEntry(key=" + this.key + ", contentKey=" + this.contentKey + ", metadata=" + this.metadata + ", content=" + this.content + ")";
    }

    public NavEntry(NavEntry entry, ComposableLambda2 content) {
        this(entry.key, entry.contentKey, entry.metadata, content);
    }
}
