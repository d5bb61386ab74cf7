/*
 * Exception with the fixed name GRAPH_ERROR that carries a camera error code and whether a retry
 * will be attempted. toString renders the code through ErrorCodes.of.
 */
package unnamed;

public final class CameraGraphException extends CameraBaseException {
    public final int cameraError;
    public final boolean willAttemptRetry;

    public CameraGraphException(final int cameraError, final boolean willAttemptRetry) {
        super("GRAPH_ERROR");
        this.cameraError = cameraError;
        this.willAttemptRetry = willAttemptRetry;
    }

    @Override
    public String toString() {
        return new StringBuilder(this.name).append("(cameraError=").append(ErrorCodes.of(this.cameraError)).append(", willAttemptRetry=").append(this.willAttemptRetry).append(')').toString();
    }
}
