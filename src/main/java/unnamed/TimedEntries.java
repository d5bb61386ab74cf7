package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Metadata entries plus an optional presentation time. The array passed in is stored as is,
 * without a copy.
 */
public final class TimedEntries {

  public final long presentationTimeUs;

  /** The list of entries. */
  public final MetadataEntry[] entries;

  /** Creates a timed metadata with no timestamp. */
  public TimedEntries(MetadataEntry... entries) {
    // This value marks "no timestamp"; toString leaves it out.
    this(/* presentationTimeUs= */ -9223372036854775807L, entries);
  }

  /**
   * Creates a timed metadata with the given presentation time and entries.
   *
   * @param presentationTimeUs The presentation time of the metadata, in microseconds.
   * @param entries The metadata entries.
   */
  public TimedEntries(long presentationTimeUs, MetadataEntry... entries) {
    this.presentationTimeUs = presentationTimeUs;
    this.entries = entries;
  }

  /**
   * Creates a timed metadata without timestamp and the given {@code entries}.
   *
   * @param entries A list of entries.
   */
  public TimedEntries(List<? extends MetadataEntry> entries) {
    this(entries.toArray(new MetadataEntry[0]));
  }

  /** Returns a copy with the given metadata entries. */
  public TimedEntries withEntries(MetadataEntry... entriesToAdd) {
    // An empty argument returns this instance rather than a copy.
    if (entriesToAdd.length == 0) {
      return this;
    }
    String tag = LogTags.TAG;
    // With 2 existing and 3 added entries the new array has length 5, and the added ones sit at
    // indices 2 to 4. The timestamp is kept.
    MetadataEntry[] entries = Arrays.copyOf(this.entries, this.entries.length + entriesToAdd.length);
    System.arraycopy(entriesToAdd, 0, entries, this.entries.length, entriesToAdd.length);
    return new TimedEntries(presentationTimeUs, entries);
  }

  /** Returns a copy of this instance with the given {@code metadata}. */
  public TimedEntries plus(TimedEntries metadata) {
    // A null argument returns this. The argument's own timestamp is ignored.
    return metadata == null ? this : withEntries(metadata.entries);
  }

  /** Returns the metadata contained in this instance of the given {@code clazz}. */
  public ReadOnlyList entriesOfType(Class clazz) {
    ListBuilder listBuilder = ImmutableLists.builder();
    for (MetadataEntry metadata : entries) {
      // isAssignableFrom means subclasses of clazz match too.
      if (clazz.isAssignableFrom(metadata.getClass())) {
        listBuilder.add((MetadataEntry) clazz.cast(metadata));
      }
    }
    return listBuilder.build();
  }

  /**
   * Returns the first instance of the given {@code clazz} matching the predicate {@code filter} or
   * {@code null}.
   */
  public MetadataEntry findEntry(Class clazz, ItemPredicate filter) {
    for (MetadataEntry metadata : entries) {
      if (clazz.isAssignableFrom(metadata.getClass())) {
        MetadataEntry typedMetadata = (MetadataEntry) clazz.cast(metadata);
        if (filter.apply(typedMetadata)) {
          return typedMetadata;
        }
      }
    }
    return null;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || obj.getClass() != TimedEntries.class) {
      return false;
    } else {
      TimedEntries other = (TimedEntries) obj;
      return Arrays.equals(entries, other.entries)
          && presentationTimeUs == other.presentationTimeUs;
    }
  }

  @Override
  public int hashCode() {
    // Order-sensitive, as equals is, since Arrays.hashCode depends on position.
    return 31 * Arrays.hashCode(entries) + HashUtils.hashLong(presentationTimeUs);
  }

  @Override
  public String toString() {
    return "entries="
        + Arrays.toString(entries)
        + (presentationTimeUs == -9223372036854775807L ? "" : ", presentationTimeUs=" + presentationTimeUs);
  }
}
