/*
 * ChannelResult for a merge of several files. It reports zero duration and, as its path, the first
 * list entry, captured at construction.
 */
package unnamed;

import java.util.List;

/**
 * Result that merges several input paths; the first path, or an empty string, is reported as
 * its path.
 */
public final class MergeOperation implements ChannelResult {
    public final List validatedFiles;
    public final String firstPath;

    public MergeOperation(List validatedFiles) {
        this.validatedFiles = validatedFiles;
        String first = (String) CollectionUtils.firstOrNull(validatedFiles);
        // firstPath is computed once here; an empty list gives "" rather than null.
        firstPath = first == null ? "" : first;
    }

    @Override
    public final long getDuration() {
        return 0L;
    }

    @Override
    public final String getFirstPath() {
        return firstPath;
    }

    /**
     * Equality and hash use only validatedFiles, since firstPath is derived from it.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MergeOperation)) {
            return false;
        }
        MergeOperation other = (MergeOperation) o;
        if (!ObjectUtils.areEqual(validatedFiles, other.validatedFiles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return validatedFiles.hashCode();
    }

    @Override
    public final String toString() {
        return "Merge(inputPaths=" + validatedFiles + ")";
    }
}
