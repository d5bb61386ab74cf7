/*
 * Value pairing an exported Uri with its MIME type; equality, hashing and the string form all use
 * both fields.
 */
package unnamed;

import android.net.Uri;

public final class DiagnosticLogExport {
    public final String mimeType;
    public final Uri uri;

    public DiagnosticLogExport(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal at once; any other object must be a DiagnosticLogExport with
        // an equal uri and mimeType.
        if (this != o) {
            if (o instanceof DiagnosticLogExport) {
                DiagnosticLogExport other = (DiagnosticLogExport) o;
                if (!this.uri.equals(other.uri)) return false;
                if (!this.mimeType.equals(other.mimeType)) return false;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the uri hash plus the mimeType hash, which are the same fields
        // equals checks.
        return this.mimeType.hashCode() + (this.uri.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiagnosticLogExport(uri=");
        sb.append(this.uri);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(")");
        return sb.toString();
    }
}
