package unnamed;

import java.util.List;

/**
 * UI state for the diagnostic information screen.
 *
 * logFiles: the log files shown on the screen.
 * isLoadingLogs: whether the logs are being loaded.
 * isExportingLogs: whether an export is running.
 * isClearingLogs: whether log cleanup is running.
 */
public final class DiagnosticInformationUiState {
    public final List logFiles;
    public final boolean isLoadingLogs;
    public final boolean isExportingLogs;
    public final boolean isClearingLogs;

    public DiagnosticInformationUiState(List logFiles, boolean isLoadingLogs, boolean isExportingLogs,
            boolean isClearingLogs) {
        this.logFiles = logFiles;
        this.isLoadingLogs = isLoadingLogs;
        this.isExportingLogs = isExportingLogs;
        this.isClearingLogs = isClearingLogs;
    }

    // Copies the state; each set bit in mask keeps the current value, an unset loading bit clears it.
    public static DiagnosticInformationUiState copy(DiagnosticInformationUiState state, List logFiles,
            boolean isExportingLogs, boolean isClearingLogs, int mask) {
        // Bit 1 keeps the current log list, bit 4 the export flag and bit 8 the clear flag. Bit 2
        // keeps loading, and without it loading is cleared rather than taken from an argument. For
        // example, mask 1 keeps the logs and clears loading.
        if ((mask & 1) != 0) {
            logFiles = state.logFiles;
        }
        boolean loading = (mask & 2) != 0 ? state.isLoadingLogs : false;
        boolean exporting = (mask & 4) != 0 ? state.isExportingLogs : isExportingLogs;
        boolean clearing = (mask & 8) != 0 ? state.isClearingLogs : isClearingLogs;
        return new DiagnosticInformationUiState(logFiles, loading, exporting, clearing);
    }

    /**
     * True while any one of loading, exporting or clearing is running.
     */
    public final boolean isBusy() {
        return isLoadingLogs || isExportingLogs || isClearingLogs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiagnosticInformationUiState)) {
            return false;
        }
        DiagnosticInformationUiState other = (DiagnosticInformationUiState) o;
        if (!ObjectUtils.areEqual(logFiles, other.logFiles)) {
            return false;
        }
        if (isLoadingLogs != other.isLoadingLogs) {
            return false;
        }
        if (isExportingLogs != other.isExportingLogs) {
            return false;
        }
        return isClearingLogs == other.isClearingLogs;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields in order with multiplier 31, so it agrees with equals.
        int hash = HashCodes.combine(HashCodes.combine(logFiles.hashCode() * 31, 31, isLoadingLogs), 31,
                isExportingLogs);
        return Boolean.hashCode(isClearingLogs) + hash;
    }

    @Override
    public final String toString() {
        return "DiagnosticInformationUiState(logFiles=" + logFiles + ", isLoadingLogs=" + isLoadingLogs
                + ", isExportingLogs=" + isExportingLogs + ", isClearingLogs=" + isClearingLogs + ")";
    }
}
