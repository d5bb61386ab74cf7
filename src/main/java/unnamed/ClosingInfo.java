/*
 * Immutable record of a camera close, holding the reason, the error code and exception if any, and
 * the elapsedRealtimeNanos clock value captured when the object is built. equals and hashCode
 * cover all four fields.
 */
package unnamed;

import android.os.SystemClock;

public final class ClosingInfo {
    public final CloseReason reason;
    public final long closingTimestamp;
    public final CameraErrorCode errorCode;
    public final Throwable exception;

    /**
     * Mask bit 4 discards errorCode and bit 8 discards exception, storing null instead; mask 12
     * drops both. The timestamp is read here, so two objects built from the same arguments usually
     * differ.
     */
    public ClosingInfo(final CloseReason reason, final CameraErrorCode errorCode, final Exception exception, int mask) {
        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        final CameraErrorCode code = (mask & 4) != 0 ? null : errorCode;
        final Exception error = (mask & 8) != 0 ? null : exception;
        this.reason = reason;
        this.closingTimestamp = elapsedRealtimeNanos;
        this.errorCode = code;
        this.exception = error;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ClosingInfo) {
            final ClosingInfo other = (ClosingInfo) o;
            if (this.reason == other.reason && this.closingTimestamp == other.closingTimestamp && MediaHelpers.objectsEqual(this.errorCode, other.errorCode) && MediaHelpers.objectsEqual(this.exception, other.exception)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int hash = MessageBuilder.mixLong(this.reason.hashCode() * 31, this.closingTimestamp, 31);
        final CameraErrorCode errorCode = this.errorCode;
        // errorCode contributes the hash of its int value, a null field contributes 0, and each
        // step is multiplied by 31.
        final int i = (hash + (errorCode == null ? 0 : Integer.hashCode(errorCode.value))) * 31;
        final Throwable exception = this.exception;
        return i + ((exception != null) ? exception.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // closingTimestamp is shown through DurationText.format rather than as raw nanoseconds.
        return "ClosingInfo(reason=" + this.reason + ", closingTimestamp=" + DurationText.format(this.closingTimestamp) + ", errorCode=" + this.errorCode + ", exception=" + this.exception + ")";
    }
}
