/*
 * Captures a PendingEntry's payload, timestamp, task and done flag once at construction as an
 * immutable snapshot compared by all four fields.
 */
package unnamed;

public final class SettingsSnapshot {

    public final Object value;

    public final long version;

    public final SettingSource source;

    public final boolean enabled;

    public SettingsSnapshot(PendingEntry entry) {
        this.value = entry.payload;
        this.version = entry.timestampUs;
        this.source = entry.task;
        this.enabled = entry.done;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsSnapshot)) {
            return false;
        }
        // value and source must be non-null, since equals and hashCode call methods on them.
        if (!value.equals(((SettingsSnapshot) obj).value)) {
            return false;
        }
        if (version != ((SettingsSnapshot) obj).version) {
            return false;
        }
        if (!source.equals(((SettingsSnapshot) obj).source)) {
            return false;
        }
        return enabled == ((SettingsSnapshot) obj).enabled;
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + value.hashCode();
        // Folds the long's high and low halves by xor, e.g. version 1L << 32 contributes 1.
        result = 31 * result + (int) (version ^ (version >>> 32));
        result = 31 * result + source.hashCode();
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }
}
