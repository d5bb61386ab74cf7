/*
 * Immutable exporting status made of a compression request and an optional progress percentage.
 * equals compares the requests with equals and the progress values through ip2.e. hashCode is 31
 * times the request hash plus the progress hash, or plus 0 when progress is null.
 */
package unnamed;

public final class ExportingState implements ExportStatus {
    public final CompressRequestInfo request;
    public final Integer progressPercent;

    public ExportingState(CompressRequestInfo request, Integer progressPercent) {
        this.request = request;
        this.progressPercent = progressPercent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExportingState) {
                ExportingState other = (ExportingState) o;
                if (request.equals(other.request) && ip2.e(progressPercent, other.progressPercent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = request.hashCode() * 31;
        Integer progressPercent = this.progressPercent;
        return hash + (progressPercent == null ? 0 : progressPercent.hashCode());
    }

    @Override
    public final String toString() {
        return "Exporting(request=" + request + ", progressPercent=" + progressPercent + ")";
    }
}
