/*
 * Capture failure holding the CompressRequestInfo that could not use fast mode. Equality and hash
 * code come only from that request, so two instances with equal requests are equal.
 */
package unnamed;

public final class FastModeUnavailable implements CaptureFailure {

    public final CompressRequestInfo request;

    public FastModeUnavailable(CompressRequestInfo request) {
        this.request = request;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || ((object instanceof FastModeUnavailable) && this.request.equals(((FastModeUnavailable) object).request));
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "FastModeUnavailable(request=" + this.request + ")";
    }
}
